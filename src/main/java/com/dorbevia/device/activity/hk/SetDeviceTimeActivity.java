/*
 * Lets the user view and edit a device's scheduled time frames over MQTT. Once ARouter injection
 * fills serial, isDanDian, deviceType and actionWord, the activity publishes a getTimeTopic
 * request for that serial. The reply reaches onEventBusMessage through the event bus, is kept in
 * timeTopic, and HomeAdapter shows the frames of its first data entry. Row clicks open shared
 * pickers whose callbacks write the chosen hour, minute, run time, action or enabled flag into
 * timeTopic. The title's right-hand button sends timeTopic back as a modifyTimeTopic message,
 * guarded by a five-second timer that the matching reply or onDestroy cancels.
 */
package com.dorbevia.device.activity.hk;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhk.qmtt.publish.GetTimePublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetTimeSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ModifyTimeSubscribeTopic;

import app.bar.TitleBar;

import event2.ApiResult;

import gson.GsonHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.dialog.TimePickerDialog;

import app.popup4.PercentPicker;
import app.popup4.SwitchPicker;
import app.popup4.TimePopup;

import app.ui.dialog.TipDialogHelper;

import app.util2.DateUtils;

@Route(path = "/device/SetDeviceTimeActivity")
public class SetDeviceTimeActivity extends BaseQmttEventActivity {

    private LinearLayoutManager layoutManager;

    private HomeAdapter adapter;

    /**
     * Rows shown by the adapter, which receives this instance at construction, so each
     * getTimeTopic reply clears and refills it in place instead of reassigning it.
     */
    private List<GetTimeSubscribeTopic.DataBean.TimeFramInforListBean> items = new ArrayList<>();

    /**
     * These four fields are filled from the Intent extras of the same names, except actionWord,
     * which comes from the deviceActionWord extra.
     */
    @Autowired(name = "serial")
    int serial;
    @Autowired(name = "isDanDian")
    boolean isDanDian;
    @Autowired(name = "deviceType")
    int deviceType;
    @Autowired(name = "deviceActionWord")
    String actionWord;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.lin_parent)
    LinearLayout linParent;

    @BindView(R2.id.action)
    TextView action;

    @BindView(R2.id.tv_device_State)
    TextView tvDeviceState;

    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * The last getTimeTopic reply. It stays null until one arrives, and while it is null saving
     * does nothing. The row editors change its frames, and sendModifyTime sends the whole object
     * back.
     */
    private GetTimeSubscribeTopic timeTopic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up under the window's decor view, so the layout must already
        // be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection must come first: initTitle reads deviceType, initView reads actionWord and
        // isDanDian, and the request sent by initData carries serial.
        ARouter.getInstance().inject(this);
        initTitle();
        initView();
        initData();
    }

    private void initData() {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
        requestTime();
    }

    private void initTitle() {
        // The right-hand button saves. The title text starts empty here and is then filled from
        // deviceType.
        TitleBar titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveTime(SetDeviceTimeActivity.this);
                    }
                })
                .setTitle("")
                .createPresenter();
        TextView title = titleBar.getTitleText();
        setDeviceModeText(title);
    }


    private void initView() {

        // The page stays in the loading state until a getTimeTopic reply switches it to content.
        // Retry goes back to loading and sends the request again.
        if (multiStateView != null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                if (multiStateView != null)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

                refreshTime(SetDeviceTimeActivity.this);
            }
        });

        tvDeviceState.setText(actionWord);
        // isDanDian decides how each frame's action value is shown and edited: as a 0/1 choice
        // through SwitchPicker, or as a percentage through PercentPicker. This header label
        // follows the same choice.
        if (isDanDian)
            action.setText("动作");
        else
            action.setText("开度");

        // The activity creates one dialog and one instance of each picker, and all rows share
        // them. Each row click registers its own listener on the shared picker, replacing the
        // previous one.
        progressDialog = new TipDialogHelper();
        timePicker = new TimePickerDialog(this, false, false, false, true, true, false);
        actionPicker = new SwitchPicker(this);
        percentPicker = new PercentPicker(this);
        runTimePicker = new TimePopup(this);
        adapter = new HomeAdapter(this, items);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private TimePickerDialog timePicker;
    private TimePopup runTimePicker;

    private SwitchPicker actionPicker;

    private PercentPicker percentPicker;

    /**
     * Asks only for this device's time frames: the data list holds just serial, and the code is 0.
     * The answer arrives later, through onEventBusMessage, with MsgType getTimeTopic.
     */
    private void requestTime() {
        GetTimePublishTopic topic = new GetTimePublishTopic();
        List<Integer> serials = new ArrayList<>();
        topic.setMsgType("getTimeTopic");
        topic.setCode(0);
        serials.add(serial);
        topic.setData(serials);
        String request = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), request);
    }


    private TipDialogHelper progressDialog;

    // Gives up on the modify request when no reply arrives within five seconds.
    private CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        // The timer ticks every second, but no work is needed per tick; only onFinish matters.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            showToast("操作失败");
            progressDialog.dismiss();
        }
    };

    /**
     * Does nothing until a getTimeTopic reply has been stored. That reply object is reused as the
     * request, so every frame is sent together with any edits made in the rows.
     */
    private void sendModifyTime() {

        if (timeTopic != null) {
            progressDialog.show(this);
            timeoutTimer.start();

            // From here on, timeTopic keeps modifyTimeTopic as its MsgType, so later saves send
            // the same type again.
            timeTopic.setMsgType("modifyTimeTopic");
            String modify = JsonUtil.toJson(timeTopic);
            MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), modify);
        }
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {

        // Only results with code 305 are handled. Their data is cast to QmttBean, and its JSON
        // text is dispatched on its MsgType field.
        if (apiResult.getCode() == 305) {

            QmttBean data = (QmttBean) apiResult.getData();
            String message = data.getJson();
            String msg = null;
            // A payload that is not JSON, or that has no MsgType, throws JSONException; the
            // exception is printed and nothing else happens.
            try {
                JSONObject jsonObject = new JSONObject(message);
                msg = jsonObject.getString("MsgType");


                // statusTopic messages, and any MsgType other than the two below, are dropped.
                if (!msg.equals("statusTopic")) {

                    if (msg.equals("getTimeTopic")) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // A get reply replaces the whole editable state: timeTopic points to the
                        // new object and the rows are rebuilt from its first data entry, so edits
                        // not yet saved are lost.
                        GetTimeSubscribeTopic getTimeSubscribeTopic = GsonHolder.getGson().fromJson(message,
                                GetTimeSubscribeTopic.class);
                        timeTopic = getTimeSubscribeTopic;
                        items.clear();
                        items.addAll(getTimeSubscribeTopic.getData().get(0).getTimeFramInforList());
                        adapter.notifyDataSetChanged();
                    } else if (msg.equals("modifyTimeTopic")) {

                        // Cancelling the timer here keeps onFinish from showing the failure toast
                        // after a reply has arrived.
                        progressDialog.dismiss();
                        timeoutTimer.cancel();

                        ModifyTimeSubscribeTopic tempTopic = GsonHolder.getGson().fromJson(message,
                                ModifyTimeSubscribeTopic.class);
                        boolean result = tempTopic.isData();
                        // A false result shows no toast; the reply is only logged.
                        if (result) {
                            showToast("操作成功");
                        }
                        Timber.e(message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Cancels the countdown so onFinish cannot touch the dialog or show a toast after the
        // activity is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }


    /**
     * Binds one row per time frame. Each row's listeners edit the frame at the same position in
     * timeTopic and update that row's TextViews directly, without notifying the adapter.
     */
    public class HomeAdapter extends BaseAdapter<GetTimeSubscribeTopic.DataBean.TimeFramInforListBean> {

        public HomeAdapter(Context ctx, List<GetTimeSubscribeTopic.DataBean.TimeFramInforListBean> items) {
            super(ctx, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_set_time_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position,
                                     List<GetTimeSubscribeTopic.DataBean.TimeFramInforListBean> data) {
            final GetTimeSubscribeTopic.DataBean.TimeFramInforListBean bean = data.get(position);

            TextView morSolar = (TextView) holder.getView(R.id.tv_name);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            TextView etTime = (TextView) holder.getView(R.id.et_time);
            TextView tvAction = (TextView) holder.getView(R.id.tv_action);
            Switch btnSwitch = (Switch) holder.getView(R.id.btn_switch);

            // Rows are numbered from 1, so position 0 is labelled 时段1.
            morSolar.setText("时段" + (position + 1));

            // Hour and minute are joined without padding and then reformatted. For example, hour 7
            // and minute 5 give "7:5", which is parsed with HH:mm and printed as "07:05".
            final Date date = DateUtils.parseDate(bean.getHour() + ":" + bean.getMinute(), "HH:mm");
            tvTime.setText(new SimpleDateFormat("HH:mm").format(date));

            etTime.setText(String.valueOf(bean.getRunTime()));
            // In two-state mode, 0 shows as closed and any other value as open. Otherwise the raw
            // value is shown with a percent sign.
            if (isDanDian) {
                if (bean.getAction() == 0)
                    tvAction.setText("关闭");
                else
                    tvAction.setText("打开");
            } else
                tvAction.setText(bean.getAction() + "%");
            if (bean.isEnabled())
                btnSwitch.setChecked(true);
            else
                btnSwitch.setChecked(false);

            holder.getView(R.id.lin_tv_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared picker opens at this row's current time. Its listener is replaced
                    // on every click, so a selection applies to the row clicked most recently.
                    getTimePicker(SetDeviceTimeActivity.this).showAt(date);
                    getTimePicker(SetDeviceTimeActivity.this).setListener(new TimePickerDialog.TimeSelectListener() {
                        @Override
                        public void onTimeSelected(String time) {
                            tvTime.setText(time);
                            // The picked string is split at the colon: "08:30" sets hour 8 and
                            // minute 30.
                            String[] s = time.split(":");
                            timeTopic.getData().get(0).getTimeFramInforList().get(position).
                                    setHour(Integer.parseInt(s[0]));
                            timeTopic.getData().get(0).getTimeFramInforList().get(position).
                                    setMinute(Integer.parseInt(s[1]));

                        }
                    });
                }
            });


            holder.getView(R.id.lin_et_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int time = bean.getRunTime();
                    // The popup starts from the frame's current run time. The confirmed integer is
                    // written both to the row text and to the matching frame in timeTopic.
                    getRunTimePicker(SetDeviceTimeActivity.this).show(v, time);
                    getRunTimePicker(SetDeviceTimeActivity.this).setListener(new TimePopup.OnTimeConfirmListener() {
                        @Override
                        public void onConfirm(int second) {
                            etTime.setText(second + "");
                            //修改
                            timeTopic.getData().get(0).getTimeFramInforList().
                                    get(position).setRunTime(second);
                        }
                    });
                }
            });


            holder.getView(R.id.lin_tv_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The frame's current action value becomes the picker's initial selection: 0
                    // or 1 in two-state mode, a percentage otherwise. A selection writes the value
                    // straight into the frame.
                    if (isDanDian) {
                        int index = bean.getAction();
                        getActionPicker(SetDeviceTimeActivity.this).setSelection(index);
                        getActionPicker(SetDeviceTimeActivity.this).setListener(new SwitchPicker.OnSwitchSelectListener() {
                            @Override
                            public void onSelect(int selectItem) {
                                // Only 0 and 1 have labels. Any other selected value is still
                                // stored, but the text stays as it was.
                                if (selectItem == 0)
                                    tvAction.setText("关闭");
                                if (selectItem == 1)
                                    tvAction.setText("打开");
                                timeTopic.getData().get(0).getTimeFramInforList().get(position).setAction(selectItem);

                            }
                        });
                    } else {
                        int index = bean.getAction();
                        getPercentPicker(SetDeviceTimeActivity.this).setSelection(index);
                        getPercentPicker(SetDeviceTimeActivity.this).setListener(new PercentPicker.OnPercentSelectListener() {
                            @Override
                            public void onSelect(int selectItem) {
                                tvAction.setText(selectItem + "%");
                                timeTopic.getData().get(0).getTimeFramInforList().get(position).setAction(selectItem);

                            }
                        });
                    }
                }
            });

            // Holders are recycled, so the listener from an earlier binding is still attached when
            // setChecked runs above. The isPressed guard keeps that programmatic change from
            // writing into the earlier row's frame.
            btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only toggles made by the user change the time frame.
                    if (buttonView.isPressed()) {
                        //修改
                        timeTopic.getData().get(0).getTimeFramInforList().
                                get(position).setEnabled(isChecked);
                    }
                }
            });
        }
    }

    // Shows the name of the device type in the title.
    private void setDeviceModeText(TextView title) {
        // Values 1 to 22 each map to a label; any other value leaves the empty title set by
        // initTitle.
        switch (deviceType) {
            case 1:
                title.setText("外遮阳");
                break;
            case 2:
                title.setText("内遮阳");
                break;
            case 3:
                title.setText("内保温");
                break;
            case 4:
                title.setText("天窗");
                break;
            case 5:
                title.setText("后窗");
                break;
            case 6:
                title.setText("保温膜");
                break;
            case 7:
                title.setText("侧窗");
                break;
            case 8:
                title.setText("拉慕");
                break;
            case 9:
                title.setText("湿帘泵");
                break;
            case 10:
                title.setText("轴流风机");
                break;
            case 11:
                title.setText("环流风机");
                break;
            case 12:
                title.setText("充气泵");
                break;
            case 13:
                title.setText("加湿（小钢炮）");
                break;
            case 14:
                title.setText("加湿泵");
                break;
            case 15:
                title.setText("补光灯");
                break;
            case 16:
                title.setText("照明灯");
                break;
            case 17:
                title.setText("加温设备");
                break;
            case 18:
                title.setText("土壤加温");
                break;
            case 19:
                title.setText("土壤加湿");
                break;
            case 20:
                title.setText("气体增加");
                break;
            case 21:
                title.setText("混合阀");
                break;
            case 22:
                title.setText("报警设备");
                break;
            default:
        }
    }


    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * These static accessors take the activity as an argument. The anonymous listeners use them to
     * reach its private pickers and dialog, and to run requestTime and sendModifyTime.
     */
    public static TipDialogHelper getProgressDialog(SetDeviceTimeActivity activity) {
        return activity.progressDialog;
    }

    public static void refreshTime(SetDeviceTimeActivity activity) {
        activity.requestTime();
    }

    public static void saveTime(SetDeviceTimeActivity activity) {
        activity.sendModifyTime();
    }

    public static TimePickerDialog getTimePicker(SetDeviceTimeActivity activity) {
        return activity.timePicker;
    }

    public static TimePopup getRunTimePicker(SetDeviceTimeActivity activity) {
        return activity.runTimePicker;
    }

    public static SwitchPicker getActionPicker(SetDeviceTimeActivity activity) {
        return activity.actionPicker;
    }

    public static PercentPicker getPercentPicker(SetDeviceTimeActivity activity) {
        return activity.percentPicker;
    }
}
