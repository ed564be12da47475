/*
 * Java peer for a managed RecyclerView adapter: RecyclerView calls onCreateViewHolder, which hands
 * the parent and view type to a native method bound to the managed handler, and the managed code
 * returns the holder. Registration runs at class load, and either constructor activates the
 * managed object once for the exact class.
 */
package zenralio;

public class TransactionsAdapter
	extends crc647db35642a09029e9.RecyclerViewAdapterBase_2
{
	public static final String __md_methods = "n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n";

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.TransactionsAdapter, BranoLia.Android", TransactionsAdapter.class, __md_methods);
	}

	public TransactionsAdapter ()
	{
		super ();
		if (getClass () == TransactionsAdapter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.TransactionsAdapter, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public TransactionsAdapter (android.content.Context p0)
	{
		// super() is called without the Context, which is forwarded only to the managed
		// constructor.
		super ();
		if (getClass () == TransactionsAdapter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.TransactionsAdapter, BranoLia.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup p0, int p1);


	@Override
	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup p0, int p1)
	{
		// p1 is the view type RecyclerView supplies; the result is whatever holder the managed
		// handler builds.
		return n_onCreateViewHolder (p0, p1);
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
