/*
 * Java peer for a managed activity that adds no callbacks of its own: the static block registers
 * it with the Mono runtime, each constructor asks the runtime to create the matching managed
 * object, and refList keeps objects the runtime hands over reachable until it clears them.
 */
package bravilor;

public class ContactUsActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	/**
	 * Empty, so registration binds no native methods for this class.
	 */
	public static final String __md_methods = 
		"";
	private java.util.ArrayList refList;

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.ContactUs.ContactUsActivity, BranoLia.Android", ContactUsActivity.class, __md_methods);
	}


	public ContactUsActivity ()
	{
		super ();
		// A subclass fails this check and activates itself, so the managed object is created only
		// once, under the most derived type.
		if (getClass () == ContactUsActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.ContactUs.ContactUsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public ContactUsActivity (int p0)
	{
		super (p0);
		if (getClass () == ContactUsActivity.class) {
			// The "System.Int32, mscorlib" signature picks the managed constructor that takes p0.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.ContactUs.ContactUsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
		}
	}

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
		// Nothing to clear if no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
