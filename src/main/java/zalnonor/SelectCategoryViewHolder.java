/*
 * Wraps a row view for a RecyclerView and pairs it with a managed view holder in the Mono Android
 * runtime. It binds no native methods.
 */
package zalnonor;

public class SelectCategoryViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.SelectCategoryViewHolder, BranoLia.Android", SelectCategoryViewHolder.class, __md_methods);
	}


	public SelectCategoryViewHolder (android.view.View view)
	{
		super (view);
		// The same view is handed first to the Java base and then to the managed constructor
		// chosen by the single View parameter type.
		if (getClass () == SelectCategoryViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.SelectCategoryViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
