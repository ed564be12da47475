/*
 * Links a fragment to its managed .NET counterpart. The static block registers the type, and each
 * constructor runs the base fragment constructor before asking TypeManager to build the managed
 * peer with the same arguments.
 */
package allalor;

public class MobileRechargeBeneficiariesFragment
	extends crc64ac4062f1ffdb590e.FragmentBase_1
{
	public static final String __md_methods = "";

	static {
		// Runs once at class initialization, before any constructor, so the mapping to the managed
		// type already exists when Activate is called.
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.MobileRechargeBeneficiariesFragment, BranoLia.Android", MobileRechargeBeneficiariesFragment.class, __md_methods);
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
	public MobileRechargeBeneficiariesFragment ()
	{
		super ();
		if (getClass () == MobileRechargeBeneficiariesFragment.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.MobileRechargeBeneficiariesFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public MobileRechargeBeneficiariesFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MobileRechargeBeneficiariesFragment.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.MobileRechargeBeneficiariesFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

}
