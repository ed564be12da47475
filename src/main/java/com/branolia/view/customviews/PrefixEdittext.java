/*
 * Draws a fixed text prefix, read from the view's tag, in front of what the user types in an edit
 * field. On the first measure pass the prefix width is measured with the field's own paint and
 * added to the left padding, and the original left compound padding is kept in prefixWidth. Each
 * draw then paints the prefix at that x position, so the prefix sits in the space the padding
 * opened up.
 */
package com.branolia.view.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.branolia.app.R;

public class PrefixEdittext extends AppCompatEditText {


    /**
     * -1 means the padding has not been applied yet; afterwards it holds the left compound padding
     * from before the prefix was added, which onDraw uses as the prefix's x position.
     */
    float prefixWidth = -1;

    public PrefixEdittext(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    // Shifts the input text right by the width of the prefix held in the view's tag
    private void applyPrefixPadding() {
        // Runs only once, so later measure passes don't add the prefix width again on top of the
        // already enlarged padding.
        if (prefixWidth == -1) {

            String prefix = (String) getTag();
            int prefixLength = prefix.length();
            float[] widths = new float[prefixLength];
            Paint prefixPaint = getPaint();
            prefixPaint.getTextWidths(prefix, widths);
            float textWidth = 0;
            for (float w : widths) {
                textWidth += w;
            }
            // Example: glyph widths 9, 9 and 12 give textWidth 30; with a compound left padding of
            // 16 the new left padding is 46 and the prefix is drawn at x=16.
            prefixWidth = getCompoundPaddingLeft();
            setPadding((int) (prefixWidth + textWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String prefix = (String) getTag();
        Paint prefixPaint = new Paint();
        prefixPaint.setColor(getResources().getColor(R.color.textColor));
        prefixPaint.setAntiAlias(true);
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf");
        prefixPaint.setTypeface(tf);
        prefixPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        canvas.drawText(prefix, prefixWidth, getLineBounds(0, null), prefixPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        applyPrefixPadding();
    }
}
