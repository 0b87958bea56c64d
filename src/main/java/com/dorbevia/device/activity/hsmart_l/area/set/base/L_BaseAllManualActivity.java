/*
 * Shows and edits the control settings of the farm's devices of type 20, one kind of equipment at
 * a time. fetchDeviceList loads the devices over HTTP, subscribes to each device's app topic and
 * asks each for its parameter set. getParamTopic replies come through onEventBusMessage and are
 * stored on the matching device bean. refreshParamView then rebuilds the kind tabs, the parameter
 * rows and the ten time-segment rows from the bean at index, for the entry chosen by Kind and
 * realIndex. Picker edits set isPush, which stops polling and incoming overwrites. FinlSetParam
 * sends the edited entry to every checked device and waits up to 5 s for a modifyParamTopic reply.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.AnimationUtils;
import app.net.DialogJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.DevTypeBean;
import com.dorbevia.device.bean.GetDeviceList;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

import user.UserManager;

/**
 * 手动控制
 */
@Route(path = "/device/L_BaseAllManualActivity")
public class L_BaseAllManualActivity extends BaseQmttEventActivity {
    /**
     * Parameter rows for the current entry. refreshParamView attaches a new ParamAdapter here on
     * every redraw, so the row labels follow the latest paramNames.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Time-segment rows. refreshParamView attaches a new TimeSegmentAdapter here, built over
     * timeNames.
     */
    @BindView(R2.id.recyclerView_T)
    public RecyclerView recyclerViewT;
    /**
     * Select-all box in the push panel. Its listener sets the check flag on every device bean at
     * once.
     */
    @BindView(R2.id.cb_All)
    public CheckBox cbAll;
    /**
     * Grid of device check boxes, three per row, filled by DeviceCheckAdapter once the device list
     * is loaded.
     */
    @BindView(R2.id.recyclerView_B)
    public RecyclerView recyclerViewB;
    /**
     * Content of the side panel. toggleSidePanel reads its visibility to decide whether to open or
     * close both side-panel views.
     */
    @BindView(R2.id.lin_pop_C)
    public LinearLayout linPopC;
    /**
     * Backdrop of the side panel. A click on it closes the panel through onViewClicked.
     */
    @BindView(R2.id.lin_pop)
    public LinearLayout linPop;
    /**
     * Tabs for the ten time segments. A click on one sets indexT.
     */
    @BindView(R2.id.tableBar_T)
    public TableBar tableBarT;
    @BindView(R2.id.btn_sure)
    public Button btnSure;
    /**
     * Tabs over every entry of every kind in the current parameter set. buildTypeTable fills them
     * and maps each position to a DevTypeBean.
     */
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * One tab per device, in the same order as gdevicelist data and devicepamn.
     */
    @BindView(R2.id.tableBar_a)
    public TableBar tableBar_a;
    @BindView(R2.id.iv_close)
    public ImageView ivClose;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    /**
     * Content of the push panel (device grid and confirm button). Its visibility decides the
     * direction of togglePushPanel.
     */
    @BindView(R2.id.lin_push_B)
    public LinearLayout linPushB;
    /**
     * Backdrop of the push panel. A click on it also runs togglePushPanel.
     */
    @BindView(R2.id.lin_push)
    public LinearLayout linPush;
    @BindView(R2.id.iv_close2)
    public ImageView ivClose2;

    /**
     * Starts in the loading state. It switches to content at the end of refreshParamView; its
     * retry listener reloads the device list.
     */
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    //类别
    public int Kind = 0;
    /**
     * Zone sent in every getParamTopic request. Nothing in this class changes it from 0.
     */
    public int zone = 0;
    //通风：0     幕帘：1     除湿：2      加热：3       弥雾：4       风机：5       土壤：6        LED补光：7
    //CO2补气： 8遮阳网：9     循环水泵：10     二氧化硫：11    报警：12     卷膜：13     智能水泵：14
    public String title = "设备总览";
    /**
     * Row labels for ParamAdapter. updatede replaces this with a fixed-size Arrays.asList view of
     * one of the label arrays below.
     */
    public List<String> paramNames = new ArrayList<>();
    /**
     * Row labels for the time list. refreshParamView sets this to TimeField or TimeFieldB,
     * depending on Kind.
     */
    public List<String> timeNames = new ArrayList<>();
    /**
     * Single blank label, used when the selected device has no parameter set, so the list shows
     * one hidden row instead of stale labels.
     */
    public String[] names = new String[]{""};//参数名称
    /**
     * The number of labels in each kind's array decides how many rows dataUpdate, dataUpdateR or
     * dataUpdateB fill. Three labels read P[1], P[2] and P[3]; one label reads only P[1].
     */
    public String[] TfengName = new String[]{"控制方式", "实际开窗位置", "强制开窗位置"};
    public String[] LmuName = new String[]{"控制方式", "实际帘幕位置", "强制帘幕位置"};
    public String[] ChushiName = new String[]{"控制方式"};
    public String[] jiareName = new String[]{"控制方式"};
    public String[] miwuName = new String[]{"控制方式"};
    public String[] fengjiName = new String[]{"控制方式"};
    public String[] turangName = new String[]{"控制方式"};
    public String[] io1Name = new String[]{"控制方式"};
    public String[] CO2Name = new String[]{"控制方式"};
    public String[] YangzhaName = new String[]{"控制方式", "实际开窗位置", "强制开窗位置"};
    public String[] sunheName = new String[]{"控制方式"};
    public String[] d1Name = new String[]{"控制方式", "实际开窗位置", "强制开窗位置"};
    public String[] jinggaoName = new String[]{"控制方式"};
    public String[] juanmoName = new String[]{"控制方式", "实际位置", "强制控制"};
    public String[] zhinengshuibengName = new String[]{"控制方式"};
    //开关类控制方式
    public String[] switchModeNames = new String[]{"自动的", "强制开", "强制关", "定时的"};
    //位置类控制方式
    public String[] modeNames = new String[]{"自动的", "强制的", "定时的"};
    //时段标签
    public String[] segmentNames = new String[]{"时段1", "时段2", "时段3", "时段4", "时段5", "时段6", "时段7", "时段8",
            "时段9", "时段10"};
    /**
     * Four time rows for kinds 0, 1, 9, 11 and 13. They read option[0] to option[4]: icon, start,
     * icon, end and a percent position.
     */
    public String[] TimeField = new String[]{"时段外状态", "开始时间", "结束时间", "位置"};
    /**
     * Five time rows for the switch kinds. Rows 0 to 2 match TimeField; rows 3 and 4 show
     * option[4] and option[5] as seconds of running and pausing.
     */
    public String[] TimeFieldB = new String[]{"时段外状态", "开始时间", "结束时间", "运行时长", "暂停时长"};
    /**
     * Stays true until a refresh finds a parameter set, and is set again when switching device.
     */
    public boolean first = true;
    /**
     * Indexed by indexT. TimeSegmentAdapter takes entry indexT as the option list of the shown
     * segment, and the time editors write into that same list.
     */
    public List<List<String>> paramValueList = new ArrayList<>();
    /**
     * Set by dataUpdate and dataUpdateR to the list returned by getP() for the shown entry. Index
     * 1 holds the control mode; the last element holds the state outside the segments.
     */
    public List<String> data = new ArrayList<>();//参数状态信息
    /**
     * The kind 13 counterpart of data, set by dataUpdateB from the ROLL entry at realIndex.
     */
    public List<String> dataB = new ArrayList<>();//卷膜状态信息
    /**
     * Labels indexed by P[3] of a kind 13 entry, so that value must be 0, 1 or 2.
     */
    public String[] String_juanmo = new String[]{"停止", "打开", "关闭"};
    public LinearLayoutManager manager;
    public TimeSegmentAdapter timeadapter;//时段列表适配器
    /**
     * Position of the shown device in gdevicelist data and in tableBar_a. fetchDeviceList sets it
     * to the first device that replied; a device tab click changes it.
     */
    public int index = 0;//当前设备
    /**
     * Time segment shown, 0 to 9. It survives redraws, because createTimeList only re-binds the
     * tabs.
     */
    public int indexT = 0;//当前时段
    /**
     * Position of the shown entry inside the Set list of kind Kind. Every read such as
     * getWIND().get(realIndex) depends on it being in range for that list.
     */
    public int realIndex = 0;//当前类型内的序号
    /**
     * Null until fetchDeviceList succeeds. Its DataBeans also carry each device's latest parameter
     * set and the push check flag.
     */
    public GetDeviceList gdevicelist;
    /**
     * Rebuilt on each refreshParamView over the paramNames of that moment.
     */
    public ParamAdapter adapter;
    /**
     * Created only when the device list is non-empty. The title button and the select-all box rely
     * on it existing.
     */
    public DeviceCheckAdapter deviceadapter;
    /**
     * Parameter set of the device at index. refreshParamView re-reads it from the bean on every
     * redraw, so stored replies show up there.
     */
    public L_GetParamId20 l_getparamid20;
    /**
     * Device names in list order, used as the labels of tableBar_a. It is cleared before each fill
     * so a retry does not duplicate names.
     */
    public List<String> devicepamn = new ArrayList<>();//包含设备
    /**
     * Kind codes that have at least one entry in the current set. They are added in ascending
     * order 0 to 14, and the order drives both the default Kind and the tab order.
     */
    public List<Integer> atlist = new ArrayList<>();

    /**
     * Parallel to typenames. Item i tells which kind and which position inside that kind tab i
     * stands for.
     */
    public List<DevTypeBean> typebeans = new ArrayList<>();

    /**
     * When false, ParamAdapter hides every row. refreshParamView sets it from whether Kind is
     * still in atlist; a device tab click sets it from whether the device has a parameter set.
     */
    public boolean onLive = true;
    //图标
    public Integer[] iconInts = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Labels for the last element of an entry's P list (the state outside the segments), indexed
     * by 0 or 1.
     */
    public String[] cntrolStatus = new String[]{"关闭的", "自动的"};
    /**
     * Segment labels passed to tableBarT. createTimeList sets them on each redraw.
     */
    public List<String> timesegments = new ArrayList<>();//时段控制
    public LinearLayoutManager timemanager;//时段布局管理
    /**
     * While true, requestAllParams does nothing and incoming getParamTopic data is not stored, so
     * local edits are not overwritten. In this class it is reset by a modifyParamTopic reply, by
     * FinlSetParam when nothing is sent, or by pushTimer when no reply comes.
     */
    public boolean isPush = false;//是否正在提交修改
    /**
     * One-shot 5 s wait for the modify reply after a push. When it runs out, the push ends: the
     * dialog closes and polling and updates resume.
     */
    public CountDownTimer pushTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Runs only if no modifyParamTopic reply cancelled the timer first. Clearing isPush lets
        // the next poll and the next incoming parameter sets through again.
        @Override
        public void onFinish() {
            isPush = false;
            dismiss();
        }
    };
    public boolean refreshEnabled = true;
    /**
     * Polls every 5 s. It is started in onResume and cancelled in onPause, so polling stops while
     * the screen is not in front.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Restarting before the request turns the one-shot timer into a repeating cycle. Only
            // the cancel in onPause breaks it.
            countDownTimer.start();
            //状态刷新
            if (gdevicelist != null && gdevicelist.getData().size() > 0) {
                requestAllParams();
            }
        }
    };

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        // Returns false, meaning status bar text and icons are not to be dark, over the
        // theme-coloured bar set below.
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        // Layout holding every view bound by the @BindView fields above.
        return R.layout.activity_menual_l2;
    }

    /**
     * Builds the title bar with no back arrow. The right-hand text opens or closes the push panel.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))//标题栏 背景颜色
                .setShowLeftBackIcon(false) //是否显示左侧 返回箭头
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")//右侧文本
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // deviceadapter exists only after a non-empty device list has loaded, so
                        // the push panel cannot open before there are devices to check.
                        if (gdevicelist != null && deviceadapter != null) {
                            togglePushPanel();
                        }

                    }
                })
                .setTitle(title).createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity to the views of its
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Set true while this screen exists. onDestroy clears it again.
        MyApplication.enabled = true;
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }

        // Retry reloads the device list from the server.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                fetchDeviceList();
            }
        });
        initTitle();
        // All panels start hidden. The toggle methods later read these visibilities to decide
        // whether to open or close.
        linPopC.setVisibility(View.GONE);
        linPop.setVisibility(View.GONE);
        linPush.setVisibility(View.GONE);
        linPushB.setVisibility(View.GONE);
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user touch, so a programmatic setChecked on this
                // box never checks or clears every device.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (gdevicelist != null) {
                    if (gdevicelist.getData().size() > 0) {
                        if (isChecked) {
                            for (GetDeviceList.DataBean lst : gdevicelist.getData()) {
                                lst.setCheck(true);

                            }
                        } else {
                            for (GetDeviceList.DataBean lst : gdevicelist.getData()) {
                                lst.setCheck(false);

                            }
                        }
                        // Redraws the grid, because the loops above changed the beans and not the
                        // check boxes.
                        deviceadapter.notifyDataSetChanged();
                    }

                }
            }
        });
        fetchDeviceList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the push timeout, so its onFinish cannot run on a destroyed screen. The poll timer
        // is already cancelled in onPause.
        pushTimer.cancel();
        MyApplication.enabled = false;
    }

    /**
     * Requests the device list filtered by farmId, device type 20 and the user's AuthCode. On
     * success it builds the check grid and subscribes to every device's app topic. A second later
     * it asks each device for its parameters; three seconds later it shows the first device that
     * has replied.
     */
    public final void fetchDeviceList() {
        OkGo.<GetDeviceList>get(MyApplication.appHelper.greenhouseDeviceListUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devType", 20)
                .params("AuthCode", UserManager.getInstance(MyApplication.appContext).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<GetDeviceList>(MyApplication.appContext) {
                    @Override
                    public void onSuccess(Response<GetDeviceList> response) {
                        // Keeps the whole response. Its beans later receive the parameter sets and
                        // check flags.
                        gdevicelist = response.body();
                        if (gdevicelist.getData().size() > 0) {
                            // Three-column grid for the device check boxes.
                            GridLayoutManager manager = new GridLayoutManager(MyApplication.appContext, 3);
                            deviceadapter = new DeviceCheckAdapter(MyApplication.appContext, gdevicelist.getData());
                            recyclerViewB.setLayoutManager(manager);
                            recyclerViewB.setAdapter(deviceadapter);
                            devicepamn.clear();
                            List<String> hp = new ArrayList<>();
                            for (GetDeviceList.DataBean keybean : gdevicelist.getData()) {
                                String code = keybean.getDisplayNo();//设备标志
                                devicepamn.add(keybean.getName());
                                // One app-path topic per device. Replies on it reach
                                // onEventBusMessage, which takes the device id from the topic.
                                hp.add(TopicPaths20.appPath(code));
                            }
                            MqttEventDispatcher.postTopicList(hp);
                            // The parameter requests go out 1 s after the topic list was posted,
                            // and they go to the base path, not the app path.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (GetDeviceList.DataBean keybean : gdevicelist.getData()
                                    ) {
                                        String code = keybean.getDisplayNo();//设备标志
                                        publishParamRequest(code);

                                    }

                                }
                            }, 1000);

                            // By 3 s, replies that have arrived are stored on their beans. The
                            // first device d with a set becomes index; isFirst skips the rest.
                            // Example: if only the second and third devices replied, index becomes
                            // 1, that device is the only one checked and tab 1 is focused. If none
                            // replied, nothing is selected here and the loading state stays until
                            // a poll redraws.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    boolean isFirst = false;
                                    for (int d = 0; d < gdevicelist.getData().size(); d++) {
                                        if (gdevicelist.getData().get(d).getlGetParamId20() != null) {
                                            if (!isFirst) {
                                                isFirst = true;
                                                index = d;
                                                tableBar_a.setChoseIndex(index);//默认 焦点
                                                selectDeviceCheck(d);
                                                refreshParamView();
                                            }
                                        }
                                    }

                                }
                            }, 3000);

                        } else {
                            // An empty list shows a toast. deviceadapter stays null, so the title
                            // button does nothing.
                            showToast("未发现设备");
                        }
                    }

                    @Override
                    public void onError(Response<GetDeviceList> response) {
                        // Leaves error handling to DialogJsonCallback. gdevicelist keeps its
                        // earlier value.
                        super.onError(response);

                    }
                });
    }

    /**
     * Skipped entirely while isPush is true. Otherwise it sends one getParamTopic request per
     * device and redraws 1 s later from whatever replies have been stored by then; the redraw does
     * not wait for every device to answer.
     */
    public final void requestAllParams() {

        if (!isPush) {
            if (gdevicelist != null && gdevicelist.getData().size() > 0) {
                for (GetDeviceList.DataBean keybean : gdevicelist.getData()) {
                    String code = keybean.getDisplayNo();//设备标志

                    publishParamRequest(code);

                }

            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshParamView();
                }
            }, 1000);

        }


    }

    /**
     * Builds a BasePublishObj with code 0, MsgType getParamTopic and an L_AreaData carrying id 20
     * and the current zone. It then serialises it with JsonUtil and posts it to the device's base
     * path.
     */
    public final void publishParamRequest(String code) {
        Timber.e("发布===========" + code);
        Timber.e("时间===========" + DateUtils.nowMillis());
        // 请求参数设置
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        //Data 节点
        L_AreaData eachAreaData = new L_AreaData();
        eachAreaData.setId(20);
        eachAreaData.setZone(zone);
        basePublishObj.setData(eachAreaData);
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postMessage(TopicPaths20.basePath(code), json);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling runs only between onResume and onPause.
        countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        countDownTimer.start();
    }

    /**
     * 参数状态刷新
     */
    public final void refreshParamView() {
        //更新参数
        l_getparamid20 = gdevicelist.getData().get(index).getlGetParamId20();
        // Logs the whole device list, including every stored parameter set, on each redraw.
        Timber.e("刷新页面数据======" + JsonUtil.toJson(gdevicelist));
        // atlist is rebuilt from scratch. Each Set list that is non-null and non-empty adds its
        // kind code. Example: a set with two WIND entries, one HEAT entry and one ROLL entry gives
        // [0, 3, 13]; a device with no set gives an empty list.
        atlist.clear();
        if (l_getparamid20 != null) {
            if (l_getparamid20.getParam() != null) {
                if (l_getparamid20.getParam().getSet() != null) {
                    if (l_getparamid20.getParam().getSet().getWIND() != null) {
                        if (l_getparamid20.getParam().getSet().getWIND().size() > 0) {//通风
                            atlist.add(0);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getCURT() != null) {
                        if (l_getparamid20.getParam().getSet().getCURT().size() > 0) {//帘幕
                            atlist.add(1);
                        }
                    }

                    if (l_getparamid20.getParam().getSet().getCOOL() != null) {
                        if (l_getparamid20.getParam().getSet().getCOOL().size() > 0) {//除湿
                            atlist.add(2);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getHEAT() != null) {
                        if (l_getparamid20.getParam().getSet().getHEAT().size() > 0) {//加热
                            atlist.add(3);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getFOG() != null) {
                        if (l_getparamid20.getParam().getSet().getFOG().size() > 0) {//弥雾
                            atlist.add(4);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getFAN() != null) {
                        if (l_getparamid20.getParam().getSet().getFAN().size() > 0) {//风机
                            atlist.add(5);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getSOIL() != null) {
                        if (l_getparamid20.getParam().getSet().getSOIL().size() > 0) {//土壤
                            atlist.add(6);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getLIGHT() != null) {
                        if (l_getparamid20.getParam().getSet().getLIGHT().size() > 0) {//补光
                            atlist.add(7);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getCO2() != null) {
                        if (l_getparamid20.getParam().getSet().getCO2().size() > 0) {//补气
                            atlist.add(8);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getBACK() != null) {
                        if (l_getparamid20.getParam().getSet().getBACK().size() > 0) {//遮阳网
                            atlist.add(9);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getSIN() != null) {
                        if (l_getparamid20.getParam().getSet().getSIN().size() > 0) {//循环水泵
                            atlist.add(10);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getDOU() != null) {
                        if (l_getparamid20.getParam().getSet().getDOU().size() > 0) {//二氧化硫
                            atlist.add(11);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getALARM() != null) {
                        if (l_getparamid20.getParam().getSet().getALARM().size() > 0) {//报警
                            atlist.add(12);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getROLL() != null) {
                        if (l_getparamid20.getParam().getSet().getROLL().size() > 0) {//卷膜
                            atlist.add(13);
                        }
                    }
                    if (l_getparamid20.getParam().getSet().getPUMP() != null) {
                        if (l_getparamid20.getParam().getSet().getPUMP().size() > 0) {//智能水泵
                            atlist.add(14);
                        }
                    }
                    // Only the first redraw after loading, or after a device switch, moves Kind to
                    // the first present kind. Later redraws keep the user's Kind. Example: atlist
                    // [3, 13] with first true gives Kind 3.
                    if (first) {
                        if (atlist.size() > 0) {
                            Kind = atlist.get(0);//默认第一个
                        }
                        first = false;
                    }

                }

            }
        }
        // If the current Kind is no longer in the set, the rows are hidden. This keeps the
        // adapters from reading a missing list at realIndex.
        onLive = atlist.contains(Kind);
        // Rebuilds the kind and device tabs from atlist before the row adapters are recreated.
        buildTypeTable();
        //开始创建布局
        updatede();
        // Re-binds the segment tabs and their listener. indexT is kept, so the same segment stays
        // shown.
        createTimeList();
        // A new layout manager and adapter on every redraw, so labels that updatede has just
        // changed take effect.
        manager = new LinearLayoutManager(this);
        adapter = new ParamAdapter(this, paramNames);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // 显示下面的时段控制
        switch (Kind) {
            // The position kinds (0, 1, 9, 11, 13) get four time rows; the switch kinds get five.
            // A Kind outside 0 to 14 keeps the previous timeNames.
            case 0://通风
            case 1://幕帘
            case 9://遮阳网
            case 11://二氧化硫
            case 13://卷膜
                timeNames = Arrays.asList(TimeField);
                break;
            case 2://除湿
            case 3://加热
            case 4://弥雾
            case 5://风机
            case 6://土壤
            case 7://LED补光
            case 8://CO2补气
            case 10://循环水泵
            case 12://报警
            case 14://智能水泵
                timeNames = Arrays.asList(TimeFieldB);
                break;

        }


        // The time adapter is also rebuilt over the new timeNames, so a change of kind changes the
        // number of time rows.
        timemanager = new LinearLayoutManager(this);
        timeadapter = new TimeSegmentAdapter(this, timeNames);
        recyclerViewT.setLayoutManager(timemanager);
        recyclerViewT.setAdapter(timeadapter);

        tvTitle.setText(title);

        adapter.notifyDataSetChanged();
        // Leaves the loading state once the first redraw has finished.
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

    }

    /**
     * 设备选择
     *
     * @param index 设备序号
     */
    public final void selectDeviceCheck(Integer index) {
        // Clears every check and then sets one. After a device switch, that device is the only
        // push target until the user checks more in the panel.
        for (GetDeviceList.DataBean list : gdevicelist.getData()) {
            list.setCheck(false);
        }

        gdevicelist.getData().get(index).setCheck(true);
    }

    /**
     * 提交
     */
    public final void FinlSetParam() {
        // Set before anything is sent, so polling and incoming parameters stop until the modify
        // reply, or until it turns out that nothing was sent.
        isPush = true;
        // Opens the dialog that dismiss closes, either when nothing was sent below, or later in
        // pushTimer.onFinish or the modifyParamTopic reply.
        showControl();
        // Becomes true once any device's message is posted. This decides between ending the push
        // at once and starting the 5 s wait.
        boolean sent = false;
        // Only checked devices that already hold a parameter set with a Param are sent. Others are
        // skipped without notice.
        for (GetDeviceList.DataBean keybean : gdevicelist.getData()) {
            if (keybean.isCheck()) {
                //得到paramget
                L_GetParamId20 uploadid20 = keybean.getlGetParamId20();

                if (uploadid20 != null) {
                    if (uploadid20.getParam() != null) {
                        String path = keybean.getDisplayNo();//设备标志
                        // Changes the message type on the target device's own stored bean, so the
                        // whole bean goes out as a modify request.
                        uploadid20.setMsgType("modifyParamTopic");//修改参数

                        //判断哪一个参数类型，以当前页面的设置覆盖所选设备的同类设置
                        if (Kind == 0) {//通风
                            // The source is the edited entry at realIndex in the shown device's
                            // set. Every entry of the same kind in each target then takes its T
                            // and its P list, except P[0], the entry's own tab label. Example:
                            // source P [A, 2, 40, 60], target P [B, 0, 10, 0], result [B, 2, 40,
                            // 60]. A target with three WIND entries gets all three changed.
                            L_GetParamId20.ParamBean.SetBean.WINDBean windbeansel = l_getparamid20.getParam().getSet().getWIND().get(realIndex);

                            // orEmpty turns a missing list into an empty one. A target without
                            // this kind is left unchanged for it but is still sent.
                            List<L_GetParamId20.ParamBean.SetBean.WINDBean> windbean = orEmpty(uploadid20.getParam().getSet().getWIND());
                            for (L_GetParamId20.ParamBean.SetBean.WINDBean windsig : windbean
                            ) {
                                // A fresh JSON round trip for each target entry gives each its own
                                // P list. A single copy made outside the loop would have its
                                // element 0 overwritten and be shared by every entry.
                                L_GetParamId20.ParamBean.SetBean.WINDBean wint = JsonUtil.fromJson(JsonUtil.toJson(windbeansel), L_GetParamId20.ParamBean.SetBean.WINDBean.class);
                                List<String> covendstr = wint.getP();//获取子参数
                                //保留原名称
                                windsig.setT(wint.getT());
                                covendstr.set(0, windsig.getP().get(0));
                                windsig.setP(covendstr);
                            }
                        }
                        // Same per-entry overwrite as kind 0, applied to the CURT list, with each
                        // target entry keeping its own P[0].
                        if (Kind == 1) {//帘幕
                            L_GetParamId20.ParamBean.SetBean.CURTBean curtbeansel = l_getparamid20.getParam().getSet().getCURT().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.CURTBean> linchange = orEmpty(uploadid20.getParam().getSet().getCURT());
                            for (L_GetParamId20.ParamBean.SetBean.CURTBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.CURTBean curtbean = JsonUtil.fromJson(JsonUtil.toJson(curtbeansel), L_GetParamId20.ParamBean.SetBean.CURTBean.class);
                                List<String> covendstr = curtbean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(curtbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }

                        }
                        // Kind 2 uses the COOL list. The edited entry at realIndex overwrites
                        // every COOL entry of the target except its P[0] label.
                        if (Kind == 2) {//除湿
                            L_GetParamId20.ParamBean.SetBean.COOLBean cleanbeansel = l_getparamid20.getParam().getSet().getCOOL().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.COOLBean> linchange = orEmpty(uploadid20.getParam().getSet().getCOOL());
                            for (L_GetParamId20.ParamBean.SetBean.COOLBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.COOLBean cleanbean = JsonUtil.fromJson(JsonUtil.toJson(cleanbeansel), L_GetParamId20.ParamBean.SetBean.COOLBean.class);
                                List<String> covendstr = cleanbean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(cleanbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }
                        // Kind 3 applies the same overwrite to every HEAT entry of each checked
                        // device.
                        if (Kind == 3) {//加热
                            L_GetParamId20.ParamBean.SetBean.HEATBean heatbeansel = l_getparamid20.getParam().getSet().getHEAT().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.HEATBean> linchange = orEmpty(uploadid20.getParam().getSet().getHEAT());
                            for (L_GetParamId20.ParamBean.SetBean.HEATBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.HEATBean heatbean = JsonUtil.fromJson(JsonUtil.toJson(heatbeansel), L_GetParamId20.ParamBean.SetBean.HEATBean.class);
                                List<String> covendstr = heatbean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(heatbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }
                        // Kind 4 applies the same overwrite to every FOG entry, again keeping each
                        // target entry's own P[0].
                        if (Kind == 4) {//弥雾
                            L_GetParamId20.ParamBean.SetBean.FOGBean fogbeansel = l_getparamid20.getParam().getSet().getFOG().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.FOGBean> linchange = orEmpty(uploadid20.getParam().getSet().getFOG());
                            for (L_GetParamId20.ParamBean.SetBean.FOGBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.FOGBean fogbean = JsonUtil.fromJson(JsonUtil.toJson(fogbeansel), L_GetParamId20.ParamBean.SetBean.FOGBean.class);
                                List<String> covendstr = fogbean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(fogbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }

                        // Kind 5 applies the same overwrite to the FAN list.
                        if (Kind == 5) {//风机
                            L_GetParamId20.ParamBean.SetBean.FANBean fanbeansel = l_getparamid20.getParam().getSet().getFAN().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.FANBean> linchange = orEmpty(uploadid20.getParam().getSet().getFAN());
                            for (L_GetParamId20.ParamBean.SetBean.FANBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.FANBean fanbean = JsonUtil.fromJson(JsonUtil.toJson(fanbeansel), L_GetParamId20.ParamBean.SetBean.FANBean.class);
                                List<String> covendstr = fanbean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(fanbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }
                        // Kind 6 applies the same overwrite to the SOIL list.
                        if (Kind == 6) {//土壤
                            L_GetParamId20.ParamBean.SetBean.SOILBean soilbeansel = l_getparamid20.getParam().getSet().getSOIL().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.SOILBean> linchange = orEmpty(uploadid20.getParam().getSet().getSOIL());
                            for (L_GetParamId20.ParamBean.SetBean.SOILBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.SOILBean headbean = JsonUtil.fromJson(JsonUtil.toJson(soilbeansel), L_GetParamId20.ParamBean.SetBean.SOILBean.class);
                                List<String> covendstr = headbean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(headbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }

                        // Kind 7 applies the same overwrite to the LIGHT list.
                        if (Kind == 7) {//LED补光
                            L_GetParamId20.ParamBean.SetBean.LIGHTBean lightbeansel = l_getparamid20.getParam().getSet().getLIGHT().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.LIGHTBean> linchange = orEmpty(uploadid20.getParam().getSet().getLIGHT());
                            for (L_GetParamId20.ParamBean.SetBean.LIGHTBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.LIGHTBean lightbean = JsonUtil.fromJson(JsonUtil.toJson(lightbeansel), L_GetParamId20.ParamBean.SetBean.LIGHTBean.class);
                                List<String> covendstr = lightbean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(lightbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }
                        // Kind 8 applies the same overwrite to the CO2 list.
                        if (Kind == 8) {//CO2补气
                            L_GetParamId20.ParamBean.SetBean.CO2Bean co2beansel = l_getparamid20.getParam().getSet().getCO2().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.CO2Bean> linchange = orEmpty(uploadid20.getParam().getSet().getCO2());
                            for (L_GetParamId20.ParamBean.SetBean.CO2Bean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.CO2Bean co2bean = JsonUtil.fromJson(JsonUtil.toJson(co2beansel), L_GetParamId20.ParamBean.SetBean.CO2Bean.class);
                                List<String> covendstr = co2bean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(co2bean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }

                        // Kind 9 applies the same overwrite to the BACK list. This is one of the
                        // position kinds whose P[2] and P[3] are percentages.
                        if (Kind == 9) {//遮阳网
                            L_GetParamId20.ParamBean.SetBean.BACKBean backbeansel = l_getparamid20.getParam().getSet().getBACK().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.BACKBean> linchange = orEmpty(uploadid20.getParam().getSet().getBACK());
                            for (L_GetParamId20.ParamBean.SetBean.BACKBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.BACKBean backbean = JsonUtil.fromJson(JsonUtil.toJson(backbeansel), L_GetParamId20.ParamBean.SetBean.BACKBean.class);
                                List<String> covendstr = backbean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(backbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }
                        // Kind 10 applies the same overwrite to the SIN list.
                        if (Kind == 10) {//循环水泵
                            L_GetParamId20.ParamBean.SetBean.SINBean sinbeansel = l_getparamid20.getParam().getSet().getSIN().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.SINBean> linchange = orEmpty(uploadid20.getParam().getSet().getSIN());
                            for (L_GetParamId20.ParamBean.SetBean.SINBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.SINBean sinbean = JsonUtil.fromJson(JsonUtil.toJson(sinbeansel), L_GetParamId20.ParamBean.SetBean.SINBean.class);
                                List<String> covendstr = sinbean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(sinbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }
                        // Kind 11 applies the same overwrite to the DOU list.
                        if (Kind == 11) {//二氧化硫

                            L_GetParamId20.ParamBean.SetBean.DOUBean douvendsel = l_getparamid20.getParam().getSet().getDOU().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.DOUBean> linchange = orEmpty(uploadid20.getParam().getSet().getDOU());
                            for (L_GetParamId20.ParamBean.SetBean.DOUBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.DOUBean bean = JsonUtil.fromJson(JsonUtil.toJson(douvendsel), L_GetParamId20.ParamBean.SetBean.DOUBean.class);
                                List<String> covendstr = bean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(bean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }
                        // Kind 12 applies the same overwrite to the ALARM list.
                        if (Kind == 12) {//报警

                            L_GetParamId20.ParamBean.SetBean.ALARMBean alarmbeansel = l_getparamid20.getParam().getSet().getALARM().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.ALARMBean> linchange = orEmpty(uploadid20.getParam().getSet().getALARM());
                            for (L_GetParamId20.ParamBean.SetBean.ALARMBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.ALARMBean bean = JsonUtil.fromJson(JsonUtil.toJson(alarmbeansel), L_GetParamId20.ParamBean.SetBean.ALARMBean.class);
                                List<String> covendstr = bean.getP();//获取子参数
                                //保留原名称
                                uplist.setT(bean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }
                        // Kind 13 applies the same overwrite to the ROLL list, carrying the mode
                        // in P[1] and the manual command in P[3].
                        if (Kind == 13) {//卷膜

                            L_GetParamId20.ParamBean.SetBean.ROLLBean rollbeansel = l_getparamid20.getParam().getSet().getROLL().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.ROLLBean> linchange = orEmpty(uploadid20.getParam().getSet().getROLL());
                            for (L_GetParamId20.ParamBean.SetBean.ROLLBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.ROLLBean rollbean = JsonUtil.fromJson(JsonUtil.toJson(rollbeansel), L_GetParamId20.ParamBean.SetBean.ROLLBean.class);
                                List<String> covendstr = rollbean.getP();
                                //保留原名称
                                uplist.setT(rollbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }

                        // Kind 14 applies the same overwrite to the PUMP list.
                        if (Kind == 14) {//智能水泵

                            L_GetParamId20.ParamBean.SetBean.PUMPBean pumpbeansel = l_getparamid20.getParam().getSet().getPUMP().get(realIndex);
                            List<L_GetParamId20.ParamBean.SetBean.PUMPBean> linchange = orEmpty(uploadid20.getParam().getSet().getPUMP());
                            for (L_GetParamId20.ParamBean.SetBean.PUMPBean uplist : linchange
                            ) {
                                L_GetParamId20.ParamBean.SetBean.PUMPBean pumpbean = JsonUtil.fromJson(JsonUtil.toJson(pumpbeansel), L_GetParamId20.ParamBean.SetBean.PUMPBean.class);
                                List<String> covendstr = pumpbean.getP();
                                //保留原名称
                                uplist.setT(pumpbean.getT());
                                covendstr.set(0, uplist.getP().get(0));
                                uplist.setP(covendstr);
                            }
                        }

                        // Serialises the target's entire set, including kinds this screen did not
                        // touch, and posts it with a delay to that device's base path.
                        String json = JsonUtil.toJson(uploadid20);
                        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(path), json);
                        sent = true;

                    }

                }

            }
        }
        // When nothing went out, the push ends at once. Otherwise pushTimer gives the reply 5 s
        // before ending it anyway.
        if (!sent) {
            isPush = false;
            dismiss();
        } else {
            pushTimer.start();
        }

    }

    /**
     * Lets the copy loops above run zero times for a kind the target lacks. The new empty list is
     * not stored back on the bean.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }

    //动态参数填写
    public final void updatede() {
        // Picks the row labels for Kind. Arrays.asList gives a fixed-size view over the label
        // array. A Kind outside 0 to 14 leaves paramNames as it was.
        switch (Kind) {
            case 0://通风
                paramNames = Arrays.asList(TfengName);
                break;
            case 1://幕帘
                paramNames = Arrays.asList(LmuName);
                break;
            case 2://除湿
                paramNames = Arrays.asList(ChushiName);
                break;
            case 3://加热
                paramNames = Arrays.asList(jiareName);
                break;
            case 4://弥雾
                paramNames = Arrays.asList(miwuName);
                break;
            case 5://风机
                paramNames = Arrays.asList(fengjiName);
                break;
            case 6://土壤
                paramNames = Arrays.asList(turangName);
                break;
            case 7://LED补光
                paramNames = Arrays.asList(io1Name);
                break;
            case 8://CO2补气
                paramNames = Arrays.asList(CO2Name);
                break;
            case 9://遮阳网
                paramNames = Arrays.asList(YangzhaName);
                break;
            case 10://循环水泵
                paramNames = Arrays.asList(sunheName);
                break;
            case 11://二氧化硫

                paramNames = Arrays.asList(d1Name);
                break;
            case 12://报警
                paramNames = Arrays.asList(jinggaoName);//控制
                break;
            case 13://卷膜
                paramNames = Arrays.asList(juanmoName);
                break;
            case 14://智能水泵
                paramNames = Arrays.asList(zhinengshuibengName);
                break;
        }
    }

    /**
     * Fills one parameter row for kinds 0, 1, 9 and 11. The first switch points data at the entry
     * at realIndex and shows the row when the kind's list is non-empty; the second switch uses
     * item to pick which row to fill. Row 0 is the mode from P[1], row 1 the actual position P[2],
     * and row 2 the forced position P[3].
     */
    public final void dataUpdate(int item, LinearLayout ln, ImageView iv, TextView tv, List<String> ten) {

        //开始
        switch (Kind) {
            case 0://通风
                if (l_getparamid20.getParam().getSet().getWIND().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getWIND().get(realIndex).getP();
                    Timber.e("通风窗数据=" + JsonUtil.toJson(data));
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 1://幕帘
                if (l_getparamid20.getParam().getSet().getCURT().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getCURT().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 9://遮阳网
                if (l_getparamid20.getParam().getSet().getBACK().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getBACK().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 11://二氧化硫
                if (l_getparamid20.getParam().getSet().getDOU().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getDOU().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;


        }
        //结束
        switch (item) {
            // Row 0: P[1] is 0, 1 or 3. 3 maps to index 2 of modeNames. Example: P[1] "3" shows
            // modeNames[2].
            case 0:
                //控制方式，值3显示为定时
                int position = Integer.parseInt(data.get(1));
                if (position == 3) {
                    position = 2;
                }
                tv.setText(modeNames[position]);

                ln.setOnClickListener(new ModePickerClick(L_BaseAllManualActivity.this, tv));
                break;
            // Row 1 is read-only. The arrow is hidden and no click listener is set.
            case 1:
                //实时刷新
                tv.setText(data.get(2) + "%");
                iv.setVisibility(View.INVISIBLE);

                break;
            case 2:
                //强制
                tv.setText(data.get(3) + "%");
                // Row 2 is shown only in mode 1. Example: P[1] "3" hides the forced position.
                int dbj = Integer.parseInt(data.get(1));
                if (dbj == 1) {
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                //设置  点击事件
                ln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseAllManualActivity.this,
                                ten.get(item),
                                "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayText) {
                                        // Pauses polling and incoming updates before the value is
                                        // written, so a reply arriving next cannot overwrite the
                                        // edit.
                                        markPushing();
                                        // Stores the raw value in P[3] and shows the popup's
                                        // displayText beside it.
                                        data.set(3, value);
                                        tv.setText(displayText);

                                    }
                                }).show(ln, data.get(3));
                    }
                });
                break;
        }

    }


    /**
     * Fills one parameter row for kind 13 from dataB. Row 0 is the mode from P[1], row 1 the
     * actual position P[2], and row 2 the manual command P[3], which indexes String_juanmo.
     */
    public final void dataUpdateB(int item, LinearLayout ln, ImageView iv, TextView tv, List<String> ten, TextView tvten) {

        // The row starts visible; the checks below hide it for an empty ROLL list or the wrong
        // mode.
        ln.setVisibility(View.VISIBLE);
        switch (Kind) {
            case 13://卷膜
                if (l_getparamid20.getParam().getSet().getROLL().size() > 0) {
                    dataB = l_getparamid20.getParam().getSet().getROLL().get(realIndex).getP();

                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }

                break;

        }
        //设置画面
        switch (item) {
            case 0:
                //控制方式，值2显示为强制，值3显示为定时
                int position = Integer.parseInt(dataB.get(1));
                // P[1] values 0, 2 and 3 map to modeNames 0, 1 and 2. Example: "2" shows
                // modeNames[1]. A value of 1 passes through as index 1.
                if (position == 2) {
                    position = 1;
                } else if (position == 3) {
                    position = 2;
                }
                tv.setText(modeNames[position]);
                ln.setOnClickListener(new SubModePickerClick(L_BaseAllManualActivity.this, tv));
                break;
            case 1:
                tv.setText(dataB.get(2) + "%");
                iv.setVisibility(View.INVISIBLE);
                // Rows 1 and 2 are complementary. The actual position shows unless the mode is 2;
                // the command row shows only in mode 2.
                if (Integer.parseInt(dataB.get(1)) == 2) {
                    ln.setVisibility(View.GONE);
                } else {
                    ln.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // P[3] must be 0, 1 or 2 to index String_juanmo.
                tv.setText(String_juanmo[Integer.parseInt(dataB.get(3))]);
                if (Integer.parseInt(dataB.get(1)) == 2) {
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                ln.setOnClickListener(new UnitPickerClick(L_BaseAllManualActivity.this, tv));
                break;
        }

    }


    /**
     * Sets the ten segment labels. A tab click stores the position in indexT and redraws the time
     * rows, so they read paramValueList at the new index.
     */
    public final void createTimeList() {
        timesegments = Arrays.asList(segmentNames);
        tableBarT.setData(timesegments);
        tableBarT.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                indexT = position;
                timeadapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 设备状态表
     */
    public final void buildTypeTable() {
        // Rebuilds the entry tabs in atlist order, one tab per entry, each labelled by that
        // entry's P[0]. Example: atlist [0, 3] with two WIND entries and one HEAT entry gives tabs
        // W0, W1, H0 and typebeans (0,0), (0,1), (3,0). An empty atlist gives no tabs.
        typenames.clear();
        typebeans.clear();
        for (int listindex : atlist
        ) {
            switch (listindex) {
                case 0://通风
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getWIND().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getWIND().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(0);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }

                    break;
                case 1://幕帘
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getCURT().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getCURT().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(1);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }


                    break;
                case 9://遮阳网
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getBACK().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getBACK().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(9);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }
                    break;
                case 11://二氧化硫
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getDOU().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getDOU().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(11);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }

                    break;
                case 13://卷膜
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getROLL().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getROLL().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(13);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }

                    break;
                case 2://除湿

                    for (int y = 0; y < l_getparamid20.getParam().getSet().getCOOL().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getCOOL().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(2);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }
                    break;
                case 3://加热
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getHEAT().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getHEAT().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(3);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }
                    break;
                case 4://弥雾
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getFOG().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getFOG().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(4);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }

                    break;
                case 5://风机
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getFAN().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getFAN().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(5);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }
                    break;
                case 6://土壤
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getSOIL().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getSOIL().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(6);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }
                    break;
                case 7://LED补光
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getLIGHT().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getLIGHT().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(7);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }
                    break;
                case 8://CO2补气
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getCO2().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getCO2().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(8);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }

                    break;

                case 10://循环水泵
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getSIN().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getSIN().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(10);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }
                    break;
                case 12://报警
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getALARM().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getALARM().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(12);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }
                    break;
                case 14://智能水泵
                    for (int y = 0; y < l_getparamid20.getParam().getSet().getPUMP().size(); y++) {
                        typenames.add(l_getparamid20.getParam().getSet().getPUMP().get(y).getP().get(0));
                        DevTypeBean tvbean = new DevTypeBean();
                        tvbean.setDvType(14);
                        tvbean.setRealIndex(y);
                        typebeans.add(tvbean);
                    }

                    break;


            }
        }

        //绑定数据
        tableBar.setData(typenames);
        // indexx survives redraws, so the same entry tab stays focused. A device switch resets it
        // to 0.
        tableBar.setChoseIndex(indexx);//默认 焦点
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tab click takes Kind and realIndex from the matching DevTypeBean and redraws.
                // Example: a click on H0 above sets Kind 3 and realIndex 0.
                indexx = position;
                realIndex = typebeans.get(indexx).getRealIndex();
                Kind = typebeans.get(indexx).getDvType();
                refreshParamView();
            }
        });

        //设备
        tableBar_a.setData(devicepamn);
        // Device tabs are re-bound on every redraw, focused on index.
        tableBar_a.setChoseIndex(index);//默认 焦点
        tableBar_a.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // A device switch resets the entry position. Setting first lets the next redraw
                // move Kind to that device's first present kind.
                index = position;//总体位置
                realIndex = 0;//类型内序号
                indexx = 0;//业务类型
                first = true;
                // A device with a set becomes the only checked push target and is drawn. Otherwise
                // the rows are hidden, the labels shrink to one blank name and the entry tabs are
                // emptied.
                if (gdevicelist.getData().get(index).getlGetParamId20() != null) {//param
                    onLive = true;
                    l_getparamid20 = gdevicelist.getData().get(index).getlGetParamId20();//选择参数
                    selectDeviceCheck(index);
                    refreshParamView();
                } else {
                    onLive = false;
                    showToast("请检查设备是否在线");
                    paramNames = Arrays.asList(names);
                    typenames.clear();
                    tableBar.setData(typenames);
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Binds paramNames rows. Each row is sent to dataUpdate, dataUpdateR or dataUpdateB depending
     * on Kind.
     */
    public class ParamAdapter extends BaseAdapter<String> {

        public ParamAdapter(Context actvity, List<String> datas) {
            super(actvity, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            // These rows are never recycled, so each bound view keeps the text and click listeners
            // set for its own position.
            holder.setIsRecyclable(false);
            LinearLayout ln = holder.getView(R.id.lin_parent);
            // With onLive false, every row is hidden and no P list is read.
            if (!onLive) {
                ln.setVisibility(View.GONE);
            } else {
                ln.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv1, datas.get(position));
                ImageView iv = holder.getView(R.id.iv1);
                // The label view is passed on only to dataUpdateB.
                TextView tvten = holder.getView(R.id.tv1);
                TextView tv = holder.getView(R.id.tv2);
                Timber.e("刷新HomeAdapter");
                // The three switches cover disjoint sets of kinds, so for Kind 0 to 14 exactly one
                // filler runs per row.
                switch (Kind) {//开始    普通类型
                    case 0://通风
                        dataUpdate(position, ln, iv, tv, datas);
                        break;
                    case 1://幕帘
                        dataUpdate(position, ln, iv, tv, datas);
                        break;
                    case 9://遮阳网
                        dataUpdate(position, ln, iv, tv, datas);
                        break;
                    case 11://二氧化硫
                        dataUpdate(position, ln, iv, tv, datas);
                        break;


                }

                switch (Kind) {//第二种类型
                    case 2://除湿
                        dataUpdateR(position, ln, iv, tv, datas);
                        break;
                    case 3://加热
                        dataUpdateR(position, ln, iv, tv, datas);
                        break;
                    case 4://弥雾
                        dataUpdateR(position, ln, iv, tv, datas);
                        break;
                    case 5://风机
                        dataUpdateR(position, ln, iv, tv, datas);
                        break;
                    case 6://土壤
                        dataUpdateR(position, ln, iv, tv, datas);
                        break;
                    case 7://LED补光
                        dataUpdateR(position, ln, iv, tv, datas);
                        break;
                    case 8://CO2补气
                        dataUpdateR(position, ln, iv, tv, datas);
                        break;

                    case 10://循环水泵
                        dataUpdateR(position, ln, iv, tv, datas);
                        break;
                    case 12://报警
                        dataUpdateR(position, ln, iv, tv, datas);
                        break;
                    case 14://智能水泵
                        dataUpdateR(position, ln, iv, tv, datas);
                        break;
                }


                switch (Kind) {//第三种类型  卷膜
                    case 13://卷膜
                        dataUpdateB(position, ln, iv, tv, datas, tvten);
                        break;
                }
            }

        }
    }

    //开关类控制方式
    public final void dataUpdateR(int item, LinearLayout ln, ImageView iv, TextView tv, List<String> ten) {
        // Fills the single mode row for kinds 2 to 8, 10, 12 and 14. data points at the entry at
        // realIndex, and P[1] indexes switchModeNames directly from 0 to 3. Example: P[1] "2"
        // shows switchModeNames[2]. Items other than 0 set no text.
        switch (Kind) {
            case 2://除湿
                if (l_getparamid20.getParam().getSet().getCOOL().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getCOOL().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 3://加热
                if (l_getparamid20.getParam().getSet().getHEAT().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getHEAT().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 4://弥雾
                if (l_getparamid20.getParam().getSet().getFOG().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getFOG().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 5://风机
                if (l_getparamid20.getParam().getSet().getFAN().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getFAN().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 6://土壤
                if (l_getparamid20.getParam().getSet().getSOIL().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getSOIL().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 7://LED补光
                if (l_getparamid20.getParam().getSet().getLIGHT().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getLIGHT().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 8://CO2补气
                if (l_getparamid20.getParam().getSet().getCO2().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getCO2().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 10://循环水泵
                if (l_getparamid20.getParam().getSet().getSIN().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getSIN().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 12://报警
                if (l_getparamid20.getParam().getSet().getALARM().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getALARM().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;
            case 14://智能水泵
                if (l_getparamid20.getParam().getSet().getPUMP().size() > 0) {
                    data = l_getparamid20.getParam().getSet().getPUMP().get(realIndex).getP();
                    ln.setVisibility(View.VISIBLE);
                } else {
                    ln.setVisibility(View.GONE);
                }
                break;

        }

        switch (item) {
            case 0:
                //控制方式
                tv.setText(switchModeNames[Integer.parseInt(data.get(1))]);
                //设置  点击事件
                ln.setOnClickListener(new ParamTypePickerClick(L_BaseAllManualActivity.this, tv));
                break;

        }


    }

    /**
     * Entry tab labels, parallel to typebeans and rebuilt by buildTypeTable.
     */
    public List<String> typenames = new ArrayList<>();
    /**
     * Focused position in tableBar. It indexes typebeans when a tab is clicked.
     */
    public int indexx = 0;//当前类型

    /**
     * Binds timeNames rows. Each row reads paramValueList at indexT as option, which needs indices
     * up to 4 for the position kinds and up to 5 for the switch kinds.
     */
    public class TimeSegmentAdapter extends com.base.ui.view.recyclerview.adapter.BaseAdapter<String> {

        public TimeSegmentAdapter(Context activity, List<String> datas) {

            super(activity, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            LinearLayout ln = holder.getView(R.id.lin_parent);
            ImageView iv = holder.getView(R.id.iv_s);
            TextView tv = holder.getView(R.id.tv3);
            //什么图标  什么位置   什么数据
            holder.setText(R.id.tv1, datas.get(position));
            // option is the segment list itself, and the editors below write into it with set.
            List<String> option = paramValueList.get(indexT);
            switch (Kind) {
                case 0://通风
                case 1://幕帘
                case 9://遮阳网
                case 11://二氧化硫
                    dataUpdateTime(holder, position, datas, ln, iv, tv, option);
                    break;
                case 2://除湿
                case 3://加热
                case 4://弥雾
                case 5://风机
                case 6://土壤
                case 7://LED补光
                case 8://CO2补气
                case 10://循环水泵
                case 12://报警
                case 14://智能水泵
                    dataUpdateTimeC(holder, position, datas, ln, iv, tv, option);

                    break;
                case 13://卷膜
                    dataUpdateTimeB(holder, position, datas, ln, iv, tv, option);
                    break;
            }

        }
    }

    //0     1     9     11
    public final void dataUpdateTime(ViewHolder helper, int item, List<String> ten, LinearLayout ln, ImageView iv, TextView tv, List<String> option) {

        //状态位置
        switch (item) {
            // Row 0 shows the state outside the segments from the last element of data. It must be
            // 0 or 1. Example: for a P list of eight items, data[7] "1" shows cntrolStatus[1].
            case 0:
                int position = Integer.parseInt(data.get(data.size() - 1));
                //赋值
                tv.setText(cntrolStatus[position]);
                //设置  点击事件
                ln.setOnClickListener(new ArrayPickerClick(L_BaseAllManualActivity.this, tv));
                break;
            // Row 1 is the start time option[1]. option[0] selects the icon, 0 to 2, and the icon
            // view is not shown.
            case 1:
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconInts[Integer.parseInt(option.get(0))]);
                iv.setOnClickListener(new ImagePickerClick(L_BaseAllManualActivity.this, iv, option));
                //赋值
                tv.setText(option.get(1));
                ln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored time is parsed with the same HH:mm:ss pattern the picker
                        // uses, and the chosen string is written back into option[1].
                        Date date = DateUtils.parseDate(option.get(1), "HH:mm:ss");
                        TimePickerWithDate.create(L_BaseAllManualActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        markPushing();
                                        tv.setText(time);
                                        option.set(1, time);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            // Row 2 is the end time option[3], with the icon chosen by option[2].
            case 2:
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconInts[Integer.parseInt(option.get(2))]);
                iv.setOnClickListener(new ImageSlotPickerClick(L_BaseAllManualActivity.this, iv, option));
                //赋值
                tv.setText(option.get(3));

                ln.setOnClickListener(new TimePickerClick(L_BaseAllManualActivity.this, option, tv));
                break;
            // Row 3 is the position option[4], shown with a % sign. The popup's displayText
            // replaces the text on confirm.
            case 3:
                tv.setText(option.get(4) + "%");//最后一个
                ln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseAllManualActivity.this,
                                ten.get(item),
                                "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayText) {
                                        markPushing();
                                        option.set(4, value);//保存
                                        tv.setText(displayText);

                                    }
                                }).show(ln, option.get(4));
                    }
                });

                break;
        }

    }

    //13
    public final void dataUpdateTimeB(ViewHolder helper, int item, List<String> ten, LinearLayout ln, ImageView iv, TextView tv, List<String> option) {

        //状态位置
        switch (item) {
            // Same four rows as dataUpdateTime for kind 13. Row 0 reads the last element of dataB
            // instead of data.
            case 0:
                int position = Integer.parseInt(dataB.get(dataB.size() - 1));
                //赋值
                tv.setText(cntrolStatus[position]);
                //设置  点击事件
                ln.setOnClickListener(new IndexPickerClick(L_BaseAllManualActivity.this, tv));
                break;
            // Start time option[1], edited with seconds (HH:mm:ss), like the position kinds.
            case 1:
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconInts[Integer.parseInt(option.get(0))]);
                iv.setOnClickListener(new ImagePickClick2(L_BaseAllManualActivity.this, iv, option));
                //赋值
                tv.setText(option.get(1));

                ln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(option.get(1), "HH:mm:ss");
                        TimePickerWithDate.create(L_BaseAllManualActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        markPushing();
                                        tv.setText(time);
                                        option.set(1, time);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            // End time option[3]. TimePickClick receives option and tv so it can write the result
            // itself.
            case 2:
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconInts[Integer.parseInt(option.get(2))]);
                iv.setOnClickListener(new ImagePickClick(L_BaseAllManualActivity.this, iv, option));
                //赋值
                tv.setText(option.get(3));

                ln.setOnClickListener(new TimePickClick(L_BaseAllManualActivity.this, option, tv));
                break;
            // Position option[4] in percent, written back on confirm after markPushing.
            case 3:
                tv.setText(option.get(4) + "%");
                ln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseAllManualActivity.this,
                                ten.get(item),
                                "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayText) {
                                        markPushing();
                                        option.set(4, value);//保存
                                        tv.setText(displayText);

                                    }
                                }).show(ln, option.get(4));
                    }
                });
                break;
        }

    }

    //2 3 4 5 6 7 8 10 12 14
    public final void dataUpdateTimeC(ViewHolder helper, int item, List<String> ten, LinearLayout ln, ImageView iv, TextView tv, List<String> option) {

        switch (item) {
            // Row 0 shows the state outside the segments from the last element of data, 0 or 1, as
            // for the position kinds.
            case 0:
                int position = Integer.parseInt(data.get(data.size() - 1));
                //赋值
                tv.setText(cntrolStatus[position]);
                //设置  点击事件
                ln.setOnClickListener(new ChoicePickClick(L_BaseAllManualActivity.this, tv));
                break;
            // Start time option[1] for the switch kinds uses HH:mm without seconds, both for
            // parsing and for the picker.
            case 1:
                iv.setVisibility(View.GONE);

                iv.setImageResource(iconInts[Integer.parseInt(option.get(0))]);
                iv.setOnClickListener(new ImageListPickerClick(L_BaseAllManualActivity.this, iv, option));
                //赋值
                tv.setText(option.get(1));

                ln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(option.get(1), "HH:mm");
                        TimePickerWithDate.create(L_BaseAllManualActivity.this, "HH:mm", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        markPushing();
                                        tv.setText(time);
                                        option.set(1, time);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            // End time option[3] is edited inline here with the same HH:mm pattern.
            case 2:
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconInts[Integer.parseInt(option.get(2))]);
                iv.setOnClickListener(new ImagePickClick3(L_BaseAllManualActivity.this, iv, option));
                //赋值
                tv.setText(option.get(3));
                ln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(option.get(3), "HH:mm");
                        TimePickerWithDate.create(L_BaseAllManualActivity.this, "HH:mm", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        markPushing();
                                        tv.setText(time);
                                        option.set(3, time);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            // Run duration option[4], in seconds. After confirm the text is rebuilt from the
            // stored value plus S, not from the popup's displayText.
            case 3:
                //运行时长
                tv.setText(option.get(4) + "S");
                ln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseAllManualActivity.this,
                                ten.get(item),
                                "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayText) {
                                        markPushing();
                                        option.set(4, value);//保存
                                        tv.setText(option.get(4) + "S");

                                    }
                                }).show(ln, option.get(4));
                    }
                });
                break;
            // Pause duration option[5], in seconds, with the same rebuild on confirm as the run
            // duration.
            case 4:
                //暂停时长
                tv.setText(option.get(5) + "S");
                ln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseAllManualActivity.this,
                                ten.get(item),
                                "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayText) {
                                        markPushing();
                                        option.set(5, value);//保存
                                        tv.setText(option.get(5) + "S");

                                    }
                                }).show(ln, option.get(5));
                    }
                });
                break;
        }

    }

    // //////////////////////////属性定位界面////////////////////////////

    /**
     * 切换属性界面
     */
    public final void toggleSidePanel() {
        // The panel content's visibility decides the direction. Both views change together, and
        // the content slides out or in over 500 ms.
        if (linPopC.getVisibility() == View.VISIBLE) {
            linPop.setVisibility(View.GONE);
            linPopC.setVisibility(View.GONE);
            linPopC.startAnimation(AnimationUtils.slideOutToBottom(500));
        } else {
            linPop.setVisibility(View.VISIBLE);
            linPopC.setVisibility(View.VISIBLE);
            linPopC.startAnimation(AnimationUtils.slideInFromBottom(500));
        }
    }

    /**
     * 切换推送界面
     */
    public final void togglePushPanel() {
        // Redraws the check boxes first, so the panel shows checks changed by selectDeviceCheck or
        // by the select-all box. Each call flips the panel; the modify reply handler also calls
        // it.
        deviceadapter.notifyDataSetChanged();
        if (linPushB.getVisibility() == View.VISIBLE) {
            linPush.setVisibility(View.GONE);
            linPushB.setVisibility(View.GONE);
            linPushB.startAnimation(AnimationUtils.slideOutToBottom(500));
        } else {
            linPush.setVisibility(View.VISIBLE);
            linPushB.setVisibility(View.VISIBLE);
            linPushB.startAnimation(AnimationUtils.slideInFromBottom(500));
        }
    }


    /**
     * 编辑参数后暂停状态刷新
     */
    public final void markPushing() {
        // From here on, polling and parameter updates stay paused until a modifyParamTopic reply
        // arrives or a push sends nothing.
        isPush = true;
    }

    /**
     * 设备勾选
     */
    public class DeviceCheckAdapter extends BaseAdapter<GetDeviceList.DataBean> {

        /**
         * Lists every device as a check box bound to its bean's check flag, which FinlSetParam
         * reads to choose targets.
         */
        public DeviceCheckAdapter(Context actvity, List<GetDeviceList.DataBean> datas) {
            super(actvity, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_check_box;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDeviceList.DataBean> datas) {
            GetDeviceList.DataBean item = datas.get(position);
            CheckBox rb = holder.getView(R.id.cb);
            rb.setText(item.getName());
            // setChecked runs while a listener from an earlier binding may still be attached; the
            // isPressed guard below keeps that from writing back.
            rb.setChecked(item.isCheck());
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a user touch changes the bean. Programmatic changes during binding are
                    // ignored.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    item.setCheck(isChecked);

                }
            });

        }
    }

    /**
     * 数据更新
     */
    @Subscriber(tag = "ServiceToActivityAll")
    public void onEventBusMessage(ApiResult packet) {
        // Only code 305 carries a topic message. The device id is the third segment of the topic
        // after splitting on '/'; for example "x/y/DEV1/z" gives "DEV1".
        if (packet.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) packet.getData();
            String msg = qmttBean.getJson();
            String topic = qmttBean.getTopic();
            String dvid = topic.split("/")[2];
            Timber.e("主题=" + topic);
            Timber.e("设备=" + dvid);
            try {
                final JSONObject json = new JSONObject(msg);
                String MsgType = json.getString("MsgType");
                // Status messages are ignored here. Only modify replies and parameter sets are
                // handled.
                if (!MsgType.equals("statusTopic")) {
                    Timber.e(msg);
                    if (MsgType.equals("modifyParamTopic")) {

                        // A reply counts only during a push. It cancels the timeout, closes the
                        // dialog, shows the result and toggles the push panel. With several
                        // targets, the first reply ends the push and later replies find isPush
                        // false.
                        if (isPush) {
                            pushTimer.cancel();
                            dismiss();//控制界面关闭
                            showResultToast(json);
                            togglePushPanel();
                            // isPush is cleared before the delayed requestAllParams, so that poll
                            // is not skipped.
                            isPush = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestAllParams();//状态刷新
                                }
                            }, 1000);
                        }

                    } else {
                        if (MsgType.equals("getParamTopic")) {//参数信息

                            // Sets arriving during a push are dropped, so they cannot replace
                            // local edits before they are sent.
                            if (!isPush && gdevicelist != null) {
                                // The value is discarded, but a message without Data or Id throws
                                // JSONException here. It is caught below, so such a message is not
                                // stored.
                                json.getJSONObject("Data").getInt("Id");

                                for (GetDeviceList.DataBean keybean : gdevicelist.getData()) {
                                    if (dvid.equals(keybean.getDisplayNo())) {//设备相等
                                        // Every bean whose DisplayNo matches gets a newly parsed
                                        // set. The screen shows it only at the next
                                        // refreshParamView.
                                        keybean.setlGetParamId20(JsonUtil.fromJson(msg, L_GetParamId20.class));
                                    }
                                }


                            }

                        }


                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A click on the title does nothing. The close icon and backdrop of each panel toggle that
     * panel, and the confirm button starts FinlSetParam.
     */
    @OnClick({R2.id.tv_title, R2.id.iv_close, R2.id.lin_pop, R2.id.lin_push, R2.id.iv_close2, R2.id.btn_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tv_title) {
            if (id == R.id.iv_close || id == R.id.lin_pop) {
                toggleSidePanel();
            } else if (id == R.id.iv_close2 || id == R.id.lin_push) {
                togglePushPanel();
            } else if (id == R.id.btn_sure) {
                FinlSetParam();
            }
        }
    }
}
