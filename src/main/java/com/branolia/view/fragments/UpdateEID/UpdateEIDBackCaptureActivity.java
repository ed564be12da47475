/*
 * Shows a full-screen camera preview and repeatedly turns single preview frames into rotated
 * bitmaps cropped to the on-screen focus box. On a snap tap it saves the newest cropped frame as a
 * JPEG in the cache directory and returns its path as the "image" result. onCreate opens the
 * camera on a helper thread and joins it, then configures parameters and starts the preview;
 * onPause stops and releases the camera, and onResume reopens it whenever cameraState is idle.
 * cameraState gates touches, focus and frame handling, and pendingParamFlags lets parameter
 * changes wait until the camera is not busy. Frames are processed on worker threads whose results
 * return through the UI thread and a main-thread Handler, which re-arms the next one-shot frame
 * callback.
 */
package com.branolia.view.fragments.UpdateEID;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.os.Build;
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
import com.branolia.view.activity.SignUp.NeedHelpScreenEid;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class UpdateEIDBackCaptureActivity  extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback,
        Camera.ShutterCallback,
        Camera.PictureCallback,
        FocusManager.FocusListener,
        View.OnTouchListener{
    /**
     * Degrees passed to setDisplayOrientation by configureOrientation; BitmapCaptureTask rotates
     * every frame by the same amount, so the saved image matches what the screen showed.
     */
    int imageRotation;
    /**
     * Display rotation recorded at the last configureOrientation call; surfaceChanged compares it
     * with the current rotation to decide whether to re-orient.
     */
    private int lastRotation;
    /**
     * Its getBox() bounds the crop applied to each processed preview frame.
     */
    FocusBoxView focusBox;
    /**
     * Written by BitmapCaptureTask on a worker thread and read on the UI thread in onPictureTaken;
     * it holds the most recent cropped frame, or null before any frame has been processed.
     */
    Bitmap capturedBitmap;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private View previewView;




    private static boolean debugLogEnabled =true;
    /**
     * Set true in onResume; vibrateDevice vibrates only while this is true.
     */
    private boolean resumed;
    private boolean paused;
    /**
     * onWindowFocusChanged calls openCamera on focus gain only while this is true; onPause and
     * onResume both set it false.
     */
    private boolean resumePending;

    /** Current camera state. */
    private int cameraState = STATE_IDLE;
    /**
     * Index into CameraManager's camera list, read in onCreate and again in initCamera; it also
     * selects the sensor info and JPEG quality in configureCamera.
     */
    private int cameraId;

    /**
     * Values held in cameraState. IDLE means no preview is running, and openCamera and
     * surfaceChanged take it as the signal to open the camera or restart the preview.
     */
    private static final int STATE_IDLE               	= 0x0000;
    private static final int STATE_PREVIEW           	= 0x0001;
    private static final int STATE_REQUEST_FOCUS    	= 0x0002;
    private static final int STATE_BUSY_AUTO_FOCUS   	= 0x0003;
    private static final int STATE_BUSY_CAPTURE     	= 0x0004;
    private static final int STATE_ERROR	        	= 0x0005;

    /**
     * Codes handled by MessageHandler; they share one number space with MSG_INITIALIZE (2)
     * declared below, so any new code must differ from 2 through 5.
     */
    private static final int MSG_START_AUTO_FOCUS = 0x0003;
    private static final int MSG_CHECK_QUEUE = 0x0004;
    private static final int MSG_FRAME = 0x0005;

    /**
     * Set by surfaceChanged and onPictureTaken, cleared by onSnapClick, so extra taps while a
     * picture is being taken are ignored.
     */
    private boolean captureEnabled;
    private Camera.Parameters tmpParams;

    /**
     * Set once by initCamera through MSG_INITIALIZE; onTouch ignores touches until then.
     */
    private boolean initialized;

    /**
     * Either flag makes openCamera do nothing; onResume clears both when the CAMERA permission is
     * granted.
     */
    private boolean cameraError = false;
    private boolean cameraDisabled = false;

    /** Pending parameter update flags. */
    private int pendingParamFlags = 0;

    /**
     * Null whenever the camera is released; set by cameraThread in onCreate or by openCamera after
     * a pause.
     */
    protected Camera camera;
    FocusManager focusHelper;
    /**
     * Working copy of the camera parameters; applyParams re-reads it from the camera before
     * editing, and configureCamera re-reads it after changing the preview size.
     */
    Camera.Parameters cameraParams;
    private final CameraErrorListener errorCallback = new CameraErrorListener();
    private boolean focusLocked;

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so its
     * messages run on the main thread's looper.
     */
    final Handler handler = new MessageHandler();

    /**
     * Opens the camera off the UI thread, but onCreate joins it at once, so onCreate still blocks
     * until the open returns. Any exception sets both error flags. They are cleared on resume once
     * the camera permission is granted; until then openCamera does nothing.
     */
    Thread cameraThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                camera = CameraHelper.openCamera(UpdateEIDBackCaptureActivity.this, cameraId);
            } catch (Exception e) {
                cameraError = true;
                cameraDisabled = true;
            }

        }
    });

    /**
     * onCreate starts and immediately joins this thread, so reading parameters and starting the
     * preview finish before onCreate continues.
     */
    Thread setupThread = new Thread(new Runnable() {
        @Override
        public void run() {
            readParameters();
            startPreview();
        }
    });


    /**
     * Assigned only in surfaceChanged once a surface exists, so it is null until the first
     * surfaceChanged call.
     */
    SurfaceHolder surfaceHolder;
    /**
     * Only their product is used: 1920 × 1080 = 2,073,600 pixels is the target area passed to
     * getOptimalPreviewSize.
     */
    int previewWidth = 1920;
    int previewHeight = 1080;
    private final AutoFocusListener autoFocusListener = new AutoFocusListener();


    /**
     * A null list counts as not containing the value; matching uses equals through indexOf.
     */
    private static boolean containsValue(String value, List<String> list) {
        return (list != null) && (list.indexOf(value) >= 0);
    }
    /**
     * Receives the result of triggerAutoFocus. While paused it does nothing; otherwise a
     * REQUEST_FOCUS state returns to PREVIEW, the focus helper is told the outcome, and the focus
     * mode is switched from AUTO back to the helper's mode.
     */
    private final class AutoFocusListener implements Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean focused, Camera camera) {
            if (paused) {
                return;
            }

            if (cameraState == STATE_REQUEST_FOCUS) {
                setState(STATE_PREVIEW);
            }

            focusHelper.onAutoFocus(focused);

            // mark the focus as locked and restore the focus mode chosen by the focus helper.
            focusLocked = true;
            String focusMode = UpdateEIDBackCaptureActivity.this.focusHelper.getFocusMode();
            UpdateEIDBackCaptureActivity.this.cameraParams.setFocusMode(focusMode);
            UpdateEIDBackCaptureActivity.this.camera.setParameters(UpdateEIDBackCaptureActivity.this.cameraParams);
        }
    }


    public class CameraErrorListener implements Camera.ErrorCallback {
        @Override
        public void onError(int error, Camera thatCamera) {
            String message = "Got camera error callback. error=" + error;
        }
    }

    private void setState(int state) {
        cameraState = state;
    }

    /**
     * Called from onResume and on window focus gain; with either error flag set it does nothing.
     * Only in the IDLE state does it open the camera and start the preview, so after a successful
     * onCreate (state PREVIEW) the camera opened there is kept, while after onPause (state IDLE)
     * it is reopened.
     */
    protected void openCamera() {
        if (!cameraError&&!cameraDisabled) {
            paused = false;

            if (cameraState == STATE_IDLE) {


                try {
                    camera = CameraHelper.openCamera(UpdateEIDBackCaptureActivity.this, cameraId);
                    keepScreenOn();
                    readParameters();
                    startPreview();

                } catch (Exception e) {
                    if(!isLoading()){
                        showToast(toastMessage);
                    }
                    return;
                }
            }

            // Once a surface exists, the first call schedules initCamera through the handler;
            // later calls reach onCaptureReady, which does nothing.
            if (surfaceHolder != null) {
                if (!initialized) {
                    handler.sendEmptyMessage(MSG_INITIALIZE);
                } else {
                    onCaptureReady();
                }
            }

            keepScreenOn();
        }
    }

    private void onCaptureReady() {
    }

    private static final int MSG_INITIALIZE = 2;

    /**
     * True in the PREVIEW state or when the focus helper reports completed focus; queueParamUpdate
     * applies parameters immediately only in that case.
     */
    private boolean isCameraBusy() {
        return cameraState == STATE_PREVIEW || focusHelper.isFocusCompleted();
    }
    /**
     * Precondition: camera is open, since getParameters is called on it first. The focus helper
     * receives one parameter snapshot and cameraParams gets a second one read from the camera.
     */
    private void readParameters() {
        tmpParams = camera.getParameters();
        String focusMode = tmpParams.getFocusMode();
        focusHelper.setParameters(tmpParams);
        if (camera != null)
            this.cameraParams = camera.getParameters();
    }
    /**
     * Runs from MSG_INITIALIZE; the initialized flag turns repeat messages into no-ops, and window
     * setup is delegated to CameraHelper.
     */
    private void initCamera() {
        if (initialized) {
            return;
        }
        cameraId =  CameraManager.getInstance().getCameraId();
        CameraHelper.setupWindow(getWindow(), getContentResolver());
        initialized = true;
    }

    /**
     * Removes any queued MSG_START_AUTO_FOCUS, whose handler clears the keep-screen-on flag, so a
     * pending message cannot undo the flag set here.
     */
    private void keepScreenOn() {
        handler.removeMessages(MSG_START_AUTO_FOCUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    private void allowScreenOff() {
        handler.removeMessages(MSG_START_AUTO_FOCUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Starts from parameters freshly read from the camera. Bit 1 runs configureFrameRate and bit 4
     * runs configureCamera, then everything is written back in one setParameters call; for example
     * flags 5 run both, and 4 (from onFocusCancel) runs only configureCamera.
     */
    private void applyParams(int pendingParamFlags) {
        cameraParams = camera.getParameters();

        if ((pendingParamFlags & PENDING_FRAME) != 0) {
            configureFrameRate();
        }

        // set parameters
        if ((pendingParamFlags & PENDING_PARAMS) != 0) {
            configureCamera();
        }


        camera.setParameters(cameraParams);
    }


    /**
     * Flags accumulate across calls. Example: PENDING_FRAME (1) arrives while not busy, so pending
     * becomes 1 and MSG_CHECK_QUEUE is scheduled one second later; PENDING_PARAMS (4) then makes
     * it 5; the first call that finds the camera busy applies 5 and resets to 0.
     */
    private void queueParamUpdate(int pendingParamFlags) {
        this.pendingParamFlags |= pendingParamFlags;
        if (camera == null) {
            this.pendingParamFlags = 0;   // do no-op when camera is closed
            return;
        }
        if (isCameraBusy()) {
            applyParams(this.pendingParamFlags);
            this.pendingParamFlags = 0;
        } else if (!handler.hasMessages(MSG_CHECK_QUEUE)) {
            handler.sendEmptyMessageDelayed(MSG_CHECK_QUEUE, 1000);
        }
    }
    private final class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INITIALIZE:
                    initCamera();
                    break;



                // Only clears the keep-screen-on flag, so the screen may turn off again.
                case MSG_START_AUTO_FOCUS:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;

                // Retries with the flags already accumulated; passing 0 adds none.
                case MSG_CHECK_QUEUE:
                    queueParamUpdate(0);
                    break;

                // Re-arms the one-shot preview callback unless paused, which continues the frame
                // loop started by startPreview.
                case MSG_FRAME:
                    if (!paused) {
                        camera.setOneShotPreviewCallback(UpdateEIDBackCaptureActivity.this);
                    }
                    break;
            }
        }
    }
    /**
     * Distinct bits so they combine with OR: PENDING_FRAME | PENDING_PARAMS = 5.
     */
    private static final int PENDING_PARAMS = 4;
    private static final int PENDING_FRAME = 1;
    /**
     * Records the current display rotation and lets CameraHelper turn it, together with the camera
     * id, into the preview orientation in degrees.
     */
    private void configureOrientation() {
        lastRotation = CameraHelper.getDisplayRotation(this);
        imageRotation = CameraHelper.getDisplayOrientation(lastRotation, cameraId);
        camera.setDisplayOrientation(imageRotation);
    }
    /**
     * On any failure the camera is released and camera becomes null, which startPreview checks
     * right after calling this.
     */
    private void bindPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (Throwable ex) {
            releaseCamera();
        }
    }

    /**
     * Steps run in order: register the error callback, stop a running preview, bind the surface,
     * set orientation, arm the first one-shot frame callback, and apply all parameters before
     * starting, so the preview size chosen in configureCamera is in place when the preview starts.
     */
    private void startPreview() {
        if (paused || isFinishing()) {
            return;
        }
        camera.setErrorCallback(errorCallback);
        if (cameraState != STATE_IDLE) {
            stopPreview();
        }
        bindPreview(surfaceHolder);
        if (camera == null) {
            return;
        }
        configureOrientation();
        // this will supply preview frame data to the app.
        camera.setOneShotPreviewCallback(this);
        int pendingFlags = PENDING_FRAME | PENDING_PARAMS;
        applyParams(pendingFlags);

        if (setupThread !=null) {
            // notify must be called while holding the object's monitor, hence the synchronized
            // block; the null check matters because onCreate sets setupThread to null after
            // joining, so later calls from onResume or surfaceChanged skip it.
            synchronized (setupThread) {
                setupThread.notify();
            }
        }
        try {
            camera.startPreview();
        } catch (Throwable ex) {
            releaseCamera();
            return;
        }
        // Reached only when startPreview succeeded; on failure the camera has been released and
        // the state is IDLE.
        setState(STATE_PREVIEW);
        if (setupThread !=null) {
            synchronized (setupThread) {
                setupThread.notify();
            }
        }
    }
    /**
     * A null camera makes this a no-op; setting IDLE lets the next openCamera or surfaceChanged
     * restart the preview.
     */
    private void stopPreview() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        setState(STATE_IDLE);
    }

    /**
     * Releases through CameraManager, detaches the error callback and drops the reference, so
     * later null checks on camera return early until it is reopened.
     */
    private void releaseCamera() {
        if (camera != null) {
            CameraManager.getInstance().releaseCamera();
            camera.setErrorCallback(null);
            camera = null;
            setState(STATE_IDLE);
            focusHelper.onCameraReleased();
        }
    }
    /**
     * Configure all camera parameters.
     */
    private void configureCamera() {
        // Expects cameraParams freshly read by applyParams; it chooses the preview size, JPEG
        // quality, white balance, focus mode, exposure and flash.
        Camera.Size size;
        int orientation = CameraManager.getInstance().getCameraInfos()[cameraId].orientation;

        Camera.Size pictureSize = cameraParams.getPictureSize();
        int pictureWidth;
        int pictureHeight;
        boolean inverse;
        // Example: sensor orientation 0 with a 1080 wide, 1920 high picture size gives
        // pictureWidth 1920 and pictureHeight 1080; orientation 90 keeps the reported order.
        if (orientation == 0 || orientation == 180) {
            inverse = true;
        } else {
            inverse = false;
        }
        if (inverse && pictureSize.height > pictureSize.width) {
            pictureWidth = pictureSize.height;
            pictureHeight = pictureSize.width;
        } else {
            pictureWidth = pictureSize.width;
            pictureHeight = pictureSize.height;
        }
        if (UpdateEIDBackCaptureActivity.debugLogEnabled) {
            String pictureSizeMessage = "picture width=" + pictureSize.width + ", height=" + pictureSize.height;
        }
        // The helper picks among the device's supported preview sizes using the 2,073,600-pixel
        // target area from previewWidth and previewHeight.
        size = CameraHelper.getOptimalPreviewSize(this,
                cameraParams.getSupportedPreviewSizes(), previewWidth * previewHeight);


        Camera.Size optimalSize = size;

        Camera.Size original = cameraParams.getPreviewSize();


        StringBuilder sensorLog = new StringBuilder();
        sensorLog.append(" Sensor").append("[").append(cameraId).append("]'s orientation is ").append(orientation);

        // Supported preview sizes are used as reported, whatever the sensor orientation. The
        // parameters are read back so later edits start from what the device accepted.
        if (!original.equals(optimalSize)) {
            cameraParams.setPreviewSize(optimalSize.width, optimalSize.height);
            camera.setParameters(cameraParams);
            // Reset preview size.
            cameraParams = camera.getParameters();
        }
        if (UpdateEIDBackCaptureActivity.debugLogEnabled) {
            String previewSizeMessage = "Preview size is " + optimalSize.width + "x" + optimalSize.height;
        }
        StringBuilder sizeString = new StringBuilder();
        sizeString.append("[").append(optimalSize.width).append("x").append(optimalSize.height).append("]");
        // Set JPEG quality.

        int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(cameraId,
                CameraProfile.QUALITY_HIGH);

        // Quality comes from CameraProfile at QUALITY_HIGH for this camera and affects only JPEGs
        // produced by takePicture.
        cameraParams.setJpegQuality(jpegQuality);

        // auto white balance
        if (containsValue(Camera.Parameters.WHITE_BALANCE_AUTO, cameraParams.getSupportedWhiteBalance())) {
            cameraParams.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        }

        // focus mode
        String focusMode = focusHelper.getFocusMode();
        // The mode comes from the focus helper, which onCreate built with continuous video, auto
        // and continuous picture modes.
        this.cameraParams.setFocusMode(focusMode);

        //exposure
        int exposureValue = 0;
        // Exposure compensation 0 is set only when it lies in the device's range; for example a
        // range of -12 to 12 accepts it, while 1 to 4 would leave the setting unchanged.
        int maxExposureCompensation = cameraParams.getMaxExposureCompensation();
        int minExposureCompensation = cameraParams.getMinExposureCompensation();
        boolean invalidValue = (minExposureCompensation > exposureValue)
                || (maxExposureCompensation < exposureValue);
        if (!invalidValue) {
            cameraParams.setExposureCompensation(exposureValue);
        } else {
            StringBuilder logMsg = new StringBuilder();
            logMsg.append("invalid exposure range: ").append(exposureValue);
        }
        // Flash light mode
        if (containsValue(Camera.Parameters.FLASH_MODE_OFF, cameraParams.getSupportedFlashModes())) {
            // Flash is turned off only when the device lists that mode; a null list is skipped by
            // containsValue.
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }

        StringBuilder logMsg = new StringBuilder();
        logMsg.append("focusMode=").append(cameraParams.getFocusMode());
    }

    /**
     * Configure the preview frame rate, using the highest supported rate.
     */
    private void configureFrameRate() {
        // Picks the highest reported rate, e.g. [15, 24, 30] gives 30; a null list is skipped, but
        // an empty one would make Collections.max throw NoSuchElementException.
        List<Integer> frameRates = cameraParams.getSupportedPreviewFrameRates();
        if (frameRates != null) {
            Integer fps = Collections.max(frameRates);
            cameraParams.setPreviewFrameRate(fps);
        }

        // turn off video stabilization where it is supported
        String stablizationSupported = cameraParams.get("video-stabilization-supported");
        // Raw parameter keys; stabilization is turned off only when the device reports support as
        // "true".
        if ("true".equals(stablizationSupported)) {
            cameraParams.set("video-stabilization", "false");
        }
    }

    /**
     * Devices without FOCUS_MODE_AUTO get no focus attempt. Otherwise the state stays
     * REQUEST_FOCUS until AutoFocusListener returns it to PREVIEW.
     */
    public void triggerAutoFocus() {
        if (FocusManager.isSupported(Camera.Parameters.FOCUS_MODE_AUTO, cameraParams.getSupportedFocusModes())) {
            cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(cameraParams);
            camera.autoFocus(autoFocusListener);
            setState(STATE_REQUEST_FOCUS);
        }
    }


    /**
     * Opens the camera, inflates the layout, hooks the preview surface and touch listener, then
     * configures and starts the preview; both helper threads are joined, so onCreate finishes only
     * after they do.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        cameraId = CameraManager.getInstance().getCameraId();
        focusHelper = new FocusManager(new String[]{Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                Camera.Parameters.FOCUS_MODE_AUTO,
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE});
        // Opening overlaps with the layout inflation below; the join after it waits for the
        // result.
        cameraThread.start();
        setContentView(R.layout.activity_eidback_capture);
        focusBox = (FocusBoxView) findViewById((R.id.focus_box));
        focusBox.setType("back");
        previewView = findViewById(R.id.camera_preview);
        previewView.setOnTouchListener(this);

        SurfaceView preview = (SurfaceView) findViewById(R.id.camera_preview);
        final SurfaceHolder holder = preview.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        try {
            cameraThread.join();
            cameraThread = null;
            // If opening failed, the permission is requested, a toast may be shown and preview
            // setup is skipped; onResume retries through openCamera once the permission is
            // granted.
            if (cameraError) {
                requestCameraPermission();
                if (!isLoading()) {
                    showToast(toastMessage);
                }
                return;
            }else if(cameraDisabled){
                CameraHelper.showError(this, R.string.camera_disabled);
                return;
            }

        } catch (InterruptedException ex) {
            // ignore

        }
        setupThread.start();
        try {
            setupThread.join();
        } catch (InterruptedException e) {
        }

        setupThread = null;

        // Also runs on the success path; it requests nothing when the permission is already
        // granted.
        requestCameraPermission();
    }


    /**
     * Only on API 23 and above, using request code 1; earlier versions do nothing here.
     */
    public void requestCameraPermission(){
        int REQUEST_READ_WRITE_PERMISSION=1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                // The permission is requested whether or not a rationale should be shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_READ_WRITE_PERMISSION);

                } else {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_READ_WRITE_PERMISSION);

                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The analytics event is logged only when the activity was started with a "from" extra; the
     * help screen always opens with after_login set to true.
     */
    public void onNeedHelp(View view) {
        if(getIntent()!=null&&getIntent().hasExtra("from")) {
            eventLogger.logEvent("forced_eid_back_eid_need_help", null);
        }
        startActivity( new Intent(UpdateEIDBackCaptureActivity.this, NeedHelpScreenEid.class).putExtra("after_login",true));


    }

    /**
     * Applies a styled, no-op clickable span to each occurrence of "back"; for "Fill the back of
     * your..." the only match is at index 9, spanning 9 to 13.
     */
    public CharSequence highlightBackLink(String message) {
        Spannable spanRange = new SpannableString(message);

        String toSearch = "back";
        String str;

        str = spanRange.toString();

        int index1 = str.indexOf(toSearch);
        while (index1 >= 0) {

            System.out.println("Index1 : " + index1 + "," + toSearch.length());
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F1F4F4"));
                    ds.setUnderlineText(false);
                    // The font is loaded from assets each time the span is drawn.
                    Typeface face = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");

                    ds.setTypeface(face);
                }
            };
            spanRange.setSpan(span, index1, index1 + toSearch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching again from one past the match start also catches overlapping occurrences.
            index1 = str.indexOf(toSearch, index1 + 1);
        }
        return spanRange;
    }

    /**
     * paused is set first so autofocus results, preview frames and MSG_FRAME arriving during
     * teardown return early; the preview is stopped before the camera is released, and queued
     * initialize and frame messages are dropped.
     */
    @Override
    protected void onPause() {
        resumePending = false;
        paused = true;
        stopPreview();
        releaseCamera();
        // clear the screen on flag.
        allowScreenOff();
        handler.removeMessages(MSG_INITIALIZE);
        handler.removeMessages(MSG_FRAME);
        super.onPause();
    }

    /**
     * The JPEG data from the camera is ignored. The saved image is capturedBitmap, the last
     * cropped preview frame. Capture is re-enabled, and the file path goes back to the caller as
     * the "image" extra with RESULT_OK. If no frame has arrived, the preview restarts.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {




        if(getIntent()!=null&&getIntent().hasExtra("from")) {
            eventLogger.logEvent("forced_eid_back_eid_capture", null);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (capturedBitmap != null) {
            capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        } else {
            captureEnabled = true;
            camera.startPreview();
            return;
        }

        captureEnabled =true;

        String filePath=saveBitmap(UpdateEIDBackCaptureActivity.this,capturedBitmap,"Back");
        Intent intent = new Intent();
        intent.putExtra("image", filePath);
        setResult(RESULT_OK, intent);
        finish();

    }


    /**
     * The file name is type, then the current time in milliseconds, then ".jpg", created in the
     * app cache directory and written as JPEG at quality 50. Write errors are swallowed, and the
     * path is returned either way.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String type) {

        String name = type+ System.currentTimeMillis() + ".jpg";

        File file = new File(context.getCacheDir(), name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File dir_image = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String nwn = type+System.currentTimeMillis()+ ".jpg";
        File tmpFile = new File(dir_image, nwn);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50 , fos);
            fos.flush();
        } catch (Exception e) {
            CharSequence text = context.getClass().getSimpleName();
        }
        return file.getAbsolutePath();
    }

    /**
     * Converts one preview frame, handed over by onPreviewFrame on its own thread, into a cropped
     * bitmap stored on the activity.
     */
    class BitmapCaptureTask implements Runnable {
        final byte[] data;
        final int format;
        final int width, height;
        final  UpdateEIDBackCaptureActivity activity;
        Bitmap croppedBitmap;
        int detected;
        final UpdateEIDBackCaptureActivity context;
        BitmapCaptureTask(final UpdateEIDBackCaptureActivity activity, final byte[] data, final int format, final int width,
                          final int height,
                          final UpdateEIDBackCaptureActivity context

        ){

            this.activity = activity;
            this.data = data;
            this.format = format;
            this.width = width;
            this.height = height;
            this.context = context;
        }

        @Override
        public void run() {
            // YuvImage accepts only NV21 or YUY2 data, so the preview format must be one of these.
            final YuvImage image = new YuvImage(data, format, width, height, null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // The whole frame is encoded at quality 100 and decoded back into a Bitmap before
            // rotation.
            image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, baos);
            Bitmap bmp = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);


            Matrix matrix = new Matrix();
            // Example: with imageRotation 90, a 1920×1080 frame becomes 1080×1920.
            matrix.postRotate(activity.imageRotation);


            Bitmap rotatedBitmap = Bitmap.createBitmap(
                    bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                    matrix, true
            );
            // The rotated bitmap is recycled once copied, so only the ARGB_8888 copy is kept for
            // cropping.
            Bitmap mutableBitmap = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, false);
            rotatedBitmap.recycle();

            croppedBitmap=CameraHelper.cropBitmap(context,mutableBitmap,activity.focusBox.getBox());

            activity.capturedBitmap= croppedBitmap;

            // The result is handed to the UI thread, where ResultPoster decides whether to request
            // another frame.
            activity.runOnUiThread(new ResultPoster(this));
        }

    }

    class ResultPoster implements Runnable{
        final BitmapCaptureTask task;
        ResultPoster(BitmapCaptureTask activity){
            this.task=activity;
        }
        @Override
        public void run() {
            // run leaves detected at its default 0, so the else branch is taken: it re-arms frame
            // capture through MSG_FRAME after 30 ms, while capturedBitmap has already been set by
            // run.
            if(task.detected > 0 ) {
                task.activity.capturedBitmap=task.croppedBitmap;

                task.activity.vibrateDevice();
            }else {
                task.activity. handler.sendMessageDelayed(task.activity.handler.obtainMessage(MSG_FRAME), 30);
            }
        }
    }

    /**
     * Vibrates for 200 ms, but only once onResume has set resumed.
     */
    void vibrateDevice(){

        Intent intent = new Intent();
        if(resumed) {
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(200);
        }
    }


    /**
     * The callback is one-shot, so it fires once per arming. Outside PREVIEW (for example while
     * focusing) it re-arms at once and waits; otherwise it starts a task, and the next frame is
     * requested only when ResultPoster posts MSG_FRAME, so frames are processed one after another.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (paused) {
            return;
        }

        if (cameraState != STATE_PREVIEW) {
            this.camera.setOneShotPreviewCallback(this);
            return;
        }

        // Preview size and format are read from the camera for each frame, so they follow any
        // parameter change.
        int w = camera.getParameters().getPreviewSize().width;
        int h = camera.getParameters().getPreviewSize().height;
        int format = camera.getParameters().getPreviewFormat();

        new Thread(new BitmapCaptureTask(this,data,format,w,h, this)).start();
    }


    /**
     * Finishing without setResult returns RESULT_CANCELED to the caller.
     */
    public void onCloseClick(View view) {
        finish();
    }

    public void onCancelClick(View view) {
        finish();
    }

    /**
     * The title is set again on each resume. A granted permission clears both error flags, so
     * openCamera can retry after the user grants access.
     */
    @Override
    protected void onResume() {
        super.onResume();

        tvTitle.setText(highlightBackLink("Fill the back of your Emirates ID\ninside the frame"));

        resumed=true;
        if (debugLogEnabled) {
            String m = "onResume. hasWindowFocus()=" + hasWindowFocus();
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            cameraError = false;
            cameraDisabled = false;
        }
        openCamera();

        resumePending = false;

    }

    @Override
    public void onShutter() {
    }

    /**
     * captureEnabled is cleared even when camera is null; surfaceChanged or onPictureTaken enables
     * it again. The JPEG callback is this activity, and onShutter does nothing.
     */
    public void onSnapClick(View view) {

        try {
            if (captureEnabled){
                if (camera !=null)
                    camera.takePicture(this, null, null, this);
                captureEnabled = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returning true for every other event, including ACTION_DOWN, keeps the gesture stream coming
     * so ACTION_UP arrives and triggers focus.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((paused) || (camera == null) || (!initialized)) {
            return false;
        }

        // Ignore touches while focusing, idle or in error.
        if ((cameraState == STATE_BUSY_AUTO_FOCUS) || (cameraState == STATE_IDLE)
                || (cameraState == STATE_ERROR)) {
            return false;
        }

        String focusMode = cameraParams.getFocusMode();
        if (focusMode == null || Camera.Parameters.FOCUS_MODE_INFINITY.equals(focusMode)) {
            return false;
        }

        // Focus runs on release only; any exception from it is swallowed.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            try {

                triggerAutoFocus();
            } catch (Exception e) {
            }
        }

        return true;
    }

    /**
     * Each touch or key interaction keeps the screen on and cancels a pending flag clear.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // when touch screen, screen keep on.
        keepScreenOn();
    }


    /**
     * Opens the camera on focus gain only while resumePending is true, then clears it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (debugLogEnabled) {
            String log = "onWindowFocusChanged.hasFocus=" + hasFocus + ".mOnResumePending="
                    + resumePending;
        }
        if (hasFocus && resumePending) {
            openCamera();
            resumePending = false;
        }
    }

    /**
     * FocusListener callback: returns true and enters BUSY_AUTO_FOCUS when a camera exists and
     * focus is not already busy, otherwise false.
     */
    @Override
    public boolean onFocusStart() {
        if (cameraState != STATE_BUSY_AUTO_FOCUS && camera != null) {
            setState(STATE_BUSY_AUTO_FOCUS);
            return true;
        }
        return false;
    }

    /**
     * Cancels the focus run, returns to PREVIEW unless capture or focus is busy, then reruns
     * configureCamera through applyParams, which puts back the helper's focus mode in place of
     * AUTO.
     */
    @Override
    public void onFocusCancel() {
        camera.cancelAutoFocus();

        if (cameraState != STATE_BUSY_CAPTURE && cameraState != STATE_BUSY_AUTO_FOCUS) {
            setState(STATE_PREVIEW);
        }
        // restore to continuous focus mode.

        applyParams(PENDING_PARAMS);
    }

    /**
     * A surface without a Surface object is ignored. The holder is stored before the camera
     * checks, so a later startPreview from openCamera can bind it.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        this.surfaceHolder = holder;

        if (camera == null) {
            return;
        }

        if (paused || isFinishing()) {
            return;
        }

        // IDLE means no preview is running, e.g. after surfaceDestroyed or onPause, so it is
        // started; otherwise only the orientation and surface binding are refreshed.
        if (cameraState == STATE_IDLE) {
            startPreview();
        } else {
            // Re-apply the display orientation when the rotation has changed.
            int currentRotation = CameraHelper.getDisplayRotation(this);
            if (currentRotation != lastRotation) {
                configureOrientation();
            }
            if (holder.isCreating()) {
                // Set preview display if the surface is being created. Preview was
                // already started.
                bindPreview(holder);
            }
        }

        // Enables the snap button once a surface is ready.
        captureEnabled =true;

        if (!initialized) {
            handler.sendEmptyMessage(MSG_INITIALIZE);
        } else {
            onCaptureReady();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /**
     * Stopping sets IDLE, so the next surfaceChanged starts the preview on the new surface.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        stopPreview();
    }


}
