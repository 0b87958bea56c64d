/*
 * Lists past alarm records for a device, received over MQTT. Each onResume drops the app topic
 * subscription and publishes a getAlarmRecordTopic request. The reply arrives as an event-bus
 * message tagged ServiceToActivity, is parsed with Gson, and replaces the contents of the list the
 * adapter shares. Each row shows the alarm text and start time, and tapping a row toggles its
 * detail panel.
 */
package com.dorbevia.device.fragment.base.sf;

import android.content.Context;
import android.graphics.Rect;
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
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetAlarmRecordTopic;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import gson.GsonHolder;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class SFAlarmHistoryFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list instance, so replies refill it in place rather than
     * assigning a new list.
     */
    public List<GetAlarmRecordTopic.DataBean.AlarmedListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_history;
    }

    /**
     * Returns true when the view's visible part starts at its own top edge. A view whose top is
     * scrolled off gets a top above 0 and returns false.
     */
    public static boolean isTopVisible(View chileView) {
        Rect localRect = new Rect();
        chileView.getLocalVisibleRect(localRect);
        if (localRect.top == 0) {
            return true;
        } else {
            return false;
        }
    }

    public final void initView() {
        adapter = new HomeAdapter(getContext(), list);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
    }

    /**
     * Code 0 and data 0 travel with the message type. onEventBusMessage matches the reply by
     * MsgType alone.
     */
    public final void requestAlarmRecords() {
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getAlarmRecordTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), json);
    }

    /**
     * 接收服务器返回的信息
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        // Only code 305 is handled. Its data is cast to QmttBean, so any other type would throw
        // ClassCastException.
        if (message.getCode() == 305) {
            String json = ((QmttBean) message.getData()).getJson();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                // getString throws JSONException when MsgType is missing. That exception is caught
                // below and the list stays unchanged.
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("getAlarmRecordTopic")) {
                    Timber.e(json);
                    GetAlarmRecordTopic getAlarmRecordTopic = GsonHolder.getGson().fromJson(json, GetAlarmRecordTopic.class);
                    // Clearing before adding makes each reply replace the previous records. A
                    // reply with an empty alarm list empties the view.
                    list.clear();
                    list.addAll(getAlarmRecordTopic.getData().getAlarmedList());
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on every resume, so returning to this screen reloads the history.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.appPath());
        requestAlarmRecords();
    }


    public class HomeAdapter extends BaseAdapter<GetAlarmRecordTopic.DataBean.AlarmedListBean> {

        public HomeAdapter(Context context, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_alarm_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> homeList) {
            final GetAlarmRecordTopic.DataBean.AlarmedListBean bean = homeList.get(position);

            final LinearLayout detailView = (LinearLayout) holder.getView(R.id.lin_detail);

            // Both the name line and the detail line show the alarm description, and the time line
            // is blanked.
            holder.setText(R.id.tv_name, bean.getAD());
            holder.setText(R.id.tv_time, "");
            holder.setText(R.id.tv_detail, "详情:" + bean.getAD());
            holder.setText(R.id.tv_duration_time, "开始时间:" + bean.getST());

            // The listener captures this row's detail view and switches it between shown and gone
            // on each tap.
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
