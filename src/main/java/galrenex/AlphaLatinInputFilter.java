/*
 * Java peer for a managed filter that subclasses AlphaInputFilter, adding only its own
 * registration, activation and reference list.
 */
package galrenex;

public class AlphaLatinInputFilter
	extends galrenex.AlphaInputFilter
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.InputFilters.AlphaLatinInputFilter, BranoLia.Android", AlphaLatinInputFilter.class, __md_methods);
	}


	public AlphaLatinInputFilter ()
	{
		super ();
		// The parent constructor skipped activation because getClass() was not AlphaInputFilter.
		// For a plain AlphaLatinInputFilter, the managed object is therefore created here and
		// nowhere else.
		if (this.getClass () == AlphaLatinInputFilter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.InputFilters.AlphaLatinInputFilter, BranoLia.Android", "", this, new java.lang.Object[] {  });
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
