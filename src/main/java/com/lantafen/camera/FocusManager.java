package com.lantafen.camera;

import android.hardware.Camera;

import java.util.List;

/**
 * Chooses the focus mode of a capture screen's camera and tracks the outcome of a tap-to-focus.
 * It is built with the focus modes the screen prefers, in order; {@link #getFocusMode()} returns
 * the first of them the camera supports. Several screens call the same operation under different
 * names; those names delegate to one implementation.
 */
public class FocusManager {

    /**
     * Implemented by the capture screens. Each screen names its pair of callbacks differently, so
     * every name is declared here with an empty default; nothing in FocusManager calls them, as
     * no screen hands its listener over.
     */
    public interface FocusListener {

        default boolean capture() {
            return false;
        }

        default void cancelAutoFocus() {
        }

        default boolean onCaptureRequested() {
            return false;
        }

        default void onFocusReset() {
        }

        default boolean startFocusLock() {
            return false;
        }

        default void cancelFocusLock() {
        }

        default boolean onFocusStart() {
            return false;
        }

        default void onFocusCancel() {
        }
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_FAIL = 2;

    private final String[] preferredFocusModes;
    private Camera.Parameters parameters;
    private int state = STATE_IDLE;

    /**
     * @param preferredFocusModes Camera.Parameters.FOCUS_MODE_* values, most wanted first
     */
    public FocusManager(String[] preferredFocusModes) {
        this.preferredFocusModes = preferredFocusModes;
    }

    /**
     * Takes the parameters of the newly opened camera, whose supported focus modes decide
     * {@link #getFocusMode()}.
     */
    public void initialize(Camera.Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Same as {@link #initialize(Camera.Parameters)}.
     */
    public void setParameters(Camera.Parameters parameters) {
        initialize(parameters);
    }

    /**
     * Same as {@link #initialize(Camera.Parameters)}.
     */
    public void initParameters(Camera.Parameters parameters) {
        initialize(parameters);
    }

    /**
     * The first preferred mode the camera supports; else "auto" when supported; else the
     * camera's current mode. Before initialize it is the first preferred mode.
     */
    public String getFocusMode() {
        if (parameters == null) {
            return preferredFocusModes[0];
        }
        List<String> supported = parameters.getSupportedFocusModes();
        for (String mode : preferredFocusModes) {
            if (isSupported(mode, supported)) {
                return mode;
            }
        }
        if (isSupported(Camera.Parameters.FOCUS_MODE_AUTO, supported)) {
            return Camera.Parameters.FOCUS_MODE_AUTO;
        }
        return parameters.getFocusMode();
    }

    /**
     * Records the result of an autofocus run.
     */
    public void onAutoFocus(boolean focused) {
        state = focused ? STATE_SUCCESS : STATE_FAIL;
    }

    /**
     * Same as {@link #onAutoFocus(boolean)}.
     */
    public void onAutoFocusResult(boolean focused) {
        onAutoFocus(focused);
    }

    /**
     * Whether an autofocus run has finished (in focus or not) since the camera was opened.
     */
    public boolean isFocusCompleted() {
        return state == STATE_SUCCESS || state == STATE_FAIL;
    }

    /**
     * Same as {@link #isFocusCompleted()}.
     */
    public boolean isFocusLocked() {
        return isFocusCompleted();
    }

    /**
     * Same as {@link #isFocusCompleted()}.
     */
    public boolean isReady() {
        return isFocusCompleted();
    }

    /**
     * Forgets the focus state of the released camera.
     */
    public void onCameraReleased() {
        state = STATE_IDLE;
    }

    /**
     * Same as {@link #onCameraReleased()}.
     */
    public void release() {
        onCameraReleased();
    }

    /**
     * Same as {@link #onCameraReleased()}.
     */
    public void reset() {
        onCameraReleased();
    }

    public static boolean isSupported(String value, List<String> supported) {
        return supported != null && supported.indexOf(value) >= 0;
    }

    /**
     * Same as {@link #isSupported(String, List)}.
     */
    public static boolean isModeSupported(String value, List<String> supported) {
        return isSupported(value, supported);
    }
}
