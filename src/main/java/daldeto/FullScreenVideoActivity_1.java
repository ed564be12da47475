package daldeto;

/**
 * Java peer of the managed generic base of the full-screen video activities.
 */
public abstract class FullScreenVideoActivity_1
	extends crc64ac4062f1ffdb590e.ActivityBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.FullScreenVideoActivity`1, BranoLia.Android", FullScreenVideoActivity_1.class, __md_methods);
	}


	public FullScreenVideoActivity_1 ()
	{
		super ();
		// Only the exact class activates here; a subclass activates its own managed type.
		if (getClass () == FullScreenVideoActivity_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.FullScreenVideoActivity`1, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public FullScreenVideoActivity_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == FullScreenVideoActivity_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.FullScreenVideoActivity`1, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
