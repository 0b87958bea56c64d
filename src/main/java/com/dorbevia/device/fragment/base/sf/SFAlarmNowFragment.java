/*
 * Shows the alarms currently active on a device, taken from statusTopic messages that reach it
 * through the event bus. onCreateView only posts an unsubscribe for the device status path.
 * onResume clears hasAlarmData and builds the list and adapter. The first statusTopic reply that
 * contains alarms fills the list and then locks it, so later status updates are ignored until the
 * next resume.
 */
package com.dorbevia.device.fragment.base.sf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.StatusTopic;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class SFAlarmNowFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public List<StatusTopic.DataBean.AlarmingListBean> list = new ArrayList<>();
    /**
     * Set to true once a reply has produced at least one alarm. While it is true, statusTopic
     * messages are dropped before their body is parsed.
     */
    public boolean hasAlarmData = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_now;
    }

    public final void initView() {
        // Runs on every resume, so each time a new adapter over the same list replaces the old
        // one.
        adapter = new HomeAdapter(getContext(), list);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.deviceStatusPath());
    }

    /**
     * 接收服务器返回的信息
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        // Only code 305 is handled, and its data is cast to QmttBean.
        if (message.getCode() == 305) {
            String json = ((QmttBean) message.getData()).getJson();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")) {
                    Timber.e(json);
                    // Example: a reply with two alarms shows them and sets the flag, and a later
                    // reply with none is skipped, so the two rows stay. A reply with no alarms
                    // leaves the flag false, so the next reply is processed.
                    if (hasAlarmData) return;
                    StatusTopic statusTopic = GsonHolder.getGson().fromJson(json, StatusTopic.class);
                    list.clear();
                    list.addAll(statusTopic.getData().getAlarmingList());
                    adapter.notifyDataSetChanged();
                    if (list.size() > 0)
                        hasAlarmData = true;
                    else
                        hasAlarmData = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the flag here lets the first status reply after returning to the screen
        // refresh the list.
        hasAlarmData = false;
        initView();
    }


    public class HomeAdapter extends BaseAdapter<StatusTopic.DataBean.AlarmingListBean> {

        public HomeAdapter(Context context, List<StatusTopic.DataBean.AlarmingListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_alarm_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<StatusTopic.DataBean.AlarmingListBean> homeList) {
            final StatusTopic.DataBean.AlarmingListBean bean = homeList.get(position);

            final LinearLayout detailView = (LinearLayout) holder.getView(R.id.lin_detail);

            holder.setText(R.id.tv_name, bean.getAD());
            holder.setText(R.id.tv_time, "");
            // Here the detail line shows the handling method, where the history list shows the
            // description.
            holder.setText(R.id.tv_detail, "处理方法:" + bean.getHM());
            holder.setText(R.id.tv_duration_time, "开始时间:" + bean.getST());

            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailView.getVisibility() == View.VISIBLE) {
                        detailView.setVisibility(View.GONE);
                    } else {
                        detailView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}
