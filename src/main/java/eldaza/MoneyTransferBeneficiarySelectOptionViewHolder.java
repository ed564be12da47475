/*
 * Holds a list-row view and routes no callbacks to native code. It registers an empty method table
 * so the class is still bound to its managed type. The view given to the constructor goes to the
 * superclass and, for an exact instance, to the managed side.
 */
package eldaza;

public class MoneyTransferBeneficiarySelectOptionViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferBeneficiarySelectOptionViewHolder, BranoLia.Android", MoneyTransferBeneficiarySelectOptionViewHolder.class, __md_methods);
	}


	public MoneyTransferBeneficiarySelectOptionViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == MoneyTransferBeneficiarySelectOptionViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferBeneficiarySelectOptionViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

	/**
	 * Created on the first add, and a repeated add of the same object is stored again.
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
