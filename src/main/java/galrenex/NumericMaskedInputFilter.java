/*
 * Java peer for a managed input filter. Loading registers the class, and the no-argument
 * constructor activates its managed object.
 */
package galrenex;

public class NumericMaskedInputFilter
	extends galrenex.InputFilterBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.InputFilters.NumericMaskedInputFilter, BranoLia.Android", NumericMaskedInputFilter.class, __md_methods);
	}


	public NumericMaskedInputFilter ()
	{
		super ();
		// Only the most derived class activates. If a subclass is constructed, this check fails
		// and that subclass's constructor does the activation instead.
		if (this.getClass () == NumericMaskedInputFilter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.InputFilters.NumericMaskedInputFilter, BranoLia.Android", "", this, new java.lang.Object[] {  });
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
