/*
 * Shows and edits calibration offsets for one group of sensors, temperature when pageType is 2 and
 * humidity when it is 3, and sends the edited parameter object over MQTT. ARouter fills pageType,
 * title and the parameter objects before anything reads them. initOptions then builds the row
 * names and picker choices from the object's AD list, and ConfigAdapter binds one row per sensor.
 * Row edits and the picker change the parameter object in place, and the title bar's right button
 * sends it under a five-second timeout that a modifyParamTopic reply cancels.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;

@Route(path = "/device/A_BaseConfigActivity")
public class A_BaseConfigActivity extends BaseQmttEventActivity {
    /**
     * Selects the sensor group; the switches act only on 2 and 3, so any other value leaves both
     * option lists empty.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.lin_sn)
    public LinearLayout lin_sn;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Used when pageType is 2. Its config's AD list supplies one row per sensor and its N holds
     * the chosen option. sendParams edits this object in place and serializes it unchanged.
     */
    @Autowired(name = "getParamId2")
    public A_GetParamId2 tempParam;
    /**
     * The counterpart of tempParam, used when pageType is 3.
     */
    @Autowired(name = "getParamId3")
    public A_GetParamId3 humidityParam;
    /**
     * Holds only the sensor names, one per AD entry. The adapter shows this list, so row positions
     * match AD indexes.
     */
    public List<String> optionNames = new ArrayList<>();
    /**
     * Holds the picker choices: the same names, followed by three extra labels when there are two
     * or more sensors.
     */
    public List<String> options = new ArrayList<>();
    public ConfigAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_config_a;
    }

    @Override
    public void onCreateView() {
        // Injection must come first because initTitle reads title and initOptions reads pageType
        // and the parameter objects.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());
        initTitle();
        // Fills optionNames before the adapter is built over that same list.
        initOptions();
        layoutManager = new LinearLayoutManager(this);
        adapter = new ConfigAdapter(this, optionNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }



    /**
     * Examines only results with code 305, whose data is cast to QmttBean so that the JSON's
     * MsgType decides the action. statusTopic is ignored and other types are logged.
     * modifyParamTopic, the type sendParams stamps on its request, cancels the timeout first, so
     * onFinish cannot call dismiss a second time, and then shows the result. Malformed JSON or a
     * missing MsgType is caught and only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            String json = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String methodName = jsonObject.getString("MsgType");
                if (!methodName.equals("statusTopic")) {
                    Timber.e(json);
                    if (methodName.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The timer starts before the send, so the wait ends after five seconds if no reply comes.
     * Setting MsgType to modifyParamTopic lets onEventBusMessage match the reply.
     */
    public final void sendParams() {
        //设置超时
        timeoutTimer.start();
        showControl();
        String sendJson = "";
        switch (pageType) {
            case 2:
                tempParam.setMsgType("modifyParamTopic");
                sendJson = JsonUtil.toJson(tempParam);
                break;
            case 3:
                humidityParam.setMsgType("modifyParamTopic");
                sendJson = JsonUtil.toJson(humidityParam);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), sendJson);
    }

    /**
     * Ticks every second with no action on each tick, and calls dismiss after five seconds unless
     * a reply or onDestroy cancels it first.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            //超时
            dismiss();
        }
    };

    /**
     * Builds the title bar with the injected title and no back icon. Its right-hand text button
     * calls sendParams, the only caller of it here.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme)).setShowLeftBackIcon(false).setTextColor(getResources().getColor(com.base.R.color
                .white)).setRightText("确定").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendParams();
            }
        }).setTitle(title).createPresenter();
    }

    /**
     * Sets the header texts and fills both lists for the current pageType. Example: with AD
     * entries A and B, optionNames becomes [A, B] and options becomes [A, B] plus three labels,
     * five in all. With a single entry, no labels are added.
     */
    public final void initOptions() {
        switch (pageType) {
            case 2:
                tv_title.setText("温度偏差校准");
                tv1.setText("温度传感器选择");
                String temp = tempParam.getParam().getConfig().getN();
                // On the temperature page an empty AD list shows a placeholder instead of N, while
                // the humidity branch shows N unconditionally.
                if (tempParam.getParam().getConfig().getAD().size() <= 0) {
                    tv2.setText("--");
                } else {
                    tv2.setText(temp);
                }
                for (A_GetParamId2.ParamBean.ConfigBean.ADBean adBean : tempParam.getParam().getConfig().getAD()) {
                    optionNames.add(adBean.getN());
                    options.add(adBean.getN());
                }
                if (optionNames.size() > 1) {
                    options.add("最高温度");
                    options.add("最低温度");
                    options.add("平均温度");
                }
                break;
            case 3:
                tv_title.setText("湿度偏差校准");
                tv1.setText("湿度传感器选择");
                String humidity = humidityParam.getParam().getConfig().getN();
                tv2.setText(humidity);
                for (A_GetParamId3.ParamBean.ConfigBean.ADBean adBean : humidityParam.getParam().getConfig().getAD()) {
                    optionNames.add(adBean.getN());
                    options.add(adBean.getN());
                }
                if (optionNames.size() > 1) {
                    options.add("最高湿度");
                    options.add("最低湿度");
                    options.add("平均湿度");
                }
                break;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Stops a pending onFinish from calling dismiss after the activity is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }



    /**
     * Preselects the option whose text matches tv2. indexOf gives -1 when the text, such as the
     * placeholder, is not a choice. The pick is written to the active object's config N and shown
     * in tv2, so the next opening preselects it.
     */
    @OnClick(R.id.lin_sn)
    public void onViewClicked() {
        ChoicePickerPopup.create(this, options).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
            @Override
            public void onSelect(int selectedIndex) {
                switch (pageType) {
                    case 2:
                        tempParam.getParam().getConfig().setN(options.get(selectedIndex));
                        break;
                    case 3:
                        humidityParam.getParam().getConfig().setN(options.get(selectedIndex));
                        break;
                }
                tv2.setText(options.get(selectedIndex));
            }
        }).showSelected(options.indexOf(tv2.getText().toString()));
    }

    /**
     * Rows at positions below the AD size show that entry's value with a degree suffix. Tapping
     * one opens an InputPopup titled with the row name and prefilled with the current value. On
     * confirm, the raw result is stored in that AD entry and the popup's formatted text is shown,
     * so the change waits in tempParam until sendParams serializes it.
     */
    public final void bindTemperatureItem(ViewHolder holder, int position, List<String> objectList) {
        int adLength = tempParam.getParam().getConfig().getAD().size();
        LinearLayout lin1 = holder.getView(R.id.lin1);
        if (position < adLength) {
            A_GetParamId2.ParamBean.ConfigBean.ADBean ad = tempParam.getParam().getConfig().getAD().get(position);
            holder.setText(R.id.tv2, ad.getV() + "°C");
            lin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String old = ad.getV();
                    InputPopup.create(A_BaseConfigActivity.this, objectList.get(position), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String result, String showResult) {
                            holder.setText(R.id.tv2, showResult);
                            ad.setV(result);
                        }
                    }).show(lin1, old);
                }
            });
        }
    }

    /**
     * Works like bindTemperatureItem, but on humidityParam and with a percent suffix.
     */
    public final void bindHumidityItem(ViewHolder holder, int position, List<String> objectList) {
        int adLength = humidityParam.getParam().getConfig().getAD().size();
        LinearLayout lin1 = holder.getView(R.id.lin1);
        if (position < adLength) {
            A_GetParamId3.ParamBean.ConfigBean.ADBean ad = humidityParam.getParam().getConfig().getAD().get(position);
            holder.setText(R.id.tv2, ad.getV() + "%");
            lin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String old = ad.getV();
                    InputPopup.create(A_BaseConfigActivity.this, objectList.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String result, String showResult) {
                            holder.setText(R.id.tv2, showResult);
                            ad.setV(result);
                        }
                    }).show(lin1, old);
                }
            });
        }
    }


    /**
     * Sets each row's name, then hands the value part to the bind method for the current pageType.
     */
    public class ConfigAdapter extends BaseAdapter<String> {

        public ConfigAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_config;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> objectList) {
            holder.setText(R.id.tv1, objectList.get(position));
            switch (pageType) {
                case 2:
                    bindTemperatureItem(holder, position, objectList);
                    break;
                case 3:
                    bindHumidityItem(holder, position, objectList);
                    break;
            }

        }

        /**
         * Only the temperature page sets tv_empty; other page types leave it untouched.
         */
        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            switch (pageType) {
                case 2:
                    holder.setText(R.id.tv_empty, "未配置传感器!");
                    break;
            }
        }
    }
}
