/*
 * Backs an activity with a paired managed object. Loading the class registers it with the Mono
 * runtime under a managed type name. Each constructor activates that peer after the base
 * constructor runs.
 */
package elneza;

public class BlockCardActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BlockCard.BlockCardActivity, BranoLia.Android", BlockCardActivity.class, __md_methods);
	}


	public BlockCardActivity ()
	{
		super ();
		// The exact-class check skips activation for subclasses, so a subclass can activate its
		// own peer instead.
		if (getClass () == BlockCardActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BlockCard.BlockCardActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public BlockCardActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BlockCardActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BlockCard.BlockCardActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
