/*
 * Links this activity to a managed implementation run by the Mono Android runtime. It forwards no
 * Android callbacks of its own, so its only work is registering on class load and creating the
 * managed object when constructed.
 */
package zalnonor;

public class BillPaymentsInputAmountActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		// The list holds only the terminating empty string, so registration binds no native
		// methods and only ties the Java class to the managed type.
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.BillPaymentsInputAmountActivity, BranoLia.Android", BillPaymentsInputAmountActivity.class, __md_methods);
	}


	public BillPaymentsInputAmountActivity ()
	{
		super ();
		if (getClass () == BillPaymentsInputAmountActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillPaymentsInputAmountActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public BillPaymentsInputAmountActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// An empty signature string selects the managed no-argument constructor; "System.Int32,
		// mscorlib" here selects the one taking the layout id passed in the array.
		if (getClass () == BillPaymentsInputAmountActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillPaymentsInputAmountActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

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
