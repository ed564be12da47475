/*
 * Java peer for a managed number-entry wizard step, built on NumberWizardStepActivityBase_1 with
 * no overrides of its own. The static block registers the type and an empty method list when the
 * class loads, so registration precedes any constructor's Activate call.
 */
package daldeto;

import crc64ac4062f1ffdb590e.NumberWizardStepActivityBase_1;

public class PhoneNumberActivity
	extends NumberWizardStepActivityBase_1
{

	public PhoneNumberActivity ()
	{
		super ();
		if (this.getClass () == PhoneNumberActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.PhoneNumberActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public PhoneNumberActivity (int p0)
	{
		super (p0);
		if (this.getClass () == PhoneNumberActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.PhoneNumberActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.PhoneNumberActivity, BranoLia.Android", PhoneNumberActivity.class, __md_methods);
	}


	/**
	 * Created lazily by monodroidAddReference and null until then, which monodroidClearReferences
	 * treats as nothing to clear.
	 */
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
