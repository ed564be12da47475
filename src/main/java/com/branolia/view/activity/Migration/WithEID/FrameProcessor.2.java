package com.branolia.view.activity.Migration.WithEID;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import core.camera.util.CameraHelper;

import java.io.ByteArrayOutputStream;

/**
 * Converts one preview frame to a mirrored, rotated bitmap cropped to the focus box. It runs on a
 * worker thread and then hands off to the UI thread.
 */
class FrameProcessor implements Runnable {
    final byte[] data;
    final int format, width, height;
    final SelfieCapture activity;
    Bitmap processedBitmap;
    int frameReady;
    final SelfieCapture capture;

    /**
     * SelfieCapture passes itself as both capture and activity.
     */
    FrameProcessor(SelfieCapture capture, byte[] data, int format, int width, int height, SelfieCapture activity) {
        this.capture = capture;
        this.data = data;
        this.format = format;
        this.width = width;
        this.height = height;
        this.activity = activity;
    }


    @Override
    public void run() {
        YuvImage image = new YuvImage(data, format, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // The whole frame is encoded at quality 100 so that the decode step loses as little as
        // possible.
        image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, out);

        Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length);


        Matrix matrix = new Matrix();
        matrix.postRotate(capture.jpegRotation);


        // mirror the front camera frame
        matrix.preScale(-1.0f, 1.0f);

        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
        // An ARGB_8888 copy is kept and the intermediate bitmap is recycled at once to free its
        // memory.
        Bitmap mutable = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, false);
        rotatedBitmap.recycle();

        processedBitmap = CameraHelper.cropToBox(activity,mutable,capture.focusBox.getBox());
        // Written from the worker thread and read on the UI thread by onPictureTaken.
        capture.capturedBitmap = processedBitmap;
        capture.runOnUiThread(new FrameResultTask(this));
    }
}
