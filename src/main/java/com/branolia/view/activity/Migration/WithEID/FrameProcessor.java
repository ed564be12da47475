package com.branolia.view.activity.Migration.WithEID;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import core.camera.util.CameraHelper;

import java.io.ByteArrayOutputStream;

/**
 * Turns one preview frame into the bitmap that the capture saves. It encodes to JPEG at quality
 * 100, decodes, rotates by displayOrientation and crops to the focus box.
 * For SelfieCapture it converts the frame to a mirrored, rotated bitmap cropped to the focus box.
 * It runs on a worker thread and then hands off to the UI thread.
 */
class FrameProcessor implements Runnable {
    int frameCount;
    final FrontCapture frontCapture;
    final byte[] data;
    final int previewFormat;
    final int width;
    final int height;
    final Activity activity;
    Bitmap processedBitmap;
    int frameReady;
    final SelfieCapture capture;

    FrameProcessor(FrontCapture frontCapture, byte[] data, int previewFormat, int width, int height, FrontCapture activity) {
        this.frontCapture = frontCapture;
        this.capture = null;
        this.data = data;
        this.previewFormat = previewFormat;
        this.width = width;
        this.height = height;
        this.activity = activity;
    }

    /**
     * SelfieCapture passes itself as both capture and activity.
     */
    FrameProcessor(SelfieCapture capture, byte[] data, int format, int width, int height, SelfieCapture activity) {
        this.capture = capture;
        this.frontCapture = null;
        this.data = data;
        this.previewFormat = format;
        this.width = width;
        this.height = height;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (capture != null) {
            processSelfieFrame();
            return;
        }
        YuvImage image = new YuvImage(data, previewFormat, width, height, null);

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, out);
        final Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length);

        Matrix matrix = new Matrix();
        matrix.postRotate(frontCapture.displayOrientation);
        // Rotating by the display orientation makes the crop box, which is in screen orientation,
        // line up with the image.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Bitmap temp = resultBitmap.copy(Bitmap.Config.ARGB_8888, false);
        resultBitmap.recycle();
        processedBitmap = CameraHelper.cropBitmap(activity, temp, frontCapture.focusBox.getBox());
        // Written from this worker thread. onPictureTaken reads whichever frame was stored last.
        frontCapture.capturedBitmap = processedBitmap;
        frontCapture.runOnUiThread(new FrameResultPoster(this));
    }

    /**
     * The selfie path: rotates by jpegRotation, mirrors the front camera frame, crops to the focus
     * box and posts FrameResultTask.
     */
    private void processSelfieFrame() {
        YuvImage image = new YuvImage(data, previewFormat, width, height, null);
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
