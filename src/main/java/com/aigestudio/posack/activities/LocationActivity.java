/*
 * Lets the user name a place for a bill, with nearby points of interest as suggestions. On start
 * it asks for location permission on Marshmallow and later, or starts the one-shot AMap location
 * client directly. A successful fix stores the city code and coordinates and runs a POI search
 * within 1000 m, whose results fill the list. The fab returns the typed text, not a list item.
 */
package com.aigestudio.posack.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aigestudio.posack.R;
import com.aigestudio.posack.util.AppUtils;
import com.aigestudio.posack.util.Logger;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

public class LocationActivity extends TitleBarActivity
        implements AMapLocationListener, PoiSearch.OnPoiSearchListener {
    private AMapLocationClient locationClient;
    private LocationAdapter poiAdapter;
    private String cityCode;
    private double longitude;
    private double latitude;

    /**
     * Search text read by searchPoi; it is not assigned in this class.
     */
    String keyword;
    EditText searchEditText;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_location);
        setTitleRes(R.string.bill_location);
        setMenuMode(1);
        setFabIcon(0);
        setFabVisibility(View.INVISIBLE);
        poiAdapter = new LocationAdapter(this);
        RecyclerView poiRv = (RecyclerView) findViewById(R.id.location_rv);
        poiRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        poiRv.setAdapter(poiAdapter);
        searchEditText = (EditText) findViewById(R.id.location_et);
        searchEditText.addTextChangedListener(new LocationSearchWatcher(this));
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(this);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // High accuracy with a single fix: each startLocation call yields one result, which is why
        // an error calls startLocation again.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode
                .Hight_Accuracy).setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
    }

    @Override protected void onStart() {
        super.onStart();
        // This runs on every start, so each return to the activity asks for permission or locates
        // again. On Marshmallow and later, location starts only from onRequestPermissionsResult
        // with code 1.
        if (AppUtils.isMarshmallowOrLater()) {
            AppUtils.requestLocationPermission(this, 1);
        } else {
            locationClient.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        switch (requestCode) {
            case 1:
                // Request 1 asks for one or two permissions. Location starts only if the first and
                // last results are granted; a dismissed request has none and the list stays empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                    locationClient.startLocation();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override protected void onFabClick(FloatingActionButton fab) {
        // Empty search text shows a toast and the activity stays open.
        if (TextUtils.isEmpty(searchEditText.getText())) {
            AppUtils.showToast(this, "写完麻痹!");
        } else {
            Intent intent = new Intent();
            intent.putExtra("KEY_RESULT", searchEditText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override protected void onStop() {
        // Pairs with onStart, so no fix is requested while the activity is hidden.
        locationClient.stopLocation();
        super.onStop();
    }

    @Override protected void onDestroy() {
        locationClient.onDestroy();
        super.onDestroy();
    }

    @Override public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success. Any other code is logged and location is requested again
            // at once, so a lasting failure keeps retrying.
            if (amapLocation.getErrorCode() == 0) {
                cityCode = amapLocation.getCityCode();
                longitude = amapLocation.getLongitude();
                latitude = amapLocation.getLatitude();
                searchPoi();
            } else {
                Logger.error(
                        "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                locationClient.startLocation();
            }
        }
    }

    @Override public void onPoiItemSearched(PoiItem poiItem, int code) {
        // Only logs the city name of a single-item search.
        Logger.info(poiItem.getCityName());
    }

    @Override public void onPoiSearched(PoiResult poiResult, int code) {
        Logger.info(code);
        // A failed search hands on no result; the items shown stay.
        if (poiResult == null) return;
        ArrayList<PoiItem> list = poiResult.getPois();
        // Replaces the adapter's items with this page of at most 100 POIs.
        poiAdapter.setItems(list);
    }

    /**
     * Builds a query from keyword, an empty category and cityCode, with pages of 100. It is
     * bounded to a 1000 m circle around the last fix; LatLonPoint takes latitude first. Results
     * arrive later in onPoiSearched.
     */
    final void searchPoi() {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
        query.setPageSize(100);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }
}
