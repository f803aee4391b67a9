package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.aigestudio.posack.R;
import com.amap.api.services.core.PoiItem;

import java.util.List;

class LocationAdapter extends RecyclerView.Adapter {
    final LocationActivity activity;

    /**
     * Raw list. Each element is cast to PoiItem when it is bound.
     */
    private List poiItems;

    LocationAdapter(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return poiItems == null ? 0 : poiItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLocationHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLocation((LocationViewHolder) holder, position);
    }

    public void setItems(List result) {
        this.poiItems = result;
        notifyDataSetChanged();
    }

    public LocationViewHolder createLocationHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(activity, activity.getLayoutInflater().inflate(R.layout.item_location, parent, false));
    }

    /**
     * Shows the POI title, with its snippet as the address line. An element that is not a PoiItem
     * throws ClassCastException.
     */
    public void bindLocation(LocationViewHolder holder, int position) {
        holder.titleView.setText(((PoiItem) poiItems.get(position)).getTitle());
        holder.addressView.setText(((PoiItem) poiItems.get(position)).getSnippet());
    }
}
