/*
 * Shows and edits a device's shade parameters, which are exchanged over MQTT, plus a read-only
 * list of shade devices fetched over HTTP. onCreateView first reads the device types passed in the
 * intent to choose which sections to show. It then loads the device list and, only when that
 * succeeds, publishes a parameter request. The reply arrives through the event bus and fills the
 * working lists floatVals, intVals and boolVals, which every checkbox, picker and input handler
 * edits by fixed index and writes back into autoParamTopic. The title's right button sends the
 * whole edited topic back as a modify message, and a second reply ends the wait.
 */
package com.dorbevia.device.activity.hk.params;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.net.PlainJsonCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetDevTypeList;
import com.dorbevia.device.bean.controlhk.GetDeviceList;
import com.dorbevia.device.bean.controlhk.qmtt.publish.GetAutoParamPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.CustomGetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ModifyAutoParamSubscribeTopic;

import app.ui.dialog.TipDialogHelper;

import event2.ApiResult;

import gson.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.PercentPickerPopup;
import picker.WriteInputPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import user.UserManager;

import format.NumberFormatter;

@Route(path = "/device/ShadeParamActivity")
public class ShadeParamActivity extends BaseQmttEventActivity {
    @BindView(R2.id.cb_sfsyswgzcgq)
    public CheckBox cbSfsyswgzcgq;
    @BindView(R2.id.cb_sfglgzkz)
    public CheckBox cbSfglgzkz;
    @BindView(R2.id.cb_jyssfslwzylm)
    public CheckBox cbJyssfslwzylm;
    @BindView(R2.id.cb_zgssfxynzydz)
    public CheckBox cbZgssfxynzydz;
    @BindView(R2.id.cb_yjsfzkwzy)
    public CheckBox cbYjsfzkwzy;
    @BindView(R2.id.cb_sfglgzkz2)
    public CheckBox cbSfglgzkz2;
    @BindView(R2.id.lin_gzjcgrsj)
    public LinearLayout linGzjcgrsj;
    @BindView(R2.id.lin_zdzkwz)
    public LinearLayout linZdzkwz;
    @BindView(R2.id.lin_zdzkwz2)
    public LinearLayout linZdzkwz2;
    @BindView(R2.id.lin_fsdyczssl)
    public LinearLayout linFsdyczssl;
    @BindView(R2.id.lin_yjswwddyczszk)
    public LinearLayout linYjswwddyczszk;
    @BindView(R2.id.lin_slbz1kd)
    public LinearLayout linSlbz1kd;
    @BindView(R2.id.lin_slbz2kd)
    public LinearLayout linSlbz2kd;
    @BindView(R2.id.lin_slbz3kd)
    public LinearLayout linSlbz3kd;
    @BindView(R2.id.lin_slsjjg)
    public LinearLayout linSlsjjg;
    @BindView(R2.id.tv_gzjcgrsj)
    public TextView tvGzjcgrsj;
    @BindView(R2.id.tv_zdzkwz)
    public TextView tvZdzkwz;
    @BindView(R2.id.tv_zdzkwz2)
    public TextView tvZdzkwz2;
    @BindView(R2.id.tv_fsdyczssl)
    public TextView tvFsdyczssl;
    @BindView(R2.id.tv_yjswwddyczszk)
    public TextView tvYjswwddyczszk;
    @BindView(R2.id.tv_slbz1kd)
    public TextView tvSlbz1kd;
    @BindView(R2.id.tv_slbz2kd)
    public TextView tvSlbz2kd;
    @BindView(R2.id.tv_slbz3kd)
    public TextView tvSlbz3kd;
    @BindView(R2.id.tv_slsjjg)
    public TextView tvSlsjjg;
    @BindView(R2.id.rv_base)
    public RecyclerView rvBase;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.lin_wzy)
    public LinearLayout linWzy;
    @BindView(R2.id.lin_lzy)
    public LinearLayout linLzy;
    public LinearLayoutManager layoutManager;

    /**
     * Filled by ARouter injection from the "json" intent extra inside initDeviceTypes, then parsed
     * there as a GetDevTypeList.
     */
    @Autowired(name = "json")
    public String paramJson;

    /**
     * Last parameter set received from the device; it stays null until the first getAutoParamTopic
     * reply is parsed, and every edit handler writes into its public parameters before
     * sendModifyParams serialises it.
     */
    public GetAutoParamSubscribeTopic autoParamTopic;

    /**
     * Devices shown by the adapter; loadDevices clears and refills this same list object rather
     * than replacing it, since the adapter was constructed with it.
     */
    public List<GetDeviceList.DataBean> deviceList = new ArrayList<>();
    public ShadeAdapter adapter;

    // 加载超时定时器：5秒内无返回则显示错误
    public CountDownTimer loadTimeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Fires 5 seconds after requestAutoParams starts the timer unless a getAutoParamTopic
        // reply cancels it first; the null check covers the view not being bound.
        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);// 加载错误
            }
        }
    };
    /**
     * Created in initView, shown by sendModifyParams, and dismissed either by the modify reply or
     * by sendTimeoutTimer.
     */
    public TipDialogHelper loader;
    // 发送超时定时器
    public CountDownTimer sendTimeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // With no modify reply within 5 seconds the dialog simply closes, with no error or
            // toast shown.
            loader.dismiss();
        }
    };

    /**
     * Working copies of the public parameter's float, int and bool arrays. Indices used here:
     * bools 0,1,2,3,4,8; ints 3,4,6,7,8,9,10; floats 6,7. Each edit sets one index and hands the
     * whole list back to publicParam.
     */
    public List<Float> floatVals = new ArrayList<>();
    public List<Integer> intVals = new ArrayList<>();
    public List<Boolean> boolVals = new ArrayList<>();

    /**
     * Suffixes appended for display and stripped again with replace before a popup parses the
     * current value, e.g. "40%" becomes "40".
     */
    public String speedUnit = "m/s";
    public String tempUnit = "°c";
    public String timeUnit = "s";
    public String percentUnit = "%";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shade_params;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Order matters: initDeviceTypes injects paramJson before parsing it, and initView creates
        // the adapter and loader that loadDevices' callback and later replies use.
        initDeviceTypes();
        initTitle();
        initView();

        loadDevices();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled; its data is cast to QmttBean to get the raw JSON, and the
        // MsgType field chooses the branch.
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            Timber.e(json);
            try {
                JSONObject object = new JSONObject(json);
                // getString throws JSONException when MsgType is absent, which is caught below;
                // statusTopic and unknown types do nothing.
                switch (object.getString("MsgType")) {
                    case "statusTopic":
                        break;
                    case "getAutoParamTopic":
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);// 显示内容
                        }
                        // Cancelling here keeps the timeout from switching the page to the error
                        // state after content is already shown.
                        loadTimeoutTimer.cancel();

                        try {
                            // If parsing or populateViews throws, the exception is only printed
                            // and the page stays in the content state with whatever the views held
                            // before.
                            autoParamTopic = GsonHolder.getGson().fromJson(json, GetAutoParamSubscribeTopic.class);

                            populateViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "modifyAutoParamTopic":
                        // Ends the send wait whatever the result; the success toast appears only
                        // when the reply's data is true, so a false result closes the dialog
                        // silently.
                        loader.dismiss();
                        sendTimeoutTimer.cancel();

                        ModifyAutoParamSubscribeTopic modifyResultTopic = GsonHolder.getGson().fromJson(json, ModifyAutoParamSubscribeTopic.class);
                        if (modifyResultTopic.isData()) {
                            showToast("操作成功");
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false).setTextColor(getResources().getColor(R.color.white))
                .setTitle("遮阳参数").setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyParams();
                    }
                }).createPresenter();
    }

    public final void initView() {
        loader = new TipDialogHelper();

        layoutManager = new LinearLayoutManager(this);
        // The adapter holds deviceList, so adding to that list plus notifyDataSetChanged is enough
        // to refresh rows.
        adapter = new ShadeAdapter(this, deviceList);
        rvBase.setLayoutManager(layoutManager);
        rvBase.setAdapter(adapter);
        // Nested scrolling is disabled so the list scrolls with its enclosing layout instead of on
        // its own.
        rvBase.setNestedScrollingEnabled(false);

        // Checkbox to boolVals index: this one 0, cbSfglgzkz 3, cbJyssfslwzylm 1, cbZgssfxynzydz
        // 2, cbYjsfzkwzy 8, cbSfglgzkz2 4; populateViews reads the same indices.
        cbSfsyswgzcgq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // populateViews calls setChecked, which also fires this listener; accepting only
                // pressed changes keeps that programmatic update from writing back, so only user
                // taps reach boolVals.
                if (!buttonView.isPressed()) return;
                boolVals.set(0, isChecked);
                autoParamTopic.getData().getPublicParam().setBoolVal(boolVals);
            }
        });

        cbSfglgzkz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                boolVals.set(3, isChecked);
                autoParamTopic.getData().getPublicParam().setBoolVal(boolVals);
            }
        });

        cbJyssfslwzylm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                boolVals.set(1, isChecked);
                autoParamTopic.getData().getPublicParam().setBoolVal(boolVals);
            }
        });

        cbZgssfxynzydz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                boolVals.set(2, isChecked);
                autoParamTopic.getData().getPublicParam().setBoolVal(boolVals);
            }
        });

        cbYjsfzkwzy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                boolVals.set(8, isChecked);
                autoParamTopic.getData().getPublicParam().setBoolVal(boolVals);
            }
        });

        cbSfglgzkz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                boolVals.set(4, isChecked);
                autoParamTopic.getData().getPublicParam().setBoolVal(boolVals);
            }
        });
    }

    public final void requestAutoParams() {
        // The timer starts before publishing so a lost or late reply turns the page into the error
        // state after 5 seconds.
        loadTimeoutTimer.start();
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);// 加载中
        }

        GetAutoParamPublishTopic autoParamTopic = new GetAutoParamPublishTopic();
        autoParamTopic.setCode(0);
        autoParamTopic.setMsgType("getAutoParamTopic");

        GetAutoParamPublishTopic.DataBean dataBean = new GetAutoParamPublishTopic.DataBean();
        // The request asks for the public parameter and all five auto parameter groups;
        // buildModifyTopic later reads five entries from the reply's autoParamList.
        dataBean.setPublicParam(true);
        dataBean.setAutoParam1(true);
        dataBean.setAutoParam2(true);
        dataBean.setAutoParam3(true);
        dataBean.setAutoParam4(true);
        dataBean.setAutoParam5(true);
        autoParamTopic.setData(dataBean);

        String json = JsonUtil.toJson(autoParamTopic);

        // The reply is not returned here; it arrives later through onEventBusMessage as a
        // getAutoParamTopic message.
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), json);
    }

    /**
     * Copies code and msgType from autoParamTopic, so the msgType set by sendModifyParams is the
     * one sent, then attaches the edited public parameter and autoParamList entries 0 to 4; that
     * list must hold at least five entries.
     */
    public final CustomGetAutoParamSubscribeTopic buildModifyTopic() {
        CustomGetAutoParamSubscribeTopic modifyTopic = new CustomGetAutoParamSubscribeTopic();
        modifyTopic.setCode(autoParamTopic.getCode());
        modifyTopic.setMsgType(autoParamTopic.getMsgType());

        CustomGetAutoParamSubscribeTopic.DataBean dataBean = new CustomGetAutoParamSubscribeTopic.DataBean();
        dataBean.setPublicParam(autoParamTopic.getData().getPublicParam());
        dataBean.setAutoParam1(autoParamTopic.getData().getAutoParamList().get(0));
        dataBean.setAutoParam2(autoParamTopic.getData().getAutoParamList().get(1));
        dataBean.setAutoParam3(autoParamTopic.getData().getAutoParamList().get(2));
        dataBean.setAutoParam4(autoParamTopic.getData().getAutoParamList().get(3));
        dataBean.setAutoParam5(autoParamTopic.getData().getAutoParamList().get(4));
        modifyTopic.setData(dataBean);

        return modifyTopic;
    }

    public final void loadDevices() {
        PostRequest request = OkGo.<GetDeviceList>post(MyApplication.appHelper.greenhouseDeviceListUrl)
                .tag(this);
        // The device list is requested for the current MyApplication.deviceId, authenticated with
        // the stored auth code.
        request.params("DevId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode(), new boolean[0])
                .execute(new PlainJsonCallback<GetDeviceList>(this) {
                    @Override
                    public void onError(Response<GetDeviceList> response) {
                        // On failure the page shows the error state and no MQTT parameter request
                        // is made, because initData runs only on success.
                        super.onError(response);
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);// 加载错误
                        }
                    }

                    @Override
                    public void onSuccess(Response<GetDeviceList> response) {
                        GetDeviceList list = response.body();
                        // Clearing first stops a repeated load from duplicating rows; e.g. devices
                        // with control types 1, 2, 2 and 3 leave two rows.
                        deviceList.clear();
                        for (GetDeviceList.DataBean bean : list.getData()) {
                            if (bean.getCtrlType() == 2) {// 只显示控制类型为2的设备
                                deviceList.add(bean);
                            }
                        }

                        adapter.notifyDataSetChanged();
                        // The parameter request starts only after the device rows are in place.
                        initData();
                    }
                });
    }

    public final void initData() {
        // Drops the app-path topic subscription before publishing the request on the base path.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());

        requestAutoParams();
    }

    public final void populateViews() {
        // Each list is cleared and then refilled from the received public parameter. The code
        // below needs at least 9 bools, 11 ints and 8 floats, or get throws.
        floatVals.clear();
        floatVals.addAll(autoParamTopic.getData().getPublicParam().getFloatVal());
        intVals.clear();
        intVals.addAll(autoParamTopic.getData().getPublicParam().getIntVal());
        boolVals.clear();
        boolVals.addAll(autoParamTopic.getData().getPublicParam().getBoolVal());

        // These setChecked calls trigger the listeners, but isPressed is false, so boolVals is not
        // rewritten.
        cbSfsyswgzcgq.setChecked(boolVals.get(0));
        cbSfglgzkz.setChecked(boolVals.get(3));
        cbJyssfslwzylm.setChecked(boolVals.get(1));
        cbZgssfxynzydz.setChecked(boolVals.get(2));
        cbYjsfzkwzy.setChecked(boolVals.get(8));
        cbSfglgzkz2.setChecked(boolVals.get(4));

        // Values are shown with their unit, e.g. intVals index 3 holding 30 shows "30s"; the
        // popups later strip the unit to recover the number.
        tvGzjcgrsj.setText(intVals.get(3) + timeUnit);
        tvZdzkwz.setText(intVals.get(4) + percentUnit);
        tvFsdyczssl.setText(floatVals.get(6) + speedUnit);
        tvZdzkwz2.setText(intVals.get(6) + percentUnit);
        tvYjswwddyczszk.setText(floatVals.get(7) + tempUnit);
        tvSlbz1kd.setText(intVals.get(7) + percentUnit);
        tvSlbz2kd.setText(intVals.get(8) + percentUnit);
        tvSlbz3kd.setText(intVals.get(9) + percentUnit);
        tvSlsjjg.setText(intVals.get(10) + timeUnit);
    }

    public final void sendModifyParams() {
        // 参数尚未加载成功时不发送
        if (autoParamTopic == null) {
            return;
        }
        // The timer and dialog start before publishing, so the dialog always closes either on the
        // reply or after 5 seconds.
        sendTimeoutTimer.start();
        loader.show(this);

        // This is the same object as autoParamTopic, not a copy, so the stored topic's msgType
        // stays "modifyAutoParamTopic" after sending.
        GetAutoParamSubscribeTopic modifyTopic = autoParamTopic;
        modifyTopic.setMsgType("modifyAutoParamTopic");

        String json = JsonUtil.toJson(buildModifyTopic());

        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), json);
    }

    @OnClick({R2.id.lin_gzjcgrsj, R2.id.lin_zdzkwz, R2.id.lin_fsdyczssl, R2.id.lin_zdzkwz2,
            R2.id.lin_yjswwddyczszk, R2.id.lin_slbz1kd, R2.id.lin_slbz2kd, R2.id.lin_slbz3kd, R2.id.lin_slsjjg})
    public void onViewClicked(View view) {
        // Each row opens a popup seeded with its current text minus the unit. Confirming updates
        // the label, the working list and publicParam, but nothing reaches the device until the
        // title button sends.
        int id = view.getId();
        if (id == R.id.lin_gzjcgrsj) {
            WriteInputPopup.create(this, "单位:S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String txt) {
                    // Time entries go through NumberFormatter.toInt and are stored at intVals
                    // index 3, while the interval row below uses index 10.
                    int gzjcgrsj = NumberFormatter.toInt(txt);
                    tvGzjcgrsj.setText(gzjcgrsj + timeUnit);

                    intVals.set(3, gzjcgrsj);
                    autoParamTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showAt(multiStateView, tvGzjcgrsj.getText().toString().trim().replace(timeUnit, ""));
        } else if (id == R.id.lin_zdzkwz) {
            // The picker preselects the number parsed from the label, e.g. "40%" gives 40;
            // Integer.parseInt throws if the stripped text is not an integer.
            PercentPickerPopup.create(this).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                @Override
                public void onSelect(int value) {
                    tvZdzkwz.setText(value + percentUnit);

                    intVals.set(4, value);
                    autoParamTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showSelected(Integer.parseInt(tvZdzkwz.getText().toString().trim().replace(percentUnit, "")));
        } else if (id == R.id.lin_fsdyczssl) {
            WriteInputPopup.create(this, "单位:M/S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String txt) {
                    Float fsdyczssl;
                    // Text that Float.valueOf rejects returns before anything changes. Valid input
                    // is shown as typed, e.g. "2.50" shows "2.50m/s", while floatVals index 6
                    // holds 2.5.
                    try {
                        fsdyczssl = Float.valueOf(txt);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    tvFsdyczssl.setText(txt + speedUnit);

                    floatVals.set(6, fsdyczssl);
                    autoParamTopic.getData().getPublicParam().setFloatVal(floatVals);
                }
            }).showAt(multiStateView, tvFsdyczssl.getText().toString().trim().replace(speedUnit, ""));
        } else if (id == R.id.lin_zdzkwz2) {
            PercentPickerPopup.create(this).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                @Override
                public void onSelect(int value) {
                    tvZdzkwz2.setText(value + percentUnit);

                    intVals.set(6, value);
                    autoParamTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showSelected(Integer.parseInt(tvZdzkwz2.getText().toString().trim().replace(percentUnit, "")));
        } else if (id == R.id.lin_yjswwddyczszk) {
            WriteInputPopup.create(this, "单位:°C").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String txt) {
                    // Same parsing rule as the speed input; the value is stored at floatVals index
                    // 7.
                    Float yjswwddyczszk;
                    try {
                        yjswwddyczszk = Float.valueOf(txt);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    tvYjswwddyczszk.setText(txt + tempUnit);

                    floatVals.set(7, yjswwddyczszk);
                    autoParamTopic.getData().getPublicParam().setFloatVal(floatVals);
                }
            }).showAt(multiStateView, tvYjswwddyczszk.getText().toString().trim().replace(tempUnit, ""));
        } else if (id == R.id.lin_slbz1kd) {
            // Percent pickers for the three rows below write intVals indices 7, 8 and 9 in turn.
            PercentPickerPopup.create(this).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                @Override
                public void onSelect(int value) {
                    tvSlbz1kd.setText(value + percentUnit);

                    intVals.set(7, value);
                    autoParamTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showSelected(Integer.parseInt(tvSlbz1kd.getText().toString().trim().replace(percentUnit, "")));
        } else if (id == R.id.lin_slbz2kd) {
            PercentPickerPopup.create(this).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                @Override
                public void onSelect(int value) {
                    tvSlbz2kd.setText(value + percentUnit);

                    intVals.set(8, value);
                    autoParamTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showSelected(Integer.parseInt(tvSlbz2kd.getText().toString().trim().replace(percentUnit, "")));
        } else if (id == R.id.lin_slbz3kd) {
            PercentPickerPopup.create(this).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                @Override
                public void onSelect(int value) {
                    tvSlbz3kd.setText(value + percentUnit);

                    intVals.set(9, value);
                    autoParamTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showSelected(Integer.parseInt(tvSlbz3kd.getText().toString().trim().replace(percentUnit, "")));
        } else if (id == R.id.lin_slsjjg) {
            WriteInputPopup.create(this, "单位:S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String txt) {
                    int slsjjg = NumberFormatter.toInt(txt);
                    tvSlsjjg.setText(slsjjg + timeUnit);

                    intVals.set(10, slsjjg);
                    autoParamTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showAt(multiStateView, tvSlsjjg.getText().toString().trim().replace(timeUnit, ""));
        }
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public void onDestroy() {
        // Cancelling both timers keeps their onFinish from running after the activity is
        // destroyed.
        loadTimeoutTimer.cancel();
        sendTimeoutTimer.cancel();
        super.onDestroy();
    }

    // 遮阳机构
    public class ShadeAdapter extends BaseAdapter<GetDeviceList.DataBean> {
        public ShadeAdapter(Context context, List<GetDeviceList.DataBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_shade_base_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDeviceList.DataBean> dataList) {
            // Each row shows the device name, its open and close times with the seconds suffix,
            // and its max and min adjustment with the percent suffix.
            GetDeviceList.DataBean dataBean = dataList.get(position);
            TextView tvDevice = holder.getView(R.id.tv_device);
            TextView tvDkSJ = holder.getView(R.id.tv_dksj);
            TextView tvGbSJ = holder.getView(R.id.tv_gbsj);
            TextView tvZdTZ = holder.getView(R.id.zdtz);
            TextView tvZxTZ = holder.getView(R.id.tv_zxtz);

            tvDevice.setText(dataBean.getName());
            tvDkSJ.setText(dataBean.getOpenTime() + timeUnit);
            tvGbSJ.setText(dataBean.getCloseTime() + timeUnit);
            tvZdTZ.setText(dataBean.getMaxAdjust() + percentUnit);
            tvZxTZ.setText(dataBean.getMinAdjust() + percentUnit);
        }
    }

    public final void initDeviceTypes() {
        // Injection must come first, because it fills paramJson from the intent.
        ARouter.getInstance().inject(this);
        GetDevTypeList typeList = JsonUtil.fromJson(paramJson, GetDevTypeList.class);
        // Both sections start hidden so only types present in the list appear; typeId "1" shows
        // linWzy and "2" shows linLzy, so a list holding only "2" shows linLzy alone.
        linWzy.setVisibility(View.GONE);
        linLzy.setVisibility(View.GONE);
        for (GetDevTypeList.DataBean bean : typeList.getData()) {
            if (bean.getTypeId().equals("1")) {
                linWzy.setVisibility(View.VISIBLE);
            }
            if (bean.getTypeId().equals("2")) {
                linLzy.setVisibility(View.VISIBLE);
            }
        }
    }
}
