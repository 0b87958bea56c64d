/*
 * Fetches one storage program from a device over MQTT, shows its fields in a form and a five-row
 * time table, and publishes the edited record back. onResume calls loadStorageProgram, which
 * starts a 5-second timer and publishes a getStorageProTopic request. onEventBusMessage parses the
 * reply into topic and proBean, builds formulaList and calls refreshUi. Click handlers and the
 * adapter's time pickers write edits into proBean, startList and stopList without sending
 * anything. The title-bar action calls modifyStorageProgram, and the modifyStorageProTopic reply
 * finishes the activity.
 */
package com.dorbevia.device.activity.fismart;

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
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.fismart.FIGetStorageProTopic;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;
import app.dialog.DelayedConfirmDialog;
import app.util.VersionParser;
import app.util2.DateUtils;
import event2.ApiResult;
import com.alibaba.android.arouter.launcher.ARouter;
import timber.log.Timber;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

/**
 * Callers pass position, flag, size and title as extras; the companion injector copies them in
 * when onCreateView calls ARouter's inject.
 */
@Route(path = "/device/FIStorageProgramActivity")
public class FIStorageProgramActivity extends BaseQmttEventActivity {
    /**
     * Sent as the data of the getStorageProTopic request, so it chooses which program the device
     * returns.
     */
    @Autowired(name = "position")
    public int position = 0;
    /**
     * When -1, a getStorageProTopic reply is not parsed, so topic and proBean stay null and the
     * view only leaves its loading state.
     */
    @Autowired(name = "flag")
    public int flag = 0;
    @Autowired(name = "size")
    public int size = 0;
    @Autowired(name = "title")
    public String title = "";


    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * titles holds the five row labels for the recycler; scdOptions holds the labels indexed by
     * proBean's SCD value and is rebuilt in refreshUi according to the device version.
     */
    public String[] titles, scdOptions;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * onCreateView replaces this with a fixed-size list view of titles, and that list is what the
     * adapter receives.
     */
    public List<String> adapterItems = new ArrayList<>();
    public String[] timeDefaults = {"", ""};
    /**
     * Timeout for each publish, started before sending; the reply handler cancels it, otherwise
     * after 5 seconds onFinish dismisses the loading or control dialog. onTick is empty because
     * only expiry matters.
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
     * Last parsed getStorageProTopic reply; it stays null until one arrives, and
     * modifyStorageProgram republishes it as a whole.
     */
    public FIGetStorageProTopic topic;
    /**
     * First program in topic's ProList; every editor in this class reads and writes this object.
     */
    public FIGetStorageProTopic.DataBean.ProListBean proBean;
    @BindView(R2.id.tv_tj)
    public TextView tvTj;
    @BindView(R2.id.tv_pf)
    public TextView tvPf;
    @BindView(R2.id.tv_dyw)
    public TextView tvDyw;
    @BindView(R2.id.tv_gyw)
    public TextView tvGyw;
    @BindView(R2.id.tv_yxj)
    public TextView tvYxj;
    @BindView(R2.id.tv_io)
    public TextView tvIo;

    @BindView(R2.id.lin_start_c)
    public LinearLayout linStartC;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.lin_io)
    public LinearLayout linIo;

    @BindView(R2.id.lint_tj)
    public LinearLayout lintTj;
    @BindView(R2.id.lint_pf)
    public LinearLayout lintPf;
    @BindView(R2.id.lint_yxj)
    public LinearLayout lintYxj;
    @BindView(R2.id.lint_dyw)
    public LinearLayout lintDyw;
    @BindView(R2.id.lint_gyw)
    public LinearLayout lintGyw;

    /**
     * Strings "0" to "9" for the priority picker, so a picker index equals the priority value.
     */
    public List<String> numbers = new ArrayList<>();
    /**
     * Per-row start times indexed by adapter position, copied from proBean in refreshUi and
     * written back to proBean after each picker edit; stopList works the same way for stop times.
     */
    public List<String> startList = new ArrayList<>();
    public List<String> stopList = new ArrayList<>();
    /**
     * One unchecked entry per scdOptions label, used by the condition popup.
     */
    public List<ListBean> listBeans = new ArrayList<>();

    /**
     * Index 0 holds a fixed R.string.w entry and the device's formulas follow, so an FID value
     * maps to index FID + 1.
     */
    public List<String> formulaList = new ArrayList<>();

    public GetOperatParmTopic operatParmTopic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_storage_program;
    }

    /**
     * Reads title, so it must run after route injection; the right-hand action publishes edits
     * unless MyApplication.role is 5, in which case it only shows a toast.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme)).setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd)).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (MyApplication.role != 5) {
                            modifyStorageProgram();
                        } else {
                            showToast("没有操作权限");
                        }
                    }
                })
                .setTitle(title).createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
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
     * Called from onResume and from the retry listener; it sends code 0, data position and msgType
     * getStorageProTopic, and the reply is handled in onEventBusMessage.
     */
    public final void loadStorageProgram() {
        // Started before the request so the timeout runs from the moment the request is sent.
        countDownTimer.start();

        showLoading();
        BasePublish bPo = new BasePublish();
        bPo.setCode(0);
        bPo.setData(position);
        bPo.setMsgType("getStorageProTopic");
        String s = JsonUtil.toJson(bPo);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), s);
    }

    /**
     * Publishes the whole received topic with only code and msgType changed. Edits made through
     * proBean, which is an element of that topic, are sent with it. topic is set only by a
     * getStorageProTopic reply, so this returns without publishing until one arrives.
     */
    public final void modifyStorageProgram() {
        if (topic == null) {
            return;
        }
        countDownTimer.start();

        showControl();
        topic.setCode(0);
        topic.setMsgType("modifyStorageProTopic");
        String s = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), s);
    }

    /**
     * Requires topic and proBean to be set; it rebuilds the condition options, toggles rows by SCD
     * and version, and fills the field texts. It also checks the stored levels against MaxH and
     * offers to clamp them.
     */
    public final void refreshUi() {
        // VS below 2 gives three options with R.string.gb at index 2; 2 or above gives four,
        // inserting R.string.fi_wbio at index 2, so SCD 2 means a different option in each case.
        if (VersionParser.parseVersionNumber(topic.getVS()) < 2) {
            scdOptions = new String[]{getString(R.string.ds), getString(R.string.yw_), getString(R.string.gb)};
        }
        if (VersionParser.parseVersionNumber(topic.getVS()) >= 2) {
            scdOptions = new String[]{getString(R.string.ds), getString(R.string.yw_), getString(R.string.fi_wbio), getString(R.string.gb)};
        }
        // Rebuilt unchecked on each call so that a check set by a previous call does not carry
        // over.
        listBeans.clear();

        for (String option : scdOptions) {
            listBeans.add(new ListBean(option, false));
        }

        startList.clear();
        startList.addAll(proBean.getStartList());

        stopList.clear();
        stopList.addAll(proBean.getStopList());

        // SCD is used directly as an index into scdOptions.
        tvTj.setText(scdOptions[proBean.getSCD()]);
        linStartC.setVisibility(View.GONE);
        linIo.setVisibility(View.GONE);

        // With LLV 0 the low and high level rows are hidden and option 1 is pre-checked in the
        // condition list.
        if (proBean.getLLV() == 0) {
            lintDyw.setVisibility(View.GONE);
            lintGyw.setVisibility(View.GONE);
            listBeans.get(1).setCheck(true);
        }

        // Below version 2 only SCD 0 and 1 show the start row; any other value leaves both
        // optional rows hidden. From version 2, SCD 2 also shows the IO row, displaying an empty
        // LIO as 无.
        if (VersionParser.parseVersionNumber(topic.getVS()) < 2) {
            switch (proBean.getSCD()) {
                case 0:
                    linStartC.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    linStartC.setVisibility(View.VISIBLE);
                    break;
            }
        }
        if (VersionParser.parseVersionNumber(topic.getVS()) >= 2) {
            switch (proBean.getSCD()) {
                case 0:
                    linStartC.setVisibility(View.VISIBLE);

                    break;
                case 1:
                    linStartC.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    linIo.setVisibility(View.VISIBLE);
                    linStartC.setVisibility(View.VISIBLE);
                    tvIo.setText(proBean.getLIO().equals("") ? "无" : proBean.getLIO());
                    break;
            }
        }


        int pid = proBean.getFID();
        // Shifts FID past the fixed first entry: FID -1 shows index 0, and FID 0 shows the first
        // device formula. An index past the list end leaves the text unchanged.
        int pfpos = pid + 1;

        if (formulaList.size() > pfpos) {
            tvPf.setText(formulaList.get(pfpos));
        }



        int pri = proBean.getPRI();
        tvYxj.setText(pri + "");

        tvDyw.setText(proBean.getLL() + "cm");
        tvGyw.setText(proBean.getHL() + "cm");

        //高度限制
        int dyw = Integer.parseInt(proBean.getLL());
        int gyw = Integer.parseInt(proBean.getHL());
        int hl = Integer.parseInt(proBean.getMaxH());
        // Example with MaxH 100: LL 120 and HL 150 both exceed it, so one dialog offers to set
        // both to 100 and publish. With LL 80 and HL 150, only the HL dialog in the else branch
        // appears.
        if (gyw > hl && dyw > hl) {
            DelayedConfirmDialog.create(this, getString(R.string.tzyw), getString(R.string.tzywdycfgzgywsfxg))
                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                        @Override
                        public void onConfirm() {
                            proBean.setHL(hl + "");
                            tvGyw.setText(proBean.getHL() + "cm");
                            proBean.setLL(hl + "");
                            tvDyw.setText(proBean.getLL() + "cm");
                            // Confirming clamps the values and publishes at once; cancelling
                            // leaves proBean unchanged and nothing is sent.
                            modifyStorageProgram();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(tvDyw);
        } else {
            // Reached only when at most one level exceeds MaxH, so at most one of these two
            // dialogs is shown.
            if (gyw > hl) {
                DelayedConfirmDialog.create(this, getString(R.string.tzyw), getString(R.string.tzywdycfgzgywsfxg))
                        .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                            @Override
                            public void onConfirm() {
                                proBean.setHL(hl + "");
                                tvGyw.setText(proBean.getHL() + "cm");
                                modifyStorageProgram();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show(tvDyw);
            }
            if (dyw > hl) {
                DelayedConfirmDialog.create(this, getString(R.string.tzyw), getString(R.string.tzywdycfgzgywsfxg))
                        .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                            @Override
                            public void onConfirm() {
                                proBean.setLL(hl + "");
                                tvDyw.setText(proBean.getLL() + "cm");
                                modifyStorageProgram();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show(tvDyw);
            }

        }


        adapter.notifyDataSetChanged();
    }


    @Override
    public void onCreateView() {
        // Five labels, so the recycler always shows five rows.
        titles = new String[]{getString(R.string.sdy), getString(R.string.sde), getString(R.string.sds), getString(R.string.sdss), getString(R.string.sdw)};
        //注入路由参数
        ARouter.getInstance().inject(this);

        numbers.clear();
        for (int i = 0; i < 10; i++) {
            numbers.add(i + "");
        }

        adapterItems.clear();
        // Arrays.asList returns a fixed-size list backed by titles; the adapter receives this
        // list.
        adapterItems = Arrays.asList(titles);

        initTitle();
        // Stays in the loading state until a getStorageProTopic reply switches it to content.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                loadStorageProgram();
            }
        });

        // Vertical scrolling is disabled so the five rows behave as a fixed block inside the page.
        layoutManager = new LinearLayoutManager(this) {
            public boolean canScrollVertically() {
                return false;//禁止上下滑动
            }
        };
        adapter = new HomeAdapter(this, adapterItems);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    public LinearLayoutManager layoutManager;

    public HomeAdapter adapter;

    /**
     * Only results with code 305 are handled; their QmttBean carries a JSON message whose MsgType
     * selects the branch. statusTopic messages return before logging.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean data = (QmttBean) apiResult.getData();
            String json = data.getJson();
            try {
                JSONObject jo = new JSONObject(json);
                // getString throws JSONException when MsgType is missing; the catch below only
                // prints it, so the message is dropped.
                String msgType = jo.getString("MsgType");
                if (msgType.equals("statusTopic")) {
                    return;
                }
                Timber.e(json);


                // A modify reply stops the timeout, dismisses the dialog, shows the result from
                // the JSON and closes the activity.
                if (msgType.equals("modifyStorageProTopic")) {
                    countDownTimer.cancel();
                    dismiss();
                    showResultToast(jo);
                    finish();
                } else if (msgType.equals("getStorageProTopic")) {
                    countDownTimer.cancel();
                    dismiss();

                    if (flag != -1) {
                        topic = JsonUtil.fromJson(json, FIGetStorageProTopic.class);
                        // Only the first program in the list is edited and later republished
                        // inside topic.
                        proBean = topic.getData().getProList().get(0);

                        formulaList.clear();
                        // The fixed entry at index 0 is what makes FID -1 map to a list position.
                        formulaList.add(getString(R.string.w));
                        for (String s : topic.getData().getFormulaList()) {
                            formulaList.add(s);
                        }

                        refreshUi();
                    }
                    // Switches to content even when flag is -1 and no data was parsed.
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests on every resume, so a new reply replaces topic and proBean together with any
        // unsent edits.
        loadStorageProgram();
    }

    /**
     * Each row opens a picker that writes proBean and the row text; nothing is published until the
     * title-bar action. All branches except the empty ones need proBean to be set.
     */
    @OnClick({R2.id.lint_tj, R2.id.lint_pf, R2.id.lint_yxj, R2.id.lint_dyw, R2.id.lint_gyw,
            R2.id.lin_start_c, R2.id.lin_startTime, R2.id.lin_io
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lint_tj) {
            // The popup pre-selects the current SCD; a selection stores it and calls refreshUi,
            // which re-toggles rows and reruns the level checks.
            int pos = proBean.getSCD();
            CheckListPopup.create(this, listBeans).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvTj.setText(scdOptions[position]);
                    proBean.setSCD(position);
                    refreshUi();
                }
            }).showAt(lintTj, pos);
        } else if (id == R.id.lint_pf) {
            // Picker index p stores FID p - 1; for example, choosing the fixed entry at index 0
            // stores FID -1.
            int pos = proBean.getFID() + 1;
            ChoicePickerPopup.create(this, formulaList).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvPf.setText(formulaList.get(position));
                    proBean.setFID(position - 1);
                }
            }).showSelected(pos);
        } else if (id == R.id.lint_yxj) {
            // The picker index is stored directly as the priority.
            int pos = proBean.getPRI();
            ChoicePickerPopup.create(this, numbers).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvYxj.setText(position + "");
                    proBean.setPRI(position);
                }
            }).showSelected(pos);
        } else if (id == R.id.lint_dyw) {
            // Input is limited to the MinH to MaxH range parsed from proBean, and the confirmed
            // value is stored as a string in LL.
            String ll = proBean.getLL();
            InputPopup.create(this, getString(R.string.dycywzqd), "cm")
                    .setRange(Integer.parseInt(proBean.getMinH()), Integer.parseInt(proBean.getMaxH()))
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            tvDyw.setText(unit);
                            proBean.setLL(value);
                        }
                    }).show(lintDyw, ll);
        } else if (id == R.id.lint_gyw) {
            // Same as the low level row, but the value is stored in HL.
            String hl = proBean.getHL();
            InputPopup.create(this, getString(R.string.gycywztz), "cm")
                    .setRange(Integer.parseInt(proBean.getMinH()), Integer.parseInt(proBean.getMaxH()))
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            tvGyw.setText(unit);
                            proBean.setHL(value);
                        }
                    }).show(lintGyw, hl);
        } else if (id == R.id.lin_start_c) {

        } else if (id == R.id.lin_startTime) {

        } else if (id == R.id.lin_io) {
            // A null DIN list means no inputs to choose from, so no picker opens.
            if (topic.getData().getDINList() == null) {
                return;
            }
            // Index 0 is 无; an empty LIO is treated as 无, and a value not in the list leaves the
            // selection at 0.
            int selectPos = 0;
            List<String> dinList = new ArrayList<>();
            dinList.add("无");
            dinList.addAll(topic.getData().getDINList());

            for (int i = 0; i < dinList.size(); i++) {
                String lio = proBean.getLIO().equals("") ? "无" : proBean.getLIO();
                if (lio.equals(dinList.get(i))) {
                    selectPos = i;
                }
            }

            ChoicePickerPopup.create(this, dinList).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvIo.setText(dinList.get(position));
                    // Choosing index 0 stores the literal 无 rather than an empty string; refreshUi
                    // shows 无 in either case.
                    if (position == 0) {
                        proBean.setLIO("无");
                    } else {
                        proBean.setLIO(dinList.get(position));
                    }

                }
            }).showSelected(selectPos);
        }
    }

    /**
     * Binds one row per title and reads the activity's startList and stopList by row position; its
     * pickers edit those lists and copy them into proBean.
     */
    public class HomeAdapter extends BaseAdapter<String> {

        public HomeAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_run_time_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> datas) {
            // Before the first reply startList is empty, so rows stay unbound. After it, each of
            // the five positions is read from both lists.
            if (startList.size() <= 0) {
                return;
            }
            holder.setText(R.id.tv_sd, datas.get(position));
            // A start of 00:00:00, 关闭 or Disable marks the row as off: both columns show
            // R.string.gb and the stored stop value is not displayed.
            if (startList.get(position).equals("00:00:00") || startList.get(position).equals("关闭") || startList.get(position).equals("Disable")) {
                holder.setText(R.id.tv_kqsj, FIStorageProgramActivity.this.getString(R.string.gb));
                holder.setText(R.id.tv_jssj, FIStorageProgramActivity.this.getString(R.string.gb));
            } else {
                holder.setText(R.id.tv_kqsj, startList.get(position));
                holder.setText(R.id.tv_jssj, stopList.get(position));
            }

            // The listeners capture these views and the row position, so they update this row and
            // the same list index.
            TextView startView = holder.getView(R.id.tv_kqsj);
            TextView stopView = holder.getView(R.id.tv_jssj);
            startView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String et = stopView.getText().toString().trim();
                    if (et.equals("关闭") || et.equals("Disable")) {
                    }
                    // Seeds the picker with the start text parsed as HH:mm:ss.
                    Date date = DateUtils.parseDate(startView.getText().toString().trim(), "HH:mm:ss");
                    TimePickerWithDate.create(FIStorageProgramActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                            .setListener(
                                    new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String time) {
                                            // An off value turns off the whole row, storing the
                                            // R.string.gb text in both lists; any other time
                                            // changes only the start entry.
                                            if (time.equals("关闭") || time.equals("Disable") || time.equals("00:00:00")) {
                                                startView.setText(FIStorageProgramActivity.this.getString(R.string.gb));
                                                stopView.setText(FIStorageProgramActivity.this.getString(R.string.gb));
                                                startList.set(position, FIStorageProgramActivity.this.getString(R.string.gb));
                                                stopList.set(position, FIStorageProgramActivity.this.getString(R.string.gb));
                                            } else {
                                                startView.setText(time);
                                                startList.set(position, time);
                                            }
                                            // Both lists are copied into proBean because an off
                                            // value also changes the stop entry.
                                            proBean.setStartList(startList);
                                            proBean.setStopList(stopList);
                                        }
                                    }).showWithDate(date);

                }
            });

            // A stop edit never changes the start entry, so only stopList is copied back to
            // proBean.
            stopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String et = startView.getText().toString().trim();
                    if (et.equals("关闭") || et.equals("Disable")) {
                        et = "00:00:00";
                    }
                    DateUtils.parseHmsInt(et);

                    Date date = DateUtils.parseDate(stopView.getText().toString().trim(), "HH:mm:ss");

                    TimePickerWithDate.create(FIStorageProgramActivity.this, "HH:mm:ss", false, false, false, true, true, true)
                            .setListener(
                                    new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String time) {
                                            // An off value turns off only the stop time and leaves
                                            // this row's start time as it was.
                                            if (time.equals("关闭") || time.equals("Disable") || time.equals("00:00:00")) {
                                                stopView.setText(FIStorageProgramActivity.this.getString(R.string.gb));
                                                stopList.set(position, FIStorageProgramActivity.this.getString(R.string.gb));
                                            } else {
                                                stopView.setText(time);
                                                stopList.set(position, time);
                                            }
                                            proBean.setStopList(stopList);
                                        }
                                    }).showWithDate(date);
                }
            });
        }
    }


}
