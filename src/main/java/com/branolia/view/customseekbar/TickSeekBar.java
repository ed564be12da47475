package com.branolia.view.customseekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.SeekBar;

/**
 * Seek bar over a min..max range with a fixed number of tick marks spread evenly along the track
 * (the platform SeekBar would draw one tick per unit of the range). Changes are reported to a
 * {@link SeekChangeListener}. The minimum is kept here rather than in ProgressBar, which has one
 * only from API 26: the platform bar runs from 0 to max - min and progress is shifted by min.
 */
public class TickSeekBar extends SeekBar {

    // No initialisers: ProgressBar's constructor already calls setMin/setMax/setProgress.
    private int min;
    private int max;
    private int tickCount;
    private ColorStateList tickMarksColor;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickRadius;
    private SeekChangeListener seekChangeListener;
    // Set while the platform bar reads or writes its own unshifted progress.
    private boolean rawProgress;

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickRadius = 3 * getResources().getDisplayMetrics().density;
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                rawProgress = false;
                if (seekChangeListener != null) {
                    seekChangeListener.onSeeking(new SeekParams(TickSeekBar.this, progress + min, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStartTrackingTouch(TickSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStopTrackingTouch(TickSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(SeekChangeListener listener) {
        this.seekChangeListener = listener;
    }

    @Override
    public synchronized void setMin(int min) {
        this.min = min;
        super.setMax(max - min);
    }

    @Override
    public synchronized void setMax(int max) {
        this.max = max;
        super.setMax(max - min);
    }

    /**
     * The value between min and max the thumb stands at.
     */
    @Override
    public synchronized int getProgress() {
        return rawProgress ? super.getProgress() : super.getProgress() + min;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        rawProgress = true;
        try {
            return super.onKeyDown(keyCode, event);
        } finally {
            rawProgress = false;
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        rawProgress = true;
        try {
            return super.performAccessibilityAction(action, arguments);
        } finally {
            rawProgress = false;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        rawProgress = true;
        try {
            super.onRestoreInstanceState(state);
        } finally {
            rawProgress = false;
        }
    }

    /**
     * Moves the thumb to a value between min and max; values outside are pinned to the nearer end.
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(rawProgress ? progress : progress - min);
    }

    /**
     * Moves the thumb to the value rounded to a whole number.
     */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    /**
     * Number of tick marks from the start to the end of the track, both ends included.
     */
    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        invalidate();
    }

    public void setTickMarksColor(ColorStateList colors) {
        this.tickMarksColor = colors;
        invalidate();
    }

    public void setThumbDrawable(Drawable drawable) {
        setThumb(drawable);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tickCount < 2) {
            return;
        }
        int color = tickMarksColor == null ? Color.GRAY
                : tickMarksColor.getColorForState(getDrawableState(), tickMarksColor.getDefaultColor());
        tickPaint.setColor(color);
        float start = getPaddingLeft();
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        for (int i = 0; i < tickCount; i++) {
            canvas.drawCircle(start + available * i / (tickCount - 1), cy, tickRadius, tickPaint);
        }
    }
}
