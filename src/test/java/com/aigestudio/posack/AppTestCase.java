package com.aigestudio.posack;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.aigestudio.posack.data.DataRepository;
import com.aigestudio.posack.main.ConfigManager;
import com.aigestudio.posack.main.TaskExecutor;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: resets the app's singletons, which outlive one test in Robolectric's sandbox,
 * and waits for work on TaskExecutor's threads, which answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @Before
    public void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{DataRepository.class, ConfigManager.class, TaskExecutor.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    protected static DataRepository repository() {
        return DataRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper, the clock moving on, until the condition holds; fails after 10 s.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(5);
            idle(50);
        }
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The next activity that the app started, or null.
     */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
