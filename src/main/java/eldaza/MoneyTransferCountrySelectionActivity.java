/*
 * Activity with no overridden callbacks: the empty method string still registers the class with
 * its managed type, and both constructors activate that type. The int constructor passes
 * contentLayoutId to the superclass and forwards it as a System.Int32 argument.
 */
package eldaza;

public class MoneyTransferCountrySelectionActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferCountrySelectionActivity, BranoLia.Android", MoneyTransferCountrySelectionActivity.class, __md_methods);
	}


	public MoneyTransferCountrySelectionActivity ()
	{
		super ();
		if (getClass () == MoneyTransferCountrySelectionActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferCountrySelectionActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public MoneyTransferCountrySelectionActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// A subclass instance fails this check, so this constructor activates only instances of
		// exactly this class.
		if (getClass () == MoneyTransferCountrySelectionActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferCountrySelectionActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * Created lazily; monodroidClearReferences empties it but keeps the list.
	 */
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
