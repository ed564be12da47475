package renrito;

public class SelectLanguageViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{

	public static final String __md_methods;
	static {
		// No methods are overridden here, so the handler list is empty and registration only binds
		// the type.
		__md_methods = 
			"";
		// Registers this Java peer with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.Multilanguage.SelectLanguageViewHolder, BranoLia.Android", SelectLanguageViewHolder.class, __md_methods);
	}


	public SelectLanguageViewHolder (android.view.View itemView)
	{
		super (itemView);
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == SelectLanguageViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Multilanguage.SelectLanguageViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
	}

	/**
	 * Holds references that must stay reachable. It is created on the first add and is cleared
	 * rather than discarded.
	 */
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
