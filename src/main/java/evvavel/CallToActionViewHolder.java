/*
 * Wraps a RecyclerView view holder and registers and creates its managed peer. The empty method
 * table means no methods are redirected to managed code, and refList keeps objects reachable for
 * the managed side.
 */
package evvavel;

public class CallToActionViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.Start.LoginExperiment.CallToActionViewHolder, BranoLia.Android", CallToActionViewHolder.class, __md_methods);
	}

	public CallToActionViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == CallToActionViewHolder.class) {
			// The argument-type string tells the activator which managed constructor to pick, one
			// taking the single View.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Start.LoginExperiment.CallToActionViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
		}
	}

	private java.util.ArrayList refList;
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
