/*
 * Java peer for a managed activity that takes over the back button: loading the class registers
 * n_onBackPressed, and onBackPressed forwards every back press to its managed handler.
 */
package teltetor;

public class EWATermsAndConditionsActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{

	public static final String __md_methods;
	static {
		// One entry: n_onBackPressed with JNI signature ()V, bound to the managed
		// GetOnBackPressedHandler.
		__md_methods = 
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"";
		// Registers this Java peer and its native method handlers with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.EWA.EWATermsAndConditionsActivity, BranoLia.Android", EWATermsAndConditionsActivity.class, __md_methods);
	}


	public EWATermsAndConditionsActivity ()
	{
		super ();
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == EWATermsAndConditionsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWATermsAndConditionsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public EWATermsAndConditionsActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == EWATermsAndConditionsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWATermsAndConditionsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onBackPressed ()
	{
		// super.onBackPressed is not called here, so whether the activity closes on back is
		// decided entirely by the managed handler.
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();

	/**
	 * Starts null and is only allocated when the managed side first adds a reference.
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
