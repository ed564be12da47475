/*
 * Front-camera selfie screen: the camera is opened on a helper thread during onCreate, configured
 * and previewed, and each one-shot preview frame is handed to a FrameProcessor thread until one
 * yields capturedBitmap. A snap calls takePicture, and onPictureTaken writes capturedBitmap (not
 * the camera's JPEG bytes) to the cache and uploads it. Shared state gates the work: cameraState,
 * paused and canTakePicture control preview restarts, touch focus and snapping, and the Handler
 * runs delayed work on the main thread. onPause releases the camera and onResume reopens it
 * through openCamera.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lantafen.camera.CameraManager;
import com.lantafen.camera.FocusBoxImageView;
import com.lantafen.camera.FocusManager;
import com.branolia.app.R;
import com.branolia.pojo.NewUi.EIDDetailPojo;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.SignUp.NeedHelpScreen;

import core.camera.util.CameraHelper;
import app.core.network.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfieCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ShutterCallback, Camera.PictureCallback, FocusManager.FocusListener, View.OnTouchListener {
    private static boolean DEBUG_LOGGING = true;
    SurfaceHolder surfaceHolder;
    FocusBoxImageView focusBox;
    Bitmap capturedBitmap;
    /**
     * Set in onResume; vibrate4 buzzes only while it is true.
     */
    private boolean vibrateOnCapture;
    /**
     * Display orientation derived from the screen rotation and cameraId, passed to
     * setDisplayOrientation.
     */
    int jpegRotation;
    private boolean onResumePending;
    /**
     * True from onPause until the next openCamera; autofocus results, preview frames, the frame
     * re-arm message and startPreview all return early while it is set.
     */
    private boolean paused;
    /**
     * Screen rotation at the last orientation update; surfaceChanged compares the current rotation
     * against it to decide whether to recompute.
     */
    private int displayRotation;
    /**
     * Set once by initCameraOnce; until then onTouch ignores touches and the surface callbacks
     * post CAMERA_OPEN_DONE.
     */
    private boolean previewInitialized;
    /**
     * SET_CAMERA_PARAMETERS_* bits gathered by scheduleParameters until the camera is ready to
     * take them.
     */
    private int pendingFlags;
    /**
     * Working copy of the camera parameters; applyParameters re-reads it from the camera before
     * editing, and the focus code edits it and pushes it back.
     */
    Camera.Parameters cameraParameters;
    FocusManager focusModes;
    private int cameraId;
    private View cameraPreview;
    /**
     * Holds one of the CAMERA_* state values; only READY lets onPreviewFrame process a frame.
     */
    private int cameraState = CAMERA_PREVIEW_DESTROYED;
    private static final int CAMERA_PREVIEW_DESTROYED = 0;
    private static final int CAMERA_PREVIEW_READY = 1;
    private static final int CAMERA_FOCUS_STARTED = 2;
    private static final int CAMERA_SHUTTER_PRESSED = 3;
    private static final int CAMERA_FOCUS_COMPLETE = 4;
    private static final int CAMERA_UNOPENED = 5;
    private boolean autoFocusDone;
    /**
     * Snap gate: cleared by onSnapClick after takePicture, raised again by onResume,
     * surfaceChanged and onPictureTaken.
     */
    private boolean canTakePicture = false;
    private final AutoFocusListener autoFocusCallback = new AutoFocusListener();
    private final CameraErrorLogger errorCallback = new CameraErrorLogger();
    private Camera.Parameters tempParameters;
    /**
     * Set together with cameraDisabled when cameraThread cannot open the camera; openCamera then
     * returns at once for the rest of this instance.
     */
    private boolean cameraError = false;
    private boolean cameraDisabled = false;
    protected Camera camera;
    /**
     * SCREEN_DELAY and SET_CAMERA_PARAMETERS_WHEN_IDLE are Handler message codes, a separate space
     * from the CAMERA_* state values even where the numbers match.
     */
    private static final int SCREEN_DELAY = 3;
    private static final int SET_CAMERA_PARAMETERS_WHEN_IDLE = 4;
    /**
     * Bit flags for applyParameters: 0x1 selects frame-rate setup and 0x4 preview-size setup; they
     * can be ORed, and -1 selects both.
     */
    private static final int SET_CAMERA_PARAMETERS_FRAME_RATE = 0x1;
    private static final int SET_CAMERA_PARAMETERS_PREVIEW_SIZE = 0x4;
    /**
     * Built while the activity is constructed, so its messages run on the main thread's looper;
     * FrameResultTask posts to it from a worker thread.
     */
    final Handler handler = new CaptureMessageHandler();


    /**
     * Opens the camera off the main thread; onCreate starts it before inflating the layout and
     * joins it afterwards, so the open overlaps with layout work. Any exception sets both error
     * flags.
     */
    Thread cameraThread = new Thread(new Runnable() {
        public void run() {
            try {
                camera = CameraHelper.openCamera(SelfieCapture.this,cameraId);
            } catch (Exception e) {
                cameraError = true;
                cameraDisabled = true;
            }
        }
    });
    /**
     * Sets up the parameters and starts the preview; onCreate starts it, joins it at once and then
     * drops the reference.
     */
    Thread startThread = new Thread(new Runnable() {
        public void run() {
            setupParameters();
            startPreview();
        }
    });


    /**
     * Target preview area handed to getOptimalPreviewSize: 1920 × 1280 = 2,457,600 pixels.
     */
    int previewWidth = 1920;
    int previewHeight = 1280;

    /**
     * Uploads the saved JPEG as the multipart field "profile_image". On a "success" status the
     * result depends on the launch intent. With a "fragment" extra, the response data and the file
     * path are returned to the caller. Otherwise SelfiePreview is opened with the incoming msg,
     * code and data extras. Any other status shows the server's message and restarts the preview;
     * a null body hides the loader and restarts the preview.
     */
    private void uploadSelfie(final String path) {

        File image = new File(path);
        RequestBody requestFile= RequestBody.create(MediaType.parse("multipart/form-data"), image);

        MultipartBody.Part body = MultipartBody.Part.createFormData("profile_image", image.getName(), requestFile);
    // showLoader is paired with hideLoader at the top of both callbacks, so every outcome clears
    // it.
    showLoader();
    new ApiClient().getService().uploadProfileImage(body)
            .enqueue(new Callback<EIDDetailPojo>() {
                @Override
                public void onResponse(Call<EIDDetailPojo> call, Response<EIDDetailPojo> response) {
                    hideLoader();
                    if (response.body() != null) {

                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            if (getIntent().hasExtra("fragment")){
                                Intent i = new Intent();
                                i.putExtra("data",response.body().getData());
                                i.putExtra("image",path);
                                setResult(Activity.RESULT_OK,i);

                                finish();
                            }else {
                                startActivity(new Intent(SelfieCapture.this, SelfiePreview.class)
                                        .putExtra("msg", getIntent().getStringExtra("msg")).putExtra("image", path).putExtra("code", getIntent().getStringExtra("code")).putExtra("data", getIntent().getSerializableExtra("data")));
                            }
                        } else {
                            // A refused selfie: the server's message, and the preview that
                            // takePicture stopped starts again so the user can snap once more.
                            showMessage(response.body().getMsg());
                            if (camera != null)
                                camera.startPreview();
                        }
                    } else {
                        if (camera != null)
                            camera.startPreview();
                    }
                }

                @Override
                public void onFailure(Call<EIDDetailPojo> call, Throwable t) {
                    hideLoader();
                    if (camera != null)
                        camera.startPreview();
                }
            });
}

    /**
     * Receives the result of startAutoFocus. It puts cameraState back to READY only if a focus was
     * still in progress, lets FocusManager record the outcome, then pushes whatever focus mode
     * FocusManager now picks, replacing the "auto" mode that startAutoFocus forced.
     */
    private class AutoFocusListener implements Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean focused, android.hardware.Camera camera) {
            if (paused) return;
            if (cameraState == CAMERA_FOCUS_STARTED)
                setCameraState(CAMERA_PREVIEW_READY);
            focusModes.onAutoFocus(focused);
            autoFocusDone = true;
            String focusMode = focusModes.getFocusMode();
            cameraParameters.setFocusMode(focusMode);
            SelfieCapture.this.camera.setParameters(cameraParameters);

        }
    }
    /**
     * Main-thread dispatcher. CAMERA_OPEN_DONE finishes first-time setup;
     * SET_CAMERA_PARAMETERS_WHEN_IDLE retries scheduleParameters with no new bits, so the pending
     * ones are kept; SET_PREVIEW_CALLBACK, sent by FrameResultTask after an unready frame, asks
     * for one more preview frame unless paused.
     */
    private class CaptureMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CAMERA_OPEN_DONE:
                    initCameraOnce();
                    break;
                case SCREEN_DELAY:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case SET_CAMERA_PARAMETERS_WHEN_IDLE:
                    scheduleParameters(0);
                    break;
                case SET_PREVIEW_CALLBACK:
                    if (!paused) camera.setOneShotPreviewCallback(SelfieCapture.this);
                    break;
            }
        }
    }

    /**
     * Does nothing when no camera is held. Otherwise CameraManager does the release, the error
     * callback is detached and the camera is forgotten; the DESTROYED state is what makes
     * openCamera and surfaceChanged start the camera again later.
     */
    private void releaseCamera() {
        if (camera != null) {
            CameraManager.getInstance().release();
            camera.setErrorCallback(null);
            camera = null;
            setCameraState(CAMERA_PREVIEW_DESTROYED);
            focusModes.onCameraReleased();
        }
    }
    /**
     * Lets FocusManager inspect a fresh parameter set so it can settle on a focus mode, then
     * caches the parameters that later setup edits.
     */
    private void setupParameters() {
        tempParameters = camera.getParameters();
        tempParameters.getFocusMode();

        focusModes.initialize(tempParameters);

        if (camera != null) {
            cameraParameters = camera.getParameters();
        }
    }
    /**
     * Writes the bitmap to the app cache as a JPEG at quality 50 and returns its absolute path.
     * The name is filename plus the current time in milliseconds, so captures in different
     * milliseconds get distinct files. It is static and takes the Context as an argument, so it
     * keeps no reference to the activity.
     */
    public static String saveBitmapToCache(Context c, Bitmap bitmap, String filename) {
        File image = new File(c.getCacheDir(),filename +System.currentTimeMillis()+".jpg");
        try {
            image.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try (OutputStream fos = new FileOutputStream(image)) {

            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();


        } catch (Exception ex) {
            c.getClass().getSimpleName();
        }

        return image.getAbsolutePath();
    }

    private void setCameraState(int state) {
        cameraState = state;
    }

    /**
     * Needs an open camera; it also refreshes displayRotation, the value surfaceChanged compares
     * against.
     */
    private void updateDisplayOrientation() {
        displayRotation = CameraHelper.getDisplayRotation(this);
        jpegRotation = CameraHelper.getDisplayOrientation(displayRotation, cameraId);
        camera.setDisplayOrientation(jpegRotation);
    }

    /**
     * Any failure releases the camera, which leaves cameraState at DESTROYED.
     */
    private void setPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (Throwable ex) {
            releaseCamera();
        }
    }

    /**
     * Full start or restart sequence. A running preview is stopped first, and the surface and
     * orientation are set before the preview starts. A one-shot frame callback is armed so
     * processing begins with the first frame, and applyParameters(-1) runs both frame-rate and
     * preview-size setup because -1 has every bit set. Returns without touching the camera while
     * paused or finishing.
     */
    private void startPreview() {
        if (paused || isFinishing()) return;
        camera.setErrorCallback(errorCallback);
        if (cameraState != CAMERA_PREVIEW_DESTROYED) stopPreview();
        setPreviewDisplay(surfaceHolder);
        updateDisplayOrientation();


        camera.setOneShotPreviewCallback(this);


        applyParameters(-1);

        // Wakes any thread waiting on startThread's monitor; after onCreate has joined the thread
        // and cleared the reference, this is skipped.
        if (startThread != null) {
            synchronized (startThread) {
                startThread.notify();
            }
        }
        // A failure to start the preview releases the camera.
        try {
            camera.startPreview();
        } catch (Throwable ex) {
            releaseCamera();
        }
        setCameraState(CAMERA_PREVIEW_READY);
        if (startThread != null) {
            synchronized (startThread) {
                startThread.notify();
            }
        }
    }

    /**
     * Safe without a camera; moving to DESTROYED makes the next surfaceChanged or openCamera run
     * startPreview again.
     */
    private void stopPreview() {
        if (camera == null) return;

        camera.stopPreview();
        setCameraState(CAMERA_PREVIEW_DESTROYED);
    }




    /**
     * A null list, when the camera reports no values for that setting, counts as unsupported.
     */
    private static boolean isModeSupported(final String mode,final List<String> supportedModes){
        if (supportedModes == null) return false;
        return (supportedModes.indexOf(mode) >= 0);
    }

    /**
     * A queued SCREEN_DELAY is removed first so an older delayed clear cannot drop the flag set
     * here; onUserInteraction calls this on every touch.
     */
    private void keepScreenOn() {
        handler.removeMessages(SCREEN_DELAY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    private void allowScreenOff() {
        handler.removeMessages(SCREEN_DELAY);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Re-reads the parameters from the camera, edits only the parts whose bits are set, and writes
     * them back in one setParameters call. Example: cancelAutoFocus passes 4, so 4 & 0x1 = 0 skips
     * frame rate and 4 & 0x4 = 4 runs the preview-size setup.
     */
    private void applyParameters(int flags) {
        cameraParameters = camera.getParameters();
        if ((flags & SET_CAMERA_PARAMETERS_FRAME_RATE) != 0)
            configureFrameRate();
        if ((flags & SET_CAMERA_PARAMETERS_PREVIEW_SIZE) != 0)
            configurePreviewSize();
        camera.setParameters(cameraParameters);
    }

    /**
     * Takes the highest preview frame rate the camera lists and skips this when no list is
     * reported; video stabilisation is turned off where the driver reports it as supported.
     */
    private void configureFrameRate() {
        List<Integer> supportedPreviewFrameRates = cameraParameters.getSupportedPreviewFrameRates();
        if (supportedPreviewFrameRates != null) {
            Integer maxFrameRate = Collections.max(supportedPreviewFrameRates);
            cameraParameters.setPreviewFrameRate(maxFrameRate);
        }
        if ("true".equals(cameraParameters.get("video-stabilization-supported"))) {
            cameraParameters.set("video-stabilization", "false");
        }
    }

    /**
     * Chooses the preview size CameraHelper rates best for the 1920 × 1280 target. When it differs
     * from the current size, it is written straight to the camera and the parameters are re-read.
     * It then sets high JPEG quality for this camera, auto white balance and flash off when
     * listed, exposure compensation 0 when the camera's range includes 0, and FocusManager's
     * current focus mode.
     */
    private void configurePreviewSize() {
        int orientation = CameraManager.getInstance().getCameraInfo()[cameraId].orientation;
        Camera.Size pictureSize = cameraParameters.getPictureSize();
        if (orientation != 0 && orientation != 180 || pictureSize.height <= pictureSize.width) {
            int pictureWidth = pictureSize.width;
            int pictureHeight = pictureSize.height;
        }
        List<Camera.Size> supportedPreviewSizes = cameraParameters.getSupportedPreviewSizes();
        for (Camera.Size supportedSize : supportedPreviewSizes) {
            String sizeText = supportedSize.width + "/" + supportedSize.height;
        }
        Camera.Size size = CameraHelper.getOptimalPreviewSize(this, supportedPreviewSizes, previewWidth * previewHeight);
        Camera.Size previewSize = cameraParameters.getPreviewSize();
        String sensorText = " Sensor[" + cameraId + "]'s orientation is " + orientation;
        if (!previewSize.equals(size)) {
            // Supported preview sizes are used as reported, whatever the sensor orientation.
            cameraParameters.setPreviewSize(size.width, size.height);
            camera.setParameters(cameraParameters);
            cameraParameters = camera.getParameters();
        }
        if (DEBUG_LOGGING) {
            String previewText = "Preview size is " + size.width + "x" + size.height;
        }
        String sizeText = "[" + size.width + "x" + size.height + "]";
        int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(cameraId, CameraProfile.QUALITY_HIGH);
        cameraParameters.setJpegQuality(jpegQuality);
        if (isModeSupported("auto", cameraParameters.getSupportedWhiteBalance())) {
            cameraParameters.setWhiteBalance("auto");
        }
        String focusMode = focusModes.getFocusMode();
        cameraParameters.setFocusMode(focusMode);
        int maxExposureCompensation = cameraParameters.getMaxExposureCompensation();
        if (cameraParameters.getMinExposureCompensation() <= 0 && maxExposureCompensation >= 0) {
            cameraParameters.setExposureCompensation(0);
        } else {
            String exposureText = "invalid exposure range: " + 0;
        }
        if (isModeSupported("off", cameraParameters.getSupportedFlashModes())) {
            cameraParameters.setFlashMode("off");
        }
        String focusText = "focusMode=" + cameraParameters.getFocusMode();
    }

    /**
     * Collects bits in pendingFlags and applies them once isCameraReady holds. Otherwise it posts
     * a single SET_CAMERA_PARAMETERS_WHEN_IDLE retry one second later, unless one is already
     * queued; the retry calls back here with 0, so the saved bits stay. Without a camera the bits
     * are dropped.
     */
    private void scheduleParameters(int level) {
        pendingFlags |= level;
        if (camera == null) {
            pendingFlags = 0;
            return;
        }
        if (isCameraReady()) {
            applyParameters(pendingFlags);
            pendingFlags = 0;
        } else if (!handler.hasMessages(SET_CAMERA_PARAMETERS_WHEN_IDLE)) {
            handler.sendEmptyMessageDelayed(SET_CAMERA_PARAMETERS_WHEN_IDLE, 1000);
        }
    }
    /**
     * Guarded by previewInitialized, so repeated CAMERA_OPEN_DONE messages do nothing after the
     * first; it re-reads the front camera id and applies CameraHelper's window settings.
     */
    private void initCameraOnce() {
        if (previewInitialized) return;
        cameraId = CameraManager.getInstance().getFrontCameraId();
        CameraHelper.configureWindow(getWindow(), getContentResolver());
        previewInitialized = true;
    }
    private void onCameraReady() {
    }
    /**
     * Parameters may change when the preview is plain READY, or when FocusManager reports that
     * focus has completed.
     */
    private boolean isCameraReady() {
        return (cameraState == CAMERA_PREVIEW_READY) || focusModes.isFocusCompleted();
    }

    /**
     * Runs from onResume. A camera is opened only when cameraState is DESTROYED, as it is after
     * onPause; after a successful start in onCreate the state is already READY, so this goes
     * straight to the surface check. An exception while opening or starting shows the error dialog
     * once and returns before keepScreenOn.
     */
    protected void openCamera() {
        if (cameraError || cameraDisabled) return;

        paused = false;
        if (cameraState == CAMERA_PREVIEW_DESTROYED) {
            try {
                camera = CameraHelper.openCamera(this,cameraId);
                keepScreenOn();
                setupParameters();
                startPreview();
            } catch (Exception re) {
                if (!isErrorDialogShowing()){
            showErrorDialog(defaultErrorMessage);
                }
                return;
            }
        }
        if (surfaceHolder != null) { // Initialize value for the first time.
            if (!previewInitialized) {
                handler.sendEmptyMessage(CAMERA_OPEN_DONE);
            } else {
                onCameraReady();
            }
        }
        keepScreenOn();
    }
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (paused) return;
        if (cameraState != CAMERA_PREVIEW_READY)
            this.camera.setOneShotPreviewCallback(this);
        else {
            int w = camera.getParameters().getPreviewSize().width;
            int h = camera.getParameters().getPreviewSize().height;
            int format = camera.getParameters().getPreviewFormat();
            Thread t = new Thread(new FrameProcessor(this, data, format, w, h, this));
            t.start();
        }
    }


    /**
     * Runs only if "auto" focus is listed. It forces the auto mode, starts a focus with
     * autoFocusCallback and moves to FOCUS_STARTED, which holds back frame processing until the
     * callback restores READY.
     */
    public void startAutoFocus(){
        if (FocusManager.isSupported("auto",cameraParameters.getSupportedFocusModes())){

            cameraParameters.setFocusMode(
                    "auto");
            camera.setParameters(cameraParameters);
            camera.autoFocus(autoFocusCallback);
            setCameraState(CAMERA_FOCUS_STARTED);
        }
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }
    /**
     * Keeps the holder for later startPreview calls even before a camera is open. With a camera
     * and not paused, a destroyed preview is fully restarted; a live one only gets its orientation
     * refreshed when the screen rotation changed. Either way snapping is re-enabled and first-time
     * setup is posted if it is still pending.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        surfaceHolder = holder;

        if (camera == null) {
            return;
        }

        if (!paused && !isFinishing()) {
            if (cameraState == CAMERA_PREVIEW_DESTROYED)
                startPreview();
            else {
                if (CameraHelper.getDisplayRotation(this) != displayRotation)
                    updateDisplayOrientation();
                if (holder.isCreating()) {
                    // Set preview display if the surface is being created.
                    setPreviewDisplay(holder);
                }
            }
            canTakePicture = true;
            if (!previewInitialized) {
                handler.sendEmptyMessage(CAMERA_OPEN_DONE);
            } else {
                onCameraReady();
            }
        }
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopPreview();
    }
    /**
     * Called by FrameResultTask when a processed frame is ready; buzzes for 200 ms when
     * vibrateOnCapture is set.
     */
    void vibrate4() {
        Intent intent = new Intent();

        if (vibrateOnCapture) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);

        }

    }

    @Override
    public void onPictureTaken(byte[] jpegData, Camera camera) {
        if (getIntent().hasExtra("migration")){
            firebaseAnalytics.logEvent("migration_take_selfie_capture", null);
        }else if (getIntent().hasExtra("from")){
            firebaseAnalytics.logEvent("forced_eid_take_selfie_capture", null);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (capturedBitmap != null) {
        capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        canTakePicture = true;
        String path = saveBitmapToCache(this, capturedBitmap, "profile");
        uploadSelfie(path);
        } else {
            canTakePicture = true;
            if (this.camera != null)
                this.camera.startPreview();
        }
    }

    @Override
    public void onShutter() {
    }

    /**
     * Installed by startPreview and removed by releaseCamera; its onError ignores the error code.
     */
    public class CameraErrorLogger implements Camera.ErrorCallback {
        @Override
        public void onError(int error, Camera camera) {
        }
    }

    /**
     * Restarting gives a fresh instance whose onCreate tries the camera open again; this instance
     * cannot retry, because openCamera returns early once cameraError is set. A denial or any
     * other request code leaves the screen as it is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // restart the screen without animation once the permission is granted
        if (requestCode == 4999 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = getIntent();
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(intent);
        }
    }
    /**
     * More Handler message codes: CAMERA_OPEN_DONE leads to initCameraOnce, and
     * SET_PREVIEW_CALLBACK re-arms frame delivery; FrameResultTask sends the value 5 directly.
     */
    private static final int CAMERA_OPEN_DONE = 2;
    private static final int SET_PREVIEW_CALLBACK = 5;


    @Override
    protected void onPause() {
        onResumePending = false;
        paused = true;
        stopPreview();
        releaseCamera();
        allowScreenOff();
        handler.removeMessages(CAMERA_OPEN_DONE);
        handler.removeMessages(SET_PREVIEW_CALLBACK);
        super.onPause();
    }
    /**
     * Runtime permission checks only apply on API 23 and above. Both branches make the same
     * request with code 4999, the code onRequestPermissionsResult restarts the screen for. This
     * runs at the end of onCreate, or when the camera could not be opened.
     */
    public void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 4999);

                } else {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 4999);
                }
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        vibrateOnCapture = true;
        if (DEBUG_LOGGING) {
            String message = "onResume. hasWindowFocus()=" + hasWindowFocus();
        }
        canTakePicture = true;
        openCamera();
        onResumePending = false;
    }

    /**
     * canTakePicture drops after the call, so a second tap before onPictureTaken is ignored. If
     * takePicture throws, the exception is swallowed before the flag is cleared, so the user can
     * tap again; with no camera the flag still drops.
     */
    public void onSnapClick(View view) {

        try {
            if (canTakePicture) {

                if (camera != null)
                camera.takePicture(this,
                    null,
                    null,
                    this);
                canTakePicture = false;
            }
        } catch (Exception e) {
    }
    }

    public void onCancelClick(View view) {
        finish();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        keepScreenOn();
    }

    @Override
    public boolean capture() {
        if ((cameraState != CAMERA_SHUTTER_PRESSED) && camera != null) {
            setCameraState(CAMERA_SHUTTER_PRESSED);
            return true;
        }
        return false;
    }

    @Override
    public void cancelAutoFocus() {
        camera.cancelAutoFocus();
        if (cameraState != CAMERA_FOCUS_COMPLETE && cameraState != CAMERA_SHUTTER_PRESSED)
            setCameraState(CAMERA_PREVIEW_READY);
        applyParameters(SET_CAMERA_PARAMETERS_PREVIEW_SIZE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraId = CameraManager.getInstance().getFrontCameraId();

        // Focus modes handed to FocusManager to choose from, in this order.
        final String[] SUPPORTED_DIMENS = {Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                Camera.Parameters.FOCUS_MODE_AUTO,
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE};
        focusModes = new FocusManager(SUPPORTED_DIMENS);
        cameraThread.start();
        setContentView(R.layout.activity_selfie_capture);
        focusBox = findViewById(R.id.focus_box);
        ImageView ivImage = findViewById(R.id.ivImage);


        cameraPreview = findViewById(R.id.camera_preview);
        cameraPreview.setOnTouchListener(this);
        // Same view as cameraPreview, used here as a SurfaceView so this activity receives its
        // surface callbacks.
        SurfaceView surfaceView = findViewById(R.id.camera_preview);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        try {
            cameraThread.join();
            cameraThread = null;
            if (cameraError) {
                if (!isErrorDialogShowing())
        showErrorDialog(defaultErrorMessage);
                requestCameraPermission();
                return;
            } else if (cameraDisabled) {
                CameraHelper.showError(this,R.string.camera_disabled);
                return;
            }
        } catch (InterruptedException ex) {
        }
        startThread.start();

        try {
            startThread.join();
        } catch (InterruptedException e) {
        }

        startThread = null;
        requestCameraPermission();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (paused || camera == null || !previewInitialized) return false;

        if (cameraState == CAMERA_SHUTTER_PRESSED
                || cameraState == CAMERA_PREVIEW_DESTROYED
                || cameraState == CAMERA_UNOPENED)
            return false;

        String focusMode = cameraParameters.getFocusMode();
        if (focusMode == null || Camera.Parameters.FOCUS_MODE_INFINITY.equals(focusMode)) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) return true;

        startAutoFocus();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public void onCloseClick(View view) {

        finish();
    }

    public void onNeedHelp (View v) {
        // The "migration" extra takes precedence over "from" when choosing the analytics event.
        if (getIntent().hasExtra("migration")){
            firebaseAnalytics.logEvent("migration_take_selfie_need_help", null);
        }else if (getIntent().hasExtra("from")){
            firebaseAnalytics.logEvent("forced_eid_take_selfie_need_help", null);
        }
        startActivity(new Intent(this, NeedHelpScreen.class));
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (DEBUG_LOGGING) {
            String message = "onWindowFocusChanged.hasFocus=" + hasFocus + ".mOnResumePending=" + onResumePending;
        }
        if (hasFocus && onResumePending) {
            openCamera();
            onResumePending = false;
        }
    }

}
