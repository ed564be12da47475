/*
 * Wraps a row view for a RecyclerView and pairs it with a managed view holder in the Mono Android
 * runtime. Apart from the constructor, it has no behavior of its own.
 */
package zalnonor;

public class SelectPackagesViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.SelectPackagesViewHolder, BranoLia.Android", SelectPackagesViewHolder.class, __md_methods);
	}


	public SelectPackagesViewHolder (android.view.View view)
	{
		super (view);
		// Only a View constructor exists, so each instance is built around one view, which goes to
		// both the Java base and the managed object.
		if (getClass () == SelectPackagesViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.SelectPackagesViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
