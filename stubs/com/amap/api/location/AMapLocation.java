// Stand-in for the AMap location SDK (the location device): one fix, or an error.
package com.amap.api.location;

/**
 * Error code 0 means a fix; any other code means none, with getErrorInfo telling why.
 */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final String cityCode;
    private final double latitude;
    private final double longitude;

    AMapLocation(int errorCode, String errorInfo, String cityCode, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
