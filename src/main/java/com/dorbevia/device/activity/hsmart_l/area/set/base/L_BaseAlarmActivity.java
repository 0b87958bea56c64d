/*
 * Screen that edits one of three alarm parameter beans and posts it back over MQTT. pageType, set
 * at launch, selects the injected bean that is used (2, 3 or 21), the row labels built by
 * loadAlarmItems, and the bind method the adapter calls for each row. Edit popups write straight
 * into the bean's alarm entries, so that bean holds all pending edits. The title bar's right
 * button serializes the bean with MsgType "modifyParamTopic" and posts it. A 5-second timer is
 * started with the send, and either the matching event-bus reply or the timer's end calls
 * dismiss().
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;

/**
 * 报警设置页：按 pageType 展示温度、湿度或其他报警参数。
 */
@Route(path = "/device/L_BaseAlarmActivity")
public class L_BaseAlarmActivity extends BaseQmttEventActivity{

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * With the default 0, no switch in this class matches, so the list stays empty and a send
     * posts an empty string.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Filled from the extra "getParamId2" by the generated injector, and only read when pageType
     * is 2.
     */
    @Autowired(name = "getParamId2")
    public L_GetParamId2 temperatureParam;
    /**
     * Filled from the extra "getParamId3", and only read when pageType is 3.
     */
    @Autowired(name = "getParamId3")
    public L_GetParamId3 humidityParam;
    /**
     * Filled from the extra "getParamId21", and only read when pageType is 21.
     */
    @Autowired(name = "getParamId21")
    public L_GetParamId21 otherParam;

    public AlarmAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Row labels for the adapter, which receives this same list object in onCreateView, so it must
     * be filled before the adapter is built.
     */
    public List<String> alarmItems = new ArrayList<>();
    /**
     * The index is the alarm level code T (0, 1 or 2). It is used to show a level and, through the
     * picker's index, to store one.
     */
    public String[] alarmLevelNames = {"无报警","无声报警","有声报警"};
    /**
     * One label per row for pageType 21. bindOtherAlarm and unitForType both rely on positions 0
     * to 4 keeping this order.
     */
    public String[] alarmConditionLabels = {
            "如果外界温度高于","如果外部湿度高于","如果光照强度高于","如果风速高于","降雨时触发"
    };

    // 发送修改后 5 秒内未收到回复则关闭等待框
    public CountDownTimer dismissTimer = new CountDownTimer(5*1000,1000){
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Reached only when no modifyParamTopic reply cancelled the timer first.
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_alarm_l;
    }

    /**
     * The right "确定" button of this bar is the only caller of sendModifiedParams shown here.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendModifiedParams();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Starts the timer before posting so that dismiss() still runs when no reply arrives. Stamping
     * MsgType on the bean lets onEventBusMessage recognise the reply, and the bean already carries
     * every edit made in the popups.
     */
    public final void sendModifiedParams() {
        dismissTimer.start();
        showControl();
        String json = "";
        // Only the bean matching pageType is serialized. For any other pageType json stays empty
        // and is still posted.
        switch (pageType) {
            case 2:
                temperatureParam.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(temperatureParam);
                break;
            case 3:
                humidityParam.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(humidityParam);
                break;
            case 21:
                otherParam.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(otherParam);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * Builds one label per row. Example with pageType 2 and AD names A and B: ["降温温度报警", "温度报警-A",
     * "温度报警-B"], three rows where row 0 has no "-" part. bindTemperatureAlarm relies on exactly
     * this shape.
     */
    public final void loadAlarmItems() {
        switch (pageType) {
            case 2:
                alarmItems.add("降温温度报警");
                // For pageType 2 and 3 the labels are appended to the existing list rather than
                // replacing it.
                for (L_GetParamId2.ParamBean.ConfigBean.ADBean adBean : temperatureParam.getParam().getConfig().getAD()) {
                    alarmItems.add("温度报警-" + adBean.getN());
                }
                break;
            case 3:
                for (L_GetParamId3.ParamBean.ConfigBean.ADBean humidityBean : humidityParam.getParam().getConfig().getAD()) {
                    alarmItems.add("湿度报警-" + humidityBean.getN());
                }
                break;
            case 21:
                // Replaces the list object itself. This works only because the adapter is
                // constructed after this call and so receives the replacement.
                alarmItems = Arrays.asList(alarmConditionLabels);
                break;
        }
    }

    /**
     * Row position is also the index into the bean's alarm list. Rows past that list's size get a
     * null alarmBean and their content block stays hidden. Example: 3 labels and 2 alarms means
     * row 2 shows only its tv1 label.
     */
    public final void bindTemperatureAlarm(ViewHolder holder, final int position, final List<String> datas) {
        int alarmCount = temperatureParam.getParam().getAlarm().size();
        final L_GetParamId2.ParamBean.AlarmBean alarmBean = position < alarmCount ? temperatureParam.getParam().getAlarm().get(position) : null;

        LinearLayout contentLayout = holder.getView(R.id.lin_content);
        LinearLayout conditionLayout = holder.getView(R.id.lin2);
        TextView conditionLabel =  holder.getView(R.id.tv4);

        contentLayout.setVisibility(View.GONE);
        if (position < alarmCount) {
            contentLayout.setVisibility(View.VISIBLE);
            // Row 0 is the fixed first label, which has no AD name, so its low-value row and label
            // are hidden.
            if (position == 0) {
                holder.setText(R.id.tv3,"如果测量温度高于");
                conditionLayout.setVisibility(View.GONE);
                conditionLabel.setVisibility(View.GONE);
            } else {
                conditionLayout.setVisibility(View.VISIBLE);
                conditionLabel.setVisibility(View.VISIBLE);
                // Takes the text after the first "-": "温度报警-A" gives "A". A name that itself
                // contains "-" is cut at that next "-".
                String labelText = (datas.get(position)).split("-")[1];
                holder.setText(R.id.tv3,"如果" + labelText + "测量温度高于");
            }

            final TextView valueHighView =  holder.getView(R.id.tv_v1);
            // HV and LV are shown with °C appended, and that text is what the popups receive as
            // the current value.
            valueHighView.setText(alarmBean.getHV() + "°C");
            final TextView valueLowView =  holder.getView(R.id.tv_v2);
            valueLowView.setText(alarmBean.getLV() + "°C");

            String levelDescription = "";
            // A T outside 0 to 2 leaves the level text empty.
            switch (alarmBean.getT()) {
                case 0:
                    levelDescription = "无报警";
                    holder.setText(R.id.tv2,"");
                    break;
                case 1:
                    levelDescription = "无声报警";
                    holder.setText(R.id.tv2,"");
                    break;
                case 2:
                    levelDescription = "有声报警";
                    holder.setText(R.id.tv2,"");
                    break;
            }
            final TextView levelView =  holder.getView(R.id.tv_v3);
            levelView.setText(levelDescription);

            // Each listener captures this row's alarmBean and TextViews. On confirm the raw input
            // goes into the bean and the popup's showText goes into the view.
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputPopup.create(L_BaseAlarmActivity.this, datas.get(position), "°C")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String input, String showText) {
                                    alarmBean.setHV(input);
                                    valueHighView.setText(showText);
                                }
                            }).show(valueHighView, valueHighView.getText().toString());
                }
            });
            holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputPopup.create(L_BaseAlarmActivity.this, datas.get(position), "°C")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String input, String showText) {
                                    alarmBean.setLV(input);
                                    valueLowView.setText(showText);
                                }
                            }).show(valueLowView, valueLowView.getText().toString());
                }
            });
            holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChoicePickerPopup.create(L_BaseAlarmActivity.this, Arrays.asList(alarmLevelNames))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                // This parameter shadows the row position: it is the picked index
                                // in alarmLevelNames, stored as T.
                                @Override
                                public void onSelect(int position) {
                                    alarmBean.setT(position);
                                    levelView.setText(alarmLevelNames[position]);
                                }
                            })
                            .showSelected(alarmBean.getT());
                }
            });
        }
    }

    /**
     * Each alarm entry for pageType 21 is a list of strings: index 0 holds the level code, and
     * indices 1 and 2 hold the two values. Example: position 1 with ["2","80","60"] shows "80%",
     * "60%" and "有声报警".
     */
    public final void bindOtherAlarm(ViewHolder holder, final int position, final List<String> datas) {
        // Assumes the alarm list has an entry for every one of the five labels.
        final List<String> rowData = otherParam.getParam().getAlarm().get(position);
        LinearLayout contentLayout = holder.getView(R.id.lin_content);
        LinearLayout valueRow1 = holder.getView(R.id.lin1);
        LinearLayout valueRow2 = holder.getView(R.id.lin2);
        TextView valueRow3Label =  holder.getView(R.id.tv4);

        TextView label1 =  holder.getView(R.id.tv1);
        TextView label2 =  holder.getView(R.id.tv2);
        TextView label3 =  holder.getView(R.id.tv3);
        label2.setText("");
        label3.setText(datas.get(position));

        final TextView valueRow1Text =  holder.getView(R.id.tv_v1);
        final TextView valueRow2Text =  holder.getView(R.id.tv_v2);
        final TextView valueRow3Text =  holder.getView(R.id.tv_v3);

        String unit = "";

        valueRow1.setVisibility(View.VISIBLE);
        valueRow2.setVisibility(View.VISIBLE);
        valueRow3Label.setVisibility(View.VISIBLE);
        label3.setVisibility(View.VISIBLE);
        // Positions 2 to 4 hide the second value row. Position 4 also hides the first value row
        // and its label, leaving only the level. Values are still written into the hidden views
        // below.
        switch (position) {
            case 0:
                label1.setText("温度报警");
                unit = "°C";
                break;
            case 1:
                label1.setText("湿度报警");
                unit = "%";
                break;
            case 2:
                label1.setText("光照报警");
                valueRow3Label.setVisibility(View.GONE);
                valueRow2.setVisibility(View.GONE);
                unit = "klux";
                break;
            case 3:
                label1.setText("风速报警");
                valueRow3Label.setVisibility(View.GONE);
                valueRow2.setVisibility(View.GONE);
                unit = "m/s";
                break;
            case 4:
                label1.setText("降雨报警");
                valueRow3Label.setVisibility(View.GONE);
                valueRow2.setVisibility(View.GONE);
                label3.setVisibility(View.GONE);
                valueRow1.setVisibility(View.GONE);
                unit = "";
                break;
        }


        valueRow1Text.setText(rowData.get(1) + unit);
        valueRow2Text.setText(rowData.get(2) + unit);
        // The level code is parsed as an index into alarmLevelNames, so it must be a number from 0
        // to 2.
        valueRow3Text.setText(alarmLevelNames[Integer.parseInt(rowData.get(0))]);

        valueRow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // unitForType repeats the unit chosen in the switch above, because the local unit
                // variable is not captured here.
                String unitLabel = unitForType(position);
                InputPopup.create(L_BaseAlarmActivity.this, datas.get(position), unitLabel)
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String input, String showText) {
                                rowData.set(1, input);
                                valueRow1Text.setText(showText);
                            }
                        }).show(valueRow1Text, valueRow1Text.getText().toString());
            }
        });
        valueRow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String unitLabel = unitForType(position);
                InputPopup.create(L_BaseAlarmActivity.this, datas.get(position), unitLabel)
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String input, String showText) {
                                rowData.set(2, input);
                                valueRow2Text.setText(showText);
                            }
                        }).show(valueRow2Text, valueRow2Text.getText().toString());
            }
        });
        holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChoicePickerPopup.create(L_BaseAlarmActivity.this, Arrays.asList(alarmLevelNames))
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                // The level is stored back as a string, because the entry is a
                                // list of strings.
                                rowData.set(0, "" + index);
                                valueRow3Text.setText(alarmLevelNames[index]);
                            }
                        })
                        .showSelected(Integer.parseInt(rowData.get(0)));
            }
        });
    }

    /**
     * Works like bindTemperatureAlarm, except that loadAlarmItems adds no fixed first row for
     * pageType 3. Every visible row therefore has an AD name and shows both the high and low
     * values. Example: "湿度报警-X" gives the prompt "如果X测量湿度高于".
     */
    public final void bindHumidityAlarm(ViewHolder holder, final int position, final List<String> datas) {
        int alarmCount = humidityParam.getParam().getAlarm().size();
        final L_GetParamId3.ParamBean.AlarmBean alarmBean = position < alarmCount ? humidityParam.getParam().getAlarm().get(position) : null;

        LinearLayout contentLayout = holder.getView(R.id.lin_content);
        LinearLayout conditionLayout = holder.getView(R.id.lin2);
        TextView conditionLabel =  holder.getView(R.id.tv4);

        contentLayout.setVisibility(View.GONE);
        if (position < alarmCount) {
            contentLayout.setVisibility(View.VISIBLE);
            conditionLayout.setVisibility(View.VISIBLE);
            conditionLabel.setVisibility(View.VISIBLE);

            // The split assumes each label has a "-" part, which loadAlarmItems guarantees for
            // pageType 3.
            String labelText = (datas.get(position)).split("-")[1];
            holder.setText(R.id.tv3,"如果" + labelText + "测量湿度高于");

            final TextView valueHighView =  holder.getView(R.id.tv_v1);
            valueHighView.setText(alarmBean.getHV() + "%");
            final TextView valueLowView =  holder.getView(R.id.tv_v2);
            valueLowView.setText(alarmBean.getLV() + "%");

            String levelDescription = "";
            switch (alarmBean.getT()) {
                case 0:
                    levelDescription = "无报警";
                    holder.setText(R.id.tv2,"");
                    break;
                case 1:
                    levelDescription = "无声报警";
                    holder.setText(R.id.tv2,"");
                    break;
                case 2:
                    levelDescription = "有声报警";
                    holder.setText(R.id.tv2,"");
                    break;
            }
            final TextView levelView =  holder.getView(R.id.tv_v3);
            levelView.setText(levelDescription);

            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputPopup.create(L_BaseAlarmActivity.this, datas.get(position), "%")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String input, String showText) {
                                    alarmBean.setHV(input);
                                    valueHighView.setText(showText);
                                }
                            }).show(valueHighView, valueHighView.getText().toString());
                }
            });
            holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputPopup.create(L_BaseAlarmActivity.this, datas.get(position), "%")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String input, String showText) {
                                    alarmBean.setLV(input);
                                    valueLowView.setText(showText);
                                }
                            }).show(valueLowView, valueLowView.getText().toString());
                }
            });
            holder.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChoicePickerPopup.create(L_BaseAlarmActivity.this, Arrays.asList(alarmLevelNames))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                // Shadows the row position; it is the chosen level index.
                                @Override
                                public void onSelect(int position) {
                                    alarmBean.setT(position);
                                    levelView.setText(alarmLevelNames[position]);
                                }
                            })
                            .showSelected(alarmBean.getT());
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from calling dismiss() after the activity is gone.
        dismissTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Must run before initTitle and loadAlarmItems, which read the injected title, pageType
        // and beans.
        ARouter.getInstance().inject(this);
        initTitle();
        loadAlarmItems();
        layoutManager = new LinearLayoutManager(this);
        adapter = new AlarmAdapter(this, alarmItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only code 305 is handled, and its data is cast to QmttBean. A JSON reply without "MsgType"
     * throws JSONException, which is caught and printed. Status messages are dropped silently and
     * the others are logged. Only "modifyParamTopic" ends the wait.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        if (eventMessage.getCode() != 305) {
            return;
        }
        QmttBean qmttBean = (QmttBean) eventMessage.getData();
        String jsonMsg = qmttBean.getJson();
        try {
            JSONObject jsonObject = new JSONObject(jsonMsg);
            String msgType = jsonObject.getString("MsgType");
            if (!msgType.equals("statusTopic")) {
                Timber.e(jsonMsg);
                if (msgType.equals("modifyParamTopic")) {
                    // The timer is cancelled before dismiss() so that onFinish does not dismiss a
                    // second time later.
                    dismissTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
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
     * Inner class so it can read the activity's pageType. It writes the row label into tv1 and
     * then hands the row to the matching bind method.
     */
    public class AlarmAdapter extends BaseAdapter<String> {

        public AlarmAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_alarm;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            holder.setText(R.id.tv1,datas.get(position));
            switch (pageType) {
                case 2:
                    bindTemperatureAlarm(holder, position, datas);
                    break;
                case 3:
                    bindHumidityAlarm(holder, position, datas);
                    break;
                case 21:
                    bindOtherAlarm(holder, position, datas);
                    break;
            }
        }
    }

    /**
     * Mirrors the unit switch in bindOtherAlarm. Position 4 and any other value get "".
     */
    public final String unitForType(int position) {
        switch (position) {
            case 0:
                return "°C";
            case 1:
                return "%";
            case 2:
                return "klux";
            case 3:
                return "m/s";
            default:
                return "";
        }
    }

}
