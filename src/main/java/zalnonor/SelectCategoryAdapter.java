/*
 * Supplies a RecyclerView with rows whose count, views and binding all come from managed code in
 * the Mono Android runtime. RecyclerView asks getItemCount for the size, calls onCreateViewHolder
 * to make each new row view and onBindViewHolder to fill it for a position. Every override passes
 * straight to a native method bound when the class loads.
 */
package zalnonor;

public class SelectCategoryAdapter
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// The three entries bind n_getItemCount, n_onBindViewHolder and n_onCreateViewHolder; each
		// JNI signature has to match its native declaration below for the binding to find it.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.SelectCategoryAdapter, BranoLia.Android", SelectCategoryAdapter.class, __md_methods);
	}


	public SelectCategoryAdapter ()
	{
		super ();
		if (getClass () == SelectCategoryAdapter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.SelectCategoryAdapter, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public SelectCategoryAdapter (android.content.Context context, int layoutId)
	{
		super ();
		// super() receives neither argument; the context and layout id reach only the managed
		// constructor, whose two parameter types are colon-separated in the same order as the
		// array.
		if (getClass () == SelectCategoryAdapter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.SelectCategoryAdapter, BranoLia.Android", "Android.Content.Context, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, layoutId });
	}


	@Override
	public int getItemCount ()
	{
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	@Override
	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);


	@Override
	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		// The holder returned by the managed side is the one RecyclerView later passes to
		// onBindViewHolder along with a position.
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);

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
