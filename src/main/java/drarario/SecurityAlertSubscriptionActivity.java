/*
 * Java peer of a managed activity on the same base class as the help and requirements screens. The
 * static block registers it with the Mono runtime, with no method bindings. Constructors activate
 * the managed peer, and refList keeps added objects reachable until cleared.
 */
package drarario;


public class SecurityAlertSubscriptionActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registration runs once when the class is initialized, before any constructor can
		// activate a managed peer.
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.SecurityAlertSubscriptionActivity, BranoLia.Android", SecurityAlertSubscriptionActivity.class, __md_methods);
	}

	public SecurityAlertSubscriptionActivity ()
	{
		super ();
		if (getClass () == SecurityAlertSubscriptionActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.SecurityAlertSubscriptionActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public SecurityAlertSubscriptionActivity (int layoutId)
	{
		super (layoutId);
		// Runs after the base constructor has finished with layoutId, so the base is fully set up
		// before the managed peer is activated.
		if (getClass () == SecurityAlertSubscriptionActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.SecurityAlertSubscriptionActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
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
