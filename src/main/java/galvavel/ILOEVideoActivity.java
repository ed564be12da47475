/*
 * Java peer for a managed full-screen video activity that adds no callbacks of its own beyond
 * FullScreenVideoActivity_1. Class loading registers the type with an empty method list.
 * Constructors activate the managed counterpart for exact instances, and the reference list holds
 * runtime-attached objects.
 */
package galvavel;

import daldeto.FullScreenVideoActivity_1;

public class ILOEVideoActivity
	extends FullScreenVideoActivity_1
{

	public ILOEVideoActivity ()
	{
		super ();
		if (this.getClass () == ILOEVideoActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.ILOE.ILOEVideoActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public ILOEVideoActivity (int p0)
	{
		super (p0);
		if (this.getClass () == ILOEVideoActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.ILOE.ILOEVideoActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.ILOE.ILOEVideoActivity, BranoLia.Android", ILOEVideoActivity.class, __md_methods);
	}


	private java.util.ArrayList refList;

	/**
	 * The list only grows here; entries leave only through monodroidClearReferences.
	 */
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
