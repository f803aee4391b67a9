/*
 * Base for this app's screens: onCreate fills the shared fields with the task executor, config,
 * repository and analytics instances plus a main-thread Handler, and the lifecycle overrides
 * report pause and resume to analytics and clear the Handler on destroy. The helpers choose
 * between newer and older platform calls by API level.
 */
package com.aigestudio.posack.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.aigestudio.analytics.tracker.AnalyticsTracker;
import com.aigestudio.posack.data.DataRepository;
import com.aigestudio.posack.main.ConfigManager;
import com.aigestudio.posack.main.TaskExecutor;
import com.aigestudio.posack.util.AppUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * These fields stay null until onCreate runs, so subclasses may use them only after calling
     * super.onCreate.
     */
    protected TaskExecutor backgroundExecutor;
    protected Handler handler;
    protected ConfigManager configManager;
    protected DataRepository repository;
    protected AnalyticsTracker analytics;

    protected void setBackgroundCompat(View view, Drawable drawable) {
        // View.setBackground exists only from API 16; older devices take the deprecated
        // setBackgroundDrawable path.
        if (AppUtils.isJellyBeanOrLater()) view.setBackground(drawable);
        else //noinspection deprecation
            view.setBackgroundDrawable(drawable);
    }

    protected final void trackEvent(String category, String action, String label) {
        analytics.onEvent(this, category, action, label);
    }

    protected String getStringById(int i) {
        return getString(i);
    }

    protected int getColorCompat(int color) {
        // Context.getColor needs API 23; below it the color is read through Resources.
        return AppUtils.isMarshmallowOrLater() ? getColor(color) : this.getResources().getColor(color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.isKitKatOrLater())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        handler = new Handler();
        backgroundExecutor = TaskExecutor.getInstance();
        configManager = ConfigManager.getInstance(this);
        repository = DataRepository.getInstance(this);
        analytics = AnalyticsTracker.getInstance();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message still queued on this Handler, so nothing
        // the screen posted runs after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        analytics.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        analytics.onResume(this);
        super.onResume();
    }
}
