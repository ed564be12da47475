/*
 * Acts as a RecyclerView adapter whose three core callbacks are each forwarded to managed code
 * through a native method. RecyclerView first asks getItemCount for the number of rows. It calls
 * onCreateViewHolder when it needs a new row view, and onBindViewHolder to fill a holder for a
 * position. Every answer comes from the managed peer that the constructors activate. The reference
 * list keeps Java objects reachable for that peer.
 */
package lordalor;

public class MobileRechargeOperatorAdapter
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		// Three entries, one per line, bind the item count, bind and create natives to their
		// managed handlers, each given by its JNI signature.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		// Bind this Java peer to its managed type.
		mono.android.Runtime.register ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeOperatorAdapter, BranoLia.Android", MobileRechargeOperatorAdapter.class, __md_methods);
	}


	public MobileRechargeOperatorAdapter ()
	{
		super ();
		// Create the managed peer only for this exact type, not for subclasses.
		if (this.getClass () == MobileRechargeOperatorAdapter.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeOperatorAdapter, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public MobileRechargeOperatorAdapter (android.content.Context context, int value)
	{
		// The superclass takes no arguments, so context and value reach only the managed
		// constructor, whose type string lists Context and Int32 separated by a colon.
		super ();
		if (this.getClass () == MobileRechargeOperatorAdapter.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeOperatorAdapter, BranoLia.Android", "Android.Content.Context, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, value });
		}
	}

	@Override
	public int getItemCount ()
	{
		// RecyclerView treats this count as the upper bound of positions, so bind positions run
		// from zero to count minus one.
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
		// The holder returned by managed code goes straight back to RecyclerView, which later
		// passes it into onBindViewHolder; viewType is forwarded unchanged.
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created only when the first reference arrives.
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
