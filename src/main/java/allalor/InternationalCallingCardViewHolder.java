/*
 * Pairs a list item view holder with a managed .NET type. The static block registers the class,
 * and the constructor wraps the given item view and then creates the managed peer around that same
 * view.
 */
package allalor;

public class InternationalCallingCardViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.InternationalCallingCardViewHolder, BranoLia.Android", InternationalCallingCardViewHolder.class, __md_methods);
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
	public InternationalCallingCardViewHolder (android.view.View itemView)
	{
		super (itemView);
		if (getClass () == InternationalCallingCardViewHolder.class) {
			// The signature names one View parameter, matching the single itemView entry in the
			// argument array.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.InternationalCallingCardViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
		}
	}

}
