/*
 * Lets the user set a time for one program entry per storage tank and send the whole list to the
 * device over MQTT. On view creation it reads the cached operating-parameter JSON, builds proList,
 * wraps it in runPro and binds it to HomeAdapter. A time edit in the adapter writes into the
 * shared list item, so runPro carries it. The confirm button publishes runPro and starts a
 * 5-second closeTimer. A "runProTopic" reply on the "ServiceToActivity" bus cancels that timer,
 * shows the result and finishes; while resumed, statusTimer may poll the device status.
 */
package com.dorbevia.device.activity.dsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.dsmart.DSRunPro;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import app.util2.DateUtils;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;
import picker.TimePickerWithDate;
import user.UserManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/DSRunProgramActivity")
public class DSRunProgramActivity extends BaseQmttEventActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.lin_yf)
    public LinearLayout linYf;
    @BindView(R.id.btn_sure)
    public Button btnSure;

    public TitleBar titleBar;
    public LinearLayoutManager layoutManager;
    public HomeAdapter programAdapter;
    public DSGetOperatParmTopic operatParmTopic;

    /**
     * Acts as a reply timeout: onTick does nothing, and after 5000 ms onFinish calls dismiss()
     * unless onEventBusMessage or onDestroy cancels it first.
     */
    public CountDownTimer closeTimer = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Filled by initTitle from a string resource before the title bar is built.
     */
    public String titleText = "";
    // Requests the device status again every 3 seconds
    public CountDownTimer statusTimer = new CountDownTimer(3000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        // Restarting itself from onFinish turns the one-shot timer into a repeating poll that
        // lasts until onPause or onDestroy cancels it.
        public void onFinish() {
            sendStatusRequest();
            statusTimer.start();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Publishes a BasePublishStr with code 0, data "Sys" and message type "getStatusTopic" to the
     * base topic path; replies whose MsgType is "statusTopic" are skipped by onEventBusMessage.
     */
    public final void sendStatusRequest() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Sys");
        basePublishStr.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    /**
     * Payload sent by startRunProgram; loadProgramList gives it a fresh DataBean that holds
     * proList.
     */
    public DSRunPro runPro = new DSRunPro();
    /**
     * The same list instance is held by runPro's data and by programAdapter, so times picked in
     * the list are what startRunProgram serializes.
     */
    public List<DSRunPro.DataBean.ProListBean> proList = new ArrayList<>();

    public final void startRunProgram() {
        // With no entries, for example when the tank config has zero tanks, only a toast is shown
        // and nothing is published.
        if (runPro.getData().getProList().size() <= 0) {
            showToast(getString(R.string.ds_zwcx));
            return;
        }
        // The timeout starts before publishing so the control shown next is dismissed after 5 s if
        // no "runProTopic" reply arrives.
        closeTimer.start();
        showControl();
        String json = JsonUtil.toJson(runPro);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_run_program_ds;
    }

    /**
     * Does nothing when the cached JSON is null or empty; if parsing yields null or null data it
     * only logs a message and the list stays unbound.
     */
    public final void loadProgramList() {
        String operatParmJson = UserManager.getInstance(this).getDeviceCache().getOperatParmJson();
        if (operatParmJson != null && !operatParmJson.equals("")) {
            showLog(operatParmJson);
            operatParmTopic = JsonUtil.fromJson(operatParmJson, DSGetOperatParmTopic.class);
            if (operatParmTopic != null && operatParmTopic.getData() != null) {
                // The number of program entries equals the size of the storage-tank config list.
                int num = operatParmTopic.getData().getStorageTankCfg().getSTankCfg().size();

                // One program entry per storage tank
                proList.clear();
                // Names use the 1-based index while SID is 0-based; with num = 3 the entries get
                // SIDs 0, 1 and 2, each with time 0.
                for (int i = 1; i <= num; i++) {
                    String programName = i + getString(R.string.ds_jhyxdg);
                    DSRunPro.DataBean.ProListBean proListDTO = new DSRunPro.DataBean.ProListBean();
                    proListDTO.setPNA(programName);
                    proListDTO.setTime(0);
                    proListDTO.setSID(i - 1);
                    proList.add(proListDTO);
                }

                runPro.setData(new DSRunPro.DataBean());
                runPro.getData().setProList(proList);

                // A new layout manager and adapter are created on each load, replacing any earlier
                // ones on recyclerView.
                layoutManager = new LinearLayoutManager(this);
                programAdapter = new HomeAdapter(this, proList);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(programAdapter);
            } else {
                showLog(getString(R.string.ds_sjwkg));
            }
        }
    }

    public final void initTitle() {
        titleText = getString(R.string.ds_sdyxcx);
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false).setTextColor(getResources().getColor(R.color.white)).setTitle(titleText).createPresenter();
    }

    @Override
    public void onDestroy() {
        closeTimer.cancel();
        statusTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305 carries an MQTT message; its data must be a QmttBean holding the raw JSON.
        if (result.getCode() == 305) {
            QmttBean model = (QmttBean) (result.getData());
            String json = model.getJson();
            JSONObject jsonObject1 = null;
            try {
                jsonObject1 = new JSONObject(json);
                String msgType = jsonObject1.getString("MsgType");
                // Status replies are frequent while polling, so they are skipped before logging;
                // every other message type is logged.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("runProTopic")) {
                        // Ending the wait: hide the control, stop the timeout so it can't fire
                        // later, report the result and close the screen.
                        dismiss();
                        closeTimer.cancel();
                        showResultToast(jsonObject1);
                        finish();
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing "MsgType" key is printed and the message ignored.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreateView() {
        // For role 5 the confirm button is hidden, so startRunProgram can't be triggered from this
        // screen.
        if (MyApplication.role == 5) {
            btnSure.setVisibility(View.GONE);
        }
        ARouter.getInstance().inject(this);
        // Unsubscribes the app topic path before the title and list are set up; the list comes
        // only from the cache, not from a new request here.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());
        initTitle();
        loadProgramList();
    }

    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                startRunProgram();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status polling starts only when deviceVersion is at least 30.
        if (MyApplication.deviceVersion >= 30) {
            sendStatusRequest();
            statusTimer.start();
        }
    }

    @Override
    public void onPause() {
        // Cancelling here pairs with the restart in onResume, so polling runs only while the
        // screen is in the foreground.
        statusTimer.cancel();
        super.onPause();
    }

    /**
     * Binds each entry's name and time; tapping the time opens a picker seeded with the shown
     * value, and the chosen "HH:mm:ss" text is converted by DateUtils.parseHmsInt and stored in
     * the item.
     */
    public class HomeAdapter extends BaseAdapter<DSRunPro.DataBean.ProListBean> {

        public HomeAdapter(Context context, List<DSRunPro.DataBean.ProListBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_ds;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DSRunPro.DataBean.ProListBean> datas) {
            TextView tv1 = holder.getView(R.id.tv_name);
            TextView timeView = holder.getView(R.id.tv_time);
            DSRunPro.DataBean.ProListBean item = datas.get(position);
            tv1.setText(item.getPNA());
            timeView.setText(DateUtils.formatTimeOfDayInt(item.getTime()));

            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parses the currently displayed text so the picker opens on the entry's
                    // present time.
                    Date date = DateUtils.parseDate(timeView.getText().toString().trim(), "HH:mm:ss");
                    TimePickerWithDate timePickerWithDate = TimePickerWithDate.create(DSRunProgramActivity.this, "HH:mm:ss", false, false, false, true, true, true);
                    timePickerWithDate.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            int millisecond = DateUtils.parseHmsInt(time);
                            // Mutates the list item in place, which is also the object inside
                            // runPro.
                            item.setTime(millisecond);
                            timeView.setText(time);
                        }
                    }).showWithDate(date);
                }
            });
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            // Text shown when the list has no entries.
            holder.setText(com.base.R.id.tv_empty, DSRunProgramActivity.this.getString(R.string.ds_sjwk));
        }
    }
}
