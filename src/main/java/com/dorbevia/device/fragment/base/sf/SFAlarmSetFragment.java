/*
 * Shows a device's alarm settings as a 26-row list and sends edits back over MQTT. On each resume
 * it gets the device configuration, either from the JSON cached in SessionInfo or by an HTTP GET,
 * and keeps preFlag, backStoreType and storeTankCount from it before publishing a
 * getAlarmConfigTopic request. The reply arrives on the EventBus tag ServiceToActivity and is
 * parsed into alarmConfigTopic and alarmConfig, and then the adapter rebinds every row from
 * alarmConfig. Row switches and value popups write straight into that same alarmConfig object, and
 * the save button publishes it as modifyAlarmConfigTopic. One five-second timer guards both
 * requests.
 */
package com.dorbevia.device.fragment.base.sf;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.GetDevConfig;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetAlarmConfigTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.ModifyAlarmConfigTopic;

import app.ui.dialog.TipDialogHelper;
import event2.ApiResult;
import event2.SessionInfo;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import debug.DebugLog;
import picker.WriteInputPopup;
import mqtt2.TopicPaths13;
import mqtt2.MqttEventDispatcher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Row positions 0 to 25, the labels in alarmItems and the case numbers in the click, switch and
 * bind code all use the same order. Adding, removing or moving a label means renumbering all three
 * switch statements and the header checks in toBindViewHolder.
 */
public class SFAlarmSetFragment extends BaseQmttFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.btn_save)
    public Button btnSave;
    /**
     * The adapter and layout manager are built in initView, so they are null until onCreateView
     * has run.
     */
    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created in initView, shown only by submitAlarmConfig, and dismissed by either reply or by
     * the timeout.
     */
    public TipDialogHelper loadingDialog;
    /**
     * Holds the last getAlarmConfigTopic reply. It is null until the first reply, which makes
     * submitAlarmConfig return without sending, and it is reused as the outgoing modify message.
     */
    public GetAlarmConfigTopic alarmConfigTopic;
    /**
     * The data part of that reply. Adapter listeners change it in place and bindItemView reads it;
     * while it is null, rows show only their labels and ignore taps and switch changes.
     */
    public GetAlarmConfigTopic.DataBean alarmConfig;
    /**
     * Labels for the 26 rows, copied into titles by initData. Indices 0 to 7 take a threshold in
     * ecUnit or a bare PH number, and 14 to 25 mostly take a level in levelUnit. These indices are
     * the case numbers used throughout the adapter.
     */
    public String[] alarmItems = {
            "EC上限报警",
            "PH下限报警",
            "PH上限报警",
            "预处理EC上限报警",
            "EC探头误差报警",
            "PH探头误差报警",
            "配肥EC异常报警(低于目标值)",
            "配肥PH异常报警(高于目标值)",
            "传感器低压报警",
            "传感器通信故障",
            "控制器通信故障",
            "流量异常报警",
            "电磁阀低压报警",
            "电磁阀通信故障",
            "清水罐缺液",
            "已消毒罐液位偏低",
            "已消毒罐缺液",
            "已消毒罐缺液停机",
            "1#储液罐液位偏低",
            "1#储液罐缺液",
            "2#储液罐液位偏低",
            "2#储液罐缺液",
            "3#储液罐液位偏低",
            "3#储液罐缺液",
            "4#储液罐液位偏低",
            "4#储液罐缺液"
    };

    /**
     * Five-second timeout with a one-second tick that does nothing. requestAlarmConfig and
     * submitAlarmConfig start it; either reply and onPause cancel it.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            loadingDialog.dismiss();
            if (dataPending) {
                //加载失败
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    /**
     * The list passed to HomeAdapter. initData clears and refills this same instance rather than
     * assigning a new list.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * True until the first getAlarmConfigTopic reply and never set back, so it tells the timeout
     * whether anything has been loaded yet.
     */
    public boolean dataPending = true;
    /**
     * Units are appended to displayed values and removed again with replace when a popup is
     * pre-filled; for example "12.3mS/cm" becomes "12.3".
     */
    public String ecUnit = "mS/cm";
    /**
     * Same round trip for level rows: "1.5m" is shown and "1.5" is pre-filled.
     */
    public String levelUnit = "m";
    //配置信息
    public GetDevConfig devConfig;
    /**
     * Level type of the back tank from the device config. 0, which is also the value before any
     * config is parsed, hides rows 15 to 17; only 2 shows threshold values on rows 15 and 16.
     */
    public int backStoreType = 0;
    /**
     * Size of the config's store list. Tank n's two rows, starting at 18 + 2(n − 1), show only
     * when this is at least n, so the default 0 hides rows 18 to 25.
     */
    public int storeTankCount = 0;
    /**
     * Read from the config; when false, rows 15 to 17 are hidden whatever backStoreType is.
     */
    public boolean preFlag;

    /**
     * Formats to one decimal with at least one integer digit, e.g. 5 gives "5.0" and 0.06 gives
     * "0.1".
     */
    public String formatOneDecimal(double d) {
        DecimalFormat format = new DecimalFormat("#0.0");
        return format.format(d);
    }

    /**
     * 只保留一位小数
     */
    public double roundOneDecimal(double ec) {
        DecimalFormat format = new DecimalFormat("#0.0");
        // The rounding happens in the format step, using DecimalFormat's default half-even mode,
        // so 7.06 becomes "7.1" and parses back to 7.1. The popups also call this with 0 and 100
        // to get the clamp limits 0.0 and 100.0.
        String roundedText = format.format(ec);
        return Double.parseDouble(roundedText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_set_sf;
    }

    /**
     * Copies every label into titles in order and refreshes the list; it needs the adapter that
     * initView creates.
     */
    public final void initData() {
        titles.clear();
        for (String item : alarmItems) {
            titles.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the dialog helper, layout manager and adapter, wires the error view's retry, and
     * starts in the loading state. The device config is fetched in onResume, not here.
     */
    public final void initView() {
        loadingDialog = new TipDialogHelper();
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), titles);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Retry only re-sends the alarm config request. It does not fetch the device config again,
        // so a failed config download stays failed until the next onResume.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestAlarmConfig();
            }
        });
        //加载中
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }


    /**
     * Sends the edited settings by reusing the received topic object, so every field except data
     * and MsgType goes out as it arrived. Data is the same alarmConfig instance that the row
     * listeners edited.
     */
    public final void submitAlarmConfig() {
        // Nothing has been loaded yet, so nothing is sent and neither the dialog nor the timer
        // starts.
        if (alarmConfigTopic == null)
            return;
        // The timer starts before publishing, so the five seconds count from the send.
        timeoutTimer.start();
        loadingDialog.show(getContext());
        alarmConfigTopic.setData(alarmConfig);
        alarmConfigTopic.setMsgType("modifyAlarmConfigTopic");
        String payloadStr = JsonUtil.toJson(alarmConfigTopic);
        // The answer comes back through onEventBusMessage with MsgType modifyAlarmConfigTopic.
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), payloadStr);
    }


    /**
     * Asks the device for its alarm settings. It is called after the device config is ready, from
     * either branch of loadDevConfig, and by the error view's retry.
     */
    public final void requestAlarmConfig() {
        // If no reply comes within five seconds and none has come before, the timer's onFinish
        // switches to the error view.
        timeoutTimer.start();
        //加载中
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        // This MsgType is what onEventBusMessage matches to recognise the reply.
        basePublish.setMsgType("getAlarmConfigTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), json);
    }


    /**
     * Keeps only the data part and rebinds every row. bindItemView skips all values while
     * alarmConfig is null, so this is what first fills the switches and numbers.
     */
    public final void showAlarmConfig(GetAlarmConfigTopic alarmConfigTopic) {
        alarmConfig = alarmConfigTopic.getData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
        initData();
    }


    /**
     * Only code 305 is handled; its data is cast to QmttBean to get the raw JSON payload.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            String payload = ((QmttBean) event.getData()).getJson();
            try {
                // MsgType selects the handler. A payload that is not JSON or lacks MsgType throws
                // JSONException, which is printed and otherwise ignored, and any other MsgType
                // falls through without effect.
                JSONObject object = new JSONObject(payload);
                String type = object.getString("MsgType");
                if (type.equals("getAlarmConfigTopic")) {
                    //显示内容
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    // Marks the data as loaded for good, so later timeouts only close the dialog.
                    dataPending = false;
                    Timber.e(payload);
                    timeoutTimer.cancel();
                    loadingDialog.dismiss();
                    // Stored in the field so that submitAlarmConfig can reuse it as the modify
                    // message.
                    alarmConfigTopic = GsonHolder.getGson().fromJson(payload, GetAlarmConfigTopic.class);
                    showAlarmConfig(alarmConfigTopic);
                } else if (type.equals("modifyAlarmConfigTopic")) {
                    timeoutTimer.cancel();
                    loadingDialog.dismiss();
                    // This local variable shadows the field, so the stored get reply is left
                    // unchanged. Only a code of 0 shows the success toast; any other code shows
                    // nothing.
                    ModifyAlarmConfigTopic alarmConfigTopic = GsonHolder.getGson().fromJson(payload, ModifyAlarmConfigTopic.class);
                    if (alarmConfigTopic.getCode() == 0) {
                        showToast("操作成功");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPause() {
        // Stops the countdown so that onFinish cannot act on the dialog or views while the
        // fragment is paused.
        timeoutTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume unsubscribes the app-path topic and then reloads the device config, which
        // leads to a fresh alarm config request.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.appPath());
        loadDevConfig();
    }

    public final void loadDevConfig() {
        //获取配置信息
        if (!SessionInfo.devConfigJson.equals("")) {
            // A non-empty devConfigJson is taken as cached device-config JSON, so the HTTP fetch
            // is skipped. The network branch fills this cache on success. The value must not be
            // null, because equals is called on it.
            parseDevConfig(JsonUtil.fromJson(SessionInfo.devConfigJson, GetDevConfig.class));
            //请求报警配置
            requestAlarmConfig();
        } else {
            // With no cached config, it fetches the config over HTTP with the device id and auth
            // code, and tags the request with this fragment.
            OkGo.<GetDevConfig>get(MyApplication.appHelper.devConfigUrl)
                    .tag(this)
                    .params("devId", MyApplication.deviceId)
                    .params("AuthCode", MyApplication.authCode)
                    .execute(new PlainJsonCallback<GetDevConfig>(getContext()) {

                        @Override
                        public void onError(Response<GetDevConfig> response) {
                            // A failed config fetch shows the error view, and no alarm config
                            // request is sent.
                            super.onError(response);
                            //加载失败
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }

                        @Override
                        public void onSuccess(Response<GetDevConfig> response) {
                            // Caching the response as JSON in SessionInfo makes the next
                            // loadDevConfig take the cached branch and skip this request.
                            devConfig = response.body();
                            SessionInfo.devConfigJson = JsonUtil.toJson(devConfig);
                            parseDevConfig(devConfig);
                            //请求报警配置
                            requestAlarmConfig();
                        }
                    });
        }
    }

    public final void parseDevConfig(GetDevConfig devConfig) {
        // preFlag is read before the null check, so it is kept even when the store list is
        // missing.
        preFlag = devConfig.getData().isPreFlag();
        //解析配置
        if (devConfig.getData().getStoreInfoList() == null)
            return;
        // When the store list is null, the method returns before this point. storeTankCount and
        // backStoreType then keep their previous values, 0 on a fresh fragment, which hides rows
        // 15 to 25.
        storeTankCount = devConfig.getData().getStoreInfoList().size();
        // bindItemView tests only for 0 and 2. 2 shows rows 15 to 17 with values on 15 and 16, and
        // 0 hides all three. Any other value hides row 15 and shows 16 and 17 with their switches,
        // each still needing preFlag.
        backStoreType = devConfig.getData().getBackLevelInfo().getLevelType();
        DebugLog.log("BackStoreType:" + backStoreType);
    }

    @OnClick({R.id.btn_save})
    public void onViewClicked() {
        submitAlarmConfig();
    }


    /**
     * Binds one row per label. Every row's click and switch handlers capture its position, so the
     * case numbers must match the alarmItems order.
     */
    public class HomeAdapter extends BaseAdapter<String> {

        public HomeAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_alarm_set_sf_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            // Keeps this holder out of the recycled pool, so a row that bindItemView hid, or whose
            // header was shown, is not handed to another position. bindItemView only ever sets
            // rows 16 and 17 to GONE, never back to VISIBLE.
            holder.setIsRecyclable(false);
            //根据类型进行数据填充
            TextView titleText = (TextView) holder.getView(R.id.tv_title);
            TextView nameText = (TextView) holder.getView(R.id.tv_name);
            TextView valueText = (TextView) holder.getView(R.id.tv_value);
            Switch switchBtn = (Switch) holder.getView(R.id.btn_switch);
            // Reset on every bind: the header is hidden and the value shown, then the header
            // checks and bindItemView decide the final state.
            titleText.setVisibility(View.GONE);
            valueText.setVisibility(View.VISIBLE);
            // Tapping a value opens an input popup pre-filled with the current text. Positions 8
            // to 13 and 17 have no case, so tapping them does nothing.
            valueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the first reply there is no object to write into, so taps are
                    // ignored.
                    if (alarmConfig == null)
                        return;
                    switch (position) {
                        case 0:
                            // Each value case follows the same steps: parse the entered text,
                            // round to one decimal, clamp to 0 to 100, then update both the label
                            // and one alarmConfig field. For example, "150" becomes 150.0, is
                            // clamped to 100.0, shows as "100.0mS/cm" and is stored with
                            // setEcUpperValue.
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + ecUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double eo = roundOneDecimal(Double.parseDouble(value));
                                            if (eo < 0)
                                                eo = roundOneDecimal(0);
                                            if (eo > 100)
                                                eo = roundOneDecimal(100);
                                            // Setting the text here shows the new value at once
                                            // without a rebind; the device only receives it when
                                            // Save is pressed.
                                            valueText.setText(eo + ecUnit);
                                            alarmConfig.setEcUpperValue(eo);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(ecUnit, ""));
                            break;
                        case 1:
                            // PH rows carry no unit, so the value is shown and pre-filled as the
                            // bare number, e.g. "6.5".
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "PH")
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double po = roundOneDecimal(Double.parseDouble(value));
                                            if (po < 0)
                                                po = roundOneDecimal(0);
                                            if (po > 100)
                                                po = roundOneDecimal(100);
                                            valueText.setText(po + "");
                                            alarmConfig.setPhLowerValue(po);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim());
                            break;
                        case 2:
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "PH")
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double po = roundOneDecimal(Double.parseDouble(value));
                                            if (po < 0)
                                                po = roundOneDecimal(0);
                                            if (po > 100)
                                                po = roundOneDecimal(100);
                                            valueText.setText(po + "");
                                            alarmConfig.setPhUpperValue(po);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim());
                            break;
                        case 3:
                            // Same EC steps as position 0, stored with setPretEcUpperValue.
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + ecUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double eo = roundOneDecimal(Double.parseDouble(value));
                                            if (eo < 0)
                                                eo = roundOneDecimal(0);
                                            if (eo > 100)
                                                eo = roundOneDecimal(100);
                                            valueText.setText(eo + ecUnit);
                                            alarmConfig.setPretEcUpperValue(eo);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(ecUnit, ""));
                            break;
                        case 4:
                            // Same EC steps, stored with setEcDiffValue.
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + ecUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double eo = roundOneDecimal(Double.parseDouble(value));
                                            if (eo < 0)
                                                eo = roundOneDecimal(0);
                                            if (eo > 100)
                                                eo = roundOneDecimal(100);
                                            valueText.setText(eo + ecUnit);
                                            alarmConfig.setEcDiffValue(eo);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(ecUnit, ""));
                            break;
                        case 5:
                            // Same PH steps as position 1, stored with setPhDiffValue.
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "PH")
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double po = roundOneDecimal(Double.parseDouble(value));
                                            if (po < 0)
                                                po = roundOneDecimal(0);
                                            if (po > 100)
                                                po = roundOneDecimal(100);
                                            valueText.setText(po + "");
                                            alarmConfig.setPhDiffValue(po);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim());
                            break;
                        case 6:
                            //runEcLowerValue
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + ecUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double eo = roundOneDecimal(Double.parseDouble(value));
                                            if (eo < 0)
                                                eo = roundOneDecimal(0);
                                            if (eo > 100)
                                                eo = roundOneDecimal(100);
                                            valueText.setText(eo + ecUnit);
                                            alarmConfig.setRunEcLowerValue(eo);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(ecUnit, ""));
                            break;
                        case 7:
                            // Same PH steps, stored with setRunPhUpperValue.
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "PH")
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double po = roundOneDecimal(Double.parseDouble(value));
                                            if (po < 0)
                                                po = roundOneDecimal(0);
                                            if (po > 100)
                                                po = roundOneDecimal(100);
                                            valueText.setText(po + "");
                                            alarmConfig.setRunPhUpperValue(po);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim());
                            break;
                        case 14:
                            // Level rows use the same parse, round and clamp steps with levelUnit;
                            // for example "2.46" becomes 2.5 and shows as "2.5m".
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setClearTankEmptyValue(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                        //backTankLowValue
                        case 15:
                            // This value view is visible only when backStoreType is 2, so this
                            // popup can only be opened in that case.
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setBackTankLowValue(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                        case 16:
                            // Row 16's value view is likewise hidden unless backStoreType is 2.
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setBackTankEmptyValue(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                        case 18:
                            // Rows 18 to 25 alternate between a tank's low and empty values for
                            // tanks 1 to 4, each stored in the alarmConfig field with the matching
                            // number.
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setStoreTankLowValue1(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                        case 19:
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setStoreTankEmptyValue1(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                        case 20:
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setStoreTankLowValue2(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                        case 21:
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setStoreTankEmptyValue2(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                        case 22:
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setStoreTankLowValue3(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                        case 23:
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setStoreTankEmptyValue3(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                        case 24:
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setStoreTankLowValue4(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                        case 25:
                            WriteInputPopup.create(SFAlarmSetFragment.this.getContext(), "单位:" + levelUnit)
                                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            double em = roundOneDecimal(Double.parseDouble(value));
                                            if (em < 0)
                                                em = roundOneDecimal(0);
                                            if (em > 100)
                                                em = roundOneDecimal(100);
                                            valueText.setText(em + levelUnit);
                                            alarmConfig.setStoreTankEmptyValue4(em);
                                        }
                                    })
                                    .showAt(valueText, valueText.getText().toString().trim().replace(levelUnit, ""));
                            break;
                    }
                }
            });
            // Each switch maps its position to one alarmConfig flag, covering every position from
            // 0 to 25.
            switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only touch-driven changes count. bindItemView calls setChecked after this
                    // listener is attached, and without this check every bind would run the
                    // handler.
                    if (!buttonView.isPressed())
                        return;
                    if (alarmConfig == null) {
                        return;
                    }
                    switch (position) {
                        case 0:
                            alarmConfig.setEcUpperSwicth(isChecked);
                            break;
                        case 1:
                            alarmConfig.setPhLowerSwicth(isChecked);
                            break;
                        case 2:
                            alarmConfig.setPhUpperSwicth(isChecked);
                            break;
                        case 3:
                            alarmConfig.setPretEcUpperSwicth(isChecked);
                            break;
                        case 4:
                            alarmConfig.setEcDiffSwicth(isChecked);
                            break;
                        case 5:
                            alarmConfig.setPhDiffSwicth(isChecked);
                            break;
                        case 6:
                            alarmConfig.setRunEcLowerSwicth(isChecked);
                            break;
                        case 7:
                            alarmConfig.setRunPhUpperSwicth(isChecked);
                            break;
                        //sensorLowPowerSwitch
                        case 8:
                            alarmConfig.setSensorLowPowerSwitch(isChecked);
                            break;
                        //sensorComFaultSwitch
                        case 9:
                            alarmConfig.setSensorComFaultSwitch(isChecked);
                            break;
                        //controlComFaultSwitch
                        case 10:
                            alarmConfig.setControlComFaultSwitch(isChecked);
                            break;
                        //flowAbnormalSwitch
                        case 11:
                            alarmConfig.setFlowAbnormalSwitch(isChecked);
                            break;
                        //valveLowPowerSwitch
                        case 12:
                            alarmConfig.setValveLowPowerSwitch(isChecked);
                            break;
                        //valveComFaultSwitch
                        case 13:
                            alarmConfig.setValveComFaultSwitch(isChecked);
                            break;
                        //clearTankEmptySwitch
                        case 14:
                            alarmConfig.setClearTankEmptySwitch(isChecked);
                            break;
                        //backTankLowSwitch
                        case 15:
                            alarmConfig.setBackTankLowSwitch(isChecked);
                            break;
                        //backTankEmptySwitch
                        case 16:
                            alarmConfig.setBackTankEmptySwitch(isChecked);
                            break;
                        //backTankEmptyStopSwitch
                        case 17:
                            alarmConfig.setBackTankEmptyStopSwitch(isChecked);
                            break;
                        //storeTankLowSwitch1
                        case 18:
                            alarmConfig.setStoreTankLowSwitch1(isChecked);
                            break;
                        //storeTankEmptySwitch1
                        case 19:
                            alarmConfig.setStoreTankEmptySwitch1(isChecked);
                            break;
                        //storeTankLowSwitch2
                        case 20:
                            alarmConfig.setStoreTankLowSwitch2(isChecked);
                            break;
                        //storeTankEmptySwitch2
                        case 21:
                            alarmConfig.setStoreTankEmptySwitch2(isChecked);
                            break;
                        //storeTankLowSwitch3
                        case 22:
                            alarmConfig.setStoreTankLowSwitch3(isChecked);
                            break;
                        //storeTankEmptySwitch3
                        case 23:
                            alarmConfig.setStoreTankEmptySwitch3(isChecked);
                            break;
                        //storeTankLowSwitch4
                        case 24:
                            alarmConfig.setStoreTankLowSwitch4(isChecked);
                            break;
                        //storeTankEmptySwitch4
                        case 25:
                            alarmConfig.setStoreTankEmptySwitch4(isChecked);
                            break;
                        default:
                            break;
                    }
                }
            });
            // Headers mark where groups start: positions 0, 8 and 14 each show a title above their
            // row.
            nameText.setText(data.get(position));
            if (position == 0) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText("EC_PH");
            }
            if (position == 8) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText("通信");
            }
            if (position == 14) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText("水源、储液罐");
            }

            // Called last, so its setChecked calls run while the listener is already attached and
            // filtered by isPressed.
            bindItemView(holder, position, valueText, switchBtn);
        }
    }

    /**
     * Puts alarmConfig's switch state and value text into the row and hides rows that the device
     * config rules out. When no config is loaded it returns right after finding lin_parent,
     * leaving the view state that toBindViewHolder set.
     */
    public final void bindItemView(ViewHolder holder, int position, TextView valueText, Switch switchBtn) {
        LinearLayout linView = (LinearLayout) holder.getView(R.id.lin_parent);
        if (alarmConfig == null)
            return;
        switch (position) {
            case 0:
                switchBtn.setChecked(alarmConfig.isEcUpperSwicth());
                // Values are shown with Java's default double text plus the unit, e.g. 12.3 shows
                // as "12.3mS/cm".
                valueText.setText(alarmConfig.getEcUpperValue() + ecUnit);
                break;
            case 1:
                switchBtn.setChecked(alarmConfig.isPhLowerSwicth());
                valueText.setText(alarmConfig.getPhLowerValue() + "");
                break;
            case 2:
                switchBtn.setChecked(alarmConfig.isPhUpperSwicth());
                valueText.setText(alarmConfig.getPhUpperValue() + "");
                break;
            case 3:
                switchBtn.setChecked(alarmConfig.isPretEcUpperSwicth());
                valueText.setText(alarmConfig.getPretEcUpperValue() + ecUnit);
                break;
            case 4:
                switchBtn.setChecked(alarmConfig.isEcDiffSwicth());
                valueText.setText(alarmConfig.getEcDiffValue() + ecUnit);
                break;
            case 5:
                switchBtn.setChecked(alarmConfig.isPhDiffSwicth());
                valueText.setText(alarmConfig.getPhDiffValue() + "");
                break;
            case 6:
                switchBtn.setChecked(alarmConfig.isRunEcLowerSwicth());
                valueText.setText(alarmConfig.getRunEcLowerValue() + ecUnit);
                break;
            case 7:
                switchBtn.setChecked(alarmConfig.isRunPhUpperSwicth());
                valueText.setText(alarmConfig.getRunPhUpperValue() + "");
                break;
            // Positions 8 to 13 and 17 set only the switch; their value text is never set here.
            case 8:
                switchBtn.setChecked(alarmConfig.isSensorLowPowerSwitch());
                break;
            case 9:
                switchBtn.setChecked(alarmConfig.isSensorComFaultSwitch());
                break;
            case 10:
                switchBtn.setChecked(alarmConfig.isControlComFaultSwitch());
                break;
            case 11:
                switchBtn.setChecked(alarmConfig.isFlowAbnormalSwitch());
                break;
            case 12:
                switchBtn.setChecked(alarmConfig.isValveLowPowerSwitch());
                break;
            case 13:
                switchBtn.setChecked(alarmConfig.isValveComFaultSwitch());
                break;
            case 14:
                switchBtn.setChecked(alarmConfig.isClearTankEmptySwitch());
                valueText.setText(alarmConfig.getClearTankEmptyValue() + levelUnit);
                break;
            case 15:
                switchBtn.setChecked(alarmConfig.isBackTankLowSwitch());
                // Net result: the row shows only when backStoreType is 2 and preFlag is true. For
                // example, type 1 with preFlag true is hidden in the else branch, and type 2 with
                // preFlag false is hidden by the next check.
                if (backStoreType == 2) {
                    valueText.setText(alarmConfig.getBackTankLowValue() + levelUnit);
                    linView.setVisibility(View.VISIBLE);
                    valueText.setVisibility(View.VISIBLE);
                } else {
                    linView.setVisibility(View.GONE);
                    valueText.setVisibility(View.GONE);
                }
                if (!preFlag) {
                    linView.setVisibility(View.GONE);
                }
                if (backStoreType == 0) {
                    linView.setVisibility(View.GONE);
                }
                break;
            case 16:
                // Unlike row 15, this row stays visible for any nonzero backStoreType when preFlag
                // is true; only type 2 also shows the value.
                switchBtn.setChecked(alarmConfig.isBackTankEmptySwitch());
                valueText.setText(alarmConfig.getBackTankEmptyValue() + levelUnit);
                if (!preFlag) {
                    linView.setVisibility(View.GONE);
                }
                if (backStoreType == 2) {
                    valueText.setVisibility(View.VISIBLE);
                } else {
                    valueText.setVisibility(View.GONE);
                }
                if (backStoreType == 0) {
                    linView.setVisibility(View.GONE);
                }
                break;
            case 17:
                // Switch only, hidden when preFlag is false or backStoreType is 0.
                switchBtn.setChecked(alarmConfig.isBackTankEmptyStopSwitch());
                if (!preFlag) {
                    linView.setVisibility(View.GONE);
                }
                if (backStoreType == 0) {
                    linView.setVisibility(View.GONE);
                }
                break;
            case 18:
                switchBtn.setChecked(alarmConfig.isStoreTankLowSwitch1());
                valueText.setText(alarmConfig.getStoreTankLowValue1() + levelUnit);
                // The second argument is the tank number, not the row position.
                setStoreTankVisibility(holder, 1, linView);
                break;
            case 19:
                switchBtn.setChecked(alarmConfig.isStoreTankEmptySwitch1());
                valueText.setText(alarmConfig.getStoreTankEmptyValue1() + levelUnit);
                setStoreTankVisibility(holder, 1, linView);
                break;
            case 20:
                switchBtn.setChecked(alarmConfig.isStoreTankLowSwitch2());
                valueText.setText(alarmConfig.getStoreTankLowValue2() + levelUnit);
                setStoreTankVisibility(holder, 2, linView);
                break;
            case 21:
                switchBtn.setChecked(alarmConfig.isStoreTankEmptySwitch2());
                valueText.setText(alarmConfig.getStoreTankEmptyValue2() + levelUnit);
                setStoreTankVisibility(holder, 2, linView);
                break;
            case 22:
                switchBtn.setChecked(alarmConfig.isStoreTankLowSwitch3());
                valueText.setText(alarmConfig.getStoreTankLowValue3() + levelUnit);
                setStoreTankVisibility(holder, 3, linView);
                break;
            case 23:
                switchBtn.setChecked(alarmConfig.isStoreTankEmptySwitch3());
                valueText.setText(alarmConfig.getStoreTankEmptyValue3() + levelUnit);
                setStoreTankVisibility(holder, 3, linView);
                break;
            case 24:
                switchBtn.setChecked(alarmConfig.isStoreTankLowSwitch4());
                valueText.setText(alarmConfig.getStoreTankLowValue4() + levelUnit);
                setStoreTankVisibility(holder, 4, linView);
                break;
            case 25:
                switchBtn.setChecked(alarmConfig.isStoreTankEmptySwitch4());
                valueText.setText(alarmConfig.getStoreTankEmptyValue4() + levelUnit);
                setStoreTankVisibility(holder, 4, linView);
                break;
        }
    }

    /**
     * Shows a tank's row when the config lists at least that many tanks. With storeTankCount 2,
     * tanks 1 and 2 (rows 18 to 21) show and tanks 3 and 4 (rows 22 to 25) are hidden.
     */
    public final void setStoreTankVisibility(ViewHolder holder, int position, LinearLayout linView) {
        if (storeTankCount >= position)
            linView.setVisibility(View.VISIBLE);
        else
            linView.setVisibility(View.GONE);
    }
}
