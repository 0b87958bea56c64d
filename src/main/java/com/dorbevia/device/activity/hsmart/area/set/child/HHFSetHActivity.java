/*
 * Lets the user pick a device from a table bar and edit two values of that device in the H_Set DEV
 * list of a GetParamId13, then sends the whole set over MQTT from the title bar's right text. In
 * onCreateView, ARouter fills pageType, pageTitle and paramId13. initTableBar then turns Status
 * DEV entries into tab names, and SetItemAdapter lists two rows labelled by titles. selectedIndex,
 * changed by tab clicks, picks the H_Set DEV entry that the rows read and write. Sending starts a
 * 5-second timer, and either a "modifyParamTopic" reply on the event bus or the timer running out
 * calls dismiss().
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;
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

@Route(path = "/device/HHFSetHActivity")
public class HHFSetHActivity extends BaseQmttEventActivity {

    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "title")
    public String pageTitle = "";

    /**
     * Parsed from a JSON string extra; initTableBar and the adapter read its Status and H_Set
     * data, so it must be present when onCreateView runs.
     */
    @Autowired(name = "getParamId13")
    public GetParamId13 paramId13;

    public SetItemAdapter setAdapter;
    public LinearLayoutManager layoutManager;
    public String[] titles;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Row labels for SetItemAdapter; after updateTableTitles it is a fixed-size list view of
     * titles.
     */
    public List<String> tableTitles = new ArrayList<>();
    /**
     * Index into H_Set DEV; it starts at 0, the first tab, and changes on tab clicks.
     */
    public int selectedIndex = 0;
    /**
     * Tab names taken from element 0 of each Status DEV entry in order, so tab n maps to H_Set DEV
     * index n.
     */
    public List<String> deviceNames = new ArrayList<>();
    /**
     * 5-second timeout for a send; the ticks do nothing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_jw;
    }

    /**
     * The timer starts before the post so that a reply can cancel it in onEventBusMessage.
     */
    public final void sendSettings() {
        timeoutTimer.start();
        showControl();
        String json = "";
        // Only pageType 13 builds a payload; for any other type "" is posted.
        switch (pageType) {
            case 13:
                paramId13.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId13);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSettings();
                    }
                })
                .setTitle(pageTitle)
                .createPresenter();
    }

    /*初始化TableBar*/
    public final void initTableBar() {
        // Clearing first keeps a repeated call from duplicating tab names; each Status DEV entry
        // needs at least one element.
        deviceNames.clear();
        for (List<String> deviceData : paramId13.getParam().getStatus().getDEV()) {
            String deviceName = deviceData.get(0);
            deviceNames.add(deviceName);
        }
        tableBar.setData(deviceNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // A tab click switches the device and rebinds the rows against it.
                selectedIndex = index;
                setAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tableBar and recyclerView are bound here and must already be bound when onCreateView
        // uses them.
        ButterKnife.bind(this);
    }

    public final void updateTableTitles() {
        // Arrays.asList wraps titles in a fixed-size list, so rows cannot be added to or removed
        // from it.
        tableTitles = Arrays.asList(titles);
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreateView() {
        // titles must be set before updateTableTitles, and inject must run before initTitle and
        // initTableBar, which read pageTitle and paramId13.
        titles = new String[]{getString(R.string.hhfswzdtzl), getString(R.string.hhfswzxtzl)};
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        // Runs before the adapter is created, so the adapter gets the two titles rather than the
        // initial empty list.
        updateTableTitles();
        layoutManager = new LinearLayoutManager(this);
        setAdapter = new SetItemAdapter(this, tableTitles);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(setAdapter);
    }

    /**
     * Event bus handler for MQTT traffic; only code 305, whose data is a QmttBean with raw JSON,
     * is handled.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                String json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String MsgType = jsonObject.getString("MsgType");
                    // Status messages are skipped; others are logged, and only a
                    // "modifyParamTopic" reply stops the timer, calls dismiss() and shows the
                    // result.
                    if (!MsgType.equals("statusTopic")) {
                        Timber.e(json);
                        switch (MsgType) {
                            case "modifyParamTopic":
                                timeoutTimer.cancel();
                                dismiss();
                                showResultToast(jsonObject);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // Invalid JSON or a missing MsgType is printed and otherwise ignored, and the
                    // timeout still calls dismiss() later.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Two rows labelled from datas, each editing one value of the selected device.
     */
    public class SetItemAdapter extends BaseAdapter<String> {

        public SetItemAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<String> datas) {
            // Read on each bind so the rows follow selectedIndex; the entry needs at least three
            // elements because indexes 1 and 2 are used.
            final List<String> values = paramId13.getParam().getH_Set().getDEV().get(selectedIndex);
            holder.setText(R.id.tv1, datas.get(position));
            final LinearLayout linParent = holder.getView(R.id.lin_parent);
            final TextView tv2 = holder.getView(R.id.tv2);
            // Position 0 edits index 1 and position 1 edits index 2; any other position gets only
            // its label.
            switch (position) {
                case 0:
                    tv2.setText(values.get(1) + "°C");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is titled with the row label and given tv2's shown text,
                            // °C included, as its starting value; confirming stores the entered
                            // text s at index 1.
                            InputPopup.create(HHFSetHActivity.this, datas.get(position), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String s, String no) {
                                            values.set(1, s);
                                            tv2.setText(values.get(1) + "°C");
                                        }
                                    }).show(linParent, tv2.getText().toString());
                        }
                    });
                    break;
                case 1:
                    tv2.setText(values.get(2) + "°C");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(HHFSetHActivity.this, datas.get(position), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String s, String no) {
                                            // Same as position 0 but for index 2; for example,
                                            // confirming "18" stores "18" and shows "18°C".
                                            values.set(2, s);
                                            tv2.setText(values.get(2) + "°C");
                                        }
                                    }).show(linParent, tv2.getText().toString());
                        }
                    });
                    break;
            }
        }

    }
}
