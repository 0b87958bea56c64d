/*
 * Shows live status for one parameter group of a device zone, chosen by pageType (6 to 12, 15 or
 * 21) and, for 12 and 21, by type. Beans injected from the launch Intent seed the screen.
 * setupTableBar fills the tab bar with device names, refreshView picks the label lists and section
 * visibility, and two RecyclerView adapters bind one value to each label row. Every five seconds
 * requestParam publishes a getParamTopic request over MQTT, and onEventBusMessage parses matching
 * replies back into the same bean fields and calls refreshView. selectedIndex, set by tab clicks,
 * decides which device entry the detail rows read.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId12;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId15;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId7;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId8;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId9;
import com.dorbevia.device.view.title.TableBar;

import app.compass.CompassDirections;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * H-SMART C系列智能设备、传感器等状态
 */
@Route(path = "/device/C_BaseDvStateActivity")
public class C_BaseDvStateActivity extends BaseQmttEventActivity {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Activity-level container that refreshView hides for page types 10, 11, 12, 15 and 21. It is
     * not the per-row lin_parent that the adapters look up inside each item view.
     */
    @BindView(R2.id.lin_parent)
    public LinearLayout lin_parent;

    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    /**
     * Receives the time-slot or stage text that refreshView builds for page types 6 to 9 when
     * their bean is present.
     */
    @BindView(R2.id.tv2)
    public TextView tv2;

    /**
     * refreshView gives this view new text for page type 8 and hides it for page types 10, 11, 12,
     * 15 and 21.
     */
    @BindView(R2.id.tv_sd)
    public TextView tv_sd;

    /**
     * Hosts PlainAdapter, whose values come from status-wide fields rather than from the selected
     * device.
     */
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;


    public LinearLayoutManager layoutManager, layoutManager2;
    public PlainAdapter plainAdapter;
    public DetailAdapter detailAdapter;


    /**
     * Chooses the parameter group. It becomes AreaData.Id in requestParam and decides which bean
     * every switch in this class reads. Nothing here changes it after injection, so views hidden
     * for it stay hidden for the life of the activity.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * Sent with each request, and used to drop replies that name a different zone.
     */
    @Autowired(name = "zone")
    public int zone = 0;

    /**
     * For page 12, 0 selects the SIN list and any other value the DOU list. For page 21, 0 selects
     * Status with labels21 and any other value H_Status with labels21Alt.
     */
    @Autowired(name = "type")
    public int type = 0;

    /**
     * 标题
     */
    @Autowired(name = "title")
    public String title = "";


    /**
     * Each getParamId bean starts from the Intent and is replaced whole when a getParamTopic reply
     * with the matching Id arrives. The binders and setupTableBar dereference the bean for the
     * current pageType directly, so that bean must be present before the tab bar is built and the
     * rows bind.
     */
    @Autowired(name = "getParamId6")
    public GetParamId6 getParamId6;

    @Autowired(name = "getParamId7")
    public HC_GetParamId7 getParamId7;

    @Autowired(name = "getParamId8")
    public HC_GetParamId8 getParamId8;

    @Autowired(name = "getParamId9")
    public HC_GetParamId9 getParamId9;

    @Autowired(name = "getParamId10")
    public GetParamId10 getParamId10;

    @Autowired(name = "getParamId11")
    public GetParamId11 getParamId11;

    @Autowired(name = "getParamId12")
    public HC_GetParamId12 getParamId12;

    @Autowired(name = "getParamId15")
    public HC_GetParamId15 getParamId15;

    @Autowired(name = "getParamId21")
    public GetParamId21 getParamId21;


    /**
     * Filled from string resources in onCreateView. An array's length sets how many rows its
     * adapter shows, and the binders' position switches follow the array's order.
     */
    public String[] labels6;
    public String[] labels7;
    public String[] labels7Secondary;
    public String[] labels8;
    public String[] labels8Secondary;
    public String[] labels9;
    public String[] labels9Secondary;
    public String[] labels10;
    public String[] labels11;
    public String[] labels12;
    public String[] labels12Alt;
    public String[] tableLabels;
    public String[] labels15;
    public String[] labels21;
    public String[] labels21Alt;

    /**
     * primaryList feeds DetailAdapter and secondaryList feeds PlainAdapter. refreshView reassigns
     * both to fixed-size views of the label arrays.
     */
    public List<String> primaryList = new ArrayList<>();
    public List<String> secondaryList = new ArrayList<>();


    // TableBar 当前选中的下标
    public int selectedIndex = 0;

    /**
     * One tab name per device entry. Tab i corresponds to element i of the list the detail binders
     * read with selectedIndex.
     */
    public List<String> tableItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_state_dv_c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onCreateView() {
        labels6 = new String[]{
                getString(R.string.lmjswz),
                getString(R.string.lmsjwz),
                getString(R.string.clgz),
                getString(R.string.lmzt)
        };

        labels7 = new String[]{
                getString(R.string.jskqsj),
                getString(R.string.jsgbsj),
                getString(R.string.jrsbzt)
        };

        labels7Secondary = new String[]{
                getString(R.string.clwd),
                "加热状态"
        };

        labels8 = new String[]{
                getString(R.string.sbzt)
        };

        labels8Secondary = new String[]{
                getString(R.string.xdsdclz),
                getString(R.string.mwzqjg)
        };
        labels9 = new String[]{
                getString(R.string.sbzt)
        };

        labels9Secondary = new String[]{
                getString(R.string.xdsdjsz),
                getString(R.string.xdsdclz)
        };
        labels10 = new String[]{
                getString(R.string.clgz),
                getString(R.string.gzlj),
                getString(R.string.bgzt)
        };
        labels11 = new String[]{
                getString(R.string.co2clnd),
                getString(R.string.co2jsnd),
                getString(R.string.co2zszt)
        };

        labels12 = new String[]{
                getString(R.string.sbzt)
        };
        labels12Alt = new String[]{
                getString(R.string.jswz),
                getString(R.string.sjwz),
                getString(R.string.sbzt)
        };
        tableLabels = new String[]{
                getString(R.string.zdykz1),
                getString(R.string.zdykz2),
                getString(R.string.zdykz3),
                getString(R.string.zdykz4),
                getString(R.string.zdykz5),
                getString(R.string.zdykz6)
        };
        labels15 = new String[]{
                getString(R.string.k_g),
                getString(R.string.zt_)
        };
        labels21 = new String[]{
                getString(R.string.wbwd),
                getString(R.string.wbxdsd),
                getString(R.string.gzqd),
                getString(R.string.fs),
                getString(R.string.fx),
                getString(R.string.jyzt)
        };
        labels21Alt = new String[]{
                getString(R.string.gzqdyys),
                getString(R.string.swjdsd),
                getString(R.string.q24xsgzlj),
                getString(R.string.jtjzmqgzlj),
                getString(R.string.wbldwd),
                getString(R.string.wbsqwd)
        };
        // Injection has to come after the label arrays and before initTitle, setupTableBar and
        // refreshView, because all three read the injected fields.
        ARouter.getInstance().inject(this);
        initTitle();

        setupTableBar();

        // refreshView runs before the adapters are built, so the lists passed at 340 and 351 are
        // already the ones it chose for this pageType. Its notify calls are skipped this first
        // time because both adapters are still null.
        refreshView();
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        detailAdapter = new DetailAdapter(this, primaryList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(detailAdapter);


        layoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        plainAdapter = new PlainAdapter(this, secondaryList);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(plainAdapter);

    }

    /**
     * Collects the N of each device entry in the pageType's bean into tableItems. For page 6 the
     * names come from Config.DEV, while bindDetailCase6 reads values from Status.DEV at the same
     * index, so the two lists must line up. Page 15 uses the six fixed tableLabels. Page 21 and
     * unlisted page types add nothing, which leaves the tab bar empty.
     */
    public final void setupTableBar() {
        switch (pageType) {
            case 6:
                for (GetParamId6.ParamBean.ConfigBean.DEVBean devBean : getParamId6.getParam().getConfig().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;
            case 7:
                for (HC_GetParamId7.ParamBean.StatusBean.DEVBean devBean : getParamId7.getParam().getStatus().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;
            case 8:
                for (HC_GetParamId8.ParamBean.StatusBean.DEVBean devBean : getParamId8.getParam().getStatus().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;
            case 9:
                for (HC_GetParamId9.ParamBean.StatusBean.DEVBean devBean : getParamId9.getParam().getStatus().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;
            case 10:
                for (GetParamId10.ParamBean.StatusBean.DEVBeanXX devBeanXX : getParamId10.getParam().getStatus().getDEV()) {
                    tableItems.add(devBeanXX.getN());
                }
                break;
            case 11:
                for (GetParamId11.ParamBean.StatusBean.DEVBeanXX devBeanXX : getParamId11.getParam().getStatus().getDEV()) {
                    tableItems.add(devBeanXX.getN());
                }
                break;
            case 12:
                if (type == 0) {
                    for (HC_GetParamId12.ParamBean.StatusBean.SINBean sinBean : getParamId12.getParam().getStatus().getSIN()) {
                        tableItems.add(sinBean.getN());
                    }
                } else {
                    for (HC_GetParamId12.ParamBean.StatusBean.DOUBean douBean : getParamId12.getParam().getStatus().getDOU()) {
                        tableItems.add(douBean.getN());
                    }
                }
                break;
            case 15:
                // This replaces the list with a fixed-size view of tableLabels, so nothing can be
                // added to tableItems afterwards.
                tableItems = Arrays.asList(tableLabels);
                break;
        }
        tableBar.setData(tableItems);
        // A click only records the index and rebinds both lists. It sends no request, so the rows
        // show the last bean received for that tab.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                detailAdapter.notifyDataSetChanged();
                plainAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void initTitle() {
        // The title text may be null if the launch Intent carried no "title" extra.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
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
    public void onResume() {
        super.onResume();
        // Starting the timer here means the first request after each resume goes out five seconds
        // later, not immediately.
        refreshTimer.start();
    }

    // 每5秒重新请求一次参数
    public CountDownTimer refreshTimer = new CountDownTimer(5 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        // onFinish publishes a request and then restarts the timer, giving one request roughly
        // every five seconds until onDestroy cancels it. onTick is empty, so the one-second
        // interval has no effect.
        @Override
        public void onFinish() {
            requestParam();
            refreshTimer.start();
        }
    };

    /**
     * Builds a message with code 0, message type "getParamTopic" and AreaData carrying Id =
     * pageType and Zone = zone. It serializes the message with JsonUtil and posts it to
     * TopicPaths16.basePath(). The reply is handled by onEventBusMessage.
     */
    public final void requestParam() {
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);

        AreaData areaData = new AreaData();
        areaData.setId(pageType);
        areaData.setZone(zone);

        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");

        String json = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Only code 305 is handled, and its data must be a QmttBean whose JSON has a MsgType.
     * statusTopic messages are dropped without logging, any other type is logged, and only
     * getParamTopic goes on to be parsed. A missing MsgType, Data or Id raises a JSONException,
     * which is caught and printed, leaving every bean unchanged.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) result.getData();
                String json = qmttBean.getJson();


                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);

                        if (msgType.equals("getParamTopic")) {

                            JSONObject dataObj = jsonObject.getJSONObject("Data");
                            // Replies are matched by Data.Id, and by Data.Zone when the reply
                            // carries it. A reply for another zone is ignored.
                            int id = dataObj.getInt("Id");
                            if (dataObj.optInt("Zone", zone) != zone) {
                                return;
                            }
                            // The whole message, not just Data, is deserialized into the bean for
                            // its Id, replacing the previous bean. A reply updates its field even
                            // when its Id differs from pageType. An unknown Id updates nothing,
                            // but refreshView still runs.
                            switch (id) {
                                case 6:
                                    getParamId6 = JsonUtil.fromJson(json, GetParamId6.class);
                                    break;
                                case 15:
                                    getParamId15 = JsonUtil.fromJson(json, HC_GetParamId15.class);
                                    break;
                                case 7:
                                    getParamId7 = JsonUtil.fromJson(json, HC_GetParamId7.class);
                                    break;
                                case 8:
                                    getParamId8 = JsonUtil.fromJson(json, HC_GetParamId8.class);
                                    break;
                                case 9:
                                    getParamId9 = JsonUtil.fromJson(json, HC_GetParamId9.class);
                                    break;
                                case 10:
                                    getParamId10 = JsonUtil.fromJson(json, GetParamId10.class);
                                    break;
                                case 11:
                                    getParamId11 = JsonUtil.fromJson(json, GetParamId11.class);
                                    break;
                                case 12:
                                    getParamId12 = JsonUtil.fromJson(json, HC_GetParamId12.class);
                                    break;
                                case 21:
                                    getParamId21 = JsonUtil.fromJson(json, GetParamId21.class);
                                    break;
                            }
                            refreshView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * For the current pageType this sets which sections show, writes the slot or stage text to tv2
     * when that bean is present, and picks the label arrays. It then rebinds both adapters so
     * every row re-reads the current beans.
     */
    public final void refreshView() {
        switch (pageType) {
            case 6:
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (getParamId6 != null) {
                    GetParamId6.ParamBean.StatusBean statusBean = getParamId6.getParam().getStatus();
                    String timeZone = "";
                    // T1 and T2 are zero-based and shown plus one. For T1=0 and T2=2 the text is
                    // the R.string.sd text + "1-" + the R.string.sd text + "3". For T1=T2=4 it is
                    // just the R.string.sd text + "5".
                    if (statusBean.getT1() != statusBean.getT2()) {
                        timeZone = getString(R.string.sd) + (statusBean.getT1() + 1) + "-" + getString(R.string.sd) + (statusBean.getT2() + 1);
                    } else {
                        timeZone = getString(R.string.sd) + (statusBean.getT1() + 1);
                    }
                    tv2.setText(timeZone);
                }
                primaryList = Arrays.asList(labels6);
                break;
            case 7:
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                if (getParamId7 != null) {
                    HC_GetParamId7.ParamBean.StatusBean statusBean = getParamId7.getParam().getStatus();
                    // A single zero-based T is shown plus one: T=0 gives the R.string.sd text
                    // followed by "1".
                    tv2.setText(getString(R.string.sd) + (statusBean.getT() + 1));
                }
                primaryList = Arrays.asList(labels7);
                secondaryList = Arrays.asList(labels7Secondary);
                break;
            case 8:
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                // Page 8 relabels tv_sd, and its stage number uses R.string.jd as the prefix with
                // the same plus-one rule as T.
                tv_sd.setText(R.string.dqjd);
                if (getParamId8 != null) {
                    HC_GetParamId8.ParamBean.StatusBean statusBean = getParamId8.getParam().getStatus();
                    tv2.setText(getString(R.string.jd) + (statusBean.getT() + 1));
                }
                primaryList = Arrays.asList(labels8);
                secondaryList = Arrays.asList(labels8Secondary);
                break;
            case 9:
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                if (getParamId9 != null) {
                    HC_GetParamId9.ParamBean.StatusBean statusBean = getParamId9.getParam().getStatus();
                    String timeZone = "";
                    if (statusBean.getT1() != statusBean.getT2()) {
                        timeZone = getString(R.string.sd) + (statusBean.getT1() + 1) + "-" + getString(R.string.sd) + (statusBean.getT2() + 1);
                    } else {
                        timeZone = getString(R.string.sd) + (statusBean.getT1() + 1);
                    }
                    tv2.setText(timeZone);
                }
                primaryList = Arrays.asList(labels9);
                secondaryList = Arrays.asList(labels9Secondary);
                break;
            case 10:
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                primaryList = Arrays.asList(labels10);
                tv_sd.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                break;
            case 11:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                primaryList = Arrays.asList(labels11);
                break;
            case 12:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                if (type == 0) {
                    primaryList = Arrays.asList(labels12);
                } else {
                    primaryList = Arrays.asList(labels12Alt);
                }
                break;
            case 15:
                recyclerView2.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                primaryList = Arrays.asList(labels15);
                break;
            case 21:
                // Page 21 has no device tabs. The tab bar and detail list are hidden, and only
                // PlainAdapter's rows show.
                tableBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_parent.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                if (type == 0) {
                    secondaryList = Arrays.asList(labels21);
                } else {
                    secondaryList = Arrays.asList(labels21Alt);
                }
                break;
        }
        // These guards matter on the first call from onCreateView, which happens before either
        // adapter exists.
        if (detailAdapter != null) {
            detailAdapter.notifyDataSetChanged();
        }
        if (plainAdapter != null) {
            plainAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the five-second request loop. Without it, onFinish would keep
        // publishing and restarting after the activity is destroyed.
        refreshTimer.cancel();
    }


    /**
     * Binds secondaryList rows for page types 7, 8, 9 and 21 from status-wide values, so switching
     * tabs does not change what they show. For any other page type a row shows only its label.
     */
    public class PlainAdapter extends BaseAdapter<String> {

        public PlainAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mDatas) {
            // The icon is hidden in every row of both adapters.
            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);

            holder.setText(R.id.tv1, mDatas.get(position));

            switch (pageType) {
                case 7:
                    bindPlainCase7(holder, position);
                    break;
                case 8:
                    bindPlainCase8(holder, position);
                    break;
                case 9:
                    bindPlainCase9(holder, position);
                    break;
                case 21:
                    if (type == 0) {
                        bindPlainCase21Type0(holder, position);
                    } else {
                        bindPlainCase21Type1(holder, position);
                    }
                    break;
            }

        }
    }

    /**
     * Binds primaryList rows for every page type except 21. Each binder reads the entry at
     * selectedIndex and hides the row when the device list has no entry at that index.
     */
    public class DetailAdapter extends BaseAdapter<String> {

        public DetailAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mDatas) {
            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            // This is the row's own container inside the item view, shadowing the activity field
            // of the same name. Only the page 6 binder receives it.
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            iv1.setVisibility(View.GONE);

            holder.setText(R.id.tv1, mDatas.get(position));
            switch (pageType) {
                case 6:
                    bindDetailCase6(holder, position, lin_parent);
                    break;
                case 7:
                    bindDetailCase7(holder, position);
                    break;
                case 8:
                    bindDetailCase8(holder, position);
                    break;
                case 9:
                    bindDetailCase9(holder, position);
                    break;
                case 10:
                    bindDetailCase10(holder, position);
                    break;
                case 11:
                    bindDetailCase11(holder, position);
                    break;
                case 12:
                    bindDetailCase12(holder, position);
                    break;
                case 15:
                    bindDetailCase15(holder, position);
                    break;
            }
        }
    }


    /**
     * Status is a list of strings in labels21 order, and each index gets its unit suffix. For
     * example, "23.5" at index 0 shows "23.5°C". The list needs at least position + 1 entries.
     */
    public final void bindPlainCase21Type0(ViewHolder holder, int position) {
        List<String> strings = getParamId21.getParam().getStatus();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, strings.get(0) + "°C");
                break;
            case 1:
                holder.setText(R.id.tv2, strings.get(1) + "%");
                break;
            case 2:
                holder.setText(R.id.tv2, strings.get(2) + "klux");
                break;
            case 3:
                holder.setText(R.id.tv2, strings.get(3) + "m/s");
                break;
            case 4:
                // Index 4 is parsed as a float and turned into a compass direction text, so it
                // must be numeric text, or parseFloat throws.
                String text = CompassDirections.getInstance(C_BaseDvStateActivity.this).getDirectionText(Float.parseFloat(strings.get(4)));
                holder.setText(R.id.tv2, text);
                break;
            case 5:
                // Only the exact string "0" selects R.string.wjy; any other value, including
                // "0.0", selects R.string.yjy.
                if (strings.get(5).equals("0")) {
                    holder.setText(R.id.tv2, getString(R.string.wjy));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.yjy));
                }
                break;
        }
    }

    /**
     * H_Status follows labels21Alt order, and each index is shown with its unit suffix.
     */
    public final void bindPlainCase21Type1(ViewHolder holder, int position) {
        List<String> strings = getParamId21.getParam().getH_Status();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, strings.get(0) + "klux");
                break;
            case 1:
                holder.setText(R.id.tv2, strings.get(1) + "g/m³");
                break;
            case 2:
                holder.setText(R.id.tv2, strings.get(2) + "klux.h");
                break;
            case 3:
                holder.setText(R.id.tv2, strings.get(3) + "klux.h");
                break;
            case 4:
                holder.setText(R.id.tv2, strings.get(4) + "°C");
                break;
            case 5:
                holder.setText(R.id.tv2, strings.get(5) + "°C");
                break;
        }
    }

    /**
     * CH and MH come from the status itself, so both rows show the same percentages whatever tab
     * is selected.
     */
    public final void bindPlainCase9(ViewHolder holder, int position) {
        HC_GetParamId9.ParamBean.StatusBean statusBean = getParamId9.getParam().getStatus();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, statusBean.getCH() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, statusBean.getMH() + "%");
                break;
        }
    }

    /**
     * MH is shown as a percentage and FT with an "S" suffix; both come from the status itself, not
     * from a device entry.
     */
    public final void bindPlainCase8(ViewHolder holder, int position) {
        HC_GetParamId8.ParamBean.StatusBean statusBean = getParamId8.getParam().getStatus();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, statusBean.getMH() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, statusBean.getFT() + "S");
                break;
        }
    }

    /**
     * MT gets a "°C" suffix, while HS is shown exactly as received.
     */
    public final void bindPlainCase7(ViewHolder holder, int position) {
        HC_GetParamId7.ParamBean.StatusBean statusBean = getParamId7.getParam().getStatus();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, statusBean.getMT() + "°C");
                break;
            case 1:
                holder.setText(R.id.tv2, statusBean.getHS());
                break;
        }
    }


    /**
     * Hides the row's container and returns true when the list has no entry at selectedIndex. For
     * example, with size 2 and selectedIndex 2 the row goes GONE and the caller returns before
     * touching tv2. An empty list always counts as missing. It sets VISIBLE otherwise because a
     * recycled item view may still be hidden from an earlier bind.
     */
    private boolean rowMissing(List<?> list, ViewHolder holder) {
        boolean missing = list.size() <= selectedIndex;
        holder.getView(R.id.lin_parent).setVisibility(missing ? View.GONE : View.VISIBLE);
        return missing;
    }

    /**
     * The page 15 status is a list of string lists, one per tab. Inside the selected one, index 0
     * and index 1 line up with the two labels15 rows.
     */
    public final void bindDetailCase15(ViewHolder holder, int position) {
        if (rowMissing(getParamId15.getParam().getStatus(), holder)) {
            return;
        }
        List<String> strings = getParamId15.getParam().getStatus().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, strings.get(0));
                break;
            case 1:
                holder.setText(R.id.tv2, strings.get(1));
                break;
        }
    }

    /**
     * For type 0 only the SIN entry's S fills the single labels12 row. For any other type, the DOU
     * entry's CP and RP are shown with "%" and its S as received, across the three labels12Alt
     * rows.
     */
    public final void bindDetailCase12(ViewHolder holder, int position) {
        if (type == 0) {
            if (rowMissing(getParamId12.getParam().getStatus().getSIN(), holder)) {
                return;
            }
            HC_GetParamId12.ParamBean.StatusBean.SINBean sinBean = getParamId12.getParam().getStatus().getSIN().get(selectedIndex);
            switch (position) {
                case 0:
                    holder.setText(R.id.tv2, sinBean.getS());
                    break;
            }
        } else {

            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            List<HC_GetParamId12.ParamBean.StatusBean.DOUBean> douBeans = getParamId12.getParam().getStatus().getDOU();


            // This repeats rowMissing's check inline: the row is hidden when DOU has no entry at
            // selectedIndex and shown again otherwise.
            if (douBeans.size() <= selectedIndex) {
                lin_parent.setVisibility(View.GONE);
                return;
            } else {
                HC_GetParamId12.ParamBean.StatusBean.DOUBean douBean = getParamId12.getParam().getStatus().getDOU().get(selectedIndex);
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
    }

    /**
     * M and C are shown with a "ppm" suffix, and S is shown as received.
     */
    public final void bindDetailCase11(ViewHolder holder, int position) {
        if (rowMissing(getParamId11.getParam().getStatus().getDEV(), holder)) {
            return;
        }
        GetParamId11.ParamBean.StatusBean.DEVBeanXX devBeanXX = getParamId11.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, devBeanXX.getM() + "ppm");
                break;
            case 1:
                holder.setText(R.id.tv2, devBeanXX.getC() + "ppm");
                break;
            case 2:
                holder.setText(R.id.tv2, devBeanXX.getS());
                break;
        }
    }

    /**
     * L gets a "klux" suffix and A gets "klux.h"; S is shown as received.
     */
    public final void bindDetailCase10(ViewHolder holder, int position) {
        if (rowMissing(getParamId10.getParam().getStatus().getDEV(), holder)) {
            return;
        }
        GetParamId10.ParamBean.StatusBean.DEVBeanXX devBeanXX = getParamId10.getParam().getStatus().getDEV().get(selectedIndex);

        switch (position) {
            case 0:
                holder.setText(R.id.tv2, devBeanXX.getL() + "klux");
                break;
            case 1:
                holder.setText(R.id.tv2, devBeanXX.getA() + "klux.h");
                break;
            case 2:
                holder.setText(R.id.tv2, devBeanXX.getS());
                break;
        }
    }

    /**
     * labels9 has one row, so only position 0, the device's S, is ever bound here.
     */
    public final void bindDetailCase9(ViewHolder holder, int position) {
        if (rowMissing(getParamId9.getParam().getStatus().getDEV(), holder)) {
            return;
        }
        HC_GetParamId9.ParamBean.StatusBean.DEVBean devBean = getParamId9.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, devBean.getS());
                break;
        }
    }

    /**
     * labels8 has one row, so only position 0, the device's S, is ever bound here.
     */
    public final void bindDetailCase8(ViewHolder holder, int position) {
        if (rowMissing(getParamId8.getParam().getStatus().getDEV(), holder)) {
            return;
        }
        HC_GetParamId8.ParamBean.StatusBean.DEVBean devBean = getParamId8.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, devBean.getS());
                break;
        }
    }

    /**
     * Binds the selected device's O, C and S. For O, the value must be integer text: "0" shows
     * R.string.ck and "30" shows "30S". C always gets an "S" suffix, and S is shown as received.
     */
    public final void bindDetailCase7(ViewHolder holder, int position) {
        if (rowMissing(getParamId7.getParam().getStatus().getDEV(), holder)) {
            return;
        }
        HC_GetParamId7.ParamBean.StatusBean.DEVBean devBean = getParamId7.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                String zhi = "";
                if (Integer.parseInt(devBean.getO()) == 0) {
                    zhi = getString(R.string.ck);
                } else {
                    zhi = devBean.getO() + "S";
                }
                holder.setText(R.id.tv2, zhi);
                break;
            case 1:
                holder.setText(R.id.tv2, devBean.getC() + "S");
                break;
            case 2:
                holder.setText(R.id.tv2, devBean.getS());
                break;
        }
    }

    /**
     * Binds the selected Status.DEV entry's CP, RP, L and S to the four labels6 rows.
     */
    public final void bindDetailCase6(ViewHolder holder, int position, LinearLayout lin_parent) {
        if (rowMissing(getParamId6.getParam().getStatus().getDEV(), holder)) {
            return;
        }
        GetParamId6.ParamBean.StatusBean.DEVBeanXX devBean = getParamId6.getParam().getStatus().getDEV().get(selectedIndex);
        // This re-shows the row, so a container hidden by an earlier bind whose L was null becomes
        // visible again when the view is reused.
        lin_parent.setVisibility(View.VISIBLE);

        switch (position) {
            case 0:
                holder.setText(R.id.tv2, devBean.getCP() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, devBean.getRP() + "%");
                break;
            case 2:
                // A null L hides this row entirely instead of showing "nullklux".
                if (devBean.getL() == null) {
                    lin_parent.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv2, devBean.getL() + "klux");
                }
                break;
            case 3:
                holder.setText(R.id.tv2, devBean.getS());
                break;
        }
    }
}
