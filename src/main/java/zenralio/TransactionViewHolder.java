/*
 * Java peer for a managed view holder wrapping one View; the class registers with the Mono runtime
 * on load and its constructor activates the managed object with the View as its argument.
 */
package zenralio;

public class TransactionViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods = "";

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.TransactionViewHolder, BranoLia.Android", TransactionViewHolder.class, __md_methods);
	}

	public TransactionViewHolder (android.view.View p0)
	{
		super (p0);
		if (getClass () == TransactionViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.TransactionViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates and null are appended as given; nothing is removed until
		// monodroidClearReferences runs.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
