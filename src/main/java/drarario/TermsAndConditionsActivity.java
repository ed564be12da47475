/*
 * Acts as the Java peer of a managed activity whose superclass is the wizard-step base.
 * Registration happens when the class loads. Each constructor activates the managed object with
 * the same arguments it gave super. No callbacks are forwarded, because the method table is empty.
 * Java objects handed over through monodroidAddReference stay strongly reachable until
 * monodroidClearReferences empties the list.
 */
package drarario;

public class TermsAndConditionsActivity
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Bind this Java peer to its managed type.
		mono.android.Runtime.register ("BranoLia.Droid.Core.SignUp.TermsAndConditionsActivity, BranoLia.Android", TermsAndConditionsActivity.class, __md_methods);
	}


	public TermsAndConditionsActivity ()
	{
		super ();
		// Create the managed peer only for this exact type, not for subclasses.
		if (this.getClass () == TermsAndConditionsActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.TermsAndConditionsActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public TermsAndConditionsActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (this.getClass () == TermsAndConditionsActivity.class) {
			// The type string lists managed parameter types in order, and here the single Int32
			// matches contentLayoutId.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.SignUp.TermsAndConditionsActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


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

	/**
	 * Holds strong Java references for the managed object, and clearing the list lets the
	 * collector reclaim them.
	 */
	private java.util.ArrayList refList;
}
