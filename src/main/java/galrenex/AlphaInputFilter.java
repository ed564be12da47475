/*
 * Java peer for a managed input filter that adds no Java behaviour of its own. Constructing it
 * creates the managed counterpart, and a lazily built list keeps Java objects reachable for the
 * runtime.
 */
package galrenex;

public class AlphaInputFilter
	extends galrenex.InputFilterBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.InputFilters.AlphaInputFilter, BranoLia.Android", AlphaInputFilter.class, __md_methods);
	}


	public AlphaInputFilter ()
	{
		super ();
		// This exact-class check lets AlphaLatinInputFilter pass through here without activating,
		// so it can activate its own managed type afterwards.
		if (this.getClass () == AlphaInputFilter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.InputFilters.AlphaInputFilter, BranoLia.Android", "", this, new java.lang.Object[] {  });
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
