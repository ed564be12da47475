/*
 * Ties this activity to a managed implementation in the Mono Android runtime. It binds no native
 * methods, and each constructor creates the matching managed object for an instance of exactly
 * this class.
 */
package zalnonor;

public class SelectCategoryActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.SelectCategoryActivity, BranoLia.Android", SelectCategoryActivity.class, __md_methods);
	}


	public SelectCategoryActivity ()
	{
		super ();
		// For a subclass, getClass() returns the subclass, so this check fails and no activation
		// happens here.
		if (getClass () == SelectCategoryActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.SelectCategoryActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public SelectCategoryActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SelectCategoryActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.SelectCategoryActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// References accumulate until monodroidClearReferences runs; nothing here removes single
		// entries.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
