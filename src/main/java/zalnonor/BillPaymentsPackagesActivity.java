/*
 * Links this activity to a managed implementation run by the Mono Android runtime. It binds no
 * native methods and only creates the managed object when it is constructed.
 */
package zalnonor;

public class BillPaymentsPackagesActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.BillPaymentsPackagesActivity, BranoLia.Android", BillPaymentsPackagesActivity.class, __md_methods);
	}


	public BillPaymentsPackagesActivity ()
	{
		super ();
		if (getClass () == BillPaymentsPackagesActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillPaymentsPackagesActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public BillPaymentsPackagesActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BillPaymentsPackagesActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillPaymentsPackagesActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference, so an activity that never receives one
		// holds no list at all.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Clearing keeps the list for reuse; when no list exists yet, there is nothing to drop.
		if (refList != null)
			refList.clear ();
	}
}
