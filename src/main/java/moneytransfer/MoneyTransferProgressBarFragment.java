/*
 * Backs a fragment whose behavior lives in a managed .NET peer. Loading the class registers it
 * with the Mono runtime, and each constructor builds the base fragment before activating the
 * managed object of this exact class.
 */
package moneytransfer;

import crc64ac4062f1ffdb590e.FragmentBase_1;

public class MoneyTransferProgressBarFragment
	extends FragmentBase_1
{
	public static final String __md_methods;
	// Registers the managed type and its overridden methods with the Mono runtime
	static {
		// An empty method table: no Java override of this class forwards to managed code.
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.MoneyTransferProgressBarFragment, BranoLia.Android", MoneyTransferProgressBarFragment.class, __md_methods);
	}


	public MoneyTransferProgressBarFragment ()
	{
		super ();
		if (getClass () == MoneyTransferProgressBarFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.MoneyTransferProgressBarFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public MoneyTransferProgressBarFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// "System.Int32, mscorlib" matches the managed constructor taking contentLayoutId; a
		// subclass skips this call and activates itself.
		if (getClass () == MoneyTransferProgressBarFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.MoneyTransferProgressBarFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
		// Skipped when no reference was ever added, since the list is only created by
		// monodroidAddReference.
		if (refList != null)
			refList.clear ();
	}
}
