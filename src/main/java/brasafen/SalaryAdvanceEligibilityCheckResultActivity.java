/*
 * Connects an activity to its managed peer with no methods of its own beyond construction. The
 * static block registers an empty method table, and each constructor builds the base activity
 * before activating the peer for this exact class.
 */
package brasafen;


public class SalaryAdvanceEligibilityCheckResultActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceEligibilityCheckResultActivity, BranoLia.Android", SalaryAdvanceEligibilityCheckResultActivity.class, __md_methods);
	}


	public SalaryAdvanceEligibilityCheckResultActivity ()
	{
		super ();
		if (getClass () == SalaryAdvanceEligibilityCheckResultActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceEligibilityCheckResultActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public SalaryAdvanceEligibilityCheckResultActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SalaryAdvanceEligibilityCheckResultActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceEligibilityCheckResultActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	/**
	 * The add and clear methods are the only code that touches this field. Between them it pins
	 * objects the managed side hands over, and after a clear it stays allocated but empty.
	 */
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
