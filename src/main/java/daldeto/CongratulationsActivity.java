/*
 * Java peer for a managed wizard-step activity that overrides no callbacks of its own. The empty
 * method list registered at class load routes no callbacks through this class. Each constructor
 * activates the managed counterpart, and the reference list keeps runtime-attached objects
 * reachable.
 */
package daldeto;

import crc64ac4062f1ffdb590e.WizardStepActivityBase_1;

public class CongratulationsActivity
	extends WizardStepActivityBase_1
{

	public CongratulationsActivity ()
	{
		super ();
		if (this.getClass () == CongratulationsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.CongratulationsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public CongratulationsActivity (int p0)
	{
		super (p0);
		// The int argument goes first to the superclass and then to the managed constructor,
		// described as System.Int32, so both sides are built with the same value.
		if (this.getClass () == CongratulationsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.CongratulationsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.CongratulationsActivity, BranoLia.Android", CongratulationsActivity.class, __md_methods);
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
