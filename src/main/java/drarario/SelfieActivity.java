/*
 * Java peer of a managed wizard-step activity that binds no callbacks in Java. It registers an
 * empty method table with the Mono runtime. It activates its managed peer from either constructor
 * and keeps added Java objects reachable in a lazily created list.
 */
package drarario;


public class SelfieActivity
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.SelfieActivity, BranoLia.Android", SelfieActivity.class, __md_methods);
	}

	public SelfieActivity ()
	{
		super ();
		if (getClass () == SelfieActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.SelfieActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public SelfieActivity (int layoutId)
	{
		super (layoutId);
		// Skipped for subclasses, which run their own activation with their own managed type name.
		if (getClass () == SelfieActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.SelfieActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Every added object stays strongly reachable from this instance until the list is
		// cleared.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
