/*
 * Backs a list-item view holder whose logic lives in a managed .NET peer. The class registers with
 * the Mono runtime, and the constructor hands itemView to the base holder before activating the
 * managed counterpart with that same view.
 */
package evvavex;

import crc64ac4062f1ffdb590e.ViewHolderBase;

public class DirectTransferBeneficiariesViewHolder
	extends ViewHolderBase
{
	public static final String __md_methods;
	// Registers the managed type and its overridden methods with the Mono runtime
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferBeneficiariesViewHolder, BranoLia.Android", DirectTransferBeneficiariesViewHolder.class, __md_methods);
	}


	public DirectTransferBeneficiariesViewHolder (android.view.View itemView)
	{
		super (itemView);
		// The signature "Android.Views.View, Mono.Android" picks the managed constructor that
		// takes itemView; subclasses skip this step and activate their own peer.
		if (getClass () == DirectTransferBeneficiariesViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferBeneficiariesViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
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
