/*
 * Exposes a character sequence whose every CharSequence method is answered by a managed peer. The
 * static block registers the class together with a table of its native methods, and the
 * constructors activate the peer. Each public accessor then forwards straight to its native
 * counterpart. The Java object holds no text of its own, so what length, charAt, subSequence and
 * toString return depends entirely on the peer.
 */
package lanvetro;

public class AsteriskPasswordTransformation
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		java.lang.CharSequence
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry lists a native method name, its JNI signature, the handler that binds it and
		// the type that handler lives on, separated by colons and ending in a newline.
		__md_methods = 
			"n_charAt:(I)C:GetCharAt_IHandler:Java.Lang.ICharSequenceInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_length:()I:GetLengthHandler:Java.Lang.ICharSequenceInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_subSequence:(II)Ljava/lang/CharSequence;:GetSubSequence_IIHandler:Java.Lang.ICharSequenceInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_toString:()Ljava/lang/String;:GetToStringHandler:Java.Lang.ICharSequenceInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("BranoLia.Droid.Helpers.AsteriskPasswordTransformation, BranoLia.Android", AsteriskPasswordTransformation.class, __md_methods);
	}


	public AsteriskPasswordTransformation ()
	{
		super ();
		if (getClass () == AsteriskPasswordTransformation.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Helpers.AsteriskPasswordTransformation, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public AsteriskPasswordTransformation (java.lang.CharSequence source, android.view.View view)
	{
		super ();
		if (getClass () == AsteriskPasswordTransformation.class) {
			// The source text and view are passed only to the peer. super() takes neither, so this
			// object keeps no Java-side reference to them.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Helpers.AsteriskPasswordTransformation, BranoLia.Android", "Java.Lang.ICharSequence, Mono.Android:Android.Views.View, Mono.Android", this, new java.lang.Object[] { source, view });
		}
	}


	@Override
	public char charAt (int index)
	{
		// No index check happens here; any range handling is left to the peer.
		return n_charAt (index);
	}

	private native char n_charAt (int index);


	@Override
	public int length ()
	{
		return n_length ();
	}

	private native int n_length ();


	@Override
	public java.lang.CharSequence subSequence (int start, int end)
	{
		return n_subSequence (start, end);
	}

	private native java.lang.CharSequence n_subSequence (int start, int end);


	@Override
	public java.lang.String toString ()
	{
		return n_toString ();
	}

	private native java.lang.String n_toString ();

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
