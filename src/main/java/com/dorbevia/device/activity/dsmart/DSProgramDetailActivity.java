/*
 * Shows one program entry of a storage-tank configuration, lets the user edit it, and sends the
 * whole edited topic back over MQTT. onCreateView injects the routed extras and picks proItem from
 * storageTopic at position. It then loads the cached operation parameters to find the matching
 * tank config and the number of source tanks, builds the option lists, and calls bindDetails to
 * render. Each row click opens a picker or input popup whose listener writes the new value into
 * proItem; fields that change row visibility also re-run bindDetails. Saving posts storageTopic as
 * JSON and starts a five-second timer, and a modifyStorageProTopic reply arriving on the event bus
 * cancels that timer and closes the screen. The nested adapter edits proItem's start and stop time
 * lists in place.
 */
package com.dorbevia.device.activity.dsmart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.activity.base.BaseActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.dsmart.DSGetAcidProTopic;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.dsmart.DSGetStorageProTopic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths18;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import timber.log.Timber;

import user.UserManager;

import app.util2.DateUtils;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.weekpicker.WeekPickerPopup;

/**
 * Registered under this path so ARouter can open it. The generated Autowired injector fills title,
 * storageTopic and position from the Intent extras when onCreateView calls inject.
 */
@Route(path = "/device/DSProgramDetailActivity")
public class DSProgramDetailActivity extends BaseQmttEventActivity {

    /**
     * Holds one row per start-time slot. Its layout manager, set in onCreateView, refuses vertical
     * scrolling.
     */
    @BindView(R.id.rcv)
    public RecyclerView recyclerView;
    public TitleBar titleBar;
    public LinearLayoutManager layoutManager;
    public TimeSlotAdapter timeAdapter;

    /**
     * linSj, linRq, linGj and linJc are collapsible section bodies. Each is paired with an arrow
     * icon that toggleSection switches between arr_right and arr_down.
     */
    @BindView(R.id.lin_sj)
    public LinearLayout linSj;
    @BindView(R.id.lin_rq)
    public LinearLayout linRq;
    @BindView(R.id.lin_gj)
    public LinearLayout linGj;
    @BindView(R.id.lin_jc)
    public LinearLayout linJc;
    @BindView(R.id.iv_sj)
    public ImageView ivSj;
    @BindView(R.id.iv_rq)
    public ImageView ivRq;
    @BindView(R.id.iv_gj)
    public ImageView ivGj;
    @BindView(R.id.iv_jc)
    public ImageView ivJc;

    /**
     * Set by the injector from the "title" extra and used as the title bar text, so initTitle must
     * run after injection.
     */
    @Autowired(name = "title")
    public String title;
    /**
     * Whole program topic for the device. proItem is an element of its program list, so edits to
     * proItem change this object and sendModifyRequest can serialize it as it stands.
     */
    @Autowired(name = "data")
    public DSGetStorageProTopic storageTopic;
    /**
     * Used both as the index into the program list and as the index into the tank config list, so
     * the two lists are read in step by index.
     */
    @Autowired(name = "position")
    public int position;
    /**
     * Tank config at the same position, taken from the cached operation parameters. An empty LLV
     * blocks SCD option 1 and hides rows 7 and 8, and H is the upper bound for the two level
     * inputs.
     */
    public DSGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean tankCfg;

    /**
     * Stays null when the cached operation JSON is null or empty; onCreateView then shows a toast
     * and finishes before any binding.
     */
    public DSGetOperatParmTopic operatParamTopic;

    /**
     * Static forwarders that the anonymous listeners call with DSProgramDetailActivity.this. They
     * only call the matching instance member.
     */
    public static void onSaveClicked(DSProgramDetailActivity activity) {
        activity.sendModifyRequest();
    }

    public static void onDetailChanged(DSProgramDetailActivity activity) {
        activity.bindDetails();
    }

    /**
     * These return the raw List type, so callers cast each element back to String or CharSequence.
     */
    public static List getLioOptions(DSProgramDetailActivity activity) {
        return activity.lioOptions;
    }

    public static List getLcOptions(DSProgramDetailActivity activity) {
        return activity.lcOptions;
    }

    /**
     * Forwards to showRunDateText, which also overwrites weekSelections with the decoded week
     * bits.
     */
    public static void applyRunDate(DSProgramDetailActivity activity,
                                    int mode,
                                    int weekDays,
                                    int interval,
                                    boolean[] weekSelections,
                                    TextView targetView) {
        activity.showRunDateText(mode, weekDays, interval, weekSelections, targetView);
    }


    // region bc
    @BindView(R.id.lin1)
    public LinearLayout lin1;
    /**
     * Each numbered linN row opens an editor for one proItem field, and its tvN shows the current
     * value. lin4 and lin4B are alternatives chosen by WM, and linT is shown only while SCD is 2.
     */
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.lin2)
    public LinearLayout lin2;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.lin3)
    public LinearLayout lin3;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.lin4)
    public LinearLayout lin4;
    @BindView(R.id.tv4)
    public TextView tv4;
    /**
     * Shows DS with an mj suffix. The value comes from crDurationValues when CR changes, or is
     * typed in through the tv4A input.
     */
    @BindView(R.id.tv4A)
    public TextView tv4A;
    @BindView(R.id.lin4B)
    public LinearLayout lin4B;
    @BindView(R.id.tv4B)
    public TextView tv4B;
    @BindView(R.id.lin5)
    public LinearLayout lin5;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.lin6)
    public LinearLayout lin6;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.lin7)
    public LinearLayout lin7;
    @BindView(R.id.tv7)
    public TextView tv7;
    @BindView(R.id.lin8)
    public LinearLayout lin8;
    @BindView(R.id.tv8)
    public TextView tv8;
    @BindView(R.id.lin9)
    public LinearLayout lin9;
    @BindView(R.id.tv9)
    public TextView tv9;
    @BindView(R.id.lin10)
    public LinearLayout lin10;
    @BindView(R.id.tv10)
    public TextView tv10;
    @BindView(R.id.lin11)
    public LinearLayout lin11;
    @BindView(R.id.tv11)
    public TextView tv11;
    @BindView(R.id.lin12)
    public LinearLayout lin12;
    @BindView(R.id.tv12)
    public TextView tv12;
    @BindView(R.id.lin13)
    public LinearLayout lin13;
    @BindView(R.id.tv13)
    public TextView tv13;
    @BindView(R.id.lin14)
    public LinearLayout lin14;
    @BindView(R.id.tv14)
    public TextView tv14;
    @BindView(R.id.linT)
    public LinearLayout linT;
    @BindView(R.id.tvT)
    public TextView tvT;


    //endregion


    public DSGetStorageProTopic.DataBean.ProListBean proItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_detail_ds;
    }

    /**
     * Builds the title bar with the injected title and a right-side text button whose click runs
     * sendModifyRequest through onSaveClicked.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(title)
                .setRightText(getString(R.string.ds_bc))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onSaveClicked(DSProgramDetailActivity.this);
                    }
                }).createPresenter();
    }

    /**
     * Fills the label arrays that serve both as display text and as picker options. Array indexes
     * are the raw values stored in proItem (SCD 2 shows scdNames[2]), so reordering entries
     * changes which stored value each label represents.
     */
    public final void initOptionArrays() {
        scdNames = new String[]{
                getString(R.string.ds_ds),
                getString(R.string.ds_yw),
                getString(R.string.ds_wbio),
                getString(R.string.ds_gb)
        };
        onOffNames = new String[]{
                getString(R.string.ds_f),
                getString(R.string.ds_s)
        };
        wmNames = new String[]{
                getString(R.string.ds_zsjl),
                getString(R.string.ds_gdll)
        };
        // Six levels with index equal to PRI. This array is only used by the lin5 picker;
        // bindDetails builds its own PRI text from the number.
        priNames = new String[]{
                getString(R.string.ds_0j),
                getString(R.string.ds_1j),
                getString(R.string.ds_2j),
                getString(R.string.ds_3j),
                getString(R.string.ds_4j),
                getString(R.string.ds_5j)
        };
        // Fifteen entries, parallel by index to the fifteen crDurationValues.
        crNames = new String[]{
                getString(R.string.ds_mg),
                getString(R.string.ds_hz),
                getString(R.string.ds_lh),
                getString(R.string.ds_fzj),
                getString(R.string.ds_xkl),
                getString(R.string.ds_klx),
                getString(R.string.ds_tzk),
                getString(R.string.ds_qtpz),
                getString(R.string.ds_fq),
                getString(R.string.ds_hg),
                getString(R.string.ds_sc),
                getString(R.string.ds_cm),
                getString(R.string.ds_qz),
                getString(R.string.ds_qtsc),
                getString(R.string.ds_zdy)
        };
    }

    /**
     * Five-second countdown with one-second ticks that do nothing. It calls dismiss() when it runs
     * out, so the waiting state begun by showLoading also ends when no reply arrives. A reply
     * cancels it first.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Sets code 1 and the modifyStorageProTopic message type on the topic, then serializes the
     * whole storageTopic, not just proItem, and posts it to the base topic path. The timer starts
     * before showLoading so the waiting state has a five-second limit. onEventBusMessage
     * recognises the reply by the same message type.
     */
    public final void sendModifyRequest() {
        dismissTimer.start();
        showLoading();
        storageTopic.setCode(1);
        storageTopic.setMsgType("modifyStorageProTopic");
        String json = JsonUtil.toJson(storageTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    /**
     * Renders every proItem field into its row and sets row visibility from the current values. It
     * runs once at start and again after edits that affect visibility. SCD, WM, CR, UPH and UHO
     * index directly into label arrays, so a value outside an array's range throws
     * ArrayIndexOutOfBoundsException.
     */
    @SuppressLint("SetTextI18n")
    public final void bindDetails() {
        int scdIndex = proItem.getSCD();
        tv1.setText(scdNames[scdIndex]);
        // Only SCD 2 shows the linT row; every other value hides it.
        if (scdIndex == 2) {
            linT.setVisibility(View.VISIBLE);
        } else {
            linT.setVisibility(View.GONE);
        }
        // An empty LIO is shown as the ds_w text rather than a blank.
        tvT.setText(proItem.getLIO().equals("") ? getString(R.string.ds_w) : proItem.getLIO());

        // With a non-empty LLV, SCD 1 shows rows 7 and 8, and SCD 0 or 2 shows only row 8. Any
        // other SCD leaves both rows as they were. An empty LLV hides both rows whatever SCD is.
        if (!tankCfg.getLLV().equals("")) {
            if (proItem.getSCD() == 1) {
                lin7.setVisibility(View.VISIBLE);
                lin8.setVisibility(View.VISIBLE);
            }
            if (proItem.getSCD() == 0 || proItem.getSCD() == 2) {
                lin7.setVisibility(View.GONE);
                lin8.setVisibility(View.VISIBLE);
            }
        } else {
            lin7.setVisibility(View.GONE);
            lin8.setVisibility(View.GONE);
        }

        // LC -1 shows ds_w. Otherwise the int addition happens before concatenation, so LC 2 shows
        // "3" followed by ds_hwxdg, the same text as lcOptions entry 3.
        String lcValue = proItem.getLC() == -1 ?
                getString(R.string.ds_w) :
                proItem.getLC() + 1 + getString(R.string.ds_hwxdg);
        tv2.setText(lcValue);

        int wmIndex = proItem.getWM();
        tv3.setText(wmNames[wmIndex]);
        // WM 0 shows lin4 with the CR label and DS, and WM 1 shows lin4B with FW. Any other value
        // leaves both rows untouched.
        if (wmIndex == 0) {
            lin4.setVisibility(View.VISIBLE);
            lin4B.setVisibility(View.GONE);
            tv4.setText(crNames[proItem.getCR()]);
            tv4A.setText(proItem.getDS() + "mj");
        }
        if (wmIndex == 1) {
            lin4.setVisibility(View.GONE);
            lin4B.setVisibility(View.VISIBLE);
            tv4B.setText(proItem.getFW() + "m3/h");
        }
        // PRI is shown as the number plus the ds_j suffix, not through priNames.
        tv5.setText(proItem.getPRI() + getString(R.string.ds_j));
        tv6.setText(proItem.getML() + "mW");
        tv7.setText(proItem.getLL() + "cm");
        tv8.setText(proItem.getHL() + "cm");
        tv9.setText(proItem.getRunDate().getStartDay());
        // Besides setting tv10, this refreshes weekFlags from the stored week bitmask.
        showRunDateText(proItem.getRunDate().getMode(), proItem.getRunDate().getWeekDay(), proItem.getRunDate().getInterval(), weekFlags, tv10);

        // UPH and UHO index the two-entry onOffNames. Value 0 hides the value row beneath them,
        // and any other value shows it with the PHV or HOV text.
        int phIndex = proItem.getUPH();
        tv11.setText(onOffNames[phIndex]);
        if (phIndex == 0) {
            lin12.setVisibility(View.GONE);
        } else {
            lin12.setVisibility(View.VISIBLE);
            tv12.setText(proItem.getPHV() + "PH");
        }

        int hoIndex = proItem.getUHO();
        tv13.setText(onOffNames[hoIndex]);
        if (hoIndex == 0) {
            lin14.setVisibility(View.GONE);
        } else {
            lin14.setVisibility(View.VISIBLE);
            tv14.setText(proItem.getHOV() + "%");
        }
    }

    /**
     * Flips a section between VISIBLE and GONE and sets the arrow to match. Any state other than
     * VISIBLE, INVISIBLE included, counts as hidden and becomes VISIBLE.
     */
    public final void toggleSection(LinearLayout section, ImageView iv) {
        if (section.getVisibility() == View.VISIBLE) {
            section.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.arr_right);
        } else {
            section.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.arr_down);
        }
    }

    public String[] scdNames;
    public String[] onOffNames;
    public String[] wmNames;
    public String[] priNames;
    public String[] crNames;
    /**
     * Copy of proItem's start list handed to the adapter. Row text is read from proItem's own
     * lists and time edits are written there, not into this copy.
     */
    public List<String> startTimeList = new ArrayList<>();
    /**
     * Entry 0 is ds_w, standing for LC -1. Entries 1..n are numbered labels, one per source tank
     * config, rebuilt in onCreateView.
     */
    public List<String> lcOptions = new ArrayList<>();

    /**
     * Default DS strings indexed in parallel with crNames. Picking a CR option copies the matching
     * entry into DS and tv4A; for example, index 5 gives "150".
     */
    public String[] crDurationValues = new String[]{
            "60", "60", "80", "80", "80",
            "150", "150", "60", "150", "150",
            "150", "60", "60", "80", "80"
    };
    /**
     * The literal "无" followed by the device's DIN list. The LIO picker stores the chosen string
     * itself, not its index.
     */
    public List<String> lioOptions = new ArrayList<>();

    /**
     * Seven flags, where index i holds bit i of the week mask. showRunDateText rewrites all of
     * them in mode 2.
     */
    public boolean[] weekFlags = new boolean[7];

    /**
     * Turns a run-date mode into display text. Modes 0, 3, 4 and 5 show fixed strings, mode 1
     * places the interval between ds_ge and ds_tzx, and mode 2 lists the selected days. Any other
     * mode leaves the view text unchanged.
     */
    public final void showRunDateText(int mode, int weekDays, int interval, boolean[] weekSelections, TextView targetView) {
        switch (mode) {
            case 0:
                targetView.setText(R.string.ds_mtzx);
                break;

            case 1:
                String intervalText = getString(R.string.ds_ge) + interval + getString(R.string.ds_tzx);
                targetView.setText(intervalText);
                break;

            case 2:
                String weekText = getString(R.string.ds_xq);
                // Bit i of weekDays is day i+1. For example, weekDays 5 (binary 101) sets flags 0
                // and 2 and appends ",1,3" to the ds_xq text. Every flag is rewritten, so earlier
                // selections are cleared.
                for (int i = 0; i < 7; i++) {
                    boolean isSelected = (weekDays & (1 << i)) != 0;
                    weekSelections[i] = isSelected;
                    if (isSelected) {
                        weekText += "," + (i + 1);
                    }
                }
                targetView.setText(weekText);
                break;

            case 3:
                targetView.setText(R.string.ds_jsrzx);
                break;

            case 4:
                targetView.setText(R.string.ds_osrzx);
                break;

            case 5:
                targetView.setText(R.string.ds_gb);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Order matters here. Injection must come before storageTopic and position are read, and the
     * label arrays and option lists must be filled before bindDetails indexes into them.
     */
    @Override
    public void onCreateView() {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());
        ARouter.getInstance().inject(this);

        // proItem is the list element itself, so each later edit to it ends up in the JSON that
        // sendModifyRequest posts.
        proItem = storageTopic.getData().getProList().get(position);
        lioOptions.clear();
        // The literal entry takes index 0, so the DIN entries start at index 1.
        lioOptions.add("无");
        lioOptions.addAll(storageTopic.getData().getDINList());

        initOptionArrays();
        initTitle();
        String operationData = UserManager.getInstance(this).getDeviceCache().getOperatParmJson();
        if (operationData != null && !operationData.equals("")) {
            BaseActivity.showLog(operationData);
            operatParamTopic = JsonUtil.fromJson(operationData, DSGetOperatParmTopic.class);
        }
        if (operatParamTopic == null) { // 尚未读取设备参数
            showToast(getString(R.string.ds_sjwk));
            finish();
            return;
        }
        // The same position selects the tank config, and the number of source tank configs sets
        // how many numbered LC options exist. For 3 configs, lcOptions becomes ds_w, 1, 2, 3 (each
        // with ds_hwxdg), standing for LC -1, 0, 1, 2.
        tankCfg = operatParamTopic.getData().getStorageTankCfg().getSTankCfg().get(position);
        int cTankCfgCount = operatParamTopic.getData().getSourceCfg().getCTankCfg().size();

        lcOptions.clear();
        lcOptions.add(getString(R.string.ds_w));
        for (int i = 1; i <= cTankCfgCount; i++) {
            lcOptions.add(i + getString(R.string.ds_hwxdg));
        }

        startTimeList.clear();
        for (String time : proItem.getStartList()) {
            startTimeList.add(time);
        }

        // Vertical scrolling is switched off for the time-slot list.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        timeAdapter = new TimeSlotAdapter(this, startTimeList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(timeAdapter);

        // Each call flips the section's current visibility, so the final state depends on how the
        // layout declares these sections. linJc is not flipped here.
        toggleSection(linSj, ivSj);
        toggleSection(linRq, ivRq);
        toggleSection(linGj, ivGj);

        bindDetails();
    }

    /**
     * Receives messages posted under the ServiceToActivity tag. Only events with code 305 are
     * inspected, and their JSON payload is read for its MsgType.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            QmttBean mqttBean = (QmttBean) event.getData();
            String message = mqttBean.getJson();
            try {
                JSONObject jsonObj = new JSONObject(message);
                String type = jsonObj.getString("MsgType");
                // statusTopic messages are dropped before they are logged.
                if (type.equals("statusTopic")) {
                    return;
                }
                Timber.e(message);
                // A modifyStorageProTopic message is treated as the save reply. The timer is
                // cancelled so it cannot call dismiss again later, the result toast is built from
                // the JSON, and the screen closes. Other types are only logged. Malformed JSON or
                // a missing MsgType raises JSONException, which is caught and printed.
                if (type.equals("modifyStorageProTopic")) {
                    dismissTimer.cancel();
                    dismiss();
                    showResultToast(jsonObj);

                    finish();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One handler for every row and section-header click, dispatched by view id. Pickers preselect
     * the current stored value, and their listeners update the text and proItem, calling
     * bindDetails when the change affects visibility. lin4, lin_jc, lin_sj, lin_rq and lin_gj have
     * no branch, so clicks on them do nothing.
     */
    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5, R.id.lin6,
            R.id.lin7, R.id.lin8, R.id.lin_jc, R.id.lin_sj, R.id.lin9, R.id.lin10,
            R.id.lin_rq, R.id.lin11, R.id.lin12, R.id.lin13, R.id.lin14, R.id.tv4,
            R.id.tv4A, R.id.lin_gj, R.id.lin_jc_c, R.id.lin_sj_c, R.id.lin_rq_c, R.id.lin_gj_c, R.id.linT, R.id.lin4B})
    public void onViewClicked(View view) {
        int viewId = view.getId();

        if (viewId == R.id.lin1) {
            int currentScdValue = proItem.getSCD();
            ChoicePickerPopup.create(
                    this,
                    Arrays.asList(scdNames)
            ).setOnSelectListener(
                    new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int selectedIndex) {
                            // SCD 1 is refused with a toast when the tank config's LLV is empty,
                            // in line with bindDetails hiding rows 7 and 8 in that case. Any other
                            // choice is stored and re-rendered.
                            if (selectedIndex == 1) {
                                if (tankCfg.getLLV().equals("")) {
                                    showToast(getString(R.string.ds_yxdgwpzywj));
                                    return;
                                }
                                tv1.setText(scdNames[selectedIndex]);
                                proItem.setSCD(selectedIndex);
                                onDetailChanged(DSProgramDetailActivity.this);
                            } else {
                                tv1.setText(scdNames[selectedIndex]);
                                proItem.setSCD(selectedIndex);
                                onDetailChanged(DSProgramDetailActivity.this);
                            }
                        }
                    }
            ).showSelected(currentScdValue);
        } else if (viewId == R.id.linT) {
            if (lioOptions.size() <= 0) {
                return;
            }
            // Preselects the last lioOptions entry equal to LIO. With no match, for example an
            // empty LIO, the picker starts at index 0.
            int initialIndex = 0;
            for (int i = 0; i < lioOptions.size(); i++) {
                if (proItem.getLIO().equals(lioOptions.get(i))) {
                    initialIndex = i;
                }
            }
            ChoicePickerPopup.create(
                    this,
                    lioOptions
            ).setOnSelectListener(
                    new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int selectedIndex) {
                            String selectedValue = (String) getLioOptions(DSProgramDetailActivity.this).get(selectedIndex);
                            tvT.setText(selectedValue);
                            proItem.setLIO(selectedValue);
                        }
                    }
            ).showSelected(initialIndex);
        } else if (viewId == R.id.lin2) {
            int currentLcValue = proItem.getLC();
            // index 0 of the options stands for "none" (LC == -1)
            int currentLcIndex = currentLcValue != -1 ? currentLcValue + 1 : 0;
            ChoicePickerPopup.create(
                    this,
                    lcOptions
            ).setOnSelectListener(
                    new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int selectedIndex) {
                            // Maps the picker index back to LC: index 0 stores -1 and index k
                            // stores k-1, so index 2 stores LC 1.
                            int actualValue = selectedIndex == 0 ? -1 : selectedIndex - 1;
                            proItem.setLC(actualValue);
                            tv2.setText((CharSequence) getLcOptions(DSProgramDetailActivity.this).get(selectedIndex));
                            onDetailChanged(DSProgramDetailActivity.this);
                        }
                    }
            ).showSelected(currentLcIndex);
        } else if (viewId == R.id.lin3) {
            int currentWmValue = proItem.getWM();
            ChoicePickerPopup.create(
                    this,
                    Arrays.asList(wmNames)
            ).setOnSelectListener(
                    new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int selectedIndex) {
                            tv3.setText(wmNames[selectedIndex]);
                            proItem.setWM(selectedIndex);
                            onDetailChanged(DSProgramDetailActivity.this);
                        }
                    }
            ).showSelected(currentWmValue);
        } else if (viewId == R.id.tv4) {
            // Choosing CR also overwrites DS with that option's default from crDurationValues.
            // bindDetails is not re-run, since no visibility depends on CR.
            int currentCrValue = proItem.getCR();
            ChoicePickerPopup.create(
                    this,
                    Arrays.asList(crNames)
            ).setOnSelectListener(
                    new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int selectedIndex) {
                            tv4.setText(crNames[selectedIndex]);
                            tv4A.setText(crDurationValues[selectedIndex] + "mj");
                            proItem.setCR(selectedIndex);
                            proItem.setDS(crDurationValues[selectedIndex]);
                        }
                    }
            ).showSelected(currentCrValue);
        } else if (viewId == R.id.tv4A) {
            // Lets DS be typed directly in place of the CR default. The popup starts from the text
            // now shown in tv4A, suffix included.
            InputPopup.create(
                    this,
                    getString(R.string.ds_zsjl),
                    "mj"
            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String displayText) {
                    tv4A.setText(displayText);
                    proItem.setDS(inputValue);
                }
            }).show(
                    lin6,
                    tv4A.getText().toString().trim()
            );
        } else if (viewId == R.id.lin4B) {
            // FW input, reachable only while WM is 1 makes lin4B visible.
            InputPopup.create(
                    this,
                    getString(R.string.ds_gdll),
                    "m3/h"
            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String displayText) {
                    tv4B.setText(displayText);
                    proItem.setFW(inputValue);
                }
            }).show(
                    lin6,
                    tv4B.getText().toString().trim()
            );
        } else if (viewId == R.id.lin5) {
            // Stores the picker index as PRI, where 0..5 match priNames.
            int currentPriValue = proItem.getPRI();
            ChoicePickerPopup.create(
                    this,
                    Arrays.asList(priNames)
            ).setOnSelectListener(
                    new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int selectedIndex) {
                            tv5.setText(priNames[selectedIndex]);
                            proItem.setPRI(selectedIndex);
                        }
                    }
            ).showSelected(currentPriValue);
        } else if (viewId == R.id.lin6) {
            InputPopup.create(
                    this,
                    getString(R.string.ds_zdqdgzqd),
                    "mW"
            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String displayText) {
                    tv6.setText(displayText);
                    proItem.setML(inputValue);
                }
            }).show(
                    lin6,
                    tv6.getText().toString().trim()
            );
        } else if (viewId == R.id.lin7) {
            // The low and high level inputs are limited to the range 0 to the tank config's H. H
            // is parsed with Integer.parseInt, so a non-numeric H throws NumberFormatException
            // when the row is clicked.
            InputPopup.create(
                    this,
                    getString(R.string.ds_dycywqd),
                    "cm"
            ).setRange(
                    0,
                    Integer.parseInt(tankCfg.getH())
            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String displayText) {
                    tv7.setText(displayText);
                    proItem.setLL(inputValue);
                }
            }).show(
                    lin6,
                    tv7.getText().toString().trim()
            );
        } else if (viewId == R.id.lin8) {
            InputPopup.create(
                    this,
                    getString(R.string.ds_gycywtz),
                    "cm"
            ).setRange(
                    0,
                    Integer.parseInt(tankCfg.getH())
            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String displayText) {
                    tv8.setText(displayText);
                    proItem.setHL(inputValue);
                }
            }).show(
                    lin6,
                    tv8.getText().toString().trim()
            );
        } else if (viewId == R.id.lin9) {
            // Reads the start day back from the displayed yyyy.MM.dd text and writes the picked
            // date into proItem's run date.
            Date currentDate = DateUtils.parseDate(
                    tv9.getText().toString().trim(),
                    "yyyy.MM.dd"
            );
            TimePickerWithDate.create(
                    this,
                    "yyyy.MM.dd",
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
            ).setListener(
                    new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String selectedDate) {
                            tv9.setText(selectedDate);
                            proItem.getRunDate().setStartDay(selectedDate);
                        }
                    }
            ).showWithDate(currentDate);
        } else if (viewId == R.id.lin10) {
            // The week picker returns a whole run-date object that replaces proItem's own.
            // applyRunDate then renders it into tv10 and refreshes weekFlags.
            WeekPickerPopup.create(
                    this
            ).setListener(
                    new WeekPickerPopup.OnRunDateConfirmListener() {
                        @Override
                        public void onConfirm(DSGetAcidProTopic.DataBean.RunDateBean runDate) {
                            proItem.setRunDate(runDate);
                            int mode = proItem.getRunDate().getMode();
                            int weekDays = proItem.getRunDate().getWeekDay();
                            int interval = proItem.getRunDate().getInterval();
                            applyRunDate(
                                    DSProgramDetailActivity.this,
                                    mode,
                                    weekDays,
                                    interval,
                                    weekFlags,
                                    tv10
                            );
                        }
                    }
            ).show(
                    lin5,
                    proItem.getRunDate()
            );
        } else if (viewId == R.id.lin11) {
            // UPH is stored as the picker index. bindDetails re-runs to show or hide the PHV row.
            int currentUphValue = proItem.getUPH();
            ChoicePickerPopup.create(
                    this,
                    Arrays.asList(onOffNames)
            ).setOnSelectListener(
                    new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int selectedIndex) {
                            tv11.setText(onOffNames[selectedIndex]);
                            proItem.setUPH(selectedIndex);
                            onDetailChanged(DSProgramDetailActivity.this);
                        }
                    }
            ).showSelected(currentUphValue);
        } else if (viewId == R.id.lin12) {
            // PHV input accepts float values. Its row is visible only while UPH is non-zero.
            InputPopup.create(
                    this,
                    getString(R.string.ds_tsmb),
                    "PH"
            ).setNumberKind(
                    InputPopup.NumberKind.FLOAT
            ).setUnitType(
                    InputPopup.UnitType.type2
            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String displayText) {
                    tv12.setText(displayText);
                    proItem.setPHV(inputValue);
                }
            }).show(
                    lin6,
                    tv12.getText().toString().trim()
            );
        } else if (viewId == R.id.lin13) {
            int currentUhoValue = proItem.getUHO();
            ChoicePickerPopup.create(
                    this,
                    Arrays.asList(onOffNames)
            ).setOnSelectListener(
                    new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int selectedIndex) {
                            tv13.setText(onOffNames[selectedIndex]);
                            proItem.setUHO(selectedIndex);
                            onDetailChanged(DSProgramDetailActivity.this);
                        }
                    }
            ).showSelected(currentUhoValue);
        } else if (viewId == R.id.lin14) {
            // HOV input with float values. Its row is visible only while UHO is non-zero.
            InputPopup.create(
                    this,
                    getString(R.string.ds_zrh2o2qd),
                    "%"
            ).setNumberKind(
                    InputPopup.NumberKind.FLOAT
            ).setUnitType(
                    InputPopup.UnitType.type2
            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String displayText) {
                    tv14.setText(displayText);
                    proItem.setHOV(inputValue);
                }
            }).show(
                    lin6,
                    tv14.getText().toString().trim()
            );
        } else if (viewId == R.id.lin_jc_c) {
            // The _c ids are section headers, each flipping its matching body and arrow.
            toggleSection(linJc, ivJc);
        } else if (viewId == R.id.lin_sj_c) {
            toggleSection(linSj, ivSj);
        } else if (viewId == R.id.lin_rq_c) {
            toggleSection(linRq, ivRq);
        } else if (viewId == R.id.lin_gj_c) {
            toggleSection(linGj, ivGj);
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

    /**
     * Renders one row per start-time slot with a numbered title and the start and stop times. Text
     * is read from proItem's lists and picked times are written back into them in place. The row
     * count follows startTimeList, so stopList.get throws if proItem's stop list is shorter.
     */
    public class TimeSlotAdapter extends BaseAdapter<String> {
        public TimeSlotAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_suan_ds;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            // Titles are 1-based: position 0 shows ds_sd followed by 1.
            String title = DSProgramDetailActivity.this.getString(R.string.ds_sd) + (position + 1);
            List<String> startList = proItem.getStartList();
            List<String> stopList = proItem.getStopList();
            String startTime = startList.get(position);
            String stopTime = stopList.get(position);

            TextView titleTextView = (TextView) holder.getView(R.id.tv1);
            TextView startTextView = (TextView) holder.getView(R.id.tv2);
            TextView stopTextView = (TextView) holder.getView(R.id.tv3);

            titleTextView.setText(title);
            startTextView.setText(startTime);
            stopTextView.setText(stopTime);

            // Fresh listeners are made on every bind, each capturing this row's two views, index
            // and proItem's lists.
            startTextView.setOnClickListener(new StartTimeClickListener(startTextView, stopTextView, startList, position, stopList));
            stopTextView.setOnClickListener(new StopTimeClickListener(startTextView, stopTextView, stopList, position));
        }

        /**
         * Opens a time-only picker prefilled with the current start. Text equal to ds_gb is parsed
         * as 00:00:00.
         */
        private class StartTimeClickListener implements View.OnClickListener {
            private final TextView startView;
            private final TextView stopView;
            private final List startList;
            private final int index;
            private final List stopList;

            StartTimeClickListener(TextView startView, TextView stopView, List startList, int index, List stopList) {
                this.startView = startView;
                this.stopView = stopView;
                this.startList = startList;
                this.index = index;
                this.stopList = stopList;
            }

            @Override
            public void onClick(View v) {
                String currentStartTime = startView.getText().toString().trim();
                Date currentDate = DateUtils.parseDate(
                        currentStartTime.equals(DSProgramDetailActivity.this.getString(R.string.ds_gb)) ? "00:00:00" : currentStartTime,
                        "HH:mm:ss"
                );
                TimePickerWithDate.create(
                        DSProgramDetailActivity.this,
                        "HH:mm:ss",
                        false,
                        false,
                        false,
                        true,
                        true,
                        true
                ).setListener(new StartTimePickedListener(this)).showWithDate(currentDate);
            }

            public class StartTimePickedListener implements TimePickerWithDate.TimeWithDateSelectListener {
                private final StartTimeClickListener listener;

                StartTimePickedListener(StartTimeClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onSelected(String selectedTime) {
                    String closedText = DSProgramDetailActivity.this.getString(R.string.ds_gb);
                    if (selectedTime.equals(closedText) || selectedTime.equals("00:00:00")) {
                        listener.startView.setText(DSProgramDetailActivity.this.getString(R.string.ds_gb));
                        listener.stopView.setText(DSProgramDetailActivity.this.getString(R.string.ds_gb));
                        listener.startList.set(listener.index, DSProgramDetailActivity.this.getString(R.string.ds_gb));
                        listener.stopList.set(listener.index, DSProgramDetailActivity.this.getString(R.string.ds_gb));
                    } else {
                        listener.startView.setText(selectedTime);
                        listener.startList.set(listener.index, selectedTime);
                    }
                }
            }
        }

        /**
         * Captures the start time, as a parseHmsInt value, at click time and hands it to the
         * picked-time listener for the order check. A start shown as ds_gb counts as 00:00:00.
         */
        private class StopTimeClickListener implements View.OnClickListener {
            private final TextView startView;
            private final TextView stopView;
            private final List stopList;
            private final int index;

            StopTimeClickListener(TextView startView, TextView stopView, List stopList, int index) {
                this.startView = startView;
                this.stopView = stopView;
                this.stopList = stopList;
                this.index = index;
            }

            @Override
            public void onClick(View v) {
                String startTimeStr = startView.getText().toString().trim();
                int startTimeSeconds = DateUtils.parseHmsInt(
                        startTimeStr.equals(DSProgramDetailActivity.this.getString(R.string.ds_gb)) ? "00:00:00" : startTimeStr
                );

                String currentStopTime = stopView.getText().toString().trim();
                Date currentDate = DateUtils.parseDate(
                        currentStopTime.equals(DSProgramDetailActivity.this.getString(R.string.ds_gb)) ? "00:00:00" : currentStopTime,
                        "HH:mm:ss"
                );
                TimePickerWithDate.create(
                        DSProgramDetailActivity.this,
                        "HH:mm:ss",
                        false,
                        false,
                        false,
                        true,
                        true,
                        true
                ).setListener(
                        new StopTimePickedListener(this, startTimeSeconds)
                ).showWithDate(currentDate);
            }

            private class StopTimePickedListener implements TimePickerWithDate.TimeWithDateSelectListener {
                private final StopTimeClickListener listener;
                private final int startSeconds;

                StopTimePickedListener(StopTimeClickListener listener, int startSeconds) {
                    this.listener = listener;
                    this.startSeconds = startSeconds;
                }

                @Override
                public void onSelected(String selectedTime) {
                    // A ds_gb or 00:00:00 pick counts as 0. It is therefore rejected whenever the
                    // captured start value is above 0, and any stop that compares below the start
                    // is rejected with a toast, leaving the view and list unchanged.
                    int stopSeconds = (selectedTime.equals(DSProgramDetailActivity.this.getString(R.string.ds_gb)) || selectedTime.equals("00:00:00"))
                            ? 0
                            : DateUtils.parseHmsInt(selectedTime);

                    if (stopSeconds < startSeconds) {
                        showToast(DSProgramDetailActivity.this.getString(R.string.ds_jssjydykssj));
                        return;
                    }
                    // A ds_gb or 00:00:00 pick is stored as ds_gb, and any other pick is stored as
                    // the time itself. The start side of the slot is never touched here.
                    if (selectedTime.equals(DSProgramDetailActivity.this.getString(R.string.ds_gb)) || selectedTime.equals("00:00:00")) {
                        listener.stopView.setText(DSProgramDetailActivity.this.getString(R.string.ds_gb));
                        listener.stopList.set(listener.index, DSProgramDetailActivity.this.getString(R.string.ds_gb));
                    } else {
                        listener.stopView.setText(selectedTime);
                        listener.stopList.set(listener.index, selectedTime);
                    }
                }
            }
        }
    }

}
