/*
 * Java peer for a managed Fragment whose onResume is handled in managed code: the Java override
 * calls a native method that the runtime binds to the handler named in __md_methods. Construction
 * registers the class and activates the managed object for the exact class only.
 */
package zenralio;

public class TipsCardFragment
	extends crc64ac4062f1ffdb590e.FragmentBase_1
{
	public static final String __md_methods = "n_onResume:()V:GetOnResumeHandler\n";

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.TipsCardFragment, BranoLia.Android", TipsCardFragment.class, __md_methods);
	}

	public TipsCardFragment ()
	{
		super ();
		if (getClass () == TipsCardFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.TipsCardFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public TipsCardFragment (int p0)
	{
		super (p0);
		if (getClass () == TipsCardFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.TipsCardFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	@Override
	public void onResume ()
	{
		// Nothing else runs in this Java body; the resume work is whatever the managed handler
		// does.
		n_onResume ();
	}

	/**
	 * Bound when the class registers, from the n_onResume entry in __md_methods.
	 */
	private native void n_onResume ();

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
