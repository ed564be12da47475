/*
 * Java peer of a managed input filter whose code only registers the type, activates the managed
 * object on construction and tracks references.
 */
package galrenex;

public class IfscCodeInputFilter
	extends galrenex.InputFilterBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.InputFilters.IfscCodeInputFilter, BranoLia.Android", IfscCodeInputFilter.class, __md_methods);
	}


	public IfscCodeInputFilter ()
	{
		super ();
		if (this.getClass () == IfscCodeInputFilter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.InputFilters.IfscCodeInputFilter, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Adding keeps obj strongly referenced from this peer until monodroidClearReferences runs.
		// Duplicates are stored again rather than merged.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
