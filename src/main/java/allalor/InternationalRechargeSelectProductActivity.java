/*
 * Connects an activity to a managed .NET type and also listens for view-tree scroll changes. The
 * static block registers the class together with its method table. Constructors create the managed
 * peer only for this exact class. Each scroll callback goes through the native n_onScrollChanged,
 * which the runtime binds to the managed handler named in that table.
 */
package allalor;

public class InternationalRechargeSelectProductActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
	implements
		android.view.ViewTreeObserver.OnScrollChangedListener
{
	/**
	 * Holds one newline-terminated entry: the native method name, its JNI signature ()V, the
	 * handler getter, and the managed type that supplies it.
	 */
	public static final String __md_methods = "n_onScrollChanged:()V:GetOnScrollChangedHandler:Android.Views.ViewTreeObserver/IOnScrollChangedListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.InternationalRechargeSelectProductActivity, BranoLia.Android", InternationalRechargeSelectProductActivity.class, __md_methods);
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
	public InternationalRechargeSelectProductActivity ()
	{
		super ();
		if (getClass () == InternationalRechargeSelectProductActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.InternationalRechargeSelectProductActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public InternationalRechargeSelectProductActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == InternationalRechargeSelectProductActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.InternationalRechargeSelectProductActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	/**
	 * Carries no arguments, so the managed side learns only that a scroll happened.
	 */
	@Override
	public void onScrollChanged ()
	{
		n_onScrollChanged ();
	}

	private native void n_onScrollChanged ();
}
