/*
 * Shows, when pageType is 13, a report built from the GetParamId13 passed in through ARouter: six
 * rows of MIX and WATER values for the device chosen on tableBar, and five rows of PUMP values for
 * the pump chosen on tableBar2. onCreateView loads label strings, injects the extras, builds the
 * title bar, fills the row lists and tabs, then attaches both adapters. A tab click updates
 * devIndex or pumpIndex and rebinds its list. The title's right button posts param13 as a
 * modifyParamTopic MQTT message, calls showControl and starts a five-second timer that calls
 * dismiss; a modifyParamTopic reply on the event bus cancels the timer, dismisses and shows a
 * result toast.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.util2.DateUtils;

/**
 * 空调主机报表
 * 水泵
 */
@Route(path = "/device/HHFDvReportActivity")
public class HHFDvReportActivity extends BaseQmttEventActivity {

    /**
     * Five labels for the pump rows, in the order bindSbRow maps to PUMP columns 1 to 5; set in
     * onCreateView before initDataForType copies them into sbItems.
     */
    private String[] statusLabels;
    /**
     * Index 0 is "no" and index 1 is "yes", matching the "0"/"1" text the picker writes into
     * column 4 of a pump row.
     */
    private String[] yesNoLabels;
    /**
     * Only 13 has any effect here; any other value leaves both tables without rows and skips both
     * row binders.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "type")
    public int reportType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Required when pageType is 13: initDataForType, both binders and sendModifyRequest
     * dereference it without a null check, and it is parsed only when a SerializationService
     * exists.
     */
    @Autowired(name = "getParamId13")
    public GetParamId13 param13;
    //空调主机的adapter
    private KcAdapter kcAdapter;
    private SbAdapter sbAdapter;
    private LinearLayoutManager kcLayoutManager, sbLayoutManager;

    @BindView(R.id.recyclerViewKC)
    RecyclerView recyclerViewKC;
    @BindView(R.id.lin_kc)
    LinearLayout linKc;

    /**
     * The same list instance is handed to KcAdapter, so it is filled before onCreateView creates
     * the adapter.
     */
    private List<String> kcItems = new ArrayList<>();

    //水泵
    @BindView(R.id.tableBar)
    TableBar tableBar;
    @BindView(R.id.tableBar2)
    TableBar tableBar2;
    @BindView(R.id.recyclerViewSB)
    RecyclerView recyclerViewSB;
    @BindView(R.id.lin_sb)
    LinearLayout linSb;
    /**
     * Replaced in initDataForType by a fixed-size Arrays.asList view of statusLabels before
     * SbAdapter is created; adding to or removing from it would throw
     * UnsupportedOperationException.
     */
    private List<String> sbItems = new ArrayList<>();
    /**
     * Tab labels taken from column 0 of each DEV entry; a tab's position equals the devIndex that
     * bindKcRow reads.
     */
    private List<String> devNames = new ArrayList<>();
    /**
     * Tab labels taken from column 0 of each PUMP entry; a tab's position equals pumpIndex.
     */
    private List<String> pumpNames = new ArrayList<>();
    /**
     * Selected device tab, starting at the first; picks the second-level entry of each MIX and
     * WATER list.
     */
    private int devIndex = 0;
    private int pumpIndex = 0;

    /**
     * Runs 5000 ms with a 1000 ms tick that does nothing; unless a modifyParamTopic reply cancels
     * it first, onFinish calls dismiss. Each send calls start again, restarting the countdown.
     */
    CountDownTimer closeTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Static accessor so OptionClickListener and OptionPickListener can read the private array;
     * returns null until onCreateView has run.
     */
    public static String[] getYesNoLabels(HHFDvReportActivity activity) {
        return activity.yesNoLabels;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_hhf;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelled first so a pending onFinish cannot call dismiss after the activity is
        // destroyed.
        closeTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void onCreateView() {
        // Order matters: statusLabels must exist before initDataForType copies it, injection must
        // precede initTitle (title) and initDataForType (pageType, param13), and the row lists
        // must be filled before the adapters take them.
        statusLabels = new String[]{
                getString(R.string.yzsc),
                getString(R.string.qdcs),
                getString(R.string.dnxh),
                getString(R.string.sfcz),
                getString(R.string.zhczrq)};
        yesNoLabels = new String[]{getString(R.string.no), getString(R.string.yes)};
        ARouter.getInstance().inject(this);
        initTitle();
        //初始化数据
        initDataForType();

        //空调主机
        kcAdapter = new KcAdapter(this, kcItems);
        // Turns off vertical scrolling inside this list; the pump list below gets the same
        // override.
        kcLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewKC.setLayoutManager(kcLayoutManager);
        recyclerViewKC.setAdapter(kcAdapter);
        //水泵
        sbAdapter = new SbAdapter(this, sbItems);
        sbLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewSB.setLayoutManager(sbLayoutManager);
        recyclerViewSB.setAdapter(sbAdapter);
    }

    private void initTitle() {
        // No back icon is shown, so the right-hand text, which sends the modify request, is the
        // only title action; the title text comes from the injected extra.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)//无需标题栏左侧按钮
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))//设置标题栏右侧文字
                .setRightClickListener(new View.OnClickListener() {//标题栏右侧点击事件
                    @Override
                    public void onClick(View view) {
                        sendModifyRequest();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Only code 305 is handled, with its data taken as a QmttBean holding JSON. statusTopic
     * messages are dropped; any other MsgType is logged, and modifyParamTopic also ends the wait
     * started by sendModifyRequest. Malformed JSON or a missing MsgType throws JSONException,
     * which is printed and otherwise ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                String json = ((QmttBean) event.getData()).getJson();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("modifyParamTopic")) {
                            closeTimer.cancel();
                            dismiss();
                            showResultToast(jsonObject);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void sendModifyRequest() {
        // The timer starts before the publish, so the wait is bounded even if no reply ever
        // arrives.
        closeTimer.start();
        showControl();
        String json = "";
        switch (pageType) {
            default:
                break;
            case 13:
                // MsgType is set on param13 itself, so the object keeps this value after the send.
                param13.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param13);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * For 13, the loop clears and re-adds the same six labels once per DEV entry, so kcItems ends
     * with six rows whenever DEV has at least one entry (three entries still give six) and none
     * when DEV is empty. setupTableBars then fills both tabs, and sbItems becomes the five status
     * labels.
     */
    private void initDataForType() {
        switch (pageType) {
            case 13:
                List<List<String>> lists = param13.getParam().getStatus().getDEV();
                for (List<String> list : lists) {
                    String title = list.get(0).replace(getString(R.string.jr), "");
                    kcItems.clear();
                    kcItems.add(getString(R.string.zgsw));
                    kcItems.add(getString(R.string.zdsw));
                    kcItems.add(getString(R.string.pjsw));
                    kcItems.add(getString(R.string.kqsc));
                    kcItems.add(getString(R.string.dzcs));
                    kcItems.add(getString(R.string.dnxh));
                }
                setupTableBars();
                sbItems.clear();
                sbItems = Arrays.asList(statusLabels);
                break;
        }
    }

    //空调适配器
    public class KcAdapter extends BaseAdapter<String> {
        public KcAdapter(Context context, List<String> dataSet) {
            super(context, dataSet);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_child;
        }

        /**
         * tv1 always gets the row label; tv2 to tv4 are filled by bindKcRow only for pageType 13.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> dataSet) {
            holder.setText(R.id.tv1, dataSet.get(position));
            switch (pageType) {
                case 13:
                    bindKcRow(holder, position);
                    break;
            }
        }
    }

    /**
     * Columns tv2, tv3 and tv4 come from entries 0, 1 and 2 of the MIX and WATER lists, each at
     * devIndex, so both lists need at least three entries that reach devIndex. Rows 0 to 2 show
     * WATER columns 1 to 3 with "°C"; rows 3 to 5 show MIX columns 1 to 3, the first formatted as
     * a time of day and the last with "kw.h".
     */
    private void bindKcRow(ViewHolder holder, int position) {

        List<String> mix0 = param13.getParam().getReport().getMIX().get(0).get(devIndex);
        List<String> mix1 = param13.getParam().getReport().getMIX().get(1).get(devIndex);
        List<String> mix2 = param13.getParam().getReport().getMIX().get(2).get(devIndex);
        List<String> water0 = param13.getParam().getReport().getWATER().get(0).get(devIndex);
        List<String> water1 = param13.getParam().getReport().getWATER().get(1).get(devIndex);
        List<String> water2 = param13.getParam().getReport().getWATER().get(2).get(devIndex);
        switch (position) {
            case 0:
                // Exactly "100.00" or "-100.00" is shown as "--"; other text such as "23.50" is
                // shown as "23.50°C". The match is on the string, so "100.0" is shown with the
                // unit.
                if (water0.get(1).equals("100.00")
                        | water0.get(1).equals("-100.00")) {
                    holder.setText(R.id.tv2, "--");
                } else {
                    holder.setText(R.id.tv2, water0.get(1) + "°C");
                }
                if (water1.get(1).equals("100.00")
                        | water1.get(1).equals("-100.00")) {
                    holder.setText(R.id.tv3, "--");
                } else {
                    holder.setText(R.id.tv3, water1.get(1) + "°C");
                }
                if (water2.get(1).equals("100.00")
                        | water2.get(1).equals("-100.00")) {
                    holder.setText(R.id.tv4, "--");
                } else {
                    holder.setText(R.id.tv4, water2.get(1) + "°C");
                }
                break;
            case 1:
                if (water0.get(2).equals("100.00")
                        | water0.get(2).equals("-100.00")) {
                    holder.setText(R.id.tv2, "--");
                } else {
                    holder.setText(R.id.tv2, water0.get(2) + "°C");
                }
                if (water1.get(2).equals("100.00")
                        | water1.get(2).equals("-100.00")) {
                    holder.setText(R.id.tv3, "--");
                } else {
                    holder.setText(R.id.tv3, water1.get(2) + "°C");
                }
                if (water2.get(2).equals("100.00")
                        | water2.get(2).equals("-100.00")) {
                    holder.setText(R.id.tv4, "--");
                } else {
                    holder.setText(R.id.tv4, water2.get(2) + "°C");
                }
                break;
            case 2:
                if (water0.get(3).equals("100.00")
                        | water0.get(3).equals("-100.00")) {
                    holder.setText(R.id.tv2, "--");
                } else {
                    holder.setText(R.id.tv2, water0.get(3) + "°C");
                }
                if (water1.get(3).equals("100.00")
                        | water1.get(3).equals("-100.00")) {
                    holder.setText(R.id.tv3, "--");
                } else {
                    holder.setText(R.id.tv3, water1.get(3) + "°C");
                }
                if (water2.get(3).equals("100.00")
                        | water2.get(3).equals("-100.00")) {
                    holder.setText(R.id.tv4, "--");
                } else {
                    holder.setText(R.id.tv4, water2.get(3) + "°C");
                }
                break;
            case 3:
                // Integer.parseInt throws NumberFormatException on an empty or non-integer MIX
                // value; unlike the pump rows there is no "--" fallback here.
                holder.setText(R.id.tv2, DateUtils.formatTimeOfDayInt(Integer.parseInt(mix0.get(1))));
                holder.setText(R.id.tv3, DateUtils.formatTimeOfDayInt(Integer.parseInt(mix1.get(1))));
                holder.setText(R.id.tv4, DateUtils.formatTimeOfDayInt(Integer.parseInt(mix2.get(1))));
                break;
            case 4:
                holder.setText(R.id.tv2, mix0.get(2));
                holder.setText(R.id.tv3, mix1.get(2));
                holder.setText(R.id.tv4, mix2.get(2));
                break;
            case 5:
                holder.setText(R.id.tv2,mix0.get(3) + "kw.h");
                holder.setText(R.id.tv3, mix1.get(3) + "kw.h");
                holder.setText(R.id.tv4, mix2.get(3) + "kw.h");
                break;

        }

    }


    /**
     * 设置switchBar
     */
    private void setupTableBars() {

        //空调名称
        devNames.clear();
        // Tab order follows the DEV list, so tab position n selects devIndex n in bindKcRow.
        List<List<String>> lists = param13.getParam().getStatus().getDEV();
        for (List<String> list : lists) {
            String title = list.get(0);
            devNames.add(title);
        }
        tableBar.setData(devNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the index changes; every device row is then rebound to read the newly
                // selected entry.
                devIndex = position;
                kcAdapter.notifyDataSetChanged();
            }
        });
        //水泵
        pumpNames.clear();
        // Pump tabs come from column 0 of each PUMP entry, the same entries bindSbRow reads by
        // pumpIndex.
        List<List<String>> pumpLists = param13.getParam().getReport().getPUMP();
        for (List<String> list : pumpLists) {
            String title = list.get(0);
            pumpNames.add(title);
        }
        tableBar2.setData(pumpNames);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                pumpIndex = position;
                sbAdapter.notifyDataSetChanged();
            }
        });
    }


    //水泵适配器
    public class SbAdapter extends BaseAdapter<String> {
        public SbAdapter(Context context, List<String> dataSet) {
            super(context, dataSet);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> dataSet) {
            // The arrow is hidden on every bind so a recycled holder shows it only for row 3,
            // where bindSbRow makes it visible again.
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, dataSet.get(position));
            ImageView arrow = holder.getView(R.id.iv1);
            arrow.setVisibility(View.INVISIBLE);
            switch (pageType) {
                case 13:
                    bindSbRow(holder, position, linearLayout, arrow);
            }
        }
    }

    /**
     * Returns without setting tv2 when pumpIndex is beyond the PUMP list. Rows 0 to 4 read PUMP
     * columns 1 to 5; an empty string shows "--", row 0 is parsed as an integer time of day, row 2
     * gets "kw.h", and row 3 shows yes for any value other than "0" and opens the yes/no picker on
     * click.
     */
    private void bindSbRow(ViewHolder holder, int position, LinearLayout linearLayout, ImageView arrow) {
        if (param13.getParam().getReport().getPUMP().size() <= pumpIndex) {
            return;
        }
        List<String> lists = param13.getParam().getReport().getPUMP().get(pumpIndex);
        switch (position) {
            case 0:
                if (!lists.get(1).equals("")) {
                    holder.setText(R.id.tv2, DateUtils.formatTimeOfDayInt(Integer.parseInt(lists.get(1))));
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 1:
                if (!lists.get(2).equals("")) {
                    holder.setText(R.id.tv2, lists.get(2));
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 2:
                if (!lists.get(3).equals("")) {
                    holder.setText(R.id.tv2, lists.get(3) + "kw" + ".h");
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
            case 3:
                if (!lists.get(4).equals("0")) {
                    holder.setText(R.id.tv2, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv2, getString(R.string.no));
                }
                // The click listener is given this row's list and holder, so a choice updates both
                // the shown text and column 4 of that list.
                arrow.setVisibility(View.VISIBLE);
                linearLayout.setOnClickListener(new OptionClickListener(this, lists, holder));
                break;
            case 4:
                if (!lists.get(5).equals("")) {
                    holder.setText(R.id.tv2, lists.get(5));
                } else {
                    holder.setText(R.id.tv2, "--");
                }
                break;
        }
    }
}
