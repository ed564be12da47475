/*
 * Ties this activity to a managed implementation in the Mono Android runtime. It registers on
 * class load without binding methods and creates the managed object from either constructor.
 */
package zalnonor;

public class SelectProviderActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.SelectProviderActivity, BranoLia.Android", SelectProviderActivity.class, __md_methods);
	}


	public SelectProviderActivity ()
	{
		super ();
		// The empty signature and empty array make the runtime call the managed no-argument
		// constructor, which matches this Java constructor.
		if (getClass () == SelectProviderActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.SelectProviderActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public SelectProviderActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SelectProviderActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.SelectProviderActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * Keeps objects passed in by the runtime reachable from this activity until
	 * monodroidClearReferences empties the list.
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
