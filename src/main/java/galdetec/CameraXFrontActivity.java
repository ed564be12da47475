/*
 * Concrete camera activity registered with its own managed type and no extra native methods. It
 * relies on the parent for onResume forwarding. Each constructor runs the parent's chain, where
 * the exact-class test is false, and then activates this class's managed peer with the matching
 * managed parameter list.
 */
package galdetec;

import java.util.ArrayList;

public class CameraXFrontActivity
	extends CameraXActivity_1
{
	public static final String __md_methods = 
		"";
	/**
	 * This is a separate list from the parent's, and it is used by this class's reference
	 * overrides.
	 */
	private ArrayList refList;
	static {
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Camera.CameraX.CameraXFrontActivity, BranoLia.Android", CameraXFrontActivity.class, __md_methods);
	}


	public CameraXFrontActivity ()
	{
		super ();
		if (getClass () == CameraXFrontActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Camera.CameraX.CameraXFrontActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public CameraXFrontActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == CameraXFrontActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Camera.CameraX.CameraXFrontActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
