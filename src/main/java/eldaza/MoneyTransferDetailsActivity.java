/*
 * Activity that overrides no callbacks and only ties itself to a managed type. The static block
 * registers an empty method table, and each constructor activates that type for exact instances.
 */
package eldaza;

public class MoneyTransferDetailsActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferDetailsActivity, BranoLia.Android", MoneyTransferDetailsActivity.class, __md_methods);
	}


	public MoneyTransferDetailsActivity ()
	{
		super ();
		if (getClass () == MoneyTransferDetailsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferDetailsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public MoneyTransferDetailsActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// For example, new MoneyTransferDetailsActivity(5) passes 5 to super and then activates
		// with the signature System.Int32, mscorlib and the argument array {5}.
		if (getClass () == MoneyTransferDetailsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferDetailsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Allocated on the first add only.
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
