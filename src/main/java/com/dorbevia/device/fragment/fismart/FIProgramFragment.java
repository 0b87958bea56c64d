/*
 * Lists a device's programs over MQTT in two tabs, one for editable programs and one for stored
 * programs. Each refresh publishes a request to the device base topic and starts a five-second
 * timeout. Replies come back through the event-bus handler, which parses the JSON, replaces the
 * backing list of the active tab and notifies that tab's adapter. Long-press menus on the first
 * tab copy or delete an entry by editing the cached programTopic in place, then send the whole
 * object back as a modify message; the reply to that message triggers a fresh request. Tapping a
 * row or the add button opens a detail screen through ARouter, and onResume reloads the active
 * tab.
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
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;
import app.dialog.OkDialog;
import app.util.VersionParser;
import app.util2.DateUtils;
import event2.ApiResult;
import json.JsonUtil;
import gson.GsonHolder;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class FIProgramFragment extends BaseQmttFragment {
    /**
     * Labels for the two TableBar tabs, filled in onCreateView from string resources; index 0 is
     * the editable-program tab and index 1 is the stored-program tab.
     */
    public String[] tabTitles;
    /**
     * Labels indexed by a program's irrigation-mode value. Only buildFormulaNames sets this field,
     * and it runs when a getProgramTopic reply arrives, so program rows can be bound only after
     * that reply.
     */
    public String[] modeNames;
    /**
     * Long-press menu entries; the order is fixed because the popup's selected position is
     * switched on as 0 copy, 1 edit, 2 delete.
     */
    public String[] popupItems;
    public LinearLayoutManager layoutManager1, layoutManager2;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    public ProgramAdapter programAdapter;
    public StorageProgramAdapter storageAdapter;
    @BindView(R2.id.iv_add)
    public ImageView iv_add;


    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * True until the first successful list reply. While true, the full-page MultiStateView shows
     * loading and a timeout turns it into the error page; after that, refreshes use showControl
     * instead.
     */
    public boolean isLoading = true;

    public Vibrator vibrator;
    /**
     * Shared five-second timeout for every request sent here; each matching reply cancels it, so
     * onFinish runs only when no reply arrived in time.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) { //倒计时5秒
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The page switches to the error state only while nothing has loaded yet; a timeout on
            // a later refresh just dismisses, leaving the old list visible.
            if (null != multiStateView && isLoading) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    /**
     * Backing lists owned by the two adapters. Replies clear and refill them in place rather than
     * replacing them, because the adapters keep references to these exact list objects.
     */
    public List<FIGetProgramTopic.DataBean.ProListBean> programList = new ArrayList<>();
    public List<FIGetStorageProTopic.DataBean.ProListBean> storageList = new ArrayList<>();
    /**
     * Active tab, 0 for editable programs and anything else for stored programs; it decides which
     * request refreshPage sends and which list a modify reply reloads.
     */
    public int tabIndex = 0;

    /**
     * Formula labels with a placeholder at index 0 followed by the device's formula list, so a
     * formula ID n sits at index n + 1. The adapters only use the size to check that an ID is in
     * range.
     */
    public List<String> formulaNames = new ArrayList<>();

    /**
     * Last parsed replies. programTopic also acts as the editable model that copy and delete
     * change before it is sent back whole, so those actions need a prior getProgramTopic reply.
     */
    public FIGetProgramTopic programTopic;
    public FIGetStorageProTopic storageTopic;
    public GetOperatParmTopic operatParmTopic;

    /**
     * The tab index is stored both in the field and in the arguments, so onCreate can restore it
     * when the no-argument constructor is used.
     */
    public FIProgramFragment(int tabIndex) {
        this.tabIndex = tabIndex;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putInt("tabIndex", tabIndex);
        setArguments(args);
    }

    public FIProgramFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment re-created through the empty constructor gets its tab back here; without
        // arguments the field keeps its default of 0.
        if (getArguments() != null)
            tabIndex = getArguments().getInt("tabIndex");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fi_program;
    }

    /**
     * 请求程序列表
     */
    public final void requestProgramTopic() {
        // The timer is started before publishing, so a lost request still ends in dismiss or the
        // error page after five seconds.
        timeoutTimer.start();
        // After the first load, the full-page loading state is no longer used, so the base class's
        // showControl is called instead.
        if (!isLoading) {
            showControl();
        }
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("getProgramTopic");
        // The data value and code are sent as given; the device reply is matched by the MsgType
        // "getProgramTopic" in onEventBusMessage, not by these fields.
        basePublish.setData(64);
        basePublish.setCode(0);
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * 请求存储程序列表
     */
    public final void requestStorageProTopic() {
        timeoutTimer.start();
        if (!isLoading) {
            showControl();
        }
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("getStorageProTopic");
        basePublish.setData(11);
        basePublish.setCode(0);
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The app topic is unsubscribed before any request is sent; replies are handled only
        // through the "ServiceToActivity" event-bus subscriber below.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        // These arrays must be built before initView, which hands tabTitles to the TableBar, and
        // before any long press reads popupItems.
        tabTitles = new String[]{getString(R.string.fmcx), getString(R.string.cfgcx)};
        popupItems = new String[]{getString(R.string.kl), getString(R.string.bjj), getString(R.string.sc)};
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        if (null != multiStateView) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            // Retry sets isLoading back to true so that another timeout can again show the error
            // page, then reloads the current tab.
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                    isLoading = true;
                    reload(FIProgramFragment.this);
                }
            });
        }
        initView();
    }

    /**
     * Both RecyclerViews are set up once, each with its own layout manager and adapter;
     * refreshPage only toggles which one is visible.
     */
    public final void initView() {
        tableBar.setData(Arrays.asList(tabTitles));
        tableBar.setChoseIndex(tabIndex);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Switching tabs only changes tabIndex and reloads; the other tab's list keeps its
                // old data until that tab is requested again.
                tabIndex = pos;
                reload(FIProgramFragment.this);
            }
        });

        layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager2 = new LinearLayoutManager(getContext());
        programAdapter = new ProgramAdapter(getContext(), programList);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView1.setAdapter(programAdapter);

        storageAdapter = new StorageProgramAdapter(getContext(), storageList);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(storageAdapter);
    }

    /**
     * Binds one editable program per row. Long press opens a copy, edit and delete menu, and a
     * plain tap opens the editor for that position.
     */
    public class ProgramAdapter extends BaseAdapter<FIGetProgramTopic.DataBean.ProListBean> {

        public ProgramAdapter(Context context, List<FIGetProgramTopic.DataBean.ProListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fi_program_fragment;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetProgramTopic.DataBean.ProListBean> lists) {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            final FIGetProgramTopic.DataBean.ProListBean proListBean = lists.get(position);

            //模式
            int mode = proListBean.getRunDate().getMode();
            holder.setText(R.id.tv_cx, proListBean.getName());
            // getIrriMode is used directly as an index, so it must be below modeNames.length for
            // the device version: 3 entries for version 0 or lower, 6 for version 1 and 7 for
            // version 2 or higher.
            holder.setText(R.id.tv_tj, modeNames[proListBean.getIrriMode()]);

            int mode1 = proListBean.getRunDate().getMode();
            int weekDay1 = proListBean.getRunDate().getWeekDay();
            int interval1 = proListBean.getRunDate().getInterval();
            // showModeText fills this scratch array as a side effect; the row itself only uses the
            // text it writes.
            boolean[] isSelected = new boolean[7];
            TextView ggrTextView = (TextView) holder.getView(R.id.tv_ggr);
            showModeText(mode1, weekDay1, interval1, isSelected, ggrTextView);
            // An empty next-run time shows only the label; otherwise the device's time string is
            // appended as sent.
            if (proListBean.getNextRunTime().equals("")) {
                holder.setText(R.id.tv_time, getString(R.string.xcqdsj_));
            } else {
                holder.setText(R.id.tv_time, getString(R.string.xcqdsjj) + proListBean.getNextRunTime());
            }

            // When an end day is set and the next run falls after it, the schedule cell and the
            // next-start cell are both overwritten. The next-run time is parsed with seconds and
            // the end day as a date only, for example "2024.05.02 08:00:00" against an end day of
            // "2024.05.01".
            if (proListBean.getRunDate().getEndDay() != null && !proListBean.getRunDate().getEndDay().equals("")) {
                if (DateUtils.parseTimeMillis(proListBean.getNextRunTime(), "yyyy.MM.dd HH:mm:ss") > DateUtils.parseTimeMillis(proListBean.getRunDate().getEndDay(), "yyyy.MM.dd")) {
                    ggrTextView.setText(R.string.fi_ggrqjs);
                    holder.setText(R.id.tv_time, getString(R.string.xcqdsj_));
                }
            }

            // A formula ID of -1 shows the "none" label; any other ID n is shown as n + 1, but
            // only when formulaNames has an entry past that index.
            if (proListBean.getFormulaID() == -1) {
                holder.setText(R.id.tv_xh, getString(R.string.pfxh) + getString(R.string.w));
            } else {
                int fid = proListBean.getFormulaID() + 1;
                if (formulaNames.size() > fid) {
                    holder.setText(R.id.tv_xh, getString(R.string.pfxh) + fid);
                }
            }
            holder.setText(R.id.tv_sc, DateUtils.formatHhMmSsDebugInt(proListBean.getSumRunTime()));

            lin_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A short vibration confirms the long press before the action popup opens.
                    vibrator.vibrate(70);
                    ChoseStrPopup.newInstance(getContext(), Arrays.asList(popupItems))
                            .setListener(new ChoseStrPopup.StrSelectListener() {
                                @Override
                                public void onItemSelected(int pos) {
                                    switch (pos) {
                                        case 0:
                                            OkDialog.create(getContext(),
                                                    getString(R.string.klcx),
                                                    getString(R.string.qqrsfyklgcx))
                                                    .setListener(new OkDialog.OkListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // Copy works on programTopic rather than the adapter
                                                            // row: it clones the entry, appends the copy-suffix
                                                            // label to its name, adds the copy to the end of the
                                                            // list and sends the whole program list as a modify
                                                            // message.
                                                            String name = programTopic.getData().getProList().get(position).getName();
                                                            FIGetProgramTopic.DataBean.ProListBean copy = programTopic.getData().getProList().get(position).clone();
                                                            if (copy != null) {
                                                                copy.setName(name + getResources().getString(R.string.kl));
                                                                programTopic.getData().getProList().add(copy);
                                                                saveProgram(FIProgramFragment.this);
                                                            } else {
                                                                Timber.e("数据为空=================");
                                                            }
                                                        }
                                                    })
                                                    .show(lin_parent);
                                            break;
                                        case 1:
                                            navigateToDetail(FIProgramFragment.this, position, proListBean);
                                            break;
                                        case 2:
                                            OkDialog.create(getContext(),
                                                    getString(R.string.sccx),
                                                    getString(R.string.qqrsfyscgcx))
                                                    .setListener(new OkDialog.OkListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // Delete removes the entry at the row's position
                                                            // from programTopic only when that index still
                                                            // exists, then sends the shortened list; the UI list
                                                            // is rebuilt when the modify reply triggers a
                                                            // reload.
                                                            int size = programTopic.getData().getProList().size();
                                                            if (size > position) {
                                                                programTopic.getData().getProList().remove(position);
                                                                saveProgram(FIProgramFragment.this);
                                                            }
                                                        }
                                                    })
                                                    .show(lin_parent);
                                            break;
                                    }
                                }
                            })
                            .show(lin_parent);
                    return true;
                }
            });

            // A plain tap does the same as the edit menu entry, opening the editor with this row's
            // position and name.
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToDetail(FIProgramFragment.this, position, proListBean);

                }
            });
        }

    }

    /**
     * Binds stored programs, which have their own field set (name, priority, trigger mode,
     * thresholds and formula ID). A tap opens the stored-program screen for that position.
     */
    public class StorageProgramAdapter extends BaseAdapter<FIGetStorageProTopic.DataBean.ProListBean> {

        public StorageProgramAdapter(Context context, List<FIGetStorageProTopic.DataBean.ProListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fi_program_fragment2;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetStorageProTopic.DataBean.ProListBean> lists) {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            final FIGetStorageProTopic.DataBean.ProListBean proListBean = lists.get(position);
            holder.setText(R.id.tv_cx, proListBean.getPNA());
            holder.setText(R.id.tv_yxj, proListBean.getPRI() + "");

            int mode = proListBean.getSCD();
            // Trigger-mode codes depend on the storage reply's version. Below version 2, code 2
            // means off. From version 2 on, code 2 is an IO trigger showing the LIO value and code
            // 3 means off. Codes 0 and 1 show the high or low threshold in both cases.
            if (VersionParser.parseVersionNumber(storageTopic.getVS()) < 2) {
                switch (mode) {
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
            // Version 2 and later add the IO-trigger case, which shifts "off" from code 2 to code
            // 3.
            if (VersionParser.parseVersionNumber(storageTopic.getVS()) >= 2) {
                switch (mode) {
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

            // Formula labels follow the same rule as the program tab: -1 means none, and any other
            // ID is shown as ID + 1 when within formulaNames.
            if (proListBean.getFID() == -1) {
                holder.setText(R.id.tv_xh, getString(R.string.pfxh) + getString(R.string.w));
            } else {
                int fid = proListBean.getFID() + 1;
                if (formulaNames.size() > fid) {
                    holder.setText(R.id.tv_xh, getString(R.string.pfxh) + fid);
                }
            }

            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the title and list position are passed; the opened screen must find the
                    // stored program by that position.
                    ARouter.getInstance().build("/device/FIStorageProgramActivity")
                            .withString("title", proListBean.getPNA())
                            .withInt("position", position)
                            .navigation();
                }
            });
        }

    }

    /**
     * 发起程序编辑
     */
    public final void startDetailActivity(int pos, FIGetProgramTopic.DataBean.ProListBean proListBean) {
        // Flag 0 with a real position tells the detail screen to edit an existing program;
        // onViewClicked sends -1 for both values to create a new one.
        ARouter.getInstance().build("/device/FIProgramDetailActivity")
                .withInt("position", pos)
                .withInt("flag", 0)
                .withString("title", proListBean.getName())
                .navigation();
    }


    @OnClick(R2.id.iv_add)
    public void onViewClicked() {
        // Adding is offered only on the editable-program tab; on the stored tab the button is
        // hidden by refreshPage anyway.
        if (tabIndex == 0) {
            // Size defaults to 0 when no program list has been received yet, so the detail screen
            // still gets a value.
            int size = 0;
            if (programTopic != null && programTopic.getData() != null && programTopic.getData().getProList() != null) {
                size = programTopic.getData().getProList().size();
            }
            ARouter.getInstance().build("/device/FIProgramDetailActivity")
                    .withInt("position", -1)
                    .withInt("flag", -1)
                    .withInt("size", size)
                    .withString("title", getString(R.string.tjfmcx))
                    .navigation();

        }
    }

    /**
     * Sends the request for the active tab and shows only that tab's list. The add button is shown
     * just on tab 0, and it is hidden for role 5 whichever tab is active.
     */
    public final void refreshPage() {
        if (tabIndex == 0) {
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
        // This check runs last so that it overrides the per-tab visibility set above.
        if (MyApplication.role == 5) {
            iv_add.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the last getProgramTopic reply as the request body, changing only the message type
     * and code, so every edit made to programTopic is sent together. It fails if no program list
     * has been received.
     */
    public final void sendModifyProgram() {
        timeoutTimer.start();
        showLoading();
        programTopic.setMsgType("modifyProgramTopic");
        programTopic.setCode(1);
        String json = JsonUtil.toJson(programTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * 显示模式文本
     */
    public final void showModeText(int modeID, int weekFlag, int internal, boolean[] isWeekSelected, TextView textView) {
        // Writes the schedule text for a run-date mode: 0 every day, 1 every N days, 2 chosen
        // weekdays, 3 and 4 the two day-parity modes, 5 no irrigation; any other code leaves the
        // view's text unchanged.
        switch (modeID) {
            case 0:
                textView.setText(R.string.mtzx);
                break;
            case 1:
                textView.setText(getString(R.string.g) + internal + getString(R.string.tzx));//间隔若干天执行
                break;
            case 2:
                //每周几执行
                String[] weekTexts = {getString(R.string.xq)};
                String weekText = weekTexts[0];//构建执行日期文本
                for (int i = 0; i < 7; i++) {
                    // Bit i of weekFlag selects day i + 1. For example, weekFlag 5 is binary 101,
                    // so bits 0 and 2 are set and the text becomes the weekday label followed by
                    // ",1,3".
                    isWeekSelected[i] = ((1 << i) & weekFlag) != 0;
                    if (isWeekSelected[i]) {
                        weekText += "," + (i + 1);
                    }
                }
                textView.setText(weekText);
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


    @Override
    public void onDestroy() {
        // The timer is cancelled so that its onFinish cannot run against a destroyed fragment.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 carries MQTT payloads; the JSON is read once to get MsgType, then parsed
        // again into the matching bean.
        switch (event.getCode()) {
            case 305:
                String json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // Status broadcasts are ignored entirely, so they neither cancel the timeout
                    // nor change any list.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        // A modify reply shows the device's result tip, then re-requests whichever
                        // tab is active, so the lists always come from the device rather than from
                        // local edits.
                        if (msgType.equals("modifyProgramTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            showTips(jsonObject);
                            if (tabIndex == 0) {
                                requestProgramTopic();
                            } else {
                                requestStorageProTopic();
                            }
                        } else if (msgType.equals("getProgramTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            programTopic = JsonUtil.fromJson(json, FIGetProgramTopic.class);
                            // Mode labels must be rebuilt from this reply's version before
                            // notifyDataSetChanged, because binding indexes modeNames by
                            // irrigation mode.
                            buildFormulaNames(programTopic);
                            programList.clear();
                            programList.addAll(programTopic.getData().getProList());

                            // formulaNames is rebuilt on every list reply from whichever tab
                            // answered, always with the "none" label first.
                            formulaNames.clear();
                            formulaNames.add(getString(R.string.w));
                            for (String name : programTopic.getData().getFormulaList()) {
                                formulaNames.add(name);
                            }

                            programAdapter.notifyDataSetChanged();
                            if (null != multiStateView) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            // After the first successful reply, later refreshes use showControl,
                            // and timeouts no longer switch to the error page.
                            isLoading = false;
                        } else if (msgType.equals("getStorageProTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            storageTopic = JsonUtil.fromJson(json, FIGetStorageProTopic.class);
                            storageList.clear();
                            storageList.addAll(storageTopic.getData().getProList());

                            formulaNames.clear();
                            formulaNames.add(getString(R.string.w));
                            for (String name : storageTopic.getData().getFormulaList()) {
                                formulaNames.add(name);
                            }

                            storageAdapter.notifyDataSetChanged();
                            if (null != multiStateView) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            isLoading = false;
                        } else if (msgType.equals("getOperatParmTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            // The operating parameters are only stored; nothing else in this class
                            // reads operatParmTopic.
                            operatParmTopic = GsonHolder.getGson()
                                    .fromJson(json, GetOperatParmTopic.class);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Static delegates that let the anonymous listeners call the fragment's methods through an
     * explicit instance.
     */
    public static void navigateToDetail(FIProgramFragment fragment, int position, FIGetProgramTopic.DataBean.ProListBean proListBean) {
        fragment.startDetailActivity(position, proListBean);
    }

    public static void reload(FIProgramFragment fragment) {
        fragment.refreshPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from a detail screen
        // that may have changed programs.
        refreshPage();
    }

    public static void saveProgram(FIProgramFragment fragment) {
        fragment.sendModifyProgram();
    }

    /**
     * Chooses the irrigation-mode label set from the reply's version. The checks run in order, so
     * version 2 or higher ends with the seven-entry set, version 1 with six and version 0 or lower
     * with three.
     */
    public final void buildFormulaNames(FIGetProgramTopic programTopic) {
        if (VersionParser.parseVersionNumber(programTopic.getVS()) <= 0) {
            modeNames = new String[]{getString(R.string.ds), getString(R.string.trsd), getString(R.string.gzlj)};
        }
        if (VersionParser.parseVersionNumber(programTopic.getVS()) >= 1) {
            modeNames = new String[]{getString(R.string.ds), getString(R.string.trsd), getString(R.string.gzlj), getString(R.string.fi_fslj), getString(R.string.fi_kqwd), getString(R.string.fi_dssl)};
        }
        // This check overrides the six-entry set assigned just above whenever the version is at
        // least 2.
        if (VersionParser.parseVersionNumber(programTopic.getVS()) >= 2) {
            modeNames = new String[]{getString(R.string.ds), getString(R.string.trsd), getString(R.string.gzlj), getString(R.string.fi_fslj), getString(R.string.fi_kqwd), getString(R.string.fi_dssl), getString(R.string.fi_ioqd)};
        }
    }
}
