/*
 * Links this activity to a managed implementation run by the Mono Android runtime. The class
 * registers on load, each constructor creates the matching managed object, and every onResume call
 * is sent to managed code through a bound native method.
 */
package zalnonor;

public class BillPaymentsMainActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.BillPaymentsMainActivity, BranoLia.Android", BillPaymentsMainActivity.class, __md_methods);
	}


	public BillPaymentsMainActivity ()
	{
		super ();
		if (getClass () == BillPaymentsMainActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillPaymentsMainActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public BillPaymentsMainActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BillPaymentsMainActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillPaymentsMainActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onResume ()
	{
		// Hands the call to the managed handler that was bound from the n_onResume entry at
		// registration.
		n_onResume ();
	}

	private native void n_onResume ();

	/**
	 * Holds strong references to objects the runtime passes in, so they stay reachable for as long
	 * as this activity does.
	 */
	private java.util.ArrayList refList;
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
}
