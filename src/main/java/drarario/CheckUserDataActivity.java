/*
 * Java peer of a managed activity with no overridden callbacks. Registration in the static block
 * uses an empty method table. Each constructor activates the managed peer only for this exact
 * class, and a lazy list holds references added through monodroidAddReference.
 */
package drarario;


public class CheckUserDataActivity
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.CheckUserDataActivity, BranoLia.Android", CheckUserDataActivity.class, __md_methods);
	}

	public CheckUserDataActivity ()
	{
		super ();
		if (getClass () == CheckUserDataActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.CheckUserDataActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public CheckUserDataActivity (int layoutId)
	{
		super (layoutId);
		if (getClass () == CheckUserDataActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.CheckUserDataActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The first call creates the list, and each later call appends. An object added twice is
		// held twice until cleared.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Safe to call before any add, because a null list is simply skipped.
		if (refList != null)
			refList.clear ();
	}
}
