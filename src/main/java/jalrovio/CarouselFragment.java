/*
 * Connects a fragment to a managed .NET type. The static block registers the class once at load.
 * Each constructor runs the base fragment constructor and then creates the managed peer with
 * matching arguments, but only when this exact class is being built.
 */
package jalrovio;

public class CarouselFragment
	extends crc64ac4062f1ffdb590e.FragmentBase
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.Cards.Carousel.CarouselFragment, BranoLia.Android", CarouselFragment.class, __md_methods);
	}

	private java.util.ArrayList refList;
	/** @hide */
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/** @hide */
	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
		    refList.clear ();
	}
	public CarouselFragment ()
	{
		super ();
		if (getClass () == CarouselFragment.class) {
			// An empty signature with an empty argument array selects the managed parameterless
			// constructor.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.Carousel.CarouselFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public CarouselFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == CarouselFragment.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.Cards.Carousel.CarouselFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

}
