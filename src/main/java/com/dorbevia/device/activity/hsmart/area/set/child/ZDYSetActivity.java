/*
 * Edits four timing values of one device entry and sends the whole parameter object back over
 * MQTT. The launching intent supplies paramData. Its status DOU names become tabs, and the tab
 * index selects which entry of the set DEV list the four recycler rows read and write. Edits
 * change paramData in place, so the title bar's right-hand button sends all pending edits at once.
 * Sending starts a five-second timer and calls showControl; either a modifyParamTopic reply or the
 * timer's end calls dismiss.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId12;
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
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;

@Route(path = "/device/ZDYSetActivity")
public class ZDYSetActivity extends BaseQmttEventActivity {


    /**
     * pageType 12 is the only value for which a send serializes paramData and a tab change
     * refreshes the rows.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "getParamId12")
    public GetParamId12 paramData;
    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The four row labels, in the order the adapter's position switch expects: row 0 edits OT, 1
     * OTA, 2 CT and 3 CTA.
     */
    public String[] titles;
    public List<String> titleList = new ArrayList<>();

    /**
     * Index into both the tab list and paramData's DEV list; it starts at the first entry.
     */
    public int selectedIndex = 0;
    public List<String> statusNames = new ArrayList<>();

    public TimeAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_zdy;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        titles = new String[]{getString(R.string.dksj),
                getString(R.string.dksjtz),
                getString(R.string.gbsj),
                getString(R.string.gbsjtz)};
        // Injection must come before the init calls, because initTitle reads title and
        // initTableBar reads paramData, and both are filled from the intent.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        // titleList has to be set before the adapter is built, since the adapter receives this
        // list object.
        initTitleList();
        layoutManager = new LinearLayoutManager(this);
        adapter = new TimeAdapter(this, titleList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initTitle() {
        // The right-hand text button is the only path to sendParamMessage; no back icon is shown.
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendParamMessage();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    public final void initTitleList() {
        // Arrays.asList returns a fixed-size list backed by titles, so the adapter always has
        // exactly four rows.
        titleList = Arrays.asList(titles);
    }

    public final void initTableBar() {
        // One tab is created per DOU entry, named by its N value. The adapter later uses the tab
        // position as an index into DEV, so the two lists are matched by order.
        for (GetParamId12.ParamBean.StatusBean.DOUBeanX dou : paramData.getParam().getStatus().getDOU()) {
            statusNames.add(dou.getN());
        }
        tableBar.setData(statusNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // With pageType 12 the rows rebind and show the newly selected DEV entry; for
                // other page types the index is only recorded.
                selectedIndex = position;
                if (pageType == 12) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        // Only code 305 is handled; its data is cast to QmttBean and the JSON is read for MsgType.
        // A payload without MsgType throws JSONException, which is caught and only printed.
        if (message.getCode() == 305) {
            String json = ((QmttBean) message.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are skipped without logging. Every other type is logged,
                // and only modifyParamTopic is treated as the reply to sendParamMessage.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {
                        // Cancelling here stops the timer's onFinish from calling dismiss again
                        // after the reply has already closed it.
                        countDownTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public final void sendParamMessage() {
        // The timer starts before the message is posted, so a reply handled in onEventBusMessage
        // always finds a running timer to cancel.
        countDownTimer.start();
        showControl();
        String modifyParamJson = "";
        switch (pageType) {
            case 12:
                // MsgType is set on paramData itself, which already holds the adapter's edits, so
                // the JSON carries every value changed on any tab.
                paramData.setMsgType("modifyParamTopic");
                modifyParamJson = JsonUtil.toJson(paramData);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), modifyParamJson);
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    // Closes the progress dialog if no reply arrives within five seconds.
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending onFinish from calling dismiss after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }


    /**
     * Binds four rows, one per label. Each bind reads the DEV entry at selectedIndex and sets a
     * click listener that edits that same entry through an InputPopup.
     */
    public class TimeAdapter extends BaseAdapter<String> {

        public TimeAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            holder.setText(R.id.tv1, data.get(position));
            // The entry is read again on each bind, so after a tab change and notifyDataSetChanged
            // the rows and their listeners point at the new entry.
            GetParamId12.ParamBean.SetBean.DEVBean devBean = paramData.getParam().getSet().getDEV().get(selectedIndex);
            LinearLayout parent = holder.getView(R.id.lin_parent);
            float f = 0f;
            switch (position) {
                case 0:
                    // OT is shown as stored, in whole seconds, and goes into tv3, while the other
                    // three rows use tv2.
                    holder.setText(R.id.tv3, devBean.getOT() + "S");
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(ZDYSetActivity.this, data.get(position), "S")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String s, String code) {
                                            int num = Integer.parseInt(s);
                                            // Values below 10 are raised to 10, so entering 7
                                            // stores "10". parseInt throws on text that is not a
                                            // whole number.
                                            num = num < 10 ? 10 : num;
                                            devBean.setOT("" + num);
                                            holder.setText(R.id.tv3, devBean.getOT() + "S");
                                        }
                                    }).show(parent, devBean.getOT());
                        }
                    });
                    break;
                case 1:
                    // stored in hundredths of a second
                    f = Float.parseFloat(devBean.getOTA()) / 100f;
                    // For OTA "250" this shows 2.5S.
                    holder.setText(R.id.tv2, f + "S");
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The value is computed again at click time, so the popup starts from
                            // the latest stored value rather than the one from the last bind.
                            float f = Float.parseFloat(devBean.getOTA()) / 100f;
                            InputPopup.create(ZDYSetActivity.this, data.get(position), "S")
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setUnitType(InputPopup.UnitType.type2)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String s, String code) {
                                            float num = Float.parseFloat(s) * 100f;
                                            // The value is capped at 500 hundredths: entering 6.2
                                            // gives 620, which is capped to 500, shown as 5.0S and
                                            // stored as "500". There is no lower bound.
                                            num = num > 500 ? 500 : num;
                                            float shown = num / 100f;
                                            holder.setText(R.id.tv2, shown + "S");
                                            // Rounded to the nearest hundredth, so float error
                                            // does not store one hundredth less than was typed.
                                            devBean.setOTA("" + Math.round(num));
                                        }
                                    }).show(parent, f + "");
                        }
                    });
                    break;
                case 2:
                    holder.setText(R.id.tv2, devBean.getCT() + "S");
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(ZDYSetActivity.this, data.get(position), "S")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String s, String code) {
                                            int num = Integer.parseInt(s);
                                            // CT has the same lower bound of 10 as OT and is shown
                                            // unscaled.
                                            num = num < 10 ? 10 : num;
                                            devBean.setCT("" + num);
                                            holder.setText(R.id.tv2, devBean.getCT() + "S");
                                        }
                                    }).show(parent, devBean.getCT());
                        }
                    });
                    break;
                case 3:
                    // CTA uses the same hundredths scale as OTA.
                    f = Float.parseFloat(devBean.getCTA()) / 100f;
                    holder.setText(R.id.tv2, f + "S");
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            float f = Float.parseFloat(devBean.getCTA()) / 100f;
                            InputPopup.create(ZDYSetActivity.this, data.get(position), "S")
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setUnitType(InputPopup.UnitType.type2)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String s, String code) {
                                            float num = Float.parseFloat(s) * 100f;
                                            num = num > 500 ? 500 : num;
                                            float shown = num / 100f;
                                            holder.setText(R.id.tv2, shown + "S");
                                            // As with OTA, 1.23 typed is stored as "123" even when
                                            // the float product lands just below 123.
                                            devBean.setCTA("" + Math.round(num));
                                        }
                                    }).show(parent, f + "");
                        }
                    });
                    break;
            }
        }
    }

}
