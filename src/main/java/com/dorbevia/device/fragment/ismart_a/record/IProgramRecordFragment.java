/*
 * Shows one day's irrigation program run records for a device, either as a list or as a chart,
 * driven by MQTT messages. Requests go out through MqttEventDispatcher, and replies come back as
 * ApiResult events with code 305, which onEventBusMessage routes by MsgType. A getIrriRecordTopic
 * reply replaces the list and rebuilds the chart. Status replies put the programs running now
 * above the last fetched records, but only while today's date is selected, and a clear reply
 * empties everything. Records load once on the first resume, status is polled every 3 s while the
 * fragment is resumed, and a 5 s timer hides the loading indicator.
 */
package com.dorbevia.device.fragment.ismart_a.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.ismart_a.A_ZyggStateTopic;
import com.dorbevia.device.bean.ismart_a.GetIrriRecordTopic;
import com.dorbevia.device.bean.ismart_a.record.RecordChartBean;
import com.dorbevia.device.fragment.ismart_a.record.chart.IBaseRecordChartFragment;

import app.dialog.OkDialog;
import event2.ApiResult;
import fragment.FragmentSwitcher;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;
import mqtt2.TopicPathsRoot;
import format.NumberFormatter;
import picker.TimePickerWithDate;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class IProgramRecordFragment extends BaseQmttFragment {
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;

    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.btn_clear)
    public Button btnClear;

    /**
     * Labels looked up by a record's getModel and getStopCause; stop cause 2 is the value
     * onEventBusMessage gives to running rows.
     */
    public String[] modeNames,stopCauseNames;
    public LinearLayoutManager layoutManager;
    public ProgramAdapter adapter;
    /**
     * Last getIrriRecordTopic reply, kept so that status updates can append its records below the
     * running rows; it is set to null after a clear.
     */
    public GetIrriRecordTopic recordTopic;
    /**
     * Started before each records or clear request; when it runs out, onFinish calls dismiss()
     * whether or not a reply has come.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000,1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Restarts itself from onFinish, so once started it sends a status request every 3 s until
     * onPause cancels it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3000,1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };

    /**
     * Backing list of the adapter, shared by reference, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    public List<GetIrriRecordTopic.DataBean> programRecords = new ArrayList<>();
    /**
     * Cleared after the first automatic records request in onResume.
     */
    public boolean firstLoad=true;
    /**
     * Chart points, two per record; the same list instance is given to chartFragment at
     * construction and passed again to updateData after each rebuild.
     */
    public List<RecordChartBean> chartData =new ArrayList<>();
    public IBaseRecordChartFragment chartFragment;
    @BindView(R.id.fragment_container)
    public FrameLayout fragmentContainer;
    @BindView(R.id.iv_chart)
    public ImageView iv_chart;
    /**
     * False while the list is shown and true while the chart container is shown; only the iv_chart
     * handler toggles it.
     */
    public boolean chartMode=false;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_program_record_is;
    }

    /**
     * Needs the bound views, so it runs from onCreateView. It sets the date label to today, which
     * the status handler compares against, and adds the chart fragment to its container.
     */
    public final void initView() {
        chartFragment = new IBaseRecordChartFragment(chartData,"程序运行记录",1);
        FragmentSwitcher.addFragment(getChildFragmentManager(),R.id.fragment_container,chartFragment,"BaseRecordChartFragment1");
        tvStartTime.setText(DateUtils.formatNow("yyyy.MM.dd"));
        adapter = new ProgramAdapter(getContext(), programRecords);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);

    }

    @Override
    public void onCreateView(View v, Bundle savedInstanceState) {
        // Role 5 gets no clear button, so it cannot send clearIrriRecordTopic from this screen.
        if (MyApplication.role==5){
            btnClear.setVisibility(View.GONE);
        }
        /**手动、定时、自定义、循环、关闭程序。*/
        modeNames = new String[]{"手动","定时","自定义","循环","关闭程序"};
        /**正常停止\n手动停止\n运行中\n降雨停止*/
        stopCauseNames = new String[]{"正常停止","手动停止","运行中","降雨停止"};

        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.deviceStatusPath());
        initView();
    }
public static void requestStatusOf(IProgramRecordFragment obj){
            obj.requestStatus();
}
    /**
     * Publishes a getStatusTopic request with data "Sys" to TopicPathsDevice15.basePath(). The
     * reply is handled by the statusTopic/getStatusTopic branch of onEventBusMessage. Unlike the
     * other requests, it shows no indicator and starts no timeout.
     */
    public final void requestStatus() {
        BasePublishStr publish = new BasePublishStr();
        publish.setCode(0);
        publish.setData("Sys");
        publish.setMsgType("getStatusTopic");
        String deviceBean = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), deviceBean);
    }
    /**
     * Asks for one day's records, timeStr being the label text in yyyy.MM.dd form, through
     * TopicPathsRoot.basePath(). It shows loading and arms the 5 s dismiss timer first.
     */
    public final void requestRecords(String timeStr) {
        dismissTimer.start();
        showLoading();
        BasePublishStr publish = new BasePublishStr();
        publish.setCode(0);
        publish.setData(timeStr);
        publish.setMsgType("getIrriRecordTopic");
        String deviceBean = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), deviceBean);
    }
    public static void clearRecordsOf(IProgramRecordFragment obj,int mode){
        obj.sendClearRecord(mode);
    }
    /**
     * Publishes clearIrriRecordTopic with the given mode as data; the clear button always passes
     * 0.
     */
    public final void sendClearRecord(int mode) {
        dismissTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(mode);
        publish.setMsgType("clearIrriRecordTopic");
        String deviceBean = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), deviceBean);
    }

    /**
     * Only events with code 305 are handled. Their data is cast to QmttBean, and the JSON body is
     * routed by its MsgType field. A JSONException, such as a body without MsgType, is printed and
     * the event is dropped.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            QmttBean recv = (QmttBean) event.getData();
            String json = recv.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")||msgType.equals("getStatusTopic")) {
                    Timber.e(json);

                    // Status updates are ignored unless the selected date is today, so running
                    // programs are never mixed into another day's records.
                    if (!tvStartTime.getText().toString().equals(DateUtils.formatNow("yyyy.MM.dd")))
                    return;
                    A_ZyggStateTopic statusTopic = GsonHolder.getGson().fromJson(json, A_ZyggStateTopic.class);
                    // Each getS6 entry becomes a synthetic record placed above the fetched ones,
                    // with stop time "----", stop cause 2 and isRuning true; the adapter shows
                    // these in green. Example: two running entries and three fetched records give
                    // five rows, with the two running ones first.
                    if (statusTopic.getData().getS6().size()>0) {
                        programRecords.clear();
                        for (int i = 0; i < statusTopic.getData().getS6().size(); i++) {
                            A_ZyggStateTopic.DataBean.ProgramStausBean programStausBean = statusTopic.getData().getS6().get(i);
                            GetIrriRecordTopic.DataBean recordBean =new GetIrriRecordTopic.DataBean();
                            Timber.e("灌溉量1："+programStausBean.getVL());
                            recordBean.setName(programStausBean.getNA());
                            recordBean.setModel(programStausBean.getM());
                            recordBean.setStartTime(programStausBean.getST());
                            recordBean.setStopTime("----");
                            recordBean.setStopCause(2);
                            recordBean.setVolum(programStausBean.getVL());
                            recordBean.setRuning(true);
                            programRecords.add(recordBean);
                        }
                        if (recordTopic!=null&&recordTopic.getData()!=null){
                            programRecords.addAll(recordTopic.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        programRecords.clear();
                        if (recordTopic!=null&&recordTopic.getData()!=null){
                            programRecords.addAll(recordTopic.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                }else if (msgType.equals("getIrriRecordTopic")){
                    Timber.e(json);
                    // A records reply replaces the whole list, including any running rows added by
                    // status updates, until the next status reply adds them back.
                    dismiss();
                    recordTopic = GsonHolder.getGson().fromJson(json, GetIrriRecordTopic.class);
                    programRecords.clear();
                    programRecords.addAll(recordTopic.getData());

                    Timber.e("数据源list=="+programRecords.size());
                    // The chart is rebuilt from the fetched records in reverse list order. Each
                    // record gives two points, at its start and at its stop time, with the same
                    // summed volume. Example: records [A, B] give B start, B stop, A start, A
                    // stop.
                    chartData.clear();
                    /**逆序*/
                    for (int i = 0; i < programRecords.size(); i++) {
                        GetIrriRecordTopic.DataBean recordBean = programRecords.get(programRecords.size() - 1 - i);
                        float volum=0;
                        // A record without a valve list, or a valve without a volume list, adds
                        // nothing, as in sumVolume. Example: valves [1.5, 2.0] and [0.5] give 4.0.
                        for (int j = 0; recordBean.getValveInforList() != null && j < recordBean.getValveInforList().size(); j++) {
                            if (recordBean.getValveInforList().get(j).getVolumList() == null) {
                                continue;
                            }
                            for (Float aFloat : recordBean.getValveInforList().get(j).getVolumList()) {
                                volum+=aFloat;
                            }

                        }
                        chartData.add(new RecordChartBean(recordBean.getStartTime(),volum,recordBean.getName()));
                        chartData.add(new RecordChartBean(recordBean.getStopTime(),volum,recordBean.getName()));
                    }
                    Timber.e("数据源类型数据=="+chartData.size());
                    chartFragment.updateData(chartData);
                    adapter.notifyDataSetChanged();
                }else if (msgType.equals("clearIrriRecordTopic")){
                    Timber.e(json);
                    // Dropping recordTopic as well means later status replies no longer append the
                    // cleared records; the reply JSON then goes to showTips.
                    dismissTimer.cancel();
                    dismiss();
                    programRecords.clear();
                    recordTopic = null;
                    chartData.clear();
                    chartFragment.updateData(chartData);
                    adapter.notifyDataSetChanged();
                    showTips(jsonObject);
                }else {
                    Timber.e(json);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs the delayed first status request posted from onResume.
     */
    private final Handler pollHandler = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        // Both steps are needed: removing callbacks stops a first request still pending within 300
        // ms of resume, and cancelling the timer ends the self-restarting 3 s loop.
        pollHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records are requested automatically only on this instance's first resume, for the date
        // shown; after that, only the search button requests them.
        if (firstLoad) {
            requestRecords(tvStartTime.getText().toString());
            firstLoad=false;
        }

        // Status polling runs only when deviceVersion is at least 30. The first request goes out 300 ms
        // after resume, then every 3 s.
        if (MyApplication.deviceVersion>=30) {
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    refreshTimer.start();

                }
            }, 300);
        }
    }

    /**
     * Binds the rows of programRecords; running rows (isRuning) and finished rows differ in color,
     * in where the volume comes from and in what a click opens.
     */
    public class ProgramAdapter extends BaseAdapter<GetIrriRecordTopic.DataBean>{

        public ProgramAdapter(Context context, List<GetIrriRecordTopic.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zygg_program_record;
        }

        @SuppressLint("ResourceAsColor")
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetIrriRecordTopic.DataBean> list) {
            GetIrriRecordTopic.DataBean dataBean = list.get(position);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvTime = holder.getView(R.id.tv_time);
            TextView tv_volum = holder.getView(R.id.tv_volum);
            TextView tvMode = holder.getView(R.id.tv_mode);
            TextView tvReason = holder.getView(R.id.tv_reason);
            if (dataBean.isRuning()) {
                tvName.setTextColor(getContext().getColor(R.color.c_green));
                tvTime.setTextColor(getContext().getColor(R.color.c_green));
                tv_volum.setTextColor(getContext().getColor(R.color.c_green));
                tvMode.setTextColor(getContext().getColor(R.color.c_green));
                tvReason.setTextColor(getContext().getColor(R.color.c_green));
            }else {
                tvName.setTextColor(getContext().getColor(R.color.wordBlack));
                tvTime.setTextColor(getContext().getColor(R.color.wordBlack));
                tv_volum.setTextColor(getContext().getColor(R.color.wordBlack));
                tvMode.setTextColor(getContext().getColor(R.color.wordBlack));
                tvReason.setTextColor(getContext().getColor(R.color.wordBlack));
            }
            // A time of "----" is shown as is; any other value is parsed as yyyy.MM.dd HH:mm:ss
            // and cut down to HH:mm:ss. A row therefore reads like 08:00:00-08:30:00, or
            // 08:00:00----- for a running program.
            String startTime=dataBean.getStartTime().equals("----")?dataBean.getStartTime():DateUtils.formatParsedDate(dataBean.getStartTime(),"yyyy.MM.dd HH:mm:ss","HH:mm:ss");
            String stopTime=dataBean.getStopTime().equals("----")?dataBean.getStopTime():DateUtils.formatParsedDate(dataBean.getStopTime(),"yyyy.MM.dd HH:mm:ss","HH:mm:ss");
            tvTime.setText(startTime+"-"+stopTime);
            tvName.setText(dataBean.getName());
            // Finished rows open IValveRecordActivity with the record itself and type 0; running
            // rows pass only the program name, with type 3.
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!dataBean.isRuning){
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/IValveRecordActivity")
                                .withObject("irriBean",dataBean)
                             .withString("title",dataBean.getName()).withInt("type", 0).navigation();
                    }else {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/IValveRecordActivity")
                                .withString("title",dataBean.getName())
                                .withString("programName",dataBean.getName())
                                .withInt("type", 3).navigation();
                    }
                }
            });
            // Running rows show the volume copied from status. Finished rows ignore getVolum and
            // show the sum of their valve volume lists from sumVolume.
            if (dataBean.isRuning) {
                holder.setText(R.id.tv_volum, NumberFormatter.format(dataBean.getVolum()) + "m\u00b3");
                Timber.e("灌溉量2："+dataBean.getVolum());
            }else {
                holder.setText(R.id.tv_volum, NumberFormatter.format(sumVolume(dataBean)) + "m\u00b3");
                Timber.e("灌溉量3："+dataBean.getVolum());
            }
            // Both labels are found by array index, so mode must be 0 to 4 and stop cause 0 to 3.
            tvMode.setText(modeNames[dataBean.getModel()]);
            tvReason.setText(stopCauseNames[dataBean.getStopCause()]);
        }
        /**
         * Adds every entry of every valve's volume list. A null record, a null or empty valve
         * list, a null valve, or a null or empty volume list adds 0. Example: valves [1.0, 2.5],
         * null and [0.5] give 4.0.
         */
        public final float sumVolume(GetIrriRecordTopic.DataBean dataBean){
            float volume=0;
            if (dataBean!=null&&dataBean.getValveInforList()!=null&&dataBean.getValveInforList().size()>0) {
                for (int i = 0; i < dataBean.getValveInforList().size(); i++) {
                    if (dataBean.getValveInforList().get(i)!=null&&dataBean.getValveInforList().get(i).getVolumList()!=null&&dataBean.getValveInforList().get(i).getVolumList().size()>0){
                        float realVolum=0;
                        for (int k = 0; k < dataBean.getValveInforList().get(i).getVolumList().size(); k++) {
                            realVolum+=dataBean.getValveInforList().get(i).getVolumList().get(k);
                        }
                        volume+=realVolum;
                    }
                }

            }
            return volume;
        }

    }

    @OnClick({R.id.lin_startTime, R.id.tv_search, R.id.lin_search,R.id.btn_clear,R.id.iv_chart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_startTime:
                // The picker opens at the date shown and only writes the chosen text back to
                // tvStartTime; records for that date are fetched only when tv_search is pressed.
                Date startTime = DateUtils.parseDate(tvStartTime.getText().toString(), "yyyy.MM.dd");
                TimePickerWithDate.create(getContext(), "yyyy.MM.dd",
                        true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                    @Override
                    public void onSelected(String time) {
                        tvStartTime.setText(time);
                    }
                }).showWithDate(startTime);
                break;
            case R.id.tv_search:
                requestRecords(tvStartTime.getText().toString());
                break;
            // lin_search is routed to this handler but does nothing.
            case R.id.lin_search:
                break;
            case R.id.btn_clear:
                // The clear request is sent only after the dialog is confirmed, always with mode
                // 0.
                OkDialog.create(getContext(),"清空记录","请确认是否要清空记录")
                        .setListener(new OkDialog.OkListener() {
                            @Override
                            public void onConfirm() {

                                clearRecordsOf(IProgramRecordFragment.this,0);
                            }
                        }) .show(btnClear);
                break;
            case R.id.iv_chart:
                // Shows either the list or the chart container, hiding the other, and swaps the
                // iv_chart icon.
                if (!chartMode) {
                    recyclerView2.setVisibility(View.GONE);
                    fragmentContainer.setVisibility(View.VISIBLE);
                    iv_chart.setImageResource(R.mipmap.h_table);
                    chartMode=true;
                }else {
                    recyclerView2.setVisibility(View.VISIBLE);
                    fragmentContainer.setVisibility(View.GONE);
                    iv_chart.setImageResource(R.mipmap.h_chart);
                    chartMode=false;
                }
                break;

        }
    }

}
