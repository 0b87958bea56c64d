/*
 * Shows run reports for each device on one area page of a controller reached over MQTT, and lets
 * the user send edited parameters back. ARouter injects pageType, zone, type, title and the paramN
 * object for the page. loadDeviceNames turns the active paramN into tab names and into the labels
 * of two lists, and the two adapters bind rows from the report entry at selectIndex. Tapping a tab
 * changes selectIndex and rebuilds the labels and rows, while the title's right button posts the
 * active paramN as a modifyParamTopic message and starts a five-second wait. Replies arrive on the
 * event bus as code 305: a modify reply ends the wait and requests the parameters again, and a
 * getParamTopic reply replaces the matching paramN and rebinds both lists.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId5;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId7;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId9;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;

import json.JsonUtil;

import timber.log.Timber;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.util2.DateUtils;

/**
 * Registered with ARouter under this path. Callers supply the Autowired extras below, and any
 * extra that is left out keeps its field default: 0, an empty title, or null for the paramN
 * objects.
 */
@Route(path = "/device/A_BaseDvReportActivity")
public class A_BaseDvReportActivity extends BaseQmttEventActivity {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate. tableBar receives the device
     * names and turns taps into selectIndex changes through refreshTable.
     */
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.lin_kc)
    public LinearLayout linKc;
    /**
     * Holds the three-row list driven by KcAdapter: opening duration, action count and energy use
     * of the selected device, each row with three value columns.
     */
    @BindView(R2.id.recyclerView_KC)
    public RecyclerView recyclerViewKC;
    @BindView(R2.id.lin_sb)
    public LinearLayout linSb;
    /**
     * Holds the five-row list driven by SbAdapter, one row for each entry of status.
     */
    @BindView(R2.id.recyclerView_SB)
    public RecyclerView recyclerViewSB;
    /**
     * Both layout managers are created in onCreateView and are only handed to the two
     * RecyclerViews in the shown code.
     */
    public LinearLayoutManager sbLayoutManager;
    public LinearLayoutManager kcLayoutManager;

    /**
     * Selects which paramN (4 to 12) every switch in this class reads, and is sent as the id in
     * requestParams. For any other value the binders do nothing page-specific and submitModify
     * posts an empty string.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * Used only as the zone of the getParamTopic request built in requestParams.
     */
    @Autowired(name = "zone")
    public int zone = 0;

    /**
     * Read only when pageType is 12: 0 picks the SIN lists of param12, and any other value picks
     * the DOU lists, in loadDeviceNames and in both adapters alike.
     */
    @Autowired(name = "type")
    public int type = 0;

    /**
     * Text of the title bar. initTitle reads it once, so it must be injected before that call.
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * Labels of the KcAdapter rows. loadDeviceNames clears and refills this same list object and
     * never replaces it, so the adapter built on it sees the new labels after
     * notifyDataSetChanged.
     */
    public List<String> kcItems = new ArrayList<>();
    /**
     * loadDeviceNames replaces this with a fixed-size list backed by status. The first call in
     * onCreateView runs before SbAdapter is created, so the adapter is constructed with that list.
     */
    public List<String> sbItems = new ArrayList<>();
    /**
     * Tab labels, the N value of each device of the active page in list order. refreshTable passes
     * this same list object to tableBar every time it runs.
     */
    public List<String> deviceNames = new ArrayList<>();
    /**
     * Labels of the five SbAdapter rows: run time, start count, energy use, whether reset, and
     * last reset date. Positions 0 to 4 in each bindReportN switch follow this order.
     */
    public String[] status = {"运转时长", "启动次数", "电能消耗", "是否重置", "最后重置日期"};
    public String[] trueOrFalse = {"是", "否"};
    public KcAdapter kcAdapter;
    public SbAdapter sbAdapter;
    /**
     * Index of the chosen device tab, starting at 0. It indexes the device list in loadDeviceNames
     * and the report lists in every bind method, so it must stay below the size of both or get
     * throws IndexOutOfBoundsException.
     */
    public int selectIndex = 0;

    @Override
    public int setStatusBarColor() {
        // The same theme colour that initTitle uses for the title bar background.
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Five-second timeout for a modify request, ticking every 1000 ms with no work done per tick.
     * submitModify starts it, and a modifyParamTopic reply or onDestroy cancels it. If neither
     * happens first, onFinish calls dismiss, the same call the reply path makes.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * 请求参数信息
     */
    public final void requestParams() {
        // Builds the getParamTopic request with code 0 and Data carrying pageType as the id and
        // zone as the zone. For example, pageType 6 and zone 2 send id 6 and zone 2.
        // onEventBusMessage routes the reply by its Data.Id.
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        A_AreaData areaData = new A_AreaData();
        areaData.setId(pageType);
        areaData.setZone(zone);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        // Published to the topic from TopicPaths19.basePath(), the same topic submitModify writes
        // to.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    /**
     * Each paramN holds a whole parsed parameter message, one per page id. ARouter fills these
     * from extras, and a getParamTopic reply with the matching id replaces one. Only the one that
     * matches pageType is read, and it must be non-null.
     */
    @Autowired(name = "getParamId4")
    public A_GetParamId4 param4;

    @Autowired(name = "getParamId5")
    public A_GetParamId5 param5;

    @Autowired(name = "getParamId6")
    public A_GetParamId6 param6;

    @Autowired(name = "getParamId7")
    public A_GetParamId7 param7;

    @Autowired(name = "getParamId8")
    public A_GetParamId8 param8;

    @Autowired(name = "getParamId9")
    public A_GetParamId9 param9;

    @Autowired(name = "getParamId10")
    public A_GetParamId10 param10;

    @Autowired(name = "getParamId11")
    public A_GetParamId11 param11;

    @Autowired(name = "getParamId12")
    public A_GetParamId12 param12;


    /**
     * 提交修改参数
     */
    public final void submitModify() {
        // The timeout starts before anything is sent. If no modifyParamTopic reply cancels it
        // within 5000 ms, onFinish calls dismiss.
        countDownTimer.start();
        showControl();
        String json = "";
        // The active paramN, as injected or as last received, is sent back whole with only its
        // MsgType changed to modifyParamTopic. For example, pageType 9 serializes param9. A null
        // paramN for the page makes setMsgType throw NullPointerException.
        switch (pageType) {
            case 4:
                param4.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param4);
                break;
            case 5:
                param5.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param5);
                break;
            case 6:
                param6.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param6);
                break;
            case 7:
                param7.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param7);
                break;
            case 8:
                param8.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param8);
                break;
            case 9:
                param9.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param9);
                break;
            case 10:
                param10.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param10);
                break;
            case 11:
                param11.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param11);
                break;
            case 12:
                param12.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param12);
                break;
            // A pageType outside 4 to 12 leaves json as the empty string, and that empty string is
            // still posted below.
            default:
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    @Override
    public int getLayoutId() {
        // Layout holding tableBar and the two RecyclerViews that onCreate binds.
        return R.layout.activity_report_kc_a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the R2 view ids to the fields above. refreshTable and onCreateView both use these
        // views, so binding must happen before they run.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling before the base teardown keeps onFinish from calling dismiss after the
        // activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void onCreateView() {
        // Injection must come first, because initTitle reads title, and loadDeviceNames reads
        // pageType, type and the paramN objects.
        ARouter.getInstance().inject(this);
        initTitle();
        // Runs before the adapters are built, so kcItems already holds three labels and sbItems
        // points at the status labels when each adapter receives its list. It also fills the tab
        // bar, which needs tableBar bound.
        loadDeviceNames();
        // Both lists use a plain vertical LinearLayoutManager. The adapters read pageType, type
        // and selectIndex from this activity on every bind.
        kcAdapter = new KcAdapter(this, kcItems);
        kcLayoutManager = new LinearLayoutManager(this);
        recyclerViewKC.setLayoutManager(kcLayoutManager);
        recyclerViewKC.setAdapter(kcAdapter);

        sbAdapter = new SbAdapter(this, sbItems);
        sbLayoutManager = new LinearLayoutManager(this);
        recyclerViewSB.setLayoutManager(sbLayoutManager);
        recyclerViewSB.setAdapter(sbAdapter);
    }


    /**
     * 初始化头部
     */
    public final void initTitle() {
        // Title bar with the theme background, white text, no back icon and a right-hand 确定
        // (confirm) button. That button is the only shown path to submitModify.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定").setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitModify();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Receives results posted with the tag ServiceToActivity. Only code 305 is handled: its data
     * is a QmttBean whose JSON text carries MsgType and, for parameter replies, Data.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305:
                // The cast expects code 305 to carry a QmttBean; other data types throw
                // ClassCastException here, outside the JSONException catch.
                String json = ((QmttBean) apiResult.getData()).getJson();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    // getString throws JSONException when MsgType is missing. The catch below then
                    // prints the trace and nothing else changes.
                    String msgType = jsonObject.getString("MsgType");
                    // Every message except statusTopic is logged in full at error level through
                    // Timber.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                    }

                    // A modify reply ends the wait: the timeout is cancelled so onFinish cannot
                    // fire later, dismiss runs now, showResultToast reports the reply, and
                    // requestParams asks for the parameters again.
                    if (msgType.equals("modifyParamTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                        //重新获取参数
                        requestParams();
                    } else if (msgType.equals("getParamTopic")) {
                        // Data.Id, not pageType, picks which field to replace, and the whole
                        // message text, not only Data, is parsed into that A_GetParamIdN class.
                        // For example, a reply with Id 7 replaces param7, which the lists read
                        // only when pageType is 7.
                        JSONObject data = jsonObject.getJSONObject("Data");
                        // An id outside 4 to 12 matches no case and replaces nothing, but the two
                        // notify calls below still run.
                        switch (data.getInt("Id")) {
                            case 4:
                                param4 = JsonUtil.fromJson(json, A_GetParamId4.class);
                                break;
                            case 5:
                                param5 = JsonUtil.fromJson(json, A_GetParamId5.class);
                                break;
                            case 6:
                                param6 = JsonUtil.fromJson(json, A_GetParamId6.class);
                                break;
                            case 7:
                                param7 = JsonUtil.fromJson(json, A_GetParamId7.class);
                                break;
                            case 8:
                                param8 = JsonUtil.fromJson(json, A_GetParamId8.class);
                                break;
                            case 9:
                                param9 = JsonUtil.fromJson(json, A_GetParamId9.class);
                                break;
                            case 10:
                                param10 = JsonUtil.fromJson(json, A_GetParamId10.class);
                                break;
                            case 11:
                                param11 = JsonUtil.fromJson(json, A_GetParamId11.class);
                                break;
                            case 12:
                                param12 = JsonUtil.fromJson(json, A_GetParamId12.class);
                                break;
                        }

                        // Rows are rebound from the new object. loadDeviceNames is not called
                        // here, so kcItems and the tab names keep the values it last built.
                        kcAdapter.notifyDataSetChanged();
                        sbAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    // A malformed message is only printed. If it was a modify reply, the timeout
                    // keeps running until onFinish.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 加载当前设备名称
     */
    public final void loadDeviceNames() {
        // Clearing first stops names from a previous run from piling up. This is the same list
        // object that refreshTable passes to tableBar.
        deviceNames.clear();
        // Each case reads the device list of the active paramN, collects every N as a tab name,
        // refreshes the tab bar, and builds three KcAdapter labels from the name at selectIndex.
        // For a device named A the labels are A开启时长, A动作次数 and A电能消耗. An empty device list, or a
        // selectIndex at or beyond its size, makes get throw IndexOutOfBoundsException.
        switch (pageType) {
            case 4:
                // Page 4 takes its devices from Config.DEV. Page 5 uses Set.DEV, page 6
                // Config.DEV, and pages 7 to 12 the Status section.
                List<A_GetParamId4.ParamBean.ConfigBean.DEVBean> config4 = param4.getParam().getConfig().getDEV();
                for (A_GetParamId4.ParamBean.ConfigBean.DEVBean configBean : config4) {
                    deviceNames.add(configBean.getN());
                }
                // refreshTable runs after deviceNames is complete, so the tab bar gets the full
                // list for this page.
                refreshTable();//刷新tablbar
                kcItems.clear();
                String s = config4.get(selectIndex).getN();
                kcItems.add(s + "开启时长");
                kcItems.add(s + "动作次数");
                kcItems.add(s + "电能消耗");
                // A fixed-size list backed by status, so add or remove on sbItems throws
                // UnsupportedOperationException. The five labels are the same for every page.
                sbItems = Arrays.asList(status);
                break;

            case 5:
                // Same steps as page 4, with the devices read from the Set section of param5.
                List<A_GetParamId5.ParamBean.SetBean.DEVBeanX> config5 = param5.getParam().getSet().getDEV();
                for (A_GetParamId5.ParamBean.SetBean.DEVBeanX configBean : config5) {
                    deviceNames.add(configBean.getN());
                }
                //刷新tablbar
                refreshTable();
                kcItems.clear();
                String name5 = config5.get(selectIndex).getN();
                kcItems.add(name5 + "开启时长");
                kcItems.add(name5 + "动作次数");
                kcItems.add(name5 + "电能消耗");
                sbItems = Arrays.asList(status);
                break;

            case 6:
                // Same steps as page 4, with the devices read from the Config section of param6.
                List<A_GetParamId6.ParamBean.ConfigBean.DEVBean> config6 = param6.getParam().getConfig().getDEV();
                for (A_GetParamId6.ParamBean.ConfigBean.DEVBean configBean : config6) {
                    deviceNames.add(configBean.getN());
                }
                //刷新tablbar
                refreshTable();
                kcItems.clear();
                String name6 = config6.get(selectIndex).getN();
                kcItems.add(name6 + "开启时长");
                kcItems.add(name6 + "动作次数");
                kcItems.add(name6 + "电能消耗");
                sbItems = Arrays.asList(status);
                break;

            case 7:
                // Devices come from the Status section of param7.
                List<A_GetParamId7.ParamBean.StatusBean.DEVBean> config7 = param7.getParam().getStatus().getDEV();
                for (A_GetParamId7.ParamBean.StatusBean.DEVBean configBean : config7) {
                    deviceNames.add(configBean.getN());
                }
                //刷新tablbar
                refreshTable();
                kcItems.clear();
                // Reads the name from deviceNames rather than config7. Both give the same string,
                // since deviceNames was just filled from config7 in order.
                String name7 = deviceNames.get(selectIndex);
                kcItems.add(name7 + "开启时长");
                kcItems.add(name7 + "动作次数");
                kcItems.add(name7 + "电能消耗");
                sbItems = Arrays.asList(status);
                break;

            case 8:
                // Same steps as page 7, reading the Status section of param8.
                List<A_GetParamId8.ParamBean.StatusBean.DEVBean> config8 = param8.getParam().getStatus().getDEV();
                for (A_GetParamId8.ParamBean.StatusBean.DEVBean configBean : config8) {
                    deviceNames.add(configBean.getN());
                }
                //刷新tableBar
                refreshTable();
                kcItems.clear();
                String name8 = config8.get(selectIndex).getN();
                kcItems.add(name8 + "开启时长");
                kcItems.add(name8 + "动作次数");
                kcItems.add(name8 + "电能消耗");
                sbItems = Arrays.asList(status);
                break;

            case 9:
                // Same steps as page 7, reading the Status section of param9.
                List<A_GetParamId9.ParamBean.StatusBean.DEVBean> config9 = param9.getParam().getStatus().getDEV();
                for (A_GetParamId9.ParamBean.StatusBean.DEVBean configBean : config9) {
                    deviceNames.add(configBean.getN());
                }
                //刷新tableBar
                refreshTable();
                kcItems.clear();
                String name9 = config9.get(selectIndex).getN();
                kcItems.add(name9 + "开启时长");
                kcItems.add(name9 + "动作次数");
                kcItems.add(name9 + "电能消耗");
                sbItems = Arrays.asList(status);
                break;

            case 10:
                // Devices come from the Status section of param10, with the DEVBeanXX element
                // type.
                List<A_GetParamId10.ParamBean.StatusBean.DEVBeanXX> config10 = param10.getParam().getStatus().getDEV();
                for (A_GetParamId10.ParamBean.StatusBean.DEVBeanXX configBean : config10) {
                    deviceNames.add(configBean.getN());
                }

                //刷新tablBar
                refreshTable();
                kcItems.clear();
                String name10 = config10.get(selectIndex).getN();
                kcItems.add(name10 + "开启时长");
                kcItems.add(name10 + "动作次数");
                kcItems.add(name10 + "电能消耗");
                sbItems = Arrays.asList(status);
                break;

            case 11:
                // Same steps as page 10, reading the Status section of param11.
                List<A_GetParamId11.ParamBean.StatusBean.DEVBeanXX> config11 = param11.getParam().getStatus().getDEV();
                for (A_GetParamId11.ParamBean.StatusBean.DEVBeanXX configBean : config11) {
                    deviceNames.add(configBean.getN());
                }

                //刷新tablBar
                refreshTable();
                kcItems.clear();
                String name11 = config11.get(selectIndex).getN();
                kcItems.add(name11 + "开启时长");
                kcItems.add(name11 + "动作次数");
                kcItems.add(name11 + "电能消耗");
                sbItems = Arrays.asList(status);
                break;

            case 12:
                // type 0 reads the SIN list and any other value reads the DOU list. Both adapters
                // make the same choice, so names and report rows come from matching sections.
                if (type == 0) {
                    List<A_GetParamId12.ParamBean.StatusBean.SINBeanX> config12Sin = param12.getParam().getStatus().getSIN();
                    for (A_GetParamId12.ParamBean.StatusBean.SINBeanX configBean : config12Sin) {
                        deviceNames.add(configBean.getN());
                    }
                    kcItems.clear();
                    String name12 = config12Sin.get(selectIndex).getN();
                    kcItems.add(name12 + "开启时长");
                    kcItems.add(name12 + "动作次数");
                    kcItems.add(name12 + "电能消耗");
                } else {
                    List<A_GetParamId12.ParamBean.StatusBean.DOUBeanX> config12 = param12.getParam().getStatus().getDOU();
                    for (A_GetParamId12.ParamBean.StatusBean.DOUBeanX configBean : config12) {
                        deviceNames.add(configBean.getN());
                    }
                    kcItems.clear();
                    String name12 = config12.get(selectIndex).getN();
                    kcItems.add(name12 + "开启时长");
                    kcItems.add(name12 + "动作次数");
                    kcItems.add(name12 + "电能消耗");
                }
                //刷新tablBar
                refreshTable();
                sbItems = Arrays.asList(status);
                break;

            // Any other pageType leaves deviceNames empty, leaves kcItems and sbItems unchanged,
            // and skips the tab refresh.
            default:
                break;
        }
    }

    /**
     * 运转时长、启动次数、电能消耗、是否重置、最后重置日期列表
     */
    public class SbAdapter extends BaseAdapter<String> {
        /**
         * Binds the five status rows. The position selects which report field a row shows, through
         * the bindReport method of the active page.
         */
        public SbAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            // Row layout with a label tv1, a value tv2, a container lin_parent and an indicator
            // image iv1.
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> sbItems) {
            // Recycled rows keep the visibility, click listener and icon state of their last
            // binding. Each row is therefore reset to visible, not clickable and icon hidden
            // before the page binder changes the rows that need it.
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, sbItems.get(position));
            linParent.setVisibility(View.VISIBLE);
            linParent.setOnClickListener(null);
            ImageView iv1 = holder.getView(R.id.iv1);
            iv1.setVisibility(View.INVISIBLE);
            // pageType 4 to 12 chooses the binder, and for 12 type picks SIN or DOU to match
            // loadDeviceNames. Any other pageType leaves only the label and the reset state.
            switch (pageType) {
                case 4:
                    bindReport4(holder, position, linParent, iv1);
                    break;
                case 5:
                    bindReport5(holder, position, linParent, iv1);
                    break;
                case 6:
                    bindReport6(holder, position, linParent, iv1);
                    break;
                case 7:
                    bindReport7(holder, position, linParent, iv1);
                    break;
                case 8:
                    bindReport8(holder, position, linParent, iv1);
                    break;
                case 9:
                    bindReport9(holder, position, linParent, iv1);
                    break;
                case 10:
                    bindReport10(holder, position, linParent, iv1);
                    break;
                case 11:
                    bindReport11(holder, position, linParent, iv1);
                    break;
                case 12:
                    if (type == 0) {
                        bindReport12Sin(holder, position, linParent, iv1);
                    } else {
                        bindReport12Dou(holder, position, linParent, iv1);
                    }
                    break;
            }
        }
    }

    /**
     * Shows one field of the selected device's report per row, following the order of status.
     * Empty strings show as --, and a null field throws NullPointerException at equals.
     */
    public final void bindReport10(ViewHolder holder, int position, LinearLayout linParent, ImageView iv1) {
        A_GetParamId10.ParamBean.ReportBean report = param10.getParam().getReport().get(selectIndex);
        switch (position) {
            case 0://运行时间
                // ST is a count of seconds in decimal text, for example "3725", parsed to int and
                // formatted by formatSecondsHms. Non-numeric text, or a value beyond int range,
                // throws NumberFormatException.
                if (!report.getST().equals("")) {
                    holder.setText(R.id.tv2, DateUtils.formatSecondsHms(Integer.parseInt(report.getST())));

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1://启动次数
                // SC is shown exactly as received, with no parsing.
                if (!report.getSC().equals("")) {
                    holder.setText(R.id.tv2, report.getSC());

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2://电能消耗
                // SP gets a kw.h suffix, so "12.5" becomes 12.5kw.h. The row is then hidden with
                // GONE whatever its value.
                if (!report.getSP().equals("")) {
                    holder.setText(R.id.tv2, report.getSP() + "kw.h");

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3://状态
                // RS is a boolean shown as 是 (yes) or 否 (no). Only this row shows iv1 and gets a
                // click listener, which is built from this activity, the report object and this
                // holder.
                if (report.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                iv1.setVisibility(View.VISIBLE);
                linParent.setOnClickListener(new ReportClickListener(A_BaseDvReportActivity.this, report, holder));
                break;
            case 4://复位日期
                // RSD is shown as received, or as -- when it is empty.
                if (!report.getRSD().equals("")) {
                    holder.setText(R.id.tv2, report.getRSD());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Same five rows as bindReport10, read from the report list of param11 at selectIndex. Row 3
     * uses the ParamId11 listener.
     */
    public final void bindReport11(ViewHolder holder, int position, LinearLayout linParent, ImageView iv1) {
        A_GetParamId11.ParamBean.ReportBean report = param11.getParam().getReport().get(selectIndex);
        switch (position) {
            case 0://运行时间
                if (!report.getST().equals("")) {
                    // The same ST rule as in bindReport10: decimal seconds parsed to int, and
                    // non-numeric text throws.
                    holder.setText(R.id.tv2, DateUtils.formatSecondsHms(Integer.parseInt(report.getST())));

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1://启动次数
                if (!report.getSC().equals("")) {
                    holder.setText(R.id.tv2, report.getSC());

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2://电能消耗
                if (!report.getSP().equals("")) {
                    // The energy row is filled and then hidden, as on every page.
                    holder.setText(R.id.tv2, report.getSP() + "kw.h");

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3://状态
                if (report.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                iv1.setVisibility(View.VISIBLE);
                linParent.setOnClickListener(new A_BaseDvReportActivity$ParamId11ReportToggleListener(A_BaseDvReportActivity.this, report, holder));
                break;
            case 4://复位日期
                if (!report.getRSD().equals("")) {
                    holder.setText(R.id.tv2, report.getRSD());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Same five rows, read from the SIN report list of param12 at selectIndex. This is used only
     * when type is 0.
     */
    public final void bindReport12Sin(ViewHolder holder, int position, LinearLayout linParent, ImageView iv1) {
        A_GetParamId12.ParamBean.ReportBean.SINBean report = param12.getParam().getReport().getSIN().get(selectIndex);
        switch (position) {
            case 0://运行时间
                if (!report.getST().equals("")) {
                    holder.setText(R.id.tv2, DateUtils.formatSecondsHms(Integer.parseInt(report.getST())));

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1://启动次数
                if (!report.getSC().equals("")) {
                    holder.setText(R.id.tv2, report.getSC());

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2://电能消耗
                if (!report.getSP().equals("")) {
                    holder.setText(R.id.tv2, report.getSP() + "kw.h");

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3://状态
                if (report.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                iv1.setVisibility(View.VISIBLE);
                // The listener gets the SIN report bean, so a click acts on the SIN entry at
                // selectIndex.
                linParent.setOnClickListener(new A_BaseDvReportActivity$ParamId12SinToggleListener(A_BaseDvReportActivity.this, report, holder));
                break;
            case 4://复位日期
                if (!report.getRSD().equals("")) {
                    holder.setText(R.id.tv2, report.getRSD());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Same five rows, read from the DOU report list of param12 at selectIndex. This is used when
     * type is not 0.
     */
    public final void bindReport12Dou(ViewHolder holder, int position, LinearLayout linParent, ImageView iv1) {
        A_GetParamId12.ParamBean.ReportBean.DOUBean report = param12.getParam().getReport().getDOU().get(selectIndex);
        switch (position) {
            case 0://运行时间
                if (!report.getST().equals("")) {
                    holder.setText(R.id.tv2, DateUtils.formatSecondsHms(Integer.parseInt(report.getST())));

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1://启动次数
                if (!report.getSC().equals("")) {
                    holder.setText(R.id.tv2, report.getSC());

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2://电能消耗
                if (!report.getSP().equals("")) {
                    holder.setText(R.id.tv2, report.getSP() + "kw.h");

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3://状态
                if (report.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                iv1.setVisibility(View.VISIBLE);
                // The listener gets the DOU report bean, so a click acts on the DOU entry at
                // selectIndex.
                linParent.setOnClickListener(new A_BaseDvReportActivity$ParamId12DouToggleListener(A_BaseDvReportActivity.this, report, holder));
                break;
            case 4://复位日期
                if (!report.getRSD().equals("")) {
                    holder.setText(R.id.tv2, report.getRSD());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Same five rows, read from the report list of param4 at selectIndex. It assumes the report
     * list is at least as long as the Config.DEV list that the tabs come from.
     */
    public final void bindReport4(ViewHolder holder, int position, LinearLayout linParent, ImageView iv1) {
        A_GetParamId4.ParamBean.ReportBean report = param4.getParam().getReport().get(selectIndex);
        switch (position) {
            case 0://运行时间
                if (!report.getST().equals("")) {
                    holder.setText(R.id.tv2, DateUtils.formatSecondsHms(Integer.parseInt(report.getST())));

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1://启动次数
                if (!report.getSC().equals("")) {
                    holder.setText(R.id.tv2, report.getSC());

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2://电能消耗
                if (!report.getSP().equals("")) {
                    holder.setText(R.id.tv2, report.getSP() + "kw.h");

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3://状态
                if (report.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                iv1.setVisibility(View.VISIBLE);
                // Row 3's listener for page 4 receives the A_GetParamId4 report bean.
                linParent.setOnClickListener(new A_BaseDvReportActivity$ParamId4ReportToggleListener(A_BaseDvReportActivity.this, report, holder));
                break;
            case 4://复位日期
                if (!report.getRSD().equals("")) {
                    holder.setText(R.id.tv2, report.getRSD());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Same five rows, read from the report list of param5 at selectIndex. The tab names come from
     * Set.DEV.
     */
    public final void bindReport5(ViewHolder holder, int position, LinearLayout linParent, ImageView iv1) {
        A_GetParamId5.ParamBean.ReportBean report = param5.getParam().getReport().get(selectIndex);
        switch (position) {
            case 0://运行时间
                if (!report.getST().equals("")) {
                    holder.setText(R.id.tv2, DateUtils.formatSecondsHms(Integer.parseInt(report.getST())));

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1://启动次数
                if (!report.getSC().equals("")) {
                    holder.setText(R.id.tv2, report.getSC());

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2://电能消耗
                if (!report.getSP().equals("")) {
                    holder.setText(R.id.tv2, report.getSP() + "kw.h");

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3://状态
                if (report.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                iv1.setVisibility(View.VISIBLE);
                linParent.setOnClickListener(new A_BaseDvReportActivity$ParamId5ReportToggleListener(A_BaseDvReportActivity.this, report, holder));
                break;
            case 4://复位日期
                if (!report.getRSD().equals("")) {
                    holder.setText(R.id.tv2, report.getRSD());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Same five rows, read from the report list of param6 at selectIndex.
     */
    public final void bindReport6(ViewHolder holder, int position, LinearLayout linParent, ImageView iv1) {
        A_GetParamId6.ParamBean.ReportBean report = param6.getParam().getReport().get(selectIndex);
        switch (position) {
            case 0://运行时间
                if (!report.getST().equals("")) {
                    holder.setText(R.id.tv2, DateUtils.formatSecondsHms(Integer.parseInt(report.getST())));

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1://启动次数
                if (!report.getSC().equals("")) {
                    holder.setText(R.id.tv2, report.getSC());

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2://电能消耗
                if (!report.getSP().equals("")) {
                    holder.setText(R.id.tv2, report.getSP() + "kw.h");

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3://状态
                if (report.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                iv1.setVisibility(View.VISIBLE);
                linParent.setOnClickListener(new A_BaseDvReportActivity$ParamId6ReportToggleListener(A_BaseDvReportActivity.this, report, holder));
                break;
            case 4://复位日期
                if (!report.getRSD().equals("")) {
                    holder.setText(R.id.tv2, report.getRSD());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Same five rows, read from the report list of param7 at selectIndex.
     */
    public final void bindReport7(ViewHolder holder, int position, LinearLayout linParent, ImageView iv1) {
        A_GetParamId7.ParamBean.ReportBean report = param7.getParam().getReport().get(selectIndex);
        switch (position) {
            case 0://运行时间
                if (!report.getST().equals("")) {
                    holder.setText(R.id.tv2, DateUtils.formatSecondsHms(Integer.parseInt(report.getST())));

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1://启动次数
                if (!report.getSC().equals("")) {
                    holder.setText(R.id.tv2, report.getSC());

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2://电能消耗
                if (!report.getSP().equals("")) {
                    holder.setText(R.id.tv2, report.getSP() + "kw.h");

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3://状态
                if (report.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                iv1.setVisibility(View.VISIBLE);
                linParent.setOnClickListener(new A_BaseDvReportActivity$ParamId7ReportToggleListener(A_BaseDvReportActivity.this, report, holder));
                break;
            case 4://复位日期
                if (!report.getRSD().equals("")) {
                    holder.setText(R.id.tv2, report.getRSD());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Same five rows, read from the report list of param8 at selectIndex.
     */
    public final void bindReport8(ViewHolder holder, int position, LinearLayout linParent, ImageView iv1) {
        A_GetParamId8.ParamBean.ReportBean report = param8.getParam().getReport().get(selectIndex);
        switch (position) {
            case 0://运行时间
                if (!report.getST().equals("")) {
                    holder.setText(R.id.tv2, DateUtils.formatSecondsHms(Integer.parseInt(report.getST())));
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1://启动次数
                if (!report.getSC().equals("")) {
                    holder.setText(R.id.tv2, report.getSC());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2://电能消耗
                if (!report.getSP().equals("")) {
                    holder.setText(R.id.tv2, report.getSP() + "kw.h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3://状态
                if (report.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                iv1.setVisibility(View.VISIBLE);
                linParent.setOnClickListener(new A_BaseDvReportActivity$ParamId8ReportToggleListener(A_BaseDvReportActivity.this, report, holder));
                break;
            case 4://复位日期
                if (!report.getRSD().equals("")) {
                    holder.setText(R.id.tv2, report.getRSD());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Same five rows, read from the report list of param9 at selectIndex.
     */
    public final void bindReport9(ViewHolder holder, int position, LinearLayout linParent, ImageView iv1) {
        A_GetParamId9.ParamBean.ReportBean report = param9.getParam().getReport().get(selectIndex);
        switch (position) {
            case 0://运行时间
                if (!report.getST().equals("")) {
                    holder.setText(R.id.tv2, DateUtils.formatSecondsHms(Integer.parseInt(report.getST())));

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1://启动次数
                if (!report.getSC().equals("")) {
                    holder.setText(R.id.tv2, report.getSC());

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2://电能消耗
                if (!report.getSP().equals("")) {
                    holder.setText(R.id.tv2, report.getSP() + "kw.h");

                } else {
                    holder.setText(R.id.tv2, "--");
                }
                linParent.setVisibility(View.GONE);
                break;
            case 3://状态
                if (report.isRS()) {
                    holder.setText(R.id.tv2, "是");
                } else {
                    holder.setText(R.id.tv2, "否");
                }
                iv1.setVisibility(View.VISIBLE);
                linParent.setOnClickListener(new A_BaseDvReportActivity$ParamId9ReportToggleListener(A_BaseDvReportActivity.this, report, holder));
                break;
            case 4://复位日期
                if (!report.getRSD().equals("")) {
                    holder.setText(R.id.tv2, report.getRSD());
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }

    /**
     * Fills the three KcAdapter rows, three columns each, from MOVE entries 0, 1 and 2 of the
     * selected report into tv2, tv3 and tv4. All three entries are read before the switch whatever
     * the row, so a MOVE list shorter than three throws IndexOutOfBoundsException.
     */
    public final void bindMove10(ViewHolder holder, int position, LinearLayout linParent) {
        A_GetParamId10.ParamBean.ReportBean.MOVEBean move0 = param10.getParam().getReport().get(selectIndex).getMOVE().get(0);
        A_GetParamId10.ParamBean.ReportBean.MOVEBean move1 = param10.getParam().getReport().get(selectIndex).getMOVE().get(1);
        A_GetParamId10.ParamBean.ReportBean.MOVEBean move2 = param10.getParam().getReport().get(selectIndex).getMOVE().get(2);
        switch (position) {
            case 0://开启时长
                // T must be a decimal count of seconds, for example "90" for 1 min 30 s. An empty
                // T is shown as "--"; a null T throws.
                holder.setText(R.id.tv2, formatMoveTime(move0.getT()));
                holder.setText(R.id.tv3, formatMoveTime(move1.getT()));
                holder.setText(R.id.tv4, formatMoveTime(move2.getT()));
                break;
            case 1://动作次数
                // C counts are shown as received with no empty check, so an empty C shows as empty
                // text rather than --.
                holder.setText(R.id.tv2, move0.getC());
                holder.setText(R.id.tv3, move1.getC());
                holder.setText(R.id.tv4, move2.getC());
                break;
            case 2://电能消耗

                // P gets the kw.h suffix with no empty check, so an empty P shows just kw.h. The
                // row is hidden afterwards in any case.
                holder.setText(R.id.tv2, move0.getP() + "kw.h");
                holder.setText(R.id.tv3, move1.getP() + "kw.h");
                holder.setText(R.id.tv4, move2.getP() + "kw.h");
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same three rows and columns as bindMove10, from the MOVE list of param11's report at
     * selectIndex.
     */
    public final void bindMove11(ViewHolder holder, int position, LinearLayout linParent) {
        A_GetParamId11.ParamBean.ReportBean.MOVEBean move0 = param11.getParam().getReport().get(selectIndex).getMOVE().get(0);
        A_GetParamId11.ParamBean.ReportBean.MOVEBean move1 = param11.getParam().getReport().get(selectIndex).getMOVE().get(1);
        A_GetParamId11.ParamBean.ReportBean.MOVEBean move2 = param11.getParam().getReport().get(selectIndex).getMOVE().get(2);
        switch (position) {
            case 0://开启时长
                holder.setText(R.id.tv2, formatMoveTime(move0.getT()));
                holder.setText(R.id.tv3, formatMoveTime(move1.getT()));
                holder.setText(R.id.tv4, formatMoveTime(move2.getT()));
                break;
            case 1://动作次数
                holder.setText(R.id.tv2, move0.getC());
                holder.setText(R.id.tv3, move1.getC());
                holder.setText(R.id.tv4, move2.getC());
                break;
            case 2://电能消耗

                holder.setText(R.id.tv2, move0.getP() + "kw.h");
                holder.setText(R.id.tv3, move1.getP() + "kw.h");
                holder.setText(R.id.tv4, move2.getP() + "kw.h");
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same three rows, from the MOVE list of the SIN report of param12. KcAdapter uses this only
     * when type is 0.
     */
    public final void bindMove12Sin(ViewHolder holder, int position, LinearLayout linParent) {
        A_GetParamId12.ParamBean.ReportBean.SINBean.MOVEBeanX move0 = param12.getParam().getReport().getSIN().get(selectIndex).getMOVE().get(0);
        A_GetParamId12.ParamBean.ReportBean.SINBean.MOVEBeanX move1 = param12.getParam().getReport().getSIN().get(selectIndex).getMOVE().get(1);
        A_GetParamId12.ParamBean.ReportBean.SINBean.MOVEBeanX move2 = param12.getParam().getReport().getSIN().get(selectIndex).getMOVE().get(2);
        switch (position) {
            case 0://开启时长
                holder.setText(R.id.tv2, formatMoveTime(move0.getT()));
                holder.setText(R.id.tv3, formatMoveTime(move1.getT()));
                holder.setText(R.id.tv4, formatMoveTime(move2.getT()));
                break;
            case 1://动作次数
                holder.setText(R.id.tv2, move0.getC());
                holder.setText(R.id.tv3, move1.getC());
                holder.setText(R.id.tv4, move2.getC());
                break;
            case 2://电能消耗
                holder.setText(R.id.tv2, move0.getP() + "kw.h");
                holder.setText(R.id.tv3, move1.getP() + "kw.h");
                holder.setText(R.id.tv4, move2.getP() + "kw.h");
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same three rows, from the MOVE list of the DOU report of param12. KcAdapter uses this when
     * type is not 0.
     */
    public final void bindMove12Dou(ViewHolder holder, int position, LinearLayout linParent) {
        A_GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean move0 = param12.getParam().getReport().getDOU().get(selectIndex).getMOVE().get(0);
        A_GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean move1 = param12.getParam().getReport().getDOU().get(selectIndex).getMOVE().get(1);
        A_GetParamId12.ParamBean.ReportBean.DOUBean.MOVEBean move2 = param12.getParam().getReport().getDOU().get(selectIndex).getMOVE().get(2);
        switch (position) {
            case 0://开启时长
                holder.setText(R.id.tv2, formatMoveTime(move0.getT()));
                holder.setText(R.id.tv3, formatMoveTime(move1.getT()));
                holder.setText(R.id.tv4, formatMoveTime(move2.getT()));
                break;
            case 1://动作次数
                holder.setText(R.id.tv2, move0.getC());
                holder.setText(R.id.tv3, move1.getC());
                holder.setText(R.id.tv4, move2.getC());
                break;
            case 2://电能消耗
                holder.setText(R.id.tv2, move0.getP() + "kw.h");
                holder.setText(R.id.tv3, move1.getP() + "kw.h");
                holder.setText(R.id.tv4, move2.getP() + "kw.h");
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same three rows, from the MOVE list of param4's report at selectIndex, which needs at least
     * three entries.
     */
    public final void bindMove4(ViewHolder holder, int position, LinearLayout linParent) {
        A_GetParamId4.ParamBean.ReportBean.MOVEBean move0 = param4.getParam().getReport().get(selectIndex).getMOVE().get(0);
        A_GetParamId4.ParamBean.ReportBean.MOVEBean move1 = param4.getParam().getReport().get(selectIndex).getMOVE().get(1);
        A_GetParamId4.ParamBean.ReportBean.MOVEBean move2 = param4.getParam().getReport().get(selectIndex).getMOVE().get(2);
        switch (position) {
            case 0://开启时长
                holder.setText(R.id.tv2, formatMoveTime(move0.getT()));
                holder.setText(R.id.tv3, formatMoveTime(move1.getT()));
                holder.setText(R.id.tv4, formatMoveTime(move2.getT()));
                break;
            case 1://动作次数
                holder.setText(R.id.tv2, move0.getC());
                holder.setText(R.id.tv3, move1.getC());
                holder.setText(R.id.tv4, move2.getC());
                break;
            case 2://电能消耗

                holder.setText(R.id.tv2, move0.getP() + "kw.h");
                holder.setText(R.id.tv3, move1.getP() + "kw.h");
                holder.setText(R.id.tv4, move2.getP() + "kw.h");
                linParent.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Same three rows, from the MOVE list of param5's report at selectIndex.
     */
    public final void bindMove5(ViewHolder holder, int position, LinearLayout linParent) {
        A_GetParamId5.ParamBean.ReportBean.MOVEBean move0 = param5.getParam().getReport().get(selectIndex).getMOVE().get(0);
        A_GetParamId5.ParamBean.ReportBean.MOVEBean move1 = param5.getParam().getReport().get(selectIndex).getMOVE().get(1);
        A_GetParamId5.ParamBean.ReportBean.MOVEBean move2 = param5.getParam().getReport().get(selectIndex).getMOVE().get(2);
        switch (position) {
            case 0://开启时长
                holder.setText(R.id.tv2, formatMoveTime(move0.getT()));
                holder.setText(R.id.tv3, formatMoveTime(move1.getT()));
                holder.setText(R.id.tv4, formatMoveTime(move2.getT()));
                break;
            case 1://动作次数
                holder.setText(R.id.tv2, move0.getC());
                holder.setText(R.id.tv3, move1.getC());
                holder.setText(R.id.tv4, move2.getC());
                break;
            case 2://电能消耗

                holder.setText(R.id.tv2, move0.getP() + "kw.h");
                holder.setText(R.id.tv3, move1.getP() + "kw.h");
                holder.setText(R.id.tv4, move2.getP() + "kw.h");
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same three rows, from the MOVE list of param6's report at selectIndex.
     */
    public final void bindMove6(ViewHolder holder, int position, LinearLayout linParent) {
        A_GetParamId6.ParamBean.ReportBean.MOVEBean move0 = param6.getParam().getReport().get(selectIndex).getMOVE().get(0);
        A_GetParamId6.ParamBean.ReportBean.MOVEBean move1 = param6.getParam().getReport().get(selectIndex).getMOVE().get(1);
        A_GetParamId6.ParamBean.ReportBean.MOVEBean move2 = param6.getParam().getReport().get(selectIndex).getMOVE().get(2);
        switch (position) {
            case 0://开启时长
                holder.setText(R.id.tv2, formatMoveTime(move0.getT()));
                holder.setText(R.id.tv3, formatMoveTime(move1.getT()));
                holder.setText(R.id.tv4, formatMoveTime(move2.getT()));
                break;
            case 1://动作次数
                holder.setText(R.id.tv2, move0.getC());
                holder.setText(R.id.tv3, move1.getC());
                holder.setText(R.id.tv4, move2.getC());
                break;
            case 2://电能消耗

                holder.setText(R.id.tv2, move0.getP() + "kw.h");
                holder.setText(R.id.tv3, move1.getP() + "kw.h");
                holder.setText(R.id.tv4, move2.getP() + "kw.h");
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same three rows, from the MOVE list of param7's report at selectIndex.
     */
    public final void bindMove7(ViewHolder holder, int position, LinearLayout linParent) {
        A_GetParamId7.ParamBean.ReportBean.MOVEBean move0 = param7.getParam().getReport().get(selectIndex).getMOVE().get(0);
        A_GetParamId7.ParamBean.ReportBean.MOVEBean move1 = param7.getParam().getReport().get(selectIndex).getMOVE().get(1);
        A_GetParamId7.ParamBean.ReportBean.MOVEBean move2 = param7.getParam().getReport().get(selectIndex).getMOVE().get(2);
        switch (position) {
            case 0://开启时长
                holder.setText(R.id.tv2, formatMoveTime(move0.getT()));
                holder.setText(R.id.tv3, formatMoveTime(move1.getT()));
                holder.setText(R.id.tv4, formatMoveTime(move2.getT()));
                break;
            case 1://动作次数
                holder.setText(R.id.tv2, move0.getC());
                holder.setText(R.id.tv3, move1.getC());
                holder.setText(R.id.tv4, move2.getC());
                break;
            case 2://电能消耗

                holder.setText(R.id.tv2, move0.getP() + "kw.h");
                holder.setText(R.id.tv3, move1.getP() + "kw.h");
                holder.setText(R.id.tv4, move2.getP() + "kw.h");
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same three rows, from the MOVE list of param8's report at selectIndex.
     */
    public final void bindMove8(ViewHolder holder, int position, LinearLayout linParent) {
        A_GetParamId8.ParamBean.ReportBean.MOVEBean move0 = param8.getParam().getReport().get(selectIndex).getMOVE().get(0);
        A_GetParamId8.ParamBean.ReportBean.MOVEBean move1 = param8.getParam().getReport().get(selectIndex).getMOVE().get(1);
        A_GetParamId8.ParamBean.ReportBean.MOVEBean move2 = param8.getParam().getReport().get(selectIndex).getMOVE().get(2);
        switch (position) {
            case 0://开启时长
                holder.setText(R.id.tv2, formatMoveTime(move0.getT()));
                holder.setText(R.id.tv3, formatMoveTime(move1.getT()));
                holder.setText(R.id.tv4, formatMoveTime(move2.getT()));
                break;
            case 1://动作次数
                holder.setText(R.id.tv2, move0.getC());
                holder.setText(R.id.tv3, move1.getC());
                holder.setText(R.id.tv4, move2.getC());
                break;
            case 2://电能消耗

                holder.setText(R.id.tv2, move0.getP() + "kw.h");
                holder.setText(R.id.tv3, move1.getP() + "kw.h");
                holder.setText(R.id.tv4, move2.getP() + "kw.h");
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same three rows, from the MOVE list of param9's report at selectIndex.
     */
    public final void bindMove9(ViewHolder holder, int position, LinearLayout linParent) {
        A_GetParamId9.ParamBean.ReportBean.MOVEBean move0 = param9.getParam().getReport().get(selectIndex).getMOVE().get(0);
        A_GetParamId9.ParamBean.ReportBean.MOVEBean move1 = param9.getParam().getReport().get(selectIndex).getMOVE().get(1);
        A_GetParamId9.ParamBean.ReportBean.MOVEBean move2 = param9.getParam().getReport().get(selectIndex).getMOVE().get(2);
        switch (position) {
            case 0://开启时长
                holder.setText(R.id.tv2, formatMoveTime(move0.getT()));
                holder.setText(R.id.tv3, formatMoveTime(move1.getT()));
                holder.setText(R.id.tv4, formatMoveTime(move2.getT()));
                break;
            case 1://动作次数
                holder.setText(R.id.tv2, move0.getC());
                holder.setText(R.id.tv3, move1.getC());
                holder.setText(R.id.tv4, move2.getC());
                break;
            case 2://电能消耗

                holder.setText(R.id.tv2, move0.getP() + "kw.h");
                holder.setText(R.id.tv3, move1.getP() + "kw.h");
                holder.setText(R.id.tv4, move2.getP() + "kw.h");
                linParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shared by every bindMove method for the T column. "3600" is passed to formatSecondsHms as
     * the int 3600. Text with a decimal point or sign characters that parseInt rejects, or a value
     * beyond int range, throws NumberFormatException.
     */
    private String formatMoveTime(String t) {
        return t.equals("") ? "--" : DateUtils.formatSecondsHms(Integer.parseInt(t));
    }

    //更新tableBar
    public final void refreshTable() {
        // Gives the tab bar the current names and replaces its click listener. loadDeviceNames
        // calls this on every run, so the listener is set again after each tap.
        tableBar.setData(deviceNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tap flow: store the index, rebuild the names and kcItems for the new device,
                // then rebind both lists so every bind method reads the report at the new index.
                // The position must be below the device count.
                selectIndex = position;
                loadDeviceNames();
                kcAdapter.notifyDataSetChanged();
                sbAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 开启时长、动作次数、电能消耗列表
     */
    public class KcAdapter extends BaseAdapter<String> {
        /**
         * Binds the three per-device rows: opening duration, action count and energy use. Each row
         * has three value columns taken from MOVE entries 0 to 2.
         */
        public KcAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            // Child row layout with value views tv2, tv3 and tv4 next to the label tv1.
            return R.layout.item_report_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            holder.setText(R.id.tv1, items.get(position));
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            // Reset needed for recycled rows, because the bindMove methods hide row 2 with GONE.
            linParent.setVisibility(View.VISIBLE);
            // Same page and type dispatch as SbAdapter, so both lists read the same paramN and the
            // same device index.
            switch (pageType) {
                case 4:
                    bindMove4(holder, position, linParent);
                    break;
                case 5:
                    bindMove5(holder, position, linParent);
                    break;
                case 6:
                    bindMove6(holder, position, linParent);
                    break;
                case 7:
                    bindMove7(holder, position, linParent);
                    break;
                case 8:
                    bindMove8(holder, position, linParent);
                    break;
                case 9:
                    bindMove9(holder, position, linParent);
                    break;
                case 10:
                    bindMove10(holder, position, linParent);
                    break;
                case 11:
                    bindMove11(holder, position, linParent);
                    break;
                case 12:
                    if (type == 0) {
                        bindMove12Sin(holder, position, linParent);
                    } else {
                        bindMove12Dou(holder, position, linParent);
                    }
                    break;
            }
        }
    }
}
