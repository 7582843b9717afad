/*
 * Stand-in for the event tracker (com.weidai.lib.tracker), which is not served here.
 * It keeps its settings and reports nothing.
 */
package com.weidai.lib.tracker;

import android.app.Application;

import com.weidai.lib.tracker.model.TrackerMode;

public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();
    public static String channelId;
    public static String projectName;

    private TrackerMode mode;

    public void setMode(TrackerMode mode) {
        this.mode = mode;
    }

    public void initialize(Application application) {
    }
}
