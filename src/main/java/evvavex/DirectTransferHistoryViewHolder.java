/*
 * Backs a list-item view holder tied to a managed .NET peer. The class registers with the Mono
 * runtime with no overridden methods, and the constructor builds the base holder from itemView,
 * then activates the managed counterpart with that view.
 */
package evvavex;

import crc64ac4062f1ffdb590e.ViewHolderBase;

public class DirectTransferHistoryViewHolder
	extends ViewHolderBase
{
	public static final String __md_methods;
	// Registers the managed type and its overridden methods with the Mono runtime
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferHistoryViewHolder, BranoLia.Android", DirectTransferHistoryViewHolder.class, __md_methods);
	}


	public DirectTransferHistoryViewHolder (android.view.View itemView)
	{
		super (itemView);
		// The exact-class check leaves activation to a subclass's own constructor, so only one
		// peer exists.
		if (getClass () == DirectTransferHistoryViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferHistoryViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
	}

	// Holds references the managed side keeps alive through this object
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
