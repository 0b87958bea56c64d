/*
 * Lets the user edit one GetParamId3 parameter set, received through route extras, and post it
 * back over MQTT. onCreateView builds the label arrays, injects the extras and sets up the title
 * bar. fillValues then writes the BAN and ADJ values into the fixed rows and the tab bar, and only
 * after that are the two RecyclerView adapters created on the label lists. Every picker, input
 * popup and adapter row writes directly into objects reached from param, so param is the shared
 * state that sendParams serializes when the title bar's right text is tapped. A send starts a
 * five-second timer; a modifyParamTopic reply on the ServiceToActivity bus cancels it and shows
 * the result, otherwise the timer's finish dismisses.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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

import com.alibaba.android.arouter.launcher.ARouter;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Reached through the /device/SDSetActivity route, which also carries the pageType, title and
 * getParamId3 extras read by ARouter.inject.
 */
@Route(path = "/device/SDSetActivity")
public class SDSetActivity extends BaseQmttEventActivity {


    /**
     * Each tvCs/linCs pair is one BAN row, and each tvWd/linWd pair is one ADJ row: the TextView
     * shows the current value and the LinearLayout is the click target handled in onViewClicked.
     */
    @BindView(R.id.tvCs1)
    public TextView tvCs1;
    @BindView(R.id.linCs1)
    public LinearLayout linCs1;
    @BindView(R.id.tvCs2)
    public TextView tvCs2;
    @BindView(R.id.linCs2)
    public LinearLayout linCs2;
    @BindView(R.id.tvCs3)
    public TextView tvCs3;
    @BindView(R.id.linCs3)
    public LinearLayout linCs3;
    @BindView(R.id.tvCs4)
    public TextView tvCs4;
    @BindView(R.id.linCs4)
    public LinearLayout linCs4;
    @BindView(R.id.tvCs5)
    public TextView tvCs5;
    @BindView(R.id.linCs5)
    public LinearLayout linCs5;
    @BindView(R.id.tvCs6)
    public TextView tvCs6;
    @BindView(R.id.linCs6)
    public LinearLayout linCs6;
    @BindView(R.id.tvCs7)
    public TextView tvCs7;
    @BindView(R.id.linCs7)
    public LinearLayout linCs7;
    @BindView(R.id.tvCs8)
    public TextView tvCs8;
    @BindView(R.id.linCs8)
    public LinearLayout linCs8;
    @BindView(R.id.tvCs9)
    public TextView tvCs9;
    @BindView(R.id.linCs9)
    public LinearLayout linCs9;
    @BindView(R.id.tvWd1)
    public TextView tvWd1;
    @BindView(R.id.linWd1)
    public LinearLayout linWd1;
    @BindView(R.id.tvWd2)
    public TextView tvWd2;
    @BindView(R.id.linWd2)
    public LinearLayout linWd2;
    @BindView(R.id.tvWd3)
    public TextView tvWd3;
    @BindView(R.id.linWd3)
    public LinearLayout linWd3;
    @BindView(R.id.tvWd4)
    public TextView tvWd4;
    @BindView(R.id.linWd4)
    public LinearLayout linWd4;
    /**
     * Filled from the pageType extra. Only the value 3 changes behaviour here: it selects the
     * status tab on open and makes sendParams serialize param.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Shown as the title bar text, so it must be injected before initTitle runs.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Parsed from the getParamId3 JSON extra. It is the one model that every edit writes into and
     * that sendParams serializes. fillValues, initTabBar and both adapters dereference it without
     * checks.
     */
    @Autowired(name = "getParamId3")
    public GetParamId3 param;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.tableBar)
    public TableBar tableBar;
    /**
     * Label arrays built in onCreateView. A stored integer code is used directly as an index into
     * them; for example, a BAN T1 of 9 shows typeNames[9].
     */
    public String[] typeNames;
    public String[] dirNames;
    public String[] xorNames;
    public String[] wdNames;
    public String[] timeLabels;
    public String[] labelNames;
    public String[] tabNames;
    /**
     * fillValues replaces these with fixed-size views over timeLabels and labelNames before the
     * adapters are built, so the adapters hold those lists rather than these empty ones.
     */
    public List<String> timeItems = new ArrayList<>();
    public List<String> labelItems = new ArrayList<>();
    public SdSetAdapter sdAdapter;
    public TimeAdapter timeAdapter;
    public LinearLayoutManager layoutManager;
    public LinearLayoutManager layoutManager2;
    /**
     * Indexed by a TIME entry's TY in row 0 of SdSetAdapter, so TY must be 0, 1 or 2.
     */
    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Which TIME entry the tabs show. SdSetAdapter reads it on every bind, so it must change
     * before notifyDataSetChanged is called.
     */
    public int chosenIndex = 0;
    /**
     * Set in fillValues to point into param's BAN and ADJ sections. Setters called on them change
     * param itself, which is what gets sent.
     */
    public GetParamId3.ParamBean.SetBean.BANBean banBean;
    public GetParamId3.ParamBean.SetBean.ADJBean adjBean;
    public List<String> tabList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_sd_set;
    }

    @Override
    public void onCreateView() {
        // Four tabs. The tab position is used as the index into getTIME(), so that list needs an
        // entry for every tab that can be chosen.
        tabNames = new String[]{
                getString(R.string.sdy),
                getString(R.string.sde),
                getString(R.string.sds),
                getString(R.string.sds_),
        };
        // Eighteen names, indexed 0 to 17 by the BAN codes T1, O1, T2 and O2. The trailing
        // comments mark positions 9, 13 and 17.
        typeNames = new String[]{
                getString(R.string.m4_wsy),
                getString(R.string.m4_clwd),
                getString(R.string.m4_jrwd),
                getString(R.string.m4_jwwd),
                getString(R.string.m4_jrxqbfb),
                getString(R.string.m4_jwxqbfb),
                getString(R.string.m4_clxdsd),
                getString(R.string.m4_cljdsd),
                getString(R.string.m4_clsdqsz),
                getString(R.string.m4_fs),//9
                getString(R.string.m4_gzqd),
                getString(R.string.m4_gzlj),
                getString(R.string.m4_swwd),
                getString(R.string.m4_swsd),//13
                getString(R.string.m4_swjdsd),
                getString(R.string.m4_jy),
                getString(R.string.m4_cscx),
                getString(R.string.m4_mwzt),//17
        };
        // dirNames holds 3 entries for C1 and C2, xorNames 4 for XOR, and wdNames 8 for the ADJ
        // codes O1 and O2. A code outside these ranges throws ArrayIndexOutOfBoundsException in
        // fillValues.
        dirNames = new String[]{
                getString(R.string.dy),
                getString(R.string.xy),
                getString(R.string.dy_)};
        xorNames = new String[]{
                getString(R.string.h),
                getString(R.string.yu),
                getString(R.string.yh),
                getString(R.string.h_sb)};
        wdNames = new String[]{
                getString(R.string.m3_wsy),//0
                getString(R.string.m3_jrwd),
                getString(R.string.m3_jwwd),
                getString(R.string.m3_zgsw),
                getString(R.string.m3_zxsw),
                getString(R.string.m3_swbc),
                getString(R.string.m3_trwd),
                getString(R.string.m3_jbjrwd),
        };
        // Five labels for SdSetAdapter. Its positions 0 to 4 show TM with the TY arrow, then TA,
        // then the PARAM entries with T 10, 11 and 12.
        timeLabels = new String[]{
                getString(R.string.kssj),
                getString(R.string.gdsj_),
                getString(R.string.csdxdsdgy),
                getString(R.string.csdsdqsdy),
                getString(R.string.csdzqycdy),
        };
        // Three labels for the TimeAdapter rows, which edit the set's DT, ST and DELAY.
        labelNames = new String[]{getString(R.string.cscxsc), getString(R.string.csjgsc), getString(R.string.cstfys)};

        // Injection must come before initTitle and fillValues, which read title, pageType and
        // param.
        ARouter.getInstance().inject(this);
        initTitle();
        // fillValues must run before the adapters are made because it replaces timeItems and
        // labelItems. Each adapter keeps the list object the field refers to when it is
        // constructed.
        fillValues();
        layoutManager = new LinearLayoutManager(this);
        sdAdapter = new SdSetAdapter(this, timeItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(sdAdapter);
        layoutManager2 = new LinearLayoutManager(this);
        timeAdapter = new TimeAdapter(this, labelItems);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(timeAdapter);
    }

    /**
     * Builds the themed title bar without a back icon. Its right-hand text is the only trigger for
     * sendParams.
     */
    public final void initTitle() {
        TitleBar.TitleBarBuilder titleBarBuilder = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd)).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendParams();
                    }
                })
                .setTitle(title)
                ;
        titleBarBuilder.createPresenter();
    }

    /**
     * Starts the five-second timeout first, so that either a reply or the timer's finish can
     * dismiss what showControl displays. Only pageType 3 fills the payload: MsgType is set to
     * modifyParamTopic, the type onEventBusMessage matches later, and the whole param tree, with
     * every on-screen edit, becomes JSON. For any other pageType the posted string stays empty.
     */
    public final void sendParams() {

        timer.start();
        showControl();
        String json = "";
        switch (pageType) {
            case 3:
                param.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param);
                break;
        }

        // The payload goes through the dispatcher's delayed post to the topic from
        // TopicPaths16.basePath.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Needs param to be injected. Each code picks its label by index: with T1 = 2, C1 = 1 and XOR
     * = 3 the rows show typeNames[2], dirNames[1] and xorNames[3]. BAN's V1 and V2 are shown as
     * stored, while ADJ's V1 and V2 get a °C suffix.
     */
    public final void fillValues() {
        initTabBar();
        // Arrays.asList returns fixed-size lists backed by the label arrays, so nothing may add to
        // or remove from timeItems or labelItems.
        timeItems = Arrays.asList(timeLabels);
        labelItems = Arrays.asList(labelNames);
        banBean = param.getParam().getSet().getBAN();
        adjBean = param.getParam().getSet().getADJ();

        tvCs1.setText(typeNames[banBean.getT1()]);
        tvCs2.setText(dirNames[banBean.getC1()]);
        tvCs3.setText(typeNames[banBean.getO1()]);
        tvCs4.setText(banBean.getV1());
        tvCs5.setText(xorNames[banBean.getXOR()]);
        tvCs6.setText(typeNames[banBean.getT2()]);
        tvCs7.setText(dirNames[banBean.getC2()]);
        tvCs8.setText(typeNames[banBean.getO2()]);
        tvCs9.setText(banBean.getV2());
        tvWd1.setText(wdNames[adjBean.getO1()]);
        tvWd2.setText(adjBean.getV1() + "°C");
        tvWd3.setText(wdNames[adjBean.getO2()]);
        tvWd4.setText(adjBean.getV2() + "°C");
    }


    /**
     * Picks the opening tab: 0 by default, or the status T1 value when pageType is 3. The scroll
     * view is shown only while the TIME entry at chosenIndex is enabled; for example, with
     * chosenIndex 2 and TIME[2] disabled it is hidden.
     */
    public final void initTabBar() {
        tabList = Arrays.asList(tabNames);
        tableBar.setData(tabList);
        if (pageType == 3) {
            chosenIndex = param.getParam().getStatus().getT1();
        }
        tableBar.setChoseIndex(chosenIndex);
        scrollView.setVisibility(param.getParam().getSet().getTIME().get(chosenIndex).isEN() ? View.VISIBLE : View.GONE);
        // A tab click moves chosenIndex and rebinds both lists, so SdSetAdapter reads the new TIME
        // entry. sdAdapter is created only after this listener is set; that works because the
        // listener runs on a later click.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                chosenIndex = position;
                sdAdapter.notifyDataSetChanged();
                timeAdapter.notifyDataSetChanged();
                if (param.getParam().getSet().getTIME().get(chosenIndex).isEN()) {
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    scrollView.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Receives service results tagged ServiceToActivity. Only code 305 is handled; its data is a
     * QmttBean whose JSON holds the MQTT message.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305:
                String json = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject object = new JSONObject(json);
                    String MsgType = object.getString("MsgType");
                    // Status messages are dropped before logging. Only a modifyParamTopic reply
                    // ends a pending send: it cancels the timeout, dismisses and shows the result.
                    // A body that is not JSON or lacks MsgType throws JSONException, which is
                    // printed and otherwise ignored.
                    if (MsgType.equals("statusTopic")) {
                        return;
                    }

                    Timber.e(json);
                    if (MsgType.equals("modifyParamTopic")) {
                        timer.cancel();
                        dismiss();
                        // showResultToast receives the whole parsed reply object.
                        showResultToast(object);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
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
     * Five-second timeout for a send, ticking each second with no per-tick work. If no
     * modifyParamTopic reply cancels it first, onFinish dismisses.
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

    /**
     * Handles the thirteen BAN and ADJ rows. A choice row preselects the current value by looking
     * up the shown text in the same label array, so indexOf returns -1 when the text is absent. A
     * pick writes the label to the TextView and the position into the bean. An input row titles
     * its popup with the text of the row above and opens on the row's TextView with the bean's
     * current value. On confirm it stores content in the bean and shows the separate info text.
     */
    @OnClick({R.id.linCs1, R.id.linCs2, R.id.linCs3, R.id.linCs4, R.id.linCs5, R.id.linCs6, R.id.linCs7, R.id.linCs8, R.id.linCs9, R.id.linWd1, R.id.linWd2, R.id.linWd3, R.id.linWd4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linCs1:
                int cs1Index = Arrays.asList(typeNames).indexOf(tvCs1.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(typeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        tvCs1.setText(typeNames[position]);
                        // Storing the position keeps the bean code equal to the label index, which
                        // is the same mapping fillValues uses for display.
                        banBean.setT1(position);
                    }
                }).showSelected(cs1Index);
                break;
            case R.id.linCs2:
                int cs2Index = Arrays.asList(dirNames).indexOf(tvCs2.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(dirNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        tvCs2.setText(dirNames[position]);
                        banBean.setC1(position);
                    }
                }).showSelected(cs2Index);
                break;
            case R.id.linCs3:
                int cs3Index = Arrays.asList(typeNames).indexOf(tvCs3.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(typeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        tvCs3.setText(typeNames[position]);
                        banBean.setO1(position);
                    }
                }).showSelected(cs3Index);
                break;
            case R.id.linCs4:
                // content goes to the bean and info goes to the screen, so the two can differ in
                // format.
                InputPopup.create(this, tvCs3.getText().toString(),"").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String content, String info) {
                        tvCs4.setText(info);
                        banBean.setV1(content);
                    }
                }).show(tvCs4,banBean.getV1());
                break;
            case R.id.linCs5:
                int cs5Index = Arrays.asList(xorNames).indexOf(tvCs5.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(xorNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        tvCs5.setText(xorNames[position]);
                        banBean.setXOR(position);
                    }
                }).showSelected(cs5Index);
                break;
            case R.id.linCs6:
                int cs6Index = Arrays.asList(typeNames).indexOf(tvCs6.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(typeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        tvCs6.setText(typeNames[position]);
                        banBean.setT2(position);
                    }
                }).showSelected(cs6Index);
                break;
            case R.id.linCs7:
                int cs7Index = Arrays.asList(dirNames).indexOf(tvCs7.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(dirNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        tvCs7.setText(dirNames[position]);
                        banBean.setC2(position);
                    }
                }).showSelected(cs7Index);
                break;
            case R.id.linCs8:
                int cs8Index = Arrays.asList(typeNames).indexOf(tvCs8.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(typeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        tvCs8.setText(typeNames[position]);
                        banBean.setO2(position);
                    }
                }).showSelected(cs8Index);
                break;
            case R.id.linCs9:
                InputPopup.create(this, tvCs8.getText().toString(),"").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String content, String info) {
                        tvCs9.setText(info);
                        banBean.setV2(content);
                    }
                }).show(tvCs9,banBean.getV2());
                break;
            case R.id.linWd1:
                int wd1Index = Arrays.asList(wdNames).indexOf(tvWd1.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(wdNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        tvWd1.setText(wdNames[position]);
                        adjBean.setO1(position);
                    }
                }).showSelected(wd1Index);
                break;
            case R.id.linWd2:
                // Same input flow, with a °C unit, titled with the ADJ name chosen in the row
                // above.
                InputPopup.create(this, tvWd1.getText().toString(), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String content, String info) {
                        tvWd2.setText(info);
                        adjBean.setV1(content);
                    }
                }).show(tvWd2,adjBean.getV1());
                break;
            case R.id.linWd3:
                int wd3Index = Arrays.asList(wdNames).indexOf(tvWd3.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(wdNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        tvWd3.setText(wdNames[position]);
                        adjBean.setO2(position);
                    }
                }).showSelected(wd3Index);
                break;
            case R.id.linWd4:
                InputPopup.create(this, tvWd3.getText().toString(), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String content, String info) {
                        tvWd4.setText(info);
                        adjBean.setV2(content);
                    }
                }).show(tvWd4,adjBean.getV2());
                break;
        }
    }


    /**
     * Binds the five timeLabels rows against the TIME entry at chosenIndex. It reads that entry
     * fresh on each bind, so a tab change only needs notifyDataSetChanged.
     */
    public class SdSetAdapter extends BaseAdapter<String> {

        public SdSetAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sd_set;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout parent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, list.get(position));
            // timeBean and paramBeans come from the same TIME entry. Edits in rows 2 to 4 write
            // into paramBeans, so they reach param.
            GetParamId3.ParamBean.SetBean.TIMEBean timeBean = param.getParam().getSet().getTIME().get(chosenIndex);
            List<GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean> paramBeans = param.getParam().getSet().getTIME().get(chosenIndex).getPARAM();
            ImageView iv = holder.getView(R.id.iv1);
            // 根据是否启用
            if (timeBean.isEN()) {
                parent.setVisibility(View.VISIBLE);
            } else {
                parent.setVisibility(View.GONE);
                // A disabled entry hides every row and skips the per-row setup below.
                return;
            }
            switch (position) {
                case 0:
                    ImageView iv_s = holder.getView(R.id.iv_s);
                    iv_s.setVisibility(View.VISIBLE);
                    // TY picks one of the three arrow icons. TM is shown as stored.
                    iv_s.setImageResource(arrowIcons[timeBean.getTY()]);
                    iv.setVisibility(View.GONE);
                    holder.setText(R.id.tv3, timeBean.getTM());
                    break;
                case 1:
                    iv.setVisibility(View.GONE);
                    // TA is multiplied by 60 before formatting, the same step TimeAdapter applies
                    // to DT, ST and DELAY; for example, TA 90 is passed as 5400.
                    holder.setText(R.id.tv3, DateUtils.formatClockInt(timeBean.getTA() * 60));
                    break;
                case 2: {
                    TextView tv3 = holder.getView(R.id.tv3);
                    boolean isHave = false;
                    // Rows 2, 3 and 4 show the PARAM entry whose T is 10, 11 or 12, with the unit
                    // %, g/m³ or kpa. If no entry has that T, the row is hidden. If several
                    // entries match, the last one's value is displayed.
                    for (GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : paramBeans) {
                        if (paramBean.getT() == 10) {
                            tv3.setText(paramBean.getV() + "%");
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        parent.setVisibility(View.GONE);
                    } else {
                        parent.setVisibility(View.VISIBLE);
                    }
                    // The listener is replaced on each bind, so it captures this bind's paramBeans
                    // and tv3. Confirming writes the raw content into every entry with T 10 and
                    // shows the formatted display text.
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(SDSetActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String content, String display) {
                                    tv3.setText(display);
                                    for (GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : paramBeans) {
                                        if (paramBean.getT() == 10) {
                                            paramBean.setV(content);
                                        }
                                    }
                                }
                            }).show(parent, tv3.getText().toString());
                        }
                    });
                    break;
                }
                // Same pattern as row 2, for the entry with T 11, shown in g/m³.
                case 3: {
                    TextView tv3 = holder.getView(R.id.tv3);
                    boolean isHave = false;
                    for (GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : paramBeans) {
                        if (paramBean.getT() == 11) {
                            tv3.setText(paramBean.getV() + "g/m³");
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        parent.setVisibility(View.GONE);
                    } else {
                        parent.setVisibility(View.VISIBLE);
                    }
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(SDSetActivity.this, list.get(position), "g/m³").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String content, String display) {
                                    tv3.setText(display);
                                    for (GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : paramBeans) {
                                        if (paramBean.getT() == 11) {
                                            paramBean.setV(content);
                                        }
                                    }
                                }
                            }).show(parent, tv3.getText().toString());
                        }
                    });
                    break;
                }
                // Same pattern, for the entry with T 12, shown in kpa.
                case 4: {
                    TextView tv3 = holder.getView(R.id.tv3);
                    boolean isHave = false;
                    for (GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : paramBeans) {
                        if (paramBean.getT() == 12) {
                            tv3.setText(paramBean.getV() + "kpa");
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        parent.setVisibility(View.GONE);
                    } else {
                        parent.setVisibility(View.VISIBLE);
                    }
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(SDSetActivity.this, list.get(position), "kpa").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String content, String display) {
                                    tv3.setText(display);
                                    for (GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : paramBeans) {
                                        if (paramBean.getT() == 12) {
                                            paramBean.setV(content);
                                        }
                                    }
                                }
                            }).show(parent, tv3.getText().toString());
                        }
                    });
                    break;
                }
            }

        }
    }

    /**
     * Binds the three labelNames rows to the set-level DT, ST and DELAY values, which do not
     * depend on the chosen tab.
     */
    public class TimeAdapter extends BaseAdapter<String> {

        public TimeAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setText(R.id.tv1, list.get(position));
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            switch (position) {
                case 0:
                    // The stored value is multiplied by 60 before formatting, and the picker opens
                    // on that same formatted text parsed as HH:mm. A picked HH:mm string is shown
                    // as is, and the field stores whatever parseHmToMinutes returns for it.
                    holder.setText(R.id.tv2, DateUtils.formatClockInt(param.getParam().getSet().getDT() * 60));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(param.getParam().getSet().getDT() * 60), "HH:mm");
                            TimePickerWithDate.create(SDSetActivity.this, "HH:mm", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String content) {
                                    holder.setText(R.id.tv2, content);
                                    int minutes = DateUtils.parseHmToMinutes(content);
                                    param.getParam().getSet().setDT(minutes);
                                }

                            }).showWithDate(date);
                        }
                    });
                    break;
                case 1:
                    // Same flow as row 0, for ST.
                    holder.setText(R.id.tv2, DateUtils.formatClockInt(param.getParam().getSet().getST() * 60));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(param.getParam().getSet().getST() * 60), "HH:mm");
                            TimePickerWithDate.create(SDSetActivity.this, "HH:mm", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String content) {
                                    holder.setText(R.id.tv2, content);
                                    int minutes = DateUtils.parseHmToMinutes(content);
                                    param.getParam().getSet().setST(minutes);
                                }

                            }).showWithDate(date);
                        }
                    });
                    break;
                case 2:
                    // Same flow as row 0, for DELAY.
                    holder.setText(R.id.tv2, DateUtils.formatClockInt(param.getParam().getSet().getDELAY() * 60));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(param.getParam().getSet().getDELAY() * 60), "HH:mm");
                            TimePickerWithDate.create(SDSetActivity.this, "HH:mm", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String content) {
                                    holder.setText(R.id.tv2, content);
                                    int minutes = DateUtils.parseHmToMinutes(content);
                                    param.getParam().getSet().setDELAY(minutes);
                                }
                            }).showWithDate(date);
                        }
                    });
                    break;
            }
        }
    }
}
