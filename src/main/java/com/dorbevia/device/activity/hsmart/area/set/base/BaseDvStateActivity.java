/*
 * Displays the live status for one page of an area's configuration. The injected pageType picks
 * the page and type picks its variant. Rows appear in up to two non-scrolling label/value lists
 * under a tab bar of device names. Values come first from the injected GetParamId objects; once
 * the activity is resumed, a 5-second timer keeps publishing getParamTopic requests over MQTT.
 * Replies arriving on the ServiceToActivity event bus replace the paramId field that matches their
 * Id and then call refreshView. refreshView picks the labels and visible views, and the two
 * adapters pull each row's value from the current paramId object, mostly for the device at
 * selectedIndex, which tab clicks change.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId12;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId15;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId8;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId9;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import app.compass.CompassDirections;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Opened through ARouter with the Autowired extras below. For each supported page, the matching
 * paramId object is read without a null check by loadTableLabels, refreshView or a row binder, so
 * the caller must pass that object.
 */
@Route(path = "/device/BaseDvStateActivity")
public class BaseDvStateActivity extends BaseQmttEventActivity {
    /**
     * Activity-level header container, hidden on pages 10, 11, 12, 15 and 21; it is separate from
     * the row-level lin_parent that the binders look up inside each item view.
     */
    @BindView(R2.id.lin_parent)
    public LinearLayout lin_parent;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;

    /**
     * Holds the time-period text on pages 6, 7 and 9 and the stage text on page 8; refreshView
     * writes it only when that page's paramId object is non-null.
     */
    @BindView(R2.id.tv2)
    public TextView tv2;

    /**
     * Given the dqjd text on page 8 and hidden on pages 10, 11, 12, 15 and 21.
     */
    @BindView(R2.id.tv_sd)
    public TextView tv_sd;

    /**
     * Chooses the page in every switch; the cases cover 6 to 12, 15 and 21. Any other value leaves
     * both label lists empty and runs no binder, so nothing but the title shows.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Used only as the zone in each outgoing AreaData request.
     */
    @Autowired(name = "zone")
    public int zone = 0;
    /**
     * Matters only on pages 12 and 21: 0 selects SIN or Status, and any other value selects DOU or
     * H_Status.
     */
    @Autowired(name = "type")
    public int type = 0;
    /**
     * Read by initTitle, so it has to be injected before initTitle runs.
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * Each paramId field starts as the object the caller passed. It is replaced whole when a
     * getParamTopic reply with the same Id arrives, and the binders always read the field's
     * current value.
     */
    @Autowired(name = "getParamId6")
    public GetParamId6 paramId6;
    @Autowired(name = "getParamId7")
    public GetParamId7 paramId7;
    @Autowired(name = "getParamId8")
    public GetParamId8 paramId8;
    @Autowired(name = "getParamId9")
    public GetParamId9 paramId9;
    @Autowired(name = "getParamId10")
    public GetParamId10 paramId10;
    @Autowired(name = "getParamId11")
    public GetParamId11 paramId11;
    @Autowired(name = "getParamId12")
    public GetParamId12 paramId12;

    @Autowired(name = "getParamId15")
    public GetParamId15 paramId15;

    @Autowired(name="getParamId21")
    public GetParamId21 paramId21;



    /**
     * Null until the end of onCreateView; refreshView checks for that because its first call comes
     * earlier.
     */
    public StateAdapter stateAdapter;

    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * Manager for the top list; vertical scrolling is disabled in onCreateView.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Labels of the top list. Its size is the row count, and each row's position is what the page
     * binders switch on.
     */
    public List<String> items = new ArrayList<>();

    public LinearLayoutManager subLayoutManager;
    /**
     * Labels of the second list; pages 6, 10, 11, 12 and 15 never set it, so it stays empty there.
     */
    public List<String> subItems = new ArrayList<>();
    public SubStateAdapter subStateAdapter;

    // 当前选中项（默认0）
    public int selectedIndex = 0;
    // 标签栏标签
    public List<String> tableLabels = new ArrayList<>();

    /**
     * 第6页的标签
     */
    public String[] labelsPage6;

    /**
     * 第7页 两个recycleView 第一个
     */
    public String[] labelsPage7;
    /**
     * Order matches bindPage7StatusItem positions 0 to 2, which read CT, MT and HN.
     */
    public String[] subLabelsPage7;

    /**
     * 第8页
     */
    public String[] labelsPage8;
    /**
     * Order matches bindPage8Item positions 0 to 2, which read MH, FT and ML.
     */
    public String[] subLabelsPage8;
    /**
     * 第9页
     */
    public String[] labelsPage9;
    /**
     * Four rows matching bindPage9Item positions 0 to 3: CH, MH, CMISS and MMISS.
     */
    public String[] subLabelsPage9;
    /**
     * 第10页
     */
    public String[] labelsPage10;
    /**
     * 第11页
     */
    public String[] labelsPage11;
    /**
     * Top list for page 12 when type is 0: one row bound from the selected SIN entry's S.
     */
    public String [] labelsPage12;
    /**
     * Despite the name, used as the top list for page 12 when type is not 0; its three rows get
     * CP, RP and S of the selected DOU entry.
     */
    public String [] subLabelsPage12;
    /**
     * Six fixed tab names used on page 15 in place of device names.
     */
    public String [] customLabels;
    /**
     * Two rows showing entries 0 and 1 of the selected paramId15 status row.
     */
    public String [] labelsPage15;
    /**
     * Page 21 with type 0: six rows bound from Status indices 0 to 5.
     */
    public String[] labelsPage21;
    /**
     * Same rows plus a seventh, used when Status has more than 7 entries and index 6 is "1"; that
     * row shows index 7.
     */
    public String[] labelsPage21Alt;
    /**
     * Page 21 with any other type: six rows bound from H_Status indices 0 to 5.
     */
    public String[] subLabelsPage21;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_base_state_dv;
    }

    @Override
    public void onCreateView() {
        // Label arrays come first. The entry order in each array is the row order that the
        // matching bind method's position switch expects, so adding or reordering labels means
        // changing that switch too.
        labelsPage6 = new String[]{
                getString(R.string.lmjswz),
                getString(R.string.lmsjwz),
                getString(R.string.clgz),
                getString(R.string.lmzt)
        };


        labelsPage7 = new String[]{
                getString(R.string.jskqsj),
                getString(R.string.jsgbsj),
                getString(R.string.jrsbzt)
        };

        subLabelsPage7 = new String[]{
                getString(R.string.jrwdjsz),
                getString(R.string.clwd),
                getString(R.string.jrxq)
        };


        labelsPage8 = new String[]{
                getString(R.string.sbzt)
        };

        subLabelsPage8 = new String[]{
                getString(R.string.xdsdclz),
                getString(R.string.mwzqjg),
                getString(R.string.HB_gzclz)
        };

        labelsPage9 = new String[]{
                getString(R.string.sbzt)
        };

        subLabelsPage9 = new String[]{
                getString(R.string.xdsdjsz),
                getString(R.string.xdsdclz),
                getString(R.string.sdqsjsz),
                getString(R.string.clsdqsz)
        };

        labelsPage10 = new String[]{
                getString(R.string.clgz),
                getString(R.string.gzlj),
                getString(R.string.bgzt)
        };

        labelsPage11 = new String[]{
                getString(R.string.clgz),
                getString(R.string.co2clnd),
                getString(R.string.co2jsnd),
                getString(R.string.co2zszt)

        };

        labelsPage12 = new String[]{
                getString(R.string.sbzt)
        };

        subLabelsPage12 = new String [] {
                getString(R.string.jswz),
                getString(R.string.sjwz),
                getString(R.string.sbzt)
        };

        customLabels = new String[] {
                getString(R.string.zdykz1),
                getString(R.string.zdykz2),
                getString(R.string.zdykz3),
                getString(R.string.zdykz4),
                getString(R.string.zdykz5),
                getString(R.string.zdykz6),
        };

        labelsPage15 = new String [] {
                getString(R.string.k_g),
                getString(R.string.zt_),
        };

        //第21页
        labelsPage21 = new String[]{
                getString(R.string.wbwd),
                getString(R.string.wbxdsd),
                getString(R.string.gzqd),
                getString(R.string.fs),
                getString(R.string.fx),
                getString(R.string.jyzt)
        };

        labelsPage21Alt = new String[]{
                getString(R.string.wbwd),
                getString(R.string.wbxdsd),
                getString(R.string.gzqd),
                getString(R.string.fs),
                getString(R.string.fx),
                getString(R.string.jyzt),
                getString(R.string.HB_zfs)
        };

        subLabelsPage21 = new String[]{
                getString(R.string.gzqdyys),
                getString(R.string.swjdsd),
                getString(R.string.q24xsgzlj),
                getString(R.string.jtjzmqgzlj),
                getString(R.string.wbldwd),
                getString(R.string.wbsqwd)
        };


        // Must come before initTitle, loadTableLabels and refreshView, which read title, pageType,
        // type and the paramId objects; without it every field keeps its default and pageType 0
        // shows nothing.
        ARouter.getInstance().inject(this);
        initTitle();
        loadTableLabels();
        // Runs before the adapters exist, so its notify calls are skipped here, and the adapters
        // below are built with the lists it has just chosen.
        refreshView();
        // Scrolling is off in both managers, so neither list scrolls by itself.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        stateAdapter = new StateAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(stateAdapter);

        subLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Gets subItems as refreshView left it: empty on pages without a second list.
        subStateAdapter = new SubStateAdapter(this, subItems);
        recyclerView2.setLayoutManager(subLayoutManager);
        recyclerView2.setAdapter(subStateAdapter);
    }

    /**
     * Themed title bar showing the injected title, with no back icon.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Fills the tab bar with one name (getN) per device from the injected paramId object of the
     * page. It runs only once, so later replies never change the tab names. Page 21 and any page
     * without a case give the bar an empty list.
     */
    public final void loadTableLabels() {
        switch (pageType) {
            case 6:
                // Names come from Config.DEV, while bindPage6Item reads Status.DEV at the same
                // index.
                for (GetParamId6.ParamBean.ConfigBean.DEVBean v : paramId6.getParam().getConfig().getDEV()) {
                    tableLabels.add(v.getN());
                }
                break;

            case 7:
                for (GetParamId7.ParamBean.SetBean.DEVBean v : paramId7.getParam().getSet().getDEV()) {
                    tableLabels.add(v.getN());
                }
                break;

            case 8:
                for (GetParamId8.ParamBean.StatusBean.DEVBean v : paramId8.getParam().getStatus().getDEV()) {
                    tableLabels.add(v.getN());
                }
                break;

            case 9:
                for(GetParamId9.ParamBean.StatusBean.DEVBean v : paramId9.getParam().getStatus().getDEV()) {
                    tableLabels.add(v.getN());
                }
                break;
            case 10:
                for(GetParamId10.ParamBean.StatusBean.DEVBeanXX v : paramId10.getParam().getStatus().getDEV()) {
                    tableLabels.add(v.getN());
                }
                break;
            case 11:
                for(GetParamId11.ParamBean.StatusBean.DEVBeanXX v : paramId11.getParam().getStatus().getDEV()) {
                    tableLabels.add(v.getN());
                }
                break;
            case 12:
                // Type 0 takes names from the SIN list, any other type from DOU, the same lists
                // bindPage12Item indexes.
                if(type == 0) {
                    for(GetParamId12.ParamBean.StatusBean.SINBeanX v : paramId12.getParam().getStatus().getSIN()) {
                        tableLabels.add(v.getN());
                    }
                } else {
                    for(GetParamId12.ParamBean.StatusBean.DOUBeanX v : paramId12.getParam().getStatus().getDOU()) {
                        tableLabels.add(v.getN());
                    }
                }
                break;
            case 15:
                // Replaces the ArrayList with a fixed-size list backed by customLabels, so nothing
                // can be added to tableLabels after this.
                tableLabels = Arrays.asList(customLabels);
                break;

        }

        tableBar.setData(tableLabels);
        // A click stores the index and rebinds both lists; the binders read the device at
        // selectedIndex, so the shown values switch at once without a new request.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                stateAdapter.notifyDataSetChanged();
                subStateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a publish object with code 0, MsgType getParamTopic and AreaData carrying pageType as
     * Id plus zone. It serializes that with JsonUtil and hands it to MqttEventDispatcher for the
     * base topic path. Replies are matched in onEventBusMessage by MsgType and Data.Id.
     */
    public final void requestParam() {
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);

        AreaData areaData = new AreaData();
        areaData.setId(pageType);
        areaData.setZone(zone);

        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");

        String data = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), data);
    }

    /**
     * Counts 5 seconds in 1-second ticks that do nothing. onFinish sends one request and restarts
     * the timer, so a request goes out about every 5 seconds. The first one leaves 5 seconds after
     * onResume, so the injected objects are shown until the first reply.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestParam();
            // Restarting here keeps the cycle going; nothing else restarts it except onResume.
            refreshTimer.start();
        }
    };

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the self-restarting chain once the activity is destroyed.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the request cycle each time the activity comes to the foreground.
        refreshTimer.start();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            String json = ((QmttBean) apiResult.getData()).getJson();

            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");

                // Logging happens before the getParamTopic check, so replies of any other
                // non-status type show up in the log but change nothing.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("getParamTopic")) {
                        JSONObject dataObject = object.getJSONObject("Data");
                        // A missing MsgType, Data or Id throws JSONException, which is printed
                        // below, and refreshView is skipped.
                        int id = dataObject.getInt("Id");

                        // The reply's Id, not pageType, picks the field to replace. For example,
                        // Id 9 arriving on page 7 replaces paramId9, but page 7 rows keep showing
                        // paramId7. An Id outside these cases replaces nothing but still triggers
                        // a refresh.
                        switch (id) {
                            case 6:
                                // The whole message JSON is parsed into the bean, not only the
                                // Data object.
                                paramId6 = JsonUtil.fromJson(json, GetParamId6.class);
                                break;
                            case 7:
                                paramId7 = JsonUtil.fromJson(json, GetParamId7.class);
                                break;
                            case 8:
                                paramId8 = JsonUtil.fromJson(json, GetParamId8.class);
                                break;
                            case 9:
                                paramId9 = JsonUtil.fromJson(json, GetParamId9.class);
                                break;
                            case 10:
                                paramId10 = JsonUtil.fromJson(json, GetParamId10.class);
                                break;
                            case 11:
                                paramId11 = JsonUtil.fromJson(json, GetParamId11.class);
                                break;
                            case 12:
                                paramId12 = JsonUtil.fromJson(json, GetParamId12.class);
                                break;
                            case 15:
                                paramId15 = JsonUtil.fromJson(json, GetParamId15.class);
                                break;
                            case 21:
                                paramId21 = JsonUtil.fromJson(json, GetParamId21.class);
                                break;
                        }

                        // Rebinds every visible row from the field just replaced.
                        refreshView();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For the current page it sets which views are visible, points items and subItems at that
     * page's labels and writes the header text. It then notifies both adapters, so every row is
     * rebound from the current paramId objects.
     */
    public final void refreshView() {
        switch (pageType) {
            case 6:
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Every case reassigns items or subItems, but except on page 21 the adapters keep
                // the list they saw at construction time.
                items = Arrays.asList(labelsPage6);
                if(paramId6 != null) {
                    GetParamId6.ParamBean.StatusBean status = paramId6.getParam().getStatus();
                    String text = "";
                    // T1 and T2 are shown one-based: equal values show one period, different
                    // values a range. For example, T1 = 0 and T2 = 2 give the sd text followed by
                    // 1, a dash, then the sd text followed by 3.
                    if(status.getT1() != status.getT2()){
                        text = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        text = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    tv2.setText(text);
                }
                break;
            case 7:
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                items = Arrays.asList(labelsPage7);
                subItems = Arrays.asList(subLabelsPage7);
                if(paramId7 != null) {
                    GetParamId7.ParamBean.StatusBean status = paramId7.getParam().getStatus();
                    String text = "";
                    if(status.getT1() != status.getT2()){
                        text = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        text = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    tv2.setText(text);

                }
                break;
            case 8:
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                items = Arrays.asList(labelsPage8);
                subItems = Arrays.asList(subLabelsPage8);
                tv_sd.setText(R.string.dqjd);
                if(paramId8 != null) {
                    GetParamId8.ParamBean.StatusBean status = paramId8.getParam().getStatus();
                    // Page 8 has a single stage index T, also shown one-based after the jduan
                    // text.
                    tv2.setText(getString(R.string.jduan) + (status.getT() + 1));

                }
                break;
            case 9:
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                items = Arrays.asList(labelsPage9);
                subItems = Arrays.asList(subLabelsPage9);
                if(paramId9 != null) {
                    GetParamId9.ParamBean.StatusBean status = paramId9.getParam().getStatus();
                    String text = "";
                    if(status.getT1() != status.getT2()){
                        text = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        text = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    tv2.setText(text);

                }

                break;
            case 10:
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                items = Arrays.asList(labelsPage10);
                tv_sd.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                break;
            case 11:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);

                items = Arrays.asList(labelsPage11);
                break;
            case 12:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);

                if(type == 0) {
                    items = Arrays.asList(labelsPage12);
                } else {
                    items = Arrays.asList(subLabelsPage12);
                }

                break;
            case 15:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                items = Arrays.asList(labelsPage15);
                break;
            case 21:
                // Page 21 hides the tab bar and the top list, so only the second list shows.
                tableBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);

                if (type == 0) {
                    // 获取 Status 数组
                    List<String> status = paramId21.getParam().getStatus();
                    // 判断 status 数组长度 > 7 且下标 6 为 "1"
                    if (status.size() > 7 && status.get(6).equals("1")) {
                        subItems = Arrays.asList(
                               labelsPage21Alt
                        );
                    } else {
                        subItems = Arrays.asList(
                                labelsPage21
                        );
                    }
                } else {
                    subItems = Arrays.asList(
                            subLabelsPage21
                    );
                }
                // On the first call, from onCreateView, the adapter is still null; it is then
                // built with this subItems.
                if (subStateAdapter != null) {
                    subStateAdapter.updateData(subItems);
                }
                break;
        }
        // These null checks are needed for the first call, made before onCreateView creates the
        // adapters.
        if (stateAdapter != null) {
            stateAdapter.notifyDataSetChanged();
        }
        if(subStateAdapter != null) {
            subStateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the top list: each row shows its label from items in tv1 with the icon hidden, then
     * the page binder writes the value into tv2. Page 21 has no case because its top list is
     * hidden.
     */
    public class StateAdapter extends BaseAdapter<String> {

        public StateAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            ImageView iv1 = holder.getView(R.id.iv1);
            // Row-level container from the item layout, which shadows the activity's lin_parent
            // inside this method.
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);

            iv1.setVisibility(View.GONE);
            holder.setText(R.id.tv1, data.get(position));

            switch (pageType) {
                case 6:
                    bindPage6Item(holder, position, lin_parent);
                    break;
                case 7:
                    bindPage7Item(holder, position);
                    break;
                case 8:
                    // Pages 8 and 9 have a single top row. It is filled with the selected device's
                    // S by the binders named with SubItem.
                    bindPage8SubItem(holder, position);
                    break;
                case 9:
                    bindPage9SubItem(holder,position);
                    break;
                case 10:
                    bindPage10Item(holder,position);
                    break;
                case 11:
                    bindPage11Item(holder, position, lin_parent);
                    break;
                case 12:
                    bindPage12Item(holder, position);
                    break;
                case 15:
                    bindPage15Item(holder, position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the device at selectedIndex from Status.DEV, so an index past that list throws. The
     * row is set visible first because item views are reused: a view hidden for a null L would
     * otherwise stay hidden when bound at another position.
     */
    public final void bindPage6Item(ViewHolder holder, int position, LinearLayout lin_parent) {
        GetParamId6.ParamBean.StatusBean.DEVBeanXX devStatus = paramId6.getParam().getStatus().getDEV().get(selectedIndex);
        lin_parent.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, devStatus.getCP() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, devStatus.getRP() + "%");
                break;
            case 2:
                if(devStatus.getL() == null) {
                    lin_parent.setVisibility(View.GONE);
                } else {
                    // L has no unit of its own here; the app-wide lightUnit is appended.
                    holder.setText(R.id.tv2, devStatus.getL() + MyApplication.lightUnit);
                }
                break;
            case 3:
                holder.setText(R.id.tv2, devStatus.getS());
                break;
        }
    }

    /**
     * Position 0 shows the ck text when C parses to 0 and otherwise O in seconds; for example, C
     * "30" with O "15" shows "15S". A C that is not integer text makes parseInt throw
     * NumberFormatException.
     */
    public final void bindPage7Item(ViewHolder holder, int position) {
        GetParamId7.ParamBean.StatusBean.DEVBeanX devStatus = paramId7.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                if(Integer.parseInt(devStatus.getC()) == 0) {
                    holder.setText(R.id.tv2, getString(R.string.ck));
                } else {
                    holder.setText(R.id.tv2, devStatus.getO() + "S");
                }
                break;
            case 1:
                holder.setText(R.id.tv2, devStatus.getC() + "S");
                break;
            case 2:
                holder.setText(R.id.tv2, devStatus.getS());
                break;
        }
    }

    /**
     * Top row of page 8: only position 0 exists, showing the selected device's S.
     */
    public final void bindPage8SubItem(ViewHolder holder,int position) {
        GetParamId8.ParamBean.StatusBean.DEVBean devStatus = paramId8.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, devStatus.getS());
                break;
        }
    }

    /**
     * Top row of page 9, same shape as page 8: the selected device's S at position 0.
     */
    public final void bindPage9SubItem(ViewHolder holder,int position) {
        GetParamId9.ParamBean.StatusBean.DEVBean devStatus = paramId9.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, devStatus.getS());
                break;
        }
    }

    /**
     * Status and Config lists are both indexed by selectedIndex, so both must reach that index.
     * The unit comes from the config entry's U, falling back to klux; for example, L 12.5 with a
     * null U shows "12.5klux".
     */
    public final void bindPage10Item(ViewHolder holder, int position) {
        GetParamId10.ParamBean.StatusBean.DEVBeanXX devStatus = paramId10.getParam().getStatus().getDEV().get(selectedIndex);
        GetParamId10.ParamBean.ConfigBean.DEVBean devParam = paramId10.getParam().getConfig().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                if (devParam.getU() != null) {
                    holder.setText(R.id.tv2, devStatus.getL() + devParam.getU());
                } else {
                    holder.setText(R.id.tv2, devStatus.getL() + "klux");
                }
                break;
            case 1:
                holder.setText(R.id.tv2, devStatus.getA() + "J/m2");
                break;
            case 2:
                holder.setText(R.id.tv2, devStatus.getS());
                break;
        }
    }

    /**
     * Same reuse rule as page 6: the row is made visible first and hidden again only when L is
     * null; L carries its own unit LU.
     */
    public final void bindPage11Item(ViewHolder holder, int position, LinearLayout lin_parent) {
        GetParamId11.ParamBean.StatusBean.DEVBeanXX devStatus = paramId11.getParam().getStatus().getDEV().get(selectedIndex);
        lin_parent.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                if (devStatus.getL() == null) {
                    lin_parent.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv2, devStatus.getL() + devStatus.getLU());
                }
                break;
            case 1:
                holder.setText(R.id.tv2, devStatus.getM() + "ppm");
                break;
            case 2:
                holder.setText(R.id.tv2, devStatus.getC() + "ppm");
                break;
            case 3:
                holder.setText(R.id.tv2, devStatus.getS());
                break;
        }
    }



    /**
     * Unlike the other binders, an index past the SIN or DOU list hides the row and returns
     * instead of throwing. For example, with 2 SIN entries and selectedIndex 2, the row is hidden.
     * This can happen when a newer reply has fewer entries than the tab names built at start.
     */
    public final void bindPage12Item(ViewHolder holder, int position) {
        if(type == 0) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            if(paramId12.getParam().getStatus().getSIN().size() <= selectedIndex) {
                lin_parent.setVisibility(View.GONE);
                return;
            }
            GetParamId12.ParamBean.StatusBean.SINBeanX devStatus = paramId12.getParam().getStatus().getSIN().get(selectedIndex);
            lin_parent.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    holder.setText(R.id.tv2, devStatus.getS());
                    break;
            }
        } else {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            if(paramId12.getParam().getStatus().getDOU().size() <= selectedIndex) {
                lin_parent.setVisibility(View.GONE);
                return;
            }
            GetParamId12.ParamBean.StatusBean.DOUBeanX devStatus = paramId12.getParam().getStatus().getDOU().get(selectedIndex);
            lin_parent.setVisibility(View.VISIBLE);

            switch (position) {

                case 0:
                    holder.setText(R.id.tv2, devStatus.getCP() + "%");
                    break;
                case 1:
                    holder.setText(R.id.tv2, devStatus.getRP() + "%");
                    break;
                case 2:
                    holder.setText(R.id.tv2, devStatus.getS());
                    break;
            }
        }
    }

    /**
     * Status here is a list of rows, one per custom tab; the row at selectedIndex needs at least
     * two entries, for positions 0 and 1.
     */
    public final void bindPage15Item(ViewHolder holder, int position) {
        List<String> status = paramId15.getParam().getStatus().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, status.get(0));
                break;
            case 1:
                holder.setText(R.id.tv2, status.get(1));
                break;
        }
    }

    /**
     * Status is one flat list for the zone, not per device. Rows 0 to 5 read the same index, and
     * row 6 reads index 7. For example, Status ["25","60","12","3","90","0","1","450"] shows 25°C,
     * 60%, 12klux, 3m/s, the direction name for 90, the wjy text and 450W/m2.
     */
    public final void bindPage21Item(ViewHolder holder, int position) {
        // 获取 Status 数组
        List<String> status = paramId21.getParam().getStatus();

        switch (position) {
            case 0: // 单位 °C
                holder.setText(R.id.tv2, status.get(0) + "°C");
                break;
            case 1: // 单位 %
                holder.setText(R.id.tv2, status.get(1) + "%");
                break;
            case 2: // 单位 klux
                holder.setText(R.id.tv2, status.get(2) + "klux");
                break;
            case 3: // 单位 m/s
                holder.setText(R.id.tv2, status.get(3) + "m/s");
                break;
            case 4: // 风向
                // Index 4 must parse as a float, or parseFloat throws NumberFormatException,
                // before CompassDirections turns it into text.
                String direction =  CompassDirections.getInstance(this).getDirectionName(Float.parseFloat(status.get(4)));
                holder.setText(R.id.tv2, direction);
                break;
            case 5: // "0" 与其他值显示不同文字
                String s = status.get(5).equals("0") ? getString(R.string.wjy)
                        : getString(R.string.yjy);
                holder.setText(R.id.tv2, s);
                break;
            case 6:
                // When index 6 is not "1", tv2 is left untouched and keeps whatever text the
                // reused view held.
                if(status.get(6).equals("1")) {
                    holder.setText(R.id.tv2, status.get(7) + "W/m2");
                }
                break;

        }
    }

    /**
     * Used for page 21 when type is not 0. H_Status must hold at least six entries, one per label
     * in subLabelsPage21.
     */
    public final void bindPage21HStatusItem(ViewHolder holder, int position) {
        // 获取 H_Status 数组
        List<String> hStatus = paramId21.getParam().getH_Status();

        switch (position) {
            case 0:
                holder.setText(R.id.tv2, hStatus.get(0) + "klux");
                break;
            case 1:
                holder.setText(R.id.tv2, hStatus.get(1) + "g/m³");
                break;
            case 2:
                holder.setText(R.id.tv2, hStatus.get(2) + "klux.h");
                break;
            case 3:
                holder.setText(R.id.tv2, hStatus.get(3) + "klux.h");
                break;
            case 4:
                holder.setText(R.id.tv2, hStatus.get(4) + "°C");
                break;
            case 5:
                holder.setText(R.id.tv2, hStatus.get(5) + "°C");
                break;
        }
    }


    /**
     * Reads zone-wide status, not a device, so tab clicks rebind these rows with the same values.
     */
    public final void bindPage7StatusItem(ViewHolder viewHolder, int position) {
        GetParamId7.ParamBean.StatusBean status = paramId7.getParam().getStatus();
        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv2, status.getCT() + "°C");
                break;
            case 1:
                viewHolder.setText(R.id.tv2, status.getMT() + "°C");
                break;
            case 2:
                viewHolder.setText(R.id.tv2, status.getHN() + "%");
                break;

        }
    }

    /**
     * Row 2 shows ML with its own unit LU. When Config is present and LU is "W/m2", the label is
     * swapped for the HB_fsclz text. This works because SubStateAdapter writes tv1 before calling
     * here, so the swap is redone or undone on every bind.
     */
    public final void bindPage8Item(ViewHolder holder,int position) {
        GetParamId8.ParamBean.StatusBean status = paramId8.getParam().getStatus();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, status.getMH() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, status.getFT() + "S");
                break;
            case 2:
                holder.setText(R.id.tv2, status.getML() + status.getLU());
                if(paramId8.getParam().getConfig() != null) {
                    if(paramId8.getParam().getStatus().getLU().equals("W/m2")) {
                        holder.setText(R.id.tv1, getString(R.string.HB_fsclz));
                    }
                }
                break;
        }
    }

    /**
     * Zone-wide humidity rows: CH and MH in percent, CMISS and MMISS in g/m³, independent of
     * selectedIndex.
     */
    public final void bindPage9Item(ViewHolder holder,int position) {
        GetParamId9.ParamBean.StatusBean status = paramId9.getParam().getStatus();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, status.getCH() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, status.getMH() + "%");
                break;
            case 2:
                holder.setText(R.id.tv2, status.getCMISS() + "g/m³");
                break;
            case 3:
                holder.setText(R.id.tv2, status.getMMISS() + "g/m³");
                break;
        }
    }

    /**
     * Binds the second list for pages 7, 8, 9 and 21. On other pages the list has no labels, so no
     * row is bound.
     */
    public class SubStateAdapter extends BaseAdapter<String> {

        public SubStateAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            ImageView iv1 = holder.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);

            // The label is written before the page binder runs, so a binder may overwrite it, as
            // bindPage8Item does.
            holder.setText(R.id.tv1, data.get(position));

            switch (pageType) {
                case 7:
                    bindPage7StatusItem(holder, position);
                    break;
                case 8:
                    bindPage8Item(holder, position);
                    break;
                case 9:
                    bindPage9Item(holder,position);
                    break;

                // Type 0 rows come from the flat Status list and any other type from H_Status,
                // matching the label set refreshView chose.
                case 21:
                    if(type == 0) {
                        bindPage21Item(holder, position);
                    } else {
                        bindPage21HStatusItem(holder,position);
                    }
                    break;

            }
        }
    }

}
