/*
 * Java peer of a managed activity class whose onCreate override is handled in managed code. The
 * static block registers the class and its method table with the Mono runtime. Either constructor
 * then activates the managed peer. onCreate is forwarded to a native method, and a lazily built
 * list keeps added Java objects reachable.
 */
package drarario;


public abstract class CameraActivityBase_1
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry gives a native method name, its JNI signature and a handler
		// name, joined by colons. The trailing empty string adds no entry.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.CameraActivityBase`1, BranoLia.Android", CameraActivityBase_1.class, __md_methods);
	}

	public CameraActivityBase_1 ()
	{
		super ();
		// The exact-class check leaves activation to a subclass's own constructor, so a subclass
		// instance is not also activated as this type.
		if (getClass () == CameraActivityBase_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.CameraActivityBase`1, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public CameraActivityBase_1 (int layoutId)
	{
		super (layoutId);
		if (getClass () == CameraActivityBase_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.CameraActivityBase`1, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * No super.onCreate call appears here, so whether the base runs is decided by the managed
	 * handler.
	 */
	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);

	/**
	 * Null until the first add. Duplicates and nulls are stored as given.
	 */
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
