/*
 * Lets the user view and edit one zone's parameter block 20 for a single device type, then send it
 * back over MQTT. After ARouter injection, a group list shows one entry per device group, each
 * with nested mode rows. Choosing the timed mode opens a slide-up panel whose tab bar picks one of
 * ten time slots. Every edit writes into string lists inside paramData, and the title bar's
 * confirm button serializes that object whole. A 5-second poll replaces paramData from
 * getParamTopic replies, but waitingReply stops polling and replacement after a mode change or
 * send, until a reply or timeout.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.AnimationUtils;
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

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

/**
 * Callers open this screen through the route path with the extras dvType, zone, title and
 * getParamId20. getParamId20 is needed for any dvType from 0 to 14, because onCreateView walks
 * paramData's lists without a null check.
 */
@Route(path = "/device/L_BaseManualActivity")
public class L_BaseManualActivity extends BaseQmttEventActivity {


    /**
     * Drives every per-type branch: the mode row labels, the slot field labels, which bind method
     * a row uses, and which of paramData's lists is read. A value outside 0 to 14 matches no case,
     * so titles stays empty and no mode rows appear.
     */
    @Autowired(name = "dvType")
    public int deviceType=0; // WIN--0     CURT--1   COOL--2  HEAT--3     FOG--4    FAN--5    SOIL--6  LIGHT--7   CO2---8  BACK--9   SIN--10  DOU--11    ALARM--12 ROLL--13 PUMP--14
    /**
     * Sent as the zone in every poll request; read from the activity each time requestParam runs.
     */
    @Autowired(name = "zone")
    public int zoneId =0;
    /**
     * Shown both in the title bar and in tvTitle. The inject step sets it to null, not to the
     * empty default, when the extra is missing.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Mode row labels for the current type, set by loadModeLabels and handed to every group's
     * nested list. Its size fixes how many rows each group shows: three for types 0, 1, 9, 11 and
     * 13, one for the rest.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Slot panel labels chosen in onCreateView. The index of each label is the position the
     * TimeAdapter passes to the bind methods, so the order must match their switch cases.
     */
    public List<String> timeLabels = new ArrayList<>();
    /**
     * In each of these arrays, index 0 is the mode row, 1 the actual-position row and 2 the forced
     * row. The three-entry arrays therefore only fit the bind methods that handle positions 1 and
     * 2.
     */
    public String[] windModeLabels = {"控制方式", "实际开窗位置", "强制开窗位置"};
    public String[] skylightModeLabels = {"控制方式", "实际帘幕位置", "强制帘幕位置"};
    public String[] coolModeLabels = {"控制方式"};
    public String[] heatModeLabels = {"控制方式"};
    public String[] fogModeLabels = {"控制方式"};
    public String[] fanModeLabels = {"控制方式"};
    public String[] soilModeLabels = {"控制方式"};
    public String[] lightModeLabels = {"控制方式"};
    public String[] co2ModeLabels = {"控制方式"};
    public String[] backModeLabels = {"控制方式", "实际开窗位置", "强制开窗位置"};
    public String[] sinModeLabels = {"控制方式"};
    public String[] douModeLabels = {"控制方式", "实际开窗位置", "强制开窗位置"};
    public String[] alarmModeLabels = {"控制方式"};
    public String[] rollModeLabels = {"控制方式", "实际位置", "强制控制"};
    public String[] pumpModeLabels = {"控制方式"};
    /**
     * Indexed directly by the stored mode string at P[1] for the single-row types, so that string
     * must be 0 to 3. Index 3 is the timed mode that opens the slot panel.
     */
    public String[] autoForceModes = {"自动的", "强制开", "强制关", "定时的"};//自动  强制开  强制关  定时
    /**
     * Shorter than the stored mode range of the three-row types. Their binds translate stored 3 to
     * label 2 before indexing, and for the roll type they also translate stored 2 to label 1.
     */
    public String[] autoForceTimedModes = {"自动的", "强制的", "定时的"}; //自动  强制 定时
    /**
     * Tab labels for the slot bar. The tapped tab's position becomes selectedSlot, so a group's T
     * list needs a row for each of these ten tabs the user can pick.
     */
    public String[] timeSlotNames = {"时段1", "时段2", "时段3", "时段4", "时段5",
            "时段6", "时段7", "时段8", "时段9", "时段10"};//时段1~时段10
    /**
     * Four fields for position-type devices and five for run/pause devices. The order matches the
     * cases in bindTypeAItem and bindTypeBItem (four) and bindTypeCItem (five).
     */
    public String[] timeSlotFields = {"时段外状态", "开始时间", "结束时间", "位置"};//时段外状态    开始时间 结束时间 位置
    public String[] timeSlotRunFields = {"时段外状态", "开始时间", "结束时间", "运行时长", "暂停时长"};//时段外状态    开始时间 结束时间 运行时长  暂停时长

    /**
     * Rebuilt from scratch by setupRecycler. The GroupAdapter holds this same list, so the order
     * of its entries is the group index later used to pick each group's P and T lists.
     */
    public List<String> itemNames = new ArrayList<>(); //要显示的组名称
    /**
     * Points at the T list of the group whose mode was last set to timed. It is assigned by
     * reference, so slot edits write straight into paramData.
     */
    public List<List<String>> slotValues = new ArrayList<>();//时段数据列表
    /**
     * Indexed by P[3] of a roll group in its forced row; a pick stores the chosen index back as a
     * string.
     */
    public String[] statusLabels = {"停止", "打开", "关闭"};

    /**
     * Every row and slot edit mutates lists nested in this object, and sendModifyParam serializes
     * it whole. A getParamTopic reply swaps in a new instance and rebinds the group list, but that
     * swap does not reassign slotValues or currentValues.
     */
    @Autowired(name = "getParamId20")
    public L_GetParamId20 paramData;
    /**
     * Filled by loadItemTitles with each group's P[0]; entries are appended and never cleared.
     */
    public List<String> itemTitles = new ArrayList<>();

    /**
     * The close icon and the backdrop both call togglePopupView, which flips the slot panel's
     * visibility. A click on tv_title matches neither branch and does nothing. Closing the panel
     * sends nothing: slot edits stay in paramData until the confirm button is pressed.
     */
    @OnClick({R.id.tv_title, R.id.iv_close, R.id.lin_pop})
    public void onViewClicked(View view) {
        int id = view.getId();
        // 点击关闭按钮或弹窗背景时切换时段弹窗
        if (id != R.id.tv_title && (id == R.id.iv_close || id == R.id.lin_pop)) {
            togglePopupView();
        }
    }


    /**
     * Index into slotValues for the slot panel, set only by the tab bar. It is not reset when
     * another group opens the panel, so the last chosen tab stays selected.
     */
    public int selectedSlot = 0;//当前时段是第几个
    /**
     * Set by setupTableBar to a fixed-size list view over timeSlotNames.
     */
    public List<String> slotNames = new ArrayList<>(); //时段名称

    /**
     * ButterKnife assigns these views in onCreate, after super.onCreate returns.
     */
    @BindView(R.id.tableBar_t)
    public TableBar tableBarT;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.lin_pop)
    public LinearLayout linPop;
    @BindView(R.id.lin_pop_c)
    public LinearLayout linPopC;
    @BindView(R.id.recycler_view_t)
    public RecyclerView recyclerViewT;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Indexed by the icon fields at positions 0 and 2 of a slot row, so those strings must be 0, 1
     * or 2. The icon picker offers exactly these three images.
     */
    public Integer[] iconRes = {R.mipmap.ic_arr1,R.mipmap.ic_arr2, R.mipmap.ic_arr3};


    /**
     * Indexed by the last entry of currentValues for slot field 0, so that entry must be "0" or
     * "1".
     */
    public String[] switchModes = {"关闭的","自动的"}; //开关状态
    /**
     * Set to the P list of the group whose mode was switched to timed, not a copy of it. Slot
     * field 0 reads and writes its last entry. The list is empty until a timed mode is picked.
     */
    public List<String> currentValues = new ArrayList<>(); //当前编辑的时段值

    /**
     * Reply timeout for a send: it runs 5 s and ignores ticks. If no modifyParamTopic reply
     * cancels it first, onFinish clears waitingReply so polling and refreshes resume, then calls
     * dismiss().
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {}
        @Override
        public void onFinish() {
            waitingReply = false;
            dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class setup runs first; only then does ButterKnife bind the annotated views and
        // the click handler.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Only the reply timer is cancelled here; the poll timer is already stopped in onPause.
        super.onDestroy();
        timeoutTimer.cancel();
    }


    /**
     * Handles broker messages relayed over the event bus under the ServiceToActivity tag. Only
     * code 305 is handled, and its data must be a QmttBean whose JSON has a MsgType field.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        String json;
        switch (event.getCode()) {//和服务器交互的服务事件处理
            case 305:
                json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String MsgType = jsonObject.getString("MsgType");
                    // Every message type except statusTopic is logged in full.
                    if (!MsgType.equals("statusTopic")) {
                        Timber.e(json);
                    }
                    switch (MsgType) {
                        case "getParamTopic":
                            // Skipped while waitingReply is true, so a poll reply cannot overwrite
                            // edits in progress or a send awaiting confirmation. This check is
                            // needed as well as the poll timer's, because a reply already in
                            // flight can arrive after the flag is set.
                            if (!waitingReply) {
                                JSONObject Data = jsonObject.getJSONObject("Data");
                                int Id = Data.getInt("Id");
                                // Only block 20 is accepted, the id requestParam asks for. The
                                // whole message, not just Data, is parsed into the bean.
                                if (Id == 20) {
                                    Timber.e("刷新数据=================");
                                    paramData = JsonUtil.fromJson(json, L_GetParamId20.class);
                                    // Rebinding the group list builds a fresh ItemAdapter for
                                    // every group, so every mode row rereads the new paramData.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            break;

                        case "modifyParamTopic":
                            // Any modifyParamTopic message ends the wait. The timeout is cancelled
                            // so its onFinish cannot call dismiss() again, and polling sends again
                            // on its next 5 s tick.
                            waitingReply = false;
                            timeoutTimer.cancel();
                            dismiss();
                            showResultToast(jsonObject);
                            break;
                    }

                } catch (JSONException J) {
                    J.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onCreateView() {

        // Injection has to come first, because initTitle, loadItemTitles, loadModeLabels and
        // setupRecycler all read title, deviceType or paramData.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        // Posts an unsubscribe for the app path topic; the requests and sends below use the base
        // path instead.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        initTitle();
        // The slot panel and its backdrop start hidden; togglePopupView shows them once a mode is
        // set to timed.
        linPopC.setVisibility(View.GONE);
        linPop.setVisibility(View.GONE);


        // loadItemTitles and setupRecycler both collect group names from paramData, but only
        // setupRecycler's list feeds an adapter.
        loadItemTitles();   //加载组名称
        loadModeLabels();
        setupTableBar();

        // Position-type devices (0, 1, 9, 11, 13) get four slot fields ending in a position
        // percentage. Types 2 to 8, 10, 12 and 14 get five, ending in run and pause durations. Any
        // other deviceType keeps the empty initial list, so the slot panel shows no rows.
        switch (deviceType) {
            case 0:
            case 1:
            case 9:
            case 11:
            case 13:
                timeLabels = Arrays.asList(timeSlotFields);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 12:
            case 14:
                timeLabels = Arrays.asList(timeSlotRunFields);
                break;
        }


        timeLayoutManager = new LinearLayoutManager(this);
        // timeLabels only supplies the row labels; the values come from slotValues at bind time,
        // so repointing slotValues needs nothing more than notifyDataSetChanged on this adapter.
        timeAdapter = new TimeAdapter(this, timeLabels);
        recyclerViewT.setLayoutManager(timeLayoutManager);
        recyclerViewT.setAdapter(timeAdapter);


        tvTitle.setText(title);
        // Built after titles is set, since every group's nested list is handed that list when the
        // group binds.
        setupRecycler();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_menual_l;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }


    /**
     * True from the first edit or send until a modifyParamTopic reply arrives, the reply wait times
     * out, or an input popup closes with nothing pending. While it is true, polling sends nothing
     * and getParamTopic replies are ignored.
     */
    public boolean waitingReply = false;  // 标记是否在等待服务器回复
    /**
     * Polling loop: after each 5 s countdown it restarts itself, then requests block 20 unless a
     * reply is awaited. It runs from onResume to onPause, so no requests go out while the screen
     * is in the background. The first request goes out 5 s after resuming, not immediately.
     */
    public CountDownTimer pollTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) { }

        @Override
        public void onFinish() {
            // 重新启动倒计时，循环轮询
            pollTimer.start();

            // 只有在不是等待服务器回复的状态时发送请求
            if (!waitingReply) {
                requestParam(L_BaseManualActivity.this,20);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        pollTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        pollTimer.start();
    }


    // 获取mqtt参数
    private static void requestParam(L_BaseManualActivity context, int id) {
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        L_AreaData areaData = new L_AreaData();
        areaData.setId(id);areaData.setZone(context.zoneId);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String jsonString = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), jsonString);
    }

    // 组件 适配器
    public class GroupAdapter extends BaseAdapter<String> {

        public GroupAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recycleview;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            holder.setText(R.id.tv_title, data.get(position));

            // Each bind builds a new nested ItemAdapter over titles, passing the group position as
            // slotIndex so the nested rows read that group's P and T lists. Because the adapter is
            // rebuilt on every bind, notifyDataSetChanged on the group adapter refreshes every
            // nested row.
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            LinearLayoutManager layoutManager;
            ItemAdapter adapter;
            layoutManager = new LinearLayoutManager(L_BaseManualActivity.this);
            adapter = new ItemAdapter(L_BaseManualActivity.this, getTitles(L_BaseManualActivity.this),position);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }


    public LinearLayoutManager layoutManager;
    /**
     * The mode bind methods call notifyDataSetChanged on this after a mode change, so visibility
     * of the other rows in the group is worked out again from the new P[1].
     */
    public GroupAdapter adapter;

    /**
     * Returns the activity's titles list itself, which every nested adapter then shares.
     */
    private static List getTitles(L_BaseManualActivity activity) {
        return  activity.titles;
    }


    private static int getSelectedSlot(L_BaseManualActivity activity) {
        return activity.selectedSlot;
    }



    /**
     * Mode rows for one group: the row position indexes titles, and slotIndex is the group index.
     * Each bind method reads that group's P list from paramData again, so rebinding picks up a
     * replaced paramData.
     */
    public class ItemAdapter extends BaseAdapter<String> {
        public Integer slotIndex;

        public ItemAdapter(Context context, List<String> data,int slotIndex) {
            super(context, data);
            this.slotIndex = slotIndex ;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_h;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            // This holder is never recycled, so the visibility and click listeners set for one row
            // are not carried over to another.
            holder.setIsRecyclable(false);
            holder.setText(R.id.tv1, data.get(position));

            LinearLayout linParent =  holder.getView(R.id.lin_parent);
            ImageView iv1 =  holder.getView(R.id.iv1);
            TextView tv1     = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);

            // Types 0, 1, 9 and 11 use the three-row position layout, 13 the roll layout with a
            // forced status row, and the rest a single mode row. A deviceType outside 0 to 14
            // binds only the label text.
            switch (deviceType) {
                case 0:
                case 1:
                case 9:
                case 11:
                {
                    callBindPopupValue(L_BaseManualActivity.this,position,linParent,iv1,tv2,data,slotIndex);
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 12:
                case 14:
                {
                    callBindSetItemValue(L_BaseManualActivity.this,position,linParent,iv1,tv2,data,slotIndex);
                    break;
                }

                case 13:{
                    callBindRollValue(L_BaseManualActivity.this,position,linParent,iv1,tv2,data,tv1,slotIndex);
                    break;
                }
            }

        }
    }

    /**
     * Static forwarders from the inner adapters to the outer bind methods; they only pass the
     * arguments on.
     */
    private static void callBindRollValue(L_BaseManualActivity l_baseManualActivity, int position, LinearLayout linParent, ImageView iv1, TextView tv2, List<String> data, TextView tv1, Integer index) {
        l_baseManualActivity.bindRollPopupValue(position,linParent,iv1,tv2,data,tv1,index);
    }


    private static void callBindSetItemValue(L_BaseManualActivity l_baseManualActivity, int position, LinearLayout linParent, ImageView iv1, TextView tv2, List<String> data, Integer index) {
        l_baseManualActivity.bindSetItemValue(position,linParent,iv1,tv2,data,index);
    }



    private static void callBindPopupValue(L_BaseManualActivity l_baseManualActivity, int position, LinearLayout linParent, ImageView ivS, TextView tv3, List<String> data, Integer index) {
        l_baseManualActivity.bindPopupValue(position,linParent,ivS,tv3,data,index);
    }

    /**
     * Binds the single mode row for types 2 to 8, 10, 12 and 14. P[1] of the group's P list is the
     * stored mode, an index into autoForceModes. Only position 0 is handled, which matches the
     * one-entry label arrays of these types. Picking timed (3) also points currentValues and
     * slotValues at this group and opens the slot panel.
     */
    public final void bindSetItemValue(int position, LinearLayout linParent, ImageView ivS, TextView tv3, List<String> data, Integer index) {
        List<String> rowData = new ArrayList<>();
        switch (deviceType) {
            case 2:
            {
                // index is a group position from setupRecycler, which built the group list from
                // this same list, so it is in range while paramData is unchanged.
                if (paramData.getParam().getSet().getCOOL().size()>0) {
                    rowData = paramData.getParam().getSet().getCOOL().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }
            case 3:{
                if (paramData.getParam().getSet().getHEAT().size()>0) {
                    rowData = paramData.getParam().getSet().getHEAT().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }
            case 4:{
                if (paramData.getParam().getSet().getFOG().size()>0) {
                    rowData = paramData.getParam().getSet().getFOG().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }
            case 5:{
                if (paramData.getParam().getSet().getFAN().size()>0) {
                    rowData = paramData.getParam().getSet().getFAN().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }
            case 6:{
                if (paramData.getParam().getSet().getSOIL().size()>0) {
                    rowData = paramData.getParam().getSet().getSOIL().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }
            case 7:{
                if (paramData.getParam().getSet().getLIGHT().size()>0) {
                    rowData = paramData.getParam().getSet().getLIGHT().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }
            case 8:{
                if (paramData.getParam().getSet().getCO2().size()>0) {
                    rowData = paramData.getParam().getSet().getCO2().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }
            case 10:{
                if (paramData.getParam().getSet().getSIN().size()>0) {
                    rowData = paramData.getParam().getSet().getSIN().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }
            case 12:{
                if (paramData.getParam().getSet().getALARM().size()>0) {
                    rowData = paramData.getParam().getSet().getALARM().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }
            case 14:{
                if (paramData.getParam().getSet().getPUMP().size()>0) {
                    rowData = paramData.getParam().getSet().getPUMP().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }


        }
        // row is the list inside paramData, so every set() below changes what sendModifyParam will
        // send. The copy into a new local exists because listeners can only capture a variable
        // that is not reassigned.
        List<String> row = rowData;
        switch (position){
            case 0:{
                // Example: if P[1] is "2", this shows autoForceModes[2]. A P[1] that is not a
                // number, or is outside 0 to 3, throws during binding.
                tv3.setText(autoForceModes[Integer.parseInt(row.get(1))]);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mode is read again on click rather than captured at bind time, so
                        // the picker opens on the latest stored value.
                        int  modeIndex=Integer.parseInt(row.get(1));
                        ChoicePickerPopup.create(L_BaseManualActivity.this, Arrays.asList(getAutoForceModes(L_BaseManualActivity.this)))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int selectedIndex) {
                                        // Set on every pick, even when the same mode is chosen
                                        // again. Polling then pauses, and poll replies cannot
                                        // replace paramData until a send completes or times out.
                                        waitingReply=true;
                                        // Timed (3): the mode is stored first, then currentValues
                                        // and slotValues are pointed at this group before the
                                        // panel opens, because slot field 0 and the slot rows read
                                        // those two lists when the panel rebinds.
                                        if (selectedIndex==3){
                                            row.set(1, selectedIndex+"");
                                            tv3.setText(getAutoForceModes(L_BaseManualActivity.this)[Integer.parseInt(row.get(1))]);//更新UI显示
                                            adapter.notifyDataSetChanged();//刷新适配器通知视图更新
                                            currentValues=row;
                                            switch (deviceType) {
                                                case 2:
                                                    slotValues  = paramData.getParam().getSet().getCOOL().get(index).getT();
                                                    break;

                                                case 3:
                                                    slotValues  = paramData.getParam().getSet().getHEAT().get(index).getT();
                                                    break;

                                                case 4:
                                                    slotValues  = paramData.getParam().getSet().getFOG().get(index).getT();
                                                    break;
                                                case 5:
                                                    slotValues  = paramData.getParam().getSet().getFAN().get(index).getT();
                                                    break;

                                                case 6:
                                                    slotValues  = paramData.getParam().getSet().getSOIL().get(index).getT();
                                                    break;

                                                case 7:
                                                    slotValues  = paramData.getParam().getSet().getLIGHT().get(index).getT();
                                                    break;
                                                case 8:
                                                    slotValues  = paramData.getParam().getSet().getCO2().get(index).getT();
                                                    break;

                                                case 10:
                                                    slotValues  = paramData.getParam().getSet().getSIN().get(index).getT();
                                                    break;

                                                case 12:
                                                    slotValues  = paramData.getParam().getSet().getALARM().get(index).getT();
                                                    break;

                                                case 14:
                                                    slotValues  = paramData.getParam().getSet().getPUMP().get(index).getT();
                                                    break;

                                            }
                                      // togglePopupView flips the panel's visibility, so this
                                      // opens it only if it is closed at that moment.
                                      togglePopupView();
                                                timeAdapter.notifyDataSetChanged();//刷新适配器通知视图更新
                                        } else {
                                            // Any other mode just stores the index as a string and
                                            // rebinds the group list. slotValues and currentValues
                                            // keep what they pointed at before.
                                            row.set(1, selectedIndex+"");
                                            tv3.setText(getAutoForceModes(L_BaseManualActivity.this)[Integer.parseInt(row.get(1))]);//更新UI显示
                                            adapter.notifyDataSetChanged();//刷新适配器通知视图更新
                                        }
                                    }
                                })
                                .showSelected(modeIndex);
                    }
                });
            }

        }

    }

    private static String[] getAutoForceModes(L_BaseManualActivity l_baseManualActivity) {
        return l_baseManualActivity.autoForceModes;
    }




    /**
     * Binds the three mode rows of the roll type (13). Stored modes map to autoForceTimedModes as
     * 0→0, 1 and 2→1 (forced), 3→2 (timed). Row 1 shows the actual position P[2] and is hidden in
     * stored mode 2. Row 2 shows the forced status P[3] through statusLabels and is visible only
     * in stored mode 2.
     */
    public final void bindRollPopupValue(int position, LinearLayout linParent, ImageView ivS, TextView tv3, List<String> data,TextView tv1, Integer index) {
        linParent.setVisibility(View.VISIBLE);
        List<String> rowData = new ArrayList<>();
        switch (deviceType) {
            case 13:{
                if (paramData.getParam().getSet().getROLL().size()>0) {
                    rowData = paramData.getParam().getSet().getROLL().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;
            }
        }
        List<String> row = rowData;
        switch (position) {
            case 0:
            {
                int modeIndex = Integer.parseInt(row.get(1));
                int displayText;
                // Example: stored "2" gives label index 1 and stored "3" gives 2. Any other value
                // is used as is, so P[1] must stay within 0 to 3 for the lookup below.
                switch (modeIndex) {
                    case 1:
                        displayText = 1;
                        break;
                    case 2:
                        displayText = 1;
                        break;
                    case 3:
                        displayText = 2;
                        break;
                    default:
                        displayText = modeIndex;
                        break;
                }
                tv3.setText(autoForceTimedModes[displayText]);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same translation is repeated on click so the picker opens on the
                        // label for the latest stored mode.
                        int currentModeIndex = Integer.parseInt(row.get(1));
                        int currentDisplayText;
                        switch (currentModeIndex) {
                            case 1:
                                currentDisplayText = 1;
                                break;
                            case 2:
                                currentDisplayText = 1;
                                break;
                            case 3:
                                currentDisplayText = 2;
                                break;
                            default:
                                currentDisplayText = currentModeIndex;
                                break;
                        }
                        ChoicePickerPopup.create(L_BaseManualActivity.this, Arrays.asList(getModeLabelsA(L_BaseManualActivity.this)))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int selectedIndex) {
                                        waitingReply = true;
                                        // Label 2 (timed) is stored as 3. Then the group's P and T
                                        // lists become the slot panel's data and the panel opens.
                                        if (selectedIndex==2){
                                            int modeIndex;
                                            modeIndex=3;
                                            row.set(1, modeIndex +"");
                                            tv3.setText(getModeLabelsA(L_BaseManualActivity.this)[selectedIndex]);//更新UI显示
                                            adapter.notifyDataSetChanged();
                                            currentValues=row;
                                            switch (deviceType) {
                                                case 13:{
                                                    slotValues  = paramData.getParam().getSet().getROLL().get(index).getT();
                                                    break;
                                                }
                                            }
                                            togglePopupView();
                                            timeAdapter.notifyDataSetChanged();//刷新适配器通知视图更新
                                        } else {
                                            tv3.setText(getModeLabelsA(L_BaseManualActivity.this)[selectedIndex]);//更新UI显示
                                            // Label 1 (forced) is stored as 2, which shows row 2
                                            // and hides row 1 after the rebind; label 0 is stored
                                            // as 0. For example, a group stored as 1 is rewritten
                                            // to 2 when forced is picked.
                                            if (selectedIndex==1){
                                                selectedIndex=2;
                                            }
                                            row.set(1, selectedIndex + "");
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                })
                                .showSelected(currentDisplayText);
                    }
                });
                break;
            }
            // Read-only row: the icon is hidden and no click listener is set. Example: P[2] of
            // "45" shows 45%.
            case 1:{
                tv3.setText(row.get(2)+"%");
                ivS.setVisibility(View.INVISIBLE);
                if (Integer.parseInt(row.get(1))==2) linParent.setVisibility(View.GONE);
                else  linParent.setVisibility(View.VISIBLE);

                break;
            }

            case 2:
            {
                // P[3] must be "0", "1" or "2" to index statusLabels.
                tv3.setText(statusLabels[Integer.parseInt(row.get(3))]);
                if (Integer.parseInt(row.get(1))==2) linParent.setVisibility(View.VISIBLE);
                else  linParent.setVisibility(View.GONE);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is set as the picker opens, before any choice, so closing it
                        // without a pick still leaves polling paused until a send finishes or
                        // times out.
                        waitingReply=true;
                        ChoicePickerPopup.create(L_BaseManualActivity.this, Arrays.asList(statusLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int selectedIndex) {
                                        waitingReply=true;
                                        // Only P[3] and this text change. The group list is not
                                        // rebound, because this row's visibility depends on P[1]
                                        // alone.
                                        row.set(3, selectedIndex+"");
                                        tv3.setText(statusLabels[Integer.parseInt(row.get(3))]);//更新UI显示
                                    }
                                })
                                .showSelected(Integer.parseInt(row.get(3)));
                    }
                });
                break;
            }

        }

    }


    /**
     * Shows or hides the slot panel and its backdrop together, depending on the panel's current
     * visibility, with a 500 ms slide. It holds no state of its own, so two calls in a row leave
     * the panel as it was.
     */
    public final void togglePopupView() {
        if (linPopC.getVisibility() == View.VISIBLE){
            linPop.setVisibility(View.GONE);
            linPopC.setVisibility(View.GONE);
            linPopC.startAnimation(AnimationUtils.slideOutToBottom(500));
        }else{
            linPop.setVisibility(View.VISIBLE);
            linPopC.setVisibility(View.VISIBLE);
            linPopC.startAnimation(AnimationUtils.slideInFromBottom(500));
        }
    }

    /**
     * 绑定开窗位置弹窗类型的值获取
     *
     * @param position   项索引
     * @param linParent  子布局
     * @param iv    图标
     * @param tv3   值文字
     * @param data  项名称列表
     * @param index 组索引
     */
    public final void bindPopupValue(int position, LinearLayout linParent, ImageView iv, TextView tv3, List<String> data, int index) {
        // For types 0, 1, 9 and 11, P holds [0] the group name, [1] the stored mode, [2] the
        // actual position and [3] the forced position; both positions are percent numbers shown
        // with a % suffix.
        List<String> rowData = new ArrayList<>();
        switch (deviceType) {
            case 0:
            if (paramData.getParam().getSet().getWIND().size()>0) {
                rowData = paramData.getParam().getSet().getWIND().get(index).getP();
                linParent.setVisibility(View.VISIBLE);
            } else linParent.setVisibility(View.GONE);
                break;

            case 1:
                if (paramData.getParam().getSet().getCURT().size()>0) {
                    rowData = paramData.getParam().getSet().getCURT().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;

            case 9:
                if (paramData.getParam().getSet().getBACK().size()>0) {
                    rowData = paramData.getParam().getSet().getBACK().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;

            case 11:
                if (paramData.getParam().getSet().getDOU().size()>0) {
                    rowData = paramData.getParam().getSet().getDOU().get(index).getP();
                    linParent.setVisibility(View.VISIBLE);
                } else linParent.setVisibility(View.GONE);
                break;



        }
        List<String> row = rowData;
        switch (position){
            case 0:{
                // Stored mode 3 (timed) is shown as label 2; indexs1 does that translation and
                // installs the mode picker.
                int  modeIndex=Integer.parseInt(row.get(1));
                indexs1(linParent,tv3,row,modeIndex,index);
                break;}

            case 1:
                // Actual position is read-only: the icon is hidden and no listener is set.
                // Example: P[2] of "30" shows 30%.
                tv3.setText(row.get(2)+"%");
                iv.setVisibility(View.INVISIBLE);
                break;

            case 2:
                tv3.setText(row.get(3)+"%");
                // The forced-position row is visible only in stored mode 1 (forced). The group
                // rebind after a mode pick updates this.
                if (Integer.parseInt(row.get(1))==1) linParent.setVisibility(View.VISIBLE);
                else  linParent.setVisibility(View.GONE);

                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blocks refreshes while the input is open. The cancel and dismiss
                        // callbacks restore the earlier flag unless a value was confirmed, so
                        // polling resumes once the popup closes with nothing pending.
                        boolean wasWaiting = waitingReply;
                        // A one-element array, so the anonymous listeners can change it; Java lets
                        // them capture only locals that are never reassigned.
                        boolean[] confirmed = {false};
                        waitingReply = true;
                        // 显示提示框，允许用户输入新的值

                        InputPopup.create(L_BaseManualActivity.this, data.get(position),"%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayText) {
                                        // 1. 更新数据
                                        confirmed[0] = true;
                                        waitingReply = true;
                                        // The value text from the popup is stored as-is in P[3]
                                        // and is sent with paramData; displayText is only shown.
                                        row.set(3, value);
                                        // 2. 更新 View 显示
                                        tv3.setText(displayText);
                                    }
                                }).setDismissListener(new InputPopup.DismissListener() {
                                    @Override
                                    public void onCancel() {
                                        waitingReply = wasWaiting || confirmed[0];
                                        Timber.e("通风窗调试=====onCancel");
                                    }

                                    @Override
                                    public void onDismiss() {
                                        waitingReply = wasWaiting || confirmed[0];
                                        Timber.e("通风窗调试=====onDismiss");
                                    }
                                })
                                .show(linParent, row.get(3));
                    }
                });
                break;

        }

    }

    /**
     * Chooses the mode row labels for deviceType; the array length must match the positions the
     * matching bind method handles. titles becomes a fixed-size view over the chosen array. Any
     * other deviceType leaves titles as it was.
     */
    public final void loadModeLabels() {
        switch (deviceType) {
            case 0:
                titles = Arrays.asList(windModeLabels);
                break;

            case 1:
                titles = Arrays.asList(skylightModeLabels);
                break;

            case 2:
                titles = Arrays.asList(coolModeLabels);
                break;

            case 3:
                titles = Arrays.asList(heatModeLabels);
                break;

            case 4:
                titles = Arrays.asList(fogModeLabels);
                break;

            case 5:
                titles = Arrays.asList(fanModeLabels);
                break;

            case 6:
                titles = Arrays.asList(soilModeLabels);
                break;

            case 7:
                titles = Arrays.asList(lightModeLabels);
                break;

            case 8:
                titles = Arrays.asList(co2ModeLabels);
                break;

            case 9:
                titles = Arrays.asList(backModeLabels);
                break;

            case 10:
                titles = Arrays.asList(sinModeLabels);
                break;

            case 11:
                titles = Arrays.asList(douModeLabels);
                break;

            case 12:
                titles = Arrays.asList(alarmModeLabels);
                break;

            case 13:
                titles = Arrays.asList(rollModeLabels);
                break;

            case 14:
                titles = Arrays.asList(pumpModeLabels);
                break;

        }
    }




    /**
     * Binds the mode row for types 0, 1, 9 and 11. Stored 3 (timed) shows as label 2, and stored 0
     * and 1 show as themselves. Picking label 2 stores 3, points currentValues and slotValues at
     * this group and opens the slot panel. Picking 0 or 1 stores that index and rebinds the group
     * list, so the forced-position row shows or hides.
     */
    private void indexs1(LinearLayout linParent, TextView tv3, List<String> row, int modeIndex, int index) {
        int displayText;
        switch (modeIndex) {
            case 3:
                displayText = 2;
                break;
            default:
                displayText = modeIndex;
                break;
        }
        tv3.setText(autoForceTimedModes[displayText]);
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again on click so the picker opens on the latest stored mode, translated
                // the same way (3 opens on label 2).
                int currentModeIndex = Integer.parseInt(row.get(1));
                ChoicePickerPopup.create(L_BaseManualActivity.this, Arrays.asList(getAutoForceTimedModes(L_BaseManualActivity.this)))
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int selectedIndex) {
                                waitingReply = true;
                                if (selectedIndex==2){
                                    int modeIndex;
                                    modeIndex=3;
                                    row.set(1, modeIndex +"");
                                    tv3.setText(getAutoForceTimedModes(L_BaseManualActivity.this)[selectedIndex]);//更新UI显示
                                    adapter.notifyDataSetChanged();
                                    currentValues=row;
                                    switch (deviceType) {
                                        case 0:
                                            slotValues  = paramData.getParam().getSet().getWIND().get(index).getT();
                                            break;

                                        case 1:
                                            slotValues  = paramData.getParam().getSet().getCURT().get(index).getT();
                                            break;

                                        case 9:
                                            slotValues  = paramData.getParam().getSet().getBACK().get(index).getT();
                                            break;

                                        case 11:
                                            slotValues  = paramData.getParam().getSet().getDOU().get(index).getT();
                                            break;

                                        case 13:
                                            slotValues  = paramData.getParam().getSet().getROLL().get(index).getT();
                                            break;

                                    }
                                    togglePopupView();
                                    timeAdapter.notifyDataSetChanged();//刷新适配器通知视图更新
                                } else {
                                    tv3.setText(getAutoForceTimedModes(L_BaseManualActivity.this)[selectedIndex]);//更新UI显示
                                    // Example: picking label 1 stores "1", which makes the
                                    // forced-position row visible after the rebind.
                                    row.set(1, selectedIndex + "");
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        })
                        .showSelected(currentModeIndex == 3 ? 2 : currentModeIndex);
            }
        });
    }

    private static String[] getModeLabelsA(L_BaseManualActivity l_baseManualActivity) {
        return l_baseManualActivity.autoForceTimedModes;
    }





    private String[] getAutoForceTimedModes(L_BaseManualActivity l_baseManualActivity) {
        return autoForceTimedModes;
    }




    /**
     * 时段适配器
     */
    public class TimeAdapter extends BaseAdapter<String> {

        public TimeAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        /**
         * Each bind reads the selected slot's row from slotValues, so slotValues must hold a row
         * at selectedSlot before the panel is laid out. Switching tabs or groups therefore only
         * needs notifyDataSetChanged. Dispatch mirrors ItemAdapter: position types use
         * bindTypeAItem, the roll type bindTypeBItem, and the rest bindTypeCItem.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            LinearLayout linParent =  holder.getView(R.id.lin_parent);
            ImageView iv =  holder.getView(R.id.iv_s);
            TextView tv     = holder.getView(R.id.tv3);
            holder.setText(R.id.tv1, data.get(position));
            List<String> row = slotValues.get(getSelectedSlot(L_BaseManualActivity.this));
            switch (deviceType) {
                case 0:
                case 1:
                case 9:
                case 11:
                {
                    callBindTypeA(L_BaseManualActivity.this,holder,position,data,linParent,iv,row,tv);
                    break;
                }

                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 12:
                case 14:
                {
                    callBindTypeC(L_BaseManualActivity.this,holder,position,data,linParent,iv,row,tv);
                    break;
                }

                case 13:{
                    callBindTypeB(L_BaseManualActivity.this,holder,position,data,linParent,iv,row,tv);
                    break;
                }

            }

        }
    }

    /**
     * Static forwarders from TimeAdapter to the outer bind methods; they only pass the arguments
     * on.
     */
    private static void callBindTypeB(L_BaseManualActivity l_baseManualActivity, ViewHolder holder, int position, List<String> data, LinearLayout linParent, ImageView iv, List<String> row, TextView tv) {
        l_baseManualActivity.bindTypeBItem(holder,position,data,linParent,iv,row,tv);
    }

    private static void callBindTypeC(L_BaseManualActivity l_baseManualActivity, ViewHolder holder, int position, List<String> data, LinearLayout linParent, ImageView iv, List<String> row, TextView tv) {
        l_baseManualActivity.bindTypeCItem(holder,position,data,linParent,iv,row,tv);
    }

    private static void callBindTypeA(L_BaseManualActivity l_baseManualActivity, ViewHolder holder, int position, List<String> data, LinearLayout linParent, ImageView iv, List<String> row, TextView tv) {
        l_baseManualActivity.bindTypeAItem(holder,position,data,linParent,iv,row,tv);
    }



    /**
     * 绑定开窗位置弹窗类型时段项的点击
     * @param holder       时段适配器 ViewHolder 对象
     * @param itemPosition 时段项位置
     * @param data         时段项标签数据列表
     * @param linParent    子布局
     * @param iconView     图标
     * @param row          当前设置的时段数据
     * @param valueTextView值文字
     */
    public final void bindTypeAItem(ViewHolder holder, int itemPosition, List<String> data, LinearLayout linParent, ImageView iconView, List<String> row, TextView valueTextView) {
        // Slot row for position-type devices: [0] start icon, [1] start time HH:mm:ss, [2] end
        // icon, [3] end time, [4] position percent. Field 0 is not read from the slot row: it
        // edits the last entry of the group's P list through currentValues, so all ten tabs show
        // the same value.
        switch (itemPosition) {
            case 0:
                // 获取开关模式的数值（0=关闭, 1=自动）
                int modeValue = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                // Example: if the group's P list ends in "1", this shows switchModes[1]. With
                // currentValues still empty, size() - 1 is -1 and get throws.
                valueTextView.setText(switchModes[modeValue]);

                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 重新获取最新的模式值，支持多次修改
                        int currentMode = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                        ChoicePickerPopup.create(L_BaseManualActivity.this, Arrays.asList(switchModes))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int selectedIndex) {
                                        // 更新开关状态到数据列表
                                        currentValues.set(currentValues.size() - 1, selectedIndex+"");
                                        valueTextView.setText(switchModes[selectedIndex]);
                                    }
                                })
                                .showSelected(currentMode); // 显示当前选中项
                    }
                });
                break;
            case 1:
                iconView.setVisibility(View.GONE);
                // The stored icon index must be "0", "1" or "2" to index iconRes.
                iconView.setImageResource(iconRes[Integer.parseInt(row.get(0))]);
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示图标选择列表
                        ChoseImageListPop.newInstance(L_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int selectedIndex) {
                                        // 更新图标显示
                                        iconView.setImageResource(iconRes[selectedIndex]);
                                        // 保存选中的图标索引到时段数据
                                        row.set(0,selectedIndex+"");
                                    }
                                })
                                .show(iconView, Arrays.asList(iconRes));
                    }
                });

                valueTextView.setText(row.get(1));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Parsed with the same HH:mm:ss pattern the picker writes back, so a time
                        // stored by the picker parses again the next time the row is tapped.
                        Date date =  DateUtils.parseDate(row.get(1),"HH:mm:ss");//从当前数据创建日期对象
                        TimePickerWithDate.create(L_BaseManualActivity.this, "HH:mm:ss", false,false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateString) {
                                        valueTextView.setText(dateString);
                                        // Writes into the selected slot's row inside paramData.
                                        // The panel is not rebound, so only this text changes.
                                        row.set(1,dateString);
                                    }
                                })
                                .showWithDate(date);

                    }
                });
                break;

            case 2:
                iconView.setVisibility(View.GONE);
                // The end icon index sits at 2, just before the end time at 3.
                iconView.setImageResource(iconRes[Integer.parseInt(row.get(2))]);
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示图标选择列表
                        ChoseImageListPop.newInstance(L_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int selectedIndex) {
                                        // 更新图标显示
                                        iconView.setImageResource(iconRes[selectedIndex]);
                                        // 保存选中的图标索引到时段数据
                                        row.set(2,selectedIndex+"");
                                    }
                                })
                                .show(iconView, Arrays.asList(iconRes));
                    }
                });

                valueTextView.setText(row.get(3));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same round trip as the start time, but for index 3.
                        Date date =  DateUtils.parseDate(row.get(3),"HH:mm:ss");//从当前数据创建日期对象
                        // 获取、更新当前编辑的时段数据目标值
                        TimePickerWithDate.create(
                                L_BaseManualActivity.this,
                                "HH:mm:ss",
                                false,
                                false,
                                false,
                                true,
                                true,
                                true
                        )
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateString) {
                                        // 步骤1：更新当前编辑的时段数据
                                        row.set(3,dateString);
                                        // 步骤2：更新时段列表中的显示
                                        valueTextView.setText(row.get(3));
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 3:
                // Position percent at index 4. Confirming stores the popup's value and shows its
                // displayText.
                valueTextView.setText(row.get(4)+"%");

                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示提示框，允许用户输入新的值

                        InputPopup.create(L_BaseManualActivity.this, data.get(itemPosition),"%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayText) {
                                        // 1. 更新数据
                                        row.set(4, value);
                                        // 2. 更新 View 显示
                                        valueTextView.setText(displayText);
                                    }
                                })
                                .show(linParent, row.get(4));
                    }
                });
                break;
        }
    }

    /**
     * 绑定运行时长类型时段项的点击
     * @param holder       时段适配器 ViewHolder 对象
     * @param itemPosition 时段项位置
     * @param data         时段项标签数据列表
     * @param linParent    子布局
     * @param iconView     图标
     * @param row          当前设置的时段数据
     * @param valueTextView值文字
     */
    public final void bindTypeCItem(ViewHolder holder, int itemPosition, List<String> data, LinearLayout linParent, ImageView iconView, List<String> row, TextView valueTextView) {
        // Slot row for run/pause devices: [0] start icon, [1] start time, [2] end icon, [3] end
        // time, [4] run duration, [5] pause duration. Times here use HH:mm rather than the
        // HH:mm:ss of the position types. Field 0 again edits the last entry of the group's P
        // list.
        switch (itemPosition) {
            case 0:
                // 获取开关模式的数值（0=关闭, 1=自动）
                int modeValue = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                valueTextView.setText(switchModes[modeValue]);

                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 重新获取最新的模式值，支持多次修改
                        int currentMode = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                        ChoicePickerPopup.create(L_BaseManualActivity.this, Arrays.asList(switchModes))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int selectedIndex) {
                                        // 更新开关状态到数据列表
                                        currentValues.set(currentValues.size() - 1, selectedIndex+"");
                                        valueTextView.setText(switchModes[selectedIndex]);

                                    }
                                })
                                .showSelected(currentMode); // 显示当前选中项
                    }
                });
                break;
            case 1:
                iconView.setVisibility(View.GONE);
                iconView.setImageResource(iconRes[Integer.parseInt(row.get(0))]);
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示图标选择列表
                        ChoseImageListPop.newInstance(L_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int selectedIndex) {
                                        // 更新图标显示
                                        iconView.setImageResource(iconRes[selectedIndex]);
                                        // 保存选中的图标索引到时段数据
                                        row.set(0,selectedIndex+"");
                                    }
                                })
                                .show(iconView, Arrays.asList(iconRes));
                    }
                });

                valueTextView.setText(row.get(1));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: "08:30" parses with HH:mm, and the picker writes its new choice
                        // back in the same HH:mm form.
                        Date date =  DateUtils.parseDate(row.get(1),"HH:mm");//从当前数据创建日期对象
                        TimePickerWithDate.create(L_BaseManualActivity.this, "HH:mm", false,false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateString) {
                                        valueTextView.setText(dateString);
                                        row.set(1,dateString);
                                    }
                                })
                                .showWithDate(date);

                    }
                });
                break;

            case 2:
                iconView.setVisibility(View.GONE);
                // The end icon index must also be "0", "1" or "2".
                iconView.setImageResource(iconRes[Integer.parseInt(row.get(2))]);
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示图标选择列表
                        ChoseImageListPop.newInstance(L_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int selectedIndex) {
                                        // 更新图标显示
                                        iconView.setImageResource(iconRes[selectedIndex]);
                                        // 保存选中的图标索引到时段数据
                                        row.set(2,selectedIndex+"");
                                    }
                                })
                                .show(iconView, Arrays.asList(iconRes)); // 显示图标选择器
                    }
                });

                valueTextView.setText(row.get(3));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // End time round-trips through HH:mm as well, stored at index 3.
                        Date date =  DateUtils.parseDate(row.get(3),"HH:mm");//从当前数据创建日期对象
                        // 获取、更新当前编辑的时段数据目标值
                        TimePickerWithDate.create(
                                L_BaseManualActivity.this,
                                "HH:mm",
                                false,
                                false,
                                false,
                                true,
                                true,
                                true
                        )
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateString) {
                                        valueTextView.setText(dateString);
                                        row.set(3,dateString);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 3:
                // The S suffix is added only for display; the stored value is the bare text
                // entered. Example: row[4] of "60" shows 60S.
                valueTextView.setText(row.get(4)+"S");

                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示提示框，允许用户输入新的值

                        InputPopup.create(L_BaseManualActivity.this, data.get(itemPosition),"S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayText) {
                                        // 1. 更新数据
                                        row.set(4, value);
                                        // 2. 更新 View 显示
                                        valueTextView.setText(row.get(4)+"S");
                                    }
                                })
                                .show(linParent, row.get(4));
                    }
                });
                break;
            case 4:
                // Pause duration at index 5, so slot rows for these types need six entries.
                valueTextView.setText(row.get(5)+"S");

                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示提示框，允许用户输入新的值

                        InputPopup.create(L_BaseManualActivity.this, data.get(itemPosition),"S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayText) {
                                        // 1. 更新数据
                                        row.set(5, value);
                                        // 2. 更新 View 显示
                                        valueTextView.setText(row.get(5)+"S");
                                    }
                                })
                                .show(linParent, row.get(5));
                    }
                });
                break;
        }
    }



    public final void bindTypeBItem(ViewHolder holder, int itemPosition, List<String> data, LinearLayout linParent, ImageView iconView, List<String> row, TextView valueTextView) {
        // Roll-type slot fields: the same indices, HH:mm:ss times and percent position as
        // bindTypeAItem, with field 0 editing the last entry of the group's P list.
        switch (itemPosition) {
            case 0:
                // 获取开关模式的数值（0=关闭, 1=自动）
                int modeValue = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                valueTextView.setText(switchModes[modeValue]);

                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 重新获取最新的模式值，支持多次修改
                        int currentMode = Integer.parseInt(currentValues.get(currentValues.size() - 1));
                        ChoicePickerPopup.create(L_BaseManualActivity.this, Arrays.asList(switchModes))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int selectedIndex) {
                                        // 更新开关状态到数据列表
                                        currentValues.set(currentValues.size() - 1, selectedIndex+"");
                                        valueTextView.setText(switchModes[selectedIndex]);
                                    }
                                })
                                .showSelected(currentMode); // 显示当前选中项
                    }
                });
                break;
            case 1:
                iconView.setVisibility(View.GONE);
                // The start icon index at 0 must be "0", "1" or "2".
                iconView.setImageResource(iconRes[Integer.parseInt(row.get(0))]);
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示图标选择列表
                        ChoseImageListPop.newInstance(L_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int selectedIndex) {
                                        // 更新图标显示
                                        iconView.setImageResource(iconRes[selectedIndex]);
                                        // 保存选中的图标索引到时段数据
                                        row.set(0,selectedIndex+"");
                                    }
                                })
                                .show(iconView, Arrays.asList(iconRes));
                    }
                });

                valueTextView.setText(row.get(1));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Start time at index 1, parsed and written back as HH:mm:ss.
                        Date date =  DateUtils.parseDate(row.get(1),"HH:mm:ss");//从当前数据创建日期对象
                        TimePickerWithDate.create(L_BaseManualActivity.this, "HH:mm:ss", false,false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateString) {
                                        valueTextView.setText(dateString);
                                        row.set(1,dateString);
                                    }
                                })
                                .showWithDate(date);

                    }
                });
                break;

            case 2:
                iconView.setVisibility(View.GONE);
                iconView.setImageResource(iconRes[Integer.parseInt(row.get(2))]);
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示图标选择列表
                        ChoseImageListPop.newInstance(L_BaseManualActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int selectedIndex) {
                                        // 更新图标显示
                                        iconView.setImageResource(iconRes[selectedIndex]);
                                        // 保存选中的图标索引到时段数据
                                        row.set(2,selectedIndex+"");
                                    }
                                })
                                .show(iconView, Arrays.asList(iconRes));
                    }
                });

                valueTextView.setText(row.get(3));
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // End time at index 3, in the same HH:mm:ss form as the start time.
                        Date date =  DateUtils.parseDate(row.get(3),"HH:mm:ss");//从当前数据创建日期对象
                        // 获取、更新当前编辑的时段数据目标值
                        TimePickerWithDate.create(
                                L_BaseManualActivity.this,
                                "HH:mm:ss",
                                false,
                                false,
                                false,
                                true,
                                true,
                                true
                        )
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String dateString) {
                                        // 步骤1：更新当前编辑的时段数据
                                        row.set(3,dateString);
                                        // 步骤2：更新时段列表中的显示
                                        valueTextView.setText(row.get(3));
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 3:
                // Example: row[4] of "80" shows 80%; confirming a new entry replaces row[4] with
                // the popup's value.
                valueTextView.setText(row.get(4)+"%");

                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示提示框，允许用户输入新的值

                        InputPopup.create(L_BaseManualActivity.this, data.get(itemPosition),"%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayText) {
                                        // 1. 更新数据
                                        row.set(4, value);
                                        // 2. 更新 View 显示
                                        valueTextView.setText(displayText);
                                    }
                                })
                                .show(linParent, row.get(4));
                    }
                });
                break;
        }
    }


    /**
     * Fills the tab bar with the ten slot names. A tab click only changes selectedSlot and rebinds
     * the slot panel, so edits already made to other slots stay in their rows.
     */
    public final void setupTableBar() {
        slotNames = Arrays.asList(timeSlotNames);
        tableBarT.setData(slotNames);
        tableBarT.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // 更新选中索引
                selectedSlot = position;
                // 通知时段适配器数据已更新，刷新显示
                timeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Created in onCreateView. The mode bind methods call notifyDataSetChanged on it after
     * repointing slotValues, and the tab bar does the same after changing selectedSlot.
     */
    public TimeAdapter timeAdapter;

    public LinearLayoutManager timeLayoutManager;



    /**
     * Builds the title bar with no back icon and a confirm action on the right that sends the
     * edits. It reads title, so it must run after injection.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     sendModifyParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    // 点击确认时发送修改参数
    public final void sendModifyParam() {
        // waitingReply and the 5 s timeout are set before the message is posted, so the poll timer
        // sends nothing from this point. The wait ends on a modifyParamTopic reply or on the
        // timer's onFinish.
        waitingReply = true;
        timeoutTimer.start();
        showControl();
        // MsgType is written onto paramData itself, replacing the value parsed from the last
        // getParamTopic reply, so the same object goes out as the modify request.
        paramData.setMsgType("modifyParamTopic");
        String jsonString = JsonUtil.toJson(paramData);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), jsonString);
    }

    // 加载要显示的组名称并设置组列表适配器
    public final void setupRecycler() {
        // Cleared first, so calling this again does not duplicate the groups.
        itemNames.clear();
        // Collects P[0] of every group in the current type's list, in list order; that order is
        // the group index every bind method uses. Any other deviceType leaves the list empty, so
        // no groups are shown.
        switch (deviceType) {
            case 0:
                for (L_GetParamId20.ParamBean.SetBean.WINDBean item : paramData.getParam().getSet().getWIND()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 1:
                for (L_GetParamId20.ParamBean.SetBean.CURTBean item : paramData.getParam().getSet().getCURT()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 2:
                for (L_GetParamId20.ParamBean.SetBean.COOLBean item : paramData.getParam().getSet().getCOOL()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 3:
                for (L_GetParamId20.ParamBean.SetBean.HEATBean item : paramData.getParam().getSet().getHEAT()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 4:
                for (L_GetParamId20.ParamBean.SetBean.FOGBean item : paramData.getParam().getSet().getFOG()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 5:
                for (L_GetParamId20.ParamBean.SetBean.FANBean item : paramData.getParam().getSet().getFAN()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 6:
                for (L_GetParamId20.ParamBean.SetBean.SOILBean item : paramData.getParam().getSet().getSOIL()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 7:
                for (L_GetParamId20.ParamBean.SetBean.LIGHTBean item : paramData.getParam().getSet().getLIGHT()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 8:
                for (L_GetParamId20.ParamBean.SetBean.CO2Bean item : paramData.getParam().getSet().getCO2()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 9:
                for (L_GetParamId20.ParamBean.SetBean.BACKBean item : paramData.getParam().getSet().getBACK()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 10:
                for (L_GetParamId20.ParamBean.SetBean.SINBean item : paramData.getParam().getSet().getSIN()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 11:
                for (L_GetParamId20.ParamBean.SetBean.DOUBean item : paramData.getParam().getSet().getDOU()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 12:
                for (L_GetParamId20.ParamBean.SetBean.ALARMBean item : paramData.getParam().getSet().getALARM()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 13:
                for (L_GetParamId20.ParamBean.SetBean.ROLLBean item : paramData.getParam().getSet().getROLL()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
            case 14:
                for (L_GetParamId20.ParamBean.SetBean.PUMPBean item : paramData.getParam().getSet().getPUMP()) {
                    List<String> list = item.getP();
                    itemNames.add(list.get(0));
                }
                break;
        }
        layoutManager = new LinearLayoutManager(this);
        // A new GroupAdapter replaces any earlier one, and the bind methods reach it through the
        // adapter field.
        adapter = new GroupAdapter(this, itemNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    // 设置 要显示的组名称
    public final void loadItemTitles() {
        // Appends each group's P[0] to itemTitles in list order; each call appends again without
        // clearing. For any deviceType from 0 to 14, paramData must already be injected.
        switch (deviceType) {
            case 0:
                for (L_GetParamId20.ParamBean.SetBean.WINDBean item : paramData.getParam().getSet().getWIND()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 1:
                for (L_GetParamId20.ParamBean.SetBean.CURTBean item : paramData.getParam().getSet().getCURT()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 2:
                for (L_GetParamId20.ParamBean.SetBean.COOLBean item : paramData.getParam().getSet().getCOOL()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 3:
                for (L_GetParamId20.ParamBean.SetBean.HEATBean item : paramData.getParam().getSet().getHEAT()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 4:
                for (L_GetParamId20.ParamBean.SetBean.FOGBean item : paramData.getParam().getSet().getFOG()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 5:
                for (L_GetParamId20.ParamBean.SetBean.FANBean item : paramData.getParam().getSet().getFAN()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 6:
                for (L_GetParamId20.ParamBean.SetBean.SOILBean item : paramData.getParam().getSet().getSOIL()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 7:
                for (L_GetParamId20.ParamBean.SetBean.LIGHTBean item : paramData.getParam().getSet().getLIGHT()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 8:
                for (L_GetParamId20.ParamBean.SetBean.CO2Bean item : paramData.getParam().getSet().getCO2()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 9:
                for (L_GetParamId20.ParamBean.SetBean.BACKBean item : paramData.getParam().getSet().getBACK()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 10:
                for (L_GetParamId20.ParamBean.SetBean.SINBean item : paramData.getParam().getSet().getSIN()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 11:
                for (L_GetParamId20.ParamBean.SetBean.DOUBean item : paramData.getParam().getSet().getDOU()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 12:
                for (L_GetParamId20.ParamBean.SetBean.ALARMBean item : paramData.getParam().getSet().getALARM()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 13:
                for (L_GetParamId20.ParamBean.SetBean.ROLLBean item : paramData.getParam().getSet().getROLL()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
            case 14:
                for (L_GetParamId20.ParamBean.SetBean.PUMPBean item : paramData.getParam().getSet().getPUMP()) {
                    List<String> list = item.getP();
                    itemTitles.add(list.get(0));
                }
                break;
        }
    }
}
