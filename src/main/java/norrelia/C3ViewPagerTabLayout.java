/*
 * Java peer for a managed layout built on ConstraintLayout. Each constructor first runs the
 * matching ConstraintLayout constructor. Then, only for this exact class, it activates the managed
 * object, passing a signature string of argument types and the same arguments. The IGCUserPeer
 * reference methods keep Java objects reachable until they are cleared.
 */
package norrelia;

public class C3ViewPagerTabLayout
	extends androidx.constraintlayout.widget.ConstraintLayout
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.ViewPagers.C3ViewPagerTabLayout, BranoLia.Android", C3ViewPagerTabLayout.class, __md_methods);
	}


	public C3ViewPagerTabLayout (android.content.Context context)
	{
		super (context);
		if (getClass () == C3ViewPagerTabLayout.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.ViewPagers.C3ViewPagerTabLayout, BranoLia.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	/**
	 * This two-argument form is the one Android calls when the view is inflated from layout XML,
	 * with attrs carrying the XML attributes.
	 */
	public C3ViewPagerTabLayout (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == C3ViewPagerTabLayout.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.ViewPagers.C3ViewPagerTabLayout, BranoLia.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public C3ViewPagerTabLayout (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The signature separates parameter types with colons. Here it has three entries, for
		// context, attrs and defStyleAttr, paired in order with the three-element argument array.
		if (getClass () == C3ViewPagerTabLayout.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.ViewPagers.C3ViewPagerTabLayout, BranoLia.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public C3ViewPagerTabLayout (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == C3ViewPagerTabLayout.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.ViewPagers.C3ViewPagerTabLayout, BranoLia.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
	}

	/**
	 * Holds objects added for this peer. It stays null until the first monodroidAddReference call.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each call appends, so adding the same object twice stores it twice until the list is
		// cleared.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Clearing drops every held reference at once but keeps the list for reuse.
		if (refList != null)
			refList.clear ();
	}
}
