/*
 * Java peer for a managed number-entry wizard step that also serves as a Play services task
 * success listener. A Task delivers its result to onSuccess, which passes it unchanged to native
 * n_onSuccess. The registration string loaded with the class names that handler and the
 * IOnSuccessListenerInvoker type that binds it. Constructors activate the managed counterpart.
 */
package daldeto;

import com.google.android.gms.tasks.OnSuccessListener;

import crc64ac4062f1ffdb590e.NumberWizardStepActivityBase_1;

public class OTPCodeActivity
	extends NumberWizardStepActivityBase_1
	implements
		OnSuccessListener
{

	public OTPCodeActivity ()
	{
		super ();
		if (this.getClass () == OTPCodeActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.OTPCodeActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public OTPCodeActivity (int p0)
	{
		super (p0);
		if (this.getClass () == OTPCodeActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.OTPCodeActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	@Override
	public void onSuccess (java.lang.Object p0)
	{
		// The listener is implemented without a type argument, so the result arrives as a plain
		// Object. For a task with no result it may be null.
		n_onSuccess (p0);
	}

	private native void n_onSuccess (java.lang.Object p0);


	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onSuccess:(Ljava/lang/Object;)V:GetOnSuccess_Ljava_lang_Object_Handler:Android.Gms.Tasks.IOnSuccessListenerInvoker, Xamarin.GooglePlayServices.Tasks\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.OTPCodeActivity, BranoLia.Android", OTPCodeActivity.class, __md_methods);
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
		if (refList != null)
			refList.clear ();
	}
}
