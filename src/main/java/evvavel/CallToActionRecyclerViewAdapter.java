/*
 * Bridges a RecyclerView adapter to managed code by sending each Adapter callback it overrides to
 * a native method that the managed side implements. Item count, view types, holder creation and
 * binding therefore all come from there. The static block registers the method table with the
 * runtime when the class is initialised, before any instance is built, and the constructor then
 * activates the managed peer. The refList field holds Java objects the managed side asks to keep
 * reachable.
 */
package evvavel;

public class CallToActionRecyclerViewAdapter
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry names a native method, its JNI signature and the managed
		// handler that serves it; the empty string closes the list.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_getItemViewType:(I)I:GetGetItemViewType_IHandler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.Start.LoginExperiment.CallToActionRecyclerViewAdapter, BranoLia.Android", CallToActionRecyclerViewAdapter.class, __md_methods);
	}

	public CallToActionRecyclerViewAdapter ()
	{
		super ();
		// Skipped when a subclass is being constructed, so this call, with its empty argument-type
		// string, runs only for this exact type.
		if (getClass () == CallToActionRecyclerViewAdapter.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Start.LoginExperiment.CallToActionRecyclerViewAdapter, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}
	private native int n_getItemCount ();

	@Override
	public int getItemCount ()
	{
		return n_getItemCount ();
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);

	@Override
	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);

	@Override
	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native int n_getItemViewType (int position);

	@Override
	public int getItemViewType (int position)
	{
		return n_getItemViewType (position);
	}

	private java.util.ArrayList refList;
	/**
	 * The list is created on first use and duplicates are kept, so each call adds one more strong
	 * reference until monodroidClearReferences empties it.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
