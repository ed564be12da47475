/*
 * Activity that supplies views to a ViewSwitcher by forwarding makeView to a native method, bound
 * to a managed type when the class initializes. Whatever view the native side returns is handed
 * back unchanged to the switcher. The constructors activate the managed activity for exact
 * instances.
 */
package eldaza;

public class MoneyTransferLoyaltyStatusActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
	implements
		android.widget.ViewSwitcher.ViewFactory
{
	public static final String __md_methods;
	static {
		// The signature ()Landroid/view/View; means no arguments and a View result. The trailing
		// field names the ViewFactory invoker because makeView comes from the interface.
		__md_methods = 
			"n_makeView:()Landroid/view/View;:GetMakeViewHandler:Android.Widget.ViewSwitcher/IViewFactoryInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferLoyaltyStatusActivity, BranoLia.Android", MoneyTransferLoyaltyStatusActivity.class, __md_methods);
	}


	public MoneyTransferLoyaltyStatusActivity ()
	{
		super ();
		if (getClass () == MoneyTransferLoyaltyStatusActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferLoyaltyStatusActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public MoneyTransferLoyaltyStatusActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoneyTransferLoyaltyStatusActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferLoyaltyStatusActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public android.view.View makeView ()
	{
		return n_makeView ();
	}

	private native android.view.View n_makeView ();

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created on the first add, and repeated adds of the same object are stored twice.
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
