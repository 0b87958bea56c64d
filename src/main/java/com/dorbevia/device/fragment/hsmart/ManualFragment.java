/*
 * Shows a fixed list of fifteen titles for one zone and hides each row whose matching list in the
 * latest parameter set is empty. On resume it loads the zone list over HTTP the first time, or
 * re-requests parameters for the current zone if zones are already known. Each request is an MQTT
 * getParamTopic message for parameter id 20. The reply comes back on the ServiceToActivity event
 * bus tag, is stored in paramId20 and redraws the list. A 5-second countdown switches the page to
 * the error state if no reply is accepted, and tapping a row opens a detail screen with the row
 * index, title, parsed parameters and zone.
 */
package com.dorbevia.device.fragment.hsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId20;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import app.net.PlainJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class ManualFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    public LinearLayoutManager layoutManager;
    public ManualAdapter adapter;
    /**
     * Replaced in onCreateView by a fixed-size list over titles, so adding or removing elements on
     * it throws.
     */
    public List<String> titleList = new ArrayList<>();
    public String[] titles;
    /**
     * Latest accepted reply for parameter id 20. It is read by every row bind and handed to the
     * detail screen on click, and stays null until the first reply is accepted.
     */
    public GetParamId20 paramId20;
    /**
     * Timeout for one parameter request: 5000 ms total, ticking each 1000 ms with no tick work. It
     * is started by sendParamRequest and cancelled when an accepted reply arrives or on destroy.
     * The null check guards against the view being gone when it fires.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
            if (multiStateView != null) {
                // The error state offers onRetry, which sends the request again.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    /**
     * Parallel to zoneList: zoneNames[i] is the name of zoneList[i], and this is the list the tab
     * bar shows, so a tab position indexes zoneList directly.
     */
    public List<String> zoneNames = new ArrayList<>();
    public int selectedIndex = 0;
    /**
     * Id of the zone sent in every request and passed to the detail screen. It stays 0 until a tab
     * is clicked, including after the zone list first loads.
     */
    public int zone = 0;
    /**
     * True from a request until the first matching reply is accepted, and replies that arrive
     * while it is false are ignored. The timeout does not clear it, so a reply arriving after the
     * error page is shown is still accepted and switches the page to content.
     */
    public boolean loading = false;
    /**
     * While true, sendParamRequest skips showLoading because the page already shows the
     * MultiStateView loading state set in onCreateView. Retry and the first accepted reply clear
     * it.
     */
    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manual;
    }

    public List<GetDevConfigH.DataBean.ZoneListBean> zoneList = new ArrayList<>();

    /**
     * Fetches the device configuration with devId and AuthCode as query parameters. tag(this) lets
     * OkGo cancel requests by this fragment's tag. On success both zone lists are rebuilt from
     * scratch, the tab bar and adapter are refreshed, and parameter id 20 is requested for the
     * current zone value.
     */
    public final void loadZoneConfig() {
        OkGo.<GetDevConfigH>get(MyApplication.appHelper.devConfigUrl).tag(this)
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0])
                .execute(new PlainJsonCallback<GetDevConfigH>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetDevConfigH> response) {
                        GetDevConfigH bean = response.body();
                        zoneList.clear();
                        zoneNames.clear();
                        // A missing data object or zone list leaves both lists empty. The tab bar
                        // then has no tabs, and the next onResume calls loadZoneConfig again
                        // because zoneList.size() is 0.
                        if (bean.getData() != null && bean.getData().getZoneList() != null) {
                            zoneList.addAll(bean.getData().getZoneList());
                        }
                        for (GetDevConfigH.DataBean.ZoneListBean b : zoneList) {
                            zoneNames.add(b.getName());
                        }
                        tableBar.setData(zoneNames);
                        adapter.notifyDataSetChanged();
                        sendParamRequest(20);

                    }
                });
    }

    /**
     * Publishes a getParamTopic message with code 0 and data {id, zone} to the base topic path and
     * returns without waiting. The answer is handled asynchronously in onEventBusMessage, which
     * only acts on replies whose Data.Id is 20.
     */
    public final void sendParamRequest(int id) {
        if (!firstLoad) showLoading();
        loading = true;
        // The timer starts before the publish, so the 5-second window covers the whole round trip.
        timer.start();
        BasePublishObj publish = new BasePublishObj();
        publish.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(id);
        areaData.setZone(zone);
        publish.setData(areaData);
        publish.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        titles = new String[]{getString(R.string.tfc), getString(R.string.lm), getString(R.string.jwsb), getString(R.string.jrsb), getString(R.string.mw), getString(R.string.xhfx), getString(R.string.trjr), getString(R.string.bgsb), getString(R.string.co2sb), getString(R.string.slhc), getString(R.string.zdyddsb), getString(R.string.zdysdsb), getString(R.string.bjsb), getString(R.string.hhf), getString(R.string.xhb)};
        // Title order is the contract with toBindViewHolder: index 0 pairs with case 0 (WIND)
        // through index 14 with case 14 (PUMP), and the same index is sent as dvType on click.
        // Reordering one side without the other mismatches rows and parameter lists.
        titleList = Arrays.asList(titles);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ManualAdapter(getContext(), titleList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // On first creation zoneNames is still empty; loadZoneConfig fills it and calls setData
        // again.
        tableBar.setData(zoneNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                // Switching tabs changes the zone id and immediately re-requests parameters for
                // it. Until the reply is accepted, the list still shows the previous zone's
                // parameters.
                zone = zoneList.get(selectedIndex).getId();
                sendParamRequest(20);
            }
        });
        if (multiStateView != null) {
            // Initial state of the page while the first reply is awaited. With firstLoad true,
            // sendParamRequest adds no second loading indicator on top of it.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // After a retry, this and every later request also call showLoading.
                firstLoad = false;
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
                sendParamRequest(20);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending timeout so onFinish does not run against a destroyed fragment.
        timer.cancel();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with code 305 carry a QmttBean holding the raw MQTT JSON. Others are
        // ignored.
        if (apiResult.getCode() == 305) {
            String json = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.getString("MsgType");
                // statusTopic messages are dropped without logging; every other type is logged
                // before its type is checked.
                if (!type.equals("statusTopic")) {
                    Timber.e(json);
                    if (type.equals("getParamTopic")) {
                        int id = jsonObject.getJSONObject("Data").getInt("Id");  //参数id 只响应20
                        if (id == 20) {
                            // Drops duplicates and replies nobody is waiting for. A missing
                            // MsgType, Data or Id makes the JSON getters throw, which the catch
                            // below turns into a printed stack trace and a dropped message.
                            if (!loading) return;
                            loading = false;
                            // The whole message is parsed a second time into the typed bean that
                            // the adapter reads.
                            paramId20 = JsonUtil.fromJson(json, GetParamId20.class);
                            timer.cancel();
                            dismiss();
                            if(multiStateView!=null){
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            firstLoad=false;
                            // Rebinds every row so visibility follows the newly received parameter
                            // set.
                            adapter.notifyDataSetChanged();
                        }


                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * One row per title. Binding sets the text, the click target and whether the row is visible
     * for the current paramId20.
     */
    public class ManualAdapter extends BaseAdapter<String> {

        public ManualAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> list) {
            LinearLayout layout = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView title = (TextView) holder.getView(R.id.tv1);
            title.setText(list.get(position));
            // The listener reads paramId20 and zone when clicked, not when bound, so it always
            // passes the values current at tap time.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/device/BaseManualActivity")
                            .withInt("dvType", position)
                            .withString("title", list.get(position))
                            .withObject("getParamId20", paramId20)
                            .withInt("zone", zone)
                            .navigation();

                }
            });
            // Each position checks exactly one list in the set. For example, position 8 checks
            // getCO2(): an empty list leaves the row GONE, and one or more entries makes it
            // VISIBLE.
            GetParamId20.ParamBean.SetBean setB = paramId20.getParam().getSet();
            // Every row is reset to GONE first so a recycled view does not keep an earlier VISIBLE
            // state. A position past 14 matches no case and stays hidden.
            layout.setVisibility(View.GONE);
            switch (position) {
                case 0:
                    if (setB.getWIND().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (setB.getCURT().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (setB.getCOOL().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (setB.getHEAT().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    if (setB.getFOG().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;

                case 5:
                    if (setB.getFAN().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    if (setB.getSOIL().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }

                    break;
                case 7:
                    if (setB.getLIGHT().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }

                    break;
                case 8:
                    if (setB.getCO2().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }

                    break;
                case 9:
                    if (setB.getBACK().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10:
                    if (setB.getSIN().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }

                    break;
                case 11:
                    if (setB.getDOU().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 12:
                    if (setB.getALARM().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;

                case 13:
                    if (setB.getMIX().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }

                    break;
                case 14:
                    if (setB.getPUMP().size() > 0) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment refreshes the data. When zones are known, only the
        // parameters are requested again; otherwise the zone load runs first and requests the
        // parameters when it succeeds.
        if (zoneList.size() > 0) {
            sendParamRequest(20);

        } else {
            loadZoneConfig();
        }

    }


}
