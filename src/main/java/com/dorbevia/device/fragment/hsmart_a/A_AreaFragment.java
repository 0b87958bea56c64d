/*
 * Loads the device's zone list over HTTP into zoneList, shows it as a two-column grid of dials,
 * and keeps it current by merging MQTT status replies into those zones by name. While the fragment
 * is resumed, a self-restarting timer publishes status queries. Each statusTopic or getStatusTopic
 * reply also updates the mode switch and posts a DeviceAlarm event. The switch sends a
 * modifyParamTopic command, and dismiss() runs either when the reply arrives or when a five-second
 * timer expires. Tapping a zone opens its detail screen.
 */
package com.dorbevia.device.fragment.hsmart_a;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart_a.A_GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart_a.SetMode;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_HSmartStatusTopic;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_AreaFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * The config request fills this list, status replies update its entries in place, and the
     * adapter renders the same list object.
     */
    public List<A_GetDevConfigH.DataBean.ZoneListBean> zoneList = new ArrayList<>();
    public ZoneAdapter adapter;
    @BindView(R2.id.btn_swich)
    public Switch btnSwich;
    @BindView(R2.id.lin_model)
    public LinearLayout linModel;
    public GridLayoutManager layoutManager;

    /**
     * Started by sendMode. After 5 seconds it calls dismiss(), unless a getProgramTopic or
     * modifyParamTopic reply cancels it first.
     */
    public CountDownTimer offTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Restarts itself in onFinish, so after every 3-second interval one status query is published.
     * The loop stops only when onPause cancels it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            publishStatusQuery();
            refreshTimer.start();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_area_a;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // An unsubscribe for the device status topic is posted before the view is set up.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.deviceStatusPath());

        // The mode row stays hidden until a status reply carries a mode other than -1.
        linModel.setVisibility(View.GONE);
        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When a status reply calls setChecked, the switch is not pressed, so this
                // listener ignores it. Only a user touch sends a mode command, which avoids
                // echoing each received mode back to the device.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Checked sends mode 1 and unchecked sends mode 0, the same mapping the status
                    // handler uses when it sets the switch.
                    sendMode(1);
                } else {
                    sendMode(0);
                }
            }
        });


        MyApplication.logUserInfo();

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                fetchConfig();
            }
        });
        // The request completes asynchronously, so the adapter assigned below already exists when
        // onSuccess uses it.
        fetchConfig();

        layoutManager = new GridLayoutManager(getContext(), 2);
        adapter = new ZoneAdapter(getContext(), zoneList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void fetchConfig() {
        OkGo.<A_GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<A_GetDevConfigH>(getContext()) {
                    @Override
                    public void onSuccess(Response<A_GetDevConfigH> response) {
                        A_GetDevConfigH body = response.body();
                        // The list is cleared and refilled in place rather than reassigned,
                        // because the adapter was constructed with this same list object. A null
                        // data block or zone list leaves it empty.
                        zoneList.clear();
                        if (body.getData() != null) {
                            if (body.getData().getZoneList() != null) {
                                zoneList.addAll(body.getData().getZoneList());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }

                    @Override
                    public void onError(Response<A_GetDevConfigH> response) {
                        super.onError(response);
                        // The error state's retry listener calls fetchConfig again.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        //这里是eventbus收到events之后的处理逻辑
        if (event.getCode() == 305) {
            // Only events with code 305 reach this point, and their data is cast to QmttBean to
            // get the raw JSON.
            QmttBean bean = (QmttBean) event.getData();
            String json = bean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(json);
                    A_HSmartStatusTopic _hSmartStatusTopic = JsonUtil.fromJson(json, A_HSmartStatusTopic.class);
                    // A mode of -1 leaves both the switch and the row visibility untouched. Mode 1
                    // checks the switch and any other value unchecks it.
                    if (_hSmartStatusTopic.getMode() != -1) {
                        linModel.setVisibility(View.VISIBLE);
                        boolean aBoolean = _hSmartStatusTopic.getMode() == 1;
                        btnSwich.setChecked(aBoolean);
                    }
                    //接收的分区列表
                    List<A_HSmartStatusTopic.DataBean.ZoneListBean> zonelist = _hSmartStatusTopic.getData().getZoneList();
                    // Merging runs only after the config has loaded, so a status reply that
                    // arrives first changes nothing and posts no alarm event. Each received zone
                    // whose N equals a loaded zone's name copies T, S1, C1, S2 and C2 into that
                    // zone. For example, a received N of "Z1" updates the loaded zone named "Z1".
                    // Received zones with no matching name are ignored.
                    if (zoneList.size() > 0) {
                        for (int i = 0; i < zonelist.size(); i++) {
                            String key = zonelist.get(i).getN();
                            A_HSmartStatusTopic.DataBean.ZoneListBean receiveBean = zonelist.get(i);

                            for (int j = 0; j < zoneList.size(); j++) {
                                String value = zoneList.get(j).getName();
                                A_GetDevConfigH.DataBean.ZoneListBean zoneListBean = zoneList.get(j);

                                if (key.equals(value)) {
                                    zoneListBean.setT(receiveBean.getT());
                                    zoneListBean.setS1(receiveBean.getS1());
                                    zoneListBean.setC1(receiveBean.getC1());
                                    zoneListBean.setS2(receiveBean.getS2());
                                    zoneListBean.setC2(receiveBean.getC2());
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();

                        // Both branches post the same DeviceAlarm event. Only MyApplication.ready
                        // differs: it is true when the alarming list has at least one entry, and
                        // false when that list is null or empty.
                        if (_hSmartStatusTopic.getData().getAlarmingList() != null
                                && _hSmartStatusTopic.getData().getAlarmingList().size() > 0) {
                            MyApplication.ready = true;
                            EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                        } else {
                            MyApplication.ready = false;
                            EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                        }
                    }
                } else {
                    Timber.e(json);
                    if (msgType.equals("getProgramTopic")) {
                        // A getProgramTopic reply stops the pending timeout and shows the content
                        // state.
                        offTimer.cancel();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                    } else if (msgType.equals("modifyParamTopic")) {
                        // The reply to the command sent by sendMode closes the pending state,
                        // stops the timeout, and passes the whole reply object to showTips.
                        dismiss();
                        offTimer.cancel();

                        showTips(object);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void sendMode(int order) {
        // The timeout starts before the command is published, so dismiss() still runs after 5
        // seconds if no modifyParamTopic reply arrives.
        offTimer.start();

        showControl();
        SetMode setMode = new SetMode();
        SetMode.DataBean dataBean = new SetMode.DataBean();
        // The command carries data id 23 and zone 0, with the requested mode in param.set. For
        // example, turning the switch on builds MsgType modifyParamTopic with a mode of 1.
        dataBean.setId(23);
        dataBean.setZone(0);
        SetMode.ParamBean paramBean = new SetMode.ParamBean();
        SetMode.ParamBean.SetBean setBean = new SetMode.ParamBean.SetBean();
        setBean.setMode(order);
        paramBean.setSet(setBean);
        setMode.setData(dataBean);
        setMode.setParam(paramBean);
        setMode.setMsgType("modifyParamTopic");
        String order1 = JsonUtil.toJson(setMode);

        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), order1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops the polling loop, because refreshTimer only restarts itself from
        // its own onFinish.
        refreshTimer.cancel();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Polling starts only when MyApplication.deviceVersion is at least 30; otherwise nothing is
        // requested on resume.
        if (MyApplication.deviceVersion >= 30) {
            // One query goes out immediately, and the timer then repeats it every 3 seconds.
            publishStatusQuery();
            refreshTimer.start();
        }
    }

    public final void publishStatusQuery() {
        // Builds a getStatusTopic request with code 0 and data "Sys,Alarm" on the base topic.
        // Replies come back through onEventBusMessage.
        BasePublishStr statusQuery = new BasePublishStr();
        statusQuery.setCode(0);
        statusQuery.setData("Sys,Alarm");
        statusQuery.setMsgType("getStatusTopic");
        String orderStr = JsonUtil.toJson(statusQuery);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), orderStr);
    }

    /**
     * Binds each loaded zone to a dial that shows its temperature and up to two text rows. Tapping
     * a cell navigates to the zone's detail screen.
     */
    public class ZoneAdapter extends BaseAdapter<A_GetDevConfigH.DataBean.ZoneListBean> {

        public ZoneAdapter(Context context, List<A_GetDevConfigH.DataBean.ZoneListBean> data) {
            super(context, data);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_area_fragment_a;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, final List<A_GetDevConfigH.DataBean.ZoneListBean> data) {
            A_GetDevConfigH.DataBean.ZoneListBean personBean = data.get(position);
            ZPArcProgress zpArcProgress = (ZPArcProgress) holder.getView(R.id.zp_progress);
            // The thresholds are set again on every bind because the dial views are recycled
            // between positions.
            zpArcProgress.setThresholds(-22, 10, 35, 60);

            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_1);
            LinearLayout linearLayout1 = (LinearLayout) holder.getView(R.id.lin_3);

            // A temperature of exactly -100 shows "--" with no unit and leaves the progress
            // unchanged. Any other value, such as 21.5, sets the progress and shows "21.5" with a
            // "°C" suffix.
            if (personBean.getT() != -100f) {
                zpArcProgress.setProgress(personBean.getT());
                zpArcProgress.setText(personBean.getT() + "");
                zpArcProgress.setSuffixText("°C");
            } else {
                zpArcProgress.setText("--");
                zpArcProgress.setSuffixText("");
            }

            if (!personBean.getName().equals("")) {
                holder.setText(R.id.tv_area, personBean.getName());
            }

            if (!personBean.getS1().equals("")) {
                holder.setText(R.id.tv_1, personBean.getS1());
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so cells with and without S1
                // or S2 keep the same layout.
                linearLayout.setVisibility(View.INVISIBLE);
            }
            if (!personBean.getS2().equals("")) {
                holder.setText(R.id.tv_3, personBean.getS2());
                linearLayout1.setVisibility(View.VISIBLE);
            } else {
                linearLayout1.setVisibility(View.INVISIBLE);
            }

            holder.getView(R.id.lin_top).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The zone id is stored in MyApplication.selectedZoneId and also passed to the
                    // detail screen as "zone".
                    MyApplication.selectedZoneId = personBean.getId();
                    ARouter router = ARouter.getInstance();
                    router.build("/device/A_AreaDetailActivity")
                            .withInt("zone", personBean.getId())
                            .navigation();
                }
            });
        }

    }
}
