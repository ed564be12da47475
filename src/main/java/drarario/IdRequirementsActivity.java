/*
 * Java peer of a managed activity with no callbacks bound in Java. The static block registers it
 * with the Mono runtime. Each constructor activates the managed peer only for this exact class,
 * and a lazily created list keeps objects added through monodroidAddReference reachable.
 */
package drarario;


public class IdRequirementsActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.IdRequirementsActivity, BranoLia.Android", IdRequirementsActivity.class, __md_methods);
	}

	public IdRequirementsActivity ()
	{
		super ();
		// The empty signature string selects the managed constructor that takes no parameters.
		if (getClass () == IdRequirementsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.IdRequirementsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public IdRequirementsActivity (int layoutId)
	{
		super (layoutId);
		if (getClass () == IdRequirementsActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.IdRequirementsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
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
		// Emptying drops every held reference at once, leaving those objects collectable if
		// nothing else holds them.
		if (refList != null)
			refList.clear ();
	}
}
