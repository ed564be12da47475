/*
 * Java peer for a managed activity that routes four lifecycle callbacks to native code. onCreate,
 * onBackPressed, onSaveInstanceState and onRestoreInstanceState each pass their argument straight
 * to a matching n_ method. The registration string loaded with the class pairs each native name
 * and JNI signature with a handler getter, so the runtime can bind them before the system calls
 * any callback.
 */
package daldeto;

import crc64ac4062f1ffdb590e.ActivityBase;

public class VideoActivity
	extends ActivityBase
{

	public VideoActivity ()
	{
		super ();
		if (this.getClass () == VideoActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.VideoActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public VideoActivity (int p0)
	{
		super (p0);
		if (this.getClass () == VideoActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.VideoActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	@Override
	public void onCreate (android.os.Bundle p0)
	{
		// The Bundle is null on a first launch and holds saved state when the activity is
		// recreated; it goes to the native side unchanged.
		n_onCreate (p0);
	}

	private native void n_onCreate (android.os.Bundle p0);


	@Override
	public void onBackPressed ()
	{
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();


	@Override
	public void onSaveInstanceState (android.os.Bundle p0)
	{
		// Pairs with onRestoreInstanceState: whatever the native side writes into this Bundle is
		// what the restore call later receives.
		n_onSaveInstanceState (p0);
	}

	private native void n_onSaveInstanceState (android.os.Bundle p0);


	@Override
	public void onRestoreInstanceState (android.os.Bundle p0)
	{
		n_onRestoreInstanceState (p0);
	}

	private native void n_onRestoreInstanceState (android.os.Bundle p0);


	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"n_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\n" +
			"n_onRestoreInstanceState:(Landroid/os/Bundle;)V:GetOnRestoreInstanceState_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.VideoActivity, BranoLia.Android", VideoActivity.class, __md_methods);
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
