/*
 * Java peer for a managed fragment type. The static block registers the type with the mono runtime
 * when the class loads. Each constructor activates the managed counterpart, and the reference list
 * holds objects the runtime attaches so they stay reachable.
 */
package branoria;

import crc64ac4062f1ffdb590e.FragmentBase;

public class TipFragment
	extends FragmentBase
{

	public TipFragment ()
	{
		super ();
		// The exact-class test leaves activation to a subclass's own constructor, so a subclass
		// instance is not activated under this type's name.
		if (this.getClass () == TipFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.Tips.TipFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public TipFragment (int p0)
	{
		super (p0);
		if (this.getClass () == TipFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.Tips.TipFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.Cards.Tips.TipFragment, BranoLia.Android", TipFragment.class, __md_methods);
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
