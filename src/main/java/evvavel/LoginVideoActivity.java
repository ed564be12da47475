/*
 * Bridges an activity that is also an ExoPlayer event listener to managed code. Back presses,
 * onStop and every player callback it overrides are passed straight to a native method. No
 * decision is made in Java, so the managed handlers hold all of its behaviour. The static block
 * registers the method table before any instance exists. Each constructor activates the managed
 * peer with a matching argument-type string. The player callbacks arrive only once the activity
 * has been added as a listener to a player.
 */
package evvavel;

public class LoginVideoActivity
	extends crc64ac4062f1ffdb590e.ActivityBase_1
	implements
		com.google.android.exoplayer2.Player.EventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Entries for listener callbacks carry a fourth field naming the managed interface type
		// they belong to, which the two lifecycle entries lack; both onTimelineChanged overloads
		// appear, told apart only by their JNI signatures.
		__md_methods = 
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"n_onStop:()V:GetOnStopHandler\n" +
			"n_onEvents:(Lcom/google/android/exoplayer2/Player;Lcom/google/android/exoplayer2/Player$Events;)V:GetOnEvents_Lcom_google_android_exoplayer2_Player_Lcom_google_android_exoplayer2_Player_Events_Handler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onExperimentalOffloadSchedulingEnabledChanged:(Z)V:GetOnExperimentalOffloadSchedulingEnabledChanged_ZHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onExperimentalSleepingForOffloadChanged:(Z)V:GetOnExperimentalSleepingForOffloadChanged_ZHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onIsLoadingChanged:(Z)V:GetOnIsLoadingChanged_ZHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onIsPlayingChanged:(Z)V:GetOnIsPlayingChanged_ZHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onLoadingChanged:(Z)V:GetOnLoadingChanged_ZHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onMediaItemTransition:(Lcom/google/android/exoplayer2/MediaItem;I)V:GetOnMediaItemTransition_Lcom_google_android_exoplayer2_MediaItem_IHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onPlayWhenReadyChanged:(ZI)V:GetOnPlayWhenReadyChanged_ZIHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onPlaybackParametersChanged:(Lcom/google/android/exoplayer2/PlaybackParameters;)V:GetOnPlaybackParametersChanged_Lcom_google_android_exoplayer2_PlaybackParameters_Handler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onPlaybackStateChanged:(I)V:GetOnPlaybackStateChanged_IHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onPlaybackSuppressionReasonChanged:(I)V:GetOnPlaybackSuppressionReasonChanged_IHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onPlayerError:(Lcom/google/android/exoplayer2/ExoPlaybackException;)V:GetOnPlayerError_Lcom_google_android_exoplayer2_ExoPlaybackException_Handler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onPlayerStateChanged:(ZI)V:GetOnPlayerStateChanged_ZIHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onPositionDiscontinuity:(I)V:GetOnPositionDiscontinuity_IHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onRepeatModeChanged:(I)V:GetOnRepeatModeChanged_IHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onSeekProcessed:()V:GetOnSeekProcessedHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onShuffleModeEnabledChanged:(Z)V:GetOnShuffleModeEnabledChanged_ZHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onStaticMetadataChanged:(Ljava/util/List;)V:GetOnStaticMetadataChanged_Ljava_util_List_Handler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onTimelineChanged:(Lcom/google/android/exoplayer2/Timeline;I)V:GetOnTimelineChanged_Lcom_google_android_exoplayer2_Timeline_IHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onTimelineChanged:(Lcom/google/android/exoplayer2/Timeline;Ljava/lang/Object;I)V:GetOnTimelineChanged_Lcom_google_android_exoplayer2_Timeline_Ljava_lang_Object_IHandler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"n_onTracksChanged:(Lcom/google/android/exoplayer2/source/TrackGroupArray;Lcom/google/android/exoplayer2/trackselection/TrackSelectionArray;)V:GetOnTracksChanged_Lcom_google_android_exoplayer2_source_TrackGroupArray_Lcom_google_android_exoplayer2_trackselection_TrackSelectionArray_Handler:Google.Android.ExoPlayer2.IPlayerEventListener, iFIT.Xamarin.ExoPlayer\n" +
			"";
		// Registration must finish before any native method here is called; otherwise the n_
		// methods would have no managed implementation to bind to.
		mono.android.Runtime.register ("BranoLia.Droid.Core.Start.LoginExperiment.LoginVideoActivity, BranoLia.Android", LoginVideoActivity.class, __md_methods);
	}

	public LoginVideoActivity ()
	{
		super ();
		// The exact-class check keeps subclass construction from activating a peer of this type.
		if (getClass () == LoginVideoActivity.class) {
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Start.LoginExperiment.LoginVideoActivity, BranoLia.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public LoginVideoActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == LoginVideoActivity.class) {
			// The content layout id is boxed into the argument array, and "System.Int32, mscorlib"
			// selects the managed constructor taking one integer.
			mono.android.TypeManager.Activate ("BranoLia.Droid.Core.Start.LoginExperiment.LoginVideoActivity, BranoLia.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}
	private native void n_onBackPressed ();

	/**
	 * Nothing here calls super.onBackPressed; whether the default back handling runs is up to the
	 * managed handler.
	 */
	@Override
	public void onBackPressed ()
	{
		n_onBackPressed ();
	}

	private native void n_onStop ();

	/**
	 * As with back presses, no super.onStop call is made in Java; the whole behaviour, including
	 * any base-class call, comes from the managed side.
	 */
	@Override
	public void onStop ()
	{
		n_onStop ();
	}

	private native void n_onEvents (com.google.android.exoplayer2.Player player, com.google.android.exoplayer2.Player.Events events);

	@Override
	public void onEvents (com.google.android.exoplayer2.Player player, com.google.android.exoplayer2.Player.Events events)
	{
		n_onEvents (player, events);
	}

	private native void n_onExperimentalOffloadSchedulingEnabledChanged (boolean offloadSchedulingEnabled);

	@Override
	public void onExperimentalOffloadSchedulingEnabledChanged (boolean offloadSchedulingEnabled)
	{
		n_onExperimentalOffloadSchedulingEnabledChanged (offloadSchedulingEnabled);
	}

	private native void n_onExperimentalSleepingForOffloadChanged (boolean sleepingForOffload);

	@Override
	public void onExperimentalSleepingForOffloadChanged (boolean sleepingForOffload)
	{
		n_onExperimentalSleepingForOffloadChanged (sleepingForOffload);
	}

	private native void n_onIsLoadingChanged (boolean isLoading);

	@Override
	public void onIsLoadingChanged (boolean isLoading)
	{
		n_onIsLoadingChanged (isLoading);
	}

	private native void n_onIsPlayingChanged (boolean isPlaying);

	@Override
	public void onIsPlayingChanged (boolean isPlaying)
	{
		n_onIsPlayingChanged (isPlaying);
	}

	/**
	 * This and onIsLoadingChanged each reach their own native method, so a player that calls both
	 * leads to two managed calls for one loading change.
	 */
	private native void n_onLoadingChanged (boolean isLoading);

	@Override
	public void onLoadingChanged (boolean isLoading)
	{
		n_onLoadingChanged (isLoading);
	}

	private native void n_onMediaItemTransition (com.google.android.exoplayer2.MediaItem mediaItem, int reason);

	@Override
	public void onMediaItemTransition (com.google.android.exoplayer2.MediaItem mediaItem, int reason)
	{
		n_onMediaItemTransition (mediaItem, reason);
	}

	private native void n_onPlayWhenReadyChanged (boolean playWhenReady, int reason);

	/**
	 * The reason is passed through unchanged as the player's integer constant; no mapping is done
	 * here.
	 */
	@Override
	public void onPlayWhenReadyChanged (boolean playWhenReady, int reason)
	{
		n_onPlayWhenReadyChanged (playWhenReady, reason);
	}

	private native void n_onPlaybackParametersChanged (com.google.android.exoplayer2.PlaybackParameters playbackParameters);

	@Override
	public void onPlaybackParametersChanged (com.google.android.exoplayer2.PlaybackParameters playbackParameters)
	{
		n_onPlaybackParametersChanged (playbackParameters);
	}

	private native void n_onPlaybackStateChanged (int state);

	@Override
	public void onPlaybackStateChanged (int state)
	{
		n_onPlaybackStateChanged (state);
	}

	private native void n_onPlaybackSuppressionReasonChanged (int suppressionReason);

	@Override
	public void onPlaybackSuppressionReasonChanged (int suppressionReason)
	{
		n_onPlaybackSuppressionReasonChanged (suppressionReason);
	}

	private native void n_onPlayerError (com.google.android.exoplayer2.ExoPlaybackException error);

	/**
	 * Player errors arrive here as ExoPlaybackException; any recovery or display of the error
	 * happens in the managed handler.
	 */
	@Override
	public void onPlayerError (com.google.android.exoplayer2.ExoPlaybackException error)
	{
		n_onPlayerError (error);
	}

	private native void n_onPlayerStateChanged (boolean playWhenReady, int playbackState);

	/**
	 * Both the flag and the state are forwarded together, so the managed side sees them as one
	 * pair.
	 */
	@Override
	public void onPlayerStateChanged (boolean playWhenReady, int playbackState)
	{
		n_onPlayerStateChanged (playWhenReady, playbackState);
	}

	private native void n_onPositionDiscontinuity (int reason);

	@Override
	public void onPositionDiscontinuity (int reason)
	{
		n_onPositionDiscontinuity (reason);
	}

	private native void n_onRepeatModeChanged (int repeatMode);

	@Override
	public void onRepeatModeChanged (int repeatMode)
	{
		n_onRepeatModeChanged (repeatMode);
	}

	private native void n_onSeekProcessed ();

	@Override
	public void onSeekProcessed ()
	{
		n_onSeekProcessed ();
	}

	private native void n_onShuffleModeEnabledChanged (boolean shuffleModeEnabled);

	@Override
	public void onShuffleModeEnabledChanged (boolean shuffleModeEnabled)
	{
		n_onShuffleModeEnabledChanged (shuffleModeEnabled);
	}

	private native void n_onStaticMetadataChanged (java.util.List metadataList);

	/**
	 * The list is a raw java.util.List, so element types are not checked here and are left to the
	 * managed side.
	 */
	@Override
	public void onStaticMetadataChanged (java.util.List metadataList)
	{
		n_onStaticMetadataChanged (metadataList);
	}

	private native void n_onTimelineChanged (com.google.android.exoplayer2.Timeline timeline, int reason);

	/**
	 * The two onTimelineChanged overloads stay separate, each with its own native method, so the
	 * managed side must handle both forms.
	 */
	@Override
	public void onTimelineChanged (com.google.android.exoplayer2.Timeline timeline, int reason)
	{
		n_onTimelineChanged (timeline, reason);
	}

	private native void n_onTimelineChanged (com.google.android.exoplayer2.Timeline timeline, java.lang.Object manifest, int reason);

	@Override
	public void onTimelineChanged (com.google.android.exoplayer2.Timeline timeline, java.lang.Object manifest, int reason)
	{
		n_onTimelineChanged (timeline, manifest, reason);
	}

	private native void n_onTracksChanged (com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections);

	/**
	 * Track groups and the current selections are handed over together.
	 */
	@Override
	public void onTracksChanged (com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections)
	{
		n_onTracksChanged (trackGroups, trackSelections);
	}

	private java.util.ArrayList refList;
	/**
	 * Keeps objects strongly reachable from this activity until monodroidClearReferences runs;
	 * adding the same object twice stores it twice.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps the list object itself; calling it before any reference was added
	 * does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
