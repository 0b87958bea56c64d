/*
 * Shows one day's program run records for a device, as a list or as a chart, by exchanging JSON
 * messages over MQTT. Requests go out through MqttEventDispatcher on the base topic path. Replies
 * come back through the event bus handler, which fills recordList and chartData. While today's
 * date is selected, the handler also merges running programs from status messages into
 * displayList. onResume asks for the shown day's records and may start a status poll, onPause and
 * onDestroyView stop that poll, and dismissTimer limits each wait for a reply.
 */
package com.dorbevia.device.fragment.dsmart.record;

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
import com.dorbevia.device.bean.dsmart.DSGetProRecordTopic;
import com.dorbevia.device.bean.dsmart.DSRecord;
import com.dorbevia.device.bean.dsmart.DSRecordChartBean;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.fragment.dsmart.record.chart.DSBaseRecordChartFragment;

import fragment.FragmentSwitcher;

import app.dialog.DelayedConfirmDialog;
import app.util2.DateUtils;
import timber.log.Timber;
import json.JsonUtil;
import event2.ApiResult;
import gson.GsonHolder;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;
import format.NumberFormatter;
import picker.TimePickerWithDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class DSProgramRecordFragment extends BaseQmttFragment {
    @BindView(R2.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;
    @BindView(R2.id.fragment_container)
    public FrameLayout fragmentContainer;
    @BindView(R2.id.iv_chart)
    public ImageView iv_chart;

    public DSBaseRecordChartFragment chartFragment;

    public DSGetProRecordTopic recordTopic;

    public String[] modeNames;
    public String[] reasonNames;
    public String[] statusNames;

    /**
     * Ends a wait that gets no reply: requestRecord and clearRecord start it, and after 5 s it
     * calls dismiss() unless the matching reply handler has already cancelled it.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }


        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Counts down 3 s, then sends a status request and restarts itself, so a request goes out
     * every 3 s until onPause or onDestroyView cancels it.
     */
    public CountDownTimer pollTimer = new CountDownTimer(3 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }


        @Override
        public void onFinish() {
            requestStatus();
            pollTimer.start();
        }
    };

    /**
     * Stored records for the selected day, replaced on each getProRecordTopic reply; the adapter
     * is constructed with this same list.
     */
    public List<DSGetProRecordTopic.DataBean> recordList = new ArrayList<>();
    /**
     * Running programs from the latest status message followed by the stored records; each status
     * message clears and rebuilds it.
     */
    public List<DSGetProRecordTopic.DataBean> displayList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_program_record_fi;
    }

    public LinearLayoutManager layoutManager;
    public ProgramAdapter programAdapter;

    /**
     * Holds two points per record and is shared by reference with chartFragment, which also gets
     * this same list on every update.
     */
    public List<DSRecordChartBean> chartData = new ArrayList<>();

    /**
     * True while the chart container is shown in place of the list; only the iv_chart click flips
     * it.
     */
    public boolean chartVisible = false;

    /**
     * Carries the delayed first status request; its pending callbacks are removed together with
     * pollTimer on pause and on view destruction.
     */
    private final Handler pollHandler = new Handler();


    /**
     * Adds the chart fragment into fragment_container, sets the date field to today in yyyy.MM.dd
     * form and wires the list to recordList. The status handler compares this date text with
     * today's date, and onResume sends it as the query day.
     */
    public final void initView() {
        chartFragment = new DSBaseRecordChartFragment(chartData, getString(R.string.ds_cxyxjl), 1);
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.fragment_container, chartFragment, "BaseRecordChartFragment1");

        String today = DateUtils.formatNow("yyyy.MM.dd");

        tvStartTime.setText(today);
        programAdapter = new ProgramAdapter(getContext(), recordList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(programAdapter);
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // Role 5 gets no clear button, so clearRecord cannot be reached from this screen for that
        // role.
        if (MyApplication.role == 5) {
            btnClear.setVisibility(View.GONE);
        }
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.deviceStatusPath());
        // The name arrays are filled here, before any reply can bind rows, because the adapter
        // indexes them.
        loadNames();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops polling so that no status request is sent after the view is gone.
        pollHandler.removeCallbacksAndMessages(null);
        pollTimer.cancel();
    }

    @OnClick({R2.id.lin_startTime, R2.id.tv_search, R2.id.lin_search, R2.id.btn_clear, R2.id.iv_chart})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            // The picker opens on the date now shown; picking a date only changes the text, and
            // records are fetched when search is tapped.
            Date date = DateUtils.parseDate(tvStartTime.getText().toString(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvStartTime.setText(time);
                        }
                    })
                    .showWithDate(date);
        } else if (id == R.id.tv_search) {
            // Sends the date text exactly as shown, in yyyy.MM.dd form, as the query day.
            requestRecord(tvStartTime.getText().toString());
        } else if (id == R.id.lin_search) {
        } else if (id == R.id.btn_clear) {
            // Clearing needs confirmation in a dialog anchored to the clear button; only onConfirm
            // sends the request, with type 0.
            DelayedConfirmDialog.create(getContext(), getString(R.string.ds_qkjl), getString(R.string.ds_qqrsfyqkjl))
                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                        @Override
                        public void onConfirm() {
                            clearRecord(0);
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show(btnClear);

        } else if (id == R.id.iv_chart) {
            // Swaps the list and chart containers and sets the icon to the image of the view now
            // hidden.
            if (!chartVisible) {
                recyclerView2.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                iv_chart.setImageResource(R.mipmap.h_table);
                chartVisible = true;
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                iv_chart.setImageResource(R.mipmap.h_chart);
                chartVisible = false;
            }
        }
    }

    //清空记录
    public final void clearRecord(int type) {
        // Publishes a clearIrriRecordTopic message whose data is the type; the reply with the same
        // MsgType empties all local lists and the chart. dismissTimer starts first so that the
        // wait ends after 5 s if no reply comes.
        dismissTimer.start();
        showControl();
        BasePublish p = new BasePublish();
        p.setCode(0);
        p.setData(type);
        p.setMsgType("clearIrriRecordTopic");
        String json = JsonUtil.toJson(p);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    /**
     * Publishes getProRecordTopic with the day in its data bean and shows the loading state. The
     * getProRecordTopic reply dismisses it and cancels dismissTimer; if no reply comes,
     * dismissTimer dismisses it after 5 s.
     */
    public final void requestRecord(String day) {
        dismissTimer.start();
        showLoading();

        DSRecord record = new DSRecord();
        record.setMsgType("getProRecordTopic");
        record.setCode(0);
        DSRecord.DataBean bean = new DSRecord.DataBean();
        bean.setDate(day);
        record.setData(bean);
        String recordStr = JsonUtil.toJson(record);

        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), recordStr);
    }

    /**
     * Asks for device status with data "Sys"; onEventBusMessage handles replies of type
     * statusTopic or getStatusTopic. This request starts no timer and shows no loading state.
     */
    public final void requestStatus() {
        BasePublishStr p = new BasePublishStr();
        p.setCode(0);
        p.setData("Sys");
        p.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(p);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    /**
     * Builds the lookup tables for the adapter. modeNames is indexed by a record's model and has
     * three entries (0 to 2); reasonNames and statusNames are indexed by its SC code and have
     * fifteen entries each (0 to 14). Each entry's position is the code it names, so reordering
     * changes the text shown.
     */
    public final void loadNames() {
        modeNames = new String[]{
                getString(R.string.ds_sdxd),
                getString(R.string.ds_zdxd),
                getString(R.string.ds_sx),
        };
        reasonNames = new String[]{
                getString(R.string.ds_zctz),
                getString(R.string.ds_sdtz),
                getString(R.string.ds_sdcxyx),
                getString(R.string.zdcxyx),
                getString(R.string.ds_ggyxjcxyx),
                getString(R.string.ds_gsbdksb),
                getString(R.string.ds_sbdksb),
                getString(R.string.ds_wxdgywd),
                getString(R.string.ds_wjl),
                getString(R.string.ds_zjyc),
                getString(R.string.ds_zjlsyc),
                getString(R.string.ds_zjphyc),
                getString(R.string.ds_zjphwcjd),
                getString(R.string.ds_yxdgywd),
                getString(R.string.ds_dkjcsfsb),
        };
        statusNames = new String[]{
                getString(R.string.ds_yxz),
                getString(R.string.ds_sdzt),
                getString(R.string.ds_sdcxyx),
                getString(R.string.ds_zdcxyx),
                getString(R.string.ds_ggyxjcxyx),
                getString(R.string.ds_gsbdksb),
                getString(R.string.ds_sbdksb),
                getString(R.string.ds_wxdgywd),
                getString(R.string.ds_wjl),
                getString(R.string.ds_zjyc),
                getString(R.string.ds_zjlsyc),
                getString(R.string.ds_zjphyc),
                getString(R.string.ds_zjphwcjd),
                getString(R.string.ds_yxdgywd),
                getString(R.string.ds_dkjcsfsb),
        };
    }

    /**
     * Acts only on result code 305, whose data carries an MQTT message, and dispatches that
     * message's JSON by MsgType. Other types are logged and ignored, and malformed JSON is printed
     * and dropped.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) event.getData();
                String message = qmttBean.getJson();
                try {
                    JSONObject obj = new JSONObject(message);
                    String type = obj.getString("MsgType");
                    if (type.equals("statusTopic") || type.equals("getStatusTopic")) {
                        Timber.e(message);
                        // running programs are only merged in while today's records are shown
                        String date = DateUtils.formatNow("yyyy.MM.dd");
                        if (!tvStartTime.getText().toString().equals(date)) return;

                        FISmartState state = GsonHolder.getGson().fromJson(message, FISmartState.class);
                        // Each running program becomes a row flagged run, and the stored records
                        // of the last getProRecordTopic reply follow it. With two running programs
                        // and five stored records, displayList holds seven rows, the two running
                        // ones first. With no running program, only the stored records remain.
                        if (state.getData().getProgram().size() > 0) {
                            displayList.clear();
                            for (int i = 0; i < state.getData().getProgram().size(); i++) {
                                FISmartState.DataBean.ProgramBean programBean = state.getData().getProgram().get(i);
                                DSGetProRecordTopic.DataBean r = new DSGetProRecordTopic.DataBean();
                                r.setName(programBean.getNA());
                                r.setModel(programBean.getSM());
                                r.setSC(programBean.getSC());
                                r.setStartTime(programBean.getST());
                                r.setStopTime(programBean.getET());
                                // The row keeps volume as text; the adapter parses it back to a
                                // float.
                                String v = programBean.getVL() + "";
                                r.setVolum(v);
                                r.setRun(true);
                                displayList.add(r);
                            }
                            if (recordTopic != null && recordTopic.getData() != null) {
                                displayList.addAll(recordTopic.getData());
                            }
                            programAdapter.updateData(displayList);
                        } else {
                            displayList.clear();
                            if (recordTopic != null && recordTopic.getData() != null) {
                                displayList.addAll(recordTopic.getData());
                            }
                            programAdapter.updateData(displayList);
                        }
                    } else {
                        Timber.e(message);
                        if (type.equals("getProRecordTopic")) {
                            dismiss();
                            dismissTimer.cancel();
                            // The reply replaces recordTopic, which later status messages reuse as
                            // the stored part of displayList.
                            recordTopic = GsonHolder.getGson().fromJson(message, DSGetProRecordTopic.class);
                            recordList.clear();
                            recordList.addAll(recordTopic.getData());
                            chartData.clear();
                            // the chart takes the records oldest first
                            for (int i = 0; i < recordList.size(); i++) {
                                // Reads the records from the end. With three records r0, r1 and
                                // r2, the chart gets r2 start, r2 stop, r1 start, r1 stop, r0
                                // start and r0 stop, each pair at that record's volume. Volum must
                                // parse as a float here.
                                DSGetProRecordTopic.DataBean r = recordList.get(recordList.size() - 1 - i);
                                float v = Float.parseFloat(r.getVolum());
                                chartData.add(new DSRecordChartBean(r.getStartTime(), v, r.getName()));
                                chartData.add(new DSRecordChartBean(r.getStopTime(), v, r.getName()));
                            }
                            chartFragment.updateRecords(chartData);
                            // The list shows recordList directly, without running rows, until the
                            // next status message rebuilds displayList.
                            programAdapter.updateData(recordList);
                        } else if (type.equals("clearIrriRecordTopic")) {
                            dismissTimer.cancel();
                            dismiss();
                            recordList.clear();
                            displayList.clear();
                            // recordTopic is nulled so that later status messages add no cleared
                            // records back.
                            recordTopic = null;
                            chartData.clear();
                            chartFragment.updateRecords(chartData);
                            programAdapter.notifyDataSetChanged();
                            showTips(obj);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Binds one record per row: running rows are drawn green and stored rows black, times are cut
     * to HH:mm:ss, and mode and reason texts come from the name arrays by code.
     */
    public class ProgramAdapter extends BaseAdapter<DSGetProRecordTopic.DataBean> {
        public ProgramAdapter(Context cxt, List<DSGetProRecordTopic.DataBean> items) {
            super(cxt, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ds_program_record;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @SuppressLint("ResourceAsColor")
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, final List<DSGetProRecordTopic.DataBean> items) {
            // Marks each holder as not recyclable, so a row's views are not reused for another
            // position.
            holder.setIsRecyclable(false);
            DSGetProRecordTopic.DataBean data = items.get(position);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_volum = (TextView) holder.getView(R.id.tv_volum);
            TextView tv_mode = (TextView) holder.getView(R.id.tv_mode);
            TextView tv_reason = (TextView) holder.getView(R.id.tv_reason);
            if (data.isRun()) {
                tv_name.setTextColor(DSProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tv_time.setTextColor(DSProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tv_volum.setTextColor(DSProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tv_mode.setTextColor(DSProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tv_reason.setTextColor(DSProgramRecordFragment.this.getContext().getColor(R.color.c_green));

            } else {
                tv_name.setTextColor(DSProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tv_time.setTextColor(DSProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tv_volum.setTextColor(DSProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tv_mode.setTextColor(DSProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tv_reason.setTextColor(DSProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
            }

            // A time of "----" is kept as is; any other value is parsed as yyyy.MM.dd HH:mm:ss and
            // shown with only its HH:mm:ss part.
            String startTime = data.getStartTime().equals("----") ? data.getStartTime() : DateUtils.formatParsedDate(data.getStartTime(), "yyyy.MM.dd HH:mm:ss", "HH:mm:ss");
            String stopTime = data.getStopTime().equals("----") ? data.getStopTime() : DateUtils.formatParsedDate(data.getStopTime(), "yyyy.MM.dd HH:mm:ss", "HH:mm:ss");

            tv_time.setText(startTime + "-" + stopTime);
            tv_name.setText(data.getName());
            float v = Float.parseFloat(data.getVolum());

            // A volume of zero shows "--"; any other value is formatted and given an m³ suffix.
            if (v == 0) {
                tv_volum.setText("--");
            } else {
                tv_volum.setText(NumberFormatter.format(v) + "m³");
            }

            // model indexes modeNames, so it must be 0, 1 or 2.
            tv_mode.setText(modeNames[data.getModel()]);
            // A running row with stop time "----" shows the ds_yxz text, a running row with a stop
            // time shows statusNames by SC, and a stored row shows reasonNames by SC. For SC 2
            // both arrays give ds_sdcxyx, while SC 0 gives different texts.
            if (data.isRun()) {
                if (data.getStopTime().equals("----")) {
                    tv_reason.setText(R.string.ds_yxz);
                } else {
                    tv_reason.setText(statusNames[data.getSC()]);
                }
            } else {
                tv_reason.setText(reasonNames[data.getSC()] + "");
            }

            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }

            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes any pending first status request and stops the 3 s cycle; onResume starts both
        // again.
        pollHandler.removeCallbacksAndMessages(null);
        pollTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches records again for the shown date each time the fragment resumes.
        requestRecord(tvStartTime.getText().toString());
        // polling runs only when deviceVersion is at least 30. The first status request goes out 500 ms
        // after the record request, and then every 3 s.
        if (MyApplication.deviceVersion >= 30) {
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    pollTimer.start();
                }
            }, 500);
        }

    }
}
