/*
 * Application entry point that, when the process starts, enables the shared CoreConfig and copies
 * four dimension resources into static pixel fields. Other code can then read these fields without
 * a Resources object, but they stay 0 until onCreate has run.
 */
package com.aigestudio.posack.main;

import android.app.Application;

import com.aigestudio.common.core.CoreConfig;
import com.aigestudio.posack.R;

public class Posack extends Application {
    public static int viewSpace;
    public static int layoutSpace;
    public static int titleBarHeight;
    public static int statusBarHeight;

    private void loadDimensions() {
        titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        statusBarHeight = getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        // getDimensionPixelSize rounds a nonzero size to at least one pixel, while
        // getDimensionPixelOffset truncates, so the two spacings can come out 0 for very small
        // values.
        viewSpace = getResources().getDimensionPixelOffset(R.dimen.view_space);
        layoutSpace = getResources().getDimensionPixelOffset(R.dimen.layout_space);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CoreConfig.getInstance().setEnabled(true);
        loadDimensions();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
