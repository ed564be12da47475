/*
 * Java peer for a managed activity that overrides nothing on the Java side; every lifecycle method
 * is inherited from the base activity, and the empty method list means registration adds no native
 * callbacks.
 */
package teltetor;

public class EWACongratulationsActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers this Java peer with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.EWA.EWACongratulationsActivity, BranoLia.Android", EWACongratulationsActivity.class, __md_methods);
	}


	public EWACongratulationsActivity ()
	{
		super ();
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == EWACongratulationsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWACongratulationsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public EWACongratulationsActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == EWACongratulationsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWACongratulationsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	/**
	 * Created on the first monodroidAddReference call; until then monodroidClearReferences finds
	 * null and does nothing. Objects added here stay strongly reachable from Java until
	 * monodroidClearReferences empties the list.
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
