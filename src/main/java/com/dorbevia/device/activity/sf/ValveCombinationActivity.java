/*
 * Shows and edits the valve settings for the position passed in the intent, exchanging them with a
 * device over MQTT. On creation it reads that position, publishes a getValveTopic request and
 * waits. onEventBusMessage then fills valveTopic and valveTopicData from the reply and refreshes
 * the list. Each row's time and type pickers write straight into the lists of valveTopicData, and
 * the title-bar save button sends that same object back as modifyValveTopic. One five-second
 * timeoutTimer guards both requests: each send starts it, the matching reply cancels it, and
 * otherwise it switches the page to its error state.
 */
package com.dorbevia.device.activity.sf;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetDevConfig;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.BaseSubscribe;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetValveTopic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;
import event2.SessionInfo;

import gson.GsonHolder;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

/**
 * 阀门组合
 */
@Route(path = "/device/ValveCombinationActivity")
public class ValveCombinationActivity extends BaseQmttEventActivity {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    public LinearLayoutManager layoutManager;
    public ValveAdapter valveAdapter;
    /**
     * Choices offered by the type picker, refilled from filterTypeNames in initData; their order
     * matches the first entries of valveTypeNames, so a picker index can be stored directly as a
     * type code.
     */
    public List<String> filterTypeList = new ArrayList<>();
    /**
     * Backing list of the adapter, refilled with the run-time list of each getValveTopic reply;
     * the rows themselves read their values from valveTopicData by position.
     */
    public List<Integer> indexList = new ArrayList<>();
    /**
     * Stays null when no device config JSON is stored, and then every row falls back to a numbered
     * name.
     */
    public List<GetDevConfig.DataBean.ValveInfoListBean> valveInfoList;

    @Autowired(name = "position")
    public int valvePosition;

    /**
     * Indexed by the valve type code from valveTopicData, e.g. code 3 shows the fourth name.
     */
    public String[] valveTypeNames = {"灌溉阀", "其他", "报警设备", "吸肥阀", "储液罐进水阀"};
    /**
     * Only rows whose type shows one of these two names can have their type changed.
     */
    public String[] filterTypeNames = {"灌溉阀", "其他"};

    public GetValveTopic valveTopic;
    /**
     * Last received reply and its data; the pickers edit valveTopicData in place and
     * saveValveTopic resends it, so it must be non-null before any row is bound.
     */
    public GetValveTopic.DataBean valveTopicData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_valve_combination;
    }

    public final void requestValveTopic() {

        // The timer starts before publishing, so a lost reply turns the page to the error state
        // after five seconds; the retry button calls this method again.
        timeoutTimer.start();

        BasePublish basePublish = new BasePublish();
        basePublish.setData(valvePosition);
        basePublish.setCode(0);
        basePublish.setMsgType("getValveTopic");
        String jsonString = JsonUtil.toJson(basePublish);

        // The answer arrives later through onEventBusMessage with MsgType getValveTopic.
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), jsonString);

    }

    public final void initData() {

        filterTypeList.clear();
        filterTypeList.addAll(Arrays.asList(filterTypeNames));

        //阀门名字
        String devConfigStr = SessionInfo.devConfigJson;
        // When the stored config JSON is non-empty, valve names come from its valve info list;
        // otherwise valveInfoList keeps its previous value.
        if (!devConfigStr.equals("")) {
            GetDevConfig setDevConfig = JsonUtil.fromJson(devConfigStr, GetDevConfig.class);
            valveInfoList = setDevConfig.getData().getValveInfoList();
        }

        // The request is sent last, after the type choices and names are ready for the rows the
        // reply will create.
        requestValveTopic();

    }

    public final void initTitle() {

        new TitleBar.TitleBarBuilder(ValveCombinationActivity.this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("阀门组合")
                .setRightText("保存")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveValveTopic();
                    }
                })
                .createPresenter();

    }

    public final void initView() {

        // 默认加载中
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }

        // Retry resends the request, which also restarts the timeout.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestValveTopic();
            }
        });

        layoutManager = new LinearLayoutManager(ValveCombinationActivity.this);
        // The adapter shares indexList, so refilling that list and calling notifyDataSetChanged is
        // all a reply needs to redraw the rows.
        valveAdapter = new ValveAdapter(ValveCombinationActivity.this, indexList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(valveAdapter);

    }

    /**
     * 修改阀门信息
     */
    public final void saveValveTopic() {

        // Nothing has been loaded yet, so there is no object to send back.
        if (valveTopic == null) {
            return;
        }
        // showControl is paired with dismiss, which runs either on the modifyValveTopic reply or
        // when the timer finishes.
        showControl();
        timeoutTimer.start();

        // The received reply object is reused as the request: only its type and code change, and
        // its data is the edited valveTopicData.
        valveTopic.setMsgType("modifyValveTopic");
        valveTopic.setCode(0);
        valveTopic.setData(valveTopicData);
        String jsonString = JsonUtil.toJson(valveTopic);

        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), jsonString);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {

        // Injection must run first so valvePosition holds the intent value before initData sends
        // it.
        ARouter.getInstance().inject(ValveCombinationActivity.this);

        initTitle();

        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.appPath());

        // initView runs before initData so the adapter exists before any reply can call
        // notifyDataSetChanged on it.
        initView();
        initData();

    }

    /**
     * A five-second one-shot timeout with one-second ticks; the ticks do nothing and only onFinish
     * has an effect.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // On timeout the page shows its error view, whose retry calls requestValveTopic, and
            // any progress shown by saveValveTopic is dismissed.
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }

    };

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with code 305 are handled; their data is cast to QmttBean and its JSON text
        // is parsed.
        if (apiResult.getCode() == 305) {

            String receiveJson = ((QmttBean) apiResult.getData()).getJson();

            try {
                JSONObject jsonObject = new JSONObject(receiveJson);

                String msgType = jsonObject.getString("MsgType");

                // Every message except statusTopic is logged at error level.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(receiveJson);
                }

                // A modify reply ends the save: progress and timer stop, and showResultToast
                // reports the outcome from the raw JSON.
                if (msgType.equals("modifyValveTopic")) {

                    dismiss();
                    timeoutTimer.cancel();
                    BaseSubscribe baseSubscribe = GsonHolder.getGson().fromJson(receiveJson,
                            BaseSubscribe.class);
                    showResultToast(jsonObject);

                } else if (msgType.equals("getValveTopic")) {

                    // 设置多状态视图显示状态
                    if (multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }

                    timeoutTimer.cancel();

                    // The whole reply is kept so saveValveTopic can send it back, and indexList is
                    // rebuilt from its run-time list.
                    valveTopic = GsonHolder.getGson().fromJson(receiveJson, GetValveTopic.class);

                    valveTopicData = valveTopic.getData();

                    indexList.clear();
                    indexList.addAll(valveTopicData.getValveRunTime());
                    valveAdapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                // A payload without MsgType, or with invalid JSON, is only printed; the timer
                // keeps running and may still end in the error state.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from touching the views and dialog after the activity is gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 列表适配器
     */
    public class ValveAdapter extends BaseAdapter<Integer> {

        public ValveAdapter(Context context, List<Integer> listDates) {
            super(context, listDates);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_valve;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<Integer> listDates) {

            // Holders are never recycled, so the gray background set for odd rows below is never
            // reused by an even row, which has no branch to reset it.
            holder.setIsRecyclable(false);

            // 隔行变色
            if (position % 2 == 1) {
                View linParent = holder.getView(R.id.lin_parent);
                linParent.setBackgroundColor(getResources().getColor(R.color.colorGray2));
            }

            final TextView tvName = (TextView) holder.getView(R.id.tv_name);
            final TextView runTimeView = (TextView) holder.getView(R.id.tv_runTime);
            final TextView prepareTimeView = (TextView) holder.getView(R.id.tv_prepareTime);
            final TextView wayView = (TextView) holder.getView(R.id.tv_way);

            // 阀门名字
            String valveName = valveInfoList != null ? valveInfoList.get(position).getN() : "";
            // The name comes from the device config at the same index; an empty name becomes the
            // 1-based number, e.g. position 2 gives "3#阀门" because position + 1 is added before
            // the string is joined.
            if (valveName.equals("")) {
                valveName = position + 1 + "#阀门";
            }
            tvName.setText(valveName);

            // Run time, soak time and type are read from three parallel lists at this row's
            // position, so each list needs at least as many entries as the rows the adapter shows.
            String runTime = DateUtils.formatTimeOfDayInt(valveTopicData.getValveRunTime().get(position));
            String prepareTime = DateUtils.formatTimeOfDayInt(valveTopicData.getValveSoakTime().get(position));
            int waterTypeCode = valveTopicData.getValveType().get(position);
            String waterTypeName = valveTypeNames[waterTypeCode];

            runTimeView.setText(runTime);
            prepareTimeView.setText(prepareTime);
            wayView.setText(waterTypeName);

            runTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens at the time currently shown; the chosen time is shown in
                    // the row and its seconds are written into the run-time list, so a later save
                    // sends it.
                    Date date = DateUtils.parseDate(runTimeView.getText().toString().trim(), "HH:mm:ss");
                    TimePickerWithDate
                            .create(ValveCombinationActivity.this, "HH:mm:ss", false,
                                    false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String time) {
                                    runTimeView.setText(time);
                                    String second = String.valueOf(DateUtils.parseHmsInt(time));

                                    valveTopicData.getValveRunTime().set(position, Integer.valueOf(second));
                                }
                            })
                            .showWithDate(date);
                }
            });

            prepareTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the run-time picker, but the value goes into the soak-time list.
                    Date date = DateUtils.parseDate(prepareTimeView.getText().toString().trim(), "HH:mm:ss");
                    TimePickerWithDate
                            .create(ValveCombinationActivity.this, "HH:mm:ss", false,
                                    false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String time) {
                                    prepareTimeView.setText(time);
                                    int second = DateUtils.parseHmsInt(time);

                                    valveTopicData.getValveSoakTime().set(position, second);
                                }
                            })
                            .showWithDate(date);
                }
            });

            // A new listener on each bind carries this row's TextView and position.
            wayView.setOnClickListener(new WayClickListener(wayView, position));

        }

        /**
         * 方式
         */
        class WayClickListener implements View.OnClickListener {

            private TextView textView;
            private int position;

            public WayClickListener(TextView textView, int position) {
                this.textView = textView;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // index stays 0 unless the shown type matches a later choice, and it preselects
                // that choice in the picker.
                int index = 0;
                String str = textView.getText().toString();
                // Types outside the two filter choices open no picker, so those rows keep their
                // type.
                if (str.equals(filterTypeNames[0]) | str.equals(filterTypeNames[1])) {
                    for (int i = 0; i < filterTypeList.size(); i++) {
                        if (str.equals(filterTypeList.get(i))) {
                            index = i;
                        }
                    }
                    ChoicePickerPopup
                            .create(ValveCombinationActivity.this, filterTypeList)
                            .setOnSelectListener(new WayTypeSelectListener(this))
                            .showSelected(index);
                }

            }

            /**
             * 方式类型 选择回调
             */
            class WayTypeSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {

                private WayClickListener wayClickListener;

                public WayTypeSelectListener(WayClickListener wayClickListener) {
                    this.wayClickListener = wayClickListener;
                }

                @Override
                public void onSelect(int position) {
                    wayClickListener.textView.setText(filterTypeList.get(position));
                    valveTopicData.getValveType().set(wayClickListener.position, position);
                }

            }

        }

    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        // Same theme color as the title bar set in initTitle.
        return R.color.colorTheme;
    }

}
