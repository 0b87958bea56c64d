/*
 * A fragment that lists three titled groups of parameter names in a nested RecyclerView and can
 * publish a parameter-change command over MQTT. onCreateView builds the group list from the three
 * name arrays and hands it to ParamGroupAdapter. For each group row, that adapter puts the group's
 * names into an inner RecyclerView through ParamStringAdapter. The send method, the five-second
 * timer and the event-bus handler work together: sending starts the timer, and either a
 * modifyParamTopic reply or the timer's expiry dismisses.
 */
package com.dorbevia.device.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.bw.PBean;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class DemoFragment2 extends BaseQmttFragment {
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;
    /**
     * Fires onFinish 5000 ms after start; the ticks are ignored and expiry only dismisses.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    public LinearLayoutManager layoutManager;
    public ParamGroupAdapter paramAdapter;
    /**
     * Filled in onCreateView and passed by reference to paramAdapter.
     */
    public List<PBean> paramGroups = new ArrayList<>();

    /**
     * Seven names for the first group; the next two arrays hold five and three.
     */
    public String[] firstParamNames = {"\u6ef4\u5934\u6d41\u91cf", "\u704c\u6e89\u6db2\u6ef4\u5934\u6570\u91cf",
            "\u5355\u682a\u4f5c\u7269\u6ef4\u5934\u6570\u91cf", "\u56de\u6db2\u6536\u96c6\u682a\u6570",
            "\u91cd\u91cf\u68c0\u6d4b\u9891\u7387", "\u6570\u636e\u4e0a\u4f20\u5468\u671f",
            "\u6570\u636e\u4f20\u8f93\u65b9\u5f0f"};
    public String[] secondParamNames = {"\u704c\u6e89\u6db2\u56de\u6db2\u79e4\u91cf\u7a0b",
            "\u704c\u6e89\u6db2/\u56de\u6db2\u79e4\u91cf\u7a0b", "\u704c\u6e89\u6db2\u4ed3\u5bb9\u79ef",
            "\u56de\u6db2\u4ed3\u5bb9\u79ef", "\u662f\u5426\u542f\u7528\u6392\u6c34\u6cf5"};
    public String[] thirdParamNames = {"\u65e0\u7ebf\u5730\u5740", "\u5148\u7ebf\u7ec4\u7f16\u53f7", "\u7a7a\u4e2d\u901f\u7387"};

    /**
     * 控制命令
     * 发送修改参数
     */
    public final void sendModifyParamCommand() {
        // Started before publishing, so a fast reply cancels a running timer rather than one that
        // would start afterwards.
        countDownTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("modifyParamTopic");
        basePublish.setData(1);
        basePublish.setCode(0);
        String contentString = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), contentString);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo2;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {

        // Cleared first because onCreateView can run again on the same instance; without it a
        // second call would leave six groups instead of three.
        paramGroups.clear();
        // Arrays.asList wraps each array in a fixed-size list backed by it; groups are added in
        // the order they appear on screen.
        paramGroups.add(new PBean("运行参数", Arrays.asList(firstParamNames)));
        paramGroups.add(new PBean("设备参数", Arrays.asList(secondParamNames)));
        paramGroups.add(new PBean("本地433无线参数", Arrays.asList(thirdParamNames)));
        layoutManager = new LinearLayoutManager(getContext());
        // The adapter is given the paramGroups list itself rather than a copy.
        paramAdapter = new ParamGroupAdapter(getContext(), paramGroups);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(paramAdapter);
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Receives ApiResult events posted with this tag; only code 305 is handled.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msg) {
        switch (msg.getCode()) {
            case 305://MQTT
                // For code 305 the payload must be a QmttBean; this cast sits outside the
                // JSONException catch.
                String message = ((QmttBean) msg.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // A missing MsgType makes getString throw JSONException, which is caught and
                    // printed below.
                    String topic = jsonObject.getString("MsgType");
                    if (!topic.equals("statusTopic")) {
                        Timber.e(message);
                    }
                    // Same text as the message type sent by sendModifyParamCommand.
                    if (topic.equals("modifyParamTopic")) {
                        /**
                         * 修改参数
                         */
                        countDownTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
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
    }

    /**
     * An inner, non-static class, so it can reach DemoFragment2.this for a context when building
     * each row's inner list.
     */
    public class ParamGroupAdapter extends BaseAdapter<PBean> {

        public ParamGroupAdapter(Context context, List<PBean> mData) {
            super(context, mData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PBean> mData) {
            // Both views are looked up in this row's own item_param_bw layout.
            RecyclerView recyclerView2 = (RecyclerView) holder.getView(R.id.recyclerView2);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);

            PBean pBean = mData.get(position);
            tvTitle.setText(pBean.getName());

            List<String> strings = pBean.getList();
            // A fresh LayoutManager per bind is needed because one LayoutManager cannot be
            // attached to two RecyclerViews. The inner adapter is rebuilt too, so a recycled row
            // shows its new group's names.
            LinearLayoutManager layoutManager = new LinearLayoutManager(DemoFragment2.this.getContext());
            ParamStringAdapter paramStringAdapter = new ParamStringAdapter(DemoFragment2.this.getContext(), strings);
            recyclerView2.setLayoutManager(layoutManager);
            recyclerView2.setAdapter(paramStringAdapter);


        }

    }

    /**
     * Binds one parameter name per row into tv_title of item_bw_param_it.
     */
    public class ParamStringAdapter extends BaseAdapter<String> {

        public ParamStringAdapter(Context context, List<String> mData) {
            super(context, mData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bw_param_it;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mData) {
            holder.setText(R.id.tv_title, mData.get(position));
        }

    }
}
