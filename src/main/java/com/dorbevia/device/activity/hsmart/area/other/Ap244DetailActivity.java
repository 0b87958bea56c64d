/*
 * Shows and edits one Ap224 entry of the id-22 parameter set in two fixed lists: the CU rows and
 * the PU rows. onCreateView injects the routing extras, builds both lists and requests id 22 over
 * MQTT. onEventBusMessage then stores the reply in paramId22 and redraws both lists. Each row
 * binding edits the selected CU or PU string list in place. The title bar's confirm action
 * therefore just sends the whole mutated paramId22 back with MsgType "modifyParamTopic". A shared
 * 5 s timer guards both the load and the submit; every matching reply cancels it.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/Ap244DetailActivity")
public class Ap244DetailActivity extends BaseAppActivity {
    /**
     * Index into paramId22's Ap224 list; both adapters read only this entry.
     */
    @Autowired(name = "dataIndex")
    int dataIndex = 0;
    @Autowired(name = "title")
    String title = "";
    /**
     * May arrive through the Intent, but the id-22 reply received after requestParam(22) replaces
     * it.
     */
    @Autowired(name = "getParamId22")
    GetParamId22 paramId22;
    @BindView(R.id.tableBar)
    TableBar tableBar;
    @BindView(R.id.tableBar2)
    TableBar tableBar2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * The zone title counts (four and two) are the tab counts of the two table bars, so they bound
     * cuSelected and puSelected.
     */
    private String[] cuTitles, puTitles, zoneTitles, zoneTitles2;
    private List<String> cuItems = new ArrayList<>(), puItems = new ArrayList<>();
    private CuAdapter cuAdapter;
    private PuAdapter puAdapter;
    private LinearLayoutManager cuLayoutManager, puLayoutManager;
    /**
     * Display names indexed by the number stored at position 0 of a CU or PU item; CU type indexes
     * 0–6 are the cases that selectUnitSet handles.
     */
    private String[] cuValueNames, puValueNames;
    private String[] unitOptions = {"", "m3/H", "L/Min", "MPa", "°C", "mS/cm", ""};
    private String[] flowUnits, lengthUnits, tempUnits, pressureUnits;
    private String[] zeroOptions;
    /**
     * Parallel to pipeFactors: choosing pipeSizes[i] also writes pipeFactors[i] as the default
     * factor, e.g. i=2 gives De63 and 6.74.
     */
    private String[] pipeSizes = {"De40", "De50", "De63", "De75", "De90", "De110"};
    private String[] pipeFactors = {"17.37", "10.88", "6.74", "4.99", "3.39", "2.32"};
    private String[] conductivityUnits = {"mS/cm", "uS/cm"};
    /**
     * The unit choices for the CU type shown last; set by selectUnitSet and read by the unit row's
     * picker and by the default-unit step after a type change.
     */
    private String[] currentOptions = new String[]{};
    /**
     * True until the first id-22 reply arrives; it decides what the timer's expiry means.
     */
    private boolean loadPending = true;
    /**
     * One timer serves both requestParam and submitModify; it is restarted by each and cancelled
     * by any getParamTopic or modifyParamTopic reply.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The first load has had no reply within 5 s, so the error view is shown, whose retry
            // sends requestParam(22) again.
            if (loadPending) {
                if (multiStateView != null) {
                    // error state
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            } else {
                // Once loaded, an expiry can only come from a submit with no reply, so it just
                // calls dismiss(), the same call the reply handlers make.
                dismiss();
            }
        }
    };
    /**
     * Tab positions from tableBar and tableBar2; they pick which CU or PU list of the current
     * Ap224 entry the rows edit.
     */
    private int cuSelected = 0, puSelected = 0;
    private List<String> zoneItems = new ArrayList<>(), zoneItems2 = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ap244;
    }

    /**
     * Must run after ARouter injection because it reads title; the right-hand text is the only way
     * to send edits.
     */
    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitModify();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields here so that they are set before onCreateView uses them.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Row labels: the CU list shows four rows and the PU list five, and each adapter's switch
        // handles exactly those positions.
        cuTitles = new String[]{getString(R.string.cgqlx), getString(R.string.cgqmc), getString(R.string.cgqlc), getString(R.string.dw_)};
        puTitles = new String[]{getString(R.string.ywcgq), getString(R.string.cgqmc), getString(R.string.cgqdw), getString(R.string.zgdgj), getString(R.string.lljxs)};
        zoneTitles = new String[]{getString(R.string.jk1), getString(R.string.jk2), getString(R.string.jk3), getString(R.string.jk4)};
        zoneTitles2 = new String[]{getString(R.string.jck1), getString(R.string.jck2)};
        cuValueNames = new String[]{getString(R.string.m1_w), getString(R.string.m1_yw), getString(R.string.m1_ll), getString(R.string.m1_yl), getString(R.string.m1_sw), "EC", "PH"};
        puValueNames = new String[]{getString(R.string.m2_w), getString(R.string.m2_y)};
        flowUnits = new String[]{"m3/H", "L/Min", getString(R.string.fxs), getString(R.string.sfz)};
        lengthUnits = new String[]{"M", "CM", getString(R.string.m), getString(R.string.lm2)};
        tempUnits = new String[]{"°C", getString(R.string.d)};
        pressureUnits = new String[]{"MPa", getString(R.string.gj)};
        zeroOptions = new String[]{getString(R.string.m2_w)};
        // Fills dataIndex, title and paramId22 from the Intent through the generated injector.
        ARouter.getInstance().inject(this);
        initTitle();
        if (multiStateView != null) {
            // loading state
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParam(22);
            }
        });
        // The table bars are set up before the adapters exist, but their listeners only touch the
        // adapters when a tab is clicked.
        setupTableBar();
        setupTableBar2();
        cuItems = Arrays.asList(cuTitles);
        // Vertical scrolling is disabled so that the fixed rows lay out as part of the page.
        cuLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        cuAdapter = new CuAdapter(this, cuItems);
        recyclerView.setLayoutManager(cuLayoutManager);
        recyclerView.setAdapter(cuAdapter);
        puItems = Arrays.asList(puTitles);
        puLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        puAdapter = new PuAdapter(this, puItems);
        recyclerView2.setLayoutManager(puLayoutManager);
        recyclerView2.setAdapter(puAdapter);
        // The first fetch; the loading view stays until the reply, or the error view appears after
        // 5 s.
        requestParam(22);
    }

    /**
     * Receives bus events posted under the tag "ServiceToActivity"; only code 305 carries a
     * QmttBean whose JSON is parsed here.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            String json = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // Status messages are ignored; every other message is logged before its type is
                // checked.
                if (msgType.equals("statusTopic")) {
                } else {
                    Timber.e(json);
                    if (msgType.equals("getParamTopic")) {
                        // The timer is cancelled before the id check, so a getParamTopic reply for
                        // another id also stops the load timeout.
                        timeoutTimer.cancel();
                        dismiss();
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        int id = dataObj.getInt("Id");
                        if (id == 22) {
                            // The whole message JSON, not only Data, is mapped to GetParamId22,
                            // and the adapters then rebind against the new lists.
                            paramId22 = JsonUtil.fromJson(json, GetParamId22.class);
                            cuAdapter.notifyDataSetChanged();
                            puAdapter.notifyDataSetChanged();
                            if (multiStateView != null) {
                                // content state
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            // From here on a timer expiry dismisses instead of showing the error
                            // view.
                            loadPending = false;
                        }
                    } else if (msgType.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        // Modify replies only show a tip; paramId22 is not refetched, so the
                        // screen keeps the locally edited values.
                        showTips(jsonObject);
                    }
                }
            } catch (JSONException e) {
                // A malformed message or a missing key is only printed and leaves the screen state
                // unchanged.
                e.printStackTrace();
            }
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
     * Scans the CU and PU lists of every Ap224 entry, not only the current one, and compares
     * position 1 (the name). It returns false if any list holds the value. The break leaves only
     * the inner loop, which does not change the result. It is reached only from bound rows, where
     * paramId22 is non-null.
     */
    private boolean isValueUnused(String value) {
        boolean isFree = true;
        for (GetParamId22.ParamBean.Ap224Bean ap224 : paramId22.getParam().getAp224()) {
            for (List<String> cu : ap224.getCU()) {
                if (value.equals(cu.get(1))) {
                    isFree = false;
                    break;
                }
            }
            for (List<String> pu : ap224.getPU()) {
                if (value.equals(pu.get(1))) {
                    isFree = false;
                    break;
                }
            }
        }
        return isFree;
    }

    /**
     * Builds a BasePublishObj with code 0, MsgType "getParamTopic" and an AreaData of the given id
     * and zone 0. It posts its JSON to TopicPaths16.basePath(); the answer comes back through
     * onEventBusMessage.
     */
    private void requestParam(int id) {
        timeoutTimer.start();
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(id);
        areaData.setZone(0);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String jsonParams = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), jsonParams);
    }

    /**
     * Maps a CU type index to its unit list; an index outside 0–6 leaves currentOptions as it was.
     */
    private void selectUnitSet(int index) {
        switch (index) {
            case 0:
                currentOptions = zeroOptions;
                break;
            case 1:
                //液位
                currentOptions = lengthUnits;
                break;
            case 2:
                //瞬时流量  累计流量
                currentOptions = flowUnits;
                break;
            case 3:
                //压力
                currentOptions = pressureUnits;
                break;
            case 4:
                //温度
                currentOptions = tempUnits;
                break;
            case 5:
                //电导率
                currentOptions = conductivityUnits;
                break;
            case 6:
                //PH
                currentOptions = zeroOptions;
                break;
            default:
        }
    }

    /**
     * Nothing to send until a parameter set has been loaded or injected.
     */
    private void submitModify() {
        if (paramId22 == null) {
            return;
        }
        // The timer is started before posting, so a lost reply still ends after 5 s through
        // onFinish.
        timeoutTimer.start();
        showControl();
        // Reuses the loaded object: all edits were written into its lists by the adapters, so only
        // MsgType changes before it is sent.
        paramId22.setMsgType("modifyParamTopic");
        String jsonParams = JsonUtil.toJson(paramId22);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), jsonParams);
    }

    private void setupTableBar() {
        zoneItems = Arrays.asList(zoneTitles);
        tableBar.setData(zoneItems);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Switching tabs only changes which CU list is bound; edits already made stay in
                // the previous list.
                cuSelected = position;
                cuAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same as setupTableBar but for the PU lists, with two tabs.
     */
    private void setupTableBar2() {
        zoneItems2 = Arrays.asList(zoneTitles2);
        tableBar2.setData(zoneItems2);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                puSelected = position;
                puAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds the four CU rows to the list chosen by dataIndex and cuSelected. The item holds the
     * type index at 0, the name at 1, two range values at 2 and 3, and the unit text at 4.
     */
    class CuAdapter extends BaseAdapter<String> {
        public CuAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ap244;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setText(R.id.tv1, list.get(position));
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tvL = holder.getView(R.id.tvL);
            TextView tv3 = holder.getView(R.id.tv3);
            // Before any data has loaded, only the labels are shown.
            if (paramId22 == null) {
                return;
            }
            GetParamId22.ParamBean.Ap224Bean ap224 = paramId22.getParam().getAp224().get(dataIndex);
            List<List<String>> cucArrayList = ap224.getCU();
            List<String> item = cucArrayList.get(cuSelected);
            // Rows are recycled, so the listeners, clickability and range views of a previous
            // binding are cleared before each case sets its own.
            lin_parent.setOnClickListener(null);
            tv2.setOnClickListener(null);
            tv2.setClickable(false);
            tv3.setOnClickListener(null);
            tv3.setClickable(false);
            tv2.setVisibility(View.GONE);
            tvL.setVisibility(View.GONE);
            switch (position) {
                case 0:
                    // Binding row 0 also sets currentOptions to this type's units, which the unit
                    // row's picker (row 3) then offers.
                    tv3.setText(cuValueNames[Integer.parseInt(item.get(0))]);
                    //单位
                    selectUnitSet(Integer.parseInt(item.get(0)));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChoicePickerPopup.create(Ap244DetailActivity.this, Arrays.asList(cuValueNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    // Example: choosing index 2 stores "2", switches
                                    // currentOptions to flowUnits, and sets the unit to "m3/H"
                                    // before rebinding the rows.
                                    item.set(0, index + "");
                                    tv3.setText(cuValueNames[Integer.parseInt(item.get(0))]);
                                    //单位
                                    selectUnitSet(index);
                                    //设置默认单位
                                    item.set(4, currentOptions[0]);
                                    cuAdapter.notifyDataSetChanged();
                                }
                            }).showSelected(Integer.parseInt(item.get(0)));

                        }
                    });
                    break;
                case 1:
                    tv3.setText(item.get(1));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NumberInputPopup.create(Ap244DetailActivity.this, list.get(position)).setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                @Override
                                public void onConfirm(String data) {
                                    // an unchanged name is not a duplicate
                                    if (data.equals(item.get(1))) {
                                        return;
                                    }
                                    // The new name is rejected with a toast if it is already used
                                    // by any CU or PU item in any Ap224 entry.
                                    if (isValueUnused(data)) {
                                        item.set(1, data);
                                        tv3.setText(item.get(1));
                                    } else {
                                        showToast(getString(R.string.mcbncf));
                                    }
                                }
                            }).show(lin_parent, item.get(1));
                        }
                    });
                    break;
                case 2:
                    // The range views are shown only for type index 4, the case selectUnitSet maps
                    // to tempUnits; other types keep them hidden.
                    if (Integer.parseInt(item.get(0)) == 4) {
                        tv2.setVisibility(View.VISIBLE);
                        tvL.setVisibility(View.VISIBLE);
                    } else {
                        tv2.setVisibility(View.GONE);
                        tvL.setVisibility(View.GONE);
                    }

                    tv2.setText(item.get(2));
                    tv3.setText(item.get(3));
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both range values are entered through an input limited to 1–20000
                            // and stored as the typed text.
                            InputPopup.create(Ap244DetailActivity.this, getString(R.string.lc), "").setRange(1,20000).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String data, String unit) {
                                    item.set(2, data);
                                    tv2.setText(item.get(2));
                                }
                            }).show(lin_parent, item.get(2));
                        }
                    });
                    tv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(Ap244DetailActivity.this, getString(R.string.lc), "").setRange(1,20000).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String data, String unit) {
                                    item.set(3, data);
                                    tv3.setText(item.get(3));
                                }
                            }).show(lin_parent, item.get(3));
                        }
                    });
                    break;
                case 3:
                    // Shows the stored unit text; the picker lists currentOptions as left by the
                    // last selectUnitSet call, so it depends on row 0 having been bound.
                    tv3.setText(item.get(4));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChoicePickerPopup.create(Ap244DetailActivity.this, Arrays.asList(currentOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    item.set(4, currentOptions[index]);
                                    tv3.setText(item.get(4));
                                    cuAdapter.notifyDataSetChanged();
                                }
                            }).show();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Binds the five PU rows to the list chosen by dataIndex and puSelected. The item holds the
     * type index at 0, the name at 1, the flow unit text at 2, the pipe-size index at 3 and the
     * factor at 4.
     */
    class PuAdapter extends BaseAdapter<String> {
        public PuAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ap244;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            if (paramId22 == null) {
                return;
            }
            GetParamId22.ParamBean.Ap224Bean ap224 = paramId22.getParam().getAp224().get(dataIndex);
            List<List<String>> puArrayList = ap224.getPU();
            List<String> item = puArrayList.get(puSelected);
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tvL = holder.getView(R.id.tvL);
            TextView tv3 = holder.getView(R.id.tv3);
            holder.setText(R.id.tv1, list.get(position));
            switch (position) {
                case 0:
                    // Unlike the CU type, changing the PU type sets no default unit or factor.
                    tv3.setText(puValueNames[Integer.parseInt(item.get(0))]);
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChoicePickerPopup.create(Ap244DetailActivity.this, Arrays.asList(puValueNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    item.set(0, index + "");
                                    tv3.setText(puValueNames[Integer.parseInt(item.get(0))]);
                                }
                            }).showSelected(Integer.parseInt(item.get(0)));
                        }
                    });
                    break;
                case 1:
                    tv3.setText(item.get(1));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NumberInputPopup.create(Ap244DetailActivity.this, list.get(position)).setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                @Override
                                public void onConfirm(String data) {
                                    // An unchanged name returns early, so it is not reported as a
                                    // duplicate of itself.
                                    if (data.equals(item.get(1))) {
                                        return;
                                    }
                                    if (isValueUnused(data)) {
                                        item.set(1, data);
                                        tv3.setText(item.get(1));
                                    } else {
                                        showToast(getString(R.string.mcbncf));
                                    }
                                }
                            }).show(lin_parent, item.get(1));
                        }
                    });
                    break;
                case 2:
                    tv3.setText(item.get(2));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChoicePickerPopup.create(Ap244DetailActivity.this, Arrays.asList(flowUnits)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    // The unit is stored as text; the picker opens on its index
                                    // found with indexOf in flowUnits.
                                    item.set(2, flowUnits[index]);
                                    tv3.setText(item.get(2));
                                }
                            }).showSelected(Arrays.asList(flowUnits).indexOf(item.get(2)));
                        }
                    });
                    break;
                case 3:
                    // Position 3 stores an index into pipeSizes, not the size text.
                    tv3.setText(pipeSizes[Integer.parseInt(item.get(3))]);
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChoicePickerPopup.create(Ap244DetailActivity.this, Arrays.asList(pipeSizes)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    // The row briefly shows the raw index; the rebind below
                                    // replaces it with the pipe name. Example: index 0 stores "0"
                                    // and factor "17.37", and the row then reads De40.
                                    item.set(3, index + "");
                                    tv3.setText(item.get(3));
                                    //设置默认系数
                                    item.set(4, pipeFactors[index]);
                                    puAdapter.notifyDataSetChanged();
                                }
                            }).showSelected(Integer.parseInt(item.get(3)));
                        }
                    });
                    break;
                case 4:
                    tv3.setText(item.get(4));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The factor is typed in a range of 1–20000 and overrides the default
                            // set by the pipe-size choice until that choice is made again.
                            InputPopup.create(Ap244DetailActivity.this, getString(R.string.lc), "").setRange(1,20000).setUnitType(InputPopup.UnitType.type3).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String data, String unit) {
                                    item.set(4, data);
                                    tv3.setText(item.get(4));
                                }
                            }).show(lin_parent, item.get(4));
                        }
                    });
                    break;
            }
        }
    }
}
