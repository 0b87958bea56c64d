/*
 * Binds soil sensor entries to item_soil rows. Each row shows the entry's name, or a string
 * resource when the name is null. For each data item, the row fills one of three value rows chosen
 * by the item's type, and each of those rows has a progress bar that never shows less than 1. All
 * three value rows are hidden at the start of every bind, so a row shows only the types its entry
 * actually carries.
 */
package com.dorbevia.device.fragment.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlsf.GetSensorDataList;

import java.util.List;

public class SoilAdapter extends BaseAdapter<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> {

    /**
     * Kept so that the bind step can read the fallback name string from resources.
     */
    public Context context;

    public SoilAdapter(Context context, List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_soil;
    }

    @Override
    public void toBindViewHolder(final ViewHolder holder, int position, List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> datas) {
        // Marks the holder as not recyclable, so RecyclerView does not hand this holder to another
        // position while it is in that state.
        holder.setIsRecyclable(false);
        LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
        LinearLayout lin_wd = (LinearLayout) holder.getView(R.id.lin_wd);
        LinearLayout lin_sd = (LinearLayout) holder.getView(R.id.lin_sd);
        LinearLayout lin_other = (LinearLayout) holder.getView(R.id.lin_other);
        // The height is forced to WRAP_CONTENT here, and the same params object is reapplied at
        // the end of the bind so that the parent measures around whichever value rows end up
        // visible.
        ViewGroup.LayoutParams layoutParams = lin_parent.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        GetSensorDataList.DataBean.SoilSensorBean.DataListBean dataBean = datas.get(position);
        ProgressBar wd_progress = (ProgressBar) holder.getView(R.id.wd_progress);
        ProgressBar sd_progress = (ProgressBar) holder.getView(R.id.sd_progress);
        ProgressBar other_progress = (ProgressBar) holder.getView(R.id.other_progress);
        String wz = context.getString(R.string.wz);
        String tag = dataBean.getName() != null ? dataBean.getName() : wz;
        holder.setText(R.id.tv_distance, tag);
        // All three rows are reset to GONE before the loop; without this, a row would keep the
        // visibility it had from an earlier bind.
        lin_wd.setVisibility(View.GONE);
        lin_sd.setVisibility(View.GONE);
        lin_other.setVisibility(View.GONE);
        // 进度条最小显示为1
        for (int i = 0; i < dataBean.getDataItem().size(); i++) {
            GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX dataItemBeanX = dataBean.getDataItem().get(i);
            if (dataItemBeanX.getType() == 0) {
                int dataValue = (int) dataItemBeanX.getDataValue();
                holder.setText(R.id.tv_wd, dataItemBeanX.getDataValue() + dataItemBeanX.getUnit());
                wd_progress.setProgress(dataValue > 0 ? dataValue : 1);
                lin_wd.setVisibility(View.VISIBLE);
            } else if (dataItemBeanX.getType() == 1) {
                int dataValue = (int) dataItemBeanX.getDataValue();
                holder.setText(R.id.tv_sd, dataItemBeanX.getDataValue() + dataItemBeanX.getUnit());
                sd_progress.setProgress(dataValue > 0 ? dataValue : 1);
                lin_sd.setVisibility(View.VISIBLE);
            } else if (dataItemBeanX.getType() == 2) {
                int dataValue = (int) dataItemBeanX.getDataValue();
                holder.setText(R.id.tv_other, dataItemBeanX.getDataValue() + dataItemBeanX.getUnit());
                other_progress.setProgress(dataValue > 0 ? dataValue : 1);
                lin_other.setVisibility(View.VISIBLE);
            } else {
                lin_other.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_other, dataItemBeanX.getDataValue() + dataItemBeanX.getUnit());
            }
        }
        // Reapplying the params triggers a new layout pass with the wrap-content height.
        lin_parent.setLayoutParams(layoutParams);
    }
}
