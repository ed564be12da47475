/*
 * Android View whose dispatchDraw, isInEditMode and onLayout calls each go straight to a private
 * native method, so their behavior is supplied by the managed type registered below. The three
 * constructors mirror the standard View constructors. Each one creates the managed peer with a
 * signature string listing the managed parameter types in argument order. The class also keeps the
 * reference list required by IGCUserPeer.
 */
package midafen;

import java.util.ArrayList;

public class OverlayView
	extends android.view.View
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Each entry gives the native method name, its JNI signature and the handler getter, separated
	 * by colons. For example, (ZIIII)V reads as one boolean and four ints returning void, which
	 * matches onLayout.
	 */
	public static final String __md_methods = 
		"n_dispatchDraw:(Landroid/graphics/Canvas;)V:GetDispatchDraw_Landroid_graphics_Canvas_Handler\n" +
		"n_isInEditMode:()Z:GetIsInEditModeHandler\n" +
		"n_onLayout:(ZIIII)V:GetOnLayout_ZIIIIHandler\n" +
		"";
	private ArrayList refList;
	static {
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.Tooltip.OverlayView, BranoLia.Android", OverlayView.class, __md_methods);
	}


	public OverlayView (android.content.Context context)
	{
		super (context);
		if (getClass () == OverlayView.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.Tooltip.OverlayView, BranoLia.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public OverlayView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == OverlayView.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.Tooltip.OverlayView, BranoLia.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public OverlayView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// Parameter types are joined with colons in the same order as the array: Context,
		// AttributeSet, then Int32.
		if (getClass () == OverlayView.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.Tooltip.OverlayView, BranoLia.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	/**
	 * No super call is made here, so children are drawn only if the managed override does it.
	 */
	public void dispatchDraw (android.graphics.Canvas canvas)
	{
		n_dispatchDraw (canvas);
	}

	private native void n_dispatchDraw (android.graphics.Canvas canvas);


	/**
	 * The answer comes entirely from managed code, because View's own isInEditMode is not called
	 * on this path.
	 */
	public boolean isInEditMode ()
	{
		return n_isInEditMode ();
	}

	private native boolean n_isInEditMode ();


	/**
	 * The changed flag and the four edges are passed through unchanged to the managed override.
	 */
	public void onLayout (boolean changed, int left, int top, int right, int bottom)
	{
		n_onLayout (changed, left, top, right, bottom);
	}

	private native void n_onLayout (boolean changed, int left, int top, int right, int bottom);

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
