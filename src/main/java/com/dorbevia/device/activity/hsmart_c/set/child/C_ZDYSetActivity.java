/*
 * Screen for editing two timing values, OT and CT, for each device in an HC_GetParamId12 parameter
 * set, and sending the whole set back over MQTT. onCreateView fills the route fields, builds a tab
 * bar from the status DOU names, and shows a two-row list. Picking a tab changes selectedIndex and
 * rebinds the rows to that device's entry. Edits change paramId12 in place. The title bar's right
 * button serializes it with MsgType "modifyParamTopic" and posts it, then shows a control dialog.
 * The dialog closes either on a matching reply on the "ServiceToActivity" bus or when a
 * five-second timer runs out.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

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
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId12;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;

/**
 * The route path is the key other screens use to open this activity. Their extras reach the fields
 * below through ARouter's injector.
 */
@Route(path = "/device/C_ZDYSetActivity")
public class C_ZDYSetActivity extends BaseQmttEventActivity {


    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * Only value 12 causes any action in sendSetting and in the tab click handler. Other values
     * leave the message empty and skip the refresh.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";

    /**
     * Parsed from a JSON extra, and null if no serializer is registered. initTableBar, the adapter
     * and sendSetting all read it without a null check.
     */
    @Autowired(name = "getParamId12")
    public HC_GetParamId12 paramId12;
    public List<String> typeNames = new ArrayList<>();
    public String[] titles;
    public LinearLayoutManager layoutManager;
    public TimeAdapter adapter;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Tab position of the device being edited. The adapter uses it as an index into
     * getSet().getDEV(), so that list must line up one-to-one with the DOU names shown as tabs.
     */
    public int selectedIndex = 0;

    /**
     * Filled only by appending, never cleared, so initTableBar must run once per activity or the
     * tabs repeat.
     */
    public List<String> statusNames = new ArrayList<>();

    /**
     * Five-second fallback that closes the dialog opened in sendSetting if no "modifyParamTopic"
     * reply arrives. The one-second ticks do nothing.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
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
        return R.layout.activity_set_zdy_c;
    }


    /**
     * The timer starts before the dialog is shown and the message is posted, so every path through
     * this method has its timeout armed.
     */
    public final void sendSetting() {
        timer.start();
        showControl();

        String msg = "";
        switch (pageType) {
            case 12:
                // The message type is set on the bean itself before serializing. It therefore
                // appears in the JSON body and stays set on paramId12 for later sends.
                paramId12.setMsgType("modifyParamTopic");
                msg = JsonUtil.toJson(paramId12);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), msg);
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
                        sendSetting();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Arrays.asList returns a fixed-size view over titles, so the adapter always has exactly two
     * rows, and rows cannot be added to or removed from the list.
     */
    public final void initTypeNames() {
        typeNames = Arrays.asList(titles);
    }


    /**
     * The tab listener refers to adapter, which is only assigned later in onCreateView. This works
     * because a tab click can only arrive after setup has finished.
     */
    public final void initTableBar() {
        for (HC_GetParamId12.ParamBean.StatusBean.DOUBean douBean : paramId12.getParam().getStatus().getDOU()) {
            statusNames.add(douBean.getN());
        }
        tableBar.setData(statusNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored before the refresh so that rebinding reads the new device. For example,
                // choosing tab 2 makes both rows show getDEV().get(2)'s OT and CT.
                selectedIndex = position;
                switch (pageType) {
                    case 12:
                        adapter.notifyDataSetChanged();
                        break;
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
    public void onCreateView() {
        // titles must exist before initTypeNames, and injection must run before initTitle and
        // initTableBar, because those read title and paramId12.
        titles = new String[]{getString(R.string.dksj), getString(R.string.gbsj)};
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        initTypeNames();
        layoutManager = new LinearLayoutManager(this);
        adapter = new TimeAdapter(this, typeNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only code 305 is handled. statusTopic messages are ignored and every other MsgType is logged
     * with Timber.e. A body without MsgType throws JSONException, which is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult mApiResult) {
        switch (mApiResult.getCode()) {
            case 305://接收到服务器回来的消息
                // For code 305 the payload is assumed to be a QmttBean whose JSON text carries the
                // reply.
                String json = ((QmttBean) mApiResult.getData()).getJson();
                JSONObject mJSONObject;
                try {
                    mJSONObject = new JSONObject(json);
                    String MsgType = mJSONObject.getString("MsgType");
                    switch (MsgType) {
                        case "statusTopic":
                            break;
                        default:
                            timber.log.Timber.e(json);
                            switch (MsgType) {
                                case "modifyParamTopic":
                                    // Cancelling the timer first stops its onFinish from running
                                    // dismiss a second time after this reply has already closed
                                    // the dialog.
                                    timer.cancel();
                                    dismiss();
                                    showResultToast(mJSONObject);
                                    break;
                            }
                            break;
                    }

                } catch (JSONException mE) {
                    mE.printStackTrace();
                }

                break;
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
     * Binds the two rows: position 0 edits OT and shows it in tv3, position 1 edits CT and shows
     * it in tv2. Each confirm writes straight into the selected DEVBean.
     */
    public class TimeAdapter extends BaseAdapter<String> {

        public TimeAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {
            holder.setText(R.id.tv1, items.get(position));

            // Looked up on every bind, so after notifyDataSetChanged the click listeners below
            // capture the newly selected device.
            HC_GetParamId12.ParamBean.SetBean.DEVBean devBean = paramId12.getParam().getSet().getDEV().get(selectedIndex);

            final LinearLayout parentLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            switch (position) {
                case 0:
                    holder.setText(R.id.tv3, devBean.getOT() + "S");
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(C_ZDYSetActivity.this, items.get(position), "S")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String content, String tag) {
                                            // Values under 10 are raised to 10. For example, "5"
                                            // becomes 10, is stored as "10" and is shown as "10S",
                                            // while "30" is kept as "30S".
                                            int ot = Integer.parseInt(content);
                                            if (ot < 10) {
                                                ot = 10;
                                            }
                                            // The value is stored as a string in the shared
                                            // paramId12 tree. This is how a later sendSetting
                                            // picks up the edit.
                                            devBean.setOT(ot + "");
                                            holder.setText(R.id.tv3, devBean.getOT() + "S");
                                        }
                                    })
                                    .show(parentLayout, devBean.getOT());
                        }
                    });
                    break;
                case 1:
                    holder.setText(R.id.tv2, devBean.getCT() + "S");
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(C_ZDYSetActivity.this, items.get(position), "S")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String content, String tag) {
                                            int ct = Integer.parseInt(content);
                                            if (ct < 10) {
                                                ct = 10;
                                            }
                                            devBean.setCT(ct + "");
                                            // Shows the clamped ct directly, which equals what was
                                            // just stored in devBean. Row 0 instead reads the
                                            // value back from the bean.
                                            holder.setText(R.id.tv2, ct + "S");
                                        }
                                    })
                                    .show(parentLayout, devBean.getCT());
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before the activity is torn down stops a pending onFinish from calling
        // dismiss on a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }

}
