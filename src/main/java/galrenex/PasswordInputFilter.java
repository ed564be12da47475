/*
 * Java peer of a managed input filter that holds no filtering code here, only activation on
 * construction and a list of referenced objects.
 */
package galrenex;

public class PasswordInputFilter
	extends galrenex.InputFilterBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.InputFilters.PasswordInputFilter, BranoLia.Android", PasswordInputFilter.class, __md_methods);
	}


	public PasswordInputFilter ()
	{
		super ();
		if (this.getClass () == PasswordInputFilter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.InputFilters.PasswordInputFilter, BranoLia.Android", "", this, new java.lang.Object[] {  });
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
		// The null guard covers a peer that never received a reference, since the list is created
		// only on the first add.
		if (refList != null)
			refList.clear ();
	}
}
