/*
 * Lets the user edit mixing-valve settings held in an A_GetParamId13 and sends them back as a
 * modifyParamTopic message over MQTT. onCreateView injects param, builds the title bar and the two
 * tab bars, fills the label and choice lists, and then attaches three RecyclerViews that cannot
 * scroll vertically. The first shows the MIX row picked by mixIndex, the second the CURT row
 * picked by curtainIndex, and the third the flat OTHER list. Each row's click handler writes the
 * confirmed string straight into the list inside param, so sendConfig serializes every edit. A
 * five-second timer, or the matching reply on the event bus, closes the waiting display.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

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
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId13;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;

/**
 * The router opens this screen by this path and fills title and param from the "title" and
 * "getParamId13" extras.
 */
@Route(path = "/device/A_HHFConfigActivity")
public class A_HHFConfigActivity extends BaseQmttEventActivity {

    /**
     * Tabs named after each MIX row; the tapped position becomes mixIndex.
     */
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * Tabs named after each CURT row; hidden with the curtain list when there are no CURT rows.
     */
    @BindView(R2.id.tableBar2)
    public TableBar tableBar2;
    /**
     * Eleven mix settings for the MIX row picked in tableBar.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Three curtain settings for the CURT row picked in tableBar2.
     */
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;

    /**
     * Seven settings taken from the single OTHER list, with no tab selection.
     */
    @BindView(R2.id.recyclerView3)
    public RecyclerView recyclerView3;

    /**
     * The injector replaces this empty default with the intent's "title" extra, and initTitle
     * shows it.
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * Holds the whole configuration. All three adapters read it and edit the lists inside it in
     * place, and sendConfig serializes it, so it must be injected before initTitle, initTableBars
     * and initData run.
     */
    @Autowired(name = "getParamId13")
    public A_GetParamId13 param;

    /**
     * Label of the curtain section, hidden together with it when CURT is empty.
     */
    @BindView(R2.id.tv_lm)
    public TextView tv_lm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_hhf_a;
    }

    /**
     * Builds a theme-coloured bar with no back icon. Its right-hand text sends the edited
     * configuration, and its title comes from the injected title, so it must run after injection.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendConfig();
            }
        })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Starts the timeout and shows the waiting display, then tags param and posts its JSON. The
     * message type set here is the same one onEventBusMessage waits for as the reply.
     */
    public final void sendConfig() {
        // The timer starts before the post, so the waiting display is dismissed after five seconds
        // even if no reply ever arrives.
        timeoutTimer.start();
        showControl();
        param.setMsgType("modifyParamTopic");
        // param already holds every confirmed edit, because the popups write into its lists, so no
        // separate collection step is needed.
        String str = JsonUtil.toJson(param);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), str);
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields after the base setup; the setup code in onCreateView reads
        // these views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops onFinish from calling dismiss after the screen is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Eleven labels for the mix list. Position i edits column i+1 of the selected MIX row, because
     * column 0 holds the row name; for example, position 3 reads and writes values.get(4).
     */
    public String[] mixNames = new String[]{"循环泵选择", "水温传感器选择", "水温传感器校准偏差",
            "混合阀运行时间", "比例因素", "最大幅度", "最小幅度", "混合阀绝对高度温度", "混合阀回水控制限制"
            , "天气影响混合阀", "是否应用帘幕调整"};
    /**
     * Three labels for the curtain list; position i edits column i+1 of the selected CURT row.
     */
    public String[] curtainNames = new String[]{"帘幕开始展开时影响", "帘幕已展开时影响", "帘幕收拢时影响"};
    /**
     * Seven labels for the OTHER list; position i edits OTHER index i with no offset.
     */
    public String[] heaterNames = new String[]{"当混合阀加热时外部温度影响", "当混合阀加热时光照影响"
            , "当混合阀加热时风速影响", "混合阀加热P因子", "混合阀加热I因子", "混合阀加热D因子", "温度差限制"};
    /**
     * Choice list for the two "has" switches; a stored "0" shows the first entry, and any other
     * string shows the second.
     */
    public String[] hasOptions = new String[]{"无", "有"};
    /**
     * Choice list for the curtain-adjustment switch, which follows the same "0" or other rule.
     */
    public String[] yesNoOptions = new String[]{"否", "是"};

    /**
     * Replaced in initData by a fixed-size view of mixNames; the same happens to the next two
     * lists.
     */
    public List<String> mixItems = new ArrayList<>();
    public List<String> curtainItems = new ArrayList<>();
    public List<String> otherItems = new ArrayList<>();
    /**
     * Index 0 is the "none" entry and pump k is at index k. The chosen index is stored as text in
     * MIX column 1.
     */
    public List<String> pumpNames = new ArrayList<>();
    /**
     * Index 0 is the "none" entry, followed by the SNSR names in order. The chosen index is stored
     * as text in MIX column 2.
     */
    public List<String> sensorNames = new ArrayList<>();


    /**
     * Kept as a field so the tableBar listener can rebind every row after mixIndex changes.
     */
    public MixAdapter mixAdapter;
    public LinearLayoutManager mixLayoutManager;

    /**
     * Kept as a field so the tableBar2 listener can rebind every row after curtainIndex changes.
     */
    public CurtainAdapter curtainAdapter;
    public LinearLayoutManager curtainLayoutManager;

    public OtherConfigAdapter otherAdapter;
    public LinearLayoutManager otherLayoutManager;

    /**
     * Prepares the label lists and the pump and sensor choice lists from param. It reads param, so
     * it must run after injection.
     */
    public final void initData() {
        mixItems = Arrays.asList(mixNames);
        curtainItems = Arrays.asList(curtainNames);
        otherItems = Arrays.asList(heaterNames);

        // With no CURT rows, the curtain tabs, list and label are hidden. initTableBars still
        // gives tableBar2 an empty title list.
        if (param.getParam().getConfig().getCURT().size() <= 0) {
            tableBar2.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            tv_lm.setVisibility(View.GONE);
        }

        // Clearing first keeps repeated calls from adding the entries twice. For example, PUMP
        // rows [["P1",…],["P2",…]] give ["无","P1","P2"], so choosing P2 stores "2".
        pumpNames.clear();
        pumpNames.add("无");
        for (List<String> pump : param.getParam().getReport().getPUMP()) {
            String name = pump.get(0);
            pumpNames.add(name);
        }

        sensorNames.clear();
        sensorNames.add("无");
        // Unlike PUMP, SNSR is already a flat list of names and is appended whole after the "none"
        // entry.
        sensorNames.addAll(param.getParam().getConfig().getSNSR());

    }

    @Override
    public void onCreateView() {
        // Injection must come first, because the three calls below use title and param.
        ARouter.getInstance().inject(this);
        initTitle();
        // The tab listeners use mixAdapter and curtainAdapter only when a tab is clicked, and by
        // then the code below has assigned both.
        initTableBars();
        initData();


        mixLayoutManager = new LinearLayoutManager(this) {
            //改变竖向为false，目的就是禁止竖向滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter receives only the fixed labels; row values are read from param each time a
        // row is bound.
        mixAdapter = new MixAdapter(this, mixItems);
        recyclerView.setLayoutManager(mixLayoutManager);
        recyclerView.setAdapter(mixAdapter);

        curtainLayoutManager = new LinearLayoutManager(this) {
            //改变竖向为false，目的就是禁止竖向滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Labels only; the values come from CURT.get(curtainIndex) at bind time.
        curtainAdapter = new CurtainAdapter(this, curtainItems);
        recyclerView2.setLayoutManager(curtainLayoutManager);
        recyclerView2.setAdapter(curtainAdapter);


        otherLayoutManager = new LinearLayoutManager(this) {
            //改变竖向为false，目的就是禁止竖向滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Labels only; the values come from the OTHER list at bind time.
        otherAdapter = new OtherConfigAdapter(this, otherItems);
        recyclerView3.setLayoutManager(otherLayoutManager);
        recyclerView3.setAdapter(otherAdapter);
    }


    /**
     * 监听指令
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        // Only code 305 is handled; its data is taken to be a QmttBean holding the raw message
        // JSON.
        switch (eventMessage.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) eventMessage.getData();
                String json = qmttBean.getJson();
                JSONObject jsonObject = null;
                try {
                    // If the JSON is malformed or has no "MsgType", the JSONException is printed
                    // and nothing else happens, so the timer still dismisses the waiting display
                    // after five seconds.
                    jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // Status messages leave before the log call, so they are neither logged nor
                    // handled.
                    if (msgType.equals("statusTopic")) {
                        return;
                    }
                    Timber.e(json);
                    // The reply to sendConfig cancels the timer first so onFinish cannot dismiss a
                    // second time, closes the waiting display, and passes the whole reply to
                    // showResultToast.
                    if (msgType.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Tab titles built from element 0 of each MIX row, so tab position p is MIX row p.
     */
    public List<String> mixTitles = new ArrayList<>();
    /**
     * Tab titles built from element 0 of each CURT row, so tab position p is CURT row p.
     */
    public List<String> curtainTitles = new ArrayList<>();

    /**
     * Fills both tab bars from param and sets which row each list edits. It must run after
     * injection and, by the onCreateView order, before the adapters exist.
     */
    public final void initTableBars() {
        mixTitles.clear();
        for (List<String> mix : param.getParam().getConfig().getMIX()) {
            String name = mix.get(0);
            mixTitles.add(name);
        }
        tableBar.setData(mixTitles);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // A new mixIndex changes nothing by itself; notifyDataSetChanged makes every row
                // bind again against the newly chosen MIX row.
                mixIndex = position;
                mixAdapter.notifyDataSetChanged();
            }
        });

        curtainTitles.clear();
        for (List<String> mix : param.getParam().getConfig().getCURT()) {
            String name = mix.get(0);
            curtainTitles.add(name);
        }
        tableBar2.setData(curtainTitles);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same as the mix tabs, but for curtainIndex and the curtain list.
                curtainIndex = position;
                curtainAdapter.notifyDataSetChanged();
            }
        });
    }

    //=========================================MIX CONFIG=========================================

    public int mixIndex = 0;

    /**
     * Binds the eleven mix settings of MIX.get(mixIndex). Each row's listener holds the row list
     * that was current at bind time, so a confirmed edit lands in the row on screen, and a tab
     * switch rebinds with new listeners.
     */
    public class MixAdapter extends BaseAdapter<String> {

        public MixAdapter(Context context, List<String> listData) {
            super(context, listData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            // Column 1 of the row is the name label; tv2 shows the value and lin_parent, the whole
            // row, takes the click.
            holder.setText(R.id.tv1, items.get(position));
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            // The row is an untyped list whose elements are cast to text where used. It is fetched
            // again on each bind, so a change of mixIndex shows the new row.
            List values = param.getParam().getConfig().getMIX().get(mixIndex);
            switch (position) {
                case 0://循环泵选择
                    // Column 1 is shown as it is stored; PumpPicker rewrites it as an index into
                    // pumpNames.
                    tv2.setText((CharSequence) values.get(1));
                    lin_parent.setOnClickListener(new PumpPicker(values, tv2));
                    break;
                case 1://水温传感器选择
                    // Column 2 is shown as it is stored; SensorPicker rewrites it as an index into
                    // sensorNames.
                    tv2.setText((CharSequence) values.get(2));
                    lin_parent.setOnClickListener(new SensorPicker(values, tv2));
                    break;
                case 2://水温传感器校准偏差
                    // The unit is added only on screen, and the stored value stays bare; for
                    // example, "1.5" shows as "1.5°C".
                    tv2.setText(values.get(3) + "°C");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens with the label as title, the unit, and the current value
                            // filled in. No range or number kind is set, and the confirmed result
                            // replaces column 3 inside param.
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(3, result);
                                            tv2.setText(values.get(3) + "°C");
                                        }
                                    })
                                    .show(lin_parent, (String) values.get(3));
                        }
                    });
                    break;
                case 3://混合阀运行时间
                    tv2.setText(values.get(4) + "S");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is asked for an integer between 10 and 1000; the result
                            // replaces column 4.
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "S")
                                    .setRange(10, 1000)
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(4, result);
                                            tv2.setText(values.get(4) + "S");
                                        }
                                    })
                                    .show(lin_parent, (String) values.get(4));
                        }
                    });
                    break;
                case 4://比例因素
                    tv2.setText((CharSequence) values.get(5));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is asked for a decimal between 0 and 100 with no unit; the
                            // result replaces column 5.
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "")
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setRange(0, 100)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(5, result);
                                            tv2.setText((CharSequence) values.get(5));
                                        }
                                    })
                                    .show(lin_parent, (String) values.get(5));
                        }
                    });
                    break;
                case 5://最大幅度
                    tv2.setText(values.get(6) + "%");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Column 6 is edited with a percent unit and no range.
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(6, result);
                                            tv2.setText(values.get(6) + "%");
                                        }
                                    })
                                    .show(lin_parent, (String) values.get(6));
                        }
                    });
                    break;
                case 6://最小幅度
                    tv2.setText(values.get(7) + "%");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Column 7 is edited with a percent unit and no range.
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(7, result);
                                            tv2.setText(values.get(7) + "%");
                                        }
                                    })
                                    .show(lin_parent, (String) values.get(7));
                        }
                    });
                    break;
                case 7://混合阀绝对高度温度
                    tv2.setText(values.get(8) + "°C");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Column 8 is edited with a °C unit and no range.
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(8, result);
                                            tv2.setText(values.get(8) + "°C");
                                        }
                                    })
                                    .show(lin_parent, (String) values.get(8));
                        }
                    });

                    break;
                case 8://混合阀回水控制限制
                    // Column 9 holds "0" or "1"; "0" shows the first hasOptions entry and any
                    // other string the second.
                    tv2.setText(((String) values.get(9)).equals("0") ? "无" : "有");
                    lin_parent.setOnClickListener(new MixHasOptionPicker2(values, tv2));
                    break;
                case 9://天气影响混合阀
                    // Column 10 follows the same rule as column 9 and is edited by
                    // MixHasOptionPicker.
                    tv2.setText(((String) values.get(10)).equals("0") ? "无" : "有");
                    lin_parent.setOnClickListener(new MixHasOptionPicker(values, tv2));
                    break;
                case 10://是否应用帘幕调整
                    // Column 11 uses the yes/no wording and is edited by MixYesNoPicker.
                    tv2.setText(((String) values.get(11)).equals("0") ? "否" : "是");
                    lin_parent.setOnClickListener(new MixYesNoPicker(values, tv2));
                    break;
            }
        }
    }

    /**
     * Opens the pump choice list for one MIX row. It keeps the row list and value view from
     * binding, and preselects the entry whose text equals column 1.
     */
    class PumpPicker implements View.OnClickListener {
        final List values;
        final TextView valueView;

        public PumpPicker(List values, TextView valueView) {
            this.values = values;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(A_HHFConfigActivity.this, pumpNames)
                    .setOnSelectListener(new PumpPickCallback(this))
                    .showSelected(pumpNames.indexOf(values.get(1)));
        }
    }

    /**
     * Stores the chosen position as decimal text in column 1, then parses it back to show that
     * pump's name; for example, index 2 becomes "2" and shows pumpNames.get(2).
     */
    class PumpPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        final PumpPicker picker;

        public PumpPickCallback(PumpPicker picker) {
            this.picker = picker;
        }

        @Override
        public void onSelect(int index) {
            picker.values.set(1, index + "");
            picker.valueView.setText(pumpNames.get(Integer.parseInt((String) picker.values.get(1))));
        }
    }

    /**
     * Opens the sensor choice list for one MIX row and preselects the entry whose text equals
     * column 2.
     */
    class SensorPicker implements View.OnClickListener {
        final List values;
        final TextView valueView;

        public SensorPicker(List values, TextView valueView) {
            this.values = values;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(A_HHFConfigActivity.this, sensorNames)
                    .setOnSelectListener(new SensorPickCallback(this))
                    .showSelected(sensorNames.indexOf(values.get(2)));
        }
    }

    /**
     * Stores the chosen position as text in column 2 and shows sensorNames at that position, where
     * 0 is the "none" entry.
     */
    class SensorPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        final SensorPicker picker;

        public SensorPickCallback(SensorPicker picker) {
            this.picker = picker;
        }

        @Override
        public void onSelect(int index) {
            picker.values.set(2, index + "");
            picker.valueView.setText(sensorNames.get(Integer.parseInt((String) picker.values.get(2))));
        }
    }

    /**
     * Offers the two hasOptions entries for column 10, preselecting 0 when it holds "0" and 1
     * otherwise.
     */
    class MixHasOptionPicker implements View.OnClickListener {
        final List values;
        final TextView valueView;

        public MixHasOptionPicker(List values, TextView valueView) {
            this.values = values;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(A_HHFConfigActivity.this, Arrays.asList(hasOptions))
                    .setOnSelectListener(new MixHasOptionCallback(this))
                    .showSelected(((String) values.get(10)).equals("0") ? 0 : 1);
        }
    }

    /**
     * Writes "0" or "1" into column 10 and shows the matching hasOptions entry.
     */
    class MixHasOptionCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        final MixHasOptionPicker picker;

        public MixHasOptionCallback(MixHasOptionPicker picker) {
            this.picker = picker;
        }

        @Override
        public void onSelect(int index) {
            picker.values.set(10, index + "");
            picker.valueView.setText(hasOptions[Integer.parseInt((String) picker.values.get(10))]);
        }
    }

    /**
     * Works like MixHasOptionPicker, but reads and writes column 9.
     */
    class MixHasOptionPicker2 implements View.OnClickListener {
        final List values;
        final TextView valueView;

        public MixHasOptionPicker2(List values, TextView valueView) {
            this.values = values;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(A_HHFConfigActivity.this, Arrays.asList(hasOptions))
                    .setOnSelectListener(new MixHasOptionCallback2(this))
                    .showSelected(((String) values.get(9)).equals("0") ? 0 : 1);
        }
    }

    /**
     * Writes "0" or "1" into column 9 and shows the matching hasOptions entry.
     */
    class MixHasOptionCallback2 implements ChoicePickerPopup.OnChoiceSelectListener {
        final MixHasOptionPicker2 picker;

        public MixHasOptionCallback2(MixHasOptionPicker2 picker) {
            this.picker = picker;
        }

        @Override
        public void onSelect(int index) {
            picker.values.set(9, index + "");
            picker.valueView.setText(hasOptions[Integer.parseInt((String) picker.values.get(9))]);
        }
    }

    /**
     * Offers the yesNoOptions entries for column 11, preselecting 0 when it holds "0" and 1
     * otherwise.
     */
    class MixYesNoPicker implements View.OnClickListener {
        final List values;
        final TextView valueView;

        public MixYesNoPicker(List values, TextView valueView) {
            this.values = values;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(A_HHFConfigActivity.this, Arrays.asList(yesNoOptions))
                    .setOnSelectListener(new MixYesNoCallback(this))
                    .showSelected(((String) values.get(11)).equals("0") ? 0 : 1);
        }
    }

    /**
     * Writes "0" or "1" into column 11 and shows the matching yesNoOptions entry.
     */
    class MixYesNoCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        final MixYesNoPicker picker;

        public MixYesNoCallback(MixYesNoPicker picker) {
            this.picker = picker;
        }

        @Override
        public void onSelect(int index) {
            picker.values.set(11, index + "");
            picker.valueView.setText(yesNoOptions[Integer.parseInt((String) picker.values.get(11))]);
        }
    }

    //=========================================CURTAIN CONFIG=========================================

    public int curtainIndex = 0;

    /**
     * Binds the three curtain settings of CURT.get(curtainIndex) as percent values. Each setting
     * sits at column position+1, and confirmed input is written back into that row inside param.
     */
    public class CurtainAdapter extends BaseAdapter<String> {

        public CurtainAdapter(Context context, List<String> listData) {
            super(context, listData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            holder.setText(R.id.tv1, items.get(position));
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            // Typed as strings, unlike the mix row, so no casts are needed; it is fetched again on
            // each bind.
            List<String> values = param.getParam().getConfig().getCURT().get(curtainIndex);
            switch (position) {
                case 0://帘幕开始展开时影响
                    tv2.setText(values.get(1) + "%");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accepts 0 to 1000, so values above 100 percent are allowed; the same
                            // range applies to the other two curtain rows.
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "%")
                                    .setRange(0, 1000)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(1, result);
                                            tv2.setText(values.get(1) + "%");
                                        }
                                    })
                                    .show(lin_parent, values.get(1));
                        }
                    });
                    break;
                case 1://帘幕已展开时影响
                    // Column 2 is edited the same way as column 1.
                    tv2.setText(values.get(2) + "%");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "%")
                                    .setRange(0, 1000)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(2, result);
                                            tv2.setText(values.get(2) + "%");
                                        }
                                    })
                                    .show(lin_parent, values.get(2));
                        }
                    });
                    break;
                case 2://帘幕收拢时影响
                    // Column 3 is edited the same way as column 1.
                    tv2.setText(values.get(3) + "%");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "%")
                                    .setRange(0, 1000)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(3, result);
                                            tv2.setText(values.get(3) + "%");
                                        }
                                    })
                                    .show(lin_parent, values.get(3));
                        }
                    });
                    break;
            }
        }
    }


    //=========================================Other CONFIG=========================================


    public class OtherConfigAdapter extends BaseAdapter<String> {

        /**
         * Binds the seven OTHER settings, which do not depend on any tab. Rows 1 to 5 use the
         * named picker classes below, and rows 0 and 6 use inline listeners.
         */
        public OtherConfigAdapter(Context context, List<String> listData) {
            super(context, listData);
        }

        @Override
        public int getLayoutId() {
            // Uses a different row layout from the other two lists, but with the same tv1, tv2 and
            // lin_parent ids.
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            holder.setText(R.id.tv1, items.get(position));
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            // OTHER is one flat list shared by every mix row, so position maps to index with no
            // offset.
            List<String> values = param.getParam().getConfig().getOTHER();
            switch (position) {
                case 0://当混合阀加热时外部温度影响
                    tv2.setText(values.get(0) + "°C");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A decimal between 0 and 100 in °C; the result replaces index 0.
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "°C")
                                    .setRange(0, 100)
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(0, result);
                                            tv2.setText(values.get(0) + "°C");
                                        }
                                    })
                                    .show(lin_parent, values.get(0));
                        }
                    });
                    break;
                case 1://当混合阀加热时光照影响
                    tv2.setText(values.get(1));
                    // Each picker receives the labels, position, list, value view and anchor row,
                    // because it builds its popup later, on click.
                    lin_parent.setOnClickListener(new OtherValuePicker1(items, position, values, tv2, lin_parent));
                    break;
                case 2://当混合阀加热时风速影响
                    tv2.setText(values.get(2));
                    lin_parent.setOnClickListener(new OtherValuePicker2(items, position, values, tv2, lin_parent));
                    break;
                case 3://混合阀加热P因子
                    tv2.setText(values.get(3));
                    lin_parent.setOnClickListener(new OtherValuePicker3(items, position, values, tv2, lin_parent));
                    break;
                case 4://混合阀加热I因子
                    tv2.setText(values.get(4));
                    lin_parent.setOnClickListener(new OtherValuePicker4(items, position, values, tv2, lin_parent));
                    break;
                case 5://混合阀加热D因子
                    tv2.setText(values.get(5));
                    lin_parent.setOnClickListener(new OtherValuePicker5(items, position, values, tv2, lin_parent));
                    break;
                case 6://温度差限制
                    // Index 6 is edited in °C with no range or number kind set.
                    tv2.setText(values.get(6) + "°C");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_HHFConfigActivity.this, items.get(position), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result, String input) {
                                            values.set(6, result);
                                            tv2.setText(values.get(6) + "°C");
                                        }
                                    })
                                    .show(lin_parent, values.get(6));
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Opens a decimal input between 0 and 100 for OTHER index 1, anchored to the row and filled
     * with its current value.
     */
    class OtherValuePicker1 implements View.OnClickListener {
        final List items;
        final int position;
        final List values;
        final TextView valueView;
        final LinearLayout layout;

        public OtherValuePicker1(List items, int position, List values, TextView valueView, LinearLayout layout) {
            this.items = items;
            this.position = position;
            this.values = values;
            this.valueView = valueView;
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(A_HHFConfigActivity.this, (String) items.get(position), "")
                    .setRange(0, 100)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setConfirmListener(new OtherValueCallback1(this))
                    .show(layout, (String) values.get(1));
        }
    }

    /**
     * Puts the confirmed text into OTHER index 1 and shows it without a unit.
     */
    class OtherValueCallback1 implements InputPopup.InputConfirmListener {
        final OtherValuePicker1 picker;

        public OtherValueCallback1(OtherValuePicker1 picker) {
            this.picker = picker;
        }

        @Override
        public void onConfirm(String result, String input) {
            picker.values.set(1, result);
            picker.valueView.setText((String) picker.values.get(1));
        }
    }

    /**
     * Same as OtherValuePicker1, but for OTHER index 2.
     */
    class OtherValuePicker2 implements View.OnClickListener {
        final List items;
        final int position;
        final List values;
        final TextView valueView;
        final LinearLayout layout;

        public OtherValuePicker2(List items, int position, List values, TextView valueView, LinearLayout layout) {
            this.items = items;
            this.position = position;
            this.values = values;
            this.valueView = valueView;
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(A_HHFConfigActivity.this, (String) items.get(position), "")
                    .setRange(0, 100)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setConfirmListener(new OtherValueCallback2(this))
                    .show(layout, (String) values.get(2));
        }
    }

    /**
     * Puts the confirmed text into OTHER index 2 and shows it without a unit.
     */
    class OtherValueCallback2 implements InputPopup.InputConfirmListener {
        final OtherValuePicker2 picker;

        public OtherValueCallback2(OtherValuePicker2 picker) {
            this.picker = picker;
        }

        @Override
        public void onConfirm(String result, String input) {
            picker.values.set(2, result);
            picker.valueView.setText((String) picker.values.get(2));
        }
    }

    /**
     * Opens a decimal input for OTHER index 3; the range of -1000 to 1000 allows negative factors.
     */
    class OtherValuePicker3 implements View.OnClickListener {
        final List items;
        final int position;
        final List values;
        final TextView valueView;
        final LinearLayout layout;

        public OtherValuePicker3(List items, int position, List values, TextView valueView, LinearLayout layout) {
            this.items = items;
            this.position = position;
            this.values = values;
            this.valueView = valueView;
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(A_HHFConfigActivity.this, (String) items.get(position), "")
                    .setRange(-1000, 1000)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setConfirmListener(new OtherValueCallback3(this))
                    .show(layout, (String) values.get(3));
        }
    }

    /**
     * Puts the confirmed text into OTHER index 3 and shows it without a unit.
     */
    class OtherValueCallback3 implements InputPopup.InputConfirmListener {
        final OtherValuePicker3 picker;

        public OtherValueCallback3(OtherValuePicker3 picker) {
            this.picker = picker;
        }

        @Override
        public void onConfirm(String result, String input) {
            picker.values.set(3, result);
            picker.valueView.setText((String) picker.values.get(3));
        }
    }

    /**
     * Same as OtherValuePicker3, but for OTHER index 4.
     */
    class OtherValuePicker4 implements View.OnClickListener {
        final List items;
        final int position;
        final List values;
        final TextView valueView;
        final LinearLayout layout;

        public OtherValuePicker4(List items, int position, List values, TextView valueView, LinearLayout layout) {
            this.items = items;
            this.position = position;
            this.values = values;
            this.valueView = valueView;
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(A_HHFConfigActivity.this, (String) items.get(position), "")
                    .setRange(-1000, 1000)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setConfirmListener(new OtherValueCallback4(this))
                    .show(layout, (String) values.get(4));
        }
    }

    /**
     * Puts the confirmed text into OTHER index 4 and shows it without a unit.
     */
    class OtherValueCallback4 implements InputPopup.InputConfirmListener {
        final OtherValuePicker4 picker;

        public OtherValueCallback4(OtherValuePicker4 picker) {
            this.picker = picker;
        }

        @Override
        public void onConfirm(String result, String input) {
            picker.values.set(4, result);
            picker.valueView.setText((String) picker.values.get(4));
        }
    }

    /**
     * Same as OtherValuePicker3, but for OTHER index 5.
     */
    class OtherValuePicker5 implements View.OnClickListener {
        final List items;
        final int position;
        final List values;
        final TextView valueView;
        final LinearLayout layout;

        public OtherValuePicker5(List items, int position, List values, TextView valueView, LinearLayout layout) {
            this.items = items;
            this.position = position;
            this.values = values;
            this.valueView = valueView;
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            InputPopup.create(A_HHFConfigActivity.this, (String) items.get(position), "")
                    .setRange(-1000, 1000)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setConfirmListener(new OtherValueCallback5(this))
                    .show(layout, (String) values.get(5));
        }
    }

    /**
     * Puts the confirmed text into OTHER index 5 and shows it without a unit.
     */
    class OtherValueCallback5 implements InputPopup.InputConfirmListener {
        final OtherValuePicker5 picker;

        public OtherValueCallback5(OtherValuePicker5 picker) {
            this.picker = picker;
        }

        @Override
        public void onConfirm(String result, String input) {
            picker.values.set(5, result);
            picker.valueView.setText((String) picker.values.get(5));
        }
    }


    /**
     * A single five-second countdown shared by every send, with one-second ticks that do nothing.
     * sendConfig starts it, and a reply or onDestroy cancels it.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // On timeout it only closes the waiting display; nothing is sent again and no result
            // is shown.
            dismiss();
        }
    };

}
