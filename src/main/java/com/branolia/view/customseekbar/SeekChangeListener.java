package com.branolia.view.customseekbar;

/**
 * Listener of a {@link TickSeekBar}: progress changes while seeking, and the start and end of a
 * drag of the thumb.
 */
public interface SeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
