/*
 * Shows the device's alarm history in a list fed over MQTT. Each onResume unsubscribes the app
 * topic path and publishes a getAlarmRecordTopic request. The reply comes back through the event
 * bus under tag "ServiceToActivity" with code 305. When its MsgType matches, the list contents are
 * replaced and the adapter is refreshed. alarmList is one list shared by the fragment and the
 * adapter, so it is only changed in place.
 */
package com.dorbevia.device.fragment.base.hk;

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
import com.dorbevia.device.bean.controlhk.qmtt.publish.GetAlarmRecordPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetAlarmRecordSubscribeTopic;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class AlarmHistoryFragment extends BaseQmttFragment {

    //创建全局变量
    // RecyclerView对象
    @BindView(3270)
    public RecyclerView recyclerView;
    //LayoutManager对象
    public LinearLayoutManager layoutManager;
    //Adapter对象
    public HomeAdapter adapter;
    //List对象
    public List<GetAlarmRecordSubscribeTopic.DataBean> alarmList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_history;
    }

    /**
     * Runs from onCreateView, which comes before onResume in the fragment lifecycle, so the
     * adapter exists before the request that onResume sends.
     */
    public final void initView() {
        //创建适配器
        adapter = new HomeAdapter(getContext(), alarmList);
        //创建默认的线性LayoutManager
        layoutManager = new LinearLayoutManager(getContext());
        //设置RecyclerView属性
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
    }

    /**
     * getLocalVisibleRect fills rect with the visible part of the view in its own coordinates, so
     * top == 0 means the view's top edge is on screen.
     */
    public static boolean isViewScrolledToTop(View view) {
        final Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        return rect.top == 0;
    }

    public class HomeAdapter extends BaseAdapter<GetAlarmRecordSubscribeTopic.DataBean> {
        public HomeAdapter(Context context, List<GetAlarmRecordSubscribeTopic.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_alarm_item;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<GetAlarmRecordSubscribeTopic.DataBean> datas) {
            // The row's detail block is captured by the click listener below, which toggles it
            // between VISIBLE and GONE on each tap of lin_parent.
            final LinearLayout linDetail = (LinearLayout) holder.getView(R.id.lin_detail);//参数说明
            bindAlarmName(holder, position, datas);
            holder.setText(R.id.tv_time, datas.get(position).getTime());
            holder.setText(R.id.tv_detail, datas.get(position).getDetails());
            holder.setText(R.id.tv_duration_time,"持续时间:"+datas.get(position).getDurTime());
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (linDetail.getVisibility() == View.VISIBLE) {
                        linDetail.setVisibility(View.GONE);
                    }else {
                        linDetail.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Maps the numeric alarm type to its label, for example type 5 gives the CO2
     * high-concentration label. Type 10 and any unknown value set an empty string, which also
     * clears text left on a recycled row.
     */
    public final void bindAlarmName(ViewHolder holder, int position, List<GetAlarmRecordSubscribeTopic.DataBean> datas) {
        switch (datas.get(position).getType()) {
            //高温报警
            case 1:
                holder.setText(R.id.tv_name, "高温报警");
                break;
            //低温报警
            case 2:
                holder.setText(R.id.tv_name, "低温报警");
                break;
            //高湿报警
            case 3:
                holder.setText(R.id.tv_name, "高湿报警");
                break;
            //低湿报警
            case 4:
                holder.setText(R.id.tv_name, "低湿报警");
                break;
            //CO2高浓度报警
            case 5:
                holder.setText(R.id.tv_name, "CO2高浓度报警");
                break;
            //CO2低浓度报警
            case 6:
                holder.setText(R.id.tv_name, "CO2低浓度报警");
                break;
            //混合阀高温报警
            case 7:
                holder.setText(R.id.tv_name, "混合阀高温报警");
                break;
            //混合阀低温报警
            case 8:
                holder.setText(R.id.tv_name, "混合阀低温报警");
                break;
            //控制器通信故障
            case 9:
                holder.setText(R.id.tv_name, "控制器通信故障");
                break;
            //扩展接口板通信故障报警
            case 11:
                holder.setText(R.id.tv_name, "扩展接口板通信故障报警");
                break;
            //限位故障报警
            case 12:
                holder.setText(R.id.tv_name, "限位故障报警");
                break;
            //传感器掉线
            case 13:
                holder.setText(R.id.tv_name, "传感器掉线");
                break;
            //传感器低压
            case 14:
                holder.setText(R.id.tv_name, "传感器低压");
                break;
            default:
                holder.setText(R.id.tv_name, "");
                break;
        }
    }

    public final void requestAlarmRecords() {
        // MsgType must equal the string that onEventBusMessage compares against, or the reply is
        // ignored.
        GetAlarmRecordPublishTopic topic = new GetAlarmRecordPublishTopic();
        topic.setCode(0);
        topic.setData(0);
        topic.setMsgType("getAlarmRecordTopic");

        String strGet = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), strGet);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult aeReceivedCmd) {
        // Only code 305 carries a QmttBean with MQTT JSON. Any other code is ignored.
        if (aeReceivedCmd.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) aeReceivedCmd.getData();
            String json = qmttBean.getJson();

            try {
                JSONObject jsonAll= new JSONObject(json);

                // getString throws JSONException when MsgType is absent. The catch below logs it
                // and the list is left unchanged.
                String msType = jsonAll.getString("MsgType");
                if (msType.equals("getAlarmRecordTopic")) {
                    Timber.e(json);

                    GetAlarmRecordSubscribeTopic getAlarmRecordSubscribeTopic = GsonHolder.getGson().fromJson(json, GetAlarmRecordSubscribeTopic.class);
                    // The whole list is replaced, not merged, so each reply shows exactly the
                    // records it carries. addAll throws NullPointerException if the parsed data is
                    // null.
                    alarmList.clear();
                    alarmList.addAll(getAlarmRecordSubscribeTopic.getData());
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
        // The app topic path is unsubscribed before each request is sent.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
        requestAlarmRecords();
    }
}
