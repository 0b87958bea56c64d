/*
 * Shows and edits one controller parameter set received as param, then sends it back over MQTT.
 * After ARouter fills the extras, onCreateView picks the top bar by setType, builds the time-slot
 * bar and the row labels, and wires three RecyclerViews. ParamAdapter, HSetAdapter and the level
 * and yes/no listeners write user input straight into lists and beans inside param. For pageType
 * 4, sendParams serializes that same object and starts a five-second timer, and onEventBusMessage
 * ends the wait when a modifyParamTopic message arrives. The index field is shared: the table bar
 * sets it and ParamAdapter reads the TIME entry at that position.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId4;
import com.dorbevia.device.view.title.TableBar;

import app.util2.DateUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TableBar2;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.InputPopup;
import picker.TimePickerWithDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * This route path is how other screens open the activity through ARouter, which also supplies the
 * Autowired extras declared below.
 */
@Route(path = "/device/C_KCSetActivity")
public class C_KCSetActivity extends BaseQmttEventActivity {


    @BindView(R2.id.lin_parent)
    public LinearLayout linParent;

    /**
     * Shown when pageStatus is not 0; updateViewMode always sets it to the opposite visibility of
     * lin_kc.
     */
    @BindView(R2.id.linOther)
    public LinearLayout linOther;
    /**
     * Shown when pageStatus is 0, which is the state on first entry and the only state when
     * setType is 0.
     */
    @BindView(R2.id.lin_kc)
    public LinearLayout lin_kc;

    /**
     * Hosts ParamAdapter, whose rows follow jbItems.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Hosts HSetAdapter, whose rows follow otherItems2.
     */
    @BindView(R2.id.recyclerViewSJ)
    public RecyclerView recyclerViewSJ;
    /**
     * Hosts SqAdapter over sqItems.
     */
    @BindView(R2.id.recyclerViewSQ)
    public RecyclerView recyclerViewSQ;
    /**
     * Time-slot selector filled by initTableBar; clicking an item moves index and rebinds
     * ParamAdapter.
     */
    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    @BindView(R2.id.tv1)
    public TextView tv1;

    /**
     * Besides its place in the activity layout, this view is the anchor every HSetAdapter
     * InputPopup is shown against.
     */
    @BindView(R2.id.tv2)
    public TextView tv2;

    @BindView(R2.id.tv3)
    public TextView tv3;
    @BindView(R2.id.tv4)
    public TextView tv4;

    @BindView(R2.id.tv1B)
    public TextView tv1B;
    @BindView(R2.id.tv2B)
    public TextView tv2B;


    @BindView(R2.id.linContentA)
    public LinearLayout linContentA;
    @BindView(R2.id.linA1)
    public LinearLayout linA1;
    @BindView(R2.id.tvA1)
    public TextView tvA1;
    @BindView(R2.id.linA2)
    public LinearLayout linA2;
    @BindView(R2.id.tvA2)
    public TextView tvA2;
    @BindView(R2.id.linA3)
    public LinearLayout linA3;
    @BindView(R2.id.tvA3)
    public TextView tvA3;
    @BindView(R2.id.linContentB)
    public LinearLayout linContentB;
    @BindView(R2.id.linB1)
    public LinearLayout linB1;
    @BindView(R2.id.tvB1)
    public TextView tvB1;
    @BindView(R2.id.linB2)
    public LinearLayout linB2;
    @BindView(R2.id.tvB2)
    public TextView tvB2;
    @BindView(R2.id.linB3)
    public LinearLayout linB3;
    @BindView(R2.id.tvB3)
    public TextView tvB3;
    @BindView(R2.id.linB4)
    public LinearLayout linB4;
    @BindView(R2.id.tvB4)
    public TextView tvB4;

    /**
     * 0 selects time-slot editing: a single TitleBar, the jbTitles rows and the PARAM list of the
     * chosen TIME entry. Any other value selects the two-tab mode over H_Set. It is read by
     * onCreateView, initLists, initTableBar and ParamAdapter.
     */
    @Autowired(name = "setType")
    public int setType = 0;
    /**
     * Only 4 is acted on, by initLists and sendParams. Any other value leaves jbItems and
     * otherItems2 empty and sendMsg as the empty string.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * Applied only by initTitle, so it is visible only when setType is 0.
     */
    @Autowired(name = "title")
    public String title = "";
    public String[] m4Titles;

    /**
     * The whole parameter tree being edited. The adapters and the picker listeners change its
     * nested lists and beans in place, so sendParams serializes every edit without a separate
     * copy. It must be non-null by the time onCreateView dereferences it.
     */
    @Autowired(name = "getParamId4")
    public HC_GetParamId4 param;
    @BindView(R2.id.linWind)
    public LinearLayout linWind;

    /**
     * One layout manager and one adapter per RecyclerView, all created in onCreateView after
     * initLists has chosen the row lists.
     */
    public LinearLayoutManager paramLayoutManager;
    public LinearLayoutManager hSetLayoutManager;
    public LinearLayoutManager sqLayoutManager;

    /**
     * Also refreshed from outside its own bind: by the table bar click and by
     * ParamLevelPickListener after a level change.
     */
    public ParamAdapter paramAdapter;
    public HSetAdapter hSetAdapter;
    public SqAdapter sqAdapter;

    public String[] sTitles = new String[]{"迎风窗", "背风窗", "不定向窗"};

    /**
     * Fourteen labels used when setType is 0. Position 0 shows the slot's TM, position 1 shows the
     * level held in PARAM[0], and positions 2 to 13 edit PARAM[p-1].
     */
    public String[] jbTitles = new String[]{"开始时间", "降温级别",
            "无降温需求的温度值", "无降温时开窗位置"
            , "降温级别1温度值", "降温级别1开窗位置"
            , "降温级别2温度值", "降温级别2开窗位置"
            , "降温级别3温度值", "降温级别3开窗位置"
            , "降温级别4温度值", "降温级别4开窗位置"
            , "降温级别5温度值", "降温级别5开窗位置",};
    /**
     * Eight labels used as jbItems when setType is not 0; ParamAdapter position p then edits H_Set
     * PARAM[p] directly.
     */
    public String[] otherTitles = new String[]{
            "室外低温时除湿位置",
            "室外高温时除湿位置",
            "室外低温值定义",
            "室外高温值定义",
            "温度低于此值禁用通风",
            "高风速定义",
            "最大风速开窗位置",
            "降雨时最大位置",
    };
    /**
     * Ten labels for HSetAdapter, one per H_Set field, in the order HLT, LLT, HLV, LLV, HWD, FD,
     * RS, SC, ST, SP.
     */
    public String[] otherTitles2 = new String[]{
            "高光照时霜冻温度",
            "低光照时霜冻温度",
            "高光照值定义",
            "低光照值定义",
            "高风速后释放通风窗延时",
            "迷雾后启动通风窗延时",
            "降雨时同步通风窗",
            "同步前通风窗最少移动次数",
            "同步最小间隔时间",
            "同步通风窗，位置低于",
    };


    /**
     * Starts empty. initLists replaces it with a fixed-size Arrays.asList view, so adding to or
     * removing from it afterwards throws UnsupportedOperationException. The replacement must
     * happen before ParamAdapter is constructed, because the adapter keeps the list reference it
     * receives.
     */
    public List<String> jbItems = new ArrayList<>();
    /**
     * Filled only when setType is not 0; with setType 0, HSetAdapter receives this empty list and
     * shows no rows.
     */
    public List<String> otherItems2 = new ArrayList<>();
    /**
     * Passed to SqAdapter as is, so that adapter starts with no rows.
     */
    public List<String> sqItems = new ArrayList<>();


    public String[] xzTitles = new String[]{
            "大于",
            "小于",
            "等于",
    };
    /**
     * The order is relied on: YesNoClickListener preselects 0 for true and 1 for false, and
     * YesNoPickListener maps position 0 back to true.
     */
    public String[] btTitles = new String[]{
            "是",
            "否",
    };


    public String lzName = "";
    public String fsName = "";


    /**
     * Tab labels for TableBar2; the selected tab position is stored in pageStatus, with 0 for the
     * first tab.
     */
    public String[] titles2 = new String[]{
            "开窗",
            "其他",
    };


    /**
     * Changed only by the TableBar2 tab listener, so with setType 0 it stays 0.
     */
    public int pageStatus = 0;//0开窗 1其他

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_kc_c;
    }


    /**
     * Used when setType is 0: a single title bar with the back icon hidden and a right-hand
     * confirm text that calls sendParams.
     */
    public final void initTitle() {

        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendParams();
                    }
                })
                .setTitle(title)
                .createPresenter();


    }

    /**
     * Used when setType is not 0: a tabbed bar replaces the title, with the same confirm action.
     * Selecting a tab stores its position and switches the containers through updateViewMode. The
     * title field is not applied here.
     */
    public final void initWindowDialog() {
        new TableBar2.TableBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendParams();
                    }
                })
                .setTitles(titles2)
                .setTitleSelectListener(new TableBar2.TitleSelectListener() {
                    @Override
                    public void onTitleSelected(int position) {
                        pageStatus = position;
                        updateViewMode();
                    }
                })
                .createPresenter();
    }

    /**
     * Five-second timeout for a send, ticking every second with no tick work. If no
     * modifyParamTopic reply cancels it first, onFinish calls dismiss. Each start from sendParams
     * begins a new 5000 ms window.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * The timer starts before showControl and the post, so either the reply handler or the timeout
     * ends the wait. The message is built from param as the adapters have edited it in place.
     */
    public final void sendParams() {
        countDownTimer.start();
        showControl();

        String sendMsg = "";
        switch (pageType) {

            case 4:
                // onEventBusMessage reacts to incoming messages whose MsgType carries this same
                // tag.
                param.setMsgType("modifyParamTopic");
                // Serializing param directly carries every edit written into its PARAM lists and
                // H_Set bean.
                sendMsg = JsonUtil.toJson(param);
                break;
        }

        // The answer arrives through onEventBusMessage, which cancels the timer and dismisses.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), sendMsg);
    }


    /**
     * Chooses which labels the adapters show. It must run before the adapters are built in
     * onCreateView, because it assigns new list objects to jbItems and otherItems2.
     */
    public final void initLists() {

        switch (pageType) {

            case 4:

                // pageStatus is 0 on first entry, so this shows lin_kc and hides linOther.
                updateViewMode();

                // setType 0 gives the 14 time-slot rows. Any other value gives the 8 H_Set PARAM
                // rows in ParamAdapter plus the 10 HSetAdapter rows.
                if(setType == 0){
                    jbItems = Arrays.asList(jbTitles);
                }else {
                    jbItems = Arrays.asList(otherTitles);
                    otherItems2 = Arrays.asList(otherTitles2);
                }
                break;

            default:
                break;
        }
    }


    public HC_GetParamId4.ParamBean.HSetBean hSet;

    public final void loadHSet() {
        hSet = param.getParam().getH_Set();
        tv2.setText("");
    }

    /**
     * Exactly one of the two containers is visible at a time: pageStatus 0 shows lin_kc and hides
     * linOther, and any other value does the reverse.
     */
    public final void updateViewMode() {
        if (pageStatus == 0) {
            linOther.setVisibility(View.GONE);
            lin_kc.setVisibility(View.VISIBLE);
        } else {
            linOther.setVisibility(View.VISIBLE);
            lin_kc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout; every view field is null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy keeps onFinish, and its dismiss call, from running
        // after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Fills setType, pageType, title and param from the intent. Everything below reads them,
        // so this call has to stay first.
        ARouter.getInstance().inject(this);

        // Built here rather than in a field initializer because getString needs the activity's
        // resources, which exist only once the activity is created.
        m4Titles = new String[]{
                getString(R.string.m4_wsy),
                getString(R.string.m4_clwd),
                getString(R.string.m4_jrwd),
                getString(R.string.m4_jwwd),
                getString(R.string.m4_jrxqbfb),
                getString(R.string.m4_jwxqbfb),
                getString(R.string.m4_clxdsd),
                getString(R.string.m4_cljdsd),
                getString(R.string.m4_clsdqsz),
                getString(R.string.m4_fs),
                getString(R.string.m4_gzqd),
                getString(R.string.m4_gzlj),
                getString(R.string.m4_swwd),
                getString(R.string.m4_swsd),
                getString(R.string.m4_swjdsd),
                getString(R.string.m4_jy),
                getString(R.string.m4_cscx),
                getString(R.string.m4_mwzt),};


        // setType picks the top bar: a plain title bar with confirm, or the two-tab bar.
        if (setType == 0) {
            initTitle();
        } else {
            initWindowDialog();
        }
        // The selected time slot starts at the device status value T. initTableBar and
        // ParamAdapter both read index, so it is set before them. Example: T = 2 preselects the
        // third table item, and ParamAdapter binds TIME.get(2).
        index = param.getParam().getStatus().getT();

        // Runs after index is set, so setChoseIndex receives the status slot rather than 0.
        initTableBar();
        // Runs before the adapters below, because each adapter keeps the list reference it is
        // given at construction.
        initLists();

        paramLayoutManager = new LinearLayoutManager(this);
        // Row count follows jbItems: 14 for setType 0, 8 otherwise, and none when pageType is not
        // 4.
        paramAdapter = new ParamAdapter(this, jbItems);
        recyclerView.setLayoutManager(paramLayoutManager);
        recyclerView.setAdapter(paramAdapter);

        hSetLayoutManager = new LinearLayoutManager(this);
        // Receives otherItems2, which is empty for setType 0, so this list shows nothing in that
        // mode.
        hSetAdapter = new HSetAdapter(this, otherItems2);
        recyclerViewSJ.setLayoutManager(hSetLayoutManager);
        recyclerViewSJ.setAdapter(hSetAdapter);

        sqLayoutManager = new LinearLayoutManager(this);
        sqAdapter = new SqAdapter(this, sqItems);
        recyclerViewSQ.setLayoutManager(sqLayoutManager);
        recyclerViewSQ.setAdapter(sqAdapter);


    }

    /**
     * EventBus delivers results tagged ServiceToActivity here. Only code 305 is handled; its data
     * is cast to QmttBean, whose getJson returns the raw message text.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msg) {

        switch (msg.getCode()) {
            case 305:
                String msgJson = ((QmttBean) msg.getData()).getJson();

                try {
                    JSONObject jsonObject = new JSONObject(msgJson);
                    // getString throws JSONException when MsgType is absent, and the catch below
                    // handles that.
                    final String msgType = jsonObject.getString("MsgType");

                    // Status messages return before the log line, so only other message types are
                    // logged.
                    if (msgType.equals("statusTopic")) {
                        return;
                    }
                    Timber.e(msgJson);
                    switch (msgType) {
                        // This message type is the answer to sendParams. The timer is cancelled so
                        // onFinish cannot dismiss again, the wait is dismissed, and
                        // showResultToast reports from the received JSON.
                        case "modifyParamTopic":
                            countDownTimer.cancel();
                            dismiss();
                            showResultToast(jsonObject);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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


    @OnClick({R2.id.linA1, R2.id.linA2, R2.id.linA3, R2.id.linB1
            , R2.id.linB2, R2.id.linB3, R2.id.linB4})
    public void onViewClicked(View view) {
        switch (view.getId()) {


        }
    }


    /**
     * Labels for tableBar. initTableBar clears and refills them when setType is 0; otherwise they
     * stay empty.
     */
    public List<String> timeItems = new ArrayList<>();

    /**
     * With setType 0, adds one label per TIME entry, taken from timeSlots by position, so TIME may
     * hold at most four entries. The click listener then moves index and rebinds ParamAdapter so
     * its rows show the chosen slot.
     */
    public final void initTableBar() {
        // Read regardless of setType, so param.getParam() must be non-null in both modes.
        final HC_GetParamId4.ParamBean.SetBean setBean = param.getParam().getSet();
        if (setType == 0) {
            timeItems.clear();
            for (int i = 0; i < setBean.getTIME().size(); i++) {

                timeItems.add(timeSlots[i]);
            }
        }
        tableBar.setData(timeItems);
        tableBar.setChoseIndex(index);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                index = position;

                // Only ParamAdapter is rebound, since it is the only adapter that reads index.
                paramAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Binds one row per label in jbItems. With setType 0 it edits the PARAM list of the selected
     * TIME entry; otherwise it edits the PARAM list of H_Set. Every edit goes straight into those
     * lists inside param.
     */
    public class ParamAdapter extends BaseAdapter<String> {

        public ParamAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> data) {
            // Row container. Its visibility is set on every bind because RecyclerView reuses
            // holders, so a row hidden for one slot or level would otherwise stay hidden for
            // another.
            final LinearLayout linContent = (LinearLayout) holder.getView(R.id.lin_parent);


            holder.setText(R.id.tv1, data.get(position));

            // Reset first, because the checks below only ever hide the row.
            linContent.setVisibility(View.VISIBLE);
            final TextView tv2 = (TextView) holder.getView(R.id.tv2);


            if (setType == 0) {
                // index is the slot chosen in tableBar and must be below the TIME list size.
                final HC_GetParamId4.ParamBean.SetBean.TIMEBean timeBean = param.getParam().getSet().getTIME().get(index);

                // A slot whose EN is anything but "1" hides every row, so switching to it leaves
                // the list empty on screen.
                if (!timeBean.getEN().equals("1")) {
                    linContent.setVisibility(View.GONE);
                    return;
                }

                linContent.setVisibility(View.VISIBLE);

              
                // PARAM layout: index 0 holds the level, followed by one temperature and position
                // pair per level. Row p, for p of 2 or more, shows and edits PARAM[p-1].
                final List<String> hPARAM = timeBean.getPARAM();

                
                // PARAM[0] must be a decimal integer string; anything else throws
                // NumberFormatException during the bind.
                final int level = Integer.parseInt(hPARAM.get(0));
                Timber.e("level=" + level);
                switch (position) {
                    // Row 0 shows the slot's start time TM.
                    case 0:
                        holder.setText(R.id.tv2, timeBean.getTM());
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        break;
                    // Row 1 shows the level. ParamLevelClickListener receives the level from this
                    // bind, the live PARAM list and this holder, so a pick can write PARAM[0] and
                    // relabel this row.
                    case 1:
                        holder.setText(R.id.tv2, level + "级");
                        linContent.setOnClickListener(new ParamLevelClickListener(C_KCSetActivity.this, level, hPARAM, holder));
                        break;
                    
                    // Rows 2 and 3, which edit PARAM[1] and PARAM[2], are shown at every level,
                    // including 0.
                    case 2:
                        holder.setText(R.id.tv2, hPARAM.get(1) + "°C");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup opens with the row label, the unit and the row's
                                // current text. On confirm, the raw result is stored and the row
                                // is relabeled with the unit. Example: a result of 28 gives
                                // PARAM[1] = "28" and row text "28°C".
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                // The write goes into the list inside param, so the
                                                // next sendParams carries it.
                                                hPARAM.set(1, result);
                                                holder.setText(R.id.tv2, hPARAM.get(1) + "°C");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());
                            }
                        });
                        break;
                    case 3:

                        holder.setText(R.id.tv2, hPARAM.get(2) + "%");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(2, result);
                                                holder.setText(R.id.tv2, hPARAM.get(2) + "%");

                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;

                    // Rows 4 and 5 belong to level 1 and are hidden when level is 0. In general,
                    // rows 2k+2 and 2k+3 show only when level ≥ k. Example: level 2 shows rows 0
                    // to 7 and hides rows 8 to 13.
                    case 4:

                        // Hiding does not return early, so the value and the click listener below
                        // are still bound on a hidden row.
                        if (level < 1) {
                            linContent.setVisibility(View.GONE);
                        }
                        holder.setText(R.id.tv2, hPARAM.get(3) + "°C");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(3, result);
                                                holder.setText(R.id.tv2, hPARAM.get(3) + "°C");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;
                    // PARAM[4] is the position value paired with the level-1 temperature in
                    // PARAM[3].
                    case 5:
                        if (level < 1) {
                            linContent.setVisibility(View.GONE);
                        }
                        holder.setText(R.id.tv2, hPARAM.get(4) + "%");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(4, result);
                                                holder.setText(R.id.tv2, hPARAM.get(4) + "%");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;

                    // Level-2 pair, PARAM[5] and PARAM[6], hidden when level < 2.
                    case 6:
                        if (level < 2) {
                            linContent.setVisibility(View.GONE);
                        }
                        holder.setText(R.id.tv2, hPARAM.get(5) + "°C");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(5, result);
                                                holder.setText(R.id.tv2, hPARAM.get(5) + "°C");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;

                    case 7:
                        if (level < 2) {
                            linContent.setVisibility(View.GONE);
                        }
                        holder.setText(R.id.tv2, hPARAM.get(6) + "%");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(6, result);
                                                holder.setText(R.id.tv2, hPARAM.get(6) + "%");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;

                    // Level-3 pair, PARAM[7] and PARAM[8], hidden when level < 3.
                    case 8:
                        if (level < 3) {
                            linContent.setVisibility(View.GONE);
                        }
                        holder.setText(R.id.tv2, hPARAM.get(7) + "°C");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(7, result);
                                                holder.setText(R.id.tv2, hPARAM.get(7) + "°C");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;

                    case 9:
                        if (level < 3) {
                            linContent.setVisibility(View.GONE);
                        }

                        holder.setText(R.id.tv2, hPARAM.get(8) + "%");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(8, result);
                                                holder.setText(R.id.tv2, hPARAM.get(8) + "%");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;

                    // Level-4 pair, PARAM[9] and PARAM[10], hidden when level < 4.
                    case 10:
                        if (level < 4) {
                            linContent.setVisibility(View.GONE);
                        }

                        holder.setText(R.id.tv2, hPARAM.get(9) + "°C");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(9, result);
                                                holder.setText(R.id.tv2, hPARAM.get(9) + "°C");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;
                    case 11:
                        if (level < 4) {
                            linContent.setVisibility(View.GONE);
                        }

                        holder.setText(R.id.tv2, hPARAM.get(10) + "%");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(10, result);
                                                holder.setText(R.id.tv2, hPARAM.get(10) + "%");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());
                            }
                        });
                        break;

                    // Level-5 pair, PARAM[11] and PARAM[12]. Values are read even for hidden rows,
                    // so with setType 0 PARAM must hold at least 13 entries or binding rows 12 and
                    // 13 throws IndexOutOfBoundsException.
                    case 12:
                        if (level < 5) {
                            linContent.setVisibility(View.GONE);
                        }

                        holder.setText(R.id.tv2, hPARAM.get(11) + "°C");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(11, result);
                                                holder.setText(R.id.tv2, hPARAM.get(11) + "°C");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());
                            }
                        });
                        break;
                    case 13:
                        if (level < 5) {
                            linContent.setVisibility(View.GONE);
                        }

                        holder.setText(R.id.tv2, hPARAM.get(12) + "%");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(12, result);
                                                holder.setText(R.id.tv2, hPARAM.get(12) + "%");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());
                            }
                        });
                        break;
                }
            } else {
                
                // With setType not 0, rows map one-to-one: row p shows and edits H_Set PARAM[p]
                // for p from 0 to 7, so that list needs eight entries.
                final List<String> hPARAM = param.getParam().getH_Set().getPARAM();

                switch (position) {
                    // Units by row: 0 and 1 in %, 2 to 4 in °C, 5 in m/s, and 6 and 7 in %.
                    case 0:
                        // tv2 and holder.setText(R.id.tv2, …) address the same view, so the
                        // initial text and later confirmed text land in one place.
                        tv2.setText(hPARAM.get(0) + "%");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(0, result);
                                                holder.setText(R.id.tv2, hPARAM.get(0) + "%");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;
                    case 1:
                        tv2.setText(hPARAM.get(1) + "%");
                        linContent.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(1, result);
                                                holder.setText(R.id.tv2, hPARAM.get(1) + "%");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;
                    case 2:
                        tv2.setText(hPARAM.get(2) + "°C");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(2, result);
                                                holder.setText(R.id.tv2, hPARAM.get(2) + "°C");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());
                            }
                        });
                        break;
                    case 3:
                        tv2.setText(hPARAM.get(3) + "°C");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(3, result);
                                                holder.setText(R.id.tv2, hPARAM.get(3) + "°C");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());

                            }
                        });
                        break;
                    case 4:
                        tv2.setText(hPARAM.get(4) + "°C");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(4, result);
                                                holder.setText(R.id.tv2, hPARAM.get(4) + "°C");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());
                            }
                        });
                        break;
                    case 5:
                        tv2.setText(hPARAM.get(5) + "m/s");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "m/s")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(5, result);
                                                holder.setText(R.id.tv2, hPARAM.get(5) + "m/s");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());
                            }
                        });
                        break;

                    case 6:
                        tv2.setText(hPARAM.get(6) + "%");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(6, result);
                                                holder.setText(R.id.tv2, hPARAM.get(6) + "%");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());
                            }
                        });
                        break;
                    case 7:
                        tv2.setText(hPARAM.get(7) + "%");
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String result, String text) {
                                                hPARAM.set(7, result);
                                                holder.setText(R.id.tv2, hPARAM.get(7) + "%");
                                            }
                                        })
                                        .show(linContent, tv2.getText().toString());
                            }
                        });
                        break;
                }
            }
        }
    }


    /**
     * Binds the ten otherTitles2 rows to fields of H_Set. Text inputs, HH:mm pickers and a yes/no
     * picker write their results back into that bean.
     */
    public class HSetAdapter extends BaseAdapter<String> {

        public HSetAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<String> data) {
            final LinearLayout linContent = (LinearLayout) holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, data.get(position));

            // Fetched on every bind, so edits from any row land in the same bean that sendParams
            // serializes.
            final HC_GetParamId4.ParamBean.HSetBean hSetBean = param.getParam().getH_Set();
            switch (position) {
                case 0:
                    holder.setText(R.id.tv2, hSetBean.getHLT() + "°C");
                    linContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike ParamAdapter, this popup is anchored on the activity's tv2
                            // and prefilled with the raw bean value without a unit. On confirm,
                            // the row shows the popup's text argument rather than rebuilding it
                            // from the result.
                            InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String text) {
                                            // HLT is stored as the result string.
                                            hSetBean.setHLT(result);
                                            holder.setText(R.id.tv2, text);
                                        }
                                    })

                                    .show(C_KCSetActivity.this.tv2, (hSetBean.getHLT()));

                        }
                    });
                    break;
                case 1:
                    holder.setText(R.id.tv2, hSetBean.getLLT() + "°C");
                    linContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(C_KCSetActivity.this, data.get(position), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String text) {
                                            hSetBean.setLLT(result);
                                            holder.setText(R.id.tv2, text);
                                        }
                                    })

                                    .show(C_KCSetActivity.this.tv2, (hSetBean.getLLT()));
                        }
                    });
                    break;
                case 2:
                    holder.setText(R.id.tv2, hSetBean.getHLV() + "klux");
                    linContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(C_KCSetActivity.this, data.get(position), "klux")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String text) {
                                            hSetBean.setHLV(result);
                                            holder.setText(R.id.tv2, text);
                                        }
                                    })


                                    .show(C_KCSetActivity.this.tv2, hSetBean.getHLV());

                        }
                    });
                    break;
                case 3:
                    holder.setText(R.id.tv2, hSetBean.getLLV() + "klux");
                    linContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(C_KCSetActivity.this, data.get(position), "klux")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String text) {
                                            hSetBean.setLLV(result);
                                            holder.setText(R.id.tv2, text);
                                        }
                                    })
                                    .show(C_KCSetActivity.this.tv2, hSetBean.getLLV());

                        }
                    });
                    break;
                // HWD is an integer. It is multiplied by 60 before formatClockInt and read back
                // from the HH:mm pick through parseHmToMinutes. Example: HWD 90 passes 5400 to the
                // formatter.
                case 4:
                    holder.setText(R.id.tv2, DateUtils.formatClockInt(hSetBean.getHWD() * 60));

                    linContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String str = DateUtils.formatClockInt(hSetBean.getHWD() * 60);
                            // The current value is parsed back into a Date so the picker opens on
                            // it.
                            Date date = DateUtils.parseDate(str, "HH:mm");

                            TimePickerWithDate.create(C_KCSetActivity.this, "HH:mm",
                                            false,
                                            false, false, true, true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String str) {
                                            holder.setText(R.id.tv2, str);
                                            // The row shows the picked string as is, while the
                                            // bean stores the converted integer.
                                            hSetBean.setHWD(DateUtils.parseHmToMinutes(str));
                                        }
                                    })
                                    .showWithDate(date);

                        }
                    });
                    break;
                case 5:
                    holder.setText(R.id.tv2, DateUtils.formatClockInt(hSetBean.getFD() * 60));

                    linContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String str = DateUtils.formatClockInt(hSetBean.getFD() * 60);
                            Date date = DateUtils.parseDate(str, "HH:mm");
                            TimePickerWithDate.create(C_KCSetActivity.this, "HH:mm", false, false, false, true, true
                                            , false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String str) {
                                            holder.setText(R.id.tv2, str);
                                            hSetBean.setFD(DateUtils.parseHmToMinutes(str));
                                        }
                                    })
                                    .showWithDate(date);
                        }
                    });
                    break;
                case 6:
                    // RS is shown with the same two words as btTitles; YesNoClickListener handles
                    // the edit.
                    if (hSetBean.isRS()) {
                        holder.setText(R.id.tv2, "是");
                    } else {
                        holder.setText(R.id.tv2, "否");
                    }
                    linContent.setOnClickListener(new YesNoClickListener(C_KCSetActivity.this, hSetBean, holder));
                    break;
                // SC and SP are integers: Integer.parseInt on confirm throws NumberFormatException
                // for empty or non-numeric input.
                case 7:
                    holder.setText(R.id.tv2, hSetBean.getSC() + "次");
                    linContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(C_KCSetActivity.this, data.get(position), "次")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String text) {
                                            hSetBean.setSC(Integer.parseInt(result));
                                            holder.setText(R.id.tv2, text);
                                        }
                                    })
                                    .show(C_KCSetActivity.this.tv2, hSetBean.getSC() + "");
                        }
                    });
                    break;
                // Uses the same ×60 scaling and HH:mm round trip as rows 4 and 5.
                case 8:
                    holder.setText(R.id.tv2, DateUtils.formatClockInt(hSetBean.getST() * 60));

                    linContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String str = DateUtils.formatClockInt(hSetBean.getST() * 60);
                            Date date = DateUtils.parseDate(str, "HH:mm");
                            TimePickerWithDate.create(C_KCSetActivity.this, "HH:mm", false, false, false, true, true
                                            , false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String str) {
                                            holder.setText(R.id.tv2, str);
                                            hSetBean.setST(DateUtils.parseHmToMinutes(str));
                                        }
                                    })
                                    .showWithDate(date);
                        }
                    });
                    break;
                case 9:
                    holder.setText(R.id.tv2, hSetBean.getSP() + "%");
                    linContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(C_KCSetActivity.this, data.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String text) {
                                            hSetBean.setSP(Integer.parseInt(result));
                                            holder.setText(R.id.tv2, text);
                                        }
                                    })
                                    .show(C_KCSetActivity.this.tv2, hSetBean.getSP() + "");
                        }
                    });
                    break;
            }
        }
    }


    /**
     * Backs recyclerViewSQ with rows inflated from item_kc_sq.
     */
    public class SqAdapter extends BaseAdapter<String> {

        public SqAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_kc_sq;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {


        }
    }

    /**
     * Four slot labels, indexed by TIME position in initTableBar.
     */
    public String[] timeSlots = new String[]{
            "时段一",
            "时段二",
            "时段三",
            "时段四",

    };
    /**
     * The selected time slot, shared by tableBar, which sets it on click, and ParamAdapter, which
     * reads TIME.get(index). It starts from the status value T.
     */
    public int index = 0;

    /**
     * Six labels for levels 0 to 5 in order, so a picker position equals the level stored into
     * PARAM[0].
     */
    public String[] levels = new String[]{
            "0级",
            "1级",
            "2级",
            "3级",
            "4级",
            "5级",
    };

}
