/*
 * Shows and edits the sensor ports and detection ports of one AP244 entry, chosen by dataIndex,
 * inside parameter set 22 received over MQTT. On view creation it reads launch extras, builds two
 * tab bars and two fixed lists, then publishes a getParamTopic request and starts a 5-second
 * timer. A matching reply from the event bus replaces getParamId22 and redraws both lists. Row
 * click handlers change the string lists inside getParamId22 in place, and the title bar's right
 * button publishes the whole object back as modifyParamTopic. The selected tab indexes,
 * currentUnits and isContent are shared state read by the adapters, listeners and timer.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import timber.log.Timber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

/*
 * AP244 参数详情界面
 */
@Route(path = "/device/A_Ap244DetailActivity")
public class A_Ap244DetailActivity extends BaseAppActivity {

    /**
     * Switches between loading, content and error views: onCreateView sets loading, a timeout may
     * set error, and an id 22 reply sets content.
     */
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * Sensor port tabs; a click index becomes cuIndex.
     */
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * Detection port tabs; a click index becomes puIndex.
     */
    @BindView(R2.id.tableBar2)
    public TableBar tableBar2;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;

    public CuAdapter cuAdapter;
    public LinearLayoutManager cuLayoutManager;
    public PuAdapter puAdapter;
    public LinearLayoutManager puLayoutManager;

    /**
     * Position of the AP244 entry in getParamId22 that both adapters read; it stays 0 when no
     * extra is given.
     */
    @Autowired(name = "dataIndex")
    public int dataIndex = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Filled from a JSON launch extra when a serialization service exists, then replaced by each
     * parsed id 22 reply; while null, both adapters bind labels only and sendParamUpdate does
     * nothing.
     */
    @Autowired()
    public A_GetParamId22 getParamId22;

    /**
     * Row labels for the sensor list; each label's position selects which field of the port's data
     * list the row shows.
     */
    public List<String> cuTitles = new ArrayList<>();
    public List<String> puTitles = new ArrayList<>();

    /**
     * Four sensor rows: row 0 reads field 0 as a type index, row 1 field 1 as the name, row 2
     * fields 2 and 3, and row 3 field 4 as the unit text.
     */
    public String[] cuTitleArray = new String[]{"传感器类型", "传感器名称", "传感器量程", "单位"};
    /**
     * Five detection rows mapped to fields 0 to 4 of the port's data list.
     */
    public String[] puTitleArray = new String[]{"有无传感器", "传感器名称", "传感器单位", "主管道管径", "流量计系数"};

    /**
     * The tab index taken from these labels is used directly as the index into the entry's CU
     * lists.
     */
    public String[] cuStrings = new String[]{"1#接口", "2#接口", "3#接口", "4#接口"};
    public String[] puStrings = new String[]{"1#检测口", "2#检测口"};
    /**
     * Sensor type names indexed by the number stored in field 0; cuSizeArray uses the same number
     * to pick unit choices.
     */
    public String[] cuTypes = new String[]{"无", "液位", "流量", "压力", "水温", "EC", "PH"};
    public String[] cuUnits = new String[]{"", "m3/H", "L/Min", "MPa", "°C", "mS/cm", ""};
    /**
     * Presence labels indexed by field 0 of a detection port.
     */
    public String[] puSub = new String[]{"无", "有"};
    /**
     * Pipe sizes indexed by field 3 of a detection port; pipeFs holds the coefficient at the same
     * index, so choosing index 2 stores "6.74" into field 4.
     */
    public String[] pipes = new String[]{"De40", "De50", "De63", "De75", "De90", "De110"};
    public String[] pipeFs = new String[]{"17.37", "10.88", "6.74", "4.99", "3.39", "2.32"};
    /**
     * Used by the detection unit picker and, through cuSizeArray, by sensor type 2.
     */
    public String[] flowUnits = new String[]{"m3/H", "L/Min", "方/小时", "升/分钟"};
    public String[] unitWN = new String[]{"M", "CM", "米", "厘米"};
    public String[] unitTStr = new String[]{"°C", "度"};
    public String[] unitECStr = new String[]{"mS/cm", "uS/cm"};
    public String[] unitMPAStr = new String[]{"MPa", "公斤"};
    public String[] unitPHStr = new String[]{"无"};
    /**
     * Unit choices for the sensor type last passed to cuSizeArray; it is empty until a type is
     * bound, so the unit picker depends on row 0 having been bound first.
     */
    public String[] currentUnits = new String[0];
    /**
     * True until the first id 22 reply arrives; it tells the timer whether a timeout means the
     * data never loaded.
     */
    public boolean isContent = true;

    /**
     * One 5-second timeout shared by the request and the update; every getParamTopic or
     * modifyParamTopic reply cancels it, and the per-second tick does nothing.
     */
    public CountDownTimer downTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Before any data has loaded, a timeout shows the error view, whose retry resends the
            // request; afterwards a timeout only calls dismiss(), the same call a reply makes.
            if (isContent) {
                if (multiStateView != null)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                dismiss();
            }

        }
    };

    /**
     * Builds the title bar with the launch title and a right-hand text button that publishes the
     * edited parameters.
     */
    public final void initTitle() {

        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendParamUpdate();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps a pending onFinish from touching the views after the activity is
        // gone.
        downTimer.cancel();
        super.onDestroy();
    }

    /**
     * Selected sensor tab; the CU adapter reads the entry's CU list at this index on each bind.
     */
    public int cuIndex = 0;

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreateView() {
        // Injection comes first so title and dataIndex are set before the title bar and adapters
        // use them.
        ARouter.getInstance().inject(this);
        initTitle();
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // Retry from the error view repeats the id 22 request, which also restarts the timeout.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                sendParamRequest(22);
            }
        });
        cuTabList = Arrays.asList(cuStrings);
        tableBar.setData(cuTabList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Changing the tab only moves the index; the rebind makes every row read the other
                // port's list.
                cuIndex = index;
                cuAdapter.notifyDataSetChanged();
            }
        });
        puTabList = Arrays.asList(puStrings);
        tableBar2.setData(puTabList);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                puIndex = index;
                puAdapter.notifyDataSetChanged();
            }
        });
        cuTitles = Arrays.asList(cuTitleArray);
        // Vertical scrolling is turned off for this list.
        cuLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        // The adapter's items are only the four labels; the values come from getParamId22 at bind
        // time.
        cuAdapter = new CuAdapter(this, cuTitles);
        recyclerView.setLayoutManager(cuLayoutManager);
        recyclerView.setAdapter(cuAdapter);


        puTitles = Arrays.asList(puTitleArray);
        puLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        // As with the sensor list, items are labels and values are read from getParamId22 on bind.
        puAdapter = new PuAdapter(this, puTitles);
        recyclerView2.setLayoutManager(puLayoutManager);
        recyclerView2.setAdapter(puAdapter);

        // First load; until its reply the lists show labels only, unless a parameter object came
        // with the launch.
        sendParamRequest(22);
    }

    /**
     * Receives MQTT messages relayed on the event bus under this tag; only code 305 is handled and
     * other codes are ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult bean) {
        switch (bean.getCode()) {
            // 收到 MQTT 消息
            case 305:
                QmttBean mqttMessage = (QmttBean) bean.getData();
                String json = mqttMessage.getJson();
                // A message without MsgType, or a reply without Data.Id, throws JSONException,
                // which is printed and the message dropped.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String MsgType = jsonObject.getString("MsgType");
                    // Every message except statusTopic is logged.
                    if (!MsgType.equals("statusTopic")) {
                        Timber.d(json);
                    }
                    // A parameter reply of any id ends the wait, but only id 22 replaces the data.
                    if (MsgType.equals("getParamTopic")) {
                        downTimer.cancel();
                        dismiss();
                        JSONObject jsonData = jsonObject.getJSONObject("Data");
                        int id = jsonData.getInt("Id");
                        if (id == 22) {
                            // The whole message is parsed, not just Data, so the same object can
                            // later be sent back with a different MsgType.
                            getParamId22 = JsonUtil.fromJson(json, A_GetParamId22.class);
                            cuAdapter.notifyDataSetChanged();
                            puAdapter.notifyDataSetChanged();
                            if (multiStateView != null) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            // From now on a timeout no longer switches to the error view.
                            isContent = false;
                        }
                    } else if (MsgType.equals("modifyParamTopic")) {
                        downTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ap244_a;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }


    /**
     * Returns false when the name equals field 1 of any sensor or detection port in any AP244
     * entry, the one being edited included; for example, a name held by a port of entry 1 is
     * rejected while editing entry 0. It needs getParamId22 to be loaded.
     */
    public final boolean isUniqueName(String name) {
        boolean isFlag = true;
        for (A_GetParamId22.ParamBean.Ap224Bean bean : getParamId22.getParam().getAp224()) {
            for (List<String> cud : bean.getCU()) {
                if (name.equals(cud.get(1))) {
                    isFlag = false;
                    // This break leaves only the inner loop; the outer loop keeps scanning, but
                    // the result is already false.
                    break;
                }
            }
            for (List<String> pud : bean.getPU()) {
                if (name.equals(pud.get(1))) {
                    isFlag = false;
                    break;
                }
            }
        }
        return isFlag;
    }

    /**
     * Publishes a getParamTopic request for the given parameter set with code 0 and zone 0 to the
     * base topic, after starting the timeout so a missing reply ends in the timer's onFinish.
     */
    public final void sendParamRequest(int id) {
        downTimer.start();
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        A_AreaData areaData = new A_AreaData();
        areaData.setId(id);
        areaData.setZone(0);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String jsonBean = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), jsonBean);
    }

    public final void sendParamUpdate() {
        // Without loaded data there is nothing to send, so neither the timer nor showControl is
        // started.
        if (getParamId22 == null) {
            return;
        }
        downTimer.start();
        showControl();
        // The object was parsed from a getParamTopic reply, so its type is switched before the
        // whole object, edits included, is published.
        getParamId22.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(getParamId22);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    /**
     * Binds the four sensor rows for the port at cuIndex of entry dataIndex and attaches editors
     * that change that port's list in place.
     */
    public class CuAdapter extends BaseAdapter<String> {

        public CuAdapter(Context ctx, List<String> dataList) {
            super(ctx, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ap244;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setText(R.id.tv1, list.get(position));
            LinearLayout lin = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            TextView tvL = (TextView) holder.getView(R.id.tvL);
            TextView tv3 = (TextView) holder.getView(R.id.tv3);
            // Without data only the label is set; the value and click handlers are left unset.
            if (getParamId22 == null) {
                return;
            }
            // The list is fetched on each bind, so a tab change or a new reply is picked up after
            // notifyDataSetChanged.
            List<String> cuData = getParamId22.getParam().getAp224().get(dataIndex).getCU().get(cuIndex);
            switch (position) {
                case 0:
                    tv3.setText(cuTypes[Integer.parseInt(cuData.get(0))]);
                    // Binding row 0 also sets currentUnits for this type, which the unit picker on
                    // row 3 later shows.
                    cuSizeArray(Integer.parseInt(cuData.get(0)));
                    lin.setOnClickListener(new CuPortPicker(cuData, tv3));
                    break;
                case 1:
                    tv3.setText(cuData.get(1));
                    lin.setOnClickListener(new CuNameEditor(list, position, cuData, tv3, lin));
                    break;
                case 2:
                    // The field-2 value and its label appear only for type 4; the field-3 value on
                    // tv3 is shown for every type.
                    if (Integer.parseInt(cuData.get(0)) == 4) {
                        tv2.setVisibility(View.VISIBLE);
                        tvL.setVisibility(View.VISIBLE);
                    } else {
                        tv2.setVisibility(View.GONE);
                        tvL.setVisibility(View.GONE);
                    }
                    tv2.setText(cuData.get(2));
                    tv3.setText(cuData.get(3));
                    // In this row each of the two values has its own handler instead of the row
                    // container.
                    tv2.setOnClickListener(new CuRangeEditor(cuData, tv2, lin));
                    tv3.setOnClickListener(new CuPipeEditor(cuData, tv3, lin));
                    break;
                case 3:
                    tv3.setText(cuData.get(4));
                    lin.setOnClickListener(new CuUnitPicker(cuData, tv3));
                    break;
            }
        }

        /**
         * 传感器类型选择器
         */
        private class CuPortPicker implements View.OnClickListener {
            private final List<String> cuData;
            private final TextView tv3;

            public CuPortPicker(List<String> cuData, TextView tv3) {
                this.cuData = cuData;
                this.tv3 = tv3;
            }

            /**
             * Opens the sensor type choices, preselected at the stored type index.
             */
            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(A_Ap244DetailActivity.this, Arrays.asList(cuTypes))
                        .setOnSelectListener(new CuPortPickListener())
                        .showSelected(Integer.parseInt(cuData.get(0)));
            }

            /**
             * 传感器类型选择监听
             */
            private class CuPortPickListener implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int type) {
                    // The chosen index is stored as a string, matching how field 0 is parsed on
                    // bind.
                    cuData.set(0, type + "");
                    tv3.setText(cuTypes[Integer.parseInt(cuData.get(0))]);
                    //点击事件的变化
                    cuSizeArray(Integer.parseInt(cuData.get(0)));
                    // Changing the type resets the unit to the first choice of the new type, e.g.
                    // type 2 gives "m3/H" from flowUnits; the rebind then redraws all rows,
                    // including row 2's visibility.
                    cuData.set(4, currentUnits[0]);
                    cuAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * 名称编辑
         */
        private class CuNameEditor implements View.OnClickListener {
            private final List<String> cuData;
            private final TextView tv3;
            private final LinearLayout lin;
            private final List<String> list;
            private final int position;

            public CuNameEditor(List<String> list, int position, List<String> cuData, TextView tv3, LinearLayout lin) {
                this.list = list;
                this.position = position;
                this.cuData = cuData;
                this.tv3 = tv3;
                this.lin = lin;
            }

            @Override
            public void onClick(View v) {
                NumberInputPopup.create(A_Ap244DetailActivity.this, list.get(position))
                        .setOnConfirmListener(new NameListener())
                        .show(lin, cuData.get(1));
            }

            /**
             * 名称监听
             */
            private class NameListener implements NumberInputPopup.OnConfirmListener {
                @Override
                public void onConfirm(String str) {
                    // An unchanged name returns early; otherwise isUniqueName would find the
                    // port's own name and reject it.
                    if (str.equals(cuData.get(1))) {
                        return;
                    }
                    if (isUniqueName(str)) {
                        cuData.set(1, str);
                        tv3.setText(cuData.get(1));
                    } else {
                        // A duplicate name leaves the data and text unchanged and only shows a
                        // toast.
                        showToast("名称不能重复！");
                    }
                }
            }
        }

        /**
         * 选择量程
         */
        private class CuRangeEditor implements View.OnClickListener {
            private final List<String> cuData;
            private final TextView tv2;
            private final LinearLayout lin;

            public CuRangeEditor(List<String> cuData, TextView tv2, LinearLayout lin) {
                this.cuData = cuData;
                this.tv2 = tv2;
                this.lin = lin;
            }

            @Override
            public void onClick(View v) {
                // Prompts for field 2, prefilled with its current value, with the popup's range
                // set to 1 to 20000.
                InputPopup.create(A_Ap244DetailActivity.this, "量程", "")
                        .setRange(1, 20000)
                        .setConfirmListener(new RangeListener())
                        .show(lin, cuData.get(2));
            }

            /**
             * 量程监听
             */
            private class RangeListener implements InputPopup.InputConfirmListener {
                @Override
                public void onConfirm(String str, String unit) {
                    // The confirmed text is stored as given; the unit argument is ignored.
                    cuData.set(2, str);
                    tv2.setText(cuData.get(2));
                }
            }
        }

        /**
         * 量程编辑
         */
        private class CuPipeEditor implements View.OnClickListener {
            private final List<String> cuData;
            private final TextView tv3;
            private final LinearLayout lin;

            public CuPipeEditor(List<String> cuData, TextView tv3, LinearLayout lin) {
                this.cuData = cuData;
                this.tv3 = tv3;
                this.lin = lin;
            }

            @Override
            public void onClick(View v) {
                // Same prompt as the field-2 editor, but it edits field 3.
                InputPopup.create(A_Ap244DetailActivity.this, "量程", "")
                        .setRange(1, 20000)
                        .setConfirmListener(new PipeListener())
                        .show(lin, cuData.get(3));
            }

            /**
             * 量程监听
             */
            private class PipeListener implements InputPopup.InputConfirmListener {
                @Override
                public void onConfirm(String str, String unit) {
                    cuData.set(3, str);
                    tv3.setText(cuData.get(3));
                }
            }
        }

        /**
         * 选择单位
         */
        private class CuUnitPicker implements View.OnClickListener {
            private final List<String> cuData;
            private final TextView tv3;

            public CuUnitPicker(List<String> cuData, TextView tv3) {
                this.cuData = cuData;
                this.tv3 = tv3;
            }

            @Override
            public void onClick(View v) {
                // Lists whatever currentUnits holds at click time: the unit set of the sensor type
                // last bound or chosen.
                ChoicePickerPopup.create(A_Ap244DetailActivity.this, Arrays.asList(currentUnits))
                        .setOnSelectListener(new CuUnitListener())
                        .show();
            }

            /**
             * 单位选择监听
             */
            private class CuUnitListener implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int type) {
                    // The chosen index is resolved against currentUnits, so the stored value is
                    // the unit text, not its index.
                    cuData.set(4, currentUnits[type]);
                    tv3.setText(cuData.get(4));
                    cuAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 按传感器类型切换可选单位，未知类型保持不变
     */
    public final void cuSizeArray(int type) {
        // Types 0 and 6 both map to unitPHStr; type 3 maps to unitMPAStr, so picking type 3 sets
        // the unit to "MPa".
        switch (type) {
            case 0:
                currentUnits = unitPHStr;
                break;
            case 1:
                currentUnits = unitWN;
                break;
            case 2:
                currentUnits = flowUnits;
                break;
            case 3:
                currentUnits = unitMPAStr;
                break;
            case 4:
                currentUnits = unitTStr;
                break;
            case 5:
                currentUnits = unitECStr;
                break;
            case 6:
                currentUnits = unitPHStr;
                break;
            default:
                break;
        }
    }

    /**
     * Binds the five detection rows for the port at puIndex of entry dataIndex; each row shows one
     * field and edits it in place.
     */
    public class PuAdapter extends BaseAdapter<String> {

        public PuAdapter(Context ctx, List<String> dataList) {
            super(ctx, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ap244;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            if (getParamId22 == null) {
                return;
            }
            // Fetched on each bind, so a tab change or a new reply shows the other list after
            // notifyDataSetChanged.
            List<String> puData = getParamId22.getParam().getAp224().get(dataIndex).getPU().get(puIndex);
            LinearLayout lin = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            TextView tvL = (TextView) holder.getView(R.id.tvL);
            TextView tv3 = (TextView) holder.getView(R.id.tv3);
            holder.setText(R.id.tv1, list.get(position));
            switch (position) {
                case 0:
                    // Fields 0 and 3 hold indices into puSub and pipes; fields 1, 2 and 4 are
                    // shown as stored text.
                    tv3.setText(puSub[Integer.parseInt(puData.get(0))]);
                    lin.setOnClickListener(new PuYesNoPicker(puData, tv3));
                    break;
                case 1:
                    tv3.setText(puData.get(1));
                    lin.setOnClickListener(new PuNameEditor(list, position, puData, tv3, lin));
                    break;
                case 2:
                    tv3.setText(puData.get(2));
                    lin.setOnClickListener(new PuFlowUnitPicker(puData, tv3));
                    break;
                case 3:
                    tv3.setText(pipes[Integer.parseInt(puData.get(3))]);
                    lin.setOnClickListener(new PuPipePicker(puData, tv3));
                    break;
                case 4:
                    tv3.setText(puData.get(4));
                    lin.setOnClickListener(new PuCoefficientEditor(puData, tv3, lin));
                    break;

            }
        }

        /**
         * 有无选择器
         */
        private class PuYesNoPicker implements View.OnClickListener {
            private final List<String> puData;
            private final TextView tv3;

            public PuYesNoPicker(List<String> puData, TextView tv3) {
                this.puData = puData;
                this.tv3 = tv3;
            }

            @Override
            public void onClick(View v) {
                // Preselects the stored presence index.
                ChoicePickerPopup.create(A_Ap244DetailActivity.this, Arrays.asList(puSub))
                        .setOnSelectListener(new PuYesNoListener())
                        .showSelected(Integer.parseInt(puData.get(0)));

            }

            /**
             * 有无监听
             */
            private class PuYesNoListener implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int type) {
                    // Stored as an index string so bind can parse it back into puSub.
                    puData.set(0, type + "");
                    tv3.setText(puSub[Integer.parseInt(puData.get(0))]);
                }
            }
        }

        /**
         * 名称编辑
         */
        private class PuNameEditor implements View.OnClickListener {
            private final List<String> puData;
            private final TextView tv3;
            private final LinearLayout lin;
            private final List<String> list;
            private final int position;

            public PuNameEditor(List<String> list, int position, List<String> puData, TextView tv3, LinearLayout lin) {
                this.list = list;
                this.position = position;
                this.puData = puData;
                this.tv3 = tv3;
                this.lin = lin;
            }

            @Override
            public void onClick(View v) {
                NumberInputPopup.create(A_Ap244DetailActivity.this, list.get(position))
                        .setOnConfirmListener(new PuNameListener())
                        .show(lin, puData.get(1));
            }

            /**
             * 名称监听
             */
            private class PuNameListener implements NumberInputPopup.OnConfirmListener {
                @Override
                public void onConfirm(String str) {
                    if (str.equals(puData.get(1))) {
                        return;
                    }
                    if (isUniqueName(str)) {
                        puData.set(1, str);
                        tv3.setText(puData.get(1));
                    } else {
                        showToast("名称不能重复！");
                    }
                }
            }
        }

        /**
         * 流量单位选择
         */
        private class PuFlowUnitPicker implements View.OnClickListener {
            private final List<String> puData;
            private final TextView tv3;

            public PuFlowUnitPicker(List<String> puData, TextView tv3) {
                this.puData = puData;
                this.tv3 = tv3;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(A_Ap244DetailActivity.this, Arrays.asList(flowUnits))
                        .setOnSelectListener(new PuFlowUnitListener())
                        .showSelected(Arrays.asList(flowUnits).indexOf(puData.get(2)));
            }

            /**
             * 流量监听
             */
            private class PuFlowUnitListener implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int type) {
                    // Stores the unit text rather than its index, unlike fields 0 and 3.
                    puData.set(2, flowUnits[type]);
                    tv3.setText((puData.get(2)));
                }
            }
        }

        /**
         * 主管道管径选择
         */
        private class PuPipePicker implements View.OnClickListener {
            private final List<String> puData;
            private final TextView tv3;

            public PuPipePicker(List<String> puData, TextView tv3) {
                this.puData = puData;
                this.tv3 = tv3;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(A_Ap244DetailActivity.this, Arrays.asList(pipes))
                        .setOnSelectListener(new PuPipeListener())
                        .showSelected(Integer.parseInt(puData.get(3)));
            }

            /**
             * 管道选择监听
             */
            private class PuPipeListener implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int type) {
                    // Stores the pipe index and its coefficient, e.g. index 4 stores "4" and
                    // "3.39"; the rebind then redraws the size and coefficient rows from the data.
                    puData.set(3, type + "");
                    tv3.setText((puData.get(3)));
                    puData.set(4, pipeFs[type]);
                    puAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * 流量计系数
         */
        private class PuCoefficientEditor implements View.OnClickListener {
            private final List<String> puData;
            private final TextView tv3;
            private final LinearLayout lin;

            public PuCoefficientEditor(List<String> puData, TextView tv3, LinearLayout lin) {
                this.puData = puData;
                this.tv3 = tv3;
                this.lin = lin;
            }

            @Override
            public void onClick(View v) {
                // Prompts for a coefficient, prefilled with field 4, with the popup's range set to
                // 1 to 20000.
                InputPopup.create(A_Ap244DetailActivity.this, "量程", "")
                        .setRange(1, 20000)
                        .setUnitType(InputPopup.UnitType.type3)
                        .setConfirmListener(new PuCoefficientListener())
                        .show(lin, puData.get(4));
            }

            /**
             * 流量系数监听
             */
            private class PuCoefficientListener implements InputPopup.InputConfirmListener {
                @Override
                public void onConfirm(String str, String unit) {
                    // Overwrites the coefficient taken from pipeFs; choosing a pipe again resets
                    // it.
                    puData.set(4, str);
                    tv3.setText(puData.get(4));
                }
            }
        }
    }

    /**
     * Selected detection tab; the PU adapter reads the entry's PU list at this index.
     */
    public int puIndex = 0;
    /**
     * Fixed tab labels, set from the port arrays in onCreateView.
     */
    public List<String> cuTabList = new ArrayList<>();
    public List<String> puTabList = new ArrayList<>();
}
