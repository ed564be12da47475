/*
 * Java peer for a managed activity with no native callbacks; its behavior comes from the base
 * activity and from the managed instance created in either constructor.
 */
package teltetor;

public class EWARequirementsActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers this Java peer with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.EWA.EWARequirementsActivity, BranoLia.Android", EWARequirementsActivity.class, __md_methods);
	}


	public EWARequirementsActivity ()
	{
		super ();
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == EWARequirementsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWARequirementsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public EWARequirementsActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == EWARequirementsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWARequirementsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	/**
	 * Holds objects the managed side registers through monodroidAddReference so they stay
	 * reachable from Java; the list starts null and grows by one entry per call.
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
		// Empties the list without setting the field back to null.
		if (refList != null)
			refList.clear ();
	}
}
