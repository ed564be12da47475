/*
 * Full-screen camera overlay that dims everything outside an oval guide. Each onDraw recomputes
 * the guide box from the screen size with getBoxRect, draws a white oval outline inside it, then
 * fills the area outside the oval with the mask colour. getBox returns the box from the most
 * recent draw, or an empty Rect before the first one.
 */
package com.lantafen.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.branolia.app.R;

public class FocusBoxImageView extends View {

    private final Paint strokePaint;
    private final int maskColor;
    private final int frameColor;
    private static Point screenSize;
    private Bitmap cornerBitmap = null, cornerBitmap90 = null, cornerBitmap180 = null;
    Path clipPath = new Path();
    private Rect boxRect = new Rect();

    // This constructor is used when the class is built from an XML resource.
    public FocusBoxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Resources resources = getResources();
        maskColor = resources.getColor(R.color.focus_box_mask);
        frameColor = resources.getColor(R.color.colorWhite);
        resources.getColor(R.color.transparent);

        // The corner image is rotated in 90-degree steps. setRotate replaces the matrix each time,
        // so each step turns the previous result by one more quarter.
        cornerBitmap = BitmapFactory.decodeResource(resources, R.drawable.corner);

        Matrix matrix = new Matrix();
        matrix.postRotate(90);

        cornerBitmap90 = Bitmap.createBitmap(cornerBitmap, 0, 0, cornerBitmap.getWidth(), cornerBitmap.getHeight(), matrix, true);

        matrix.setRotate(90);
        cornerBitmap180 = Bitmap.createBitmap(cornerBitmap90, 0, 0, cornerBitmap90.getWidth(), cornerBitmap90.getHeight(), matrix, true);

        matrix.setRotate(90);
        Bitmap bitmap270 = Bitmap.createBitmap(cornerBitmap180, 0, 0, cornerBitmap180.getWidth(), cornerBitmap180.getHeight(), matrix, true);


    }

    /**
     * Width is 68/70 of the screen width in portrait and 50/70 in landscape, raised to at least
     * 400; the bottom is derived from the width, and height only moves the top. Example for
     * 1080x1920: width 1049, height 614, left 15, top (1920-614)/5 = 261, bottom 261+1049-1310/8 =
     * 1147, giving a 1049 by 886 box.
     */
    private Rect getBoxRect() {

        screenSize = ScreenUtils.getScreenSize(getContext());
        int width = 0;

        if (screenSize.x > screenSize.y) {
            width = screenSize.x * 50;
        } else {
            width = screenSize.x * 68;
        }

        width = width / 70;
        int section = screenSize.y / 9;
        int height = width * 480 / 820;

        if (width == 0 || width < 400) {
            width = 400;
        }
        if (height == 0 || height < 350) {
            height = 350;
        }

        int left = (screenSize.x - width) / 2;
        int top = (screenSize.y - height) / 5;

        boxRect.left = left;
        boxRect.right = left + width;
        boxRect.top = top;
        boxRect.bottom = top + width - (top + width) / 8;
        return boxRect;

    }


    public Rect getBox() {

        return boxRect;

    }


    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = getBoxRect();

        clipPath.reset();

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        strokePaint.setStrokeWidth(10);
        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setColor(frameColor);
        // The oval is narrowed by a seventh of the canvas width on each side, for example 154
        // pixels on a 1080-wide canvas.
        RectF oval = new RectF(frame.left + width / 7, frame.top, frame.right - width / 7, frame.bottom);
        canvas.drawOval(oval, strokePaint);
        // Mask everything outside the oval
        clipPath.addOval(oval, Path.Direction.CW);
        clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        // The outline is drawn before clipping so the clip cannot hide it. The inverse fill type
        // makes the clip the region outside the oval, so drawColor tints only that area.
        canvas.clipPath(clipPath);
        canvas.drawColor(maskColor);
    }

}
