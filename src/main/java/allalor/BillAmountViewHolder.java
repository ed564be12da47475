/*
 * Holds the Java half of a list item view holder whose behavior lives in a managed .NET type. The
 * static block registers the class with the Mono runtime when it loads. The constructor then asks
 * TypeManager to build the matching managed instance around the same item view.
 */
package allalor;

public class BillAmountViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.BillAmountViewHolder, BranoLia.Android", BillAmountViewHolder.class, __md_methods);
	}

	private java.util.ArrayList refList;
	/** @hide */
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/** @hide */
	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
		    refList.clear ();
	}
	public BillAmountViewHolder (android.view.View itemView)
	{
		super (itemView);
		// Activation is skipped when a subclass is being built, so the peer is created only once.
		if (getClass () == BillAmountViewHolder.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.BillAmountViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
		}
	}

}
