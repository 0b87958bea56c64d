/*
 * Edits a parameter bean whose settings are grouped per DEV entry, then publishes it over MQTT.
 * ARouter injection supplies pageType and the controlParam bean; onCreateView then builds a
 * two-mode top bar, a device tab bar and two lists: a heat-retention schedule fed from each
 * device's HEAT values, and a shading list fed from SUN, LINE and a shared public list. Every row
 * opens a picker or input popup whose callback writes straight into the lists inside controlParam,
 * so the bean is the edit buffer. Confirming serialises it and starts a five-second timer; a
 * modifyParamTopic reply on the event bus stops the timer and reports the result.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bar.TableBar2;
import app.util2.DateUtils;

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
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Opened by ARouter under this path; the caller has to pass the getParamId6 extra as JSON, since
 * onCreateView dereferences controlParam right away.
 */
@Route(path = "/device/L_LMSetActivity")
public class L_LMSetActivity extends BaseQmttEventActivity {

    /**
     * Device tab bar, labelled in initTableBar from the config DEV names; a click changes
     * selectedIndex.
     */
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * Heat-retention list, visible only when mode is not 0.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Binds HEAT rows of the selected device; created once in onCreateView over the heatItems list
     * present at that moment.
     */
    public HeatScheduleAdapter heatAdapter;
    /**
     * Shading list, visible when mode is 0.
     */
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    public LinearLayoutManager heatLayoutManager;
    /**
     * Binds SUN, LINE and public rows; refreshed by updateShadeItems, tab clicks and the level and
     * sensor pickers.
     */
    public SunControlAdapter sunAdapter;
    public LinearLayoutManager sunLayoutManager;

    /**
     * Chooses the parameter layout; every switch in this class has a branch only for 6, so with
     * another value both row lists stay empty and sendParams builds no payload.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "title")
    public String title = "";

    /**
     * The bean being edited: adapters and listeners mutate its inner lists in place and sendParams
     * serialises this same object, so edits need no separate copy step.
     */
    @Autowired(name = "getParamId6")
    public L_GetParamId6 controlParam;

    /**
     * Heat row titles; loadHeatItems swaps in a fixed-size view of heatTitles before heatAdapter
     * is built, and the adapter keeps that view.
     */
    public List<String> heatItems = new ArrayList<>();
    /**
     * This exact instance is handed to sunAdapter and later cleared and refilled by
     * updateShadeItems; assigning a new list here would leave the adapter showing the old one.
     */
    public List<String> sunItems = new ArrayList<>();

    /**
     * Ten heat rows, each tied to a fixed HEAT index: rows 0 and 1 edit clock times at 2 and 4,
     * rows 2 to 7 edit index row plus three, and rows 8 and 9 edit minute counts at 11 and 12.
     */
    public String[] heatTitles = new String[]{
            "夜间启动时间",//0
            "夜间结束时间",//1
            "室外温度低于此温度，帘幕展开",//2
            "夜间帘幕最大位置",//3
            "夜间除湿或降温位置",//4
            "夜间结束帘幕收拢步骤1",//5
            "夜间结束帘幕收拢步骤2",//6
            "夜间结束帘幕收拢步骤3",//7
            "夜间结束帘幕收拢最长等待时间",//8
            "夜间结束帘幕收拢最短等待时间",//9
    };

    //梯度遮阳控制项
    public String[] shadeTitles = new String[]{
            "控制类型",//0
            "遮阳级别",//1
            "启动条件",//2
            "无遮阳需求的光照强度",//3
            "无遮阳需求的温度",//4
            " 遮阳级别1需求的光照强度",//5
            "遮阳级别1需求的温度",//6
            "遮阳级别1位置",//7
            "遮阳级别2需求的光照强度",//8
            "遮阳级别2需求的温度",//9
            "遮阳级别2位置",//10
            "遮阳级别3需求的光照强度",//11
            "遮阳级别3需求的温度",//12
            "遮阳级别3位置",//13
            "遮阳级别4需求的光照强度",//14
            "遮阳级别4需求的温度",//15
            "遮阳级别4位置",//16
            "遮阳级别5需求的光照强度",//17
            "遮阳级别5需求的温度",//18
            "遮阳级别5位置",//19
    };
    //公共控制模式
    public String[] controlModes = new String[]{"梯度控制", "线性控制"};

    //线性遮阳控制项
    public String[] shadeOptions = new String[]{"控制类型", "遮阳展开优先级", "遮阳期望光照", "遮阳控制允许误差", "遮阳控制延时"};
    /**
     * Labels for the shade level picker; index i stands for the stored level i + 1, e.g. index 0
     * is level 1.
     */
    public String[] levels = new String[]{"1级", "2级", "3级", "4级", "5级"};
    /**
     * Icon choices for the HEAT icon slots 1 and 3, which store an index into this array, so only
     * 0, 1 and 2 resolve.
     */
    public Integer[] arrowIcons = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Titles of the top mode bar; the chosen index is stored in mode.
     */
    public String[] modeNames = {"遮阳", "保温"};
    /**
     * 0 shows the shading list and any other value the heat list, see updateListVisibility.
     */
    public int mode = 0;//当前模式
    /**
     * Labels indexed by SUN[2]; the gradient rows treat 0 as light only, 1 as temperature only and
     * 2 as both when deciding which thresholds to show.
     */
    public String[] sensorNames = new String[]{"光照", "温度", "光照和温度"};
    /**
     * Used as an index into the set DEV list, while the tab labels come from the config DEV list,
     * so the two lists must share order and length.
     */
    public int selectedIndex = 0;//当前选择table下标
    /**
     * Grows by one label per config DEV entry in initTableBar and is never cleared.
     */
    public List<String> tableNames = new ArrayList<>();
    /**
     * Five-second guard around a send, ticking each second: started by sendParams, cancelled by a
     * modifyParamTopic reply or onDestroy, and on expiry it only calls dismiss.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(1000 * 5, 1000) {
        // Nothing happens per tick; only the finish has an effect.
        @Override
        public void onTick(long l) {

        }

        // Runs when no reply arrived within five seconds; it calls dismiss but shows no result
        // text.
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Layout that must contain the tableBar, recyclerView and recyclerView2 ids bound by
     * ButterKnife.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_lm_l;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Builds the top bar with the two mode titles and a confirm text on the right; confirm
     * publishes the edits and a title tap switches which list is visible.
     */
    public final void showColorPicker() {
        TableBar2.TableBarBuilder builder = new TableBar2.TableBarBuilder(this);
        builder
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the bean exactly as edited; no field is checked before publishing.
                        sendParams();
                    }
                })
                .setTitles(modeNames)
                .setTitleSelectListener(new TableBar2.TitleSelectListener() {
                    @Override
                    public void onTitleSelected(int position) {
                        // The tab position is used directly as the mode value, 0 for the first
                        // title and 1 for the second.
                        mode = position;
                        // Only visibility changes here; neither adapter is rebound, so each list
                        // keeps its rows as they were.
                        updateListVisibility();
                    }
                }).createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Order matters here: injection first because everything after reads pageType and
     * controlParam, and loadHeatItems before the adapters because it replaces the heatItems
     * reference that heatAdapter captures.
     */
    @Override
    public void onCreateView() {
        // Fills pageType, title and controlParam from the launch extras through the generated
        // Autowired injector.
        ARouter.getInstance().inject(this);
        showColorPicker();
        // Applies the initial mode 0, so the shading list is shown first.
        updateListVisibility();
        // Needs controlParam to read the config DEV names for the tabs.
        initTableBar();
        // For pageType 6 this sets heatItems and fills sunItems through updateShadeItems while
        // sunAdapter is still null.
        loadHeatItems();

        // Initialize RecyclerViews
        heatLayoutManager = new LinearLayoutManager(this);
        // Takes the list heatItems points to now; a later reassignment of heatItems would not
        // reach this adapter.
        heatAdapter = new HeatScheduleAdapter(this, heatItems);
        recyclerView.setLayoutManager(heatLayoutManager);
        recyclerView.setAdapter(heatAdapter);

        sunLayoutManager = new LinearLayoutManager(this);
        // sunItems already holds the rows for the current control type, so the first layout needs
        // no extra notify.
        sunAdapter = new SunControlAdapter(this, sunItems);
        recyclerView2.setLayoutManager(sunLayoutManager);
        recyclerView2.setAdapter(sunAdapter);
    }

    /**
     * Receives events posted under the ServiceToActivity tag; only code 305, whose data is a
     * QmttBean, is handled and every other code is ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(final ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305: {
                // The cast assumes code 305 always carries a QmttBean; any other data type would
                // throw ClassCastException here.
                QmttBean qmttBean = (QmttBean) apiResult.getData();
                String json = qmttBean.getJson();
                try {
                    // A body that is not JSON, or lacks MsgType, throws JSONException, which is
                    // only printed; the timer then keeps running until it dismisses on its own.
                    JSONObject msg = new JSONObject(json);
                    String msgType = msg.getString("MsgType");//消息类型主题
                    // Status pushes return before anything is logged or dismissed.
                    if (msgType.equals("statusTopic")) return;//状态推送主题忽略不处理
                    Timber.e(json);
                    // Any other MsgType is logged and otherwise ignored; only the modifyParamTopic
                    // reply ends the wait.
                    if (msgType.equals("modifyParamTopic")) {
                        // Cancelling first stops onFinish from calling dismiss again after the
                        // result is shown.
                        timeoutTimer.cancel();
                        dismiss();
                        // Hands the whole parsed message to showResultToast for display.
                        showResultToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Publishes the bean with all in-place edits; the timeout starts before the post so a reply
     * that never arrives still ends in dismiss after five seconds.
     */
    public final void sendParams() {
        timeoutTimer.start();
        showControl();
        String payload = "";
        // Only pageType 6 has a serialisation branch.
        switch (pageType) {
            case 6: {
                // onEventBusMessage matches the reply on this same string.
                controlParam.setMsgType("modifyParamTopic");
                // Serialises the full tree, including every HEAT, SUN, LINE and public value
                // edited through the lists.
                payload = JsonUtil.toJson(controlParam);
                break;
            }
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), payload);
    }

    //根据控制类型更新遮阳设置项
    public final void updateShadeItems() {
        // publics is the set-level public list shared by all tabs; element 0 is the control type
        // and must parse as an integer.
        List<String> publics = controlParam.getParam().getSet().getPublic();
        int shadeMode = Integer.parseInt(publics.get(0));
        // Clearing and refilling the same instance keeps sunAdapter pointed at the live rows.
        sunItems.clear();
        // Example: "0" loads the 20 gradient titles; "1", or any other number, loads the 5 linear
        // titles.
        if (shadeMode == 0) {//梯度
            sunItems.addAll(Arrays.asList(shadeTitles));
        } else {//线性
            sunItems.addAll(Arrays.asList(shadeOptions));
        }
        // On the first call, from loadHeatItems inside onCreateView, sunAdapter does not exist
        // yet.
        if (sunAdapter != null) {
            sunAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only pageType 6 fills the row lists; any other value leaves both empty.
     */
    public final void loadHeatItems() {
        switch (pageType) {
            case 6: {
                // Arrays.asList returns a fixed-size list backed by heatTitles, so clear or add on
                // heatItems would throw UnsupportedOperationException.
                heatItems = Arrays.asList(heatTitles);
                // The shade rows depend on publics[0], so they are loaded together with the heat
                // rows.
                updateShadeItems();
                break;
            }
        }
    }

    /**
     * Toggles the two lists in opposite directions so exactly one is visible for any mode value.
     */
    public final void updateListVisibility() {
        if (mode == 0) {//遮阳
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
        } else {//保温
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
        }
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * Builds tab labels from the n field of each config DEV entry, in list order; calling it a
     * second time would append duplicate labels.
     */
    public final void initTableBar() {
        List<L_GetParamId6.ParamBean.ConfigBean.DEVBean> devTemp = controlParam.getParam().getConfig().getDEV();
        for (L_GetParamId6.ParamBean.ConfigBean.DEVBean tempBean : devTemp) {
            tableNames.add(tempBean.getN());
        }
        // The tab bar receives the shared tableNames list.
        tableBar.setData(tableNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the index changes; the rebinds that follow fetch HEAT, SUN and LINE from
                // the newly selected set DEV entry, while a heat popup already open keeps writing
                // to the list it captured.
                selectedIndex = position;
                switch (pageType) {
                    case 6: {
                        heatAdapter.notifyDataSetChanged();
                        sunAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    //保温设置适配器
    public class HeatScheduleAdapter extends BaseAdapter<String> {
        public HeatScheduleAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        /**
         * Row position picks a fixed HEAT slot of the selected device; every callback writes into
         * that live list, so controlParam holds each edit as soon as it is confirmed, and the row
         * text is set by hand because no notify follows.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            // Reset on every bind because row 8 hides its parent and this adapter's holders can be
            // reused for other rows.
            linParent.setVisibility(View.VISIBLE);
            // The row title comes from heatItems at the same position.
            holder.setText(R.id.tv1, datas.get(position));
            switch (pageType) {
                case 6: {
                    // Looked up per bind through selectedIndex, so a tab change plus notify
                    // switches to another device's HEAT list; listeners created here keep this
                    // list.
                    List<String> heats = controlParam.getParam().getSet().getDEV().get(selectedIndex).getHEAT();
                    switch (position) {
                        case 0:
                            ImageView ivImage = holder.getView(R.id.iv_s);
                            ivImage.setVisibility(View.GONE);
                            // HEAT[1] is an index into arrowIcons, so only "0" to "2" resolve.
                            int imgRes = Integer.parseInt(heats.get(1));
                            ivImage.setImageResource(arrowIcons[imgRes]);
                            // The icon listener gets the same list to write the new index into
                            // HEAT[1].
                            ivImage.setOnClickListener(new HeatImageClickListener(ivImage, heats));
                            // HEAT[2] holds the clock time as HH:mm text and is shown as stored.
                            holder.setText(R.id.tv3, heats.get(2));
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The stored text is parsed back to a Date in the same HH:mm
                                    // pattern to seed the picker.
                                    Date date = DateUtils.parseDate(heats.get(2), "HH:mm");
                                    TimePickerWithDate.create(L_LMSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                                @Override
                                                public void onSelected(String time) {
                                                    holder.setText(R.id.tv3, time);
                                                    // The picked string is stored unchanged, keeping
                                                    // HEAT[2] in HH:mm form.
                                                    heats.set(2, time);
                                                }
                                            })
                                            .showWithDate(date);
                                }
                            });
                            break;
                        // Same as row 0 shifted by two: icon index in HEAT[3], time in HEAT[4].
                        case 1:
                            ImageView ivImage3 = holder.getView(R.id.iv_s);
                            ivImage3.setVisibility(View.GONE);
                            int imgRes3 = Integer.parseInt(heats.get(3));
                            ivImage3.setImageResource(arrowIcons[imgRes3]);
                            ivImage3.setOnClickListener(new HeatSecondImageClickListener(ivImage3, heats));
                            holder.setText(R.id.tv3, heats.get(4));
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Date date = DateUtils.parseDate(heats.get(4), "HH:mm");
                                    TimePickerWithDate.create(L_LMSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                                @Override
                                                public void onSelected(String time) {
                                                    holder.setText(R.id.tv3, time);
                                                    heats.set(4, time);
                                                }
                                            })
                                            .showWithDate(date);
                                }
                            });
                            break;
                        case 2:
                            // HEAT[5] is a temperature shown with a °C suffix; on confirm the bean
                            // gets the popup's value and the row gets its text.
                            holder.setText(R.id.tv3, heats.get(5) + "°C");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Each popup is titled with the row's own label from datas.
                                    InputPopup.create(L_LMSetActivity.this, datas.get(position), "°C")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String text) {
                                                    holder.setText(R.id.tv3, text);
                                                    heats.set(5, value);
                                                }
                                            })
                                            .show(linParent, heats.get(5));
                                }
                            });
                            break;
                        case 3:
                            // Rows 3 to 7 are percentages at HEAT[row + 3], e.g. row 5 edits
                            // HEAT[8] and row 7 edits HEAT[10].
                            holder.setText(R.id.tv3, heats.get(6) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String text) {
                                                    holder.setText(R.id.tv3, text);
                                                    heats.set(6, value);
                                                }
                                            })
                                            .show(linParent, heats.get(6));
                                }
                            });
                            break;
                        case 4:
                            holder.setText(R.id.tv3, heats.get(7) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String text) {
                                                    holder.setText(R.id.tv3, text);
                                                    heats.set(7, value);
                                                }
                                            })
                                            .show(linParent, heats.get(7));
                                }
                            });
                            break;
                        case 5:
                            holder.setText(R.id.tv3, heats.get(8) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String text) {
                                                    holder.setText(R.id.tv3, text);
                                                    heats.set(8, value);
                                                }
                                            })
                                            .show(linParent, heats.get(8));
                                }
                            });
                            break;
                        case 6:
                            holder.setText(R.id.tv3, heats.get(9) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String text) {
                                                    holder.setText(R.id.tv3, text);
                                                    heats.set(9, value);
                                                }
                                            })
                                            .show(linParent, heats.get(9));
                                }
                            });
                            break;
                        case 7:
                            holder.setText(R.id.tv3, heats.get(10) + "%");
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String text) {
                                                    holder.setText(R.id.tv3, text);
                                                    heats.set(10, value);
                                                }
                                            })
                                            .show(linParent, heats.get(10));
                                }
                            });
                            break;
                        case 8:
                            // This row's parent is hidden; the reset at the top of the bind makes
                            // it visible again if the holder is later used for another position.
                            linParent.setVisibility(View.GONE);//夜间结束帘幕收拢最长等待时间
                            // HEAT[11] is a minute count; it is multiplied by 60 before
                            // formatting, e.g. 90 becomes 5400.
                            int endTime = Integer.parseInt(heats.get(11));
                            String time = DateUtils.formatClockInt(endTime * 60);
                            holder.setText(R.id.tv3, time);
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Read again at click time so the picker starts from the value
                                    // stored now, which may differ from the one seen at bind.
                                    int minute = Integer.parseInt(heats.get(11));//多少分钟
                                    Date date = DateUtils.parseDate(DateUtils.formatClockInt(minute * 60), "HH:mm");
                                    TimePickerWithDate.create(L_LMSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                                @Override
                                                public void onSelected(String time) {
                                                    // The picked HH:mm text goes back through
                                                    // parseHmToMinutes and is stored as an integer
                                                    // string, so the next bind can parse it again.
                                                    int min = DateUtils.parseHmToMinutes(time);
                                                    heats.set(11, min + "");
                                                    holder.setText(R.id.tv3, time);
                                                }
                                            })
                                            .showWithDate(date);
                                }
                            });
                            break;
                        case 9:
                            // Same minute handling as row 8, but for HEAT[12] and with the row
                            // left visible.
                            int minute9 = Integer.parseInt(heats.get(12));//多少分钟
                            String time9 = DateUtils.formatClockInt(minute9 * 60);
                            holder.setText(R.id.tv3, time9);
                            linParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    int minute9 = Integer.parseInt(heats.get(12));//多少分钟
                                    Date date = DateUtils.parseDate(DateUtils.formatClockInt(minute9 * 60), "HH:mm");
                                    TimePickerWithDate.create(L_LMSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                                @Override
                                                public void onSelected(String time) {
                                                    holder.setText(R.id.tv3, time);
                                                    int min = DateUtils.parseHmToMinutes(time);
                                                    // Stored after the row text, the reverse of row 8;
                                                    // both end with the same values.
                                                    heats.set(12, min + "");
                                                }
                                            })
                                            .showWithDate(date);
                                }
                            });
                            break;
                    }
                    break;
                }
            }
        }
    }

    //遮阳控制适配器
    public class SunControlAdapter extends BaseAdapter<String> {
        public SunControlAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        /**
         * Rows are bound by the current control type: in gradient mode row n edits SUN[n] of the
         * selected device for n from 3 to 19, with visibility driven by level and start condition;
         * in linear mode the rows edit LINE[0] and the shared public list.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            // Marks the holder as not recyclable, so RecyclerView does not hand it to another
            // position with this row's visibility and listener still set.
            holder.setIsRecyclable(false);
            holder.setText(R.id.tv1, datas.get(position));
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            // publics belongs to the set, not to a device: edits through it apply to every tab,
            // unlike SUN and LINE.
            List<String> publics = controlParam.getParam().getSet().getPublic();
            // Read on every bind, so after a control-type change and notify the same rows rebind
            // in the new mode.
            int shadeMode = Integer.parseInt(publics.get(0));//模式
            Timber.e("控制类型:" + shadeMode);
            if (shadeMode == 0) {//梯度
                switch (pageType) {
                    case 6: {
                        L_GetParamId6.ParamBean.SetBean.DEVBeanX sunBean = controlParam.getParam().getSet().getDEV().get(selectedIndex);
                        List<String> suns = sunBean.getSUN();//遮阳级别
                        // SUN[1] is the level stored 1-based; rows for level k show only when
                        // level >= k.
                        int level = Integer.parseInt(suns.get(1));//1~5级
                        // SUN[2] indexes sensorNames: light rows hide when it is 1 and temperature
                        // rows show only when it is 1 or 2.
                        int startCond = Integer.parseInt(suns.get(2));//光照 温度 两者
                        // Example: level 2 with startCond 0 shows rows 0 to 3, 5, 7, 8 and 10, and
                        // hides every temperature row and all rows for levels 3 to 5.
                        switch (position) {
                            case 0:
                                linParent.setVisibility(View.VISIBLE);//控制类型
                                // publics[0] is 0 in this branch, so the row shows the first
                                // controlModes label.
                                int shadeModeIndex = Integer.parseInt(publics.get(0));
                                holder.setText(R.id.tv3, controlModes[shadeModeIndex]);
                                // The listener rewrites publics[0] and swaps the list between 20
                                // and 5 rows through updateShadeItems.
                                linParent.setOnClickListener(new SunModeClickListener(publics, holder));
                                break;
                            case 1: {
                                linParent.setVisibility(View.VISIBLE);//遮阳级别
                                holder.setText(R.id.tv3, suns.get(1) + "级");
                                // The level picker refreshes the whole adapter so the level >= k
                                // tests run again.
                                linParent.setOnClickListener(new SunLevelClickListener(suns, holder));
                                break;
                            }
                            case 2: {
                                // A level set from the picker is always 1 to 5, so this row hides
                                // only when the stored level is 0 or less.
                                if (level >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                // SUN[2] must be 0, 1 or 2 to index sensorNames.
                                holder.setText(R.id.tv3, sensorNames[Integer.parseInt(suns.get(2))]);//启动条件
                                // Changing the start condition refreshes the adapter, since it
                                // decides which threshold rows show.
                                linParent.setOnClickListener(new SunSensorClickListener(suns, holder));
                                break;
                            }
                            case 3: {
                                if (level >= 1 && startCond != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                // From here the row index equals the SUN index: row n shows and
                                // edits SUN[n], with a klux, °C or % suffix.
                                holder.setText(R.id.tv3, suns.get(3) + "klux");//无遮阳需求的光照强度
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        // Only SUN[3] changes; no notify is needed because
                                                        // no visibility depends on threshold values.
                                                        suns.set(3, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(3));
                                    }
                                });
                                break;
                            }
                            case 4: {
                                // Temperature thresholds use startCond >= 1, i.e. temperature only
                                // or both.
                                if (level >= 1 && startCond >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(4) + "°C");//无遮阳需求的温度
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(4, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(4));
                                    }
                                });
                                break;
                            }
                            // Each level k owns three rows starting at 3k + 2, light, temperature
                            // and position: level 1 uses rows 5 to 7 and level 5 rows 17 to 19.
                            case 5: {//1级
                                if (level >= 1 && startCond != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(5) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(5, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(5));
                                    }
                                });
                                break;
                            }
                            case 6: {
                                if (level >= 1 && startCond >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(6) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(6, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(6));
                                    }
                                });
                                break;
                            }
                            case 7: {
                                // Position rows depend only on level, so they show whatever the
                                // start condition.
                                if (level >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(7) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(7, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(7));
                                    }
                                });
                                break;
                            }
                            case 8: {//2级
                                // Example: with level 2 and startCond 1 this light row hides while
                                // rows 9 and 10 show.
                                if (level >= 2 && startCond != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(8) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(8, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(8));
                                    }
                                });
                                break;
                            }
                            case 9: {
                                if (level >= 2 && startCond >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(9) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(9, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(9));
                                    }
                                });
                                break;
                            }
                            case 10: {
                                if (level >= 2) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(10) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(10, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(10));
                                    }
                                });
                                break;
                            }
                            case 11: {//3级
                                // Level 3 rows need level >= 3; with level 2 all of rows 11 to 13
                                // hide.
                                if (level >= 3 && startCond != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(11) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(11, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(11));
                                    }
                                });
                                break;
                            }
                            case 12: {
                                if (level >= 3 && startCond >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(12) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(12, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(12));
                                    }
                                });
                                break;
                            }
                            case 13: {
                                if (level >= 3) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(13) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(13, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(13));
                                    }
                                });
                                break;
                            }
                            case 14: {//4级
                                // Level 4 rows follow the same tests with a threshold of 4.
                                if (level >= 4 && startCond != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(14) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(14, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(14));
                                    }
                                });
                                break;
                            }
                            case 15: {
                                if (level >= 4 && startCond >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(15) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(15, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(15));
                                    }
                                });
                                break;
                            }
                            case 16: {
                                if (level >= 4) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(16) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(16, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(16));
                                    }
                                });
                                break;
                            }
                            case 17: {//5级
                                // Last level; with level 5 and startCond 2 all of rows 17 to 19
                                // show.
                                if (level >= 5 && startCond != 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(17) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(17, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(17));
                                    }
                                });
                                break;
                            }
                            case 18: {
                                if (level >= 5 && startCond >= 1) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(18) + "°C");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "°C")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(18, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(18));
                                    }
                                });
                                break;
                            }
                            case 19: {
                                // Final gradient row; no higher position is bound because
                                // shadeTitles has 20 entries.
                                if (level >= 5) {
                                    linParent.setVisibility(View.VISIBLE);
                                } else {
                                    linParent.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv3, suns.get(19) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        holder.setText(R.id.tv3, text);
                                                        suns.set(19, value);
                                                    }
                                                })
                                                .show(linParent, suns.get(19));
                                    }
                                });
                                break;
                            }
                        }
                    }
                }
            } else {//线性
                // Linear mode uses five rows: control type, LINE[0] of the selected device, and
                // public values 1 to 3.
                switch (pageType) {
                    case 6: {
                        // SUN is still parsed here, so SUN[1] and SUN[2] must be numeric even in
                        // linear mode.
                        L_GetParamId6.ParamBean.SetBean.DEVBeanX sunBean = controlParam.getParam().getSet().getDEV().get(selectedIndex);
                        List<String> suns = sunBean.getSUN();//遮阳级别
                        int level = Integer.parseInt(suns.get(1));//1~5级
                        int startCond = Integer.parseInt(suns.get(2));//光照 温度 两者
                        switch (position) {
                            case 0:
                                linParent.setVisibility(View.VISIBLE);//控制类型
                                // Any non-zero publics[0] reaches this branch, but only 1 also
                                // indexes controlModes.
                                holder.setText(R.id.tv3, controlModes[Integer.parseInt(publics.get(0))]);
                                // Works like SunModeClickListener: writes publics[0] and reloads
                                // the row titles.
                                linParent.setOnClickListener(new PublicModeClickListener(publics, holder));
                                break;
                            case 1: {//遮阳展开优先级
                                // LINE belongs to the selected device, like SUN.
                                L_GetParamId6.ParamBean.SetBean.DEVBeanX lineBean = controlParam.getParam().getSet().getDEV().get(selectedIndex);
                                List<String> shadeLevelPriority = lineBean.getLINE();
                                holder.setText(R.id.tv3, shadeLevelPriority.get(0) + "级");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Re-read at click time so the popup opens on the value of
                                        // the tab selected now.
                                        List<String> shadeLevelPriority1 = controlParam.getParam().getSet().getDEV().get(selectedIndex).getLINE();
                                        // This popup alone is configured for integers with a range
                                        // of 0 to 10; the other inputs set no range or number
                                        // kind.
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "级")
                                                .setRange(0, 10)
                                                .setNumberKind(InputPopup.NumberKind.INT)
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        // Looked up again on confirm, so the value lands in
                                                        // whichever device is selected when the user
                                                        // confirms.
                                                        L_GetParamId6.ParamBean.SetBean.DEVBeanX lineBean1 = controlParam.getParam().getSet().getDEV().get(selectedIndex);
                                                        List<String> sun1 = lineBean1.getLINE();
                                                        sun1.set(0, value);
                                                        // The row shows the raw value with the level suffix
                                                        // rather than the popup's text.
                                                        holder.setText(R.id.tv3, value + "级");
                                                    }
                                                })
                                                .show(linParent, shadeLevelPriority1.get(0));
                                    }
                                });
                                break;
                            }
                            case 2: {//遮阳期望光照
                                // publics[1] to [3] are shared by all tabs, so editing them on one
                                // tab changes them for every device.
                                holder.setText(R.id.tv3, publics.get(1) + "klux");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "klux")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        // Stores the value first, then shows the stored
                                                        // value with its unit instead of the popup's text.
                                                        publics.set(1, value);
                                                        holder.setText(R.id.tv3, publics.get(1) + "klux");
                                                    }
                                                })
                                                .show(linParent, publics.get(1));
                                    }
                                });
                                break;
                            }
                            case 3: {//遮阳控制允许误差
                                // publics[2] is shown as a percentage, with the same
                                // store-then-show order as row 2.
                                holder.setText(R.id.tv3, publics.get(2) + "%");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "%")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        publics.set(2, value);
                                                        holder.setText(R.id.tv3, publics.get(2) + "%");
                                                    }
                                                })
                                                .show(linParent, publics.get(2));
                                    }
                                });
                                break;
                            }
                            case 4: {//遮阳控制延时
                                // publics[3] is shown with an S suffix.
                                holder.setText(R.id.tv3, publics.get(3) + "S");
                                linParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputPopup.create(L_LMSetActivity.this, datas.get(position), "S")
                                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String value, String text) {
                                                        publics.set(3, value);
                                                        holder.setText(R.id.tv3, publics.get(3) + "S");
                                                    }
                                                })
                                                .show(linParent, publics.get(3));
                                    }
                                });
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    //启动条件选择
    private class SunSensorClickListener implements View.OnClickListener {
        /**
         * SUN list of the device selected at bind time; the callback writes SUN[2] here.
         */
        final List<String> values;
        /**
         * Row whose value text is updated right away, before the full refresh.
         */
        final ViewHolder holder;

        SunSensorClickListener(List<String> values, ViewHolder holder) {
            this.values = values;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The stored start condition is handed to the picker as its current index.
            int nowV = Integer.parseInt(values.get(2));
            ChoicePickerPopup.create(L_LMSetActivity.this, Arrays.asList(sensorNames))
                    .setOnSelectListener(new SunSensorPickCallback(this))
                    .showSelected(nowV);
        }

        private class SunSensorPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
            private final SunSensorClickListener clickListener;

            SunSensorPickCallback(SunSensorClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onSelect(int selectIndex) {
                // Stored as text to keep the bean's string elements; re-reading it yields the
                // label, e.g. choice 2 stores "2" and shows the third sensor name.
                clickListener.values.set(2, selectIndex + "");
                String strValue = sensorNames[Integer.parseInt(clickListener.values.get(2))];
                clickListener.holder.setText(R.id.tv3, strValue);
                // A full refresh is needed because the start condition decides which light and
                // temperature rows are visible.
                sunAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Level picker for row 1; it converts between the stored 1-based level and the picker's
     * 0-based index.
     */
    private class SunLevelClickListener implements View.OnClickListener {
        final List<String> values;
        final ViewHolder holder;

        SunLevelClickListener(List<String> values, ViewHolder holder) {
            this.values = values;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Level 3 preselects index 2; a stored 0 would pass -1.
            int nowV = Integer.parseInt(values.get(1));
            ChoicePickerPopup.create(L_LMSetActivity.this, Arrays.asList(levels))
                    .setOnSelectListener(new SunLevelPickCallback(this))
                    .showSelected(nowV - 1);
        }

        private class SunLevelPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
            private final SunLevelClickListener clickListener;

            SunLevelPickCallback(SunLevelClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onSelect(int position) {
                String strValue = levels[position];
                clickListener.holder.setText(R.id.tv3, strValue);
                // Index 2 stores "3"; the adapter rebinds with the new level right after.
                clickListener.values.set(1, (position + 1) + "");
                sunAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Control-type picker on row 0 of the gradient list; values is the shared public list.
     */
    private class SunModeClickListener implements View.OnClickListener {
        final List<String> values;
        final ViewHolder holder;

        SunModeClickListener(List<String> values, ViewHolder holder) {
            this.values = values;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // publics[0] gives the current index, 0 or 1.
            int nowV = Integer.parseInt(values.get(0));
            ChoicePickerPopup.create(L_LMSetActivity.this, Arrays.asList(controlModes))
                    .setOnSelectListener(new SunModePickCallback(this))
                    .showSelected(nowV);
        }

        private class SunModePickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
            private final SunModeClickListener clickListener;

            SunModePickCallback(SunModeClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onSelect(int selectIndex) {
                String strValue = controlModes[selectIndex];
                clickListener.holder.setText(R.id.tv3, strValue);
                // publics[0] is written before updateShadeItems, which reads it to choose gradient
                // or linear titles and then notifies sunAdapter.
                clickListener.values.set(0, selectIndex + "");
                updateShadeItems();
            }
        }
    }

    /**
     * Same behaviour as SunModeClickListener, attached to row 0 of the linear list.
     */
    private class PublicModeClickListener implements View.OnClickListener {
        final List<String> values;
        final ViewHolder holder;

        PublicModeClickListener(List<String> values, ViewHolder holder) {
            this.values = values;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int nowV = Integer.parseInt(values.get(0));
            ChoicePickerPopup.create(L_LMSetActivity.this, Arrays.asList(controlModes))
                    .setOnSelectListener(new PublicModePickCallback(this))
                    .showSelected(nowV);
        }

        private class PublicModePickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
            private final PublicModeClickListener clickListener;

            PublicModePickCallback(PublicModeClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onSelect(int position) {
                String strValue = controlModes[position];
                clickListener.holder.setText(R.id.tv3, strValue);
                // Example: picking index 0 stores "0", after which updateShadeItems refills
                // sunItems with the 20 gradient titles.
                clickListener.values.set(0, position + "");
                updateShadeItems();
            }
        }
    }

    /**
     * Icon picker for heat row 0; values is that device's HEAT list, and the pick goes into
     * HEAT[1].
     */
    private class HeatImageClickListener implements View.OnClickListener {
        final ImageView imageView;
        final List<String> values;

        HeatImageClickListener(ImageView imageView, List<String> values) {
            this.imageView = imageView;
            this.values = values;
        }

        @Override
        public void onClick(View v) {
            // The popup is shown with the full arrowIcons list; the callback treats the returned
            // position as an index into that array.
            ChoseImageListPop.newInstance(L_LMSetActivity.this)
                    .setListener(new HeatImagePickCallback(this))
                    .show(imageView, Arrays.asList(arrowIcons));
        }

        private class HeatImagePickCallback implements ChoseImageListPop.ImageSelectListener {
            private final HeatImageClickListener clickListener;

            HeatImagePickCallback(HeatImageClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onImageSelected(int position) {
                // The view is updated directly since no notify follows.
                clickListener.imageView.setImageResource(arrowIcons[position]);
                // Stored as text; the next bind parses it back into an arrowIcons index.
                clickListener.values.set(1, position + "");
            }
        }
    }

    /**
     * Counterpart for heat row 1, writing the icon index into HEAT[3].
     */
    private class HeatSecondImageClickListener implements View.OnClickListener {
        final ImageView imageView;
        final List<String> values;

        HeatSecondImageClickListener(ImageView imageView, List<String> values) {
            this.imageView = imageView;
            this.values = values;
        }

        @Override
        public void onClick(View v) {
            ChoseImageListPop.newInstance(L_LMSetActivity.this)
                    .setListener(new HeatSecondImagePickCallback(this))
                    .show(imageView, Arrays.asList(arrowIcons));
        }

        private class HeatSecondImagePickCallback implements ChoseImageListPop.ImageSelectListener {
            private final HeatSecondImageClickListener clickListener;

            HeatSecondImagePickCallback(HeatSecondImageClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onImageSelected(int position) {
                clickListener.imageView.setImageResource(arrowIcons[position]);
                // Same write as HEAT[1] above, into the slot row 1 reads.
                clickListener.values.set(3, position + "");
            }
        }
    }

    /**
     * Cancelling before super.onDestroy stops a pending onFinish from calling dismiss after the
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }
}
