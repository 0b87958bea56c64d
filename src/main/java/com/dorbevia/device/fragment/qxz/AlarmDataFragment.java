/*
 * Fetches the current weather alerts each time onCreateView runs and lists them. The RecyclerView
 * is given an AlertAdapter that shares the alerts list. loadAlerts then requests the alarm
 * address, with the farm's coordinates filled in by FutureDataFragment.withLocation. On success
 * the reply replaces the list's contents and the adapter is told to redraw. The list object itself
 * is only emptied and refilled, never reassigned, so the adapter keeps seeing the same list.
 */
package com.dorbevia.device.fragment.qxz;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.WeatherWarning;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

/**
 * Extreme-weather tab of the weather station: the weather alerts in force at the farm's location,
 * from the weather service (ApiConfig weatherAlarmUrl), one row per alert.
 */
public class AlarmDataFragment extends BaseAppFragment {

    public RecyclerView recyclerView;
    public AlertAdapter adapter;
    /**
     * Shared with the adapter by reference, so it must be changed in place and not reassigned.
     */
    public List<WeatherWarning.ResultBean.AlertsBean> alerts = new ArrayList<>();
    /** The map shell's page mode; the alert list is the same in every mode. */
    public int pageMode = -1;

    public AlarmDataFragment(int mode) {
        this.pageMode = mode;
    }

    /**
     * The no-argument form leaves pageMode at -1.
     */
    public AlarmDataFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_data;
    }

    @Override
    public void onCreateView(View root, Bundle savedInstanceState) {
        recyclerView = root.findViewById(R.id.recyclerView);
        adapter = new AlertAdapter(getContext(), alerts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Requested only after the adapter is attached, so the reply always has an adapter to
        // notify.
        loadAlerts();
    }

    public final void loadAlerts() {
        // The request is tagged with this fragment, so OkGo can cancel it by that tag. Only
        // onSuccess is overridden, so a failed request leaves the list as it was.
        OkGo.<String>get(FutureDataFragment.withLocation(MyApplication.appHelper.weatherAlarmUrl))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WeatherWarning warning = JsonUtil.fromJson(response.body(), WeatherWarning.class);
                        // Cleared before the null checks, so a reply with no result or no alerts
                        // empties the list instead of keeping the previous alerts.
                        alerts.clear();
                        // Each level may be absent from the parsed reply, and any null at any
                        // level leaves the list empty.
                        if (warning != null && warning.getResult() != null && warning.getResult().getAlerts() != null) {
                            alerts.addAll(warning.getResult().getAlerts());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * One alert: title, level, time in force and description.
     */
    public class AlertAdapter extends BaseAdapter<WeatherWarning.ResultBean.AlertsBean> {

        public AlertAdapter(Context context, List<WeatherWarning.ResultBean.AlertsBean> data) {
            super(context, data);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_weather_alarm;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<WeatherWarning.ResultBean.AlertsBean> data) {
            WeatherWarning.ResultBean.AlertsBean alert = data.get(position);
            holder.setText(R.id.tv_title, alert.getTitle());
            holder.setText(R.id.tv_level, alert.getLevel());
            // Shows the validity period as the effective and expiry values joined by " ~ ", for
            // example "08:00 ~ 20:00". A null value is printed as the text null.
            holder.setText(R.id.tv_time, alert.getEffective() + " ~ " + alert.getExpires());
            holder.setText(R.id.tv_desc, alert.getDesc());
        }
    }
}
