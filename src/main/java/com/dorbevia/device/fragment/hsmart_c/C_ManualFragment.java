/*
 * Shows a list of fifteen manual-control categories for one zone and opens a detail screen for the
 * one tapped. Only categories for which the controller reports devices are shown. Each onResume
 * publishes a getParamTopic request with id 20 and the current zone over MQTT, and starts a
 * five-second timer. The reply comes back through the event-bus subscriber, which stores it in
 * paramId20, stops the timer, switches the state view to content and refreshes the adapter. If no
 * reply arrives in time, the timer switches to the error state, whose retry sends the request
 * again.
 */
package com.dorbevia.device.fragment.hsmart_c;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class C_ManualFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Replaced in onCreateView by a list over titleArray; index i is the same position the
     * adapter's switch and the dvType extra use.
     */
    public List<String> titleList=new ArrayList<>();
    public MenuItemAdapter adapter;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Last id-20 parameter reply; null until the first matching message arrives, and handed as it
     * is to the detail screen.
     */
    public  HC_GetParamId20 paramId20;
    public String[] titleArray;

    /**
     * Five-second timeout for a parameter request; onTick does nothing, so only onFinish matters.
     * publishParamRequest starts it and an id-20 reply cancels it, so it fires only when no such
     * reply comes within five seconds of the latest start.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // dismiss() is inherited from the base fragment and pairs with the showLoading() call
            // in publishParamRequest; the null check covers a timer that finishes after unbind has
            // set multiStateView to null.
            dismiss();
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };
    /**
     * Zone number sent with every request and forwarded to the detail screen; it starts at 0.
     */
    public int zone=0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_manual_c;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
         // The order of these fifteen titles must match the switch in toBindViewHolder: index 0
         // pairs with getWIND(), 4 with getFOG(), 14 with getPUMP(), and so on. Reordering the
         // array without the switch shows the wrong rows.
         titleArray=new String[]{getString(R.string.tfc),getString(R.string.lm),getString(R.string.jwsb),
                 getString(R.string.jrsb),getString(R.string.mw),getString(R.string.xhfx),getString(R.string.trjr),
                 getString(R.string.bgsb),getString(R.string.co2sb),getString(R.string.slhc),
                 getString(R.string.zdyddsb),getString(R.string.zdysdsb),getString(R.string.bjsb),getString(R.string.hhf),getString(R.string.xhb)
         };
        // Arrays.asList returns a fixed-size list backed by titleArray, so adding or removing
        // items throws UnsupportedOperationException.
        titleList= Arrays.asList(titleArray);
        layoutManager=new LinearLayoutManager(getContext());
        adapter=new MenuItemAdapter(getContext(),titleList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Starts in the loading state; onResume sends the first request after this.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Clearing the flag makes the retried request call showLoading() as well.
                pendingParam=false;
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
                // 20 is the parameter id the reply handler checks for.
                publishParamRequest(20);
            }
        });
    }

    /**
     * True only until the first reply or a retry; while true, publishParamRequest relies on the
     * state view's loading state instead of calling showLoading().
     */
    public boolean pendingParam = true;
    /**
     * Builds a BasePublishObj with code 0, MsgType getParamTopic and an AreaData carrying id and
     * zone. It serialises this with JsonUtil and hands it to MqttEventDispatcher for the base
     * topic path. The timer is started before publishing, so a missing reply ends in the error
     * state.
     */
    public final void publishParamRequest(int id){
        if (!pendingParam) {
            showLoading();
        }
        timeoutTimer.start();
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        AreaData data = new AreaData();
        data.setId(id);
        data.setZone(zone);
        obj.setData(data);
        obj.setMsgType("getParamTopic");
        String msg = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), msg);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending timeout so onFinish cannot run against a destroyed fragment.
        timeoutTimer.cancel();
    }


    /**
     * Binds one title per row and hides rows whose device list in paramId20 is empty.
     */
    public class MenuItemAdapter extends BaseAdapter<String> {
        public MenuItemAdapter(Context mContext, List<String> mDatas) {
            super(mContext, mDatas);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item;
        }
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mDatas) {
            LinearLayout lin=holder.getView(R.id.lin_parent);
            ((TextView) holder.getView(R.id.tv1)).setText(mDatas.get(position));
            lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // position travels as dvType, so the detail screen gets the same 0–14 index as
                    // titleArray; paramId20 and zone are passed as they are at click time.
                    ARouter.getInstance().build("/device/C_BaseManualActivity")
                            .withInt("dvType", position)
                            .withString("title",mDatas.get(position))
                            .withObject("getParamId20",paramId20)
                            .withInt("zone",zone)
                            .navigation();
                }
            });
            // Reads paramId20 on every bind, so rows follow the latest reply after
            // notifyDataSetChanged.
            HC_GetParamId20.ParamBean.SetBean setBean=paramId20.getParam().getSet();
            // Hide first, then show only on a match, because recycled holders keep their last
            // visibility and a row could otherwise stay visible for a category with no devices.
            // Example: position 6 shows only when getSOIL() has at least one element, and a
            // position outside 0–14 stays hidden.
            lin.setVisibility(View.GONE);
            switch (position){
                case 0://风
                    if (setBean.getWIND().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1://帘幕
                    if (setBean.getCURT().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2://降温
                    if (setBean.getCOOL().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3://加热
                    if (setBean.getHEAT().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4://雾
                    if (setBean.getFOG().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5://循环风扇
                    if (setBean.getFAN().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6://土壤
                    if (setBean.getSOIL().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 7://补光
                    if (setBean.getLIGHT().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 8://CO2
                    if (setBean.getCO2().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 9:
                    if (setBean.getBACK().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10:
                    if (setBean.getSIN().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 11:
                    if (setBean.getDOU().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 12://报警
                    if (setBean.getALARM().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 13://混合阀
                    if (setBean.getMIX().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                case 14://泵
                    if (setBean.getPUMP().size()>0){
                        lin.setVisibility(View.VISIBLE);
                    }
                    break;
                default: break;
            }

        }
    }


    /**
     * Handles event-bus messages tagged ServiceToActivity; only code 305 is processed and other
     * codes are ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        switch (message.getCode()) {
            case 305://MQTT消息回调
                QmttBean mqttBean = (QmttBean) message.getData();
                String json = mqttBean.getJson();
                try {
                    JSONObject object = new JSONObject(json);
                    // getString throws JSONException when MsgType is missing, which the catch
                    // below absorbs, as it does for a missing Data or Id.
                    String msgType = object.getString("MsgType");
                    // statusTopic messages are skipped here; every other message type is logged.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("getParamTopic")) {
                            int id = object.getJSONObject("Data").getInt("Id");
                            // Only replies for id 20 are taken; a reply with another id, such as
                            // 21, leaves the timer running.
                            if (id == 20) {
                                // The whole message, not just Data, is parsed into
                                // HC_GetParamId20.
                                paramId20=JsonUtil.fromJson(json, HC_GetParamId20.class);
                                timeoutTimer.cancel();
                                dismiss();
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                // From now on, requests from onResume also call showLoading().
                                pendingParam=false;
                                // Rebinds all rows so their visibility follows the new parameters.
                                adapter.notifyDataSetChanged();
                            }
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

        // Runs on every resume, including a return from the detail screen, so the list is
        // refreshed each time.
        publishParamRequest(20);

    }
}
