/*
 * Registers an activity type with the Mono runtime under its managed name with an empty method
 * list, so no callbacks are redirected here. Construction runs the base constructor and then, for
 * this exact class only, activates the managed peer with the same arguments.
 */
package brasafen;


public class SalaryAdvanceAmountActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceAmountActivity, BranoLia.Android", SalaryAdvanceAmountActivity.class, __md_methods);
	}


	public SalaryAdvanceAmountActivity ()
	{
		super ();
		if (getClass () == SalaryAdvanceAmountActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceAmountActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public SalaryAdvanceAmountActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SalaryAdvanceAmountActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceAmountActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	/**
	 * The list starts null and is created on the first added reference. Clearing keeps the list
	 * object and only drops its entries.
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
