/*
 * Shows live status for one controller function in one zone; the function is chosen by pageType (6
 * to 12, 15 or 21). Router extras supply pageType, zone, deviceType, title and the starting
 * parameter beans. initItemList fills the tab bar with device names, and refreshPage picks the
 * header text and the label list for each RecyclerView. The two adapters draw one row per label
 * and pass each row, by pageType, to a bind method that reads the bean entry at the selected tab.
 * A 5-second timer repeatedly sends a getParamTopic request; each reply replaces the matching bean
 * and calls refreshPage to redraw.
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

import com.alibaba.android.arouter.launcher.ARouter;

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
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId12;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId15;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId7;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId9;
import com.dorbevia.device.view.title.TableBar;

import app.compass.CompassDirections;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_BaseDvStateActivity")
public class A_BaseDvStateActivity extends BaseQmttEventActivity {
    /**
     * Label beside the period text in the header. Pages 10, 11, 12, 15 and 21 hide it, and page 8
     * changes its text to "当前阶段".
     */
    @BindView(R2.id.tv_sd)
    public TextView tv_sd;
    /**
     * Header value: "时段N" or "时段N-时段M" on pages 6, 7 and 9, and "阶段N" on page 8. It is left
     * unchanged when the bean is still null.
     */
    @BindView(R2.id.tv2)
    public TextView tv2;
    /**
     * Primary list, drawn by PrimaryStateAdapter. Page 21 hides it.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Secondary list, drawn by SecondaryStateAdapter. It is shown on pages 7, 8 and 9 and is the
     * only list on page 21.
     */
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    /**
     * Tab bar of device names from initItemList. A tab click sets selectedIndex, which every
     * per-device bind method uses as its list index.
     */
    @BindView(R2.id.table_bar)
    public TableBar tableBar;

    /**
     * Activity header container, hidden on pages 10, 11, 12, 15 and 21. Not the same view as the
     * row container that the adapters find under the same id.
     */
    @BindView(R2.id.lin_parent)
    public LinearLayout lin_parent;

    /**
     * 页面类型
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Sent with every request in requestParams, so the reply belongs to this zone.
     */
    @Autowired(name = "zone")
    public int zone = 0;
    // selects the page variant (0 or other)
    @Autowired(name = "type")
    public int deviceType = 0;

    /**
     * Text for the title bar built in initTitle, which runs only after injection.
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * Needed at start when pageType is 15, because initItemList reads it with no null check. A
     * getParamTopic reply with Id 15 replaces it.
     */
    @Autowired(name = "getParamId15")
    public A_GetParamId15 paramId15;

    /**
     * Both layout managers are created in onCreateView with vertical scrolling turned off.
     */
    public LinearLayoutManager primaryLayoutManager;
    public LinearLayoutManager secondaryLayoutManager;
    public PrimaryStateAdapter primaryAdapter;
    public SecondaryStateAdapter secondaryAdapter;
    /**
     * refreshPage assigns these fixed-size Arrays.asList views rather than editing them in place.
     * pageType and deviceType never change after injection, so every call gives the same labels as
     * the first.
     */
    public List<String> primaryLabels = new ArrayList<>();
    public List<String> secondaryLabels = new ArrayList<>();
    /**
     * Row labels for page 6, in the same order as the cases of bindPage6Row (positions 0 to 3).
     */
    public String[] curtainLabels = new String[]{
            "帘幕计算位置", "帘幕实际位置", "测量光照", "帘幕状态"
    };
    /**
     * Page 7 primary rows, one for each case of bindPage7Dev.
     */
    public String[] heatingLabels = new String[]{
            "计算开启时间", "计算关闭时间", "加热设备状态"
    };
    /**
     * Page 7 secondary rows, matching the two cases of bindPage7Status.
     */
    public String[] temperatureLabels = new String[]{
            "测量温度", "加热状态"
    };
    /**
     * Page 8 primary list: one row, filled by bindPage8Dev.
     */
    public String[] deviceStatusLabels = new String[]{
            "设备状态"
    };
    /**
     * Page 8 secondary rows, matching bindPage8Status positions 0 and 1.
     */
    public String[] humidityLabels = new String[]{
            "相对湿度测量值", "迷雾周期间隔"
    };

    /**
     * Each paramIdN field starts from the extra of the same name and is replaced when a reply with
     * Data.Id N arrives. For pages 6 to 12, initItemList reads the bean that matches pageType with
     * no null check, so that extra must be supplied.
     */
    @Autowired(name = "getParamId6")
    public A_GetParamId6 paramId6;
    @Autowired(name = "getParamId7")
    public A_GetParamId7 paramId7;
    @Autowired(name = "getParamId8")
    public A_GetParamId8 paramId8;
    @Autowired(name = "getParamId9")
    public A_GetParamId9 paramId9;
    @Autowired(name = "getParamId10")
    public A_GetParamId10 paramId10;
    @Autowired(name = "getParamId11")
    public A_GetParamId11 paramId11;
    @Autowired(name = "getParamId12")
    public A_GetParamId12 paramId12;
    /**
     * Page 21 has no case in initItemList, but bindEnvironmentRow and bindHStatusRow read this
     * bean when the secondary rows are bound.
     */
    @Autowired(name = "getParamId21")
    public A_GetParamId21 paramId21;

    /**
     * Page 9 primary list: one row, filled by bindPage9Dev.
     */
    public String[] statusOnlyLabels = new String[]{
            "设备状态"
    };
    /**
     * Page 9 secondary rows, matching bindPage9Status.
     */
    public String[] humidityCalcLabels = new String[]{
            "相对湿度计算值", "相对湿度测量值"
    };

    /**
     * Page 10 rows, matching bindPage10Row: klux, klux.h, then status text.
     */
    public String[] lightLabels = new String[]{
            "测量光照", "光照累计", "补光状态"
    };
    /**
     * Page 11 rows, matching bindPage11Row: two ppm values, then status text.
     */
    public String[] co2Labels = new String[]{
            "CO2测量浓度", "CO2计算浓度", "CO2增施状态"
    };
    /**
     * Page 12 label when deviceType is 0: one row filled from the SIN entry.
     */
    public String[] deviceStateLabels = new String[]{
            "设备状态"
    };
    /**
     * Page 12 labels for any other deviceType: three rows filled from the DOU entry.
     */
    public String[] positionLabels = new String[]{
            "计算位置", "实际位置", "设备状态"
    };
    /**
     * Page 15 rows. bindPage15Row fills them from entries 0 and 1 of the selected inner status
     * list.
     */
    public String[] switchLabels = new String[]{
            "开/关", "状态"
    };
    /**
     * Page 21 labels when deviceType is 0. The six rows line up with indices 0 to 5 of the Status
     * list in bindEnvironmentRow.
     */
    public String[] outdoorLabels = new String[]{
            "外部温度", "外部相对湿度", "光照强度", "风速", "风向", "降雨状态"
    };

    // 室外信息标签
    public String[] lightOutdoorLabels = new String[]{
            "光照强度(已延时)", "室外绝对湿度", "前24小时光照累计",
            "今天截止目前光照累积", "外部露点温度", "外部湿球温度"
    };

    /**
     * Starts at 0, so the first device is shown before any tab is clicked. Only bindPage12Row
     * checks this index against the list size. The other per-device bind methods expect an entry
     * at this index, and an empty device list makes get(0) throw.
     */
    public int selectedIndex = 0; // Track selected item index
    /**
     * Only case 15 of initItemList clears this list first. The other cases append, which works
     * because onCreateView is the only caller shown.
     */
    public List<String> itemNames = new ArrayList<>(); // Store item names
    /**
     * Counts 5000 ms with 1000 ms ticks, and onTick does nothing. Only onFinish matters: it sends
     * a request and starts the timer again, so a request goes out about every 5 seconds until
     * onDestroy cancels it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Refresh data periodically
            requestParams();
            // Starting the timer again inside onFinish is what makes it repeat. Without this line,
            // only one request would follow each onResume.
            refreshTimer.start();
        }
    };

    @Override
    public int getLayoutId() {
        // Must contain every id bound by the @BindView fields above.
        return R.layout.activity_base_state_dv_a;
    }

    /**
     * Builds the title bar with the theme background, white text and no back icon. It reads title,
     * so it must run after ARouter injection.
     */
    public final void initTitle() {
        //初始化进入页面标题
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme)).setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields. onCreateView uses tableBar, the RecyclerViews and the header
        // views, so binding must come first.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel the refresh timer
        refreshTimer.cancel();
    }

    @Override
    public void onCreateView() {
        // Injection comes first because initTitle, initItemList and refreshPage all read the
        // injected pageType, deviceType, title and beans.
        ARouter.getInstance().inject(this);
        initTitle();
        // Sets a click listener that refers to the adapters, which are assigned a few lines later.
        // This works because clicks can only arrive after this method returns.
        initItemList();
        // Runs before the adapters exist, so its notify calls are skipped. The label lists it
        // assigns are the ones passed to the adapters below.
        refreshPage();

        // Vertical scrolling is turned off, so the list does not scroll its rows by itself.
        primaryLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        primaryAdapter = new PrimaryStateAdapter(this, primaryLabels);
        recyclerView.setLayoutManager(primaryLayoutManager);
        recyclerView.setAdapter(primaryAdapter);

        secondaryLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        secondaryAdapter = new SecondaryStateAdapter(this, secondaryLabels);
        recyclerView2.setLayoutManager(secondaryLayoutManager);
        recyclerView2.setAdapter(secondaryAdapter);
    }
    /**
     * Draws one row per primaryLabels entry: the label goes in tv1, the icon is hidden, and tv2 is
     * filled by the page's bind method. Any pageType without a case (21) keeps only the label, and
     * page 21 hides this list anyway.
     */
    public class PrimaryStateAdapter extends BaseAdapter<String> {

        public PrimaryStateAdapter(Context cxt, List<String> list) {
            super(cxt, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> datas) {

            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            // This is the row's own container, not the activity header. Page 6 hides it to drop
            // the light row when there is no value.
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            iv1.setVisibility(View.GONE);
            holder.setText(R.id.tv1, datas.get(position));

            // The case values match the pageType values that refreshPage uses to pick
            // primaryLabels, so each position here has a label row.
            switch (pageType) {
                case 15:
                    dispatchPage15(A_BaseDvStateActivity.this, holder, position);
                    break;
                case 6:
                    // 调用 主状态内容页
                    dispatchPage6(A_BaseDvStateActivity.this, holder, position, lin_parent);
                    break;
                case 7:
                   dispatchPage7(A_BaseDvStateActivity.this, holder, position);
                    break;

                case 8:
                    dispatchPage8Dev(A_BaseDvStateActivity.this, holder, position);
                    break;
                case 9:
                    dispatchPage9Dev(A_BaseDvStateActivity.this, holder, position);
                    break;

                case 10:
                    dispatchPage10(A_BaseDvStateActivity.this, holder, position);
                    break;
                case 11: // 二氧化碳状态
                    dispatchPage11(A_BaseDvStateActivity.this, holder, position);
                    break;
                case 12:
                    dispatchPage12(A_BaseDvStateActivity.this, holder, position);
                    break;
            }
        }
    }

    /**
     * Draws one row per secondaryLabels entry. It fills values only for pages 7, 8, 9 and 21;
     * refreshPage hides this list on pages 6, 10, 11, 12 and 15.
     */
    public class SecondaryStateAdapter extends BaseAdapter<String> {

        public SecondaryStateAdapter(Context cxt, List<String> list) {
            super(cxt, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> datas) {

            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);
            holder.setText(R.id.tv1, datas.get(position));

            switch (pageType) {
                case 7:
                    dispatchPage7Status(A_BaseDvStateActivity.this, holder, position);
                    break;
                case 8:
                    dispatchPage8Status(A_BaseDvStateActivity.this, holder, position);
                    break;
                case 9:
                    dispatchPage9(A_BaseDvStateActivity.this, holder, position);
                    break;
                case 21:
                    // Follows the same deviceType test as refreshPage, so outdoorLabels rows are
                    // paired with the Status list and lightOutdoorLabels rows with H_Status.
                    if (deviceType == 0) {
                        dispatchEnvironment(A_BaseDvStateActivity.this, holder, position);
                    } else {
                        dispatchHStatus(A_BaseDvStateActivity.this, holder, position);
                    }
                    break;
            }

        }
    }

    /**
     * Runs for every event posted with this tag, and only code 305 is handled. statusTopic
     * messages are dropped without logging, every other MsgType is logged, and only getParamTopic
     * changes state. A missing MsgType, Data or Id raises JSONException, which is caught and
     * printed, leaving the beans unchanged.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) { // 处理MQTT消息
            // The event data is cast to QmttBean for code 305, and its JSON text is parsed twice:
            // once here for routing, and again by JsonUtil into a bean.
            String eData = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject json = new JSONObject(eData);
                // getString throws JSONException when the key is missing, and control jumps to the
                // catch below.
                String msgType = json.getString("MsgType");
                switch (msgType) {
                    case "statusTopic":
                        break;
                    default:
                        Timber.e(eData);
                        switch (msgType) {
                            case "getParamTopic":
                                JSONObject responseObject = json.getJSONObject("Data");
                                // Data.Id picks which bean to replace. It is normally the pageType
                                // sent in requestParams, but any listed Id is stored.
                                int id = responseObject.getInt("Id");
                                switch (id) {
                                    case 15:
                                        // The whole message, not only the Data object, is turned
                                        // into the bean, so each bean class models the full
                                        // envelope that getParam() reads from.
                                        paramId15 = JsonUtil.fromJson(eData, A_GetParamId15.class);
                                        break;
                                    case 6:
                                        paramId6 = JsonUtil.fromJson(eData, A_GetParamId6.class);
                                        break;
                                    case 7:
                                        paramId7 = JsonUtil.fromJson(eData, A_GetParamId7.class);
                                        break;
                                    case 8:
                                        paramId8 = JsonUtil.fromJson(eData, A_GetParamId8.class);
                                        break;
                                    case 9:
                                        paramId9 = JsonUtil.fromJson(eData, A_GetParamId9.class);
                                        break;
                                    case 10:
                                        paramId10 = JsonUtil.fromJson(eData, A_GetParamId10.class);
                                        break;
                                    case 11:
                                        paramId11 = JsonUtil.fromJson(eData, A_GetParamId11.class);
                                        break;
                                    case 12:
                                        paramId12 = JsonUtil.fromJson(eData, A_GetParamId12.class);
                                        break;
                                    case 21:
                                        paramId21 = JsonUtil.fromJson(eData, A_GetParamId21.class);
                                        break;

                                }
                                // Runs after every getParamTopic reply, even when the Id is not
                                // listed or belongs to another page. The screen then redraws from
                                // whatever beans it holds.
                                refreshPage();
                                break;
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    // 状态内容
    public static void dispatchPage15(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        activity.bindPage15Row(holder, position);
    }

    /**
     * Each static dispatch helper just passes the row to the matching instance bind method of the
     * given activity. The adapters pass their enclosing activity.
     */
    public static void dispatchPage6(A_BaseDvStateActivity activity, ViewHolder holder, int position, LinearLayout lin_parent) {
        // 调用 主状态内容页
        activity.bindPage6Row(holder, position, lin_parent);
    }

    public static void dispatchPage7(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 主状态内容页
        activity.bindPage7Dev(holder, position);
    }

    public static void dispatchPage8Dev(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 主状态内容页
        activity.bindPage8Dev(holder, position);
    }

    public static void dispatchPage9Dev(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 主状态内容页
        activity.bindPage9Dev(holder, position);
    }

    public static void dispatchPage10(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 主状态内容页
        activity.bindPage10Row(holder, position);
    }

    public static void dispatchPage11(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 主状态内容页
        activity.bindPage11Row(holder, position);
    }

    public static void dispatchPage12(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 主状态内容页
        activity.bindPage12Row(holder, position);
    }
    /**
     * Dispatch helpers from here on serve the secondary list and call bind methods that read
     * whole-status fields or the page 21 lists.
     */
    public static void dispatchPage7Status(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 状态内容页
        activity.bindPage7Status(holder, position);
    }

    /**
     * Used for page 21 when deviceType is 0.
     */
    public static void dispatchEnvironment(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 状态内容页
        activity.bindEnvironmentRow(holder, position);
    }
    public static void dispatchHStatus(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 状态内容页
        activity.bindHStatusRow(holder, position);
    }

    public static void dispatchPage9(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 状态内容页
        activity.bindPage9Status(holder, position);
    }
    public static void dispatchPage8Status(A_BaseDvStateActivity activity, ViewHolder holder, int position) {
        // 调用 状态内容页
        activity.bindPage8Status(holder, position);
    }

    /**
     * Builds the tab names once, from the bean that matches pageType, and connects tab clicks.
     * Pages with no case here (21) pass an empty list, and refreshPage hides the tab bar for page
     * 21.
     */
    public final void initItemList() {
        // Initialize item names based on page type

        switch (pageType) {
            case 15:
                // clear the list first
                itemNames.clear();
                // 添加名称
                if (paramId15.getParam().getSet().getNM() != null && paramId15.getParam().getSet().getNM().size() > 0) {
                    for (String name : paramId15.getParam().getSet().getNM()) {
                        itemNames.add(name);
                    }
                } else {
                    for (int i = 0; i < paramId15.getParam().getSet().getSTA().size(); i++) {
                        itemNames.add("自定义控制" + (i + 1));
                    }
                }
                break;
            case 6:
                // Names come from Config.DEV, while bindPage6Row reads Status.DEV at the same
                // index, so both lists must share order and length.
                for (A_GetParamId6.ParamBean.ConfigBean.DEVBean device6 : paramId6.getParam().getConfig().getDEV()) {
                    itemNames.add(device6.getN());

                }
                break;
            case 7:
                // Pages 7 to 11 take names from Status.DEV, the same list their bind methods index
                // with selectedIndex.
                for (A_GetParamId7.ParamBean.StatusBean.DEVBean device7 : paramId7.getParam().getStatus().getDEV()) {
                    itemNames.add(device7.getN());

                }
                break;
            case 8:
                for (A_GetParamId8.ParamBean.StatusBean.DEVBean device : paramId8.getParam().getStatus().getDEV()) {
                    itemNames.add(device.getN());
                }
                break;
            case 9:
                for (A_GetParamId9.ParamBean.StatusBean.DEVBean device9 : paramId9.getParam().getStatus().getDEV()) {
                    itemNames.add(device9.getN());

                }
                break;
            case 10:
                for (A_GetParamId10.ParamBean.StatusBean.DEVBeanXX device10 : paramId10.getParam().getStatus().getDEV()) {
                    itemNames.add(device10.getN());
                }
                break;
            case 11:
                for (A_GetParamId11.ParamBean.StatusBean.DEVBeanXX device11 : paramId11.getParam().getStatus().getDEV()) {
                    itemNames.add(device11.getN());
                }
                break;
            case 12:
                // deviceType 0 takes names from SIN and any other value from DOU, the same lists
                // bindPage12Row reads.
                if (deviceType == 0) {
                    for (A_GetParamId12.ParamBean.StatusBean.SINBeanX sinBean1 : paramId12.getParam().getStatus().getSIN()) {
                        itemNames.add(sinBean1.getN());
                    }
                } else {
                    for (A_GetParamId12.ParamBean.StatusBean.DOUBeanX douBean1 : paramId12.getParam().getStatus().getDOU()) {
                        itemNames.add(douBean1.getN());
                    }
                }
                break;
        }

        // The tab names are set once. A later reply that changes the device list does not rebuild
        // the tabs.
        tableBar.setData(itemNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // No bounds check here; the position comes from the tab bar, whose length matches
                // itemNames.
                selectedIndex = position;
                // Update the displayed data
                primaryAdapter.notifyDataSetChanged();
                secondaryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets visibility, header text and label lists for the current pageType, then redraws. It runs
     * once from onCreateView and again after every getParamTopic reply. Views hidden here are
     * never shown again, which holds because pageType does not change.
     */
    public final void refreshPage() {
        switch (pageType) {
            case 15:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                primaryLabels = Arrays.asList(switchLabels);
                break;
            case 6:
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // 设置当前时段
                if (paramId6 != null) {
                    A_GetParamId6.ParamBean.StatusBean status = paramId6.getParam().getStatus();
                    int ct1 = status.getT1();
                    int ct2 = status.getT2();
                    // T1 and T2 are zero-based and shown one-based. For example, T1=0 and T2=2
                    // give "时段1-时段3", while T1=T2=1 gives "时段2".
                    String time = ct1 != ct2 ? "时段" + (ct1 + 1) + "-时段" + (ct2 + 1) : "时段" + (ct1 + 1);
                    tv2.setText(time);
                }
                primaryLabels = Arrays.asList(curtainLabels);
                break;
            case 7:
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                if (paramId7 != null) {
                    A_GetParamId7.ParamBean.StatusBean status = paramId7.getParam().getStatus();
                    int ct1 = status.getT1();
                    int ct2 = status.getT2();
                    String time = ct1 != ct2 ? "时段" + (ct1 + 1) + "-时段" + (ct2 + 1) : "时段" + (ct1 + 1);
                    tv2.setText(time);
                }
                primaryLabels = Arrays.asList(heatingLabels);
                secondaryLabels = Arrays.asList(temperatureLabels);
                break;
            case 8:
                // 湿度管理 主状态内容
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                tv_sd.setText("当前阶段");
                if (paramId8 != null) {
                    A_GetParamId8.ParamBean.StatusBean status = paramId8.getParam().getStatus();
                    int t = status.getT();
                    // T is shown one-based, so T=0 gives "阶段1".
                    tv2.setText("阶段" + (t + 1));
                }
                primaryLabels = Arrays.asList(deviceStatusLabels);
                secondaryLabels = Arrays.asList(humidityLabels);
                break;
            case 9:
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                if (paramId9 != null) {
                    A_GetParamId9.ParamBean.StatusBean status = paramId9.getParam().getStatus();
                    int st1 = status.getT1();
                    int st2 = status.getT2();
                    String time = st1 != st2 ? "时段" + (st1 + 1) + "-时段" + (st2 + 1) : "时段" + (st1 + 1);
                    tv2.setText(time);
                }
                primaryLabels = Arrays.asList(statusOnlyLabels);
                secondaryLabels = Arrays.asList(humidityCalcLabels);
                break;
            case 10:
                // Page 10 shows the primary list but hides the header row.
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                primaryLabels = Arrays.asList(lightLabels);
                tv_sd.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                break;
            case 11:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                primaryLabels = Arrays.asList(co2Labels);
                break;
            case 12:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                if (deviceType == 0) {
                    primaryLabels = Arrays.asList(deviceStateLabels);
                } else {
                    primaryLabels = Arrays.asList(positionLabels);
                }
                break;
            // Page 21 has no tabs or primary rows; all values come from paramId21 through the
            // secondary list.
            case 21:
                tableBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                if (deviceType == 0) {
                    secondaryLabels = Arrays.asList(outdoorLabels);
                } else {
                    secondaryLabels = Arrays.asList(lightOutdoorLabels);
                }
                break;
        }

        // Notify adapter data changes
        if (null != primaryAdapter) primaryAdapter.notifyDataSetChanged();
        if (null != secondaryAdapter) secondaryAdapter.notifyDataSetChanged();
    }

    /**
     * Fills page 6 rows from Status.DEV at selectedIndex. Rows 0 and 1 add "%", so CP=40 gives
     * "40%". Row 2 adds "klux", and row 3 shows S unchanged. lin_parent here is the row container
     * handed in by PrimaryStateAdapter.
     */
    public final void bindPage6Row(ViewHolder holder, int position, LinearLayout lin_parent) {
        A_GetParamId6.ParamBean.StatusBean.DEVBeanXX selectedDevice6 = paramId6.getParam().getStatus().getDEV().get(selectedIndex);
        // Rows are reused, so the container is first made visible again in case an earlier bind
        // hid it.
        lin_parent.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, selectedDevice6.getCP() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, selectedDevice6.getRP() + "%");
                break;
            case 2:
                // When L is null the whole row is hidden rather than showing "nullklux".
                if (null == selectedDevice6.getL()) {
                    lin_parent.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv2, selectedDevice6.getL() + "klux");
                }
                break;
            case 3:
                holder.setText(R.id.tv2, selectedDevice6.getS());
                break;
        }
    }

    /**
     * Fills page 7 rows from Status.DEV at selectedIndex. Rows 0 and 1 add "S", so O=30 gives
     * "30S"; row 2 shows the status text.
     */
    public final void bindPage7Dev(ViewHolder holder, int position) {
        A_GetParamId7.ParamBean.StatusBean.DEVBean selectedDevice7 = paramId7.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, selectedDevice7.getO() + "S");
                break;
            case 1:
                holder.setText(R.id.tv2, selectedDevice7.getC() + "S");
                break;
            case 2:
                holder.setText(R.id.tv2, selectedDevice7.getS());
                break;
        }
    }

    /**
     * Page 8 has a single primary row, so only position 0 is filled.
     */
    public final void bindPage8Dev(ViewHolder holder, int position) {
        A_GetParamId8.ParamBean.StatusBean.DEVBean selectedDevice8 = paramId8.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, selectedDevice8.getS());
                break;
        }
    }

    /**
     * Page 9 has a single primary row, filled from the selected device's S.
     */
    public final void bindPage9Dev(ViewHolder holder, int position) {
        A_GetParamId9.ParamBean.StatusBean.DEVBean selectedDevice9 = paramId9.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, selectedDevice9.getS());
                break;
        }
    }

    /**
     * Rows follow lightLabels order: L with "klux", A with "klux.h", then S unchanged.
     */
    public final void bindPage10Row(ViewHolder holder, int position) {
        A_GetParamId10.ParamBean.StatusBean.DEVBeanXX selectedDevice10 = paramId10.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, selectedDevice10.getL() + "klux");
                break;
            case 1:
                holder.setText(R.id.tv2, selectedDevice10.getA() + "klux.h");
                break;
            case 2:
                holder.setText(R.id.tv2, selectedDevice10.getS());
                break;
        }
    }

    /**
     * Rows follow co2Labels order: M and C each get "ppm", then S is shown.
     */
    public final void bindPage11Row(ViewHolder holder, int position) {
        A_GetParamId11.ParamBean.StatusBean.DEVBeanXX selectedDevice11 = paramId11.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, selectedDevice11.getM() + "ppm");
                break;
            case 1:
                holder.setText(R.id.tv2, selectedDevice11.getC() + "ppm");
                break;
            case 2:
                holder.setText(R.id.tv2, selectedDevice11.getS());
                break;
        }
    }

    /**
     * Checks the size before reading. For example, with 2 SIN entries and selectedIndex 2, the row
     * is hidden and the method returns. deviceType 0 fills one row from SIN; otherwise three rows
     * come from DOU, with "%" on rows 0 and 1.
     */
    public final void bindPage12Row(ViewHolder holder, int position) {
        if (deviceType == 0) {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            if (paramId12.getParam().getStatus().getSIN().size() <= selectedIndex) {
                lin_parent.setVisibility(View.GONE);
                return;
            }
            A_GetParamId12.ParamBean.StatusBean.SINBeanX sinBeanX = paramId12.getParam().getStatus().getSIN().get(selectedIndex);
            lin_parent.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    holder.setText(R.id.tv2, sinBeanX.getS());
                    break;
            }
        } else {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            if (paramId12.getParam().getStatus().getDOU().size() <= selectedIndex) {
                lin_parent.setVisibility(View.GONE);
                return;
            }
            A_GetParamId12.ParamBean.StatusBean.DOUBeanX douBean = paramId12.getParam().getStatus().getDOU().get(selectedIndex);
            lin_parent.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    holder.setText(R.id.tv2, douBean.getCP() + "%");
                    break;
                case 1:
                    holder.setText(R.id.tv2, douBean.getRP() + "%");
                    break;
                case 2:
                    holder.setText(R.id.tv2, douBean.getS());
                    break;
            }
        }
    }

    /**
     * getStatus() holds one inner list per tab. Rows 0 and 1 show entries 0 and 1 of the selected
     * inner list, matching the two switchLabels.
     */
    public final void bindPage15Row(ViewHolder holder, int position) {
        List<String> statusList = paramId15.getParam().getStatus().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, statusList.get(0));
                break;
            case 1:
                holder.setText(R.id.tv2, statusList.get(1));
                break;
        }
    }

    /**
     * Reads the Status string list, whose indices 0 to 5 match outdoorLabels. Units are added to
     * rows 0 to 3. Row 4 reads a degree value and shows the CompassDirections text. Row 5 maps "0"
     * to no rain and any other value to rain. This does not depend on selectedIndex.
     */
    public final void bindEnvironmentRow(ViewHolder holder, int position) {
        List<String> lighting = paramId21.getParam().getStatus();

        switch (position) {
            //外部温度 外部相对湿度 光照强度 风速 风向 降雨状态
            case 0:
                holder.setText(R.id.tv2, lighting.get(0) + "°C");
                break;
            case 1:
                holder.setText(R.id.tv2, lighting.get(1) + "%");
                break;
            case 2:
                holder.setText(R.id.tv2, lighting.get(2) + "klux");
                break;
            case 3:
                holder.setText(R.id.tv2, lighting.get(3) + "m/s");
                break;
            case 4:
                CompassDirections compassDirections = CompassDirections.getInstance(this);
                // Float.parseFloat throws NumberFormatException for a non-numeric string, and
                // nothing here catches it.
                float degrees = Float.parseFloat(lighting.get(4));
                String dx = compassDirections.getDirectionText(degrees);
                holder.setText(R.id.tv2, dx);
                break;
            case 5:
                // Only the exact string "0" counts as no rain; "0.0" or "1" both show "有降雨".
                if (lighting.get(5).equals("0")) {
                    //无降雨
                    holder.setText(R.id.tv2, "无降雨");
                } else {
                    holder.setText(R.id.tv2, "有降雨");
                }
                break;
        }
    }

    /**
     * Reads the H_Status list. Indices 0 to 5 match lightOutdoorLabels and get klux, g/m³, klux.h,
     * klux.h, °C and °C.
     */
    public final void bindHStatusRow(ViewHolder holder, int position) {
        List<String> hStatus = paramId21.getParam().getH_Status();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, hStatus.get(0) + "klux");
                break;
            case 1:
                // 绝对湿度
                holder.setText(R.id.tv2, hStatus.get(1) + "g/m³");
                break;
            case 2:
                // 前24小时光照累计
                holder.setText(R.id.tv2, hStatus.get(2) + "klux.h");
                break;
            case 3:
                // 今天截止目前光照累积
                holder.setText(R.id.tv2, hStatus.get(3) + "klux.h");
                break;
            case 4:
                // 露点温度
                holder.setText(R.id.tv2, hStatus.get(4) + "°C");
                break;
            case 5:
                // 湿球温度
                holder.setText(R.id.tv2, hStatus.get(5) + "°C");
                break;
        }
    }
    /**
     * Reads fields of the whole Status object, not of a device, so these rows stay the same when
     * the tab changes. Row 0 adds "%" and row 1 adds "S".
     */
    public final void bindPage8Status(ViewHolder holder, int position) {
        A_GetParamId8.ParamBean.StatusBean statusBeanX = paramId8.getParam().getStatus();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, statusBeanX.getMH() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2,statusBeanX.getFT()+"S");
                break;
            default:
                break;
        }
    }

    /**
     * Page 7 secondary rows: MT with "°C" and HS unchanged. Both come from the whole Status
     * object, so they do not depend on selectedIndex.
     */
    public final void bindPage7Status(ViewHolder holder, int position) {
        A_GetParamId7.ParamBean.StatusBean statusBeanX = paramId7.getParam().getStatus();
        switch (position) {
            case 0:
                 holder.setText(R.id.tv2, statusBeanX.getMT()+"°C");
                break;
            case 1:
                 holder.setText(R.id.tv2, statusBeanX.getHS());
                break;
            default:
                break;
        }

          
    }


    /**
     * Page 9 secondary rows: CH and MH, each with "%", taken from the whole Status object.
     */
    public final void bindPage9Status(ViewHolder holder, int position) {
        A_GetParamId9.ParamBean.StatusBean statusBeanX = paramId9.getParam().getStatus();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, statusBeanX.getCH() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, statusBeanX.getMH() + "%");
                break;
            default:
                break;
        }

    }
    /**
     * Builds a getParamTopic request with code 0, id set to pageType and zone set to the injected
     * zone, then posts it as JSON to the base topic. onEventBusMessage handles the reply by its
     * Data.Id.
     */
    public final void requestParams() {
        BasePublishObj publishObj = new BasePublishObj();
        publishObj.setCode(0);
        A_AreaData data = new A_AreaData();
        data.setId(pageType);
        data.setZone(zone);
        publishObj.setData(data);
        publishObj.setMsgType("getParamTopic");
        String payload = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), payload);
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        // Uses the same theme color as the title bar background set in initTitle.
        return com.base.R.color.colorTheme;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer starts on every resume, and its first request goes out when the first 5-second
        // countdown ends, not at once.
        refreshTimer.start();
    }
}
