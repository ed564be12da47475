package crc64ac4062f1ffdb590e;

/**
 * Java peer of the managed non-generic fragment base.
 */
public class FragmentBase
	extends androidx.fragment.app.Fragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Base.FragmentBase, BranoLia.Android", FragmentBase.class, __md_methods);
	}


	public FragmentBase ()
	{
		super ();
		// Only the exact class activates here; a subclass activates its own managed type.
		if (getClass () == FragmentBase.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Base.FragmentBase, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public FragmentBase (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == FragmentBase.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Base.FragmentBase, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
