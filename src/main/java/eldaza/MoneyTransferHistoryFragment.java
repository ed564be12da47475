/*
 * Fragment that forwards onResume, and the scroll-changed callback of the implemented listener, to
 * native methods bound to a managed type when the class initializes. Both constructors activate
 * the managed fragment for exact instances. The int constructor also forwards contentLayoutId to
 * the superclass and as a System.Int32 argument.
 */
package eldaza;

public class MoneyTransferHistoryFragment
	extends crc64ac4062f1ffdb590e.FragmentBase_1
	implements
		android.view.ViewTreeObserver.OnScrollChangedListener
{
	public static final String __md_methods;
	static {
		// The onScrollChanged entry carries a fourth field naming the listener invoker type,
		// because that method comes from the interface; onResume overrides the superclass and has
		// none.
		__md_methods = 
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onScrollChanged:()V:GetOnScrollChangedHandler:Android.Views.ViewTreeObserver/IOnScrollChangedListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		// Binds the native method handlers to the managed type
		mono.android.Runtime.register ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferHistoryFragment, BranoLia.Android", MoneyTransferHistoryFragment.class, __md_methods);
	}


	public MoneyTransferHistoryFragment ()
	{
		super ();
		if (getClass () == MoneyTransferHistoryFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferHistoryFragment, BranoLia.Android", "", this, new java.lang.Object[] {  });
	}


	public MoneyTransferHistoryFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoneyTransferHistoryFragment.class)
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.MoneyTransfer.MoneyTransferHistoryFragment, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	@Override
	public void onScrollChanged ()
	{
		n_onScrollChanged ();
	}

	private native void n_onScrollChanged ();

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created on first use, so a fragment that never receives a reference allocates no list.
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
