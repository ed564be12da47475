package crc647db35642a09029e9;

/**
 * Java peer of the managed generic adapter base (RecyclerViewAdapterBase`2): it forwards the
 * item count and binding to managed code; subclasses create the view holders.
 */
public abstract class RecyclerViewAdapterBase_2
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Adapters.RecyclerViewAdapterBase`2, BranoLia.Android", RecyclerViewAdapterBase_2.class, __md_methods);
	}


	public RecyclerViewAdapterBase_2 ()
	{
		super ();
		// Only the exact class activates here; a subclass activates its own managed type.
		if (getClass () == RecyclerViewAdapterBase_2.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Adapters.RecyclerViewAdapterBase`2, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public int getItemCount ()
	{
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	@Override
	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder p0, int p1)
	{
		n_onBindViewHolder (p0, p1);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder p0, int p1);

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
