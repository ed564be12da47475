/*
 * Text watcher peer that extends TextWatcherBase with only a no-argument constructor and no
 * forwarded methods. It is bound to its managed type when the class loads. A managed peer is
 * created only when this exact class is instantiated.
 */
package talvifen;

import java.util.ArrayList;

public class PhoneNumberTextWatcher
	extends TextWatcherBase
{
	public static final String __md_methods = 
		"";
	private ArrayList refList;
	static {
		// Binds this Java peer to its managed type
		mono.android.Runtime.register ("BranoLia.Droid.Controls.TextWatchers.PhoneNumberTextWatcher, BranoLia.Android", PhoneNumberTextWatcher.class, __md_methods);
	}


	public PhoneNumberTextWatcher ()
	{
		super ();
		// The empty signature string selects the managed constructor that takes no parameters.
		if (getClass () == PhoneNumberTextWatcher.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Controls.TextWatchers.PhoneNumberTextWatcher, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
