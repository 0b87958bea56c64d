/*
 * Shows one of four kinds of record in a single RecyclerView, chosen by the routed recordType:
 * irrigation records, valve records, water-use records, or the program currently running. The
 * first three only render a bean the caller passed in; the fourth sends a getRuningProgramTopic
 * request over MQTT, shows a loading dialog closed by a 5-second timer, and builds its list when
 * the reply comes through the event bus under the "ServiceToActivity" tag. Irrigation and
 * running-program rows each hold their own inner RecyclerView with a second adapter that shows one
 * line per planned run. Routed fields are injected in onCreateView before anything reads them.
 */
package com.dorbevia.device.activity.ismart_a;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.ismart_a.GetIrriRecordTopic;
import com.dorbevia.device.bean.ismart_a.GetRuningProgramTopic;
import com.dorbevia.device.bean.ismart_a.ValveRecordTopic;
import com.dorbevia.device.bean.ismart_a.mqtt.GetFlowRecordTopic;
import com.dorbevia.device.bean.ismart_a.record.CustomRecordBean;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPathsRoot;
import mqtt2.MqttEventDispatcher;

import app.util2.DateUtils;

import format.NumberFormatter;

import timber.log.Timber;

import app.bar.TitleBar;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/IValveRecordActivity")
public class IValveRecordActivity extends BaseQmttEventActivity {

    /**
     * Values outside 0 to 3 match no branch in onCreateView, so the list gets no adapter at all.
     */
    @Autowired(name = "type")//0灌溉记录   1阀门记录   2用水记录    3当前运行程序
    public int recordType;

    @Autowired(name = "title")
    public String title;

    /**
     * Only the bean that matches recordType is read (1 valveBean, 0 irriBean, 2 waterBean), and
     * that one must be non-null; the others may stay null.
     */
    @Autowired(name = "valveBean")
    public ValveRecordTopic.DataBean valveBean;
    @Autowired(name = "irriBean")
    public GetIrriRecordTopic.DataBean irriBean;
    @Autowired(name = "waterBean")
    public GetFlowRecordTopic.DataBean waterBean;
    /**
     * Only used for recordType 3, to keep the running-program statuses whose name matches it
     * exactly.
     */
    @Autowired(name = "programName")
    public String programName;

    public LinearLayoutManager layoutManager;

    public HomeAdapter homeAdapter;
    public HomeAdapterProgram homeAdapterProgram;
    public WaterAdapter waterAdapter;
    public NowHomeAdapterProgram nowHomeAdapterProgram;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R2.id.lin_water)
    public LinearLayout linWater;


    /**
     * These lists belong to the activity and are handed to the adapters; each is cleared and
     * refilled before its adapter is created.
     */
    public List<ValveRecordTopic.DataBean.RunInforListBean> runInfoList = new ArrayList<>();
    public List<GetIrriRecordTopic.DataBean.ValveInforListBean> valveInfoList = new ArrayList<>();
    public List<GetFlowRecordTopic.DataBean.FlowInforListBean> flowInfoList = new ArrayList<>();

    /**
     * Indexed by the record's stopCause code, so code 2 shows the third entry; any code of 9 or
     * more is outside the array and leaves the stop-cause cell unset.
     */
    private String[] stopCauseNames = {
            "正常停止",
            "阀门打开超时",
            "手动停止",
            "水泵打开超时",
            "水泵流量不足",
            "液位/流量影响",
            "总线欠压",
            "土壤湿度影响",
            "阀门离线",
    };

    public TitleBar titleBar;

    /**
     * 5秒后自动关闭加载框
     */
    public CountDownTimer autoDismissTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Filtered statuses for recordType 3; it is cleared and rebuilt on every matching reply.
     */
    public List<GetRuningProgramTopic.DataBean.ProgramStausBean> programStatusList = new ArrayList<>();

    /**
     * Shows the loading dialog and starts the timer before publishing, so the dialog still closes
     * after 5 seconds if no reply arrives; the MsgType set here is the same one onEventBusMessage
     * waits for.
     */
    public final void requestRunningProgram() {
        showLoading();
        autoDismissTimer.start();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getRuningProgramTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_valve_record_is;
    }

    /**
     * The builder gets an empty title, and the routed title is set on the text view afterwards;
     * the left back icon is turned off.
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
        // Fills recyclerView and linWater; onCreateView dereferences both, so it relies on this
        // binding having run.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Must come first, since initTitle and the recordType branches below read the injected
        // fields.
        ARouter.getInstance().inject(this);
        initTitle();

        layoutManager = new LinearLayoutManager(this);

        // The water header is hidden by default and made visible only in the recordType 2 branch.
        linWater.setVisibility(View.GONE);

        recyclerView.setLayoutManager(layoutManager);

        if (recordType == 0) {
            valveInfoList.clear();
            // A null valve list is accepted here and gives an empty list, whereas the valve and
            // water branches pass their lists straight to addAll and need them non-null.
            if (irriBean.getValveInforList() != null) {
                valveInfoList.addAll(irriBean.getValveInforList());
            }
            homeAdapterProgram = new HomeAdapterProgram(this, valveInfoList);
            recyclerView.setAdapter(homeAdapterProgram);
        } else if (recordType == 1) {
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
        } else if (recordType == 3) {
            // No adapter is set here; the list stays empty until the reply handled in
            // onEventBusMessage installs one.
            requestRunningProgram();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timeout so its onFinish cannot call dismiss after the activity is gone.
        autoDismissTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305 carries an MQTT payload; the result's data is cast to QmttBean, so other
        // codes must not reach this cast.
        if (result.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) result.getData();
            String message = qmttBean.getJson();
            try {
                JSONObject rootObject = new JSONObject(message);
                // A payload with no MsgType key makes getString throw JSONException, which the
                // catch below absorbs, so such a message is dropped.
                String type = rootObject.getString("MsgType");
                //状态参数消息不处理
                if (!type.equals("statusTopic")) {
                    Timber.e(message);

                /**topic   有新数据回来**/
                    if (type.equals("getRuningProgramTopic")) {
                        // Each reply replaces the whole list and creates a new adapter. For
                        // example, a reply with three statuses of which one is named programName
                        // leaves a one-row list.
                        GetRuningProgramTopic topicBase = GsonHolder.getGson().fromJson(message, GetRuningProgramTopic.class);
                        programStatusList.clear();
                        List<GetRuningProgramTopic.DataBean.ProgramStausBean> programStatusList1 = topicBase.getData().getProgramStaus();
                        for (GetRuningProgramTopic.DataBean.ProgramStausBean programStausBean : programStatusList1) {
                            // Exact, case-sensitive match; if programName is null, equals returns
                            // false for every status and the list ends up empty.
                            if (programStausBean.getName().equals(programName)) {
                                programStatusList.add(programStausBean);
                            }
                        }
                        nowHomeAdapterProgram = new NowHomeAdapterProgram(this, programStatusList);
                        recyclerView.setAdapter(nowHomeAdapterProgram);
                        dismiss();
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

    public class HomeAdapter extends BaseAdapter<ValveRecordTopic.DataBean.RunInforListBean> {
        public HomeAdapter(Context context, List<ValveRecordTopic.DataBean.RunInforListBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recorcd_activity;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ValveRecordTopic.DataBean.RunInforListBean> data) {
            // Underscores are removed from the program name before display, so "P_1" shows as
            // "P1".
            ValveRecordTopic.DataBean.RunInforListBean item = data.get(position);
            holder.setText(R.id.tv_kssj, item.getStartTime());
            holder.setText(R.id.tv_yxcx, item.getPorName().replace("_", ""));
            // Run types 0 and 1 both show as manual; type 2 is split by candition, 0 giving timed
            // and any other value custom; any other run type leaves the mode cell unset.
            if (item.getRunType() == 1 | item.getRunType() == 0) {
                holder.setText(R.id.tv_ms, "手动");
            } else if (item.getRunType() == 2) {
                if (item.getCandition() == 0) {
                    holder.setText(R.id.tv_ms, "定时");
                } else {
                    holder.setText(R.id.tv_ms, "自定义");
                }
            }
            holder.setText(R.id.tv_ggsc, DateUtils.formatTimeOfDayInt(item.getTime()));

            if (item.getStopCause() < stopCauseNames.length) {
                holder.setText(R.id.tv_tzyy, stopCauseNames[item.getStopCause()]);
            }

            // Shown as the two power readings joined by a slash, so 24 and 23 appear as "24/23".
            holder.setText(R.id.tv_dy, item.getPrePower() + "/" + item.getSufPower());
            holder.setText(R.id.tv_ggl, NumberFormatter.format(item.getVolum()) + "m³");
        }
    }

    /**
     * Each valve record becomes one row holding its own RecyclerView; a fresh layout manager and
     * inner adapter are built on every bind because rows are recycled and must show the current
     * item's plans.
     */
    public class HomeAdapterProgram extends BaseAdapter<GetIrriRecordTopic.DataBean.ValveInforListBean> {
        public HomeAdapterProgram(Context context, List<GetIrriRecordTopic.DataBean.ValveInforListBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_p;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetIrriRecordTopic.DataBean.ValveInforListBean> data) {
            GetIrriRecordTopic.DataBean.ValveInforListBean item = data.get(position);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(IValveRecordActivity.this);
            HomeAdapterProgram2 adapterProgram2 = new HomeAdapterProgram2(IValveRecordActivity.this, item.getPlanList(), item);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapterProgram2);
        }
    }

    /**
     * The rows are driven by planList, but each value is read at the same position from startList,
     * runList, volumList, preList and sufList. Those lists must therefore be at least as long as
     * planList; only volumList may be absent, and then shows "----".
     */
    public class HomeAdapterProgram2 extends BaseAdapter<Integer> {

        /**
         * Source of the parallel lists read at each position; the data passed to the adapter is
         * the same planList, which sets the row count.
         */
        public GetIrriRecordTopic.DataBean.ValveInforListBean valveInfo;

        public HomeAdapterProgram2(IValveRecordActivity context, List<Integer> dataList, GetIrriRecordTopic.DataBean.ValveInforListBean valveInfo) {
            super(context, dataList);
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

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<Integer> data) {
            // Underscores are stripped from the valve name here as well, matching the outer lists.
            holder.setText(R.id.tv_kssj, valveInfo.getStartList().get(position));
            holder.setText(R.id.tv_zdmc, valveInfo.getName().replace("_", ""));
            holder.setText(R.id.tv_jhdksj, DateUtils.formatTimeOfDayInt(valveInfo.getPlanList().get(position)));
            holder.setText(R.id.tv_ggsc, DateUtils.formatTimeOfDayInt(valveInfo.getRunList().get(position)));
            // A missing volume list shows "----" in every row, while each of the other lists has
            // to hold an element at this position.
            holder.setText(R.id.tv_ggl, valveInfo.getVolumList() == null ? "----" : NumberFormatter.format(valveInfo.getVolumList().get(position)) + "m³");
            holder.setText(R.id.tv_dy, String.valueOf(valveInfo.getPreList().get(position)) + "/" + valveInfo.getSufList().get(position));
        }
    }

    /**
     * Flattens every valve of a running program into one CustomRecordBean per index, then shows
     * them in the row's inner list. The number of entries per valve comes from ppowerList's size,
     * so ptimeList, rtimeList, spowerList, stimeList and volumList must be at least that long. For
     * example, a valve "V_1" whose ppowerList is [24, 23] yields two beans, both named "V_1".
     */
    public class NowHomeAdapterProgram extends BaseAdapter<GetRuningProgramTopic.DataBean.ProgramStausBean> {
        public NowHomeAdapterProgram(Context context, List<GetRuningProgramTopic.DataBean.ProgramStausBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_p;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetRuningProgramTopic.DataBean.ProgramStausBean> data) {
            GetRuningProgramTopic.DataBean.ProgramStausBean programStatu = data.get(position);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(IValveRecordActivity.this);
            List<CustomRecordBean> dataList = new ArrayList<>();
            List<GetRuningProgramTopic.DataBean.ProgramStausBean.ValveListBean> valveListBeans = programStatu.getValveList();
            for (GetRuningProgramTopic.DataBean.ProgramStausBean.ValveListBean valveList : valveListBeans) {
                String name = valveList.getName();
                List<?> ppowerList = valveList.getPpowerList();
                List<?> ptimeList = valveList.getPtimeList();
                List<?> rtimeList = valveList.getRtimeList();
                List<?> spowerList = valveList.getSpowerList();
                List<String> stimeList = valveList.getStimeList();
                List<?> volumList = valveList.getVolumList();
                for (int i = 0; i < valveList.getPpowerList().size(); i++) {
                    CustomRecordBean customRecordBean = new CustomRecordBean();
                    customRecordBean.setName(name);
                    // Values are turned into text by concatenating them with an empty string, so a
                    // null element becomes the text "null"; only volume is checked and kept as a
                    // real null.
                    customRecordBean.setPpowerListV(ppowerList.get(i) + "");
                    customRecordBean.setPtimeListV(ptimeList.get(i) + "");
                    customRecordBean.setRtimeListV(rtimeList.get(i) + "");
                    customRecordBean.setSpowerListV(spowerList.get(i) + "");
                    customRecordBean.setStimeListV(stimeList.get(i) + "");
                    customRecordBean.setVolumListV(volumList.get(i) == null ? null : volumList.get(i) + "");
                    dataList.add(customRecordBean);
                }
            }

            NowHomeAdapterProgram2 adapterProgram2 = new NowHomeAdapterProgram2(IValveRecordActivity.this, dataList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapterProgram2);
        }
    }

    public class NowHomeAdapterProgram2 extends BaseAdapter<CustomRecordBean> {
        public NowHomeAdapterProgram2(IValveRecordActivity context, List<CustomRecordBean> dataList) {
            super(context, dataList);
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
        public void toBindViewHolder(ViewHolder holder, int position, List<CustomRecordBean> data) {
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            CustomRecordBean item = data.get(position);
            // Rows without a power value are hidden and returned early; the else branch matters
            // because holders are recycled, and a row hidden earlier must be shown again.
            if (item.getPpowerListV() == null) {
                linParent.setVisibility(View.GONE);
                return;
            } else {
                linParent.setVisibility(View.VISIBLE);
            }

            holder.setText(R.id.tv_kssj, item.getStimeListV());
            holder.setText(R.id.tv_zdmc, item.getName().replace("_", ""));
            // Plan and run times were stored as text and are parsed back with Integer.parseInt, so
            // they must hold plain integer text such as "3600".
            holder.setText(R.id.tv_jhdksj, DateUtils.formatTimeOfDayInt(Integer.parseInt(item.getPtimeListV())));
            holder.setText(R.id.tv_ggsc, DateUtils.formatTimeOfDayInt(Integer.parseInt(item.getRtimeListV())));
            // A null volume, kept as null during flattening, shows "----"; any other value is
            // parsed as a float before formatting.
            if (item.getVolumListV() == null) {
                holder.setText(R.id.tv_ggl, "----");
            } else {
                String ll = NumberFormatter.format(Float.parseFloat(item.getVolumListV()));
                holder.setText(R.id.tv_ggl, ll + "m³");
            }
            holder.setText(R.id.tv_dy, item.getPpowerListV() + "/" + item.getSpowerListV());
        }
    }

    /**
     * One row per flow record, showing start time, stop time, volume and duration; this list is
     * used only for recordType 2, the one case where the water header is visible.
     */
    public class WaterAdapter extends BaseAdapter<GetFlowRecordTopic.DataBean.FlowInforListBean> {
        public WaterAdapter(Context context, List<GetFlowRecordTopic.DataBean.FlowInforListBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_w;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetFlowRecordTopic.DataBean.FlowInforListBean> data) {
            GetFlowRecordTopic.DataBean.FlowInforListBean item = data.get(position);
            holder.setText(R.id.tv_ks, item.getStartTime());
            holder.setText(R.id.tv_js, item.getStopTime());
            // Volume goes through formatLiters here, while the other adapters use format, before
            // the same cubic-metre unit is appended.
            holder.setText(R.id.tv_ll, NumberFormatter.formatLiters(item.getVolum()) + "m³");
            holder.setText(R.id.tv_sc, DateUtils.formatTimeOfDayInt(item.getTime()));
        }
    }
}
