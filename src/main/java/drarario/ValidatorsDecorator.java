/*
 * Serves as a RecyclerView item decoration whose only callback, getItemOffsets, is routed to
 * managed code through a native method. RecyclerView calls it for each child while laying out. The
 * managed implementation decides the spacing by what it leaves in outRect. Class loading registers
 * the native binding, and the default constructor creates the managed peer. The reference list
 * keeps Java objects alive on the managed side's behalf.
 */
package drarario;

public class ValidatorsDecorator
	extends androidx.recyclerview.widget.RecyclerView.ItemDecoration
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		// Each entry holds the native method name, its JNI signature and the managed handler
		// getter, separated by colons, with one entry per line; this single entry binds
		// n_getItemOffsets.
		__md_methods = 
			"n_getItemOffsets:(Landroid/graphics/Rect;Landroid/view/View;Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$State;)V:GetGetItemOffsets_Landroid_graphics_Rect_Landroid_view_View_Landroidx_recyclerview_widget_RecyclerView_Landroidx_recyclerview_widget_RecyclerView_State_Handler\n" +
			"";
		// Bind this Java peer to its managed type.
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.ValidatorsDecorator, BranoLia.Android", ValidatorsDecorator.class, __md_methods);
	}


	public ValidatorsDecorator ()
	{
		super ();
		// Create the managed peer only for this exact type, not for subclasses.
		if (this.getClass () == ValidatorsDecorator.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.ValidatorsDecorator, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public void getItemOffsets (android.graphics.Rect outRect, android.view.View view, androidx.recyclerview.widget.RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state)
	{
		// RecyclerView reads outRect as soon as this returns, so the managed side must fill it
		// before the native call ends.
		n_getItemOffsets (outRect, view, parent, state);
	}

	private native void n_getItemOffsets (android.graphics.Rect outRect, android.view.View view, androidx.recyclerview.widget.RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state);


	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so decorators that never receive references keep the field
		// null.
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

	private java.util.ArrayList refList;
}
