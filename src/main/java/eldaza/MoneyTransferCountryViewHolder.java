/*
 * View holder that binds its row view to a managed type. No methods are routed to native code,
 * since the method table is empty.
 */
package eldaza;

public class MoneyTransferCountryViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferCountryViewHolder, BranoLia.Android", MoneyTransferCountryViewHolder.class, __md_methods);
	}


	public MoneyTransferCountryViewHolder (android.view.View view)
	{
		super (view);
		// Runs only for exactly this class. The view is both passed to the superclass and
		// forwarded as the single activation argument.
		if (getClass () == MoneyTransferCountryViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferCountryViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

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
