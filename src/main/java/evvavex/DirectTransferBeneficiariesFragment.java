/*
 * Backs a fragment implemented by a managed .NET peer. Loading the class registers it with the
 * Mono runtime, and each constructor activates the managed counterpart once the base fragment
 * exists. The reference list keeps Java objects alive for the managed side until
 * monodroidClearReferences empties it.
 */
package evvavex;

import crc64ac4062f1ffdb590e.FragmentBase_1;

public class DirectTransferBeneficiariesFragment
	extends FragmentBase_1
{
	public static final String __md_methods;
	// Registers the managed type and its overridden methods with the Mono runtime
	static {
		// An empty method table means no Java method of this class is routed to managed code.
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferBeneficiariesFragment, BranoLia.Android", DirectTransferBeneficiariesFragment.class, __md_methods);
	}


	public DirectTransferBeneficiariesFragment ()
	{
		super ();
		// Activation is skipped when a subclass is being built, so that subclass's constructor
		// creates the single peer.
		if (getClass () == DirectTransferBeneficiariesFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferBeneficiariesFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public DirectTransferBeneficiariesFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == DirectTransferBeneficiariesFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferBeneficiariesFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	// Holds references the managed side keeps alive through this object
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, so instances that never receive a reference
		// allocate none; a repeated object is stored again as a separate entry.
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
