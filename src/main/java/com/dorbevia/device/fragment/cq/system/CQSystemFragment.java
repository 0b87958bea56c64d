/*
 * Shows a read-only system info screen: one group with a fixed heading holding three rows, whose
 * values are fixed strings chosen by row position. onCreateView unsubscribes the device status
 * topic, fills groups, and wires recyclerView1 to ParamGroupAdapter. For each group that adapter
 * builds a nested RecyclerView backed by ParamItemAdapter. The fragment also receives MQTT results
 * on the "ServiceToActivity" event-bus tag: it parses status-topic messages and logs every other
 * message type.
 */
package com.dorbevia.device.fragment.cq.system;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.bw.PBean;
import com.dorbevia.device.bean.cq.CQStatusTopic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import mqtt2.TopicPaths23;
import mqtt2.MqttEventDispatcher;

import json.JsonUtil;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CQSystemFragment extends BaseQmttFragment {


    public LinearLayoutManager layoutManager;
    public ParamGroupAdapter groupAdapter;
    public List<PBean> groups = new ArrayList<>();

    /**
     * Row titles in display order; positions 0 to 2 must match the switch cases in
     * ParamItemAdapter, which pick each row's value.
     */
    public String[] infoTitles = {"系统名称", "系统版本", "使用时限"};

    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_bw;
    }

    /**
     * Five-second timer with one-second ticks that acts only on finish, calling dismiss();
     * onDestroy cancels it so it cannot fire after teardown.
     */
    public CountDownTimer closeTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();


        }
    };


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.deviceStatusPath());
        // Cleared first so that rebuilding the view does not add a second group.
        groups.clear();
        groups.add(new PBean("系统信息", Arrays.asList(infoTitles)));
        layoutManager = new LinearLayoutManager(getContext());
        groupAdapter = new ParamGroupAdapter(getContext(), groups);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(groupAdapter);

    }


    /**
     * Outer adapter: one item per PBean, showing its name as a title over a nested list of its
     * strings.
     */
    public class ParamGroupAdapter extends BaseAdapter<PBean> {

        public ParamGroupAdapter(Context context, List<PBean> beans) {
            super(context, beans);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_param_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PBean> beans) {
            RecyclerView recyclerView2 = (RecyclerView) holder.getView(R.id.recyclerView2);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            PBean bean = beans.get(position);
            tvTitle.setText(bean.getName());
            List<String> lists = bean.getList();

            // A new layout manager and item adapter are made on every bind because a layout
            // manager can be attached to only one RecyclerView; rebinding a recycled row replaces
            // its inner list wholesale.
            LinearLayoutManager layoutManager = new LinearLayoutManager(CQSystemFragment.this.getContext());
            ParamItemAdapter itemAdapter = new ParamItemAdapter(CQSystemFragment.this.getContext(), lists);
            recyclerView2.setLayoutManager(layoutManager);
            recyclerView2.setAdapter(itemAdapter);
        }
    }

    /**
     * Inner adapter: one row per title string, with the value chosen by position.
     */
    public class ParamItemAdapter extends BaseAdapter<String> {

        public ParamItemAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bw_param_it;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> beans) {
            ImageView iv = (ImageView) holder.getView(R.id.iv);
            holder.setText(R.id.tv_title, beans.get(position));
            // The icon is hidden on every row, since these rows are display-only.
            iv.setVisibility(View.GONE);
            String content = "";
            // Values depend only on position, not on the title text, so reordering infoTitles
            // mismatches them; any position past 2 shows an empty value.
            switch (position) {
                case 0:
                    content = "虫情监测系统";
                    break;
                case 1:
                    content = "V01215";

                    break;
                case 2:
                    content = "永久";
                    break;
            }

            holder.setText(R.id.tv1, content);
        }
    }


    @Override
    public void onDestroy() {
        // Cancelled before super so a pending onFinish cannot call dismiss() on a destroyed
        // fragment.
        closeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Only results with code 305 are read as MQTT messages, and their data must be a QmttBean.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {

            String json = ((QmttBean) result.getData()).getJson();
            try {
                JSONObject jsObject = new JSONObject(json);
                // A missing MsgType throws JSONException, which lands in the catch and is only
                // printed.
                String msgType = jsObject.getString("MsgType");
                if (msgType.equals("statusTopic")) {
                    CQStatusTopic cqStatusTopic = JsonUtil.fromJson(json, CQStatusTopic.class);

                } else {
                    Timber.e(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
