/*
 * Java peer of a managed input filter. Construction activates the managed object, and
 * monodroidAddReference keeps objects reachable until they are cleared.
 */
package galrenex;

public class PhoneNumberInputFilter
	extends galrenex.InputFilterBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.InputFilters.PhoneNumberInputFilter, BranoLia.Android", PhoneNumberInputFilter.class, __md_methods);
	}


	public PhoneNumberInputFilter ()
	{
		super ();
		// Subclass instances skip this call, so activation happens once, in the most derived
		// peer's constructor.
		if (this.getClass () == PhoneNumberInputFilter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.InputFilters.PhoneNumberInputFilter, BranoLia.Android", "", this, new java.lang.Object[] {  });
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
