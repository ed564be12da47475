/*
 * Pairs a list item view holder, built on ViewHolderBase_1, with a managed .NET type. The class
 * registers at load, and the constructor creates the managed peer around the given item view.
 */
package allalor;

public class MobileRechargeBundleV2ViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase_1
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.MobileRechargeBundleV2ViewHolder, BranoLia.Android", MobileRechargeBundleV2ViewHolder.class, __md_methods);
	}

	private java.util.ArrayList refList;
	/** @hide */
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/** @hide */
	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
		    refList.clear ();
	}
	public MobileRechargeBundleV2ViewHolder (android.view.View itemView)
	{
		// The base view holder is built first, so the managed peer is activated on a fully
		// constructed object.
		super (itemView);
		if (getClass () == MobileRechargeBundleV2ViewHolder.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.MobileRechargeBundleV2ViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
		}
	}

}
