/*
 * Wraps a list item view for a managed view holder peer. The class registers with the Mono runtime
 * on load, and the constructor hands the item view to the peer it activates.
 */
package elneza;

public class BlockCardTipsViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.BlockCard.BlockCardTipsViewHolder, BranoLia.Android", BlockCardTipsViewHolder.class, __md_methods);
	}


	public BlockCardTipsViewHolder (android.view.View itemView)
	{
		super (itemView);
		if (getClass () == BlockCardTipsViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.BlockCard.BlockCardTipsViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
	}

	/**
	 * Stays null until the first add. Holding objects here keeps them reachable from this holder
	 * until monodroidClearReferences empties the list.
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
