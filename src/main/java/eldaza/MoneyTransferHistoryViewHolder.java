/*
 * View holder for a history row that registers with its managed type through an empty method
 * table. When exactly this class is constructed, it activates that type and passes it the row
 * view.
 */
package eldaza;

public class MoneyTransferHistoryViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferHistoryViewHolder, BranoLia.Android", MoneyTransferHistoryViewHolder.class, __md_methods);
	}


	public MoneyTransferHistoryViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == MoneyTransferHistoryViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferHistoryViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

	/**
	 * Null until the first monodroidAddReference; clearing empties the list but keeps the list
	 * object.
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
		if (refList != null)
			refList.clear ();
	}
}
