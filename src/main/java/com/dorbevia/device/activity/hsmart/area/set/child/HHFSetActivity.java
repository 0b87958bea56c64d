/*
 * Lets the user edit two per-device values in one of four selectable entries of a GetParamId13's
 * Set TIME list, then sends the whole parameter set over MQTT when the title bar's right text is
 * pressed. In onCreateView, ARouter fills pageType, pageTitle and paramId13 from the launch
 * intent, and the table bar, the label lists and two RecyclerView adapters are then built from
 * paramId13. selectedIndex is shared by the table bar listener and both adapters, and it picks the
 * TIME entry that every row reads and edits. sendSettings starts a 5-second timer and posts the
 * JSON. Either a "modifyParamTopic" reply on the event bus or the timer running out calls
 * dismiss().
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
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

import app.util2.DateUtils;

@Route(path = "/device/HHFSetActivity")
public class HHFSetActivity extends BaseQmttEventActivity {

    /**
     * Only pageType 13 produces a payload in sendSettings; any other value posts an empty string.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "title")
    public String pageTitle = "";

    /**
     * Arrives as a JSON string extra, and the rest of the screen reads its Param Status and Set
     * data directly, so it must be present before onCreateView builds the views.
     */
    @Autowired(name = "getParamId13")
    public GetParamId13 paramId13;

    public BaseTimeAdapter baseTimeAdapter;
    public LinearLayoutManager layoutManager;
    public LinearLayoutManager layoutManager2;
    public TimeSetAdapter timeAdapter;
    /**
     * Four tab labels built at the start of onCreateView; initTableBar wraps them with
     * Arrays.asList, so they must exist first.
     */
    public String[] titles;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    /**
     * Two row labels set by loadDeviceNames; BaseTimeAdapter's switch handles positions 0 and 1.
     */
    public List<String> timeLabels = new ArrayList<>();
    /**
     * Element 0 of each Status DEV entry, in order, so position n here lines up with DEV index n
     * of the selected TIME entry.
     */
    public List<String> deviceNames = new ArrayList<>();
    /**
     * Indexed by the TIME entry's TY value, so TY must be 0, 1 or 2.
     */
    public Integer[] arrowIcons = new Integer[]{
            R.mipmap.ic_arr1,
            R.mipmap.ic_arr2,
            R.mipmap.ic_arr3
    };
    /**
     * Index into Set's TIME list, read by both adapters; it starts from Status T1 and then follows
     * table bar clicks.
     */
    public int selectedIndex = 0;
    public List<String> tableTitles = new ArrayList<>();
    /**
     * One-shot 5-second timeout for a settings send; the 1-second ticks do nothing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Reached only if no reply cancelled the timer within 5 seconds.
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
        return R.layout.activity_set_hhf;
    }

    /**
     * Builds the title bar without a back icon; its right-hand text is what calls sendSettings.
     */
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

    /**
     * The timer starts before the post so that a reply handled in onEventBusMessage can cancel it.
     */
    public final void sendSettings() {
        timeoutTimer.start();
        showControl();
        String json = "";
        // Only type 13 builds a payload; for any other pageType json stays "" and that empty
        // string is still posted.
        switch (pageType) {
            case 13:
                // Sets the message type that the reply handler matches, then serialises the whole
                // paramId13 as it stands after any popup edits.
                paramId13.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId13);
                break;
        }
        // The reply is matched only by its MsgType in onEventBusMessage, not by any request id.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Rebuilds both label lists; clearing them first keeps repeated calls from adding duplicates.
     */
    public final void loadDeviceNames() {
        timeLabels.clear();
        timeLabels.add(getString(R.string.kssj));
        timeLabels.add(getString(R.string.gdsj));
        deviceNames.clear();
        // Takes element 0 of each Status DEV entry, so each entry needs at least one element; for
        // example, [["A",…],["B",…]] yields ["A","B"].
        for (List<String> deviceData : paramId13.getParam().getStatus().getDEV()) {
            String deviceName = deviceData.get(0);
            deviceNames.add(deviceName);
        }
    }


    /**
     * Reads titles and paramId13, so it must run after titles is set and after inject.
     */
    public final void initTableBar() {
        tableTitles = Arrays.asList(titles);
        tableBar.setData(tableTitles);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // A tab click switches the TIME entry and makes both lists rebind every row
                // against it.
                selectedIndex = index;
                baseTimeAdapter.notifyDataSetChanged();
                timeAdapter.notifyDataSetChanged();
            }
        });
        // The starting tab comes from Status T1, which must be a valid index into both titles and
        // the Set TIME list.
        selectedIndex = paramId13.getParam().getStatus().getT1();
        tableBar.setChoseIndex(selectedIndex);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tableBar and both RecyclerViews; onCreateView uses them, so this binding must
        // already have happened when it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling dismiss() after the screen is
        // destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        titles = new String[]{getString(R.string.sdy),
                getString(R.string.sde),
                getString(R.string.sds),
                getString(R.string.sds_),
        };
        // inject must come before initTitle, initTableBar and loadDeviceNames, because they read
        // pageTitle and paramId13.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        //加载数据
        loadDeviceNames();

        // The adapters are created after loadDeviceNames, so they start with filled label lists.
        layoutManager = new LinearLayoutManager(this);
        baseTimeAdapter = new BaseTimeAdapter(this, timeLabels);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(baseTimeAdapter);

        layoutManager2 = new LinearLayoutManager(this);
        timeAdapter = new TimeSetAdapter(this, deviceNames);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(timeAdapter);
    }

    /**
     * Receives MQTT traffic posted under the "ServiceToActivity" event bus tag; only code 305,
     * whose data is a QmttBean carrying raw JSON, is handled.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                String json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String MsgType = jsonObject.getString("MsgType");
                    // Status messages are skipped; every other message is logged, and only
                    // "modifyParamTopic", the reply to sendSettings, ends the wait.
                    if (!MsgType.equals("statusTopic")) {
                        Timber.e(json);
                        switch (MsgType) {
                            case "modifyParamTopic":
                                // Cancels the timeout first so that its onFinish does not call
                                // dismiss() again later.
                                timeoutTimer.cancel();
                                dismiss();
                                showResultToast(jsonObject);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // Invalid JSON or a missing MsgType key ends up here and is only printed; the
                    // timeout keeps running and calls dismiss() later.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Two-row list over timeLabels that shows fields of the selected TIME entry next to each
     * label.
     */
    public class BaseTimeAdapter extends BaseAdapter<String> {

        public BaseTimeAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<String> deviceNames) {
            final LinearLayout linParent = holder.getView(R.id.lin_parent);
            ImageView iv1 = holder.getView(R.id.iv1);
            iv1.setVisibility(View.INVISIBLE);
            // Re-read on every bind, so after a tab change notifyDataSetChanged shows the new
            // entry.
            GetParamId13.ParamBean.SetBean.TIMEBean timeBean = paramId13.getParam().getSet().getTIME().get(selectedIndex);
            // Rows are hidden while the entry's isEN() is false.
            if (!timeBean.isEN()) {
                linParent.setVisibility(View.GONE);
            } else {
                linParent.setVisibility(View.VISIBLE);
            }
            switch (position) {
                case 0:
                    ImageView iv_s = holder.getView(R.id.iv_s);
                    iv_s.setVisibility(View.VISIBLE);
                    // Row 0 shows the arrow chosen by TY (TY 1 picks ic_arr2) and the TM text.
                    iv_s.setImageResource(arrowIcons[timeBean.getTY()]);
                    holder.setText(R.id.tv3, timeBean.getTM());
                    break;
                case 1:
                    // Row 1 passes TA multiplied by 60 to DateUtils.formatClockInt; for example, a
                    // TA of 90 passes 5400.
                    holder.setText(R.id.tv3, DateUtils.formatClockInt(timeBean.getTA() * 60));
                    break;
            }
            // deviceNames here is the adapter's own list parameter, timeLabels, not the activity
            // field with the same name.
            holder.setText(R.id.tv1, deviceNames.get(position));
        }

    }

    /**
     * One item per device name; each item edits two values of that device in the selected TIME
     * entry.
     */
    public class TimeSetAdapter extends BaseAdapter<String> {

        public TimeSetAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hhf;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<String> deviceNames) {
            final LinearLayout linParent = holder.getView(R.id.lin_parent);
            final LinearLayout linParentB = holder.getView(R.id.lin_parentB);
            // Position n edits TIME[selectedIndex].DEV[n], which needs at least three elements
            // because indexes 1 and 2 are read and written.
            final List<String> values = paramId13.getParam().getSet().getTIME().get(selectedIndex).getDEV().get(position);
            // Both halves of the item are hidden while the entry's isEN() is false.
            if (!paramId13.getParam().getSet().getTIME().get(selectedIndex).isEN()) {
                linParent.setVisibility(View.GONE);
                linParentB.setVisibility(View.GONE);
            } else {
                linParent.setVisibility(View.VISIBLE);
                linParentB.setVisibility(View.VISIBLE);
            }
            final TextView tv1 = holder.getView(R.id.tv1);
            final TextView tv1B = holder.getView(R.id.tv1B);
            final TextView tv2 = holder.getView(R.id.tv2);
            final TextView tv2B = holder.getView(R.id.tv2B);
            // Each half's label is the device name plus a fixed suffix string, and the same label
            // becomes the popup title when clicked.
            tv1.setText(deviceNames.get(position) + getString(R.string.zgsw));
            tv1B.setText(deviceNames.get(position) + getString(R.string.zdsw));
            tv2.setText(values.get(1) + "°C");
            tv2B.setText(values.get(2) + "°C");
            // The popup is titled with the row label and starts from the stored value; confirming
            // writes the entered text s into index 1 and refreshes tv2.
            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(HHFSetActivity.this, tv1.getText().toString(), "°C")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String s, String no) {
                                    values.set(1, s);
                                    tv2.setText(values.get(1) + "°C");
                                }
                            }).show(linParent, values.get(1));
                }
            });
            // Same flow for the second half, using index 2 and tv2B; for example, entering "18"
            // stores "18" and shows "18°C".
            linParentB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(HHFSetActivity.this, tv1B.getText().toString(), "°C")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String s, String no) {
                                    values.set(2, s);
                                    tv2B.setText(values.get(2) + "°C");
                                }
                            }).show(linParentB, values.get(2));
                }
            });
        }
    }

}
