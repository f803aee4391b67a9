// Stand-in for the AMap location SDK (the location device): the listener for fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
