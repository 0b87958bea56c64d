/*
 * Edits one device parameter set (a GetParamId5 passed in through routing extras) across several
 * DEV and BACK entries, then sends it back over MQTT. A tab bar lists the entries with DEV names
 * first and BACK names after. selectedIndex chooses which entry SetItemAdapter binds into five
 * fixed rows: enable, start time, end time, start value and end value. Row edits go through popups
 * and the listener classes, which write straight into the shared mqttParam entries. Submitting
 * starts a five-second timer, and a "modifyParamTopic" reply from the event bus or the timer
 * running out calls dismiss.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import picker.InputPopup;
import picker.TimePickerWithDate;

import timber.log.Timber;

import app.util2.DateUtils;

@Route(path = "/device/JWsetActivity")
public class JWsetActivity extends BaseQmttEventActivity {
    @BindView(R2.id.tb_bar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_jw;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields tableBar and recyclerView to views in activity_set_jw.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss after the activity is gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Only the value 5 makes submitParams build a payload and makes a tab click rebind the rows;
     * values 1 to 4 do nothing extra.
     */
    @Autowired(name = "pageType")
    public int pageMode = 0;
    @Autowired(name = "title")
    public String pageTitle = "";
    /**
     * Every row and picker reads and writes the DEV and BACK entries of this object, and
     * submitParams serialises it.
     */
    @Autowired(name = "getParamId5")
    public GetParamId5 mqttParam;

    /**
     * buildItems replaces this with a fixed-size list wrapping labels, so the adapter gets one row
     * per label.
     */
    public List<String> items = new ArrayList<>();

    public String[] labels;

    /**
     * Index 0 is yes and 1 is no, matching the EN flag mapping used in the enable row and in
     * YesNoClickListener.
     */
    public String[] yesNoOptions;

    /**
     * startOptions and endOptions are both indexed by an entry's TYPE. TYPE 0 shows values in
     * percent and TYPE 1 in °C.
     */
    public String[] startOptions;

    public String[] endOptions;

    /**
     * The OTT and CTT values index this array, and so do both icon popups, so those values must be
     * 0, 1 or 2.
     */
    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    /**
     * This is a tab position. Values below devCount select a DEV entry, and values at or above it
     * select a BACK entry.
     */
    public int selectedIndex = 0;
    public List<String> names = new ArrayList<>();
    /**
     * Example: 3 DEV and 2 BACK entries give tabs 0 to 4, and tab 4 maps to BACK index 4 - 3 = 1.
     */
    public int devCount = 0;
    /**
     * The timer runs for five seconds and ticks every second, but onTick is empty, so only
     * onFinish has an effect.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // This is reached when no "modifyParamTopic" reply arrived within five seconds of
            // submitting.
            dismiss();
        }
    };

    public final void initTitle() {
        // The right-hand text is the only submit trigger, and the back icon is hidden.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitParams();
                    }
                })
                .setTitle(pageTitle)
                .createPresenter();
    }

    public final void submitParams() {
        // The timer starts before the send, so the wait ends after five seconds even if no reply
        // ever comes.
        timeoutTimer.start();
        showControl();
        String json = "";
        // For any mode other than 5, json stays an empty string, and that empty string is still
        // posted.
        switch (pageMode) {
            case 1:case 2:case 3:case 4:
                break;
            case 5:
                // This MsgType is the same one onEventBusMessage waits for to end the wait.
                mqttParam.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(mqttParam);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }


    public final void buildItems() {
        // labels has five entries set in onCreateView, so the list always has five rows, in
        // positions 0 to 4.
        items = Arrays.asList(labels);
    }

    public final void loadTableData() {
        // Clearing first keeps a repeat call from duplicating the tab names.
        names.clear();
        // DEV is iterated without a null check and before BACK, so the DEV entries take tabs 0 to
        // devCount - 1.
        for (GetParamId5.ParamBean.SetBean.DEVBeanX x : mqttParam.getParam().getSet().getDEV()) {
            names.add(x.getN());
        }
        // devCount is taken before the BACK names are appended, so it counts DEV entries only.
        devCount = names.size();
        if (mqttParam.getParam().getSet().getBACK() != null && mqttParam.getParam().getSet().getBACK().size() > 0) {
            for (GetParamId5.ParamBean.SetBean.DEVBeanX x : mqttParam.getParam().getSet().getBACK()) {
                names.add(x.getN());
            }
        }
        tableBar.setData(names);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // selectedIndex is updated in every mode, but the rows only rebind to the new
                // entry in mode 5.
                selectedIndex = index;
                switch (pageMode) {
                    case 1:case 2:case 3:case 4:
                        break;
                    case 5:
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    // Code 305 carries an MQTT message (QmttBean) forwarded from the service
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Other codes on this tag are ignored.
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");
                // "statusTopic" messages are dropped without logging. Other types are logged, but
                // only "modifyParamTopic" ends the wait.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {
                        // Cancelling the timer keeps its onFinish from calling dismiss a second
                        // time.
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(object);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing MsgType ends up here, and then the wait lasts until
                // the timer fires.
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    public LinearLayoutManager layoutManager;
    public SetItemAdapter adapter;

    @Override
    public void onCreateView() {
        // The order of this array fixes the row positions 0 to 4 that toBindViewHolder switches
        // on.
        labels = new String[]{getString(R.string.sfqy), getString(R.string.kssj), getString(R.string.jssj), getString(R.string.qdjwxq), getString(R.string.jsjwxq)};
        yesNoOptions = new String[]{getString(R.string.yes), getString(R.string.no)};
        startOptions = new String[]{getString(R.string.qdjwxq), getString(R.string.qdwd)};
        endOptions = new String[]{getString(R.string.jsjwxq), getString(R.string.jswd)};

        // Injection must come before initTitle, which reads pageTitle, and before loadTableData,
        // which reads mqttParam.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initTitle();
        loadTableData();
        // buildItems must run after labels is assigned above, or Arrays.asList would receive null.
        buildItems();

        layoutManager = new LinearLayoutManager(this);
        adapter = new SetItemAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public class SetItemAdapter extends BaseAdapter<String> {
        /**
         * The listener classes use this to reach the option arrays, mqttParam and the activity's
         * adapter.
         */
        JWsetActivity activity;


        public SetItemAdapter(Context context, List<String> items) {
            super(context, items);
            activity = JWsetActivity.this;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, int pos, List<String> item) {
            // Every row writes its label here first, and rows 3 and 4 then overwrite tv1 with the
            // type option.
            holder.setText(R.id.tv1, item.get(pos));
            // Tabs list the DEV entries first, then the BACK entries
            final GetParamId5.ParamBean.SetBean.DEVBeanX x;
            if (selectedIndex>=devCount) {
                x=mqttParam.getParam().getSet().getBACK().get(selectedIndex - devCount);
            }else {
                x=mqttParam.getParam().getSet().getDEV().get(selectedIndex);
            }
            LinearLayout parent = holder.getView(R.id.lin_parent);
            ImageView view = holder.getView(R.id.iv_s);
            // The icon is hidden first because RecyclerView reuses holders, and a holder last used
            // for row 1 or 2 would otherwise keep showing it.
            view.setVisibility(View.GONE);
            switch (pos) {
                case 0:
                    // EN true shows yes, which is index 0 in yesNoOptions.
                    if (x.isEN()) {
                        holder.setText(R.id.tv3, getString(R.string.yes));
                    } else {
                        holder.setText(R.id.tv3, getString(R.string.no));
                    }
                    parent.setOnClickListener(new YesNoClickListener(this, x, holder));
                    break;
                case 1:
                    view.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv3, x.getOT());
                    // OTT is used as a direct array index here.
                    view.setImageResource(arrowIcons[x.getOTT()]);
                    view.setOnClickListener(new OpenIconClickListener(this, view, x));
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The stored OT string is parsed as HH:mm so the picker opens on the
                            // current time.
                            Date date = DateUtils.parseDate(x.getOT(), "HH:mm");
                            TimePickerWithDate.create(activity, "HH:mm", false, false,false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String s) {
                                            holder.setText(R.id.tv3, s);
                                            // The picked time goes into both the row text and the
                                            // entry without a list refresh, so only this row
                                            // changes.
                                            x.setOT(s);
                                        }
                                    }).showWithDate(date);
                        }
                    });
                    break;
                case 2:
                    view.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv3, x.getCT());
                    view.setImageResource(arrowIcons[x.getCTT()]);
                    view.setOnClickListener(new CloseIconClickListener(this, view, x));
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Date date = DateUtils.parseDate(x.getCT(), "HH:mm");
                            TimePickerWithDate.create(activity, "HH:mm", false, false,false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String s) {
                                            holder.setText(R.id.tv3, s);
                                            x.setCT(s);
                                        }
                                    }).showWithDate(date);
                        }
                    });
                    break;
                case 3:
                    final TextView label = holder.getView(R.id.tv1);
                    final TextView text = holder.getView(R.id.tv2);
                    label.setTextColor(getResources().getColor(R.color.colorTheme));
                    // Tapping the label changes TYPE for all entries through
                    // ValueTypeClickListener, while tapping the row edits OV.
                    label.setText(startOptions[x.getTYPE()]);
                    final String unit;
                    if (x.getTYPE() == 0) {
                        holder.setText(R.id.tv3, x.getOV() + "%");
                        unit = "%";
                    } else {
                        holder.setText(R.id.tv3, x.getOV() + "\u00b0C");
                        unit = "\u00b0C";
                    }
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The unit is fixed when the row is bound, and the popup title is the
                            // label's current text.
                            InputPopup.create(JWsetActivity.this, label.getText().toString(), unit)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String value, String display) {
                                            holder.setText(R.id.tv3, display);
                                            // The raw value is stored in the entry, while the
                                            // formatted display string is shown in the row.
                                            x.setOV(value);
                                        }
                                    }).show(parent, x.getOV());
                        }
                    });
                    label.setOnClickListener(new ValueTypeClickListener(this, label, x));
                    break;
                case 4:
                    final TextView label1 = holder.getView(R.id.tv1);
                    final TextView text1 = holder.getView(R.id.tv2);
                    label1.setTextColor(getResources().getColor(R.color.colorTheme));
                    // This mirrors row 3 but edits CV. Its label goes through
                    // ControlTypeClickListener, and that also sets the shared TYPE for every
                    // entry.
                    label1.setText(endOptions[x.getTYPE()]);
                    final String unit1;
                    if (x.getTYPE() == 0) {
                        holder.setText(R.id.tv3, x.getCV() + "%");
                        unit1 = "%";
                    } else {
                        holder.setText(R.id.tv3, x.getCV() + "\u00b0C");
                        unit1 = "\u00b0C";
                    }
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(JWsetActivity.this, label1.getText().toString(), unit1)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String value, String display) {
                                            holder.setText(R.id.tv3, display);
                                            x.setCV(value);
                                        }
                                    }).show(parent, x.getCV());
                        }
                    });
                    label1.setOnClickListener(new ControlTypeClickListener(this, label1, x));
                    break;
            }
        }
    }


}
