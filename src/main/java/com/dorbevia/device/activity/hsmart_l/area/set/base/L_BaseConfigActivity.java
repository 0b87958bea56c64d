/*
 * Lets the user edit temperature (pageType 2) or humidity (pageType 3) calibration for a device
 * and publish it over MQTT. After injection, loadConfigData fills the labels and two string lists
 * from the chosen parameter object's AD sensor list, and ConfigAdapter shows one editable row per
 * sensor. Row edits and the sensor picker change that parameter object in place. The title bar's
 * confirm button serializes the whole object with MsgType "modifyParamTopic", posts it, and starts
 * a 5-second timer. A matching reply arriving on the "ServiceToActivity" event bus tag cancels the
 * timer and shows the result.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;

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

import picker.ChoicePickerPopup;
import picker.InputPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

/**
 * 温度.湿度校准
 */
@Route(path = "/device/L_BaseConfigActivity")
public class L_BaseConfigActivity extends BaseQmttEventActivity {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Both are created in onCreateView after the lists are filled.
     */
    public LinearLayoutManager layoutManager;
    public ConfigAdapter adapter;
    @BindView(R2.id.tv1)
    public TextView tv1;
    @BindView(R2.id.tv2)
    public TextView tv2;
    @BindView(R2.id.lin_sn)
    public LinearLayout lin_sn;
    /**
     * Only 2 and 3 are handled; any other value leaves the lists empty and makes sendModifyParam
     * post an empty string.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "title")
    public String title = "";

    /**
     * Must be non-null when pageType is 2, because loadConfigData, the adapter and sendModifyParam
     * read it without checks; humidityParam has the same requirement for pageType 3.
     */
    @Autowired(name = "getParamId2")
    public L_GetParamId2 temperatureParam;
    @Autowired(name = "getParamId3")
    public L_GetParamId3 humidityParam;

    @BindView(R2.id.tv_title)
    public TextView tv_title;
    /**
     * names has one entry per AD sensor and backs the list rows. options holds the same names plus
     * three aggregate choices when there are at least two sensors; for example, 3 sensors give 3
     * names and 6 options.
     */
    public List<String> names = new ArrayList<>();
    public List<String> options = new ArrayList<>();

    /**
     * The picker preselects the option equal to tv2's current text; indexOf passes -1 when that
     * text, such as "--", is not an option. A selection only writes config N and tv2, so it is
     * sent with the next confirm.
     */
    @OnClick(R2.id.lin_sn)
    public void onViewClicked() {
        ChoicePickerPopup.create(this, options).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
            @Override
            public void onSelect(int index) {
                if (pageType == 2) {
                    temperatureParam.getParam().getConfig().setN(options.get(index));
                }
                if (pageType == 3) {
                    humidityParam.getParam().getConfig().setN(options.get(index));
                }
                tv2.setText(options.get(index));
            }
        }).showSelected(options.indexOf(tv2.getText().toString()));
    }

    // Closes the progress display if no reply arrives within 5 seconds
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        // Per-second ticks are ignored; only the finish matters.
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Reached only if no modifyParamTopic reply cancelled the timer first, so no result
            // toast is shown in this case.
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_config_l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before loadConfigData and the adapter write to tv_title, tv1, tv2
        // and recyclerView.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection must run first because initTitle and loadConfigData read title, pageType and
        // the parameter objects.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        initTitle();
        loadConfigData();
        layoutManager = new LinearLayoutManager(this);
        // The adapter shares the names list that loadConfigData just filled, so the rows exist at
        // the first layout.
        adapter = new ConfigAdapter(this, names);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The back icon is hidden, and the right-hand text "确定" is the only trigger for
     * sendModifyParam.
     */
    public final void initTitle() {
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
     * Fills the header labels, the selected-sensor text and both lists for the active page type;
     * any other pageType changes nothing.
     */
    public final void loadConfigData() {
        switch (pageType) {
            case 2:
                tv_title.setText("温度偏差校准");
                tv1.setText("温度传感器选择");
                String name = temperatureParam.getParam().getConfig().getN();
                // With no sensors configured, "--" is shown instead of the stored N, and the
                // picker then has nothing to preselect.
                if (temperatureParam.getParam().getConfig().getAD().size() <= 0) {
                    tv2.setText("--");
                } else {
                    tv2.setText(name);
                }
                for (L_GetParamId2.ParamBean.ConfigBean.ADBean adBean : temperatureParam.getParam().getConfig().getAD()) {
                    names.add(adBean.getN());
                    options.add(adBean.getN());
                }
                // The three aggregate choices are offered only for two or more sensors; with a
                // single sensor, options holds just that name.
                if (names.size() > 1) {
                    options.add("最高温度");
                    options.add("最低温度");
                    options.add("平均温度");
                }
                break;
            case 3:
                tv_title.setText("湿度偏差校准");
                tv1.setText("湿度传感器选择");
                // Unlike the temperature branch, the stored name is shown even when the AD list is
                // empty.
                String hName = humidityParam.getParam().getConfig().getN();
                tv2.setText(hName);
                for (L_GetParamId3.ParamBean.ConfigBean.ADBean adBean : humidityParam.getParam().getConfig().getAD()) {
                    names.add(adBean.getN());
                    options.add(adBean.getN());
                }
                if (names.size() > 1) {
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

    /**
     * The timer starts before publishing so the progress display still closes after 5 seconds if
     * no reply comes. The posted JSON carries every AD value edited in the rows and the N chosen
     * in the picker.
     */
    public final void sendModifyParam() {
        dismissTimer.start();
        showControl();
        String content = "";
        switch (pageType) {
            case 2:
                temperatureParam.setMsgType("modifyParamTopic");
                content = JsonUtil.toJson(temperatureParam);
                break;
            case 3:
                humidityParam.setMsgType("modifyParamTopic");
                content = JsonUtil.toJson(humidityParam);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), content);
    }

    /**
     * Only code 305 is handled, and its data is expected to be a QmttBean holding raw JSON.
     * statusTopic messages are dropped silently, and other types are logged; only modifyParamTopic
     * ends the wait. Malformed JSON or a missing MsgType raises JSONException, which is printed,
     * and the timer is left to close the display.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            String json = ((QmttBean) result.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {
                        dismissTimer.cancel();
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
     * Shows one row per names entry, with the sensor name as the label; the value text and click
     * handling come from the bind method for the current pageType.
     */
    public class ConfigAdapter extends BaseAdapter<String> {

        public ConfigAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_config;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            holder.setText(R.id.tv1, datas.get(position));
            if (pageType == 2) {
                bindTemperatureItem(holder, position, datas);
            }
            if (pageType == 3) {
                bindHumidityItem(holder, position, datas);
            }
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            if (pageType == 2) {
                holder.setText(R.id.tv_empty, "未配置传感器!");
            }
        }
    }

    /**
     * A row gets a value and a click handler only when position is inside the AD list. The
     * listener holds the ADBean itself, so a confirmed input edits temperatureParam directly, and
     * the next send carries it. input is stored and showText is displayed.
     */
    public final void bindTemperatureItem(ViewHolder holder, int position, List<String> datas) {
        int ADSize = temperatureParam.getParam().getConfig().getAD().size();
        LinearLayout row = holder.getView(R.id.lin1);
        if (position < ADSize) {
            L_GetParamId2.ParamBean.ConfigBean.ADBean adBean = temperatureParam.getParam().getConfig().getAD().get(position);
            holder.setText(R.id.tv2, adBean.getV() + "°C");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value is read at click time, so the popup opens with the last confirmed
                    // value rather than the one present at bind time.
                    String value = adBean.getV();
                    InputPopup.create(L_BaseConfigActivity.this, datas.get(position), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String input, String showText) {
                            holder.setText(R.id.tv2, showText);
                            adBean.setV(input);
                        }
                    }).show(row, value);
                }
            });
        }
    }

    /**
     * Mirrors bindTemperatureItem for humidityParam's AD list, using "%" as the unit.
     */
    public final void bindHumidityItem(ViewHolder holder, int position, List<String> datas) {
        int ADSize = humidityParam.getParam().getConfig().getAD().size();
        LinearLayout row = holder.getView(R.id.lin1);
        if (position < ADSize) {
            L_GetParamId3.ParamBean.ConfigBean.ADBean adBean = humidityParam.getParam().getConfig().getAD().get(position);
            holder.setText(R.id.tv2, adBean.getV() + "%");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String value = adBean.getV();
                    InputPopup.create(L_BaseConfigActivity.this, datas.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String input, String showText) {
                            holder.setText(R.id.tv2, showText);
                            adBean.setV(input);
                        }
                    }).show(row, value);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps onFinish from calling dismiss after the activity is gone.
        dismissTimer.cancel();
        super.onDestroy();
    }
}
