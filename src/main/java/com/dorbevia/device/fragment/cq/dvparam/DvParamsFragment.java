/*
 * Fetches a device's driver parameters over MQTT, shows them as six editable groups in nested
 * lists, and sends the edited set back. onCreateView builds the group list and sends the request.
 * The reply arrives on the "ServiceToActivity" event-bus tag and is parsed into driverTopic. Both
 * adapters read driverTopic, and the edit popups write into it. ParamGroupAdapter renders one card
 * per group, each holding a ParamValueAdapter whose paramType is that group's index, so the order
 * of paramList must match the switch cases. Two 5-second timers limit how long the page waits for
 * the get and set replies.
 */
package com.dorbevia.device.fragment.cq.dvparam;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.bw.PBean;
import com.dorbevia.device.bean.cq.GetDriverTopic;

import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class DvParamsFragment extends BaseQmttFragment {

    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;

    /**
     * A one-shot 5 s countdown with 1 s ticks that do nothing. If no getDriverTopic reply cancels
     * it first, onFinish switches the page to the error state and calls dismiss().
     */
    public CountDownTimer requestTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            dismiss();
        }
    };

    /**
     * Has the same 5 s window, but waits for the setDriverTopic reply. On timeout it only calls
     * dismiss() and leaves the page in whatever state it was showing.
     */
    public CountDownTimer submitTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    public LinearLayoutManager layoutManager;
    public ParamGroupAdapter paramAdapter;
    //终端参数列表
    public List<PBean> paramList = new ArrayList<>();

    /**
     * Stays null until the first getDriverTopic reply. While it is null the value rows stay blank
     * and submitSetting returns without sending. Each later reply replaces the whole object.
     */
    public GetDriverTopic driverTopic;

    @Override
    public int getLayoutId() {
        return R.layout.dv_params;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // The loading state lasts until either the reply switches the page to content or
        // requestTimer switches it to error.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // Clearing first keeps the groups from being duplicated if the view is created again on
        // the same instance. Each PBean's index in this list becomes paramType in
        // ParamValueAdapter: 0 rain board, 1 insect board, 2 rain/snow detection, 3 heating PID, 4
        // work parameters, 5 power. Reordering these lines without changing the switch would bind
        // the wrong getters. The option arrays are declared further down, but instance field
        // initializers run at construction, so they are already filled here.
        paramList.clear();
        paramList.add(new PBean("遮雨板参数", Arrays.asList(rainBoardOptions)));
        paramList.add(new PBean("接虫板参数", Arrays.asList(insectBoardOptions)));
        paramList.add(new PBean("雨雪检测", Arrays.asList(rainSensorOptions)));
        paramList.add(new PBean("加热控制PID参数", Arrays.asList(heatPidOptions)));
        paramList.add(new PBean("工作参数", Arrays.asList(flashLampOptions)));
        paramList.add(new PBean("供电方式选择", Arrays.asList(powerOptions)));

        layoutManager = new LinearLayoutManager(getContext());
        paramAdapter = new ParamGroupAdapter(getContext(), paramList);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(paramAdapter);

        // The request is sent only after paramAdapter exists, because the reply handler calls
        // paramAdapter.notifyDataSetChanged().
        requestDriverTopic();
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled so that neither onFinish can touch views after the fragment is
        // destroyed.
        requestTimer.cancel();
        submitTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with code 305 are handled. Their data is cast to QmttBean, and every other
        // code is ignored.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when MsgType is absent. The exception is caught
                // below, so the message is dropped and any running timer keeps counting.
                String msgType = jsonObject.getString("MsgType");
                // Status messages are frequent and unrelated to this page, so they return before
                // being logged.
                if (msgType.equals("statusTopic")) return;
                Timber.e(json);

                // This is the reply to requestDriverTopic. It stops the timeout, parses the whole
                // message into driverTopic and rebinds the groups. Rebinding creates new inner
                // adapters, which now see a non-null driverTopic and fill in the values.
                if (msgType.equals("getDriverTopic")) {
                    requestTimer.cancel();
                    dismiss();
                    driverTopic = JsonUtil.fromJson(json, GetDriverTopic.class);
                    paramAdapter.notifyDataSetChanged();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else if (msgType.equals("setDriverTopic")) {
                    submitTimer.cancel();
                    dismiss();
                    showTips(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The timer starts before publishing, so the 5 s window also covers the dispatch delay. The
     * request carries MsgType getDriverTopic, with data and code both 0, serialized to JSON and
     * posted to TopicPaths16.basePath().
     */
    public final void requestDriverTopic() {
        requestTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("getDriverTopic");
        basePublish.setData(0);
        basePublish.setCode(0);
        String pms = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), pms);
    }

    public String[] rainBoardOptions = {"打开耗时", "关闭耗时"};

    public String[] insectBoardOptions = {"打开耗时", "关闭耗时"};

    public String[] rainSensorOptions = {"测量周期", "灵敏度"};

    public String[] heatPidOptions = {"P参数", "I参数", "D参数"};

    public String[] flashLampOptions = {"照明时长", "铺平时长"};

    public String[] powerOptions = {"供电方式", "最低电压"};
    /**
     * Index 0 is shown when isPowerSupMode() is false and index 1 when it is true. Case 5 keeps
     * this mapping in both directions.
     */
    public String[] powerModeNames = new String[]{"220交流供电", "太阳能+电池供电"};

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        submitSetting();
    }

    public class ParamGroupAdapter extends BaseAdapter<PBean> {

        public ParamGroupAdapter(Context context, List<PBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param_cq;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PBean> data) {
            // Turning off recycling keeps each holder tied to one group, so a nested list and its
            // adapter are never reused for another group.
            holder.setIsRecyclable(false);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView2);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            PBean pBean = data.get(position);

            Timber.e("数据源数量:" + data.size());
            tv_title.setText(pBean.getName());
            // A fresh copy of the group's labels, so the inner adapter does not hold the PBean's
            // list. The clear() call has no effect on a new list.
            List optionTitles = new ArrayList();
            optionTitles.clear();
            optionTitles.addAll(pBean.getList());
            // The inner manager refuses vertical scrolling so that only the outer list scrolls.
            // The inner rows are laid out in full inside the card.
            LinearLayoutManager layoutManager = new LinearLayoutManager(DvParamsFragment.this.getContext()) {
                // 禁止竖向滚动的内嵌RecyclerView的方法
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // The group's position is passed as paramType, which selects the branch of the switch
            // in ParamValueAdapter.
            ParamValueAdapter paramValueAdapter = new ParamValueAdapter(DvParamsFragment.this.getContext(), optionTitles, position);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(paramValueAdapter);
        }
    }

    /**
     * Renders one label/value row per option. Clicking a row opens an editor whose confirm handler
     * writes into driverTopic's data bean and updates tv1 directly, without rebinding.
     */
    public class ParamValueAdapter extends BaseAdapter<String> {
        public int paramType = 0;

        public ParamValueAdapter(Context context, List<String> data, int paramType) {
            super(context, data);
            this.paramType = paramType;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item2_cq;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            holder.setIsRecyclable(false);
            // Before the first reply, rows keep only their layout, with no title or click
            // listener. The outer rebind replaces this adapter once data arrives.
            if (driverTopic == null) return;
            LinearLayout lin1 = (LinearLayout) holder.getView(R.id.lin1);
            TextView tv1 = (TextView) holder.getView(R.id.tv1);
            holder.setText(R.id.tv_title, data.get(position));
            // Every listener below captures bean. The popups call its setters, and submitSetting
            // later serializes driverTopic, which is where the edited values are expected to be
            // sent from.
            GetDriverTopic.DataBean bean = driverTopic.getData();
            switch (paramType) {
                case 0:

                    // Rain-board open and close times are whole seconds in 5..120. Integer.valueOf
                    // throws NumberFormatException if the confirmed content is not an integer.
                    if (position == 0) {
                        tv1.setText(bean.getRainOpenTime() + "S");
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(DvParamsFragment.this.getContext(), data.get(position), "S")
                                        .setRange(5, 120).setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String content, String action) {
                                                bean.setRainOpenTime(Integer.valueOf(content));
                                                tv1.setText(bean.getRainOpenTime() + "S");
                                            }
                                        }).show(lin1, bean.getRainOpenTime() + "");
                            }
                        });
                    } else if (position == 1) {
                        tv1.setText(bean.getRainCloseTime() + "S");

                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(DvParamsFragment.this.getContext(), data.get(position), "S")
                                        .setRange(5, 120).setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String content, String action) {
                                                bean.setRainCloseTime(Integer.valueOf(content));
                                                tv1.setText(bean.getRainCloseTime() + "S");
                                            }
                                        }).show(lin1, bean.getRainCloseTime() + "");
                            }
                        });
                    }

                    break;
                case 1: { //接虫板参数
                    // Insect-board times follow the same 5..120 second integer scheme as the rain
                    // board.
                    if (position == 0) {
                        tv1.setText(bean.getInsectOpenTime() + "S");
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(DvParamsFragment.this.getContext(), data.get(position), "S")
                                        .setRange(5, 120).setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String content, String action) {
                                                bean.setInsectOpenTime(Integer.valueOf(content));
                                                tv1.setText(bean.getInsectOpenTime() + "S");
                                            }
                                        }).show(lin1, bean.getInsectOpenTime() + "");
                            }
                        });

                    } else if (position == 1) {
                        tv1.setText(bean.getInsectCloseTime() + "S");

                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(DvParamsFragment.this.getContext(), data.get(position), "S")
                                        .setRange(5, 120).setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String content, String action) {
                                                bean.setInsectCloseTime(Integer.valueOf(content));
                                                tv1.setText(bean.getInsectCloseTime() + "S");
                                            }
                                        }).show(lin1, bean.getInsectCloseTime() + "");
                            }
                        });
                    }
                }
                break;
                case 2: {
                    if (position == 0) { //测量周期 1000~5000mS
                        tv1.setText((bean.getRainSampleTime()) + "mS");

                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(DvParamsFragment.this.getContext(), data.get(position), "mS")
                                        .setRange(1000, 5000).setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String content, String action) {
                                                bean.setRainSampleTime(Integer.valueOf(content));
                                                tv1.setText(bean.getRainSampleTime() + "mS");
                                            }
                                        }).show(lin1, (bean.getRainSampleTime()) + "");
                            }
                        });
                    } else if (position == 1) {

                        // Sensitivity is derived from the reference voltage by subtracting 1000
                        // and integer-dividing by 100, e.g. 2500 gives 15. Confirming reverses
                        // this: 15 becomes 15*100+1000 = 2500. The popup range 5..120 therefore
                        // maps to stored values 1500..13000. Integer division drops remainders, so
                        // a stored 2550 displays as 15.
                        int refValue = (bean.getRainRefVoltage() - 1000) / 100;
                        tv1.setText(refValue + "");

                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The unit passed here is a single space, not an empty string as
                                // in the other rows.
                                InputPopup.create(DvParamsFragment.this.getContext(), data.get(position), " ")
                                        .setRange(5, 120).setNumberKind(InputPopup.NumberKind.INT)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String content, String action) {
                                                bean.setRainRefVoltage(Integer.valueOf(content) * 100 + 1000);
                                                tv1.setText(content);
                                            }
                                        }).show(lin1, refValue + "");
                            }
                        });
                    }
                }
                break;
                case 3: {
                    // Each PID term is a FLOAT in 1..10 using UnitType.type3. The confirmed text
                    // is stored as given through the string setter, with no parsing here.
                    if (position == 0) {
                        tv1.setText(bean.getHeatP() + "");

                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(DvParamsFragment.this.getContext(), data.get(position), "")
                                        .setRange(1, 10).setNumberKind(InputPopup.NumberKind.FLOAT)
                                        .setUnitType(InputPopup.UnitType.type3)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String content, String action) {
                                                bean.setHeatP(content);
                                                tv1.setText(bean.getHeatP() + "");
                                            }
                                        }).show(lin1, bean.getHeatP() + "");
                            }
                        });
                    } else if (position == 1) {
                        tv1.setText(bean.getHeatI() + "");
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(DvParamsFragment.this.getContext(), data.get(position), "")
                                        .setRange(1, 10).setNumberKind(InputPopup.NumberKind.FLOAT)
                                        .setUnitType(InputPopup.UnitType.type3)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String content, String action) {
                                                bean.setHeatI(content);
                                                tv1.setText(bean.getHeatI() + "");
                                            }
                                        }).show(lin1, bean.getHeatI() + "");
                            }
                        });
                    } else if (position == 2) {
                        tv1.setText(bean.getHeatD() + "");

                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputPopup.create(DvParamsFragment.this.getContext(), data.get(position), "")
                                        .setRange(1, 10).setNumberKind(InputPopup.NumberKind.FLOAT)
                                        .setUnitType(InputPopup.UnitType.type3)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String content, String action) {
                                                bean.setHeatD(content);
                                                tv1.setText(bean.getHeatD() + "");
                                            }
                                        }).show(lin1, bean.getHeatD() + "");
                            }
                        });
                    }
                }
                break;
                case 4: {
                    if (position == 0) {
                        // The integer time is formatted to "HH:mm:ss" and parsed back into a Date
                        // only to preset the picker. The date is captured at bind time.
                        String time = DateUtils.formatTimeOfDayInt(bean.getFlashLampTime());
                        tv1.setText(time);
                        Date date = DateUtils.parseDate(time, "HH:mm:ss");
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TimePickerWithDate.create(DvParamsFragment.this.getContext(), "HH:mm:ss", false, false, false, true, true, true)
                                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                            @Override
                                            public void onSelected(String time) {
                                                tv1.setText(time);
                                                // The chosen string is converted back to an int
                                                // before storing, so the bean keeps the same integer
                                                // form that formatTimeOfDayInt reads.
                                                bean.setFlashLampTime(DateUtils.parseHmsInt(time));
                                            }
                                        }).showWithDate(date);
                            }
                        });

                    } else if (position == 1) {
                        String time = DateUtils.formatTimeOfDayInt(bean.getShakeTime());
                        tv1.setText(time);
                        Date date = DateUtils.parseDate(time, "HH:mm:ss");
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TimePickerWithDate.create(DvParamsFragment.this.getContext(), "HH:mm:ss", false, false, false, true, true, true)
                                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                            @Override
                                            public void onSelected(String time) {
                                                tv1.setText(time);
                                                bean.setShakeTime(DateUtils.parseHmsInt(time));
                                            }
                                        }).showWithDate(date);
                            }
                        });
                    }
                }
                break;
                case 5: {
                    if (position == 0) {
                        // Maps the boolean to an index in powerModeNames: false gives 0 and true
                        // gives 1.
                        int modeIndex = bean.isPowerSupMode() ? 1 : 0;
                        tv1.setText(powerModeNames[modeIndex]);
                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This is recomputed at click time, so the picker preselects the
                                // current mode even after an earlier change in this bind.
                                int modeIndex = bean.isPowerSupMode() ? 1 : 0;
                                ChoicePickerPopup.create(DvParamsFragment.this.getContext(), Arrays.asList(powerModeNames))
                                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                            @Override
                                            public void onSelect(int position) {
                                                // Here position is the chosen index in
                                                // powerModeNames, shadowing the row position. Only
                                                // index 1 sets the mode to true.
                                                boolean powerSupMode = position == 1;
                                                bean.setPowerSupMode(powerSupMode);
                                                tv1.setText(powerModeNames[position]);
                                                // Rebinding this inner list makes row 1 re-evaluate
                                                // its visibility for the new mode.
                                                notifyDataSetChanged();
                                            }
                                        }).showSelected(modeIndex);
                            }
                        });
                    } else if (position == 1) {

                        // The minimum-voltage row is shown only when isPowerSupMode() is true,
                        // i.e. index 1. Otherwise it is GONE and takes no space.
                        if (bean.isPowerSupMode()) {
                            lin1.setVisibility(View.VISIBLE);
                        } else {
                            lin1.setVisibility(View.GONE);
                        }
                        tv1.setText((bean.getMinVoltage()) + "");

                        lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Minimum voltage is a FLOAT in 0..30 using UnitType.type1, stored
                                // as the confirmed string.
                                InputPopup.create(DvParamsFragment.this.getContext(), data.get(position), "")
                                        .setRange(0, 30).setNumberKind(InputPopup.NumberKind.FLOAT)
                                        .setUnitType(InputPopup.UnitType.type1)
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String content, String action) {
                                                bean.setMinVoltage(content);
                                                tv1.setText((bean.getMinVoltage()) + "");
                                            }
                                        }).show(lin1, (bean.getMinVoltage()) + "");
                            }
                        });
                    }
                }
                break;
            }
        }
    }

    /**
     * 驱动参数下发
     */
    public final void submitSetting() {

        // Nothing is sent before the first reply has filled driverTopic.
        if (driverTopic == null) return;
        // The timeout and showControl() start before publishing. The whole driverTopic, including
        // edits, is reserialized with its MsgType changed. That field keeps "setDriverTopic" until
        // a later get reply replaces the object.
        submitTimer.start();
        showControl();
        driverTopic.setMsgType("setDriverTopic");
        String setCQDriver = JsonUtil.toJson(driverTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), setCQDriver);
    }


}
