/*
 * Shows and edits the list of converters held in paramData.getParam().getAp224(), talking to the
 * device over MQTT. onCreateView injects the route extras, builds the title bar and the list, then
 * calls startLoadParams(22) to publish a getParamTopic request. onEventBusMessage takes the reply,
 * replaces paramData, sizes the list and loads a template converter from the getParam22.json
 * asset. Choosing a count in the popup grows the list with copies of that template or trims it
 * from the end, and sets unsaved. The title bar's right button calls saveParams, which publishes
 * the whole paramData as modifyParamTopic; a 5-second countDownTimer, cancelled when the matching
 * reply arrives, otherwise switches the page to its error state.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;

import java.util.ArrayList;
import java.util.List;

import asset.AssetReader;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.ChoicePickerPopup;
import app.bar.TitleBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 描述：转换器配置
 */
@Route(path = "/device/A_ConfigAP244Activity")
public class A_ConfigAP244Activity extends BaseAppActivity {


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
     * Set first from the route extra, then replaced by each getParamTopic reply with Id 22. The
     * picker, the adapter rows and saveParams all dereference its Ap224 list.
     */
    @Autowired(name = "getParamId22")
    public A_GetParamId22 paramData;
    /**
     * Re-parsed from the asset on each Id 22 reply; only its first Ap224 entry is used, through
     * templateItem.
     */
    public A_GetParamId22 defaultParam;

    /**
     * Stays null until the first Id 22 reply, and the picker's add branch refuses to grow the list
     * while it is null.
     */
    public A_GetParamId22.ParamBean.Ap224Bean templateItem;//新增转换器时使用的默认项
    public LinearLayoutManager layoutManager;
    /**
     * Shows converterName, one row per converter. Each row reads its status from the same index in
     * paramData's Ap224 list, so the two lists must stay the same length.
     */
    public ConverterAdapter BtnAdapter;
    //超时未收到回复时显示错误页
    public CountDownTimer countDownTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (null != multiStateView) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    /**
     * Starts the timeout, shows loading and publishes a request to TopicPaths19.basePath() with
     * code 0, the given id, zone 0 and msgType getParamTopic; the answer arrives later through
     * onEventBusMessage.
     */
    public final void startLoadParams(int id) {
        countDownTimer.start();
        showLoading();
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        A_AreaData bean = new A_AreaData();
        bean.setId(id);
        bean.setZone(0);
        basePublishObj.setData(bean);
        basePublishObj.setMsgType("getParamTopic");
        String publishContent = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), publishContent);
    }


    /**
     * 简要说明：确定保存
     */
    public final void saveParams() {//保存
        countDownTimer.start();
        showControl();
        paramData.setMsgType("modifyParamTopic");
        String publishContent = JsonUtil.toJson(paramData);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), publishContent);
    }

    /**
     * Rebuilds the row labels from converterCount, so callers must set converterCount from the
     * Ap224 size first. For example, a count of 3 gives the labels "1转换器", "2转换器" and "3转换器", and
     * tv2 shows "3个".
     */
    public final void updateCount() {
        tv2.setText(converterCount + "个");
        converterName.clear();
        for (int i = 1; i <= converterCount; i++) {
            converterName.add(i + "转换器");
        }
        BtnAdapter.notifyDataSetChanged();
    }

    /**
     * 简要说明：应用公用的头部
     */
    public final void initTitle() {//应用公用的头部
        // The right-hand text acts as the save button. pageTitle must already be injected when
        // this runs, which onCreateView ensures by injecting first.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)//左边的icon
                .setTextColor(getResources().getColor(com.base.R.color.white))

                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {//右边的点击事件
                    @Override
                    public void onClick(View v) {//右边的点击事件回调
                        saveParams();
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
    public void onDestroy() {
        // Cancelling here stops onFinish from changing multiStateView after the page is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_ap244_a;
    }

    @Override
    public void onCreateView() {
        // Must run before initTitle, which reads the injected pageTitle.
        ARouter.getInstance().inject(this);
        initTitle();//头部label

        // Adds seven choices for counts 0 through 6, so a position picked in the popup equals the
        // number of converters wanted, which onSelect relies on.
        simulatedData.clear();
        for (int i = 0; i <= 6; i++) {
            simulatedData.add(i + "个模拟量转换器");
        }


        layoutManager = new LinearLayoutManager(this);

        BtnAdapter = new ConverterAdapter(this, converterName);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(BtnAdapter);
        if (null != multiStateView) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // A retry sends the same Id 22 request again and restarts the timeout.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                startLoadParams(22);
            }
        });
        startLoadParams(22);
    }

    /**
     * Resynced from the Ap224 list size after each Id 22 reply and each picker change.
     */
    public int converterCount = 0;//转换器数量
    /**
     * Set by any count change in the picker and cleared only by a modifyParamTopic reply. While it
     * is set, the row buttons refuse to open pages that are given only a row index.
     */
    public boolean unsaved = false;//有未保存的修改

    /**
     * Acts only on results with code 305 whose JSON MsgType is not statusTopic. getParamTopic and
     * modifyParamTopic each cancel the timeout and close the dialog; other types are only logged.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) result.getData();
            String data = qmttBean.getJson();
            try {
                JSONObject object = new JSONObject(data);
                String msgType = object.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(data);
                    if (msgType.equals("getParamTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        // A reply that lacks Data or Id throws after the timer has already been
                        // cancelled, so the page stays in its loading state.
                        JSONObject dataObj = object.getJSONObject("Data");
                        int id = dataObj.getInt("Id");
                        // A reply for any other Id still switches the page to content but leaves
                        // paramData and the list unchanged.
                        if (id == 22) {
                            paramData = JsonUtil.fromJson(data, A_GetParamId22.class);
                            converterCount = paramData.getParam().getAp224().size();
                            updateCount();
                            defaultParam = JsonUtil.fromJson(AssetReader.read("getParam22.json", this), A_GetParamId22.class);
                            // Relies on the asset having at least one Ap224 entry.
                            templateItem = defaultParam.getParam().getAp224().get(0);
                        }
                        if (null != multiStateView) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    } else if (msgType.equals("modifyParamTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        showTips(object);
                        unsaved = false;
                    }
                }

            } catch (JSONException e) {
                // A reply that is not JSON or has no MsgType is only printed. In that case the
                // timer keeps running, so the page can still drop to its error state.
                e.printStackTrace();
            }
        }
    }

    public List<String> converterName = new ArrayList<>();
    public List<String> simulatedData = new ArrayList<>();
    @Autowired(name = "title")
    public String pageTitle = "";

    /**
     * A click on iv1 does nothing. A click on lin_parent opens the count picker with the current
     * count preselected.
     */
    @OnClick({R2.id.iv1, R2.id.lin_parent})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv1) {
        } else if (id == R.id.lin_parent) {
            ChoicePickerPopup.create(this, simulatedData)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            // Re-picking the current count returns early and leaves unsaved
                            // untouched.
                            if (position == converterCount) {//没有改变
                                return;
                            }
                            if (position > converterCount) {//增加
                                // Returning here also skips setting unsaved, so the list and the
                                // flag stay as they were.
                                if (null == templateItem) {
                                    return;
                                }
                                int add = position - converterCount;
                                for (int i = 0; i < add; i++) {
                                    // The JSON round trip gives each new converter its own object,
                                    // so renaming its sensors below does not change templateItem
                                    // or any other copy.
                                    A_GetParamId22.ParamBean.Ap224Bean item = JsonUtil.fromJson(JsonUtil.toJson(templateItem), A_GetParamId22.ParamBean.Ap224Bean.class);
                                    for (int j = 0; j < item.getCU().size(); j++) {
                                        // Element 1 of each CU entry holds the name. Going from 2
                                        // converters to 4, the first new item gets "电流传感器2_1",
                                        // "电流传感器2_2" and so on, and the second new item uses 3.
                                        item.getCU().get(j).set(1, "电流传感器" + (converterCount + i) + "_" + (j + 1));
                                    }
                                    for (int j = 0; j < item.getPU().size(); j++) {
                                        item.getPU().get(j).set(1, "流量传感器" + (converterCount + i) + "_" + (j + 1));
                                    }
                                    paramData.getParam().getAp224().add(item);
                                }
                            }
                            // Each pass re-reads the size and removes the last entry. Going from 5
                            // to 2 removes indexes 4, 3 and 2, which leaves converterCount at 3
                            // (the size before the last removal) until it is resynced below.
                            if (position < converterCount) {//减少
                                int del = converterCount - position;
                                for (int i = 0; i < del; i++) {
                                    converterCount = paramData.getParam().getAp224().size();
                                    paramData.getParam().getAp224().remove(converterCount - 1);
                                }
                            }
                            // When 0 is picked, the branch above has already emptied the list:
                            // converterCount holds 1, the single pass reads size 0, index is -1,
                            // and the guard skips the removal.
                            if (position == 0) {//全删除
                                int del = converterCount - position;
                                for (int i = 0; i < del; i++) {
                                    converterCount = paramData.getParam().getAp224().size();
                                    int index = converterCount - 1;
                                    if (index >= 0) {
                                        paramData.getParam().getAp224().remove(index);
                                    }
                                }
                            }
                            // Resyncs the count from the list before redrawing, so the row indexes
                            // match the Ap224 entries.
                            converterCount = paramData.getParam().getAp224().size();
                            updateCount();
                            unsaved = true;
                        }
                    })
                    .showSelected(converterCount);
        }
    }


    /**
     * Draws one row per label, with a status icon and two buttons that open detail pages for that
     * row's index.
     */
    public class ConverterAdapter extends BaseAdapter<String> {
        public ConverterAdapter(Context context, List<String> dataSources) {
            super(context, dataSources);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_btn;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> list) {
            holder.setText(R.id.tv1, list.get(position));

            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);

            // A first STA value of "0" shows the off icon and any other value shows the on icon. A
            // row index past the end of the Ap224 list would throw here.
            String status = paramData.getParam().getAp224().get(position).getSTA().get(0);
            ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);
            Button btn_e = (Button) holder.getView(R.id.btn_e);
            Button btn_s = (Button) holder.getView(R.id.btn_s);

            if (status.equals("0")) {
                iv_state.setImageResource(R.mipmap.point_off);
            } else {
                iv_state.setImageResource(R.mipmap.point_on);
            }
            btn_e.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail page gets only the row index through dataIndex. It is blocked
                    // while unsaved is set, so it never opens while local changes have not been
                    // saved to the device.
                    if (!unsaved) {
                        ARouter.getInstance().build("/device/A_Ap244DetailActivity")
                                .withString("title", "转换器编辑")
                                .withInt("dataIndex", position)
                                .navigation();
                    } else {
                        showToast("请保存配置后再进行操作！");
                    }

                }
            });
            btn_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!unsaved) {
                        ARouter.getInstance().build("/device/A_Ap244StateActivity")
                                .withString("title", "转换器状态")
                                .withInt("dataIndex", position)
                                .navigation();
                    } else {
                        showToast("请保存配置后再进行操作！");
                    }
                }
            });

        }
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * 简要说明：状态栏图标文字黑色或白色处理
     * 1 true 黑色，2 false 白色
     */
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}
