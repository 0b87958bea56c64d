/*
 * Edits four values of one device entry in a parameter object passed in through ARouter, then
 * posts the whole object over MQTT. onCreateView must inject first because the title bar reads
 * title and the table bar reads param. The table bar lists the device names and sets
 * selectedIndex, and ParamAdapter draws four rows from the H_Set DEV entry at that index, writing
 * edits into it with set. The title bar's right action calls sendSettings, which calls showControl
 * and starts a five-second timer; the timer firing, or a modifyParamTopic reply on the event bus,
 * then calls dismiss.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

@Route(path = "/device/L_LMHSetActivity")
public class L_LMHSetActivity extends BaseQmttEventActivity {
    /**
     * Parsed from the getParamId6 JSON extra by the generated injector; it must be non-null before
     * initTableBar and the adapter run, because both read it without a check.
     */
    @Autowired(name = "getParamId6")
    public L_GetParamId6 param;
    /**
     * Only the value 6 enables the row refresh on tab change and the payload in sendSettings.
     */
    @Autowired()
    public int pageType = 0;
    /**
     * Replaced by the Intent's title extra on inject, so it becomes null if that extra is missing.
     */
    @Autowired()
    public String title = "";

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager mLayoutManager;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    /**
     * Row labels; initData replaces this with a fixed-size list backed by strings, so that array's
     * four entries set the adapter's row count, matching the four cases in toBindViewHolder.
     */
    public List<String> listTitle = new ArrayList<>();
    public String[] strings = {
            "", "", "", ""
    };

    /**
     * Five-second guard started by sendSettings: if no modifyParamTopic reply cancels it first,
     * onFinish calls dismiss; the one-second ticks do nothing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_lm_h_l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding searches the window's decor view, so bind runs after
        // super.onCreate, once the layout can be in place.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection comes first because initTitle uses title and initTableBar iterates param.
        ARouter.getInstance().inject(this);
        initTitle();

        initTableBar();

        // initData reassigns listTitle, so it has to run before the adapter is built with that
        // list reference.
        initData();
        mLayoutManager = new LinearLayoutManager(this);
        homeAdapter = new ParamAdapter(this, listTitle);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(homeAdapter);
    }

    /**
     * The right-text click on this title bar is the only caller of sendSettings in this class.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSettings();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    public final void initData() {
        listTitle = Arrays.asList(strings);
    }

    public final void initTableBar() {
        // Adds one tab per config DEV entry, labelled by its N value. A tab's position is later
        // used directly as the index into H_Set's DEV list, so the two lists are read in the same
        // order.
        for (L_GetParamId6.ParamBean.ConfigBean.DEVBean b : param.getParam().getConfig().getDEV()) {
            listDevice.add(b.getN());
        }

        tableBar.setData(listDevice);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                // Rows are redrawn for the newly selected entry only when pageType is 6; otherwise
                // only selectedIndex changes.
                if (pageType == 6) {
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public final void sendSettings() {
        // The timer is started before posting so that dismiss still runs five seconds later if no
        // reply arrives.
        timeoutTimer.start();
        showControl();
        String json = "";
        // Only pageType 6 builds a payload, tagging param with MsgType modifyParamTopic, the same
        // type the handler below waits for; for any other value json stays the empty string set
        // above.
        switch (pageType) {
            case 6:
                param.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param);
                break;
        }

        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        // Only code 305 carries an MQTT message in a QmttBean; every other code falls through to
        // the default and is ignored.
        switch (eventMessage.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) eventMessage.getData();
                String json = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");

                    // This break leaves the switch, so statusTopic messages are dropped without
                    // logging; every other message is logged before the type check below.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                    } else {
                        break;
                    }

                    // A modifyParamTopic reply ends the wait: the timer is cancelled so its
                    // onFinish cannot call dismiss again, and the parsed reply is passed to
                    // showResultToast.
                    if (msgType.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a message without a MsgType key (getString throws), ends
                    // up here and is only printed.
                    e.printStackTrace();
                }


                break;
            default:
                break;
        }
    }

    public ParamAdapter homeAdapter;
    /**
     * Choices for row 0; the value stored at index 1 is used directly as an index into this array,
     * so it must be 0 or 1.
     */
    public String[] status = {"", ""};

    /**
     * Position of the chosen tab, shared by the table bar listener and every row bind.
     */
    public int selectedIndex = 0;
    public List<String> listDevice = new ArrayList<>();

    public class ParamAdapter extends BaseAdapter<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        public ParamAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            holder.setText(R.id.tv1, datas.get(position));
            // Each bind re-reads the H_Set DEV list at selectedIndex and edits it through set, so
            // popup changes are written into that list and show up on the next bind.
            List<String> values = param.getParam().getH_Set().getDEV().get(selectedIndex);
            LinearLayout linSetTime = holder.getView(R.id.lin_parent);
            switch (position) {
                case 0:
                    // Row 0 shows status[values[1]]; choosing option n in the picker stores n as a
                    // string and redraws all rows, which also shows or hides row 1.
                    holder.setText(R.id.tv3, status[Integer.parseInt(values.get(1))]);
                    linSetTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = Integer.parseInt(values.get(1));
                            ChoicePickerPopup.create(L_LMHSetActivity.this, Arrays.asList(status))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int position) {
                                            values.set(1, position + "");
                                            homeAdapter.notifyDataSetChanged();
                                        }
                                    })
                                    .showSelected(id);
                        }
                    });
                    break;
                case 1:
                    // Row 1 is shown only while values[1] is 1. For example, picking the second
                    // status option stores 1 and shows it, and picking the first stores 0 and
                    // hides it.
                    int type = Integer.parseInt(values.get(1));
                    if (type != 1) {
                        linSetTime.setVisibility(View.GONE);
                    } else {
                        linSetTime.setVisibility(View.VISIBLE);
                    }
                    // Index 2 is displayed with a percent sign. On confirm the popup's raw value
                    // is stored and its display text is put straight into this row, without a full
                    // redraw.
                    holder.setText(R.id.tv3, values.get(2) + "%");
                    linSetTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_LMHSetActivity.this, datas.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String value, String displayText) {
                                            holder.setText(R.id.tv3, displayText);
                                            values.set(2, value);
                                        }
                                    })
                                    .show(linSetTime, values.get(2));
                        }
                    });
                    break;
                case 2:
                    // Index 3 follows the same pattern as row 1 but has no unit and no visibility
                    // rule.
                    holder.setText(R.id.tv3, values.get(3) + "");
                    linSetTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_LMHSetActivity.this, datas.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String value, String displayText) {
                                            holder.setText(R.id.tv3, displayText);
                                            values.set(3, value);
                                        }
                                    })
                                    .show(linSetTime, values.get(3));
                        }
                    });
                    break;
                case 3:
                    // 索引 4 的值乘以 60 后再格式化显示
                    String timeStr = DateUtils.formatClockInt(Integer.parseInt(values.get(4)) * 60);
                    // For a stored "90" the formatter receives 5400. The picker's hour-minute
                    // result is converted back with parseHmToMinutes before being stored at index
                    // 4.
                    holder.setText(R.id.tv3, timeStr);
                    linSetTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker starts at the date parsed from the same formatted string
                            // that the row displays.
                            java.util.Date initDate = DateUtils.parseDate(
                                    DateUtils.formatClockInt(Integer.parseInt(values.get(4)) * 60), "");
                            TimePickerWithDate.create(
                                    L_LMHSetActivity.this, "", false, false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String hmStr) {
                                            holder.setText(R.id.tv3, hmStr);
                                            int newMin = DateUtils.parseHmToMinutes(hmStr);
                                            values.set(4, newMin + "");
                                        }
                                    })
                                    .showWithDate(initDate);
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }
}
