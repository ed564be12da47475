/*
 * Java peer for a managed wizard-step activity with no callbacks of its own. Class loading
 * registers the type with an empty method list. Each constructor activates the managed counterpart
 * only for exact instances, and the reference list keeps objects the runtime attaches reachable
 * until it clears them.
 */
package daldeto;

import crc64ac4062f1ffdb590e.WizardStepActivityBase_1;

public class OldPasswordActivity
	extends WizardStepActivityBase_1
{

	public OldPasswordActivity ()
	{
		super ();
		if (this.getClass () == OldPasswordActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.OldPasswordActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public OldPasswordActivity (int p0)
	{
		// p0 reaches the superclass first, then the managed constructor.
		super (p0);
		if (this.getClass () == OldPasswordActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.OldPasswordActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.OldPasswordActivity, BranoLia.Android", OldPasswordActivity.class, __md_methods);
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
