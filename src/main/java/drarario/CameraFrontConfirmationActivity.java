/*
 * Java peer of a managed activity that binds no Android callbacks of its own. It registers with
 * the Mono runtime using an empty method table and activates its managed peer from either
 * constructor. It keeps added Java objects reachable in a lazily created list.
 */
package drarario;


public class CameraFrontConfirmationActivity
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
{
	public static final String __md_methods;
	static {
		// An empty table means no Java method in this class is bound to a native handler.
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.CameraFrontConfirmationActivity, BranoLia.Android", CameraFrontConfirmationActivity.class, __md_methods);
	}

	public CameraFrontConfirmationActivity ()
	{
		super ();
		if (getClass () == CameraFrontConfirmationActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.CameraFrontConfirmationActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public CameraFrontConfirmationActivity (int layoutId)
	{
		super (layoutId);
		// layoutId goes both to the base constructor and, boxed as an Integer, to activation. The
		// second argument names the managed Int32 parameter type for matching.
		if (getClass () == CameraFrontConfirmationActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.CameraFrontConfirmationActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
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
		// Clearing keeps the list object, so a later add reuses it instead of allocating again.
		if (refList != null)
			refList.clear ();
	}
}
