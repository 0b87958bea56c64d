/*
 * Edits and publishes the control parameters of one zone's rollers. The screen opens through the
 * router path with a device type, zone, title and a parameter object parsed from JSON. It shows
 * one tab per roller and a roller row whose mode picker, on the timed choice, opens a sliding
 * panel of per-segment rows. The shown roller's P list is kept in currentSegment and the chosen
 * segment list in segmentData; the listener classes in this package read and write those fields.
 * While resumed, it polls parameter id 20 about every five seconds and merges back only P[2]; the
 * title-bar button publishes all of paramData.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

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
import com.dorbevia.device.R2;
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

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.DateUtils;

/**
 * 手动
 */
@Route(path = "/device/L_JbjManualActivity")
public class L_JbjManualActivity extends BaseQmttEventActivity {
    /**
     * Only the value 13 fills the tabs and lists; any other value leaves rollItems, timeItems and
     * rollTableItems empty.
     */
    @Autowired(name = "dvType")
    public int deviceType = 0;//传进来的设备类型

    /**
     * Sent as the zone of each poll request in sendGetParam.
     */
    @Autowired(name = "zone")
    public int zoneIndex = 0;//所传区域

    /**
     * Must be non-null before onCreateView runs with device type 13, because initRollTable
     * iterates its ROLL list.
     */
    @Autowired(name = "getParamId20")
    public L_GetParamId20 paramData;

    /**
     * Shown both in the title bar and in tvTitle; the injector sets it to null when the extra is
     * missing.
     */
    @Autowired(name = "title")
    public String title = "";

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.lin_pop)
    public LinearLayout linPop;
    @BindView(R2.id.lin_pop_c)
    public LinearLayout linPopC;//弹窗布局
    @BindView(R2.id.iv_close)
    public ImageView ivClose;//关闭弹窗
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;//卷帘列表
    @BindView(R2.id.tableBar)
    public TableBar tableBar;//卷帘table
    @BindView(R2.id.recyclerViewT)
    public RecyclerView recyclerViewT;//时段列表内容
    @BindView(R2.id.tableBarT)
    public TableBar tableBarT;//时段table

    /**
     * Replaced by prepareRollItems before RollAdapter is built; the adapter keeps the list it was
     * given, so reassigning this field later would not reach it.
     */
    public List<String> rollItems = new ArrayList<>();
    /**
     * Replaced for device type 13 before TimeAdapter is built, for the same reason as rollItems.
     */
    public List<String> timeItems = new ArrayList<>();

    public String[] rollTitles = {"控制方式"};
    public String[] controlModeNames = {"自动的", "强制开", "强制关", "定时的"};
    /**
     * Picker labels for P[1]; indexes 0 and 1 are stored as they are, and index 2 is stored as
     * "3".
     */
    public String[] modeNames = {"自动的", "强制的", "定时的"};
    /**
     * Ten segment tabs; tapping tab k reads segmentData.get(k), so the chosen T list needs more
     * than k entries.
     */
    public String[] segmentNames = {"时段1", "时段2", "时段3", "时段4", "时段5", "时段6", "时段7", "时段8", "时段9", "时段10"};
    /**
     * Labels of the panel rows; their order matches the cases of bindRollItem.
     */
    public String[] timeFieldNames = {"时段外状态", "开始时间", "结束时间", "位置"};
    /**
     * Labels whose order matches the cases of bindTimeItemView, including run and pause durations
     * at segment indexes 4 and 5.
     */
    public String[] runFieldNames = {"时段外状态", "开始时间", "结束时间", "运行时长", "暂停时长"};
    /**
     * Tab labels in the roller row; the tapped index is stored as text in P[3].
     */
    public String[] actionNames = {"打开", "停止", "关闭"};

    public TimeAdapter timeAdapter;
    public RollAdapter rollAdapter;
    public LinearLayoutManager timeLayoutManager;
    public LinearLayoutManager rollLayoutManager;
    /**
     * Mirrors P[3] of the shown roller and is reset on every RollAdapter bind.
     */
    public int rollChoice = 0;//预约点击的方式

    /**
     * Empty until RollSelectListener points it at the shown roller's T list; TimeAdapter reads
     * segmentData.get(segmentIndex) on every bind.
     */
    public List<List<String>> segmentData = new ArrayList<>();
    /**
     * Holds the shown roller's P list, which each RollAdapter bind sets; the mode, action and
     * out-of-segment state pickers read and write it.
     */
    public List<String> currentSegment = new ArrayList<>();//当前时段数据

    /**
     * Index of the roller tab; poll replies also use it as the element index within the WIND,
     * CURT, BACK and DOU groups.
     */
    public int rollIndex = 0;// 当前选中的table
    public List<String> rollTableItems = new ArrayList<>();

    /**
     * Index of the segment tab; it picks the element of segmentData that the panel rows edit.
     */
    public int segmentIndex = 0;// 当前选中的table
    public List<String> segmentTableItems = new ArrayList<>();

    /**
     * Three icons; a segment stores the picked position as text at index 0 (start) or 2 (end), so
     * stored values must be 0 to 2.
     */
    public Integer[] iconResIds = {
            R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3
    };

    /**
     * The back icon is hidden, and the right-hand 确定 text is the only caller of sendModifyParam.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_menual_l;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Fills deviceType, zoneIndex, title and paramData from the intent; every step below
        // depends on them, so this call must come first.
        ARouter.getInstance().inject(this);
        // Posts an unsubscribe for the app-level topic path while this screen is open.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        initTitle();
        // The segment panel starts hidden; togglePopupVisibility is the only code that shows it.
        linPopC.setVisibility(View.GONE);
        linPop.setVisibility(View.GONE);

        initRollTable(); // 初始化卷帘tab
        // 准备数据
        prepareRollItems();
        initTimeTable(); // 初始化时段tab

        rollLayoutManager = new LinearLayoutManager(L_JbjManualActivity.this);
        rollAdapter = new RollAdapter(L_JbjManualActivity.this, rollItems);
        recyclerView.setLayoutManager(rollLayoutManager);
        recyclerView.setAdapter(rollAdapter);

        // As with rollItems, timeItems is swapped before the adapter receives it.
        if (deviceType == 13) {
            timeItems = Arrays.asList(timeFieldNames);
        }
        timeLayoutManager = new LinearLayoutManager(L_JbjManualActivity.this);
        timeAdapter = new TimeAdapter(L_JbjManualActivity.this, timeItems);
        recyclerViewT.setLayoutManager(timeLayoutManager);
        recyclerViewT.setAdapter(timeAdapter);

        tvTitle.setText(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending auto-dismiss so that dismiss is not called after the screen is
        // destroyed.
        autoCloseTimer.cancel();
    }

    /**
     * Handles broker replies with code 305. Modify replies end the wait that sendModifyParam
     * started, and parameter replies with Id 20 refresh the roller row.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean event = (QmttBean) apiResult.getData();
            String json = event.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A missing MsgType or Data field throws JSONException, which is only printed.
                String MsgType = jsonObject.getString("MsgType");
                // Status pushes are ignored on this screen.
                if (MsgType.equals("statusTopic")) {
                } else {// getParamTopic/modifyParamTopic
                    Timber.e(json);

                    if (MsgType.equals("modifyParamTopic")) {//下发参数 返回
                        // Cancelling first stops the five-second timer from calling dismiss a
                        // second time.
                        autoCloseTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    } else if (MsgType.equals("getParamTopic")) {// 刷新页面 定时刷新
                        // While the panel is open, the reply is dropped, so paramData and the rows
                        // keep the user's edits.
                        if (isPopupShowing) return;
                        JSONObject data = jsonObject.getJSONObject("Data");
                        int id = data.getInt("Id");
                        if (id == 20) {
                            // The reply is parsed again as a typed object. From each group that is
                            // non-empty locally, only P[2] of the rollIndex element is copied in.
                            // For example, with rollIndex 1, ROLL[1].P[2] takes the reply's value
                            // while ROLL[1].P[1] and P[3] keep their local values.
                            L_GetParamId20 getParamId = JsonUtil.fromJson(json, L_GetParamId20.class);
                            // The size check covers only the local group; the reply must hold an
                            // element at rollIndex in each group that is non-empty locally.
                            if (paramData.getParam().getSet().getWIND().size() > 0) {
                                String action = getParamId.getParam().getSet().getWIND().get(rollIndex).getP().get(2);
                                paramData.getParam().getSet().getWIND().get(rollIndex).getP().set(2, action);
                            }
                            if (paramData.getParam().getSet().getCURT().size() > 0) {
                                String action = getParamId.getParam().getSet().getCURT().get(rollIndex).getP().get(2);
                                paramData.getParam().getSet().getCURT().get(rollIndex).getP().set(2, action);
                            }
                            if (paramData.getParam().getSet().getBACK().size() > 0) {
                                String action = getParamId.getParam().getSet().getBACK().get(rollIndex).getP().get(2);
                                paramData.getParam().getSet().getBACK().get(rollIndex).getP().set(2, action);
                            }
                            if (paramData.getParam().getSet().getDOU().size() > 0) {
                                String action = getParamId.getParam().getSet().getDOU().get(rollIndex).getP().get(2);
                                paramData.getParam().getSet().getDOU().get(rollIndex).getP().set(2, action);
                            }
                            if (paramData.getParam().getSet().getROLL().size() > 0) {
                                String action = getParamId.getParam().getSet().getROLL().get(rollIndex).getP().get(2);
                                paramData.getParam().getSet().getROLL().get(rollIndex).getP().set(2, action);
                            }
                            // Rebinding resets currentSegment and rollChoice from the merged ROLL
                            // element.
                            rollAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Publishes a getParamTopic request for the given id and this zone; onEventBusMessage handles
     * the reply.
     */
    public final void sendGetParam(int id) {
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        L_AreaData areaData = new L_AreaData();
        areaData.setId(id);
        areaData.setZone(zoneIndex);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String msgJson = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), msgJson);
    }

    /**
     * Starts the five-second auto-dismiss before publishing; a modifyParamTopic reply cancels it,
     * and otherwise onFinish calls dismiss. MsgType is set on paramData itself, so the object
     * keeps that type afterwards.
     */
    public final void sendModifyParam() {
        autoCloseTimer.start();
        showControl();
        paramData.setMsgType("modifyParamTopic");
        String msgJson = JsonUtil.toJson(paramData);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), msgJson);
    }

    /**
     * For device type 13 the roller list has one row, labelled from rollTitles; otherwise it stays
     * empty.
     */
    public final void prepareRollItems() {
        // 根据deviceType设置标题
        if (deviceType == 13) {
            rollItems = Arrays.asList(rollTitles);
        }
    }

    /**
     * A one-shot five-second wait; onTick does nothing.
     */
    public CountDownTimer autoCloseTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Set to true by togglePopupVisibility and by the position input, and cleared only when the
     * panel is toggled shut; while true, polls and poll replies are skipped.
     */
    public boolean isPopupShowing = false;//弹窗弹出

    public class RollAdapter extends BaseAdapter<String> {
        public RollAdapter(Context context, List<String> repairDevices) {
            super(context, repairDevices);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_roll;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            // Keeps this holder out of the recycled pool, so each row binds with its own
            // listeners.
            holder.setIsRecyclable(false);
            holder.setText(R.id.tv1, datas.get(position));
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);

            // The shown roller's P list: the mode and action edits below are made in it.
            currentSegment = paramData.getParam().getSet().getROLL().get(rollIndex).getP();
            // P[3] must parse to an index into actionNames, from 0 to 2.
            rollChoice = Integer.parseInt(currentSegment.get(3));//预约点击的方式
            TextView tv2 = holder.getView(R.id.tv2);//值
            TableBar tableBar = holder.getView(R.id.tableBar);
            tableBar.setChoseIndex(rollChoice);
            tableBar.setData(Arrays.asList(actionNames));
            tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
                @Override
                public void onItemClick(int index) {
                    rollChoice = index;
                    // Tapping action tab 2 stores "2" in P[3].
                    currentSegment.set(3, rollChoice + "");
                }
            });

            // A stored 3 is shown as modeNames[2], so "3" displays 定时的.
            int chose = Integer.parseInt(currentSegment.get(1));// 0:自动 1:强制 2:定时
            if (chose == 3)
                chose = 2;
            tv2.setText(modeNames[chose]);
            // The row click opens the mode picker, which writes P[1].
            lin_parent.setOnClickListener(new RollItemClickListener(L_JbjManualActivity.this, tv2));
        }
    }

    public class TimeAdapter extends BaseAdapter<String> {
        public TimeAdapter(Context context, List<String> repairDevices) {
            super(context, repairDevices);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            ImageView ivS = holder.getView(R.id.iv_s);
            TextView tv3 = holder.getView(R.id.tv3);//值
            holder.setText(R.id.tv1, datas.get(position));
            // Reading past the end of segmentData throws IndexOutOfBoundsException, so a T list
            // must be assigned, as RollSelectListener does, before the panel rows bind.
            List<String> values = segmentData.get(segmentIndex);
            // Only device type 13 fills the rows, and bindRollItem binds them.
            if (deviceType == 13) {
                bindRollItem(holder, position, datas, lin_parent, ivS, values, tv3);
            }
        }
    }

    /**
     * 绑定卷帘时段列表项
     */
    public final void bindRollItem(ViewHolder holder, int position, List<String> datas, LinearLayout lin_parent, ImageView ivS, List<String> currentSegment, TextView tv3) {
        // Rows map to a segment list laid out as [0] start icon, [1] start time, [2] end icon, [3]
        // end time, [4] position percent. Row 0 reads the last element of the field
        // currentSegment, which is the roller's P list, and not the parameter of the same name.
        switch (position) {
            case 0:// 时段外状态
                // This element indexes stateNames: "0" shows 关闭的 and "1" shows 自动的.
                int choice = Integer.parseInt(this.currentSegment.get(this.currentSegment.size() - 1));
                tv3.setText(stateNames[choice]);
                lin_parent.setOnClickListener(new StateClickListener(L_JbjManualActivity.this, tv3));
                break;
            case 1:// 开始时间
                ivS.setVisibility(View.VISIBLE);
                ivS.setImageResource(iconResIds[Integer.parseInt(currentSegment.get(0))]);
                // A picked start icon is written to index 0 of this segment.
                ivS.setOnClickListener(new SecondIconClickListener(L_JbjManualActivity.this, ivS, currentSegment));
                // Here position is 1, so the value shown and edited is the start time at index 1.
                tv3.setText(currentSegment.get(position));
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens at the stored HH:mm:ss time and writes the picked text
                        // back to index 1.
                        Date date = DateUtils.parseDate(currentSegment.get(position), "HH:mm:ss");
                        TimePickerWithDate.create(L_JbjManualActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        tv3.setText(time);
                                        currentSegment.set(position, time);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:// 结束时间
                ivS.setVisibility(View.VISIBLE);
                ivS.setImageResource(iconResIds[Integer.parseInt(currentSegment.get(2))]);
                // A picked end icon is written to index 2; the row click edits the time at index 3
                // through TimeFieldClickListener.
                ivS.setOnClickListener(new FourthIconClickListener(L_JbjManualActivity.this, ivS, currentSegment));
                tv3.setText(currentSegment.get(3));
                lin_parent.setOnClickListener(new TimeFieldClickListener(L_JbjManualActivity.this, currentSegment, tv3));
                break;
            case 3:// 位置
                // Stored as bare text, so "40" shows as 40%.
                tv3.setText(currentSegment.get(4) + "%");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPopupShowing = true;
                        InputPopup
                                .create(L_JbjManualActivity.this, datas.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String showText) {
                                        // The raw input is stored, while the popup's formatted
                                        // showText is displayed.
                                        currentSegment.set(4, input);
                                        tv3.setText(showText);
                                    }
                                })
                                .show(lin_parent, currentSegment.get(4));
                    }
                });
                break;
        }
    }

    /**
     * Binds rows in the same way as bindRollItem, for a six-element segment: [0] start icon, [1]
     * start HH:mm, [2] end icon, [3] end HH:mm, [4] run seconds, [5] pause seconds. It uses the
     * First and Third icon listeners and ModeClickListener.
     */
    public final void bindTimeItemView(ViewHolder holder, int position,
                                  List<String> datas, LinearLayout lin_parent, ImageView ivS,
                                  List<String> currentSegment, TextView tv3) {
        switch (position) {
            case 0:// 时段外状态
                // As in bindRollItem, row 0 reads the roller's P list and not the segment.
                int choice = Integer.parseInt(this.currentSegment.get(this.currentSegment.size() - 1));
                tv3.setText(stateNames[choice]);
                lin_parent.setOnClickListener(new ModeClickListener(L_JbjManualActivity.this, tv3));
                break;
            case 1:// 开始时间
                ivS.setVisibility(View.VISIBLE);
                ivS.setImageResource(iconResIds[Integer.parseInt(currentSegment.get(0))]);
                ivS.setOnClickListener(new FirstIconClickListener(L_JbjManualActivity.this, ivS, currentSegment));

                tv3.setText(currentSegment.get(position));
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Times in this binder use HH:mm, where bindRollItem uses HH:mm:ss.
                        Date date = DateUtils.parseDate(currentSegment.get(position), "HH:mm");
                        TimePickerWithDate.create(L_JbjManualActivity.this, "HH:mm", false, false, false, true, true, true).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                tv3.setText(time);
                                currentSegment.set(position, time);
                            }
                        }).showWithDate(date);
                    }
                });
                break;
            case 2:// 结束时间
                ivS.setVisibility(View.VISIBLE);
                ivS.setImageResource(iconResIds[Integer.parseInt(currentSegment.get(2))]);
                ivS.setOnClickListener(new ThirdIconClickListener(L_JbjManualActivity.this, ivS, currentSegment));

                // Row 2 shows and edits the end time at index 3, while index 2 holds the end icon.
                tv3.setText(currentSegment.get(3));
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(currentSegment.get(3), "HH:mm");
                        TimePickerWithDate.create(L_JbjManualActivity.this, "HH:mm", false, false, false, true, true, true).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                tv3.setText(time);
                                currentSegment.set(3, time);
                            }
                        }).showWithDate(date);
                    }
                });
                break;
            case 3:// 运行时长
                // Run seconds are stored as bare text at index 4, so "30" shows as 30S.
                tv3.setText(currentSegment.get(4) + "S");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup
                                .create(L_JbjManualActivity.this, datas.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String showText) {
                                        currentSegment.set(4, input);
                                        // The label is redisplayed from the stored value rather
                                        // than from showText, so it ends in S.
                                        tv3.setText(currentSegment.get(4) + "S");
                                    }
                                })
                                .show(lin_parent, currentSegment.get(4));
                    }
                });
                break;
            case 4:// 暂停时长
                // Pause seconds are stored as bare text at index 5.
                tv3.setText(currentSegment.get(5) + "S");
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup
                                .create(L_JbjManualActivity.this, datas.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String showText) {
                                        currentSegment.set(5, input);
                                        tv3.setText(currentSegment.get(5) + "S");
                                    }
                                })
                                .show(lin_parent, currentSegment.get(5));
                    }
                });
                break;

        }
    }

    public final void initRollTable() {
        if (deviceType == 13) {
            // One tab per ROLL element, titled by its P[0]; for other device types the bar gets an
            // empty list.
            for (L_GetParamId20.ParamBean.SetBean.ROLLBean rollBean : paramData.getParam().getSet().getROLL()) {
                rollTableItems.add(rollBean.getP().get(0));
            }
        }
        tableBar.setData(rollTableItems);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Switching tabs rebinds the roller row, which points currentSegment at the new
                // roller's P list.
                rollIndex = position;
                rollAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void initTimeTable() {
        segmentTableItems = Arrays.asList(segmentNames);
        tableBarT.setData(segmentTableItems);
        tableBarT.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Switching segment tabs rebinds every panel row against
                // segmentData.get(position).
                segmentIndex = position;
                timeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 切换弹窗显示/隐藏状态
     */
    public final void togglePopupVisibility() {
        if (linPopC.getVisibility() == View.VISIBLE) {
            linPop.setVisibility(View.GONE);
            linPopC.setVisibility(View.GONE);
            linPopC.startAnimation(AnimationUtils.slideOutToBottom(500));
            // Clearing the flag lets the next timer finish send a poll again.
            isPopupShowing = false;
        } else {
            isPopupShowing = true;
            linPop.setVisibility(View.VISIBLE);
            linPopC.setVisibility(View.VISIBLE);
            linPopC.startAnimation(AnimationUtils.slideInFromBottom(500));
        }
    }

    @OnClick({R2.id.tv_title, R2.id.iv_close, R2.id.lin_pop})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Taps on the title do nothing; taps on the close icon or the outer lin_pop layout toggle
        // the panel.
        if (id != R.id.tv_title && (id == R.id.iv_close | id == R.id.lin_pop)) {
            togglePopupVisibility();
        }
    }

    /**
     * Labels for the last element of the P list: index 0 is closed and 1 is automatic.
     */
    public String[] stateNames = {"关闭的", "自动的"};

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the screen is not in front.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts again when the screen returns to the front.
        refreshTimer.start();
    }

    /**
     * Restarts itself in onFinish, so from onResume to onPause it fires about every five seconds;
     * each finish polls id 20 unless the panel is open.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            refreshTimer.start();
            if (!isPopupShowing) sendGetParam(20);
        }
    };
}
