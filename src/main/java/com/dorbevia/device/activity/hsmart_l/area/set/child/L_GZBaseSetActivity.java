/*
 * Lets the user edit one device's parameter settings, chosen by tab, and send them back over MQTT.
 * After injection fills pageType, type, title and paramData from the launch Intent, onCreateView
 * builds the title bar, the tab bar of configured device names and the row labels, then attaches
 * ItemAdapter. For pageType 10, ItemAdapter routes each row to fillBaseItem (type 0) or
 * fillHeatItem (other types). Row popups write edits straight into paramData, so saveSettings
 * sends everything edited across tabs, starts a five-second timer and waits for a modifyParamTopic
 * reply on the event bus, which cancels the timer and calls dismiss.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId10;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/L_GZBaseSetActivity")
public class L_GZBaseSetActivity extends BaseQmttEventActivity {
    /**
     * Selects the data model: rows are bound and tab clicks refresh only when it equals 10, and
     * saveSettings serializes paramData only in that case.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /*0：基础时间设置*/
    @Autowired(name = "type")
    public int type = 0;

    /**
     * Shown as the title bar text, so it must be injected before initTitle runs.
     */
    @Autowired(name = "title")
    public String title = "";

    @BindView(R.id.tablebar)
    public TableBar tableBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Parsed from a JSON Intent extra; its Set and H_Set DEV lists are edited in place by the rows
     * and sent whole by saveSettings.
     */
    @Autowired(name = "getParamId10")
    public L_GetParamId10 paramData;

    public ItemAdapter adapter;
    public LinearLayoutManager layoutManager;


    /**
     * Row labels; initItems may replace this list with a fixed-size view of useTimeItems, so it
     * must run before the adapter is created with this reference.
     */
    public List<String> items = new ArrayList<>();

    public String[] useTimeItems = new String[]{"是否使用", "开始时间", "结束时间", "启动光照", "结束光照", "最大光照累计"};
    public String[] yesNoItems = new String[]{"否", "是"};
    public String[] tempModeItems = new String[]{"未使用", "加热温度", "降温温度", "最高水温", "最小水温", "水温补偿", "土壤温度", "局部加热温度"};
    public String[] stageItems = new String[]{"阶段1", "阶段2", "阶段3", "阶段4", "所有周期"};

    /**
     * Icons for the start and end time rows; OTT and CTT values index this array, so they must lie
     * between 0 and 2.
     */
    public Integer[] iconIds = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    /**
     * Index of the chosen tab, used unchanged as the index into the Set and H_Set DEV lists, whose
     * order is taken to match the config DEV list that names the tabs.
     */
    public int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_gz_l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection has to come first: initTitle reads title, initTable iterates paramData and
        // initItems reads type.
        ARouter.getInstance().inject(this);

        initTitle();
        initTable();
        initItems();

        layoutManager = new LinearLayoutManager(this);
        adapter = new ItemAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initTitle() {
        // The right-hand text acts as the confirm button and triggers saveSettings; no back icon
        // is shown.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveSettings();
                    }
                })
                .setTitle(title)
                .createPresenter();

    }

    //保存设置
    public final void saveSettings() {
        // The timer starts before posting, so that if no modifyParamTopic reply cancels it within
        // five seconds, onFinish calls dismiss.
        timeoutTimer.start();
        showControl();
        String json = "";
        switch (pageType) {
            // Tagging the payload as modifyParamTopic matches the MsgType value the reply handler
            // waits for.
            case 10:
                paramData.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramData);
                break;
            default:

                break;
        }

        // The whole paramData goes out on the base topic path, including edits made on every tab
        // since the page opened.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    public final void initItems() {
        // type 0 shows the six labels of useTimeItems through Arrays.asList, a fixed-size list
        // backed by the array; other types keep the field's ArrayList and append the one heat row
        // label.
        if (type == 0) {
            items = Arrays.asList(useTimeItems);
        } else {
            items.add("温度");
        }
    }

    public final void initTable() {
        // Tab labels come from getN of each config DEV entry in list order, so tab i maps to entry
        // i of the set lists.
        for (L_GetParamId10.ParamBean.ConfigBean.DEVBean dev :
                paramData.getParam().getConfig().getDEV()) {
            tableItems.add(dev.getN());
        }
        tableBar.setData(tableItems);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Only the index is stored; rows re-read their entry for this index when rebound,
                // which notifyDataSetChanged triggers for pageType 10.
                selectedIndex = index;
                if (pageType == 10) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public List<String> tableItems = new ArrayList<>();


    /**
     * Binds one of the six type-0 rows to the selected tab's Set DEV entry: position 0 is the EN
     * flag, 1 the OT time with OTT icon, 2 the CT time with CTT icon, and 3, 4 and 5 the OL, CL
     * and ACC klux inputs. Each click listener captures this deviceInfo and holder, writing the
     * picked value into the entry and the new text into tv3, so edits persist in paramData across
     * tab switches.
     */
    public final void fillBaseItem(final ViewHolder holder, final int position, final List<String> list) {
        //根据pageType判断是哪个模型的信息，通过type判断是基础设置还是温度设置
        L_GetParamId10.ParamBean.SetBean.DEVBeanX deviceInfo =
                paramData.getParam().getSet().getDEV().get(selectedIndex);
        final LinearLayout linear = holder.getView(R.id.lin_parent);
        switch (position) {

            case 5:
                // ACC is shown with a klux.h suffix, so 12 becomes 12klux.h; the popup starts from
                // the raw value and stores the input string unchanged, while tv3 gets the popup's
                // display text.
                holder.setText(R.id.tv3, deviceInfo.getACC() + "klux.h");
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_GZBaseSetActivity.this, list.get(position), "klux.h")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(final String input, String showText) {
                                        deviceInfo.setACC(input);
                                        holder.setText(R.id.tv3, showText);
                                    }
                                })
                                .show(linear, deviceInfo.getACC());
                    }
                });
                break;
            // CL here and OL in case 3 follow the same input pattern with a klux suffix.
            case 4:

                holder.setText(R.id.tv3, deviceInfo.getCL() + "klux");
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_GZBaseSetActivity.this, list.get(position), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(final String integer, String value) {
                                        deviceInfo.setCL(integer);
                                        holder.setText(R.id.tv3, value);
                                    }
                                })
                                .show(linear, deviceInfo.getCL());
                    }
                });
                break;
            case 3:
                holder.setText(R.id.tv3, deviceInfo.getOL() + "klux");
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_GZBaseSetActivity.this, list.get(position), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(final String integer, String value) {
                                        deviceInfo.setOL(integer);
                                        holder.setText(R.id.tv3, value);
                                    }
                                })
                                .show(linear, deviceInfo.getOL());
                    }
                });
                break;
            case 2:
                //结束时间

                final ImageView icon = holder.getView(R.id.iv_s);
                // CTT picks the icon directly, so CTT 1 shows ic_arr2; a value outside 0 to 2
                // throws ArrayIndexOutOfBoundsException.
                icon.setImageResource(iconIds[deviceInfo.getCTT()]);
                icon.setVisibility(View.VISIBLE);

                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image picker lists all three icons; the picked index is stored as
                        // CTT and redraws the icon.
                        ChoseImageListPop.newInstance(L_GZBaseSetActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int i) {
                                        deviceInfo.setCTT(i);
                                        icon.setImageResource(iconIds[i]);
                                    }
                                })
                                .show(icon, Arrays.asList(iconIds));
                    }
                });
                holder.setText(R.id.tv3, deviceInfo.getCT());
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CT is parsed as an HH:mm string such as 18:30, so the time picker opens
                        // at the current end time; the picked string is written back to both tv3
                        // and CT.
                        Date date = DateUtils.parseDate(deviceInfo.getCT(), "HH:mm");
                        TimePickerWithDate.create(L_GZBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                                    @Override
                                    public void onSelected(String date) {
                                        holder.setText(R.id.tv3, date);
                                        deviceInfo.setCT(date);

                                    }
                                })
                                .showWithDate(date);
                    }
                });

                break;
            case 1:
                //开始时间
                final ImageView iconends = holder.getView(R.id.iv_s);
                iconends.setVisibility(View.VISIBLE);
                // Same as the end time row, with OTT for the icon and OT for the time.
                iconends.setImageResource(iconIds[deviceInfo.getOTT()]);

                iconends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoseImageListPop.newInstance(L_GZBaseSetActivity.this)
                                .setListener(new ChoseImageListPop.ImageSelectListener() {
                                    @Override
                                    public void onImageSelected(int i) {
                                        iconends.setImageResource(iconIds[i]);
                                        deviceInfo.setOTT(i);
                                    }
                                })
                                .show(iconends, Arrays.asList(iconIds));
                    }
                });
                holder.setText(R.id.tv3, deviceInfo.getOT());
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(deviceInfo.getOT(), "HH:mm");
                        TimePickerWithDate.create(L_GZBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String date) {
                                        holder.setText(R.id.tv3, date);
                                        deviceInfo.setOT(date);
                                    }
                                })
                                .showWithDate(date);
                    }
                });


                break;
            case 0:
                // 是否使用
                if (deviceInfo.isEN()) {
                    holder.setText(R.id.tv3, "是");
                } else {
                    holder.setText(R.id.tv3, "否");
                }
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This position shadows the row index: it is the picker's initial choice,
                        // 1 when EN is true and 0 otherwise, matching the order of yesNoItems.
                        int position = deviceInfo.isEN() ? 1 : 0;
                        ChoicePickerPopup.create(L_GZBaseSetActivity.this, Arrays.asList(yesNoItems))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        // Choice 1 sets EN true and choice 0 sets it false, and
                                        // the label shown is taken from yesNoItems at the same
                                        // index.
                                        boolean bo = position == 1 ? true : false;
                                        holder.setText(R.id.tv3, yesNoItems[position]);
                                        deviceInfo.setEN(bo);
                                    }
                                })
                                .showSelected(position);
                    }
                });

                break;
        }
    }

    /**
     * Binds the single heat row to the selected tab's H_Set DEV entry, a list of strings where
     * index 0 is a text prefix, 1 an index into tempModeItems, 2 an index into stageItems and 3 a
     * temperature. For example, ["A", "2", "4", "25"] shows tempModeItems[2], stageItems[4] and
     * 25°C. Only position 0 is handled, matching the one label initItems adds.
     */
    public final void fillHeatItem(final ViewHolder holder, final int position, final List<String> list) {
        final List<String> heatValues =
                paramData.getParam().getH_Set().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv_if, heatValues.get(0) + "启动后，调整");

                holder.setText(R.id.tv_T1, tempModeItems[Integer.parseInt(heatValues.get(1))]);
                final View linT1 = holder.getView(R.id.linT1);
                linT1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored string is parsed to preselect the current choice, and the
                        // selection is saved back as a decimal string, so indices 1 and 2 stay
                        // numeric text.
                        int p = Integer.parseInt(heatValues.get(1));
                        ChoicePickerPopup.create(L_GZBaseSetActivity.this, Arrays.asList(tempModeItems))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        heatValues.set(1, position + "");
                                        holder.setText(R.id.tv_T1, tempModeItems[Integer.parseInt(heatValues.get(1))]);
                                    }
                                })
                                .showSelected(p);
                    }
                });

                // Index 2 must lie between 0 and 4 to address stageItems.
                holder.setText(R.id.tv_C1, stageItems[Integer.parseInt(heatValues.get(2))]);
                final View linC1 = holder.getView(R.id.linC1);
                linC1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int cIndex = Integer.parseInt(heatValues.get(2));
                        ChoicePickerPopup.create(L_GZBaseSetActivity.this, Arrays.asList(stageItems))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        heatValues.set(2, position + "");
                                        holder.setText(R.id.tv_C1, stageItems[Integer.parseInt(heatValues.get(2))]);
                                    }
                                })
                                .showSelected(cIndex);
                    }
                });

                final TextView valueView = holder.getView(R.id.tv_C2);
                holder.setText(R.id.tv_C2, heatValues.get(3) + "°C");
                final View linC2 = holder.getView(R.id.linC2);
                linC2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row label titles the input popup, which is anchored on tv_C2 and
                        // prefilled with the stored value; the raw input replaces index 3 and is
                        // redisplayed with a °C suffix.
                        InputPopup.create(L_GZBaseSetActivity.this, list.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String showText) {

                                        heatValues.set(3, value);
                                        holder.setText(R.id.tv_C2, heatValues.get(3) + "°C");
                                    }
                                })
                                .show(valueView, heatValues.get(3));
                    }
                });
                break;

            default:

                break;
        }
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Runs five seconds with one-second ticks that do nothing; only onFinish matters, calling
     * dismiss when no save reply arrived in time. It is cancelled by the reply handler and by
     * onDestroy.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Receives event-bus results tagged ServiceToActivity; only code 305 is handled, and its data
     * is cast to QmttBean so its JSON can be read for MsgType.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) apiResult.getData();
                String appJson = qmttBean.getJson();
                try {
                    JSONObject json = new JSONObject(appJson);
                    String msgType = json.getString("MsgType");
                    // statusTopic messages are ignored without logging; every other message is
                    // logged, and only a modifyParamTopic reply ends the save wait.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(appJson);

                        if (msgType.equals("modifyParamTopic")) {
                            //收到保存设置的回复，取消超时计时并关闭弹窗
                            timeoutTimer.cancel();
                            dismiss();
                            showResultToast(json);
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks MsgType lands here and is only
                    // printed, so the timer still calls dismiss later.
                    e.printStackTrace();
                }

                break;

            default:
                break;

        }
    }

    /**
     * Lists the row labels and delegates binding to the activity's fill methods, so it depends on
     * pageType, type and selectedIndex as read at bind time.
     */
    public class ItemAdapter extends BaseAdapter<String> {

        public ItemAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            // type 0 uses the time row layout with tv1, tv3 and iv_s; other types use the heat
            // layout with the tv_T1, tv_C1 and tv_C2 groups.
            if (type == 0) {
                return R.layout.item_base_time;
            } else return R.layout.item_gz_hset;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            switch (pageType) {
                case 10:
                    // Only type 0 rows set tv1 to the label; fillHeatItem uses the label only as
                    // the input popup title.
                    if (type == 0) {
                        holder.setText(R.id.tv1, list.get(position));
                        fillBaseItem(holder, position, list);
                    } else {
                        fillHeatItem(holder, position, list);
                    }
                    break;

                default:

                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss after the activity is gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }
}
