package crc64ac4062f1ffdb590e;

/**
 * Java peer of the managed generic base of a wizard step that asks for a number (phone number,
 * OTP code).
 */
public abstract class NumberWizardStepActivityBase_1
	extends crc64ac4062f1ffdb590e.WizardStepActivityBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Base.NumberWizardStepActivityBase`1, BranoLia.Android", NumberWizardStepActivityBase_1.class, __md_methods);
	}


	public NumberWizardStepActivityBase_1 ()
	{
		super ();
		// Only the exact class activates here; a subclass activates its own managed type.
		if (getClass () == NumberWizardStepActivityBase_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Base.NumberWizardStepActivityBase`1, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public NumberWizardStepActivityBase_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == NumberWizardStepActivityBase_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Base.NumberWizardStepActivityBase`1, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
