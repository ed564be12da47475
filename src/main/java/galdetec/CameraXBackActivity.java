/*
 * Concrete camera activity that adds nothing on the Java side. Its empty method list means
 * onResume still reaches managed code through the parent's native hook. Its constructors pass
 * through to the parent, whose activation is skipped for this subclass, and then create this
 * class's own managed peer.
 */
package galdetec;

import java.util.ArrayList;

public class CameraXBackActivity
	extends CameraXActivity_1
{
	public static final String __md_methods = 
		"";
	/**
	 * This list shadows the parent's refList, and the overrides below read and write only this
	 * one.
	 */
	private ArrayList refList;
	static {
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Camera.CameraX.CameraXBackActivity, BranoLia.Android", CameraXBackActivity.class, __md_methods);
	}


	public CameraXBackActivity ()
	{
		super ();
		if (getClass () == CameraXBackActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Camera.CameraX.CameraXBackActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public CameraXBackActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == CameraXBackActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Camera.CameraX.CameraXBackActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
