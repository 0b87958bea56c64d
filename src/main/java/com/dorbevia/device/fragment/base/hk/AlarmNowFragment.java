/*
 * Shows the device's current alarms, taken from status messages that arrive over MQTT.
 * onCreateView posts an unsubscribe for the device status path. Each onResume clears the
 * alarmLoaded latch and builds a new adapter and layout manager over the shared alarmList.
 * Event-bus messages with code 305 and MsgType "statusTopic" replace the list. Once a message
 * yields at least one alarm, later status messages are skipped until the next resume.
 */
package com.dorbevia.device.fragment.base.hk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.mqtt.bean.DeviceState;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class AlarmNowFragment extends BaseQmttFragment {

    //创建全局变量
    // RecyclerView对象
    @BindView(3270)
    public RecyclerView recyclerView;
    //LayoutManager对象
    public LinearLayoutManager layoutManager;
    //Adapter对象
    public HomeAdapter adapter;
    //List对象
    public List<DeviceState.AlarmInforListBean> alarmList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_now;
    }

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
        // This does not call initView. The adapter is only created in onResume.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.deviceStatusPath());
    }

    /**
     * Latch that freezes the list. Example: a status with 0 alarms leaves it false, so the next
     * status is still applied. A status with 2 alarms sets it true, so later statuses return
     * early.
     */
    public boolean alarmLoaded = false;
    public class HomeAdapter extends BaseAdapter<DeviceState.AlarmInforListBean> {
        public HomeAdapter(Context context, List<DeviceState.AlarmInforListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_alarm_item;
        }

        /**
         * Binding matches AlarmHistoryFragment's adapter, but the data comes from DeviceState
         * alarm entries.
         */
        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<DeviceState.AlarmInforListBean> datas) {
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
     * Uses the same type-to-label mapping as AlarmHistoryFragment. Type 10 and unknown values
     * clear the label.
     */
    public final void bindAlarmName(ViewHolder holder, int position, List<DeviceState.AlarmInforListBean> datas) {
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

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult aeReceivedCmd) {
        if (aeReceivedCmd.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) aeReceivedCmd.getData();
            String json = qmttBean.getJson();
            // Every code-305 payload is logged, whatever its MsgType.
            Timber.e(json);

            try {
                JSONObject jsonAll= new JSONObject(json);

                String msType = jsonAll.getString("MsgType");
                if (msType.equals("statusTopic")) {

                    // The early return skips parsing entirely once a non-empty alarm list has been
                    // shown.
                    if (alarmLoaded) {
                        return;
                    }

                    DeviceState deviceState = GsonHolder.getGson().fromJson(json, DeviceState.class);
                    // The list is cleared and refilled in place because the adapter shares this
                    // instance.
                    alarmList.clear();
                    alarmList.addAll(deviceState.getAlarmInforList());
                    adapter.notifyDataSetChanged();

                    if (alarmList.size() > 0) {
                        alarmLoaded = true;
                    } else {
                        alarmLoaded = false;
                    }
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
        // Resetting the latch lets the first status after a resume refresh the list. initView then
        // attaches a new adapter over the same alarmList.
        alarmLoaded = false;
        initView();
    }
}
