/*
 * Links an activity to its managed .NET counterpart. Registration runs at class load, and each
 * constructor forwards its arguments first to the base activity and then to TypeManager.Activate.
 * The list behind monodroidAddReference keeps objects reachable for as long as this activity holds
 * them.
 */
package allalor;

public class InternationalCallingCardSelectOperatorActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Recharge.InternationalCallingCardSelectOperatorActivity, BranoLia.Android", InternationalCallingCardSelectOperatorActivity.class, __md_methods);
	}

	/**
	 * Created lazily on the first add, so it stays null for instances that never receive a
	 * reference. Duplicate adds are kept, since ArrayList does not filter them.
	 */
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
	public InternationalCallingCardSelectOperatorActivity ()
	{
		super ();
		if (getClass () == InternationalCallingCardSelectOperatorActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.InternationalCallingCardSelectOperatorActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public InternationalCallingCardSelectOperatorActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == InternationalCallingCardSelectOperatorActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Recharge.InternationalCallingCardSelectOperatorActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

}
