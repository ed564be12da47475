/*
 * Java peer of a managed input filter that defines no filtering logic itself, only registration,
 * activation and reference tracking.
 */
package galrenex;

public class IbanInputFilter
	extends galrenex.InputFilterBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.InputFilters.IbanInputFilter, BranoLia.Android", IbanInputFilter.class, __md_methods);
	}


	public IbanInputFilter ()
	{
		super ();
		// Skipped when a subclass is being constructed, which leaves activation to that subclass's
		// own constructor and avoids activating twice.
		if (this.getClass () == IbanInputFilter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.InputFilters.IbanInputFilter, BranoLia.Android", "", this, new java.lang.Object[] {  });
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
