/*
 * Shows the detail of one record, picked by the injected type. Types 0 and 3 show an irrigation
 * record: a per-valve list and/or a chart, switched by a tab bar. Type 1 shows a valve run list
 * and type 2 a water-flow list. For types 0 and 3 it publishes a getPlotDataTopic MQTT request and
 * shows a loading dialog. The reply reaches onEventBusMessage, which fills the valve list and
 * shows the chart fragment, while a shared 5 s timer closes the dialog if no reply comes. Nested
 * adapters render each list: outer rows hold an inner RecyclerView whose rows read parallel
 * per-valve lists by position.
 */
package com.dorbevia.device.activity.fismart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlzygg.GetRuningProgramTopic;
import com.dorbevia.device.bean.fismart.FIGetFlowRecordTopic;
import com.dorbevia.device.bean.fismart.FIGetIrriRecordTopic;
import com.dorbevia.device.bean.fismart.FIRecordChartBean;
import com.dorbevia.device.bean.fismart.FIValveRecordTopic;
import com.dorbevia.device.bean.fismart.GetPlotDataTopic;
import com.dorbevia.device.fragment.fismart.record.chart.fat.FIFatChartFragment;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import mqtt2.TopicPathsRoot;
import mqtt2.TopicPathsDevice15;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;
import app.util2.DateUtils;
import event2.ApiResult;
import fragment.FragmentSwitcher;
import format.NumberFormatter;
import com.alibaba.android.arouter.launcher.ARouter;
import timber.log.Timber;

@Route(path = "/device/FIProgramRecordDetailActivity")
public class FIProgramRecordDetailActivity extends BaseQmttEventActivity {


    /**
     * 0 or 3 means irrigation, 1 valve runs, 2 water flow. Any other value leaves the table bar
     * and water header hidden and sets no adapter.
     */
    @Autowired(name = "type")
    public int recordType;

    @Autowired(name = "title")
    public String pageTitle;

    @Autowired(name = "valveBean")
    public FIValveRecordTopic.DataBean valveBean;

    @Autowired(name = "irriBean")
    public FIGetIrriRecordTopic.DataBean irriBean;

    @Autowired(name = "waterBean")
    public FIGetFlowRecordTopic.DataBean waterBean;

    @Autowired(name = "version")
    public String version = "V0";

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R2.id.lin_water)
    public LinearLayout linWater;

    @BindView(R2.id.fragment_container)
    public FrameLayout fragment_container;

    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    /**
     * Indexed by a run's Cdt code in HomeAdapter, and by a run's SCause code in causeNames, so
     * entry order must match the codes.
     */
    public String[] controlModes;
    public String[] causeNames;
    /**
     * Tab label sets handed to setupTableBar per viewMode. In bothTabs position 0 is the valve
     * list and position 1 the chart, which is the split updateVisibility relies on.
     */
    public String[] irriTabs;    // 灌溉
    public String[] bothTabs;    // 灌溉+阀门
    public String[] valveTabs;   // 阀门

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_valve_record_fi;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields through FIProgramRecordDetailActivity_ViewBinding; they
        // stay null until this runs.
        ButterKnife.bind(this);
    }

    public TitleBar titleBar;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreateView() {

        causeNames = new String[]{
                getString(R.string.zctz),//0
                getString(R.string.fmdkcs),//1
                getString(R.string.sdtz),//2
                getString(R.string.sbdkcs),//3
                getString(R.string.sbllbz),//4
                getString(R.string.ywllyx),//5
                getString(R.string.zxqy),//6
                getString(R.string.trsdyx),//7
                getString(R.string.fmlx),//8
                getString(R.string.qsgywd),//9
                getString(R.string.gsbdksb),//10
                getString(R.string.pfbdksb),//11
                getString(R.string.wbgldksb),//12
                getString(R.string.ckbj),//13
                getString(R.string.fi_jytz)//14
        };

        // Only HomeAdapter reads this array, and that adapter is built only on the type 1 path,
        // which first replaces it in initControlModes.
        controlModes = new String[]{
                getString(R.string.sdqd),//0
                getString(R.string.dsqd),//1
                getString(R.string.trsdqd),//2
                getString(R.string.gzqdqd),//3
                getString(R.string.cfgdsqd),//4
                getString(R.string.cfgdywqd),//5
                getString(R.string.ljqd)//6
        };

        valveTabs = new String[]{getString(R.string.fmyxxq)};
        bothTabs = new String[]{getString(R.string.fmyxxq), getString(R.string.pfqx)};
        irriTabs = new String[]{getString(R.string.pfqx)};

        // Injection must come before initTitle and the type switch, since both read injected
        // fields (pageTitle, recordType and the beans).
        ARouter.getInstance().inject(this);
        initTitle();
        layoutManager = new LinearLayoutManager(this);
        // Both start hidden; only the branch that needs them shows them again.
        linWater.setVisibility(View.GONE);
        tableBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(layoutManager);

        // The non-short-circuit | gives the same result as || here, since both operands are plain
        // comparisons.
        if (recordType == 0 | recordType == 3) {
            tableBar.setVisibility(View.VISIBLE);
            // The case is chosen by whether FID is -1 and whether the record has a valve. For
            // example, FID 7 with a valve gives viewMode 1 and two tabs. FID -1 without a valve
            // matches no branch, so the bar shows with no tabs and viewMode stays 0.
            if (irriBean.getFID() != -1 && irriBean.isHasValve()) {
                // Visibility is not set here, so both views keep their layout state until a tab
                // click calls updateVisibility.
                viewMode = 1;
                setupTableBar(bothTabs);
            } else if (irriBean.getFID() != -1 && !irriBean.isHasValve()) {
                viewMode = 2;
                setupTableBar(irriTabs);
                recyclerView.setVisibility(View.GONE);
                fragment_container.setVisibility(View.VISIBLE);
            } else if (irriBean.getFID() == -1 && irriBean.isHasValve()) {
                viewMode = 0;
                setupTableBar(valveTabs);
                recyclerView.setVisibility(View.VISIBLE);
                fragment_container.setVisibility(View.GONE);
            }
            // Sent in every sub-case, because the one reply feeds both the valve list and the
            // chart fragment.
            requestPlotData(irriBean.getStartTime());
        } else if (recordType == 1) {
            // Must run before HomeAdapter binds any row, since rows index controlModes by Cdt.
            initControlModes(version);
            runList.clear();
            runList.addAll(valveBean.getRunList());
            homeAdapter = new HomeAdapter(this, runList);
            recyclerView.setAdapter(homeAdapter);
        } else if (recordType == 2) {
            linWater.setVisibility(View.VISIBLE);
            flowList.clear();
            flowList.addAll(waterBean.getFlowInforList());
            waterAdapter = new WaterAdapter(this, flowList);
            recyclerView.setAdapter(waterAdapter);
        }

    }

    /**
     * Reads pageTitle, so it only shows the title when called after injection, as onCreateView
     * does.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(R.color.colorTheme)).setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white)).setTitle("").createPresenter();
        titleBar.getTitleText().setText(pageTitle);
    }

    /**
     * Replaces the resource-backed labels with a fixed list indexed by control mode code; for
     * example, Cdt 5 picks the sixth entry.
     */
    public final void initControlModes(String version) {
        controlModes = new String[]{
                "定时",//0
                "土壤",//1
                "光照",//2
                "辐射累计",//3
                "温度",//4
                "定时&水量",//5
                "IO启动",//6
        };
    }

    /**
     * Each click stores tabIndex, but views only switch in viewMode 1. In the single-tab modes,
     * visibility stays as onCreateView set it.
     */
    public final void setupTableBar(String[] tabs) {
        tableBar.setData(Arrays.asList(tabs));
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                tabIndex = position;
                if (viewMode == 1) updateVisibility();
            }
        });
    }

    public final void updateVisibility() {
        if (tabIndex == 0) {
            recyclerView.setVisibility(View.VISIBLE);
            fragment_container.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            fragment_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The timer starts first so the loading dialog closes after 5 s if no reply arrives. A
     * getPlotDataTopic reply cancels it. This request goes to the device topic, while
     * requestRunningProgram uses TopicPathsRoot.
     */
    public final void requestPlotData(String time) {
        timeoutTimer.start();
        showLoading();
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData(time);
        // This MsgType must match the branch in onEventBusMessage that cancels timeoutTimer; the
        // reply is recognised by the same string.
        basePublishStr.setMsgType("getPlotDataTopic");
        String localJson = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), localJson);
    }

    /**
     * Sends data 0 to the root topic. The getRuningProgramTopic branch of onEventBusMessage swaps
     * the list to NowHomeAdapterProgram and closes the dialog, but does not cancel the timer.
     */
    public final void requestRunningProgram() {
        showLoading();
        timeoutTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getRuningProgramTopic");
        String localJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), localJson);
    }

    /**
     * One timer shared by both requests: 5000 ms in 1000 ms ticks. Ticks do nothing, and finishing
     * only closes the loading dialog.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public List<FIValveRecordTopic.DataBean.RunListBean> runList = new ArrayList<>();
    public List<GetPlotDataTopic.DataBean.ValveListBean> valveList = new ArrayList<>();
    public List<FIGetFlowRecordTopic.DataBean.FlowInforListBean> flowList = new ArrayList<>();
    public WaterAdapter waterAdapter;
    public HomeAdapter homeAdapter;
    public NowHomeAdapterProgram nowProgramAdapter;
    public HomeAdapterProgram homeAdapterProgram;

    @Override
    public void onDestroy() {
        // Cancelled first so onFinish cannot call dismiss on an activity being torn down.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    public int tabIndex = 0; // 0阀门 1灌溉
    public List<FIRecordChartBean> chartList = new ArrayList<>();
    // 当前模式：0纯阀门 1有阀+有灌溉 2纯灌溉
    public int viewMode = 0;

    //服务通过EventBus返回的响应
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult api) {
        // Results with any other code are ignored. The cast assumes code 305 always carries a
        // QmttBean.
        if (api.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) api.getData();
            String json = qmttBean.getJson();
            JSONObject jsonObject = null;
            String msgType = "";
            try {
                jsonObject = new JSONObject(json);
                msgType = jsonObject.getString("MsgType");
                // statusTopic messages are dropped without logging; every other message type is
                // logged before dispatch.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("getRuningProgramTopic")) {
                        runningProgramTopic = GsonHolder.getGson().fromJson(json, GetRuningProgramTopic.class);
                        programStatusList.clear();
                        programStatusList.addAll(runningProgramTopic.getData().getProgramStaus());
                        nowProgramAdapter = new NowHomeAdapterProgram(this, programStatusList);
                        recyclerView.setAdapter(nowProgramAdapter);
                        dismiss();
                    } else if (msgType.equals("getPlotDataTopic")) {
                        // Cancelled before dismiss so the timer does not close a dialog again
                        // after 5 s.
                        timeoutTimer.cancel();
                        dismiss();
                        GetPlotDataTopic data = JsonUtil.fromJson(json, GetPlotDataTopic.class);
                        valveList.clear();
                        valveList.addAll(data.getData().getValveList());
                        // A new adapter is made per reply, so the list always shows the latest
                        // valve data. The same view holds this list in viewMode 0 and on tab 0 of
                        // viewMode 1.
                        homeAdapterProgram = new HomeAdapterProgram(this, valveList);
                        recyclerView.setAdapter(homeAdapterProgram);

                        // The chart is built from the same start time that requestPlotData sent
                        // and is placed under a fixed tag in fragment_container.
                        FIFatChartFragment fragment = new FIFatChartFragment(irriBean.getStartTime(), data);
                        FragmentSwitcher.showFragment(this, R.id.fragment_container, fragment, "BaseRecordChartFragment1");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public List<GetRuningProgramTopic.DataBean.ProgramStausBean> programStatusList = new ArrayList<>();
    public GetRuningProgramTopic runningProgramTopic;

    /**
     * One outer row per valve, each holding a nested RecyclerView driven by HomeAdapterProgram2.
     */
    public class HomeAdapterProgram extends BaseAdapter<GetPlotDataTopic.DataBean.ValveListBean> {

        public HomeAdapterProgram(Context context, List<GetPlotDataTopic.DataBean.ValveListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_p;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetPlotDataTopic.DataBean.ValveListBean> items) {
            GetPlotDataTopic.DataBean.ValveListBean bean = items.get(position);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv);
            LinearLayoutManager layoutManager;
            layoutManager = new LinearLayoutManager(FIProgramRecordDetailActivity.this);
            // PPL sets the inner row count, and the whole valve bean lets each inner row read its
            // other lists at the same position.
            HomeAdapterProgram2 homeAdapterProgram2 = new HomeAdapterProgram2(FIProgramRecordDetailActivity.this, bean.getPPL(),bean);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(homeAdapterProgram2);
        }

    }

    /**
     * The Integer items only fix the row count; every text comes from the valve's parallel lists
     * at that position. STL, PTL, RTL, RVL and SPL must each be at least as long as PPL. For
     * example, with PPL of size 3, row 2 reads STL.get(2), RTL.get(2) and so on.
     */
    public class HomeAdapterProgram2 extends BaseAdapter<Integer> {
        public GetPlotDataTopic.DataBean.ValveListBean valve;

        public HomeAdapterProgram2(FIProgramRecordDetailActivity context, List<Integer> list, GetPlotDataTopic.DataBean.ValveListBean bean) {
            super(context, list);
            this.valve = bean;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recorcd_activity_p_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<Integer> items) {
            holder.setText(R.id.tv_kssj, valve.getSTL().get(position));
            // Underscores are removed from the name, so "A_1" shows as "A1".
            holder.setText(R.id.tv_zdmc, valve.getNA().replace("_", ""));
            holder.setText(R.id.tv_jhdksj, DateUtils.formatTimeOfDayInt(valve.getPTL().get(position)));
            holder.setText(R.id.tv_ggsc, DateUtils.formatTimeOfDayInt(valve.getRTL().get(position)));
            String rvl = valve.getRVL().get(position);
            holder.setText(R.id.tv_ggl, rvl+"m³");
            // For example, PPL 12 and SPL 24 at this position show "12/24V".
            holder.setText(R.id.tv_dy, valve.getPPL().get(position)+"/"+valve.getSPL().get(position)+"V");

        }
    }

    /**
     * One outer row per program status, each nesting the program's valve list in
     * NowHomeAdapterProgram2.
     */
    public class NowHomeAdapterProgram extends BaseAdapter<GetRuningProgramTopic.DataBean.ProgramStausBean> {


        public NowHomeAdapterProgram(Context context, List<GetRuningProgramTopic.DataBean.ProgramStausBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_p;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetRuningProgramTopic.DataBean.ProgramStausBean> items) {
            GetRuningProgramTopic.DataBean.ProgramStausBean bean = items.get(position);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv);
            LinearLayoutManager layoutManager;
            layoutManager = new LinearLayoutManager(FIProgramRecordDetailActivity.this);
            NowHomeAdapterProgram2 homeAdapterProgram2 = new NowHomeAdapterProgram2(FIProgramRecordDetailActivity.this, bean.getValveList());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(homeAdapterProgram2);
        }
    }

    /**
     * Shows only the first entry of each per-valve list, one row per valve.
     */
    public class NowHomeAdapterProgram2 extends BaseAdapter<GetRuningProgramTopic.DataBean.ProgramStausBean.ValveListBean> {

        public NowHomeAdapterProgram2(FIProgramRecordDetailActivity context, List<GetRuningProgramTopic.DataBean.ProgramStausBean.ValveListBean> list) {
            super(context, list);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recorcd_activity_p;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetRuningProgramTopic.DataBean.ProgramStausBean.ValveListBean> items) {
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            GetRuningProgramTopic.DataBean.ProgramStausBean.ValveListBean bean = items.get(position);
            // A valve with a null or empty PtimeList is hidden, not removed, so the adapter's
            // count still equals the list size.
            if (bean.getPtimeList() != null && bean.getPtimeList().size() > 0) {
                linParent.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_kssj, bean.getStimeList().get(0));
                holder.setText(R.id.tv_zdmc, bean.getName().replace("_", ""));
                holder.setText(R.id.tv_jhdksj, DateUtils.formatTimeOfDayInt(bean.getPtimeList().get(0)));
                holder.setText(R.id.tv_ggsc, DateUtils.formatTimeOfDayInt(bean.getRtimeList().get(0)));
                // A null volume list or a first volume of 0 or below shows "----"; 1.5 shows the
                // formatted value plus "m³". A non-null list must have at least one element.
                if (bean.getVolumList() != null && !(bean.getVolumList().get(0) <= 0)) {
                    String rvl = NumberFormatter.format(bean.getVolumList().get(0));
                    holder.setText(R.id.tv_ggl, rvl + "m³");
                } else {
                    holder.setText(R.id.tv_ggl, "----");
                }
                holder.setText(R.id.tv_dy, String.valueOf(bean.getPpowerList().get(0)) + "/" + String.valueOf(bean.getSpowerList().get(0)) + "V");

            } else {
                linParent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One row per flow entry from the water record.
     */
    public class WaterAdapter extends BaseAdapter<FIGetFlowRecordTopic.DataBean.FlowInforListBean> {

        public WaterAdapter(Context context, List<FIGetFlowRecordTopic.DataBean.FlowInforListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_w;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetFlowRecordTopic.DataBean.FlowInforListBean> items) {
            FIGetFlowRecordTopic.DataBean.FlowInforListBean bean = items.get(position);
            holder.setText(R.id.tv_ks, bean.getStartTime());
            holder.setText(R.id.tv_js, bean.getStopTime());
            // Volum arrives as text and goes through Float.parseFloat, so a non-numeric value
            // throws NumberFormatException during binding.
            holder.setText(R.id.tv_ll, NumberFormatter.format(Float.parseFloat(bean.getVolum())) + "m³");
            holder.setText(R.id.tv_sc, DateUtils.formatTimeOfDayInt(bean.getTime()));
        }
    }

    /**
     * One row per valve run; it relies on controlModes and causeNames being filled before binding.
     */
    public class HomeAdapter extends BaseAdapter<FIValveRecordTopic.DataBean.RunListBean> {

        public HomeAdapter(Context context, List<FIValveRecordTopic.DataBean.RunListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recorcd_activity_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIValveRecordTopic.DataBean.RunListBean> items) {
            FIValveRecordTopic.DataBean.RunListBean bean = items.get(position);
            holder.setText(R.id.tv_kssj, bean.getSTime());
            holder.setText(R.id.tv_yxcx, bean.getProNa());
            // run types below 2 are shown as manual runs, others by their control mode
            if (bean.getRT() < 2) {
                holder.setText(R.id.tv_ms, FIProgramRecordDetailActivity.this.getString(R.string.sdyx));
            } else {
                // Unlike the cause code, Cdt is not range-checked, so it must be 0 to 6 for the
                // seven labels.
                holder.setText(R.id.tv_ms, controlModes[bean.getCdt()]);
            }
            holder.setText(R.id.tv_ggsc, DateUtils.formatTimeOfDayInt(bean.getTime()));
            // An out-of-range cause code leaves this text view as it was rather than failing.
            if (bean.getSCause() < causeNames.length) {
                holder.setText(R.id.tv_tzyy, causeNames[bean.getSCause()]);
            }
            holder.setText(R.id.tv_dy, bean.getPPow() + "/" + bean.getSPow());
            holder.setText(R.id.tv_ggl, NumberFormatter.format(bean.getVolum()) + "m³");
        }
    }

}
