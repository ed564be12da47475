/*
 * Registers a view holder with no native-backed methods. When exactly this class is constructed,
 * it activates its managed counterpart with the row view.
 */
package eldaza;

public class MoneyTransferBeneficiaryViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferBeneficiaryViewHolder, BranoLia.Android", MoneyTransferBeneficiaryViewHolder.class, __md_methods);
	}


	public MoneyTransferBeneficiaryViewHolder (android.view.View view)
	{
		super (view);
		// The signature string names one parameter type, matching the single-element argument
		// array that holds view.
		if (getClass () == MoneyTransferBeneficiaryViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferBeneficiaryViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

	/**
	 * Stays null until the first add, so clearing before any add does nothing.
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
