/*
 * Acts as the Java-side peer of a managed activity. Loading the class registers it with the Mono
 * runtime. Each constructor then asks the runtime to create the matching managed object. No
 * Android callbacks are overridden, so the method table is empty and all behavior comes from the
 * superclass. The two reference methods keep Java objects reachable for as long as the managed
 * side holds them.
 */
package drarario;

public class SelfieHelpActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Bind this Java peer to its managed type.
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.SelfieHelpActivity, BranoLia.Android", SelfieHelpActivity.class, __md_methods);
	}


	public SelfieHelpActivity ()
	{
		super ();
		// Create the managed peer only for this exact type, not for subclasses.
		if (this.getClass () == SelfieHelpActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.SelfieHelpActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public SelfieHelpActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (this.getClass () == SelfieHelpActivity.class) {
			// The second string names the managed constructor's parameter types, so one Int32
			// selects the overload that takes contentLayoutId.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.SelfieHelpActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, so a peer that never holds references allocates
		// nothing.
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
