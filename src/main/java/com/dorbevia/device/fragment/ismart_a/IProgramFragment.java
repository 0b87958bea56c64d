/*
 * Shows the device's irrigation programs in a list that is fetched and changed over MQTT. onResume
 * publishes a getProgramTopic request and starts a five-second timer. The reply arrives through
 * the event bus, is parsed into programTopic, copied into programList and shown; a
 * modifyProgramTopic reply instead shows tips and fetches again. Row long presses lead through
 * helper listener classes that clone or delete entries in programTopic's data and call
 * submitProgramTopic, which sends the whole topic back, while taps and the add button open the
 * detail screen through ARouter. The timer switches the page to its error state if no list has
 * loaded yet.
 */
package com.dorbevia.device.fragment.ismart_a;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.ismart_a.mqtt.ProgramTopic;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPathsRoot;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * @Description: 程序
 */
public class IProgramFragment extends BaseQmttFragment {
    /**
     * Created in initView. It must exist before any reply is handled, since the event handler
     * refreshes it.
     */
    public HomeAdapter homeAdapter;
    public LinearLayoutManager layoutManager;

    @BindView(R2.id.iv_add)
    public ImageView iv_add;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * True until the first list reply arrives and never set back. Once a list has loaded, a later
     * timeout only dismisses the loading view and keeps the shown content.
     */
    public boolean awaitingLoad = true;

    /**
     * Holds the last parsed list reply and is null until the first one arrives. Clone and delete
     * edit its data list directly and submit it, while the rows shown come from programList.
     */
    public ProgramTopic programTopic;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Backs the adapter and is refilled from programTopic on each list reply. Edits to
     * programTopic therefore show only after the device answers and the list is fetched again.
     */
    public List<ProgramTopic.DataBean> programList = new ArrayList<>();

    /**
     * Indexed by a program's irrigation mode when a row is bound, so that mode must be 0 to 3.
     */
    public String[] scheduleTypeNames = {"定时", "自定义", "循环", "关闭程序"};
    /**
     * The order of these long-press entries fixes the indices that ProgramActionChoiceListener
     * switches on.
     */
    public String[] itemMenuNames = {"克隆", "编辑", "删除"};

    public Vibrator vibrator;
    /**
     * One timeout shared by fetch and submit: five seconds, with one-second ticks that do nothing.
     * Each handled list or modify reply cancels it.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (awaitingLoad) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            // Dismisses the loading view whether or not a list has loaded.
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_program_is;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        if (MyApplication.role == 5) {
            iv_add.setVisibility(View.GONE);
        }
        vibrator = (android.os.Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.appPath());
        // The page starts in the loading state. Only a list reply switches it to content, and only
        // a timeout before the first list switches it to error. The retry callback sends a new
        // fetch.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestProgramTopic();
            }
        });
        // The adapter is set up here, before onResume sends the first request, so a reply never
        // finds homeAdapter null.
        initView();
    }

    @Override
    public void onDestroyView() {
        // Stops any pending timeout so onFinish does not touch multiStateView after the views are
        // unbound.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305 carries device topic replies; any other code is ignored.
        switch (result.getCode()) {
            case 305://topic返回
                String rsl = ((QmttBean) result.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(rsl);
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages are dropped without logging. Every other type is
                    // logged, but only the two handled below change the page.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(rsl);
                        if (msgType.equals("getProgramTopic")) {
                            countDownTimer.cancel();
                            dismiss();
                            // The full reply replaces programTopic, and programList is cleared
                            // before refilling so the rows mirror exactly the list the device
                            // sent.
                            programTopic = GsonHolder.getGson().fromJson(rsl, ProgramTopic.class);
                            programList.clear();
                            programList.addAll(programTopic.getData());
                            homeAdapter.notifyDataSetChanged();
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            awaitingLoad = false;
                        } else if (msgType.equals("modifyProgramTopic")) {
                            countDownTimer.cancel();
                            dismiss();
                            showTips(jsonObject);
                            requestProgramTopic();//重新获取程序信息
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks MsgType is printed and otherwise
                    // ignored, and the timer keeps running.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the page resumes, including the first time, right after
        // onCreateView.
        requestProgramTopic();//返回界面的时候重新获取程序信息
    }

    //获取程序topic
    public final void requestProgramTopic() {
        // The timeout starts before publishing, so a lost request ends in the error state if
        // nothing has loaded yet.
        countDownTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(64);
        basePublish.setMsgType("getProgramTopic");
        String msg = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), msg);
    }

    /**
     * Opens the detail screen for an existing program, with position as its list index and flag 0.
     * The add button instead sends position -1 and flag -1.
     */
    public final void openProgramDetail(int position, ProgramTopic.DataBean item) {
        ARouter.getInstance().build("/device/IProgramDetailActivity")
                .withInt("position", position)
                .withInt("flag", 0)
                .withString("title", item.getName())
                .navigation();
    }

    /**
     * Binds one row per program, and shows the empty layout with its text when the list is empty.
     */
    public class HomeAdapter extends BaseAdapter<ProgramTopic.DataBean> {
        /**
         * Exposes the outer fragment to the row listener classes, which reach the program data,
         * the vibrator and the submit path through it.
         */
        public final IProgramFragment fragment = IProgramFragment.this;

        public HomeAdapter(Context context, List<ProgramTopic.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<ProgramTopic.DataBean> mDatas) {
            final ProgramTopic.DataBean item = mDatas.get(position);
            holder.setText(R.id.tv_cx, item.getName());
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            // New listeners are created on each bind so they hold the current position. The
            // long-press listener also gets the row as its popup anchor.
            lin_parent.setOnLongClickListener(new HomeAdapterLongClickListener(this, position, lin_parent, item));
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openProgramDetail(position, item);
                }
            });

            int mode = item.getRunDate().getMode();
            int WeekDay = item.getRunDate().getWeekDay();
            int Interval = item.getRunDate().getInterval();
            boolean[] enbleRunDays = new boolean[7];
            TextView tv_gsr = holder.getView(R.id.tv_gsr);
            // Fills the schedule text from the run date's mode; the flag array is filled only in
            // the weekday mode.
            showRunModeText(mode, WeekDay, Interval, enbleRunDays, tv_gsr);
            // An empty next run time is shown as three dashes.
            if (item.getNextRunTime().equals("")) {
                holder.setText(R.id.tv_xcqd, "---");
            } else {
                holder.setText(R.id.tv_xcqd, item.getNextRunTime());
            }
            int irriMod = item.getIrriMode();
            holder.setText(R.id.tv_qdtj, scheduleTypeNames[irriMod]);
            String sumTime = DateUtils.formatTimeOfDayInt(item.getSumRunTime());
            holder.setText(R.id.tv_hjsc, sumTime);
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            holder.setText(R.id.tv_empty, "无灌溉程序，请添加！");
        }

    }

    @OnClick(R2.id.iv_add)
    public void onViewClicked() {
        // Before the first list reply, or when that reply has no data, the add screen is told the
        // list size is 0.
        int size = programTopic != null && programTopic.getData() != null ? programTopic.getData().size() : 0;
        ARouter.getInstance().build("/device/IProgramDetailActivity")
                .withInt("position", -1)
                .withInt("flag", -1)
                .withInt("size", size)
                .withString("title", "添加程序")
                .navigation();
    }

    /**
     * The adapter and layout manager are attached once. programList stays the same list object, so
     * later replies refill it in place and only need notifyDataSetChanged.
     */
    public final void initView() {
        homeAdapter = new HomeAdapter(getContext(), programList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);
    }

    /**
     * Requires programTopic to be loaded. It sends the whole topic, with the data list as the
     * caller edited it, back to the device as a modifyProgramTopic message with code 1. It also
     * shows the loading view and starts the same timeout as a fetch.
     */
    public final void submitProgramTopic() {
        countDownTimer.start();
        showLoading();
        programTopic.setMsgType("modifyProgramTopic");
        programTopic.setCode(1);
        String msg = JsonUtil.toJson(programTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), msg);
    }


    /**
     * Mode 0 shows daily, 1 every interval days (interval 2 gives 隔2天执行), 2 the chosen weekdays, 3
     * odd days, 4 even days and 5 no irrigation. Any other mode leaves the text view as it was.
     */
    public final void showRunModeText(int RunDate, int WeekDay, int interval, boolean[] flagSet, TextView textView) {
        String RunDateStr = "星期";

        switch (RunDate) {
            case 0:
                textView.setText("每天执行");
                break;
            case 1:
                textView.setText("隔" + interval + "天执行");
                break;
            case 2:
                // WeekDay is a bit mask, bit i set means day (i + 1) of the week runs
                for (int i = 0; i < 7; i++) {
                    // Example: WeekDay 5 is binary 101, so bits 0 and 2 match, flags 0 and 2
                    // become true, and the text reads 星期,1,3.
                    int date_f = 1 << i;
                    flagSet[i] = (WeekDay & date_f) != 0;
                    if (flagSet[i]) {
                        RunDateStr = RunDateStr + "," + (i + 1);
                    }
                }
                textView.setText(RunDateStr);
                break;
            case 3:
                textView.setText("奇数日执行");
                break;
            case 4:
                textView.setText("偶数日执行");
                break;
            case 5:
                textView.setText("不执行灌溉");
                break;
            default:

                break;
        }
    }

}
