package teltetor;

public class EWARequirementViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{

	public static final String __md_methods;
	static {
		// The list is empty because no callbacks are overridden, so registration binds only the
		// type.
		__md_methods = 
			"";
		// Registers this Java peer with the Mono runtime
		mono.android.Runtime.register ("BranoLia.Droid.Core.EWA.EWARequirementViewHolder, BranoLia.Android", EWARequirementViewHolder.class, __md_methods);
	}


	/**
	 * itemView reaches the base holder before the managed peer is created.
	 */
	public EWARequirementViewHolder (android.view.View itemView)
	{
		super (itemView);
		// Only create the managed instance when this exact class is constructed, not a subclass
		if (getClass () == EWARequirementViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.EWA.EWARequirementViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
	}

	/**
	 * Created on the first add, this holds objects kept reachable through this peer until cleared.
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
