/*
 * Lists fifteen fixed device categories for the zone selected in a tab bar. Each row is shown only
 * when the last id-20 parameter reply lists devices of that category. On first resume it loads
 * zones over HTTP and builds the tabs from their names. Every resume or tab click then publishes a
 * getParamTopic request for id 20 in the current zone. The waitingParam flag and a five-second
 * timer pair each request with its reply. A matching reply is stored in _Id20, which refreshes the
 * rows and is handed to the category screen on tap.
 */
package com.dorbevia.device.fragment.hsmart_a;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.A_GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId20;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import com.alibaba.android.arouter.launcher.ARouter;

public class A_ManualFragment extends BaseQmttFragment {
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    public List<String> itemList = new ArrayList<>();
    public ManualItemAdapter adapter;
    /**
     * Each label's index must match its case in toBindViewHolder, and the same index is sent as
     * dvType. Reordering the array breaks both.
     */
    public String[] stringArray = {"通风窗", "帘幕", "降温设备", "加热设备", "迷雾", "循环风扇","土壤加热","补光设备","CO2设备","湿帘后窗","自定义单点设备","自定义双点设备","报警设备","混合阀","循环泵"};
    public LinearLayoutManager layoutManager;

    /**
     * If no id-20 reply arrives within 5 seconds of requestParam, this calls dismiss() and
     * switches to the error state, whose retry sends the request again.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manual_a;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Arrays.asList gives a fixed-size list backed by stringArray, so the rows are always the
        // fifteen labels.
        itemList = Arrays.asList(stringArray);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ManualItemAdapter(getContext(), itemList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // On first creation tableNames is still empty; fetchZones fills it and sets the tabs
        // again.
        tableBar.setData(tableNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                // Tabs were built from zones in the same order, so the tab index selects that
                // zone. Its id becomes the zone sent in later requests.
                zoneIndex = zones.get(selectedIndex).getId();
                requestParam(20);
            }
        });

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Clearing initialLoad makes requestParam call showLoading for the retried
                // request.
                initialLoad = false;
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }

                requestParam(20);
            }
        });
    }

    /**
     * While true, requestParam skips showLoading, so the first load shows only the page's loading
     * state. It is cleared by the first accepted reply or by a retry.
     */
    public boolean initialLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads zones, and that load then requests parameters. Later resumes
        // request directly for the current zoneIndex.
        if (zones.size() <= 0) {
            fetchZones();
        } else {
            requestParam(20);
        }
    }

    public final void fetchZones() {
        OkGo.<A_GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<A_GetDevConfigH>(getContext()) {

                    @Override
                    public void onSuccess(Response<A_GetDevConfigH> response) {
                        A_GetDevConfigH body = response.body();
                        // Names are appended in zone order so that tab index i maps to
                        // zones.get(i). Until a tab is clicked, the request below uses zoneIndex
                        // 0.
                        zones.clear();
                        if (body.getData() != null) {
                            if (body.getData().getZoneList() != null) {
                                zones.addAll(body.getData().getZoneList());
                            }
                        }
                        for (A_GetDevConfigH.DataBean.ZoneListBean b : zones) {
                            tableNames.add(b.getName());
                        }
                        tableBar.setData(tableNames);
                        adapter.notifyDataSetChanged();
                        requestParam(20);
                    }
                });
    }

    public List<String> tableNames = new ArrayList<>();
    public int selectedIndex = 0;
    public int zoneIndex = 0;
    public List<A_GetDevConfigH.DataBean.ZoneListBean> zones = new ArrayList<>();

    public final void requestParam(int params) {
        if (!initialLoad) {
            showLoading();
        }
        // Marks a request as outstanding so the handler accepts exactly one id-20 reply for it.
        waitingParam = true;
        timer.start();
        BasePublishObj param = new BasePublishObj();
        param.setCode(0);
        A_AreaData data = new A_AreaData();
        // For example, requestParam(20) with zoneIndex 3 sends MsgType getParamTopic, code 0, data
        // id 20 and zone 3.
        data.setId(params);
        data.setZone(zoneIndex);
        param.setData(data);
        param.setMsgType("getParamTopic");
        String order = JsonUtil.toJson(param);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), order);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling prevents the timeout from calling dismiss() or changing the page after the
        // fragment is destroyed.
        timer.cancel();
    }

    /**
     * Stays true from requestParam until the first id-20 reply. Replies that arrive while it is
     * false are dropped.
     */
    public boolean waitingParam = false;
    /**
     * Holds the last accepted reply. Rows read its param set, and each tap passes it to the
     * category screen.
     */
    public A_GetParamId20 _Id20;

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        //这里是eventbus收到events之后的处理逻辑
        if (event.getCode() == 305) {
            QmttBean bean = (QmttBean) event.getData();
            String json = bean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");
                // statusTopic messages are ignored. Only getParamTopic replies with Id 20 change
                // this screen.
                if (msgType.equals("statusTopic")) {
                } else {
                    Timber.e(json);
                    if (msgType.equals("getParamTopic")) {
                        // A reply without Data or Id throws JSONException, which the catch below
                        // logs.
                        JSONObject params = object.getJSONObject("Data");
                        int id = params.getInt("Id");
                        if (id == 20) {
                            if (!waitingParam) {
                                return;
                            }
                            // The flag is cleared before parsing, so a duplicate reply for the
                            // same request is ignored.
                            waitingParam = false;
                            _Id20 = JsonUtil.fromJson(json, A_GetParamId20.class);
                            timer.cancel();
                            dismiss();
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            initialLoad = false;
                            // Rebinding the rows applies the new parameter lists to each row's
                            // visibility.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public class ManualItemAdapter extends BaseAdapter<String> {

        public ManualItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> data) {
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tv_1 = (TextView) holder.getView(R.id.tv1);
            tv_1.setText(data.get(position));

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the category screen with the row index as dvType, its label as title,
                    // the whole id-20 reply, and the current zone.
                    ARouter.getInstance().build("/device/A_BaseManualActivity")
                            .withInt("dvType",position)
                            .withString("title",data.get(position))
                            .withObject("getParamId20", _Id20)
                            .withInt("zone", zoneIndex)
                            .navigation();
                }
            });

            A_GetParamId20.ParamBean.SetBean setBean = _Id20.getParam().getSet();
            // Each row is first hidden and then shown only if its category's list in the reply is
            // non-empty. For example, position 1 is shown only when getCURT() has at least one
            // entry. Resetting to GONE first means a recycled row never keeps an earlier row's
            // visibility.
            linearLayout.setVisibility(View.GONE);
            switch (position) {
                case 0:
                    if(setBean.getWIND().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//通风窗
                    break;
                case 1:
                    if(setBean.getCURT().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//帘幕
                    break;
                case 2:
                    if(setBean.getCOOL().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//降温
                    break;
                case 3:
                    if(setBean.getHEAT().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//加热
                    break;
                case 4:
                    if(setBean.getFOG().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//迷雾
                    break;
                case 5:
                    if(setBean.getFAN().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//循环风扇
                    break;
                case 6:
                    if(setBean.getSOIL().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//土壤加热
                    break;
                case 7:
                    if(setBean.getLIGHT().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//补光
                    break;
                case 8:
                    if(setBean.getCO2().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//CO2
                    break;
                case 9:
                    if(setBean.getBACK().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//湿帘后窗
                    break;
                case 10:
                    if(setBean.getSIN().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//单点设备
                    break;
                case 11:
                    if(setBean.getDOU().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//双点设备
                    break;
                case 12:
                    if(setBean.getALARM().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//报警设备
                    break;
                case 13:
                    if(setBean.getMIX().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//混合阀
                    break;
                case 14:
                    if(setBean.getPUMP().size() > 0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }//循环泵
                    break;
            }
        }

    }
}
