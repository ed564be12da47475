/*
 * Changes how the platform's password transformation builds its displayed text. getTransformation
 * is overridden and forwarded to a native method bound by the registration in the static block.
 * The rest of the PasswordTransformationMethod behaviour is inherited unchanged.
 */
package lanvetro;

public class AsteriskPasswordTransformationMethod
	extends android.text.method.PasswordTransformationMethod
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getTransformation:(Ljava/lang/CharSequence;Landroid/view/View;)Ljava/lang/CharSequence;:GetGetTransformation_Ljava_lang_CharSequence_Landroid_view_View_Handler\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Helpers.AsteriskPasswordTransformationMethod, BranoLia.Android", AsteriskPasswordTransformationMethod.class, __md_methods);
	}


	public AsteriskPasswordTransformationMethod ()
	{
		super ();
		if (getClass () == AsteriskPasswordTransformationMethod.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Helpers.AsteriskPasswordTransformationMethod, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public java.lang.CharSequence getTransformation (java.lang.CharSequence source, android.view.View view)
	{
		// Whatever the native side returns is what the view shows in place of source. The base
		// class's own getTransformation is not called from here.
		return n_getTransformation (source, view);
	}

	/**
	 * Bound through the handler named for it in __md_methods when the class registers.
	 */
	private native java.lang.CharSequence n_getTransformation (java.lang.CharSequence source, android.view.View view);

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
