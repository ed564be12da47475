package moneytransfer;

import crc64ac4062f1ffdb590e.FragmentBase_1;

public class LoyaltyCardFragment
	extends FragmentBase_1
{
	public static final String __md_methods;
	// Registers the managed type and its overridden methods with the Mono runtime
	static {
		__md_methods = 
			"";
		// Registration binds this Java class to its managed type name; an empty method table
		// leaves every method to the Java base class.
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.LoyaltyCardFragment, BranoLia.Android", LoyaltyCardFragment.class, __md_methods);
	}


	/**
	 * Backs a fragment whose behavior lives in a managed .NET peer. Class loading registers it
	 * with the Mono runtime, and each constructor activates the managed object after the base
	 * fragment is built.
	 */
	public LoyaltyCardFragment ()
	{
		super ();
		if (getClass () == LoyaltyCardFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.LoyaltyCardFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public LoyaltyCardFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The int signature routes contentLayoutId to the matching managed constructor; subclasses
		// skip this and activate their own peer.
		if (getClass () == LoyaltyCardFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.MoneyTransfer.LoyaltyCardFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
