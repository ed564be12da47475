/*
 * Walks the back camera through a frame loop whose end product is capturedBitmap. startPreview
 * asks for one preview frame, onPreviewFrame hands that frame to a worker thread that converts and
 * crops it, and the worker posts a new one-shot request on the main-thread handler 30 ms later.
 * The paused and previewing flags stop the loop, and onPause also drops any pending request before
 * releasing the camera. openCamera and surfaceChanged can arrive in either order, and whichever
 * comes second starts the preview. A snap restarts the preview and saves whatever frame the loop
 * last produced.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import core.camera.util.CameraHelper;

import com.lantafen.camera.CameraManager;
import com.lantafen.camera.FocusBoxView;
import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

import java.io.ByteArrayOutputStream;

/**
 * Captures the back of the card in the sign-up flow, like EIDFrontCaptureActivity does for the
 * front: the back camera previews on a SurfaceView, each preview frame is turned upright and
 * cropped to the focus box, and Snap saves the last cropped frame as "Back<ms>.jpg" in the cache
 * and opens EIDBackPreviewActivity with the image path and the hash_id.
 */
public class EIDBackCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ShutterCallback, Camera.PictureCallback {

    /**
     * Used only as a pixel count, 1280 * 720 = 921,600, handed to the size chooser.
     */
    private static final int PREVIEW_WIDTH = 1280;
    private static final int PREVIEW_HEIGHT = 720;

    FocusBoxView focusBox;
    Camera camera;
    /**
     * Written by worker threads and read on the main thread in onPictureTaken; null until the
     * first frame has been processed.
     */
    Bitmap capturedBitmap;
    /**
     * Degrees computed in startPreview and used both for the on-screen preview and for rotating
     * each frame's bitmap, so the crop box and the frame share one orientation.
     */
    int jpegRotation;
    private int cameraId;
    private SurfaceHolder surfaceHolder;
    /**
     * True from startPreview until any stopPreview; frames delivered while false are dropped,
     * which ends the loop.
     */
    private boolean previewing;
    /**
     * Set in onPause and cleared in onResume; openCamera, onPreviewFrame and the delayed
     * re-request all check it.
     */
    private boolean paused;
    private boolean snapEnabled;
    /**
     * Created with the activity on the main thread, so the delayed re-requests posted from workers
     * run there.
     */
    final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraId = CameraManager.getInstance().getCameraId();

        setContentView(R.layout.activity_eidback_capture);
        focusBox = findViewById(R.id.focus_box);
        focusBox.setType("back");
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Fill the back of your Emirates ID\ninside the frame");

        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        CameraHelper.applyWindowSettings(getWindow(), getContentResolver());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must be cleared before openCamera, which returns early while paused.
        paused = false;
        if (hasPermissions()) {
            openCamera();
        } else {
            // The answer arrives in onRequestPermissionsResult, which either opens the camera or
            // closes the screen.
            askPermissions(requiredPermissions);
        }
    }

    @Override
    protected void onPause() {
        paused = true;
        // Drops a pending frame re-request so it cannot touch the camera after it is released.
        handler.removeCallbacksAndMessages(null);
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as on a cancelled request, counts as a denial and finishes the
        // screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            finish();
        }
    }

    /**
     * Opens the camera once and starts the preview when the surface is already there; otherwise
     * surfaceChanged starts it.
     */
    private void openCamera() {
        // Keeps repeated calls from onResume and the permission result from opening the camera
        // twice.
        if (camera != null || paused) {
            return;
        }
        try {
            camera = CameraHelper.openCamera(this, cameraId);
        } catch (Exception openFailed) {
            // A thrown exception is handled the same way as a null camera.
            camera = null;
        }
        if (camera == null) {
            CameraHelper.showError(this, R.string.camera_disabled);
            return;
        }
        // surfaceHolder stays null until surfaceChanged, which then starts the preview itself.
        if (surfaceHolder != null) {
            startPreview();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            previewing = false;
            CameraManager.getInstance().release();
            camera = null;
        }
    }

    /**
     * Turns the preview upright, picks a preview size near 1280x720 and asks for the first frame.
     */
    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (Exception e) {
            releaseCamera();
            return;
        }
        // With 90 degrees, for example, a 1280x720 frame becomes a 720x1280 bitmap before it is
        // cropped.
        jpegRotation = CameraHelper.getDisplayOrientation(CameraHelper.getDisplayRotation(this), cameraId);
        camera.setDisplayOrientation(jpegRotation);

        Camera.Parameters parameters = camera.getParameters();
        Camera.Size previewSize = CameraHelper.getOptimalPreviewSize(this, parameters.getSupportedPreviewSizes(), PREVIEW_WIDTH * PREVIEW_HEIGHT);
        // When the helper finds no size, the camera keeps its current preview size.
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        // The supported list can be null, so it is checked before contains.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);

        // Delivers a single frame; BackFrameProcessor asks for each later one.
        camera.setOneShotPreviewCallback(this);
        camera.startPreview();
        previewing = true;
        snapEnabled = true;
    }

    /**
     * Each frame is cropped on its own thread; the next frame is asked for 30 ms after it is done.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (paused || !previewing) {
            return;
        }
        // Size and format are read when the frame arrives, so YuvImage reads the buffer with the
        // layout the camera is using.
        Camera.Parameters parameters = camera.getParameters();
        int width = parameters.getPreviewSize().width;
        int height = parameters.getPreviewSize().height;
        int format = parameters.getPreviewFormat();
        new Thread(new BackFrameProcessor(data, format, width, height)).start();
    }

    /**
     * Turns one preview frame into the bitmap that Snap saves: JPEG at quality 100, decoded,
     * rotated by jpegRotation and cropped to the focus box.
     */
    private class BackFrameProcessor implements Runnable {
        final byte[] data;
        final int format, width, height;

        BackFrameProcessor(byte[] data, int format, int width, int height) {
            this.data = data;
            this.format = format;
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            // Null strides let YuvImage derive the row strides from the width.
            YuvImage image = new YuvImage(data, format, width, height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole frame is compressed, and cropping waits until after rotation so the box
            // matches the upright screen.
            image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, out);
            Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length);

            Matrix matrix = new Matrix();
            matrix.postRotate(jpegRotation);
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Bitmap copy = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, false);
            rotatedBitmap.recycle();

            // The focus box is read from this worker thread, and the crop replaces the previous
            // frame's bitmap.
            capturedBitmap = CameraHelper.cropToBox(EIDBackCaptureActivity.this, copy, focusBox.getBox());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Pause or release can happen while the worker runs, so both are checked again
                    // before asking for a frame.
                    if (!paused && camera != null) {
                        camera.setOneShotPreviewCallback(EIDBackCaptureActivity.this);
                    }
                }
            }, 30);
        }
    }

    /**
     * One picture per tap; surfaceChanged and onPictureTaken allow the next one.
     */
    public void onSnapClick(View view) {
        if (snapEnabled && camera != null) {
            snapEnabled = false;
            // Only the JPEG callback is set, and preview frames stop once the picture starts.
            camera.takePicture(this, null, null, this);
        }
    }

    @Override
    public void onShutter() {
    }

    /**
     * Saves capturedBitmap, the last cropped preview frame, not the bytes passed in. The preview
     * restarts first, so a tap before any frame has arrived only lets the user snap again.
     */
    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        if (!paused) {
            // The camera leaves preview after takePicture, so it is restarted here and the frame
            // loop resumed.
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        }
        snapEnabled = true;
        if (capturedBitmap != null) {
            Analytics.logEvent("signup_back_eid_capture", null);
            String path = EIDFrontCaptureActivity.saveCapturedImage(this, capturedBitmap, "Back");
            // hash_id is passed on unchanged from the intent that opened this screen.
            startActivity(new Intent(this, EIDBackPreviewActivity.class)
                    .putExtra("image", path)
                    .putExtra("hash_id", getIntent().getStringExtra("hash_id")));
        }
    }

    public void onNeedHelp(View v) {
        Analytics.logEvent("signup_back_eid_need_help", null);
        startActivity(new Intent(this, NeedHelpScreenEid.class));
    }

    public void onCloseClick(View view) {
        finish();
    }

    public void onCancelClick(View view) {
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A holder without a surface cannot show a preview yet.
        if (holder.getSurface() == null) {
            return;
        }
        // Kept so that a camera opened later can start its preview at once.
        surfaceHolder = holder;
        if (camera != null && !paused) {
            // The preview must be stopped before startPreview changes its parameters.
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Until the next surfaceChanged, openCamera opens the camera without starting a preview.
        surfaceHolder = null;
        if (camera != null) {
            // The camera stays open here; onPause is what releases it.
            camera.stopPreview();
            previewing = false;
        }
    }
}
