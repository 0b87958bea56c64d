/*
 * Shows a device's irrigation programs or storage programs, chosen by pageType, and edits them
 * over MQTT. reloadPage runs on every resume and every retry: it publishes a get request and
 * starts a five-second timer. onEventBusMessage receives the reply, cancels the timer, refills the
 * list and the formula names, and tells the matching adapter to redraw. Clone and delete change
 * the cached programTopic and publish it whole as a modify request; the device's modify reply
 * triggers a fresh get, and that get is what updates the shown rows. The timer, the requests and
 * the retry handler share the loading flag, which records whether a first list has arrived.
 */
package com.dorbevia.device.fragment.fismart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.fismart.FIGetProgramTopic;
import com.dorbevia.device.bean.fismart.FIGetStorageProTopic;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.OkDialog;
import app.util.VersionParser;
import app.util2.DateUtils;

import event2.ApiResult;

import gson.GsonHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class FIProgramFragmentNew extends BaseQmttFragment {

    @BindView(R2.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R2.id.iv_add)
    ImageView iv_add;
    private LinearLayoutManager layoutManager1;
    private LinearLayoutManager layoutManager2;

    private ProgramAdapter programAdapter;
    private StorageAdapter storageAdapter;
    private FIGetProgramTopic programTopic;
    private FIGetStorageProTopic storageTopic;
    private GetOperatParmTopic operatParmTopic;
    /**
     * Stays true until the first list reply arrives, and retry sets it back to true. While it is
     * true, a timeout shows the error view and the requests skip showControl.
     */
    private boolean loading = true;
    private String[] optionLabels;
    Vibrator vibrator;
    /**
     * 单片机是否有回应 超时定时器
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Only the first load turns into the error view on timeout. Once content has been
            // shown, a late refresh that times out only calls dismiss.
            if (multiStateView != null && loading) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };
    /**
     * Rows for the program adapter. They are copied from programTopic with addAll, so edits made
     * to programTopic's own list don't appear here until the next get reply.
     */
    private List<FIGetProgramTopic.DataBean.ProListBean> programList = new ArrayList<>();
    private List<FIGetStorageProTopic.DataBean.ProListBean> storageList = new ArrayList<>();

    /**
     * 0 表示选择的是灌溉程序
     * 1 表示选择的是贮存程序
     */
    private int pageType = 0;
    /**
     * Slot 0 holds the R.string.w label, the same one rows show for formula id -1. The device's
     * formulas follow, so formula id n sits at index n + 1. Whichever list reply arrived last
     * rebuilds it.
     */
    List<String> formulaNames = new ArrayList<>();

    /**
     * 工作模式
     */
    private String[] modeNames;

    /**
     * Passing pageType 1 selects the storage page; 0 selects the irrigation page.
     */
    public FIProgramFragmentNew(int pageType) {
        this.pageType = pageType;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        setArguments(args);
    }

    /**
     * Used when the system re-creates the fragment; onCreate then reads pageType back from the
     * arguments.
     */
    public FIProgramFragmentNew() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pageType keeps its default of 0, the irrigation list.
        if (getArguments() != null)
            pageType = getArguments().getInt("pageType");
    }

    private void requestProgramTopic() {
        // The timer covers the wait for the reply; the getProgramTopic branch of onEventBusMessage
        // cancels it.
        timeoutTimer.start();
        // On the first load the state view already shows loading, so showControl is called only
        // for refreshes after content has been shown.
        if (!loading) {
            showControl();
        }
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("getProgramTopic");
        basePublish.setData(64);
        basePublish.setCode(0);
        String data = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(),data);
    }

    private void requestStorageProTopic() {
        timeoutTimer.start();
        if (!loading) {
            showControl();
        }
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("getStorageProTopic");
        // Same request shape as requestProgramTopic, with its own fixed data value. It is answered
        // by MsgType getStorageProTopic.
        basePublish.setData(11);
        basePublish.setCode(0);
        String data = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(),data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_fi_program_new;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        // Order matters: indexes 0, 1 and 2 of these labels are the clone, edit and delete cases
        // of the long-press popup in ProgramAdapter.
        optionLabels = new String[]{
                getString(R.string.kl),
                getString(R.string.bjj),
                getString(R.string.sc)
        };
        // Requires the fragment to be attached, because getActivity() is dereferenced here.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Re-arms the loading flag so that a further timeout can show the error view
                // again.
                loading = true;
                reloadPage();
            }
        });
        // Only wires the adapters to the empty lists. The data arrives after onResume calls
        // reloadPage.
        initView();
    }

    private void initView() {
        layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager2 = new LinearLayoutManager(getContext());
        programAdapter = new ProgramAdapter(getContext(), programList);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView1.setAdapter(programAdapter);
        storageAdapter = new StorageAdapter(getContext(), storageList);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(storageAdapter);
    }

    @Override
    public void onDestroy() {
        // Stops a pending timeout so that onFinish cannot touch views or call dismiss after the
        // fragment is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Code 305 carries an MQTT message, and its JSON MsgType picks the branch. Any other
        // MsgType is only logged, and statusTopic is not logged at all.
        if (event.getCode() == 305) {//接收mqtt返回消息
            QmttBean qmttBean = (QmttBean) event.getData();
            String json = qmttBean.getJson();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                String comd = jsonObject.getString("MsgType");
                if (!comd.equals("statusTopic")) {
                    Timber.e(json);
                }
                // The device has answered a modify request. After its result is shown, the current
                // page's list is fetched again so the rows reflect the device's state.
                if (comd.equals("modifyProgramTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showTips(jsonObject);
                    if (pageType == 0) {
                        requestProgramTopic();
                    } else {
                        requestStorageProTopic();
                    }
                } else if (comd.equals("getProgramTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    programTopic = JsonUtil.fromJson(json, FIGetProgramTopic.class);
                    // Mode names must be built before notifyDataSetChanged, because binding
                    // indexes modeNames by each program's IrriMode.
                    buildModeNames(programTopic);
                    // The list is cleared and refilled in place rather than reassigned, so the
                    // instance passed to the adapter in initView stays the one being updated.
                    programList.clear();
                    programList.addAll(programTopic.getData().getProList());
                    formulaNames.clear();
                    formulaNames.add(getString(R.string.w));
                    for (String formula : programTopic.getData().getFormulaList()) {
                        formulaNames.add(formula);
                    }
                    programAdapter.notifyDataSetChanged();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    // From here on, timeouts no longer switch to the error view, and later
                    // requests call showControl.
                    loading = false;
                } else if (comd.equals("getStorageProTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    storageTopic = JsonUtil.fromJson(json, FIGetStorageProTopic.class);
                    storageList.clear();
                    storageList.addAll(storageTopic.getData().getProList());
                    formulaNames.clear();
                    formulaNames.add(getString(R.string.w));
                    for (String formula : storageTopic.getData().getFormulaList()) {
                        formulaNames.add(formula);
                    }
                    storageAdapter.notifyDataSetChanged();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    loading = false;
                } else if (comd.equals("getOperatParmTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    operatParmTopic = GsonHolder.getGson().fromJson(json, GetOperatParmTopic.class);
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing MsgType ends up here, and the message is dropped
                // without changing the view.
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新当前页面
     */
    private void reloadPage() {
        // Only the list for the current page is requested and shown; the other RecyclerView is
        // hidden.
        if (pageType == 0) {
            requestProgramTopic();
            recyclerView1.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
        } else {
            requestStorageProTopic();
            recyclerView1.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
        }
        // Role 5 never gets the add button, whichever page is shown.
        if (MyApplication.role == 5) {
            iv_add.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail screens fetches the list from the
        // device again.
        reloadPage();
    }

    @OnClick(R2.id.iv_add)
    public void onViewClicked() {
        // Adding exists only on the irrigation page. On the storage page the button is hidden and
        // a click does nothing.
        if (pageType == 0) {
            int size = 0;
            if (null != programTopic) {
                // size stays 0 until a program reply has been parsed, and also when its data or
                // list is null.
                size = (null != programTopic.getData() && null != programTopic.getData().getProList()) ? programTopic.getData().getProList().size() : 0;
            }

            // position -1 and flag -1 mark a new program. The edit path instead passes the row
            // position and flag 0.
            ARouter.getInstance().build("/device/FIProgramDetailActivity")
                    .withInt("position", -1)
                    .withInt("flag", -1)
                    .withInt("size", size)
                    .withString("title", getString(R.string.tjfmcx))
                    .navigation();
        }
    }

    /**
     * Binds storage programs from storageList. The text for each row depends on the firmware
     * version in storageTopic.
     */
    public class StorageAdapter extends BaseAdapter<FIGetStorageProTopic.DataBean.ProListBean> {
        public StorageAdapter(Context context, List<FIGetStorageProTopic.DataBean.ProListBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fi_program_fragment2;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetStorageProTopic.DataBean.ProListBean> dataList) {
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            FIGetStorageProTopic.DataBean.ProListBean proListBean = dataList.get(position);
            holder.setText(R.id.tv_cx, proListBean.getPNA());
            holder.setText(R.id.tv_yxj, proListBean.getPRI() + "");
            int checkS = proListBean.getSCD();
            // Reads storageTopic's VS. storageTopic is set whenever storageList has rows, because
            // both are filled only by the getStorageProTopic reply. Below version 2, SCD 2 shows
            // R.string.gb; at version 2 or above, SCD 2 shows the IO value and gb moves to SCD 3.
            if (VersionParser.parseVersionNumber(storageTopic.getVS()) < 2) {
                switch (checkS) {
                    case 0:
                        holder.setText(R.id.tv_ggr, getString(R.string.dsywdy) + proListBean.getHL() + getString(R.string.cmqdpf));
                        break;
                    case 1:
                        holder.setText(R.id.tv_ggr, getString(R.string.ywywdy) + proListBean.getLL() + getString(R.string.cmqdpf));
                        break;
                    case 2:
                        holder.setText(R.id.tv_ggr, getString(R.string.gb));
                        break;
                }
            }

            if (VersionParser.parseVersionNumber(storageTopic.getVS()) >= 2) {
                switch (checkS) {
                    case 0:
                        holder.setText(R.id.tv_ggr, getString(R.string.dsywdy) + proListBean.getHL() + getString(R.string.cmqdpf));
                        break;
                    case 1:
                        holder.setText(R.id.tv_ggr, getString(R.string.ywywdy) + proListBean.getLL() + getString(R.string.cmqdpf));
                        break;
                    case 2:
                        holder.setText(R.id.tv_ggr, getString(R.string.fi_ioqd) + ":" + proListBean.getLIO());
                        break;
                    case 3:
                        holder.setText(R.id.tv_ggr, getString(R.string.gb));
                        break;
                }
            }
            if (proListBean.getFID() == -1) {
                holder.setText(R.id.tv_xh, getString(R.string.pfxh) + getString(R.string.w));
            } else {//formulaNames的大小不够报错
                // Shows the 1-based number, not the name. For example, FID 2 gives index 3, which
                // is printed only if formulaNames has at least four entries (the none label plus
                // three formulas); otherwise tv_xh is not set.
                int index = proListBean.getFID() + 1;
                if (formulaNames.size() > index) {
                    holder.setText(R.id.tv_xh, getString(R.string.pfxh) + index);
                }
            }
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the storage editor for this row, identified by its position in the
                    // list.
                    ARouter.getInstance().build("/device/FIStorageProgramActivity")
                            .withString("title", proListBean.getPNA())
                            .withInt("position", position)
                            .navigation();
                }
            });
        }
    }

    /**
     * Binds irrigation programs from programList, and offers clone, edit and delete on long press.
     */
    public class ProgramAdapter extends BaseAdapter<FIGetProgramTopic.DataBean.ProListBean> {

        public ProgramAdapter(Context context, List<FIGetProgramTopic.DataBean.ProListBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fi_program_fragment;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetProgramTopic.DataBean.ProListBean> dataList) {
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            FIGetProgramTopic.DataBean.ProListBean proListBean = dataList.get(position);
            int checkS = proListBean.getRunDate().getMode();
            holder.setText(R.id.tv_cx, proListBean.getName());
            // Precondition: IrriMode must be less than modeNames' length, which is 3, 6 or 7
            // depending on the firmware version (see buildModeNames).
            holder.setText(R.id.tv_tj, modeNames[proListBean.getIrriMode()]);

            int mode = proListBean.getRunDate().getMode();
            int weekDay = proListBean.getRunDate().getWeekDay();
            int interval = proListBean.getRunDate().getInterval();
            // Scratch array that showRunDate fills from the weekday bitmask.
            boolean[] weekDays = new boolean[7];
            TextView textView = holder.getView(R.id.tv_ggr);
            showRunDate(mode, weekDay, interval, weekDays, textView);

            // An empty next run time shows the R.string.xcqdsj_ label alone, with no time
            // appended.
            if (proListBean.getNextRunTime().equals("")) {
                holder.setText(R.id.tv_time, getString(R.string.xcqdsj_));
            } else {
                holder.setText(R.id.tv_time, getString(R.string.xcqdsjj) + proListBean.getNextRunTime());
            }
            // When an end day is set and the next run time, parsed with seconds, is later than the
            // end day, parsed as a date only, the run-date text becomes R.string.fi_ggrqjs and the
            // time line loses its time.
            if (!(proListBean.getRunDate().getEndDay() == null || proListBean.getRunDate().getEndDay().equals(""))) {
                if (DateUtils.parseTimeMillis(proListBean.getNextRunTime(), "yyyy.MM.dd HH:mm:ss") > DateUtils.parseTimeMillis(proListBean.getRunDate().getEndDay(), "yyyy.MM.dd")) {
                    textView.setText(R.string.fi_ggrqjs);
                    holder.setText(R.id.tv_time, getString(R.string.xcqdsj_));
                }
            }

            if (proListBean.getFormulaID() == -1) {
                holder.setText(R.id.tv_xh, getString(R.string.pfxh) + getString(R.string.w));
            } else {//formulaNames的大小不够报错
                int index = proListBean.getFormulaID() + 1;
                if (formulaNames.size() > index) {
                    holder.setText(R.id.tv_xh, getString(R.string.pfxh) + index);
                }
            }

            // The total run time is formatted by DateUtils from the integer that SumRunTime holds.
            String timeUse = DateUtils.formatHhMmSsDebugInt(proListBean.getSumRunTime());
            holder.setText(R.id.tv_sc, timeUse);

            // 长按：弹出操作选择
            linearLayout.setOnLongClickListener(v -> {
                // A short 70 ms vibration as feedback for the long press.
                vibrator.vibrate(70);
                ChoseStrPopup.newInstance(getContext(), Arrays.asList(getOptionLabels(FIProgramFragmentNew.this)))
                        .setListener(index -> {
                            switch (index) {
                                case 0: { // 克隆：确认后执行克隆
                                    OkDialog.create(getContext(), getString(R.string.klcx), getString(R.string.qqrsfyklgcx))
                                            .setListener(() -> {
                                                // Reads from programTopic's list, not programList,
                                                // using the position captured at bind time. The
                                                // clone gets the original name plus the clone label
                                                // and is appended at the end.
                                                String programName = programTopic.getData().getProList().get(position).getName();
                                                FIGetProgramTopic.DataBean.ProListBean clone = programTopic.getData().getProList().get(position).clone();
                                                if (clone != null) {
                                                    clone.setName(programName + getResources().getString(R.string.kl));
                                                    programTopic.getData().getProList().add(clone);
                                                    // The whole topic, including the appended clone, is
                                                    // sent. The rows change only after the modify reply
                                                    // triggers a new get.
                                                    requestModifyProgram();
                                                } else {
                                                    Timber.e("数据为空=================");
                                                }
                                            }).show(linearLayout);
                                }
                                break;
                                case 1: // 编辑
                                    // Same navigation as a plain click on the row.
                                    ARouter.getInstance().build("/device/FIProgramDetailActivity")
                                            .withInt("position", position)
                                            .withInt("flag", 0)
                                            .withString("title", proListBean.getName())
                                            .navigation();
                                    break;

                                case 2: { // 删除：确认后执行删除
                                    OkDialog.create(getContext(), getString(R.string.sccx), getString(R.string.qqrsfyscgcx))
                                            .setListener(() -> {
                                                int size = programTopic.getData().getProList().size();
                                                // Guards against programTopic's list having shrunk
                                                // since the row was bound; an out-of-range position
                                                // does nothing.
                                                if (size > position) {
                                                    programTopic.getData().getProList().remove(position);
                                                    requestModifyProgram();
                                                }
                                            }).show(linearLayout);

                                }
                                break;
                            }
                        }).show(linearLayout);
                // Returning true consumes the long press, so the plain click listener below does
                // not also fire.
                return true;
            });

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/device/FIProgramDetailActivity")
                            .withInt("position", position)
                            .withInt("flag", 0)
                            .withString("title", proListBean.getName())
                            .navigation();
                }
            });
        }
    }

    /**
     * Static accessor for the labels built in onCreateView; they are null until that method has
     * run.
     */
    public static String[] getOptionLabels(FIProgramFragmentNew fragment) {
        return fragment.optionLabels;
    }

    private void requestModifyProgram() {
        timeoutTimer.start();
        showLoading();
        // Works on the cached topic object itself: its MsgType and code are overwritten before
        // serializing, and they stay that way until the next getProgramTopic reply replaces
        // programTopic.
        programTopic.setMsgType("modifyProgramTopic");
        programTopic.setCode(1);
        String data = JsonUtil.toJson(programTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(),data);
    }


    /**
     * Mode picks the text: 0 through 5 each map to one label, and mode 1 adds the interval in
     * days. Any other mode leaves the TextView unchanged.
     */
    private void showRunDate(int mode, int weekDay, int interval, boolean[] weekDays, TextView textView) {
        String runDate;
        switch (mode) {
            case 0:
                textView.setText(R.string.mtzx);
                break;
            case 1:
                runDate = getString(R.string.g) + interval;
                runDate += getString(R.string.tzx);
                textView.setText(runDate);
                break;
            case 2:
                runDate = getString(R.string.xq);
                for (int i = 0; i < 7; i++) {
                    // Bit i stands for day number i + 1. For example, weekDay 5 is binary 101, so
                    // bits 0 and 2 are set and ",1,3" is appended after the R.string.xq text.
                    if ((weekDay & (1 << i)) != 0) {
                        weekDays[i] = true;
                    } else {
                        weekDays[i] = false;
                    }
                    if (weekDays[i]) {
                        runDate += "," + (i + 1);
                    }
                }
                textView.setText(runDate);
                break;
            case 3:
                textView.setText(R.string.jsrzx);
                break;
            case 4:
                textView.setText(R.string.osrzx);
                break;
            case 5:
                textView.setText(R.string.bzxgg);
                break;
        }
    }

    /**
     * 通过返回值判断 模式
     */
    private void buildModeNames(FIGetProgramTopic info) {

        // The checks run in order and later ones overwrite earlier ones. Version 0 or below gives
        // 3 names, 1 gives 6 and 2 or above gives 7, each list extending the previous one.
        if (VersionParser.parseVersionNumber(info.getVS()) <= 0) {
            modeNames = new String[]{
                    getString(R.string.ds),
                    getString(R.string.trsd),
                    getString(R.string.gzlj),
            };
        }
        if (VersionParser.parseVersionNumber(info.getVS()) >= 1) {
            modeNames = new String[]{
                    getString(R.string.ds),
                    getString(R.string.trsd),
                    getString(R.string.gzlj),
                    getString(R.string.fi_fslj),
                    getString(R.string.fi_kqwd),
                    getString(R.string.fi_dssl)
            };
        }
        if (VersionParser.parseVersionNumber(info.getVS()) >= 2) {
            modeNames = new String[]{
                    getString(R.string.ds),
                    getString(R.string.trsd),
                    getString(R.string.gzlj),
                    getString(R.string.fi_fslj),
                    getString(R.string.fi_kqwd),
                    getString(R.string.fi_dssl),
                    getString(R.string.fi_ioqd)
            };
        }

    }
}
