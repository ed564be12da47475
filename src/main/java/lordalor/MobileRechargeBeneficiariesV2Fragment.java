/*
 * Acts as the Java peer of a managed fragment that handles results from activities it started.
 * onActivityResult is the only override, and it hands all three values unchanged to managed code
 * through a native method registered when the class loads. Both constructors pass their arguments
 * to super first and then activate the managed object. The reference list keeps Java objects alive
 * while the managed side uses them.
 */
package lordalor;

public class MobileRechargeBeneficiariesV2Fragment
	extends crc64ac4062f1ffdb590e.FragmentBase_1
{

	public static final String __md_methods;
	static {
		// Registers n_onActivityResult, whose JNI signature (IILandroid/content/Intent;)V means
		// two ints and an Intent returning void, against its managed handler.
		__md_methods = 
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"";
		// Bind this Java peer to its managed type.
		mono.android.Runtime.register ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeBeneficiariesV2Fragment, BranoLia.Android", MobileRechargeBeneficiariesV2Fragment.class, __md_methods);
	}


	public MobileRechargeBeneficiariesV2Fragment ()
	{
		super ();
		// Create the managed peer only for this exact type, not for subclasses.
		if (this.getClass () == MobileRechargeBeneficiariesV2Fragment.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeBeneficiariesV2Fragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public MobileRechargeBeneficiariesV2Fragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (this.getClass () == MobileRechargeBeneficiariesV2Fragment.class) {
			// The managed constructor is selected by the Int32 type string, and contentLayoutId is
			// passed as its only argument.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MobileRecharge.MobileRechargeBeneficiariesV2Fragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


	@Override
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		// The data argument can be null when the launched activity set no result intent, and it is
		// forwarded as is.
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, so a fragment without references allocates nothing.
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

	private java.util.ArrayList refList;
}
