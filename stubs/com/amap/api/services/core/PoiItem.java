// Stand-in for the AMap search SDK (the point-of-interest search server): one point found.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final String cityName;

    /** Made by the search in com.amap.api.services.poisearch. */
    public PoiItem(String title, String snippet, String cityName) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }
}
