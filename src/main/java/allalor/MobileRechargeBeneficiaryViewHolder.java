/*
 * Holds the Java half of a list item view holder backed by a managed .NET type. Registration runs
 * at class load, and the constructor activates the managed peer around the given item view.
 */
package allalor;

public class MobileRechargeBeneficiaryViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.MobileRechargeBeneficiaryViewHolder, BranoLia.Android", MobileRechargeBeneficiaryViewHolder.class, __md_methods);
	}

	private java.util.ArrayList refList;
	/** @hide */
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each call appends, so the same object added twice is held twice until cleared.
		refList.add (obj);
	}

	/** @hide */
	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
		    refList.clear ();
	}
	public MobileRechargeBeneficiaryViewHolder (android.view.View itemView)
	{
		super (itemView);
		if (getClass () == MobileRechargeBeneficiaryViewHolder.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.MobileRechargeBeneficiaryViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
		}
	}

}
