package com.branolia.view.activity.Migration.WithEID;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import image.camera.util.CameraHelper;

import java.io.ByteArrayOutputStream;

/**
 * Turns one preview frame into the bitmap that the capture saves. It encodes to JPEG at quality
 * 100, decodes, rotates by displayOrientation and crops to the focus box.
 */
class FrameProcessor implements Runnable {
    int frameCount;
    final FrontCapture frontCapture;
    final byte[] data;
    final int previewFormat;
    final int width;
    final int height;
    final FrontCapture activity;
    Bitmap processedBitmap;

    FrameProcessor(FrontCapture frontCapture, byte[] data, int previewFormat, int width, int height, FrontCapture activity) {
        this.frontCapture = frontCapture;
        this.data = data;
        this.previewFormat = previewFormat;
        this.width = width;
        this.height = height;
        this.activity = activity;
    }

    @Override
    public void run() {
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
}
