/*
 * Connects an activity to a managed .NET type. The static block registers the class once. Each
 * constructor builds the base activity and then, only for this exact class, creates the managed
 * peer with the same arguments.
 */
package allalor;

public class MobileRechargeBeneficiaryDetailsActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.MobileRechargeBeneficiaryDetailsActivity, BranoLia.Android", MobileRechargeBeneficiaryDetailsActivity.class, __md_methods);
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
	public MobileRechargeBeneficiaryDetailsActivity ()
	{
		super ();
		if (getClass () == MobileRechargeBeneficiaryDetailsActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.MobileRechargeBeneficiaryDetailsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * The layout resource id goes to the base class and is also boxed into the Activate argument
	 * array, where the signature declares it as System.Int32.
	 */
	public MobileRechargeBeneficiaryDetailsActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MobileRechargeBeneficiaryDetailsActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.MobileRechargeBeneficiaryDetailsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

}
