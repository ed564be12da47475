/*
 * Concrete camera activity with no methods of its own. It binds to its managed type when the class
 * loads. Construction goes through the parent camera activity, and the managed peer is created
 * here only when this exact class is instantiated. Lifecycle forwarding stays with the parent's
 * native onResume.
 */
package galdetec;

import java.util.ArrayList;

public class CameraXSelfieActivity
	extends CameraXActivity_1
{
	public static final String __md_methods = 
		"";
	private ArrayList refList;
	static {
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Camera.CameraX.CameraXSelfieActivity, BranoLia.Android", CameraXSelfieActivity.class, __md_methods);
	}


	public CameraXSelfieActivity ()
	{
		super ();
		if (getClass () == CameraXSelfieActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Camera.CameraX.CameraXSelfieActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public CameraXSelfieActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// The managed signature string names one Int32, which matches the single element of the
		// argument array.
		if (getClass () == CameraXSelfieActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Camera.CameraX.CameraXSelfieActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
