/*
 * Shows the device status screen: on resume it publishes a getDeviceTopic request over MQTT,
 * starts a five-second timeout, and waits for the reply to arrive as an event-bus ApiResult. A
 * getDeviceTopic reply is parsed into deviceTopic, refills the sensor list and the group titles,
 * clears pending, and switches the state view to content. If pending is still set when the timer
 * ends, the error state is shown, and retry sends the request again. The sensor section is one
 * flat list. The device section has one row per name in deviceTypeNames, and each row expands to a
 * two-column grid of that board type's devices with their online state.
 */
package com.dorbevia.device.fragment.nsmart;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.fismart.FIDeviceBean;
import com.dorbevia.device.bean.nsmart.NSGetDeviceTopic;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class NSDeviceFragment extends BaseAppFragment {
    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.ivC1)
    public ImageView ivC1;
    @BindView(R2.id.lin_title)
    public LinearLayout linTitle;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    public NSGetDeviceTopic deviceTopic;
    /**
     * Group titles in display order. The index of each name is the switch case in
     * DeviceGroupAdapter that picks its board list, so reordering this array changes which list
     * each title shows.
     */
    public String[] deviceTypeNames = {"有线控制器VL82", "高频阀门VF5", "EC2采集卡", "PH采集卡", "模拟转换器AP244"};
    /**
     * Runs for 5000 ms with 1000 ms ticks, and onTick does nothing, so only the end matters. It is
     * started by each requestDeviceTopic call and cancelled on a modifyOperatParmTopic reply and
     * in onDestroy.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Only a getDeviceTopic reply clears pending, so the error view appears only when that
            // reply has not arrived before the timer ends; dismiss() is called either way.
            if (multiStateView != null && pending) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };
    public SensorAdapter sensorAdapter;
    public DeviceGroupAdapter groupAdapter;
    /**
     * Both lists are handed to their adapters once in onCreateView. After that they are only
     * cleared and refilled, never reassigned, and each refill is followed by notifyDataSetChanged.
     */
    public List<NSGetDeviceTopic.DataBean.SensorListBean.SenListBean> sensorList = new ArrayList<>();
    public List<String> groupTitles = new ArrayList<>();
    /**
     * True while a getDeviceTopic reply is awaited; it starts true and is set again on retry.
     */
    public boolean pending = true;
    public LinearLayoutManager sensorLayoutManager, groupLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_ds;
    }

    @Override
    public void onCreateView(View view, Bundle bundle) {
        // 传入状态
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }

        // 重试监听
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Set pending again before sending, so a second timeout can show the error view
                // again.
                pending = true;
                requestDeviceTopic();
            }
        });

        // 设备分组
        groupTitles.clear();
        // Titles are filled here so the group list has its rows at once. Those rows stay blank
        // until deviceTopic is set (see DeviceGroupAdapter).
        for (String deviceName : deviceTypeNames) {
            groupTitles.add(deviceName);
        }

        // Vertical scrolling is turned off on both lists, so neither RecyclerView scrolls its own
        // content.
        sensorLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        groupLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        sensorAdapter = new SensorAdapter(getContext(), sensorList);
        groupAdapter = new DeviceGroupAdapter(getContext(), groupTitles);
        recyclerView1.setLayoutManager(sensorLayoutManager);
        recyclerView2.setLayoutManager(groupLayoutManager);
        recyclerView1.setAdapter(sensorAdapter);
        recyclerView2.setAdapter(groupAdapter);
    }

    @Override
    public void onDestroy() {
        // Cancel first so the timer does not run onFinish against this fragment's views after
        // destroy.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Receives ApiResult events posted with tag ServiceToActivity and handles only code 305. Its
     * data is cast to QmttBean, whose JSON must carry a MsgType string; otherwise the
     * JSONException branch drops the message.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        if (message.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) message.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");
                // statusTopic messages are ignored and not logged; every other type is logged
                // before dispatch.
                if (msgType.equals("statusTopic")) {
                    //不做任何处理
                } else {
                    timber.log.Timber.e(json);
                    // A reply to a parameter change: stop the timeout, call dismiss(), and pass
                    // the whole JSON object to showTips.
                    if (msgType.equals("modifyOperatParmTopic")) {
                        //设置指令返回状态
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(object);
                    } else if (msgType.equals("getDeviceTopic")) {
                        // A device list reply: the full JSON is parsed into deviceTopic, which
                        // DeviceGroupAdapter reads on every bind.
                        dismiss();
                        deviceTopic = JsonUtil.fromJson(json, NSGetDeviceTopic.class);
                        sensorList.clear();
                        // Clear before adding, so repeated replies replace the sensors instead of
                        // duplicating them.
                        sensorList.addAll(deviceTopic.getData().getSensorList().getSenList());
                        sensorAdapter.notifyDataSetChanged();

                        // Titles are rebuilt and notified so every group row binds again against
                        // the new deviceTopic. Rows bound earlier returned before deviceTopic
                        // existed.
                        groupTitles.clear();
                        for (String deviceName : deviceTypeNames) {
                            groupTitles.add(deviceName);
                        }

                        groupAdapter.notifyDataSetChanged();

                        // Clearing pending keeps the timer's onFinish from showing the error view.
                        pending = false;
                        // 数据加载完成
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing MsgType is printed and the message dropped; the
                // views and pending stay as they were.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends a fresh request and restarts the timeout.
        requestDeviceTopic();
    }

    /**
     * Starts the timeout, then publishes a BasePublishStr with code 0, data All and MsgType
     * getDeviceTopic to TopicPaths17.basePath(). Its answer comes back through onEventBusMessage
     * with the same MsgType.
     */
    public final void requestDeviceTopic() {
        timeoutTimer.start();
        BasePublishStr baseData = new BasePublishStr();
        baseData.setCode(0);
        baseData.setData("All");
        baseData.setMsgType("getDeviceTopic");
        String json = JsonUtil.toJson(baseData);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    @OnClick(R2.id.lin1)
    public void onViewClicked() {
        // Toggles the sensor section. When shown, the list and its title are visible and the icon
        // is a_d; when hidden, both are gone and the icon is a_r.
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
     * One row per group title; the row position selects the board list in deviceTopic, in the
     * order of deviceTypeNames.
     */
    public class DeviceGroupAdapter extends BaseAdapter<String> {

        public DeviceGroupAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            RecyclerView recyclerView;
            ImageView ivC1;
            LinearLayout lin1;

            // Rows are not recycled, so each row keeps the nested grid, adapter and click listener
            // bound to it.
            holder.setIsRecyclable(false);
            // Before the first getDeviceTopic reply the row is left unbound, title included.
            if (deviceTopic == null) {
                return;
            }
            lin1 = (LinearLayout) holder.getView(R.id.lin1);
            ivC1 = (ImageView) holder.getView(R.id.ivC1);

            holder.setText(R.id.tvA1, data.get(position));

            // Each bind creates a fresh list and child adapter, and the switch below fills them.
            List<FIDeviceBean> deviceList = new ArrayList<>();

            deviceList.clear();
            recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            GridLayoutManager layoutManager = new GridLayoutManager(NSDeviceFragment.this.getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            DeviceChildAdapter adapter = new DeviceChildAdapter(NSDeviceFragment.this.getContext(), deviceList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Every bind starts collapsed, so a rebind after new data closes any open row.
            ivC1.setImageResource(R.mipmap.a_r);
            recyclerView.setVisibility(View.GONE);

            // The listener captures this row's local recyclerView and ivC1, not the fragment's
            // fields of the same name.
            lin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        ivC1.setImageResource(R.mipmap.a_d);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        ivC1.setImageResource(R.mipmap.a_r);
                    }

                }
            });

            // Each case turns one board list into FIDeviceBean entries labelled by list index. For
            // example, at position 2 the third entry of the EC list becomes 地址:2 with that entry's
            // isONLine state. Positions outside 0 to 4 add nothing, which leaves an empty grid.
            switch (position) {
                case 0:
                    for (int i = 0; i < deviceTopic.getData().getVLBoardList().getVLList().size(); i++) {
                        NSGetDeviceTopic.DataBean.VLBoardListBean.VLListBean vlListBean = deviceTopic.getData().getVLBoardList().getVLList().get(i);
                        FIDeviceBean deviceBean = new FIDeviceBean("地址:" + i, vlListBean.isONLine());
                        deviceList.add(deviceBean);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    for (int i = 0; i < deviceTopic.getData().getVF5BoardList().getVF5List().size(); i++) {
                        NSGetDeviceTopic.DataBean.VF5BoardListBean.VF5ListBean vf5ListBean = deviceTopic.getData().getVF5BoardList().getVF5List().get(i);
                        FIDeviceBean deviceBean = new FIDeviceBean("地址:" + i, vf5ListBean.isONLine());
                        deviceList.add(deviceBean);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    for (int i = 0; i < deviceTopic.getData().getECBoardList().getECList().size(); i++) {
                        NSGetDeviceTopic.DataBean.ECBoardListBean.ECListBean ecListBean = deviceTopic.getData().getECBoardList().getECList().get(i);
                        FIDeviceBean deviceBean = new FIDeviceBean("地址:" + i, ecListBean.isONLine());
                        deviceList.add(deviceBean);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 3:

                    for (int i = 0; i < deviceTopic.getData().getPHBoardList().getPHList().size(); i++) {
                        NSGetDeviceTopic.DataBean.PHBoardListBean.PHListBean phListBean = deviceTopic.getData().getPHBoardList().getPHList().get(i);
                        FIDeviceBean deviceBean = new FIDeviceBean("地址:" + i, phListBean.isONLine());
                        deviceList.add(deviceBean);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 4:

                    for (int i = 0; i < deviceTopic.getData().getSignalList().getSList().size(); i++) {
                        NSGetDeviceTopic.DataBean.SignalListBean.SListBean sListBean = deviceTopic.getData().getSignalList().getSList().get(i);
                        FIDeviceBean deviceBean = new FIDeviceBean("地址:" + i, sListBean.isONLine());
                        deviceList.add(deviceBean);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Binds one device cell: tv1 gets the address label, and the state picks both the status text
     * in tv2 and the online or offline icon.
     */
    public class DeviceChildAdapter extends BaseAdapter<FIDeviceBean> {

        public DeviceChildAdapter(Context context, List<FIDeviceBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_child_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIDeviceBean> data) {
            FIDeviceBean deviceBean = data.get(position);
            holder.setText(R.id.tv1, deviceBean.getAddress());
            ImageView iv = (ImageView) holder.getView(R.id.iv);
            if (deviceBean.isState()) {
                holder.setText(R.id.tv2, "已连接");
                iv.setImageResource(R.mipmap.ic_online);
            } else {
                holder.setText(R.id.tv2, "未连接");
                iv.setImageResource(R.mipmap.ic_offline);
            }
        }
    }

    /**
     * One row per sensor: tv1 gets the type name from TP via sensorTypeName, tv2 gets RN, and tv3
     * gets AD, turned into a string by concatenation with "".
     */
    public class SensorAdapter extends BaseAdapter<NSGetDeviceTopic.DataBean.SensorListBean.SenListBean> {

        public SensorAdapter(Context context, List<NSGetDeviceTopic.DataBean.SensorListBean.SenListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_fi1;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<NSGetDeviceTopic.DataBean.SensorListBean.SenListBean> data) {
            NSGetDeviceTopic.DataBean.SensorListBean.SenListBean senListBean = data.get(position);
            holder.setText(R.id.tv1, sensorTypeName(senListBean.getTP()));
            holder.setText(R.id.tv2, senListBean.getRN());
            holder.setText(R.id.tv3, senListBean.getAD() + "");
        }
    }

    /**
     * Maps a sensor type code to its label. Codes 0x0501 to 0x0505 each have a name, so 0x0503
     * returns the third label 流量传感器; any other value, including 0, returns 未知.
     */
    public final String sensorTypeName(int pt) {
        String typeName = "未知";
        switch (pt) {
            case 0x0501:
                typeName = "EC传感器";
                break;
            case 0x0502:
                typeName = "PH传感器";
                break;
            case 0x0503:
                typeName = "流量传感器";
                break;
            case 0x0504:
                typeName = "压力传感器";
                break;
            case 0x0505:
                typeName = "液位传感器";
                break;
        }
        return typeName;
    }
}
