package com.branolia.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.core.config.AppConfig;
import bankserver.BankServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that drive the app's screens against the bank server stand-in, started
 * in-process on a free port for each test; AppConfig is put back to its first values before each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static Map<Field, Object> appConfigDefaults;

    protected BankServer server;

    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        resetAppConfig();
        server = BankServer.start(0);
        AppConfig.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void resetAppConfig() throws IllegalAccessException {
        if (appConfigDefaults == null) {
            appConfigDefaults = new HashMap<>();
            for (Field field : AppConfig.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    appConfigDefaults.put(field, field.get(null));
                }
            }
        }
        for (Map.Entry<Field, Object> entry : appConfigDefaults.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), type.getName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Turns the device: Android recreates the activity and its fragments at once. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T rotate(T activity) {
        ActivityController<T> controller = (ActivityController<T>) controllers.remove(activity);
        controller.recreate();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Asks the server (a tap) and turns the device before its answer is handled; the answer then
     * reaches the screen that was left. Gives the recreated activity.
     */
    protected <T extends Activity> T rotateWhileAsking(T activity, Runnable ask) {
        ask.run();
        T rotated = rotate(activity);
        for (int i = 0; i < 10; i++) {
            idle();
            pause();
        }
        return rotated;
    }

    /** Opens the activity that {@code from} started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        return launch(expected, intent);
    }

    /** Opens the screen that {@code from} starts once the server has answered. */
    protected <T extends Activity> T answered(Activity from, Class<T> expected) {
        await(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /** Hands the result of a screen opened for a result (by {@code request}) back to the screen that opened it. */
    protected void returnResult(Activity opener, Intent request, Activity opened) {
        assertTrue("the picker is still open", opened.isFinishing());
        shadowOf(opener).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        idle();
    }

    /** Runs what the main thread has to do now and what is due within the next 50 ms. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets time pass on the main thread (delayed posts, timers). */
    protected void elapse(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (up to 10 s) for the server's answers until the condition holds. */
    protected void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            pause();
        }
        fail("timed out waiting for " + what);
    }

    /** Lets 50 ms of real time pass, for the server's answers to come in. */
    private static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        idle();
    }

    /** The fragment on top of a DashboardActivity-like host, by its back-stack tag. */
    protected Fragment fragment(Activity host, String tag) {
        return ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for the fragment of the back-stack tag to be on the host with its view. */
    protected Fragment awaitFragment(Activity host, String tag) {
        await(tag, () -> fragment(host, tag) != null && fragment(host, tag).getView() != null);
        return fragment(host, tag);
    }

    /** Taps a row of a list whose rows react to touches (RecyclerItemClickListener). */
    protected void tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a showing dialog whose text holds {@code shows} (the server's answer). */
    protected void awaitDialog(String shows) {
        await("a dialog with " + shows, () -> latestDialog() != null && latestDialog().isShowing()
                && text(latestDialog()).contains(shows));
    }

    /** Taps the button of the latest dialog that shows this text. */
    protected void clickInDialog(String button) {
        click(withText(latestDialog().getWindow().getDecorView(), button));
    }

    /** Taps the positive button of one of the app's message dialogs. */
    protected void clickPositive(Dialog dialog) {
        click(dialog.findViewById(R.id.btnDialogPositive));
    }

    /** Every visible text under the view, one per line. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    protected static String text(Dialog dialog) {
        return text(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible view under the root that shows exactly this text. */
    protected static View withText(View root, String wanted) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && wanted.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the TextView with the id under the root. */
    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static List<String> lines(String text) {
        return java.util.Arrays.asList(text.split("\n"));
    }
}
