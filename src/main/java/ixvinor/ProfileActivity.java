/*
 * Activity peer with no overridden methods, registered to its managed type when the class loads.
 * It offers the two usual activity constructors, one with no arguments and one taking a content
 * layout id. Both activate the managed peer only when this exact class is instantiated. Objects
 * handed over by the runtime are kept reachable in refList.
 */
package ixvinor;

import crc64ac4062f1ffdb590e.ActivityBase_1;

import java.util.ArrayList;

public class ProfileActivity
	extends ActivityBase_1
{
	public static final String __md_methods = 
		"";
	private ArrayList refList;
	static {
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Profile.ProfileActivity, BranoLia.Android", ProfileActivity.class, __md_methods);
	}


	public ProfileActivity ()
	{
		super ();
		if (getClass () == ProfileActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Profile.ProfileActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public ProfileActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// "System.Int32, mscorlib" selects the managed constructor that takes one integer, and
		// contentLayoutId is passed as that argument.
		if (getClass () == ProfileActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Profile.ProfileActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
