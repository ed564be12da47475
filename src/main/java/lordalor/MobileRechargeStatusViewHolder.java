/*
 * Acts as the Java peer of a managed view holder with an empty method table. Registration happens
 * at class load. The constructor gives itemView to super and then to the managed constructor.
 * References added by the managed side remain strongly held until they are cleared.
 */
package lordalor;

public class MobileRechargeStatusViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Bind this Java peer to its managed type.
		mono.android.Runtime.register ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeStatusViewHolder, BranoLia.Android", MobileRechargeStatusViewHolder.class, __md_methods);
	}


	public MobileRechargeStatusViewHolder (android.view.View itemView)
	{
		super (itemView);
		// Create the managed peer only for this exact type, not for subclasses.
		if (this.getClass () == MobileRechargeStatusViewHolder.class) {
			// The managed constructor is found by its View parameter type, and it receives the
			// itemView that super already holds.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeStatusViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
		}
	}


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

	private java.util.ArrayList refList;
}
