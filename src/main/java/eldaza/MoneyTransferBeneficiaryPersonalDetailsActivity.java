/*
 * Forwards the activity's pause and stop callbacks, and the global-layout callback of the
 * implemented listener, to native methods that are bound to a managed type when the class is first
 * initialized. The constructors activate the managed counterpart, and refList keeps objects
 * strongly reachable from Java until monodroidClearReferences empties it.
 */
package eldaza;

public class MoneyTransferBeneficiaryPersonalDetailsActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
	implements
		android.view.ViewTreeObserver.OnGlobalLayoutListener
{
	public static final String __md_methods;
	static {
		// Entries take the form name:JNI signature:handler and are separated by newlines. The
		// onGlobalLayout entry adds a fourth field naming the listener invoker type, because that
		// method comes from the interface and not from the superclass.
		__md_methods = 
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onStop:()V:GetOnStopHandler\n" +
			"n_onGlobalLayout:()V:GetOnGlobalLayoutHandler:Android.Views.ViewTreeObserver/IOnGlobalLayoutListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferBeneficiaryPersonalDetailsActivity, BranoLia.Android", MoneyTransferBeneficiaryPersonalDetailsActivity.class, __md_methods);
	}


	public MoneyTransferBeneficiaryPersonalDetailsActivity ()
	{
		super ();
		// Only an instance of exactly this class activates here, because a subclass's runtime
		// class fails the test. The empty signature string pairs with the empty argument array.
		if (getClass () == MoneyTransferBeneficiaryPersonalDetailsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferBeneficiaryPersonalDetailsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public MoneyTransferBeneficiaryPersonalDetailsActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoneyTransferBeneficiaryPersonalDetailsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferBeneficiaryPersonalDetailsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onPause ()
	{
		n_onPause ();
	}

	private native void n_onPause ();


	@Override
	public void onStop ()
	{
		n_onStop ();
	}

	private native void n_onStop ();


	@Override
	public void onGlobalLayout ()
	{
		n_onGlobalLayout ();
	}

	private native void n_onGlobalLayout ();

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
