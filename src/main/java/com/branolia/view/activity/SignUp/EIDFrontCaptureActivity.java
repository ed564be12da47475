/*
 * A screen that shows a live camera preview with a focus box and keeps a cropped, upright still of
 * the card's front from preview frames. onCreate opens the camera on cameraThread and joins it,
 * then runs startThread, which loads parameters and starts the preview. While cameraState is 1,
 * each one-shot preview frame goes to a FrameProcessor on a new thread, whose FrameDeliveryTask
 * either keeps the bitmap or posts message 5 to ask for another frame. onSnapClick calls
 * takePicture, and onPictureTaken saves capturedBitmap and either returns its path or opens the
 * preview screen. cameraState is 0 when stopped, 1 while previewing, 2 while autofocus runs and 3
 * after capture.
 */
package com.branolia.view.activity.SignUp;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import core.camera.util.CameraHelper;

import com.lantafen.camera.CameraManager;
import com.lantafen.camera.FocusBoxView;
import com.lantafen.camera.FocusManager;
import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class EIDFrontCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ShutterCallback, Camera.PictureCallback, FocusManager.FocusListener, View.OnTouchListener {
    private static boolean debugLogging = true;
    /**
     * Overlay whose box FrameProcessor reads to crop every frame; onCreate sets its type to
     * "front".
     */
    FocusBoxView focusBox;
    protected Camera camera;
    /**
     * Latest cropped preview frame, written by FrameProcessor on its worker thread and by
     * FrameDeliveryTask on the UI thread; onPictureTaken saves this bitmap, not the JPEG bytes the
     * camera delivers.
     */
    Bitmap capturedBitmap;
    /**
     * Degrees passed to setDisplayOrientation; FrameProcessor rotates each frame by the same
     * amount so the saved image is oriented like the preview.
     */
    int jpegRotation;
    /**
     * Working copy of the camera parameters; applyParameters reloads it from the camera before
     * editing and pushes it back, and the autofocus paths write the focus mode into it.
     */
    Camera.Parameters parameters;
    FocusManager focusHelper;
    private int screenRotation;
    private int cameraId;
    private boolean vibrateEnabled;
    private View previewView;
    /**
     * Read by onPreviewFrame, onTouch, cancelAutoFocus and capture to decide whether to act;
     * changed only through setState.
     */
    private int cameraState = 0;
    private boolean autoFocusDone;
    private Camera.Parameters previewParams;
    private final AutoFocusListener autoFocusCallback = new AutoFocusListener();
    /**
     * Bits passed to requestParameterUpdate that wait until canApplyParameters allows them;
     * cleared once applied or when no camera is open.
     */
    private int pendingFocusFlags;

    /**
     * Set together with cameraUnavailable by cameraThread when opening throws; nothing shown
     * clears either, so later openCameraAndPreview calls return at once.
     */
    private boolean cameraOpenFailed = false;
    private boolean cameraUnavailable = false;
    /**
     * Set in onPause and cleared in openCameraAndPreview; callbacks and queued messages arriving
     * in between return early, since the camera has been released by then.
     */
    private boolean paused;
    /**
     * Stops a second takePicture before onPictureTaken runs; surfaceChanged and onPictureTaken set
     * it back to true.
     */
    private boolean snapEnabled = false;
    /**
     * onWindowFocusChanged reopens the camera only when this is true; every shown path assigns it
     * false.
     */
    private boolean resumePending;

    /**
     * Returns the camera to CameraManager and drops the reference; the null check lets onPause and
     * the failure paths call this repeatedly. State 0 makes the next openCameraAndPreview reopen.
     */
    private void releaseCamera() {
        if (camera != null) {
            CameraManager.getInstance().release();
            camera.setErrorCallback(null);
            camera = null;
            setState(0);
            focusHelper.onCameraReleased();
        }
    }

    /**
     * Needs an open camera. previewParams seeds FocusManager, and parameters becomes the working
     * copy later edited by applyParameters and the autofocus paths. Runs just before startPreview,
     * whose applyParameters reads focusHelper.getFocusMode().
     */
    private void loadParameters() {
        previewParams = camera.getParameters();

        previewParams.getFocusMode();

        focusHelper.initialize(previewParams);

        if (camera != null)
            parameters = camera.getParameters();
    }

    private final ErrorListener errorCallback = new ErrorListener();
    /**
     * Created while the activity is constructed on the main thread, so messages posted here,
     * including those from FrameDeliveryTask, are handled on the UI thread.
     */
    final Handler handler = new CaptureHandler();

    /**
     * Message codes: 2 runs initCamera, 3 clears keep-screen-on, 4 retries a deferred parameter
     * update, 5 re-arms the one-shot preview callback.
     */
    private class CaptureHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int focusMode;

            switch (msg.what) {
                case 3:
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case 4:
                    // Passing 0 adds no bits; the retry only applies what earlier
                    // requestParameterUpdate calls left pending.
                    focusMode = 0;
                    requestParameterUpdate(focusMode);
                    break;
                case 5:
                    // Skipped after onPause, when the camera has been released and set to null.
                    if (paused == false) {
                        camera.setOneShotPreviewCallback(EIDFrontCaptureActivity.this);
                    }
                    break;
                case 2:
                    initCamera();
                    break;
                default:
                    break;

            }

        }
    }

    /**
     * True while previewing with no autofocus in flight, or when FocusManager reports itself
     * ready; otherwise requestParameterUpdate defers through message 4.
     */
    private boolean canApplyParameters() {
        return cameraState == 1 || focusHelper.isReady();
    }


    /**
     * Runs after triggerAutoFocus. It moves state 2 back to 1 so frames are processed again,
     * reports the result to focusHelper, and replaces the temporary "auto" mode with focusHelper's
     * mode.
     */
    private final class AutoFocusListener implements Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (paused) {
                return;
            }
            if (cameraState == 2) {
                setState(1);
            }

            focusHelper.onAutoFocus(success);

            autoFocusDone = true;
            String mode = focusHelper.getFocusMode();
            parameters.setFocusMode(mode);
            EIDFrontCaptureActivity.this.camera.setParameters(parameters);
        }
    }

    /**
     * Any queued message 3 is removed first, so a pending clear cannot switch the flag off right
     * after it is set.
     */
    private void keepScreenOn() {
        handler.removeMessages(3);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // Flag 1 applies the frame rate settings, flag 4 the size, quality and focus settings
    private void applyParameters(int focusMode) {

        // Reloaded first so that changes made elsewhere, such as the autofocus mode, are not
        // overwritten by a stale copy. startPreview passes -1, which has both bits set;
        // cancelAutoFocus passes 4 for capture settings only.
        parameters = camera.getParameters();
        if ((focusMode & 1) != 0)
            configureVideoSettings();
        if ((focusMode & 4) != 0)
            configureCaptureParameters();
        camera.setParameters(parameters);
    }

    /**
     * Accumulates bits so deferred requests are applied together: a call with 1 and then one with
     * 4 while blocked leave 5 pending, applied by one retry 1000 ms later. The hasMessages check
     * keeps at most one retry queued.
     */
    private void requestParameterUpdate(int focusMode) {
        pendingFocusFlags |= focusMode;
        if (camera == null) {
            // Without a camera the pending bits are dropped rather than kept for the next open.
            pendingFocusFlags = 0;
            return;
        }
        if (canApplyParameters()) {
            applyParameters(pendingFocusFlags);
            pendingFocusFlags = 0;
        } else if (!handler.hasMessages(4)) {
            handler.sendEmptyMessageDelayed(4, 1000L);
        }
    }

    private void setState(int state) {
        cameraState = state;
    }

    /**
     * Keeps screenRotation so surfaceChanged can tell when the display turned, and jpegRotation so
     * FrameProcessor rotates frames to match the preview.
     */
    private void configureDisplayOrientation() {
        screenRotation = CameraHelper.getDisplayRotation(this);
        jpegRotation = CameraHelper.getDisplayOrientation(screenRotation, cameraId);
        camera.setDisplayOrientation(jpegRotation);
    }

    /**
     * A failure releases the camera and leaves it null; startPreview checks for that right after
     * calling this.
     */
    private void attachPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (Throwable ignored) {
            releaseCamera();
        }
    }

    /**
     * Runs on startThread from onCreate and on the UI thread otherwise. Order: attach the surface,
     * set orientation, arm one frame, apply parameters, then start; state becomes 1 only once
     * startPreview succeeds.
     */
    private void startPreview() {
        if (paused || isFinishing()) {
            return;
        }

        camera.setErrorCallback(errorCallback);

        // A running preview is stopped first, because the preview size is set below and the camera
        // accepts that only while stopped.
        if (cameraState != 0) {
            stopPreview();
        }

        attachPreviewDisplay(surfaceHolder);
        if (camera == null) {
            return;
        }
        configureDisplayOrientation();

        // Arms a single frame; onPreviewFrame and message 5 re-arm it one frame at a time.
        camera.setOneShotPreviewCallback(this);

        applyParameters(-1);

        if (startThread != null) {
            synchronized (startThread) {
                startThread.notify();
            }
        }

        try {
            camera.startPreview();
        } catch (Throwable throwable) {
            releaseCamera();
            return;
        }

        setState(1);

        if (startThread != null) {
            synchronized (startThread) {
                startThread.notify();
            }
        }
    }


    /**
     * Returns at once without a camera; resets state to 0 so startPreview and openCameraAndPreview
     * know a restart is needed.
     */
    private void stopPreview() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        setState(0);
    }

    SurfaceHolder surfaceHolder;

    /**
     * Writes the bitmap as JPEG at quality 50 into the cache directory, named by name plus the
     * current time in milliseconds and ".jpg", so calls in different milliseconds get distinct
     * files. The absolute path is returned even when writing fails.
     */
    public static String saveCapturedImage(Context context, Bitmap bitmap, String name) {

        File file = new File(context.getCacheDir(), name + System.currentTimeMillis() + ".jpg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File pictureFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        File myFile = new File(pictureFile, name + System.currentTimeMillis() + ".jpg");

        try (OutputStream fOut = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
            fOut.flush();
        } catch (Exception e) {
            context.getClass().getSimpleName();
        }
        return file.getAbsolutePath();
    }

    /**
     * Picks the highest supported preview frame rate, so from [15, 24, 30] it sets 30, and turns
     * video stabilization off when the driver reports it supported through the string keys.
     */
    private void configureVideoSettings() {

        List<Integer> fpsRange = parameters.getSupportedPreviewFrameRates();
        if (fpsRange != null) {
            int maxFPS = (Integer) Collections.max(fpsRange);
            parameters.setPreviewFrameRate(maxFPS);
        }

        String frameRate = "true";
        if (frameRate.equals(parameters.get("video-stabilization-supported"))) {
            parameters.set("video-stabilization", "false");
        }

    }

    /**
     * Asks CameraHelper for a preview size suited to 1280x720 worth of pixels. Only when that
     * differs from the current size, it sets it with a picture size of the same dimensions, or
     * else the first supported picture size. Then it sets JPEG quality, white balance, focus mode,
     * exposure and flash.
     */
    private void configureCaptureParameters() {
        Camera.CameraInfo cameraInfo = CameraManager.getInstance().getCameraInfos()[cameraId];
        int sensorOrientation = cameraInfo.orientation;
        int pixelCount = previewWidth * previewHeight;
        Camera.Size previewSize = CameraHelper.getOptimalPreviewSize(this, parameters.getSupportedPreviewSizes(), pixelCount);

        Camera.Size currentPreviewSize = parameters.getPreviewSize();
        String currentPreviewSizeText = currentPreviewSize.width + "/" + currentPreviewSize.height;
        String sensorOrientationText = " Sensor[" + cameraId + "]'s orientation is " + sensorOrientation;

        if (!currentPreviewSize.equals(previewSize)) {
            // Supported preview sizes are used as reported, whatever the sensor orientation.
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            List<Camera.Size> supportedPictureSizeList = parameters.getSupportedPictureSizes();
            Camera.Size minSize = supportedPictureSizeList.get(0);
            for (Camera.Size pictureSize : parameters.getSupportedPictureSizes()) {
                if (pictureSize.width == previewSize.width) {
                    if (pictureSize.height == previewSize.height) {
                        minSize = pictureSize;
                        break;
                    }
                }
            }
            parameters.setPictureSize(minSize.width, minSize.height);

            // Applied at once and read back, so the remaining settings build on what the driver
            // accepted.
            camera.setParameters(parameters);
            parameters = camera.getParameters();
        }

        if (debugLogging) {
            String text = "Preview size is " + previewSize.width + "x" + previewSize.height;
        }

        String text = "[" + previewSize.width + "x" + previewSize.height + "]";

        int quality;


        // Quality comes from the device's high-quality camera profile for this camera id.
        quality = CameraProfile.getJpegEncodingQualityParameter(cameraId, CameraProfile.QUALITY_HIGH);


        parameters.setJpegQuality(quality);


        String whiteBalance = "auto";
        if (isValueSupported(whiteBalance, parameters.getSupportedWhiteBalance())) {
            parameters.setWhiteBalance(whiteBalance);
        }


        // Same mode that AutoFocusListener restores after a touch focus.
        String focusMode = focusHelper.getFocusMode();
        parameters.setFocusMode(focusMode);

        int maxExposure = parameters.getMaxExposureCompensation();
        int minExposure = parameters.getMinExposureCompensation();

        int exposure = 0;
        // Exposure 0 is set only when the range contains it: min -3 and max 3 sets it, min 1 skips
        // it.
        if (minExposure > 0 || maxExposure < 0) {
            text = "invalid exposure range: " + exposure;
        } else {
            parameters.setExposureCompensation(exposure);
        }

        String flashMode = "off";
        if (isValueSupported(flashMode, parameters.getSupportedFlashModes())) {
            parameters.setFlashMode(flashMode);
        }

        String text2 = "focusMode=" + parameters.getFocusMode();
    }

    /**
     * False for a null list, which the camera returns when a setting is not offered at all.
     */
    private static boolean isValueSupported(String value, List<String> supportedValues) {
        return supportedValues != null && supportedValues.indexOf(value) >= 0;
    }

    /**
     * Target preview area; only the product, 1280 × 720 = 921600 pixels, reaches
     * getOptimalPreviewSize.
     */
    int previewWidth = 1280;
    int previewHeight = 720;

    /**
     * Only state 1 hands a frame to a fresh FrameProcessor thread; in any other state the frame is
     * dropped and the one-shot callback re-armed. After processing, FrameDeliveryTask decides
     * whether another frame is requested.
     */
    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (paused) {
            return;
        }

        if (cameraState != 1) {
            this.camera.setOneShotPreviewCallback(this);
            return;
        }

        // Size and format are read from the live parameters because the layout of the byte data
        // depends on them.
        final int width = camera.getParameters().getPreviewSize().width;
        final int height = camera.getParameters().getPreviewSize().height;
        final int format = camera.getParameters().getPreviewFormat();

        new Thread(new FrameProcessor(this, data, format, width, height, this)).start();
    }

    /**
     * Registered by startPreview and removed in releaseCamera; it only builds a message string
     * from the error code.
     */
    public class ErrorListener implements Camera.ErrorCallback {

        @Override
        public void onError(int i, Camera camera) {
            String errorMessage = "Got camera error callback. error=" + i;
        }
    }

    /**
     * Returns if "auto" focus is unsupported. Otherwise it switches to "auto", starts a focus
     * sweep and sets state 2, which pauses frame processing until AutoFocusListener restores state
     * 1 and the configured mode.
     */
    public void triggerAutoFocus() {
        if (!FocusManager.isSupported("auto", parameters.getSupportedFocusModes())) {
            return;
        }
        parameters.setFocusMode("auto");
        camera.setParameters(parameters);
        camera.autoFocus(autoFocusCallback);
        setState(2);
    }

    /**
     * Set once by initCamera; until then openCameraAndPreview and surfaceChanged send message 2,
     * and onTouch ignores touches.
     */
    private boolean setupDone;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Styles every occurrence of "front" with colour, font and no underline. After each match the
     * search resumes at its end index, so matches never overlap. The span's onClick does nothing
     * and the span is there only for its styling.
     */
    public CharSequence buildHighlightedText(String source) {
        SpannableString spannableString = new SpannableString(source);
        String keyToHighlight = "front";
        int startIndex = spannableString.toString().indexOf(keyToHighlight);
        while (startIndex >= 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F1F4F4"));
                    ds.setUnderlineText(false);
                    ds.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat_medium.otf"));
                }
            };
            int endIndex = startIndex + keyToHighlight.length();
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = spannableString.toString().indexOf(keyToHighlight, endIndex);
        }
        return spannableString;
    }

    /**
     * Called from onResume and onWindowFocusChanged. After onCreate started the preview, state is
     * 1 and opening is skipped; after onPause released the camera, state is 0 and the camera is
     * reopened and restarted.
     */
    protected void openCameraAndPreview() {

        if (cameraOpenFailed || cameraUnavailable) {
            return;
        }

        paused = false;

        if (cameraState == 0) {
            try {
                camera = CameraHelper.openCamera(this, cameraId);
                keepScreenOn();
                loadParameters();
                startPreview();
            } catch (Exception openFailed) {
                if (!isErrorDialogShowing()) {
                    showErrorDialog(errorMessage);
                }
                return;
            }
        }

        // surfaceHolder is set only by surfaceChanged, so setup waits for a surface;
        // surfaceChanged performs the same step itself.
        if (surfaceHolder != null) {
            if (!setupDone) {
                handler.sendEmptyMessage(2);
            } else {
                onSetupComplete();
            }
        }

        keepScreenOn();
    }

    /**
     * Runs once through message 2: rereads the camera id and lets CameraHelper apply window
     * settings.
     */
    private void initCamera() {
        if (setupDone) {
            return;
        }

        cameraId = CameraManager.getInstance().getCameraId();

        Window window = getWindow();
        ContentResolver contentResolver = getContentResolver();
        CameraHelper.applyWindowSettings(window, contentResolver);

        setupDone = true;
    }

    private void onSetupComplete() {

    }

    /**
     * Only on Android M and above, and only when not yet granted. Both branches send the same
     * request with code 4999, the code onRequestPermissionsResult restarts the screen for.
     */
    public void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(EIDFrontCaptureActivity.this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                if (ActivityCompat.shouldShowRequestPermissionRationale(EIDFrontCaptureActivity.this,
                        Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(EIDFrontCaptureActivity.this, new String[]{Manifest.permission.CAMERA},
                            4999);

                } else {
                    ActivityCompat.requestPermissions(EIDFrontCaptureActivity.this, new String[]{Manifest.permission.CAMERA},
                            4999);
                }
            }
        }
    }


    /**
     * Inflates the layout while cameraThread opens the camera, then joins it. On failure it shows
     * an error and stops, requesting permission only for the open failure. Otherwise startThread
     * runs and is joined, so preview has started or failed before onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        cameraId = CameraManager.getInstance().getCameraId();

        String mode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
        String focusModes[] = new String[]{mode, Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE};

        focusHelper = new FocusManager(focusModes);

        cameraThread.start();

        setContentView(R.layout.activity_eid_front_capture);
        focusBox = findViewById(R.id.focus_box);
        SurfaceView camera = findViewById(R.id.camera_preview);
        focusBox.setType("front");
        previewView = findViewById(R.id.camera_preview);
        previewView.setOnTouchListener(this);
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);


        try {
            cameraThread.join();
            // Nulled after use; each thread object is single-use.
            cameraThread = null;

            if (cameraOpenFailed) {
                if (!isErrorDialogShowing()) {
                    showErrorDialog(errorMessage);
                }
                // A grant arrives in onRequestPermissionsResult, which restarts the screen so
                // onCreate can open the camera.
                requestCameraPermission();
                return;
            } else if (cameraUnavailable) {
                CameraHelper.showError(this, R.string.camera_disabled);
                return;
            }
        } catch (InterruptedException ignored) {
        }

        startThread.start();

        // Wait for the parameters to load and the preview to start
        try {
            startThread.join();
        } catch (InterruptedException ignored) {
        }
        // Once null, later startPreview calls skip their notify blocks.
        startThread = null;

        requestCameraPermission();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With the "fragment" extra the help screen gets after_login; without it an analytics event is
     * logged first.
     */
    public void onNeedHelp(View v) {
        Intent in;
        if (getIntent().hasExtra("fragment")) {
            in = new Intent(this, NeedHelpScreenEid.class).putExtra("after_login", true);
        } else {
            Analytics.logEvent("signup_front_eid_need_help", null);
            in = new Intent(this, NeedHelpScreenEid.class);
        }


        startActivity(in);
    }

    /**
     * Opens the camera off the UI thread; any exception sets both failure flags, which onCreate
     * reads after join.
     */
    Thread cameraThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                camera = CameraHelper.openCamera(EIDFrontCaptureActivity.this, cameraId);
            } catch (Exception openFailed) {
                cameraOpenFailed = true;
                cameraUnavailable = true;
            }
        }
    });

    /**
     * Started only after cameraThread succeeded, so loadParameters and startPreview run here with
     * an open camera.
     */
    Thread startThread = new Thread(new Runnable() {
        @Override
        public void run() {
            loadParameters();
            startPreview();
        }
    });

    /**
     * paused is set first so callbacks and queued work, such as an autofocus result or message 5,
     * do nothing. Then the camera is stopped and released, keep-screen-on dropped and messages 2
     * and 5 removed.
     */
    @Override
    protected void onPause() {
        resumePending = false;
        paused = true;

        stopPreview();

        releaseCamera();

        clearKeepScreenOn();
        handler.removeMessages(2);
        handler.removeMessages(5);

        super.onPause();
    }

    /**
     * Saves capturedBitmap, the last cropped preview frame, not the bytes passed in. If no frame
     * has arrived, the preview restarts. With "fragment", the path is returned as the result;
     * otherwise the preview screen opens with hash_id passed on.
     */
    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        if (!getIntent().hasExtra("fragment")) {
            Analytics.logEvent("signup_front_eid_capture", null);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if (capturedBitmap != null) {
            capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

            // Re-enables the snap button for the next capture.
            snapEnabled = true;
            String path = saveCapturedImage(this, capturedBitmap, "Front");


            if (getIntent().hasExtra("fragment")) {
                Intent intent = new Intent();
                intent.putExtra("image", path);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Intent in = new Intent(this, EIDFrontPreviewActivity.class).putExtra("image", path).putExtra("hash_id", getIntent().getStringExtra("hash_id"));
                startActivity(in);
            }
        } else {
            // With no frame kept yet, preview is restarted, since takePicture stops it.
            snapEnabled = true;
            camera.startPreview();
        }
    }

    /**
     * Returns to state 1 unless in state 3 or 4, then reapplies capture settings, which also
     * restores focusHelper's focus mode.
     */
    @Override
    public void cancelAutoFocus() {
        camera.cancelAutoFocus();

        int state = cameraState;
        if (state != 4 && state != 3) {
            setState(1);
        }

        applyParameters(4);
    }

    @Override
    public boolean capture() {
        int mLastSequence = cameraState;
        int CAPTURING_STATE = 3;
        if (mLastSequence != CAPTURING_STATE) {
            if (camera != null) {
                setState(CAPTURING_STATE);
                return true;
            }
        }
        return false;
    }

    /**
     * Touches count only with an open, set-up camera in a state other than 0, 3 and 5, and a focus
     * mode that is not infinity. Returning true on ACTION_DOWN keeps the gesture coming here, and
     * ACTION_UP starts autofocus.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (paused || camera == null || !setupDone) {
            return false;
        }

        switch (cameraState) {

            case 3:
                return false;

            case 0:
                return false;

            case 5:
                return false;

            default: {
                final String focusMode = parameters.getFocusMode();
                if (focusMode == null || Camera.Parameters.FOCUS_MODE_INFINITY.equals(focusMode)) {
                    return false;
                } else {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            try {
                                triggerAutoFocus();
                            } catch (Exception ignored) {
                            }
                            break;
                        case MotionEvent.ACTION_DOWN:
                        default:
                            break;
                    }
                    return true;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume with "front" highlighted.
        tvTitle.setText(buildHighlightedText("Fill the front of your Emirates ID\n" + "inside the frame"));
        vibrateEnabled = true;

        if (debugLogging) {
            String logText = "onResume. hasWindowFocus()=" + hasWindowFocus();
        }

        boolean debugEnabled = debugLogging;
        openCameraAndPreview();
        resumePending = false;
    }

    @Override
    public void onShutter() {
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each interaction sets keep-screen-on again and cancels a pending clear.
        keepScreenOn();
    }

    private void clearKeepScreenOn() {
        handler.removeMessages(3);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Takes a picture with this as shutter and JPEG callback. snapEnabled is cleared even with no
     * camera or no view, so taps do nothing until surfaceChanged or onPictureTaken set it again.
     */
    public void onSnapClick(View view) {
        if (snapEnabled) {

            if (view != null) {
                {
                    if (camera != null) camera.takePicture(this, null, null, this);
                }
            }
            snapEnabled = false;
        }
    }

    public void onCloseClick(View view) {
        finish();
    }

    public void onCancelClick(View view) {
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (debugLogging) {
            String logText = "onWindowFocusChanged." + "hasFocus=" + hasFocus + ".mOnResumePending=" + resumePending;
        }
        if (hasFocus && resumePending) {
            openCameraAndPreview();
            resumePending = false;
        }
    }

    /**
     * On grant, restarts this activity from its own intent without animation, so onCreate runs
     * again with permission; a denial, or a cancelled request with empty results, closes the
     * screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 4999: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Restart the activity without animation
                    Intent refresh = getIntent();
                    overridePendingTransition(0, 0);
                    refresh.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    finish();

                    overridePendingTransition(0, 0);
                    startActivity(refresh);

                } else {
                    finish();
                }
                return;
            }
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    /**
     * Stores the holder for later startPreview calls even before a camera exists. In state 0
     * preview starts; otherwise orientation is reset only when the display rotation changed, and a
     * newly created surface is reattached. Then snapping is enabled and setup runs.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int x, int y) {
        if (holder.getSurface() == null) {
            return;
        }

        surfaceHolder = holder;

        if (camera == null) {
            return;
        }

        if (paused || isFinishing()) {
            return;
        }

        if (cameraState == 0) {
            startPreview();
        } else {
            if (CameraHelper.getDisplayRotation(this) != screenRotation) {
                configureDisplayOrientation();
            }
            if (holder.isCreating()) {
                attachPreviewDisplay(holder);
            }
        }


        snapEnabled = true;


        if (!setupDone) {
            handler.sendEmptyMessage(2);
        } else {
            onSetupComplete();
        }

    }


    /**
     * Preview stops with the surface; the camera stays open until onPause releases it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        stopPreview();
    }

    /**
     * Called by FrameDeliveryTask when a frame is kept; vibrates for 200 ms once onResume has set
     * vibrateEnabled.
     */
    void vibrate5() {
        Intent in = new Intent();
        if (vibrateEnabled) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(200);
        }
    }
}
