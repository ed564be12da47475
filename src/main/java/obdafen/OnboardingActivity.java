/*
 * Java peer for a managed activity that hands its back-press and destroy events to managed code.
 * The static block registers the __md_methods table so the runtime can bind n_onBackPressed and
 * n_onDestroy to managed handlers, the constructors activate the managed object, and refList holds
 * runtime-supplied references until cleared.
 */
package obdafen;

public class OnboardingActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	/**
	 * Each newline-terminated entry reads name:JNI signature:handler getter; ()V means no
	 * arguments and a void return.
	 */
	public static final String __md_methods = 
		"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
		"n_onDestroy:()V:GetOnDestroyHandler\n" +
		"";
	private java.util.ArrayList refList;

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Onboarding.OnboardingActivity, BranoLia.Android", OnboardingActivity.class, __md_methods);
	}


	public OnboardingActivity ()
	{
		super ();
		if (getClass () == OnboardingActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Onboarding.OnboardingActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public OnboardingActivity (int p0)
	{
		super (p0);
		if (getClass () == OnboardingActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Onboarding.OnboardingActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
		}
	}


	@Override
	public void onBackPressed ()
	{
		// No super call here, so the default back behaviour runs only if the managed handler
		// invokes it.
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();


	@Override
	public void onDestroy ()
	{
		// This override does not call super.onDestroy itself.
		n_onDestroy ();
	}

	private native void n_onDestroy ();

	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created on first use, so an instance that never receives a reference allocates no list.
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
