/*
 * Builds one manually run program per storage tank from the cached operating-parameter JSON, lets
 * the user pick an HH:mm:ss time for each row, and publishes the whole list over MQTT when the
 * confirm button is pressed. loadPrograms fills programList, and runPro's data and the adapter
 * hold that same list instance, so time edits made in the row pickers land directly in the payload
 * that runProgram serializes. After sending, a 5 s timer dismisses the wait dialog if no reply
 * comes. A "runProTopic" message on the "ServiceToActivity" bus cancels that timer, shows the
 * result and closes the screen.
 */
package com.dorbevia.device.activity.nsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.nsmart.NSRunPro;
import com.dorbevia.device.bean.nsmart.NsGetOperatParmTopic;

import app.util2.DateUtils;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;
import picker.TimePickerWithDate;
import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import user.UserManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/NSRunProgramActivity")
public class NSRunProgramActivity extends BaseQmttEventActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.lin_yf)
    public LinearLayout linYf;
    @BindView(R.id.btn_sure)
    public Button btnSure;

    public LinearLayoutManager layoutManager;
    public HomeAdapter adapter;
    public NsGetOperatParmTopic operatParmTopic;

    // 超时后关闭等待框
    public CountDownTimer finishTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Runs 5 s after runProgram starts the timer, unless a runProTopic reply cancels it
            // first; onTick is empty, so the 1 s interval has no visible effect.
            dismiss();
        }
    };
    public String title = "手动运行程序";
    /**
     * Message object serialized by runProgram; loadPrograms attaches a fresh DataBean whose
     * program list is programList itself.
     */
    public NSRunPro runPro = new NSRunPro();
    /**
     * Shared by runPro and the adapter, so changing a bean here changes what gets published.
     */
    public List<NSRunPro.DataBean.ProListBean> programList = new ArrayList<>();
    public TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_run_program_ns;
    }

    public final void initTitle() {

        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the btn_sure click through
        // NSRunProgramActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {

        ARouter.getInstance().inject(this);
        // Asks the MQTT dispatcher to drop the app topic subscription before this screen is built.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
        initTitle();
        loadPrograms();
    }

    /**
     * Reads the JSON that NSmartMainActivity stores in the device cache on a getOperatParmTopic
     * reply; if that cache is null or empty, no rows are built and no adapter is set.
     */
    public final void loadPrograms() {
        String val = UserManager.getInstance(this).getDeviceCache().getOperatParmJson();
        if (val != null && !val.equals("")) {
            showLog(val);
            operatParmTopic = JsonUtil.fromJson(val, NsGetOperatParmTopic.class);
            // A parse that yields null or has no data section stops here, leaving the RecyclerView
            // without an adapter.
            if(operatParmTopic==null||operatParmTopic.getData()==null){
                showLog("数据为空！");
                return;
            }
            // One program per storage tank entry; with 3 tanks the loop makes "1#储液罐程序" to
            // "3#储液罐程序" with SID 0, 1, 2 and time 0.
            int DeviceParamCfg_DustAshRemoval = operatParmTopic.getData().getStorageTankCfg().getSTankCfg().size();
            // Clearing first keeps a repeat call from appending duplicate rows.
            programList.clear();
            for (int i = 1; i <= DeviceParamCfg_DustAshRemoval; i++) {
                String pna = i + "#储液罐程序";
                NSRunPro.DataBean.ProListBean pr = new NSRunPro.DataBean.ProListBean();
                pr.setPNA(pna);
                pr.setTime(0);
                // SID is zero-based while the number in the displayed name is one-based.
                pr.setSID(i - 1);
                programList.add(pr);
            }
            runPro.setData(new NSRunPro.DataBean());
            runPro.getData().setProList(programList);
            layoutManager = new LinearLayoutManager(this);
            adapter = new HomeAdapter(this, programList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Shows each program's name and time; tapping the time opens a picker whose result is written
     * back into that row's bean.
     */
    public class HomeAdapter extends BaseAdapter<NSRunPro.DataBean.ProListBean> {
        public HomeAdapter(Context context, List<NSRunPro.DataBean.ProListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program_ds;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            holder.setText(com.base.R.id.tv_empty, "数据为空");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<NSRunPro.DataBean.ProListBean> data) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            NSRunPro.DataBean.ProListBean bean = data.get(position);
            tvName.setText(bean.getPNA());
            // The bean stores the time as an int, which DateUtils turns into a time-of-day string
            // for display.
            tv_time.setText(DateUtils.formatTimeOfDayInt(bean.getTime()));
            tv_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Seeds the picker with the currently shown label parsed as HH:mm:ss.
                    Date pickTime = DateUtils.parseDate(tv_time.getText().toString().trim(), "HH:mm:ss");
                    TimePickerWithDate endTime = TimePickerWithDate
                            .create(NSRunProgramActivity.this, "HH:mm:ss",
                                    false, false, false, true, true, true)
                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String time) {
                                    // Converts the picked HH:mm:ss text back to the int form kept
                                    // on the bean; the label is set directly without notifying the
                                    // adapter, and the next runProgram sends the new value.
                                    int ms = DateUtils.parseHmsInt(time);
                                    bean.setTime(ms);
                                    tv_time.setText(time);
                                }
                            });
                    endTime.showWithDate(pickTime);
                }
            });

        }
    }

    /**
     * Handles only code 305 (a received MQTT message); statusTopic messages are ignored, other
     * types are logged, and a runProTopic reply ends the screen. Malformed JSON or a missing
     * MsgType raises JSONException, which is printed and otherwise ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 305:  //收到订阅的消息
                String json = ((QmttBean) result.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("runProTopic")) {
                            dismiss();
                            // Cancelling here stops the timeout's dismiss from running after the
                            // reply has already been handled.
                            finishTimer.cancel();
                            showResultToast(jsonObject);
                            finish();
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops a pending timeout so its onFinish cannot call dismiss on a destroyed activity.
        finishTimer.cancel();
        super.onDestroy();
        // Unsubscribes from the device status topic as the screen goes away.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.deviceStatusPath());
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }


    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_sure:
                runProgram();
                break;
        }
    }

    /**
     * With at least one program, starts the 5 s timeout, calls showControl and publishes runPro as
     * JSON to the base topic; an empty list only shows a toast.
     */
    public final void runProgram() {
        if(runPro.getData().getProList().size()>0) {
            finishTimer.start();
            showControl();
            String s = JsonUtil.toJson(runPro);
            MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), s);
        }else {
            showToast("暂无程序");
        }
    }
}
