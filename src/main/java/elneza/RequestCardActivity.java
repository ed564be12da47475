/*
 * Backs a second activity with a managed peer. The class registers with the Mono runtime on load,
 * and its constructors activate the peer, passing the layout id when one is given.
 */
package elneza;

public class RequestCardActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BlockCard.RequestCardActivity, BranoLia.Android", RequestCardActivity.class, __md_methods);
	}


	public RequestCardActivity ()
	{
		super ();
		if (getClass () == RequestCardActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BlockCard.RequestCardActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public RequestCardActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// The int overload forwards contentLayoutId both to the base activity and, boxed, to the
		// peer, with a signature string naming the managed parameter type.
		if (getClass () == RequestCardActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BlockCard.RequestCardActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
		// Clearing before any add is a no-op; after a clear the emptied list is kept and reused by
		// later adds.
		if (refList != null)
			refList.clear ();
	}
}
