/*
 * Applies a typeface to spanned text through a managed peer. The class registers both paint
 * callbacks on load, and the typeface constructor hands the typeface to the peer. The two
 * overrides then forward each TextPaint to native code. Because the span affects metrics, the
 * platform calls updateMeasureState while laying text out and updateDrawState while drawing it.
 * Measured and drawn widths therefore only agree if both apply the same change.
 */
package lanvetro;

public class ResourceHelpers_CompatTypefaceSpan
	extends android.text.style.MetricAffectingSpan
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_updateDrawState:(Landroid/text/TextPaint;)V:GetUpdateDrawState_Landroid_text_TextPaint_Handler\n" +
			"n_updateMeasureState:(Landroid/text/TextPaint;)V:GetUpdateMeasureState_Landroid_text_TextPaint_Handler\n" +
			"";
		// The plus sign in the managed name marks a type nested inside ResourceHelpers, which the
		// Java class name spells with an underscore.
		mono.android.Runtime.register ("BranoLia.Droid.Helpers.ResourceHelpers+CompatTypefaceSpan, BranoLia.Android", ResourceHelpers_CompatTypefaceSpan.class, __md_methods);
	}


	public ResourceHelpers_CompatTypefaceSpan ()
	{
		super ();
		if (getClass () == ResourceHelpers_CompatTypefaceSpan.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Helpers.ResourceHelpers+CompatTypefaceSpan, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public ResourceHelpers_CompatTypefaceSpan (android.graphics.Typeface typeface)
	{
		super ();
		if (getClass () == ResourceHelpers_CompatTypefaceSpan.class) {
			// The typeface reaches only the peer; the base span constructor takes no arguments.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Helpers.ResourceHelpers+CompatTypefaceSpan, BranoLia.Android", "Android.Graphics.Typeface, Mono.Android", this, new java.lang.Object[] { typeface });
		}
	}


	@Override
	public void updateDrawState (android.text.TextPaint paint)
	{
		n_updateDrawState (paint);
	}

	private native void n_updateDrawState (android.text.TextPaint paint);


	@Override
	public void updateMeasureState (android.text.TextPaint paint)
	{
		n_updateMeasureState (paint);
	}

	private native void n_updateMeasureState (android.text.TextPaint paint);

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
