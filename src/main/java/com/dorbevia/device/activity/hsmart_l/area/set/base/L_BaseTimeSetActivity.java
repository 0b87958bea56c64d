/*
 * A screen that edits one of four timed periods in a device's settings and sends the edited
 * settings back over MQTT. ARouter injection supplies pageType and the parameter beans. With
 * pageType 1 the rows are an enable switch and a start time taken from paramData1. With pageType 2
 * the rows are start time, transition time and two temperatures taken from paramData2. The tab bar
 * sets selectedIndex, and each row bind uses it to pick the period's TIME entry; edits are written
 * straight into that bean. The title-bar confirm publishes the whole bean as a modifyParamTopic
 * message, and a reply of that type or the five-second timer calls dismiss().
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import app.util2.DateUtils;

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
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId1;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

/**
 * 描述:
 * 开启定时
 * 设置定时参数
 */
@Route(path = "/device/L_BaseTimeSetActivity")
public class L_BaseTimeSetActivity extends BaseQmttEventActivity {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Shows one row per label in optionList; each row's value and click behaviour come from
     * bindEnableItem or bindParamItem, depending on pageType.
     */
    public OptionAdapter optionAdapter;
    public LinearLayoutManager layoutManager;

    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    public ParamAdapter paramAdapter;
    public LinearLayoutManager layoutManager2;

    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    /**
     * initData sets this to GONE for both page types.
     */
    @BindView(R2.id.lin_param)
    public LinearLayout lin_param;

    /**
     * initData replaces this with a fixed-size Arrays.asList view of switchLabels or optionLabels;
     * for any other pageType it stays empty and no option rows are shown.
     */
    public List<String> optionList = new ArrayList<>();

    /**
     * Defaults to 0 when the extra is absent; only 1 and 2 select a row set and a bean.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    //1 开启定时
    //2 设置定时

    @Autowired(name = "title")
    public String title = "";
    /**
     * Row labels for pageType 1: position 0 is the enable switch and position 1 the start time,
     * matching the cases in bindEnableItem.
     */
    public String[] switchLabels={"是否启用","开始时间"};
    /**
     * Row labels for pageType 2, in the order expected by bindParamItem's positions 0 to 3.
     */
    public String[] optionLabels={"开始时间","过渡时间","降温温度","加温温度"};
    /**
     * Tab labels for the four periods; a tab's position also serves as the index into the bean's
     * TIME list.
     */
    public String[] periodLabels = {"时段一", "时段二", "时段三", "时段四"};
    /**
     * Index 0 means enabled and index 1 disabled, both when the popup result is read and when the
     * preselected item is chosen.
     */
    public String[] yesNoLabels = new String[]{"是","否"};

    /**
     * Indexed by a period's TY value in bindParamItem, so TY must be 0, 1 or 2, or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    public List<String> periodList = new ArrayList<>();


    /**
     * Filled by the inject call in onCreateView; read only on paths where pageType is 1, while
     * paramData2 serves pageType 2.
     */
    @Autowired(name = "getParamId1")
    public L_GetParamId1 paramData1;
    @Autowired(name = "getParamId2")
    public L_GetParamId2 paramData2;

    /**
     * Started each time a change is sent; if no modifyParamTopic reply cancels it within 5000 ms,
     * onFinish calls dismiss() anyway, and the one-second ticks do nothing.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();

        }
    };


    public List<L_GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> paramList = new ArrayList<>();
    /**
     * Tab position of the period being edited, shared by the tab listener and both bind methods;
     * initTableBar seeds it from the bean's status T1.
     */
    public int selectedIndex = 0;

    /**
     * The left back icon is turned off, and the right-hand confirm text is wired to
     * sendModifyParam.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendModifyParam();
                    }
                })
                .setTitle(title).createPresenter();
    }

    /**
     * The timer is started before showControl and the publish, so the five-second fallback covers
     * the whole wait. For example, with pageType 2 the entire paramData2, including every period
     * rather than only the selected one, is serialized with MsgType "modifyParamTopic" and posted
     * to TopicPaths20.basePath(). For any other pageType, setParams stays "" and that empty string
     * is still posted.
     */
    public final void sendModifyParam() {
        dismissTimer.start();
        showControl();
        String setParams = "";
        switch (pageType) {
            case 1:
                // This is the same type string that onEventBusMessage waits for before cancelling
                // the timer and dismissing.
                paramData1.setMsgType("modifyParamTopic");
                setParams = JsonUtil.toJson(paramData1);
                break;
            case 2:
                paramData2.setMsgType("modifyParamTopic");
                setParams = JsonUtil.toJson(paramData2);
                break;
            default:
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), setParams);
    }

    /**
     * Must run after injection, because initTableBar reads pageType and the injected beans;
     * onCreateView calls it before either adapter exists.
     */
    public final void initData() {
        initTableBar();

        switch (pageType) {
            case 1:
                optionList = Arrays.asList(switchLabels);
                lin_param.setVisibility(View.GONE);
                break;

            case 2:
                optionList = Arrays.asList(optionLabels);
                lin_param.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * selectedIndex is taken from status T1 of the bean that matches pageType, so the screen opens
     * on that period. The same value later indexes the TIME list, so it must be a valid position
     * there.
     */
    public final void initTableBar() {
        periodList = Arrays.asList(periodLabels);
        tableBar.setData(periodList);
        switch (pageType) {
            case 1:
                selectedIndex = paramData1.getParam().getStatus().getT1();
                break;

            case 2:
                selectedIndex = paramData2.getParam().getStatus().getT1();
                break;
            default:
                break;
        }
        tableBar.setChoseIndex(selectedIndex);
        // A tab click only changes selectedIndex and refreshes, and the rows re-read the chosen
        // period when they rebind. The adapters are created after initTableBar returns, but a
        // click can only arrive later, by which time they exist.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                switch (pageType) {
                    case 1:
                        optionAdapter.notifyDataSetChanged();
                        paramAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        optionAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through L_BaseTimeSetActivity_ViewBinding, which searches the
        // window's decor view.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_set_l;
    }

    @Override
    public void onCreateView() {
        // Injection has to come first: initTitle uses title, and initData reads pageType and the
        // beans.
        ARouter.getInstance().inject(this);
        initTitle();
        initData();
        // Both lists use managers that refuse vertical scrolling, so their rows never scroll
        // inside the RecyclerView.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Created after initData, so it receives the label list chosen for pageType.
        optionAdapter = new OptionAdapter(this, optionList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(optionAdapter);

        layoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        paramAdapter = new ParamAdapter(this, paramList);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(paramAdapter);


    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * Only code 305 is handled, and its data is cast to QmttBean, whose JSON must carry a MsgType
     * field. statusTopic messages are ignored, other types are logged, and only modifyParamTopic
     * ends the wait and shows the result toast.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) result.getData();
                String json = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when MsgType is absent; the catch below only
                    // prints it.
                    String type = jsonObject.getString("MsgType");//topic
                    // Returning here skips the Timber log, so frequent status messages are not
                    // logged.
                    if (type.equals("statusTopic")) {
                        return;
                    }
                    Timber.e(json);
                    if (type.equals("modifyParamTopic")) {
                        // Cancelling before dismiss keeps the timer's onFinish from calling
                        // dismiss a second time.
                        dismissTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Puts the label in tv1 and leaves the value and click handling to the bind method for the
     * current pageType.
     */
    public class OptionAdapter extends BaseAdapter<String> {

        public OptionAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<String> list) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, list.get(position));

            switch (pageType) {
                case 1:
                    bindEnableItem(   holder,  position,  lin_parent);
                    break;
                case 2:
                    bindParamItem( holder,  position,  lin_parent,  list);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Works on the TIME entry at selectedIndex in paramData1, captured by the click listeners at
     * bind time. Position 0 shows the enabled flag, and its picker writes EN. Position 1 shows the
     * start time, is hidden while the period is disabled, and its time picker writes TM.
     */
    public final void bindEnableItem(final ViewHolder holder, final int position, LinearLayout lin_parent) {
        final L_GetParamId1.ParamBean.SetBean.TIMEBean timeBean = paramData1.getParam().getSet().getTIME().get(selectedIndex);

        switch (position) {
            case 0:
                if (timeBean.isEN()) {
                    holder.setText(R.id.tv3, "是");
                } else {
                    holder.setText(R.id.tv3, "否");
                }
                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // For example, an enabled period gives checked 0, so the picker opens on
                        // the first yesNoLabels entry.
                        int checked = 0;
                        if(timeBean.isEN()){
                            checked = 0;
                        }else {
                            checked = 1;
                        }

                        ChoicePickerPopup.create(L_BaseTimeSetActivity.this, Arrays.asList(yesNoLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int pos) {
                                        boolean isEn = false;
                                        if (pos == 0) {
                                            //是
                                            isEn = true;
                                            holder.setText(R.id.tv3, "是");
                                        } else {
                                            //否
                                            isEn = false;
                                            holder.setText(R.id.tv3, "否");
                                        }
                                        timeBean.setEN(isEn);
                                        // A full refresh is needed because the start-time row's
                                        // visibility depends on EN.
                                        optionAdapter.notifyDataSetChanged();

                                    }
                                })
                                .showSelected(checked);
                    }
                });

                break;
            case 1:
                // A disabled period hides its start-time row; the row reappears once EN is set
                // again and the list refreshes.
                if (!timeBean.isEN()) {
                    lin_parent.setVisibility(View.GONE);
                } else {
                    lin_parent.setVisibility(View.VISIBLE);
                }
                ImageView iv_right = holder.getView(R.id.iv_s);
                iv_right.setVisibility(View.GONE);
                holder.setText(R.id.tv3, timeBean.getTM());

                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The current TM is parsed with the pattern "HH:mm" to preselect the
                        // picker, and the string the picker returns is stored back into TM
                        // unchanged.
                        Date date = DateUtils.parseDate(timeBean.getTM(), "HH:mm");
                        TimePickerWithDate.create(L_BaseTimeSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String value) {
                                        holder.setText(R.id.tv3, value);
                                        // Only this row's text and the in-memory bean change;
                                        // nothing is sent until the confirm button is pressed.
                                        timeBean.setTM(value);
                                    }
                                })
                                .showWithDate(date);
                    }
                });

                break;

            default:
                break;
        }
    }


    /**
     * Works on the TIME entry at selectedIndex in paramData2 and its PARAM list. Position 0 shows
     * the start time with an arrow icon chosen by TY. Position 1 shows the transition time.
     * Positions 2 and 3 show and edit the PARAM values whose T is 1 and 2 respectively.
     */
    public final void bindParamItem(final ViewHolder holder, final int position, LinearLayout lin_parent, final List<String> list) {
        final L_GetParamId2.ParamBean.SetBean.TIMEBean timeBean = paramData2.getParam().getSet().getTIME().get(selectedIndex);
        // This is the same TIME entry as timeBean; the click listeners capture params, so later
        // edits go to the period that was selected at bind time.
        final List<L_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean>  params=paramData2.getParam().getSet().getTIME().get(selectedIndex).getPARAM();


        // Returning early means a disabled period shows none of the four rows and gets no click
        // listeners.
        if (timeBean.isEN()) {
            lin_parent.setVisibility(View.VISIBLE);
        } else {
            lin_parent.setVisibility(View.GONE);
            return;
        }



        switch (position) {
            case 0:
                ImageView iv_right = holder.getView(R.id.iv_s);
                iv_right.setImageResource(arrowIcons[timeBean.getTY()]);
                iv_right.setVisibility(View.VISIBLE);

                View iv_left = holder.getView(R.id.iv1);
                iv_left.setVisibility(View.INVISIBLE);
                holder.setText(R.id.tv3, timeBean.getTM());
                break;
            case 1:
                View iv_left1 = holder.getView(R.id.iv1);
                iv_left1.setVisibility(View.INVISIBLE);
                int time = timeBean.getTA();
                // TA is multiplied by 60 before formatting; for example, TA 5 passes 300 to
                // DateUtils.formatClockInt.
                time=time*60;
                String timeClock = DateUtils.formatClockInt(time);
                holder.setText(R.id.tv3, timeClock);
                break;

            case 2:

                boolean isFinkdtemp=false;
                // Every PARAM entry with T equal to 1 overwrites the text, so if there are
                // duplicates the last one is shown; if there is none, the row is hidden.
                for(L_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean param:params){
                    if (param.getT() == 1) {
                        holder.setText(R.id.tv3, param.getV()+"°C");
                        isFinkdtemp=true;

                    }
                }

                if(isFinkdtemp){
                    lin_parent.setVisibility(View.VISIBLE);
                }else {
                    lin_parent.setVisibility(View.GONE);
                }


                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Stays "" when no entry has T equal to 1, and that becomes the popup's
                        // initial input.
                        String finkdtemp="";
                        for(L_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean param:params){
                            if (param.getT() == 1) {
                                finkdtemp=param.getV();
                            }
                        }


                        InputPopup.create(L_BaseTimeSetActivity.this, list.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String showText) {

                                        // The confirmed input is written into every entry with T
                                        // equal to 1, with no numeric check here, and the popup's
                                        // showText is what the row displays.
                                        for(L_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean param:params){
                                            if (param.getT() == 1) {
                                                param.setV(input);
                                            }
                                        }

                                        holder.setText(R.id.tv3, showText);
                                    }
                                })
                                .show(lin_parent, finkdtemp);
                    }
                });

                break;

            case 3:

                boolean isRisetemp=false;
                for(L_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean param:params){
                    // Same scheme as position 2, but matching PARAM entries whose T is 2.
                    if (param.getT() == 2) {
                        holder.setText(R.id.tv3, param.getV()+"°C");
                        isRisetemp=true;

                    }
                }

                if(isRisetemp){
                    lin_parent.setVisibility(View.VISIBLE);
                }else {
                    lin_parent.setVisibility(View.GONE);
                }

                lin_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String risetemp="";
                        for(L_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean param:params){
                            if (param.getT() == 2) {
                                risetemp=param.getV();
                            }
                        }

                        InputPopup.create(L_BaseTimeSetActivity.this, list.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String input, String showText) {
                                        for(L_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean param:params){
                                            if (param.getT() == 2) {
                                                param.setV(input);
                                            }
                                        }

                                        holder.setText(R.id.tv3, showText);

                                    }
                                })
                                .show(lin_parent, risetemp);
                    }
                });


                break;
            default:
                break;
        }

    }


    /**
     * Rows use item_base_state, and toBindViewHolder sets nothing on them.
     */
    public class ParamAdapter extends BaseAdapter<L_GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> {

        public ParamAdapter(Context context, List<L_GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<L_GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> list) {

        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending onFinish from calling dismiss after the activity is
        // destroyed.
        dismissTimer.cancel();
        super.onDestroy();
    }
}
