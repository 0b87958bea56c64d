/*
 * Shows search suggestions in the same item layout as the point-of-interest list. Only the large
 * name text view is filled.
 */
package com.base.ui.activity_map.soure;

import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.base.R;
import com.base.ui.activity_map.adapter.XRvPureDataAdapter;
import com.base.ui.activity_map.adapter.XRvViewHolder;

public class MapSearchAdapter extends XRvPureDataAdapter<SuggestionResult.SuggestionInfo> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_map;
    }

    @Override
    public void onBindViewHolder(XRvViewHolder holder, int position) {
        TextView nameView = (TextView) holder.getView(R.id.im_bigtv);
        SuggestionResult.SuggestionInfo info = dataList.get(position);
        // City, district and key are joined with no separator. For example, city "A", district "B"
        // and key "C" show as "ABC".
        nameView.setText(info.city + info.district + info.key);
    }
}
