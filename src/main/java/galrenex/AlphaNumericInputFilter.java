/*
 * Java peer standing in for a managed input filter. Its static block registers the class, its
 * constructor activates the managed object, and its two reference methods hold or release Java
 * objects for the runtime.
 */
package galrenex;

public class AlphaNumericInputFilter
	extends galrenex.InputFilterBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.InputFilters.AlphaNumericInputFilter, BranoLia.Android", AlphaNumericInputFilter.class, __md_methods);
	}


	public AlphaNumericInputFilter ()
	{
		super ();
		if (this.getClass () == AlphaNumericInputFilter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.InputFilters.AlphaNumericInputFilter, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Created on first use, so a peer that never receives a reference allocates no list.
	 */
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
