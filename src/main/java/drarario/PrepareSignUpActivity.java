/*
 * Java peer of a managed wizard-step activity that binds no callbacks of its own. It registers an
 * empty method table with the Mono runtime. Its constructors activate the managed peer for this
 * exact class, and added Java objects are held in a list created on first use.
 */
package drarario;


public class PrepareSignUpActivity
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.PrepareSignUpActivity, BranoLia.Android", PrepareSignUpActivity.class, __md_methods);
	}

	public PrepareSignUpActivity ()
	{
		super ();
		// A subclass fails this check and performs its own activation, so one instance is never
		// activated under two managed types.
		if (getClass () == PrepareSignUpActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.PrepareSignUpActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public PrepareSignUpActivity (int layoutId)
	{
		super (layoutId);
		if (getClass () == PrepareSignUpActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.PrepareSignUpActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// References are appended without any check, so order of addition is kept and duplicates
		// are allowed.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
