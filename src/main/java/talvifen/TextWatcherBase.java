/*
 * Forwards Android's three TextWatcher callbacks to managed code. The static block registers this
 * class with the Mono runtime together with __md_methods, which binds each private native n_
 * method to a managed handler, and each public callback passes its arguments through unchanged.
 * The constructor activates the managed object only when the class is exactly TextWatcherBase.
 * refList keeps objects added by the runtime reachable from Java until monodroidClearReferences
 * empties it.
 */
package talvifen;

/**
 * Java peer of the managed text watcher base: Android's text change calls go to managed code.
 */
public class TextWatcherBase
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		android.text.TextWatcher
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry holds the Java method name, its JNI signature, the managed
		// handler getter and the managed invoker type, separated by colons.
		__md_methods = 
			"n_afterTextChanged:(Landroid/text/Editable;)V:GetAfterTextChanged_Landroid_text_Editable_Handler:Android.Text.ITextWatcherInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_beforeTextChanged:(Ljava/lang/CharSequence;III)V:GetBeforeTextChanged_Ljava_lang_CharSequence_IIIHandler:Android.Text.ITextWatcherInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_onTextChanged:(Ljava/lang/CharSequence;III)V:GetOnTextChanged_Ljava_lang_CharSequence_IIIHandler:Android.Text.ITextWatcherInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.TextWatchers.TextWatcherBase, BranoLia.Android", TextWatcherBase.class, __md_methods);
	}


	public TextWatcherBase ()
	{
		super ();
		// Only the exact class activates here; a subclass activates its own managed type.
		if (getClass () == TextWatcherBase.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.TextWatchers.TextWatcherBase, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void afterTextChanged (android.text.Editable s)
	{
		n_afterTextChanged (s);
	}

	private native void n_afterTextChanged (android.text.Editable s);


	@Override
	public void beforeTextChanged (java.lang.CharSequence s, int start, int count, int after)
	{
		n_beforeTextChanged (s, start, count, after);
	}

	private native void n_beforeTextChanged (java.lang.CharSequence s, int start, int count, int after);


	@Override
	public void onTextChanged (java.lang.CharSequence s, int start, int before, int count)
	{
		n_onTextChanged (s, start, before, count);
	}

	private native void n_onTextChanged (java.lang.CharSequence s, int start, int before, int count);

	/**
	 * Created on the first added reference, so a peer that never receives one allocates no list.
	 */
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
