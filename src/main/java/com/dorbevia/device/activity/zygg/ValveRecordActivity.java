/*
 * Shows one kind of irrigation record in a single list, picked by the type extra: rotation records
 * with nested per-plan rows, one valve's run records, flow records, or a program's live status.
 * onCreateView injects the launch extras, builds the title from them, then fills the matching list
 * and sets its adapter; types 0 to 2 use only the passed beans. Type 3 instead shows a loading
 * dialog, starts a five-second timer and publishes a request over MQTT. onEventBusMessage takes
 * the reply from the ServiceToActivity tag, keeps the program named programName and gives each of
 * its rows a nested list of valve entries.
 */
package com.dorbevia.device.activity.zygg;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlzygg.GetIrriRecordTopic;
import com.dorbevia.device.bean.controlzygg.GetRuningProgramTopic;
import com.dorbevia.device.bean.controlzygg.ValveRecordTopic;
import com.dorbevia.device.bean.controlzygg.mqtt.GetFlowRecordTopic;
import com.dorbevia.device.bean.ismart_a.record.CustomRecordBean;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPaths14;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import format.NumberFormatter;

import app.util2.DateUtils;

import timber.log.Timber;

/**
 * 用于显示阀门运行记录
 */
@Route(path = "/device/ValveRecordActivity")
public class ValveRecordActivity extends BaseQmttEventActivity {
    /**
     * Chooses the view in onCreateView: 0 rotation records, 1 one valve's run records, 2 flow
     * records, 3 a program's live status; any other value sets no adapter, so the list stays
     * blank.
     */
    @Autowired(name = "type")
    public int recordType = 0;//0 轮灌  1 阀门  2 流量  3 程序实时数据

    @Autowired(name = "title")
    public String title;
    /**
     * Each bean is read only for its matching recordType and is dereferenced there without a null
     * check, so a caller must pass the bean that fits the type it sends.
     */
    @Autowired(name = "valveBean")
    public ValveRecordTopic.DataBean valveBean;
    @Autowired(name = "irriBean")
    public GetIrriRecordTopic.DataBean irriBean;
    @Autowired(name = "waterBean")
    public GetFlowRecordTopic.DataBean waterBean;
    /**
     * Used only for type 3: reply entries are kept when their name equals this exactly, so a null
     * name keeps none.
     */
    @Autowired(name = "programName")
    public String programName;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public HomeAdapter homeAdapter;
    public HomeAdapterProgram homeAdapterProgram;
    public WaterAdapter waterAdapter;

    /**
     * These lists are cleared and refilled in onCreateView and then handed to the adapters, which
     * show them directly.
     */
    public List<ValveRecordTopic.DataBean.RunInforListBean> runInfoList = new ArrayList<>();
    public List<GetIrriRecordTopic.DataBean.ValveInforListBean> valveInfoList = new ArrayList<>();
    public List<GetFlowRecordTopic.DataBean.FlowInforListBean> flowInfoList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    @BindView(R.id.lin_water)
    public LinearLayout linWater;

    /**
     * Indexed by a valve run record's stopCause; with nine names, causes 0 to 8 get text and
     * larger values leave that cell as it was.
     */
    public String[] statusNames = {"正常停止", "阀门打开超时", "手动停止", "水泵打开超时", "水泵流量不足", "液位/流量影响", "总线欠压", "土壤湿度影响", "阀门离线"};

    public static String[] getStatusNames(ValveRecordActivity valveRecordActivity) {
        return valveRecordActivity.statusNames;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_valve_record;
    }

    public TitleBar titleBar;

    /**
     * Reads the injected title, so it has to run after ARouter injection.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        titleBar.getTitleText().setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        //绑定
        ARouter.getInstance().inject(this);
        //初始化title
        initTitle();
        layoutManager = new LinearLayoutManager(this);
        // The flow header is hidden by default and shown only for type 2.
        linWater.setVisibility(View.GONE);
        recyclerView.setLayoutManager(layoutManager);
        if (recordType == 0) {//如果是轮灌，取出运行记录
            valveInfoList.clear();
            // Only this list is checked for null; a rotation bean without valve entries gives an
            // empty list instead of a crash.
            if (irriBean.getValveInforList() != null) {
                valveInfoList.addAll(irriBean.getValveInforList());
            }
            homeAdapterProgram = new HomeAdapterProgram(this, valveInfoList);
            recyclerView.setAdapter(homeAdapterProgram);
        } else if (recordType == 1) {//轮灌下边的阀门运行记录
            runInfoList.clear();
            runInfoList.addAll(valveBean.getRunInforList());
            homeAdapter = new HomeAdapter(this, runInfoList);
            recyclerView.setAdapter(homeAdapter);
        } else if (recordType == 2) {
            linWater.setVisibility(View.VISIBLE);
            flowInfoList.clear();
            flowInfoList.addAll(waterBean.getFlowInforList());
            waterAdapter = new WaterAdapter(this, flowInfoList);
            recyclerView.setAdapter(waterAdapter);
        } else if (recordType == 3) {//如果是程序 实时数据
            // Type 3 sets no adapter here; the list stays empty until onEventBusMessage receives
            // the reply.
            loadRunningProgram();
        }

    }

    /**
     * Runs 5000 ms with 1000 ms ticks that do nothing; only onFinish matters, closing the loading
     * dialog after five seconds whether or not a reply came. The same instance is restarted by
     * each start call and cancelled in onDestroy.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            //关闭加载中对话框
            dismiss();
        }
    };

    /**
     * Shows the loading dialog and starts the timer before publishing. It then sends a request
     * with code 0, data 0 and MsgType getRuningProgramTopic, as JSON, to the base topic path. The
     * reply comes back through onEventBusMessage carrying the same MsgType.
     */
    public final void loadRunningProgram() {
        showLoading();
        dismissTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getRuningProgramTopic");
        String s = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), s);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled, and its data is cast to QmttBean to get the raw JSON.
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject jsonObj = new JSONObject(json);
                String msgType = jsonObj.getString("MsgType");
                // statusTopic messages are skipped; every other message is logged before its
                // MsgType is matched.
                if (msgType.equals("statusTopic")) {


                } else {
                    Timber.e(json);
                    if (msgType.equals("getRuningProgramTopic")) {
                        GetRuningProgramTopic controllerBean = GsonHolder.getGson().fromJson(json, GetRuningProgramTopic.class);
                        List<GetRuningProgramTopic.DataBean.ProgramStausBean> programStaus = controllerBean.getData().getProgramStaus();
                        // The list is cleared on each reply and a new adapter is set, so a
                        // repeated reply replaces the rows instead of appending to them.
                        programStatusList.clear();
                        for (GetRuningProgramTopic.DataBean.ProgramStausBean pro : programStaus) {
                            // Example: programs named A and B with programName B yields one row,
                            // for B.
                            if (pro.getName().equals(programName)) {
                                programStatusList.add(pro);
                            }
                        }
                        nowHomeAdapterProgram = new NowHomeAdapterProgram(this, programStatusList);
                        recyclerView.setAdapter(nowHomeAdapterProgram);
                        // The timer is not cancelled here, so its onFinish still calls dismiss
                        // when the five seconds run out.
                        dismiss();
                    }
                }
            } catch (JSONException e) {
                // A payload without a MsgType field ends up here; only the stack trace is printed,
                // and the loading dialog closes when the timer ends.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }


    @Override
    public void onDestroy() {
        // Cancelled before the base teardown so onFinish cannot call dismiss after the activity is
        // gone.
        dismissTimer.cancel();
        super.onDestroy();
    }


    //实时数据list
    public List<GetRuningProgramTopic.DataBean.ProgramStausBean> programStatusList = new ArrayList<>();
    /**
     * Replaced on every getRuningProgramTopic reply.
     */
    public NowHomeAdapterProgram nowHomeAdapterProgram;

    //在程序状态的recyclerView的适配器
    public class NowHomeAdapterProgram extends BaseAdapter<GetRuningProgramTopic.DataBean.ProgramStausBean> {

        public NowHomeAdapterProgram(Context context, List<GetRuningProgramTopic.DataBean.ProgramStausBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_p;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetRuningProgramTopic.DataBean.ProgramStausBean> datas) {
            // Each program row holds its own nested list, built from the program's valves. Each
            // valve's parallel lists are flattened into one CustomRecordBean per index, all under
            // the valve's name, so a valve with three entries adds three rows.
            GetRuningProgramTopic.DataBean.ProgramStausBean programStausBean = datas.get(position);
            RecyclerView rv = holder.getView(R.id.rv);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ValveRecordActivity.this);
            List<CustomRecordBean> now = new ArrayList<>();
            for (GetRuningProgramTopic.DataBean.ProgramStausBean.ValveListBean valve : programStausBean.getValveList()) {
                String name = valve.getName();
                List<Integer> ppowerList = valve.getPpowerList();
                List<Integer> ptimeList = valve.getPtimeList();
                List<Integer> rtimeList = valve.getRtimeList();
                List<Integer> spowerList = valve.getSpowerList();
                List<String> stimeList = valve.getStimeList();
                List<Float> volumList = valve.getVolumList();
                // The count comes from ppowerList, and the other five lists are read at the same
                // index, so each must be at least as long.
                for (int i = 0; i < valve.getPpowerList().size(); i++) {
                    CustomRecordBean customRecordBean = new CustomRecordBean();
                    customRecordBean.setName(name);
                    // Values become text through string concatenation, so a null number becomes
                    // the text null; only the volume is checked, and it stays null when missing.
                    customRecordBean.setPpowerListV("" + ppowerList.get(i));
                    customRecordBean.setPtimeListV("" + ptimeList.get(i));
                    customRecordBean.setRtimeListV("" + rtimeList.get(i));
                    customRecordBean.setSpowerListV("" + spowerList.get(i));
                    customRecordBean.setStimeListV("" + stimeList.get(i));
                    customRecordBean.setVolumListV(volumList.get(i) == null ? null : "" + volumList.get(i));
                    now.add(customRecordBean);
                }
            }
            // A new layout manager and adapter are created each time a row is bound.
            NowHomeAdapterProgram2 homeAdapterProgram = new NowHomeAdapterProgram2(ValveRecordActivity.this, now);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(homeAdapterProgram);


        }
    }


    //在轮灌状态的recyclerView的适配器
    public class HomeAdapterProgram extends BaseAdapter<GetIrriRecordTopic.DataBean.ValveInforListBean> {

        public HomeAdapterProgram(Context context, List<GetIrriRecordTopic.DataBean.ValveInforListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_p;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetIrriRecordTopic.DataBean.ValveInforListBean> datas) {
            // Each rotation entry gets a nested list whose rows come from planList; the whole
            // entry is passed on so the inner rows can read its other per-plan lists at the same
            // index.
            GetIrriRecordTopic.DataBean.ValveInforListBean controllerBean = datas.get(position);
            RecyclerView rv = holder.getView(R.id.rv);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ValveRecordActivity.this);
            HomeAdapterProgram2 homeAdapterProgram = new HomeAdapterProgram2(ValveRecordActivity.this, controllerBean.getPlanList(), controllerBean);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(homeAdapterProgram);
        }
    }


    //在轮灌状态的recyclerView的适配器
    public class HomeAdapterProgram2 extends BaseAdapter<Integer> {

        /**
         * The rotation entry whose parallel lists the rows read; the adapter's own items are that
         * entry's planList, which binding reaches through this field instead.
         */
        public GetIrriRecordTopic.DataBean.ValveInforListBean valveInfo;

        public HomeAdapterProgram2(ValveRecordActivity context, List<Integer> datas, GetIrriRecordTopic.DataBean.ValveInforListBean valveInfo) {
            super(context, datas);
            this.valveInfo = valveInfo;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recorcd_activity_p;
        }

        /**
         * Reads the same position from startList, planList, runList, volumList, preList and
         * sufList, so each must be as long as planList; volumList alone may be absent, shown as "----".
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<Integer> datas) {
            holder.setText(R.id.tv_kssj, valveInfo.getStartList().get(position));
            // Underscores are dropped from the name, so V_01 shows as V01.
            holder.setText(R.id.tv_zdmc, valveInfo.getName().replace("_", ""));
            holder.setText(R.id.tv_jhdksj, DateUtils.formatTimeOfDayInt(valveInfo.getPlanList().get(position)));
            holder.setText(R.id.tv_ggsc, DateUtils.formatTimeOfDayInt(valveInfo.getRunList().get(position)));
            String volumeText = valveInfo.getVolumList() == null ? "----" : NumberFormatter.format(valveInfo.getVolumList().get(position)) + "m³";
            holder.setText(R.id.tv_ggl, volumeText);
            holder.setText(R.id.tv_dy, valveInfo.getPreList().get(position) + "/" + valveInfo.getSufList().get(position));
        }

    }

    //在程序状态的recyclerView的适配器
    public class NowHomeAdapterProgram2 extends BaseAdapter<CustomRecordBean> {

        public NowHomeAdapterProgram2(ValveRecordActivity context, List<CustomRecordBean> datas) {
            super(context, datas);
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
        public void toBindViewHolder(ViewHolder holder, int position, List<CustomRecordBean> datas) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            CustomRecordBean customRecordBean = datas.get(position);
            // A row whose power text is null is hidden rather than removed, which keeps positions
            // aligned with the list.
            if (customRecordBean.getPpowerListV() == null) {
                lin_parent.setVisibility(View.GONE);
            } else {
                lin_parent.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_kssj, customRecordBean.getStimeListV());
                holder.setText(R.id.tv_zdmc, customRecordBean.getName().replace("_", ""));
                // Times and volume were stored as text and are parsed back here; text that is not
                // a number throws.
                holder.setText(R.id.tv_jhdksj, DateUtils.formatTimeOfDayInt(Integer.parseInt(customRecordBean.getPtimeListV())));
                holder.setText(R.id.tv_ggsc, DateUtils.formatTimeOfDayInt(Integer.parseInt(customRecordBean.getRtimeListV())));
                if (customRecordBean.getVolumListV() == null) {
                    holder.setText(R.id.tv_ggl, "----");
                } else {
                    String volumeText = NumberFormatter.format(Float.parseFloat(customRecordBean.getVolumListV()));
                    holder.setText(R.id.tv_ggl, volumeText + "m³");
                }
                // Shown as ppower/spower, so values 12 and 11 display as 12/11.
                holder.setText(R.id.tv_dy, customRecordBean.getPpowerListV() + "/" + customRecordBean.getSpowerListV());
            }
        }

    }

    //在阀门状态的recyclerView的适配器
    public class HomeAdapter extends BaseAdapter<ValveRecordTopic.DataBean.RunInforListBean> {
        public HomeAdapter(Context context, List<ValveRecordTopic.DataBean.RunInforListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recorcd_activity;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ValveRecordTopic.DataBean.RunInforListBean> datas) {
            // One row per run record of a single valve.
            ValveRecordTopic.DataBean.RunInforListBean programStatusBean = datas.get(position);
            holder.setText(R.id.tv_kssj, programStatusBean.getStartTime());
            holder.setText(R.id.tv_yxcx, programStatusBean.getPorName().replace("_", ""));
            // runType 0 is shown as manual run and any other value as automatic run.
            if (programStatusBean.getRunType() == 0) {
                holder.setText(R.id.tv_ms, "手动运行");
            } else {
                holder.setText(R.id.tv_ms, "自动运行");
            }
            holder.setText(R.id.tv_ggsc, DateUtils.formatTimeOfDayInt(programStatusBean.getTime()));
            // For example, stopCause 2 selects the third name; out-of-range causes skip the call,
            // so a recycled row keeps its previous text.
            if (programStatusBean.getStopCause() < getStatusNames(ValveRecordActivity.this).length) {
                holder.setText(R.id.tv_tzyy, getStatusNames(ValveRecordActivity.this)[programStatusBean.getStopCause()]);
            }
            holder.setText(R.id.tv_dy, programStatusBean.getPrePower() + "/" + programStatusBean.getSufPower());
            // Volume is formatted and suffixed with m³.
            holder.setText(R.id.tv_ggl, NumberFormatter.format(programStatusBean.getVolum()) + "m³");
        }
    }

    /**
     * Flow records: each row shows the start and stop time, the volume in m³ and the duration.
     */
    public class WaterAdapter extends BaseAdapter<GetFlowRecordTopic.DataBean.FlowInforListBean> {

        public WaterAdapter(Context context, List<GetFlowRecordTopic.DataBean.FlowInforListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_w;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetFlowRecordTopic.DataBean.FlowInforListBean> datas) {
            GetFlowRecordTopic.DataBean.FlowInforListBean flowInforListBean = datas.get(position);
            holder.setText(R.id.tv_ks, flowInforListBean.getStartTime());
            holder.setText(R.id.tv_js, flowInforListBean.getStopTime());
            holder.setText(R.id.tv_ll, NumberFormatter.format(flowInforListBean.getVolum()) + "m³");
            holder.setText(R.id.tv_sc, DateUtils.formatTimeOfDayInt(flowInforListBean.getTime()));
        }
    }

}
