/*
 * An Android screen for editing a device parameter object (paramInfo) that arrives through ARouter
 * extras and is sent back over MQTT. onCreateView injects the extras, fills the fixed rows from
 * paramInfo's BAN bean, and attaches two lists whose rows read the TIME entry picked in the tab
 * bar and the DT and ST values. Every picker and popup writes straight into beans nested in
 * paramInfo. The title bar's right button serializes paramInfo, posts it and starts a five-second
 * timer. The reply arrives through the event bus, which cancels that timer; if no reply comes, the
 * timer's finish calls dismiss.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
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

/**
 *     除湿参数设置页面
 */
@Route(path = "/device/A_SDSetActivity")
public class A_SDSetActivity extends BaseQmttEventActivity {

    /**
     * Filled by ARouter.inject in onCreateView, so it reads 0 until then; only the value 3 makes
     * setupTable use the device status and makes sendModifyParam serialize paramInfo.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "title")
    public String title = "";

    /**
     * Holds all the state this screen edits and sends; the code assumes it is not null, because
     * onCreateView calls getParam() on it right after injection.
     */
    @Autowired(name = "getParamId3")
    public A_GetParamId3 paramInfo;//信息参数

    @BindView(R.id.linWd1)
    public LinearLayout linWd1;
    @BindView(R.id.tvWd1)
    public TextView tvWd1;
    @BindView(R.id.linWd2)
    public LinearLayout linWd2;
    @BindView(R.id.tvWd2)
    public TextView tvWd2;
    @BindView(R.id.linWd3)
    public LinearLayout linWd3;
    @BindView(R.id.tvWd3)
    public TextView tvWd3;
    @BindView(R.id.linWd4)
    public LinearLayout linWd4;
    @BindView(R.id.tvWd4)
    public TextView tvWd4;

    @BindView(R.id.linCs1)
    public LinearLayout linCs1;
    @BindView(R.id.tvCs1)
    public TextView tvCs1;
    @BindView(R.id.linCs2)
    public LinearLayout linCs2;
    @BindView(R.id.tvCs2)
    public TextView tvCs2;
    @BindView(R.id.linCs3)
    public LinearLayout linCs3;
    @BindView(R.id.tvCs3)
    public TextView tvCs3;
    @BindView(R.id.linCs4)
    public LinearLayout linCs4;
    @BindView(R.id.tvCs4)
    public TextView tvCs4;

    @BindView(R.id.linCs5)
    public LinearLayout linCs5;
    @BindView(R.id.tvCs5)
    public TextView tvCs5;

    @BindView(R.id.linCs6)
    public LinearLayout linCs6;
    @BindView(R.id.tvCs6)
    public TextView tvCs6;
    @BindView(R.id.linCs7)
    public LinearLayout linCs7;
    @BindView(R.id.tvCs7)
    public TextView tvCs7;
    @BindView(R.id.linCs8)
    public LinearLayout linCs8;
    @BindView(R.id.tvCs8)
    public TextView tvCs8;
    @BindView(R.id.linCs9)
    public LinearLayout linCs9;
    @BindView(R.id.tvCs9)
    public TextView tvCs9;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Points into paramInfo rather than holding a copy, so setters called on it from onViewClicked
     * change the object that sendModifyParam serializes.
     */
    public A_GetParamId3.ParamBean.SetBean.BANBean banBean;

    /**
     * Replaced by a fixed-size list in refreshViews before the adapter is built, so its two
     * entries decide how many humidity rows ParamAdapter binds.
     */
    public List<String> humidityItems = new ArrayList<>();

    public List<String> durationItems = new ArrayList<>();//设置持续时长时的选项

    /**
     * Built from the device's TYPE list; the pickers for rows 1, 3, 6 and 8 choose from it and
     * store the chosen string, not its index.
     */
    public String[] typeOptions;

    /**
     * Indexed by the C1 and C2 values, so those values must be 0 to 2, or refreshViews throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] condOptions = {"", "", "",};

    /**
     * Indexed by the XOR value, which must be 0 to 3 for refreshViews to succeed.
     */
    public String[] xorOptions = {"", "", "", "",};

    public String[] unusedSlots = {"", "", "","", "", "","", ""};
    //除湿相对湿度
    public String[] humidityTexts = {"", "\u9664\u6e7f\u5f53\u76f8\u5bf9\u6e7f\u5ea6\u9ad8\u4e8e"};
    //除湿持续时长 除湿间隔时长
    public String[] durationTexts = {"\u9664\u6e7f\u6301\u7eed\u65f6\u957f", "\u9664\u6e7f\u95f4\u9694\u65f6\u957f"};
    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2,R.mipmap.ic_arr3};
    /**
     * Index of the TIME entry that both adapters show; the tab-bar listener changes it, and then
     * both lists are redrawn.
     */
    public int selectedIndex = 0;


    /**
     * One label per tab; the tab index becomes selectedIndex, which indexes the TIME list, so that
     * list needs at least four entries.
     */
    public String[] tableLabels = {"", "", "", ""};
    //数据源
    public List<String> tableItems = new ArrayList<>();

    public TimeSettingAdapter timeAdapter;

    @BindView(R.id.tableBar)
    public TableBar tableBar;

    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;

    public ParamAdapter paramAdapter;
    public LinearLayoutManager layoutManager;
    public LinearLayoutManager layoutManager2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sd_set_a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; the views in refreshViews are read
        // only after this has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Stops a pending countdown, so onFinish cannot call dismiss after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }


    @Override
    public void onCreateView() {
        // Must come first: initTitle reads title, and the next steps read paramInfo and pageType.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());
        initTitle();
        //条件选项
        typeOptions = paramInfo.getParam().getSet().getTYPE().toArray(new String[0]);

        // Has to run before the adapters are built, because it replaces humidityItems and
        // durationItems, and the adapters keep the list they were given. The tab listener it
        // installs reads paramAdapter, which is set only a few lines later, but that listener only
        // runs on a later user click.
        refreshViews();

        //湿度参数
        layoutManager = new LinearLayoutManager(this);
        paramAdapter = new ParamAdapter(this, humidityItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(paramAdapter);

        //时间参数
        layoutManager2 = new LinearLayoutManager(this);
        timeAdapter = new TimeSettingAdapter(this, durationItems);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(timeAdapter);
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
            .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
            .setShowLeftBackIcon(false)
            .setTextColor(getResources().getColor(com.base.R.color.white))
            .setRightText("")
            .setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right title text acts as the save button.
                    sendModifyParam();
                }
            })
            .setTitle(title)
            .createPresenter();
    }

    /**
     * The timer starts before the send, so the five-second wait covers the publish itself; the
     * reply handler cancels it.
     */
    public final void sendModifyParam() {
        timer.start();
        showControl();
        //发送参数
        String json = "";
        // paramInfo is serialized only on this page type, after msgType is set so the device can
        // tell this message apart from others.
        if (pageType == 3) {
            paramInfo.setMsgType("modifyParamTopic");
            json = JsonUtil.toJson(paramInfo);
        }
        // The payload carries every edit made so far, because all pickers wrote straight into
        // paramInfo.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    public final void refreshViews() {
        setupTable();
        //湿度
        humidityItems = Arrays.asList(humidityTexts);
        //时间
        durationItems = Arrays.asList(durationTexts);
        // Only fixed rows 1 to 9 are filled here; the numbered rows hold strings, while rows 2, 5
        // and 7 turn stored indexes into labels.
        banBean = paramInfo.getParam().getSet().getBAN();
        tvCs1.setText(banBean.getT1());
        tvCs2.setText(condOptions[banBean.getC1()]);
        tvCs3.setText(banBean.getO1());
        tvCs4.setText(banBean.getV1());
        tvCs5.setText(xorOptions[banBean.getXOR()]);
        tvCs6.setText(banBean.getT2());
        tvCs7.setText(condOptions[banBean.getC2()]);
        tvCs8.setText(banBean.getO2());
        tvCs9.setText(banBean.getV2());
    }

    public final void setupTable() {
        tableItems = Arrays.asList(tableLabels);
        tableBar.setData(tableItems);
        if (pageType == 3) {
            // On page type 3, the device's status value picks the first tab; otherwise the tab at
            // index 0 is used.
            selectedIndex = paramInfo.getParam().getStatus().getT1();
        }
        tableBar.setChoseIndex(selectedIndex);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Redraws both lists because every row reads selectedIndex while it binds; for
                // example, tapping tab 2 shows TIME[2]'s TM and PARAM values.
                selectedIndex = index;
                paramAdapter.notifyDataSetChanged();
                timeAdapter.notifyDataSetChanged();
                //scrollView是否可见
                boolean en = paramInfo.getParam().getSet().getTIME().get(selectedIndex).isEN();
                if(en){
                    scrollView.setVisibility(View.VISIBLE);
                }else{
                    scrollView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Binds the two humidity rows; both read the TIME entry at selectedIndex, so selectedIndex
     * must be a valid index into that list.
     */
    public class ParamAdapter extends BaseAdapter<String> {

        public ParamAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sd_set;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1,items.get(position));
            A_GetParamId3.ParamBean.SetBean.TIMEBean timeBean = paramInfo.getParam().getSet().getTIME().get(selectedIndex);
            List<A_GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean> params = paramInfo.getParam().getSet().getTIME().get(selectedIndex).getPARAM();
            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            if(timeBean.isEN()){
                linearLayout.setVisibility(View.VISIBLE);
                // Row 0 shows the entry's TM value, read-only: its arrow and second icon are
                // hidden and no click listener is set.
                if(position == 0){
                    iv1.setVisibility(View.INVISIBLE);
                    ImageView iv_s = (ImageView) holder.getView(R.id.iv_s);
                    iv_s.setVisibility(View.GONE);
                    holder.setText(R.id.tv3,timeBean.getTM());
                }else if(position == 1){
                    TextView textView = (TextView) holder.getView(R.id.tv3);
                    // Row 1 looks for a PARAM entry with T equal to 10; if there is one, its V
                    // appears with a percent sign, so a V of "65" shows as "65%". With no such
                    // entry, the row is hidden.
                    boolean showPr = false;
                    for(A_GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : params){
                        if(paramBean.getT() == 10){
                            showPr = true;
                            textView.setText(paramBean.getV() +"%");
                        }
                    }
                    if(!showPr){
                        linearLayout.setVisibility(View.GONE);
                    }else{
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup opens with the row's own text as its title and the current
                            // displayed value filled in.
                            InputPopup.create(A_SDSetActivity.this, items.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String inputValue, String inputValueWithUnit) {
                                    textView.setText(inputValueWithUnit);
                                    // Writes the raw input, without the unit, back into every
                                    // T-equal-10 entry of the current TIME entry's PARAM list,
                                    // which is live data inside paramInfo.
                                    for(A_GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : params){
                                        if(paramBean.getT() == 10){
                                            paramBean.setV(inputValue);
                                        }
                                    }
                                }
                            }).show(linearLayout, textView.getText().toString());
                        }
                    });
                }
            }else{
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 选择间隔时长（分钟）
     */
    public class TimeSettingAdapter extends BaseAdapter<String> {

        /**
         * Binds the two duration rows: row 0 edits DT and row 1 edits ST, both on the SET bean.
         */
        public TimeSettingAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<String> items) {
            holder.setText(R.id.tv1, items.get(position));
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);

            if (position == 0) {
                // The stored value is multiplied by 60 before formatClockInt; a DT of 30, for
                // example, is passed in as 1800.
                String value = DateUtils.formatClockInt(paramInfo.getParam().getSet().getDT() * 60);
                holder.setText(R.id.tv2, value);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String timeStr = DateUtils.formatClockInt(paramInfo.getParam().getSet().getDT() * 60);
                        // The displayed text is turned back into a Date so the picker opens on the
                        // current value; the listener then stores the parseHmToMinutes result as
                        // the new DT.
                        Date date = DateUtils.parseDate(timeStr, "");
                        TimePickerWithDate.create(A_SDSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String selectValue) {
                                holder.setText(R.id.tv2, selectValue);
                                int minutes = DateUtils.parseHmToMinutes(selectValue);
                                paramInfo.getParam().getSet().setDT(minutes);
                            }
                        }).showWithDate(date);
                    }
                });
            } else if (position == 1) {
                // Same flow as row 0, but it reads and writes ST.
                String value = DateUtils.formatClockInt(paramInfo.getParam().getSet().getST() * 60);
                holder.setText(R.id.tv2, value);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String timeStr = DateUtils.formatClockInt(paramInfo.getParam().getSet().getST() * 60);
                        Date date = DateUtils.parseDate(timeStr, "");
                        TimePickerWithDate.create(A_SDSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String selectValue) {
                                holder.setText(R.id.tv2, selectValue);
                                int minutes = DateUtils.parseHmToMinutes(selectValue);
                                paramInfo.getParam().getSet().setST(minutes);
                            }
                        }).showWithDate(date);
                    }
                });
            }
        }
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 0x131://收到MQTT消息
                String mqttJson = ((QmttBean)result.getData()).getJson();
                try {
                    JSONObject object = new JSONObject(mqttJson);
                    // getString throws JSONException when MsgType is missing, and that is caught
                    // below, so such messages are dropped.
                    String msgType = object.getString("MsgType");
                    switch (msgType) {
                        // Status pushes are ignored without logging; every other type is logged
                        // before it is matched.
                        case "statusTopic":
                            break;
                        default:
                            Timber.e(mqttJson);
                            switch (msgType) {
                                case "modifyParamTopic"://修改参数回复
                                    // A modifyParamTopic reply ends the wait: the timer is
                                    // cancelled so its onFinish cannot dismiss a second time, and
                                    // then the result toast is shown.
                                    timer.cancel();//取消倒计时
                                    dismiss();
                                    showResultToast(object);
                                    break;
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.linCs1, R.id.linCs2, R.id.linCs3, R.id.linCs4, R.id.linCs5, R.id.linCs6, R.id.linCs7, R.id.linCs8, R.id.linCs9, R.id.linWd1, R.id.linWd2, R.id.linWd3, R.id.linWd4})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.linCs1) {
            int selectedPosition = Arrays.asList(typeOptions).indexOf(tvCs1.getText().toString());
            ChoicePickerPopup.create(A_SDSetActivity.this, Arrays.asList(typeOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tvCs1.setText(typeOptions[index]);
                    banBean.setT1(typeOptions[index]);
                }
            }).showSelected(selectedPosition);
        }else if (view.getId() == R.id.linCs2) {
            int selectedPosition = Arrays.asList(condOptions).indexOf(tvCs2.getText().toString());
            ChoicePickerPopup.create(A_SDSetActivity.this, Arrays.asList(condOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tvCs2.setText(condOptions[index]);
                    // Rows 2, 5 and 7 store the chosen index, not the label, which keeps them in
                    // line with how refreshViews reads them back.
                    banBean.setC1(index);
                }
            }).showSelected(selectedPosition);
        }else if (view.getId() == R.id.linCs3) {
            int selectedPosition = Arrays.asList(typeOptions).indexOf(tvCs3.getText().toString());
            ChoicePickerPopup.create(A_SDSetActivity.this, Arrays.asList(typeOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tvCs3.setText(typeOptions[index]);
                    banBean.setO1(typeOptions[index]);
                }
            }).showSelected(selectedPosition);
        } else if (view.getId() == R.id.linCs4) {
            // Rows 4 and 9 are titled with the current text of rows 3 and 8. They store the raw
            // input, not the unit-suffixed text.
            InputPopup.create(A_SDSetActivity.this, tvCs3.getText().toString(), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String inputValueWithUnit) {
                    tvCs4.setText(inputValueWithUnit);
                    banBean.setV1(inputValue);
                }
            }).show(tvCs4, banBean.getV1());
        }else if (view.getId() == R.id.linCs5) {
            int selectedPosition = Arrays.asList(xorOptions).indexOf(tvCs5.getText().toString());
            ChoicePickerPopup.create(A_SDSetActivity.this, Arrays.asList(xorOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tvCs5.setText(xorOptions[index]);
                    banBean.setXOR(index);
                }
            }).showSelected(selectedPosition);
        }else if (view.getId() == R.id.linCs6) {
            int selectedPosition = Arrays.asList(typeOptions).indexOf(tvCs6.getText().toString());
            ChoicePickerPopup.create(A_SDSetActivity.this, Arrays.asList(typeOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tvCs6.setText(typeOptions[index]);
                    banBean.setT2(typeOptions[index]);
                }
            }).showSelected(selectedPosition);
        }  else if (view.getId() == R.id.linCs7) {
            int selectedPosition = Arrays.asList(condOptions).indexOf(tvCs7.getText().toString());
            ChoicePickerPopup.create(A_SDSetActivity.this, Arrays.asList(condOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tvCs7.setText(condOptions[index]);
                    banBean.setC2(index);
                }
            }).showSelected(selectedPosition);
        }   else if (view.getId() == R.id.linCs8) {
            int selectedPosition = Arrays.asList(typeOptions).indexOf(tvCs8.getText().toString());
            ChoicePickerPopup.create(A_SDSetActivity.this, Arrays.asList(typeOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tvCs8.setText(typeOptions[index]);
                    banBean.setO2(typeOptions[index]);
                }
            }).showSelected(selectedPosition);
        } else if (view.getId() == R.id.linCs9) {
            InputPopup.create(A_SDSetActivity.this, tvCs8.getText().toString(), "").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String inputValueWithUnit) {
                    tvCs9.setText(inputValueWithUnit);
                    banBean.setV2(inputValue);
                }
            }).show(tvCs9, banBean.getV2());
        }

    }

    /** 5秒内没有收到消息就dismiss */
    public CountDownTimer timer = new CountDownTimer(5000L, 1000L) {
        // Only the finish matters; the one-second ticks do nothing.
        @Override
        public void onTick(long millisUntilFinished) {

        }
        @Override
        public void onFinish() {
            // Fires when five seconds pass without a modifyParamTopic reply cancelling the timer;
            // it calls the same dismiss the reply handler uses.
            dismiss();
        }
    };

    @Override
    public int setStatusBarColor() {
        // Matches the title bar background set in initTitle.
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}
