/*
 * Backs a fragment implemented by a managed .NET peer. Class loading registers it with the Mono
 * runtime with no overridden methods, and each constructor activates the managed object after the
 * base fragment is built.
 */
package moneytransfer;

import crc64ac4062f1ffdb590e.FragmentBase_1;

public class RecentTransferCardFragment
	extends FragmentBase_1
{
	public static final String __md_methods;
	// Registers the managed type and its overridden methods with the Mono runtime
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.RecentTransferCardFragment, BranoLia.Android", RecentTransferCardFragment.class, __md_methods);
	}


	public RecentTransferCardFragment ()
	{
		super ();
		// The exact-class check keeps a subclass from activating a second peer under this type's
		// name.
		if (getClass () == RecentTransferCardFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.RecentTransferCardFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public RecentTransferCardFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == RecentTransferCardFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.RecentTransferCardFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	// Holds references the managed side keeps alive through this object
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list exists only after the first reference arrives, so fragments with no references
		// allocate none.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Does nothing when no list was created; clearing keeps the list for later adds.
		if (refList != null)
			refList.clear ();
	}
}
