/*
 * Edits one device-parameter object, received as a launch extra, in two lists and sends the whole
 * object back over MQTT. The Set section of param supplies the shared public list, and its DEV
 * entry at selectedTab supplies the SUN, HEAT and LINE string lists; every popup writes into those
 * lists in place. The header tabs switch viewMode between the control list (recyclerView2) and the
 * heat list (recyclerView). The TableBar switches selectedTab. The header's right button
 * serializes param and posts it, and then a modifyParamTopic reply or a 5-second timer ends the
 * wait with dismiss().
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;
import app.util2.DateUtils;
import app.bar.TableBar2;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;
import timber.log.Timber;
import json.JsonUtil;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_LMSetActivity")
public class A_LMSetActivity extends BaseQmttEventActivity {
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    /**
     * Only the value 6 is handled below. Any other value leaves both row lists empty and makes
     * sendSettings post an empty string.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Every listener edits this model in place and sendSettings serializes it whole. It must be
     * non-null by onCreateView, because initTableBar and both adapters dereference it with no
     * checks.
     */
    @Autowired(name = "getParamId6")
    public A_GetParamId6 param;
    public ControlAdapter controlAdapter;
    public LinearLayoutManager controlLayoutManager;
    public LinearLayoutManager heatLayoutManager;
    public HeatAdapter heatAdapter;
    /**
     * initHeatItems replaces this with a fixed-size list over nightLabels, which is why
     * HeatAdapter is only created after that call.
     */
    public List<String> heatItems = new ArrayList<>();
    /**
     * This list instance is handed to ControlAdapter and never replaced. refreshControlItems
     * clears and refills it, so the adapter sees the new rows after a notify.
     */
    public List<String> controlItems = new ArrayList<>();
    /**
     * Header tab index. 0 shows recyclerView2 (control rows) and any other value shows
     * recyclerView (heat rows).
     */
    public int viewMode = 0;
    /**
     * Index into the Set DEV list that every bind and click reads. It stays 0 until a TableBar
     * item is clicked.
     */
    public int selectedTab = 0;
    public List<String> tabTitles = new ArrayList<>();
    /**
     * sendSettings starts this timer. If no modifyParamTopic reply cancels it within 5000 ms,
     * onFinish calls dismiss(). The 1000 ms ticks do nothing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Ten row titles for the heat list, one for each HeatAdapter position from 0 to 9.
     */
    public String[] nightLabels = {"夜间启动时间", "夜间结束时间", "室外温度低于此温度，帘幕展开", "夜间帘幕最大位置",
            "夜间除湿或降温位置", "夜间结束帘幕收拢步骤1", "夜间结束帘幕收拢步骤2", "夜间结束帘幕收拢步骤3",
            "夜间结束帘幕收拢最长等待时间", "夜间结束帘幕收拢最短等待时间"};
    /**
     * Twenty row titles used when public value 0 is 0. Positions 0 to 19 match the switch cases in
     * the first branch of ControlAdapter.toBindViewHolder.
     */
    public String[] shadeLabels = {"控制类型", "遮阳级别", "启动条件", "无遮阳需求的光照强度", "无遮阳需求的温度", " 遮阳级别1需求的光照强度", "遮阳级别1需求的温度", "遮阳级别1位置", "遮阳级别2需求的光照强度", "遮阳级别2需求的温度", "遮阳级别2位置", "遮阳级别3需求的光照强度", "遮阳级别3需求的温度", "遮阳级别3位置", "遮阳级别4需求的光照强度", "遮阳级别4需求的温度", "遮阳级别4位置", "遮阳级别5需求的光照强度", "遮阳级别5需求的温度", "遮阳级别5位置"};
    /**
     * Indexed directly by the public control-type value and by picker indexes, so that value must
     * be 0 or 1.
     */
    public String[] modeLabels = {"梯度控制", "线性控制"};
    /**
     * Five row titles used when public value 0 is not 0. Positions 0 to 4 match the cases of the
     * second branch.
     */
    public String[] shadeSettingLabels = {"控制类型", "遮阳展开优先级", "遮阳期望光照", "遮阳控制允许误差", "遮阳控制延时"};
    /**
     * Picker entries for levels 1 to 5. Entry i stands for stored level i+1; for example, a stored
     * "3" is shown as index 2.
     */
    public String[] levelNames = {"1级", "2级", "3级", "4级", "5级"};
    /**
     * Indexed by HEAT[1] and HEAT[3] and by the image picker's result, so those values must be 0,
     * 1 or 2.
     */
    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Header tab titles. The selected index becomes viewMode.
     */
    public String[] typeNames = {"遮阳", "保温"};
    /**
     * Indexed by SUN[2]. Under the visibility rules in ControlAdapter, 0 shows only the klux rows,
     * 1 only the °C rows, and 2 shows both.
     */
    public String[] sunHeatLabels = {"光照", "温度", "光照和温度"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_lm_a;
    }

    /**
     * Builds the themed header from TableBar2 with the typeNames tabs, no back icon and a
     * right-hand text button. The button sends the current param, and a tab change switches which
     * list is visible.
     */
    public final void showLevelPicker() {
        new TableBar2.TableBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSettings();
                    }
                })
                .setTitles(typeNames)
                .setTitleSelectListener(new TableBar2.TitleSelectListener() {
                    @Override
                    public void onTitleSelected(int index) {
                        // Store the mode first, because updateVisibility reads this field.
                        viewMode = index;
                        updateVisibility();
                    }
                }).createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; tableBar, recyclerView and recyclerView2 are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancel so that onFinish cannot call dismiss() after the activity is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Must run first: pageType and param come from the Intent here, and every call below reads
        // them.
        ARouter.getInstance().inject(this);
        showLevelPicker();
        // Applies the initial viewMode of 0, which shows the control list and hides the heat list.
        updateVisibility();
        initTableBar();
        // Runs before either adapter exists. It swaps heatItems for the label list and fills
        // controlItems, and the null check in refreshControlItems skips the notify on this first
        // call.
        initHeatItems();
        heatLayoutManager = new LinearLayoutManager(this);
        // Receives heatItems as it was just replaced. Calling initHeatItems after this line would
        // leave the adapter holding the earlier empty list.
        heatAdapter = new HeatAdapter(this, heatItems);
        recyclerView.setLayoutManager(heatLayoutManager);
        recyclerView.setAdapter(heatAdapter);

        // 初始化第二个RecyclerView
        controlLayoutManager = new LinearLayoutManager(this);
        // ControlAdapter keeps controlItems itself, so later refreshControlItems calls only need
        // notifyDataSetChanged.
        controlAdapter = new ControlAdapter(this, controlItems);
        recyclerView2.setLayoutManager(controlLayoutManager);
        recyclerView2.setAdapter(controlAdapter);
    }

    /**
     * Handles messages relayed on the ServiceToActivity event tag. Only code 305 is handled, and
     * its data must be a QmttBean. The JSON MsgType decides the action: statusTopic is ignored,
     * every other type is logged, and modifyParamTopic ends the wait that sendSettings started.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        if (message.getCode() == 305) {
            QmttBean bean = (QmttBean) message.getData();
            String json = bean.getJson();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                // getString throws JSONException when MsgType is absent. The catch below absorbs
                // it, so such a message is only printed and otherwise dropped.
                String msgType = jsonObject.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {
                        // Stop the timer before dismissing so that onFinish cannot call dismiss()
                        // again later. The parsed reply then goes to showResultToast.
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Serializes the in-memory param, including every edit made in either list, and posts it
     * through MqttEventDispatcher to TopicPaths19.basePath(). The timer starts before posting, so
     * the wait still ends after 5 seconds if no reply arrives. showControl() is called from the
     * base activity first.
     */
    public final void sendSettings() {
        timeoutTimer.start();
        showControl();
        String sendJson = "";
        // For pageType 6, MsgType is set to modifyParamTopic, which is the type onEventBusMessage
        // waits for. For any other pageType, sendJson stays "" and that empty string is posted.
        switch (pageType) {
            case 6:
                param.setMsgType("modifyParamTopic");
                sendJson = JsonUtil.toJson(param);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), sendJson);
    }

    /**
     * Binds the control rows for the selected device. Public value 0 picks the branch: 0 gives the
     * twenty shadeLabels rows bound from SUN, and any other value gives the five
     * shadeSettingLabels rows bound from LINE[0] and public values 1 to 3. Each row's popup writes
     * straight back into those lists.
     */
    public class ControlAdapter extends BaseAdapter<String> {
        public ControlAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            // A holder that is not recyclable is never rebound to another position, so the holder
            // and position captured by the listeners below stay tied to this row.
            holder.setIsRecyclable(false);
            holder.setText(R.id.tv1, items.get(position));
            LinearLayout linParent = holder.getView(R.id.lin_parent);

            // Shared public list, not tied to selectedTab. Index 0 is the control type, and
            // indexes 1 to 3 are edited by rows 2 to 4 of the second branch.
            List<String> values = param.getParam().getSet().getPublic();

            // Integer.parseInt throws NumberFormatException on a non-numeric entry, so public
            // value 0 must be a digit string.
            int sunType = Integer.parseInt(values.get(0));
            Timber.e("控制类型:" + sunType);
            // Control type 0. Rows 0 and 1 are always shown. Every later row is shown or hidden by
            // the level in SUN[1] and the condition type in SUN[2].
            if(sunType == 0){
                switch (pageType) {
                    case 6:
                        // SUN list of the selected device. Row p edits SUN[p]: 1 is the level, 2
                        // the condition type, 3 and 4 the thresholds for no shading, and from 5 on
                        // three entries per level.
                        List<String> sunValues = param.getParam().getSet().getDEV().get(selectedTab).getSUN();
                        int level = Integer.parseInt(sunValues.get(1));
                        // Both values are parsed on every bind, so SUN[1] and SUN[2] must be
                        // numeric even for rows that do not use them.
                        int sunHeatType = Integer.parseInt(sunValues.get(2));

                        switch (position) {
                            case 0:
                                linParent.setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv3, modeLabels[Integer.parseInt(values.get(0))]);
                                // Row 0 shows and edits public value 0, not a SUN entry. Picking a
                                // new type rebuilds the whole row list through
                                // refreshControlItems.
                                linParent.setOnClickListener(new ControlTypeClickListener(values,holder));
                                break;
                            case 1:
                                linParent.setVisibility(View.VISIBLE);
                                // Row 1 edits the level through the levelNames picker, which
                                // stores it as a value from 1 to 5.
                                holder.setText(R.id.tv3, sunValues.get(1)+"级");
                                linParent.setOnClickListener(new ControlLevelClickListener(sunValues,holder));
                                break;
                            case 2:
                                // A level of 0 hides every row from 2 onward, since all of them
                                // require level >= 1.
                                if (level >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                // Row 2's choice decides which threshold rows appear. Its listener
                                // re-binds all rows after a change.
                                holder.setText(R.id.tv3, sunHeatLabels[Integer.parseInt(sunValues.get(2))]);
                                linParent.setOnClickListener(new ControlSunTypeClickListener(sunValues,holder));
                                break;
                            case 3:
                                // Light rows need a sunHeatType of 0 or 2, and temperature rows
                                // need 1 or 2. Example: level 2 with sunHeatType 1 shows rows 4,
                                // 6, 7, 9 and 10 and hides rows 3, 5, 8 and 11 to 19.
                                if (level >= 1 && sunHeatType != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(3) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The popup is titled with the row label. On confirm, the
                                        // formatted display text goes to tv3 and the raw value
                                        // replaces SUN[3], so the next send includes it.
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(3, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(3));
                                    }
                                });
                                break;
                            case 4:
                                // Temperature counterpart of row 3, stored in SUN[4]. It is shown
                                // when sunHeatType is 1 or 2.
                                if (level >= 1 && sunHeatType >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(4) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(4, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(4));
                                    }
                                });
                                break;
                            // From row 5 on, level n owns rows 3n+2 (klux), 3n+3 (°C) and 3n+4
                            // (%), shown only when level >= n. Level 1 uses rows 5, 6 and 7, and
                            // level 5 uses rows 17, 18 and 19.
                            case 5:
                                if (level >= 1 && sunHeatType != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(5) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(5, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(5));
                                    }
                                });
                                break;
                            case 6:
                                if (level >= 1 && sunHeatType >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(6) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(6, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(6));
                                    }
                                });
                                break;
                            case 7:
                                // Percentage rows depend on the level alone, so they stay visible
                                // whatever the sunHeatType.
                                if (level >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(7) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(7, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(7));
                                    }
                                });
                                break;
                            case 8:
                                // Level 2 group: rows 8 to 10 edit SUN[8] to SUN[10] and are shown
                                // from level 2 upward.
                                if (level >= 2 && sunHeatType != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(8) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(8, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(8));
                                    }
                                });
                                break;
                            case 9:
                                if (level >= 2 && sunHeatType >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(9) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(9, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(9));
                                    }
                                });
                                break;
                            case 10:
                                if (level >= 2) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(10) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(10, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(10));
                                    }
                                });
                                break;
                            case 11:
                                // Level 3 group: rows 11 to 13 edit SUN[11] to SUN[13] and need
                                // level >= 3.
                                if (level >= 3 && sunHeatType != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(11) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(11, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(11));
                                    }
                                });
                                break;
                            case 12:
                                if (level >= 3 && sunHeatType >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(12) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(12, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(12));
                                    }
                                });
                                break;
                            case 13:
                                if (level >= 3) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(13) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(13, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(13));
                                    }
                                });
                                break;
                            case 14:
                                // Level 4 group: rows 14 to 16 edit SUN[14] to SUN[16] and need
                                // level >= 4.
                                if (level >= 4 && sunHeatType != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(14) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(14, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(14));
                                    }
                                });
                                break;
                            case 15:
                                if (level >= 4 && sunHeatType >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(15) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(15, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(15));
                                    }
                                });
                                break;
                            case 16:
                                if (level >= 4) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(16) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(16, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(16));
                                    }
                                });
                                break;
                            case 17:
                                // Level 5 group: rows 17 to 19 need the maximum level of 5 before
                                // they are shown.
                                if (level >= 5 && sunHeatType != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(17) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(17, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(17));
                                    }
                                });
                                break;
                            case 18:
                                if (level >= 5 && sunHeatType >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(18) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(18, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(18));
                                    }
                                });
                                break;
                            // Last shadeLabels row. Binding it reads SUN[19], so SUN must hold at
                            // least 20 entries.
                            case 19:
                                if (level >= 5) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, sunValues.get(19) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        holder.setText(R.id.tv3, display);
                                                        sunValues.set(19, value);
                                                    }
                                                })
                                                .show(linParent, sunValues.get(19));
                                    }
                                });
                                break;
                        }

                        break;
                }
            }else{
                // Any control type other than 0: five rows following shadeSettingLabels. SUN[1]
                // and SUN[2] are still parsed here, so they must be numeric in this branch too.
                switch (pageType) {
                    case 6:
                        List<String> sunValues = param.getParam().getSet().getDEV().get(selectedTab).getSUN();
                        int level = Integer.parseInt(sunValues.get(1));
                        int sunHeatType = Integer.parseInt(sunValues.get(2));

                        switch (position) {
                            case 0:
                                linParent.setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv3, modeLabels[Integer.parseInt(values.get(0))]);
                                // Row 0 uses the same picker behaviour as
                                // ControlTypeClickListener. Choosing index 0 rebuilds the list as
                                // the twenty rows of the first branch.
                                linParent.setOnClickListener(new ControlModeClickListener(values,holder));
                                break;
                            case 1:
                                // Row 1 reads LINE[0] of the selected device and shows it with the
                                // 级 suffix.
                                holder.setText(R.id.tv3, param.getParam().getSet().getDEV().get(selectedTab).getLINE().get(0)+"级");

                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Read at click time rather than captured at bind time, so
                                        // the popup starts from the value current when it is
                                        // clicked.
                                        String lineLevel = param.getParam().getSet().getDEV().get(selectedTab).getLINE().get(0);
                                        // Input is limited to whole numbers from 0 to 10. The raw
                                        // value goes into LINE[0] and the text is rebuilt from it
                                        // with the suffix.
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "级")
                                                .setRange(0, 10)
                                                .setNumberKind(InputPopup.NumberKind.INT)
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        param.getParam().getSet().getDEV().get(selectedTab).getLINE().set(0,value);
                                                        holder.setText(R.id.tv3, value+"级");
                                                    }
                                                })
                                                .show(linParent, lineLevel);
                                    }
                                });
                                break;
                            case 2:
                                // Rows 2 to 4 edit public values 1, 2 and 3. Those values are
                                // shared by all devices rather than kept per tab, so a change
                                // shows on every tab.
                                holder.setText(R.id.tv3, values.get(1) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        // Store the value first, then rebuild the text from
                                                        // the stored value instead of using display.
                                                        values.set(1, value);
                                                        holder.setText(R.id.tv3, values.get(1) + "klux");
                                                    }
                                                })
                                                .show(linParent, values.get(1));
                                    }
                                });
                                break;
                            case 3:
                                holder.setText(R.id.tv3, values.get(2) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        values.set(2, value);
                                                        holder.setText(R.id.tv3, values.get(2) + "%");
                                                    }
                                                })
                                                .show(linParent, values.get(2));
                                    }
                                });
                                break;
                            case 4:
                                // Row 4 shows public value 3 with an S suffix and stores the raw
                                // input back at index 3.
                                holder.setText(R.id.tv3, values.get(3) + "S");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InputPopup.create(A_LMSetActivity.this, items.get(position), "S")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String display) {
                                                        values.set(3, value);
                                                        holder.setText(R.id.tv3, values.get(3) + "S");
                                                    }
                                                })
                                                .show(linParent, values.get(3));
                                    }
                                });
                                break;
                        }

                        break;
                }
            }
        }

        /**
         * Opens a modeLabels picker preselected at public value 0. Row 0 of the second branch uses
         * it.
         */
        private class ControlModeClickListener implements View.OnClickListener {
            private final List<String> values;
            private final ViewHolder holder;

            public ControlModeClickListener(List<String> values,ViewHolder holder) {
                this.values = values;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                int current = Integer.parseInt(values.get(0));
                ChoicePickerPopup.create(A_LMSetActivity.this, Arrays.asList(modeLabels))
                        .setOnSelectListener(new ControlModeChoiceListener(values,holder))
                        .showSelected(current);
            }

            /**
             * Writes the chosen index into public value 0 as a string and rebuilds controlItems.
             * For example, index 0 switches to the twenty shadeLabels rows, whose row 0 then uses
             * ControlTypeClickListener.
             */
            private class ControlModeChoiceListener implements ChoicePickerPopup.OnChoiceSelectListener {

                private final List<String> values;
                private final ViewHolder holder;

                public ControlModeChoiceListener(List<String> values, ViewHolder holder) {
                    this.values = values;
                    this.holder = holder;
                }

                @Override
                public void onSelect(int index) {
                    holder.setText(R.id.tv3, modeLabels[index]);
                    // Must come before refreshControlItems, which reads this value to choose the
                    // label list.
                    values.set(0, index+"");
                    refreshControlItems();
                }
            }
        }

        /**
         * Opens a sunHeatLabels picker preselected at SUN[2], the current condition type.
         */
        private class ControlSunTypeClickListener implements View.OnClickListener {
            private final List<String> values;
            private final ViewHolder holder;

            public ControlSunTypeClickListener(List<String> values,ViewHolder holder) {
                this.values = values;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                int current = Integer.parseInt(values.get(2));
                ChoicePickerPopup.create(A_LMSetActivity.this, Arrays.asList(sunHeatLabels))
                        .setOnSelectListener(new ControlSunTypeChoiceListener(values,holder))
                        .showSelected(current);
            }

            private class ControlSunTypeChoiceListener implements ChoicePickerPopup.OnChoiceSelectListener {

                private final List<String> values;
                private final ViewHolder holder;

                public ControlSunTypeChoiceListener(List<String> values, ViewHolder holder) {
                    this.values = values;
                    this.holder = holder;
                }

                @Override
                public void onSelect(int index) {
                    // Store the index, then re-bind all rows so the visibility of the threshold
                    // rows follows the new type.
                    values.set(2, index+"");
                    holder.setText(R.id.tv3, sunHeatLabels[Integer.parseInt(values.get(2))]);
                    controlAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Opens the levelNames picker. The stored level is 1-based and the picker is 0-based, so a
         * stored "3" preselects index 2.
         */
        private class ControlLevelClickListener implements View.OnClickListener {
            private final List<String> values;
            private final ViewHolder holder;

            public ControlLevelClickListener(List<String> values,ViewHolder holder) {
                this.values = values;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                int current = Integer.parseInt(values.get(1))-1;
                ChoicePickerPopup.create(A_LMSetActivity.this, Arrays.asList(levelNames))
                        .setOnSelectListener(new ControlLevelChoiceListener(values,holder))
                        .showSelected(current);
            }

            private class ControlLevelChoiceListener implements ChoicePickerPopup.OnChoiceSelectListener {

                private final List<String> values;
                private final ViewHolder holder;

                public ControlLevelChoiceListener( List<String> values, ViewHolder holder) {
                    this.values = values;
                    this.holder = holder;
                }

                @Override
                public void onSelect(int index) {
                    holder.setText(R.id.tv3, levelNames[index]);
                    // Convert back to 1-based: picking index 0 stores "1". The notify below then
                    // shows the rows for every level up to the new value.
                    values.set(1, (index+1)+"");
                    controlAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Row 0 uses this when the control type is 0. It behaves like ControlModeClickListener,
         * writing public value 0 and rebuilding the rows.
         */
        private class ControlTypeClickListener implements View.OnClickListener {
            private final List<String> values;
            private final ViewHolder holder;

            public ControlTypeClickListener( List<String> values, ViewHolder holder) {
                this.values = values;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                int current = Integer.parseInt(values.get(0));
                ChoicePickerPopup.create(A_LMSetActivity.this, Arrays.asList(modeLabels))
                        .setOnSelectListener(new ControlTypeChoiceListener(values,holder))
                        .showSelected(current);
            }

            private class ControlTypeChoiceListener implements ChoicePickerPopup.OnChoiceSelectListener {

                private final List<String> values;
                private final ViewHolder holder;

                public ControlTypeChoiceListener(List<String> values, ViewHolder holder) {
                    this.values = values;
                    this.holder = holder;
                }

                @Override
                public void onSelect(int index) {
                    // A change to any nonzero index swaps controlItems to the five
                    // shadeSettingLabels rows.
                    holder.setText(R.id.tv3, modeLabels[index]);
                    values.set(0, index+"");
                    refreshControlItems();
                }
            }
        }
    }

    /**
     * Binds the ten nightLabels rows from the selected device's HEAT list. Rows 0 and 1 pick HH:mm
     * times into HEAT[2] and HEAT[4], with arrow indexes in HEAT[1] and HEAT[3]. Rows 2 to 7 edit
     * HEAT[5] to HEAT[10], and rows 8 and 9 edit HEAT[11] and HEAT[12] through DateUtils
     * conversions.
     */
    public class HeatAdapter extends BaseAdapter<String> {

        public HeatAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            // Reset to visible on every bind, because row 8 sets its container to GONE and this
            // adapter's holders may be reused for other positions.
            linParent.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv1, items.get(position));


            // Only pageType 6 binds values and editors.
            if (pageType == 6) {
                List<String> heatValues = param.getParam().getSet().getDEV().get(selectedTab).getHEAT();

                switch (position) {
                    case 0:
                        ImageView iv_s = holder.getView(R.id.iv_s);
                        // The image is chosen by HEAT[1], which must be 0 to 2, while the view
                        // itself is set GONE.
                        iv_s.setVisibility(View.GONE);
                        iv_s.setImageResource(arrowIcons[Integer.parseInt(heatValues.get(1))]);
                        iv_s.setOnClickListener(new FirstIconClickListener(iv_s, heatValues));
                        holder.setText(R.id.tv3, heatValues.get(2));
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The stored HH:mm text seeds the picker, and the picked string is
                                // stored unchanged in HEAT[2].
                                Date date = DateUtils.parseDate(heatValues.get(2), "HH:mm");
                                TimePickerWithDate.create(A_LMSetActivity.this, "HH:mm", false, false, false,
                                                true, true, false)
                                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                            @Override
                                            public void onSelected(String s) {

                                                holder.setText(R.id.tv3, s);
                                                heatValues.set(2, s);
                                            }
                                        })
                                        .showWithDate(date);
                            }
                        });
                        break;
                    case 1:
                        ImageView iv_s2 = holder.getView(R.id.iv_s);
                        iv_s2.setVisibility(View.GONE);
                        // The second time row uses HEAT[3] for its arrow index and HEAT[4] for its
                        // HH:mm time.
                        iv_s2.setImageResource(arrowIcons[Integer.parseInt(heatValues.get(3))]);
                        iv_s2.setOnClickListener(new SecondIconClickListener(iv_s2, heatValues));
                        holder.setText(R.id.tv3, heatValues.get(4));
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Date date = DateUtils.parseDate(heatValues.get(4), "HH:mm");
                                TimePickerWithDate.create(A_LMSetActivity.this, "HH:mm", false, false, false,
                                                true, true, false)
                                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                            @Override
                                            public void onSelected(String s) {
                                                holder.setText(R.id.tv3, s);
                                                heatValues.set(4, s);
                                            }
                                        })
                                        .showWithDate(date);
                            }
                        });
                        break;
                    case 2:
                        // Rows 2 to 7 are plain numeric inputs where row p edits HEAT[p+3]. For
                        // example, row 2 edits HEAT[5] in °C and row 7 edits HEAT[10] in %.
                        holder.setText(R.id.tv3, heatValues.get(5) + "°C");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(A_LMSetActivity.this, items.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String display) {
                                                holder.setText(R.id.tv3, display);
                                                heatValues.set(5, value);
                                            }
                                        })
                                        .show(linParent, heatValues.get(5));
                            }
                        });
                        break;
                    case 3:
                        holder.setText(R.id.tv3, heatValues.get(6) + "%");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String display) {
                                                holder.setText(R.id.tv3, display);
                                                heatValues.set(6, value);
                                            }
                                        })
                                        .show(linParent, heatValues.get(6));
                            }
                        });
                        break;
                    case 4:
                        holder.setText(R.id.tv3, heatValues.get(7) + "%");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String display) {
                                                holder.setText(R.id.tv3, display);
                                                heatValues.set(7, value);
                                            }
                                        })
                                        .show(linParent, heatValues.get(7));
                            }
                        });
                        break;
                    case 5:
                        holder.setText(R.id.tv3, heatValues.get(8) + "%");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String display) {
                                                holder.setText(R.id.tv3, display);
                                                heatValues.set(8, value);
                                            }
                                        })
                                        .show(linParent, heatValues.get(8));
                            }
                        });
                        break;
                    case 6:
                        holder.setText(R.id.tv3, heatValues.get(9) + "%");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String display) {
                                                holder.setText(R.id.tv3, display);
                                                heatValues.set(9, value);
                                            }
                                        })
                                        .show(linParent, heatValues.get(9));
                            }
                        });
                        break;
                    case 7:
                        holder.setText(R.id.tv3, heatValues.get(10) + "%");
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(A_LMSetActivity.this, items.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String display) {
                                                holder.setText(R.id.tv3, display);
                                                heatValues.set(10, value);
                                            }
                                        })
                                        .show(linParent, heatValues.get(10));
                            }
                        });
                        break;
                    case 8:
                        // Row 8 is hidden but still bound, so HEAT[11] must parse as an integer.
                        linParent.setVisibility(View.GONE);
                        // HEAT[11] is multiplied by 60 before formatClockInt, so a stored 90 is
                        // passed as 5400. The picked HH:mm is converted back with parseHmToMinutes
                        // before storing, so the list keeps the unscaled count.
                        holder.setText(R.id.tv3, DateUtils.formatClockInt(Integer.parseInt(heatValues.get(11)) * 60));
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Date start = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(heatValues.get(11)) * 60), "HH:mm");
                                TimePickerWithDate.create(A_LMSetActivity.this, "HH:mm", false, false, false,
                                                true, true, false)
                                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                            @Override
                                            public void onSelected(String s) {
                                                int startMinute = DateUtils.parseHmToMinutes(s);
                                                heatValues.set(11, startMinute + "");
                                                holder.setText(R.id.tv3, s);
                                            }
                                        })
                                        .showWithDate(start);
                            }
                        });
                        break;
                    case 9:
                        // Row 9 does the same for HEAT[12]. Here the text is updated before the
                        // stored value.
                        holder.setText(R.id.tv3, DateUtils.formatClockInt(Integer.parseInt(heatValues.get(12)) * 60));
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Date start = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(heatValues.get(12)) * 60), "HH:mm");
                                TimePickerWithDate.create(A_LMSetActivity.this, "HH:mm", false, false, false,
                                                true, true, false)
                                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                            @Override
                                            public void onSelected(String s) {

                                                holder.setText(R.id.tv3, s);
                                                int start = DateUtils.parseHmToMinutes(s);
                                                heatValues.set(12, start + "");
                                            }
                                        })
                                        .showWithDate(start);
                            }
                        });
                        break;
                }
            }
        }

        /**
         * Shows the three arrowIcons in a ChoseImageListPop anchored at the icon. The choice sets
         * the image and stores its index as a string in HEAT[3].
         */
        private class SecondIconClickListener implements View.OnClickListener {
            private final ImageView iconView;
            private final List<String> heatValues;

            public SecondIconClickListener(ImageView iconView, List<String> heatValues) {
                this.iconView = iconView;
                this.heatValues = heatValues;
            }

            @Override
            public void onClick(View v) {
                ChoseImageListPop.newInstance(A_LMSetActivity.this)
                        .setListener(new SecondIconChoiceListener(this))
                        .show(iconView, Arrays.asList(arrowIcons));
            }

            private class SecondIconChoiceListener implements ChoseImageListPop.ImageSelectListener {

                /**
                 * Holds the outer listener to reach its icon view and HEAT list.
                 */
                private final SecondIconClickListener clickListener;

                public SecondIconChoiceListener(SecondIconClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onImageSelected(int index) {
                    clickListener.iconView.setImageResource(arrowIcons[index]);
                    clickListener.heatValues.set(3, index + "");
                }
            }
        }

        /**
         * Works like SecondIconClickListener, but stores the chosen index in HEAT[1], the first
         * time row's arrow.
         */
        private class FirstIconClickListener implements View.OnClickListener {
            private final ImageView iconView;
            private final List<String> heatValues;

            public FirstIconClickListener(ImageView iconView, List<String> heatValues) {
                this.iconView = iconView;
                this.heatValues = heatValues;
            }

            @Override
            public void onClick(View v) {
                ChoseImageListPop.newInstance(A_LMSetActivity.this)
                        .setListener(new FirstIconChoiceListener(this))
                        .show(iconView, Arrays.asList(arrowIcons));
            }

            private class FirstIconChoiceListener implements ChoseImageListPop.ImageSelectListener {

                private final FirstIconClickListener clickListener;

                public FirstIconChoiceListener(FirstIconClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onImageSelected(int index) {
                    clickListener.iconView.setImageResource(arrowIcons[index]);
                    clickListener.heatValues.set(1, index + "");
                }
            }
        }
    }

    /**
     * Chooses the ControlAdapter rows from public value 0: 0 loads the twenty shadeLabels, and any
     * other value loads the five shadeSettingLabels. The list is cleared and refilled in place
     * because ControlAdapter holds this same instance.
     */
    public final void refreshControlItems() {
        List<String> publicValues = param.getParam().getSet().getPublic();
        int controlType = Integer.parseInt(publicValues.get(0));
        controlItems.clear();

        if (controlType == 0) {
            controlItems.addAll(Arrays.asList(shadeLabels));
        } else {
            controlItems.addAll(Arrays.asList(shadeSettingLabels));
        }

        // Null during the first call from initHeatItems, which runs before the adapter is created.
        if (controlAdapter != null) {
            controlAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up both row lists for pageType 6. For any other value, both lists stay empty.
     */
    public final void initHeatItems() {
        if (pageType == 6) {
            List<String> asList = Arrays.asList(nightLabels);
            // Arrays.asList gives a fixed-size view over the array, so heatItems cannot grow or
            // shrink afterwards.
            heatItems = asList;
            refreshControlItems();
        }
    }

    /**
     * Shows exactly one list: viewMode 0 shows the control list, and any other value shows the
     * heat list.
     */
    public final void updateVisibility() {
        if (viewMode == 0) {
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
        }
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * Fills the device tabs with getN() of each entry in the Config DEV list, in list order. The
     * clicked position becomes selectedTab, which then indexes the Set DEV list.
     */
    public final void initTableBar() {
        List<A_GetParamId6.ParamBean.ConfigBean.DEVBean> devList = param.getParam().getConfig().getDEV();
        for (int i = 0; i < devList.size(); i++) {
            A_GetParamId6.ParamBean.ConfigBean.DEVBean dev = devList.get(i);
            String name = dev.getN();
            tabTitles.add(name);
        }
        tableBar.setData(tabTitles);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Update the index before notifying so both adapters re-bind against the new
                // device's lists. Both are notified whichever list is visible.
                selectedTab = position;
                switch (pageType) {
                    case 6:
                        heatAdapter.notifyDataSetChanged();
                        controlAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }
}
