// Stand-in for the AMap search SDK (the point-of-interest search server): a point on the map.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Read by the search in com.amap.api.services.poisearch. */
    public double getLatitude() {
        return latitude;
    }

    /** Read by the search in com.amap.api.services.poisearch. */
    public double getLongitude() {
        return longitude;
    }
}
