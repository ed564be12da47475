/*
 * Backs a fragment implemented by a managed .NET peer. Class loading registers it with the Mono
 * runtime with no overridden methods, both constructors activate the managed counterpart after the
 * base fragment exists, and the reference list keeps Java objects reachable for the managed side.
 */
package moneytransfer;

import crc64ac4062f1ffdb590e.FragmentBase_1;

public class MoneyTransferChargePhillipinesFragment
	extends FragmentBase_1
{
	public static final String __md_methods;
	// Registers the managed type and its overridden methods with the Mono runtime
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.MoneyTransferChargePhillipinesFragment, BranoLia.Android", MoneyTransferChargePhillipinesFragment.class, __md_methods);
	}


	public MoneyTransferChargePhillipinesFragment ()
	{
		super ();
		// Runs only for this exact class, so a subclass's constructor creates the single peer
		// instead.
		if (getClass () == MoneyTransferChargePhillipinesFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.MoneyTransferChargePhillipinesFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public MoneyTransferChargePhillipinesFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoneyTransferChargePhillipinesFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.MoneyTransferChargePhillipinesFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	// Holds references the managed side keeps alive through this object
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Lazily created on the first add; a null or repeated object is stored as its own entry.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// A no-op when nothing was added; the emptied list stays allocated for reuse.
		if (refList != null)
			refList.clear ();
	}
}
