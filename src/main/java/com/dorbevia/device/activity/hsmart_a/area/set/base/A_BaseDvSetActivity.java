/*
 * Shows and edits one device's settings parameter object, then sends it back over MQTT. After the
 * route extras are injected, a time-slot tab bar and a device tab bar choose which slot and device
 * entry the lists show. The adapters read from param and write straight into it, so edits live in
 * that shared object until the title's right-hand text calls sendParams. sendParams serializes
 * param, posts it and starts a five-second timer. Either a modifyParamTopic reply on the event bus
 * or the timer running out calls dismiss.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId7;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.InputPopup;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_BaseDvSetActivity")
public class A_BaseDvSetActivity extends BaseQmttEventActivity {
    /**
     * pageType 7 is the value for which the slot tabs get labels, tab clicks refresh the lists and
     * sendParams serializes param.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Parsed from the JSON extra. Every init step and adapter below reads it directly, so it must
     * be set by injection before initTimeTable runs.
     */
    @Autowired(name = "getParamId7")
    public A_GetParamId7 param;
    public LinearLayoutManager timeLayoutManager;
    public LinearLayoutManager devLayoutManager;
    public LinearLayoutManager tempLayoutManager;


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    public RecyclerView recyclerView3;

    public TimeSlotAdapter timeAdapter;
    public TemperatureAdapter tempAdapter;
    public DevTimeAdapter devAdapter;
    /**
     * Start empty and are replaced in initLists by fixed-size views of the label arrays below;
     * each adapter keeps the list reference it is given.
     */
    public List<String> startTimeList = new ArrayList<>();
    public List<String> tempList = new ArrayList<>();
    public List<String> heatTimeList = new ArrayList<>();

    public String[] timeSlotNames = {"时段一", "时段二", "时段三", "时段四"};
    public String[] startTimeNames = {"开始时间"};
    public String[] tempNames = {"启动温度", "停止温度"};
    public String[] heatTimeNames = {"加热开启时间", "加热暂停时间"};

    public Integer[] icons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    /**
     * selectedTimeIndex indexes param's TIME list and selectedDevIndex indexes that slot's DEV
     * list; rows read both on every bind.
     */
    public int selectedTimeIndex = 0;
    public int selectedDevIndex = 0;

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
        return R.layout.activity_base_set_dv_a;
    }

    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.tableBar2)
    public TableBar tableBar2;

    public List<String> timeSlotList = new ArrayList<>();
    public List<String> devList = new ArrayList<>();

    /**
     * Builds the title bar with the routed title and no back icon; tapping its right-hand text
     * calls sendParams.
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
                        sendParams();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Each send starts this five-second timer. If a modifyParamTopic reply does not cancel it
     * first, onFinish calls dismiss. The one-second ticks do nothing.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * The timer starts before posting, so dismiss still runs after five seconds if no reply
     * arrives. For any pageType other than 7, data stays empty and an empty payload is posted.
     * msgType is set on param itself, so it is serialized with the other fields and stays set for
     * later sends.
     */
    public final void sendParams() {
        countDownTimer.start();
        showControl();
        String data = "";
        if (pageType == 7) {
            param.setMsgType("modifyParamTopic");
            data = JsonUtil.toJson(param);
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), data);
    }

    public final void initLists() {
        // Arrays.asList wraps the arrays without copying, so these lists cannot grow. This must
        // run before the adapters are built in onCreateView, because they keep the references they
        // receive.
        startTimeList = Arrays.asList(startTimeNames);
        tempList = Arrays.asList(tempNames);
        heatTimeList = Arrays.asList(heatTimeNames);
    }

    public final void initTimeTable() {
        if (pageType == 7) {
            timeSlotList = Arrays.asList(timeSlotNames);
        }

        // The starting slot is the status T1 value, used directly as an index into TIME. For
        // example, T1 = 2 starts on the third slot, so T1 must be within that list's range.
        selectedTimeIndex = param.getParam().getStatus().getT1();
        tableBar.setData(timeSlotList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int i) {
                // Only the slot and device lists are refreshed; the heating rows read HOT and HCT,
                // which do not depend on the slot.
                selectedTimeIndex = i;
                if (pageType == 7) {
                    timeAdapter.notifyDataSetChanged();
                    devAdapter.notifyDataSetChanged();
                }
            }
        });
        tableBar.setChoseIndex(selectedTimeIndex);
    }

    /**
     * Element 0 of each DEV entry becomes a tab label. For example, entries ["P1","40","55"] and
     * ["P2","38","50"] give tabs P1 and P2. The labels come only from the slot selected at start,
     * and devList is appended to, not cleared.
     */
    public final void initDevTable() {
        for (List<String> dev : param.getParam().getSet().getTIME().get(selectedTimeIndex).getDEV())
            devList.add(dev.get(0));
        tableBar2.setData(devList);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int i) {
                selectedDevIndex = i;
                if (pageType == 7) {
                    timeAdapter.notifyDataSetChanged();
                    devAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps onFinish from calling dismiss after the screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection comes first because the title, both tab bars and the adapters read title,
        // pageType or param.
        ARouter.getInstance().inject(this);
        initTitle();
        initTimeTable();
        initDevTable();
        initLists();
        timeLayoutManager = new LinearLayoutManager(this);
        // The first list gets the single start-time label, the second the two temperature labels
        // and the third the two heating labels, so they show one, two and two rows.
        timeAdapter = new TimeSlotAdapter(this, startTimeList);
        recyclerView.setLayoutManager(timeLayoutManager);
        recyclerView.setAdapter(timeAdapter);

        devLayoutManager = new LinearLayoutManager(this);
        devAdapter = new DevTimeAdapter(this, tempList);
        recyclerView2.setLayoutManager(devLayoutManager);
        recyclerView2.setAdapter(devAdapter);

        tempLayoutManager = new LinearLayoutManager(this);
        tempAdapter = new TemperatureAdapter(this, heatTimeList);
        recyclerView3.setLayoutManager(tempLayoutManager);
        recyclerView3.setAdapter(tempAdapter);
    }


    /**
     * Shows the selected slot's TM time. Each row is hidden while that slot's EN flag is false.
     */
    public class TimeSlotAdapter extends BaseAdapter<String> {
        public TimeSlotAdapter(Context a, List<String> bean) {
            super(a, bean);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }


        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> bean) {
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, bean.get(position));
            ImageView circleImageView = holder.getView(R.id.iv1);
            A_GetParamId7.ParamBean.SetBean.TIMEBean timeBean = param.getParam().getSet().getTIME().get(selectedTimeIndex);

            if (timeBean.isEN()) {
                linearLayout.setVisibility(View.VISIBLE);
                if (position == 0) {
                    ImageView imageView = holder.getView(R.id.iv_s);
                    imageView.setVisibility(View.GONE);
                    // On row 0, iv_s gives up its space while iv1 keeps its space but is not
                    // drawn.
                    circleImageView.setVisibility(View.INVISIBLE);
                    holder.setText(R.id.tv3, timeBean.getTM());
                }
            } else {
                linearLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows HOT and HCT from the set section with an "S" suffix; for example, HOT "30" shows
     * "30S". Tapping a row opens an input popup given the range 0 to 100 and the current value. On
     * confirm, the row shows the popup's second text and the first text is written into param, so
     * the next send carries it. Rows past index 1 get no value or listener.
     */
    public class TemperatureAdapter extends BaseAdapter<String> {
        public TemperatureAdapter(Context a, List<String> bean) {
            super(a, bean);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }


        @Override
        public void toBindViewHolder(ViewHolder holder, int i, List<String> bean) {
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, bean.get(i));
            TextView textView = holder.getView(R.id.tv2);
            String HOT = param.getParam().getSet().getHOT();
            String HCT = param.getParam().getSet().getHCT();
            String sOrH = "S";
            switch (i) {
                case 0:
                    textView.setText(HOT + sOrH);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(A_BaseDvSetActivity.this, bean.get(i), sOrH)
                                    .setRange(0, 100)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String top, String bot) {
                                            textView.setText(bot);
                                            param.getParam().getSet().setHOT(top);
                                        }
                                    }).show(linearLayout, param.getParam().getSet().getHOT());
                        }
                    });
                    break;
                case 1:
                    textView.setText(HCT + sOrH);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(A_BaseDvSetActivity.this, bean.get(i), sOrH)
                                    .setRange(0, 100)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String top, String bot) {
                                            textView.setText(bot);
                                            param.getParam().getSet().setHCT(top);
                                        }
                                    }).show(linearLayout, param.getParam().getSet().getHCT());
                        }
                    });
                    break;
            }


        }
    }

    /**
     * Edits the two temperatures of the selected device in the selected slot. A device entry is a
     * list of strings: element 0 is the name, and elements 1 and 2 feed rows 0 and 1. For example,
     * ["P1","40","55"] shows "40°C" and "55°C". When the slot is disabled, the row and the device
     * tab bar are both hidden.
     */
    public class DevTimeAdapter extends BaseAdapter<String> {

        public DevTimeAdapter(Context a, List<String> bean) {
            super(a, bean);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int i, List<String> bean) {
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            if (param.getParam().getSet().getTIME().get(selectedTimeIndex).isEN()) {
                linearLayout.setVisibility(View.VISIBLE);
                tableBar2.setVisibility(View.VISIBLE);
                // dev is the list held inside param, so dev.set in the popup callbacks changes
                // param directly and the value goes out with the next send.
                List<String> dev = param.getParam().getSet().getTIME().get(selectedTimeIndex).getDEV().get(selectedDevIndex);
                TextView textView = holder.getView(R.id.tv1);
                TextView textView2 = holder.getView(R.id.tv2);
                holder.setText(R.id.tv1, dev.get(0) + bean.get(i));

                switch (i) {
                    case 0:
                        holder.setText(R.id.tv2, dev.get(1) + "°C");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup title is the row's current label, the device name
                                // followed by the row label.
                                InputPopup.create(A_BaseDvSetActivity.this, textView.getText().toString(), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String top, String bot) {
                                                textView2.setText(bot);
                                                dev.set(1, top);
                                            }
                                        }).show(linearLayout, dev.get(1));
                            }
                        });
                        break;
                    case 1:
                        holder.setText(R.id.tv2, dev.get(2) + "°C");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(A_BaseDvSetActivity.this, textView.getText().toString(), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String top, String bot) {
                                                textView2.setText(bot);
                                                dev.set(2, top);
                                            }
                                        }).show(linearLayout, dev.get(2));
                            }
                        });
                        break;
                }
            } else {
                linearLayout.setVisibility(View.GONE);
                tableBar2.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Only results with code 305 are handled, and their data is cast to QmttBean. Status reports
     * are dropped, every other type is logged, and only modifyParamTopic ends the wait. The timer
     * is cancelled first so it cannot call dismiss again later. A payload that is not JSON or
     * lacks MsgType throws JSONException, which is printed and ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean bean = (QmttBean) apiResult.getData();
            String json = bean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        showResultToast(object);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
