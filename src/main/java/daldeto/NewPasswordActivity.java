/*
 * Java peer for a managed wizard-step activity whose one override, onResume, forwards to native
 * code. Class loading registers the n_onResume entry so the runtime can bind that native method to
 * its handler. The constructors activate the managed counterpart, and the reference list keeps
 * runtime-attached objects reachable.
 */
package daldeto;

import crc64ac4062f1ffdb590e.WizardStepActivityBase_1;

public class NewPasswordActivity
	extends WizardStepActivityBase_1
{

	public NewPasswordActivity ()
	{
		super ();
		if (this.getClass () == NewPasswordActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.NewPasswordActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public NewPasswordActivity (int p0)
	{
		super (p0);
		if (this.getClass () == NewPasswordActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.NewPasswordActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	@Override
	public void onResume ()
	{
		// No super.onResume() call is made here, so any base-class behaviour depends on what the
		// native handler does.
		n_onResume ();
	}

	private native void n_onResume ();


	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.NewPasswordActivity, BranoLia.Android", NewPasswordActivity.class, __md_methods);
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
		if (refList != null)
			refList.clear ();
	}
}
