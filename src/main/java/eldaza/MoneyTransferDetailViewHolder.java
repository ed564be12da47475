/*
 * Registers this view holder with a managed type and forwards no callbacks. When exactly this
 * class is constructed, it activates that type with the given view.
 */
package eldaza;

public class MoneyTransferDetailViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferDetailViewHolder, BranoLia.Android", MoneyTransferDetailViewHolder.class, __md_methods);
	}


	public MoneyTransferDetailViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == MoneyTransferDetailViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferDetailViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

	/**
	 * Keeps added objects reachable while this holder references them; each add appends, even a
	 * repeat.
	 */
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
		// The null check avoids any work when nothing was ever added.
		if (refList != null)
			refList.clear ();
	}
}
