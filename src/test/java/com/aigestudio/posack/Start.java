/*
 * Drives the app through its screens by turning each started intent into a new Robolectric
 * activity. It then prints the main screen's title, its adapter row count and the visible text of
 * each laid-out row to standard output.
 */
package com.aigestudio.posack;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, not a test: launches the manifest's launcher activity in Robolectric as Android
 * does, lets it run until the main screen is up, and prints what that screen shows. It asserts
 * nothing. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Stops once the built activity is PosackActivity, or after 1000 rounds. Each round starts
        // whatever the previous screen launched, so a screen that hands off to another is followed
        // in order.
        for (int step = 0; step < 1000 && (screen == null || !screen.getClass().getSimpleName().equals("PosackActivity")); step++) {
            if (intent != null) {
                System.out.println("Starting " + intent.getComponent().getClassName());
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
            }
            // The short real sleep lets background threads post their answers; idling the main
            // looper for 100 ms then runs those posts and any delayed hand-off.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Gives about one more second of looper time (100 rounds of 100 ms) so the main screen can
        // finish filling its list.
        for (int step = 0; step < 100; step++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) screen.findViewById(R.id.title_bar_title_tv)).getText());
        RecyclerView list = screen.findViewById(R.id.posack_rv);
        System.out.println("Rows: " + list.getAdapter().getItemCount());
        // Prints only the rows the RecyclerView has laid out as children, which can be fewer than
        // the adapter's count.
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("  " + texts(list.getChildAt(i)));
    }

    private static String texts(View view) {
        // Hidden text views and hidden groups add nothing, and each shown text is followed by a
        // space, so a row showing "12" and "CNY" prints "12 CNY ".
        if (view instanceof TextView) return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }
}
