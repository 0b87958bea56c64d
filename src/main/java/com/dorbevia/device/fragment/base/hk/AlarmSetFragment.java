/*
 * Shows a device's alarm configuration and lets the user edit and save it over MQTT. On resume it
 * sends a getAlarmConfigTopic request through MqttEventDispatcher and shows a loading dialog,
 * which a 5-second timer hides if no reply comes. The reply arrives on the event bus as code 305;
 * it is parsed into GetAlarmConfigPublishTopic and shown in the labels. Clicks open pickers or
 * input popups that write straight into the shared alarmConfig model and update the matching
 * label. Saving sends the stored envelope back as modifyAlarmConfigTopic, and the acknowledgment
 * hides the dialog and shows a toast on success.
 */
package com.dorbevia.device.fragment.base.hk;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhk.qmtt.publish.GetAlarmConfigPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.publish.ModifyAlarmConfigPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetAlarmConfigSubscribeTopic;

import gson.GsonHolder;

import app.ui.dialog.TipDialogHelper;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.PercentPickerPopup;
import picker.WriteInputPopup;

import app.popup4.ModePicker;

/**
 * 报警设置
 */
public class AlarmSetFragment extends BaseQmttFragment {
    @BindView(R2.id.tv_txgzbj)
    TextView tvTxgzbj;
    @BindView(R2.id.tv_xwgzbj)
    TextView tvXwgzbj;
    @BindView(R2.id.tv_cgqgzbj)
    TextView tvCgqgzbj;
    @BindView(R2.id.tv_d1)
    TextView tvD1;
    @BindView(R2.id.tv_g1)
    TextView tvG1;
    @BindView(R2.id.tv_v1)
    TextView tvV1;
    @BindView(R2.id.tv_d2)
    TextView tvD2;
    @BindView(R2.id.tv_g2)
    TextView tvG2;
    @BindView(R2.id.tv_v2)
    TextView tvV2;
    @BindView(R2.id.tv_d3)
    TextView tvD3;
    @BindView(R2.id.tv_g3)
    TextView tvG3;
    @BindView(R2.id.tv_v3)
    TextView tvV3;
    @BindView(R2.id.tv_d4)
    TextView tvD4;
    @BindView(R2.id.tv_g4)
    TextView tvG4;
    @BindView(R2.id.tv_v4)
    TextView tvV4;
    @BindView(R2.id.lin_txgzbj)
    LinearLayout linTxgzbj;
    @BindView(R2.id.lin_xwgzbj)
    LinearLayout linXwgzbj;
    @BindView(R2.id.lin_cgqgzbj)
    LinearLayout linCgqgzbj;
    /**
     * The model that every picker and input callback edits in place; it is null until the first
     * getAlarmConfigTopic reply is shown, and onViewClicked does nothing while it is null.
     */
    private GetAlarmConfigPublishTopic.DataBean alarmConfig;
    /**
     * Labels indexed by a stored alarm-type number, so showAlarmConfig needs every alarm type to
     * be 0, 1 or 2; for example a CommAlarmType of 1 shows the second label.
     */
    private String[] alarmTypeNames = new String[]{"标准", "静音", "关闭"};
    /**
     * Created in initView; the timeout's onFinish, both request methods and the reply handler all
     * call it, so it must exist before onResume runs.
     */
    private TipDialogHelper loadingDialog;
    /**
     * The full reply envelope from the last getAlarmConfigTopic; saveAlarmConfig reuses it as the
     * outgoing message, so saving is refused until a reply has arrived.
     */
    private GetAlarmConfigPublishTopic publishTopic;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_set;
    }


    /**
     * One handler for all sixteen bound clickable views, and the view id picks the editor. Each
     * branch writes the chosen value into alarmConfig and shows it in the matching TextView, so
     * the screen and the model stay in step without a reload.
     */
    @OnClick({R2.id.lin_txgzbj, R2.id.lin_xwgzbj, R2.id.lin_cgqgzbj, R2.id.tv_d1, R2.id.tv_g1, R2.id.tv_v1,
            R2.id.tv_d2, R2.id.tv_g2, R2.id.tv_v2, R2.id.tv_d3, R2.id.tv_g3, R2.id.tv_v3,
            R2.id.tv_d4, R2.id.tv_g4, R2.id.tv_v4, R2.id.btn_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Before the first reply alarmConfig is null; returning here also blocks btn_save,
        // although saveAlarmConfig has its own null check.
        if (alarmConfig == null) {
            return;
        }
        if (id == R.id.lin_txgzbj) {
            // Mode pickers open on the stored type number. They pass back the chosen position,
            // which becomes the new type number, and its text, which becomes the label.
            ModePicker.create(getActivity())
                    .setListener(new ModePicker.OnModeSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            alarmConfig.setCommAlarmType(position);
                            tvTxgzbj.setText(text);
                        }
                    })
                    .setSelection(alarmConfig.getCommAlarmType());
        } else if (id == R.id.lin_xwgzbj) {
            ModePicker.create(getActivity())
                    .setListener(new ModePicker.OnModeSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {

                            alarmConfig.setLimitAlarmType(position);
                            tvXwgzbj.setText(text);
                        }
                    })
                    .setSelection(alarmConfig.getLimitAlarmType());
        } else if (id == R.id.lin_cgqgzbj) {
            ModePicker.create(getActivity())
                    .setListener(new ModePicker.OnModeSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            alarmConfig.setSonserAlarmType(position);
                            tvCgqgzbj.setText(text);
                        }
                    })
                    .setSelection(alarmConfig.getSonserAlarmType());
        } else if (id == R.id.tv_d1) {
            // Free-text input for the lower air temperature; the popup opens with the current
            // label minus its unit, so "25°c" opens as "25".
            WriteInputPopup
                    .create(getContext(), "单位:°C")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String text) {
                            // A non-integer entry throws NumberFormatException before the setter
                            // runs, so a bad entry leaves both the model and the label as they
                            // were.
                            try {
                                alarmConfig.setAirTempLower(Integer.parseInt(text));
                                tvD1.setText(text + tempUnit);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }).showAt(tvD1, tvD1.getText().toString().trim().replace(tempUnit, ""));
        } else if (id == R.id.tv_g1) {
            WriteInputPopup
                    .create(getContext(), "单位:°C")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String text) {
                            try {
                                alarmConfig.setAirTempUper(Integer.parseInt(text));
                                tvG1.setText(text + tempUnit);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }).showAt(tvG1, tvG1.getText().toString().trim().replace(tempUnit, ""));
        } else if (id == R.id.tv_v1) {
            ModePicker.create(getActivity())
                    .setListener(new ModePicker.OnModeSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            alarmConfig.setAirTempAlarmType(position);
                            tvV1.setText(text);
                        }
                    })
                    .setSelection(alarmConfig.getAirTempAlarmType());
        } else if (id == R.id.tv_d2) {
            // Percent picker for the humidity lower bound, opened on the stored value; the chosen
            // integer is shown with rhUnit, so 60 becomes "60%".
            PercentPickerPopup.create(getContext())
                    .setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                        @Override
                        public void onSelect(int value) {
                            tvD2.setText(value + rhUnit);
                            alarmConfig.setAirRhLower(value);
                        }
                    })
                    .showSelected(alarmConfig.getAirRhLower());
        } else if (id == R.id.tv_g2) {
            PercentPickerPopup.create(getContext())
                    .setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                        @Override
                        public void onSelect(int value) {
                            tvG2.setText(value + rhUnit);
                            alarmConfig.setAirRhUper(value);
                        }
                    }).showSelected(alarmConfig.getAirRhUper());
        } else if (id == R.id.tv_v2) {
            ModePicker.create(getActivity())
                    .setListener(new ModePicker.OnModeSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            alarmConfig.setAirRhAlarmType(position);
                            tvV2.setText(text);
                        }
                    })
                    .setSelection(alarmConfig.getAirRhAlarmType());
        } else if (id == R.id.tv_d3) {
            WriteInputPopup
                    .create(getContext(), "单位:°C")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String text) {
                            try {
                                alarmConfig.setMixValveLower(Integer.parseInt(text));
                                tvD3.setText(text + tempUnit);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }).showAt(tvD3, tvD3.getText().toString().trim().replace(tempUnit, ""));
        } else if (id == R.id.tv_g3) {
            WriteInputPopup
                    .create(getContext(), "单位:°C")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String text) {
                            try {
                                alarmConfig.setMixValveUper(Integer.parseInt(text));
                                tvG3.setText(text + tempUnit);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }).showAt(tvG3, tvG3.getText().toString().trim().replace(tempUnit, ""));
        } else if (id == R.id.tv_v3) {
            ModePicker.create(getActivity())
                    .setListener(new ModePicker.OnModeSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            alarmConfig.setMixValveAlarmType(position);
                            tvV3.setText(text);
                        }
                    })
                    .setSelection(alarmConfig.getMixValveAlarmType());
        } else if (id == R.id.tv_d4) {
            // CO2 bounds use the same input popup as temperature but strip and append co2Unit, so
            // "800ppm" opens as "800".
            WriteInputPopup
                    .create(getContext(), "单位:PPM")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String text) {
                            try {
                                alarmConfig.setCo2Lower(Integer.parseInt(text));
                                tvD4.setText(text + co2Unit);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }).showAt(tvD4, tvD4.getText().toString().trim().replace(co2Unit, ""));
        } else if (id == R.id.tv_g4) {
            WriteInputPopup
                    .create(getContext(), "单位:PPM")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String text) {
                            try {
                                alarmConfig.setCo2Uper(Integer.parseInt(text));
                                tvG4.setText(text + co2Unit);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }).showAt(tvG4, tvG4.getText().toString().trim().replace(co2Unit, ""));
        } else if (id == R.id.tv_v4) {
            ModePicker.create(getActivity())
                    .setListener(new ModePicker.OnModeSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            alarmConfig.setCo2AlarmType(position);
                            tvV4.setText(text);
                        }
                    })
                    .setSelection(alarmConfig.getCo2AlarmType());
        } else if (id == R.id.btn_save) {
            // Only this branch sends anything; all other edits stay local until saved.
            saveAlarmConfig();
        }

    }

    /**
     * Guards each request: if no handled reply cancels it within 5 seconds, onFinish hides the
     * loading dialog. The 1-second ticks do nothing.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            loadingDialog.dismiss();
        }
    };
    //显示单位
    private String tempUnit = "°c";
    /**
     * Units appended to the numeric labels; the input popups remove them again with replace, so a
     * label's unit must match the one used here.
     */
    private String rhUnit = "%";
    private String co2Unit = "ppm";

    /**
     * Receives ApiResult messages posted with the "ServiceToActivity" tag; only code 305 is
     * handled, and every other code is ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msg) {
        switch (msg.getCode()) {
            case 305:
                // The cast assumes that code 305 always carries a QmttBean whose json is the raw
                // message payload.
                QmttBean qmttBean = (QmttBean) msg.getData();
                String json = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when MsgType is missing; the catch below
                    // prints it, so such a message changes nothing and the timeout still runs.
                    String msgType = jsonObject.getString("MsgType");
                    if (msgType.equals("getAlarmConfigTopic")) {
                        Timber.e(json);
                        // Cancelling the timer and hiding the dialog here means the reply, not the
                        // timeout, ends the loading state.
                        timeoutTimer.cancel();
                        loadingDialog.dismiss();
                        // The whole envelope is kept so that a later save can send it back with
                        // the edited data.
                        publishTopic = GsonHolder.getGson().fromJson(json, GetAlarmConfigPublishTopic.class);
                        showAlarmConfig(publishTopic);
                    } else if (msgType.equals("modifyAlarmConfigTopic")) {
                        timeoutTimer.cancel();
                        loadingDialog.dismiss();
                        ModifyAlarmConfigPublishTopic modifyAlarmConfigPublishTopic = GsonHolder.getGson().fromJson(json, ModifyAlarmConfigPublishTopic.class);
                        // A false result still hides the dialog but shows no message.
                        if (modifyAlarmConfigPublishTopic.isData()) {
                            showToast("操作成功");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Replaces alarmConfig with the reply's data and redraws all fifteen labels: seven alarm types
     * through alarmTypeNames and eight bounds as number plus unit, so an AirTempLower of 5 shows
     * "5°c".
     */
    private void showAlarmConfig(GetAlarmConfigPublishTopic publishTopic) {
        alarmConfig = publishTopic.getData();
        tvTxgzbj.setText(alarmTypeNames[alarmConfig.getCommAlarmType()]);
        tvXwgzbj.setText(alarmTypeNames[alarmConfig.getLimitAlarmType()]);
        tvCgqgzbj.setText(alarmTypeNames[alarmConfig.getSonserAlarmType()]);
        tvD1.setText(alarmConfig.getAirTempLower() + tempUnit);
        tvG1.setText(alarmConfig.getAirTempUper() + tempUnit);
        tvV1.setText(alarmTypeNames[alarmConfig.getAirTempAlarmType()]);
        tvD2.setText(alarmConfig.getAirRhLower() + rhUnit);
        tvG2.setText(alarmConfig.getAirRhUper() + rhUnit);
        tvV2.setText(alarmTypeNames[alarmConfig.getAirRhAlarmType()]);
        tvD3.setText(alarmConfig.getMixValveLower() + tempUnit);
        tvG3.setText(alarmConfig.getMixValveUper() + tempUnit);
        tvV3.setText(alarmTypeNames[alarmConfig.getMixValveAlarmType()]);
        tvD4.setText(alarmConfig.getCo2Lower() + co2Unit);
        tvG4.setText(alarmConfig.getCo2Uper() + co2Unit);
        tvV4.setText(alarmTypeNames[alarmConfig.getCo2AlarmType()]);
    }


    private void initView() {
        loadingDialog = new TipDialogHelper();
    }



    /**
     * initView must run here so that loadingDialog exists before onResume calls
     * requestAlarmConfig.
     */
    @Override
    public void onCreateView(View view, Bundle bundle) {
        initView();
    }


    @Override
    public void onPause() {
        // Stops a pending timeout so that onFinish does not touch the dialog after the fragment is
        // paused.
        timeoutTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unsubscribes TopicPaths12.appPath() through MqttEventDispatcher and then requests a
        // fresh configuration. Each return to the fragment therefore reloads the values, and any
        // unsaved edits are replaced when the reply arrives.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
        requestAlarmConfig();
    }

    /**
     * Starts the timeout and the loading dialog before sending, then publishes a
     * getAlarmConfigTopic request with Code 0 and Data 0 on TopicPaths12.basePath(); the reply
     * comes back through onEventBusMessage.
     */
    private void requestAlarmConfig() {
        timeoutTimer.start();
        loadingDialog.show(getContext());

        GetAlarmConfigSubscribeTopic getAlarmConfigSubscribeTopic
                = new GetAlarmConfigSubscribeTopic();
        getAlarmConfigSubscribeTopic.setCode(0);
        getAlarmConfigSubscribeTopic.setData(0);
        getAlarmConfigSubscribeTopic.setMsgType("getAlarmConfigTopic");
        String subscribeJson = JsonUtil.toJson(getAlarmConfigSubscribeTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), subscribeJson);
    }

    /**
     * Sends the edited alarmConfig inside the stored envelope with MsgType changed to
     * modifyAlarmConfigTopic, on the same base path as the request; the acknowledgment is handled
     * in onEventBusMessage.
     */
    private void saveAlarmConfig() {
        if (publishTopic == null) {
            return;
        }
        timeoutTimer.start();
        loadingDialog.show(getContext());
        // Sets the data explicitly before serializing, so the message carries whatever alarmConfig
        // holds at this moment.
        publishTopic.setData(alarmConfig);
        publishTopic.setMsgType("modifyAlarmConfigTopic");
        String subscribeJson = JsonUtil.toJson(publishTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), subscribeJson);
    }

}
