/*
 * Java side of an abstract activity whose onResume call is passed straight into managed code
 * through the native n_onResume. When the class loads, it is registered with its managed type and
 * the method list. Both constructors chain to the base activity first. A private list holds any
 * objects the runtime asks this peer to keep reachable.
 */
package galdetec;

import drarario.CameraActivityBase_1;

import java.util.ArrayList;

public abstract class CameraXActivity_1
	extends CameraActivityBase_1
{
	public static final String __md_methods = 
		"n_onResume:()V:GetOnResumeHandler\n" +
		"";
	private ArrayList refList;
	static {
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Camera.CameraX.CameraXActivity`1, BranoLia.Android", CameraXActivity_1.class, __md_methods);
	}


	public CameraXActivity_1 ()
	{
		super ();
		// A subclass fails this exact-class test, so only the most derived constructor creates the
		// managed peer and the base type is not activated a second time.
		if (getClass () == CameraXActivity_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Camera.CameraX.CameraXActivity`1, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public CameraXActivity_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == CameraXActivity_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Camera.CameraX.CameraXActivity`1, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();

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
