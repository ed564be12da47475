/*
 * Links a fragment to a managed .NET type. Class loading registers the mapping once, and each
 * constructor builds the base fragment before creating the managed peer with matching arguments.
 */
package allalor;

public class LocalRechargeSelectCreditFragment
	extends crc64ac4062f1ffdb590e.FragmentBase_1
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.LocalRechargeSelectCreditFragment, BranoLia.Android", LocalRechargeSelectCreditFragment.class, __md_methods);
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
	public LocalRechargeSelectCreditFragment ()
	{
		super ();
		if (getClass () == LocalRechargeSelectCreditFragment.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.LocalRechargeSelectCreditFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public LocalRechargeSelectCreditFragment (int contentLayoutId)
	{
		// super must run first, as Java requires, so the base fragment is fully built before the
		// managed peer is activated with the same layout id.
		super (contentLayoutId);
		if (getClass () == LocalRechargeSelectCreditFragment.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.LocalRechargeSelectCreditFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

}
