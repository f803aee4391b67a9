/*
 * Static helpers for the UI layer: dp-to-pixel conversion with a cache, runtime permission
 * requests that show an explanation dialog where Android asks for one, toasts and alert dialogs,
 * SDK version checks, a cached screen size and random UUID strings. Permission requests flow from
 * requestLocationPermission through requestPermissionsWithMessage to requestPermissionsWithDialog,
 * each step adding default texts from resources.
 */
package com.aigestudio.posack.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.aigestudio.posack.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class AppUtils {
    /**
     * Formats the year, month and day with a 24-hour time to the second, using the device's
     * default locale as it was when the class loaded.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static int unknownValue = -1;
    private static final Map<Float, Integer> dpCache = new HashMap<>();
    private static final Random random = new Random();
    private static int[] screenSize;

    public static int dipToPx(Context context, float dp) {
        int px;
        // Results are cached by dp value alone, so the density seen on the first call for a given
        // dp is reused afterwards.
        if (dpCache.containsKey(dp)) {
            px = dpCache.get(dp);
        } else {
            // Adding 0.5 before the int cast rounds positive values to the nearest pixel. Density
            // 1.5 with 3 dp gives 4.5 + 0.5 = 5.0, so 5 px. Density 2.0 with 1.5 dp gives 3.0 +
            // 0.5 = 3.5, so 3 px.
            px = (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
            dpCache.put(dp, px);
        }
        return px;
    }

    public static void requestLocationPermission(Activity activity, int requestCode) {
        // Asks for both fine and coarse location, using the permission_location text as the
        // explanation.
        requestPermissionsWithMessage(activity,
                new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION },
                activity.getText(R.string.permission_location).toString(),
                requestCode);
    }

    public static void requestPermissionsWithMessage(Activity activity, String[] permissions, String message, int requestCode) {
        requestPermissionsWithDialog(activity, permissions, message,
                activity.getText(R.string.btn_agree).toString(),
                activity.getText(R.string.btn_refuse).toString(),
                requestCode);
    }

    /**
     * Granted permissions are skipped; ones for which shouldShowRequestPermissionRationale returns
     * true go to the dialog, the rest are requested at once.
     */
    public static void requestPermissionsWithDialog(Activity activity, String[] permissions, String message, String ok,
                                                    String cancel, int requestCode) {
        ArrayList<String> requests = new ArrayList<>();
        ArrayList<String> explains = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) explains.add(permission);
                else requests.add(permission);
            }
        }
        // The immediate request and the later retry from the dialog use the same requestCode, so
        // the activity may receive two results for one call.
        if (requests.size() > 0)
            ActivityCompat.requestPermissions(
                    activity, requests.toArray(new String[requests.size()]), requestCode);
        // Agreeing re-requests only the permissions that needed an explanation, while refusing has
        // no listener and just closes the dialog.
        if (explains.size() > 0) showDialog(activity, message, ok, cancel,
                new PermissionRetryListener(activity, explains, requestCode), null);
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, context.getResources().getString(resId));
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Context context, String msg, String ok, String cancel,
                                  DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // A null listener still closes the dialog when its button is pressed.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(ok, positive)
                .setNegativeButton(cancel, negative)
                .create()
                .show();
    }

    public static boolean isGingerbreadOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static int[] getScreenSize(Context context) {
        // The size is measured once and cached, and later calls return the same array even after
        // rotation, so the values reflect the orientation at the first call.
        if (screenSize != null) return screenSize;
        screenSize = new int[2];
        Display display =
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Display.getSize exists only from Honeycomb MR2 on, so older systems use getWidth and
        // getHeight instead.
        if (isHoneycombMr2OrLater()) {
            Point point = new Point();
            display.getSize(point);
            screenSize[0] = point.x;
            screenSize[1] = point.y;
        } else {
            screenSize[0] = display.getWidth();
            screenSize[1] = display.getHeight();
        }
        return screenSize;
    }

    public static boolean isHoneycombMr2OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2;
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static String generateUuid() {
        // Returns a random version 4 UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }
}
