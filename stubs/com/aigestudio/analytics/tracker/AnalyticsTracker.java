// Stand-in for the analytics service's tracker: it only logs what it is told (android.util.Log).
package com.aigestudio.analytics.tracker;

import android.content.Context;
import android.util.Log;

public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    public static synchronized AnalyticsTracker getInstance() {
        if (null == instance) instance = new AnalyticsTracker();
        return instance;
    }

    public void onEvent(Context context, String category, String action, String label) {
        Log.i(TAG, "event " + name(context) + ": " + category + " / " + action + " / " + label);
    }

    public void onPause(Context context) {
        Log.i(TAG, "pause " + name(context));
    }

    public void onResume(Context context) {
        Log.i(TAG, "resume " + name(context));
    }

    private static String name(Context context) {
        return null == context ? "null" : context.getClass().getSimpleName();
    }
}
