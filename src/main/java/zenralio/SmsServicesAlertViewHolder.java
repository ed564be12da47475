/*
 * Java peer for a managed RecyclerView view holder built around one View, registered with the Mono
 * runtime when the class loads and activated from its single constructor.
 */
package zenralio;

public class SmsServicesAlertViewHolder
	extends crc64ac4062f1ffdb590e.ViewHolderBase
{
	public static final String __md_methods = "";

	// Binds this Java peer to its managed type in the Mono runtime
	static {
		mono.android.Runtime.register ("BranoLia.Droid.Core.Dashboard.SmsServicesAlertViewHolder, BranoLia.Android", SmsServicesAlertViewHolder.class, __md_methods);
	}

	public SmsServicesAlertViewHolder (android.view.View p0)
	{
		super (p0);
		// The View p0 goes to both the Java superclass and the managed constructor, whose
		// signature string names one View parameter.
		if (getClass () == SmsServicesAlertViewHolder.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Dashboard.SmsServicesAlertViewHolder, BranoLia.Android", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { p0 });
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
