/*
 * Connects a fragment to a managed .NET type and relays view-tree scroll events to it. The static
 * block registers the class with a method table that binds n_onScrollChanged to a managed handler.
 * Both constructors run the base fragment constructor and then activate the managed peer for this
 * exact class only. Every scroll callback passes straight through to native code.
 */
package allalor;

public class LocalRechargeSelectBundleFragment
	extends crc64ac4062f1ffdb590e.FragmentBase_1
	implements
		android.view.ViewTreeObserver.OnScrollChangedListener
{
	public static final String __md_methods = "n_onScrollChanged:()V:GetOnScrollChangedHandler:Android.Views.ViewTreeObserver/IOnScrollChangedListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.LocalRechargeSelectBundleFragment, BranoLia.Android", LocalRechargeSelectBundleFragment.class, __md_methods);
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
	public LocalRechargeSelectBundleFragment ()
	{
		super ();
		if (getClass () == LocalRechargeSelectBundleFragment.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.LocalRechargeSelectBundleFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public LocalRechargeSelectBundleFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == LocalRechargeSelectBundleFragment.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.LocalRechargeSelectBundleFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	/**
	 * Called on each scroll change with no data, so any position the managed handler needs must
	 * come from its own view lookups.
	 */
	@Override
	public void onScrollChanged ()
	{
		n_onScrollChanged ();
	}

	/**
	 * Has no Java body. The runtime supplies it through the registration done at class load, which
	 * happens before any instance can receive a callback.
	 */
	private native void n_onScrollChanged ();
}
