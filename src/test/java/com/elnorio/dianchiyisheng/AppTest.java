/*
 * Base class for Robolectric tests of the whole app. One local server runs for each test class,
 * and its address reaches the app through a system property. Before every test, the static
 * singletons of the helper libraries are cleared by reflection, so nothing leaks from the previous
 * test's application. Helpers drive the main looper until a condition holds and read back
 * fragments, toasts and started activities.
 */
package com.elnorio.dianchiyisheng;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.elnorio.dianchiyisheng.dailog.BaseDialog;
import com.elnorio.dianchiyisheng.libs.http.business.Urls;
import com.elnorio.dianchiyisheng.utils.AccountUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Runs the app under Robolectric against a stand-in server of its own. Each test starts from a
 * new app: the process-wide caches of the libraries (preferences, event bus, router context) and
 * the stored account are reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test in a class: started once before them all and stopped after them all.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0, "1.3.6", false);
        // Publishes the server's address under the Urls.SERVER_SETTING property before any test
        // runs.
        System.setProperty(Urls.SERVER_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetProcess() throws Exception {
        // Points the utility library at this test's new application before anything else uses it.
        Utils.init(RuntimeEnvironment.getApplication());
        ((Map<?, ?>) field(SPUtils.class, "SP_UTILS_MAP").get(null)).clear();
        // Together with the cleared SPUtils map above, this drops cached preference wrappers, so
        // each test opens its own application's preferences.
        field(SPStaticUtils.class, "sDefaultSPUtils").set(null, null);
        // A fresh EventBus default means subscribers registered by earlier tests are gone.
        field(EventBus.class, "defaultInstance").set(null, null);
        // ARouter keeps its context in a static field, which now points at this test's
        // application.
        field(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext").set(null, RuntimeEnvironment.getApplication());
        // A debounced click re-enables clicks through a message that the last test's looper dropped.
        field(DebouncingOnClickListener.class, "enabled").set(null, true);
        // Drops the ForegroundCallbacks singleton, so the next use builds a new one.
        field(ForegroundCallbacks.class, "instance").set(null, null);
        // Dialogs share a 600 ms throttle across shows.
        field(BaseDialog.class, "lastClickTime").set(null, 0L);
        // Runs last, once every cache above has been reset to this test's application.
        AccountUtils.clearAll();
    }

    /**
     * getDeclaredField finds only fields declared on that exact class. setAccessible opens private
     * statics, which are then read and written with a null instance.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper until the condition holds, as answers from the server come in. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // A 10-second deadline, measured in wall-clock time rather than looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before each check, so callbacks already posted run first; a condition that
            // already holds on entry still costs one idle.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test with "timed out" once the deadline passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives background threads time to finish their work and post to the main
            // looper.
            Thread.sleep(20);
        }
    }

    /** The fragment of that type the screen holds, such as a dialog. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's top-level fragments, not child fragments. The first match
        // wins, and null means none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The text of the latest toast. */
    protected static String toast() {
        // Idling first lets a toast that was posted but not yet shown become the latest one.
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Text set through makeText or setText comes first; otherwise the toast's custom view is
        // searched for its first TextView.
        return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Searches children depth-first, and a view that is neither a TextView nor a ViewGroup
        // yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** The next activity the app started. */
    protected static Intent nextStarted() {
        // Each call removes the intent it returns, so repeated calls walk through the started
        // activities in turn, giving null once none remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

}
