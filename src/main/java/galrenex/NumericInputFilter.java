/*
 * Java peer of a managed input filter that carries registration, activation and a reference list,
 * with no filtering code of its own.
 */
package galrenex;

public class NumericInputFilter
	extends galrenex.InputFilterBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.InputFilters.NumericInputFilter, BranoLia.Android", NumericInputFilter.class, __md_methods);
	}


	public NumericInputFilter ()
	{
		super ();
		if (this.getClass () == NumericInputFilter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.InputFilters.NumericInputFilter, BranoLia.Android", "", this, new java.lang.Object[] {  });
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
		// Clearing empties the list but keeps it allocated, so a later add reuses the same list.
		if (refList != null)
			refList.clear ();
	}
}
