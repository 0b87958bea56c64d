/*
 * Edits the sensor settings of one Ap224 entry of an L_GetParamId22 parameter set, exchanged as
 * JSON over MQTT. onCreateView injects the launch extras, builds two tab bars and two fixed
 * tables, and requests parameter id 22. CU rows show the interface picked by cuIndex and PU rows
 * show the detection port picked by puIndex. Event-bus replies replace param and rebind both
 * tables, and each click handler writes straight into the shared list inside param. The title
 * bar's right button publishes the whole object back. A 5-second timer watches both the load and
 * the save request.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

/**
 * L系列 - 区域 - 244控制器
 */
@Route(path = "/device/L_Ap244DetailActivity")
public class L_Ap244DetailActivity extends BaseAppActivity {

    @BindView(R2.id.multi_states_view)
    MultiStateView multiStateView;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Selects which getAp224() entry both tables edit. It must be a valid index there, because
     * both adapters call get(dataIndex).
     */
    @Autowired(name = "dataIndex")
    int dataIndex = 0;
    @Autowired(name = "title")
    String title = "";
    /**
     * Set by the injector when a SerializationService exists, then replaced by each id-22 reply.
     * While it is null, the adapters bind no values and saveParams does nothing.
     */
    @Autowired(name = "getParamId22")
    L_GetParamId22 param;
    CuAdapter cuAdapter;
    PuAdapter puAdapter;
    LinearLayoutManager cuLayoutManager;
    LinearLayoutManager puLayoutManager;

    /**
     * Each header list labels the rows of its table, and a row's position decides which slot of
     * the item list that row shows and edits.
     */
    List<String> cuHeaders = new ArrayList<>();
    List<String> puHeaders = new ArrayList<>();

    /**
     * There are four CU rows for five item slots: row 0 is the type (slot 0), row 1 the name (slot
     * 1), row 2 both range (slot 2) and value (slot 3), and row 3 the unit (slot 4).
     */
    String[] cuHeaderLabels = new String[]{"传感器类型", "传感器名称", "传感器量程", "单位"};
    /**
     * The five PU rows map one to one onto PU slots 0 to 4.
     */
    String[] puHeaderLabels = new String[]{"有无传感器", "传感器名称", "传感器单位", "主管道管径", "流量计系数"};

    @BindView(R2.id.tableBar)
    TableBar tableBar;
    @BindView(R2.id.tableBar2)
    TableBar tableBar2;
    String[] interfaceLabels = new String[]{"1#接口", "2#接口", "3#接口", "4#接口"};
    String[] checkLabels = new String[]{"1#检测口", "2#检测口"};
    /**
     * A CU item's slot 0 holds an index into this array as a decimal string, and selectUnitArray
     * takes the same index.
     */
    String[] typeNames = new String[]{"无", "液位", "流量", "压力", "水温", "EC", "PH"};
    String[] unitNames = new String[]{"", "m3/H", "L/Min", "MPa", "°C", "mS/cm", ""};
    String[] yesNoNames = new String[]{"无", "有"};
    /**
     * pipeSpecs and flowCoefficients are parallel. Choosing pipe i stores i in PU slot 3 and
     * flowCoefficients[i] in slot 4, e.g. i = 2 gives "De63" and "6.74".
     */
    String[] pipeSpecs = new String[]{"De40", "De50", "De63", "De75", "De90", "De110"};
    String[] flowCoefficients = new String[]{"17.37", "10.88", "6.74", "4.99", "3.39", "2.32"};
    /**
     * Used both by the PU flow-unit picker and as the CU unit list for type index 2.
     */
    String[] flowUnits = new String[]{"m3/H", "L/Min", "方/小时", "升/分钟"};

    String[] lengthUnits = new String[]{"M", "CM", "米", "厘米"};  // 长度量
    String[] tempUnits = new String[]{"°C", "度"};  // 温度量
    String[] conductivityUnits = new String[]{"mS/cm", "uS/cm"};  // 导电量
    String[] pressureUnits = new String[]{"MPa", "公斤"};   // 压力量
    String[] noneOnly = new String[]{"无"};
    /**
     * Shared by every CU row. selectUnitArray sets it when CU row 0 binds or a type is picked, and
     * the row-3 picker and CuInterfaceChoice read it. It starts empty, so the unit picker lists
     * nothing until row 0 has bound.
     */
    String[] currentUnits = new String[]{};  // 当前单位数组

    /**
     * Stays true until the first id-22 reply arrives and is never set back, so after a successful
     * load a timeout only dismisses.
     */
    boolean loadPending = true;
    /**
     * Fires once after 5000 ms, and ticks do nothing. loadParams and saveParams start it; any
     * getParamTopic or modifyParamTopic reply, and onDestroy, cancel it.
     */
    CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // An unanswered load puts the page in error state, whose retry calls loadParams(22)
            // again. Otherwise the pending save's dialog is dismissed.
            if (loadPending) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                dismiss();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_ap244_l;
    }

    /**
     * Reads title, so it must run after the ARouter inject. The right-hand text button triggers
     * saveParams, and the back icon is hidden.
     */
    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveParams();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields (state view, both recycler views, both tab bars) that the
        // rest of the class uses.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps onFinish from touching views after the activity is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injected first so that title, dataIndex and param hold their extra values before the
        // title bar is built and the tables bind.
        ARouter.getInstance().inject(this);
        initTitle();

        // Loading state stays until an id-22 reply switches to content or the timer switches to
        // error.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                loadParams(22);
            }
        });

        // The tab listeners only use the adapters when clicked, so setting them up before the
        // adapters exist works.
        initInterfaceTable();
        initCheckTable();

        cuHeaders = Arrays.asList(cuHeaderLabels);
        // The list's own vertical scrolling is turned off, so every row is laid out at a fixed
        // place.
        cuLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        cuAdapter = new CuAdapter(this, cuHeaders);
        recyclerView.setLayoutManager(cuLayoutManager);
        recyclerView.setAdapter(cuAdapter);

        puHeaders = Arrays.asList(puHeaderLabels);
        puLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        puAdapter = new PuAdapter(this, puHeaders);
        recyclerView2.setLayoutManager(puLayoutManager);
        recyclerView2.setAdapter(puAdapter);

        // First request. The reply comes back through onEventBusMessage, and the timer covers the
        // case where none does.
        loadParams(22);
    }

    /**
     * Handles only event-bus messages tagged ServiceToActivity with code 305, whose data is cast
     * to QmttBean. The MsgType key of the message JSON picks the branch.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) event.getData();

            try {
                JSONObject object = new JSONObject(qmttBean.getJson());
                String MsgType = object.getString("MsgType");
                // statusTopic messages pass with no action, and every other type is logged first.
                if (MsgType.equals("statusTopic")) {

                } else {
                    Timber.e(qmttBean.getJson());
                    if (MsgType.equals("getParamTopic")) {
                        // Any getParamTopic reply stops the timer and dismisses, whatever its Id.
                        // Only Id 22 replaces param, so replies for other ids leave the tables
                        // unchanged.
                        timeoutTimer.cancel();
                        dismiss();

                        JSONObject data_obj = object.getJSONObject("Data");
                        int Id = data_obj.getInt("Id");

                        if (Id == 22) {
                            // The whole message is parsed into a new object, replacing param.
                            // Click listeners bound earlier still point at rows of the old object
                            // until the notify calls rebind them.
                            param = JsonUtil.fromJson(qmttBean.getJson(), L_GetParamId22.class);
                            cuAdapter.notifyDataSetChanged();
                            puAdapter.notifyDataSetChanged();
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                            loadPending = false;
                        }
                    } else if (MsgType.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();

                        // Save replies also stop the timer, and the full reply JSON goes to
                        // showTips.
                        showTips(object);
                    }
                }

            } catch (JSONException e) {
                // A missing MsgType, Data or Id key, or malformed JSON, ends here with only a
                // stack trace. If the timer was not cancelled yet, its timeout still applies.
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
     * Compares the name slot (index 1) of every CU and PU list in every Ap224 entry, not only the
     * one at dataIndex, so names must differ across all entries. Matching is exact and
     * case-sensitive. A break leaves only the inner loop, but the flag stays false. Callers reach
     * it only from rows bound with a non-null param.
     */
    private boolean isNameUnique(String newName) {
        boolean isUnique = true;

        for (L_GetParamId22.ParamBean.Ap224Bean bean : param.getParam().getAp224()) {
            for (List<String> cu : bean.getCU()) {
                if (newName.equals(cu.get(1))) {
                    isUnique = false;
                    break;
                }
            }

            for (List<String> pu : bean.getPU()) {
                if (newName.equals(pu.get(1))) {
                    isUnique = false;
                    break;
                }
            }
        }

        return isUnique;
    }

    /**
     * 加载参数
     */
    private void loadParams(int id) {
        // Started before publishing, so no reply within 5 s shows the error state.
        timeoutTimer.start();

        BasePublishObj bean = new BasePublishObj();
        // The request is a BasePublishObj with code 0, whose data is an L_AreaData with the given
        // id and zone 0, and MsgType getParamTopic. The reply handler only accepts Id 22, which is
        // what both callers pass.
        bean.setCode(0);

        L_AreaData l_areaData = new L_AreaData();
        l_areaData.setId(id);
        l_areaData.setZone(0);

        bean.setData(l_areaData);
        bean.setMsgType("getParamTopic");

        String json = JsonUtil.toJson(bean);
        // Published as JSON to TopicPaths20.basePath(). The answer arrives later as a code-305
        // event.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * One row per cuHeaders label. Every row reads the same list:
     * getAp224()[dataIndex].getCU()[cuIndex].
     */
    class CuAdapter extends BaseAdapter<String> {

        public CuAdapter(Context ctx, List<String> list) {
            super(ctx, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ap244;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> list) {
            // The label is set before the null check, so the row headers show while param is still
            // loading.
            holder.setText(R.id.tv1, list.get(position));

            final LinearLayout layout = holder.getView(R.id.lin_parent);
            final TextView labelView = holder.getView(R.id.tv2);
            final TextView labelViewL = holder.getView(R.id.tvL);
            final TextView valueView = holder.getView(R.id.tv3);

            if (param == null) {
                return;
            }
            // This same list object goes to every click handler. Edits therefore land inside param
            // and are sent by saveParams with no extra copy.
            final List<String> cuItem = param.getParam().getAp224().get(dataIndex).getCU().get(cuIndex);
            switch (position) {
                case 0:
                    // Slot 0 is parsed as the type index and also sets currentUnits. This keeps
                    // the unit list matched to the row-0 type on every bind.
                    valueView.setText(typeNames[Integer.parseInt(cuItem.get(0))]);
                    selectUnitArray(Integer.parseInt(cuItem.get(0)));
                    layout.setOnClickListener(new CuInterfaceClick(cuItem, valueView));
                    break;
                case 1:
                    valueView.setText(cuItem.get(1));
                    layout.setOnClickListener(new CuNameClick(list, position, cuItem, valueView, layout));
                    break;
                case 2:
                    // The range text shows only for type index 4. labelView carries slot 2 (range)
                    // and valueView slot 3 (value), each with its own editor.
                    if (Integer.parseInt(cuItem.get(0)) == 4) {
                        labelView.setVisibility(View.VISIBLE);
                        labelViewL.setVisibility(View.VISIBLE);
                    } else {
                        labelView.setVisibility(View.GONE);
                        labelViewL.setVisibility(View.GONE);
                    }
                    labelView.setText(cuItem.get(2));
                    valueView.setText(cuItem.get(3));

                    labelView.setOnClickListener(new CuRangeClick(cuItem, labelView, layout));
                    valueView.setOnClickListener(new CuUnitClick(cuItem, valueView, layout));
                    break;
                case 3:
                    // Row 3 shows the unit in slot 4, and its picker offers currentUnits.
                    valueView.setText(cuItem.get(4));
                    layout.setOnClickListener(new CuTypeClick(cuItem, valueView));
                    break;
            }
        }

        private class CuInterfaceClick implements View.OnClickListener {
            private final List<String> cuItem;
            private final TextView valueView;

            public CuInterfaceClick(List<String> cuItem, TextView valueView) {
                this.cuItem = cuItem;
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup choicePickerPopup = ChoicePickerPopup
                        .create(L_Ap244DetailActivity.this, Arrays.asList(typeNames));
                choicePickerPopup.setOnSelectListener(new CuInterfaceChoice())
                        .showSelected(Integer.parseInt(cuItem.get(0)));
            }

            private class CuInterfaceChoice implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int position) {
                    // The chosen position is stored as the type index, and the unit is reset to
                    // the first entry of the new unit list. For example, picking 5 sets
                    // currentUnits to conductivityUnits and slot 4 to "mS/cm". The rebind lets row
                    // 2's range visibility follow the new type.
                    cuItem.set(0, position + "");
                    valueView.setText(typeNames[Integer.parseInt(cuItem.get(0))]);
                    selectUnitArray(position);
                    cuItem.set(4, currentUnits[0]);
                    cuAdapter.notifyDataSetChanged();
                }
            }
        }

        private class CuNameClick implements View.OnClickListener {
            private final List<String> list;
            private final int position;
            private final List<String> cuItem;
            private final TextView valueView;
            private final LinearLayout layout;

            public CuNameClick(List<String> list, int position, List<String> cuItem, TextView valueView, LinearLayout layout) {
                this.list = list;
                this.position = position;
                this.cuItem = cuItem;
                this.valueView = valueView;
                this.layout = layout;
            }

            @Override
            public void onClick(View v) {
                NumberInputPopup numberInputPopup = NumberInputPopup
                        .create(L_Ap244DetailActivity.this, list.get(position));
                numberInputPopup.setOnConfirmListener(new CuNameInput())
                        .show(layout, cuItem.get(1));
            }

            private class CuNameInput implements NumberInputPopup.OnConfirmListener {
                @Override
                public void onConfirm(String newName) {
                    // The name is stored only if no CU or PU name anywhere in param equals it.
                    // Otherwise a toast is shown and the slot is left unchanged.
                    if (isNameUnique(newName)) {
                        cuItem.set(1, newName);
                        valueView.setText(cuItem.get(1));
                    } else {
                        showToast("名称不能重复！");
                    }
                }
            }
        }

        private class CuRangeClick implements View.OnClickListener {
            private final List<String> cuItem;
            private final TextView valueView;
            private final LinearLayout layout;

            public CuRangeClick(List<String> cuItem, TextView valueView, LinearLayout layout) {
                this.cuItem = cuItem;
                this.valueView = valueView;
                this.layout = layout;
            }

            @Override
            public void onClick(View v) {
                // setRange limits input to 1–20000, and the confirmed val string (not showText)
                // goes into slot 2.
                InputPopup inputPopup = InputPopup.create(L_Ap244DetailActivity.this, "量程", "");
                inputPopup.setRange(1, 20000)
                        .setConfirmListener(new CuRangeInput())
                        .show(layout, cuItem.get(2));
            }

            private class CuRangeInput implements InputPopup.InputConfirmListener {
                @Override
                public void onConfirm(String val, String showText) {
                    cuItem.set(2, val);
                    valueView.setText(cuItem.get(2));
                }
            }
        }

        private class CuUnitClick implements View.OnClickListener {
            private final List<String> cuItem;
            private final TextView valueView;
            private final LinearLayout layout;

            public CuUnitClick(List<String> cuItem, TextView valueView, LinearLayout layout) {
                this.cuItem = cuItem;
                this.valueView = valueView;
                this.layout = layout;
            }

            @Override
            public void onClick(View v) {
                // Same popup and range as the range editor, but the value goes into slot 3.
                InputPopup inputPopup = InputPopup.create(L_Ap244DetailActivity.this, "量程", "");
                inputPopup.setRange(1, 20000)
                        .setConfirmListener(new CuUnitInput())
                        .show(layout, cuItem.get(3));
            }

            private class CuUnitInput implements InputPopup.InputConfirmListener {
                @Override
                public void onConfirm(String val, String showText) {
                    cuItem.set(3, val);
                    valueView.setText(cuItem.get(3));
                }
            }
        }

        private class CuTypeClick implements View.OnClickListener {
            private final List<String> cuItem;
            private final TextView valueView;

            public CuTypeClick(List<String> cuItem, TextView valueView) {
                this.cuItem = cuItem;
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                // Lists currentUnits as it stands at click time, with nothing preselected.
                ChoicePickerPopup.create(L_Ap244DetailActivity.this, Arrays.asList(currentUnits))
                        .setOnSelectListener(new CuTypeChoice())
                        .show();
            }

            private class CuTypeChoice implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int position) {
                    // The position indexes currentUnits, so that array must not change between
                    // showing the picker and choosing. The rebind refreshes every CU row.
                    cuItem.set(4, currentUnits[position]);
                    valueView.setText(cuItem.get(4));
                    cuAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Five rows over one list: getAp224()[dataIndex].getPU()[puIndex].
     */
    class PuAdapter extends BaseAdapter<String> {
        public PuAdapter(Context ctx, List<String> list) {
            super(ctx, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ap244;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> list) {
            // Unlike the CU table, this check comes before the labels, so PU rows stay blank until
            // param is loaded.
            if (param == null) {
                return;
            }

            final List<String> puItem = param.getParam().getAp224().get(dataIndex).getPU().get(puIndex);

            final LinearLayout layout = holder.getView(R.id.lin_parent);
            final TextView labelView = holder.getView(R.id.tv2);
            final TextView labelViewL = holder.getView(R.id.tvL);
            final TextView valueView = holder.getView(R.id.tv3);

            holder.setText(R.id.tv1, list.get(position));
            switch (position) {
                case 0:
                    // Slot 0 holds "0" or "1" as an index into yesNoNames.
                    valueView.setText(yesNoNames[Integer.parseInt(puItem.get(0))]);
                    layout.setOnClickListener(new PuYesNoClick(puItem, valueView));
                    break;
                case 1:
                    valueView.setText(puItem.get(1));
                    layout.setOnClickListener(new PuNameClick(list, position, puItem, valueView, layout));
                    break;
                case 2:
                    valueView.setText(puItem.get(2));
                    layout.setOnClickListener(new PuFlowUnitClick(puItem, valueView));
                    break;
                case 3:
                    // Slot 3 holds an index into pipeSpecs, not the pipe name.
                    valueView.setText(pipeSpecs[Integer.parseInt(puItem.get(3))]);
                    layout.setOnClickListener(new PuPipeSpecClick(puItem, valueView));
                    break;
                case 4:
                    // Slot 4 is the flow coefficient, set from a pipe choice or typed in directly.
                    valueView.setText(puItem.get(4));
                    layout.setOnClickListener(new PuValueClick(puItem, valueView, layout));
                    break;
            }
        }

        private class PuYesNoClick implements View.OnClickListener {
            private final List<String> puItem;
            private final TextView valueView;

            public PuYesNoClick(List<String> puItem, TextView valueView) {
                this.puItem = puItem;
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(L_Ap244DetailActivity.this, Arrays.asList(yesNoNames))
                        .setOnSelectListener(new PuYesNoChoice())
                        .showSelected(Integer.parseInt(puItem.get(0)));
            }

            private class PuYesNoChoice implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int position) {
                    puItem.set(0, position + "");
                    valueView.setText(yesNoNames[Integer.parseInt(puItem.get(0))]);
                }
            }
        }

        private class PuNameClick implements View.OnClickListener {
            private final List<String> list;
            private final int position;
            private final List<String> puItem;
            private final TextView valueView;
            private final LinearLayout layout;

            public PuNameClick(List<String> list, int position, List<String> puItem, TextView valueView, LinearLayout layout) {
                this.list = list;
                this.position = position;
                this.puItem = puItem;
                this.valueView = valueView;
                this.layout = layout;
            }

            @Override
            public void onClick(View v) {
                NumberInputPopup numberInputPopup = NumberInputPopup
                        .create(L_Ap244DetailActivity.this, list.get(position));
                numberInputPopup.setOnConfirmListener(new PuNameInput())
                        .show(layout, puItem.get(1));
            }

            private class PuNameInput implements NumberInputPopup.OnConfirmListener {
                @Override
                public void onConfirm(String newName) {
                    // An unchanged name returns early, because isNameUnique would find this item's
                    // own name and reject it.
                    if (newName.equals(puItem.get(1))) {
                        return;
                    }
                    if (isNameUnique(newName)) {
                        puItem.set(1, newName);
                        valueView.setText(puItem.get(1));
                    } else {
                        showToast("名称不能重复！");
                    }
                }
            }
        }

        private class PuFlowUnitClick implements View.OnClickListener {
            private final List<String> puItem;
            private final TextView valueView;

            public PuFlowUnitClick(List<String> puItem, TextView valueView) {
                this.puItem = puItem;
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(L_Ap244DetailActivity.this, Arrays.asList(flowUnits))
                        .setOnSelectListener(new PuFlowUnitChoice())
                        .showSelected(Arrays.asList(flowUnits).indexOf(puItem.get(2)));
            }

            private class PuFlowUnitChoice implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int position) {
                    puItem.set(2, flowUnits[position]);
                    valueView.setText(puItem.get(2));
                }
            }
        }

        private class PuPipeSpecClick implements View.OnClickListener {
            private final List<String> puItem;
            private final TextView valueView;

            public PuPipeSpecClick(List<String> puItem, TextView valueView) {
                this.puItem = puItem;
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(L_Ap244DetailActivity.this, Arrays.asList(pipeSpecs))
                        .setOnSelectListener(new PuPipeSpecChoice())
                        .showSelected(Integer.parseInt(puItem.get(3)));
            }

            private class PuPipeSpecChoice implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int position) {
                    // Stores the pipe index and the matching coefficient. The row briefly shows
                    // the index string until notifyDataSetChanged rebinds row 3 with the pipe name
                    // and row 4 with the coefficient.
                    puItem.set(3, position + "");
                    valueView.setText(puItem.get(3));
                    puItem.set(4, flowCoefficients[position]);
                    puAdapter.notifyDataSetChanged();
                }
            }
        }

        private class PuValueClick implements View.OnClickListener {
            private final List<String> puItem;
            private final TextView valueView;
            private final LinearLayout layout;

            public PuValueClick(List<String> puItem, TextView valueView, LinearLayout layout) {
                this.puItem = puItem;
                this.valueView = valueView;
                this.layout = layout;
            }

            @Override
            public void onClick(View v) {
                InputPopup inputPopup = InputPopup.create(L_Ap244DetailActivity.this, "量程", "");
                // Same 1–20000 range as the CU editors, plus UnitType.type3. The confirmed val
                // goes into slot 4.
                inputPopup.setRange(1, 20000)
                        .setUnitType(InputPopup.UnitType.type3)
                        .setConfirmListener(new PuValueInput())
                        .show(layout, puItem.get(4));
            }

            private class PuValueInput implements InputPopup.InputConfirmListener {
                @Override
                public void onConfirm(String val, String showText) {
                    puItem.set(4, val);
                    valueView.setText(puItem.get(4));
                }
            }
        }
    }

    /**
     * 保存参数
     */
    private void saveParams() {
        if (param == null) {
            return;
        }
        // The dialog from showControl stays up until a reply or the timeout dismisses it. If param
        // came only from the launch extra, loadPending is still true, so a timeout here shows the
        // error state instead.
        timeoutTimer.start();

        showControl();

        // Sends the whole parameter object, all Ap224 entries included, with MsgType changed.
        // Nothing is sent before param is loaded. The changed MsgType stays on this object until a reload
        // replaces it.
        param.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(param);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * Maps a type index to its unit list: 0 and 6 give noneOnly, 1 lengthUnits, 2 flowUnits, 3
     * pressureUnits, 4 tempUnits, 5 conductivityUnits. Any other index leaves currentUnits as it
     * was.
     */
    private void selectUnitArray(int position) {
        switch (position) {
            case 0:
                currentUnits = noneOnly;
                break;
            case 1:
                currentUnits = lengthUnits;
                break;
            case 2:
                currentUnits = flowUnits;
                break;
            case 3:
                currentUnits = pressureUnits;
                break;
            case 4:
                currentUnits = tempUnits;
                break;
            case 5:
                currentUnits = conductivityUnits;
                break;
            case 6:
                currentUnits = noneOnly;
                break;
        }
    }

    /**
     * 选中的接口
     */
    private int cuIndex = 0;
    /**
     * 选中的检测口
     */
    private int puIndex = 0;
    /**
     * Fixed-size list views of the label arrays, handed to the two tab bars.
     */
    List<String> interfaceList = new ArrayList<>();
    List<String> checkList = new ArrayList<>();

    private void initInterfaceTable() {
        interfaceList = Arrays.asList(interfaceLabels);

        tableBar.setData(interfaceList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tab position becomes the CU list index, and the rebind reloads all four
                // rows. For example, tapping the third tab gives cuIndex 2.
                cuIndex = position;
                cuAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initCheckTable() {
        checkList = Arrays.asList(checkLabels);

        tableBar2.setData(checkList);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // The same switch for the two detection ports, selecting which PU list the five
                // rows show.
                puIndex = position;
                puAdapter.notifyDataSetChanged();
            }
        });
    }
}
