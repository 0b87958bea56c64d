/*
 * Edits one custom-control parameter set for a device and sends it over MQTT. After ARouter
 * injects the route extras, onCreateView builds the label arrays, the six-tab bar, the detail rows
 * and the time list, all read from paramId15's SET section at tab index selectedIndex. Tapping a
 * row opens a ChoicePickerPopup, InputPopup or TimePickerWithDate whose callback writes the new
 * value into the STA, FORCE or TIM row list and updates its TextView. The confirm button
 * serializes paramId15 and posts it. A 5 second timer and a modifyParamTopic reply on the event
 * bus each end the wait.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.annotation.SuppressLint;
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
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId15;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths16;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

import timber.log.Timber;

@Route(path = "/device/C_ZDYCXBaseSetActivity")
public class C_ZDYCXBaseSetActivity extends BaseQmttEventActivity {
    /**
     * Tab strip showing the six tableTitles; clicking a tab switches selectedIndex.
     */
    @BindView(R2.id.table_bar)
    public TableBar tableBar;

    @BindView(R2.id.tv_T1)
    public TextView tvT1;
    @BindView(R2.id.tv_C1)
    public TextView tvC1;
    @BindView(R2.id.tv_O1)
    public TextView tvO1;
    @BindView(R2.id.tv_V1)
    public TextView tvV1;

    @BindView(R2.id.tv_T2)
    public TextView tvT2;
    @BindView(R2.id.tv_C2)
    public TextView tvC2;
    @BindView(R2.id.tv_O2)
    public TextView tvO2;
    @BindView(R2.id.tv_V2)
    public TextView tvV2;

    @BindView(R2.id.tv_CC)
    public TextView tvCC;

    @BindView(R2.id.tv_wd_T1)
    public TextView tvWdT1;

    @BindView(R2.id.tv_wd_C1)
    public TextView tvWdC1;

    @BindView(R2.id.tv_wd_V1)
    public TextView tvWdV1;

    @BindView(R2.id.tv_wd_T2)
    public TextView tvWdT2;

    @BindView(R2.id.tv_wd_C2)
    public TextView tvWdC2;

    @BindView(R2.id.tv_wd_V2)
    public TextView tvWdV2;

    @BindView(R2.id.tv_sb_T1)
    public TextView tvSbT1;
    @BindView(R2.id.tv_sb_V1)
    public TextView tvSbV1;
    @BindView(R2.id.tv_sb_T2)
    public TextView tvSbT2;
    @BindView(R2.id.tv_sb_V2)
    public TextView tvSbV2;
    @BindView(R2.id.tv_sb_T3)
    public TextView tvSbT3;
    @BindView(R2.id.tv_sb_V3)
    public TextView tvSbV3;
    @BindView(R2.id.tv_sb_T4)
    public TextView tvSbT4;
    @BindView(R2.id.tv_sb_V4)
    public TextView tvSbV4;

    @BindView(R2.id.tv_tj)
    public TextView tvTj;
    @BindView(R2.id.tv_tj2)
    public TextView tvTj2;

    /**
     * Hidden when type is not 0. It is also passed as the first argument to every InputPopup.show
     * call below.
     */
    @BindView(R2.id.lin_other)
    public LinearLayout linOther;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    /**
     * Built in onCreateView only after loadTimeList has replaced displayList, so it holds the
     * final list; tab clicks call notifyDataSetChanged on it.
     */
    public TimeItemAdapter adapter;

    //region 主要参数
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "type")
    public int type = 0;

    @Autowired(name = "title")
    public String title = "";

    @Autowired(name = "getParamId15")
    public HC_GetParamId15 paramId15;
    //endregion

    public String[] timeLabels;

    public String[] otherTimeLabels;

    public String[] tableTitles;

    /**
     * Index 0 is no and 1 is yes, matching the flag stored in element 0 of the TIM row.
     */
    public String[] yesNoNames;

    /**
     * Indexed by STA elements 1 and 6, so those must hold 0 to 2.
     */
    public String[] c1Names;

    /**
     * Indexed by STA element 4.
     */
    public String[] ccNames;

    /**
     * Indexed by element 0 of wdSettings or wdSettingsAlt. That same index picks the unit from
     * wdUnits, which also has eight entries.
     */
    public String[] wdTNames;

    /**
     * Indexed by element 1 of wdSettings or wdSettingsAlt, so that element must be 0 to 4.
     */
    public String[] wdCNames;

    /**
     * Replaced, not filled, by loadTimeList, so it must be assigned before the adapter is built
     * from it.
     */
    public List<String> displayList = new ArrayList<>();

    /**
     * The TYPE list from paramId15. STA elements 0, 2, 5 and 7 store entries of this list by
     * value, not by index.
     */
    public List<String> typeNames = new ArrayList<>();

    /**
     * Indexed by the position in TYPE of STA field 0 or 5. There are 18 entries, so only 0..17 is valid.
     */
    public String[] units = {"", "°C", "°C", "°C", "%", "%", "%", "%", "g/m³", "m/s", "klux", "klux.h", "°C", "%", "g/m³", "", "", "",};//单位

    public String[] wdUnits = {"", "°C", "°C", "°C", "°C", "", "°C", "°C",};//单位

    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    /**
     * Picker list for the four FORCE rows: a leading wsy entry followed by the DEV list, rebuilt
     * by loadTimeList.
     */
    public List<String> devices = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_cx_c;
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
     * Uses the injected title, so it must run after ARouter.inject. No back icon is shown, and the
     * right-hand text is the confirm action that calls sendSetting.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme)).setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd)).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSetting();
            }
        })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Scans all of typeNames without stopping early, so the last equal entry wins, and returns 0
     * when nothing matches. Example: with typeNames [A, B, A], the value A gives 2 and Z gives 0.
     * The result preselects the type pickers and indexes units.
     */
    public final int indexOfType(String value) {
        String nameValue;
        int index = 0;
        for (int i = 0; i < typeNames.size(); i++) {
            nameValue = typeNames.get(i);
            if (nameValue.equals(value)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler; the views are null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Tab index from the table bar, 0 to 5. It picks which STA, FORCE and TIM rows are shown and
     * edited.
     */
    public int selectedIndex = 0;

    public List<String> tableItems = new ArrayList<>();

    @Override
    public void onCreateView() {
        // Injection must come first because paramId15, type and title are read below.
        ARouter.getInstance().inject(this);

        yesNoNames = new String[]{getString(R.string.no), getString(R.string.yes)};

        // Throws if paramId15 was not injected.
        typeNames = paramId15.getParam().getSet().getTYPE();

        wdTNames = new String[]{getString(R.string.wsy),
                getString(R.string.jrwd),
                getString(R.string.jwwd),
                getString(R.string.zgsw),
                getString(R.string.zxsw),
                getString(R.string.swbc),
                getString(R.string.trwd),
                getString(R.string.jbjrwd),};

        c1Names = new String[]{getString(R.string.dy),
                getString(R.string.xy),
                getString(R.string.dy_),
        };

        ccNames = new String[]{getString(R.string.h),
                getString(R.string.yu),
                getString(R.string.yh),
                getString(R.string.h_sb)};

        wdCNames = new String[]{getString(R.string.jd1),
                getString(R.string.jd2),
                getString(R.string.jd3),
                getString(R.string.jd4),
                getString(R.string.syzq)};

        // Six titles, so a tab click can ask for rows 0 to 5 of STA, FORCE and TIM.
        tableTitles = new String[]{getString(R.string.zdykz1),
                getString(R.string.zdykz2),
                getString(R.string.zdykz3),
                getString(R.string.zdykz4),
                getString(R.string.zdykz5),
                getString(R.string.zdykz6),};

        timeLabels = new String[]{
                getString(R.string.sycxx),
                getString(R.string.kssj),
                getString(R.string.tzsj),
                getString(R.string.zdqdsj),
                getString(R.string.zdgbsj_),};

        otherTimeLabels = new String[]{
                getString(R.string.zdqdsj),
                getString(R.string.zdgbsj_),
                getString(R.string.qdyssj),
                getString(R.string.gbyssj),
        };

        // Order matters: the title and table need the arrays above, and loadTimeList must replace
        // displayList before the adapter below is built from it.
        initTitle();
        initTable();
        loadTimeList();

        //region 滚动
        layoutManager = new LinearLayoutManager(this);
        adapter = new TimeItemAdapter(this, displayList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //endregion
    }

    /**
     * One-shot 5000 ms timer with 1000 ms ticks that do nothing. It calls dismiss() when no
     * modifyParamTopic reply arrives first. sendSetting starts it and the reply handler cancels
     * it.
     */
    public CountDownTimer timer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) event.getData();
            String req = qmttBean.getJson();
            try {
                JSONObject temp = new JSONObject(req);
                // getString throws JSONException when MsgType is missing, which the catch below
                // prints.
                String msgType = temp.getString("MsgType");
                // statusTopic messages are left out of the log.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(req);
                }

                // A modifyParamTopic reply ends the wait. The timer is cancelled so it cannot call
                // dismiss again later, and the reply is shown as a toast.
                if (msgType.equals("modifyParamTopic")) {
                    timer.cancel();
                    dismiss();
                    showResultToast(temp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the timeout before calling showControl, then builds the payload and posts it to
     * TopicPaths16.basePath(). Only pageType 15 fills msg, by setting MsgType and serializing
     * paramId15 to JSON.
     */
    public final void sendSetting() {
        timer.start();
        showControl();
        String msg = "";
        //region 提交
        switch (pageType) {
            case 15:
                // This MsgType is the reply type onEventBusMessage waits for.
                paramId15.setMsgType("modifyParamTopic");
                msg = json.JsonUtil.toJson(paramId15);
                break;
        }
        //endregion

        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), msg);
    }

    /**
     * STA row for selectedIndex, set by showDetails. Elements 0, 2, 5 and 7 are type names, and 1
     * and 6 are indexes into c1Names. Elements 3 and 8 are free values, and 4 is an index into
     * ccNames.
     */
    public List<String> currentParams;
    /**
     * Entries 0 to 3 of the FORCE row for selectedIndex. Each holds a device name at index 0 and a
     * percent value at index 1.
     */
    public List<String> sbFirst;
    public List<String> sbSecond;
    public List<String> sbThird;
    public List<String> sbFourth;

    public List<List<String>> forceSets;

    @SuppressLint("SetTextI18n")
    public final void showDetails() {

        tvTj.setText(getString(R.string.dkzdykz) + (selectedIndex + 1) + getString(R.string.rg_));
        tvTj2.setText(getString(R.string.dzdycx) + (selectedIndex + 1) + getString(R.string.kqhqz));

        // Kept in a field because the click handlers edit this same row after it is shown.
        this.currentParams = paramId15.getParam().getSet().getSTA().get(selectedIndex);
        tvT1.setText(this.currentParams.get(0));
        // Element 1 is stored as an index, so its label comes from c1Names rather than the raw
        // text.
        tvC1.setText(c1Names[Integer.parseInt(this.currentParams.get(1))]);
        tvO1.setText(this.currentParams.get(2));
        tvV1.setText(this.currentParams.get(3));
        tvCC.setText(ccNames[Integer.parseInt(this.currentParams.get(4))]);// 0-3
        tvT2.setText(this.currentParams.get(5));
        tvC2.setText(c1Names[Integer.parseInt(this.currentParams.get(6))]);
        tvO2.setText(this.currentParams.get(7));
        tvV2.setText(this.currentParams.get(8));

        /**强制设备 */
        this.forceSets = paramId15.getParam().getSet().getFORCE().get(selectedIndex);
        // The FORCE row needs at least four entries, or get throws.
        sbFirst = forceSets.get(0);
        sbSecond = forceSets.get(1);
        sbThird = forceSets.get(2);
        sbFourth = forceSets.get(3);

        tvSbT1.setText(sbFirst.get(0));//设备名称=devices
        // The percent is stored without a sign and shown with one appended.
        tvSbV1.setText(sbFirst.get(1) + "%");//设备百分比

        tvSbT2.setText(sbSecond.get(0));//设备名称=devices
        tvSbV2.setText(sbSecond.get(1) + "%");//设备百分比

        tvSbT3.setText(sbThird.get(0));//设备名称=devices
        tvSbV3.setText(sbThird.get(1) + "%");//设备百分比

        tvSbT4.setText(sbFourth.get(0));//设备名称=devices
        tvSbV4.setText(sbFourth.get(1) + "%");//设备百分比
    }

    /**
     * Rebuilds devices, then picks the label list by type. With type 0 it also fills the detail
     * section. Otherwise the section is hidden and showDetails is not called, so currentParams and
     * the sb lists stay null until a tab is clicked.
     */
    public final void loadTimeList() {
        // Cleared first so a repeated call does not duplicate entries.
        devices.clear();
        devices.add(getString(R.string.wsy));
        devices.addAll(paramId15.getParam().getSet().getDEV());

        if (type == 0) {
            // Arrays.asList gives a fixed-size view backed by the array, which is enough because
            // the adapter only reads it.
            displayList = Arrays.asList(timeLabels);

            showDetails();
        } else {
            linOther.setVisibility(View.GONE);
            displayList = Arrays.asList(otherTimeLabels);
        }
    }

    /**
     * Sets the six tab titles. A tab click stores the position and rebinds the time rows so their
     * listeners capture the new TIM row. It then refreshes the detail section. The listener uses
     * adapter, which onCreateView builds right after this call, before any click can arrive.
     */
    public final void initTable() {
        tableItems = Arrays.asList(tableTitles);

        tableBar.setData(tableItems);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                showDetails();
            }
        });
    }

    @OnClick({
            R2.id.linT1,
            R2.id.linC1,
            R2.id.linO1,
            R2.id.linV1,

            R2.id.linT2,
            R2.id.linC2,
            R2.id.linO2,
            R2.id.linV2,

            R2.id.linCC,

            R2.id.linSbT1,
            R2.id.linSbV1,
            R2.id.linSbT2,
            R2.id.linSbV2,
            R2.id.linSbT3,
            R2.id.linSbV3,
            R2.id.linSbT4,
            R2.id.linSbV4,

            R2.id.linWdT1,
            R2.id.linWdC1,
            R2.id.linWdV1,

            R2.id.linWdT2,
            R2.id.linWdC2,
            R2.id.linWdV2,
    })
    public void onViewClicked(View view) {
        // Dispatches on the tapped container's id. Each branch opens a picker preselected from the
        // stored value and, on selection, writes into the row list and its TextView. Type pickers
        // store the name string; the C, CC, WdT and WdC pickers store the chosen index as a
        // string; value inputs store the raw text.
        int viewId = view.getId();
        if (viewId == R.id.linT1) {
            // indexOfType returns 0 when the stored name is not in typeNames, so the picker then
            // starts at the first entry.
            int indexT1 = indexOfType(currentParams.get(0));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, typeNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            currentParams.set(0, typeNames.get(index));
                            tvT1.setText(typeNames.get(index));
                        }
                    })
                    .showSelected(indexT1);

        } else if (viewId == R.id.linC1) {
            // Element 1 already holds the index into c1Names, so it is parsed straight into the
            // preselection.
            int indexC1 = Integer.parseInt(currentParams.get(1));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, Arrays.asList(c1Names))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // Stores the picker index as text, then reads it back to choose the
                            // label.
                            currentParams.set(1, index + "");
                            tvC1.setText(c1Names[Integer.parseInt(currentParams.get(1))]);
                        }
                    })
                    .showSelected(indexC1);

        } else if (viewId == R.id.linO1) {
            int indexO1 = indexOfType(currentParams.get(2));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, typeNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            currentParams.set(2, typeNames.get(index));
                            tvO1.setText(typeNames.get(index));
                        }
                    })
                    .showSelected(indexO1);

        } else if (viewId == R.id.linV1) {
            // The unit comes from the position of element 0's type. For example, if T1 is TYPE
            // entry 1, the input shows units[1], °C.
            InputPopup.create(this, getString(R.string.qdtj), units[indexOfType(currentParams.get(0))]).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String unit) {
                    currentParams.set(3, inputValue);
                    tvV1.setText(currentParams.get(3));
                }
            }).show(linOther, currentParams.get(3));

        } else if (viewId == R.id.linCC) {

            int indexCC = Integer.parseInt(currentParams.get(4));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, Arrays.asList(ccNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            currentParams.set(4, index + "");
                            tvCC.setText(ccNames[Integer.parseInt(currentParams.get(4))]);
                        }
                    })
                    .showSelected(indexCC);

        } else if (viewId == R.id.linT2) {
            int indexT2 = indexOfType(currentParams.get(5));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, typeNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            currentParams.set(5, typeNames.get(index));
                            tvT2.setText(typeNames.get(index));
                        }
                    })
                    .showSelected(indexT2);

        } else if (viewId == R.id.linC2) {
            int indexC2 = Integer.parseInt(currentParams.get(6));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, Arrays.asList(c1Names))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            currentParams.set(6, index + "");
                            tvC2.setText(c1Names[Integer.parseInt(currentParams.get(6))]);
                        }
                    })
                    .showSelected(indexC2);

        } else if (viewId == R.id.linO2) {
            int indexO2 = indexOfType(currentParams.get(7));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, typeNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            currentParams.set(7, typeNames.get(index));
                            tvO2.setText(typeNames.get(index));
                        }
                    })
                    .showSelected(indexO2);

        } else if (viewId == R.id.linV2) {
            // Uses element 5 for the unit, so V2 follows T2 and writes element 8.
            InputPopup.create(this, getString(R.string.qdtj), units[indexOfType(currentParams.get(5))]).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String unit) {
                    currentParams.set(8, inputValue);
                    tvV2.setText(currentParams.get(8));
                }
            }).show(linOther, currentParams.get(8));

        } else if (viewId == R.id.linSbT1) {
            // List.indexOf gives -1 when the stored device name is not among devices.
            int indexT11 = devices.indexOf(sbFirst.get(0));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, devices)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            sbFirst.set(0, devices.get(index));
                            tvSbT1.setText(devices.get(index));
                        }
                    })
                    .showSelected(indexT11);

        } else if (viewId == R.id.linSbV1) {
            // The unit passed is a literal percent sign, and the confirmed input becomes element 1
            // of the first FORCE entry.
            InputPopup.create(this, getString(R.string.qzsb), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String unit) {
                    sbFirst.set(1, inputValue);
                    tvSbV1.setText(unit);
                }
            }).show(linOther, sbFirst.get(1));

        } else if (viewId == R.id.linSbT2) {
            int indexT22 = devices.indexOf(sbSecond.get(0));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, devices)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            sbSecond.set(0, devices.get(index));
                            tvSbT2.setText(devices.get(index));
                        }
                    })
                    .showSelected(indexT22);

        } else if (viewId == R.id.linSbV2) {
            InputPopup.create(this, getString(R.string.qzsb), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String unit) {
                    sbSecond.set(1, inputValue);
                    tvSbV2.setText(unit);
                }
            }).show(linOther, sbSecond.get(1));

        } else if (viewId == R.id.linSbT3) {
            int indexT33 = devices.indexOf(sbThird.get(0));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, devices)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            sbThird.set(0, devices.get(index));
                            tvSbT3.setText(devices.get(index));
                        }
                    })
                    .showSelected(indexT33);

        } else if (viewId == R.id.linSbV3) {
            InputPopup.create(this, getString(R.string.qzsb), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String unit) {
                    sbThird.set(1, inputValue);
                    tvSbV3.setText(unit);
                }
            }).show(linOther, sbThird.get(1));

        } else if (viewId == R.id.linSbT4) {
            int indexT44 = devices.indexOf(sbFourth.get(0));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, devices)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            sbFourth.set(0, devices.get(index));
                            tvSbT4.setText(devices.get(index));
                        }
                    })
                    .showSelected(indexT44);

        } else if (viewId == R.id.linSbV4) {
            InputPopup.create(this, getString(R.string.qzsb), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String unit) {
                    sbFourth.set(1, inputValue);
                    tvSbV4.setText(unit);
                }
            }).show(linOther, sbFourth.get(1));

        } else if (viewId == R.id.linWdT2) {
            if (wdSettingsAlt == null) return;
            int indexWDT2 = Integer.parseInt(wdSettingsAlt.get(0));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, Arrays.asList(wdTNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            wdSettingsAlt.set(0, "" + index);
                            tvWdT2.setText(wdTNames[Integer.parseInt(wdSettingsAlt.get(0))]);
                        }
                    })
                    .showSelected(indexWDT2);

        } else if (viewId == R.id.linWdC2) {
            if (wdSettingsAlt == null) return;
            int indexWDC2 = Integer.parseInt(wdSettingsAlt.get(1));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, Arrays.asList(wdCNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            wdSettingsAlt.set(1, "" + index);
                            tvWdC2.setText(wdCNames[Integer.parseInt(wdSettingsAlt.get(1))]);
                        }
                    })
                    .showSelected(indexWDC2);

        } else if (viewId == R.id.linWdV2) {
            if (wdSettingsAlt == null) return;
            // wdUnits is indexed by the same element 0 that selects the wdTNames label.
            InputPopup.create(this, getString(R.string.yxwd), wdUnits[Integer.parseInt(wdSettingsAlt.get(0))]).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String unit) {
                    wdSettingsAlt.set(2, inputValue);
                    tvWdV2.setText(wdSettingsAlt.get(2));
                }
            }).show(linOther, wdSettingsAlt.get(2));

        } else if (viewId == R.id.linWdT1) {
            if (wdSettings == null) return;
            int indexWDT1 = Integer.parseInt(wdSettings.get(0));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, Arrays.asList(wdTNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            wdSettings.set(0, "" + index);
                            tvWdT1.setText(wdTNames[Integer.parseInt(wdSettings.get(0))]);
                        }
                    })
                    .showSelected(indexWDT1);

        } else if (viewId == R.id.linWdC1) {
            if (wdSettings == null) return;
            int indexWDC1 = Integer.parseInt(wdSettings.get(1));
            ChoicePickerPopup.create(C_ZDYCXBaseSetActivity.this, Arrays.asList(wdCNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            wdSettings.set(1, "" + index);
                            tvWdC1.setText(wdCNames[Integer.parseInt(wdSettings.get(1))]);
                        }
                    })
                    .showSelected(indexWDC1);

        } else if (viewId == R.id.linWdV1) {
            if (wdSettings == null) return;
            InputPopup.create(this, getString(R.string.yxwd), wdUnits[Integer.parseInt(wdSettings.get(0))]).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String inputValue, String unit) {
                    wdSettings.set(2, inputValue);
                    tvWdV1.setText(wdSettings.get(2));
                }
            }).show(linOther, wdSettings.get(2));
        }
    }

    // Nothing fills these: HC_GetParamId15 has no AFFECT rows (the H-Smart twin's source), so the six
    // temperature rows' taps do nothing.
    public List<List<String>> wdSets;
    public List<String> wdSettings;
    public List<String> wdSettingsAlt;

    /**
     * Binds time-row positions 0 to 4 to the TIM row for selectedIndex, reading that row anew on
     * every bind. Each click listener captures that row list and the holder, so an edit writes
     * into the list that was current when the row was bound. Position 0 is a 0/1 flag, positions 1
     * and 2 are HH:mm strings, and positions 3 and 4 are numbers shown through formatClockInt.
     */
    public final void bindTimeItem(ViewHolder holder, int position, List<String> list) {
        List<String> timeParams = paramId15.getParam().getSet().getTIM().get(selectedIndex);
        String name = "";

        LinearLayout linParent = holder.getView(R.id.lin_parent);
        switch (position) {
            case 0:
                // Any non-zero value shows yes.
                if (Integer.parseInt(timeParams.get(0)) == 0) {
                    name = getString(R.string.no);
                    holder.setText(R.id.tv3, name);
                } else {
                    name = getString(R.string.yes);
                    holder.setText(R.id.tv3, name);
                }

                // A separate listener class opens the yes/no picker and writes the choice back
                // into element 0.
                linParent.setOnClickListener(new ZDYCXYesNoClickListener(C_ZDYCXBaseSetActivity.this, timeParams, holder));
                break;

            case 1:
                name = timeParams.get(1);
                holder.setText(R.id.tv3, name);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-reads element 1 on click so the picker opens at the latest chosen
                        // time, not the one shown at bind time.
                        Date date = DateUtils.parseDate(timeParams.get(1), "HH:mm");
                        TimePickerWithDate.create(C_ZDYCXBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String select) {
                                        holder.setText(R.id.tv3, select);
                                        timeParams.set(1, select);
                                    }
                                }).showWithDate(date);
                    }
                });

                break;

            case 2:
                name = timeParams.get(2);
                holder.setText(R.id.tv3, name);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(timeParams.get(2), "HH:mm");
                        TimePickerWithDate.create(C_ZDYCXBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String select) {
                                        holder.setText(R.id.tv3, select);
                                        timeParams.set(2, select);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;

            case 3:
                // The stored number times 60 is passed to formatClockInt for display; a stored 8,
                // for example, becomes formatClockInt(480).
                int minutes1 = Integer.parseInt(timeParams.get(3)) * 60;
                name = DateUtils.formatClockInt(minutes1);
                holder.setText(R.id.tv3, name);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same conversion as for display, turned back into a Date so the picker
                        // opens at the shown time.
                        Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(timeParams.get(3)) * 60), "HH:mm");
                        TimePickerWithDate.create(C_ZDYCXBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String select) {
                                        holder.setText(R.id.tv3, select);
                                        // The picked HH:mm is stored as the number
                                        // parseHmToMinutes returns, written as a string.
                                        int minutes = DateUtils.parseHmToMinutes(select);
                                        String value = String.valueOf(minutes);
                                        timeParams.set(3, value);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;

            case 4:
                int minutes2 = Integer.parseInt(timeParams.get(4)) * 60;
                name = DateUtils.formatClockInt(minutes2);

                holder.setText(R.id.tv3, name);
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(timeParams.get(4)) * 60), "HH:mm");
                        TimePickerWithDate.create(C_ZDYCXBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String select) {
                                        holder.setText(R.id.tv3, select);
                                        int minutes = DateUtils.parseHmToMinutes(select);
                                        String value = String.valueOf(minutes);
                                        timeParams.set(4, value);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
        }
    }

    /**
     * Every row shows its label in tv1. The value and click listener are bound only when type is
     * 0; in other modes the labels get no values.
     */
    public class TimeItemAdapter extends BaseAdapter<String> {

        public TimeItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setText(R.id.tv1, list.get(position));

            if (type == 0) {
                bindTimeItem(holder, position, list);
            }
        }
    }
}
