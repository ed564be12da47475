/*
 * Activity that exposes no callbacks to native code. The static block binds this class to a
 * managed type, and whichever constructor runs activates it for exact instances.
 */
package eldaza;

public class MoneyTransferInfoActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferInfoActivity, BranoLia.Android", MoneyTransferInfoActivity.class, __md_methods);
	}


	public MoneyTransferInfoActivity ()
	{
		super ();
		if (getClass () == MoneyTransferInfoActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferInfoActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Passes contentLayoutId to the superclass, then to the managed side as a System.Int32
	 * argument.
	 */
	public MoneyTransferInfoActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoneyTransferInfoActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferInfoActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Allocated lazily, so instances that are never given references carry no list.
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
