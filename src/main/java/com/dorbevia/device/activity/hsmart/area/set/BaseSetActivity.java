/*
 * Lists the entry rows for one parameter group of a zone and, once that group's parameters arrive
 * over MQTT, opens a sub-screen for a tapped row. pageType, injected from the intent, picks the
 * row titles and the Id sent with the zone in a getParamTopic request. onEventBusMessage stores
 * each reply in the GetParamId field matching the reply's Id and switches the page to content. The
 * adapter hands each row to the bindParam method for pageType, which maps position to a route and,
 * on click, forwards pageType, row title, zone and the stored object. A five-second timer closes
 * the loading dialog when no reply comes.
 */
package com.dorbevia.device.activity.hsmart.area.set;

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
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppBarActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId1;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId12;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId15;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId8;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId9;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import mqtt2.TopicPaths16;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import json.JsonUtil;
import debug.DebugLog;

@Route(path = "/device/BaseSetActivity")
public class BaseSetActivity extends BaseAppBarActivity {
    /**
     * Starts in loading state and is switched to content only by a getParamTopic reply; its retry
     * callback repeats the request.
     */
    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private StateAdapter adapter;
    /**
     * Row titles. The list starts empty and loadPageParams replaces it with a fixed-size
     * Arrays.asList view over one titles array, so add and remove are rejected.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Title sets per pageType, filled in initContent. The index of each entry is the row position
     * its bindParamN method switches on, so reordering an array without changing that switch sends
     * rows to the wrong screen. No set exists for 14, matching the missing case in loadPageParams.
     */
    String[] titles1;
    String[] titles2;
    String[] titles3;
    String[] titles4;
    String[] titles5;
    String[] titles6;
    String[] titles7;
    String[] titles8;
    String[] titles9;
    String[] titles10;
    String[] titles11;
    String[] titles12;
    String[] titles13;
    String[] titles15;

    /**
     * Filled from the intent by the generated injector. It selects the title set, the request Id
     * and the bind method. A value without a case, such as 0 or 14, requests nothing and leaves
     * rows without click handlers.
     */
    @Autowired(name = "pageType")
    int pageType = 0;

    @Autowired(name = "title")
    String title = "";
    /**
     * Shown in the second column of row 1 by most bindParam methods. For pageType 8 it is cleared
     * on load and rebuilt from the Id 8 reply.
     */
    @Autowired(name = "timeStr")
    String timeStr = "";

    /**
     * Zone number sent in each request's AreaData and forwarded to every sub-screen that a row
     * opens.
     */
    @Autowired(name = "zone")
    int zone = 0;


    //获取参数
    GetParamId1 getParamId1;
    /**
     * Each of these stays null until a reply with the matching Id arrives; until then, row clicks
     * for the matching pageType do nothing.
     */
    GetParamId2 getParamId2;
    GetParamId3 getParamId3;
    GetParamId4 getParamId4;
    GetParamId5 getParamId5;
    GetParamId6 getParamId6;
    GetParamId7 getParamId7;
    GetParamId8 getParamId8;
    GetParamId9 getParamId9;
    GetParamId10 getParamId10;
    GetParamId11 getParamId11;
    GetParamId12 getParamId12;
    GetParamId13 getParamId13;
    GetParamId15 getParamId15;
    //5秒内未收到参数则关闭加载框
    private CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
        // The 1000 ms ticks need no action; only the finish at 5000 ms matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Closes only the dialog. The multi-state view stays in loading state, because only a
            // reply switches it to content.
            dismiss();
        }
    };
    /**
     * True until the first getParamTopic reply is handled; loadParam reads it to decide whether to
     * show the dialog.
     */
    private boolean refreshFlag = true;

    /**
     * Builds the title sets from string resources, injects the intent extras, then requests the
     * parameters and attaches the adapter.
     */
    @Override
    public void initContent() {
        titles1 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz)};
        titles2 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.gjzt), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.bj), getString(R.string.pz)};
        titles3 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.gjzt), getString(R.string.sz), getString(R.string.bg), getString(R.string.bj), getString(R.string.pz)};
        titles4 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        titles5 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        titles6 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.gjzt), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        titles7 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.bg), getString(R.string.pz)};
        titles8 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz),  getString(R.string.bg), getString(R.string.pz)};
        titles9 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz),  getString(R.string.bg)};
        titles10 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz),  getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        titles11 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        // Set 12 has six rows; bindParam12 shows or hides each one from the SIN and DOU list sizes
        // of the Id 12 reply.
        titles12 = new String[]{getString(R.string.tb), getString(R.string.ddsbzt), getString(R.string.sdsbzt), getString(R.string.sz), getString(R.string.ddsbbg), getString(R.string.sdsbbg)};
        titles13 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        // Set 15 lacks the chart entry the other sets start with, so bindParam15 maps position 0
        // to the state screen.
        titles15 = new String[]{ getString(R.string.zt_), getString(R.string.sz), getString(R.string.gjsz)};
        // Injection must come before the title text and loadPageParams below, which read title and
        // pageType; before it, those fields still hold their initial values.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(BaseSetActivity.this);
        // The app-path topic is unsubscribed before any parameter request is posted.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());
        // Title text comes from the injected title extra.
        getTitleBar().getTitleText().setText(title);
        // The view stays in loading state until a getParamTopic reply arrives or a retry succeeds.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retry repeats the request for the current pageType, using the same Id and zone.
                loadPageParams();
            }
        });

        // Runs before the adapter is built, so datas already holds the title set for this pageType
        // when it is passed in. onResume issues the request again.
        loadPageParams();
        layoutManager = new LinearLayoutManager(this);
        // The adapter is given the list that loadPageParams assigned just above.
        adapter = new StateAdapter(this, datas);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_set;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the multiStateView and recyclerView fields to views of this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps a pending onFinish from calling dismiss after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Only code 305 is handled, and its data must be a QmttBean. Every message whose MsgType is
     * not statusTopic is logged with Timber.e, but only getParamTopic replies update this screen. A missing
     * MsgType, Data or Id raises JSONException, which is printed, and the loading dialog then
     * stays until the timer ends.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        switch (eventMessage.getCode()) {
            case 305:
                String data = ((QmttBean) eventMessage.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String MsgType = jsonObject.getString("MsgType");
                    if (!MsgType.equals("statusTopic")) {
                        timber.log.Timber.e(data);
                    }
                    // Only parameter replies continue past here. The Id inside Data picks which
                    // stored object is replaced, whatever the current pageType.
                    if (MsgType.equals("getParamTopic")) {
                        JSONObject object = jsonObject.getJSONObject("Data");
                        // The Id chooses the target class. An Id with no case, such as 14, skips
                        // the switch but still ends loading below.
                        int Id = object.getInt("Id");
                        switch (Id) {
                            case 1:
                                // Each case deserializes the whole message, not only Data, into
                                // the class of the same number.
                                getParamId1 = JsonUtil.fromJson(data, GetParamId1.class);
                                break;
                            case 2:
                                getParamId2 = JsonUtil.fromJson(data, GetParamId2.class);
                                break;
                            case 3:
                                getParamId3 = JsonUtil.fromJson(data, GetParamId3.class);
                                break;
                            case 4:
                                getParamId4 = JsonUtil.fromJson(data, GetParamId4.class);
                                break;
                            case 5:
                                getParamId5 = JsonUtil.fromJson(data, GetParamId5.class);
                                break;
                            case 6:
                                getParamId6 = JsonUtil.fromJson(data, GetParamId6.class);
                                // A non-empty LU value from the Id 6 status is copied into the
                                // application-wide MyApplication.lightUnit; an empty one leaves
                                // the previous unit in place.
                                if (!getParamId6.getParam().getStatus().getLU().equals("")) {
                                    MyApplication.lightUnit = getParamId6.getParam().getStatus().getLU();
                                }
                                break;
                            case 7:
                                getParamId7 = JsonUtil.fromJson(data, GetParamId7.class);
                                break;
                            case 8:
                                getParamId8 = JsonUtil.fromJson(data, GetParamId8.class);
                                // The stage number is the status T value plus one: T = 0 gives the
                                // jduan string followed by 1, and T = 2 gives it followed by 3.
                                // notifyDataSetChanged is needed because row 1 prints timeStr only
                                // while being bound.
                                int stage = getParamId8.getParam().getStatus().getT()+1;
                                timeStr = getString(R.string.jduan)+stage;
                                adapter.notifyDataSetChanged();
                                break;
                            case 9:
                                getParamId9 = JsonUtil.fromJson(data, GetParamId9.class);
                                break;
                            case 10:
                                getParamId10 = JsonUtil.fromJson(data, GetParamId10.class);
                                break;
                            case 11:
                                getParamId11 = JsonUtil.fromJson(data, GetParamId11.class);
                                break;
                            case 12:
                                getParamId12 = JsonUtil.fromJson(data, GetParamId12.class);
                                break;
                            case 13:
                                getParamId13 = JsonUtil.fromJson(data, GetParamId13.class);
                                break;
                            case 15:
                                getParamId15 = JsonUtil.fromJson(data, GetParamId15.class);
                                break;
                        }
                        // Reached for every getParamTopic reply that parses. Later loads then show
                        // the dialog, the five-second timer stops so it cannot dismiss again, the
                        // current dialog closes and the list becomes visible.
                        refreshFlag = false;
                        countDownTimer.cancel();
                        dismiss();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests the parameters again each time the screen returns to the foreground. After the
        // first reply has cleared refreshFlag, these requests show the loading dialog.
        loadPageParams();
    }

    /**
     * Starts the five-second timeout, then publishes a BasePublishObj with code 0, MsgType
     * getParamTopic and an AreaData carrying the id and zone, serialized by JsonUtil. The Id set
     * here is the number the handler later matches in the reply's Data.
     */
    private void loadParam(int id) {
        countDownTimer.start();
        // On the first load the page already shows the multi-state loading view, so the dialog is
        // shown only once a reply has arrived.
        if (!refreshFlag) {
            showLoading();
        }
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaData data = new AreaData();
        data.setId(id);
        data.setZone(zone);
        basePublishObj.setData(data);
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        // Nothing waits for the reply here; it comes back later through onEventBusMessage on the
        // ServiceToActivity tag.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Puts each title into tv1 and hands the row to the bindParam method for pageType. That method
     * fills tv2 where needed, sets visibility and installs the click route.
     */
    private class StateAdapter extends BaseAdapter<String> {

        public StateAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, items.get(position));
            ImageView iv = holder.getView(R.id.iv1);
            // A pageType without a case leaves the row with its title only and no click listener.
            switch (pageType) {
                case 1:
                    bindParam1(holder, position, lin_parent, items);
                    break;
                case 2:
                    bindParam2(holder, position, lin_parent, items);
                    break;
                case 3:
                    bindParam3(holder, position, lin_parent, items);
                    break;
                case 4:
                    bindParam4(holder, position, lin_parent, items);
                    break;
                case 5:
                    bindParam5(holder, position, lin_parent, items);
                    break;
                case 6:
                    bindParam6(holder, position, lin_parent, items);
                    break;
                case 7:
                    bindParam7(holder, position, lin_parent, items);
                    break;
                case 8:
                    bindParam8(holder, position, lin_parent, items);
                    break;
                case 9:
                    bindParam9(holder, position, lin_parent, items);
                    break;
                case 10:
                    bindParam10(holder, position, lin_parent, items);
                    break;
                case 11:
                    bindParam11(holder, position, lin_parent, items);
                    break;
                case 12:
                    bindParam12(holder, position, lin_parent, items);
                    break;
                case 13:
                    bindParam13(holder, position, lin_parent, items);
                    break;
                case 15:
                    bindParam15(holder, position, lin_parent, items);
                    break;
            }
        }
    }

    /**
     * Picks the title set and the request Id for pageType. Both use the same number, so pageType 3
     * loads titles3 and requests Id 3. A pageType without a case changes nothing and sends no
     * request, so the view stays loading.
     */
    public void loadPageParams() {
        switch (pageType) {
            case 1:
                datas = Arrays.asList(titles1);
                //加载参数
                loadParam(1);
                break;
            case 2:
                datas = Arrays.asList(titles2);
                //加载参数
                loadParam(2);
                break;
            case 3:
                datas = Arrays.asList(titles3);
                //加载参数
                loadParam(3);
                break;
            case 4:
                datas = Arrays.asList(titles4);
                //加载参数
                loadParam(4);
                break;
            case 5:
                datas = Arrays.asList(titles5);
                //加载参数
                loadParam(5);
                break;
            case 6:
                datas = Arrays.asList(titles6);
                //加载参数
                loadParam(6);
                break;
            case 7:
                datas = Arrays.asList(titles7);
                //加载参数
                loadParam(7);
                break;
            case 8:
                // Clears the stage text so row 1 stays blank until the Id 8 reply rebuilds it.
                timeStr = "";
                datas = Arrays.asList(titles8);
                //加载参数
                loadParam(8);
                break;
            case 9:
                datas = Arrays.asList(titles9);
                //加载参数
                loadParam(9);
                break;
            case 10:
                datas = Arrays.asList(titles10);
                //加载参数
                loadParam(10);
                break;
            case 11:
                timeStr = "";
                datas = Arrays.asList(titles11);
                //加载参数
                loadParam(11);
                break;
            case 12:
                datas = Arrays.asList(titles12);
                //加载参数
                loadParam(12);
                break;
            case 13:
                datas = Arrays.asList(titles13);
                //加载参数
                loadParam(13);
                break;
            case 15:
                datas = Arrays.asList(titles15);
                //加载参数
                loadParam(15);
                break;
        }
    }

    /**
     * Three rows for titles1: position 0 opens the chart, 1 the state screen showing timeStr, and
     * 2 the time settings. A click passes pageType, the row title, getParamId1 and zone.
     */
    private void bindParam1(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/BaseStateActivity";
                break;
            case 2:
                path = "/device/BaseTimeSetActivity";
                break;
        }
        // Copied into a final local so the anonymous listener can capture it.
        final String targetPath = path;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click does nothing until the Id 1 reply has been stored.
                if (getParamId1 != null) {
                    // withObject serializes the parameter object through ARouter's
                    // SerializationService, which the generated injector also looks up.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withString("title", items.get(position)).withObject("getParamId1", getParamId1).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Eight rows at positions 0 to 7, in the same order as titles2. Position 2 opens
     * BaseHStateActivity and 4 opens WDHSetActivity, and a click forwards getParamId2.
     */
    private void bindParam2(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/BaseStateActivity";
                break;
            case 2:
                path = "/device/BaseHStateActivity";
                break;
            case 3:
                path = "/device/BaseTimeSetActivity";
                break;
            case 4:
                path = "/device/WDHSetActivity";
                break;
            case 5:
                path = "/device/BaseReportActivity";
                break;
            case 6:
                path = "/device/BaseAlarmActivity";
                break;
            case 7:
                path = "/device/BaseConfigActivity";
                break;
        }
        final String targetPath = path;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId2 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withString("title", items.get(position)).withObject("getParamId2", getParamId2).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Seven rows in the same order as titles3. Position 3 opens SDSetActivity, and a click
     * forwards getParamId3.
     */
    private void bindParam3(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/BaseStateActivity";
                break;
            case 2:
                path = "/device/BaseHStateActivity";
                break;
            case 3:
                path = "/device/SDSetActivity";
                break;
            case 4:
                path = "/device/BaseReportActivity";
                break;
            case 5:
                path = "/device/BaseAlarmActivity";
                break;
            case 6:
                path = "/device/BaseConfigActivity";
                break;
        }
        final String targetPath = path;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId3 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withString("title", items.get(position)).withObject("getParamId3", getParamId3).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Six rows. Positions 2 and 3 both open KCSetActivity and differ only in the setType extra: 0
     * for row 2, 1 for row 3. This method names the extra setType, while bindParam10, 11, 12 and
     * 15 use type.
     */
    private void bindParam4(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        int type = 0;
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/BaseStateActivity";
                break;
            case 2:
                path = "/device/KCSetActivity";
                break;
            case 3:
                type = 1;
                path = "/device/KCSetActivity";
                break;
            case 4:
                path = "/device/BaseDvReportActivity";
                break;
            case 5:
                path = "/device/BaseDvConfigActivity";
                break;
        }
        final String targetPath = path;
        // The row's type is copied into a final local so the listener can capture it.
        final int i = type;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId4 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withString("title", items.get(position)).withObject("getParamId4", getParamId4).withInt("setType", i).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Six rows. Positions 2 and 3 open JWsetActivity and JWHsetActivity, and 4 and 5 open the
     * device report and config screens.
     */
    private void bindParam5(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/BaseStateActivity";
                break;
            case 2:
                path = "/device/JWsetActivity";
                break;
            case 3:
                path = "/device/JWHsetActivity";
                break;
            case 4:
                path = "/device/BaseDvReportActivity";
                break;
            case 5:
                path = "/device/BaseDvConfigActivity";
                break;
        }
        final String targetPath = path;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId5 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withString("title", items.get(position)).withObject("getParamId5", getParamId5).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Seven rows. Unlike sets 1 to 5, row 1 opens BaseDvStateActivity while still showing timeStr.
     */
    private void bindParam6(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/BaseDvStateActivity";
                break;
            case 2:
                path = "/device/BaseHStateActivity";
                break;
            case 3:
                path = "/device/LMSetActivity";
                break;
            case 4:
                path = "/device/LMHSetActivity";
                break;
            case 5:
                path = "/device/BaseDvReportActivity";
                break;
            case 6:
                path = "/device/BaseDvConfigActivity";
                break;
        }
        final String targetPath = path;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId6 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withString("title", items.get(position)).withObject("getParamId6", getParamId6).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Five rows in the same order as titles7, forwarding getParamId7.
     */
    private void bindParam7(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/BaseDvStateActivity";
                break;
            case 2:
                path = "/device/BaseDvSetActivity";
                break;
            case 3:
                path = "/device/BaseDvReportActivity";
                break;
            case 4:
                path = "/device/BaseDvConfigActivity";
                break;
        }
        // Logs the chosen route each time a row is bound.
        DebugLog.log(path);
        final String finalPath = path;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId7 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(finalPath).withInt("pageType", pageType).withString("title", items.get(position)).withObject("getParamId7", getParamId7).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Five rows. Row 4 depends on the Id 8 reply: it opens BaseConfigActivity when the reply's
     * config is present and is hidden otherwise.
     */
    private void bindParam8(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        // Reset to visible first, because a recycled row view may have been hidden by the
        // position-4 branch.
        lin_parent.setVisibility(View.VISIBLE);
        String path = "";
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/BaseDvStateActivity";
                break;
            case 2:
                path = "/device/BaseParamSetActivity";
                break;
            case 3:
                path = "/device/BaseDvReportActivity";
                break;
            case 4:
                // Binding row 4 reads getParamId8, so it needs the Id 8 reply to be stored
                // already.
                if (getParamId8.getParam().getConfig()!= null){
                    path = "/device/BaseConfigActivity";
                }else{
                    lin_parent.setVisibility(View.GONE);
                }
                break;
        }
        final String targetPath = path;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId8 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withString("title", items.get(position)).withObject("getParamId8", getParamId8).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Four rows in the same order as titles9: the same routes as the first four of bindParam8,
     * without the config row.
     */
    private void bindParam9(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/BaseDvStateActivity";
                break;
            case 2:
                path = "/device/BaseParamSetActivity";
                break;
            case 3:
                path = "/device/BaseDvReportActivity";
                break;
        }
        final String targetPath = path;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId9 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withString("title", items.get(position)).withObject("getParamId9", getParamId9).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Six rows. Rows 2 and 3 both open GZBaseSetActivity, with type 0 and 1. Row 1 does not show
     * timeStr here.
     */
    private void bindParam10(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        int type = 0;
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                path = "/device/BaseDvStateActivity";
                break;
            case 2:
                path = "/device/GZBaseSetActivity";
                break;
            case 3:
                type = 1;
                path = "/device/GZBaseSetActivity";
                break;
            case 4:
                path = "/device/BaseDvReportActivity";
                break;
            case 5:
                path = "/device/BaseDvConfigActivity";
                break;
        }
        final String targetPath = path;
        final int i =type;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId10 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withInt("type",i).withString("title", items.get(position)).withObject("getParamId10", getParamId10).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Same layout as bindParam10, with CO2BaseSetActivity for rows 2 and 3 and getParamId11
     * forwarded.
     */
    private void bindParam11(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        int type = 0;
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                path = "/device/BaseDvStateActivity";
                break;
            case 2:
                path = "/device/CO2BaseSetActivity";
                break;
            case 3:
                type = 1;
                path = "/device/CO2BaseSetActivity";
                break;
            case 4:
                path = "/device/BaseDvReportActivity";
                break;
            case 5:
                path = "/device/BaseDvConfigActivity";
                break;
        }
        final String targetPath = path;
        final int i =type;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId11 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withInt("type",i).withString("title", items.get(position)).withObject("getParamId11", getParamId11).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Six rows whose visibility follows the Id 12 reply: rows 1 and 4 show only when the SIN list
     * is non-empty, and rows 2, 3 and 5 only when the DOU list is. For example, SIN size 0 with
     * DOU size 2 hides rows 1 and 4 and shows 2, 3 and 5. Rows 1 and 2 share BaseDvStateActivity,
     * and rows 4 and 5 share BaseDvReportActivity; type 0 or 1 tells each pair apart.
     */
    private void bindParam12(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        int type = 0;
        // Both sizes are read on every bind, so binding needs getParamId12 and its SIN and DOU
        // lists.
        int dSize = getParamId12.getParam().getStatus().getDOU().size();
        int sSize = getParamId12.getParam().getStatus().getSIN().size();
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                if (sSize > 0) {
                    lin_parent.setVisibility(View.VISIBLE);
                } else {
                    lin_parent.setVisibility(View.GONE);
                }
                path = "/device/BaseDvStateActivity";
                break;
            case 2:
                if (dSize > 0) {
                    lin_parent.setVisibility(View.VISIBLE);
                } else {
                    lin_parent.setVisibility(View.GONE);
                }
                path = "/device/BaseDvStateActivity";
                type = 1;
                break;
            case 3:
                if (dSize > 0) {
                    lin_parent.setVisibility(View.VISIBLE);
                } else {
                    lin_parent.setVisibility(View.GONE);
                }
                path = "/device/ZDYSetActivity";
                break;
            case 4:
                if (sSize > 0) {
                    lin_parent.setVisibility(View.VISIBLE);
                } else {
                    lin_parent.setVisibility(View.GONE);
                }
                path = "/device/BaseDvReportActivity";
                break;
            case 5:
                if (dSize > 0) {
                    lin_parent.setVisibility(View.VISIBLE);
                } else {
                    lin_parent.setVisibility(View.GONE);
                }
                path = "/device/BaseDvReportActivity";
                type = 1;
                break;
        }
        final String targetPath = path;
        final int i =type;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId12 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withInt("type",i).withString("title", items.get(position)).withObject("getParamId12", getParamId12).withInt("zone", zone).navigation();
                }
            }
        });
    }

    /**
     * Six rows in the same order as titles13. Positions 2 to 5 open the HHF set, set-H, report and
     * config screens, and a click forwards getParamId13.
     */
    private void bindParam13(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        switch (position) {
            case 0:
                path = "/device/HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/BaseStateActivity";
                break;
            case 2:
                path = "/device/HHFSetActivity";
                break;
            case 3:
                path = "/device/HHFSetHActivity";
                break;
            case 4:
                path = "/device/HHFDvReportActivity";
                break;
            case 5:
                path = "/device/HHFConfigActivity";
                break;
        }
        final String targetPath = path;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId13 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withString("title", items.get(position)).withObject("getParamId13", getParamId13).withInt("zone", zone).navigation();
                }
            }
        });
    }


    /**
     * Three rows in the same order as titles15, which has no chart row: position 0 opens
     * BaseDvStateActivity, and 1 and 2 open ZDYCXBaseSetActivity with type 0 and 1.
     */
    private void bindParam15(ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> items) {
        String path = "";
        int type = 0;
        switch (position) {
            case 0:
                path="/device/BaseDvStateActivity";
                break;
            case 1:
                path = "/device/ZDYCXBaseSetActivity";
                break;
            case 2:
                path = "/device/ZDYCXBaseSetActivity";
                type=1;
                break;
        }
        final String targetPath = path;
        final int i =type;
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParamId15 != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(targetPath).withInt("pageType", pageType).withInt("type",i).withString("title", items.get(position)).withObject("getParamId15", getParamId15).withInt("zone", zone).navigation();
                }
            }
        });
    }

}
