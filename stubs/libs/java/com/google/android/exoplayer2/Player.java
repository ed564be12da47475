/*
 * Stand-in of ExoPlayer 2 (com.google.android.exoplayer2, 2.13-era API), not the real library:
 * only the types the Xamarin wrapper evvavel.LoginVideoActivity names.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import java.util.List;

/**
 * A media player; here only the home of its listener and event set types.
 */
public interface Player {

    /**
     * Receives player events; every callback does nothing unless overridden.
     */
    interface EventListener {

        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onStaticMetadataChanged(List<?> metadataList) {
        }

        default void onIsLoadingChanged(boolean isLoading) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlaybackStateChanged(int state) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onSeekProcessed() {
        }

        default void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
        }

        default void onExperimentalSleepingForOffloadChanged(boolean sleepingForOffload) {
        }

        default void onEvents(Player player, Events events) {
        }
    }

    /**
     * The set of events that happened in one iteration of the player's loop.
     */
    final class Events {
    }
}
