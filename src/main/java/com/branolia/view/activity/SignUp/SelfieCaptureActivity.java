/*
 * Drives a front-camera selfie screen on the android.hardware.Camera API and then saves or uploads
 * the result. onCreate opens the camera and starts the preview on two worker threads that it joins
 * in turn. onPause stops and releases the camera, and onResume reopens it when cameraState is
 * PREVIEW_STOPPED. Frames are requested one shot at a time: onPreviewFrame hands each to a
 * PreviewFrameProcessor thread, which stores a cropped bitmap in capturedBitmap and, through
 * ResultPoster and the handler, requests the next frame. The snap button calls takePicture, and
 * onPictureTaken writes capturedBitmap to a cache JPEG and either returns its path or uploads it.
 */
package com.branolia.view.activity.SignUp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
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

import com.lantafen.camera.FocusBoxImageView;
import com.lantafen.camera.FocusManager;
import com.lantafen.camera.CameraManager;
import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.MessageDialog2;
import com.branolia.view.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import core.camera.util.CameraHelper;
import app.core.config.AppConfig;
import app.core.network.ApiClient;

public class SelfieCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback,
        Camera.ShutterCallback, Camera.PictureCallback, FocusManager.FocusListener, View.OnTouchListener {


    private static boolean verbose = true;

    /**
     * Written by the open thread, reopenCamera and releaseCamera. Null means no camera is held,
     * and stopPreview, onSnapClick, scheduleFlags and onTouch check for this before using it.
     */
    protected Camera camera;
    SurfaceHolder surfaceHolder;

    /**
     * Front camera id. It must be set before the open thread starts, and configureParameters uses
     * it to index CameraManager's camera info array.
     */
    private int cameraId;
    FocusManager focusManager;
    /**
     * Working copy of the parameters. applyCameraFlags and configureParameters re-read it from the
     * camera, edit it and write it back with setParameters, and the focus code edits it in place.
     */
    Camera.Parameters cameraParameters;
    /**
     * Read only in loadCameraParameters, to initialize the focus manager.
     */
    private Camera.Parameters tempParameters;

    private View cameraPreviewView;
    /**
     * Its getBox() rectangle is where PreviewFrameProcessor crops each frame.
     */
    FocusBoxImageView focusBox;
    /**
     * Latest cropped preview frame, set from the processing thread. onPictureTaken saves this
     * bitmap, not the JPEG bytes from takePicture.
     */
    Bitmap capturedBitmap;

    /* to track the camera present state */
    private boolean cameraError = false, cameraDisabled = false;

    /**
     * Gate for onSnapClick. It is cleared when a picture is requested and set again by
     * onPictureTaken, onResume and surfaceChanged, so repeated taps do not call takePicture before
     * the last picture is handled.
     */
    private boolean canSnap = false;
    private boolean vibrateEnabled;

    /**
     * Set in onPause and cleared in reopenCamera. The preview, autofocus, handler and touch
     * callbacks and startPreviewSafely return early while it is true.
     */
    private boolean paused;
    private boolean resumePending;

    /**
     * REQUEST_CAMERA_PERMISSION is defined as this value, which is how onRequestPermissionsResult
     * recognizes the camera permission reply.
     */
    private static final int RESTART_REQUEST_CODE = 4999;

    // Opens the camera on a separate thread.
    Thread cameraOpenThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Any failure sets both cameraError and cameraDisabled. onCreate reads them only after
            // joining this thread, so the join orders these writes before the reads.
            try {
                camera = CameraHelper.openCamera(SelfieCaptureActivity.this, cameraId);
            } catch (Exception e) {
                cameraError = true;
                cameraDisabled = true;
            }
        }
    });

    /**
     * A {@link Thread} that reads the camera parameters and starts the preview.
     */
    Thread previewThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Loading first initializes the focus manager from the camera's parameters before the
            // preview setup asks it for a focus mode.
            loadCameraParameters();
            startPreviewSafely();
        }
    });

    /**
     * Degrees the preview is turned, from CameraHelper.getDisplayOrientation.
     * PreviewFrameProcessor rotates captured frames by the same amount.
     */
    int displayOrientation;
    /**
     * Screen rotation at the moment the orientation was last applied. surfaceChanged compares it
     * with the current rotation to decide whether to re-apply.
     */
    int lastDisplayRotation;
    /**
     * Bit flags for applyCameraFlags: 1 selects frame-rate settings and 4 selects preview
     * settings. They are ORed into pendingFlags, and -1 has every bit set, so it selects both.
     */
    private static final int FLAG_FRAME_RATE = 1;
    private static final int FLAG_PREVIEW_SETTINGS = 4;

    /**
     * Raw parameter keys that applyFrameRateSettings reads and writes through Camera.Parameters
     * get and set.
     */
    private static final String KEY_VIDEO_STABILIZATION = "video-stabilization";
    private static final String KEY_VIDEO_STABILIZATION_SUPPORTED =
            "video-stabilization-supported";
    // Requested preview area.
    int previewWidth = 1280;
    /**
     * The product, 1280 × 720 = 921600 pixels, is the target area passed to
     * CameraHelper.getOptimalPreviewSize.
     */
    int previewHeight = 720;
    private boolean focusAchieved;
    private final AutoFocusListener autoFocusCallback = new AutoFocusListener();
    /**
     * Flags waiting until canApplyParameters allows them. scheduleFlags adds to it and clears it.
     */
    private int pendingFlags;

    /**
     * Holds one of the state constants below, and setCameraState is its only writer.
     * onPreviewFrame processes frames only in IDLE.
     */
    private int cameraState = PREVIEW_STOPPED;
    private static final int PREVIEW_STOPPED = 0;
    private static final int IDLE = 1;
    private static final int FOCUSING = 2;
    private static final int FOCUS_SUCCESS = 3;
    private static final int FOCUS_FAIL = 4;
    private static final int PREVIEW_BUSY = 5;

    private final CameraErrorHandler errorCallback = new CameraErrorHandler();
    /**
     * Created along with the activity on the main thread, so its messages run there. ResultPoster
     * and scheduleFlags post to it.
     */
    final Handler handler = new MessageHandler();

    /**
     * Set once by setupCameraWindow. Until then, reopenCamera and surfaceChanged send
     * SETUP_CAMERA_WINDOW, and onTouch ignores touches.
     */
    private boolean windowInitialized;

    private static final int REQUEST_CAMERA_PERMISSION = RESTART_REQUEST_CODE;

    /**
     * Message codes for MessageHandler. REQUEST_PREVIEW_FRAME's value 5 is the literal that
     * ResultPoster sends.
     */
    private static final int SETUP_CAMERA_WINDOW = 2;
    private static final int CLEAR_SCREEN_ON = 3;
    private static final int APPLY_PENDING_FLAGS = 4;
    private static final int REQUEST_PREVIEW_FRAME = 5;

    public void onCancelClick(View v) {
        finish();
    }

    public void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The open thread reads cameraId, so it is set before that thread starts.
        cameraId = CameraManager.getInstance().getFrontCameraId();
        final String[] focusModes = {
                "continuous-video",
                "auto",
                "continuous-picture",

        };
        // The FocusManager gets these candidate modes. loadCameraParameters later initializes it
        // from the camera's parameters, and configureParameters asks it which mode to use.
        focusManager = new FocusManager(focusModes);
        // Open the camera in the background
        cameraOpenThread.start();
        // The layout is inflated while the open thread works, and the join below waits for that
        // thread.
        setContentView(R.layout.activity_selfie_capture);
        focusBox = (FocusBoxImageView) findViewById(R.id.focus_box);
        ImageView imageView = (ImageView) findViewById(R.id.ivImage);
        cameraPreviewView = findViewById(R.id.camera_preview);
        cameraPreviewView.setOnTouchListener(this);

        // Listen for changes of the preview surface.
        SurfaceView preview = (SurfaceView) findViewById(R.id.camera_preview);
        SurfaceHolder holder = preview.getHolder();
        // surfaceChanged receives the holder later and starts the preview if the camera is still
        // stopped.
        holder.addCallback(this);
        // Push buffers were required for camera previews on old platform versions. Newer versions
        // set the type automatically and ignore this call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Blocks until the open finishes. On failure onCreate shows an error message and returns
        // without a preview.
        try {
            // Wait for the camera to open.
            cameraOpenThread.join();
            cameraOpenThread = null;
            // The open thread sets both flags together. When offline, the inherited error message
            // is shown, otherwise the camera-disabled error. The permission is then requested, and
            // a grant restarts the activity in onRequestPermissionsResult.
            if (cameraError) {
                if (!hasNetwork()) {
                    showErrorMessage(errorMessageRes);
                } else {
                    CameraHelper.showError(this, R.string.camera_disabled);
                }
                requestCameraPermission();
                return;
            }
            if (cameraDisabled) {
                CameraHelper.showError(this, R.string.camera_disabled);
                return;
            }
        } catch (InterruptedException ex) {
            // ignore
        }

        // Read the camera parameters and start the preview.
        previewThread.start();
        // Starting previewThread and then joining it at once means loadCameraParameters and
        // startPreviewSafely run to completion before onCreate continues, even though they execute
        // on another thread.
        try {
            // Wait until the preview has been started.
            previewThread.join();
        } catch (InterruptedException ex) {
            // ignore
        }
        // Once this is null, startPreviewSafely skips its notify blocks.
        previewThread = null;

        // Also called on success. It only asks when running on API 23 or later without the camera
        // permission.
        requestCameraPermission();

    }

    @Override
    protected void onPause() {
        resumePending = false;
        // paused is set before stopping, so preview frames, autofocus results and handler messages
        // still in flight return early.
        paused = true;

        // stopPreview must run before releaseCamera, because releaseCamera nulls camera and
        // stopPreview does nothing when camera is null.
        stopPreview();
        releaseCamera();
        allowScreenOff();
        // Remove the messages in the event queue.
        handler.removeMessages(SETUP_CAMERA_WINDOW);
        // Without this, a queued REQUEST_PREVIEW_FRAME could still reach the handler.
        // APPLY_PENDING_FLAGS stays queued, but scheduleFlags drops its flags once camera is null.
        handler.removeMessages(REQUEST_PREVIEW_FRAME);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resets cameraState to PREVIEW_STOPPED, which is what makes reopenCamera open the camera
     * again on the next resume. It also removes the error callback and resets the focus manager.
     */
    private void releaseCamera() {
        if (camera != null) {
            CameraManager.getInstance().releaseCamera();
            camera.setErrorCallback(null);
            camera = null;
            setCameraState(PREVIEW_STOPPED);
            focusManager.reset();
        }
    }


    /**
     * The JPEG bytes from takePicture are not used; the image saved is the bitmap cropped from the
     * last preview frame. If no frame has been captured yet, the preview restarts and canSnap is
     * set again.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Analytics are logged only when the screen was not opened with the "fragment" extra, the
        // same test that picks the result path below.
        if (!getIntent().hasExtra("fragment")) {
            analytics.logEvent("signup_take_selfie_capture", null);
        }
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        if (capturedBitmap != null) {
            // Compress Bitmap.
            capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outstr);
            // canSnap is re-enabled in both branches, which allows another snap after this
            // picture.
            canSnap = true;
            String imagePath = saveBitmapToCache(SelfieCaptureActivity.this, capturedBitmap, "profile");
            // With the "fragment" extra, the cache path goes back to the caller as the "image"
            // result. Otherwise the file is uploaded and the activity stays open.
            if (getIntent().hasExtra("fragment")) {
                Intent intent = new Intent();
                intent.putExtra("image", imagePath);
                setResult(RESULT_OK,intent);
                finish();
            } else {
                uploadSelfie(imagePath);
            }
        } else {
            // Android stops the preview after takePicture. So when no frame has been captured yet,
            // the preview is restarted here and snapping is enabled again.
            canSnap = true;
            camera.startPreview();
        }
    }

    public static String saveBitmapToCache(Context context, Bitmap bitmap, String prefix) {
        // The file is named prefix + current milliseconds + ".jpg" in the app cache directory, so
        // each call writes a new file.
        File outputFile = new File(context.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try {
            // A failure here is only printed. Writing is still attempted, and the path is returned
            // whether or not the JPEG was written.
            outputFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try (OutputStream outStream = new FileOutputStream(outputFile)) {
            // JPEG at quality 50. Try-with-resources closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception exe) {
            context.getClass().getSimpleName();
        }
        return outputFile.getAbsolutePath();
    }

    private void uploadSelfie(String path) {
        File sourceFile = new File(path);
        // The image goes in the "profile_image" part, with platform "1", the app version and the
        // hash_id extra as text parts.
        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), sourceFile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("profile_image", sourceFile.getName(), mFile);
        RequestBody platform = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody version = RequestBody.create(MediaType.parse("text/plain"), AppConfig.appVersion);
        RequestBody hashid = RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("hash_id"));

        // The progress indicator is hidden in both callbacks, which Retrofit runs on the main
        // thread on Android.
        showProgress();
        ApiClient apiClient = new ApiClient();
        apiClient.getService().uploadProfileImage(fileToUpload, platform, version, hashid).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> apiCall, Response<LoginPojo> apiResponse) {
                hideProgress();
                // Only responses that ResponseValidator accepts are handled. On "success", the
                // saved path and hash_id are passed on to ProfilePreviewActivity.
                if (ResponseValidator.isValid(apiResponse.body(), SelfieCaptureActivity.this)) {
                    if (apiResponse.body().getStatus().equalsIgnoreCase("success")) {
                        Intent intent = new Intent(SelfieCaptureActivity.this, ProfilePreviewActivity.class);
                        intent.putExtra("image", path);
                        intent.putExtra("hash_id", getIntent().getStringExtra("hash_id"));
                        startActivity(intent);
                    } else {
                        // The counter is checked before it is raised. Starting from 0, two
                        // failures with code "2" show server messages and bring it to 2, and the
                        // next failure shows the dialog instead.
                        if (AppConfig.selfieAttempts == 2) {
                            showErrorDialog("We could not capture the selfie.\nDon't worry, we will prompt you to try again at a later date.", true);
                        } else {
                            showServerMessage(apiResponse.body().getMsg());
                        }

                        if (apiResponse.body().getCode().equals("2")) {
                            AppConfig.selfieAttempts++;
                        }
                        // takePicture left the preview stopped, so it is restarted for another
                        // attempt. camera is null if the activity was paused in the meantime.
                        if (camera != null) {
                            camera.startPreview();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> apiCall, Throwable t) {
                hideProgress();
                // Restarts the stopped preview before reporting the request error.
                if (camera != null) {
                    camera.startPreview();
                }
                showRequestError();
            }
        });
    }

    /**
     * value picks the button. True shows "Continue", which leaves the selfie step; false shows
     * "Try Again", which dismisses the dialog and restarts the preview. The dialog cannot be
     * cancelled, so it closes only through its button.
     */
    private void showErrorDialog(String msg, boolean value) {
        MessageDialog2 dialog = new MessageDialog2(SelfieCaptureActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.setNegativeVisible(false);
        dialog.setPositiveText(value ? "Continue" : "Try Again");
        dialog.setButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onButtonClick(MessageDialog2 dialog) {
                if (!isFinishing())
                    dialog.dismiss();

                if (value) {
                    // In a fragment flow the caller gets close=true. Otherwise a session token is
                    // requested with buildSignupParams and, on success, stored in AppConfig before
                    // AddEmailActivity opens.
                    if(getIntent().hasExtra("fragment")){
                        Intent intent = new Intent();
                        intent.putExtra("close", true);
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        showProgress();
                        ApiClient apiClient = new ApiClient();
                        apiClient.getService().requestSessionToken(buildSignupParams()).enqueue(new Callback<LoginPojo>() {
                            @Override
                            public void onResponse(Call<LoginPojo> apiCall, Response<LoginPojo> apiResponse) {
                                hideProgress();
                                if (ResponseValidator.isValid(apiResponse.body(), SelfieCaptureActivity.this)) {
                                    if (apiResponse.body().getStatus().equalsIgnoreCase("success")) {
                                        AppConfig.sessionToken = apiResponse.body().getData().getSession_token();
                                        startActivity(new Intent(SelfieCaptureActivity.this, AddEmailActivity.class).putExtra("msg", apiResponse.body().getMsg()).putExtra("data", apiResponse.body().getData()).putExtra("code", apiResponse.body().getCode()).putExtra("from", "signup"));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginPojo> apiCall, Throwable t) {
                                hideProgress();
                                showRequestError();
                            }
                        });
                    }
                } else {
                        if (!isFinishing())
                        dialog.dismiss();
                        camera.startPreview();
                }
            }
        });
        dialog.show();
    }

    /**
     * Same platform, version and hash_id values as the upload's text parts, keyed for the session
     * token request. The version key is "v".
     */
    private Map<String, String> buildSignupParams() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "1");
        params.put("v", AppConfig.appVersion);
        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        return params;
    }

    @Override
    public void onShutter() {
        // do nothing.
    }

    public void onSnapClick(View v) {
        try {
            // Do not take another picture until the current one has been handled
            if (canSnap) {
                // If takePicture throws, the catch skips the reset below, so canSnap stays true.
                // With no camera, canSnap is still cleared and waits for onResume or
                // surfaceChanged to set it.
                if (camera != null) {
                    // This activity is the shutter and JPEG callback. Raw and postview callbacks
                    // are not requested.
                    camera.takePicture(this, null, null,
                            this);
                }
                canSnap = false;
            }
        } catch (Exception e) {
        }
    }

    // Ask for camera permission in runtime.
    public void requestCameraPermission() {
        // Both branches issue the same request. Nothing is asked below API 23 or when the
        // permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(SelfieCaptureActivity.this, new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA_PERMISSION);
                } else {
                    ActivityCompat.requestPermissions(SelfieCaptureActivity.this,
                            new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a granted camera permission restarts the activity. A denial, or an empty result
        // from a cancelled request, leaves it as it is.
        if (requestCode == RESTART_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted: restart the activity without animation
                final Intent intent = getIntent();
                // finish followed by startActivity with the same intent reruns onCreate, which can
                // now open the camera. The zero transitions and the NO_ANIMATION flag hide the
                // restart.
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        }
    }

    private static boolean listContains(String target, List<String> list) {
        // A null list, which Camera.Parameters returns for unsupported features, counts as not
        // containing the target.
        return list != null ? list.indexOf(target) >= 0 : false;
    }

    void vibrateOnCapture() {
        Intent intent = new Intent();
        // vibrateEnabled is set true in onResume, and the vibration lasts 200 ms.
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrate 200ms
            vibrator.vibrate(200);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        vibrateEnabled = true;
        if (verbose) {
            String message = "onResume. hasWindowFocus()=" + hasWindowFocus();
        }
        // canSnap is re-enabled on each resume, and reopenCamera brings back the camera released
        // in onPause.
        canSnap = true;
        if (verbose) {
            String message = "mOnResumePending=" + resumePending + ". mPaused="
                    + paused;
        }
        reopenCamera();
        resumePending = false;
    }

    protected void reopenCamera() {
        // Errors from the first open in onCreate block every later reopen.
        if (cameraError || cameraDisabled) {
            // Camera is in fatal state.
            return;
        }
        paused = false;
        // Only a stopped camera is opened again. After a successful onCreate the state is IDLE, so
        // the first resume skips this block.
        if (cameraState == PREVIEW_STOPPED) {
            try {
                // Any failure here, including the RuntimeException from bindPreviewDisplay, is
                // caught below. An error shows only when hasNetwork() is false, and window setup
                // and keepScreenOn are skipped.
                camera = CameraHelper.openCamera(this, cameraId);
                keepScreenOn();
                loadCameraParameters();
                startPreviewSafely();
            } catch (Exception e) {
                // The camera could not be opened; report an error
                if (!hasNetwork()) {
                    showErrorMessage(errorMessageRes);
                }

                return;
            }
        }
        // With no surface yet, window setup waits for surfaceChanged to post SETUP_CAMERA_WINDOW.
        if (surfaceHolder != null) {
            if (!windowInitialized) {
                handler.sendEmptyMessage(SETUP_CAMERA_WINDOW);
            } else {
                onPreviewReady();
            }
        }

        keepScreenOn();
    }

    /**
     * Reads the camera parameters and lets the focus manager initialize from them.
     */
    private void loadCameraParameters() {
        // The focus manager is initialized from this first copy, and cameraParameters gets a
        // separate, fresh copy below.
        tempParameters = camera.getParameters();

        String defaultFocusMode = tempParameters.getFocusMode();
        focusManager.initialize(tempParameters);

        if (camera != null)
            cameraParameters = camera.getParameters();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (verbose) {
            String message = "onWindowFocusChanged.hasFocus=" + hasFocus
                    + ".mOnResumePending=" + resumePending;
        }
        // Reopens the camera only when a resume was left pending and the window has focus again.
        if (hasFocus && resumePending) {
            reopenCamera();
            resumePending = false;
        }
    }

    /**
     * One-time window setup once the preview surface is available.
     */
    private void setupCameraWindow() {
        // Runs only once. It re-reads the front camera id, lets CameraHelper configure the window,
        // and marks the window initialized, which onTouch requires.
        if (windowInitialized) {
            // avoid re-doing it.
            return;
        }
        cameraId = CameraManager.getInstance().getFrontCameraId();

        CameraHelper.setupWindow(getWindow(), getContentResolver());
        windowInitialized = true;
    }

    // Called when the preview is ready; nothing to do here.
    private void onPreviewReady() {
    }

    private boolean canApplyParameters() {
        // Parameters may be written when the camera is idle or the focus manager reports focusing
        // complete; otherwise scheduleFlags waits.
        return cameraState == IDLE || focusManager.isFocusCompleted();
    }

    /**
     * Receives the result of the autoFocus call started by triggerAutoFocus.
     */
    private final class AutoFocusListener
            implements android.hardware.Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean focused, android.hardware.Camera camera) {
            // A result that arrives after onPause is ignored, since the camera may already be
            // released.
            if (paused) {
                return;
            }
            if (cameraState == FOCUSING) {
                setCameraState(IDLE);
            }
            // focusAchieved below is set whether or not the camera reported focus.
            focusManager.onAutoFocus(focused);
            focusAchieved = true;

            // triggerAutoFocus switched the camera to "auto". The focus manager's mode is written
            // back once the result arrives.
            String focusMode = focusManager.getFocusMode();
            cameraParameters.setFocusMode(focusMode);
            SelfieCaptureActivity.this.camera.setParameters(cameraParameters);
        }
    }

    private void keepScreenOn() {
        // Drops any queued CLEAR_SCREEN_ON message, so it cannot clear the keep-screen-on flag
        // after it is set here.
        handler.removeMessages(CLEAR_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void allowScreenOff() {
        handler.removeMessages(CLEAR_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void triggerAutoFocus() {
        // Does nothing unless "auto" is a supported mode. The state is FOCUSING until
        // AutoFocusListener returns it to IDLE.
        if (FocusManager.isSupported("auto", cameraParameters.getSupportedFocusModes())) {
            cameraParameters.setFocusMode("auto");
            camera.setParameters(cameraParameters);
            camera.autoFocus(autoFocusCallback);
            setCameraState(FOCUSING);
        }
    }

    @Override
    public boolean startFocusLock() {
        // Moves to FOCUS_SUCCESS unless already there or no camera is open, and returns whether
        // the state changed.
        if (cameraState != FOCUS_SUCCESS && camera != null) {
            setCameraState(FOCUS_SUCCESS);
            return true;
        }
        return false;
    }

    @Override
    public void cancelFocusLock() {
        camera.cancelAutoFocus();
        // An existing focus outcome is kept, and other states return to IDLE. The preview settings
        // are then re-applied, which also restores the focus manager's focus mode.
        if (cameraState != FOCUS_FAIL && cameraState != FOCUS_SUCCESS) {
            setCameraState(IDLE);
        }
        applyCameraFlags(FLAG_PREVIEW_SETTINGS);
    }

    private void setCameraState(int state) {
        cameraState = state;
    }

    /**
     * Applies the parameter groups selected by {@code flags} to the camera.
     */
    private void applyCameraFlags(int flags) {
        // Reloads the parameters first, so each group edits the camera's current values, then
        // writes them back with one setParameters call. With -1, both branches run.
        cameraParameters = camera.getParameters();
        if ((flags & FLAG_FRAME_RATE) != 0) {
            applyFrameRateSettings();
        }
        if ((flags & FLAG_PREVIEW_SETTINGS) != 0) {
            configureParameters();
        }
        camera.setParameters(cameraParameters);
    }

    private void applyFrameRateSettings() {
        List<Integer> supportedPreviewFrameRates = cameraParameters
                .getSupportedPreviewFrameRates();
        if (supportedPreviewFrameRates != null) {
            // Uses the highest rate the camera lists, for example 30 from [15, 24, 30]. A null
            // list leaves the rate unchanged.
            Integer max = Collections.max(supportedPreviewFrameRates);
            cameraParameters.setPreviewFrameRate(max);
        }
        // Disable video stabilization.
        String vstabSupported = cameraParameters
                .get(KEY_VIDEO_STABILIZATION_SUPPORTED);
        // Stabilization is switched off only when the camera reports support as "true".
        if ("true".equals(vstabSupported)) {
            cameraParameters.set(KEY_VIDEO_STABILIZATION, "false");
        }
    }

    private void scheduleFlags(int flags) {
        // Flags accumulate. scheduleFlags(1) while focusing leaves pendingFlags at 1 and posts one
        // retry. scheduleFlags(4) before that retry makes it 5 without a second message, and the
        // retry 1000 ms later applies both if the camera is idle by then.
        pendingFlags |= flags;
        if (camera == null) {
            // With no camera, pending work is dropped rather than kept for a later camera.
            pendingFlags = 0;
            return;
        }
        if (canApplyParameters()) {
            applyCameraFlags(pendingFlags);
            pendingFlags = 0;
        } else if (!handler.hasMessages(APPLY_PENDING_FLAGS)) {
            handler.sendEmptyMessageDelayed(APPLY_PENDING_FLAGS, 1000L);
        }
    }

    private void configureParameters() {
        // cameraId indexes the info array, so it must be a valid id on this device.
        Camera.CameraInfo info = CameraManager.getInstance().getCameraInfo()[cameraId];
        android.hardware.Camera.Size photoSize = cameraParameters.getPictureSize();
        if ((info.orientation != 0 && info.orientation != 180)
                || photoSize.height <= photoSize.width) {
            int photoWidth = photoSize.width;
            int photoHeight = photoSize.height;
        }

        // getOptimalPreviewSize receives the supported sizes and the target area 1280 × 720 =
        // 921600.
        List<Camera.Size> prewiewSizes = cameraParameters.getSupportedPreviewSizes();
        for (final Camera.Size size : prewiewSizes) {
            String sizeText = size.width + "/" + size.height;
        }
        // Pick the supported preview size that best fits the requested area.
        android.hardware.Camera.Size previewSize = CameraHelper.getOptimalPreviewSize(
                this, prewiewSizes, (previewWidth * previewHeight));
        android.hardware.Camera.Size oriPreviewSize = cameraParameters.getPreviewSize();
        String sensorMessage = " Sensor[" + cameraId + "]'s orientation is " + info.orientation;

        // Apply the preview size if it differs from the current one.
        if (!oriPreviewSize.equals(previewSize)) {
            // Supported preview sizes are used as reported, whatever the sensor orientation.
            cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
            // Writing at once and re-reading keeps cameraParameters in line with the size the
            // camera accepted, before the remaining settings are edited.
            camera.setParameters(cameraParameters);
            // Re-read the parameters, the camera may adjust the preview size.
            cameraParameters = camera.getParameters();
        }

        if (verbose) {
            String previewMessage = "Preview size is " + previewSize.width + "x" + previewSize.height;
        }
        String previewRatio = "[" + previewSize.width + "x" + previewSize.height + "]";

        // JPEG quality comes from the platform's high-quality camera profile for this camera id.
        int jpegQuality = android.media.CameraProfile
                .getJpegEncodingQualityParameter(cameraId, android.media.CameraProfile.QUALITY_HIGH);
        cameraParameters.setJpegQuality(jpegQuality);

        // Set white balance parameter.
        String whiteBalance = "auto";
        if (listContains(whiteBalance, cameraParameters.getSupportedWhiteBalance())) {
            cameraParameters.setWhiteBalance(whiteBalance);
        }

        // Set focus mode.
        String focusMode = focusManager.getFocusMode();
        // The focus mode comes from the focus manager, which also undoes the "auto" mode set for
        // touch focus.
        cameraParameters.setFocusMode(focusMode);

        // Set exposure compensation
        int value = 0;
        // Compensation 0 is applied only when it lies inside [min, max]. For example, min -6 and
        // max 6 accept it, and a camera without compensation reports 0 for both, which still
        // accepts 0.
        int max = cameraParameters.getMaxExposureCompensation();
        int min = cameraParameters.getMinExposureCompensation();
        if (value >= min && value <= max) {
            cameraParameters.setExposureCompensation(value);
        } else {
            String exposureMessage = "invalid exposure range: " + value;
        }

        // Set flash mode.
        if (listContains(Camera.Parameters.FLASH_MODE_OFF,
                cameraParameters.getSupportedFlashModes())) {
            // Flash is forced off only when the camera lists FLASH_MODE_OFF. All these edits are
            // written by applyCameraFlags after this method returns.
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }

        String focusMessage = "focusMode=" + cameraParameters.getFocusMode();
    }

    /**
     * Configures the camera and starts the preview.
     */
    private void startPreviewSafely() {
        // Does nothing after onPause or while finishing. The camera must already be open.
        if (paused || isFinishing()) {
            return;
        }
        camera.setErrorCallback(errorCallback);
        // A running preview is stopped first, so the display, orientation and parameters below are
        // applied to a stopped preview.
        if (cameraState != PREVIEW_STOPPED) {
            stopPreview();
        }

        bindPreviewDisplay(surfaceHolder);
        applyDisplayOrientation();

        // Registers for a single preview frame. onPreviewFrame and ResultPoster keep
        // re-registering, which forms the frame loop.
        camera.setOneShotPreviewCallback(this);


        // -1 applies both the frame-rate and the preview settings.
        applyCameraFlags(-1);

        if (previewThread != null) {
            synchronized (previewThread) {
                previewThread.notify();
            }
        }

        // Any failure to start releases the camera, leaving cameraState at PREVIEW_STOPPED so that
        // reopenCamera can try again.
        try {
            camera.startPreview();
            setCameraState(IDLE);
        } catch (Throwable ex) {
            releaseCamera();
        }
        if (previewThread != null) {
            synchronized (previewThread) {
                previewThread.notify();
            }
        }
    }

    private void bindPreviewDisplay(SurfaceHolder holder) {
        try {
            // On failure the camera is released and the error is rethrown as a RuntimeException,
            // which reopenCamera catches.
            camera.setPreviewDisplay(holder);
        } catch (Throwable e) {
            releaseCamera();
            throw new RuntimeException("setPreviewDisplay failed", e);
        }
    }

    private void applyDisplayOrientation() {
        // The rotation is stored for surfaceChanged's comparison, and PreviewFrameProcessor also
        // reads displayOrientation.
        lastDisplayRotation = CameraHelper.getDisplayRotation(this);
        displayOrientation = CameraHelper.getDisplayOrientation(lastDisplayRotation, cameraId);
        camera.setDisplayOrientation(displayOrientation);
    }

    private void stopPreview() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        setCameraState(PREVIEW_STOPPED);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // do nothing.
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        if (holder.getSurface() == null) {
            return;
        }

        // The holder is stored even when no camera is open, so a later startPreviewSafely binds
        // the right surface.
        surfaceHolder = holder;

        if (camera == null) {
            return;
        }

        if (!paused && !isFinishing()) {
            // A stopped preview is started from scratch. A running one only needs a new
            // orientation after a rotation, and a rebind while the surface is being created.
            if (cameraState == PREVIEW_STOPPED) {
                startPreviewSafely();
            } else {
                if (CameraHelper.getDisplayRotation(this) != lastDisplayRotation) {
                    applyDisplayOrientation();
                }
                if (holder.isCreating()) {
                    bindPreviewDisplay(holder);
                }
            }

            // Each usable surface change re-enables snapping and triggers the one-time window
            // setup.
            canSnap = true;
            if (!windowInitialized) {
                handler.sendEmptyMessage(SETUP_CAMERA_WINDOW);
            } else {
                onPreviewReady();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Leaves cameraState at PREVIEW_STOPPED, so the next surfaceChanged restarts the preview.
        stopPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // While paused the callback is not re-registered; startPreviewSafely registers it again on
        // resume.
        if (paused) {
            return;
        }

        // Frames that arrive while focusing, or in any state other than IDLE, are skipped, but the
        // one-shot callback is renewed so a later frame still comes.
        if (cameraState != IDLE) {
            camera.setOneShotPreviewCallback(this);
            return;
        }

        // Size and format come from the current parameters, so the worker decodes the buffer with
        // the layout the camera used. Each frame gets its own thread, and the next frame is
        // normally requested by ResultPoster after processing.
        int previewWidth = cam.getParameters().getPreviewSize().width;
        int previewHeight = cam.getParameters().getPreviewSize().height;
        int rawPreviewFormat = cam.getParameters().getPreviewFormat();

        // Convert and crop the frame off the main thread.
        new Thread(new PreviewFrameProcessor(this, data, rawPreviewFormat,
                previewWidth, previewHeight, this)).start();
    }

    /**
     * Acts only on CAMERA_ERROR_SERVER_DIED, by throwing a RuntimeException from the callback.
     * Other error codes are ignored.
     */
    public class CameraErrorHandler implements android.hardware.Camera.ErrorCallback {
        @Override
        public void onError(int error, android.hardware.Camera camera) {
            String message = "Got camera error callback. error=" + error;
            if (error == android.hardware.Camera.CAMERA_ERROR_SERVER_DIED) {
                throw new RuntimeException("Media server died.");
            }
        }
    }

    /**
     * This Handler is used to post message back onto the main thread of the app
     */
    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Retries the flags that scheduleFlags deferred. scheduleFlags(0) adds nothing and
                // applies what is pending.
                case APPLY_PENDING_FLAGS: {
                    scheduleFlags(0);
                    break;
                }

                case SETUP_CAMERA_WINDOW: {
                    setupCameraWindow();
                    break;
                }

                case CLEAR_SCREEN_ON: {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                }

                // ResultPoster sends this 30 ms after a frame gives no result. Re-registering is
                // skipped while paused.
                case REQUEST_PREVIEW_FRAME: {
                    if (!paused) {
                        camera.setOneShotPreviewCallback(SelfieCaptureActivity.this);
                    }
                    break;
                }

                default: {
                    break;
                }
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touches are handled only when the camera is open and set up, and is not stopped, busy or
        // holding a focus lock.
        if (!paused && (camera != null) && windowInitialized
                && !((cameraState == FOCUS_SUCCESS)
                || (cameraState == PREVIEW_STOPPED)
                || (cameraState == PREVIEW_BUSY))) {
            String focusMode = cameraParameters.getFocusMode();
            // Touches in fixed focus modes are not consumed, so they pass on.
            if ((focusMode == null) || "infinity".equals(focusMode)) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    try {
                        triggerAutoFocus();
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
            // Returning true for ACTION_DOWN is what lets this listener receive the ACTION_UP that
            // starts autofocus. Exceptions from triggerAutoFocus are swallowed.
            return true;
        }
        return false;
    }

    /**
     * Keeps the screen on when the user interacts with the activity.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        keepScreenOn();
    }

    public void onNeedHelp(View v) {
        // As with snapping, analytics are skipped when the screen was opened with the "fragment"
        // extra.
        if (!getIntent().hasExtra("fragment")) {
            analytics.logEvent("signup_take_selfie_need_help", null);
        }
        startActivity(new Intent(SelfieCaptureActivity.this, NeedHelpScreen.class));
    }
}
