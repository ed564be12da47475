/*
 * Java peer for a managed activity: loading the class registers it and its one native callback
 * with the Mono runtime, each constructor pairs the new object with a managed instance, and
 * onStart runs managed code.
 */
package renrito;

public class SelectLanguageActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{

	public static final String __md_methods;
	static {
		// Entries take the form name:JNI signature:handler, one per line; n_onStart has signature
		// ()V, meaning no arguments and a void return.
		__md_methods = 
			"n_onStart:()V:GetOnStartHandler\n" +
			"";
		// Registers this Java peer and its native method handlers with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.Multilanguage.SelectLanguageActivity, BranoLia.Android", SelectLanguageActivity.class, __md_methods);
	}


	public SelectLanguageActivity ()
	{
		super ();
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == SelectLanguageActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Multilanguage.SelectLanguageActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public SelectLanguageActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SelectLanguageActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Multilanguage.SelectLanguageActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onStart ()
	{
		// No super.onStart call happens on the Java side, so reaching the base lifecycle code is
		// left to the managed handler.
		n_onStart ();
	}

	private native void n_onStart ();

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
