/*
 * Java peer for a managed Fragment, registered with the Mono runtime at class load; it overrides
 * no lifecycle methods and forwards none to managed code, as the empty __md_methods shows.
 */
package zenralio;

public class SmsServicesCardFragment
	extends crc64ac4062f1ffdb590e.FragmentBase_1
{
	public static final String __md_methods = "";

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.SmsServicesCardFragment, BranoLia.Android", SmsServicesCardFragment.class, __md_methods);
	}

	public SmsServicesCardFragment ()
	{
		super ();
		if (getClass () == SmsServicesCardFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.SmsServicesCardFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public SmsServicesCardFragment (int p0)
	{
		super (p0);
		// Passes the int both to the Java superclass and, as a System.Int32, to the managed
		// constructor.
		if (getClass () == SmsServicesCardFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.SmsServicesCardFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created lazily, so instances that never receive references allocate no list.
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
