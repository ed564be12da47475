/*
 * Ties this activity to a managed implementation in the Mono Android runtime. The class only
 * registers itself and creates the managed object when constructed; it forwards no callbacks.
 */
package zalnonor;

public class BillerReviewActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registration runs in the static initializer, so it happens once per class load, before
		// the first instance is constructed.
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.BillerReviewActivity, BranoLia.Android", BillerReviewActivity.class, __md_methods);
	}


	public BillerReviewActivity ()
	{
		super ();
		if (getClass () == BillerReviewActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillerReviewActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public BillerReviewActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BillerReviewActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillerReviewActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
		// Drops every reference held so far; objects kept alive only by this list may then be
		// collected.
		if (refList != null)
			refList.clear ();
	}
}
