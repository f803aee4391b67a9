/*
 * Checks several screens and one custom view separately. The title bar's left icon is tested on
 * the main and currency screens, and LocationActivity's permission and search callbacks are called
 * directly. The CheckBox view is built from a hand-made attribute set, and GuideActivity is
 * checked to resolve, open and use a translucent status bar. Each activity is started through
 * AppTestCase.start.
 */
package com.aigestudio.posack.activities;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.posack.AppTestCase;
import com.aigestudio.posack.R;
import com.aigestudio.posack.views.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.aigestudio.posack.data.DataRepositoryTest.day;
import static com.aigestudio.posack.data.DataRepositoryTest.defaultBook;
import static com.aigestudio.posack.data.DataRepositoryTest.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTestCase {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void titleBarMenuIconToastsOnTheMainScreenAndGoesBackElsewhere() throws Exception {
        // main() waits for a non-empty list, so one bill is stored first.
        store(defaultBook(), 0, 1, "CNY", day(0) + "00:00:00", "c", "m", "", "");
        PosackActivity main = PosackActivityTest.main();
        main.findViewById(R.id.title_bar_menu_left_iv).performClick();
        assertEquals(main.getString(R.string.coming_soon), lastToast());
        assertFalse(main.isFinishing());

        CurrencyActivity currencies = start(CurrencyActivity.class, new Intent(app(), CurrencyActivity.class));
        // Waiting for the adapter makes sure the screen has loaded before its icon is clicked.
        waitUntil(() -> currencies.currencyAdapter != null);
        currencies.findViewById(R.id.title_bar_menu_left_iv).performClick();
        // On this screen the same icon closes the screen instead of showing a toast.
        assertTrue(currencies.isFinishing());
    }

    @Test
    public void locationPickerOutlivesADismissedRequestAFailedSearchAndASingleGrant() throws Exception {
        LocationActivity screen = start(LocationActivity.class, new Intent(app(), LocationActivity.class));
        // Empty arrays are what a dismissed permission request delivers; the screen must handle
        // them without a result.
        screen.onRequestPermissionsResult(1, new String[0], new int[0]); // dismissed: no results
        // A null result with a non-zero code stands for a failed search.
        screen.onPoiSearched(null, 1804); // a failed search hands on no result
        RecyclerView rv = screen.findViewById(R.id.location_rv);
        assertEquals(0, rv.getAdapter().getItemCount());

        // Fine location granted before: only coarse is asked, and its one result starts location.
        System.setProperty("amap.location.fix", "39.9087,116.3975,010");
        try {
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationActivity again = start(LocationActivity.class, new Intent(app(), LocationActivity.class));
            ShadowActivity.PermissionsRequest asked = shadowOf(again).getLastRequestedPermission();
            // Fine location is already granted, so only coarse location is requested.
            assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, asked.requestedPermissions);
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            // One grant for the one permission asked; location then starts and fills the list.
            again.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            RecyclerView list = again.findViewById(R.id.location_rv);
            waitUntil(() -> list.getAdapter().getItemCount() > 0);
        } finally {
            System.clearProperty("amap.location.fix");
        }
    }

    @Test
    public void agreeingToTheLocationRationaleAsksForThePermissionsAgain() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // With a rationale due for both permissions, the screen shows its explanation dialog
        // before asking.
        for (String permission : location)
            shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        LocationActivity screen = start(LocationActivity.class, new Intent(app(), LocationActivity.class));
        idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.permission_location),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing is requested while the dialog is open.
        assertNull(shadowOf(screen).getLastRequestedPermission());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(request);
        // Agreeing requests both location permissions together, with request code 1.
        assertArrayEquals(location, request.requestedPermissions);
        assertEquals(1, request.requestCode);
    }

    @Test
    public void checkBoxClickFlipsItsImagesAndTellsItsListener() {
        // Off and on images each get their own tint.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.checkboxImageOff, "@drawable/ic_title_bar_menu")
                .addAttribute(R.attr.checkboxImageOn, "@drawable/ic_title_bar_back")
                .addAttribute(R.attr.checkboxTintOff, "#ff0000")
                .addAttribute(R.attr.checkboxTintOn, "#00ff00")
                .build();
        CheckBox box = new CheckBox(app(), attrs);
        ImageView off = (ImageView) box.getChildAt(0), on = (ImageView) box.getChildAt(1);
        assertEquals(R.drawable.ic_title_bar_menu, shadowOf(off.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_title_bar_back, shadowOf(on.getDrawable()).getCreatedFromResId());
        // Each tint is applied as SRC_ATOP with full alpha, so "#ff0000" becomes 0xffff0000.
        assertEquals(new PorterDuffColorFilter(0xffff0000, PorterDuff.Mode.SRC_ATOP), off.getColorFilter());
        assertEquals(new PorterDuffColorFilter(0xff00ff00, PorterDuff.Mode.SRC_ATOP), on.getColorFilter());
        assertEquals(View.VISIBLE, off.getVisibility());
        // A new box starts unchecked: only the off image shows.
        assertEquals(View.GONE, on.getVisibility());

        List<Boolean> told = new ArrayList<>();
        box.setOnCheckedChangeListener((source, checked) -> {
            assertEquals(box, source);
            told.add(checked);
        });
        // Clicking whichever image is visible flips the box and swaps the two images.
        off.performClick();
        assertEquals(View.GONE, off.getVisibility());
        assertEquals(View.VISIBLE, on.getVisibility());
        on.performClick();
        assertEquals(View.VISIBLE, off.getVisibility());
        assertEquals(View.GONE, on.getVisibility());
        // The listener hears true and then false in click order, each time with the box as its
        // source.
        assertEquals(Arrays.asList(true, false), told);
    }

    @Test
    public void guideScreenOpens() {
        Intent intent = new Intent(app(), GuideActivity.class);
        // The Intent resolves only if the manifest declares the activity.
        assertNotNull(app().getPackageManager().resolveActivity(intent, 0));
        GuideActivity guide = start(GuideActivity.class, intent);
        assertFalse(guide.isFinishing());
        // Only the translucent status bar flag is checked; other window flags are ignored.
        assertTrue((guide.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
    }
}
