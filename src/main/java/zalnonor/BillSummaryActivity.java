/*
 * Ties this activity to its managed counterpart in the Mono Android runtime. Registration binds no
 * methods, and each constructor creates the managed object after the Java base is built.
 */
package zalnonor;

public class BillSummaryActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.BillSummaryActivity, BranoLia.Android", BillSummaryActivity.class, __md_methods);
	}


	public BillSummaryActivity ()
	{
		super ();
		if (getClass () == BillSummaryActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillSummaryActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public BillSummaryActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// Passes the layout id to the Java base constructor and, boxed as an Integer, to the
		// managed constructor selected by the Int32 signature.
		if (getClass () == BillSummaryActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillSummaryActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
