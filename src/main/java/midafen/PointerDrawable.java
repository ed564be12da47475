/*
 * ColorDrawable whose bounds changes, drawing, alpha, color getter and setter, and color filter
 * all go to native methods backed by a managed type. The class registers that type and its six
 * handlers when it loads. The color given to the constructor is stored by ColorDrawable and also
 * passed to the managed peer. Reading and writing the color both go through managed code.
 */
package midafen;

import java.util.ArrayList;

public class PointerDrawable
	extends android.graphics.drawable.ColorDrawable
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"n_onBoundsChange:(Landroid/graphics/Rect;)V:GetOnBoundsChange_Landroid_graphics_Rect_Handler\n" +
		"n_draw:(Landroid/graphics/Canvas;)V:GetDraw_Landroid_graphics_Canvas_Handler\n" +
		"n_setAlpha:(I)V:GetSetAlpha_IHandler\n" +
		"n_getColor:()I:GetGetColorHandler\n" +
		"n_setColor:(I)V:GetSetColor_IHandler\n" +
		"n_setColorFilter:(Landroid/graphics/ColorFilter;)V:GetSetColorFilter_Landroid_graphics_ColorFilter_Handler\n" +
		"";
	private ArrayList refList;
	static {
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.Tooltip.PointerDrawable, BranoLia.Android", PointerDrawable.class, __md_methods);
	}


	public PointerDrawable ()
	{
		super ();
		if (getClass () == PointerDrawable.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.Tooltip.PointerDrawable, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public PointerDrawable (int color)
	{
		super (color);
		// The int color is passed to the managed constructor as an Android.Graphics.Color value,
		// as the signature string declares.
		if (getClass () == PointerDrawable.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.Tooltip.PointerDrawable, BranoLia.Android", "Android.Graphics.Color, Mono.Android", this, new java.lang.Object[] { color });
	}


	public void onBoundsChange (android.graphics.Rect bounds)
	{
		n_onBoundsChange (bounds);
	}

	private native void n_onBoundsChange (android.graphics.Rect bounds);


	/**
	 * Drawing goes only through the managed override, so ColorDrawable's own fill runs only if
	 * that code invokes it.
	 */
	public void draw (android.graphics.Canvas canvas)
	{
		n_draw (canvas);
	}

	private native void n_draw (android.graphics.Canvas canvas);


	public void setAlpha (int alpha)
	{
		n_setAlpha (alpha);
	}

	private native void n_setAlpha (int alpha);


	/**
	 * The returned color is whatever the managed code reports, and ColorDrawable's stored value is
	 * read only if that code asks for it.
	 */
	public int getColor ()
	{
		return n_getColor ();
	}

	private native int n_getColor ();


	public void setColor (int color)
	{
		n_setColor (color);
	}

	private native void n_setColor (int color);


	public void setColorFilter (android.graphics.ColorFilter colorFilter)
	{
		n_setColorFilter (colorFilter);
	}

	private native void n_setColorFilter (android.graphics.ColorFilter colorFilter);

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
