/*
 * Java peer for a managed Activity: loading the class registers it with the Mono runtime, each
 * constructor builds the Java superclass and then activates the matching managed object, and
 * refList keeps objects handed over by the runtime reachable until it is cleared.
 */
package zenralio;

public class SeeAtmPinNowActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods = "";

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.SeeAtmPinNowActivity, BranoLia.Android", SeeAtmPinNowActivity.class, __md_methods);
	}

	public SeeAtmPinNowActivity ()
	{
		super ();
		// Only the exact class activates here; a subclass skips this step so that its own
		// constructor activates the managed type once.
		if (getClass () == SeeAtmPinNowActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.SeeAtmPinNowActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public SeeAtmPinNowActivity (int p0)
	{
		super (p0);
		if (getClass () == SeeAtmPinNowActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.SeeAtmPinNowActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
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
