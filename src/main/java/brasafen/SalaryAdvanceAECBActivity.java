/*
 * Gives Android an activity class backed by a managed type and registered with no overridden
 * methods, so its behaviour comes from the base class and the peer. Either constructor calls the
 * base first and then activates the peer, passing the layout id through when one is given.
 */
package brasafen;


public class SalaryAdvanceAECBActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceAECBActivity, BranoLia.Android", SalaryAdvanceAECBActivity.class, __md_methods);
	}


	public SalaryAdvanceAECBActivity ()
	{
		super ();
		if (getClass () == SalaryAdvanceAECBActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceAECBActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public SalaryAdvanceAECBActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// The exact-class check keeps a subclass instance from activating this peer type.
		if (getClass () == SalaryAdvanceAECBActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceAECBActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
