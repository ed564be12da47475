/*
 * Provides a clickable text span whose click handling runs in a managed peer. Only onClick is
 * overridden, so the link's look comes from the platform ClickableSpan.
 */
package lanvetro;

public class ClickableSpanEx
	extends android.text.style.ClickableSpan
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onClick:(Landroid/view/View;)V:GetOnClick_Landroid_view_View_Handler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Helpers.ClickableSpanEx, BranoLia.Android", ClickableSpanEx.class, __md_methods);
	}


	public ClickableSpanEx ()
	{
		super ();
		if (getClass () == ClickableSpanEx.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Helpers.ClickableSpanEx, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public void onClick (android.view.View view)
	{
		// The platform calls this when the span's text is tapped, for example through
		// LinkMovementMethod. The tapped view is handed to the native handler unchanged.
		n_onClick (view);
	}

	private native void n_onClick (android.view.View view);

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
