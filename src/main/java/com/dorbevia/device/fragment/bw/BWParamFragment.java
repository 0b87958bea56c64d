/*
 * Shows a device's run, device and wireless parameters, lets the user edit them, and sends the
 * edited set back over MQTT. When the view is created it shows a loading state, starts a 10-second
 * timeout and fills an outer list with three named groups. Each group row builds an inner list
 * whose row binder reads a slot of the shared statusTopic and writes confirmed edits back into it.
 * The first statusTopic message fills that object and refreshes the lists. The save button re-tags
 * the same object as configTopic and publishes it, with a 5-second failure timer that a
 * configTopic reply cancels.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragmentBaseUnregister;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.bw.PBean;
import com.dorbevia.device.bean.bw.mqtt.StatusTopic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths24;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import toast.ResultToast;

import picker.ChoicePickerPopup;
import picker.InputPopup;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import notification.NotificationHelper;

/**
 * statusTopic, statusReceived and the two timers are instance state shared by the event handler,
 * the save path and the inner adapters. All of them run as callbacks of this one fragment.
 */
public class BWParamFragment extends BaseQmttFragmentBaseUnregister {

    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;

    public LinearLayoutManager layoutManager;
    /**
     * Holds the groups list; onEventBusMessage calls notifyDataSetChanged on it once the first
     * status arrives, so every inner row is rebound with real values.
     */
    public ParamGroupAdapter groupAdapter;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    //定义倒计时
    public CountDownTimer failTimer = new CountDownTimer(5000, 1000) {
        // Only the end of the 5-second countdown matters, so the one-second ticks do nothing.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Runs when no configTopic reply cancelled the timer within 5 seconds of submitConfig
        // starting it. The user then gets the same failure toast as a non-zero Reslut reply, and
        // dismiss is paired with the showControl call made when saving.
        @Override
        public void onFinish() {
            ResultToast.make(getContext(), "操作失败", R.mipmap.rsult_no).showAt(multiStateView);
            dismiss();
        }
    };
    /**
     * Null until the first statusTopic message is parsed. Row binders read it, edit dialogs write
     * into its lists in place, and submitConfig serialises this same object, so every confirmed
     * edit goes out with the next save.
     */
    public StatusTopic statusTopic;//接收到的状态信息
    //定义倒计时
    public CountDownTimer timeoutTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Fires only if no statusTopic message cancelled it within 10 seconds of onCreateView,
        // replacing the loading state with an error text.
        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                multiStateView.setErrorViewText("请确保设备已进入配置模式(长按配置按钮进入配置模式)");
                multiStateView.setErrorButton(false);
            }
        }
    };


    /**
     * Sends the current statusTopic values as a configuration. It relies on statusTopic already
     * being filled by a status message.
     */
    public final void submitConfig() {
        // The timer starts before publishing, so a fast reply always finds it running and can
        // cancel it.
        failTimer.start();
        showControl();
        // The received object goes out again with its MsgType changed; onEventBusMessage treats
        // any incoming configTopic message as the result of this save.
        statusTopic.setMsgType("configTopic");
        String json = JsonUtil.toJson(statusTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths24.basePath(), json);
    }

    /**
     * Outer list data. Its index order (0 run, 1 device, 2 wireless) becomes the type of each
     * inner adapter, and the type picks the binder branch.
     */
    public List<PBean> groups = new ArrayList<>();

    /**
     * Labels for type 0 rows. Each label's index is the case number in ParamItemAdapter, so
     * reordering labels requires moving the matching case.
     */
    public String[] runParamNames = {
            "滴头流量",
            "灌溉液滴头数量",
            "单株作物滴头数量",
            "回液收集株数",
            "回液罐延时收集时长",
            "重量检测频率",
            "数据上传周期",
            "数据传输方式"
    };
    /**
     * Labels for type 1 rows. The last row, index 4, is bound as an on/off switch instead of an
     * edit dialog.
     */
    public String[] deviceParamNames = {
            "灌溉液/回液秤量程",
            "基质带量程",
            "灌溉液仓容积",
            "回液仓容积",
            "是否启用排水泵"
    };
    /**
     * Labels for type 2 rows; indices 0 to 2 match the type 2 cases.
     */
    public String[] wirelessParamNames = {
            "无线地址",
            "线组编号",
            "空中速率"
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_param_bw;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Posts unsubscribe requests for the server and app topic paths before the screen starts
        // waiting for status.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.serverPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.appPath());
        if (multiStateView != null) {
            // Stays in the loading state until a statusTopic message switches it to content, or
            // the timeout switches it to error.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        timeoutTimer.start();
        // Clearing first keeps the list at exactly three groups if the view is created again on
        // the same fragment instance.
        groups.clear();
        groups.add(new PBean("运行参数", Arrays.asList(runParamNames)));
        groups.add(new PBean("设备参数", Arrays.asList(deviceParamNames)));
        groups.add(new PBean("本地433无线参数", Arrays.asList(wirelessParamNames)));


        layoutManager = new LinearLayoutManager(getContext());
        groupAdapter = new ParamGroupAdapter(getContext(), groups);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(groupAdapter);

    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled, so their onFinish cannot show toasts or change views after
        // the fragment is destroyed.
        failTimer.cancel();
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Set after the first status message is parsed. Later status messages then leave statusTopic
     * alone, so a repeat status cannot replace values the user has edited but not yet saved.
     */
    public boolean statusReceived = false;

    //接收事件回调
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only events with code 305 are handled; their data is a QmttBean whose JSON text is
        // parsed below.
        switch (event.getCode()) {
            case 305: {//mqtt接收者
                QmttBean qtbean = (QmttBean) event.getData();
                String json = qtbean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when MsgType is absent; the catch below only
                    // prints it, so such a message changes nothing.
                    String MsgType = jsonObject.getString("MsgType");
                    if (MsgType.equals("statusTopic")) {
                        // Every status message, repeats included, shows the content and cancels
                        // the timeout, but only the first one is parsed.
                        if(multiStateView!=null) multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        timeoutTimer.cancel();
                        if (!statusReceived) {
                            statusTopic = JsonUtil.fromJson(json, StatusTopic.class);
                            // Rebinds the outer rows, which rebuild their inner adapters, so all
                            // rows now read the parsed values.
                            groupAdapter.notifyDataSetChanged();
                            statusReceived = true;
                        }
                    } else {
                        Timber.e(json);
                        // Other MsgTypes are only logged; configTopic is taken as the reply to
                        // submitConfig.
                        if (MsgType.equals("configTopic")) {
                            // Cancelling here stops failTimer from also reporting a failure for
                            // the same save.
                            failTimer.cancel();
                            dismiss();
                            if (isSuccess(jsonObject)) {
                                ResultToast.make(getContext(), "操作成功", R.mipmap.rsult_yes).showAt(multiStateView);
                                NotificationHelper.post(getActivity(), MyApplication.deviceId, "修改参数成功");
                            } else {
                                ResultToast.make(getContext(), "操作失败", R.mipmap.rsult_no).showAt(multiStateView);
                                NotificationHelper.post(getActivity(), MyApplication.deviceId, "修改参数失败");
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON leaves the timers running, so a broken configTopic reply
                    // still ends in failTimer's failure toast after 5 seconds.
                    e.printStackTrace();
                }

                break;
            }
        }
    }

    /**
     * Returns true only when the Reslut field is 0. For example {"Reslut":0} gives true and
     * {"Reslut":3} gives false. A reply without Reslut makes get throw JSONException, which is
     * caught, so the result stays false.
     */
    public boolean isSuccess(JSONObject jsonObject){
        boolean value =false;
        try {
            value =  ((int) jsonObject.get("Reslut")==0) ? true : false;

        }catch (JSONException e){
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R2.id.btn_save)
    public void onViewClicked() {
        // Saving sends the whole statusTopic, not only the rows that were edited.
        submitConfig();
    }

    /**
     * Binds one row per group: a title plus a nested list of that group's parameters.
     */
    public class ParamGroupAdapter extends BaseAdapter<PBean> {

        public ParamGroupAdapter(Context context, List<PBean> mList) {
            super(context, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PBean> list) {
            RecyclerView recyclerView2 = (RecyclerView) holder.getView(R.id.recyclerView2);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);

            PBean jbq = list.get(position);
            tv_title.setText(jbq.getName());
            List<String> optionTitles = jbq.getList();
            // Every bind creates a new inner layout manager and adapter, so inner rows always
            // reflect the current statusTopic after notifyDataSetChanged.
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(BWParamFragment.this.getContext());
            // The group position is passed as the inner adapter's type, tying group order in
            // groups to the binder branches.
            ParamItemAdapter itemAdapter = new ParamItemAdapter(BWParamFragment.this.getContext(), optionTitles, position);
            recyclerView2.setLayoutManager(layoutManager2);
            recyclerView2.setAdapter(itemAdapter);
        }
    }

    //数据驱动适配器的编写
    public class ParamItemAdapter extends BaseAdapter<String> {
        /**
         * type must be 0, 1 or 2 for any row to get a value. Other types leave rows with only
         * their labels.
         */
        public ParamItemAdapter(Context context, List<String> list, int type) {
            super(context, list);
            this.type = type;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bw_param_it;
        }

        public int type = 0;

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin1);
            ImageView imageView = (ImageView) holder.getView(R.id.iv);
            Switch switch_btn = (Switch) holder.getView(R.id.btn_swich);
            // Recycled rows may come from device row 4, which hid the arrow and showed the switch,
            // so each bind restores the default arrow layout first.
            switch_btn.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv1 = (TextView) holder.getView(R.id.tv1);

            tv_title.setText(items.get(position));
            // Type 0 row-to-slot map: row 0 reads DevF[4], rows 1 to 4 read DevI[0], DevI[2],
            // DevI[1] and DevI[3], and rows 5 to 7 read Time[0], Time[1] and Time[2].
            if (type == 0) {
                switch (position) {
                    case 0:

                        // The shown text is the stored number plus a unit suffix; the dialog
                        // receives this text when opened.
                        tv1.setText(statusTopic.getDevF().get(4) + "L/小时");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Float input limited to 1 to 1000. On confirm the parsed value is
                                // written into DevF[4] and the row shows the popup's display text,
                                // so only confirmed values reach statusTopic.
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "L/小时")
                                        .setRange(1, 1000)
                                        .setNumberKind(InputPopup.NumberKind.FLOAT)
                                        .setUnitType(InputPopup.UnitType.type2)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getDevF().set(4, Float.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 1:
                        // The second row maps to DevI[0], while the next two map to DevI[2] and
                        // DevI[1]. The slot order differs from the label order, so check this map
                        // before moving rows.
                        tv1.setText(statusTopic.getDevI().get(0) + "个");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "个")
                                        .setRange(1, 255)
                                        .setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getDevI().set(0, Integer.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 2:

                        tv1.setText(statusTopic.getDevI().get(2) + "个/株");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "个/株")
                                        .setRange(1, 255)
                                        .setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getDevI().set(2, Integer.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 3:
                        tv1.setText(statusTopic.getDevI().get(1) + "个");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "个")
                                        .setRange(1, 255)
                                        .setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getDevI().set(1, Integer.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 4:
                        tv1.setText(statusTopic.getDevI().get(3) + "S");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The only dialog whose range allows 0; up to 60000 seconds.
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "S")
                                        .setRange(0, 60000)
                                        .setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getDevI().set(3, Integer.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 5:
                        // A one-element array lets the click listener update the preselected
                        // index, because locals captured by the anonymous class cannot be
                        // reassigned.
                        final int[] selected = new int[]{0};
                        int value = statusTopic.getTime().get(0);
                        tv1.setText(value + "S");
                        // Index computed at bind time; it is recomputed on each click.
                        selected[0] = durationIndex(value);
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Recomputed from statusTopic on each click, so the picker opens
                                // on the value chosen last time, even without a rebind.
                                selected[0] = durationIndex(statusTopic.getTime().get(0));
                                ChoicePickerPopup.create(BWParamFragment.this.getContext(), Arrays.asList(durationOptions))
                                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                            @Override
                                            public void onSelect(int position) {
                                                // The picker index is turned into seconds: choosing
                                                // index 1 ("10秒") stores 10 in Time[0]; index 0
                                                // stores 5.
                                                if (position == 0) {
                                                    statusTopic.getTime().set(0, 5);
                                                } else {
                                                    statusTopic.getTime().set(0, 10);
                                                }
                                                tv1.setText(durationOptions[position]);
                                            }
                                        }).showSelected(selected[0]);
                            }
                        });
                        break;
                    case 6:
                        // Upload period in minutes, limited to 5 to 30 by the dialog below.
                        tv1.setText(statusTopic.getTime().get(1) + "Min");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "Min")
                                        .setRange(5, 30)
                                        .setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getTime().set(1, Integer.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 7:
                        // Time[2] is used directly as an index into modeOptions, so the stored
                        // value must be 0 to 2; for example 1 shows "无线传输".
                        final int value2 = statusTopic.getTime().get(2);
                        tv1.setText(modeOptions[value2]);
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoicePickerPopup.create(BWParamFragment.this.getContext(), Arrays.asList(modeOptions))
                                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                            @Override
                                            public void onSelect(int value) {
                                                // The picker index itself is stored, matching how
                                                // the row text is looked up.
                                                statusTopic.getTime().set(2, value);
                                                tv1.setText(modeOptions[value]);
                                            }
                                        }).showSelected(statusTopic.getTime().get(2));
                            }
                        });
                        break;
                }
            }


            // Type 1 rows 0 to 3 map to DevF[0] to DevF[3] in grams, each limited to 100 to
            // 100000. Row 4 maps DevI[4] to a switch.
            if (type == 1) {
                switch (position) {
                    case 0:
                        tv1.setText(statusTopic.getDevF().get(0) + "g");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "g")
                                        .setRange(100, 100000)
                                        .setNumberKind(InputPopup.NumberKind.FLOAT)
                                        .setUnitType(InputPopup.UnitType.type2)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getDevF().set(0, Float.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 1:
                        tv1.setText(statusTopic.getDevF().get(1) + "g");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "g")
                                        .setRange(100, 100000)
                                        .setNumberKind(InputPopup.NumberKind.FLOAT)
                                        .setUnitType(InputPopup.UnitType.type2)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getDevF().set(1, Float.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 2:
                        tv1.setText(statusTopic.getDevF().get(2) + "g");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "g")
                                        .setRange(100, 100000)
                                        .setNumberKind(InputPopup.NumberKind.FLOAT)
                                        .setUnitType(InputPopup.UnitType.type2)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getDevF().set(2, Float.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 3:
                        tv1.setText(statusTopic.getDevF().get(3) + "g");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "g")
                                        .setRange(100, 100000)
                                        .setNumberKind(InputPopup.NumberKind.FLOAT)
                                        .setUnitType(InputPopup.UnitType.type2)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getDevF().set(3, Float.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 4:
                        // This row swaps the arrow for a switch; the reset at the top of the
                        // method undoes this when the view is reused for another row.
                        imageView.setVisibility(View.GONE);
                        switch_btn.setVisibility(View.VISIBLE);
                        // 0 means off and any other stored value means on.
                        if (statusTopic.getDevI().get(4) == 0) {
                            switch_btn.setChecked(false);
                        } else {
                            switch_btn.setChecked(true);
                        }
                        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Only user presses are handled. The setChecked calls above can
                                // fire a listener left on a recycled view by an earlier bind, and
                                // without this check that listener would write into DevI[4].
                                if (!buttonView.isPressed()) {
                                    return;
                                }
                                switch_btn.setChecked(isChecked);
                                if (isChecked) {
                                    // The switch state is stored as 1 for on and 0 for off.
                                    statusTopic.getDevI().set(4, 1);
                                } else {
                                    statusTopic.getDevI().set(4, 0);
                                }
                            }
                        });
                        break;
                }
            }
            // Type 2 rows map to Wire[0] (address, 1 to 255), Wire[1] (group number, 1 to 255) and
            // Wire[2] (rate index).
            if (type == 2) {
                switch (position) {
                    case 0:
                        // Appending "" turns the number into text with no unit suffix.
                        tv1.setText(statusTopic.getWire().get(0) + "");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "")
                                        .setRange(1, 255)
                                        .setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getWire().set(0, Integer.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 1:
                        tv1.setText(statusTopic.getWire().get(1) + "#组");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BWParamFragment.this.getContext(), items.get(position), "#组")
                                        .setRange(1, 255)
                                        .setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String inputValue, String displayText) {
                                                statusTopic.getWire().set(1, Integer.valueOf(inputValue));
                                                tv1.setText(displayText);
                                            }
                                        })
                                        .show(tv_title, tv1.getText().toString());
                            }
                        });
                        break;
                    case 2:
                        // Wire[2] holds an index into baudRates, not a rate, so it must be 0 to 7;
                        // for example 3 shows "9600bps".
                        final int value3 = statusTopic.getWire().get(2);
                        tv1.setText(baudRates[value3]);
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoicePickerPopup.create(BWParamFragment.this.getContext(), Arrays.asList(baudRates))
                                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                            @Override
                                            public void onSelect(int value) {
                                                // The chosen index, not the bps figure, is written
                                                // back into Wire[2].
                                                statusTopic.getWire().set(2, value);
                                                tv1.setText(baudRates[value]);
                                            }
                                        }).showSelected(statusTopic.getWire().get(2));
                            }
                        });
                        break;
                }
            }
        }

        // 5 seconds maps to the first option, anything else to the second
        public final int durationIndex(int seconds) {
            // A stored 7 gives index 1, so the row reads "7S" while the picker opens on the second
            // option.
            return seconds == 5 ? 0 : 1;
        }
    }





    /**
     * Index 0 and 1 match onSelect's mapping to 5 and 10 seconds stored in Time[0].
     */
    public String[] durationOptions = {"5秒", "10秒"};
    /**
     * Indexed by the stored Time[2] value when shown and when selected.
     */
    public String[] modeOptions = {"4G传输", "无线传输", "4G+无线传输"};
    /**
     * Indexed by the stored Wire[2] value; the position in this array is what the device receives.
     */
    public String[] baudRates = {
            "1200bps", "2400bps", "4800bps", "9600bps",
            "19200bps", "38400bps", "57600bps", "115200bps"
    };

}
