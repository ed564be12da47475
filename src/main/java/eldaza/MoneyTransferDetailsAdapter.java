/*
 * RecyclerView adapter whose item count, view-holder creation and binding are all answered by
 * native methods registered against a managed type. RecyclerView calls getItemCount,
 * onCreateViewHolder and onBindViewHolder on this class, and each returns or does exactly what its
 * native counterpart does. Either constructor activates the managed adapter, and refList holds the
 * references kept alive for the managed side.
 */
package eldaza;

public class MoneyTransferDetailsAdapter
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// The onBindViewHolder handler name encodes its parameter types, ViewHolder and int,
		// matching the JNI signature (Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferDetailsAdapter, BranoLia.Android", MoneyTransferDetailsAdapter.class, __md_methods);
	}


	public MoneyTransferDetailsAdapter ()
	{
		super ();
		if (getClass () == MoneyTransferDetailsAdapter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferDetailsAdapter, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public MoneyTransferDetailsAdapter (android.content.Context context, int value)
	{
		// context and value are not passed to the Java superclass. They reach only the managed
		// side through Activate, whose signature string lists both types separated by a colon.
		super ();
		if (getClass () == MoneyTransferDetailsAdapter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferDetailsAdapter, BranoLia.Android", "Android.Content.Context, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, value });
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
