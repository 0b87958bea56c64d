/*
 * Lets the user edit four timing values for each device in a parameter set passed in as a routed
 * JSON extra, then sends the edited set back over MQTT. onCreateView injects the extras, builds a
 * title bar whose right button submits, and fills the tab bar with status names. It then shows
 * four labelled rows whose values come from the DEV entry at the selected tab index. Each row
 * opens an InputPopup and writes the clamped result straight into that DEV entry, so submitParams
 * serializes paramInfo as edited. A five-second timer and the modifyParamTopic reply on the event
 * bus both end the wait.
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
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId12;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;

/**
 * Reached through ARouter at this path; inject reads the pageType, title and getParamId12 extras.
 */
@Route(path = "/device/L_ZDYSetActivity")
public class L_ZDYSetActivity extends BaseQmttEventActivity {
    /**
     * Only the value 12 enables tab redraws and builds a submit payload.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Must be set by inject before initTableBar dereferences it; it is also the object edited in
     * place and submitted.
     */
    @Autowired(name = "getParamId12")
    public L_GetParamId12 paramInfo;

    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public TimeSettingAdapter adapter;
    /**
     * Replaced by loadTimeLabels with a fixed-size view of timeLabels; positions 0 to 3 choose the
     * branches in toBindViewHolder.
     */
    public List<String> items = new ArrayList<>();
    public String[] timeLabels = {
            "打开时间", "打开时间调整",
            "关闭时间", "关闭时间调整"
    };
    /**
     * Tab position, used both as the index of the tab names and as the index into the DEV list, so
     * the two lists pair up by position.
     */
    public int selectedIndex = 0;
    public List<String> statusNames = new ArrayList<>();

    /**
     * Five-second timeout for a submit. submitParams starts it; a modifyParamTopic reply or
     * onDestroy cancels it. If it runs out, onFinish makes the same dismiss call as the reply
     * path.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(1000 * 5, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_zdy_l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields tableBar and recyclerView.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public void onCreateView() {
        //初始化引用
        ARouter.getInstance().inject(this);
        // Order matters: inject must come before initTitle (which uses title) and initTableBar
        // (which uses paramInfo). loadTimeLabels must run before the adapter is created, because
        // the adapter keeps the items list it is given.
        initTitle();
        initTableBar();
        loadTimeLabels();
        layoutManager = new LinearLayoutManager(this);
        adapter = new TimeSettingAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initTitle() {
        // The right-hand 确定 action is the only call site of submitParams.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(v -> {
                    submitParams();
                })
                .setTitle(title)
                .createPresenter();
    }

    public final void initTableBar() {
        // Each DOU entry's name becomes one tab, in list order.
        for (L_GetParamId12.ParamBean.StatusBean.DOUBeanX douBeanX : paramInfo.getParam().getStatus().getDOU()) {
            statusNames.add(douBeanX.getN());
        }
        tableBar.setData(statusNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                // Redrawing rebinds every row against the DEV entry at the new index; only page
                // type 12 redraws.
                if (pageType == 12) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public final void loadTimeLabels() {
        // Arrays.asList wraps the array without copying, so the list has a fixed size and reflects
        // timeLabels.
        items = Arrays.asList(timeLabels);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305: {
                QmttBean qmttBean = (QmttBean) event.getData();
                String json = qmttBean.getJson();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    // getString throws JSONException when MsgType is missing; that exception is
                    // caught and only printed.
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages return without logging, and every other type is logged
                    // at error level before the check below.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                    } else {
                        return;
                    }
                    // Reply to a submit. Cancelling the timer first keeps onFinish from calling
                    // dismiss a second time later.
                    if (msgType.equals("modifyParamTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }

    public final void submitParams() {
        // The timer starts before the message is sent, so the five-second window covers the whole
        // round trip.
        countDownTimer.start();
        showControl();
        String json = "";
        // Only page type 12 builds a payload. It tags paramInfo as modifyParamTopic, which is the
        // type the reply handler waits for.
        switch (pageType) {
            case 12: {
                paramInfo.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramInfo);
                break;
            }
            default:
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * An inner class, so each bind reads paramInfo and selectedIndex live; every row uses the
     * item_base_time layout.
     */
    public class TimeSettingAdapter extends BaseAdapter<String> {
        public TimeSettingAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            holder.setText(R.id.tv1, data.get(position));
            // Fetched on each bind, so a tab change followed by notifyDataSetChanged shows and
            // edits the newly selected device's entry.
            final L_GetParamId12.ParamBean.SetBean.DEVBean devBean = paramInfo.getParam().getSet().getDEV().get(selectedIndex);
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            switch (position) {
                case 0: {
                    // Position 0 shows OT as whole seconds; for example, a stored "30" shows 30S.
                    holder.setText(R.id.tv3, devBean.getOT() + "S");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_ZDYSetActivity.this, data.get(position), "S")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String val, String showText) {
                                            int inVal = Integer.parseInt(val);
                                            // Values below 10 are raised to 10, so entering 5
                                            // stores "10" and entering 30 stores "30".
                                            if (inVal < 10) {
                                                inVal = 10;
                                            }
                                            devBean.setOT("" + inVal);
                                            holder.setText(R.id.tv3, devBean.getOT() + "S");
                                        }
                                    })
                                    .show(linParent, devBean.getOT());
                        }
                    });
                    break;
                }
                case 1: {
                    // OTA is kept in hundredths of a second; for example, "250" shows 2.5S.
                    float ot = Float.parseFloat(devBean.getOTA()) / 100;
                    holder.setText(R.id.tv2, ot + "S");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-read on each click so the popup opens with the latest stored
                            // value rather than the one from bind time.
                            float ot = Float.parseFloat(devBean.getOTA()) / 100;
                            InputPopup.create(L_ZDYSetActivity.this, data.get(position), "S")
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setUnitType(InputPopup.UnitType.type2)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String val, String showText) {
                                            // The entry is converted back to hundredths and capped
                                            // at 500, which is 5 s. For example, 2.5 becomes 250
                                            // and 7 becomes 500; it is rounded, so 1.234
                                            // stores 123.
                                            float inVal = Float.parseFloat(val) * 100;
                                            if (inVal > 500) {
                                                inVal = 500;
                                            }
                                            // The display uses the clamped value, so entering 7
                                            // shows 5.0S.
                                            float seconds = inVal / 100;
                                            holder.setText(R.id.tv2, seconds + "S");
                                            devBean.setOTA("" + Math.round(inVal));
                                        }
                                    })
                                    .show(linParent, ot + "");
                        }
                    });
                    break;
                }
                case 2: {
                    // Position 2 reads CT in whole seconds, following the same rule as position 0.
                    holder.setText(R.id.tv2, devBean.getCT() + "S");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_ZDYSetActivity.this, data.get(position), "S")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String val, String showText) {
                                            int inVal = Integer.parseInt(val);
                                            // Same floor of 10 as position 0, so entering 3 stores
                                            // "10".
                                            if (inVal < 10) {
                                                inVal = 10;
                                            }
                                            devBean.setCT("" + inVal);
                                            holder.setText(R.id.tv2, inVal + "S");
                                        }
                                    })
                                    .show(linParent, devBean.getCT());
                        }
                    });
                    break;
                }
                case 3: {
                    // CTA uses the same hundredths scale as OTA; for example, "120" shows 1.2S.
                    float cta = Float.parseFloat(devBean.getCTA()) / 100;
                    holder.setText(R.id.tv2, cta + "S");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-read on click for the same reason as in position 1.
                            float cat = Float.parseFloat(devBean.getCTA()) / 100;
                            InputPopup.create(L_ZDYSetActivity.this, data.get(position), "S")
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setUnitType(InputPopup.UnitType.type2)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String val, String showText) {
                                            float inVal = Float.parseFloat(val) * 100;
                                            // Capped at 500 like OTA, so entering 6 stores 500 and
                                            // shows 5.0S.
                                            if (inVal > 500) {
                                                inVal = 500;
                                            }
                                            float seconds = inVal / 100;
                                            holder.setText(R.id.tv2, seconds + "S");
                                            // Rounded to a whole number of hundredths before being
                                            // stored as a string.
                                            devBean.setCTA("" + Math.round(inVal));
                                        }
                                    })
                                    .show(linParent, cat + "");
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled so a pending timeout cannot call dismiss after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
