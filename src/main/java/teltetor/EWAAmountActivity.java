/*
 * Java peer for a managed activity with no overridden methods, so __md_methods is empty and
 * registration only links the class to its managed type. The constructors create the paired
 * managed object, and refList holds Java references for it.
 */
package teltetor;

public class EWAAmountActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers this Java peer with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.EWA.EWAAmountActivity, BranoLia.Android", EWAAmountActivity.class, __md_methods);
	}


	public EWAAmountActivity ()
	{
		super ();
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == EWAAmountActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWAAmountActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public EWAAmountActivity (int contentLayoutId)
	{
		// The layout id goes to the base class and again to the managed constructor, which is
		// chosen by the System.Int32 type name.
		super (contentLayoutId);
		if (getClass () == EWAAmountActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWAAmountActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
		if (refList != null)
			refList.clear ();
	}
}
