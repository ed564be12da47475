/*
 * Drives a preview-only capture screen for the front of an ID card. onCreate opens the camera on a
 * thread and joins it, then runs setupThread to load parameters and start the preview. From then
 * on, each one-shot preview frame is handed to a FrameProcessor thread, which rotates the frame,
 * crops it to the focus box and stores it in capturedBitmap. FrameResultPoster then sends message
 * 5, and CaptureHandler uses it to arm the next frame. A snap calls takePicture, but
 * onPictureTaken saves the latest capturedBitmap rather than the JPEG it receives, then either
 * returns the file path or opens MigrationFrontPreview. cameraState gates these steps: 0 after
 * stop or release, 1 while previewing, 2 during autofocus, 3 once a capture is requested.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lantafen.camera.CameraManager;
import com.lantafen.camera.FocusBoxView;
import com.lantafen.camera.FocusManager;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.SignUp.NeedHelpScreenEid;
import core.camera.util.CameraHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class FrontCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ShutterCallback, Camera.PictureCallback, FocusManager.FocusListener, View.OnTouchListener {

    /**
     * Only controls whether diagnostic text is built in onResume, onWindowFocusChanged and
     * configurePictureSettings; it does not change camera behaviour.
     */
    private static boolean debugEnabled = true;

    /**
     * Written from the FrameProcessor worker thread and from FrameResultPoster on the UI thread,
     * and read by onPictureTaken; while it is still null, a snap just restarts the preview.
     */
    Bitmap capturedBitmap;
    /**
     * Set by updateDisplayOrientation; FrameProcessor rotates each decoded frame by this same
     * angle so the saved bitmap is upright like the preview.
     */
    int displayOrientation;
    @BindView(com.branolia.app.R.id.tvTitle)
    TextView tvTitle;

    /**
     * Indexes CameraManager's camera infos and is passed to openCamera, the orientation helper and
     * CameraProfile, so it must be set before any of those run.
     */
    private int cameraId;
    FocusBoxView focusBox;
    private boolean onResumePending;

    /**
     * Set by cameraThread or startCamera and cleared by releaseCamera; most methods dereference it
     * without a null check, so they rely on the camera being open.
     */
    protected Camera camera;
    /**
     * Set in onPause and cleared in startCamera; callbacks and handler messages check it so that
     * events arriving after a pause do not touch a released camera.
     */
    private boolean paused;
    FocusManager focusHelper;
    /**
     * Becomes true in initCaptureOnce; until then touches are ignored and surfaceChanged and
     * startCamera keep queuing message 2.
     */
    private boolean surfaceInitialized;
    private View previewView;

    /**
     * cameraParameters is the working copy that is read from the camera, changed, and written
     * back; pendingParameters is only used to initialise focusHelper.
     */
    Camera.Parameters cameraParameters;
    private Camera.Parameters pendingParameters;

    /**
     * Bitmask gathered by scheduleParameterUpdate while the camera cannot take new parameters: bit
     * 1 selects the frame-rate settings, bit 4 the picture settings.
     */
    private int pendingParamFlags;
    private boolean vibrationEnabled;
    SurfaceHolder surfaceHolder;
    /**
     * surfaceChanged compares the current display rotation with this value and recomputes the
     * orientation only when they differ.
     */
    private int lastRotation;

    private boolean autoFocusDone;
    private int cameraState = 0;

    private boolean initFailed = false;
    private boolean cameraUnavailable = false;
    /**
     * Gates onSnapClick so that only one takePicture is in flight; surfaceChanged and
     * onPictureTaken set it, and a snap clears it.
     */
    private boolean readyToSnap = false;
    private final CameraErrorListener errorCallback = new CameraErrorListener();

    /**
     * Created as a field while the activity is built on the main thread, so its messages run on
     * that thread's looper.
     */
    final Handler handler = new CaptureHandler();
    /**
     * onCreate joins this thread at once, so opening still blocks onCreate; running it on a thread
     * only lets the layout inflate meanwhile, and any exception is turned into the two failure
     * flags.
     */
    Thread cameraThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                FrontCapture.this.camera = CameraHelper.openCamera(FrontCapture.this,
                        FrontCapture.this.cameraId);
            } catch (Exception e) {
                FrontCapture.this.initFailed = true;
                FrontCapture.this.cameraUnavailable = true;
            }
        }
    });

    /**
     * Loads parameters and starts the preview during onCreate, which joins it and then nulls the
     * field, so the notify blocks in startPreview are skipped afterwards.
     */
    Thread setupThread = new Thread(new Runnable() {
        @Override
        public void run() {
            FrontCapture.this.loadCameraParameters();
            FrontCapture.this.startPreview();
        }
    });

    /**
     * The product 1920 × 1080 = 2,073,600 is the target pixel area passed to getOptimalPreviewSize
     * when choosing the preview size.
     */
    int previewWidth = 1920;
    int previewHeight = 1080;

    private final AutoFocusListener autoFocusCallback = new AutoFocusListener();

    /**
     * Message codes: 2 runs the one-time init, 3 clears a window flag, 4 retries a deferred
     * parameter update, 5 arms the next one-shot preview frame.
     */
    private class CaptureHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 2:
                    FrontCapture.this.initCaptureOnce();
                    return;

                case 3:
                    FrontCapture.this.getWindow().clearFlags(128);
                    return;

                case 4:
                    // Passing 0 adds no new bits, so the retry applies only the flags already
                    // gathered in pendingParamFlags.
                    FrontCapture.this.scheduleParameterUpdate(0);
                    return;

                case 5:
                    // Message 5 arrives 30 ms after a frame is processed; the paused check
                    // (together with onPause removing message 5) stops it from touching a camera
                    // that onPause already released.
                    if (!FrontCapture.this.paused) {
                        FrontCapture.this.camera.setOneShotPreviewCallback(FrontCapture.this);
                    }
                    return;
            }
        }
    }

    /**
     * On any camera error while not paused, releases the camera and calls startCamera;
     * releaseCamera resets cameraState to 0, so startCamera opens the camera again instead of
     * skipping that step.
     */
    public class CameraErrorListener implements Camera.ErrorCallback {

        @Override
        public void onError(int error, Camera camera2) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Got camera error callback. error=");
            stringBuilder.append(error);
            String stringBuilder2 = stringBuilder.toString();
            if (!FrontCapture.this.paused) {
                FrontCapture.this.releaseCamera();
                FrontCapture.this.startCamera();
            }
        }
    }

    /**
     * After focusing, moves state 2 back to 1 so parameter writes are allowed again, and swaps the
     * "auto" mode set by triggerAutoFocus for the mode focusHelper now picks.
     */
    private final class AutoFocusListener implements Camera.AutoFocusCallback {
        private AutoFocusListener() {
        }

        @Override
        public void onAutoFocus(boolean focused, Camera camera2) {
            if (!FrontCapture.this.paused) {

                if (FrontCapture.this.cameraState == 2) {
                    FrontCapture.this.setCameraState(1);
                }
                FrontCapture.this.focusHelper.onAutoFocusResult(focused);
                FrontCapture.this.autoFocusDone = true;
                String focusMode = FrontCapture.this.focusHelper.getFocusMode();
                FrontCapture.this.cameraParameters.setFocusMode(focusMode);
                FrontCapture.this.camera.setParameters(FrontCapture.this.cameraParameters);
            }
        }
    }

    /**
     * Releases through the CameraManager singleton, then drops the reference and resets the state
     * to 0 so that a later startCamera reopens the camera.
     */
    private void releaseCamera() {
        if (this.camera != null) {
            CameraManager.getInstance().release();

            this.camera.setErrorCallback(null);
            this.camera = null;
            setCameraState(0);

            this.focusHelper.release();
        }
    }

    /**
     * Needs an open camera: it reads parameters twice, once to initialise focusHelper and once as
     * the working copy in cameraParameters.
     */
    private void loadCameraParameters() {
        this.pendingParameters = this.camera.getParameters();
        this.pendingParameters.getFocusMode();
        this.focusHelper.initParameters(this.pendingParameters);

        if (this.camera != null) {
            this.cameraParameters = this.camera.getParameters();
        }
    }

    /**
     * Reached through message 2; the surfaceInitialized flag keeps the window setup to once per
     * activity instance.
     */
    private void initCaptureOnce() {
        if (!this.surfaceInitialized) {
            this.cameraId = CameraManager.getInstance().getCameraId();
            CameraHelper.configureWindow(getWindow(), getContentResolver());

            this.surfaceInitialized = true;
        }
    }

    private void onSurfaceReady() {
    }

    /**
     * Parameter writes are allowed in state 1 or when focus is locked; during autofocus (2) or
     * capture (3) they are deferred by scheduleParameterUpdate.
     */
    private boolean canSetParameters() {
        return this.cameraState == 1 || this.focusHelper.isFocusLocked();
    }

    /**
     * A null list counts as not supported; for example "auto" in ["auto", "daylight"] has index 0,
     * so the result is true.
     */
    private static boolean containsValue(String value, List<String> values) {
        int result = 0;
        if (!(values == null || values.indexOf(value) < 0)) {
            result = 1;
        }
        return result != 0;
    }

    /**
     * Removing pending message 3 first stops an already queued flag clear from undoing the flag
     * that is about to be added.
     */
    private void keepScreenOn() {
        this.handler.removeMessages(3);
        getWindow().addFlags(128);
    }

    private void allowScreenOff() {
        this.handler.removeMessages(3);
        getWindow().clearFlags(128);
    }

    /**
     * Re-reads the camera's current parameters before applying the chosen groups, so the write
     * starts from what the camera holds; -1 sets every bit and applies both groups, 4 applies only
     * the picture settings.
     */
    private void applyParameters(int paramFlags) {
        this.cameraParameters = this.camera.getParameters();
        if ((paramFlags & 1) != 0) {
            setMaxFrameRate();
        }
        if ((paramFlags & 4) != 0) {
            configurePictureSettings();
        }
        this.camera.setParameters(this.cameraParameters);
    }

    /**
     * Example: a call with 1 during autofocus, then a call with 4, leaves the bits at 5, and both
     * groups are applied once the state returns to 1. hasMessages keeps at most one 1-second retry
     * queued, and without a camera the bits are dropped.
     */
    private void scheduleParameterUpdate(int paramFlags) {
        this.pendingParamFlags |= paramFlags;

        if (this.camera == null) {
            this.pendingParamFlags = 0;
            return;
        }

        if (!canSetParameters()) {
            if (this.camera != null && !this.handler.hasMessages(4)) {
                this.handler.sendEmptyMessageDelayed(4, 1000);
            }

        } else {

            applyParameters(this.pendingParamFlags);
            this.pendingParamFlags = 0;
        }
    }

    private void setCameraState(int state) {
        this.cameraState = state;
    }

    /**
     * Stores the rotation for surfaceChanged's comparison and the orientation that FrameProcessor
     * later uses to rotate frames.
     */
    private void updateDisplayOrientation() {
        this.lastRotation = CameraHelper.getDisplayRotation(this);
        this.displayOrientation = CameraHelper.getDisplayOrientation(this.lastRotation, this.cameraId);
        this.camera.setDisplayOrientation(this.displayOrientation);
    }

    /**
     * On failure the camera is released and set to null, which is why startPreview checks camera
     * right after calling this.
     */
    private void bindPreviewDisplay(SurfaceHolder surfaceHolder) {
        try {
            this.camera.setPreviewDisplay(surfaceHolder);

        } catch (Throwable exception) {
            releaseCamera();
        }
    }

    /**
     * The one-shot callback is armed before the preview starts, so the first frame reaches
     * onPreviewFrame. All parameters are applied before startPreview, and state 1 is set only
     * after a successful start.
     */
    private void startPreview() {
        if (!this.paused && !isFinishing()) {
            this.camera.setErrorCallback(this.errorCallback);
            if (this.cameraState != 0) {
                stopPreview();
            }
            bindPreviewDisplay(this.surfaceHolder);
            if (this.camera == null) {
                return;
            }
            updateDisplayOrientation();
            this.camera.setOneShotPreviewCallback(this);
            applyParameters(-1);

            if (this.setupThread != null) {
                synchronized (this.setupThread) {
                    this.setupThread.notify();
                }
            }

            try {
                this.camera.startPreview();
            } catch (Throwable exception) {
                releaseCamera();
                return;
            }

            // State 1 is what lets onPreviewFrame process frames and canSetParameters allow
            // writes.
            setCameraState(1);

            if (this.setupThread != null) {
                synchronized (this.setupThread) {
                    this.setupThread.notify();
                }
            }
        }
    }

    /**
     * Leaves the camera open; only releaseCamera drops it.
     */
    private void stopPreview() {
        if (this.camera != null) {
            this.camera.stopPreview();

            setCameraState(0);
        }
    }

    /**
     * Builds the name from the given prefix, the current time in milliseconds and ".jpg" in the
     * cache directory, and writes the bitmap there as JPEG quality 50.
     */
    public static String saveBitmapToFile(Context context, Bitmap bmp, String front) {
        File filesDirectory = new File(context.getCacheDir(),
                front + System.currentTimeMillis() + ".jpg");
        try {
            filesDirectory.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File newFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        newFile = new File(newFile, front + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream; a write error is caught, so the caller still gets
        // the path even if the file is empty.
        try (OutputStream fOutputStream = new FileOutputStream(filesDirectory)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, fOutputStream);
            fOutputStream.flush();
        } catch (Exception e) {
            String TAG = context.getClass().getSimpleName();
        }
        return filesDirectory.getAbsolutePath();
    }

    /**
     * Chooses the highest supported preview rate, for example 30 from [15, 24, 30], and turns
     * stabilization off when the camera reports it as supported.
     */
    private void setMaxFrameRate() {
        List<Integer> frameRates = this.cameraParameters.getSupportedPreviewFrameRates();
        if (frameRates != null) {
            this.cameraParameters.setPreviewFrameRate(((Integer) Collections.max(frameRates)).intValue());
        }
        if ("true".equals(this.cameraParameters.get("video-stabilization-supported"))) {
            this.cameraParameters.set("video-stabilization", "false");
        }
    }

    /**
     * Picks the supported preview size closest to the target area, then sets CameraProfile JPEG
     * quality, auto white balance, the focusHelper focus mode, zero exposure compensation and
     * flash off, each only where the camera supports it.
     */
    private void configurePictureSettings() {
        Camera.CameraInfo cameraInfo = CameraManager.getInstance().getCameraInfos()[this.cameraId];
        int sensorOrientation = cameraInfo.orientation;
        StringBuilder sb = new StringBuilder();
        sb.append("picture width=");
        sb.append((((float) this.previewWidth) / getResources().getSystem().getDisplayMetrics().density));
        sb.append(", height=");
        sb.append((((float) this.previewHeight) / getResources().getSystem().getDisplayMetrics().density));
        sb.toString();

        Camera.Size size = CameraHelper.getOptimalPreviewSize(this, this.cameraParameters.getSupportedPreviewSizes(),
                this.previewWidth * this.previewHeight);

        Camera.Size currentSize = this.cameraParameters.getPreviewSize();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(currentSize.width);
        sb2.append("/");
        sb2.append(currentSize.height);
        sb2.toString();

        StringBuilder sb3 = new StringBuilder();
        sb3.append(" Sensor[");
        sb3.append(this.cameraId);
        sb3.append("]'s orientation is ");
        sb3.append(sensorOrientation);
        sb3.toString();

        // The size is written and re-read at once, so the later setters work on the parameters the
        // camera actually accepted; applyParameters writes everything again afterwards.
        if (currentSize.equals(size)) {

        } else {
            // Supported preview sizes are used as reported, whatever the sensor orientation.
            this.cameraParameters.setPreviewSize(size.width, size.height);
            this.camera.setParameters(this.cameraParameters);
            this.cameraParameters = this.camera.getParameters();
        }

        if (debugEnabled) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("Preview size is ");
            sb4.append(size.width);
            sb4.append("x");
            sb4.append(size.height);
            sb4.toString();
        }

        StringBuilder sb5 = new StringBuilder();
        sb5.append("[");
        sb5.append(size.width);
        sb5.append("x");
        sb5.append(size.height);
        sb5.append("]");
        sb5.toString();

        int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(this.cameraId, 2);
        this.cameraParameters.setJpegQuality(jpegQuality);

        if (containsValue("auto", this.cameraParameters.getSupportedWhiteBalance())) {
            this.cameraParameters.setWhiteBalance("auto");
        }
        String focusMode = this.focusHelper.getFocusMode();
        this.cameraParameters.setFocusMode(focusMode);

        int exposureCompensation = 0;

        int min = this.cameraParameters.getMinExposureCompensation();
        int max = this.cameraParameters.getMaxExposureCompensation();
        // Zero is applied only when the range contains it, for example min -2 and max 2.
        if (min > 0 || max < 0) {
            StringBuilder sb6 = new StringBuilder();
            sb6.append("invalid exposure range: ");
            sb6.append(exposureCompensation);
            sb6.toString();

        } else {
            this.cameraParameters.setExposureCompensation(exposureCompensation);
        }

        if (containsValue(Camera.Parameters.FLASH_MODE_OFF, this.cameraParameters.getSupportedFlashModes())) {
            this.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }

        StringBuilder sb7 = new StringBuilder();
        sb7.append("focusMode=");
        sb7.append(this.cameraParameters.getFocusMode());
        sb7.toString();
    }

    /**
     * Does nothing unless "auto" is supported; state 2 blocks parameter writes until
     * AutoFocusListener sets the state back to 1.
     */
    public void triggerAutoFocus() {
        String mode = "auto";
        if (FocusManager.isModeSupported(mode, this.cameraParameters.getSupportedFocusModes())) {
            this.cameraParameters.setFocusMode(mode);
            this.camera.setParameters(this.cameraParameters);
            this.camera.autoFocus(this.autoFocusCallback);
            setCameraState(2);
        }
    }

    /**
     * After an open failure in onCreate this returns at once. If setup already left the state at
     * 1, reopening is skipped; otherwise the camera is opened here on the UI thread, and an open
     * error shows the error dialog.
     */
    protected void startCamera() {
        if (!this.initFailed && !this.cameraUnavailable) {

            this.paused = false;

            if (this.cameraState == 0) {

                try {

                    this.camera = CameraHelper.openCamera(this, this.cameraId);

                    keepScreenOn();

                    loadCameraParameters();

                    startPreview();

                } catch (Exception e) {
                    if (!isErrorDialogShown()) {
                        showCameraErrorDialog(errorDialogListener);
                    }
                    return;

                }
            }
            if (this.surfaceHolder != null) {
                if (!this.surfaceInitialized) {
                    this.handler.sendEmptyMessage(2);
                } else {
                    onSurfaceReady();
                }
            }
            keepScreenOn();
        }
    }

    /**
     * Both branches send the same request code 4999, which onRequestPermissionsResult handles.
     */
    public void requestCameraPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        android.Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA},
                            4999);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA},
                            4999);
                }
            }
        }
    }

    /**
     * Spans each case-sensitive "front" and resumes the search five characters later; in the title
     * text the first match sits at index 9, so the span covers 9 to 14.
     */
    public CharSequence highlightClickableText(String text) {
        SpannableString attributedString = new SpannableString(text);

        int startIndex = attributedString.toString().indexOf("front");
        while (startIndex >= 0) {
            attributedString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F1F4F4")); // Highlight color
                    ds.setUnderlineText(false); // Remove underline

                    // Apply custom font to the highlighted text
                    Typeface customFont = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
                    ds.setTypeface(customFont);
                }
            }, startIndex, startIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // "front" length is 5

            startIndex = attributedString.toString().indexOf("front", startIndex + 5);
        }

        return attributedString;
    }

    /**
     * Vibrates for 200 ms only when vibrationEnabled is set, which onResume does.
     */
    void vibrate3() {
        Intent intent = new Intent();
        if (vibrationEnabled) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }

    }

    public void onCancelClick(View view) {
        finish();
    }

    public void onCloseClick(View view) {
        finish();
    }

    /**
     * focusHelper must exist before setupThread runs, because loadCameraParameters uses it. The
     * joins make onCreate wait for both the camera open and the preview setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cameraId = CameraManager.getInstance().getCameraId();

        String[] focusModes = new String[]{
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                "auto",
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE};
        // The candidate focus modes are handed to FocusManager in this order.
        this.focusHelper = new FocusManager(focusModes);

        this.cameraThread.start();

        setContentView(com.branolia.app.R.layout.activity_eid_front_capture);

        this.focusBox = findViewById(com.branolia.app.R.id.focus_box);
        SurfaceView surfaceView = findViewById(com.branolia.app.R.id.camera_preview);

        this.focusBox.setType("front");

        this.previewView = findViewById(com.branolia.app.R.id.camera_preview);
        this.previewView.setOnTouchListener(this);

        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(com.branolia.app.R.id.camera_preview)).getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(3);

        try {
            this.cameraThread.join();
            this.cameraThread = null;

            // After a failed open, setupThread is never started; the user sees the error dialog
            // and a permission request.
            if (initFailed) {
                if (!isErrorDialogShown()) {
                    showCameraErrorDialog(errorDialogListener);
                }
                requestCameraPermission();
                return;
            } else if (cameraUnavailable) {
                CameraHelper.showToast(this, com.branolia.app.R.string.camera_disabled);
                return;
            }

        } catch (InterruptedException e) {

        }
        this.setupThread.start();
        try {
            this.setupThread.join();
        } catch (InterruptedException e) {

        }
        this.setupThread = null;
        requestCameraPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * If both extras are present, the "from" event wins; the help screen always opens with
     * after_login set.
     */
    public void onNeedHelp(View view) {
        if (getIntent()!= null) {
            if (getIntent().hasExtra("from")) {
                firebaseAnalytics.logEvent("forced_eid_front_eid_need_help", null);
            }else if  (getIntent().hasExtra("migration")) {
                firebaseAnalytics.logEvent("migration_front_eid_need_help",null);
            }

        }
        startActivity(new Intent(this, NeedHelpScreenEid.class).putExtra("after_login",true));
    }

    /**
     * paused is set before anything is released so that callbacks arriving mid-teardown bail out;
     * pending init and frame messages are removed so they cannot run against a released camera.
     */
    @Override
    protected void onPause() {
        this.onResumePending = false;
        this.paused = true;
        stopPreview();
        releaseCamera();

        allowScreenOff();
        this.handler.removeMessages(2);
        this.handler.removeMessages(5);
        super.onPause();
    }

    /**
     * The data argument is ignored; the saved image is the last cropped preview frame. Without a
     * true "migration" extra the path is returned as the result and the activity finishes;
     * otherwise the preview screen opens and receives msg, code and data.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera2) {
        if (getIntent()!= null) {
            if (getIntent().hasExtra("from")) {
                firebaseAnalytics.logEvent("forced_eid_front_eid_capture",null);
            }else if ( getIntent().hasExtra("migration")) {
                if (getIntent().getBooleanExtra("migration",true)){
                    firebaseAnalytics.logEvent("migration_front_eid_capture",null);
                }
            }

        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        if (capturedBitmap != null) {
            capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            readyToSnap = true;
            String path = saveBitmapToFile(this, capturedBitmap, "Front");
            if (!getIntent().getBooleanExtra("migration", false)) {
                Intent intent = new Intent();
                intent.putExtra("image", path);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                startActivity(new Intent(this, MigrationFrontPreview.class).putExtra("image", path).putExtra("msg", getIntent().getStringExtra("msg")).putExtra("code", getIntent().getStringExtra("code")).putExtra("data", getIntent().getSerializableExtra("data")));
            }
        } else {
            readyToSnap = true;
            // takePicture stops the preview, so it is restarted here, and readyToSnap is set so
            // the user can try again once a frame has been processed.
            camera2.startPreview();
        }

    }

    /**
     * In any state other than 1 the callback is re-armed and the frame is dropped. Otherwise a new
     * thread processes the frame; because the callback is one-shot, the next frame arrives only
     * after message 5 arms it again.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera2) {
        if (!this.paused) {
            if (this.cameraState != 1) {
                this.camera.setOneShotPreviewCallback(this);
                return;
            }

            final int width = camera2.getParameters().getPreviewSize().width;
            final int height = camera2.getParameters().getPreviewSize().height;
            final int format = camera2.getParameters().getPreviewFormat();

            Thread thread = new Thread(new FrameProcessor(this,data,format,width,height,this));
            thread.start();
        }
    }

    /**
     * When code 4999 is granted, the activity restarts itself with the same intent and transitions
     * suppressed; when it is denied, the activity finishes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        if (requestCode == 4999) {
            if (iArr.length > 0 && iArr[0] == 0) {

                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(65536);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            } else {
                finish();
            }
        }
    }

    /**
     * The camera is restarted here on each resume because onPause releases it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        tvTitle.setText(highlightClickableText("Fill the front of your Emirates ID\ninside the frame"));

        this.vibrationEnabled = true;
        if (debugEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("onResume. hasWindowFocus()=");
            sb.append(hasWindowFocus());
            sb.toString();
        }
        startCamera();
        this.onResumePending = false;
    }

    @Override
    public void onShutter() {
    }

    /**
     * readyToSnap is cleared even when no picture is taken, so snaps stay disabled until
     * surfaceChanged or onPictureTaken enables them again.
     */
    public void onSnapClick(View view) {
        if (this.readyToSnap) {
            if (view != null && this.camera != null) {
                this.camera.takePicture(this, null, null, this);
            }
            this.readyToSnap = false;
        }
    }

    /**
     * Touches are consumed only when the camera is usable, the state is not 0, 3 or 5, and the
     * focus mode is set and not "infinity"; action 1 starts autofocus, and its exceptions are
     * ignored.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!this.paused && this.camera != null && this.surfaceInitialized) {
            int i = this.cameraState;
            if (!(i == 3 || i == 0 || i == 5)) {
                String focusMode = this.cameraParameters.getFocusMode();
                if (!(focusMode == null || "infinity".equals(focusMode))) {
                    if (event.getAction() == 1) {
                        try {
                            triggerAutoFocus();
                        } catch (Exception ignored) {

                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        keepScreenOn();
    }

    /**
     * Restarts the camera only when focus is gained while onResumePending is true.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (debugEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("onWindowFocusChanged.hasFocus=");
            sb.append(hasFocus);
            sb.append(".mOnResumePending=");
            sb.append(this.onResumePending);
            sb.toString();
        }
        if (hasFocus && this.onResumePending) {
            startCamera();
            this.onResumePending = false;
        }
    }

    /**
     * Refuses a second request while state 3 is active or no camera is open; state 3 then blocks
     * parameter writes and touch focus.
     */
    @Override
    public boolean onCaptureRequested() {
        if (this.cameraState == 3 || this.camera == null) {
            return false;
        }
        setCameraState(3);
        return true;
    }

    /**
     * Returns to state 1 unless the state is 4 or 3, then reapplies the picture settings, which
     * resets the focus mode from focusHelper.
     */
    @Override
    public void onFocusReset() {
        this.camera.cancelAutoFocus();
        int i = this.cameraState;
        if (!(i == 4 || i == 3)) {
            setCameraState(1);
        }
        applyParameters(4);
    }

    /**
     * Stores the holder for startPreview. With the preview stopped it starts the preview;
     * otherwise it fixes the orientation only after a rotation and rebinds the display only while
     * the surface is being created.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (surfaceHolder.getSurface() != null) {
            this.surfaceHolder = surfaceHolder;
            if (this.camera != null) {
                if (!this.paused && !isFinishing()) {
                    if (this.cameraState == 0) {
                        startPreview();

                    } else {
                        if (CameraHelper.getDisplayRotation(this) != this.lastRotation) {
                            updateDisplayOrientation();
                        }
                        if (surfaceHolder.isCreating()) {
                            bindPreviewDisplay(surfaceHolder);
                        }
                    }

                    this.readyToSnap = true;
                    if (!this.surfaceInitialized) {
                        this.handler.sendEmptyMessage(2);
                    } else {
                        onSurfaceReady();
                    }
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    /**
     * Only the preview stops here; the camera stays open until onPause releases it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        stopPreview();
    }
}
