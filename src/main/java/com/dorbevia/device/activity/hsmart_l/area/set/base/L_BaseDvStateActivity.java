/*
 * Shows the live status of one device page for a zone, chosen by pageType, as a tab bar of device
 * names over two label/value lists. onCreateView injects the extras, builds the tabs from the
 * matching param object in init, picks label arrays and header text in refreshViews, then attaches
 * the adapters. From onResume a self-restarting 5-second timer publishes a getParamTopic request
 * over MQTT. Replies arriving on the event bus replace the paramIdN field named by Data.Id and
 * rerun refreshViews. Every row binder reads the current page's param object at selectedIndex,
 * which tab clicks update before both adapters are notified.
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
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId12;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId13;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId15;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId7;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId9;
import com.dorbevia.device.view.title.TableBar;

import app.compass.CompassDirections;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/L_BaseDvStateActivity")
public class L_BaseDvStateActivity extends BaseQmttEventActivity {

    /**
     * Selects the device page: which param object init and the binders read, which label arrays
     * refreshViews picks, and the Id sent in each poll request. The handled values are 6 to 13, 15
     * and 21; any other value leaves both lists empty.
     */
    @Autowired(name = "pageType")
    public int pageType=0;

    /**
     * Sent unchanged as the zone in every poll request and not read anywhere else.
     */
    @Autowired(name = "zone")
    public int zone = 0;

    /**
     * Variant switch read only for pages 12 and 21. A value of 0 picks the SIN list on page 12 and
     * the Status list on page 21; any other value picks DOU and H_Status. Inside onEventBusMessage
     * a local of the same name hides this field.
     */
    @Autowired(name = "type")
    public int type = 0;

    /**
     * Shown by initTitle; the injector sets it to null when the extra is absent.
     */
    @Autowired(name = "title")
    public String title = "";




    /**
     * Seeded from the launch extra, then replaced whenever a getParamTopic reply with Data.Id 6
     * arrives; each paramIdN field below follows the same pattern with its own id. Binders
     * dereference these without null checks; only refreshViews tests some of them.
     */
    @Autowired(name = "getParamId6")
    public L_GetParamId6 paramId6;

    @Autowired(name = "getParamId7")
    public L_GetParamId7 paramId7;

    @Autowired(name = "getParamId8")
    public L_GetParamId8 paramId8;

    @Autowired(name = "getParamId9")
    public L_GetParamId9 paramId9;

    @Autowired(name = "getParamId10")
    public L_GetParamId10 paramId10;

    @Autowired(name = "getParamId11")
    public L_GetParamId11 paramId11;

    @Autowired(name = "getParamId12")
    public L_GetParamId12 paramId12;

    @Autowired(name = "getParamId13")
    public L_GetParamId13 paramId13;

    @Autowired(name = "getParamId15")
    public L_GetParamId15 paramId15;


    @Autowired(name = "getParamId21")
    public L_GetParamId21 paramId21;



    /**
     * Primary label/value list for the current page; hidden on page 21.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Secondary list: shown on pages 7, 8 and 9, hidden on 6 and 10 to 15, and left as the only
     * list on page 21.
     */
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;

    /**
     * Holds the time segment or stage text for pages 6 to 9, built from T1/T2 or T in the param
     * object.
     */
    @BindView(R2.id.tv2)
    TextView tv2;



    @BindView(R2.id.lin_parent)
    LinearLayout lin_parent;

    @BindView(R2.id.tv_sd)
    TextView tv_sd;



    /**
     * Both managers disable vertical scrolling, so neither list scrolls on its own.
     */
    LinearLayoutManager primaryLayoutManager;
    LinearLayoutManager secondaryLayoutManager;

    PrimaryAdapter primaryAdapter;
    SecondaryAdapter secondaryAdapter;

    /**
     * Label lists handed to the adapters. refreshViews replaces them with fixed-size Arrays.asList
     * views, so a list's row count equals the chosen array's length. A page keeps the empty
     * initial list when refreshViews assigns nothing, as secondaryItems does on pages 6 and 10 to
     * 15.
     */
    List<String> primaryItems = new ArrayList<>();
    List<String> secondaryItems = new ArrayList<>();

    /**
     * Each label array fixes the rows of one list, and its index order matches the position switch
     * in that page's binder; for example, strings1 drives page 6 positions 0 to 3.
     */
    String[] strings1 = new String[]{"帘幕计算位置", "帘幕实际位置", "测量光照","帘幕状态"};
    /**
     * Page 7 uses strings7 for the primary list and strings8 for the secondary, page 8 uses
     * strings9 and strings10, and page 9 uses strings15 and strings21.
     */
    String[] strings7 = new String[]{"计算开启时间", "计算关闭时间", "加热设备状态"};
    String[] strings8 = new String[]{"测量温度", "加热状态"};
    String[] strings9 = new String[]{"设备状态"};
    String[] strings10 = new String[]{"相对湿度测量值","迷雾周期间隔"};
    String[] strings21= new String[]{"相对湿度计算值","相对湿度测量值"};



    /**
     * strings12 serves page 10, strings13 page 11 and strings16 page 13. Page 12 uses strings15 or
     * strings18 depending on type, page 15 uses strings6, and page 21 uses strings19 or strings20
     * depending on type.
     */
    String[] strings12 = new String[]{"测量光照", "光照累计", "补光状态"};
    String[] strings13 = new String[]{"CO2测量浓度", "CO2计算浓度", "CO2增施状态"};

    String[] strings15 = new String[]{"设备状态"};
    String[] strings16 = new String[]{"计算位置", "实际位置", "设备状态"};
    String[] strings18 = new String[]{"计算位置", "实际位置", "设备状态"};


    String[] strings6 = new String[]{"开/关", "状态"};

    String[] strings19 = new String[]{"外部温度", "外部相对湿度", "光照强度", "风速", "风向", "降雨状态"};

    String[] strings20 = new String[]{"光照强度(已延时)", "室外绝对湿度", "前24小时光照累计", "今天截止目前光照累积", "外部露点温度", "外部湿球温度"};


    /**
     * Index into the current page's device list, set by tab clicks and read by every primary
     * binder. It is not reset when a reply replaces the data, so the page 12 and 13 binders
     * compare it with the new list size first.
     */
    private int selectedIndex = 0; // 存储 tableBar 当前选中的项
    /**
     * Tab labels, filled once by init; later replies do not rebuild them.
     */
    List<String> tableItems = new ArrayList<>(); // 定义 tableItems 列表
    @BindView(R2.id.tableBar)
    TableBar tableBar; // 声明 tableBar 变量

    /**
     * Builds the tab labels from the device names in the param object for pageType, then wires tab
     * clicks. It requires that object to be non-null. It runs once from onCreateView, before the
     * adapters exist.
     */
    public void init() {
        // 根据 pageType 初始化不同的数据
        switch (pageType) {

            case 9:
                // Each entry's N becomes one tab label in list order, so a tab's position equals
                // the index the binders read.
                for (L_GetParamId9.ParamBean.StatusBean.DEVBean devBean : paramId9.getParam().getStatus().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;



            case 10:
                for (L_GetParamId10.ParamBean.StatusBean.DEVBeanXX devBean : paramId10.getParam().getStatus().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;



            case 11:
                for (L_GetParamId11.ParamBean.StatusBean.DEVBeanXX devBean : paramId11.getParam().getStatus().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;


            case 12:
                // With type 0 names come from the SIN list, otherwise from DOU, matching the list
                // bindPage12Value reads.
                if (type == 0) {
                    for (L_GetParamId12.ParamBean.StatusBean.SINBeanX sinBean : paramId12.getParam().getStatus().getSIN()) {
                        tableItems.add(sinBean.getN());
                    }
                } else {
                    for (L_GetParamId12.ParamBean.StatusBean.DOUBeanX douBean : paramId12.getParam().getStatus().getDOU()) {
                        tableItems.add(douBean.getN());
                    }
                }
                break;

            case 13:
                // For page 13 the status itself is the list of entries.
                for (L_GetParamId13.ParamBean.StatusBean bean : paramId13.getParam().getStatus()) {
                    tableItems.add(bean.getN());
                }
                break;


            case 15:
                // Only this case clears first; the other cases append to whatever tableItems
                // already holds.
                tableItems.clear(); // 清空之前的项
                // Tab names come from Set.NM while bindPage15Value reads Status at the same index,
                // so the two lists are paired by position.
                for (String n : paramId15.getParam().getSet().getNM()) {
                    tableItems.add(n);
                }
                break;
            case 6:
                // Names come from the Config DEV list while bindPage6Value reads the Status DEV
                // list, also paired by index.
                for (L_GetParamId6.ParamBean.ConfigBean.DEVBean devBean : paramId6.getParam().getConfig().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;
            case 7:
                for (L_GetParamId7.ParamBean.StatusBean.DEVBean devBean : paramId7.getParam().getStatus().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;
            case 8:
                for (L_GetParamId8.ParamBean.StatusBean.DEVBean devBean : paramId8.getParam().getStatus().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;
            // Page 21 lands here and leaves tableItems empty; refreshViews hides the tab bar for
            // that page.
            default:
                break;
        }

        // 设置 TableBar 的数据
        tableBar.setData(tableItems);

        // 设置 TableBar 的点击事件
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            // Runs only on a tap, by which time onCreateView has created both adapters. Notifying
            // both lists makes every row reread its value at the new index.
            @Override
            public void onItemClick(int position) {
                // 更新选中的项
                selectedIndex = position;
                // 刷新适配器
                primaryAdapter.notifyDataSetChanged();
                secondaryAdapter.notifyDataSetChanged();
            }
        });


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
    public int getLayoutId() {
        return R.layout.activity_base_state_dv_l;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout; until this runs they are null.
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onFinish restarts the timer itself, so this cancel is what ends the polling cycle.
        refreshTimer.cancel();
    }


    @Override
    public void onCreateView() {
        // Must come first, because initTitle, init and refreshViews all read the injected extras.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initTitle();


        // Order matters here. init and refreshViews run before the adapters are built, so the
        // adapters receive the label lists refreshViews just assigned rather than the empty
        // initial ones. On this first call refreshViews also skips its notify calls, because both
        // adapters are still null.
        init();

        refreshViews();


        // Anonymous subclass turns off vertical scrolling for the primary list.
        primaryLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }
        };
        primaryAdapter = new PrimaryAdapter(this, primaryItems);
        recyclerView.setLayoutManager(primaryLayoutManager);
        recyclerView.setAdapter(primaryAdapter);


        secondaryLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }
        };
        secondaryAdapter = new SecondaryAdapter(this, secondaryItems);
        recyclerView2.setLayoutManager(secondaryLayoutManager);
        recyclerView2.setAdapter(secondaryAdapter);

    }

    /**
     * Uses the injected title and shows no back icon.
     */
    private void initTitle() {
        /** 标题 */
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(this.title)
                .createPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts polling. The first request goes out when the 5-second countdown ends, not
        // immediately.
        refreshTimer.start();
    }


    /**
     * Receives MQTT traffic forwarded on the event bus tag "ServiceToActivity". Only results with
     * code 305 are handled, and their data must be a QmttBean whose JSON carries MsgType.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) result.getData();
            String msg = qmttBean.getJson();

            try {

                JSONObject jsonObject = new JSONObject(msg);

                // This local hides the type field; from here on, type means the message type.
                String type = jsonObject.getString("MsgType");


                // Status messages are dropped without logging. Any other type is logged, but only
                // getParamTopic replies change data.
                if (!type.equals("statusTopic")) {

                    Timber.e(msg);

                    if (type.equals("getParamTopic")) {
                        JSONObject dataObject = jsonObject.getJSONObject("Data");

                        // Data.Id picks which paramIdN field the message is parsed into. An Id
                        // outside the cases leaves every field unchanged, yet the views are still
                        // refreshed. A missing MsgType, Data or Id throws JSONException, which
                        // skips the refresh.
                        int Id = dataObject.getInt("Id");

                        switch (Id) {
                            case 6:
                                // The whole message, not just its Data object, is mapped onto the
                                // bean class.
                                paramId6 = JsonUtil.fromJson(msg, L_GetParamId6.class);
                                break;
                            case 7:
                                paramId7 = JsonUtil.fromJson(msg, L_GetParamId7.class);
                                break;
                            case 8:
                                paramId8 = JsonUtil.fromJson(msg, L_GetParamId8.class);
                                break;
                            case 9:
                                paramId9 = JsonUtil.fromJson(msg, L_GetParamId9.class);
                                break;
                            case 10:
                                paramId10 = JsonUtil.fromJson(msg, L_GetParamId10.class);
                                break;
                            case 11:
                                paramId11 = JsonUtil.fromJson(msg, L_GetParamId11.class);
                                break;
                            case 12:
                                paramId12 = JsonUtil.fromJson(msg, L_GetParamId12.class);
                                break;
                            case 13:
                                paramId13 = JsonUtil.fromJson(msg, L_GetParamId13.class);
                                break;
                            case 15:
                                paramId15 = JsonUtil.fromJson(msg, L_GetParamId15.class);
                                break;


                            case 21:
                                paramId21 = JsonUtil.fromJson(msg, L_GetParamId21.class);
                                break;

                        }

                        // Reapplies the page setup and notifies the adapters so rows reread the
                        // new objects; the tab labels stay as init built them.
                        refreshViews();
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Counts down 5000 ms with 1000 ms ticks. The ticks do nothing and only onFinish matters,
     * which gives about one request every 5 seconds.
     */
    CountDownTimer refreshTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Publishes, then restarts itself, forming a loop that only the cancel in onDestroy
            // ends.
            requestParams();
            refreshTimer.start();
        }
    };

    /**
     * Builds a getParamTopic request with code 0 and area data holding pageType as the id plus the
     * zone. It serializes the request with JsonUtil and posts it to the base topic path. Replies
     * return through onEventBusMessage and are matched there by Data.Id.
     */
    private void requestParams() {

        BasePublishObj object = new BasePublishObj();
        object.setCode(0);
        L_AreaData areaData = new L_AreaData();
        areaData.setId(pageType);
        areaData.setZone(zone);
        object.setData(areaData);
        object.setMsgType("getParamTopic");

        String data = JsonUtil.toJson(object);

        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), data);
    }


    /**
     * Applies the per-page view setup: shows or hides the lists, header row and tab bar, writes
     * the segment or stage text, and assigns the label lists. It runs once before the adapters
     * exist and again after each getParamTopic reply.
     */
    private void refreshViews() {
        // 根据 pageType 初始化不同的标题和布局
        switch (pageType) {
            case 8:
                // 第8页的标题和布局初始化
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                tv_sd.setText("当前阶段");
                // Null check because the param object may be absent if the extra was missing or
                // could not be parsed.
                if (paramId8 != null) {
                    L_GetParamId8.ParamBean.StatusBean status8 = paramId8.getParam().getStatus();
                    int t = status8.getT();
                    // T is zero-based, so T = 0 is shown as number 1 after the prefix.
                    tv2.setText("阶段" + (t + 1));
                }


                primaryItems = Arrays.asList(strings9);// 设备状态
                secondaryItems = Arrays.asList(strings10); // 迷雾间隔 湿度


                break;

            case 9:

                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                if (paramId9 != null) {
                    L_GetParamId9.ParamBean.StatusBean status9 = paramId9.getParam().getStatus();
                    int t1 = status9.getT1();
                    int t2 = status9.getT2();
                    String time;
                    // Different indexes show a range, e.g. T1 = 0 and T2 = 2 give segments 1 and 3
                    // joined by a hyphen. Equal indexes, e.g. both 1, give the single segment 2.
                    if (t1 != t2) {
                        time = "时段" + (t1 + 1) + "-时段" + (t2 + 1);
                    } else {
                        time = "时段" + (t1 + 1);
                    }
                    tv2.setText(time);
                }
                primaryItems = Arrays.asList(strings15);
                secondaryItems = Arrays.asList(strings21);
                break;


            case 10:

                /**
                 * 补光设备
                 */

                recyclerView2.setVisibility(View.GONE);
                // Page 10 shows only the primary list; the header text and the parent row are
                // hidden.
                recyclerView.setVisibility(View.VISIBLE);
                primaryItems = Arrays.asList(strings12);

                tv_sd.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                break;

            case 11:
                /**
                 * CO2
                 */
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);

                primaryItems = Arrays.asList(strings13);
                break;
            case 12:

                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);

                // Page 12 shows one status row for type 0 and three rows otherwise, matching the
                // SIN and DOU branches of bindPage12Value.
                if (type == 0) {
                    primaryItems = Arrays.asList(strings15);
                } else {
                    primaryItems = Arrays.asList(strings18);
                }


                break;


            case 13:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                primaryItems = Arrays.asList(strings16);
                break;

            case 15:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                // Two rows, showing the first two strings of the selected status entry.
                primaryItems = Arrays.asList(strings6);
                break;


            case 7:
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                // Same segment logic as page 9: zero-based T1 and T2, shown as a range only when
                // they differ.
                if (paramId7 != null) {
                    L_GetParamId7.ParamBean.StatusBean status7 = paramId7.getParam().getStatus();
                    int t1 = status7.getT1();
                    int t2 = status7.getT2();

                    String time;
                    if (t1 != t2) {
                        time = "时段" + (t1 + 1) + "-时段" + (t2 + 1);
                    } else {
                        time = "时段" + (t1 + 1);
                    }
                    tv2.setText(time);
                }

                primaryItems = Arrays.asList(strings7);
                secondaryItems = Arrays.asList(strings8);


                break;


            case 6:


                // Page 6 uses only the primary list, with four rows.
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (paramId6 != null) {
                    L_GetParamId6.ParamBean.StatusBean status6 = paramId6.getParam().getStatus();
                    int t1 = status6.getT1();
                    int t2 = status6.getT2();

                    String time;
                    if (t1 != t2) {
                        time = "时段" + (t1 + 1) + "-时段" + (t2 + 1);
                    } else {
                        time = "时段" + (t1 + 1);
                    }
                    tv2.setText(time);
                }
                primaryItems = Arrays.asList(strings1);


                break;

            case 21:

                /**
                 * 室外气象站
                 */


                tableBar.setVisibility(View.GONE);
                // Page 21 has no tabs and no primary list; which weather list the secondary rows
                // read depends on type.
                recyclerView.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);

                if (type == 0) {
                    secondaryItems = Arrays.asList(strings19);
                } else {
                    secondaryItems = Arrays.asList(strings20);
                }


                break;
            default:
                break;
        }


        // Both adapters are null on the first call from onCreateView, which runs before they are
        // created.
        if (primaryAdapter != null)
            primaryAdapter.notifyDataSetChanged();

        if (secondaryAdapter != null)
            secondaryAdapter.notifyDataSetChanged();

    }

    /**
     * Binds one primary row. It hides the icon, writes the label from the list, then fills tv2
     * through the binder for pageType, which reads the param object at selectedIndex. Page 21 has
     * no case because its primary list is hidden.
     */
    class PrimaryAdapter extends BaseAdapter<String> {

        public PrimaryAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> data) {
            ImageView imageView = viewHolder.getView(R.id.iv1);
            // This lin_parent is the row's own container and hides the activity field of the same
            // name; only page 6 passes it on.
            LinearLayout lin_parent = viewHolder.getView(R.id.lin_parent);
            imageView.setVisibility(View.GONE); // 隐藏第一个图片

            viewHolder.setText(R.id.tv1, data.get(position));

            switch (pageType) {
                case 9:
                    bindPrimaryPage9Item(L_BaseDvStateActivity.this,viewHolder,position);
                    break;



                case 10:
                    bindPage10Item(L_BaseDvStateActivity.this,viewHolder,position);
                    break;


                case 11:

                    bindPage11Item(L_BaseDvStateActivity.this,viewHolder,position);

                    break;


                case 12:

                    bindPage12Item(L_BaseDvStateActivity.this,viewHolder,position);

                    break;

                case 13:


                    bindPage13Item(L_BaseDvStateActivity.this,viewHolder,position);

                    break;


                case 15:

                    bindPage15Item(L_BaseDvStateActivity.this,viewHolder,position);

                    break;
                case 6:
                    bindPage6Item(L_BaseDvStateActivity.this,viewHolder,position,lin_parent);

                    break;
                case 7:
                    bindPage7Item(L_BaseDvStateActivity.this,viewHolder,position);
                    break;

                case 8:
                    bindPrimaryPage8Item(L_BaseDvStateActivity.this,viewHolder,position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds secondary rows for pages 7, 8, 9 and 21; on other pages a row gets only its label.
     */
    class SecondaryAdapter extends BaseAdapter<String> {
        public SecondaryAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> data) {
            ImageView imageView = viewHolder.getView(R.id.iv1);
            imageView.setVisibility(View.GONE); // 隐藏第一个图片
            viewHolder.setText(R.id.tv1, data.get(position));

            switch (pageType) {
                case 7:
                    bindSecondaryPage7Item(L_BaseDvStateActivity.this,viewHolder, position);
                    break;
                case 8:
                    bindSecondaryPage8Item(L_BaseDvStateActivity.this,viewHolder, position);
                    break;
                case 9:
                    bindSecondaryPage9Item(L_BaseDvStateActivity.this,viewHolder, position);
                    break;


                case 21:
                    // With type 0 the rows read the Status list, otherwise the H_Status list.
                    if (type == 0) {
                        bindWeatherItem(L_BaseDvStateActivity.this,viewHolder,position);
                    } else {
                        bindWeatherDetailItem(L_BaseDvStateActivity.this,viewHolder,position);
                    }
                    break;



            }
        }
    }


    /**
     * Each static bindXItem method only forwards to the matching instance method on the given
     * activity.
     */
    private static void bindSecondaryPage7Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindSecondaryPage7Value(viewHolder, position);
    }

    private void bindSecondaryPage7Value(ViewHolder viewHolder, int position) {
        // Page 7 secondary values come from the page-level status rather than the selected device,
        // so tab clicks do not change them. MT gets a degree suffix and HS is shown as is.
        L_GetParamId7.ParamBean.StatusBean status7 = paramId7.getParam().getStatus();
        switch (position) {
            case 0:
                // 第7页第二个 recyclerView 的第0项
                viewHolder.setText(R.id.tv2, status7.getMT() + "°C");
                break;
            case 1:
                // 第7页第二个 recyclerView 的第1项
                viewHolder.setText(R.id.tv2, status7.getHS());
                break;
            // 其他情况
            default:
                break;
        }
    }

    private static void bindSecondaryPage9Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindSecondaryPage9Value(viewHolder, position);
    }

    private void bindSecondaryPage9Value(ViewHolder viewHolder, int position) {
        // Like page 7, page 9 secondary values ignore selectedIndex: position 0 is CH and position
        // 1 is MH, each followed by a percent sign.
        L_GetParamId9.ParamBean.StatusBean status9 = paramId9.getParam().getStatus();
        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv2, status9.getCH() + "%");
                // 第9页第二个 recyclerView 的第0项
                break;
            case 1:
                viewHolder.setText(R.id.tv2, status9.getMH() + "%");
                // 第9页第二个 recyclerView 的第1项
                break;
            // 其他情况


            default:
                break;
        }
    }

    private static void bindSecondaryPage8Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindSecondaryPage8Value(viewHolder, position);
    }

    private void bindSecondaryPage8Value(ViewHolder viewHolder, int position) {
        // Page-level values again: MH with a percent sign and FT with a seconds suffix, in
        // strings10 order.
        L_GetParamId8.ParamBean.StatusBean status8 = paramId8.getParam().getStatus();
        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv2, status8.getMH() + "%");
                // 第8页第二个 recyclerView 的第0项
                break;
            case 1:
                viewHolder.setText(R.id.tv2, status8.getFT() + "S");
                // 第8页第二个 recyclerView 的第1项
                break;
            // 其他情况
            default:
                break;
        }
    }

    private static void bindPage7Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindPage7Value(viewHolder, position);
    }

    private void bindPage7Value(ViewHolder viewHolder, int position) {
        // Reads the device at selectedIndex. O and C get a seconds suffix, and S is shown as is.
        L_GetParamId7.ParamBean.StatusBean.DEVBean devBean = paramId7.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv2, devBean.getO() + "S");
                // 第7页第一个 recyclerView 的第0项
                break;
            case 1:
                viewHolder.setText(R.id.tv2, devBean.getC() + "S");
                // 第7页第一个 recyclerView 的第1项
                break;
            case 2:
                viewHolder.setText(R.id.tv2, devBean.getS());
                // 第7页第一个 recyclerView 的第2项
                break;
            // 其他情况
            default:
                break;
        }
    }

    private static void bindPage6Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position, LinearLayout lin_parent) {
        activity.bindPage6Value(viewHolder, position, lin_parent);
    }

    private void bindPage6Value(ViewHolder viewHolder, int position, LinearLayout lin_parent) {
        // Requires the Status DEV list to have an entry at selectedIndex.
        L_GetParamId6.ParamBean.StatusBean.DEVBeanXX devBeanXX = paramId6.getParam().getStatus().getDEV().get(selectedIndex);
        // RecyclerView reuses row views, so this is set visible first; a row hidden for a null L
        // value would otherwise stay hidden when rebound to another position or tab.
        lin_parent.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv2, devBeanXX.getCP() + "%");
                // 第6页第一个 recyclerView 的第0项
                break;
            case 1:
                viewHolder.setText(R.id.tv2, devBeanXX.getRP() + "%");
                // 第6页第一个 recyclerView 的第1项
                break;
            case 2:
                // A null L hides the whole light row rather than writing text.
                if (devBeanXX.getL() == null) {
                    lin_parent.setVisibility(View.GONE);
                } else {
                    viewHolder.setText(R.id.tv2, devBeanXX.getL() + "klux");
                    // 第6页第一个 recyclerView 的第2项
                    break;
                }
                break;
            case 3:
                viewHolder.setText(R.id.tv2, devBeanXX.getS());
                // 第6页第一个 recyclerView 的第3项
                break;
            // 其他情况
            default:
                break;
        }
    }

    private static void bindPage15Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindPage15Value(viewHolder, position);
    }

    private void bindPage15Value(ViewHolder viewHolder, int position) {
        // Each status entry is itself a list of strings, and rows 0 and 1 show its first two
        // items.
        List<String> status15 = paramId15.getParam().getStatus().get(selectedIndex);
        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv2, status15.get(0));
                // 第15页第一个 recyclerView 的第0项
                break;
            case 1:
                viewHolder.setText(R.id.tv2, status15.get(1));
                // 第15页第一个 recyclerView 的第1项
                break;
            // 其他情况
            default:
                break;
        }
    }

    private static void bindPage13Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindPage13Value(viewHolder, position);
    }

    private void bindPage13Value(ViewHolder viewHolder, int position) {
        LinearLayout lin_parent = viewHolder.getView(R.id.lin_parent);
        // Guards against a selectedIndex left over from a longer earlier list: with 3 entries and
        // selectedIndex 3, the row is hidden instead of the get throwing.
        if (paramId13.getParam().getStatus().size() <= selectedIndex) {
            lin_parent.setVisibility(View.GONE);
            return;
        }
        L_GetParamId13.ParamBean.StatusBean statusBean = paramId13.getParam().getStatus().get(selectedIndex);
        // Restores visibility on a reused row that the guard above had hidden.
        lin_parent.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv2, statusBean.getCP() + "%");
                // 第13页第一个 recyclerView 的第0项
                break;
            case 1:
                viewHolder.setText(R.id.tv2, statusBean.getRP() + "%");
                // 第13页第一个 recyclerView 的第1项
                break;
            case 2:
                viewHolder.setText(R.id.tv2, statusBean.getS());
                // 第13页第一个 recyclerView 的第2项
                break;
            // 其他情况
            default:
                break;
        }

    }

    private static void bindPage12Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindPage12Value(viewHolder, position);
    }

    private void bindPage12Value(ViewHolder viewHolder, int position) {
        // type 0 shows only S from the SIN entry. Other types show CP and RP as percentages and S
        // from the DOU entry, and each branch checks its own list size.
        if (type == 0) {
            LinearLayout lin_parent = viewHolder.getView(R.id.lin_parent);
            if (paramId12.getParam().getStatus().getSIN().size() <= selectedIndex) {
                lin_parent.setVisibility(View.GONE);
                return;
            }
            L_GetParamId12.ParamBean.StatusBean.SINBeanX sinBeanX = paramId12.getParam().getStatus().getSIN().get(selectedIndex);
            lin_parent.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    viewHolder.setText(R.id.tv2, sinBeanX.getS());
                    // 第12页第一个 recyclerView 的第0项
                    break;
                // 其他情况
                default:
                    break;
            }
        } else {
            LinearLayout lin_parent = viewHolder.getView(R.id.lin_parent);

            // 获取 DOU 列表的大小
            int douSize = paramId12.getParam().getStatus().getDOU().size();
            if (douSize <= selectedIndex) {
                lin_parent.setVisibility(View.GONE);
                return;
            }

            L_GetParamId12.ParamBean.StatusBean.DOUBeanX douBeanX = paramId12.getParam().getStatus().getDOU().get(selectedIndex);
            lin_parent.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    viewHolder.setText(R.id.tv2, douBeanX.getCP() + "%");
                    break;
                case 1:
                    viewHolder.setText(R.id.tv2, douBeanX.getRP() + "%");
                    break;
                case 2:
                    viewHolder.setText(R.id.tv2, douBeanX.getS());
                    break;
                // 其他情况
                default:
                    break;
            }
        }
    }
    private static void bindPage11Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindPage11Value(viewHolder, position);
    }

    private void bindPage11Value(ViewHolder viewHolder, int position) {
        // M and C get a ppm suffix, and S is shown as is.
        L_GetParamId11.ParamBean.StatusBean.DEVBeanXX devBeanXX = paramId11.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv2, devBeanXX.getM() + "ppm");
                // 第11页第一个 recyclerView 的第0项
                break;
            case 1:
                viewHolder.setText(R.id.tv2, devBeanXX.getC() + "ppm");
                // 第11页第一个 recyclerView 的第1项
                break;
            case 2:
                viewHolder.setText(R.id.tv2, devBeanXX.getS());
                // 第11页第一个 recyclerView 的第2项
                break;
            // 其他情况
            default:
                break;
        }

    }

    private static void bindPage10Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindPage10Value(viewHolder, position);
    }

    private void bindPage10Value(ViewHolder viewHolder, int position) {
        // L is shown in klux, A in klux.h, and S as is.
        L_GetParamId10.ParamBean.StatusBean.DEVBeanXX devBeanXX = paramId10.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv2, devBeanXX.getL() + "klux");
                // 第10页第一个 recyclerView 的第0项
                break;
            case 1:
                viewHolder.setText(R.id.tv2, devBeanXX.getA() + "klux.h");
                // 第10页第一个 recyclerView 的第1项
                break;
            case 2:
                viewHolder.setText(R.id.tv2, devBeanXX.getS());
                // 第10页第一个 recyclerView 的第2项
                break;
            // 其他情况
            default:
                break;
        }
    }

    private static void bindPrimaryPage9Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {

        activity.bindPage9Value(viewHolder,  position);


    }

    private void bindPage9Value(ViewHolder viewHolder, int position) {

        // Page 9 primary has a single row: the S of the selected device.
        L_GetParamId9.ParamBean.StatusBean.DEVBean devBean = paramId9.getParam().getStatus().getDEV().get(selectedIndex);

        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv2, devBean.getS());
                // 第9页第一个 recyclerView 的第0项
                break;
            default:
                break;
        }
    }

    private static void bindPrimaryPage8Item(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {


        activity.bindPage8Value(viewHolder,  position);

    }

    private void bindPage8Value(ViewHolder viewHolder, int position) {
        // 根据 selectedIndex 获取当前选中的设备状态
        L_GetParamId8.ParamBean.StatusBean.DEVBean selectedDev = paramId8.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:

                viewHolder.setText(R.id.tv2, selectedDev.getS());
                // 第8页第一个 recyclerView 的第0项
                break;

        }
    }


    private static void bindWeatherItem(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindWeatherValue(viewHolder, position);
    }

    private void bindWeatherValue(ViewHolder viewHolder, int position) {
        // Status is a list of strings read in strings19 order, with a unit appended to the raw
        // text. For example, entry 0 as "21.5" shows "21.5°C".
        List<String> weatherStatus = paramId21.getParam().getStatus();
        String valueText = "";
        switch (position) {
            case 0:
                valueText = weatherStatus.get(0) + "°C";
                viewHolder.setText(R.id.tv2, valueText);
                break;
            case 1:
                valueText = weatherStatus.get(1) + "%";
                viewHolder.setText(R.id.tv2, valueText);
                break;
            case 2:
                valueText = weatherStatus.get(2) + "klux";
                viewHolder.setText(R.id.tv2, valueText);
                break;
            case 3:
                valueText = weatherStatus.get(3) + "m/s";
                viewHolder.setText(R.id.tv2, valueText);
                break;
            case 4:


                // Entry 4 is parsed as a float and turned into direction text by
                // CompassDirections; a non-numeric value throws NumberFormatException.
                CompassDirections compassDirections = CompassDirections.getInstance(this);
                String directionText = compassDirections.getDirectionText(Float.parseFloat(weatherStatus.get(4)));
                valueText = directionText;
                viewHolder.setText(R.id.tv2, valueText);
                break;
            case 5:
                // Only exactly "0" maps to the no-rain label; any other string, including "0.0",
                // shows the rain label.
                if (weatherStatus.get(5).equals("0")) {
                    valueText = "无降雨";
                } else {
                    valueText = "有降雨";
                }
                viewHolder.setText(R.id.tv2, valueText);
                break;
        }
    }

    private static void bindWeatherDetailItem(L_BaseDvStateActivity activity, ViewHolder viewHolder, int position) {
        activity.bindWeatherDetailValue(viewHolder, position);
    }

    private void bindWeatherDetailValue(ViewHolder viewHolder, int position) {
        // H_Status entries follow strings20 order, each raw string with its unit appended; for
        // example, entry 1 as "8.2" shows "8.2g/m³".
        List<String> weatherDetailStatus = paramId21.getParam().getH_Status();
        String valueText = "";
        switch (position) {
            case 0:
                valueText = weatherDetailStatus.get(0) + "klux";
                viewHolder.setText(R.id.tv2, valueText);
                break;
            case 1:
                valueText = weatherDetailStatus.get(1) + "g/m³";
                viewHolder.setText(R.id.tv2, valueText);
                break;
            case 2:
                valueText = weatherDetailStatus.get(2) + "klux.h";
                viewHolder.setText(R.id.tv2, valueText);
                break;
            case 3:
                valueText = weatherDetailStatus.get(3) + "klux.h";
                viewHolder.setText(R.id.tv2, valueText);
                break;
            case 4:
                valueText = weatherDetailStatus.get(4) + "°C";
                viewHolder.setText(R.id.tv2, valueText);
                break;
            case 5:
                valueText = weatherDetailStatus.get(5) + "°C";
                viewHolder.setText(R.id.tv2, valueText);
                break;
        }
    }

}
