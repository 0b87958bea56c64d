/*
 * Edits a device's time-period settings over MQTT. It publishes a request, receives the reply
 * through the event bus as an ApiResult with code 305, and parses it into subscribeTopic, the one
 * mutable model of the screen. Pickers, row listeners and the helper callback classes write their
 * edits straight into that model. The title's confirm action checks for duplicate start times and
 * then publishes the whole model back. A switch toggles between custom clock times and
 * astronomical periods, and two five-second timers end the wait for a load or a save reply.
 */
package com.dorbevia.device.activity.hk.params;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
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
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhk.qmtt.publish.GetAutoParamPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ModifyAutoParamSubscribeTopic;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;
import format.NumberFormatter;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import picker.OptionPickerPopup;
import picker.WriteInputPopup;
import app.popup4.TextInputPopup;
import app.util.SunTimes;
import app.dialog.TimePickerDialog;
import app.ui.dialog.TipDialogHelper;
import app.bar.TitleBar;

@Route(path = "/device/TimePeriodSetActivity")
public class TimePeriodSetActivity extends BaseQmttEventActivity {
    @BindView(R2.id.tv_time_title)
    public TextView tvTimeTitle;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.btn_switch)
    public Switch btnSwitch;

    @BindView(R2.id.tv_wd)
    public TextView tvWd;
    @BindView(R2.id.tv_jd)
    public TextView tvJd;
    @BindView(R2.id.tv_utc)
    public TextView tvUtc;
    @BindView(R2.id.lin_utc)
    public LinearLayout linUtc;
    @BindView(R2.id.lin_wd)
    public LinearLayout linWd;
    @BindView(R2.id.lin_jd)
    public LinearLayout linJd;

    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Shared by all rows; TimeFrameClickListener replaces its listener on each click so the result
     * goes to the clicked row.
     */
    public TimePickerDialog timePicker;
    /**
     * Items are indexed 0 to 3 in the same order as the adapter's switch cases and the periodNames
     * suffixes.
     */
    public OptionPickerPopup astTimeFramePicker;
    public OptionPickerPopup utcPicker;
    /**
     * Kept as text exactly as received or typed, and written back to the model as strings.
     */
    public String longitude, latitude;
    /**
     * Signed hour offset, for example 8 or -5, mapped to and from the UTC picker's labels.
     */
    public int timeZone;
    public TextInputPopup coordinateInputPopup;
    /**
     * Null until the first getAutoParamTopic reply parses; every edit on this screen mutates this
     * object, and sendModifyTopic serializes it as the save request.
     */
    public GetAutoParamSubscribeTopic subscribeTopic;
    /**
     * Suffixes from SunTimes, indexed by a frame's astTimeFrame value and appended to the period
     * label.
     */
    public String[] periodNames;
    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter's own list; populateViews refills it with the model's frame beans, so the rows
     * and subscribeTopic share the same bean objects.
     */
    public List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> timeFrameList = new ArrayList<>();
    /**
     * True when rows show astronomical periods instead of clock times; read by the adapter and
     * TimeFrameClickListener.
     */
    public boolean astTimeUsed = false;
    public TipDialogHelper loadingHelper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_time_period_set;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The onRetry handler of the error view calls this again, which restarts the load timeout and
     * resends the request.
     */
    public final void initData() {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
        requestAutoParams();
    }

    /**
     * Started by requestAutoParams and cancelled when the reply arrives; if five seconds pass
     * first, the page shows its error state, whose retry reloads.
     */
    public CountDownTimer loadTimeout = new CountDownTimer(5 * 1000L, 1000L) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (null != multiStateView) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };
    /**
     * Started by sendModifyTopic; if no modifyAutoParamTopic reply comes within five seconds, only
     * the loading dialog is closed and no message is shown.
     */
    public CountDownTimer modifyTimeout = new CountDownTimer(5 * 1000L, 1000L) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            loadingHelper.dismiss();
        }
    };

    /**
     * Pickers and the adapter are created before initData sends the request, so a reply can be
     * shown and edited once it arrives.
     */
    @Override
    public void onCreateView() {
        initPickers();
        initTitle();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Cancelling both timers keeps their onFinish from touching views or the dialog after the
        // activity is gone.
        modifyTimeout.cancel();
        loadTimeout.cancel();
        super.onDestroy();
    }

    //初始化标题
    public final void initTitle() {
        new TitleBar
                .TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("时段设置")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Nothing has loaded yet, so there is no model to check or send.
                        if (subscribeTopic == null) {
                            return;
                        }
                        // Custom mode compares the time strings of enabled frames; astronomical
                        // mode below compares their astTimeFrame indexes instead.
                        if (!astTimeUsed) {

                            List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> timeFrameInfor =
                                    subscribeTopic.getData().getPublicParam().getTimeFrameInfor();
                            // The outer loop has no step of its own; i advances only through the j
                            // = i += 1 initializer, so each frame is compared with every later
                            // one.
                            for (int i = 0; i < timeFrameInfor.size() - 1; ) {

                                String time1 = timeFrameInfor.get(i).getTime();//第一个时间
                                boolean enabled1 = timeFrameInfor.get(i).isEnabled();//第一个时间段是否启用
                                // After this assignment i is the 1-based number of the first frame
                                // and j + 1 that of the second. For example, frames 0 and 2
                                // enabled with "0730" make i 1 and j 2, so the toast names periods
                                // 1 and 3.
                                for (int j = i += 1; j < timeFrameInfor.size(); j++) {
                                    boolean enabled2 = timeFrameInfor.get(j).isEnabled();//第二个时间段是否启用
                                    if (enabled1 && enabled2) {

                                        if (time1.equals(timeFrameInfor.get(j).getTime())) {
                                            System.out.println("第" + i + "个跟第" + (j + 1) + "个重复，值是：" + time1);
                                            showToast("时段" + (i) + "与时段" + (j + 1) + "的开始时间不能相同");
                                            return;
                                        }
                                    }
                                }

                            }
                        } else {
                            // The outer bound is size rather than size - 1, but for the last frame
                            // the inner loop starts at size and compares nothing.
                            List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> timeFrameInfor =
                                    subscribeTopic.getData().getPublicParam().getTimeFrameInfor();
                            for (int i = 0; i < timeFrameInfor.size(); ) {

                                int time1 = timeFrameInfor.get(i).getAstTimeFrame();//第一个时间
                                boolean enabled1 = timeFrameInfor.get(i).isEnabled();//第一个时间段是否启用
                                for (int j = i += 1; j < timeFrameInfor.size(); j++) {
                                    boolean enabled2 = timeFrameInfor.get(j).isEnabled();//第二个时间段是否启用
                                    if (enabled1 && enabled2) {

                                        if (time1 == (timeFrameInfor.get(j).getAstTimeFrame())) {
                                            showToast("时段" + (i) + "与时段" + (j + 1) + "的开始时间不能相同");
                                            return;
                                        }
                                    }
                                }

                            }
                        }


                        // Reached only when no two enabled frames share a start value.
                        sendModifyTopic();
                    }
                })
                .createPresenter();
    }

    /**
     * The adapter is built on timeFrameList, so populateViews only has to refill that list and
     * notify.
     */
    public final void initView() {
        layoutManager = new LinearLayoutManager(this);
        adapter = new HomeAdapter(this, timeFrameList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                initData();
            }
        });
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes that do not come from a touch, such as populateViews calling
                // setChecked, so loading data does not rewrite the model.
                if (!buttonView.isPressed()) {
                    return;
                }
                astTimeUsed = isChecked;

                // The mode goes into the model so the save request carries it, and the rebind
                // redraws every row in the new mode.
                subscribeTopic.getData().getPublicParam().setAstTimeUsed(astTimeUsed);
                adapter.notifyDataSetChanged();
                updateTimeTitle(astTimeUsed);
            }
        });
    }

    /**
     * Every message forwarded with tag ServiceToActivity arrives here; only code 305 carries an
     * MQTT payload, and the MsgType field picks the handler.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // MQTT message forwarded by the service
        if (event.getCode() == 305) {
            QmttBean bean = (QmttBean) event.getData();
            String json = bean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");

                // Device status messages are accepted and ignored on this screen.
                if (msgType.equals("statusTopic")) {   //设备状态订阅
                } else if (msgType.equals("getAutoParamTopic")) {     //获取智能参数
                    // The content state is shown and the timeout cancelled before parsing, so a
                    // payload that fails to parse leaves the page on an empty content view, not
                    // the error view.
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    loadTimeout.cancel();
                    Timber.e(json);
                    //这里顺带传需要传纬度和经度
                    try {
                        GetAutoParamSubscribeTopic topic = GsonHolder.getGson().fromJson(json,
                                GetAutoParamSubscribeTopic.class);
                        // The sunrise and sunset suffixes are computed from the reply's latitude,
                        // longitude and time zone before the model is replaced. A parse failure in
                        // any of these steps leaves the previous subscribeTopic in place.
                        periodNames = SunTimes.calcSunriseSunset(Float.parseFloat(topic.getData().getPublicParam().getLatitude()),
                                Float.parseFloat(topic.getData().getPublicParam().getLongitude()), topic.getData().getPublicParam().getTimeZone());
                        // populateViews reads subscribeTopic, so the assignment must come first.
                        subscribeTopic = topic;
                        populateViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msgType.equals("modifyAutoParamTopic")) {     //修改回复
                    // Any reply ends the wait. Only a data value of true shows the success toast;
                    // false just closes the dialog.
                    loadingHelper.dismiss();
                    modifyTimeout.cancel();
                    ModifyAutoParamSubscribeTopic modifyParamTopic = GsonHolder.getGson().fromJson(json,
                            ModifyAutoParamSubscribeTopic.class);
                    if (modifyParamTopic.isData()) {
                        showToast("操作成功");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * The timeout starts before publishing so a lost request still ends in the error state. The
     * reply comes back through onEventBusMessage as getAutoParamTopic.
     */
    public final void requestAutoParams() {
        loadTimeout.start();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        GetAutoParamPublishTopic publishTopic = new GetAutoParamPublishTopic();
        publishTopic.setCode(0);
        publishTopic.setMsgType("getAutoParamTopic");

        GetAutoParamPublishTopic.DataBean dataBean = new GetAutoParamPublishTopic.DataBean();
        // Asks for the public parameters and all five automatic parameter groups in one request.
        dataBean.setPublicParam(true);
        dataBean.setAutoParam1(true);
        dataBean.setAutoParam2(true);
        dataBean.setAutoParam3(true);
        dataBean.setAutoParam4(true);
        dataBean.setAutoParam5(true);
        publishTopic.setData(dataBean);
        String jsonTopic = JsonUtil.toJson(publishTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), jsonTopic);
    }

    /**
     * Creates every popup once per activity; the coordinate popup is reused for longitude but
     * replaced for each latitude edit.
     */
    public final void initPickers() {
        loadingHelper = new TipDialogHelper();
        timePicker = new TimePickerDialog(this, false, false
                , false, true, true, false);

        coordinateInputPopup = new TextInputPopup(this);
        List<String> astTimeFrameItems = new ArrayList<>();
        astTimeFrameItems.add("黎明");
        astTimeFrameItems.add("白天");
        astTimeFrameItems.add("黄昏");
        astTimeFrameItems.add("夜晚");
        astTimeFramePicker = new OptionPickerPopup(this, astTimeFrameItems);

        // Index 0 is "UTC0", indexes 1 to 12 are "UTC+1" to "UTC+12", and 13 to 24 are "UTC-1" to
        // "UTC-12"; onViewClicked relies on this layout.
        List<String> utcList = new ArrayList<>();
        utcList.add("UTC0");
        for (int i = 1; i < 13; i++) {
            utcList.add("UTC+" + i);
        }
        for (int i = 1; i < 13; i++) {
            utcList.add("UTC-" + i);
        }
        utcPicker =
                new OptionPickerPopup(this, utcList);
        utcPicker.setOnSelectListener((index) ->
        {
            // Dropping the prefix leaves a signed number, so "UTC+5" gives 5, "UTC-3" gives -3 and
            // "UTC0" gives 0.
            int utc = Integer.parseInt(utcList.get(index).replace("UTC", ""));
            timeZone = utc;
            tvUtc.setText(utcList.get(index));
            // Needs a loaded model; the new zone only takes effect on the device when the screen
            // is confirmed.
            subscribeTopic.getData().getPublicParam().setTimeZone(timeZone);
        });
    }

    @OnClick({R2.id.lin_utc, R2.id.lin_jd, R2.id.lin_wd})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_utc) {
            // Maps the signed offset back to the list position: 8 selects index 8, and -3 selects
            // 12 - (-3) = 15, which is "UTC-3".
            utcPicker.showSelected(timeZone < 0 ? 12 - timeZone : timeZone);
        } else if (id == R.id.lin_jd) {
            coordinateInputPopup.showMode0(view, longitude);
            coordinateInputPopup.setListener(new TextInputPopup.OnTextConfirmListener() {
                @Override
                public void onConfirm(String str) {
                    float jd;
                    try {
                        jd = Float.parseFloat(str);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The text is stored as typed, not as the parsed float, so "116.4" stays
                    // "116.4".
                    longitude = str;
                    // Clamped to -180..180. In-range input is stored exactly as typed, and
                    // non-numeric input is ignored.
                    if (jd > 180) {
                        longitude = "180.000000";
                    }
                    if (jd < -180) {
                        longitude = "-180.000000";
                    }

                    tvJd.setText(longitude);
                    subscribeTopic.getData().getPublicParam().setLongitude(longitude);
                }
            });
        } else if (id == R.id.lin_wd) {
            coordinateInputPopup = new TextInputPopup(this);
            coordinateInputPopup.showMode1(view, latitude);
            coordinateInputPopup.setListener(new TextInputPopup.OnTextConfirmListener() {
                @Override
                public void onConfirm(String str) {
                    float wd;
                    try {
                        wd = Float.parseFloat(str);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    latitude = str;
                    // Same rule as longitude with a ±90 range: "-95" becomes "-90.000000", while
                    // "45.5" is kept as typed.
                    if (wd > 90) {
                        latitude = "90.000000";
                    }
                    if (wd < -90) {
                        latitude = "-90.000000";
                    }

                    tvWd.setText(latitude);
                    subscribeTopic.getData().getPublicParam().setLatitude(latitude);
                }
            });
        }
    }

    /**
     * Reuses the received model object and only renames its MsgType, so the request carries every
     * edit made on the screen plus all fields the device sent.
     */
    public final void sendModifyTopic() {
        modifyTimeout.start();
        loadingHelper.show(this);
        subscribeTopic.setMsgType("modifyAutoParamTopic");
        String jsonTopic = JsonUtil.toJson(subscribeTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), jsonTopic);
    }

    /**
     * Copies the loaded model into the header views and the row list; called once per successful
     * getAutoParamTopic reply.
     */
    public final void populateViews() {
        GetAutoParamSubscribeTopic.DataBean.PublicParamBean publicParamBean = subscribeTopic.getData().getPublicParam();
        //是否使用天文时段
        astTimeUsed = publicParamBean.isAstTimeUsed();
        // This programmatic change is filtered out by the switch's isPressed check, which is why
        // astTimeUsed is set above.
        btnSwitch.setChecked(astTimeUsed);
        updateTimeTitle(astTimeUsed);

        longitude = publicParamBean.getLongitude();
        latitude = publicParamBean.getLatitude();
        timeZone = publicParamBean.getTimeZone();
        // Produces the same labels as the UTC picker: 8 shows "UTC+8", -5 shows "UTC-5" because
        // the minus comes with the number, and 0 shows "UTC0".
        tvUtc.setText(timeZone > 0 ? "UTC+" + timeZone : (timeZone < 0 ? "UTC" + timeZone : "UTC0"));
        tvJd.setText(longitude);
        tvWd.setText(latitude);
        // Clearing before addAll keeps a reload from appending a second copy of the rows.
        timeFrameList.clear();
        timeFrameList.addAll(subscribeTopic.getData().getPublicParam().getTimeFrameInfor());
        adapter.notifyDataSetChanged();
    }

    public final void updateTimeTitle(boolean astTimeUsed) {
        if (astTimeUsed) {
            tvTimeTitle.setText("天文时段设置");
        } else {
            tvTimeTitle.setText("自定义时段设置");
        }
    }


    /**
     * Binds one row per time frame and wires its controls to write back into subscribeTopic at the
     * row's position.
     */
    public class HomeAdapter extends BaseAdapter<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> {

        public HomeAdapter(Context context, List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_time_period_set_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> datas) {
            // Keeps each row's holder from being reused, so the listeners created below stay tied
            // to the position they captured.
            holder.setIsRecyclable(false);
            GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean bean
                    = datas.get(position);
            holder.setText(R.id.tv_name, bean.getName());
            LinearLayout linTvTime = (LinearLayout) holder.getView(R.id.lin_tv_time);
            LinearLayout linEtTime = (LinearLayout) holder.getView(R.id.lin_et_time);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            int index = 0;
            // Custom mode starts the shared picker index box at 0; astronomical mode starts it at
            // the frame's stored value.
            if (astTimeUsed == false) {
                index = 0;
                holder.getView(R.id.lin_parent).setVisibility(View.VISIBLE);


                String time1 = bean.getTime().trim();

                // An empty stored time shows "00:00"; otherwise the four-digit value is split, so
                // "0730" shows "07:30".
                if ((time1.equals("")|time1.length() <= 0)) {
                    time1 = "00:00";
                } else {
                    time1 = bean.getTime().substring(0, 2) +
                            ":" + bean.getTime().substring(2, 4);
                }
                holder.setText(R.id.tv_time, time1);
            } else {
                // Values outside 0 to 3 match no case, and the row keeps its previous time text.
                index = bean.getAstTimeFrame();
                switch (index) {
                    case 0:
                        holder.setText(R.id.tv_time, "黎明" + periodNames[index]);
                        break;
                    case 1:
                        holder.setText(R.id.tv_time, "白天" + periodNames[index]);
                        break;
                    case 2:
                        holder.setText(R.id.tv_time, "黄昏" + periodNames[index]);
                        break;
                    case 3:
                        holder.setText(R.id.tv_time, "夜晚" + periodNames[index]);
                        break;
                }
                // In astronomical mode the row at position 4 is hidden, while custom mode shows
                // every row.
                if(position == 4){
                    holder.getView(R.id.lin_parent).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.lin_parent).setVisibility(View.VISIBLE);
                }
            }
            // Adjust minutes are shown in both modes.
            holder.setText(R.id.et_time, bean.getAdjustTime() + "");

            Switch btnSwitch = (Switch) holder.getView(R.id.btn_switch);
            if (position == 0) {
                btnSwitch.setChecked(true);
            }
            // The stored enabled flag decides the final state; the forced check above for row 0 is
            // overridden here.
            btnSwitch.setChecked(bean.isEnabled());
            btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores check changes that do not come from a touch, so binding does not
                    // write to the model.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    // Row 0 cannot be switched off: the switch is turned back on, a toast is shown
                    // and the model keeps its value.
                    if (position == 0) {
                        btnSwitch.setChecked(true);
                        showToast("时段1必须启用");
                        return;
                    }

                    subscribeTopic.getData().getPublicParam().getTimeFrameInfor().get(position).setEnabled(isChecked);
                }
            });
            // A one-element array is used so the click listener and AstTimeFrameCallback can
            // update the index the picker reopens on without rebinding the row.
            int[] selectedIndex = {index};
            linTvTime.setOnClickListener(new TimeFrameClickListener(TimePeriodSetActivity.this,
                    tvTime,
                    holder, position,
                    selectedIndex));

            linEtTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current minutes fill the input popup when it opens.
                    int time = bean.getAdjustTime();
                    WriteInputPopup.create(TimePeriodSetActivity.this, "单位:min").setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String text) {
                            int time = NumberFormatter.toInt(text);
                            // The value is clamped to 10 to 60 minutes: "75" stores 60 and "5"
                            // stores 10.
                            if (time > 60) {
                                time = 60;
                            } else if (time < 10) {
                                time = 10;
                            }

                            holder.setText(R.id.et_time, time + "");
                            subscribeTopic.getData().getPublicParam().getTimeFrameInfor().get(position).setAdjustTime(time);
                        }
                    }).showAt(linEtTime, time + "");
                }
            });
        }
    }
}
