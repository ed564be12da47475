/*
 * Java peer for a managed activity built on daldeto.FullScreenVideoActivity_1 rather than the
 * activity base the other peers use; it registers no native methods and only pairs each new object
 * with its managed instance.
 */
package teltetor;

public class EWAVideoActivity
	extends daldeto.FullScreenVideoActivity_1
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers this Java peer with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.EWA.EWAVideoActivity, BranoLia.Android", EWAVideoActivity.class, __md_methods);
	}


	public EWAVideoActivity ()
	{
		super ();
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == EWAVideoActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWAVideoActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public EWAVideoActivity (int contentLayoutId)
	{
		// The layout id reaches both the base activity and the managed constructor overload typed
		// System.Int32.
		super (contentLayoutId);
		if (getClass () == EWAVideoActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWAVideoActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
		// The null check covers a peer whose list was never created.
		if (refList != null)
			refList.clear ();
	}
}
