/*
 * Java peer of a managed view holder. The static block registers it with the Mono runtime, and the
 * constructor hands the item view to the base and to activation. refList keeps objects passed to
 * monodroidAddReference reachable until cleared.
 */
package drarario;


public class CardTypeViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.CardTypeViewHolder, BranoLia.Android", CardTypeViewHolder.class, __md_methods);
	}

	public CardTypeViewHolder (android.view.View view)
	{
		super (view);
		// Subclasses skip this call, so each one activates its own managed type with the same
		// view.
		if (getClass () == CardTypeViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.CardTypeViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
