/*
 * Shows map points of interest as rows with a name and an address, and highlights the row at
 * selectedPosition in the sub color. setHeadPoi stores a point that setData puts at index 0 of
 * each new list before passing it to the base adapter. Each setData call also resets the selection
 * to 0, so a head point, when set, starts out highlighted. setSelectedPosition moves the highlight
 * and redraws every row.
 */
package com.base.ui.activity_map.soure;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.search.core.PoiInfo;
import com.base.R;
import com.base.ui.activity_map.adapter.XRvPureDataAdapter;
import com.base.ui.activity_map.adapter.XRvViewHolder;

import java.util.List;

public class MapAdapter extends XRvPureDataAdapter<PoiInfo> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_map;
    }

    @Override
    public void setData(@NonNull List<PoiInfo> data, boolean isRefresh) {
        // The head poi, if any, is always shown as the first item
        if (headPoi != null && data != null) {
            // The point is inserted into the caller's list itself, so that list must support add
            // and will also contain the head point afterwards.
            data.add(0, headPoi);
        }
        super.setData(data, isRefresh);
        // Reset after the base adapter takes the new data, so the highlight never points past the
        // end of a shorter list.
        this.selectedPosition = 0;
    }

    /**
     * Index into dataList of the highlighted row; onBindViewHolder compares every bound position
     * against it.
     */
    public int selectedPosition = 0;
    public PoiInfo headPoi;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(XRvViewHolder holder, int position) {
        TextView nameView = (TextView) holder.getView(R.id.im_bigtv);
        TextView addressView = (TextView) holder.getView(R.id.im_migtv);
        PoiInfo poi = dataList.get(position);
        nameView.setText(poi.name);
        addressView.setText(poi.address);
        // Selected row: name and address both use the sub color. Other rows: black name and light
        // gray address.
        if (selectedPosition == position) {
            nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.app_sub_color));
            addressView.setTextColor(ContextCompat.getColor(addressView.getContext(), R.color.app_sub_color));
        } else {
            nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.app_txt_black));
            addressView.setTextColor(ContextCompat.getColor(addressView.getContext(), R.color.app_txt_gray_light));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows rather than one, so the previously highlighted row also gets its normal
        // colors back.
        notifyDataSetChanged();
    }

    public void setHeadPoi(PoiInfo poi) {
        this.headPoi = poi;
    }
}
