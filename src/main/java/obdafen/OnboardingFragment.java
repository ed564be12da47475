/*
 * Java peer for a managed fragment whose onCreate is handled in managed code. Registration in the
 * static block binds n_onCreate through __md_methods, each constructor creates the managed object
 * only for this exact class, and refList keeps objects passed by the runtime reachable until
 * cleared.
 */
package obdafen;

public class OnboardingFragment
	extends crc64ac4062f1ffdb590e.FragmentBase
{
	/**
	 * (Landroid/os/Bundle;)V matches n_onCreate taking one Bundle and returning nothing.
	 */
	public static final String __md_methods = 
		"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
		"";
	private java.util.ArrayList refList;

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Onboarding.OnboardingFragment, BranoLia.Android", OnboardingFragment.class, __md_methods);
	}


	public OnboardingFragment ()
	{
		super ();
		if (getClass () == OnboardingFragment.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Onboarding.OnboardingFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public OnboardingFragment (int p0)
	{
		super (p0);
		if (getClass () == OnboardingFragment.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Onboarding.OnboardingFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
		}
	}


	@Override
	public void onCreate (android.os.Bundle p0)
	{
		// p0 is passed through unchanged, including null when the fragment has no saved state.
		n_onCreate (p0);
	}

	private native void n_onCreate (android.os.Bundle p0);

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
