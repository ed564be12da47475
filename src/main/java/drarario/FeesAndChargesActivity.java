/*
 * Java peer of a managed activity whose back-button handling lives in managed code. The static
 * block registers the onBackPressed binding with the Mono runtime. Constructors activate the
 * managed peer for this exact class. onBackPressed only forwards to its native counterpart, and a
 * lazy list keeps added objects reachable.
 */
package drarario;


public class FeesAndChargesActivity
	extends crc64ac4062f1ffdb590e.ActivityBase
{
	public static final String __md_methods;
	static {
		// The single entry binds n_onBackPressed, which takes no arguments and returns void, to
		// its managed handler.
		__md_methods = 
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.FeesAndChargesActivity, BranoLia.Android", FeesAndChargesActivity.class, __md_methods);
	}

	public FeesAndChargesActivity ()
	{
		super ();
		if (getClass () == FeesAndChargesActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.FeesAndChargesActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public FeesAndChargesActivity (int layoutId)
	{
		super (layoutId);
		if (getClass () == FeesAndChargesActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.FeesAndChargesActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * super.onBackPressed is not called here, so the default back behavior happens only if the
	 * managed handler invokes it.
	 */
	@Override
	public void onBackPressed ()
	{
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();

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
