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
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != listener) listener.onLocationChanged(location);
            }
        }, location.getErrorCode() == 0 ? FIX_DELAY_MS : ERROR_DELAY_MS);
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
        String[] parts = null == fix ? new String[0] : fix.split(",");
        try {
            return new AMapLocation(0, "success", parts[2].trim(), Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            return error("no location fix: set " + FIX_PROPERTY + " to latitude,longitude,citycode");
        }
    }

    private static AMapLocation error(String info) {
        return new AMapLocation(ERROR_NO_FIX, info, null, 0, 0);
    }
}
