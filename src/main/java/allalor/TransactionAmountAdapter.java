/*
 * Presents Android with a RecyclerView adapter whose item count, view creation and binding are
 * forwarded to a managed type in the Mono runtime. The static block registers the native method
 * table before any instance exists. Constructors then activate the managed peer, and each public
 * override calls its private native counterpart, which the registered handlers back.
 */
package allalor;


public class TransactionAmountAdapter
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry reads method name, JNI signature, then the handler name the runtime looks up.
		// Entries end in a newline, and the trailing empty string closes the list.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		// This runs in the static initializer so the native methods below are bound before the
		// class is first used.
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.TransactionAmountAdapter, BranoLia.Android", TransactionAmountAdapter.class, __md_methods);
	}


	public TransactionAmountAdapter ()
	{
		super ();
		// A subclass instance fails this exact-class check, so it skips activating this peer type
		// here.
		if (getClass () == TransactionAmountAdapter.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.TransactionAmountAdapter, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public TransactionAmountAdapter (android.content.Context context, int value)
	{
		super ();
		if (getClass () == TransactionAmountAdapter.class) {
			// The type string lists the managed parameter types, colon-separated, in the same
			// order as the argument array.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.TransactionAmountAdapter, BranoLia.Android", "Android.Content.Context, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, value });
		}
	}


	public int getItemCount ()
	{
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);


	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);

	/**
	 * The list is created lazily and keeps added objects strongly reachable until they are
	 * cleared.
	 */
	private java.util.ArrayList refList;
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
