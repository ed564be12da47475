/*
 * Makes an activity that extends a full-screen video base class and is implemented by a managed
 * type. It registers an empty method table and overrides nothing, so its behaviour comes from the
 * base class and the managed peer. Constructors pass the optional layout id to that base and then
 * activate the peer.
 */
package brasafen;


public class SalaryAdvanceVideoActivity
	extends daldeto.FullScreenVideoActivity_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceVideoActivity, BranoLia.Android", SalaryAdvanceVideoActivity.class, __md_methods);
	}


	public SalaryAdvanceVideoActivity ()
	{
		super ();
		if (getClass () == SalaryAdvanceVideoActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceVideoActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public SalaryAdvanceVideoActivity (int contentLayoutId)
	{
		// Java requires the base constructor call first, so the base's construction completes
		// before the managed peer is activated.
		super (contentLayoutId);
		if (getClass () == SalaryAdvanceVideoActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceVideoActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
