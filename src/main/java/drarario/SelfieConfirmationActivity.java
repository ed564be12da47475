/*
 * Java peer of a managed wizard-step activity with no overridden Android callbacks. The static
 * block registers it with the Mono runtime. Each constructor activates the managed peer only when
 * the runtime class is exactly this one. A list created on first add keeps Java objects reachable
 * for the managed side.
 */
package drarario;


public class SelfieConfirmationActivity
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// The class object and the empty method table are passed together, so the runtime links
		// this Java class to its managed type without binding any method.
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.SelfieConfirmationActivity, BranoLia.Android", SelfieConfirmationActivity.class, __md_methods);
	}

	public SelfieConfirmationActivity ()
	{
		super ();
		if (getClass () == SelfieConfirmationActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.SelfieConfirmationActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public SelfieConfirmationActivity (int layoutId)
	{
		super (layoutId);
		if (getClass () == SelfieConfirmationActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.SelfieConfirmationActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Nothing happens when no reference was ever added, because the list is still null.
		if (refList != null)
			refList.clear ();
	}
}
