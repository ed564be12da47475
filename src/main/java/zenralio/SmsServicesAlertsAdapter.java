/*
 * Java peer for a managed RecyclerView adapter whose only Java override, onCreateViewHolder,
 * forwards through a native method to the managed handler listed in __md_methods. Registration
 * happens at class load, and either constructor activates the managed object after the Java
 * superclass is built.
 */
package zenralio;

public class SmsServicesAlertsAdapter
	extends crc647db35642a09029e9.RecyclerViewAdapterBase_2
{
	/**
	 * Each newline-terminated entry pairs a native method and its JNI signature with the managed
	 * handler that implements it.
	 */
	public static final String __md_methods = "n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n";

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.SmsServicesAlertsAdapter, BranoLia.Android", SmsServicesAlertsAdapter.class, __md_methods);
	}

	public SmsServicesAlertsAdapter ()
	{
		super ();
		if (getClass () == SmsServicesAlertsAdapter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.SmsServicesAlertsAdapter, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public SmsServicesAlertsAdapter (android.content.Context p0)
	{
		// The Context is not passed to the Java superclass; it reaches only the managed
		// constructor through the argument array.
		super ();
		if (getClass () == SmsServicesAlertsAdapter.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.SmsServicesAlertsAdapter, BranoLia.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup p0, int p1);


	@Override
	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup p0, int p1)
	{
		return n_onCreateViewHolder (p0, p1);
	}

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
