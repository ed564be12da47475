/*
 * Java peer of a managed view holder. The static block registers it with the Mono runtime using no
 * method bindings. The constructor passes the view to the base and to activation. refList keeps
 * added objects reachable until monodroidClearReferences empties it.
 */
package drarario;


public class IdRequirementViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.IdRequirementViewHolder, BranoLia.Android", IdRequirementViewHolder.class, __md_methods);
	}

	public IdRequirementViewHolder (android.view.View view)
	{
		super (view);
		// Activation names the managed View type so the matching managed constructor receives the
		// same view instance.
		if (getClass () == IdRequirementViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.IdRequirementViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
