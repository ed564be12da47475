/*
 * Links an activity to a managed .NET type. The static block registers the class once at load,
 * before any instance exists. Both constructors then activate the managed peer with arguments that
 * match their own.
 */
package allalor;

public class InternationalCallingCardSelectAmountActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.InternationalCallingCardSelectAmountActivity, BranoLia.Android", InternationalCallingCardSelectAmountActivity.class, __md_methods);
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
	public InternationalCallingCardSelectAmountActivity ()
	{
		super ();
		// When a subclass is being built, getClass differs and this call is skipped. That
		// subclass's constructor creates the peer instead, so no peer is ever created twice.
		if (getClass () == InternationalCallingCardSelectAmountActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.InternationalCallingCardSelectAmountActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public InternationalCallingCardSelectAmountActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == InternationalCallingCardSelectAmountActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.InternationalCallingCardSelectAmountActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

}
