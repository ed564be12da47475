/*
 * Backs an activity with a managed type and redirects one callback, the back press, to it. The
 * static block registers that single handler entry, and the constructors activate the peer once
 * the base is built. After that, onBackPressed reaches managed code through the native stub.
 */
package brasafen;


public class SalaryAdvanceTermsAndConditionsActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
/** @hide */
	public static final String __md_methods;
	static {
		// The one entry maps n_onBackPressed, which takes nothing and returns void, to the handler
		// the runtime resolves by that name.
		__md_methods = 
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceTermsAndConditionsActivity, BranoLia.Android", SalaryAdvanceTermsAndConditionsActivity.class, __md_methods);
	}


	public SalaryAdvanceTermsAndConditionsActivity ()
	{
		super ();
		if (getClass () == SalaryAdvanceTermsAndConditionsActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceTermsAndConditionsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public SalaryAdvanceTermsAndConditionsActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SalaryAdvanceTermsAndConditionsActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceTermsAndConditionsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


	public void onBackPressed ()
	{
		// The base class's back handling is not called here, so any default behaviour depends on
		// the managed handler.
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();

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
