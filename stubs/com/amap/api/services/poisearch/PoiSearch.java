// Stand-in for the AMap search SDK (the point-of-interest search server): searches the table pois.tsv.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Searches the small table pois.tsv shipped beside this class, in place of the server. The answer
 * comes through the main looper, never during searchPOIAsyn: the points within the bound's radius
 * (great-circle distance), in the query's city (its code or name; none or empty: any), whose
 * title holds the keyword (none or empty: all), nearest first, at most the page size.
 */
public class PoiSearch {
    static final int CODE_SUCCESS = 1000;
    static final String TABLE = "pois.tsv";
    private static final double EARTH_RADIUS_M = 6371008.8;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search(readTable()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (null != listener) listener.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search(List<Row> table) {
        String keyword = null == query.keyword ? "" : query.keyword.trim().toLowerCase(Locale.ROOT);
        String city = null == query.city ? "" : query.city.trim();
        final List<Row> found = new ArrayList<Row>();
        for (Row row : table) {
            if (!keyword.isEmpty() && !row.title.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (!city.isEmpty() && !city.equals(row.cityCode) && !city.equals(row.cityName)) continue;
            if (null != bound) {
                row.distance = distance(bound.center.getLatitude(), bound.center.getLongitude(),
                        row.latitude, row.longitude);
                if (row.distance > bound.radius) continue;
            }
            found.add(row);
        }
        if (null != bound) {
            Collections.sort(found, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    return Double.compare(a.distance, b.distance);
                }
            });
        }
        int pageSize = query.pageSize > 0 ? query.pageSize : Query.DEFAULT_PAGE_SIZE;
        ArrayList<PoiItem> items = new ArrayList<PoiItem>();
        for (int i = 0; i < found.size() && i < pageSize; i++) {
            Row row = found.get(i);
            items.add(new PoiItem(row.title, row.address, row.cityName));
        }
        return items;
    }

    /**
     * Great-circle distance in metres (haversine formula).
     */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * Reads pois.tsv: lines starting with # and blank lines are skipped; each other line holds
     * title, address, city code, city name, latitude, longitude, split by tabs.
     */
    private List<Row> readTable() {
        InputStream in = PoiSearch.class.getResourceAsStream(TABLE);
        if (null == in) throw new IllegalStateException(TABLE + " is not on the classpath");
        List<Row> rows = new ArrayList<Row>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
            String line;
            int number = 0;
            while (null != (line = reader.readLine())) {
                number++;
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] cells = line.split("\t");
                if (cells.length != 6)
                    throw new IllegalStateException(TABLE + " line " + number + ": want 6 columns");
                Row row = new Row();
                row.title = cells[0].trim();
                row.address = cells[1].trim();
                row.cityCode = cells[2].trim();
                row.cityName = cells[3].trim();
                row.latitude = Double.parseDouble(cells[4].trim());
                row.longitude = Double.parseDouble(cells[5].trim());
                rows.add(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + TABLE, e);
        } finally {
            try {
                if (null != reader) reader.close();
                else in.close();
            } catch (IOException ignored) {
            }
        }
        return rows;
    }

    private static class Row {
        String title, address, cityCode, cityName;
        double latitude, longitude;
        double distance;
    }

    public static class Query {
        static final int DEFAULT_PAGE_SIZE = 20;

        final String keyword;
        final String city;
        int pageSize = DEFAULT_PAGE_SIZE;

        /**
         * The type is taken but not used: the table has no types.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        /**
         * Points within radius metres of center.
         */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
