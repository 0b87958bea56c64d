/*
 * Shows the run records of controller programs for one chosen day, either as a list or as a volume
 * chart, and keeps programs that are running now at the top of the list when that day is today.
 * Requests go out as JSON over MQTT through MqttEventDispatcher, and every reply comes back
 * through onEventBusMessage, which dispatches on the MsgType field. A history reply replaces
 * records, caches itself in recordTopic and rebuilds chartData. A status reply rebuilds records as
 * live rows followed by the cached history, and a clear reply empties all three. onResume loads
 * the history and, on devices reporting version 30 or higher, starts a three second status poll
 * that onPause stops.
 */
package com.dorbevia.device.fragment.zygg.record;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlzygg.GetIrriRecordTopic;
import com.dorbevia.device.bean.controlzygg.ZyggStateTopic;
import com.dorbevia.device.bean.controlzygg.record.RecordChartBean;
import com.dorbevia.device.fragment.zygg.record.chart.BaseRecordChartFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.OkDialog;
import app.util2.DateUtils;

import event2.ApiResult;

import format.NumberFormatter;

import fragment.FragmentSwitcher;

import gson.GsonHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.TimePickerWithDate;

public class ProgramRecordFragment extends BaseQmttFragment {

    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;


    @BindView(R2.id.lin_startTime)
    LinearLayout linStartTime;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.lin_search)
    LinearLayout linSearch;
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Child fragment that draws chartData; it is created in initView and handed the list again
     * after each history or clear reply.
     */
    BaseRecordChartFragment chartFragment;

    @BindView(R2.id.btn_clear)
    Button btnClear;

    /**
     * One handler serves five views, chosen by view id; the bindings in
     * ProgramRecordFragment_ViewBinding route every click here.
     */
    @OnClick({R2.id.lin_startTime, R2.id.tv_search, R2.id.lin_search, R2.id.btn_clear,R2.id.iv_chart})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            // The picker opens on the day now shown, parsed with the same yyyy.MM.dd pattern it
            // writes back, so the label always holds the form that requestRecords sends.
            Date oldDate = DateUtils.parseDate(tvStartTime.getText().toString(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String date) {
                    // Picking a day only changes the label; records are fetched when the search
                    // view is pressed.
                    tvStartTime.setText(date);
                }
            }).showWithDate(oldDate);
        } else if (id == R.id.tv_search) {
            // The label text is sent unchanged as the day to load.
            requestRecords(tvStartTime.getText().toString());
        } else if (id == R.id.lin_search) {
            // the search row itself has no action
        } else if (id == R.id.btn_clear) {
            // The clear request is sent only from onConfirm, so closing the dialog any other way
            // sends nothing.
            OkDialog.create(getContext(), "清空记录", "请确认是否要清空记录")
                    .setListener(new OkDialog.OkListener() {
                        @Override
                        public void onConfirm() {
                            requestClear(0);
                        }
                    }).show(btnClear);

        }else if(id == R.id.iv_chart){

            // Toggles between list and chart: the list and the title row hide together while the
            // chart container shows, and the icon swaps between h_table and h_chart.
            if (!chartShown) {
                recyclerView2.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                iv_chart.setImageResource(R.mipmap.h_table);
                lin_title.setVisibility(View.GONE);

                chartShown =true;
            }else {
                recyclerView2.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                iv_chart.setImageResource(R.mipmap.h_chart);
                lin_title.setVisibility(View.VISIBLE);
                chartShown =false;
            }
        }
    }

    /**
     * Sends clearIrriRecordTopic with the given state as data; the clear button passes 0.
     * dismissTimer closes the control view after 5 s unless the clearIrriRecordTopic reply arrives
     * first and cancels it.
     */
    private void requestClear(int state) {
        dismissTimer.start();
        showControl();
        BasePublish body = new BasePublish();
        body.setCode(0);
        body.setData(state);
        body.setMsgType("clearIrriRecordTopic");
        String towrite = JsonUtil.toJson(body);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), towrite);
    }

    /**
     * Asks for the history of one day; the loading view is closed by the getIrriRecordTopic reply
     * or, failing that, by dismissTimer after 5 s.
     */
    private void requestRecords(String startDate) {
        dismissTimer.start();
        showLoading();
        BasePublishStr body = new BasePublishStr();
        body.setCode(0);
        body.setData(startDate);
        body.setMsgType("getIrriRecordTopic");
        String towrite = JsonUtil.toJson(body);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), towrite);
    }

    /**
     * Status polls show no loading view and start no timer, so the repeated polls leave the screen
     * alone; replies arrive as statusTopic or getStatusTopic.
     */
    private void requestStatus() {
        BasePublishStr body = new BasePublishStr();
        body.setCode(0);
        body.setData("Sys");
        body.setMsgType("getStatusTopic");
        String towrite = JsonUtil.toJson(body);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), towrite);
    }


    /**
     * Fallback that closes the loading or control view 5 s after a request if no reply has done
     * so; onTick does nothing.
     */
    private CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Drives the status poll: each finish sends a status request and restarts this same timer, so
     * polls repeat every 3 s until onPause cancels it.
     */
    private CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_program_record;
    }

    LinearLayoutManager layoutManager;
    ProgramAdapter adapter;

    @BindView(R2.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Must run before any reply is handled, since the reply handler uses chartFragment and
     * adapter. The chart fragment gets chartData and the adapter gets records, and the handler
     * clears and refills these lists before notifying them.
     */
    private void initView() {
        chartFragment = new BaseRecordChartFragment(chartData,"程序运行记录",1);

        FragmentSwitcher.replaceFragment(getChildFragmentManager(),R.id.fragment_container,chartFragment,"BaseRecordChartFragment1");

        // The day defaults to today, which is also the only day on which status replies change the
        // list.
        String date = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(date);
        adapter = new ProgramAdapter(getContext(), records);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }
    @BindView(R2.id.iv_chart)
    ImageView iv_chart;

    @BindView(R2.id.lin_title)
    LinearLayout lin_title;
    /**
     * Labels for the list rows; stop cause 2 is the value the status handler gives to live rows.
     */
    String[] modeNames;
    String[] stopCauseNames;

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        modeNames = new String[]{"手动", "定时", "土壤湿度", "光照累积", "辐射累积", "空气温度"};
        stopCauseNames = new String[]{"正常停止", "手动停止", "运行中"};
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.deviceStatusPath());
        initView();
    }

    /**
     * Receives the messages passed on by the service; code 305 carries a QmttBean whose JSON text
     * is parsed here. A JSONException, such as a missing MsgType, is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(final ApiResult event) {
        if (event.getCode() == 305) {
            String content = ((QmttBean) event.getData()).getJson();

            try {
                JSONObject jsonObject = new JSONObject(content);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(content);
                    // Live status describes programs running now, so it is merged only while the
                    // chosen day is today; for any other day the poll keeps running but its
                    // replies are dropped here.
                    if (!tvStartTime.getText().toString().equals(DateUtils.formatNow("yyyy.MM.dd"))) {
                        return;
                    }
                    ZyggStateTopic stateTopic = GsonHolder.getGson().fromJson(content, ZyggStateTopic.class);
                    // Each S6 entry becomes a running row with stop time "----", stop cause 2 and
                    // the volume the device reports, and the cached history follows, so live rows
                    // come first. With an empty S6 the list falls back to the history alone, which
                    // removes rows for programs that have stopped.
                    if (stateTopic.getData().getS6().size() > 0) {
                        records.clear();
                        for (int i = 0; i < stateTopic.getData().getS6().size(); i++) {
                            ZyggStateTopic.DataBean.ProgramStausBean programStausBean = stateTopic.getData().getS6().get(i);
                            GetIrriRecordTopic.DataBean irriBean = new GetIrriRecordTopic.DataBean();
                            Timber.e("灌溉量1："+programStausBean.getVL());
                            irriBean.setName(programStausBean.getNA());
                            irriBean.setStartTime(programStausBean.getST());
                            irriBean.setStopTime("----");
                            irriBean.setStopCause(2);
                            irriBean.setVolum(programStausBean.getVL());
                            irriBean.setRuning(true);

                            records.add(irriBean);
                        }
                        if (recordTopic != null && recordTopic.getData() != null)
                            records.addAll(recordTopic.getData());
                        adapter.notifyDataSetChanged();

                    } else {
                        records.clear();
                        if (recordTopic != null && recordTopic.getData() != null)
                            records.addAll(recordTopic.getData());
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    Timber.e(content);
                }

                if (msgType.equals("getIrriRecordTopic")) {
                    dismiss();
                    // Cached so later status replies can append this history behind the live rows.
                    recordTopic = GsonHolder.getGson().fromJson(content, GetIrriRecordTopic.class);


                    records.clear();
                    records.addAll(recordTopic.getData());

                    // Rebuilds the chart from the end of the list backwards, two points per record
                    // at the same total volume. For records [A, B] the points are B start, B stop,
                    // A start, A stop; a record whose valves list volumes [1.5, 2] and [0.5] plots
                    // 4.0 at both points, and valves with no volume list add nothing.
                    chartData.clear();
                    for (int i = 0; i < records.size(); i++) {
                        GetIrriRecordTopic.DataBean itme = records.get(records.size() -i -1);
                        float totalDose = 0;

                        for (int j = 0; itme.getValveInforList() != null && j < itme.getValveInforList().size(); j++) {
                            if (itme.getValveInforList().get(j).getVolumList() == null) {
                                continue;
                            }
                            for (Float aFloat :  itme.getValveInforList().get(j).getVolumList()){
                                totalDose +=aFloat;
                            }
                        }
                        chartData.add(new RecordChartBean(itme.getStartTime(), totalDose,itme.getName()));
                        chartData.add(new RecordChartBean(itme.getStopTime(), totalDose,itme.getName()));
                    }
                    (chartFragment).setRecords(chartData);
                    adapter.notifyDataSetChanged();
                } else if (msgType.equals("clearIrriRecordTopic")) {
                    // Cancels the fallback timer started by requestClear, then empties the list,
                    // the cached history and the chart, so a later status reply cannot append the
                    // cleared history again.
                    dismissTimer.cancel();
                    dismiss();

                    records.clear();
                    recordTopic = null;
                    chartData.clear();
                    chartFragment.setRecords(chartData);
                    adapter.notifyDataSetChanged();
                    showTips(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * This list is handed to the adapter and rebuilt in place by each reply, always cleared before
     * it is refilled.
     */
    private List<GetIrriRecordTopic.DataBean> records = new ArrayList<>();
    private List<RecordChartBean> chartData = new ArrayList<>();
    /**
     * Last history reply; null before the first one and after a clear, in which case status
     * replies show live rows only.
     */
    private GetIrriRecordTopic recordTopic;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; it holds only the delayed poll start, which onPause removes.
     */
    private final Handler pollHandler = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending start keeps a poll from beginning after the fragment has paused.
        pollHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The history reloads on every resume, so returning to the screen refreshes the chosen
        // day.
        requestRecords(tvStartTime.getText().toString());

        // Live polling runs only when MyApplication.deviceVersion is at least 30. It starts 300 ms after
        // the history request, on the thread running onResume.
        if (MyApplication.deviceVersion >= 30) {

            pollHandler.postDelayed(new Runnable() {

                public void run() {
                    requestStatus();
                    refreshTimer.start();
                }

            }, 300);
        }
    }

    /**
     * True while the chart is shown instead of the list; only onViewClicked changes it.
     */
    boolean chartShown = false;

    /**
     * Binds one record per row. Running rows, built from status replies, are drawn green and open
     * the valve record screen with type 3 and the program name; finished rows are black and open
     * it with type 0 and the whole record attached.
     */
    private class ProgramAdapter extends BaseAdapter<GetIrriRecordTopic.DataBean> {
        public ProgramAdapter(Context context, List<GetIrriRecordTopic.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zygg_program_record;
        }

        @Override
        @SuppressLint("ResourceAsColor")
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void toBindViewHolder(ViewHolder holder, int position, List<GetIrriRecordTopic.DataBean> data) {
            GetIrriRecordTopic.DataBean bean = data.get(position);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            TextView tvVolum = (TextView) holder.getView(R.id.tv_volum);
            TextView tvMode = (TextView) holder.getView(R.id.tv_mode);
            TextView tvReason = (TextView) holder.getView(R.id.tv_reason);

            if (bean.isRuning()) {
                tvName.setTextColor(ProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvTime.setTextColor(ProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvVolum.setTextColor(ProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvMode.setTextColor(ProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvReason.setTextColor(ProgramRecordFragment.this.getContext().getColor(R.color.c_green));
            } else {
                tvName.setTextColor(ProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvTime.setTextColor(ProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvVolum.setTextColor(ProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvMode.setTextColor(ProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvReason.setTextColor(ProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
            }
            // "----" marks a stop time that does not exist yet and is shown as is; other times are
            // cut from yyyy.MM.dd HH:mm:ss down to HH:mm:ss, so a running row started at 08:30:00
            // shows 08:30:00-----.
            String startDate = bean.getStartTime();
            if (!startDate.equals("----"))
                startDate = DateUtils.formatParsedDate(startDate, "yyyy.MM." + "dd HH:mm:ss", "HH:mm:ss");
            String stopDate = bean.getStopTime();
            if (!stopDate.equals("----"))
                stopDate = DateUtils.formatParsedDate(stopDate, "yyyy.MM." + "dd HH:mm:ss", "HH:mm:ss");
            tvTime.setText(startDate + "-" + stopDate);
            tvName.setText(bean.getName());

            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bean.isRuning) {

                        ARouter.getInstance().build("/device/ValveRecordActivity")
                                .withObject("irriBean", bean)
                                .withString("title", bean.getName())
                                .withInt("type", 0)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/device/ValveRecordActivity")
                                .withString("title", bean.getName())
                                .withString("programName", bean.getName())
                                .withInt("type", 3)
                                .navigation();
                    }


                }
            });

            // Running rows show the volume the device reported; finished rows show the sum from
            // getTotalVolume.
            if (bean.isRuning) {
                holder.setText(R.id.tv_volum, NumberFormatter.format(bean.getVolum()) + "m³");
                Timber.e("灌溉量2："+bean.getVolum());
            } else {
                holder.setText(R.id.tv_volum, NumberFormatter.format(getTotalVolume(bean)) + "m³");
                Timber.e("灌溉量3："+bean.getVolum());
            }

            // Model and stop cause index straight into the label arrays, so a model outside 0..5
            // or a stop cause outside 0..2 throws ArrayIndexOutOfBoundsException.
            tvMode.setText(modeNames[data.get(position).getModel()]);
            tvReason.setText(stopCauseNames[data.get(position).getStopCause()]);
        }

        /**
         * Adds every volume of every valve; a null record, a null or empty valve list, and null
         * valves or volume lists all count as zero, so a record with no valves shows 0.
         */
        private float getTotalVolume(GetIrriRecordTopic.DataBean bean) {
            float dose = 0;
            if (bean != null && bean.getValveInforList() != null && bean.getValveInforList().size() > 0) {
                for (int i = 0; i < bean.getValveInforList().size(); i++) {
                    if (bean.getValveInforList().get(i) != null && bean.getValveInforList().get(i).getVolumList() != null && bean.getValveInforList().get(i).getVolumList().size() > 0) {
                        float innerDose = 0;
                        for (int j = 0; j < bean.getValveInforList().get(i).getVolumList().size(); j++) {
                            innerDose += bean.getValveInforList().get(i).getVolumList().get(j);
                        }
                        dose += innerDose;
                    }
                }
            }
            return dose;
        }
    }
}
