/*
 * Connects an activity to its managed .NET type. Class loading registers the type mapping, and
 * each constructor runs the base activity constructor before asking TypeManager to create the
 * managed peer with the same arguments.
 */
package allalor;

public class LocalRechargeMainActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.LocalRechargeMainActivity, BranoLia.Android", LocalRechargeMainActivity.class, __md_methods);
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
		// Clearing leaves the list allocated for later adds. The null check covers instances that
		// never received a reference.
		if (refList != null)
		    refList.clear ();
	}
	public LocalRechargeMainActivity ()
	{
		super ();
		if (getClass () == LocalRechargeMainActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.LocalRechargeMainActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public LocalRechargeMainActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == LocalRechargeMainActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.LocalRechargeMainActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

}
