/*
 * Shows and edits the automatic parameters of window-type devices. It first loads the device list
 * over HTTP, then asks the device over MQTT for its parameters and waits for the reply on the
 * event bus. The flow is onCreateView, then loadDevices, then initData and sendGetAutoParam; the
 * getAutoParamTopic reply fills subscribeTopic, the time-frame buttons, the seven open-percentage
 * rows and the public value views. Every edit changes subscribeTopic in place and nothing reaches
 * the device until the title's 确定 button calls sendModifyAutoParam. Two 5-second timers handle
 * replies that never arrive.
 */
package com.dorbevia.device.activity.hk.params;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dorbevia.device.bean.OpenSet;
import com.dorbevia.device.bean.controlhk.GetDeviceList;
import com.dorbevia.device.bean.controlhk.qmtt.publish.GetAutoParamPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.CustomGetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ModifyAutoParamSubscribeTopic;

import app.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import event2.ApiResult;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import format.NumberFormatter;

import app.ui.dialog.TipDialogHelper;

import picker.PercentPickerPopup;
import picker.WriteInputPopup;

import user.UserManager;

/**
 * 窗类参数
 */
@Route(path = "/device/WindowParamActivity")
public class WindowParamActivity extends BaseQmttEventActivity {

    /**
     * Switches between the loading, content and error states; its retry runs loadDevices again,
     * restarting the whole HTTP-then-MQTT chain.
     */
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.rv_open)
    public RecyclerView rvOpen;
    @BindView(R2.id.rv_open_title)
    public RecyclerView rvOpenTitle;
    @BindView(R2.id.rv_base)
    public RecyclerView rvBase;
    /**
     * Shows floatValues index 0 with speedUnit; set by refreshValueViews and by the lin_dfsdy
     * popup.
     */
    @BindView(R2.id.tv_dfsdy)
    public TextView tvDfsdy;
    /**
     * Shows floatValues index 1 with speedUnit.
     */
    @BindView(R2.id.tv_gfsdy)
    public TextView tvGfsdy;
    /**
     * Shows floatValues index 2 with speedUnit.
     */
    @BindView(R2.id.tv_zdfsdy)
    public TextView tvZdfsdy;
    /**
     * Shows floatValues index 3; its popup writes back to that same index.
     */
    @BindView(R2.id.tv_qhfxdzxsj)
    public TextView tvQhfxdzxsj;
    /**
     * Shows intValues index 0 with timeUnit.
     */
    @BindView(R2.id.tv_qhfsjcsj)
    public TextView tvQhfsjcsj;
    /**
     * Shows intValues index 1 with timeUnit.
     */
    @BindView(R2.id.tv_qhfxjcsj)
    public TextView tvQhfxjcsj;
    /**
     * Shows intValues index 2 with timeUnit.
     */
    @BindView(R2.id.tv_qhywyjcsj)
    public TextView tvQhywyjcsj;
    /**
     * Shows floatValues index 4 with tempUnit.
     */
    @BindView(R2.id.tv_svgwdy)
    public TextView tvSvgwdy;
    /**
     * Shows floatValues index 5 with tempUnit.
     */
    @BindView(R2.id.tv_swdwzdy)
    public TextView tvSwdwzdy;

    /**
     * Dialog shown while a write is pending; the modify reply or modifyTimeoutTimer dismisses it.
     */
    public TipDialogHelper dataController;
    /**
     * Selected time frame. It indexes the button list and autoParamList together and starts at 0.
     * It is not reset on reload, so a refreshed reply keeps the user's choice.
     */
    public int selectedIndex = 0;
    /**
     * Last parsed getAutoParamTopic reply and the only copy of the editable parameters. It stays
     * null until the first reply arrives, and every edit handler and buildModifyTopic read through
     * it.
     */
    public GetAutoParamSubscribeTopic subscribeTopic;
    /**
     * Holds only entries with CtrlType 1. DeviceAdapter gets this same list, so it is changed in
     * place and then notified, never replaced.
     */
    public List<GetDeviceList.DataBean> deviceList = new ArrayList<>();
    /**
     * Seven rows rebuilt by refreshOpenSets, one per modeNames entry, shared by reference with
     * OpenSetAdapter.
     */
    public List<OpenSet> openSets = new ArrayList<>();
    public OpenSetAdapter openSetAdapter;
    public DeviceAdapter deviceAdapter;
    public TimeFrameAdapter timeFrameAdapter;
    public LinearLayoutManager openLayoutManager;
    public LinearLayoutManager baseLayoutManager;
    public LinearLayoutManager titleLayoutManager;
    /**
     * Order matters: row i reads openValues at i*3, i*3+1 and i*3+2, so these seven names need at
     * least 21 open values per time frame.
     */
    public String[] modeNames = {"正常情况", "有降雨时", "低风速时", "高风速时", "最大风速时", "室外低温时", "室外高温时"};
    /**
     * Indexed by a device's orientation value, so only 0, 1 and 2 have a label.
     */
    public String[] directionNames = {"标准", "东", "西"};
    // 数据请求超时
    public CountDownTimer dataTimeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The view may be null if the activity was never bound, so the state change is skipped
            // then.
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };
    // 写入超时
    public CountDownTimer modifyTimeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dataController.dismiss();
        }
    };
    /**
     * Suffix for the device list's max and min adjust values.
     */
    public String percentUnit = "%";
    /**
     * Every button bound by TimeFrameAdapter is collected so a click can restyle all of them as
     * unselected. A set keeps a rebound, recycled button from being stored twice.
     */
    public Set<Button> timeButtons = new HashSet<>();

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; those fields are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_param_window;
    }

    @Override
    public void onCreateView() {
        // initView must run before loadDevices, because the HTTP callback notifies deviceAdapter
        // and later steps notify the other adapters it creates.
        initTitle();
        initView();
        loadDevices();
    }

    @Override
    public void onDestroy() {
        // Stops both timers so their onFinish cannot touch the dialog or views after the activity
        // is gone.
        dataTimeoutTimer.cancel();
        modifyTimeoutTimer.cancel();
        super.onDestroy();
    }

    public final void initView() {
        dataController = new TipDialogHelper();
        // Retry reloads the device list rather than resending only the MQTT request, so a failed
        // HTTP call can also be retried.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                loadDevices();
            }
        });

        // Each of the three lists gets a layout manager that refuses vertical scrolling of its
        // own.
        titleLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Time frames are shown as a horizontal row of buttons.
        titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The field initialiser for timeFrames has already run at construction, so the list is
        // non-null here. The adapter keeps this same list, which the reply handler clears and
        // refills.
        timeFrameAdapter = new TimeFrameAdapter(this, timeFrames);
        rvOpenTitle.setLayoutManager(titleLayoutManager);
        rvOpenTitle.setAdapter(timeFrameAdapter);
        rvOpenTitle.setFocusable(false);

        openLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        openSetAdapter = new OpenSetAdapter(this, openSets);
        rvOpen.setLayoutManager(openLayoutManager);
        rvOpen.setAdapter(openSetAdapter);
        rvOpen.setFocusable(false);

        baseLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        deviceAdapter = new DeviceAdapter(this, deviceList);
        rvBase.setLayoutManager(baseLayoutManager);
        rvBase.setAdapter(deviceAdapter);
        rvBase.setFocusable(false);

    }

    public final void initData() {
        // Unsubscribes the app path topic, then requests the parameters; this only runs after a
        // successful device-list load.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
        sendGetAutoParam();
    }

    public final void initTitle() {
        TitleBar.TitleBarBuilder titleBarBuilder = new TitleBar.TitleBarBuilder(this);
        titleBarBuilder.setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("窗类参数")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title's right button is the single point where edits are sent to the
                        // device.
                        sendModifyAutoParam();
                    }
                })
                .createPresenter();
    }

    /**
     * 发送修改请求
     */
    public final void sendModifyAutoParam() {
        // With no reply received yet, there is nothing to edit or send, so the click does nothing
        // and no dialog appears.
        if (subscribeTopic == null) {
            return;
        }
        // The timer starts before publishing, so a lost reply still closes the dialog after 5 s.
        modifyTimeoutTimer.start();
        dataController.show(this);
        // The MsgType is set on the cached reply because buildModifyTopic copies it from there.
        // The device's answer carries the same type and is routed to the modify branch of
        // onEventBusMessage.
        subscribeTopic.setMsgType("modifyAutoParamTopic");
        CustomGetAutoParamSubscribeTopic topic = buildModifyTopic();
        String json = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), json);
    }

    /**
     * Turns the cached reply into the write format. The public param is passed through, and the
     * first five autoParamList entries become AutoParam1 to AutoParam5 in list order. The list
     * needs at least five entries, or get throws IndexOutOfBoundsException.
     */
    public final CustomGetAutoParamSubscribeTopic buildModifyTopic() {
        CustomGetAutoParamSubscribeTopic customGetAutoParamSubscribeTopic = new CustomGetAutoParamSubscribeTopic();
        customGetAutoParamSubscribeTopic.setCode(subscribeTopic.getCode());
        customGetAutoParamSubscribeTopic.setMsgType(subscribeTopic.getMsgType());
        CustomGetAutoParamSubscribeTopic.DataBean data = new CustomGetAutoParamSubscribeTopic.DataBean();
        data.setPublicParam(subscribeTopic.getData().getPublicParam());
        data.setAutoParam1(subscribeTopic.getData().getAutoParamList().get(0));
        data.setAutoParam2(subscribeTopic.getData().getAutoParamList().get(1));
        data.setAutoParam3(subscribeTopic.getData().getAutoParamList().get(2));
        data.setAutoParam4(subscribeTopic.getData().getAutoParamList().get(3));
        data.setAutoParam5(subscribeTopic.getData().getAutoParamList().get(4));
        customGetAutoParamSubscribeTopic.setData(data);
        return customGetAutoParamSubscribeTopic;
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305:// 接收Service传递过来的消息
                QmttBean qmttBean = (QmttBean) apiResult.getData();
                String json = qmttBean.getJson();
                Timber.e(json);
                try {
                    JSONObject object = new JSONObject(json);
                    String msgType = object.getString("MsgType");
                    switch (msgType) {
                        case "statusTopic":// 设备响应式状态
                            break;
                        case "getAutoParamTopic":// 设备响应获取自动类参数数据
                            // The view switches to content before parsing, so a parse failure
                            // below still leaves the content view showing.
                            if (multiStateView != null) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            // Cancelling here keeps the timeout from switching a loaded screen
                            // back to the error state.
                            dataTimeoutTimer.cancel();
                            try {
                                subscribeTopic = GsonHolder.getGson().fromJson(json, GetAutoParamSubscribeTopic.class);
                                // Cleared and refilled in place because TimeFrameAdapter holds
                                // this exact list.
                                timeFrames.clear();
                                timeFrames.addAll(subscribeTopic.getData().getPublicParam().getTimeFrameInfor());
                                timeFrameAdapter.notifyDataSetChanged();
                                // Uses the current selectedIndex, so a reload keeps the chosen
                                // time frame. The reply must hold an autoParamList entry at that
                                // index.
                                refreshOpenSets(selectedIndex);
                                // 刷新公共参数
                                refreshValueViews();
                            } catch (Exception e) {
                                // Any failure while parsing or reading fields is only printed;
                                // subscribeTopic may already hold the new reply even if the views
                                // were not refreshed.
                                e.printStackTrace();
                            }


                            break;
                        case "modifyAutoParamTopic":// 设备响应更新自动类参数结果
                            // Dialog and timer are cleared whatever the result; the toast appears
                            // only when the reply's data is true.
                            dataController.dismiss();
                            modifyTimeoutTimer.cancel();
                            ModifyAutoParamSubscribeTopic modifyTopic = GsonHolder.getGson().fromJson(json, ModifyAutoParamSubscribeTopic.class);
                            if (modifyTopic.isData()) {
                                showToast("操作成功");
                            }
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Copies the reply's lists into floatValues and intValues, which the edit handlers later
     * change. floatVal needs at least six items and intVal at least three. For example, floatVal
     * [2.5, ...] shows "2.5m/s" in the first view.
     */
    public final void refreshValueViews() {
        floatValues.clear();
        floatValues.addAll(subscribeTopic.getData().getPublicParam().getFloatVal());
        intValues.clear();
        intValues.addAll(subscribeTopic.getData().getPublicParam().getIntVal());

        // Float indexes 0 to 3 get the speed suffix here.
        tvDfsdy.setText(floatValues.get(0) + speedUnit);
        tvGfsdy.setText(floatValues.get(1) + speedUnit);
        tvZdfsdy.setText(floatValues.get(2) + speedUnit);
        tvQhfxdzxsj.setText(floatValues.get(3) + speedUnit);
        // Float indexes 4 and 5 get the temperature suffix.
        tvSvgwdy.setText(floatValues.get(4) + tempUnit);
        tvSwdwzdy.setText(floatValues.get(5) + tempUnit);

        // The three int values all get the time suffix.
        tvQhfsjcsj.setText(intValues.get(0) + timeUnit);
        tvQhfxjcsj.setText(intValues.get(1) + timeUnit);
        tvQhywyjcsj.setText(intValues.get(2) + timeUnit);
    }

    public final void sendGetAutoParam() {
        // The timeout starts before the loading view and the publish, so it covers the whole wait
        // for getAutoParamTopic.
        dataTimeoutTimer.start();
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        GetAutoParamPublishTopic topic = new GetAutoParamPublishTopic();
        // Requests every section at once: the public param and all five auto params are flagged
        // true, with code 0.
        topic.setCode(0);
        topic.setMsgType("getAutoParamTopic");
        GetAutoParamPublishTopic.DataBean data = new GetAutoParamPublishTopic.DataBean();
        data.setPublicParam(true);
        data.setAutoParam1(true);
        data.setAutoParam2(true);
        data.setAutoParam3(true);
        data.setAutoParam4(true);
        data.setAutoParam5(true);
        topic.setData(data);
        String json = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), json);
    }

    /**
     * 刷新所有设备数据
     */
    public final void loadDevices() {
        // POSTs DevId and the user's AuthCode. The request is tagged with this activity so OkGo
        // can find it by tag.
        PostRequest request = OkGo.post(MyApplication.appHelper.greenhouseDeviceListUrl)
                .tag(this);
        request.params("DevId", MyApplication.deviceId)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode());
        request.execute(new PlainJsonCallback<GetDeviceList>(this) {
            @Override
            public void onSuccess(Response<GetDeviceList> response) {
                GetDeviceList body = response.body();
                // The list is rebuilt on every call, so retries never duplicate devices.
                deviceList.clear();
                for (GetDeviceList.DataBean datum : body.getData()) {
                    if (datum.getCtrlType() == 1) {// 过滤设备类型为窗类的设备
                        deviceList.add(datum);
                    }
                }
                deviceAdapter.notifyDataSetChanged();
                // The MQTT request is sent only after the device list loads, so an HTTP failure
                // never starts the parameter wait.
                initData();
            }

            @Override
            public void onError(Response<GetDeviceList> response) {
                // Shows the error view; its retry calls loadDevices again.
                super.onError(response);
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        });
    }

    @OnClick({R2.id.lin_dfsdy, R2.id.lin_zdfsdy, R2.id.lin_gfsdy, R2.id.lin_qhfsjcsj, R2.id.lin_svgwdy,
            R2.id.lin_swdwzdy, R2.id.lin_qhfxdzxsj, R2.id.lin_qhfxjcsj, R2.id.lin_qhywyjcsj})
    public void onViewClicked(View view) {
        // Each row opens a WriteInputPopup prefilled with its current text, minus the unit.
        // Confirming updates the text, the cached list entry, and the list stored in
        // subscribeTopic. The branch's view decides which list index is written, matching
        // refreshValueViews.
        int id = view.getId();
        if (id == R.id.lin_dfsdy) {
            WriteInputPopup.create(this, "单位:M/S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String input) {
                    // Float.valueOf throws NumberFormatException for input that is not a number.
                    float value;
                    try {
                        value = Float.valueOf(input);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    tvDfsdy.setText(input + speedUnit);
                    // The whole float list is put back into the public param so the next write
                    // sends the edited value.
                    floatValues.set(0, value);
                    subscribeTopic.getData().getPublicParam().setFloatVal(floatValues);
                }
            }).showAt(multiStateView, tvDfsdy.getText().toString().trim().replace(speedUnit, ""));

        } else if (id == R.id.lin_zdfsdy) {
            WriteInputPopup.create(this, "单位:M/S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String input) {
                    tvZdfsdy.setText(input + speedUnit);
                    // Index 2 is the value shown in tvZdfsdy.
                    floatValues.set(2, Float.valueOf(input));
                    subscribeTopic.getData().getPublicParam().setFloatVal(floatValues);
                }
            }).showAt(multiStateView, tvZdfsdy.getText().toString().trim().replace(speedUnit, ""));

        } else if (id == R.id.lin_gfsdy) {
            WriteInputPopup.create(this, "单位:M/S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String input) {
                    tvGfsdy.setText(input + speedUnit);
                    // Index 1 is the value shown in tvGfsdy, even though this row is handled after
                    // the index-2 row.
                    floatValues.set(1, Float.valueOf(input));
                    subscribeTopic.getData().getPublicParam().setFloatVal(floatValues);
                }
            }).showAt(multiStateView, tvGfsdy.getText().toString().trim().replace(speedUnit, ""));

        } else if (id == R.id.lin_qhfsjcsj) {
            WriteInputPopup.create(this, "单位:S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String input) {
                    // Int fields go through NumberFormatter.toInt, and the view shows the
                    // converted number rather than the raw input.
                    int aInt = NumberFormatter.toInt(input);
                    tvQhfsjcsj.setText(aInt + timeUnit);
                    // Index 0 matches tvQhfsjcsj in refreshValueViews; the whole list is then
                    // written back so the next write carries it.
                    intValues.set(0, aInt);
                    subscribeTopic.getData().getPublicParam().setIntVal(intValues);
                }
            }).showAt(multiStateView, tvQhfsjcsj.getText().toString().trim().replace(timeUnit, ""));

        } else if (id == R.id.lin_svgwdy) {
            WriteInputPopup.create(this, "单位:°C").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String input) {
                    tvSvgwdy.setText(input + tempUnit);
                    // Index 4 is the temperature value shown in tvSvgwdy.
                    floatValues.set(4, Float.valueOf(input));
                    subscribeTopic.getData().getPublicParam().setFloatVal(floatValues);
                }
            }).showAt(multiStateView, tvSvgwdy.getText().toString().trim().replace(tempUnit, ""));

        } else if (id == R.id.lin_swdwzdy) {
            WriteInputPopup.create(this, "单位:°C").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String input) {
                    tvSwdwzdy.setText(input + tempUnit);
                    // Index 5 is the temperature value shown in tvSwdwzdy.
                    floatValues.set(5, Float.valueOf(input));
                    subscribeTopic.getData().getPublicParam().setFloatVal(floatValues);
                }
            }).showAt(multiStateView, tvSwdwzdy.getText().toString().trim().replace(tempUnit, ""));

        } else if (id == R.id.lin_qhfxdzxsj) {
            WriteInputPopup.create(this, "单位:S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String input) {
                    tvQhfxdzxsj.setText(input + timeUnit);
                    // Index 3 is a float slot even though its popup and text use the time suffix.
                    floatValues.set(3, Float.valueOf(input));
                    subscribeTopic.getData().getPublicParam().setFloatVal(floatValues);
                }
            }).showAt(multiStateView, tvQhfxdzxsj.getText().toString().trim().replace(speedUnit, ""));

        } else if (id == R.id.lin_qhfxjcsj) {
            WriteInputPopup.create(this, "单位:M/S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String input) {
                    int aInt = NumberFormatter.toInt(input);
                    tvQhfxjcsj.setText(aInt + timeUnit);
                    // Index 1 matches tvQhfxjcsj in refreshValueViews.
                    intValues.set(1, aInt);
                    subscribeTopic.getData().getPublicParam().setIntVal(intValues);
                }
            }).showAt(multiStateView, tvQhfxjcsj.getText().toString().trim().replace(timeUnit, ""));

        } else if (id == R.id.lin_qhywyjcsj) {
            WriteInputPopup.create(this, "单位:S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String input) {
                    int aInt = NumberFormatter.toInt(input);
                    tvQhywyjcsj.setText(aInt + timeUnit);
                    // Index 2 matches tvQhywyjcsj.
                    intValues.set(2, aInt);
                    subscribeTopic.getData().getPublicParam().setIntVal(intValues);
                }
            }).showAt(multiStateView, tvQhywyjcsj.getText().toString().trim().replace(timeUnit, ""));

        }
    }


    /**
     * 基本参数
     */
    public class DeviceAdapter extends BaseAdapter<GetDeviceList.DataBean> {


        /**
         * Read-only rows from the HTTP device list; nothing here is edited or sent.
         */
        public DeviceAdapter(Context context, List<GetDeviceList.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_base_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDeviceList.DataBean> list) {
            GetDeviceList.DataBean dataBean = list.get(position);
            TextView tvDevice = (TextView) holder.getView(R.id.tv_device);
            TextView tvDkxbsj = (TextView) holder.getView(R.id.tv_dksj);
            TextView tvGbxbsj = (TextView) holder.getView(R.id.tv_gbsj);
            TextView tvZdtzxbfz = (TextView) holder.getView(R.id.zdtz);
            TextView tvZxtz = (TextView) holder.getView(R.id.tv_zxtz);
            TextView tvCx = (TextView) holder.getView(R.id.tv_cx);

            tvDevice.setText(dataBean.getName());
            tvDkxbsj.setText(dataBean.getOpenTime() + timeUnit);
            tvGbxbsj.setText(dataBean.getCloseTime() + timeUnit);
            tvZdtzxbfz.setText(dataBean.getMaxAdjust() + percentUnit);
            tvZxtz.setText(dataBean.getMinAdjust() + percentUnit);
            // The orientation value is used directly as an index into directionNames.
            tvCx.setText(directionNames[dataBean.getOrientation()]);
        }
    }

    /**
     * 开启集合
     */
    public class OpenSetAdapter extends BaseAdapter<OpenSet> {


        /**
         * One row per mode. Its three percentages are each edited with a PercentPickerPopup.
         */
        public OpenSetAdapter(Context context, List<OpenSet> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_open_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<OpenSet> list) {
            // openSet, position and the text views are captured by the click listeners below. A
            // pick updates the row object, the flat openValues list and the auto param entry of
            // the selected time frame.
            final OpenSet openSet = list.get(position);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvYfc = (TextView) holder.getView(R.id.tv_yfc);
            TextView tvBfc = (TextView) holder.getView(R.id.tv_bfc);
            TextView tvBzc = (TextView) holder.getView(R.id.tv_bzc);

            tvTitle.setText(openSet.getName());
            tvYfc.setText(openSet.getYfc() + "%");
            tvBfc.setText(openSet.getBfc() + "%");
            tvBzc.setText(openSet.getBzc() + "%");

            tvYfc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PercentPickerPopup.create(WindowParamActivity.this).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                        @Override
                        public void onSelect(int percent) {
                            tvYfc.setText(percent + "%");
                            openSet.setYfc(percent);
                            // The first column of row position maps to openValues position*3. For
                            // example, row 2, 低风速时, maps to index 6.
                            openValues.set(position * 3, percent);
                            // openValues is a separate list built by refreshOpenSets, so it is
                            // written back into the selected time frame's entry for the change to
                            // reach buildModifyTopic.
                            subscribeTopic.getData().getAutoParamList().get(selectedIndex).setOpenValue(openValues);
                        }
                    }).showSelected(openSet.getYfc());
                }
            });

            tvBfc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PercentPickerPopup.create(WindowParamActivity.this).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                        @Override
                        public void onSelect(int percent) {
                            tvBfc.setText(percent + "%");
                            openSet.setBfc(percent);
                            // The second column maps to position*3+1; for row 2 that is index 7.
                            openValues.set(position * 3 + 1, percent);
                            subscribeTopic.getData().getAutoParamList().get(selectedIndex).setOpenValue(openValues);
                        }
                    }).showSelected(openSet.getBfc());
                }
            });

            tvBzc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PercentPickerPopup.create(WindowParamActivity.this).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                        @Override
                        public void onSelect(int percent) {
                            tvBzc.setText(percent + "%");
                            openSet.setBzc(percent);
                            // The third column maps to position*3+2; for row 2 that is index 8.
                            openValues.set(position * 3 + 2, percent);
                            subscribeTopic.getData().getAutoParamList().get(selectedIndex).setOpenValue(openValues);
                        }
                    }).showSelected(openSet.getBzc());
                }
            });


        }
    }


    /**
     * 时间段
     */
    public class TimeFrameAdapter extends BaseAdapter<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> {


        /**
         * One button per time frame; the button's position is the same index used for
         * autoParamList.
         */
        public TimeFrameAdapter(Context context, List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_open_title_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> list) {
            final Button button = (Button) holder.getView(R.id.btn_time);
            button.setText(list.get(position).getName());
            // Recorded so a later click can restyle this button with the others.
            timeButtons.add(button);
            // Styling follows selectedIndex, so rebinding after a reload shows the kept selection.
            if (position == selectedIndex) {
                button.setBackgroundResource(R.drawable.btn_bg_blue);
                button.setTextColor(getResources().getColor(R.color.white));
            } else {
                button.setBackgroundResource(R.drawable.btn_bg_blue_boder);
                button.setTextColor(getResources().getColor(R.color.colorTheme));

            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the selected frame does nothing. Otherwise every known button is
                    // styled unselected, this one is highlighted, and the open rows are rebuilt
                    // from this frame's values. Edits made to the previous frame stay in
                    // subscribeTopic because they were already written back.
                    if (selectedIndex != position) {
                        selectedIndex = position;
                        for (Button timeButton : timeButtons) {
                            timeButton.setBackgroundResource(R.drawable.btn_bg_blue_boder);
                            timeButton.setTextColor(getResources().getColor(R.color.colorTheme));
                        }
                        button.setBackgroundResource(R.drawable.btn_bg_blue);
                        button.setTextColor(getResources().getColor(R.color.white));
                        refreshOpenSets(selectedIndex);
                    }
                }
            });

            // A disabled frame is hidden with GONE but keeps its position, so later buttons still
            // line up with autoParamList indexes.
            if (list.get(position).isEnabled()) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Filled from the reply's time-frame info, shared with TimeFrameAdapter, and refilled in place
     * on each reply.
     */
    public List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> timeFrames = new ArrayList<>();

    /**
     * 刷新数据类
     */
    public final void refreshOpenSets(int index) {
        // Builds a fresh openValues list from the chosen frame rather than using the bean's own
        // list. Each pick then stores it back with setOpenValue. The frame needs at least 21 open
        // values, or get throws IndexOutOfBoundsException.
        openSets.clear();
        openValues = new ArrayList<>();
        openValues.addAll(subscribeTopic.getData().getAutoParamList().get(index).getOpenValue());
        // Example: openValue [10, 20, 30, ...] gives 正常情况 the values yfc 10, bfc 20 and bzc 30;
        // the next three values go to 有降雨时.
        for (int i = 0; i < modeNames.length; i++) {
            OpenSet openSet = new OpenSet();
            openSet.setName(modeNames[i]);
            openSet.setYfc(openValues.get(i * 3));
            openSet.setBfc(openValues.get(i * 3 + 1));
            openSet.setBzc(openValues.get(i * 3 + 2));
            openSets.add(openSet);
        }
        // Rows are rebuilt in place, so notifying the adapter redraws all seven with the new
        // frame's values.
        openSetAdapter.notifyDataSetChanged();
    }

    /**
     * Indexes 0 to 5 follow the view mapping in refreshValueViews; refilled from each reply.
     */
    public List<Float> floatValues = new ArrayList<>();
    /**
     * Indexes 0 to 2 follow the int views in refreshValueViews.
     */
    public List<Integer> intValues = new ArrayList<>();
    /**
     * Replaced with a new list on every refreshOpenSets, so it always reflects the selected time
     * frame.
     */
    public List<Integer> openValues = new ArrayList<>();
    /**
     * Unit suffixes appended to values for display; the edit handlers strip them again to prefill
     * the popups.
     */
    public String speedUnit = "m/s";
    public String tempUnit = "°c";
    public String timeUnit = "s";
}
