package com.branolia.view.customseekbar;

/**
 * What {@link SeekChangeListener#onSeeking} is told about one progress change.
 */
public class SeekParams {

    public final TickSeekBar seekBar;
    public final int progress;
    /**
     * Whether the change came from the user's finger rather than from code.
     */
    public final boolean fromUser;

    SeekParams(TickSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
