/*
 * Java peer of a managed activity that reacts to resume and to results from activities it
 * launched. The static block registers both native bindings with the Mono runtime. Either
 * constructor activates the managed peer when the class is exactly this one. Overrides forward to
 * native methods, and a lazy list holds added references.
 */
package drarario;


public class IdPhotoFrontActivity
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.IdPhotoFrontActivity, BranoLia.Android", IdPhotoFrontActivity.class, __md_methods);
	}

	public IdPhotoFrontActivity ()
	{
		super ();
		if (getClass () == IdPhotoFrontActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.IdPhotoFrontActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public IdPhotoFrontActivity (int layoutId)
	{
		super (layoutId);
		if (getClass () == IdPhotoFrontActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.IdPhotoFrontActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * All resume logic, including any call into the base class, is decided by the managed handler.
	 */
	@Override
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	/**
	 * requestCode, resultCode and the possibly null data intent reach managed code exactly as
	 * Android delivers them.
	 */
	@Override
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);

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
