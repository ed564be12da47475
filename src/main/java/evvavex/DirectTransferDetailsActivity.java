/*
 * Backs an activity implemented by a managed .NET peer. Class loading registers the type with the
 * Mono runtime with no overridden methods, and both constructors build the base activity first,
 * then activate the managed object of this exact class.
 */
package evvavex;

import crc64ac4062f1ffdb590e.ActivityBase_1;

public class DirectTransferDetailsActivity
	extends ActivityBase_1
{
	public static final String __md_methods;
	// Registers the managed type and its overridden methods with the Mono runtime
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferDetailsActivity, BranoLia.Android", DirectTransferDetailsActivity.class, __md_methods);
	}


	public DirectTransferDetailsActivity ()
	{
		super ();
		if (getClass () == DirectTransferDetailsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferDetailsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public DirectTransferDetailsActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// "System.Int32, mscorlib" selects the managed constructor taking an int, where the
		// no-argument constructor above passes an empty signature.
		if (getClass () == DirectTransferDetailsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferDetailsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
		// Does nothing when no reference was ever added; clear empties the list but keeps it for
		// later adds.
		if (refList != null)
			refList.clear ();
	}
}
