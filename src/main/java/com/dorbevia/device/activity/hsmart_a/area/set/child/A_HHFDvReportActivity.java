/*
 * Shows a device report for pageType 13, read from the parameter bean passed in by route. One
 * table holds per-device water and mixing figures, with one tab per device. A per-pump list has
 * one tab per pump. onCreateView injects the extras, builds the row labels and tab bars, then
 * attaches two adapters whose binders read the bean at selectedDevIndex or selectedPumpIndex.
 * Tapping a tab changes that index and redraws its list. Confirming in the title bar serializes
 * the bean, posts it over MQTT and starts a five-second timer. A modifyParamTopic reply or the
 * timer's end calls dismiss(); the reply also shows a result toast.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId13;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.util2.DateUtils;

/**
 *    设备报告
 *    pageType 12,13
 */
@Route(path = "/device/A_HHFDvReportActivity")
public class A_HHFDvReportActivity extends BaseQmttEventActivity {

    @BindView(R2.id.recyclerViewKC)
    public RecyclerView recyclerViewKC;
    @BindView(R2.id.lin_kc)
    public LinearLayout linKc;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.tableBar2)
    public TableBar tableBar2;
    @BindView(R2.id.recyclerViewSB)
    public RecyclerView recyclerViewSB;
    @BindView(R2.id.lin_sb)
    public LinearLayout linSb;

    /**
     * ARouter.inject fills these in onCreateView. pageType 13 drives all report binding. 12 and 13
     * are the types sendSettings builds params for.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;//界面标记
    @Autowired(name = "type")
    public int reportType = 0;//报告标记
    @Autowired(name = "title")
    public String title = "";//标题
    @Autowired(name = "getParamId13")
    public A_GetParamId13 paramId13Bean;
    /**
     * Row labels for the device table, six per DEV entry, filled by buildDevItems. The adapter is
     * built on this same list instance.
     */
    public List<String> devItems = new ArrayList<>();
    /**
     * Row labels for the pump list. buildDevItems replaces this list with a fixed-size view of
     * reportTitles before the adapter is created, so the adapter holds that view.
     */
    public List<String> reportItems = new ArrayList<>();
    //开机记录部件名称显示
    public List<String> devNames = new ArrayList<>();
    //水泵部件名称显示
    public List<String> pumpNames = new ArrayList<>();
    //报告标题
    public String[] reportTitles = {"运转时长", "启动次数", "电能消耗", "是否重置", "最后重置日期"};

    /**
     * Picker labels. Their indexes 0 and 1 are also the values the picker writes into pump field
     * 4.
     */
    public String[] yesNoOptions = {"否", "是"};
    //开机记录选择位置
    public int selectedDevIndex = 0;
    //水泵选择位置
    public int selectedPumpIndex = 0;
    /**
     * Both adapters are reached through the static getters by the tab listeners, which call
     * notifyDataSetChanged on them.
     */
    public ReportChildAdapter reportChildAdapter;
    public ReportItemAdapter reportItemAdapter;
    public LinearLayoutManager kcLayoutManager;
    public LinearLayoutManager sbLayoutManager;
    //设置倒计时
    public CountDownTimer dismissTimer = new CountDownTimer(5 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
        }
        // Runs five seconds after sendSettings starts the timer, unless a modifyParamTopic reply
        // cancels it first. The one-second ticks do nothing.
        public void onFinish() {
            dismiss();
        }
    };
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_report_hhf_a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss() after the activity is
        // destroyed.
        dismissTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection must come first: initTitle reads title, and buildDevItems reads pageType and
        // paramId13Bean.
        ARouter.getInstance().inject(this);
        initTitle();
        // Fills devItems and reportItems before the adapters below receive them. For any pageType
        // other than 13, both stay empty and the lists show no rows.
        buildDevItems();
        //开机记录部件
        reportChildAdapter = new ReportChildAdapter(this, devItems);
        // Returning false switches off vertical scrolling for this list, so it never scrolls its
        // rows by itself. The pump list below gets the same treatment.
        kcLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewKC.setLayoutManager(kcLayoutManager);
        recyclerViewKC.setAdapter(reportChildAdapter);

        //水泵部件
        reportItemAdapter = new ReportItemAdapter(this, reportItems);
        sbLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewSB.setLayoutManager(sbLayoutManager);
        recyclerViewSB.setAdapter(reportItemAdapter);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only events with code 305 are read. Their data must be a QmttBean holding a JSON string
        // with a MsgType field.
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are dropped before logging, so they never reach the log or
                // the reply handling.
                if (msgType.equals("statusTopic")) return;
                Timber.e(json);
                if (msgType.equals("modifyParamTopic")) {
                    // A modifyParamTopic reply ends the submit wait. The timer is cancelled first
                    // so that its onFinish cannot call dismiss() a second time.
                    dismissTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the device table. tv1 always shows the row label; for pageType 13, tv2 to tv4 come
     * from bindMixWaterRow.
     */
    public class ReportChildAdapter extends BaseAdapter<String> {

        public ReportChildAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setText(R.id.tv1, list.get(position));
            //混水
            if (pageType == 13)
                bindMixWaterRow(holder, position);
        }
    }

    /**
     * 混水及热水部分的设备绑定
     */
    public final void bindMixWaterRow(ViewHolder holder, int position) {
        // MIX and WATER are indexed first by column and then by selectedDevIndex; columns 0, 1 and
        // 2 fill tv2, tv3 and tv4. Each entry is a list of strings whose fields 1 to 3 feed the
        // rows. All six lookups run for every row, so each of the three columns needs an entry at
        // the selected device index.
        List<String> childMix1 = paramId13Bean.getParam().getReport().getMIX().get(0).get(selectedDevIndex);
        List<String> childMix2 = paramId13Bean.getParam().getReport().getMIX().get(1).get(selectedDevIndex);
        List<String> childMix3 = paramId13Bean.getParam().getReport().getMIX().get(2).get(selectedDevIndex);
        List<String> childWater1 = paramId13Bean.getParam().getReport().getWATER().get(0).get(selectedDevIndex);
        List<String> childWater2 = paramId13Bean.getParam().getReport().getWATER().get(1).get(selectedDevIndex);
        List<String> childWater3 = paramId13Bean.getParam().getReport().getWATER().get(2).get(selectedDevIndex);
        // Rows 0 to 2 show WATER fields 1 to 3 with °C, and rows 3 to 5 show MIX fields 1 to 3.
        // Positions above 5 match no case and set no values in tv2 to tv4.
        switch (position) {
            case 0:
                // A value of exactly "100.00" or "-100.00" shows "--". Any other value is shown
                // with °C; for example, "45.50" shows "45.50°C".
                if ( (childWater1.get(1).equals("100.00")) | (childWater1.get(1).equals("-100.00"))) {
                    holder.setText(R.id.tv2, "--");
                } else {
                    holder.setText(R.id.tv2, childWater1.get(1) + "°C");
                }
                if ( (childWater2.get(1).equals("100.00")) | (childWater2.get(1).equals("-100.00"))) {
                    holder.setText(R.id.tv3, "--");
                } else {
                    holder.setText(R.id.tv3, childWater2.get(1) + "°C");
                }
                if ( (childWater3.get(1).equals("100.00")) | (childWater3.get(1).equals("-100.00"))) {
                    holder.setText(R.id.tv4, "--");
                } else {
                    holder.setText(R.id.tv4, childWater3.get(1) + "°C");
                }
                break;
            case 1:

                if ( (childWater1.get(2).equals("100.00")) | (childWater1.get(2).equals("-100.00"))) {
                    holder.setText(R.id.tv2, "--");
                } else {
                    holder.setText(R.id.tv2, childWater1.get(2) + "°C");
                }
                if ( (childWater2.get(2).equals("100.00")) | (childWater2.get(2).equals("-100.00"))) {
                    holder.setText(R.id.tv3, "--");
                } else {
                    holder.setText(R.id.tv3, childWater2.get(2) + "°C");
                }
                if ( (childWater3.get(2).equals("100.00")) | (childWater3.get(2).equals("-100.00"))) {
                    holder.setText(R.id.tv4, "--");
                } else {
                    holder.setText(R.id.tv4, childWater3.get(2) + "°C");
                }
                break;
            case 2:
                if ( (childWater1.get(3).equals("100.00")) | (childWater1.get(3).equals("-100.00"))) {
                    holder.setText(R.id.tv2, "--");
                } else {
                    holder.setText(R.id.tv2, childWater1.get(3) + "°C");
                }
                if ( (childWater2.get(3).equals("100.00")) | (childWater2.get(3).equals("-100.00"))) {
                    holder.setText(R.id.tv3, "--");
                } else {
                    holder.setText(R.id.tv3, childWater2.get(3) + "°C");
                }
                if ( (childWater3.get(3).equals("100.00")) | (childWater3.get(3).equals("-100.00"))) {
                    holder.setText(R.id.tv4, "--");
                } else {
                    holder.setText(R.id.tv4, childWater3.get(3) + "°C");
                }
                break;
            case 3:
                // MIX field 1 is parsed as an int and formatted by DateUtils.formatTimeOfDayInt.
                // An empty or non-numeric string throws NumberFormatException.
                holder.setText(R.id.tv2, DateUtils.formatTimeOfDayInt(Integer.parseInt(childMix1.get(1))));
                holder.setText(R.id.tv3, DateUtils.formatTimeOfDayInt(Integer.parseInt(childMix2.get(1))));
                holder.setText(R.id.tv4, DateUtils.formatTimeOfDayInt(Integer.parseInt(childMix3.get(1))));
                break;
            case 4:
                holder.setText(R.id.tv2, childMix1.get(2));
                holder.setText(R.id.tv3, childMix2.get(2));
                holder.setText(R.id.tv4, childMix3.get(2));
                break;
            case 5:
                // Energy values are shown as received, with "kw.h" appended and no number
                // formatting.
                holder.setText(R.id.tv2, childMix1.get(3) + "kw.h");
                holder.setText(R.id.tv3, childMix2.get(3) + "kw.h");
                holder.setText(R.id.tv4, childMix3.get(3) + "kw.h");
                break;
        }
    }

    /**
     * Binds the pump list. tv1 shows the title, and the arrow is hidden on every bind, so a
     * recycled view does not keep the arrow that row 3 shows. For pageType 13, bindReportItem then
     * fills tv2.
     */
    public class ReportItemAdapter extends BaseAdapter<String> {
        public ReportItemAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout item = (LinearLayout) holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, list.get(position));
            ImageView imageView = (ImageView) holder.getView(R.id.iv1);
            //默认隐藏箭头
            imageView.setVisibility(View.INVISIBLE);
            if (pageType == 13) {
                    bindReportItem(holder, position, item, imageView);
            }
        }
    }
    /**
     * Fills tv2 from PUMP at selectedPumpIndex; rows 0 to 4 read fields 1 to 5, and empty strings
     * show "--". It returns without setting anything when the index is past the end of PUMP, for
     * example index 2 when there are two pumps.
     */
    public final void bindReportItem(ViewHolder holder, int position, LinearLayout item, ImageView imageView) {
        if (paramId13Bean.getParam().getReport().getPUMP().size() <= selectedPumpIndex) return;
        List<String> childPump = paramId13Bean.getParam().getReport().getPUMP().get(selectedPumpIndex);
        switch (position) {
            case 0:
                if (!childPump.get(1).equals("")) {
                    // Field 1 is parsed as an int, so it must be numeric whenever it is not empty.
                    holder.setText(R.id.tv2, DateUtils.formatTimeOfDayInt(Integer.parseInt(childPump.get(1))));
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!childPump.get(2).equals("")) {
                    holder.setText(R.id.tv2, childPump.get(2));
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!childPump.get(3).equals("")) {
                    holder.setText(R.id.tv2, childPump.get(3) + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                // Only row 3 is editable. Any value other than "0" shows 是. The row also gets the
                // arrow and a click listener that opens the yes/no picker for this pump's list.
                if (!childPump.get(4).equals("0")) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                //显示箭头并可进行操作
                imageView.setVisibility(View.VISIBLE);
                item.setOnClickListener(new ReportOptionClickListener(this,childPump,holder));
                break;
            case 4:
                if (!childPump.get(5).equals("")) {
                    holder.setText(R.id.tv2, childPump.get(5));
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * 开机记录
     */
    public final void buildDevItems() {
        // Only pageType 13 fills anything. Each DEV entry's field 0, with 加热 removed, prefixes six
        // labels, so two devices give twelve rows. For example, "A加热" yields "A最高水温" through
        // "A电能消耗".
        if (pageType == 13) {
            devItems.clear();
            for (List<String> data : paramId13Bean.getParam().getStatus().getDEV()) {
                String name = data.get(0).replace("加热","");
                devItems.add(name + "最高水温");
                devItems.add(name + "最低水温");
                devItems.add(name + "平均水温");
                devItems.add(name + "开启时长");
                devItems.add(name + "动作次数");
                devItems.add(name + "电能消耗");

            }
            // The tab bars are set up here, so they too are filled only for pageType 13.
            setupTableBars();
            //水泵
            reportItems.clear();
            // The list becomes a fixed-size view over reportTitles. This gives five pump rows,
            // matching the five cases in bindReportItem.
            reportItems = Arrays.asList(reportTitles);
        }
    }

    /**
     * Builds the themed title bar with no back icon. Its right-hand 确定 button runs submit, which
     * sends the settings.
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
                        submit(A_HHFDvReportActivity.this);
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    public static void submit(A_HHFDvReportActivity activity) {
        activity.sendSettings();
    }

    public final void sendSettings() {
        // The timer starts before the message is posted, so the five-second wait covers the whole
        // round trip until a modifyParamTopic reply cancels it.
        dismissTimer.start();//5秒倒计时
        showControl();
        String params = "";
        String msgType = "modifyParamTopic";
        //配置参数 12
        if (pageType == 12 || pageType == 13) {
            // MsgType is set on the bean before serialization, so the posted JSON is the whole
            // bean tagged modifyParamTopic.
            paramId13Bean.setMsgType(msgType);
            params = JsonUtil.toJson(paramId13Bean);
        }
        // For any other pageType, params stays an empty string and is posted as is.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), params);
    }

    /**
     * Static accessor used by the anonymous device-tab listener. It stores the index and returns
     * the same value.
     */
    public static int setDevIndex(A_HHFDvReportActivity activity, int devIndex) {
        activity.selectedDevIndex = devIndex;
        return devIndex;
    }

    public static ReportChildAdapter getReportChildAdapter(A_HHFDvReportActivity activity) {
        return activity.reportChildAdapter;
    }

    /**
     * Labels tableBar with DEV field-0 names, keeping 加热, and tableBar2 with PUMP field-0 names. A
     * tab click stores its position as the selected index and redraws the matching list. Device
     * tab n therefore reads the MIX and WATER entries at index n, and pump tab n reads PUMP entry
     * n.
     */
    public final void setupTableBars() {
        // Clearing first keeps a repeated call from appending a second set of names.
        devNames.clear();
        for (List<String> data : paramId13Bean.getParam().getStatus().getDEV()) {
            String name = data.get(0);
            devNames.add(name);
        }
        tableBar.setData(devNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                setDevIndex(A_HHFDvReportActivity.this, position);
                getReportChildAdapter(A_HHFDvReportActivity.this).notifyDataSetChanged();
            }
        });

        pumpNames.clear();
        for (List<String> data : paramId13Bean.getParam().getReport().getPUMP()) {
            String name = data.get(0);
            pumpNames.add(name);
        }
        tableBar2.setData(pumpNames);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                setPumpIndex(A_HHFDvReportActivity.this, position);
                getReportItemAdapter(A_HHFDvReportActivity.this).notifyDataSetChanged();
            }
        });
    }

    /**
     * Static accessor used by the pump-tab listener. It stores the index and returns the same
     * value.
     */
    public static int setPumpIndex(A_HHFDvReportActivity activity, int pumpIndex) {
        activity.selectedPumpIndex = pumpIndex;
        return pumpIndex;
    }

    public static ReportItemAdapter getReportItemAdapter(A_HHFDvReportActivity activity) {
        return activity.reportItemAdapter;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    public static void bindChildRow(A_HHFDvReportActivity activity, ViewHolder holder, int position) {
        activity.bindMixWaterRow(holder, position);
    }

    public static void bindReportItem(A_HHFDvReportActivity activity, ViewHolder holder, int position, LinearLayout item, ImageView imageView) {
        activity.bindReportItem(holder, position, item, imageView);
    }

    /**
     * Returns the array itself. The picker listeners use it both as the choice list and to look up
     * the label of a picked index.
     */
    public static String[] getYesNoOptions(A_HHFDvReportActivity activity) {
        return activity.yesNoOptions;
    }
}
