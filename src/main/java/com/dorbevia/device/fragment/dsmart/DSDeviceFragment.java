/*
 * Shows a device's sensor list and five groups of board statuses, filled from a getDeviceTopic
 * reply received through the event bus. onResume publishes the request over MQTT and starts a
 * 5-second timer. The handler for code 305 parses the reply, refills the sensor list and group
 * titles, and switches the state view to content. If the timer ends while still loading, it shows
 * the error state, whose retry requests again. Each group row builds its own nested grid of
 * online/offline entries from deviceTopic whenever it is bound.
 */
package com.dorbevia.device.fragment.dsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DSGetDeviceTopic;
import com.dorbevia.device.bean.fismart.FIDeviceBean;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class DSDeviceFragment extends BaseAppFragment {
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.lin_title)
    public LinearLayout linTitle;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.iv_c1)
    public ImageView ivC1;
    /**
     * Last parsed reply; it is null until the first getDeviceTopic arrives, and GroupAdapter skips
     * filling rows until then.
     */
    public DSGetDeviceTopic deviceTopic;
    public SensorAdapter sensorAdapter;
    public GroupAdapter groupAdapter;
    public LinearLayoutManager sensorLayoutManager;
    public LinearLayoutManager groupLayoutManager;
    /**
     * Five labels whose order matches GroupAdapter's cases 0 to 4; built in initGroupNames because
     * getString needs the fragment's context.
     */
    public String[] groupNames = null;

    /**
     * Runs 5000 ms in total; the 1000 ms ticks do nothing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            if (multiStateView!=null){
                // The error state is shown only while loading. onResume does not reset the flag,
                // so after one successful reply later timeouts leave the content in place.
                if (loading) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
            dismiss();
        }
    };
    public List<DSGetDeviceTopic.DataBean.SensorListBean.SenListBean> sensors = new ArrayList<>();
    public List<String> groupTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_ds;
    }

    /**
     * True until the first getDeviceTopic reply; only retry sets it back to true.
     */
    public boolean loading = true;

    public final void initGroupNames() {
        groupNames = new String[]{getString(R.string.ds_yxkzqvl82), getString(R.string.ds_ec2cjk),
                getString(R.string.ds_phcjk),
                getString(R.string.ds_mnzhqap244),
                getString(R.string.ds_mnzhquv224)};
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Must run before the loop below, which iterates groupNames.
        initGroupNames();
        if (multiStateView != null){
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                    loading = true;
                    requestDeviceTopic();
                }
            });
        }
        groupTitles.clear();
        // Copied into a list that the adapter holds, so it can be cleared and refilled without
        // touching the array.
        for (String groupName : groupNames) {
            groupTitles.add(groupName);
        }
        // Both lists turn off their own vertical scrolling.
        sensorLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        groupLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        sensorAdapter = new SensorAdapter(getContext(), sensors);
        groupAdapter = new GroupAdapter(getContext(), groupTitles);
        recyclerView1.setLayoutManager(sensorLayoutManager);
        recyclerView2.setLayoutManager(groupLayoutManager);
        recyclerView1.setAdapter(sensorAdapter);
        recyclerView2.setAdapter(groupAdapter);
    }

    @Override
    public void onDestroy() {
        // Cancelled so onFinish cannot touch the view after the fragment is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305 is handled; any other code is ignored.
        String json = "";
        switch (result.getCode()) {
            case 305:
                // For code 305 the data is cast to QmttBean, whose JSON carries a MsgType key.
                json = (((QmttBean) result.getData())).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages are dropped silently; every other type is logged before
                    // dispatch.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("modifyOperatParmTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            // Cancelling the timer here stops it from firing onFinish after the
                            // reply.
                            showTips(jsonObject);
                        }else if (msgType.equals("getDeviceTopic")) {
                            dismiss();
                            // The whole reply is parsed into the typed bean, which GroupAdapter
                            // reads when it binds rows.
                            deviceTopic = JsonUtil.fromJson(json, DSGetDeviceTopic.class);
                            // Refilled in place, because the adapter holds this same list object;
                            // clearing first keeps repeated replies from duplicating rows.
                            sensors.clear();
                            sensors.addAll(deviceTopic.getData().getSensorList().getSenList());
                            sensorAdapter.notifyDataSetChanged();

                            // The titles stay the same five, but notifying forces every group row
                            // to rebind now that deviceTopic is set.
                            groupTitles.clear();
                            for (String groupName : groupNames) {
                                groupTitles.add(groupName);
                            }
                            groupAdapter.notifyDataSetChanged();
                            // The timer keeps running, but with loading false its onFinish no
                            // longer shows the error.
                            loading = false;
                            if (multiStateView != null) multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a fresh request and restarts the timeout.
        requestDeviceTopic();
    }

    /**
     * Starts the timeout timer and publishes a request for the full device topic.
     */
    public final void requestDeviceTopic() {
        timeoutTimer.start();
        BasePublishStr publish = new BasePublishStr();
        // The payload is code 0, data "All" and MsgType getDeviceTopic, the same type the event
        // handler waits for.
        publish.setCode(0);
        publish.setData("All");
        publish.setMsgType("getDeviceTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    /**
     * Shows or hides the sensor list and its title header together; the arrow icon is a_d when
     * open and a_r when closed.
     */
    @OnClick(2653)
    public void onViewClicked() {
        if (recyclerView1.getVisibility() == View.GONE) {
            recyclerView1.setVisibility(View.VISIBLE);
            linTitle.setVisibility(View.VISIBLE);
            ivC1.setImageResource(R.mipmap.a_d);
        } else {
            recyclerView1.setVisibility(View.GONE);
            linTitle.setVisibility(View.GONE);
            ivC1.setImageResource(R.mipmap.a_r);
        }
    }

    /**
     * Maps a sensor type code to a label: codes 1281 to 1285 each get their own string, and
     * anything else gets ds_wz. For example, 1283 gives ds_llcgq and 0 gives ds_wz.
     */
    public final String getSensorTypeName(int type) {
        String typeName = "";
        switch (type) {
            case 1281:
                typeName = getString(R.string.ds_eccgq);
                break;
            case 1282:
                typeName = getString(R.string.ds_phcgq);
                break;
            case 1283:
                typeName = getString(R.string.ds_llcgq);
                break;
            case 1284:
                typeName = getString(R.string.ds_ylcgq);
                break;
            case 1285:
                typeName = getString(R.string.ds_ywcgq);
                break;
            default:
                typeName = getString(R.string.ds_wz);
                break;
        }
        return typeName;
    }

    /**
     * One row per sensor: tv1 holds the type label, tv2 the RN value and tv3 the AD value.
     */
    public class SensorAdapter extends BaseAdapter<DSGetDeviceTopic.DataBean.SensorListBean.SenListBean> {

        public SensorAdapter(Context context, List<DSGetDeviceTopic.DataBean.SensorListBean.SenListBean> valueTypes) {
            super(context, valueTypes);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_fi1;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DSGetDeviceTopic.DataBean.SensorListBean.SenListBean> valueTypes) {
            DSGetDeviceTopic.DataBean.SensorListBean.SenListBean valueType = valueTypes.get(position);
            holder.setText(R.id.tv1, getSensorTypeName(valueType.getTP()));
            holder.setText(R.id.tv2, valueType.getRN());
            // Appending "" turns AD into text whatever its numeric type.
            holder.setText(R.id.tv3, valueType.getAD() + "");
        }
    }

    /**
     * 分组
     */
    public class GroupAdapter extends BaseAdapter<String> {

        public GroupAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // Each bind attaches a new nested list and click listener to this holder's views, so
            // the holder is kept out of recycling.
            holder.setIsRecyclable(false);
            // Before the first reply, rows show only their bare layout, with no title.
            if (deviceTopic == null){
                return;
            }
            LinearLayout lin = (LinearLayout) holder.getView(R.id.lin1);
            ImageView iv = (ImageView) holder.getView(R.id.ivC1);
            holder.setText(R.id.tvA1, list.get(position));
            // A fresh list for each bind; it is filled in the switch below after the adapter
            // already holds it, hence the notify calls.
            List<FIDeviceBean> deviceBeans = new ArrayList<>();
            deviceBeans.clear();
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // Two columns, with vertical scrolling turned off like the outer lists.
            LinearLayoutManager layoutManager = new GridLayoutManager(DSDeviceFragment.this.getContext(), 2) {
                @Override
                public boolean canScrollVertically()
                {
                    return false;
                }
            };
            DeviceStatusAdapter adapter = new DeviceStatusAdapter(DSDeviceFragment.this.getContext(), deviceBeans);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            iv.setImageResource(R.mipmap.a_r);
            // Every bind starts collapsed, so a new reply collapses any group that was open.
            recyclerView.setVisibility(View.GONE);
            // Tapping the group header expands or collapses its device list
            lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        iv.setImageResource(R.mipmap.a_d);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        iv.setImageResource(R.mipmap.a_r);
                    }
                }
            });
            // The position selects the board list in groupNames order: 0 VL, 1 EC, 2 PH, 3 Signal,
            // 4 UVSignal. Each entry is labelled ds_dzm followed by its index, so the third entry
            // ends in "2", and its state comes from isONLine.
            switch (position){
                case 0:
                    for (int i = 0; i < deviceTopic.getData().getVLBoardList().getVLList().size(); i++) {
                        DSGetDeviceTopic.DataBean.VLBoardListBean.VLListBean sList = deviceTopic.getData().getVLBoardList().getVLList().get(i);
                        deviceBeans.add(new FIDeviceBean(getString(R.string.ds_dzm) + i, sList.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    for (int i = 0; i < deviceTopic.getData().getECBoardList().getECList().size(); i++) {
                        DSGetDeviceTopic.DataBean.ECBoardListBean.ECListBean sList = deviceTopic.getData().getECBoardList().getECList().get(i);
                        deviceBeans.add(new FIDeviceBean(getString(R.string.ds_dzm) + i, sList.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    for (int i = 0; i < deviceTopic.getData().getPHBoardList().getPHList().size(); i++) {
                        DSGetDeviceTopic.DataBean.PHBoardListBean.PHListBean sList = deviceTopic.getData().getPHBoardList().getPHList().get(i);
                        deviceBeans.add(new FIDeviceBean(getString(R.string.ds_dzm) + i, sList.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    for (int i = 0; i < deviceTopic.getData().getSignalList().getSList().size(); i++) {
                        DSGetDeviceTopic.DataBean.SignalListBean.SListBean sList = deviceTopic.getData().getSignalList().getSList().get(i);
                        deviceBeans.add(new FIDeviceBean(getString(R.string.ds_dzm) + i, sList.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    for (int i = 0; i < deviceTopic.getData().getUVSignalList().getSList().size(); i++) {
                        DSGetDeviceTopic.DataBean.UVSignalListBean.SListBeanX sList = deviceTopic.getData().getUVSignalList().getSList().get(i);
                        deviceBeans.add(new FIDeviceBean(getString(R.string.ds_dzm)+ i, sList.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }

        }

    }

    /**
     * Fills the two-column child cells: tv1 shows the address, and tv2 and the icon show the
     * connection state.
     */
    public class DeviceStatusAdapter extends BaseAdapter<FIDeviceBean> {

        public DeviceStatusAdapter(Context context, List<FIDeviceBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_child_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIDeviceBean> list) {
            FIDeviceBean fiDeviceBean = list.get(position);
            holder.setText(R.id.tv1, fiDeviceBean.getAddress());
            ImageView iv = (ImageView) holder.getView(R.id.iv);
            // A true state shows ds_ylj with ic_online; false shows ds_wlj with ic_offline.
            if (fiDeviceBean.isState()) {
                holder.setText(R.id.tv2, getString(R.string.ds_ylj));
                iv.setImageResource(R.mipmap.ic_online);
            } else {
                holder.setText(R.id.tv2, getString(R.string.ds_wlj));
                iv.setImageResource(R.mipmap.ic_offline);
            }
        }
    }
}
