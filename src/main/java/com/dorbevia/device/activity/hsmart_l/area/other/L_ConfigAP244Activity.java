/*
 * Screen that chooses how many entries the Ap224 list of parameter set 22 holds, and sends that
 * set back. On creation it injects the routed extras, builds the title bar and picker labels, then
 * publishes a getParamTopic request over MQTT and starts a five-second timer that switches the
 * page to its error state if no reply comes. Replies reach onEventBusMessage, which stores the set
 * in param22, loads the asset template and fills the list. The picker grows or shrinks param22's
 * Ap224 list in place and sets dirty. The title bar's right text publishes param22 whole as
 * modifyParamTopic, and the reply to that clears dirty.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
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
import com.base.ui.activity.BaseAppActivity;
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

import asset.AssetReader;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;
import picker.ChoicePickerPopup;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 模拟量转换器配置页面
 */
@Route(path = "/device/L_ConfigAP244Activity")
public class L_ConfigAP244Activity extends BaseAppActivity {
    @BindView(R2.id.tv1)
    public TextView tv1;
    @BindView(R2.id.tv2)
    public TextView tv2;
    @BindView(R2.id.iv1)
    public ImageView iv1;
    @BindView(R2.id.lin_parent)
    public LinearLayout linParent;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Parameter set that is shown and sent. Each getParamTopic reply for Id 22 replaces it; the
     * picker then edits it in place and saveConfig publishes it.
     */
    @Autowired(name = "getParamId22")
    public L_GetParamId22 param22;

    /**
     * Starts empty. The injector overwrites it with the "title" extra, which is null when the
     * Intent lacks that extra.
     */
    @Autowired(name = "title")
    public String pageTitle = "";

    /**
     * Template entry copied for each added converter. It stays null until the first Id 22 reply,
     * and while it is null the picker cannot add entries.
     */
    public L_GetParamId22.ParamBean.Ap224Bean currentBean;
    public L_GetParamId22 defaultParam;

    public LinearLayoutManager layoutManager;
    public ConverterAdapter adapter;
    /**
     * Set true when a picker choice changes the list, and false again after a modifyParamTopic
     * reply. While true, the row buttons show a toast instead of opening another screen.
     */
    public boolean dirty = false;
    /**
     * Runs 5000 ms with 1000 ms ticks. requestParam and saveConfig start it; a matching reply or
     * onDestroy cancels it. If it runs out first, the page shows its error state, and retrying
     * from there calls requestParam(22).
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_ap244_l;
    }

    /**
     * Publishes a request for parameter set id on the base topic, with code 0, zone 0 and MsgType
     * getParamTopic. Nothing comes back here; the reply arrives later through onEventBusMessage.
     */
    public final void requestParam(int id) {
        timeoutTimer.start();
        showLoading();
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        L_AreaData areaData = new L_AreaData();
        areaData.setId(id);
        areaData.setZone(0);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    public final void saveConfig() {
        timeoutTimer.start();
        showControl();
        // MsgType is set on param22 itself, so the whole edited set, including added or removed
        // Ap224 entries, goes out as one modifyParamTopic message.
        param22.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(param22);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);

    }

    /**
     * Mirrors the size of param22's Ap224 list; each path that changes the list reads the size
     * back into this field.
     */
    public int converterCount = 0;
    /**
     * This is the same list instance the adapter holds, so refreshList refills it in place instead
     * of replacing it.
     */
    public List<String> converterNames = new ArrayList<>();
    /**
     * Picker labels for counts 0 through 6. The chosen position is taken as the new converter
     * count.
     */
    public List<String> simulateNames = new ArrayList<>();

    /**
     * Rebuilds the row labels from converterCount: a count of 3 gives "1转换器", "2转换器", "3转换器" and
     * sets tv2 to "3个". The adapter also indexes param22's Ap224 list by row, so converterCount
     * must match that list's size before this runs.
     */
    public final void refreshList() {
        tv2.setText(converterCount + "个");
        converterNames.clear();
        for (int i = 1; i <= converterCount; i++) {
            converterNames.add(i + "转换器");
        }
        adapter.notifyDataSetChanged();
    }

    public final void initTitle() {
        // The right-hand text "确定" sends the current param22 through saveConfig. The title is set
        // from pageTitle, so injection must already have run.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveConfig();
                    }
                })
                .setTitle(pageTitle)
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection must come before initTitle, which reads pageTitle, and before any request
        // whose reply or save touches param22.
        ARouter.getInstance().inject(this);
        initTitle();
        simulateNames.clear();
        for (int i = 0; i <= 6; i++) {
            simulateNames.add(i + "个模拟量转换器");
        }
        layoutManager = new LinearLayoutManager(this);
        adapter = new ConverterAdapter(this, converterNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Loading shows until a getParamTopic reply sets the content state or the timer sets the
        // error state. Retrying from the error state repeats the same request.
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
     * Mqtt返回
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Handles only results with code 305, whose data is a QmttBean carrying raw JSON.
        // statusTopic messages are skipped; other messages are logged and then dispatched by
        // MsgType. If MsgType is missing, the exception comes before the cancel, so a running
        // timer still ends in the error state.
        if (result.getCode() == 305) {
            String response = ((QmttBean) result.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(response);
                String msgType = jsonObject.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(response);
                    if (msgType.equals("getParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        //获取配置
                        JSONObject data = jsonObject.getJSONObject("Data");
                        int id = data.getInt("Id");
                        // A getParamTopic reply for another Id still cancels the timer and shows
                        // the content, but leaves param22 and the list unchanged.
                        if (id == 22) {
                            param22 = JsonUtil.fromJson(response, L_GetParamId22.class);
                            // Taking the count from the reply before refreshList keeps the rows
                            // and the Ap224 entries aligned; a reply with three entries gives
                            // three rows.
                            converterCount = param22.getParam().getAp224().size();
                            refreshList();
                            // The asset template supplies currentBean, its first Ap224 entry,
                            // a copy of which is appended for each converter added.
                            defaultParam = JsonUtil.fromJson(AssetReader.read("getParam22.json", this), L_GetParamId22.class);
                            currentBean = defaultParam.getParam().getAp224().get(0);
                        }
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    } else if (msgType.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
                        // Any modifyParamTopic reply clears dirty, whatever its content, and this
                        // re-enables the row buttons.
                        dirty = false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick({R2.id.iv1, R2.id.lin_parent})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Clicks on iv1 fall through with no action. lin_parent opens the count picker with the
        // current count preselected.
        if (i == R.id.iv1) {
        } else if (i == R.id.lin_parent) {
            ChoicePickerPopup.create(this, simulateNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    // Picking the current count returns before anything changes or dirty is set.
                    if (position == converterCount) {
                        //选择了一样的
                        return;
                    }
                    if (position > converterCount) {
                        //添加
                        if (null == currentBean) {
                            return;
                        }
                        // Example: going from 2 to 4 gives num 2. converterCount stays 2 inside
                        // the loop, so the copies' CU names start "电流传感器2_" and "电流传感器3_", and the
                        // PU names follow the same pattern.
                        int num = position - converterCount;
                        for (int i = 0; i < num; i++) {
                            // The toJson/fromJson round trip gives each copy its own objects, so
                            // renaming it leaves currentBean and earlier copies unchanged.
                            L_GetParamId22.ParamBean.Ap224Bean item = JsonUtil.fromJson(JsonUtil.toJson(currentBean), L_GetParamId22.ParamBean.Ap224Bean.class);
                            for (int j = 0; j < item.getCU().size(); j++) {
                                // CU and PU are lists of lists. Slot 1 of each inner list gets the
                                // name, numbered j + 1 within the entry.
                                item.getCU().get(j).set(1, "电流传感器" + (converterCount + i) + "_" + (j + 1));
                            }
                            for (int j = 0; j < item.getPU().size(); j++) {
                                item.getPU().get(j).set(1, "流量传感器" + (converterCount + i) + "_" + (j + 1));
                            }
                            param22.getParam().getAp224().add(item);
                        }

                    }
                    if (position < converterCount) {
                        //删除
                        int num = converterCount - position;
                        for (int i = 0; i < num; i++) {
                            converterCount = param22.getParam().getAp224().size();
                            param22.getParam().getAp224().remove(converterCount - 1);
                        }
                    }
                    // Runs after the block above when 0 is picked. Going from 3, that block
                    // empties the list but leaves converterCount at 1, so this loop runs once,
                    // finds index -1 and removes nothing.
                    if (position == 0) {
                        int num = converterCount - position;
                        for (int i = 0; i < num; i++) {
                            converterCount = param22.getParam().getAp224().size();
                            int index = converterCount - 1;
                            if (index >= 0) {
                                param22.getParam().getAp224().remove(index);
                            }
                        }
                    }

                    // After any branch, brings the count and row labels back in line with the
                    // list, then marks the set as unsaved.
                    converterCount = param22.getParam().getAp224().size();
                    refreshList();
                    dirty = true;
                }
            }).showSelected(converterCount);
        }
    }

    /**
     * Rows show converterNames, while the state icon reads param22's Ap224 entry at the same
     * position, so the two lists must stay the same length.
     */
    public class ConverterAdapter extends BaseAdapter<String> {

        public ConverterAdapter(Context context, List<String> list) {
            super(context, list);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_btn;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            holder.setText(R.id.tv1, datas.get(position));
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            // A first STA value of "0" shows the off icon; any other value shows the on icon.
            String sta = param22.getParam().getAp224().get(position).getSTA().get(0);
            ImageView iv_state = holder.getView(R.id.iv_state);
            Button btn_e = holder.getView(R.id.btn_e);
            Button btn_s = holder.getView(R.id.btn_s);
            if (sta.equals("0")) {
                iv_state.setImageResource(R.mipmap.point_off);
            } else {
                iv_state.setImageResource(R.mipmap.point_on);
            }
            btn_e.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the row index as "dataIndex". This is blocked
                    // while count changes are unsaved.
                    if (!dirty)
                        ARouter.getInstance().build("/device/L_Ap244DetailActivity").withString("title", "转换器编辑").withInt("dataIndex", position).navigation();
                    else {
                        showToast("请保存配置后再进行操作！");
                    }
                }
            });
            btn_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state screen has the same guard and also gets the row index as
                    // "dataIndex".
                    if (!dirty)
                        ARouter.getInstance().build("/device/L_Ap244StateActivity").withString("title", "转换器状态").withInt("dataIndex", position).navigation();
                    else {
                        showToast("请保存配置后再进行操作！");
                    }
                }
            });


        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending onFinish from setting the error state on a destroyed
        // screen.
        timeoutTimer.cancel();
        super.onDestroy();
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
