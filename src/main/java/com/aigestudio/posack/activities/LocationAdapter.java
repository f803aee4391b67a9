/*
 * Adapter for a list of PoiItem search results shown by LocationActivity. A result list passed to
 * setItems replaces the old one. Each row shows the item's title and its snippet in a
 * LocationViewHolder, whose tap copies that text into the activity's search field. Holders get the
 * activity itself, not this adapter.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.aigestudio.posack.R;
import com.amap.api.services.core.PoiItem;

import java.util.List;

class LocationAdapter extends RecyclerView.Adapter {
    final LocationActivity activity;

    private List<PoiItem> poiItems;

    LocationAdapter(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setItems, reads as zero rows.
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

    public void setItems(List<PoiItem> result) {
        this.poiItems = result;
        // Any result list replaces the old one in full, so there is no partial update or append.
        notifyDataSetChanged();
    }

    public LocationViewHolder createLocationHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(activity, activity.getLayoutInflater().inflate(R.layout.item_location, parent, false));
    }

    /**
     * Shows the POI title, with its snippet as the address line.
     */
    public void bindLocation(LocationViewHolder holder, int position) {
        // Both lines read the list at the binding position, so they show the values from the
        // latest setItems.
        holder.titleView.setText(poiItems.get(position).getTitle());
        holder.addressView.setText(poiItems.get(position).getSnippet());
    }
}
