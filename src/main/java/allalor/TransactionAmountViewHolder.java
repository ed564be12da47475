/*
 * Wraps a view-holder whose behaviour lives in a managed type. The static block registers it with
 * an empty method table, so it overrides nothing itself, and the constructor hands the item view
 * to the base class before activating the managed peer with that same view.
 */
package allalor;


public class TransactionAmountViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.TransactionAmountViewHolder, BranoLia.Android", TransactionAmountViewHolder.class, __md_methods);
	}


	public TransactionAmountViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == TransactionAmountViewHolder.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.TransactionAmountViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
		}
	}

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
