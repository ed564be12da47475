package crc64ac4062f1ffdb590e;

/**
 * Java peer of the managed generic base of one step of a sign-up or password wizard.
 */
public abstract class WizardStepActivityBase_1
	extends crc64ac4062f1ffdb590e.ActivityBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.Base.WizardStepActivityBase`1, BranoLia.Android", WizardStepActivityBase_1.class, __md_methods);
	}


	public WizardStepActivityBase_1 ()
	{
		super ();
		// Only the exact class activates here; a subclass activates its own managed type.
		if (getClass () == WizardStepActivityBase_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Base.WizardStepActivityBase`1, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public WizardStepActivityBase_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == WizardStepActivityBase_1.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Base.WizardStepActivityBase`1, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
