/*
 * Turns one raw preview frame into a cropped, upright bitmap on a worker thread. The frame is
 * compressed to JPEG, decoded, rotated by the activity's jpegRotation, copied as ARGB_8888 and
 * cropped to the focus box. The result is stored on the activity, and FrameDeliveryTask is posted
 * to the UI thread to keep it or request another frame.
 */
package com.branolia.view.activity.SignUp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import core.camera.util.CameraHelper;

import java.io.ByteArrayOutputStream;

class FrameProcessor implements Runnable {
    final EIDFrontCaptureActivity activity;
    final byte[] data;
    final int format;
    final int width;
    final int height;
    final EIDFrontCaptureActivity context;
    Bitmap processedBitmap;
    /**
     * Read by FrameDeliveryTask to choose between keeping the bitmap and asking for another frame.
     */
    int validFrames;

    FrameProcessor(EIDFrontCaptureActivity activity, byte[] data, int format, int width, int height, EIDFrontCaptureActivity context) {
        this.activity = activity;
        this.data = data;
        this.format = format;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public void run() {

        Bitmap correctedBitmap;
        YuvImage yuv_image = new YuvImage(data, format, width, height, null);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // The full-frame rectangle at quality 100 keeps as much detail as JPEG allows before
        // cropping.
        yuv_image.compressToJpeg(new Rect(0, 0, yuv_image.getWidth(), yuv_image.getHeight()), 100, byteArrayOutputStream);
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.toByteArray().length);
        Matrix matrix = new Matrix();
        matrix.postRotate(activity.jpegRotation);
        // With filtering on, a 90-degree rotation turns a 1280x720 frame into 720x1280.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        correctedBitmap = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, false);

        // The copy is a separate bitmap, so the rotated one can be recycled before cropping.
        rotatedBitmap.recycle();
        processedBitmap = CameraHelper.cropToBox(context, correctedBitmap, activity.focusBox.getBox());

        // Written from this worker thread before the UI-thread handoff.
        activity.capturedBitmap = processedBitmap;
        activity.runOnUiThread(new FrameDeliveryTask(this));
    }
}
