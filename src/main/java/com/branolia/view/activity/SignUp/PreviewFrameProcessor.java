/*
 * Turns one raw preview frame into a cropped, mirrored selfie bitmap on a worker thread. run()
 * converts the frame, rotates and flips it, crops it to the activity's focus box and stores it in
 * the activity's capturedBitmap. It then posts a ResultPoster to the UI thread, which decides
 * whether to ask for another frame.
 */
package com.branolia.view.activity.SignUp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import core.camera.util.CameraHelper;

import java.io.ByteArrayOutputStream;

class PreviewFrameProcessor implements Runnable {

    final SelfieCaptureActivity activity;
    final SelfieCaptureActivity context;
    final byte[] data;
    final int previewFormat;
    final int width;
    final int height;
    int frameResult;
    Bitmap processedBitmap;

    PreviewFrameProcessor(SelfieCaptureActivity activity, byte[] data,
                                 int previewFormat, int previewWidth, int previewHeight,
                                 SelfieCaptureActivity context) {
        this.activity = activity;
        this.data = data;
        this.previewFormat = previewFormat;
        this.width = previewWidth;
        this.height = previewHeight;
        this.context = context;
    }

    @Override
    public void run() {
        // The YUV buffer is compressed to JPEG at quality 100 and decoded back, which gives an
        // ordinary Bitmap for the Matrix transforms below.
        YuvImage yuvImage = new YuvImage(data, previewFormat, width, height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, baos);
        Bitmap imgBitmap1 = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);


        Matrix matrix = new Matrix();
        matrix.postRotate(activity.displayOrientation);
        // preScale is applied before the rotation, so the frame is flipped left-to-right first and
        // then turned by displayOrientation, the value also given to camera.setDisplayOrientation.
        matrix.preScale(-1.0f, 1.0f);
        Bitmap rotatedImage = Bitmap.createBitmap(imgBitmap1, 0, 0, imgBitmap1.getWidth(), imgBitmap1.getHeight(), matrix, true);
        imgBitmap1 = rotatedImage.copy(Bitmap.Config.ARGB_8888, false);
        rotatedImage.recycle();

        processedBitmap = CameraHelper.cropToBox(context, imgBitmap1, activity.focusBox.getBox());
        activity.capturedBitmap = processedBitmap;
        activity.runOnUiThread(new ResultPoster(this));
    }
}
