/*
 * Java peer for a managed activity, registered with no native methods of its own. Construction is
 * the only point where Java hands control to managed code, through TypeManager.Activate in either
 * constructor.
 */
package teltetor;

public class EWAEligibilityCheckActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers this Java peer with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.EWA.EWAEligibilityCheckActivity, BranoLia.Android", EWAEligibilityCheckActivity.class, __md_methods);
	}


	public EWAEligibilityCheckActivity ()
	{
		super ();
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == EWAEligibilityCheckActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWAEligibilityCheckActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Ties this overload to the managed constructor taking one System.Int32; the empty type string
	 * in the no-argument constructor matches the parameterless one.
	 */
	public EWAEligibilityCheckActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == EWAEligibilityCheckActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWAEligibilityCheckActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates are kept; each call appends another entry.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
