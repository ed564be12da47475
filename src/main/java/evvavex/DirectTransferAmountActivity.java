/*
 * Backs an activity whose behavior lives in a managed .NET peer reached through the Mono runtime.
 * Loading the class registers the type, each constructor activates the matching managed object
 * after the base activity is built, and onResume is handed to managed code through a native call.
 */
package evvavex;

import crc64ac4062f1ffdb590e.ActivityBase_1;

public class DirectTransferAmountActivity
	extends ActivityBase_1
{
	public static final String __md_methods;
	// Registers the managed type and its overridden methods with the Mono runtime
	static {
		// Entries read name:JNI signature:handler, one per line; the single entry binds n_onResume
		// to the signature ()V, meaning no arguments and a void return.
		__md_methods = 
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferAmountActivity, BranoLia.Android", DirectTransferAmountActivity.class, __md_methods);
	}


	public DirectTransferAmountActivity ()
	{
		super ();
		// Only the exact class activates here, so a subclass constructor activates its own peer
		// and no second peer is created under this type's name.
		if (getClass () == DirectTransferAmountActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferAmountActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public DirectTransferAmountActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == DirectTransferAmountActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.DirectTransfer.DirectTransferAmountActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	@Override
	public void onResume ()
	{
		// No super.onResume call is made in this method, so the base behavior runs only if the
		// managed handler invokes it.
		n_onResume ();
	}

	private native void n_onResume ();


	// Holds references the managed side keeps alive through this object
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
