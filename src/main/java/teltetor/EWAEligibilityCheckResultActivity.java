/*
 * Java peer for a managed activity that adds no Java overrides: the static block registers an
 * empty method list, the constructors activate the managed instance, and refList tracks references
 * the managed side asks Java to hold.
 */
package teltetor;

public class EWAEligibilityCheckResultActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers this Java peer with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.EWA.EWAEligibilityCheckResultActivity, BranoLia.Android", EWAEligibilityCheckResultActivity.class, __md_methods);
	}


	public EWAEligibilityCheckResultActivity ()
	{
		super ();
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == EWAEligibilityCheckResultActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWAEligibilityCheckResultActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Passes contentLayoutId both to the base activity constructor and, inside the argument array,
	 * to the managed constructor.
	 */
	public EWAEligibilityCheckResultActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == EWAEligibilityCheckResultActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWAEligibilityCheckResultActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
		// Clearing keeps the list object, so later additions reuse it rather than allocating a new
		// one.
		if (refList != null)
			refList.clear ();
	}
}
