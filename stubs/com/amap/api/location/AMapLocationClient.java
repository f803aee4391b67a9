// Stand-in for the AMap location SDK (the location device): reports the fix set in a system property.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no device: the fix is read at each startLocation from the system property
 * amap.location.fix, as "latitude,longitude,citycode" (e.g. "39.9087,116.3975,010"). Reports
 * come through the main looper, never during startLocation: a fix shortly after, an error (no
 * or bad property) only after ERROR_DELAY_MS, as a device retries only after some time.
 */
public class AMapLocationClient {
    static final String FIX_PROPERTY = "amap.location.fix";
    static final int ERROR_NO_FIX = 12;
    static final long FIX_DELAY_MS = 0;
    static final long ERROR_DELAY_MS = 2000;
    static final long INTERVAL_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacksAndMessages(null);
        final AMapLocation location = readFix();
        long delay = location.getErrorCode() == 0 ? FIX_DELAY_MS : ERROR_DELAY_MS;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without once-location, keep reporting until stopped.
                if (null != option && !option.onceLocation) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startLocation();
                        }
                    }, INTERVAL_MS);
                }
                if (null != listener) listener.onLocationChanged(location);
            }
        }, delay);
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static AMapLocation readFix() {
        String fix = System.getProperty(FIX_PROPERTY);
        if (null == fix || fix.trim().isEmpty())
            return error("no location fix: system property " + FIX_PROPERTY + " is not set");
        String[] parts = fix.split(",");
        if (parts.length != 3 || parts[2].trim().isEmpty())
            return error("bad " + FIX_PROPERTY + " \"" + fix + "\": want latitude,longitude,citycode");
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            if (!(Math.abs(latitude) <= 90) || !(Math.abs(longitude) <= 180))
                return error("bad " + FIX_PROPERTY + " \"" + fix + "\": out of range");
            return new AMapLocation(0, "success", parts[2].trim(), latitude, longitude);
        } catch (NumberFormatException e) {
            return error("bad " + FIX_PROPERTY + " \"" + fix + "\": want latitude,longitude,citycode");
        }
    }

    private static AMapLocation error(String info) {
        return new AMapLocation(ERROR_NO_FIX, info, null, 0, 0);
    }
}
