/*
 * View holder peer with one constructor taking the item view. That view goes both to the base
 * holder and into the managed peer's constructor. No methods are forwarded, so any behavior beyond
 * construction stays in the base class or the managed type.
 */
package ixvinor;

import crc64ac4062f1ffdb590e.ViewHolderBase;

import java.util.ArrayList;

public class ProfileSettingViewHolder
	extends ViewHolderBase
{
	public static final String __md_methods = 
		"";
	private ArrayList refList;
	static {
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Profile.ProfileSettingViewHolder, BranoLia.Android", ProfileSettingViewHolder.class, __md_methods);
	}


	public ProfileSettingViewHolder (android.view.View view)
	{
		super (view);
		// The view is boxed into the argument array, and its managed type is named as
		// Android.Views.View.
		if (getClass () == ProfileSettingViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Profile.ProfileSettingViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
