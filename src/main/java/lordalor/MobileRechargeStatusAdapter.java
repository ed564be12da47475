/*
 * Acts as a RecyclerView adapter that forwards getItemCount, onCreateViewHolder and
 * onBindViewHolder to managed code through native methods registered when the class loads.
 * RecyclerView first reads the count, then creates holders as rows are needed, and binds each
 * holder to a position. The managed peer is activated by whichever constructor runs. The second
 * constructor also hands a Context and a boolean to that peer.
 */
package lordalor;

public class MobileRechargeStatusAdapter
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		// Each entry pairs a native method name and its JNI signature with a managed handler
		// getter, and one per line binds all three adapter callbacks.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		// Bind this Java peer to its managed type.
		mono.android.Runtime.register ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeStatusAdapter, BranoLia.Android", MobileRechargeStatusAdapter.class, __md_methods);
	}


	public MobileRechargeStatusAdapter ()
	{
		super ();
		// Create the managed peer only for this exact type, not for subclasses.
		if (this.getClass () == MobileRechargeStatusAdapter.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeStatusAdapter, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public MobileRechargeStatusAdapter (android.content.Context context, boolean flag)
	{
		// super gets no arguments, so context and flag reach only the managed constructor, which
		// is selected by the Context and Boolean type names separated by a colon.
		super ();
		if (this.getClass () == MobileRechargeStatusAdapter.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeStatusAdapter, BranoLia.Android", "Android.Content.Context, Mono.Android:System.Boolean, mscorlib", this, new java.lang.Object[] { context, flag });
		}
	}

	@Override
	public int getItemCount ()
	{
		// Positions passed to onBindViewHolder stay below this count, so the managed count must
		// match the data it binds.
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
		// Whatever holder the managed side creates is returned to RecyclerView, which reuses it
		// for later binds of the same viewType.
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so an adapter that is never given references allocates
		// nothing.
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

	private java.util.ArrayList refList;
}
