/*
 * Tracks whether the app as a whole is in the foreground, using activity resume and pause
 * callbacks on the main thread. A pause posts a delayed check, and a resume inside the delay
 * cancels it, so going from one activity to the next fires nothing. init must run once with the
 * Application to register the single instance, and get() returns null before that. A listener
 * hears foreground only on the first resume after a background report.
 */
package com.elnorio.dianchiyisheng;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the whole app leaves the foreground and when it comes back; moving
 * between the app's own activities is neither.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground(Activity activity);

        void onBecameBackground(Activity activity);
    }

    /** A pause not followed by a resume within this time means the app has left. */
    private static final long CHECK_DELAY = 500;

    private static ForegroundCallbacks instance;
    /**
     * Copy-on-write, so adding a listener while a callback loop is running does not throw.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // init is called while an activity of the app is on screen.
    private boolean foreground = true;
    /**
     * True from a pause until the next resume; the delayed check reads it to tell a real exit from
     * a switch between activities.
     */
    private boolean paused;
    /**
     * The last posted check, kept so that a resume or a newer pause can cancel it.
     */
    private Runnable check;

    public static ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundCallbacks get() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        if (wasBackground) {
            for (Listener listener : listeners) {
                listener.onBecameForeground(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        // Example: A pauses at t=0 and B resumes at t=100 ms, so the resume removes the check and
        // nothing fires. With no resume by t=500 ms, the check reports background and passes the
        // activity that paused.
        handler.postDelayed(check = () -> {
            if (foreground && paused) {
                foreground = false;
                for (Listener listener : listeners) {
                    listener.onBecameBackground(activity);
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
