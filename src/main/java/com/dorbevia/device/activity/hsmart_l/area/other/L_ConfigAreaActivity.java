/*
 * Shows and edits the zone settings of an hsmart_l device over MQTT. On view creation it injects
 * the routed extras, builds the title bar and zone list, shows loading and publishes a
 * getParamTopic request for parameter id 22. The "ServiceToActivity" handler takes the id-22 reply
 * into param, rebuilds one row per zone and shows content. Rows rename zones in zoneNames, and the
 * title bar's confirm action publishes param as modifyParamTopic. If no reply cancels timeoutTimer
 * within 5 s, the page shows the error state; both requests share this timer.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import timber.log.Timber;

import picker.NumberInputPopup;

/**
 * 配置区域
 */
@Route(path = "/device/L_ConfigAreaActivity")
public class L_ConfigAreaActivity extends BaseQmttEventActivity {

    @Autowired
    public int pageType = 0;
    @Autowired
    public String title = "";

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv1)
    public TextView tv1;
    @BindView(R2.id.tv2)
    public TextView tv2;
    @BindView(R2.id.iv1)
    public ImageView iv1;
    @BindView(R2.id.lin_parent)
    public LinearLayout linParent;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Zone labels that back the list adapter, refilled in place on each id-22 reply.
     */
    public List<String> zoneLabels = new ArrayList<>();
    public List<String> zoneLabelsAlt = new ArrayList<>();
    public String[] headers = {"控制区数量"};

    public L_ZoneAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Zone names shown in the rows; each bind reassigns it from param's zone config, and the
     * rename popup writes into it by row position.
     */
    public List<String> zoneNames = new ArrayList<>();

    /**
     * Routed in as JSON from the "getParamId22" extra and replaced by each id-22 getParamTopic
     * reply; sendModifyParam does nothing while it is null.
     */
    @Autowired(name = "getParamId22")
    public L_GetParamId22 param;

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_area_l;
    }

    public final void initTitle() {
        // Theme-colored bar with no back icon; its right "确定" action publishes the current param.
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

    /**
     * 超时时间
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(1000 * 5, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Runs 5 s after the last start unless a reply cancels it first; the error view's
            // retry then calls requestParam(22) again.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views; onCreateView reads recyclerView and multiStateView, so it
        // depends on this binding.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        // Comes after inject because the bar text is the routed title.
        initTitle();
        layoutManager = new LinearLayoutManager(this);
        adapter = new L_ZoneAdapter(this, zoneLabels);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParam(22);
            }
        });
        requestParam(22);
    }

    /**
     * 获取数据
     *
     * @param id 参数Id
     */
    public final void requestParam(int id) {
        timeoutTimer.start();

        // The request body has code 0, MsgType getParamTopic and an L_AreaData with this id and
        // zone 0; the 5 s timeout was restarted just above.
        L_AreaData data = new L_AreaData();
        data.setId(id);
        data.setZone(0);

        BasePublishObj publishObj = new BasePublishObj();
        publishObj.setCode(0);
        publishObj.setData(data);
        publishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * 发送修改区域参数
     */
    public final void sendModifyParam() {
        if (param == null) {
            return;
        }
        timeoutTimer.start();
        showControl();
        // MsgType is set on the loaded param itself, so the received parameter set is sent back
        // whole as the modify request, and param keeps this MsgType afterwards.
        param.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(param);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        // Only result code 305 is handled: its data is a QmttBean whose JSON text is dispatched on
        // its MsgType field.
        switch (message.getCode()) {
            case 305:
                QmttBean bean = (QmttBean) message.getData();
                String json = bean.getJson();
                try {
                    JSONObject obj = new JSONObject(json);
                    String msgType = obj.getString("MsgType");
                    switch (msgType) {
                        case "statusTopic":
                            break;
                        default:
                            Timber.e(json);
                            if (msgType.equals("getParamTopic")) {
                                JSONObject o = obj.getJSONObject("Data");
                                int id = o.getInt("Id");
                                // Only id 22 replaces param and the rows; any getParamTopic reply
                                // still cancels the timeout and closes the dialog below.
                                if (id == 22) {
                                    param = JsonUtil.fromJson(json, L_GetParamId22.class);

                                    zoneLabels.clear();
                                    zoneLabelsAlt.clear();
                                    // NUM arrives as a string; for "3" the summary shows "3个" and
                                    // zoneLabels becomes "1个", "2个", "3个", giving three rows.
                                    int num = Integer.parseInt(param.getParam().getZoneCfg().getNUM());
                                    tv2.setText(num + "个");
                                    for (int j = 0; j < num; j++) {
                                        zoneLabels.add((j + 1) + "个");
                                    }
                                    for (int j = 0; j < num; j++) {
                                        zoneLabelsAlt.add((j + 1) + "个");
                                    }
                                    adapter.notifyDataSetChanged();
                                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                }
                                timeoutTimer.cancel();
                                dismiss();
                            } else if (msgType.equals("modifyParamTopic")) {
                                timeoutTimer.cancel();
                                dismiss();
                                // Shows a toast built from the modify reply's JSON; param is not
                                // requested again.
                                showResultToast(obj);
                            }
                            break;
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing MsgType, Data or Id key, ends handling of that
                    // message after printing the trace.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * List adapter built on zoneLabels; each row shows its zone number and a name taken by
     * position from param's zone name list, not the label string itself.
     */
    public class L_ZoneAdapter extends BaseAdapter<String> {

        public L_ZoneAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // Copies position into a final for the click callback; the row needs param loaded and
            // a name list covering this position.
            final int pos = position;
            final L_ConfigAreaActivity activity = L_ConfigAreaActivity.this;
            LinearLayout linParent = holder.getView(R.id.lin_parent);

            holder.setText(R.id.tv1, "区域" + (pos + 1) + "名称");
            activity.zoneNames = activity.param.getParam().getZoneCfg().getNAME();
            holder.setText(R.id.tv2, activity.zoneNames.get(pos));

            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens an input popup titled "区域名称", anchored on the row and prefilled with
                    // the current name; confirming stores the text at this position and updates
                    // the row's second text.
                    NumberInputPopup.create(activity, "区域名称").setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            activity.zoneNames.set(pos, text);
                            holder.setText(R.id.tv2, activity.zoneNames.get(pos));
                        }
                    }).show(linParent, activity.zoneNames.get(pos));
                }
            });
        }
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * iv1 and lin_parent both route here, but only lin_parent reacts, with a toast telling the
     * user to set up zones on the device.
     */
    @OnClick({R2.id.iv1, R2.id.lin_parent})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_parent) {
            showToast("请在设备上进行区域设置！");
        }
    }
}
