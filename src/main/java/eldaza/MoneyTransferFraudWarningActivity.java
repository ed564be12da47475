/*
 * Activity bound to a managed type through an empty method table, so it forwards no callbacks of
 * its own. Its two constructors differ only in passing contentLayoutId to the superclass and in
 * the activation arguments.
 */
package eldaza;

public class MoneyTransferFraudWarningActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferFraudWarningActivity, BranoLia.Android", MoneyTransferFraudWarningActivity.class, __md_methods);
	}


	public MoneyTransferFraudWarningActivity ()
	{
		super ();
		// Skipped when a subclass is being constructed, since getClass then returns the subclass.
		// The empty signature string matches the empty argument array.
		if (getClass () == MoneyTransferFraudWarningActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferFraudWarningActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public MoneyTransferFraudWarningActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoneyTransferFraudWarningActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferFraudWarningActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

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
