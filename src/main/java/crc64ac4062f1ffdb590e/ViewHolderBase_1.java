package crc64ac4062f1ffdb590e;

/**
 * Java peer of the managed generic view holder base (ViewHolderBase`1).
 */
public abstract class ViewHolderBase_1
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Base.ViewHolderBase`1, BranoLia.Android", ViewHolderBase_1.class, __md_methods);
	}


	public ViewHolderBase_1 (android.view.View itemView)
	{
		super (itemView);
		// Only the exact class activates here; a subclass activates its own managed type.
		if (getClass () == ViewHolderBase_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Base.ViewHolderBase`1, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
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
