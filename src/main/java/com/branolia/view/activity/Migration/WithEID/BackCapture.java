/*
 * Runs a camera screen for the back of an ID card. It keeps turning preview frames into a bitmap
 * that is rotated and cropped to the on-screen focus box, and when the user snaps, it saves the
 * latest such bitmap to the cache as a JPEG and uploads it. onCreate opens the camera on
 * openThread, then reads parameters and starts the preview on setupThread, joining both; onResume
 * and onPause reopen and release the camera. Each frame passes from onPreviewFrame to a
 * PreviewFrameTask thread, whose poster re-arms the one-shot preview callback through the handler.
 * cameraState, paused and camera are shared by the callbacks, touch focus and lifecycle methods to
 * decide what may run.
 */
package com.branolia.view.activity.Migration.WithEID;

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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lantafen.camera.CameraManager;
import com.lantafen.camera.FocusBoxView;
import com.lantafen.camera.FocusManager;
import com.branolia.app.R;
import com.branolia.pojo.NewUi.EIDDetailPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.SignUp.AddEmailActivity;
import com.branolia.view.activity.SignUp.NeedHelpScreenEid;

import core.camera.util.CameraHelper;
import app.core.network.ApiClient;
import app.core.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own surface, preview-frame, shutter, JPEG, focus and touch callback, so all
 * camera events land on the methods below and share the fields of this instance.
 */
public class BackCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ShutterCallback, Camera.PictureCallback, FocusManager.FocusListener, View.OnTouchListener {
    /**
     * Parameter snapshot handed to focusManager in readCameraParameters, separate from the
     * cameraParameters copy that is edited and written back.
     */
    private Camera.Parameters tempParameters;
    /**
     * Cleared by onResume and onPause and checked by onWindowFocusChanged to decide whether a
     * deferred camera open should run once focus arrives.
     */
    private boolean resumePending;
    SurfaceHolder surfaceHolder;
    /**
     * Set from the CameraManager default in onCreate and setupWindowSettings; it indexes
     * getCameraInfos in configureParameters and picks the JPEG quality profile.
     */
    private int cameraId;
    protected Camera camera;
    Camera.Parameters cameraParameters;
    /**
     * Set true in onResume; vibrate2 vibrates only while it is true.
     */
    private boolean vibrateEnabled;
    /**
     * Set first thing in onPause and cleared in openCamera. Autofocus results, preview frames, the
     * one-shot message and touches are ignored while it is true, and startCameraPreview returns
     * early.
     */
    private boolean paused;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Only gates the building of diagnostic strings; nothing else depends on it.
     */
    private static boolean debugLog = true;

    // Values of cameraState.
    private static final class CameraState {
        static final int STATE_IDLE = 0;
        static final int STATE_PREVIEW = 1;
        static final int STATE_FOCUSING = 2;
        static final int STATE_FOCUSING_SNAP_ON_FINISH = 3;
        static final int STATE_CAPTURING = 4;
        static final int STATE_HOLD = 5;
    }

    /**
     * Written only through setCameraState. IDLE means no preview is running: openCamera opens a
     * camera only from IDLE, and startCameraPreview stops an existing preview first when the state
     * is anything else.
     */
    private int cameraState = CameraState.STATE_IDLE;
    /**
     * Both flags are set together when openThread fails. openCamera clears them once
     * hasPermissions() reports true, and returns without opening while either is still set.
     */
    private boolean initFailed = false;
    private boolean cameraUnavailable = false;
    /**
     * Gate for the snap button. It becomes true in surfaceChanged and after each onPictureTaken,
     * and false once takePicture is issued, so a second tap does nothing until the picture
     * callback arrives. If takePicture throws, the flag stays true and the user can tap again.
     */
    private boolean pictureRequested = false;
    /**
     * Holds FLAG_ bits that were requested while the preview was not running, so they can be
     * applied together later. For example, 0x01 followed by 0x04 accumulates to 0x05.
     */
    private int pendingFlags;
    private final CameraErrorLogger errorCallback = new CameraErrorLogger();
    /**
     * Created while the activity is being constructed, so its messages run on the main thread.
     * This lets the preview task hand work back and lets tasks be delayed.
     */
    final Handler handler = new CameraMessageHandler();
    /**
     * onCreate joins this thread right away, so the open is effectively synchronous. Any exception
     * sets both flags, and openCamera then returns at once until the permissions are granted.
     */
    Thread openThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                camera = CameraHelper.openCamera(BackCapture.this, cameraId);
            } catch (Exception ex) {
                initFailed = true;
                cameraUnavailable = true;
            }
        }
    });
    /**
     * Reads camera parameters and starts the preview off the main thread. onCreate joins it, so
     * onCreate returns only after the preview start attempt has finished.
     */
    Thread setupThread = new Thread(new Runnable() {
        @Override
        public void run() {
            readCameraParameters();
            startCameraPreview();
        }
    });
    /**
     * Display rotation at the last updateDisplayOrientation; surfaceChanged compares the current
     * rotation against it to decide whether to recompute the orientation.
     */
    private int rotation;
    /**
     * Set true only by setupWindowSettings, which therefore runs its setup once. It is also a
     * precondition for touch focus in onTouch.
     */
    private boolean previewStarted;
    /**
     * Degrees passed to setDisplayOrientation; PreviewFrameTask rotates each frame by the same
     * amount so the bitmap matches what the user sees.
     */
    int displayOrientation;
    /**
     * Their product, 1280 × 720 = 921,600, is the pixel count passed to getOptimalPreviewSize when
     * choosing a preview size.
     */
    int previewWidth = 1280, previewHeight = 720;
    private boolean focusDone;
    private View cameraPreviewView;
    /**
     * PreviewFrameTask crops each frame to this view's getBox(), so the upload holds only the
     * framed area.
     */
    FocusBoxView focusBox;

    /**
     * Latest cropped preview frame. It is written on a PreviewFrameTask thread and read on the
     * main thread in onPictureTaken, and it stays null until the first frame has been processed.
     */
    Bitmap capturedBitmap;

    /**
     * Sends the image as multipart part "emirates_image_back" with a plain-text type of
     * "migration", showing the loader until either callback runs. Success moves on to the
     * confirmation screen. Any other status shows a message and restarts the preview, because
     * takePicture left it stopped.
     */
    private void uploadImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("emirates_image_back", file.getName(), requestFile);
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "migration");

        showLoader();

        ApiClient apiClient = new ApiClient();
        apiClient.getService().uploadEidBack(fileToUpload, type).enqueue(new Callback<EIDDetailPojo>() {
            @Override
            public void onResponse(Call<EIDDetailPojo> call, Response<EIDDetailPojo> response) {
                hideLoader();

                if (ResponseValidator.isValid(response.body(), BackCapture.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // Forwards the server's data, the msg and code extras, and this screen's
                        // own "data" extra renamed to "loginData".
                        startActivity(new Intent(BackCapture.this, EIDConfirmation.class)
                                .putExtra("data", response.body().getData())
                                .putExtra("msg", getIntent().getStringExtra("msg"))
                                .putExtra("code", getIntent().getStringExtra("code"))
                                .putExtra("loginData", getIntent().getSerializableExtra("data")));

                        finish();

                    } else {
                        // The count is checked before the increment below, so the code-2 failure
                        // that raises the counter to 2 still shows the server message; only the
                        // next failure shows the final dialog.
                        if (AppConfig.eidRetryCount == 2)
                            showErrorDialog("We could not capture the front of your Emirates ID.\nDon't worry, we will prompt you to try again at a later date.", true);
                        else
                            showMessage(response.body().getMsg());

                        if (response.body().getCode().equals("2"))
                            AppConfig.eidRetryCount++;

                        if (camera != null)
                            camera.startPreview();
                    }
                }
            }

            @Override
            public void onFailure(Call<EIDDetailPojo> call, Throwable t) {
                // A network failure also restarts the preview, so the user can snap again after
                // the error.
                hideLoader();
                if (camera != null)
                    camera.startPreview();
                showNetworkError();
            }
        });
    }

    public void onCancelClick(View v) {
        finish();
    }

    public void onCloseClick(View v) {
        finish();
    }

    /**
     * Issues takePicture with this activity as both the shutter and the JPEG callback; the raw and
     * postview callbacks are null. onPictureTaken resets the gate.
     */
    public void onSnapClick(View v) {
        try {
            if (pictureRequested) {
                if (camera != null) {
                    camera.takePicture(BackCapture.this, null, null, BackCapture.this);
                }

                pictureRequested = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (debugLog) {
            String message = "onWindowFocusChanged.hasFocus=" + hasFocus + ".mOnResumePending=" + resumePending;
        }

        if (hasFocus && resumePending) {
            openCamera();
            resumePending = false;
        }
    }

    /**
     * Does nothing when no camera is held. The release goes through the CameraManager singleton,
     * the error callback is detached, and the state returns to IDLE so that the next openCamera
     * opens the camera again.
     */
    private void releaseCamera() {
        if (camera != null) {
            CameraManager.getInstance().release();
            camera.setErrorCallback(null);
            camera = null;
            setCameraState(CameraState.STATE_IDLE);
            focusManager.onCameraReleased();
        }
    }

    /**
     * Requires camera to be non-null, since getParameters is called before the null check.
     * focusManager must exist, so onCreate creates it before setupThread runs this.
     */
    private void readCameraParameters() {
        tempParameters = camera.getParameters();
        tempParameters.getFocusMode();
        focusManager.setParameters(tempParameters);
        if (camera != null)
            cameraParameters = camera.getParameters();
    }

    /**
     * Runs once per activity, guarded by previewStarted, and is reached through MSG_SETUP_WINDOW
     * so it runs after the method that posted it returns.
     */
    private void setupWindowSettings() {
        if (previewStarted) return;

        cameraId = CameraManager.getInstance().getDefaultCameraId();
        CameraHelper.initializeWindow(getWindow(), getContentResolver());
        previewStarted = true;
    }

    private void onSurfaceReady() {

    }

    /**
     * Also counts a completed focus as running, so parameters can be applied even when the state
     * has not yet returned to PREVIEW.
     */
    private boolean isPreviewRunning() {
        return (cameraState == CameraState.STATE_PREVIEW) || focusManager.isFocusCompleted();
    }

    /**
     * A null list, meaning the camera reported no supported values, is treated as not containing
     * the value.
     */
    private static boolean listContains(String value, List<String> list) {
        return (list == null) ? false : (list.indexOf(value) >= 0);
    }

    /**
     * Removes any pending allow-lock message first, so a delayed clear cannot undo the flag that
     * is being added here.
     */
    private void keepScreenOn() {
        handler.removeMessages(CameraMessageHandler.MSG_ALLOW_LOCK_WHILE_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void allowScreenOff() {
        // Remove pending MSG_ALLOW_LOCK message.
        handler.removeMessages(CameraMessageHandler.MSG_ALLOW_LOCK_WHILE_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Styles every case-sensitive "back" in the text with a color, no underline and a font loaded
     * from assets. The span's click does nothing. For "Fill the back of your…", a single span
     * covers indexes 9 to 13.
     */
    public CharSequence highlightBackText(String title) {
        SpannableString spannableString = new SpannableString(title);

        int index1 = spannableString.toString().indexOf("back");

        while (index1 >= 0) {
            System.out.println("Index1 : " + index1 + "," + "4");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F1F4F4"));
                    ds.setUnderlineText(false);
                    ds.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat_medium.otf"));
                }
            };
            spannableString.setSpan(clickableSpan, index1, index1 + "back".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the end of the match, so matches never overlap, and the loop
            // ends when indexOf returns -1.
            index1 = spannableString.toString().indexOf("back", index1 + "back".length());
        }

        return spannableString;
    }

    /**
     * Re-reads the camera's current parameters, applies the frame-rate group for HEAVY and the
     * size, quality, focus, exposure and flash group for LIGHT, then writes them in one call.
     * FLAG_CHECK_WB_LOCK has no branch here. configureParameters may also write and re-read
     * midway, when the preview size changes.
     */
    private void applyParameters(int flags) {
        cameraParameters = camera.getParameters();
        if ((flags & FLAG_HEAVY_PARAMETERS) != 0) {
            configureFrameRate();
        }
        if ((flags & FLAG_LIGHT_PARAMETERS) != 0) {
            configureParameters();
        }
        camera.setParameters(cameraParameters);
    }

    /**
     * Bit flags combined with OR; startCameraPreview passes 0x01 | 0x02 | 0x04 = 0x07.
     */
    private static final int FLAG_HEAVY_PARAMETERS = 0x01;
    private static final int FLAG_CHECK_WB_LOCK = 0x02;
    private static final int FLAG_LIGHT_PARAMETERS = 0x04;

    /**
     * Merges the new bits into pendingFlags. With no camera, every pending bit is dropped. While
     * the preview runs, the bits are applied and cleared. Otherwise one retry is queued for 1000
     * ms later, which calls this method with 0 to apply what has accumulated. The hasMessages
     * check keeps at most one retry queued.
     */
    private void applyPendingFlags(int flags) {
        pendingFlags |= flags;

        if (camera == null) {
            pendingFlags = 0;
            return;
        }
        if (isPreviewRunning()) {
            applyParameters(pendingFlags);
            pendingFlags = 0;
        } else {
            if (!handler.hasMessages(CameraMessageHandler.MSG_DELAY_APPLY_PARAMETERS)) {
                handler.sendEmptyMessageDelayed(CameraMessageHandler.MSG_DELAY_APPLY_PARAMETERS, 1000);
            }
        }
    }

    private void setCameraState(int state) {
        cameraState = state;
    }

    /**
     * Stores the rotation so surfaceChanged can tell when the screen has turned. Requires an open
     * camera.
     */
    private void updateDisplayOrientation() {
        rotation = CameraHelper.getDisplayRotation(this);
        displayOrientation = CameraHelper.getDisplayOrientation(rotation, cameraId);
        camera.setDisplayOrientation(displayOrientation);
    }

    /**
     * A failed attach releases the camera, leaving camera null and the state IDLE.
     */
    private void setPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (Throwable ex) {
            releaseCamera();
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by touching outside or by pressing back. With finish
     * set, the button reads "Continue" and opens the email step with this screen's extras and the
     * migration flag. Otherwise it reads "Try Again", dismisses the dialog and restarts the
     * preview.
     */
    private void showErrorDialog(String message, boolean finish) {
        MessageDialog2 dialog = new MessageDialog2(BackCapture.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setCloseVisible(false);
        dialog.setButtonText(finish ? "Continue" : "Try Again");
        dialog.setListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onButtonClick(MessageDialog2 dialog) {
                if (finish) {
                    startActivity(new Intent(BackCapture.this, AddEmailActivity.class)
                            .putExtra("msg", getIntent().getStringExtra("msg"))
                            .putExtra("code", getIntent().getStringExtra("code"))
                            .putExtra("data", getIntent().getSerializableExtra("data"))
                            .putExtra("from", "signup")
                            .putExtra("migration", true));
                } else {
                    dialog.dismiss();
                    camera.startPreview();
                }
            }
        });
        dialog.show();
    }

    /**
     * The order matters. The surface and orientation are set, one preview frame is requested for
     * onPreviewFrame, and every parameter group is applied, all before startPreview, because the
     * preview size should be changed only while the preview is stopped. Returns at once if the
     * activity is paused or finishing.
     */
    private void startCameraPreview() {
        if (paused || isFinishing()) {
            return;
        }
        camera.setErrorCallback(errorCallback);
        if (cameraState != CameraState.STATE_IDLE) {
            stopCameraPreview();
        }

        setPreviewDisplay(surfaceHolder);
        updateDisplayOrientation();

        camera.setOneShotPreviewCallback(this);
        applyParameters(FLAG_HEAVY_PARAMETERS | FLAG_CHECK_WB_LOCK
                | FLAG_LIGHT_PARAMETERS);
        if (setupThread != null) {
            synchronized (setupThread) {
                setupThread.notify();
            }
        }

        try {
            camera.startPreview();
        } catch (Throwable ex) {
            releaseCamera();
        }
        setCameraState(CameraState.STATE_PREVIEW);
        if (setupThread != null) {
            synchronized (setupThread) {
                setupThread.notify();
            }
        }
    }

    /**
     * Null-safe. It resets the state to IDLE but keeps the camera open; only releaseCamera gives
     * it up.
     */
    private void stopCameraPreview() {
        if (this.camera == null) return;
        this.camera.stopPreview();
        setCameraState(CameraState.STATE_IDLE);
    }

    /**
     * Writes the bitmap as a JPEG at quality 50 to the app cache, named from filename plus the
     * current time in milliseconds, e.g. "Back" + millis + ".jpg". Write errors are swallowed, and
     * the path is returned whatever the outcome.
     */
    public static String saveBitmapToCache(Context context, Bitmap image, String filename) {
        File filesDir = new File(context.getCacheDir(), filename + System.currentTimeMillis() + ".jpg");

        try {
            filesDir.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            FileOutputStream fos = new FileOutputStream(filesDir);
            image.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            String exceptionName = context.getClass().getSimpleName();

        }

        return filesDir.getAbsolutePath();
    }

    /**
     * Picks the highest supported preview frame rate, e.g. 30 from {15, 24, 30}, and leaves the
     * rate alone when the list is null. It turns video stabilization off when the vendor key
     * reports that it is supported.
     */
    private void configureFrameRate() {
        List<Integer> frameRates = cameraParameters.getSupportedPreviewFrameRates();
        if (frameRates != null) {
            Integer max = Collections.max(frameRates);
            cameraParameters.setPreviewFrameRate(max);
        }

        if ("true".equals(cameraParameters.get("video-stabilization-supported"))) {
            cameraParameters.set("video-stabilization", "false");
        }
    }

    /**
     * Fills in the preview-side parameters. It takes the preview size from getOptimalPreviewSize,
     * JPEG quality from the high camera profile, auto white balance and no flash where supported,
     * focusManager's focus mode, and exposure compensation 0.
     */
    private void configureParameters() {
        int sensorOrientation = CameraManager.getInstance().getCameraInfos()[cameraId].orientation;

        Camera.Size picSize = cameraParameters.getPictureSize();

        if ((sensorOrientation != 0 && sensorOrientation != 180) || picSize.height <= picSize.width) {
            int width = picSize.width;
            int height = picSize.height;
        }

        if (debugLog) {
            String message = "picture width=" + picSize.width + ", height=" + picSize.height;
        }

        Camera.Size previewSize = CameraHelper.getOptimalPreviewSize(this, cameraParameters.getSupportedPreviewSizes(), previewWidth * previewHeight);

        Camera.Size currentSize = cameraParameters.getPreviewSize();

        String orientationMessage = " Sensor[" + cameraId + "]'s orientation is " + sensorOrientation;

        // A changed preview size is written and re-read at once, so the settings below start from
        // the values the camera accepted.
        if (!currentSize.equals(previewSize)) {
            // Supported preview sizes are used as reported, whatever the sensor orientation.
            cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
            this.camera.setParameters(cameraParameters);
            this.cameraParameters = camera.getParameters();
        }

        if (debugLog) {
            String message = "Preview size is " + previewSize.width + "x" + previewSize.height;
        }

        String previewSizeValueString = "[" + previewSize.width + "x" + previewSize.height + "]";

        int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(cameraId, CameraProfile.QUALITY_HIGH);
        cameraParameters.setJpegQuality(jpegQuality);
        String whiteBalance = Camera.Parameters.WHITE_BALANCE_AUTO;
        if (listContains(whiteBalance, cameraParameters.getSupportedWhiteBalance()))
            cameraParameters.setWhiteBalance(whiteBalance);

        String focusMode = focusManager.getFocusMode();

        cameraParameters.setFocusMode(focusMode);

        int maxExposureValue = cameraParameters.getMaxExposureCompensation();
        int minExposureValue = cameraParameters.getMinExposureCompensation();
        int exposureValue = 0;
        // 0 is set only when it lies within [min, max]. For example, a range of -12..12 accepts
        // it, and so does 0..0, which is how a camera without compensation reports its range.
        if (minExposureValue <= exposureValue && maxExposureValue >= exposureValue) {
            cameraParameters.setExposureCompensation(exposureValue);
        } else {
            String message = "invalid exposure range: " + exposureValue;
        }

        String flashMode = Camera.Parameters.FLASH_MODE_OFF;
        if (listContains(flashMode, cameraParameters.getSupportedFlashModes()))
            cameraParameters.setFlashMode(flashMode);

        String focusModeMessage = "focusMode=" + cameraParameters.getFocusMode();
    }

    /**
     * Vibrates for 200 ms, only while vibrateEnabled is true.
     */
    void vibrate2() {
        Intent serviceIntent = new Intent();
        if (vibrateEnabled) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(200);
        }
    }

    /**
     * Created in onCreate with three focus mode names; it supplies the focus mode written into the
     * parameters and receives the autofocus results.
     */
    FocusManager focusManager;
    private final AutoFocusListener autoFocusCallback = new AutoFocusListener();

    /**
     * Runs only when "auto" is among the supported focus modes. It switches to auto focus, starts
     * one autofocus pass and stays in FOCUSING until AutoFocusListener restores focusManager's
     * mode.
     */
    public void triggerAutoFocus() {
        String autoFocus = Camera.Parameters.FOCUS_MODE_AUTO;
        if (FocusManager.isSupported(autoFocus, cameraParameters.getSupportedFocusModes())) {
            cameraParameters.setFocusMode(autoFocus);
            camera.setParameters(cameraParameters);
            camera.autoFocus(autoFocusCallback);
            setCameraState(CameraState.STATE_FOCUSING);
        }
    }

    @Override
    public boolean capture() {
        if (cameraState == CameraState.STATE_FOCUSING_SNAP_ON_FINISH) {
            return false;
        }
        if (camera != null) {
            setCameraState(CameraState.STATE_FOCUSING_SNAP_ON_FINISH);
            return true;
        }
        return false;
    }

    @Override
    public void cancelAutoFocus() {
        camera.cancelAutoFocus();
        if (cameraState != CameraState.STATE_CAPTURING && cameraState != CameraState.STATE_FOCUSING_SNAP_ON_FINISH) {
            setCameraState(CameraState.STATE_PREVIEW);
        }
        applyParameters(FLAG_LIGHT_PARAMETERS);
    }

    /**
     * Ignored while paused. Only FOCUSING returns to PREVIEW, so a pending snap state survives.
     * The result goes to focusManager, and its focus mode is written back in place of the
     * temporary auto mode.
     */
    private final class AutoFocusListener implements Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (paused) return;

            if ((cameraState == CameraState.STATE_FOCUSING)) {
                setCameraState(CameraState.STATE_PREVIEW);
            }

            focusManager.onAutoFocus(success);
            focusDone = true;
            String focusMode = focusManager.getFocusMode();
            cameraParameters.setFocusMode(focusMode);
            BackCapture.this.camera.setParameters(cameraParameters);
        }
    }

    /**
     * Returns after a failed open until the permissions are granted. The camera is reopened only in IDLE, i.e. after
     * onPause released it. An open failure here asks for permissions instead of rethrowing.
     */
    protected void openCamera() {
        if (initFailed && hasPermissions()) {
            initFailed = false;
            cameraUnavailable = false;
        }
        if (initFailed || cameraUnavailable) return;

        // Cleared before opening so that startCameraPreview does not return early.
        paused = false;

        // On first start, onCreate has already opened the camera and moved to PREVIEW, so the open
        // is skipped here. After onPause has released the camera, the state is IDLE and the camera
        // is reopened.
        if (cameraState == CameraState.STATE_IDLE) {
            try {
                camera = CameraHelper.openCamera(this, cameraId);
                keepScreenOn();
                readCameraParameters();
                startCameraPreview();
            } catch (Exception ex) {
                // On a failed open, permissions are requested if missing; the method returns
                // without keeping the screen on.
                if (!hasPermissions())
                    askPermissions(requiredPermissions);
                return;
            }
        }

        // Window setup waits until a surface has been seen, and is posted rather than run inline.
        if (surfaceHolder != null) {
            if (!previewStarted) {
                handler.sendEmptyMessage(CameraMessageHandler.MSG_SETUP_WINDOW);
            } else {
                onSurfaceReady();
            }
        }
        keepScreenOn();
    }

    public void onNeedHelp(View view) {
        analytics.logEvent("migration_back_eid_need_help", null);
        startActivity(new Intent(this, NeedHelpScreenEid.class).putExtra("after_login", true));
    }

    /**
     * Refuses touches while paused, without a camera, before window setup, while idle, on hold or
     * during a pending snap, and when the focus mode is infinity or unknown. Returning true for
     * ACTION_DOWN keeps the later ACTION_UP coming here, and that lift triggers autofocus.
     * Autofocus errors are swallowed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (paused) return false;
        if (camera == null) return false;
        if (!previewStarted) return false;
        if (cameraState == CameraState.STATE_FOCUSING_SNAP_ON_FINISH) return false;
        if (cameraState == CameraState.STATE_IDLE) return false;
        if (cameraState == CameraState.STATE_HOLD) return false;

        String focusMode = cameraParameters.getFocusMode();

        if ((focusMode == null) || Camera.Parameters.FOCUS_MODE_INFINITY.equals(focusMode)) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            try {
                triggerAutoFocus();
            } catch (Exception ex) {

            }
        }
        return true;
    }

    /**
     * Runs on the main thread. MSG_DELAY_APPLY_PARAMETERS retries pending parameter flags,
     * MSG_SETUP_WINDOW runs the one-time window setup, MSG_ALLOW_LOCK_WHILE_SCREEN_ON clears
     * keep-screen-on, and MSG_SET_ONESHOTCB asks for one more preview frame unless paused.
     */
    private class CameraMessageHandler extends Handler {
        private static final int MSG_SETUP_WINDOW = 2;
        private static final int MSG_ALLOW_LOCK_WHILE_SCREEN_ON = 3;
        private static final int MSG_DELAY_APPLY_PARAMETERS = 4;
        private static final int MSG_SET_ONESHOTCB = 5;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DELAY_APPLY_PARAMETERS:
                    applyPendingFlags(0);
                    break;
                case MSG_SETUP_WINDOW:
                    setupWindowSettings();
                    break;
                case MSG_ALLOW_LOCK_WHILE_SCREEN_ON:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case MSG_SET_ONESHOTCB:
                    if (!paused)
                        camera.setOneShotPreviewCallback(BackCapture.this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        this.surfaceHolder = holder;

        if (camera == null) return;
        if (!paused && !isFinishing()) {
            if (cameraState == CameraState.STATE_IDLE) {
                startCameraPreview();
            } else {
                if (CameraHelper.getDisplayRotation(this) != rotation) updateDisplayOrientation();

                if (holder.isCreating()) setPreviewDisplay(holder);
            }

            pictureRequested = true;

            if (!previewStarted) {
                handler.sendEmptyMessage(CameraMessageHandler.MSG_SETUP_WINDOW);
            } else {
                onSurfaceReady();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /**
     * Stops the preview and returns the state to IDLE; the camera stays open until onPause
     * releases it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCameraPreview();
    }

    /**
     * Processes one preview frame on its own thread. onPreviewFrame passes the activity for both
     * the capture and activity fields, so they refer to the same object.
     */
    static class PreviewFrameTask implements Runnable {
        final BackCapture capture;
        final byte[] data;
        final int format;
        final int width;
        final int height;
        final BackCapture activity;
        Bitmap processedBitmap;
        int frameReady;

        PreviewFrameTask(BackCapture activity, byte[] data, int format, int width, int height, BackCapture capture) {
            this.capture = activity;
            this.data = data;
            this.format = format;
            this.width = width;
            this.height = height;
            this.activity = capture;
        }

        /**
         * Runs on the main thread after a frame has been processed; the 30 ms delay spaces out the
         * requests for the next frame.
         */
        static class FrameResultPoster implements Runnable {
            final PreviewFrameTask task;

            FrameResultPoster(PreviewFrameTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // frameReady is never set, so another preview frame is requested each time.
                if (task.frameReady > 0) {
                    task.capture.capturedBitmap = task.processedBitmap;
                    task.capture.vibrate2();
                } else {
                    Handler handler = task.capture.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(CameraMessageHandler.MSG_SET_ONESHOTCB), 30L);
                }
            }
        }

        @Override
        public void run() {
            YuvImage yuvImage = new YuvImage(this.data, this.format, this.width, this.height, null);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, outputStream);

            Bitmap bitmap = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().length);
            Matrix matrix = new Matrix();
            matrix.postRotate(this.capture.displayOrientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Bitmap argbBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            bitmap.recycle();

            this.processedBitmap = CameraHelper.cropToBox(this.activity, argbBitmap, this.capture.focusBox.getBox());

            // Set here, on the worker thread, so a snap can use the new crop even before the
            // poster runs.
            capture.capturedBitmap = processedBitmap;

            this.capture.runOnUiThread(new FrameResultPoster(this));
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera ca) {
        analytics.logEvent("migration_back_eid_capture", null);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if (capturedBitmap != null) {
            capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

            pictureRequested = true;

            uploadImage(saveBitmapToCache(this, capturedBitmap, "Back"));
        } else {
            pictureRequested = true;
            ca.startPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (paused) return;
        if (cameraState != CameraState.STATE_PREVIEW) {
            this.camera.setOneShotPreviewCallback(this);
            return;
        }

        int dataWidth = camera.getParameters().getPreviewSize().width;
        int dataHeight = camera.getParameters().getPreviewSize().height;
        int imageFormat = camera.getParameters().getPreviewFormat();
        new Thread(new BackCapture.PreviewFrameTask(this, data, imageFormat, dataWidth, dataHeight, this)).start();
    }

    @Override
    public void onShutter() {

    }

    /**
     * Registered in startCameraPreview and detached in releaseCamera; it builds a message from the
     * error code and does nothing else.
     */
    public class CameraErrorLogger implements Camera.ErrorCallback {
        @Override
        public void onError(int error, Camera camera) {
            String message = "Got camera error callback. error=" + error;
        }
    }

    /**
     * Asks for the camera permission with request code 1, only on API 23 and later and only when
     * it is not yet granted.
     */
    public void requestCameraPermission() {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            1);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            1);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cameraId = CameraManager.getInstance().getDefaultCameraId();
        String focusAreaSupported = "continuous-video";
        String autoFocusModeSupported = "auto", continuousPictureAreaSupported = "continuous-picture";
        String[] mFocusModesSupported = {focusAreaSupported, autoFocusModeSupported, continuousPictureAreaSupported};
        // focusManager must exist before setupThread runs, because readCameraParameters hands it
        // the parameters.
        focusManager = new FocusManager(mFocusModesSupported);

        openThread.start();

        setContentView(R.layout.activity_eidback_capture);

        focusBox = (FocusBoxView) findViewById(R.id.focus_box);
        focusBox.setType("back");

        cameraPreviewView = findViewById(R.id.camera_preview);
        cameraPreviewView.setOnTouchListener(this);

        final SurfaceHolder holder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        holder.addCallback(this);
        // Needed for camera preview only on very old platform versions; later versions set the
        // type automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        try {
            openThread.join();
            openThread = null;

            if (initFailed) {
                if (!hasPermissions())
                    askPermissions(requiredPermissions);
                return;
            } else if (cameraUnavailable) {
                CameraHelper.showError(this, R.string.camera_disabled);
                return;
            }
        } catch (InterruptedException ex) {

        }

        setupThread.start();

        try {
            setupThread.join();
        } catch (InterruptedException ex) {

        }

        // With setupThread cleared, later startCameraPreview calls skip their notify blocks.
        setupThread = null;
        requestCameraPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText(highlightBackText("Fill the back of your Emirates ID\ninside the frame"));

        vibrateEnabled = true;

        if (debugLog) {
            String message = "onResume. hasWindowFocus()=" + hasWindowFocus();
        }

        openCamera();
        resumePending = false;
    }

    @Override
    protected void onPause() {
        resumePending = false;
        paused = true;

        stopCameraPreview();
        releaseCamera();
        allowScreenOff();

        handler.removeMessages(CameraMessageHandler.MSG_SETUP_WINDOW);
        handler.removeMessages(CameraMessageHandler.MSG_SET_ONESHOTCB);

        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            startActivity(new Intent(this, AddEmailActivity.class)
                    .putExtra("msg", getIntent().getStringExtra("msg"))
                    .putExtra("code", getIntent().getStringExtra("code"))
                    .putExtra("data", getIntent().getSerializableExtra("data"))
                    .putExtra("from", "signup")
                    .putExtra("migration", true));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        keepScreenOn();
    }
}
