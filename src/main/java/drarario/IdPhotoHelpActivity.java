package drarario;


/**
 * Java peer of a managed activity built on a different base class from the wizard-step screens. It
 * registers with the Mono runtime using an empty method table and activates its managed peer from
 * either constructor. It keeps added Java objects reachable in a lazily created list.
 */
public class IdPhotoHelpActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.IdPhotoHelpActivity, BranoLia.Android", IdPhotoHelpActivity.class, __md_methods);
	}

	public IdPhotoHelpActivity ()
	{
		super ();
		if (getClass () == IdPhotoHelpActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.IdPhotoHelpActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public IdPhotoHelpActivity (int layoutId)
	{
		super (layoutId);
		// Activation receives layoutId as its only argument, typed as a managed Int32, so the
		// managed constructor taking an int is chosen.
		if (getClass () == IdPhotoHelpActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.IdPhotoHelpActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Lazy creation means instances that never add a reference carry no list.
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
