/*
 * Java peer for a managed activity: registration carries an empty method list, so after
 * construction no Java method of this class calls into managed code.
 */
package teltetor;

public class EWASummaryActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers this Java peer with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.EWA.EWASummaryActivity, BranoLia.Android", EWASummaryActivity.class, __md_methods);
	}


	public EWASummaryActivity ()
	{
		super ();
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == EWASummaryActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWASummaryActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Forwards contentLayoutId to the base class first; activation runs after super returns, so
	 * the base part is already built when the managed constructor runs.
	 */
	public EWASummaryActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == EWASummaryActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWASummaryActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// A peer that never receives a reference never allocates a list.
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
