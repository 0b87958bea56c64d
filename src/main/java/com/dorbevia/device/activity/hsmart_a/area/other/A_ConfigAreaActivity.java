/*
 * Edits a device's zone configuration, which is parameter id 22. When the view is created, it
 * injects route extras, sets up the zone list and publishes a getParamTopic request over MQTT.
 * Replies arrive as event-bus ApiResults with code 305. An id-22 reply replaces paramData, builds
 * one row per zone and shows the content. The title bar's right button publishes paramData back as
 * modifyParamTopic. One 5-second timer is shared: it starts with each request, is cancelled by a
 * matching reply, and on expiry switches to the error state, whose retry sends the request again.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.NumberInputPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_ConfigAreaActivity")
public class A_ConfigAreaActivity extends BaseQmttEventActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.iv1)
    ImageView iv1;
    @BindView(R2.id.lin_parent)
    LinearLayout linParent;
    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.tv2)
    TextView tv2;
    private LinearLayoutManager layoutManager;
    private ZoneAdapter adapter;

    @Autowired(name = "pageType")
    int pageType = 0;
    /**
     * Holds the last loaded parameters, from the route extra or from an id-22 reply.
     * sendModifyParam() sends nothing while it is null, and row binding reads zone names from it.
     */
    @Autowired(name = "getParamId22")
    A_GetParamId22 paramData;
    @Autowired(name = "title")
    String title = "";

    /**
     * Backs the adapter with one label per zone, so its size sets the row count. Row text comes
     * from paramData instead.
     */
    private List<String> zoneCountItems = new ArrayList<>();
    private List<String> zoneCountItemsCopy = new ArrayList<>();
    private String[] zoneCountLabels = new String[]{"控制区数量"};
    /**
     * Fires once after 5 s and ignores ticks. Finishing moves the page to the error view, and the
     * page's retry listener then re-requests the data.
     */
    CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };

    /**
     * Sends a getParamTopic request whose data is an A_AreaData with the given id and zone 0,
     * wrapped in a BasePublishObj with code 0 and sent to the base topic path. The timer is
     * started first so that a missing reply ends in the error state.
     */
    private void sendGetParam(int id) {
        timeoutTimer.start();
        BasePublishObj publishObj = new BasePublishObj();
        publishObj.setCode(0);
        A_AreaData areaData = new A_AreaData();
        areaData.setId(id);
        areaData.setZone(0);
        publishObj.setData(areaData);
        publishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    private void sendModifyParam() {
        // Nothing has been loaded, so there is nothing to send and the timer is left alone.
        if (paramData == null) {
            return;
        }
        timeoutTimer.start();
        showControl();
        // The loaded object is sent back whole, with only its message type changed. Any names
        // written into its lists therefore go out with it.
        paramData.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(paramData);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection must come before initTitle(), which reads title, and before any request that
        // depends on paramData.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());
        initTitle();
        layoutManager = new LinearLayoutManager(this);
        adapter = new ZoneAdapter(this, zoneCountItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The page stays in the loading state until an id-22 reply arrives or the timer expires.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                sendGetParam(22);
            }
        });
        sendGetParam(22);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean mqttBean = (QmttBean) apiResult.getData();
            String json = mqttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")) {
                    return;
                }
                Timber.e(json);
                if (msgType.equals("getParamTopic")) {
                    JSONObject object = jsonObject.getJSONObject("Data");
                    int id = object.getInt("Id");
                    if (id == 22) {
                        paramData = JsonUtil.fromJson(json, A_GetParamId22.class);
                        zoneCountItems.clear();
                        zoneCountItemsCopy.clear();
                        // NUM must be a decimal integer string. For example, "3" gives tv2 the
                        // text "3个", the items "1个", "2个" and "3个", and three rows named from NAME
                        // entries 0 to 2.
                        int zoneCount = Integer.parseInt(paramData.getParam().getZoneCfg().getNUM());
                        tv2.setText(zoneCount + "个");
                        for (int i = 0; i < zoneCount; i++) {
                            zoneCountItems.add((i + 1) + "个");
                            zoneCountItemsCopy.add((i + 1) + "个");
                        }
                        adapter.notifyDataSetChanged();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    // This sits outside the id check, so any getParamTopic reply ends the wait.
                    timeoutTimer.cancel();
                    dismiss();
                } else if (msgType.equals("modifyParamTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_area_a;
    }

    @OnClick({R2.id.iv1, R2.id.lin_parent})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv1) {

        } else if (id == R.id.lin_parent) {
            // The toast tells the user to set areas on the device itself ("请在设备上进行区域设置！").
            showToast("请在设备上进行区域设置！");
        }
    }

    /**
     * Row count comes from the item list it is given. Each row's label is its 1-based area number,
     * and its value is the name at the same index in paramData's NAME list.
     */
    class ZoneAdapter extends BaseAdapter<String> {
        private List<String> zoneNames = new ArrayList<>();

        public ZoneAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> items) {
            final LinearLayout parentLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, "区域" + (position + 1) + "名称");
            // The list is fetched again on every bind. It needs at least as many entries as there
            // are rows, or get() throws IndexOutOfBoundsException.
            zoneNames = paramData.getParam().getZoneCfg().getNAME();
            holder.setText(R.id.tv2, zoneNames.get(position));
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens an input popup titled "区域名称" (area name), anchored to the row and
                    // prefilled with the current name. On confirm, the value replaces that index
                    // in the fetched list and the row's text is updated.
                    NumberInputPopup.create(A_ConfigAreaActivity.this, "区域名称")
                            .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                @Override
                                public void onConfirm(String value) {
                                    zoneNames.set(position, value);
                                    holder.setText(R.id.tv2, zoneNames.get(position));
                                }
                            }).show(parentLayout, zoneNames.get(position));
                }
            });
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
}
