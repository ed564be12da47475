/*
 * Stand-in of ExoPlayer 2 (com.google.android.exoplayer2, 2.13-era API), not the real library:
 * only the types the Xamarin wrapper evvavel.LoginVideoActivity names.
 */
package com.google.android.exoplayer2.source;

/**
 * The track groups of the media (type only).
 */
public final class TrackGroupArray {
}
