/*
 * Lists a device's zones as a two-column grid of cards and keeps their readings current. The zone
 * configuration is fetched over HTTP into zoneList, which ZoneAdapter renders. MQTT status
 * messages that arrive through the event bus are matched to zones by name and copied into those
 * same objects, and the message's alarm list sets MyApplication.ready and triggers a "DeviceAlarm"
 * post. While the fragment is resumed, and only for some device versions, a self-restarting timer
 * publishes a status request every few seconds, and onPause stops it.
 */
package com.dorbevia.device.fragment.hsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.circleprogress.ZPArcProgress;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart.GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AreaFragment extends BaseQmttFragment {

    @BindView(3191)
    public MultiStateView multiStateView;
    @BindView(3270)
    public RecyclerView recyclerView;

    public GridLayoutManager gridLayoutManager;
    public ZoneAdapter zoneAdapter;

    /**
     * The adapter is handed this very list, so it must only be changed in place with clear, addAll
     * or setters; assigning a new list would leave the grid showing the old one.
     */
    public List<GetDevConfigH.DataBean.ZoneListBean> zoneList = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_area;
    }

    /**
     * Fetches the zone configuration, tagged with this fragment so OkGo can cancel it by that tag.
     * On failure the page shows its error state, and that state's retry calls this method again.
     */
    public final void loadDevConfig() {
        OkGo.<GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDevConfigH>(getContext()) {

                    @Override
                    public void onError(Response<GetDevConfigH> response) {
                        super.onError(response);
                        // The reply is asynchronous and can arrive after unbind has set the bound
                        // views to null, hence these checks.
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onSuccess(Response<GetDevConfigH> response) {
                        GetDevConfigH devConfig = response.body();
                        // The list is cleared even when the reply has no data or no zone list, so
                        // such a reply ends with an empty grid in the content state.
                        zoneList.clear();
                        if (devConfig.getData() != null) {
                            if (devConfig.getData().getZoneList() != null) {
                                zoneList.addAll(devConfig.getData().getZoneList());
                            }
                        }
                        zoneAdapter.notifyDataSetChanged();
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }
                });
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.deviceStatusPath());
        MyApplication.logUserInfo();

        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                    //重试
                    loadDevConfig();
                }
            });
        }
        // The request starts before the adapter exists; its callback runs later, by which time the
        // adapter built below is in place.
        loadDevConfig();
        //设置布局管理器
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        zoneAdapter = new ZoneAdapter(getContext(), zoneList);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(zoneAdapter);
    }


    /**
     * Receives event-bus posts tagged "ServiceToActivity" while the fragment is registered. Only
     * events with code 305 are read; their data is cast to QmttBean, and the "MsgType" field of
     * its JSON picks the branch.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            String json = ((QmttBean) (event.getData())).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when "MsgType" is missing; the catch below only
                // prints it, so such a message is ignored.
                String msgType = jsonObject.getString("MsgType");
                // "getStatusTopic" is the MsgType that requestStatus sends, so replies to the
                // polling are handled here together with "statusTopic" messages.
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(json);
                    HSmartStatusTopic statusTopic = JsonUtil.fromJson(json, HSmartStatusTopic.class);
                    List<HSmartStatusTopic.DataBean.ZoneListBean> statusLists = statusTopic.getData().getZoneList();
                    // Status is merged only after the configuration has filled zoneList; a message
                    // that arrives earlier is dropped, including its alarm handling below.
                    if (zoneList.size() > 0) {
                        for (int i = 0; i < statusLists.size(); i++) {
                            String N = statusLists.get(i).getN();
                            HSmartStatusTopic.DataBean.ZoneListBean statusZoneListBean = statusLists.get(i);
                            // Each status entry is compared with every zone by getN() against
                            // getName(), e.g. an entry whose getN() is "B" updates only zones
                            // named "B". An entry with no matching zone changes nothing, and zones
                            // that share a name all get the same values.
                            for (int j = 0; j < zoneList.size(); j++) {
                                String name = zoneList.get(j).getName();
                                GetDevConfigH.DataBean.ZoneListBean devZoneListBean = zoneList.get(j);
                                if (N.equals(name)) {
                                    devZoneListBean.setT(statusZoneListBean.getT());
                                    devZoneListBean.setS1(statusZoneListBean.getS1());
                                    devZoneListBean.setC1(statusZoneListBean.getC1());
                                    devZoneListBean.setS2(statusZoneListBean.getS2());
                                    devZoneListBean.setC2(statusZoneListBean.getC2());
                                }
                            }
                        }
                        // One refresh after all entries are merged, not one per match.
                        zoneAdapter.notifyDataSetChanged();

                        // All three branches post the same "DeviceAlarm" event. They differ only
                        // in MyApplication.ready, which is true just when the alarming list exists
                        // and has at least one entry, so a null list and an empty list are treated
                        // alike.
                        if (statusTopic.getData().getAlarmingList() != null) {
                            if (statusTopic.getData().getAlarmingList().size() > 0) {
                                MyApplication.ready = true;
                                EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                            } else {
                                MyApplication.ready = false;
                                EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                            }
                        } else {
                            MyApplication.ready = false;
                            EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                        }
                    }
                } else {
                    Timber.e(json);
                    if (msgType.equals("getProgramTopic")) {
                        dismissTimer.cancel();

                        if (multiStateView != null)
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs for five seconds with ticks each second that do nothing, then calls dismiss().
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public final void onDismiss() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the status polling when the page leaves the foreground; cancelling a timer that
        // was never started does nothing.
        refreshTimer.cancel();
    }

    /**
     * Repeats by restarting itself in onFinish. After onResume publishes at 0 s, further requests
     * go out at about 3 s, 6 s, 9 s and so on until onPause cancels it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts only when MyApplication.deviceVersion is at least 30.
        if (MyApplication.deviceVersion >= 30) {
            requestStatus();
            refreshTimer.start();
        }
    }

    /**
     * Serializes a request with code 0, data "Sys,Alarm" and MsgType "getStatusTopic" through
     * JsonUtil and posts it to TopicPaths16.basePath(); replies with that MsgType are handled in
     * onEventBusMessage.
     */
    public final void requestStatus() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Sys,Alarm");
        basePublishStr.setMsgType("getStatusTopic");
        String requestPramStr = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), requestPramStr);
    }

    /**
     * Binds each zone to a card with a gauge and four rows. A numeric value equal to -100.0f or an
     * empty text value counts as absent: the matching row is hidden, or the gauge reads "--".
     */
    public class ZoneAdapter extends BaseAdapter<GetDevConfigH.DataBean.ZoneListBean> {

        public ZoneAdapter(Context context, List<GetDevConfigH.DataBean.ZoneListBean> mList) {
            super(context, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_area_fragment;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDevConfigH.DataBean.ZoneListBean> mList) {
            final GetDevConfigH.DataBean.ZoneListBean zoneListBean = mList.get(position);
            ZPArcProgress zp_progress = (ZPArcProgress) holder.getView(R.id.zp_progress);
            zp_progress.setThresholds(-22, 10, 35, 60);
            LinearLayout lin_1 = (LinearLayout) holder.getView(R.id.lin_1);
            LinearLayout lin_2 = (LinearLayout) holder.getView(R.id.lin_2);
            LinearLayout lin_3 = (LinearLayout) holder.getView(R.id.lin_3);

            LinearLayout lin_4 = (LinearLayout) holder.getView(R.id.lin_4);
            if (zoneListBean.getT() != -100.0f) {
                zp_progress.setProgress(zoneListBean.getT());
                zp_progress.setText(zoneListBean.getT() + "");
                zp_progress.setSuffixText("°C");
            } else {
                zp_progress.setText("--");
                zp_progress.setSuffixText("");
            }
            if (!zoneListBean.getName().equals("")) {
                holder.setText(R.id.tv_area, zoneListBean.getName());
            }

            if (!zoneListBean.getS1().equals("")) {
                holder.setText(R.id.tv_1, zoneListBean.getS1());
                lin_1.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so cards with missing rows
                // keep the same layout as full ones.
                lin_1.setVisibility(View.INVISIBLE);
            }

            if (zoneListBean.getC1() != -100.0f) {
                holder.setText(R.id.tv_2, zoneListBean.getC1() + "°C");
                lin_2.setVisibility(View.VISIBLE);
            } else {
                lin_2.setVisibility(View.INVISIBLE);
            }

            if (!zoneListBean.getS2().equals("")) {
                holder.setText(R.id.tv_3, zoneListBean.getS2());
                lin_3.setVisibility(View.VISIBLE);

            } else {
                lin_3.setVisibility(View.INVISIBLE);
            }

            if (zoneListBean.getC2() != -100.0f) {
                holder.setText(R.id.tv_4, zoneListBean.getC2() + "°C");
                lin_4.setVisibility(View.VISIBLE);
            } else {
                lin_4.setVisibility(View.INVISIBLE);
            }

            LinearLayout lin_top = (LinearLayout) holder.getView(R.id.lin_top);
            lin_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The zone id is stored in MyApplication.selectedZoneId and is also passed as the
                    // "zone" extra to the detail screen.
                    MyApplication.selectedZoneId = zoneListBean.getId();
                    ARouter.getInstance()
                            .build("/device/AreaDetailActivity")
                            .withInt("zone", zoneListBean.getId())
                            .navigation();
                }
            });
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }
    }
}
