/*
 * Camera overlay that frames a centred rounded rectangle, optionally fills it with a front or back
 * guide image chosen through setType, and dims everything outside the frame. onDraw recomputes the
 * box with getBoxRect on each pass. getBox returns the box from the latest draw, or an empty Rect
 * before the first one.
 */
package com.lantafen.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.branolia.app.R;

public class FocusBoxView extends View {

    private final Paint strokePaint;
    private final int maskColor;
    private final int frameColor;
    private static Point screenSize;
    private Bitmap background = null;
    private String type;
    Path clipPath = new Path();
    private Rect boxRect = new Rect();

    /**
     * Must be given a non-null type: "back" loads the back layer, and any other value loads the
     * front layer. Until this is called, background stays null and onDraw skips the image.
     */
    public void setType(String type) {
        this.type = type;
        if (type.equals("back")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back_bg_layer);
        } else {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.front_bg_layer);
        }
    }

    // This constructor is used when the class is built from an XML resource.
    public FocusBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Resources resources = getResources();
        maskColor = resources.getColor(R.color.focus_box_mask);
        frameColor = resources.getColor(R.color.focus_box_frame);

        int cornerColor = resources.getColor(R.color.focus_box_corner);


    }

    /**
     * Width is 68/75 of the screen width in portrait or 50/75 in landscape, at least 400. Height
     * is 480/820 of that width, at least 350, and the box is centred on both axes. Example for
     * 1080x1920: width 979, height 573, left 50, top 673, bottom 1246.
     */
    private Rect getBoxRect() {

        screenSize = ScreenUtils.getScreenSize(getContext());
        int width = 0;

        if (screenSize.x > screenSize.y) {
            width = screenSize.x * 50;
        } else {
            width = screenSize.x * 68;
        }

        width = width / 75;
        int section = screenSize.y / 9;
        int height = width * 480 / 820;

        if (width == 0 || width < 400) {
            width = 400;
        }
        if (height == 0 || height < 350) {
            height = 350;
        }

        int left = (screenSize.x - width) / 2;
        int top = (screenSize.y - height) / 2;

        boxRect.left = left;
        boxRect.right = left + width;
        boxRect.top = top;
        boxRect.bottom = top + height;
        return boxRect;

    }


    public Rect getBox() {

        return boxRect;

    }


    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = getBoxRect();

        clipPath.reset();

        int width = getWidth();
        int height = getHeight();

        strokePaint.setStrokeWidth(5);
        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setColor(frameColor);

        strokePaint.setAntiAlias(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setDither(true);

        if (background != null) {
            // The image is scaled to 40 pixels less than the box in each dimension and offset 10
            // from its top-left corner, leaving 30 pixels on the right and bottom. The 400 by 350
            // minimums keep both scaled sizes positive.
            Bitmap scale = Bitmap.createScaledBitmap(background, frame.width() - 40, frame.height() - 40, true);
            if (type.equals("back")) {
                canvas.drawBitmap(scale, frame.left + 10, frame.top + 10, strokePaint);
            } else {
                canvas.drawBitmap(scale, frame.left + 10, frame.top + 10, strokePaint);
            }
        }

        // The frame outline is stroked before clipping. The inverse fill type then limits
        // drawColor to the area outside the rounded rectangle, whose corners have a 20-pixel
        // radius.
        RectF oval = new RectF(frame);
        canvas.drawRoundRect(oval, 20, 20, strokePaint);

        // Mask everything outside the rounded frame
        clipPath.addRoundRect(oval, 20, 20, Path.Direction.CW);
        clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        canvas.clipPath(clipPath);
        canvas.drawColor(maskColor);
    }

}
