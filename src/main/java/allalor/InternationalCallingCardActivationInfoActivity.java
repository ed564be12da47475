/*
 * Links an activity to a managed .NET type. Loading the class registers it with the Mono runtime.
 * Each constructor first runs the base activity constructor, and then, only when this exact class
 * is being built, asks TypeManager to create the managed peer with the same arguments. The list
 * behind monodroidAddReference keeps objects handed in by the runtime reachable until
 * monodroidClearReferences empties it.
 */
package allalor;

public class InternationalCallingCardActivationInfoActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.InternationalCallingCardActivationInfoActivity, BranoLia.Android", InternationalCallingCardActivationInfoActivity.class, __md_methods);
	}

	private java.util.ArrayList refList;
	/** @hide */
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/** @hide */
	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
		    refList.clear ();
	}
	public InternationalCallingCardActivationInfoActivity ()
	{
		super ();
		if (getClass () == InternationalCallingCardActivationInfoActivity.class) {
			// The empty signature string pairs with the empty argument array, so the managed
			// parameterless constructor is the one chosen.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.InternationalCallingCardActivationInfoActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public InternationalCallingCardActivationInfoActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == InternationalCallingCardActivationInfoActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.InternationalCallingCardActivationInfoActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

}
