/*
 * Shows a device's live readings and pump switches received over MQTT, and sends pump commands
 * back. onCreateView posts unsubscribe requests for two topic paths, shows loading, starts a 10
 * second timeout and fills four fixed groups that GroupAdapter lays out, each with a nested
 * ChannelItemAdapter. Bus messages with code 305 carry MQTT JSON: a statusTopic replaces
 * statusTopic and redraws the rows, while a controlTopic reply ends a pending command, reports it
 * by toast and notification, and copies the reported pump states. A switch press calls sendAdjust,
 * which sets controlling, starts a 5 second timer and publishes an AdjustTopic; the reply or the
 * timer ends the wait.
 */
package com.dorbevia.device.fragment.bw;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragmentBaseUnregister;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.bw.ControlTopic;
import com.dorbevia.device.bean.bw.PBean;
import com.dorbevia.device.bean.bw.mqtt.AdjustTopic;
import com.dorbevia.device.bean.bw.mqtt.StatusTopic;

import event2.ApiResult;

import result.JsonResultChecker;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths24;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import notification.NotificationHelper;

import toast.ResultToast;

public class BWDVCalibrationFragment extends BaseQmttFragmentBaseUnregister {

    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    public LinearLayoutManager linearLayoutManager;
    /**
     * GroupAdapter reads the shared statusTopic field at bind time, so it is redrawn with
     * notifyDataSetChanged whenever that field changes.
     */
    public GroupAdapter paramAdapter;


    /**
     * Last command sent; showResult reads its type when a reply arrives, so only the most recent
     * command is reported.
     */
    public AdjustTopic adjustTopic;
    /**
     * Latest device status; both adapters read its measure, pump and devI lists, and it stays null
     * until the first statusTopic message.
     */
    public StatusTopic statusTopic;

    /**
     * Limits the wait for a command reply to 5 seconds: onFinish clears controlling and calls
     * dismiss even if no controlTopic reply came, while a reply cancels the timer first.
     */
    public CountDownTimer calibrationTimer = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {

        }


        public void onFinish() {
            controlling = false;
            dismiss();

        }
    };
    /**
     * Runs from onCreateView until the first statusTopic arrives; after 10 seconds without one the
     * error view shows a hint to put the device in configuration mode, with its button hidden.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(10000, 1000) {
        public void onTick(long millisUntilFinished) {

        }


        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            multiStateView.setErrorViewText("请确保设备已进入配置模式(长按配置按钮进入配置模式)");
            multiStateView.setErrorButton(false);

        }
    };

    //灌溉通道
    public String[] irrigationChannels = {
            "EC传感器",
            "PH传感器",
            "电子秤",
            "传液泵"
    };

    //回液通道
    public String[] returnChannels = {
            "EC传感器",
            "PH传感器",
            "电子秤",
            "传液泵"
    };
    //基质带电子秤
    public String[] totalWeightItems = {
            "总重量"

    };
    //排液泵
    public String[] drainPumpItems = {
            "排液泵"

    };

    /**
     * Four PBean groups; GroupAdapter positions 0 to 3 follow the add order in onCreateView, and
     * ChannelItemAdapter receives that position as groupIndex.
     */
    public List<PBean> paramList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dv_bw;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Unsubscribe requests for the server and app topic paths are posted before the screen
        // starts waiting for status.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.serverPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.appPath());
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        timeoutTimer.start();

        // Clearing first keeps a recreated view from holding eight groups instead of four.
        paramList.clear();
        paramList.add(new PBean("灌溉液通道", Arrays.asList(irrigationChannels)));
        paramList.add(new PBean("回液通道", Arrays.asList(returnChannels)));
        paramList.add(new PBean("基质带电子秤", Arrays.asList(totalWeightItems)));
        paramList.add(new PBean("排液泵", Arrays.asList(drainPumpItems)));


        linearLayoutManager = new LinearLayoutManager(getContext());

        paramAdapter = new GroupAdapter(getContext(), paramList);
        recyclerView1.setLayoutManager(linearLayoutManager);
        recyclerView1.setAdapter(paramAdapter);

    }


    public boolean waitingResult = false;

    /**
     * True from sendAdjust until the reply or the 5 second timer; while it is set, status messages
     * still hide the loading view but do not replace statusTopic.
     */
    public boolean controlling = false;

    /**
     * Type codes come from the switch listeners; turning the return pump on, for example, calls
     * sendAdjust(21). The timer starts and controlling is set before the message is posted.
     */
    public final void sendAdjust(int type) {

        calibrationTimer.start();
        controlling = true;
        showControl();

        adjustTopic = new AdjustTopic();
        adjustTopic.setMsgType("controlTopic");

        adjustTopic.setType(type);


        // The AdjustTopic is serialised with MsgType controlTopic and the chosen type, then handed
        // to postDelayedMessage for the base topic path.
        String sData = JsonUtil.toJson(adjustTopic);

        MqttEventDispatcher.postDelayedMessage(TopicPaths24.basePath(), sData);
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled so their onFinish callbacks do not run against this fragment's
        // views after it is destroyed.
        calibrationTimer.cancel();
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult messageEvent) {

        // Only code 305 is handled here; its data is cast to QmttBean and the JSON string it holds
        // is parsed to read MsgType.
        if (messageEvent.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) messageEvent.getData();
            String json = qmttBean.getJson();

            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when MsgType is absent, and the catch below
                // prints the error and drops the message.
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")) {
                    if (multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    // Any status message ends the startup timeout, even while a command is
                    // pending.
                    timeoutTimer.cancel();
                    if (!controlling) {
                        statusTopic = JsonUtil.fromJson(json, StatusTopic.class);
                        paramAdapter.notifyDataSetChanged();
                    }

                } else {

                    // Every non-status payload is logged, and only controlTopic is acted on.
                    Timber.e(json);
                    if (msgType.equals("controlTopic")) {

                        controlling = false;
                        calibrationTimer.cancel();
                        dismiss();
                        // JsonResultChecker decides success from the reply JSON, and both the
                        // toast and the notification text follow that outcome.
                        if (JsonResultChecker.isSuccess(jsonObject)) {

                            ResultToast.make(getContext(), "操作成功", R.mipmap.rsult_yes)
                                    .showAt(multiStateView);

                            showResult("成功");
                        } else {

                            ResultToast.make(getContext(), "操作失败", R.mipmap.rsult_no)
                                    .showAt(multiStateView);

                            showResult("失败");

                        }


                        ControlTopic controlTopic = JsonUtil.fromJson(json, ControlTopic.class);

                        // Only the pump list is copied from the reply into statusTopic, so the
                        // switches redraw with the states the device reported while the readings
                        // keep the last status values.
                        statusTopic.setPump(controlTopic.getPump());

                        paramAdapter.notifyDataSetChanged();


                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


    }

    /**
     * Maps the last command's type to an action label and appends the result word; type 21 with
     * 成功, for example, gives 打开回液泵成功. Types 30 and 31 have no case, so their text is the result
     * word alone.
     */
    public final void showResult(String result) {
        // Nothing is posted before any command has been sent, because adjustTopic is still null
        // then.
        if (adjustTopic != null) {
            int type = adjustTopic.getType();
            String msg = "";
            switch (type) {

                case 10:
                    msg = "关闭灌溉泵";
                    break;
                case 11:
                    msg = "打开灌溉泵";
                    break;
                case 20:
                    msg = "关闭回液泵";
                    break;
                case 21:
                    msg = "打开回液泵";
                    break;

            }
            NotificationHelper.post(getActivity(), MyApplication.deviceId, msg + result);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Binds one row per PBean group: it sets the title, then either hides the whole row or gives
     * its inner RecyclerView a new ChannelItemAdapter carrying the group position.
     */
    public class GroupAdapter extends BaseAdapter<PBean> {

        public GroupAdapter(Context context, List<PBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PBean> groups) {
            LinearLayout lin = (LinearLayout) holder.getView(R.id.lin_parent);
            // Rows are recycled, so visibility is reset to VISIBLE before the drain pump check may
            // hide the row again.
            lin.setVisibility(View.VISIBLE);
            RecyclerView recyclerView2 = (RecyclerView) holder.getView(R.id.recyclerView2);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            PBean bean = groups.get(position);
            tv_title.setText(bean.getName());
            List<String> optionTitles = bean.getList();
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(BWDVCalibrationFragment.this.getContext());
            // 第4组(排液泵)仅在设备带排液泵时显示
            if (position == 3 && statusTopic.getDevI().get(4) == 0) {

                lin.setVisibility(View.GONE);
            } else {

                // The group position passed here selects which branch of ChannelItemAdapter binds
                // the rows; a new adapter is built on every bind.
                ChannelItemAdapter channelItemAdapter = new ChannelItemAdapter(BWDVCalibrationFragment.this.getContext(), optionTitles,position);
                recyclerView2.setLayoutManager(linearLayoutManager2);
                recyclerView2.setAdapter(channelItemAdapter);
            }
        }
    }

    /**
     * Binds one channel row, which either shows a reading and opens the detail screen on tap or,
     * for pump rows, shows a switch tied to a pump state; groupIndex picks the branch and the data
     * comes from statusTopic at bind time.
     */
    public class ChannelItemAdapter extends BaseAdapter<String> {
        public int groupIndex = 0;

        public ChannelItemAdapter(Context context, List<String> list,int group) {
            super(context, list);
            groupIndex = group;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bw_param_it;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> titles) {
            LinearLayout lin1 = (LinearLayout) holder.getView(R.id.lin1);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            tv_title.setText(titles.get(position));
            TextView tv1 = (TextView) holder.getView(R.id.tv1);
            ImageView iv = (ImageView) holder.getView(R.id.iv);
            final Switch mSwitch = (Switch) holder.getView(R.id.btn_swich);
            // By default the row shows the arrow and hides the switch; pump rows swap them, and
            // resetting here keeps recycled rows from keeping the other layout.
            iv.setVisibility(View.VISIBLE);
            mSwitch.setVisibility(View.GONE);
            List<Float> measures = statusTopic.getMeasure();
            List<Integer> pumps = statusTopic.getPump();
            // Irrigation group: readings come from measure indices 0, 6 and 10 and the switch from
            // pump index 0; detail screens open with eventType 0 and a type equal to the row
            // position.
            if (groupIndex == 0) {
                switch (position) {
                    case 0://EC
                        tv1.setText(measures.get(0) + "ms/cm");
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The detail screen receives the row title, the reading type, the
                                // group as eventType and the current statusTopic object.
                                ARouter.getInstance().build("/device/BWBaseDVFragmentActivity").withString("title", titles.get(position))
                                        .withInt("type", 0)
                                        .withInt("eventType", 0)
                                        .withObject("statusTopic", statusTopic)
                                        .navigation();
                            }
                        });
                        break;
                    case 1://PH
                        tv1.setText("" + measures.get(6));
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/device/BWBaseDVFragmentActivity").withString("title", titles.get(position))
                                        .withInt("type", 1)
                                        .withInt("eventType", 0)
                                        .withObject("statusTopic", statusTopic)
                                        .navigation();
                            }
                        });
                        break;
                    case 2:
                        tv1.setText(measures.get(10) + "g");
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/device/BWBaseDVFragmentActivity").withString("title", titles.get(position))
                                        .withInt("type", 2)
                                        .withInt("eventType", 0)
                                        .withObject("statusTopic", statusTopic)
                                        .navigation();
                            }
                        });
                        break;
                    case 3:
                        iv.setVisibility(View.GONE);
                        mSwitch.setVisibility(View.VISIBLE);
                        // The Integer is unboxed, so a pump value of 1 checks the switch and any
                        // other value leaves it unchecked.
                        boolean status = pumps.get(0) == 1 ? true : false;
                        if (status)
                            mSwitch.setChecked(true);
                        else
                            mSwitch.setChecked(false);

                        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                // setChecked on a recycled row can fire a listener left from an
                                // earlier bind; the isPressed check lets only a user touch send a
                                // command.
                                if (!compoundButton.isPressed()) {
                                    return;
                                }
                                // 11 打开灌溉泵, 10 关闭灌溉泵
                                if (isChecked) {
                                    sendAdjust(11);
                                } else {
                                    sendAdjust(10);
                                }
                            }
                        });
                        break;
                }
            }
            // The return group mirrors the irrigation group, using measure indices 3, 8 and 11,
            // pump index 1 and eventType 1.
            if (groupIndex == 1) {
                switch (position) {
                    case 0://EC
                        tv1.setText(measures.get(3) + "ms/cm");
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/device/BWBaseDVFragmentActivity").withString("title", titles.get(position))
                                        .withInt("type", 0)
                                        .withInt("eventType", 1)
                                        .withObject("statusTopic", statusTopic)
                                        .navigation();
                            }
                        });
                        break;
                    case 1://PH
                        tv1.setText("" + measures.get(8));
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/device/BWBaseDVFragmentActivity").withString("title", titles.get(position))
                                        .withInt("type", 1)
                                        .withInt("eventType", 1)
                                        .withObject("statusTopic", statusTopic)
                                        .navigation();
                            }
                        });
                        break;
                    case 2:
                        tv1.setText(measures.get(11) + "g");
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/device/BWBaseDVFragmentActivity").withString("title", titles.get(position))
                                        .withInt("type", 2)
                                        .withInt("eventType", 1)
                                        .withObject("statusTopic", statusTopic)
                                        .navigation();
                            }
                        });
                        break;
                    case 3:
                        iv.setVisibility(View.GONE);
                        mSwitch.setVisibility(View.VISIBLE);
                        boolean status = pumps.get(1) == 1 ? true : false;
                        if (status)
                            mSwitch.setChecked(true);
                        else
                            mSwitch.setChecked(false);
                        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                if (!compoundButton.isPressed()) {
                                    return;
                                }
                                // 21 打开回液泵, 20 关闭回液泵
                                if (isChecked) {
                                    sendAdjust(21);
                                } else {
                                    sendAdjust(20);
                                }
                            }
                        });
                        break;
                }
            }
            if (groupIndex == 2) {
                switch (position) {
                    case 0:
                        // The inner parentheses add the two floats first, so 150.0 and 250.0 give
                        // 400.0g; without them the values would be joined as text into
                        // 150.0250.0g.
                        tv1.setText((measures.get(12) + measures.get(13)) + "g");
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The total-weight row opens the detail screen with type 3 and
                                // eventType 0.
                                ARouter.getInstance().build("/device/BWBaseDVFragmentActivity").withString("title", titles.get(position))
                                        .withInt("type", 3)
                                        .withInt("eventType", 0)
                                        .withObject("statusTopic", statusTopic)
                                        .navigation();
                            }
                        });
                        break;
                }
            }
            // The drain pump group has only a switch row, which reads pump index 2; GroupAdapter
            // hides this group when devI index 4 is 0.
            if (groupIndex == 3) {
                switch (position) {
                    case 0:
                        iv.setVisibility(View.GONE);
                        mSwitch.setVisibility(View.VISIBLE);
                        boolean status = pumps.get(2) == 1 ? true : false;
                        if (status)
                            mSwitch.setChecked(true);
                        else
                            mSwitch.setChecked(false);
                        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                if (!compoundButton.isPressed()) {
                                    return;
                                }
                                // 31 打开排液泵, 30 关闭排液泵
                                if (isChecked) {
                                    sendAdjust(31);
                                } else {
                                    sendAdjust(30);
                                }
                            }
                        });
                        break;
                }
            }
        }
    }

}
