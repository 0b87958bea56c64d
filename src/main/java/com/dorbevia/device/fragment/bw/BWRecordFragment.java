/*
 * Lets the user choose a time range and switch between a chart view and a list view of records,
 * each shown as a child fragment in fl_content. The range starts at midnight three days back and
 * runs to the end of today. The day tabs and the time pickers change it, and clear resets it.
 * Search, day-tab changes and clear post "start,end,viewType" on the EventBus tag
 * "BWRecordFragment". Like the menu screen, the fragment can also publish a modify-parameter
 * request over MQTT, guarded by a five-second timeout; the reply arrives on the
 * "ServiceToActivity" tag.
 */
package com.dorbevia.device.fragment.bw;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.fragment.bw.record.BWChartFragment;
import com.dorbevia.device.fragment.bw.record.BWListFragment;
import com.dorbevia.device.view.title.TableBar;

import app.util2.DateUtils;

import event2.ApiResult;

import fragment.FragmentSwitcher;

import java.util.Arrays;
import java.util.Date;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths24;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.TimePickerWithDate;

public class BWRecordFragment extends BaseQmttFragment {

    @BindView(R2.id.tv_start_time)
    public TextView tvStartTime;

    @BindView(R2.id.tv_end_time)
    public TextView tvEndTime;

    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;

    @BindView(R2.id.tv_search)
    public TextView tvSearch;

    @BindView(R2.id.tv_clear)
    public TextView tvClear;

    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;

    @BindView(R2.id.fl_content)
    public FrameLayout flContent;

    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    @BindView(R2.id.tableBarDay)
    public TableBar tableBarDay;

    /**
     * The index is the viewType: 0 is the chart and 1 is the list, matching the cases in
     * showContent.
     */
    public String[] tabNames = new String[]{"曲线展示", "列表展示"};

    /**
     * The index selects the day offset in initDayBar: 0 is today, 1 is three days back and 2 is
     * seven days back.
     */
    public String[] dayNames = new String[]{"今天", "三天", "七天"};

    /**
     * 请求超时倒计时
     */
    public CountDownTimer timer = new CountDownTimer(5 * 1000, 1000) {
        // Ticks are ignored; only the expiry after five seconds has an effect.
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // The null check covers the case where the view field has already been cleared when
            // the timer expires.
            if (multiStateView != null)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

            dismiss();
        }
    };

    /**
     * Index of the content tab now shown; it is sent as the third field of every range broadcast.
     */
    public int viewType = 0;
    /**
     * The default of 1 is the three-day tab, matching the start that onCreateView sets three days
     * back.
     */
    public int dayIndex = 1;
    /**
     * The bounds are kept as text. The defaults and the day tabs produce the "yyyy-MM-dd HH:mm:ss"
     * form, while a picker selection stores the picker's "yyyy-MM-dd HH:mm" form.
     */
    public String startTime = "";
    public String endTime = "";
    /**
     * Each child fragment is created on first display and reused after that.
     */
    public BWChartFragment chartFragment;
    public BWListFragment listFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_bw;
    }


    @Override
    public void onCreateView(View view, @Nullable Bundle savedInstanceState) {

        // The start is midnight three days before today; it is stored with seconds and shown only
        // to the minute.
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd") + " 00:00:00";
        tvStartTime.setText(DateUtils.formatParsedDate(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        // The end is the last second of today, so the default range covers the three previous days
        // plus today.
        endTime = DateUtils.formatNow("yyyy-MM-dd") + " 23:59:59";
        tvEndTime.setText(DateUtils.formatParsedDate(endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });

        // The range above must be set before showContent(0), because the chart fragment is built
        // from startTime and endTime.
        initTabBar();

        initDayBar();

        showContent(0);

    }


    public final void initTabBar() {
        tableBar.setData(Arrays.asList(tabNames));
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {

            @Override
            public void onItemClick(int position) {
                // viewType is updated before the switch, so the next broadcast names the view that
                // is now shown.
                viewType = position;
                showContent(position);
            }
        });
    }


    public final void initDayBar() {
        tableBarDay.setData(Arrays.asList(dayNames));

        //默认选中
        tableBarDay.setChoseIndex(dayIndex);
        tableBarDay.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {

            @Override
            public void onItemClick(int position) {
                dayIndex = position;
                Date mDate = null;
                // Position 0 starts today, 1 starts three days back and 2 starts seven days back,
                // each at midnight. The end is always reset to 23:59:59 today, so the seven-day
                // tab covers seven previous days plus today.
                switch (position) {
                    case 0: {
                        mDate = DateUtils.addDays(new Date(), 0);
                        break;
                    }
                    case 1: {

                        mDate = DateUtils.addDays(new Date(), -3);
                        break;
                    }
                    case 2: {
                        mDate = DateUtils.addDays(new Date(), -7);

                        break;
                    }

                }

                startTime = DateUtils.formatDate(mDate, "yyyy-MM-dd") + " 00:00:00";
                tvStartTime.setText(DateUtils.formatParsedDate(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

                endTime = DateUtils.formatNow("yyyy-MM-dd") + " 23:59:59";
                tvEndTime.setText(DateUtils.formatParsedDate(endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

                // The payload is one comma-joined string: for the list view it ends in ",1".
                // Neither time string contains a comma, so splitting on commas gives exactly three
                // parts. Code 0 and the tag "BWRecordFragment" identify the message to its
                // subscribers.
                EventBus.getDefault().post(new ApiResult(0, startTime + "," + endTime + "," + viewType), "BWRecordFragment");
            }
        });
    }


    /**
     * Shows the chart (0) or the list (1) in fl_content through FragmentSwitcher and creates each
     * child fragment only the first time. After that the instance is reused, so its constructor
     * holds the range that was current on first display; later range changes are not passed
     * through this method. Any other value does nothing.
     */
    public final void showContent(int viewType) {
        switch (viewType) {
            case 0: {
                if (chartFragment == null)
                    chartFragment = new BWChartFragment(startTime, endTime);

                FragmentSwitcher.showFragment(getChildFragmentManager(), R.id.fl_content, chartFragment, "bwChartFragment");
                break;
            }

            case 1: {
                if (listFragment == null)
                    listFragment = new BWListFragment(startTime, endTime);

                FragmentSwitcher.showFragment(getChildFragmentManager(), R.id.fl_content, listFragment, "bwListFragment");
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops a pending onFinish from touching the view or calling dismiss()
        // after destruction.
        timer.cancel();
        super.onDestroy();
    }


    /**
     * 发送修改参数请求
     */
    public final void sendModifyParam() {
        // The timer starts before the message is published, so a reply that arrives finds a
        // running timer to cancel.
        timer.start();
        showControl();
        // The payload is fixed: type modifyParamTopic, data 1 and code 0. The reply is matched on
        // the same type string in onEventBusMessage.
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("modifyParamTopic");
        basePublish.setData(1);
        basePublish.setCode(0);

        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths24.basePath(), json);
    }



    @OnClick({R2.id.tv_start_time, R2.id.tv_end_time, R2.id.tv_search, R2.id.tv_clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_start_time) {
            // The current start is parsed with the picker's minute pattern and used as the
            // picker's initial date.
            Date mDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm");

            TimePickerWithDate.create(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            // The chosen string replaces startTime as it is, in "yyyy-MM-dd HH:mm"
                            // form. The day tab stays as it was, and nothing is broadcast until
                            // search or clear is tapped.
                            startTime = date;
                            tvStartTime.setText(startTime);
                        }
                    })
                    .showWithDate(mDate);

        } else if (id == R.id.tv_end_time) {

            Date mDate = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm");

            TimePickerWithDate.create(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            // As with the start, the chosen string replaces endTime unchanged and
                            // is not broadcast until search or clear is tapped.
                            endTime = date;
                            tvEndTime.setText(endTime);
                        }
                    })
                    .showWithDate(mDate);

        } else if (id == R.id.tv_search) {

            // Search broadcasts the current range and view in the same format as a day-tab change.
            EventBus.getDefault().post(new ApiResult(0, startTime + "," + endTime + "," + viewType), "BWRecordFragment");
        } else if (id == R.id.tv_clear) {

            // Clear restores the default range of onCreateView and its matching day tab.
            dayIndex = 1;
            // setChoseIndex moves the bar's selection to match; the range below is then recomputed
            // here directly.
            tableBarDay.setChoseIndex(dayIndex);

            startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd") + " 00:00:00";
            tvStartTime.setText(DateUtils.formatParsedDate(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

            endTime = DateUtils.formatNow("yyyy-MM-dd") + " 23:59:59";
            tvEndTime.setText(DateUtils.formatParsedDate(endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

            // Unlike a picker change, clear broadcasts the reset range at once.
            EventBus.getDefault().post(new ApiResult(0, startTime + "," + endTime + "," + viewType), "BWRecordFragment");
        }
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {

        // Only code 305 is handled; every other code falls through the switch unchanged.
        switch (event.getCode()) {

            case 305: {
                // Code 305 is expected to carry a QmttBean. Any other payload type throws
                // ClassCastException here, which the JSONException catch does not cover.
                String json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(json);
                    // A missing or null MsgType throws JSONException; the catch prints the stack
                    // trace and changes no state.
                    String msyType = jsonObject.getString("MsgType");
                    // statusTopic messages are dropped without logging. Every other type is logged
                    // at error level before its type is checked.
                    if (!msyType.equals("statusTopic") == true) {

                        {
                            Timber.e(json);

                        }
                        // Only the reply to sendModifyParam's type ends the wait: the timer is
                        // cancelled before it can report an error, and showTips receives the
                        // parsed reply.
                        if (msyType.equals("modifyParamTopic") == true) {
                            timer.cancel();
                            dismiss();

                            showTips(jsonObject);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }


        }
    }

}
