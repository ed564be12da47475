/*
 * Links this fragment to a managed implementation run by the Mono Android runtime. Loading the
 * class registers it, each constructor creates the matching managed object, and scroll changes
 * reach managed code through a native method bound by that registration.
 */
package zalnonor;

public class BillPaymentsHistoryFragment
	extends crc64ac4062f1ffdb590e.FragmentBase_1
	implements
		android.view.ViewTreeObserver.OnScrollChangedListener
{
	public static final String __md_methods;
	static {
		// Each entry gives the native Java method, its JNI signature, the managed handler getter
		// and the listener type, separated by colons and ended by a newline.
		__md_methods = 
			"n_onScrollChanged:()V:GetOnScrollChangedHandler:Android.Views.ViewTreeObserver/IOnScrollChangedListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BillPayments.BillPaymentsHistoryFragment, BranoLia.Android", BillPaymentsHistoryFragment.class, __md_methods);
	}


	public BillPaymentsHistoryFragment ()
	{
		super ();
		// A managed peer is activated here only for an instance of exactly this class; subclass
		// instances skip this step.
		if (getClass () == BillPaymentsHistoryFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillPaymentsHistoryFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public BillPaymentsHistoryFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BillPaymentsHistoryFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BillPayments.BillPaymentsHistoryFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onScrollChanged ()
	{
		n_onScrollChanged ();
	}

	private native void n_onScrollChanged ();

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
