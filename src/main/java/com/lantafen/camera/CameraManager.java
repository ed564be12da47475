package com.lantafen.camera;

import android.hardware.Camera;

/**
 * Process-wide holder of the device camera (legacy android.hardware.Camera API). It opens the
 * camera for the capture screens (through CameraHelper.openCamera), owns the open instance so a
 * screen releases it with {@link #release()}, and describes the cameras present. Several screens
 * ask under different names for the same thing; those names delegate to one implementation.
 */
public class CameraManager {

    private static CameraManager instance;

    private Camera camera;
    private int openCameraId = -1;

    private CameraManager() {
    }

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    /**
     * Opens the camera with the given id, or returns it when it is already open. A camera of
     * another id is released first. Camera.open throws a RuntimeException when the camera cannot
     * be opened (in use, disabled, no permission).
     */
    public synchronized Camera open(int cameraId) {
        if (camera != null && openCameraId != cameraId) {
            release();
        }
        if (camera == null) {
            camera = Camera.open(cameraId);
            openCameraId = cameraId;
        }
        return camera;
    }

    /**
     * Releases the open camera, if any, so that this or another app can open it again.
     */
    public synchronized void release() {
        if (camera != null) {
            camera.release();
            camera = null;
            openCameraId = -1;
        }
    }

    /**
     * Same as {@link #release()}.
     */
    public void releaseCamera() {
        release();
    }

    /**
     * Facing and sensor orientation of every camera, indexed by camera id.
     */
    public Camera.CameraInfo[] getCameraInfo() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo[] infos = new Camera.CameraInfo[count];
        for (int i = 0; i < count; i++) {
            infos[i] = new Camera.CameraInfo();
            Camera.getCameraInfo(i, infos[i]);
        }
        return infos;
    }

    /**
     * Same as {@link #getCameraInfo()}.
     */
    public Camera.CameraInfo[] getCameraInfos() {
        return getCameraInfo();
    }

    /**
     * Id of the camera the Emirates ID capture screens use: the first back-facing camera, or 0
     * when none faces back.
     */
    public int getDefaultCameraId() {
        int back = firstFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        return back >= 0 ? back : 0;
    }

    /**
     * Same as {@link #getDefaultCameraId()}.
     */
    public int getCameraId() {
        return getDefaultCameraId();
    }

    /**
     * Id of the camera the selfie screens use: the first front-facing camera, or the default one
     * when none faces front.
     */
    public int getFrontCameraId() {
        int front = firstFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        return front >= 0 ? front : getDefaultCameraId();
    }

    /** Id of the first camera that faces this way, or -1 when none does. */
    private int firstFacing(int facing) {
        Camera.CameraInfo[] infos = getCameraInfo();
        for (int i = 0; i < infos.length; i++) {
            if (infos[i].facing == facing) {
                return i;
            }
        }
        return -1;
    }
}
