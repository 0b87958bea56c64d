/*
 * Shows one zone's parameter set 20 for a single device type, lets the user edit it, and publishes
 * it back over MQTT. paramInfo holds a list of beans for each device type. In each bean, the P
 * list carries the row title at index 0 and the mode code and positions after it, and the T list
 * carries time slots. GroupAdapter makes one row per bean, and each row hosts a SubItemAdapter
 * over the type's labels; the bind helpers read and write the bean's lists in place. Picking the
 * timed mode loads that bean's slots into timeSlotValues and slides up a panel in which
 * TimeAdapter edits the slot picked in the tab bar. While the screen is resumed, refreshTimer
 * requests set 20 every 5 seconds; bFreshQuery holds back both that poll and incoming refreshes
 * from the first edit until the modifyParamTopic reply or the 5-second dismissTimer.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;
import com.dorbevia.device.view.title.TableBar;

import app.anim.AnimationUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

/**
 * Callers must pass the dvType, zone, title and getParamId20 extras. The setup in onCreateView
 * dereferences paramInfo, and an unknown dvType leaves every list empty.
 */
@Route(path = "/device/A_BaseManualActivity")
public class A_BaseManualActivity extends BaseQmttEventActivity {

    /****************************界面参数传递******************************/
    //设备类型
    @Autowired(name = "dvType")
    public int deviceType = 0;
    //区域编号
    @Autowired(name = "zone")
    public int zone = 0;
    //标题
    @Autowired(name = "title")
    public String title = "";

    /****************************设置参数集合******************************/
    public List<String> modeNames = new ArrayList<>();
    /**
     * These are the row labels of the slot panel, chosen in onCreateView. Types 0, 1, 9, 11 and 13
     * get the four short fields, the other known types get the five long fields, and any other
     * deviceType leaves the initial empty list.
     */
    public List<String> timeLabels = new ArrayList<>();

    /**
     * These are the second-level labels for each device type, chosen by loadModeNames. A label's
     * index is the pos handed to the bind helpers, so three-label types show rows 0..2 (mode,
     * actual position, forced position) and one-label types show only row 0, the mode picker.
     */
    public String[] openModeLabels = {"控制方式", "实际开窗位置", "强制开窗位置"};
    public String[] closeModeLabels = {"控制方式", "实际帘幕位置", "强制帘幕位置"};
    public String[] coolLabels = {"控制方式"};
    public String[] heatLabels = {"控制方式",};
    public String[] fogLabels = {"控制方式"};
    public String[] fanLabels = {"控制方式"};
    public String[] soilLabels = {"控制方式"};
    public String[] lightLabels = {"控制方式"};
    public String[] co2Labels = {"控制方式"};
    public String[] backLabels = {"控制方式", "实际开窗位置", "强制开窗位置"};
    public String[] sinLabels = {"控制方式"};
    public String[] douLabels = {"控制方式", "实际开窗位置", "强制开窗位置"};
    public String[] alarmLabels = {"控制方式"};
    /**
     * It has the same three positions as the window labels, but bindRollItem shows row 2 as a
     * stop/open/close choice instead of a percentage input.
     */
    public String[] rollLabels = {"控制方式", "实际位置", "强制控制"};
    public String[] pumpLabels = {"控制方式"};

    //一级标签名称
    public String[] autoForceTimedLabels = {"自动的", "强制开", "强制关", "定时的"};
    //                                        0,     1,    2,     3
    public String[] powerLabels = {"自动的", "强制的", "定时的",};
    //                               0,      1,        2

    public String[] timeSlotLabels = {"时段1", "时段2", "时段3", "时段4", "时段5", "时段6", "时段7", "时段8", "时段9", "时段10"};

    //时段短名称
    public String[] timeSlotShortFields = {"时段外状态", "开始时间", "结束时间", "位置"};
    //时段长名称
    public String[] timeSlotLongFields = {"时段外状态", "开始时间", "结束时间", "运行时长", "暂停时长"};

    //一级对应参数集合
    public List<String> modeValues = new ArrayList<>();
    /**
     * Holds the slot lists of the bean whose mode was last set to timed, taken from that bean's
     * getT(). Each inner list is one slot. TimeAdapter reads the one at selectedIndex and the slot
     * helpers set its entries directly. It stays empty until a timed pick assigns it.
     */
    public List<List<String>> timeSlotValues = new ArrayList<>();

    /****************************弹窗状态集合******************************/
    public String[] openStateLabels = {"停止", "打开", "关闭",};
    //                                   0,      1,    2,
    public List<String> modeItems = new ArrayList<>();
    /**
     * This is the tab chosen in the TableBar, 0..9 for the ten slot labels. TimeAdapter looks it
     * up in timeSlotValues, so the loaded bean needs more slots than this index.
     */
    public int selectedIndex = 0;
    //时段集合
    public List<String> timeSlotNames = new ArrayList<>();

    //图片名称
    public Integer[] iconResIds = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    //时段外状态名称
    public String[] statusLabels = {"关闭的", "自动的",};
    //                                0,      1,
    public List<String> currentRowValues = new ArrayList<>();


    /**************************
     * 事务定时器
     * 超时未回复自动退出
     **********************************/
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        // Only completion matters for this timer, so ticks do nothing.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Clearing the hold here lets refreshTimer poll again and lets the next getParamTopic
            // reply replace paramInfo, even though no modifyParamTopic reply arrived within the 5
            // seconds.
            bFreshQuery = false;
            dismiss();
        }
    };


    /**************************
     * 刷新定时器
     * 主动发起刷新请求
     **********************************/
    public boolean bFreshQuery = false;

    /**
     * The timer runs as an endless 5-second loop. Each onFinish restarts it before deciding
     * whether to publish, so the cycle keeps running while requests are held back. Only onPause
     * stops it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Restarting first keeps the loop going whatever bFreshQuery holds. Moving this inside
            // the condition would stop polling for good after the first held cycle.
            refreshTimer.start();

            //＊＊＊＊＊－－ 模式切换时锁定 －－＊＊＊＊＊
            if (!bFreshQuery) {
                // Requests parameter set 20 for this zone. The reply comes back through
                // onEventBusMessage as getParamTopic and is applied only if bFreshQuery is still
                // false then.
                requestParamById(20);
            }
        }
    };


    /****************************界面控件******************************/
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.lin_pop)
    public LinearLayout linPop;
    @BindView(R.id.lin_pop_c)
    public LinearLayout linPopC;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.recyclerView_t)
    public RecyclerView recyclerViewT;

    @BindView(R.id.tableBar_t)
    public TableBar tableBarT;

    /*******************************Qmqtt Topic Param************************************************/

    @Autowired(name = "getParamId20")
    public L_GetParamId20 paramInfo;

    /****************************生命周期******************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity's
        // layout.
        ButterKnife.bind(this);
    }

    //mqtt事件总线
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305, which carries an MQTT message, is handled here; other result codes fall
        // through without effect.
        switch (result.getCode()) {
            case 305:
                // The data is cast to QmttBean, and its JSON text is parsed a second time as a
                // plain JSONObject so the message can be routed by its MsgType field.
                String json = ((QmttBean) result.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages are skipped before they are logged. Every other type is
                    // logged with Timber.e, even one that neither branch below handles.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("modifyParamTopic")) {
                            //设置成功
                            bFreshQuery = false;
                            // Cancelling the reply timeout keeps its onFinish from calling dismiss
                            // a second time, since dismiss is called directly on the next line.
                            dismissTimer.cancel();

                            dismiss();
                            // showResultToast receives the whole reply object, not just its Data
                            // part.
                            showResultToast(jsonObject);
                        } else if (msgType.equals("getParamTopic")) {
                            // A refresh is applied only when no edit is in progress and Data.Id is
                            // 20. A reply that arrives while bFreshQuery is true is dropped, not
                            // queued. A missing Data or Id throws JSONException, which the catch
                            // below logs.
                            if (!bFreshQuery && jsonObject.getJSONObject("Data").getInt("Id") == 20) {
                                Timber.e("刷新数据=================");
                                // The whole message is parsed into a new L_GetParamId20 that
                                // replaces the object the rows were bound to. Edits still stored
                                // in the old object's lists go with it.
                                paramInfo = JsonUtil.fromJson(json, L_GetParamId20.class);
                                // Only groupAdapter is notified; modeValues is not rebuilt. Group
                                // titles therefore keep their loaded text, while sub-rows read the
                                // new paramInfo when they are bound again.
                                groupAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A message that is malformed or lacks MsgType is logged with a stack trace
                    // and otherwise ignored.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the screen is not in front. onResume restarts the 5-second cycle, so
        // the first request after resuming goes out 5 seconds later.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTimer.start();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id used by the @BindView fields and by the adapters' item
        // layouts.
        return R.layout.activity_menual_l;
    }

    @Override
    public void onCreateView() {
        // This must run before any other step here, since every later step reads deviceType, title
        // or paramInfo as filled by this injection.
        ARouter.getInstance().inject(this);


        //取消订阅路径
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());

        // initTitle passes title to the title bar, so it has to come after the injection above.
        initTitle();

        // Both panel views start hidden. togglePopup shows them together once a timed mode is
        // picked.
        linPopC.setVisibility(View.GONE);
        linPop.setVisibility(View.GONE);

        // loadModeItems is the first step to dereference paramInfo, so paramInfo must be non-null
        // by this point.
        loadModeItems();
        loadModeNames();
        // initTableBar only registers the tab listener. The listener's call on timeAdapter happens
        // on a later tap, after timeAdapter has been created below.
        initTableBar();

        //根据设备类型设置时段显示内容
        switch (deviceType) {
            case 0://开窗
            case 1://帘幕
            case 9://地表保温
            case 11://地下保温
            case 13://地膜
                // Arrays.asList gives a fixed-size view over the array, so timeLabels can be read
                // and its entries replaced, but it cannot grow or shrink.
                timeLabels = Arrays.asList(timeSlotShortFields);
                break;
            case 2://制冷
            case 3://加热
            case 4://雾化
            case 5://风机
            case 6://土壤指标
            case 7://照明
            case 8://CO2
            case 10://介质
            case 12://报警
            case 14://水泵
                timeLabels = Arrays.asList(timeSlotLongFields);
                break;
        }
        // The slot adapter is built only after the switch, so it gets the label list chosen for
        // this device type. For an unknown type it gets the empty initial list.
        timeLayoutManager = new LinearLayoutManager(this);
        timeAdapter = new TimeAdapter(this, timeLabels);
        recyclerViewT.setLayoutManager(timeLayoutManager);
        recyclerViewT.setAdapter(timeAdapter);

        tvTitle.setText(title);

        // This runs last because it creates groupAdapter, which the event handler and the mode
        // pickers notify.
        loadParamList();
    }

    public final void initTitle() {
        // The right-hand text is the confirm action and sends the whole of paramInfo. No left back
        // icon is shown.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Row edits are only written into paramInfo's lists; they reach the device
                        // only here, as one modifyParamTopic message.
                        sendModifyParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending reply timeout so its onFinish cannot call dismiss after destruction.
        // refreshTimer was already cancelled in onPause, which runs before onDestroy.
        dismissTimer.cancel();
    }

    @OnClick({R.id.tv_title, R.id.iv_close, R.id.lin_pop})
    public void onViewClicked(View view) {
        // tv_title is bound but does nothing on click. iv_close and lin_pop both toggle the slot
        // panel.
        switch (view.getId()) {
            case R.id.tv_title:
                break;
            case R.id.iv_close:
            case R.id.lin_pop:
                togglePopup();
                break;
        }
    }

    public LinearLayoutManager groupLayoutManager;
    public LinearLayoutManager timeLayoutManager;

    public TimeAdapter timeAdapter;
    public GroupAdapter groupAdapter;

    /**************************
     * 切换动画
     **********************************/
    public final void togglePopup() {
        // The visibility of lin_pop_c is the toggle state. lin_pop and lin_pop_c always change
        // together, and only lin_pop_c animates, sliding over 500 ms.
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

    /**************************
     * 刷新数据
     **********************************/
    public final void loadParamList() {
        // Clearing first keeps a repeated call from appending a second set of titles to the list
        // that groupAdapter shows.
        modeValues.clear();
        // Each bean in the type's list adds its first P entry, so group row k stands for bean k.
        // The bind helpers rely on this by using the group position as the bean index. An unknown
        // device type leaves the list empty, and no groups show.
        switch (deviceType) {
            case 0:
                for (L_GetParamId20.ParamBean.SetBean.WINDBean bean : paramInfo.getParam().getSet().getWIND()) {
                    // For example, two WIND beans give two group rows, and the sub-rows of row 1
                    // read and edit getWIND().get(1).
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 1:
                for (L_GetParamId20.ParamBean.SetBean.CURTBean bean : paramInfo.getParam().getSet().getCURT()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 2:
                for (L_GetParamId20.ParamBean.SetBean.COOLBean bean : paramInfo.getParam().getSet().getCOOL()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 3:
                for (L_GetParamId20.ParamBean.SetBean.HEATBean bean : paramInfo.getParam().getSet().getHEAT()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 4:
                for (L_GetParamId20.ParamBean.SetBean.FOGBean bean : paramInfo.getParam().getSet().getFOG()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 5:
                for (L_GetParamId20.ParamBean.SetBean.FANBean bean : paramInfo.getParam().getSet().getFAN()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 6:
                for (L_GetParamId20.ParamBean.SetBean.SOILBean bean : paramInfo.getParam().getSet().getSOIL()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 7:
                for (L_GetParamId20.ParamBean.SetBean.LIGHTBean bean : paramInfo.getParam().getSet().getLIGHT()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 8:
                for (L_GetParamId20.ParamBean.SetBean.CO2Bean bean : paramInfo.getParam().getSet().getCO2()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 9:
                for (L_GetParamId20.ParamBean.SetBean.BACKBean bean : paramInfo.getParam().getSet().getBACK()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 10:
                for (L_GetParamId20.ParamBean.SetBean.SINBean bean : paramInfo.getParam().getSet().getSIN()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 11:
                for (L_GetParamId20.ParamBean.SetBean.DOUBean bean : paramInfo.getParam().getSet().getDOU()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 12:
                for (L_GetParamId20.ParamBean.SetBean.ALARMBean bean : paramInfo.getParam().getSet().getALARM()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 13:
                for (L_GetParamId20.ParamBean.SetBean.ROLLBean bean : paramInfo.getParam().getSet().getROLL()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
            case 14:
                for (L_GetParamId20.ParamBean.SetBean.PUMPBean bean : paramInfo.getParam().getSet().getPUMP()) {
                    modeValues.add(bean.getP().get(0));
                }
                break;
        }

        // Each call installs a new layout manager and adapter, replacing any earlier pair.
        groupLayoutManager = new LinearLayoutManager(this);
        groupAdapter = new GroupAdapter(this, modeValues);
        recyclerView.setLayoutManager(groupLayoutManager);
        recyclerView.setAdapter(groupAdapter);
    }

    /**************************
     * 请求参数
     **********************************/
    public final void requestParamById(int id) {

        // The request carries only the set id and the zone, with code 0 and MsgType getParamTopic.
        // The id is the same 20 that onEventBusMessage checks for in replies.
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        L_AreaData lightAreaData = new L_AreaData();
        lightAreaData.setId(id);
        lightAreaData.setZone(zone);
        basePublishObj.setData(lightAreaData);
        basePublishObj.setMsgType("getParamTopic");
        String data = JsonUtil.toJson(basePublishObj);
        // Both requests and modifications go to the same base topic path.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), data);
    }

    /**************************
     * 时段标签栏
     **********************************/
    public final void initTableBar() {
        // There are ten tabs, one per slot label, and a tab's position becomes selectedIndex.
        timeSlotNames = Arrays.asList(timeSlotLabels);
        tableBarT.setData(timeSlotNames);
        tableBarT.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                // Rebinding the slot rows makes TimeAdapter read timeSlotValues.get(position) and
                // show that slot's fields.
                timeAdapter.notifyDataSetChanged();
            }
        });
    }


    /**************************
     * 模式名称
     **********************************/
    public final void loadModeNames() {

        // Picks the label array for this device type, and its length sets how many sub-rows each
        // group shows: 3 for types 0, 1, 9, 11 and 13, and 1 for the other known types. An unknown
        // type keeps the initial empty list, so groups show only their titles.
        switch (deviceType) {
            case 0:
                modeNames = Arrays.asList(openModeLabels);
                break;
            case 1:
                modeNames = Arrays.asList(closeModeLabels);
                break;
            case 2:
                modeNames = Arrays.asList(coolLabels);
                break;
            case 3:
                modeNames = Arrays.asList(heatLabels);
                break;
            case 4:
                modeNames = Arrays.asList(fogLabels);
                break;
            case 5:
                modeNames = Arrays.asList(fanLabels);
                break;
            case 6:
                modeNames = Arrays.asList(soilLabels);
                break;
            case 7:
                modeNames = Arrays.asList(lightLabels);
                break;
            case 8:
                modeNames = Arrays.asList(co2Labels);
                break;
            case 9:
                modeNames = Arrays.asList(backLabels);
                break;
            case 10:
                modeNames = Arrays.asList(sinLabels);
                break;
            case 11:
                modeNames = Arrays.asList(douLabels);
                break;
            case 12:
                modeNames = Arrays.asList(alarmLabels);
                break;
            case 13:
                modeNames = Arrays.asList(rollLabels);
                break;
            case 14:
                modeNames = Arrays.asList(pumpLabels);
                break;
        }
    }

    public final void loadModeItems() {

        // Collects the same first P entries as loadParamList, but appends without clearing, so
        // each call adds another full set to modeItems.
        switch (deviceType) {
            case 0:
                for (L_GetParamId20.ParamBean.SetBean.WINDBean bean : paramInfo.getParam().getSet().getWIND()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 1:
                for (L_GetParamId20.ParamBean.SetBean.CURTBean bean : paramInfo.getParam().getSet().getCURT()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 2:
                for (L_GetParamId20.ParamBean.SetBean.COOLBean bean : paramInfo.getParam().getSet().getCOOL()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 3:
                for (L_GetParamId20.ParamBean.SetBean.HEATBean bean : paramInfo.getParam().getSet().getHEAT()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 4:
                for (L_GetParamId20.ParamBean.SetBean.FOGBean bean : paramInfo.getParam().getSet().getFOG()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 5:
                for (L_GetParamId20.ParamBean.SetBean.FANBean bean : paramInfo.getParam().getSet().getFAN()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 6:
                for (L_GetParamId20.ParamBean.SetBean.SOILBean bean : paramInfo.getParam().getSet().getSOIL()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 7:
                for (L_GetParamId20.ParamBean.SetBean.LIGHTBean bean : paramInfo.getParam().getSet().getLIGHT()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 8:
                for (L_GetParamId20.ParamBean.SetBean.CO2Bean bean : paramInfo.getParam().getSet().getCO2()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 9:
                for (L_GetParamId20.ParamBean.SetBean.BACKBean bean : paramInfo.getParam().getSet().getBACK()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 10:
                for (L_GetParamId20.ParamBean.SetBean.SINBean bean : paramInfo.getParam().getSet().getSIN()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 11:
                for (L_GetParamId20.ParamBean.SetBean.DOUBean bean : paramInfo.getParam().getSet().getDOU()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 12:
                for (L_GetParamId20.ParamBean.SetBean.ALARMBean bean : paramInfo.getParam().getSet().getALARM()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 13:
                for (L_GetParamId20.ParamBean.SetBean.ROLLBean bean : paramInfo.getParam().getSet().getROLL()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
            case 14:
                for (L_GetParamId20.ParamBean.SetBean.PUMPBean bean : paramInfo.getParam().getSet().getPUMP()) {
                    modeItems.add(bean.getP().get(0));
                }
                break;
        }
    }

    /**************************
     * 发送修改Data数据到服务器，参数
     **********************************/
    public final void sendModifyParam() {

        // Raised before sending, so a poll reply arriving in between cannot overwrite paramInfo
        // with the device's old values. It stays raised until the modifyParamTopic reply or the
        // reply timeout.
        bFreshQuery = true;
        // Starts the 5-second reply timeout. If no modifyParamTopic reply cancels it first, its
        // onFinish clears the hold and calls dismiss.
        dismissTimer.start();
        showControl();

        // The MsgType is set on paramInfo itself, and the whole object is serialized as the
        // message body, so the values sent are the ones currently stored in its lists.
        paramInfo.setMsgType("modifyParamTopic");
        String data = JsonUtil.toJson(paramInfo);

        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), data);
    }

    /**************************
     * 二级菜单控制
     **********************************/
    public class SubItemAdapter extends BaseAdapter<String> {

        /**
         * Position of the owning group row. The bind helpers use it as the index of the bean in
         * the device-type list.
         */
        public Integer index;

        public SubItemAdapter(Context context, List<String> data, int i) {
            super(context, data);
            index = i;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_h;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int pos, List<String> payloads) {

            //防止列表数据错乱
            holder.setIsRecyclable(false);

            // payloads is modeNames. tv1 shows the label and tv2 shows the value that the bind
            // helper fills in.
            holder.setText(R.id.tv1, payloads.get(pos));

            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            ImageView iv = holder.getView(R.id.iv1);
            TextView tv3 = holder.getView(R.id.tv1);
            TextView tv5 = holder.getView(R.id.tv2);

            // Routes by device type to the helper matching its P layout: window-like types with
            // positions, single-mode types, and type 13 with its own mode codes. Any other type
            // leaves the row showing only its label.
            switch (deviceType) {
                case 0://开窗
                case 1://帘幕
                case 9://地表保温
                case 11://地下保温
                    bindLevelItem(pos, lin_parent, iv, tv5, payloads, index);
                    break;
                case 2: //制冷
                case 3://加热
                case 4://雾化
                case 5://风机
                case 6://土壤指标
                case 7://照明
                case 8://CO2
                case 10://介质
                case 12://报警
                case 14://水泵：
                    bindCategoryItem(pos, lin_parent, iv, tv5, payloads, index);
                    break;
                case 13://地膜
                    bindRollItem(pos, lin_parent, iv, tv5, payloads, tv3, index);
                    break;
            }
        }
    }

    /**************************
     * 一级菜单控制
     **********************************/
    public class GroupAdapter extends BaseAdapter<String> {

        public GroupAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recycleview;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int pos, List<String> payloads) {

            // The group title is the bean's first P entry, as collected by loadParamList.
            holder.setText(R.id.tv_title, payloads.get(pos));
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);

            // A new nested adapter is built on every bind and carries this row's position, so its
            // sub-rows edit bean pos of the type's list.
            LinearLayoutManager managerV = new LinearLayoutManager(A_BaseManualActivity.this);
            SubItemAdapter subItemAdapter = new SubItemAdapter(A_BaseManualActivity.this, modeNames, pos);
            recyclerView.setLayoutManager(managerV);
            recyclerView.setAdapter(subItemAdapter);
        }
    }

    /**************************
     * 时段类型控制
     **********************************/
    public class TimeAdapter extends BaseAdapter<String> {

        public TimeAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int pos, List<String> payloads) {

            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            ImageView iv = holder.getView(R.id.iv_s);
            TextView tv3 = holder.getView(R.id.tv3);

            // payloads is timeLabels, and each row shows one field of the selected slot.
            holder.setText(R.id.tv1, payloads.get(pos));


            // The timed branches assign timeSlotValues before togglePopup shows this panel. If the
            // bean has no slot at the selected tab, get throws IndexOutOfBoundsException.
            List<String> timeItem = timeSlotValues.get(selectedIndex);
            // The grouping is the same as in onCreateView's timeLabels switch, except that type 13
            // goes to bindModeItemAlt. That helper and bindModeItem use HH:mm:ss times, while
            // bindDelayItem uses HH:mm.
            switch (deviceType) {
                case 0://开窗
                case 1://帘幕
                case 9://地表保温
                case 11://地下保温
                    bindModeItem(holder, pos, payloads, lin_parent, iv, timeItem, tv3);
                    break;
                case 2: //制冷
                case 3://加热
                case 4://雾化
                case 5://风机
                case 6://土壤指标
                case 7://照明
                case 8://CO2
                case 10://介质
                case 12://报警
                case 14://水泵：
                    bindDelayItem(holder, pos, payloads, lin_parent, iv, timeItem, tv3);
                    break;
                case 13://地膜
                    bindModeItemAlt(holder, pos, payloads, lin_parent, iv, timeItem, tv3);
                    break;
            }
        }
    }

    /**************************
     * 开窗，帘幕，地表保温，地下保温控制
     **********************************/
    public final void bindLevelItem(int pos, LinearLayout layout, ImageView imageView, TextView tv5, List<String> payloads, int i) {

        // i is the owning group row, which loadParamList made equal to the bean's index in the
        // type's list. The list stays empty only when the type has no beans, and then the row is
        // hidden.
        List<String> modeDataValues = new ArrayList<>();
        switch (deviceType) {
            case 0:
                // Only emptiness is checked here; i always comes from group rows built from this
                // same list.
                if (paramInfo.getParam().getSet().getWIND().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getWIND().get(i).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (paramInfo.getParam().getSet().getCURT().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getCURT().get(i).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 9:
                if (paramInfo.getParam().getSet().getBACK().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getBACK().get(i).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 11:
                if (paramInfo.getParam().getSet().getDOU().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getDOU().get(i).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
        }

        // A final local lets the click listeners below write into the bean's P list.
        List<String> finalData = modeDataValues;


        // pos is the label index: 0 is the mode, 1 the actual position and 2 the forced position,
        // matching the three-entry label arrays.
        switch (pos) {
            case 0:

                //功能模块，自动，强制，定时
                //0 1 2

                //定时(3)显示为弹窗第2项
                int iV3Type = Integer.parseInt(finalData.get(1));
                // For example, P[1]="3" gives index 2, labelled 定时的, and "1" stays 1, labelled
                // 强制的. A value above 3 has no entry in powerLabels.
                if (iV3Type == 3) iV3Type = 2;

                tv5.setText(powerLabels[iV3Type]);
                // The handler reads P[1] again when clicked, so the preselected entry reflects
                // edits made since the row was bound.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //三级弹窗选中
                        ChoicePickerPopup.create(A_BaseManualActivity.this, Arrays.asList(powerLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {

                                    @Override
                                    public void onSelect(int position) {
                                        // Polling is held from the first selection onward. It is
                                        // released by the modify reply or its timeout.
                                        bFreshQuery = true;

                                        //定时
                                        if (position == 2) {
                                            // Picking timed stores code 3, not the picker index 2,
                                            // matching the 3-to-2 mapping used when the row is
                                            // bound.
                                            finalData.set(1, "3");
                                            tv5.setText(powerLabels[position]);
                                            // Rebinding every group redraws all sub-rows, which
                                            // shows or hides the forced-position row according to
                                            // the new P[1].
                                            groupAdapter.notifyDataSetChanged();

                                            // currentRowValues now refers to this bean's P list,
                                            // and the slot panel edits its last entry as the
                                            // out-of-slot state.
                                            currentRowValues = finalData;
                                            // Loads this bean's T lists for the panel.
                                            // selectedIndex keeps any earlier tab choice and is
                                            // not reset to 0.
                                            switch (deviceType) {
                                                case 0:
                                                    timeSlotValues = paramInfo.getParam().getSet().getWIND().get(i).getT();
                                                    break;
                                                case 1:
                                                    timeSlotValues = paramInfo.getParam().getSet().getCURT().get(i).getT();
                                                    break;
                                                case 9:
                                                    timeSlotValues = paramInfo.getParam().getSet().getBACK().get(i).getT();
                                                    break;
                                                case 11:
                                                    timeSlotValues = paramInfo.getParam().getSet().getDOU().get(i).getT();
                                                    break;
                                                case 13:
                                                    timeSlotValues = paramInfo.getParam().getSet().getROLL().get(i).getT();
                                                    break;
                                            }

                                            // Opens the panel if it is closed. If it was already
                                            // open, this call closes it.
                                            togglePopup();
                                            timeAdapter.notifyDataSetChanged();
                                        } else {
                                            // Positions 0 and 1 are stored unchanged. For example,
                                            // picking 强制的 writes "1", and after the rebind the
                                            // forced-position row becomes visible.
                                            finalData.set(1, position + "");
                                            tv5.setText(powerLabels[Integer.parseInt(finalData.get(1))]);
                                            groupAdapter.notifyDataSetChanged();
                                        }
                                    }
                                })
                                .showSelected(Integer.parseInt(finalData.get(1)) == 3 ? 2 : Integer.parseInt(finalData.get(1)));
                    }
                });
                break;
            case 1:
                //实际位置
                tv5.setText(finalData.get(2) + "%");
                // The row is read-only: the arrow is hidden and no click listener is set in this
                // branch.
                imageView.setVisibility(View.INVISIBLE);
                break;
            case 2:

                //强制开窗位置
                tv5.setText(finalData.get(3) + "%");

                //手动模式
                if (Integer.parseInt(finalData.get(1)) == 1) {
                    // The row is visible only when P[1] is 1, the forced code. For example, after
                    // 定时的 is picked, the rebind hides it.
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Polling is held while the input is open. The popup's cancel or dismiss
                        // callback restores the earlier hold, which a confirmed value keeps raised.
                        final boolean[] held = {bFreshQuery};
                        bFreshQuery = true;

                        // held is a one-element array because the anonymous callbacks can only
                        // capture effectively final locals, yet onConfirm must update the saved
                        // flag.
                        InputPopup
                                .create(A_BaseManualActivity.this, payloads.get(pos), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showValue) {
                                        // The raw value goes into P[3] and the popup's formatted
                                        // showValue is displayed. On the next bind the label is
                                        // rebuilt as P[3] plus "%".
                                        finalData.set(3, value);
                                        tv5.setText(showValue);
                                        held[0] = bFreshQuery = true;
                                    }
                                })
                                .setDismissListener(new InputPopup.DismissListener() {
                                    @Override
                                    public void onCancel() {
                                        bFreshQuery = held[0];
                                        Timber.e("通风窗调试=====onCancel");
                                    }

                                    @Override
                                    public void onDismiss() {
                                        bFreshQuery = held[0];
                                        Timber.e("通风窗调试=====onDismiss");
                                    }
                                })
                                .show(layout, finalData.get(3));
                    }
                });

                break;
        }
    }


    /**************************
     * 制冷，加热，雾化，风机，土壤指标，照明，CO2，介质，报警，水泵控制
     **********************************/
    public final void bindCategoryItem(int pos, LinearLayout layout, ImageView imageView, TextView tv5, List<String> payloads, Integer index) {

        // index is the owning group row and picks the bean, as in bindLevelItem. These types have
        // a single label, so only pos 0 has a branch.
        List<String> modeDataValues = new ArrayList<>();
        switch (deviceType) {
            case 2:
                if (paramInfo.getParam().getSet().getCOOL().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getCOOL().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (paramInfo.getParam().getSet().getHEAT().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getHEAT().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (paramInfo.getParam().getSet().getFOG().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getFOG().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 5:
                if (paramInfo.getParam().getSet().getFAN().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getFAN().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 6:
                if (paramInfo.getParam().getSet().getSOIL().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getSOIL().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 7:
                if (paramInfo.getParam().getSet().getLIGHT().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getLIGHT().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 8:
                if (paramInfo.getParam().getSet().getCO2().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getCO2().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 10:
                if (paramInfo.getParam().getSet().getSIN().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getSIN().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 12:
                if (paramInfo.getParam().getSet().getALARM().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getALARM().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 14:
                if (paramInfo.getParam().getSet().getPUMP().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getPUMP().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
        }

        List<String> finalData = modeDataValues;
        switch (pos) {
            case 0:
                //控制选择
                int iV3Type = Integer.parseInt(finalData.get(1));
                // P[1] indexes autoForceTimedLabels directly: 0 auto, 1 forced on, 2 forced off, 3
                // timed. For example, "2" shows 强制关, and values above 3 have no label.
                tv5.setText(autoForceTimedLabels[iV3Type]);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The value is read again when the row is clicked, so the picker
                        // preselects the current code.
                        int iV3Type = Integer.parseInt(finalData.get(1));

                        //三级弹窗选中
                        ChoicePickerPopup.create(A_BaseManualActivity.this, Arrays.asList(autoForceTimedLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {

                                    @Override
                                    public void onSelect(int position) {

                                        // Polling is held from the first pick, as in the other
                                        // mode pickers, until the modify reply or the timeout.
                                        bFreshQuery = true;

                                        //自动，强制开，强制关，定时
                                        //0      1     2     3
                                        if (position == 3) {
                                            //定时
                                            finalData.set(1, position + "");
                                            // Here the picker index equals the stored code, so
                                            // code 3 is written as it is.
                                            tv5.setText(autoForceTimedLabels[Integer.parseInt(finalData.get(1))]);
                                            groupAdapter.notifyDataSetChanged();
                                            // For these types the out-of-slot state is also the
                                            // last entry of P, edited through currentRowValues.
                                            currentRowValues = finalData;
                                            switch (deviceType) {
                                                case 2:
                                                    timeSlotValues = paramInfo.getParam().getSet().getCOOL().get(index).getT();
                                                    break;
                                                case 3:
                                                    timeSlotValues = paramInfo.getParam().getSet().getHEAT().get(index).getT();
                                                    break;
                                                case 4:
                                                    timeSlotValues = paramInfo.getParam().getSet().getFOG().get(index).getT();
                                                    break;
                                                case 5:
                                                    timeSlotValues = paramInfo.getParam().getSet().getFAN().get(index).getT();
                                                    break;
                                                case 6:
                                                    timeSlotValues = paramInfo.getParam().getSet().getSOIL().get(index).getT();
                                                    break;
                                                case 7:
                                                    timeSlotValues = paramInfo.getParam().getSet().getLIGHT().get(index).getT();
                                                    break;
                                                case 8:
                                                    timeSlotValues = paramInfo.getParam().getSet().getCO2().get(index).getT();
                                                    break;
                                                case 10:
                                                    timeSlotValues = paramInfo.getParam().getSet().getSIN().get(index).getT();
                                                    break;
                                                case 12:
                                                    timeSlotValues = paramInfo.getParam().getSet().getALARM().get(index).getT();
                                                    break;
                                                case 14:
                                                    timeSlotValues = paramInfo.getParam().getSet().getPUMP().get(index).getT();
                                                    break;
                                            }

                                            togglePopup();
                                            timeAdapter.notifyDataSetChanged();
                                        } else {
                                            //其他正常赋值模式
                                            finalData.set(1, position + "");
                                            // For example, picking 强制开 writes "1" and the label is
                                            // rebuilt from the stored code.
                                            tv5.setText(autoForceTimedLabels[Integer.parseInt(finalData.get(1))]);
                                            groupAdapter.notifyDataSetChanged();
                                        }
                                    }
                                })
                                .showSelected(iV3Type);
                    }
                });
                break;
        }
    }

    /**************************
     * 时段外状态，开始时间，结束时间，运行时长，暂停时长
     **********************************/
    public final void bindDelayItem(ViewHolder holder, int pos, List<String> payloads, LinearLayout linParent, ImageView iv, List<String> finalData, TextView tv3) {

        // mData and finalData are the same slot list from timeSlotValues, and edits go into it
        // directly. Field 0 is the start icon, 1 the start time, 2 the end icon, 3 the end time, 4
        // the run seconds and 5 the pause seconds.
        final List<String> mData = finalData;
        final TextView tvData = tv3;

        switch (pos) {
            case 0:
                //时段外状态
                int iV3Type = Integer.parseInt(currentRowValues.get(currentRowValues.size() - 1));
                // The out-of-slot state is the last entry of the bean's P list, not of the slot: 0
                // means 关闭的 and 1 means 自动的. For example, a P list ending in "1" shows 自动的.
                tv3.setText(statusLabels[iV3Type]);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int iV3Type = Integer.parseInt(currentRowValues.get(currentRowValues.size() - 1));

                        //三级弹窗选中
                        ChoicePickerPopup.create(A_BaseManualActivity.this, Arrays.asList(statusLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {

                                    @Override
                                    public void onSelect(int position) {
                                        // The picker index is written as it is, and for this
                                        // two-entry list it equals the stored code.
                                        currentRowValues.set(currentRowValues.size() - 1, position + "");
                                        tvData.setText(statusLabels[position]);
                                    }
                                })
                                .showSelected(iV3Type);
                    }
                });
                break;
            case 1:
                //开始时间
                iv.setVisibility(View.GONE);
                // The icon view is hidden, but its image still follows slot field 0, which must be
                // 0..2 to index iconResIds.
                iv.setImageResource(iconResIds[Integer.parseInt(finalData.get(0))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoseImageListPop
                                .newInstance(A_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int iconIndex) {
                                        iv.setImageResource(iconResIds[iconIndex]);
                                        // Stores the chosen icon's index in field 0, not its
                                        // resource id.
                                        mData.set(0, iconIndex + "");
                                    }

                                })
                                .show(iv, Arrays.asList(iconResIds));
                    }
                });

                // The start time is shown as stored, in HH:mm form for these device types.
                tv3.setText(mData.get(1));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored text seeds the picker, and both the parse and the picker use
                        // the HH:mm pattern.
                        Date date = DateUtils.parseDate(mData.get(1), "HH:mm");

                        TimePickerWithDate
                                .create(A_BaseManualActivity.this, "HH:mm", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        tvData.setText(time);
                                        mData.set(1, time);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:
                //结束时间
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconResIds[Integer.parseInt(finalData.get(2))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoseImageListPop
                                .newInstance(A_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int iconIndex) {
                                        iv.setImageResource(iconResIds[iconIndex]);
                                        mData.set(2, iconIndex + "");
                                    }

                                })
                                .show(iv, Arrays.asList(iconResIds));
                    }
                });

                // The end time is in field 3, after the end icon index in field 2.
                tv3.setText(mData.get(3));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Date date = DateUtils.parseDate(mData.get(3), "HH:mm");

                        TimePickerWithDate
                                .create(A_BaseManualActivity.this, "HH:mm", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        tvData.setText(time);
                                        mData.set(3, time);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 3:
                //运行时长
                tv3.setText(finalData.get(4) + "S");
                // The run duration is field 4, shown with an S suffix. On confirm, the raw value
                // is stored and the label is rebuilt from it, not from showValue.
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputPopup
                                .create(A_BaseManualActivity.this, payloads.get(pos), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showValue) {
                                        mData.set(4, value);
                                        tvData.setText(mData.get(4) + "S");
                                    }
                                })
                                .show(linParent, finalData.get(4));
                    }
                });
                break;
            case 4:
                //暂停时长
                tv3.setText(finalData.get(5) + "S");

                // The pause duration is field 5 and is edited the same way as the run duration.
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputPopup
                                .create(A_BaseManualActivity.this, payloads.get(pos), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showValue) {
                                        mData.set(5, value);
                                        tvData.setText(mData.get(5) + "S");
                                    }
                                })
                                .show(linParent, finalData.get(5));
                    }
                });
                break;
        }
    }


    /**************************
     * 时段外状态:关闭，自动
     *          开始时间
     *          结束时间
     *          窗户位置
     **********************************/
    public final void bindModeItem(ViewHolder holder, int pos, List<String> payloads, LinearLayout linParent, ImageView iv, List<String> finalData, TextView tv3) {

        // Slot editing works as in bindDelayItem with a shorter layout: icons in fields 0 and 2,
        // times in 1 and 3, and a percentage position in 4. Times use HH:mm:ss.
        final List<String> mData = finalData;
        final TextView tvData = tv3;

        switch (pos) {
            case 0:
                //时段外状态
                int iV3Type = Integer.parseInt(currentRowValues.get(currentRowValues.size() - 1));
                // The out-of-slot state again comes from the bean's P list through
                // currentRowValues, so this row relies on a timed pick having set it.
                tv3.setText(statusLabels[iV3Type]);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int iV3Type = Integer.parseInt(currentRowValues.get(currentRowValues.size() - 1));

                        //三级弹窗选中
                        ChoicePickerPopup.create(A_BaseManualActivity.this, Arrays.asList(statusLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {

                                    @Override
                                    public void onSelect(int position) {
                                        currentRowValues.set(currentRowValues.size() - 1, position + "");
                                        tvData.setText(statusLabels[position]);
                                    }
                                })
                                .showSelected(iV3Type);
                    }
                });
                break;
            case 1:
                //开始时间
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconResIds[Integer.parseInt(finalData.get(0))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoseImageListPop
                                .newInstance(A_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int iconIndex) {
                                        iv.setImageResource(iconResIds[iconIndex]);
                                        mData.set(0, iconIndex + "");
                                    }

                                })
                                .show(iv, Arrays.asList(iconResIds));
                    }
                });

                tv3.setText(mData.get(1));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This helper uses HH:mm:ss, not the HH:mm of bindDelayItem, for both the
                        // parse and the picker.
                        Date date = DateUtils.parseDate(mData.get(1), "HH:mm:ss");

                        TimePickerWithDate
                                .create(A_BaseManualActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        tvData.setText(time);
                                        mData.set(1, time);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:
                //结束时间
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconResIds[Integer.parseInt(finalData.get(2))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoseImageListPop
                                .newInstance(A_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int iconIndex) {
                                        iv.setImageResource(iconResIds[iconIndex]);
                                        mData.set(2, iconIndex + "");
                                    }

                                })
                                .show(iv, Arrays.asList(iconResIds));
                    }
                });

                tv3.setText(mData.get(3));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Date date = DateUtils.parseDate(mData.get(3), "HH:mm:ss");

                        TimePickerWithDate
                                .create(A_BaseManualActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        // The value is stored first and the label is then set from
                                        // it. The start-time handler does these in the other order
                                        // with the same result.
                                        mData.set(3, time);
                                        tvData.setText(mData.get(3));
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 3:
                //窗户位置
                tv3.setText(finalData.get(4) + "%");
                // The position is field 4, shown with %. On confirm, the popup's showValue
                // replaces the label.
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputPopup
                                .create(A_BaseManualActivity.this, payloads.get(pos), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showValue) {
                                        mData.set(4, value);
                                        tvData.setText(showValue);
                                    }
                                })
                                .show(linParent, finalData.get(4));
                    }
                });
                break;
        }
    }

    /**************************
     * 地膜时段
     * 时段外状态:关闭，自动
     * 开始时间
     * 结束时间
     * 位置
     **********************************/
    public final void bindModeItemAlt(ViewHolder holder, int pos, List<String> payloads, LinearLayout linParent, ImageView iv, List<String> finalData, TextView tv3) {

        // Used for type 13. It reads and writes the same slot fields as bindModeItem: icons in 0
        // and 2, HH:mm:ss times in 1 and 3, and a percentage position in 4.
        final List<String> mData = finalData;
        final TextView tvData = tv3;

        switch (pos) {
            case 0:
                //时段外状态
                int iV3Type = Integer.parseInt(currentRowValues.get(currentRowValues.size() - 1));
                // None of the three slot helpers touches bFreshQuery. The hold comes from the
                // timed pick that set up the panel.
                tv3.setText(statusLabels[iV3Type]);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int iV3Type = Integer.parseInt(currentRowValues.get(currentRowValues.size() - 1));

                        //三级弹窗选中
                        ChoicePickerPopup.create(A_BaseManualActivity.this, Arrays.asList(statusLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {

                                    @Override
                                    public void onSelect(int position) {
                                        currentRowValues.set(currentRowValues.size() - 1, position + "");
                                        tvData.setText(statusLabels[position]);
                                    }
                                })
                                .showSelected(iV3Type);
                    }
                });
                break;
            case 1:
                //开始时间
                iv.setVisibility(View.GONE);
                // The same icon range applies here: field 0 must be 0..2.
                iv.setImageResource(iconResIds[Integer.parseInt(finalData.get(0))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoseImageListPop
                                .newInstance(A_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int iconIndex) {
                                        iv.setImageResource(iconResIds[iconIndex]);
                                        mData.set(0, iconIndex + "");
                                    }

                                })
                                .show(iv, Arrays.asList(iconResIds));
                    }
                });

                tv3.setText(mData.get(1));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Date date = DateUtils.parseDate(mData.get(1), "HH:mm:ss");

                        TimePickerWithDate
                                .create(A_BaseManualActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        tvData.setText(time);
                                        mData.set(1, time);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:
                //结束时间
                iv.setVisibility(View.GONE);
                iv.setImageResource(iconResIds[Integer.parseInt(finalData.get(2))]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoseImageListPop
                                .newInstance(A_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int iconIndex) {
                                        iv.setImageResource(iconResIds[iconIndex]);
                                        mData.set(2, iconIndex + "");
                                    }

                                })
                                .show(iv, Arrays.asList(iconResIds));
                    }
                });

                tv3.setText(mData.get(3));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Date date = DateUtils.parseDate(mData.get(3), "HH:mm:ss");

                        TimePickerWithDate
                                .create(A_BaseManualActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        mData.set(3, time);
                                        tvData.setText(mData.get(3));
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 3:
                //位置
                tv3.setText(finalData.get(4) + "%");
                // The position input writes field 4 of the selected slot on confirm.
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputPopup
                                .create(A_BaseManualActivity.this, payloads.get(pos), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showValue) {
                                        mData.set(4, value);
                                        tvData.setText(showValue);
                                    }
                                })
                                .show(linParent, finalData.get(4));
                    }
                });
                break;
        }
    }

    /**************************
     * 地膜控制
     **********************************/
    public final void bindRollItem(int pos, LinearLayout layout, ImageView imageView, TextView tv5, List<String> payloads, TextView tv2, Integer index) {

        // Handles only type 13 and its ROLL list. index picks the bean, as in the other row
        // helpers.
        List<String> modeDataValues = new ArrayList<>();
        // The row is made visible first, then the emptiness check and the pos branches below may
        // hide it again depending on the mode.
        layout.setVisibility(View.VISIBLE);
        switch (deviceType) {
            case 13:
                if (paramInfo.getParam().getSet().getROLL().size() > 0) {
                    modeDataValues = paramInfo.getParam().getSet().getROLL().get(index).getP();
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                break;
        }

        List<String> finalData = modeDataValues;


        switch (pos) {
            case 0:

                //功能模块，自动，强制，定时
                //0 1 2

                int iV3Type = Integer.parseInt(finalData.get(1));
                // ROLL codes differ: P[1] is 0 for auto, 2 for forced and 3 for timed. For
                // example, "2" maps to 1 (强制的), "3" to 2 (定时的) and "0" stays 0, while a raw "1"
                // also shows 强制的.
                if (iV3Type == 2) iV3Type = 1;
                else if (iV3Type == 3) iV3Type = 2;

                tv5.setText(powerLabels[iV3Type]);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The same mapping is applied when the row is clicked, for the
                        // preselection.
                        int iV3Type = Integer.parseInt(finalData.get(1));
                        if (iV3Type == 2) iV3Type = 1;
                        else if (iV3Type == 3) iV3Type = 2;

                        //三级弹窗选中
                        ChoicePickerPopup.create(A_BaseManualActivity.this, Arrays.asList(powerLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {

                                    @Override
                                    public void onSelect(int position) {

                                        bFreshQuery = true;

                                        if (position == 2) {
                                            // Picking timed stores code 3, as in bindLevelItem.
                                            finalData.set(1, "3");
                                            tv5.setText(powerLabels[position]);
                                            groupAdapter.notifyDataSetChanged();

                                            currentRowValues = finalData;

                                            switch (deviceType) {
                                                case 13:
                                                    timeSlotValues = paramInfo.getParam().getSet().getROLL().get(index).getT();
                                                    break;
                                            }

                                            togglePopup();
                                            timeAdapter.notifyDataSetChanged();
                                        } else {
                                            // Picker index 1 (强制的) is stored as code 2 and 0 is
                                            // stored as 0, which reverses the display mapping.
                                            tv5.setText(powerLabels[position]);
                                            if (position == 1) {
                                                finalData.set(1, "2");
                                            } else finalData.set(1, position + "");

                                            // The rebind swaps which position row is visible,
                                            // because rows 1 and 2 both depend on P[1] being 2.
                                            groupAdapter.notifyDataSetChanged();
                                        }
                                    }
                                })
                                .showSelected(iV3Type);
                    }
                });
                break;
            case 1:
                //实际位置
                tv5.setText(finalData.get(2) + "%");
                // The actual-position row is read-only and is hidden while the mode is forced
                // (code 2), so in that mode only the forced-control row shows.
                imageView.setVisibility(View.INVISIBLE);
                if (Integer.parseInt(finalData.get(1)) == 2) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                //强制控制
                tv5.setText(openStateLabels[Integer.parseInt(finalData.get(3))]);

                //手动模式
                if (Integer.parseInt(finalData.get(1)) == 2) {
                    // The forced control appears only when P[1] is 2. P[3] indexes openStateLabels
                    // (0 停止, 1 打开, 2 关闭), so it must be 0..2.
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }


                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Polling is held from the click. Nothing in this picker releases it, so
                        // it stays held until the modify reply or its timeout.
                        bFreshQuery = true;

                        ChoicePickerPopup.create(A_BaseManualActivity.this, Arrays.asList(openStateLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {

                                    @Override
                                    public void onSelect(int position) {

                                        // The hold is raised again on selection, so if a modify
                                        // reply cleared it while the picker was open, this edit is
                                        // still held.
                                        bFreshQuery = true;

                                        // The picker index equals the stored code here. For
                                        // example, 打开 writes "1".
                                        finalData.set(3, position + "");
                                        tv5.setText(openStateLabels[Integer.parseInt(finalData.get(3))]);
                                    }
                                })
                                .showSelected(Integer.parseInt(finalData.get(3)));
                    }
                });

                break;
        }
    }
}
