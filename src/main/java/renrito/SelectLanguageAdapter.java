/*
 * Java peer for a managed RecyclerView adapter. RecyclerView calls getItemCount,
 * onCreateViewHolder and onBindViewHolder, and each one passes straight to a native method whose
 * handler is listed in __md_methods, so item count, view creation and binding all live in managed
 * code. The class implements IGCUserPeer itself because its base type is a plain
 * RecyclerView.Adapter.
 */
package renrito;

public class SelectLanguageAdapter
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		// Three entries, one per native method; for example the onBindViewHolder signature
		// (Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V means a ViewHolder and an int
		// in, void out.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		// Registers this Java peer and its native method handlers with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.Multilanguage.SelectLanguageAdapter, BranoLia.Android", SelectLanguageAdapter.class, __md_methods);
	}


	public SelectLanguageAdapter ()
	{
		super ();
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == SelectLanguageAdapter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Multilanguage.SelectLanguageAdapter, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public SelectLanguageAdapter (android.content.Context context, boolean flag)
	{
		// Context and flag are not passed to super; they reach only the managed constructor, whose
		// overload is picked by the colon-separated type list below.
		super ();
		if (getClass () == SelectLanguageAdapter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Multilanguage.SelectLanguageAdapter, BranoLia.Android", "Android.Content.Context, Mono.Android:System.Boolean, mscorlib", this, new java.lang.Object[] { context, flag });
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
		// Whatever the managed handler returns is handed to RecyclerView as the holder for this
		// viewType.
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
