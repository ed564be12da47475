/*
 * Lets RecyclerView hold a view-holder implemented on the managed side. Nothing is overridden
 * here, so the constructor builds the base holder around the item view and then, for this exact
 * class, activates the managed peer with that view.
 */
package brasafen;


public class SalaryAdvanceRequirementViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceRequirementViewHolder, BranoLia.Android", SalaryAdvanceRequirementViewHolder.class, __md_methods);
	}


	public SalaryAdvanceRequirementViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == SalaryAdvanceRequirementViewHolder.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SalaryAdvance.SalaryAdvanceRequirementViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
