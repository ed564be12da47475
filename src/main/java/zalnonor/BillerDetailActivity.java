/*
 * Ties this activity to its managed counterpart in the Mono Android runtime. No callbacks are
 * forwarded, and each constructor activates the managed object once the Java base exists.
 */
package zalnonor;

public class BillerDetailActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.BillerDetailActivity, BranoLia.Android", BillerDetailActivity.class, __md_methods);
	}


	public BillerDetailActivity ()
	{
		super ();
		// Runs after super() completes, so the managed object is created for an already built Java
		// base.
		if (getClass () == BillerDetailActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillerDetailActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public BillerDetailActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BillerDetailActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillerDetailActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each call appends, so adding the same object twice keeps two entries until the list is
		// cleared.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
