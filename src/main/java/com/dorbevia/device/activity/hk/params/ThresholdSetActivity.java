/*
 * Loads a device's automation thresholds over MQTT, lets the user edit one sensor group (chosen by
 * type) for a chosen time-frame tab and area, and sends the whole parameter set back. initData
 * asks for the parameters and starts a 5-second load timer. The reply comes in through
 * onEventBusMessage, which fills subscribeTopic and timeFrames and calls showAreaValues.
 * showAreaValues writes a 16-value list into text views and seek bars, then rebinds click and seek
 * listeners that edit that same list and store it back into subscribeTopic. The title bar's
 * confirm button runs checkParamsAt over every tab and area, and if all pass, submitParams sends
 * the modified topic under a second 5-second timer.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
import com.dorbevia.device.bean.controlhk.qmtt.publish.GetAutoParamPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.CustomGetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ModifyAutoParamSubscribeTopic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.dialog.TipDialogHelper;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.OptionPickerPopup;
import picker.WriteInputPopup;

import dimen.DimenUtil;

/**
 * Opened through the router path below, with the int extra "type" injected into the type field.
 * selectedTab and selectedArea are the shared cursor read by the tab adapter, the area picker and
 * the reply handler. Each of these redraws through showAreaValues after moving it.
 */
@Route(path = "/device/ThresholdSetActivity")
public class ThresholdSetActivity extends BaseQmttEventActivity {

    /**
     * type=0温度
     * type=1湿度
     * type=2光照
     * type=3二氧化碳
     */
    @Autowired(name = "type")
    public int type;

    /**
     * 标题栏
     */
    public TextView titleView;

    /**
     * 适配器
     */
    public HomeAdapter adapter;

    /**
     * loadingPopup
     */
    public TipDialogHelper loader;

    /**
     * 请求数据超时
     */
    public CountDownTimer loadTimeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {
        }

        // Runs 5 s after requestAutoParams starts the timer, unless a getAutoParamTopic reply
        // cancels it first. It switches the page to the error state, whose retry listener calls
        // initData again. The null check covers a timer that fires before the views are bound.
        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    /**
     * 提交数据超时
     */
    public CountDownTimer saveTimeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {
        }

        // Runs 5 s after submitParams starts the timer, unless a modifyAutoParamTopic reply
        // cancels it. It only closes the loading dialog; no message is shown, and the edited
        // values stay in subscribeTopic, so a later confirm sends them again.
        @Override
        public void onFinish() {
            loader.dismiss();
        }
    };

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created in initView as a horizontal manager, so the time-frame tabs scroll sideways in one
     * row.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Four panels, one per sensor group. initView hides all of them and then shows only the one
     * that matches type. A type outside 0..3 leaves all four hidden.
     */
    @BindView(R.id.include_wd)
    public LinearLayout includeWd;
    @BindView(R.id.include_sd)
    public LinearLayout includeSd;
    @BindView(R.id.include_gz)
    public LinearLayout includeGz;
    @BindView(R.id.include_eyht)
    public LinearLayout includeEyht;

    /**
     * Text views for params indices 0-3, shown with the °C suffix. Tapping one hands the value to
     * a per-field click listener.
     */
    @BindView(R.id.tv_wd_1)
    public TextView tvWd1;
    @BindView(R.id.tv_wd_2)
    public TextView tvWd2;
    @BindView(R.id.tv_wd_3)
    public TextView tvWd3;
    @BindView(R.id.tv_wd_4)
    public TextView tvWd4;

    /**
     * Seek bars for indices 0-3. They show the value rounded up by ceilToInt, while the text views
     * keep the exact float.
     */
    @BindView(R.id.sb_wd_1)
    public SeekBar sbWd1;
    @BindView(R.id.sb_wd_2)
    public SeekBar sbWd2;
    @BindView(R.id.sb_wd_3)
    public SeekBar sbWd3;
    @BindView(R.id.sb_wd_4)
    public SeekBar sbWd4;

    /**
     * Text views for params indices 4-7, shown with the % suffix.
     */
    @BindView(R.id.tv_sd_1)
    public TextView tvSd1;
    @BindView(R.id.tv_sd_2)
    public TextView tvSd2;
    @BindView(R.id.tv_sd_3)
    public TextView tvSd3;
    @BindView(R.id.tv_sd_4)
    public TextView tvSd4;

    @BindView(R.id.sb_sd_1)
    public SeekBar sbSd1;
    @BindView(R.id.sb_sd_2)
    public SeekBar sbSd2;
    @BindView(R.id.sb_sd_3)
    public SeekBar sbSd3;
    @BindView(R.id.sb_sd_4)
    public SeekBar sbSd4;


    /**
     * Text views for params indices 8-11, shown with the KLX suffix.
     */
    @BindView(R.id.tv_gz_1)
    public TextView tvGz1;
    @BindView(R.id.tv_gz_2)
    public TextView tvGz2;
    @BindView(R.id.tv_gz_3)
    public TextView tvGz3;
    @BindView(R.id.tv_gz_4)
    public TextView tvGz4;

    @BindView(R.id.sb_gz_1)
    public SeekBar sbGz1;
    @BindView(R.id.sb_gz_2)
    public SeekBar sbGz2;
    @BindView(R.id.sb_gz_3)
    public SeekBar sbGz3;
    @BindView(R.id.sb_gz_4)
    public SeekBar sbGz4;


    /**
     * Text views for params indices 12-15. The first two carry the PPM suffix and the last two
     * carry KLX.
     */
    @BindView(R.id.tv_eyht_1)
    public TextView tvErht1;
    @BindView(R.id.tv_eyht_2)
    public TextView tvErht2;
    @BindView(R.id.tv_eyht_3)
    public TextView tvErht3;
    @BindView(R.id.tv_eyht_4)
    public TextView tvErht4;

    @BindView(R.id.sb_eyht_1)
    public SeekBar sbErht1;
    @BindView(R.id.sb_eyht_2)
    public SeekBar sbErht2;
    @BindView(R.id.sb_eyht_3)
    public SeekBar sbErht3;
    @BindView(R.id.sb_eyht_4)
    public SeekBar sbErht4;

    /**
     * Hidden at the start of every checkParamsAt call. It is shown with an error line only when
     * the check for the current type fails.
     */
    @BindView(R.id.tv_tips)
    public TextView tvTips;

    /**
     * Tapping this row opens the area picker. tvArea shows the name of the selected area.
     */
    @BindView(R.id.lin_area)
    public LinearLayout linArea;
    @BindView(R.id.tv_area)
    public TextView tvArea;

    /**
     * Switches between the loading, content and error states. Its retry callback restarts the
     * whole load through initData.
     */
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * 订阅Topic
     */
    public GetAutoParamSubscribeTopic subscribeTopic;

    /**
     * 时间信息集合
     */
    public List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> timeFrames = new ArrayList<>();
    /**
     * 当前选中TAB
     */
    public int selectedTab = 0;
    /**
     * 当前选中区域
     */
    public int selectedArea = 0;
    /**
     * 按钮集合
     */
    public Set<Button> areaButtons = new HashSet<>();
    /**
     * 弹窗选中组件
     */
    public OptionPickerPopup tabLayoutView;
    /**
     * 区域名称集合
     */
    public List<String> areaNames = new ArrayList<String>();

    /**
     * 获取布局Layout
     *
     * @return layoutId
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_threshold_set;
    }

    /**
     * 状态栏颜色
     */
    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    /**
     * 状态栏字体颜色
     */
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views. Nothing that reads them can run
        // safely before this line.
        ButterKnife.bind(this);
    }

    /**
     * Left empty and called last in initView. It is the spot for listeners that need the views and
     * adapter already built.
     */
    public final void setupListeners() {
    }

    @Override
    public void onCreateView() {
        // Injection must come first because initView switches on type. initTitle must run before
        // initView because initView writes the title text into titleView.
        ARouter.getInstance().inject(this);
        initTitle();
        initView();
        initData();
    }

    /**
     * 初始化TITLE
     */
    public final void initTitle() {
        // Builds the title bar and keeps its title text view in titleView. The right-hand button
        // is the confirm action that checks and submits all parameters.
        titleView = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No parameters have arrived yet (or the reply could not be parsed), so
                        // there is nothing to check or send.
                        if (subscribeTopic == null) {
                            return;
                        }
                        List<GetAutoParamSubscribeTopic.DataBean.AutoParamListBean> autoParamList = subscribeTopic.getData().getAutoParamList();
                        // Checks every tab i and every area j, not just the one on screen. The
                        // first failure writes its tip into tvTips and stops the submit with a
                        // toast. checkParamsAt also reads timeFrames.get(i), so timeFrames must
                        // have at least as many entries as autoParamList.
                        for (int i = 0; i < autoParamList.size(); i++) {
                            List<GetAutoParamSubscribeTopic.DataBean.AutoParamListBean.AreaValueBean> areaValue = autoParamList.get(i).getAreaValue();
                            for (int j = 0; j < areaValue.size(); j++) {
                                List<Float> data = areaValue.get(j).getData();
                                boolean validate = checkParamsAt(data, i, j);
                                if (!validate) {
                                    showToast("参数配置有误,请检查参数!");
                                    return;
                                }
                            }
                        }
                        // Reached only when every area of every tab has passed checkParamsAt.
                        submitParams();
                    }
                })
                .createPresenter()
                .getTitleText();
    }

    public final void submitParams() {
        // The timer starts before the dialog is shown and the message is sent, so a missing reply
        // still closes the dialog after 5 s. Setting msgType on subscribeTopic itself lets
        // buildModifyTopic copy it. The reply handler matches the reply by that same MsgType
        // string.
        saveTimeoutTimer.start();
        loader.show(this);
        subscribeTopic.setMsgType("modifyAutoParamTopic");
        // The JSON goes to MqttEventDispatcher.postDelayedMessage for the base topic path, the
        // same route requestAutoParams uses.
        String json = JsonUtil.toJson(buildModifyTopic());
        // mqtt 发布
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), json);
    }

    public final CustomGetAutoParamSubscribeTopic buildModifyTopic() {
        // Turns the received list shape back into a send shape with five named fields,
        // autoParam1..5, filled from autoParamList entries 0..4. The list must hold at least five
        // entries, or get(4) throws IndexOutOfBoundsException. Entries past index 4 are not sent.
        // The public parameters are passed on as received.
        CustomGetAutoParamSubscribeTopic topic = new CustomGetAutoParamSubscribeTopic();
        topic.setCode(subscribeTopic.getCode());
        topic.setMsgType(subscribeTopic.getMsgType());
        CustomGetAutoParamSubscribeTopic.DataBean data = new CustomGetAutoParamSubscribeTopic.DataBean();
        data.setPublicParam(subscribeTopic.getData().getPublicParam());
        data.setAutoParam1(subscribeTopic.getData().getAutoParamList().get(0));
        data.setAutoParam2(subscribeTopic.getData().getAutoParamList().get(1));
        data.setAutoParam3(subscribeTopic.getData().getAutoParamList().get(2));
        data.setAutoParam4(subscribeTopic.getData().getAutoParamList().get(3));
        data.setAutoParam5(subscribeTopic.getData().getAutoParamList().get(4));
        topic.setData(data);
        return topic;

    }

    public final void initData() {
        // Calls postTopicUnsubscribe for the app topic path before each request, including every
        // retry from the error state.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
        // 获取自动化参数
        requestAutoParams();
    }

    public final void initView() {
        tabLayoutView = new OptionPickerPopup(this);
        // Redraws only when the picked area differs from the current one. Picking the same area
        // again is a no-op.
        tabLayoutView.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                if (selectedArea != position) {
                    selectedArea = position;
                    // 显示详细参数
                    showAreaValues(selectedTab, selectedArea);
                }
            }
        });
        linArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The items are set on every tap because refreshAreaNames rebuilds areaNames each
                // time showAreaValues runs for a new tab. Tabs can have different area counts.
                tabLayoutView.setItems(areaNames);
                tabLayoutView.showSelected(selectedArea);
            }
        });

        // Everything is hidden first so exactly one panel is visible for types 0 to 3. No case
        // matches any other value, which leaves the title empty and no panel showing.
        includeWd.setVisibility(View.GONE);
        includeSd.setVisibility(View.GONE);
        includeGz.setVisibility(View.GONE);
        includeEyht.setVisibility(View.GONE);
        switch (type) {
            case 0:
                titleView.setText("温度");
                includeWd.setVisibility(View.VISIBLE);
                break;
            case 1:
                titleView.setText("湿度");
                includeSd.setVisibility(View.VISIBLE);
                break;
            case 2:
                titleView.setText("光照");
                includeGz.setVisibility(View.VISIBLE);
                break;
            case 3:
                titleView.setText("二氧化碳");
                includeEyht.setVisibility(View.VISIBLE);
                break;
        }

        // The loader must exist before the confirm button can reach submitParams. The adapter gets
        // the timeFrames list that onEventBusMessage clears and refills before calling
        // notifyDataSetChanged.
        loader = new TipDialogHelper();
        adapter = new HomeAdapter(this, timeFrames);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Retry reruns initData, which restarts the load timer and puts the page back into the
        // loading state.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                initData();
            }
        });
        setupListeners();
    }

    /**
     * 请求自动化参数
     */
    public final void requestAutoParams() {
        // The timer starts before the request goes out, so a reply that never arrives ends in the
        // error state after 5 s.
        loadTimeoutTimer.start();
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        GetAutoParamPublishTopic getAutoParamTopic = new GetAutoParamPublishTopic();
        // Code 0 and every section flag set to true ask for the public parameters plus all five
        // parameter blocks in one message. The reply is recognised by the MsgType
        // "getAutoParamTopic".
        getAutoParamTopic.setCode(0);
        getAutoParamTopic.setMsgType("getAutoParamTopic");
        GetAutoParamPublishTopic.DataBean dataBean = new GetAutoParamPublishTopic.DataBean();
        dataBean.setPublicParam(true);
        dataBean.setAutoParam1(true);
        dataBean.setAutoParam2(true);
        dataBean.setAutoParam3(true);
        dataBean.setAutoParam4(true);
        dataBean.setAutoParam5(true);
        getAutoParamTopic.setData(dataBean);
        String json = JsonUtil.toJson(getAutoParamTopic);
        // mqtt 发布
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), json);
    }

    /**
     * 显示详细数据
     */
    public final void showAreaValues(int selectedTab, int selectedArea) {
        // subscribeTopic must already be set, and selectedTab and selectedArea must be valid
        // indices into autoParamList and into that tab's area list. Otherwise get throws. The
        // area's data list must hold at least 16 values, because indices 0 to 15 are read below.
        GetAutoParamSubscribeTopic.DataBean.AutoParamListBean list = subscribeTopic.getData().getAutoParamList().get(selectedTab);
        GetAutoParamSubscribeTopic.DataBean.AutoParamListBean.AreaValueBean value = list.getAreaValue().get(selectedArea);

        // 显示区域名称
        refreshAreaNames(selectedTab);

        // params is the list object taken from the area bean. Every listener bound below edits
        // this list in place and passes it back through setData.
        List<Float> params = value.getData();
        // 温度显示-------------------------------------------------------------------------------------
        tvWd1.setText(params.get(0) + "°C");
        tvWd2.setText(params.get(1) + "°C");
        tvWd3.setText(params.get(2) + "°C");
        tvWd4.setText(params.get(3) + "°C");
        // setProgress takes an int, so each value is rounded up. For example, 25.3 shows "25.3°C"
        // in the text view and puts the bar at 26. These programmatic changes do reach
        // onProgressChanged, but the isPressed checks there keep them from writing back.
        sbWd1.setProgress(ceilToInt(params.get(0)));
        sbWd2.setProgress(ceilToInt(params.get(1)));
        sbWd3.setProgress(ceilToInt(params.get(2)));
        sbWd4.setProgress(ceilToInt(params.get(3)));
        // Binding on every redraw replaces the previous listeners. The new ones capture the
        // current tab index, area index and params list, so edits always land in the area now on
        // screen.
        bindWdClicks(selectedTab, selectedArea, params, "°C");
        bindWdSeekBars(selectedTab, selectedArea, params, "°C");


        // 湿度显示-------------------------------------------------------------------------------------
        tvSd1.setText(params.get(4) + "%");
        tvSd2.setText(params.get(5) + "%");
        tvSd3.setText(params.get(6) + "%");
        tvSd4.setText(params.get(7) + "%");
        sbSd1.setProgress(ceilToInt(params.get(4)));
        sbSd2.setProgress(ceilToInt(params.get(5)));
        sbSd3.setProgress(ceilToInt(params.get(6)));
        sbSd4.setProgress(ceilToInt(params.get(7)));
        bindSdClicks(selectedTab, selectedArea, params, "%");
        bindSdSeekBars(selectedTab, selectedArea, params, "%");

        // 光照显示-------------------------------------------------------------------------------------
        tvGz1.setText(params.get(8) + "KLX");
        tvGz2.setText(params.get(9) + "KLX");
        tvGz3.setText(params.get(10) + "KLX");
        tvGz4.setText(params.get(11) + "KLX");
        sbGz1.setProgress(ceilToInt(params.get(8)));
        sbGz2.setProgress(ceilToInt(params.get(9)));
        sbGz3.setProgress(ceilToInt(params.get(10)));
        sbGz4.setProgress(ceilToInt(params.get(11)));
        bindGzClicks(selectedTab, selectedArea, params, "KLX");
        bindGzSeekBars(selectedTab, selectedArea, params, "KLX");

        // 二氧化碳显示-------------------------------------------------------------------------------------
        tvErht1.setText(params.get(12) + "PPM");
        tvErht2.setText(params.get(13) + "PPM");
        // Indices 14 and 15 take the KLX suffix. This is the same unit2 that bindErhtClicks strips
        // and appends for those fields, so the text shown and the text parsed stay consistent.
        tvErht3.setText(params.get(14) + "KLX");
        tvErht4.setText(params.get(15) + "KLX");
        sbErht1.setProgress(ceilToInt(params.get(12)));
        sbErht2.setProgress(ceilToInt(params.get(13)));
        sbErht3.setProgress(ceilToInt(params.get(14)));
        sbErht4.setProgress(ceilToInt(params.get(15)));
        bindErhtClicks(selectedTab, selectedArea, params, "PPM", "KLX");
        bindErhtSeekBars(selectedTab, selectedArea, params, "PPM", "KLX");
    }

    /**
     * 刷新区域名称
     *
     * @param selectedTab
     */
    public final void refreshAreaNames(int selectedTab) {
        // 显示区域名称
        areaNames.clear();
        // Builds one display name per area entry from its area number plus one. For example, areas
        // 0, 1 and 2 become names ending in 1, 2 and 3. The list order follows getAreaValue.
        GetAutoParamSubscribeTopic.DataBean.AutoParamListBean autoParamListBean = subscribeTopic.getData().getAutoParamList().get(selectedTab);
        List<GetAutoParamSubscribeTopic.DataBean.AutoParamListBean.AreaValueBean> areaValue = autoParamListBean.getAreaValue();
        for (GetAutoParamSubscribeTopic.DataBean.AutoParamListBean.AreaValueBean areaValueBean : areaValue) {
            areaNames.add("区域" + (areaValueBean.getArea() + 1));
        }
        // selectedArea is kept across tab switches. It must still be a valid index in the new
        // tab's area list, or get throws.
        tvArea.setText(areaNames.get(selectedArea));
    }

    public final void bindWdClicks(int selectedTab, int selectedArea, List<Float> params, String unit) {
        // Each listener gets this activity, the unit text, the shared params list, and the tab and
        // area indices that were current at bind time.
        tvWd1.setOnClickListener(new Wd1UnitClickListener(this, unit, params, selectedTab, selectedArea));
        tvWd2.setOnClickListener(new Wd2UnitClickListener(this, unit, params, selectedTab, selectedArea));
        tvWd3.setOnClickListener(new Wd3UnitClickListener(this, unit, params, selectedTab, selectedArea));
        tvWd4.setOnClickListener(new Wd4UnitClickListener(this, unit, params, selectedTab, selectedArea));
    }

    public final void bindWdSeekBars(int selectedTab, int selectedArea, List<Float> params, String unit) {
        // All four handlers below follow one pattern: show the progress as a float with the unit,
        // write it into its index of params, store the list back into subscribeTopic for the
        // captured tab and area, then re-run checkParamsAt.
        sbWd1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // isPressed is true only while the user is touching the bar. Progress set by
                // showAreaValues or by a popup is therefore never written back here.
                if (seekBar.isPressed()) {
                    tvWd1.setText((float) progress + unit);
                    // A dragged value is always a whole number. For example, progress 30 is stored
                    // as 30.0 and shown as "30.0°C".
                    params.set(0, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    // The boolean result is ignored. The call only updates tvTips live while
                    // dragging, and the confirm button repeats the check before anything is sent.
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Same as the handler above, but for params index 1.
        sbWd2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvWd2.setText((float) progress + unit);
                    params.set(1, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Same as the handler above, but for params index 2.
        sbWd3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvWd3.setText((float) progress + unit);
                    params.set(2, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Same as the handler above, but for params index 3.
        sbWd4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvWd4.setText((float) progress + unit);
                    params.set(3, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public final void bindSdClicks(int selectedTab, int selectedArea, List<Float> params, String unit) {
        tvSd1.setOnClickListener(new Sd1ClickListener(this, unit, params, selectedTab, selectedArea));
        tvSd2.setOnClickListener(new Sd2ClickListener(this, unit, params, selectedTab, selectedArea));
        tvSd3.setOnClickListener(new Sd3ClickListener(this, unit, params, selectedTab, selectedArea));
        tvSd4.setOnClickListener(new Sd4ClickListener(this, unit, params, selectedTab, selectedArea));
    }

    public final void bindSdSeekBars(int selectedTab, int selectedArea, List<Float> params, String unit) {
        // Humidity handlers: the same pattern as the temperature bars, on params indices 4 to 7,
        // with the % suffix.
        sbSd1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvSd1.setText((float) progress + unit);
                    params.set(4, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbSd2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvSd2.setText((float) progress + unit);
                    params.set(5, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbSd3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvSd3.setText((float) progress + unit);
                    params.set(6, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbSd4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvSd4.setText((float) progress + unit);
                    params.set(7, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public final void bindGzClicks(int selectedTab, int selectedArea, List<Float> params, String unit) {
        tvGz1.setOnClickListener(new Gz1ClickListener(this, unit, params, selectedTab, selectedArea));
        tvGz2.setOnClickListener(new Gz2ClickListener(this, unit, params, selectedTab, selectedArea));
        tvGz3.setOnClickListener(new Gz3ClickListener(this, unit, params, selectedTab, selectedArea));
        tvGz4.setOnClickListener(new Gz4ClickListener(this, unit, params, selectedTab, selectedArea));
    }

    public final void bindGzSeekBars(int selectedTab, int selectedArea, List<Float> params, String unit) {
        // Light handlers: the same pattern on params indices 8 to 11, with the KLX suffix.
        sbGz1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvGz1.setText((float) progress + unit);
                    params.set(8, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbGz2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvGz2.setText((float) progress + unit);
                    params.set(9, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbGz3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvGz3.setText((float) progress + unit);
                    params.set(10, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbGz4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvGz4.setText((float) progress + unit);
                    params.set(11, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                    checkParamsAt(params, selectedTab, selectedArea);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public final void bindErhtClicks(int selectedTab, int selectedArea, List<Float> params, String unit, String unit2) {
        // Each CO2 field opens a text input popup. Its pre-filled value is the current text with
        // the unit removed. On confirm, the input is parsed, clamped to the matching seek bar's
        // range, and written to the text view, the bar, params and subscribeTopic.
        tvErht1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WriteInputPopup.create(ThresholdSetActivity.this, "单位:" + unit).setCallback(new WriteInputPopup.ConfirmCallback() {
                    // SeekBar.getMin exists only from API 26, which is why the NewApi lint warning
                    // is suppressed on these callbacks.
                    @SuppressLint("NewApi")
                    @Override
                    public void onConfirm(String info) {
                        Float value;
                        try {
                            // Input that is not a number, such as "abc", throws
                            // NumberFormatException and is dropped with no change and no message.
                            value = Float.valueOf(info);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Clamping keeps the stored value inside the bar's range. For example,
                        // with a max of 2000, typing 2500 stores 2000.0 and shows "2000.0PPM".
                        if (value > sbErht1.getMax()) {
                            value = (float) sbErht1.getMax();
                        }
                        if (value < sbErht1.getMin()) {
                            value = (float) sbErht1.getMin();
                        }
                        tvErht1.setText(value + unit);
                        // The bar is moved programmatically, so its own handler skips the
                        // write-back. The value is stored here instead, at index 12.
                        sbErht1.setProgress(ceilToInt(value));
                        params.set(12, value);
                        subscribeTopic.getData().getAutoParamList()
                                .get(selectedTab)
                                .getAreaValue()
                                .get(selectedArea)
                                .setData(params);
                    }
                }).showAt(multiStateView, tvErht1.getText().toString().trim().replace(unit, ""));
            }
        });

        tvErht2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the field above, for params index 13 with the unit suffix.
                WriteInputPopup.create(ThresholdSetActivity.this, "单位:" + unit).setCallback(new WriteInputPopup.ConfirmCallback() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onConfirm(String info) {
                        Float value;
                        try {
                            value = Float.valueOf(info);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (value > sbErht2.getMax()) {
                            value = (float) sbErht2.getMax();
                        }
                        if (value < sbErht2.getMin()) {
                            value = (float) sbErht2.getMin();
                        }
                        tvErht2.setText(value + unit);
                        sbErht2.setProgress(ceilToInt(value));
                        params.set(13, value);
                        subscribeTopic.getData().getAutoParamList()
                                .get(selectedTab)
                                .getAreaValue()
                                .get(selectedArea)
                                .setData(params);
                    }
                }).showAt(multiStateView, tvErht2.getText().toString().trim().replace(unit, ""));
            }
        });

        tvErht3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields 3 and 4 use unit2 for the prompt, the suffix and the stripping. The flow
                // is otherwise identical, on index 14 here.
                WriteInputPopup.create(ThresholdSetActivity.this, "单位:" + unit2).setCallback(new WriteInputPopup.ConfirmCallback() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onConfirm(String info) {
                        Float value;
                        try {
                            value = Float.valueOf(info);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (value > sbErht3.getMax()) {
                            value = (float) sbErht3.getMax();
                        }
                        if (value < sbErht3.getMin()) {
                            value = (float) sbErht3.getMin();
                        }
                        tvErht3.setText(value + unit2);
                        sbErht3.setProgress(ceilToInt(value));
                        params.set(14, value);
                        subscribeTopic.getData().getAutoParamList()
                                .get(selectedTab)
                                .getAreaValue()
                                .get(selectedArea)
                                .setData(params);
                    }
                }).showAt(multiStateView, tvErht3.getText().toString().trim().replace(unit2, ""));
            }
        });

        tvErht4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the field above, for params index 15 with unit2.
                WriteInputPopup.create(ThresholdSetActivity.this, "单位:" + unit2).setCallback(new WriteInputPopup.ConfirmCallback() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onConfirm(String info) {
                        Float value;
                        try {
                            value = Float.valueOf(info);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (value > sbErht4.getMax()) {
                            value = (float) sbErht4.getMax();
                        }
                        if (value < sbErht4.getMin()) {
                            value = (float) sbErht4.getMin();
                        }
                        tvErht4.setText(value + unit2);
                        sbErht4.setProgress(ceilToInt(value));
                        params.set(15, value);
                        subscribeTopic.getData().getAutoParamList()
                                .get(selectedTab)
                                .getAreaValue()
                                .get(selectedArea)
                                .setData(params);
                    }
                }).showAt(multiStateView, tvErht4.getText().toString().trim().replace(unit2, ""));
            }
        });
    }

    /**
     * 向上取整
     *
     * @param floatValue
     * @return
     */
    public final int ceilToInt(Float floatValue) {
        // Rounds up toward positive infinity: 25.1 gives 26 and -2.5 gives -2. A null argument
        // throws on unboxing.
        return (int) Math.ceil(floatValue);
    }

    public final void bindErhtSeekBars(int selectedTab, int selectedArea, List<Float> params, String unit, String unit2) {
        // Same store-back pattern as the other groups, but without a checkParamsAt call. Bars 1
        // and 2 append unit and bars 3 and 4 append unit2, matching the text views.
        sbErht1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvErht1.setText((float) progress + unit);
                    params.set(12, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbErht2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvErht2.setText((float) progress + unit);
                    params.set(13, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbErht3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvErht3.setText((float) progress + unit2);
                    params.set(14, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbErht4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.isPressed()) {
                    tvErht4.setText((float) progress + unit2);
                    params.set(15, (float) progress);
                    subscribeTopic.getData().getAutoParamList()
                            .get(selectedTab)
                            .getAreaValue()
                            .get(selectedArea)
                            .setData(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * 校验参数
     *
     * @param params
     */
    public final boolean checkParamsAt(List<Float> params, int tabPosition, int areaPosition) {
        // Index layout of params: 0-3 temperature, 4-7 humidity, 8-11 light, 12-15 carbon dioxide.
        // Only the group named by type is checked; any other type passes. The tip is hidden first,
        // so a passing check clears an earlier message. tabPosition must be a valid index into
        // timeFrames and autoParamList, and areaPosition a valid index into the areas of that tab.
        tvTips.setVisibility(View.GONE);
        // Tip prefix: the tab's time-frame name, then the area number plus one. For example, area
        // 0 of a tab is reported as area 1.
        String str = timeFrames.get(tabPosition).getName() + "区域:" + "区域"
                + (subscribeTopic.getData().getAutoParamList().get(tabPosition).getAreaValue().get(areaPosition).getArea() + 1);

        // A `case 0` failure example: values 20, 20, 30 fail because 20 >= 20. Values 10, 20, 30
        // pass. Each case ends in break, so a passing group falls out to return true.
        switch (type) {
            case 0: {
                // 加温温度<开窗降温温度<强制降温温度
                if (params.get(0) >= params.get(1) || params.get(1) >= params.get(2)) {
                    tvTips.setVisibility(View.VISIBLE);
                    str += "-正确格式:加温温度<开窗降温温度<强制降温温度";
                    tvTips.setText(str);
                    return false;
                }
            }
            break;
            // The same strict three-step order applies to humidity, on indices 4, 5 and 6. Index 7
            // is not checked.
            case 1: {
                // 加湿湿度<期望湿度<风机除湿湿度
                if (params.get(4) >= params.get(5) || params.get(5) >= params.get(6)) {
                    tvTips.setVisibility(View.VISIBLE);
                    str += "-正确格式:加湿湿度<期望湿度<风机除湿湿度";
                    tvTips.setText(str);
                    return false;
                }
            }
            break;
            // Light uses index 8 >= 9 > 10 >= 11. For example, 80, 60, 40, 40 passes, while 80,
            // 60, 60, 40 fails because 60 <= 60.
            case 2: {
                // 遮光上限>=遮光下限>补光上限>=补光下限
                if (params.get(8) < params.get(9)
                        || params.get(9) <= params.get(10)
                        || params.get(10) < params.get(11)) {
                    tvTips.setVisibility(View.VISIBLE);
                    str += "-正确格式:遮光上限>=遮光下限>补光上限>=补光下限";
                    tvTips.setText(str);
                    return false;
                }
            }
            break;
        }
        return true;
    }

    /**
     * Receives results posted on the "ServiceToActivity" tag. Only code 305 is handled here, and
     * its payload is cast to QmttBean to get the raw message JSON.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305: {
                QmttBean qmttBean = (QmttBean) event.getData();
                String json = qmttBean.getJson();
                Timber.e(json);
                try {
                    // Routes on the top-level MsgType field. A reply without that field throws
                    // JSONException, which is caught below and ignored.
                    String msgType = new JSONObject(json).getString("MsgType");
                    switch (msgType) {
                        case "getAutoParamTopic": {
                            // A load reply shows content and stops the timeout before parsing. If
                            // parsing then fails, the page stays in the content state with no
                            // data, and the exception is only printed.
                            if (multiStateView != null) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            loadTimeoutTimer.cancel();
                            try {
                                // Replaces subscribeTopic with the fresh reply. Any unsaved edits
                                // are discarded, and the screen is redrawn at the same selectedTab
                                // and selectedArea.
                                subscribeTopic = GsonHolder.getGson().fromJson(json, GetAutoParamSubscribeTopic.class);
                                // 刷新TAB
                                timeFrames.clear();
                                // timeFrames is refilled in place so the adapter's list stays the
                                // same object. notifyDataSetChanged then rebuilds the tab buttons.
                                timeFrames.addAll(subscribeTopic.getData().getPublicParam().getTimeFrameInfor());
                                adapter.notifyDataSetChanged();
                                // 显示详情
                                showAreaValues(selectedTab, selectedArea);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                        case "modifyAutoParamTopic": {
                            // A save reply closes the dialog and stops its timer whatever the
                            // result. Only a true data flag shows the success toast; false gives
                            // no feedback.
                            loader.dismiss();
                            saveTimeoutTimer.cancel();
                            ModifyAutoParamSubscribeTopic resultTopic = GsonHolder.getGson().fromJson(json, ModifyAutoParamSubscribeTopic.class);
                            boolean data = resultTopic.isData();
                            if (data) {
                                showToast("操作成功");
                            }
                        }
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }


    /**
     * Draws one button per time frame and switches selectedTab when a button is tapped. Frames
     * whose isEnabled is false stay in the list but are hidden.
     */
    public class HomeAdapter extends BaseAdapter<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> {
        public HomeAdapter(Context ctx, List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> datas) {
            super(ctx, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_threshold_set_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> datas) {
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each item takes a fifth of the screen width minus 16 dp on each side. For example, a
            // 1080 px screen at density 3 gives (1080 - 96) / 5 = 196 px.
            int margin = DimenUtil.dp2px(ThresholdSetActivity.this, 16);
            lp.width = (DimenUtil.getScreenWidth(ThresholdSetActivity.this) - margin * 2) / 5;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linParent.setLayoutParams(lp);

            Button button = (Button) holder.getView(R.id.btn_area);
            // Every button ever bound is collected here so a tap can restyle them all. The Set
            // keeps a recycled button from being counted twice.
            areaButtons.add(button);
            button.setText(datas.get(position).getName());
            // The current tab gets setUnselectedStyle, which gives a white background and
            // theme-coloured text. Every other tab gets setSelectedStyle, which gives a blue
            // background and white text.
            if (position == selectedTab) {
                setUnselectedStyle(button);
            } else {
                setSelectedStyle(button);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the current tab does nothing. Otherwise every known button is
                    // restyled, the tapped one is highlighted, and the values are redrawn with
                    // selectedArea unchanged.
                    if (selectedTab != position) {
                        for (Button button2 : areaButtons) {
                            setSelectedStyle(button2);
                        }
                        setUnselectedStyle(button);
                        selectedTab = position;
                        // 显示详细参数
                        showAreaValues(selectedTab, selectedArea);
                    }
                }
            });
            // Visibility is set in both branches because holders are recycled. A holder that
            // showed a disabled frame must be made visible again when it is rebound.
            if (datas.get(position).isEnabled()) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置为已选窗的状态
     *
     * @param button
     */
    public final void setSelectedStyle(Button button) {
        // Blue background with white text. The adapter applies this to every tab except the
        // current one.
        button.setTextColor(getResources().getColor(R.color.white));
        button.setBackgroundResource(R.drawable.btn_bg_blue);
    }

    /**
     * 设置为未选窗的状态
     *
     * @param button
     */
    public final void setUnselectedStyle(Button button) {
        // White background with theme-coloured text. The adapter applies this to the current tab.
        button.setTextColor(getResources().getColor(R.color.colorTheme));
        button.setBackgroundResource(R.drawable.btn_bg_white_2);
    }

    @Override
    public void onDestroy() {
        // Cancelling both timers stops their onFinish from touching the page or the dialog after
        // the activity is gone.
        loadTimeoutTimer.cancel();
        saveTimeoutTimer.cancel();
        super.onDestroy();
    }
}
