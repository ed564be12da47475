package galrenex;

/**
 * Java peer of the managed input filter base: Android's filter calls go to managed code.
 */
public class InputFilterBase
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		android.text.InputFilter
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_filter:(Ljava/lang/CharSequence;IILandroid/text/Spanned;II)Ljava/lang/CharSequence;:GetFilter_Ljava_lang_CharSequence_IILandroid_text_Spanned_IIHandler:Android.Text.IInputFilterInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.InputFilters.InputFilterBase, BranoLia.Android", InputFilterBase.class, __md_methods);
	}


	public InputFilterBase ()
	{
		super ();
		// Only the exact class activates here; a subclass activates its own managed type.
		if (getClass () == InputFilterBase.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.InputFilters.InputFilterBase, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public java.lang.CharSequence filter (java.lang.CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend)
	{
		return n_filter (source, start, end, dest, dstart, dend);
	}

	private native java.lang.CharSequence n_filter (java.lang.CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend);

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
