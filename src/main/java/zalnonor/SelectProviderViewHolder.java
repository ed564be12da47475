/*
 * Wraps a row view for a RecyclerView and pairs it with a managed view holder in the Mono Android
 * runtime. Construction is its only work.
 */
package zalnonor;

public class SelectProviderViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.SelectProviderViewHolder, BranoLia.Android", SelectProviderViewHolder.class, __md_methods);
	}


	public SelectProviderViewHolder (android.view.View view)
	{
		super (view);
		// Runs only when exactly this class is constructed; the args array holds the one View that
		// the signature string declares.
		if (getClass () == SelectProviderViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.SelectProviderViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
