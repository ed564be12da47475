/*
 * Pairs a list item view holder with a managed .NET type. Registration happens at class load, and
 * the constructor creates the managed peer around the given item view.
 */
package allalor;

public class MobileOperatorViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.MobileOperatorViewHolder, BranoLia.Android", MobileOperatorViewHolder.class, __md_methods);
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
	public MobileOperatorViewHolder (android.view.View itemView)
	{
		super (itemView);
		// Only the exact class activates here, and subclasses handle their own activation.
		if (getClass () == MobileOperatorViewHolder.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.MobileOperatorViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
		}
	}

}
