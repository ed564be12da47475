/*
 * Java peer for a managed Fragment that declares no forwarded methods; class loading registers it
 * with the Mono runtime and each constructor activates the managed object with a matching
 * signature string.
 */
package zenralio;

public class SocialProofingCardFragment
	extends crc64ac4062f1ffdb590e.FragmentBase_1
{
	public static final String __md_methods = "";

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.SocialProofingCardFragment, BranoLia.Android", SocialProofingCardFragment.class, __md_methods);
	}

	public SocialProofingCardFragment ()
	{
		super ();
		// The exact-class check stops this activation from running again when a subclass
		// constructor chains here.
		if (getClass () == SocialProofingCardFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.SocialProofingCardFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public SocialProofingCardFragment (int p0)
	{
		super (p0);
		if (getClass () == SocialProofingCardFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.SocialProofingCardFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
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
		// Clearing keeps the list allocated; the objects it held are no longer pinned by this peer
		// on the Java side.
		if (refList != null)
			refList.clear ();
	}
}
