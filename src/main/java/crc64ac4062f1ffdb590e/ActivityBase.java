package crc64ac4062f1ffdb590e;

/**
 * Java peer of the managed non-generic activity base; it adds no callbacks of its own.
 */
public class ActivityBase
	extends androidx.appcompat.app.AppCompatActivity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Base.ActivityBase, BranoLia.Android", ActivityBase.class, __md_methods);
	}


	public ActivityBase ()
	{
		super ();
		// Only the exact class activates here; a subclass activates its own managed type.
		if (getClass () == ActivityBase.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Base.ActivityBase, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public ActivityBase (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == ActivityBase.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Base.ActivityBase, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
