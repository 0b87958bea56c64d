/*
 * Lists the rows of one device page, chosen by pageType, and fetches that page's parameter set
 * from the device over MQTT so that a tapped row can open a detail screen with it. initContent
 * builds each page's title array and injects the Intent extras. loadItems then picks the page's
 * titles and calls requestParam, which starts a five-second timer and publishes a getParamTopic
 * request with the page number as Id, plus zone. onEventBusMessage parses each reply by Data.Id
 * into the matching paramN field, stops the timer and ends the loading state. StateItemAdapter
 * renders rows and picks routes from those fields, timeStr and pageType.
 */
package com.dorbevia.device.activity.hsmart_c.set;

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
import com.base.ui.activity.BaseAppBarActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId12;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId8;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId9;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId1;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId15;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId4;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId7;

import json.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import mqtt2.TopicPaths16;
import mqtt2.MqttEventDispatcher;

import debug.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Registered with ARouter at this path; callers pass pageType, title, timeStr and zone as extras,
 * which the inject call in initContent copies into the fields below.
 */
@Route(path = "/device/C_BaseSetActivity")
public class C_BaseSetActivity extends BaseAppBarActivity {
    /**
     * Selects the title array, the parameter Id requested from the device and the click routing.
     * Only 1 to 13 and 15 are handled, so the default 0 leaves the list empty and sends no
     * request.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Shown in the title bar; inject runs before the bar text is set, so the extra's value is the
     * one displayed.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Text placed in the second column of row 1 for most pages. For page 8 it is rebuilt from each
     * reply, and loadItems clears it for pages 8 and 11 before requesting.
     */
    @Autowired(name = "timeStr")
    public String timeStr = "";
    /**
     * Sent with every parameter request and forwarded as the zone extra to every screen a row
     * opens.
     */
    @Autowired(name = "zone")
    public int zone = 0;
    /**
     * One array per page number. An entry's index is the row position that the click handler maps
     * to a route, so reordering or inserting a title shifts which screen each row opens. There is
     * no array for 14.
     */
    public String[] titlesPage1, titlesPage2, titlesPage3, titlesPage4, titlesPage5, titlesPage6, titlesPage7, titlesPage8, titlesPage9, titlesPage10,
            titlesPage11,
            titlesPage12, titlesPage13, titlesPage15;
    /**
     * Titles currently bound; initContent builds the adapter from this list only after loadItems
     * has replaced it with the page's titles.
     */
    public List<String> items = new ArrayList<>();
    public StateItemAdapter adapter;

    /**
     * Started by each requestParam call. If five seconds pass without a cancel, onFinish calls
     * dismiss(), the same call a reply triggers, so the screen stops waiting on a device that
     * never answers. Ticks do nothing; only the end matters.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Order matters: the title arrays must exist and inject must have set pageType and zone before
     * loadItems runs. loadItems in turn must run before the adapter is built, so the adapter is
     * handed the page's titles and not the empty initial list.
     */
    @Override
    public void initContent() {
        // getString needs the activity's resources, so the arrays are filled here and not in field
        // initializers. The same keys recur across pages; tb sits at index 0 on every page except
        // 15.
        titlesPage1 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.bj),
                getString(R.string.pz)};
        titlesPage2 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.gjzt), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.bj),
                getString(R.string.pz)};
        titlesPage3 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.gjzt), getString(R.string.sz), getString(R.string.bg), getString(R.string.bj),
                getString(R.string.pz)};
        titlesPage4 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.pz)};
        titlesPage5 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        titlesPage6 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.gjzt), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        titlesPage7 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz)};
        titlesPage8 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz)};
        titlesPage9 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz)};
        titlesPage10 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        titlesPage11 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        // Page 12 puts two rows, ddsbzt and sdsbzt, at positions 1 and 2 where other pages have a
        // single zt_ row. The adapter ties their visibility to the SIN and DOU lists of the page
        // 12 reply.
        titlesPage12 = new String[]{getString(R.string.tb), getString(R.string.ddsbzt), getString(R.string.sdsbzt), getString(R.string.sz)};
        titlesPage13 = new String[]{getString(R.string.tb), getString(R.string.zt_), getString(R.string.sz), getString(R.string.gjsz), getString(R.string.bg), getString(R.string.pz)};
        // Page 15 has no leading tb entry, and it is the one page whose row 0 the adapter leaves
        // visible.
        titlesPage15 = new String[]{getString(R.string.zt_), getString(R.string.sz)};
        // Fills pageType, title, timeStr and zone from the Intent; every step below reads them.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());
        getTitleBar().getTitleText().setText(title);

        // The loading state stays until a reply switches the view to content. If no reply ever
        // arrives it stays, because the timer's onFinish only calls dismiss and does not change
        // this view.
        if (multiStateView != null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // Retry repeats loadItems, which resends the page's request and starts the timer again;
        // cached replies are not cleared.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                loadItems();
            }
        });
        // Must run before the adapter is built, since it replaces items with the page's title list
        // that the adapter is then constructed with.
        loadItems();
        // The titles show at once, before any reply arrives; taps stay ignored until the page's
        // param field is set.
        layoutManager = new LinearLayoutManager(this);
        adapter = new StateItemAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Bound by ButterKnife.bind in onCreate; initContent uses it for the loading, content and
     * retry states.
     */
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Shows one row per entry of items through StateItemAdapter, laid out vertically by
     * layoutManager.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        // Layout that supplies the multiStateView and recyclerView ids bound to the fields above.
        return R.layout.activity_base_set_c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches multiStateView and recyclerView to the views with those ids in this activity.
        ButterKnife.bind(this);
    }

    /**
     * Reply cache, one field per parameter Id. Each stays null
     * until its reply is parsed. While it is null, row clicks for that page are ignored.
     */
    public HC_GetParamId1 param1;
    public GetParamId2 param2;
    public GetParamId3 param3;
    public GetParamId5 param5;
    public GetParamId6 param6;
    public HC_GetParamId7 param7;
    public GetParamId8 param8;
    public GetParamId9 param9;
    public GetParamId10 param10;
    public GetParamId11 param11;
    public GetParamId12 param12;
    public HC_GetParamId4 param4;
    public GetParamId13 param13;
    public HC_GetParamId15 param15;
    // Stays true until the first parameter reply; later requests show the loading dialog
    public boolean firstLoad = true;

    /**
     * Handles only events with code 305, whose data is a QmttBean holding one raw MQTT message.
     * statusTopic messages are skipped, getParamTopic replies are parsed, and any other type is
     * only logged. A missing MsgType, Data or Id throws JSONException, which is printed and
     * otherwise dropped without ending the loading state.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                String json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    if (!msgType.equals("statusTopic")) {
                        // Every non-status message is logged at error level, whether or not it is
                        // a parameter reply.
                        Timber.e(json);
                        if (msgType.equals("getParamTopic")) {
                            JSONObject dataObj = jsonObject.getJSONObject("Data");
                            // The Id picks the cache field, and the whole message string, not just
                            // Data, is parsed into the matching bean type. A reply for an Id other
                            // than pageType still fills its own field.
                            int id = dataObj.getInt("Id");
                            switch (id) {
                                case 1:
                                    param1 = JsonUtil.fromJson(json, HC_GetParamId1.class);
                                    break;
                                case 2:
                                    param2 = JsonUtil.fromJson(json, GetParamId2.class);
                                    break;
                                case 3:
                                    param3 = JsonUtil.fromJson(json, GetParamId3.class);
                                    break;
                                case 4:
                                    param4 = JsonUtil.fromJson(json, HC_GetParamId4.class);
                                    break;
                                case 5:
                                    param5 = JsonUtil.fromJson(json, GetParamId5.class);
                                    break;
                                case 6:
                                    param6 = JsonUtil.fromJson(json, GetParamId6.class);
                                    break;
                                case 7:
                                    param7 = JsonUtil.fromJson(json, HC_GetParamId7.class);
                                    break;
                                case 8:
                                    param8 = JsonUtil.fromJson(json, GetParamId8.class);
                                    // Reads T from the reply status and shows it one-based after
                                    // the jduan label: T = 0 yields the label followed by 1, and T
                                    // = 3 the label followed by 4. The refresh makes row 1 pick up
                                    // the new timeStr.
                                    int jdTime = param8.getParam().getStatus().getT();
                                    timeStr = getString(R.string.jduan) + (jdTime + 1);
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 9:
                                    param9 = JsonUtil.fromJson(json, GetParamId9.class);
                                    break;
                                case 10:
                                    param10 = JsonUtil.fromJson(json, GetParamId10.class);
                                    break;
                                case 11:
                                    param11 = JsonUtil.fromJson(json, GetParamId11.class);
                                    break;
                                case 12:
                                    param12 = JsonUtil.fromJson(json, GetParamId12.class);
                                    // Rebinds the rows so their visibility follows the new reply.
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 13:
                                    param13 = JsonUtil.fromJson(json, GetParamId13.class);
                                    break;
                                case 15:
                                    param15 = JsonUtil.fromJson(json, HC_GetParamId15.class);
                                    break;
                                // Ids 14, 0 and anything above 15 are not stored, but they still
                                // reach the steps below and end the loading state.
                                default:
                                    break;
                            }
                            // Any getParamTopic reply, stored or not, ends the first load; from
                            // then on each requestParam also calls showLoading.
                            firstLoad = false;
                            // Cancelling stops the timer's onFinish from calling dismiss a second
                            // time later.
                            countDownTimer.cancel();
                            dismiss();
                            if (multiStateView != null) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Requests the page's parameters again each time the screen returns to the foreground, so the
     * cached paramN field is refreshed after a detail screen closes. For pages 8 and 11 this also
     * clears timeStr until a reply arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadItems();
    }

    /**
     * Starts the five-second timeout and calls showLoading unless this is the first load. It then
     * publishes a getParamTopic message with code 0 whose data carries the Id and the current
     * zone, through postDelayedMessage on the base topic path. Replies are matched only by their
     * Data.Id in onEventBusMessage, not to this call.
     */
    public final void requestParam(int id) {
        countDownTimer.start();
        if (!firstLoad) showLoading();
        BasePublishObj pushObj = new BasePublishObj();
        pushObj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(id);
        areaData.setZone(zone);
        pushObj.setData(areaData);
        pushObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(pushObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }


    /**
     * Maps pageType to its title array and to the same number as the requested Id; for example
     * pageType 4 shows titlesPage4 and requests Id 4. Any other value, including 0 and 14, changes
     * nothing and sends no request. Arrays.asList returns a fixed-size view of the array, so
     * entries cannot be added to or removed from items afterwards.
     */
    public final void loadItems() {
        switch (pageType) {
            case 1:
                items = Arrays.asList(titlesPage1);
                requestParam(1);
                break;
            case 2:
                items = Arrays.asList(titlesPage2);
                requestParam(2);
                break;
            case 3:
                items = Arrays.asList(titlesPage3);
                requestParam(3);
                break;
            case 4:
                items = Arrays.asList(titlesPage4);
                requestParam(4);
                break;
            case 5:
                items = Arrays.asList(titlesPage5);
                requestParam(5);
                break;
            case 6:
                items = Arrays.asList(titlesPage6);
                requestParam(6);
                break;
            case 7:
                items = Arrays.asList(titlesPage7);
                requestParam(7);
                break;
            case 8:
                // Cleared so row 1 stays blank until the Id 8 reply rebuilds it.
                timeStr = "";
                items = Arrays.asList(titlesPage8);
                requestParam(8);
                break;
            case 9:
                items = Arrays.asList(titlesPage9);
                requestParam(9);
                break;
            case 10:
                items = Arrays.asList(titlesPage10);
                requestParam(10);
                break;
            case 11:
                // Cleared like page 8, but no reply handler rebuilds timeStr for Id 11, and page
                // 11 rows never display it.
                timeStr = "";
                items = Arrays.asList(titlesPage11);
                requestParam(11);
                break;
            case 12:
                items = Arrays.asList(titlesPage12);
                requestParam(12);
                break;
            case 13:
                items = Arrays.asList(titlesPage13);
                requestParam(13);
                break;
            case 15:
                items = Arrays.asList(titlesPage15);
                requestParam(15);
                break;
            default:
                break;
        }

    }


    /**
     * Binds one row per title and sends a tap to the detail screen for the current pageType and
     * row position, passing the cached reply for that page. It reads the outer activity's
     * pageType, paramN fields, timeStr and zone on every bind, which is why reply handling calls
     * notifyDataSetChanged for pages that show reply data in the list.
     */
    public class StateItemAdapter extends BaseAdapter<String> {


        public StateItemAdapter(Context context, List<String> listData) {
            super(context, listData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        /**
         * position indexes titles, the list passed at construction. The click listener captures
         * position and titles, and each bind installs a fresh listener, so a reused view always
         * routes by its current position.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> titles) {
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            // The nth title labels the row whose tap runs the nth case of the page's routing
            // switch below.
            holder.setText(R.id.tv1, titles.get(position));
            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            // Reset to visible on every bind, since a recycled row may have been hidden at another
            // position. The rules below then hide row 0 and, for page 12, rows whose data is
            // empty.
            linParent.setVisibility(View.VISIBLE);
            if (pageType != 15) {
                if (position == 0) {
                    linParent.setVisibility(View.GONE);
                }
            }
            // Taps do nothing until the reply for this page's Id has been stored; each page branch
            // checks its own field first. The page number decides which extra key carries the
            // reply, from getParamId1 to getParamId15.
            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (pageType) {
                        // Page 1 routes to the C_ screens and sends param1 under getParamId1; each
                        // of its five title positions has a route.
                        case 1:
                            if (param1 == null) {
                                return;
                            }
                            switch (position) {
                                case 0:
                                    ARouter.getInstance().build("/device/C_HSmartDataStateChartActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId1", param1).withInt("zone", zone).navigation();
                                    break;
                                case 1:
                                    ARouter.getInstance().build("/device/C_BaseStateActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId1", param1).withInt("zone", zone).navigation();
                                    break;
                                case 2:
                                    ARouter.getInstance().build("/device/C_CLSetActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId1", param1).withInt("zone", zone).navigation();
                                    break;
                                case 3:
                                    ARouter.getInstance().build("/device/C_BaseAlarmActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId1", param1).withInt("zone", zone).navigation();
                                    break;
                                case 4:
                                    ARouter.getInstance().build("/device/C_BaseDvConfigActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId1", param1).withInt("zone", zone).navigation();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // Page 2 covers all eight positions of titlesPage2, each sending the same
                        // extras and param2.
                        case 2:
                            if (param2 == null) {
                                return;
                            }
                            switch (position) {
                                case 0:
                                    ARouter.getInstance().build("/device/HSmartDataStateChartActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId2", param2).withInt("zone", zone).navigation();
                                    break;
                                case 1:
                                    ARouter.getInstance().build("/device/BaseStateActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId2", param2).withInt("zone", zone).navigation();
                                    break;
                                case 2:
                                    ARouter.getInstance().build("/device/BaseHStateActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId2", param2).withInt("zone", zone).navigation();
                                    break;
                                case 3:
                                    ARouter.getInstance().build("/device/BaseTimeSetActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId2", param2).withInt("zone", zone).navigation();
                                    break;
                                case 4:
                                    ARouter.getInstance().build("/device/WDHSetActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId2", param2).withInt("zone", zone).navigation();
                                    break;
                                case 5:
                                    ARouter.getInstance().build("/device/BaseReportActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId2", param2).withInt("zone", zone).navigation();
                                    break;
                                case 6:
                                    ARouter.getInstance().build("/device/BaseAlarmActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId2", param2).withInt("zone", zone).navigation();
                                    break;
                                case 7:
                                    ARouter.getInstance().build("/device/BaseConfigActivity").withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId2", param2).withInt("zone", zone).navigation();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 15:
                            if (param15 == null) {
                                return;
                            }
                            // Both page 15 rows pass type 0. Row 0 is visible on this page, so
                            // position 0 opens C_BaseDvStateActivity from a tap.
                            switch (position) {
                                case 0:
                                    ARouter.getInstance().build("/device/C_BaseDvStateActivity").withInt("pageType", pageType).withInt("type", 0).withString("title", titles.get(position)).withObject("getParamId15", param15).withInt("zone", zone).navigation();
                                    break;
                                case 1:
                                    ARouter.getInstance().build("/device/C_ZDYCXBaseSetActivity").withInt("pageType", pageType).withInt("type", 0).withString("title", titles.get(position)).withObject("getParamId15", param15).withInt("zone", zone).navigation();
                                    break;

                            }
                            break;
                        // Only the route depends on position; the extras are the same for every
                        // row.
                        case 3:
                            if (param3 == null) {
                                return;
                            }
                            // Stays empty only for a position outside titlesPage3's seven entries;
                            // a title added without a matching case here would build an empty
                            // route.
                            String route3 = "";
                            switch (position) {
                                case 0:
                                    route3 = "/device/HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route3 = "/device/BaseStateActivity";
                                    break;
                                case 2:
                                    route3 = "/device/BaseHStateActivity";
                                    break;
                                case 3:
                                    route3 = "/device/SDSetActivity";
                                    break;
                                case 4:
                                    route3 = "/device/BaseReportActivity";
                                    break;
                                case 5:
                                    route3 = "/device/BaseAlarmActivity";
                                    break;
                                case 6:
                                    route3 = "/device/BaseConfigActivity";
                                    break;
                                default:
                                    break;
                            }
                            ARouter.getInstance().build(route3).withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId3", param3).withInt("zone", zone).navigation();
                            break;
                        case 12:
                            if (param12 == null) {
                                return;
                            }
                            String route12 = "";
                            // Rows 1 and 2 open the same device-state screen, told apart by type 0
                            // and 1; rows 0 and 3 send type 0.
                            int type = 0;

                            switch (position) {
                                case 0:
                                    route12 = "/device/C_HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route12 = "/device/C_BaseDvStateActivity";
                                    break;
                                case 2:
                                    route12 = "/device/C_BaseDvStateActivity";
                                    type = 1;
                                    break;
                                case 3:
                                    route12 = "/device/C_ZDYSetActivity";
                                    break;
                            }
                            int finalType1 = type;
                            // Every page 12 route receives param12 under getParamId12 and a type,
                            // which is 1 only for row 2.
                            ARouter.getInstance().build(route12).withInt("pageType", pageType).withInt("type", finalType1).withString("title", titles.get(position)).withObject("getParamId12", param12).withInt("zone", zone).navigation();
                            break;
                        case 13:
                            if (param13 == null) {
                                return;
                            }
                            // Page 13 sends no type extra; positions 2 to 5 map to the HHF routes
                            // after the shared chart and state screens.
                            String route = "";
                            switch (position) {
                                case 0:
                                    route = "/device/HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route = "/device/BaseStateActivity";
                                    break;
                                case 2:
                                    route = "/device/HHFSetActivity";
                                    break;
                                case 3:
                                    route = "/device/HHFSetHActivity";
                                    break;
                                case 4:
                                    route = "/device/HHFDvReportActivity";
                                    break;
                                case 5:
                                    route = "/device/HHFConfigActivity";
                                    break;
                            }
                            ARouter.getInstance().build(route).withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId13", param13).withInt("zone", zone).navigation();
                            break;


                        // Positions 2 and 3 open the same screen with setType 0 and 1.
                        case 4:
                            if (param4 == null) {
                                return;
                            }
                            String route4 = "";
                            int setType = 0;
                            switch (position) {
                                case 0:
                                    route4 = "/device/C_HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route4 = "/device/C_BaseStateActivity";
                                    break;
                                case 2:
                                    route4 = "/device/C_KCSetActivity";
                                    break;
                                case 3:
                                    setType = 1;
                                    route4 = "/device/C_KCSetActivity";
                                    break;
                                case 4:
                                    route4 = "/device/C_BaseDvConfigActivity";
                                    break;
                            }
                            int finalSetType = setType;
                            // Page 4 sends this flag under the setType key, while pages 10, 11, 12
                            // and 15 send theirs under type.
                            ARouter.getInstance().build(route4).withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId4", param4).withInt("setType", finalSetType).withInt("zone", zone).navigation();
                            break;
                        // Page 5 pairs positions 2 and 3 with JWsetActivity and JWHsetActivity and
                        // sends param5 under getParamId5 with no type extra.
                        case 5:
                            if (param5 == null) {
                                return;
                            }
                            String route5 = "";
                            switch (position) {
                                case 0:
                                    route5 = "/device/HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route5 = "/device/BaseStateActivity";
                                    break;
                                case 2:
                                    route5 = "/device/JWsetActivity";
                                    break;
                                case 3:
                                    route5 = "/device/JWHsetActivity";
                                    break;
                                case 4:
                                    route5 = "/device/BaseDvReportActivity";
                                    break;
                                case 5:
                                    route5 = "/device/BaseDvConfigActivity";
                                    break;
                                default:
                                    break;
                            }
                            ARouter.getInstance().build(route5).withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId5", param5).withInt("zone", zone).navigation();
                            break;
                        // Page 6 has seven rows, one more than page 5, with BaseHStateActivity at
                        // position 2.
                        case 6:
                            if (param6 == null) {
                                return;
                            }
                            String route6 = "";
                            switch (position) {
                                case 0:
                                    route6 = "/device/HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route6 = "/device/BaseDvStateActivity";
                                    break;
                                case 2:
                                    route6 = "/device/BaseHStateActivity";
                                    break;
                                case 3:
                                    route6 = "/device/LMSetActivity";
                                    break;
                                case 4:
                                    route6 = "/device/LMHSetActivity";
                                    break;
                                case 5:
                                    route6 = "/device/BaseDvReportActivity";
                                    break;
                                case 6:
                                    route6 = "/device/BaseDvConfigActivity";
                                    break;
                                default:
                                    break;
                            }
                            ARouter.getInstance().build(route6).withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId6", param6).withInt("zone", zone).navigation();
                            break;
                        case 10:
                            if (param10 == null) {
                                return;
                            }

                            String route10 = "";
                            // Positions 2 and 3 open GZBaseSetActivity with type 0 and 1; every
                            // other position also sends type 0.
                            int type10 = 0;
                            switch (position) {
                                case 0:
                                    route10 = "/device/HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route10 = "/device/BaseDvStateActivity";
                                    break;
                                case 2:
                                    route10 = "/device/GZBaseSetActivity";
                                    break;
                                case 3:
                                    route10 = "/device/GZBaseSetActivity";
                                    type10 = 1;
                                    break;
                                case 4:
                                    route10 = "/device/BaseDvReportActivity";
                                    break;
                                case 5:
                                    route10 = "/device/BaseDvConfigActivity";
                                    break;
                                default:
                                    break;
                            }
                            int finalType10 = type10;
                            ARouter.getInstance().build(route10).withInt("pageType", pageType).withInt("type", finalType10).withString("title", titles.get(position)).withObject("getParamId10", param10).withInt("zone", zone).navigation();
                            break;
                        case 11:
                            if (param11 == null) {
                                return;
                            }
                            String route11 = "";
                            // Same pattern as page 10, with CO2BaseSetActivity at positions 2 and
                            // 3.
                            int type11 = 0;
                            switch (position) {
                                case 0:
                                    route11 = "/device/HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route11 = "/device/BaseDvStateActivity";
                                    break;
                                case 2:
                                    route11 = "/device/CO2BaseSetActivity";
                                    break;
                                case 3:
                                    route11 = "/device/CO2BaseSetActivity";
                                    type11 = 1;
                                    break;
                                case 4:
                                    route11 = "/device/BaseDvReportActivity";
                                    break;
                                case 5:
                                    route11 = "/device/BaseDvConfigActivity";
                                    break;
                                default:
                                    break;
                            }
                            int finalType11 = type11;
                            ARouter.getInstance().build(route11).withInt("pageType", pageType).withInt("type", finalType11).withString("title", titles.get(position)).withObject("getParamId11", param11).withInt("zone", zone).navigation();
                            break;
                        // Pages 7, 8 and 9 have three rows each; pages 8 and 9 share routes and
                        // differ only in the reply they send, getParamId8 or getParamId9.
                        case 7:
                            if (param7 == null) return;
                            String route7 = "";
                            switch (position) {
                                case 0:
                                    route7 = "/device/C_HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route7 = "/device/C_BaseDvStateActivity";
                                    break;
                                case 2:
                                    route7 = "/device/C_BaseDvSetActivity";
                                    break;
                                default:
                                    break;
                            }
                            ARouter.getInstance().build(route7).withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId7", param7).withInt("zone", zone).navigation();
                            break;
                        case 8:
                            if (param8 == null) {
                                return;
                            }
                            String route8 = "";
                            switch (position) {
                                case 0:
                                    route8 = "/device/C_HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route8 = "/device/C_BaseDvStateActivity";
                                    break;
                                case 2:
                                    route8 = "/device/C_BaseParamSetActivity";
                                    break;
                                default:
                                    break;
                            }
                            ARouter.getInstance().build(route8).withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId8", param8).withInt("zone", zone).navigation();
                            break;
                        case 9:
                            if (param9 == null) {
                                return;
                            }
                            String route9 = "";
                            switch (position) {
                                case 0:
                                    route9 = "/device/C_HSmartDataStateChartActivity";
                                    break;
                                case 1:
                                    route9 = "/device/C_BaseDvStateActivity";
                                    break;
                                case 2:
                                    route9 = "/device/C_BaseParamSetActivity";
                                    break;
                                default:
                                    break;
                            }
                            ARouter.getInstance().build(route9).withInt("pageType", pageType).withString("title", titles.get(position)).withObject("getParamId9", param9).withInt("zone", zone).navigation();
                            break;
                        // Page numbers without a branch, such as 0 and 14, make taps do nothing.
                        default:
                            break;
                    }


                }
            });

            // Fills the second text of row 1 with timeStr for pages 1 to 6, 8, 9 and 13; page 7
            // does the same inside its own branch. Pages 10, 11, 12 and 15 never set it here.
            switch (pageType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                case 9:
                case 13:
                    if (position == 1) {
                        holder.setText(R.id.tv2, timeStr);
                    }
                    break;
                case 7:
                    // Page 7 also works out the route its row would open and passes it to
                    // DebugLog, empty for positions past 2; this affects only the log.
                    String logRoute = "";
                    switch (position) {
                        case 0:
                            logRoute = "/device/C_HSmartDataStateChartActivity";
                            break;
                        case 1:
                            holder.setText(R.id.tv2, timeStr);
                            logRoute = "/device/C_BaseDvStateActivity";
                            break;
                        case 2:
                            logRoute = "/device/C_BaseDvSetActivity";
                            break;
                        default:
                            break;
                    }
                    DebugLog.log(logRoute);
                    break;
                case 12:
                    // Before the page 12 reply arrives, rows 1 to 3 stay visible from the reset
                    // above. After it, row 1 shows only when the SIN list has entries and rows 2
                    // and 3 only when DOU does: with two DOU entries and no SIN entries, rows 2
                    // and 3 show while rows 0 and 1 are hidden.
                    if (param12 == null) {
                        break;
                    }
                    // The counts come from the cached reply, so these rows change only when
                    // onEventBusMessage stores a new Id 12 reply and refreshes the list.
                    int douSize = param12.getParam().getStatus().getDOU().size();
                    int sinSize = param12.getParam().getStatus().getSIN().size();
                    switch (position) {
                        case 1:
                            linParent.setVisibility(sinSize > 0 ? View.VISIBLE : View.GONE);
                            break;
                        case 2:
                        case 3:
                            linParent.setVisibility(douSize > 0 ? View.VISIBLE : View.GONE);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Cancels the timer so its onFinish cannot call dismiss after the activity is gone.
     */
    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

}
