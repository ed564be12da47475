/*
 * Java peer of a managed activity that handles activity results and resume in managed code. The
 * static block registers both bindings with the Mono runtime. Constructors activate the managed
 * peer for this exact class. Each lifecycle override passes straight to its native method, and
 * refList keeps added Java objects reachable.
 */
package drarario;


public class IdPhotoBackActivity
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
{
	public static final String __md_methods;
	static {
		// The entries list onActivityResult before onResume, but table order is independent of the
		// order of the Java declarations below.
		__md_methods = 
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.IdPhotoBackActivity, BranoLia.Android", IdPhotoBackActivity.class, __md_methods);
	}

	public IdPhotoBackActivity ()
	{
		super ();
		if (getClass () == IdPhotoBackActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.IdPhotoBackActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public IdPhotoBackActivity (int layoutId)
	{
		super (layoutId);
		if (getClass () == IdPhotoBackActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.IdPhotoBackActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * All three arguments pass through unchanged. data can be null when the launched activity
	 * returns no intent, so the managed handler must allow for it.
	 */
	@Override
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	/**
	 * Android requires onResume to reach Activity.onResume. Here that is left to the managed
	 * handler, because nothing calls super.
	 */
	@Override
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();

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
