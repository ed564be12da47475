/*
 * Java peer of a managed wizard-step activity with no Android callbacks bound in Java. The static
 * block registers it with the Mono runtime. Either constructor activates the managed peer for this
 * exact class, and a lazy list holds references added for it.
 */
package drarario;


public class SelectCardTypeActivity
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.SelectCardTypeActivity, BranoLia.Android", SelectCardTypeActivity.class, __md_methods);
	}

	public SelectCardTypeActivity ()
	{
		super ();
		// An empty argument array accompanies the empty signature, so the counts match for the
		// parameterless managed constructor.
		if (getClass () == SelectCardTypeActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.SelectCardTypeActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public SelectCardTypeActivity (int layoutId)
	{
		super (layoutId);
		if (getClass () == SelectCardTypeActivity.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.SelectCardTypeActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// A null check here means monodroidAddReference and monodroidClearReferences both work
		// before the list exists.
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
