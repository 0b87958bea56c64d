/*
 * Lets the user edit one page of an L_GetParamId15 parameter set, received as a JSON intent extra,
 * and send it back over MQTT. A tab bar built from the NM name list sets index. That index picks
 * the matching entries of STA, FORCE and TIM, which setdata and bindItemView show and which the
 * popups overwrite in place. saveClick serializes the whole object with MsgType set to
 * modifyParamTopic and starts a five-second timer. A reply with the same MsgType, delivered to
 * onEventBusMessage, cancels the timer and reports the result; router injection in onCreateView
 * must happen before anything reads getParamId15.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId15;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import app.util2.DateUtils;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;
import picker.TimePickerWithDate;

import timber.log.Timber;

/**
 * Registered under this path so ARouter can open the screen and fill the Autowired fields from the
 * navigation extras.
 */
@Route(path = "/device/L_ZDYCXBaseSetActivity")
public class L_ZDYCXBaseSetActivity extends BaseQmttEventActivity {


    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    @BindView(R2.id.lin_other)
    public LinearLayout linOther;


    /**
     * Chooses the save payload in saveClick; only the value 15 serializes getParamId15.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;


    /**
     * With 0 the list shows six editable rows and the condition and forced-output panels are
     * filled; any other value hides linOther and shows the four labels of arr_item1 with no
     * editors attached.
     */
    @Autowired(name = "type")
    public int type = 0;

    @Autowired(name = "title")
    public String title = "";

    /**
     * Row labels for the RecyclerView; setdata1 replaces it with a fixed-size view over arr_item
     * or arr_item1, and its length decides which positions bindItemView is asked to bind.
     */
    public List<String> list = new ArrayList<>();
    public String[] arr_item = {"", "", "", "", "", ""};
    /**
     * Labels for the four rows shown when type is not 0; these rows only display the label.
     */
    public String[] arr_item1 = {"最短启动时间", "最短关闭时间", "启动延时时间", "关闭延时时间"};
    /**
     * 单位是 % 的索引
     */
    public String[] arr_item_unit_1 = {"", "", "", "", "%", "%", "%", "%", "", "", "", "", "", "%", "", "", "", ""};
    /**
     * Choices for the C1 and C2 slots of row1; the slot stores the chosen position as text, so a
     * stored value must lie within 0 to 2 or setdata throws when indexing this array.
     */
    public String[] arr_item_c1 = {"", "", ""};
    /**
     * Choices for the CC slot, stored the same way as a position from 0 to 3.
     */
    public String[] arr_item_c = {"", "", "", ""};
    /**
     * Choices for the WdC slots, indexed by the position stored in slot 1 of a wd row.
     */
    public String[] arr_item_t = {"", "", "", "", ""};
    /**
     * Choices for the WdT slots; the stored position also picks the input unit from arr_item_z, so
     * both arrays are indexed alike.
     */
    public String[] arr_item_wd = {"", "", "", "", "", "", "", ""};
    public String[] arr_item_z = {"", "", "", "", "", "", "", ""};

    public Integer[] arr_img = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    /**
     * Choices for the T and O slots, filled from the TYPE list in onCreateView; unlike the C
     * slots, these slots store the chosen text itself rather than its position.
     */
    public String[] arr_type;
    public String[] arr_kd;
    @BindView(3687)
    public TextView tvC1;
    @BindView(3688)
    public TextView tvC2;
    @BindView(3689)
    public TextView tvCC;
    @BindView(3702)
    public TextView tvO1;
    @BindView(3703)
    public TextView tvO2;
    @BindView(3938)
    public TextView tvSbT1;
    @BindView(3939)
    public TextView tvSbT2;
    @BindView(3940)
    public TextView tvSbT3;
    @BindView(3941)
    public TextView tvSbT4;
    @BindView(3942)
    public TextView tvSbV1;
    @BindView(3943)
    public TextView tvSbV2;
    @BindView(3944)
    public TextView tvSbV3;
    @BindView(3945)
    public TextView tvSbV4;
    @BindView(3705)
    public TextView tvT1;
    @BindView(3706)
    public TextView tvT2;
    @BindView(4035)
    public TextView tvTj;
    @BindView(4036)
    public TextView tvTj2;
    @BindView(3707)
    public TextView tvV1;
    @BindView(3708)
    public TextView tvV2;
    @BindView(4063)
    public TextView tvWdC1;
    @BindView(4064)
    public TextView tvWdC2;
    @BindView(4065)
    public TextView tvWdT1;
    @BindView(4066)
    public TextView tvWdT2;
    @BindView(4067)
    public TextView tvWdV1;
    @BindView(4068)
    public TextView tvWdV2;

    /**
     * Live reference to STA[index] inside getParamId15, so every picker edit lands directly in the
     * object saveClick serializes; setdata reads entries 0 to 8 and throws if the row is shorter.
     */
    public List<String> row1;
    // Nothing fills wdRow1/2: L_GetParamId15 has no AFFECT rows (the H-Smart twin's source), so their taps do nothing.
    public List<String> wdRow1;
    public List<String> wdRow2;

    /**
     * Selected tab position; setdata, bindItemView and the rename handler all read the STA, FORCE,
     * TIM and NM entries at this position.
     */
    public int index = 0;
    @Autowired(name = "getParamId15")
    public L_GetParamId15 getParamId15;
    public LinearLayoutManager layoutManager;
    public MyAdapter adapter;


    /**
     * Rows 0 to 3 of FORCE[index], each holding a device name at position 0 and a bare percentage
     * value at position 1.
     */
    public List<String> forces1;
    public List<String> forces2;
    public List<String> forces3;
    public List<String> forces4;
    public List<List<String>> sbList;
    public List<List<String>> rowLists;

    /**
     * Picker list for the SbT slots: one leading placeholder entry followed by the DEV names, so a
     * DEV name at position 2 appears at picker position 3.
     */
    public List<String> devList = new ArrayList<>();

    /**
     * Two choices for list row 1; the chosen position is stored as text in TIM slot 0.
     */
    public String[] arr_kd2 = {"", ""};

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_cx_l;
    }


    /**
     * Hides the back icon and wires the title bar's right action to saveClick, so saving is
     * started from the title bar; title must already be injected when this runs.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveClick();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    public final String getPreStr(String str) {
        str.equals("");
        if (str.contains("")) {
            return "%";
        }

        if (str.contains("")) {
            return "%";
        }
        if (str.contains("")) {
            return "%";
        }
        return "";
    }


    /**
     * Starts the timer before posting so that, with no reply, onFinish still ends the wait after
     * five seconds. For page type 15 the MsgType is written onto the shared object itself, and
     * then the whole object, with every tab's edits, is turned into JSON.
     */
    public final void saveClick() {
        timer.start();
        showControl();
        String data = "";
        switch (pageType) {
            case 15:
                getParamId15.setMsgType("modifyParamTopic");
                data = JsonUtil.toJson(getParamId15);
                break;

            default:

                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), data);
    }

    // Closes the waiting dialog when no reply arrives in time.
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Fills the condition panel from STA[index] and the forced-output panel from FORCE[index]. It
     * re-reads both lists on each call, so a tab change swaps in the new live references used by
     * the click handlers. Slots 1, 4 and 6 hold positions: a stored "2" in slot 1 shows
     * arr_item_c1[2]. A non-numeric value throws NumberFormatException, and an out-of-range one
     * throws ArrayIndexOutOfBoundsException.
     */
    public final void setdata() {
        tvTj.setText("打开自定义控制，如果");
        tvTj2.setText("当自定义程序开启后，强制");


        row1 = getParamId15.getParam().getSet().getSTA().get(index);
        tvT1.setText(row1.get(0));
        tvC1.setText(arr_item_c1[Integer.parseInt(row1.get(1))]);
        tvO1.setText(row1.get(2));
        tvV1.setText(row1.get(3));
        tvCC.setText(arr_item_c[Integer.parseInt(row1.get(4))]);
        tvT2.setText(row1.get(5));
        tvC2.setText(arr_item_c1[Integer.parseInt(row1.get(6))]);
        tvO2.setText(row1.get(7));
        tvV2.setText(row1.get(8));

        // FORCE is indexed per tab like STA, giving at least four name/value rows for this tab.
        sbList = getParamId15.getParam().getSet().getFORCE().get(index);

        forces1 = sbList.get(0);
        forces2 = sbList.get(1);
        forces3 = sbList.get(2);
        forces4 = sbList.get(3);

        tvSbT1.setText(forces1.get(0));
        // Values are stored without a unit and the percent sign is added only for display, so a
        // stored "40" shows as 40%.
        tvSbV1.setText(forces1.get(1) + "%");
        tvSbT2.setText(forces2.get(0));
        tvSbV2.setText(forces2.get(1) + "%");
        tvSbT3.setText(forces3.get(0));
        tvSbV3.setText(forces3.get(1) + "%");
        tvSbT4.setText(forces4.get(0));
        tvSbV4.setText(forces4.get(1) + "%");

    }

    /**
     * Rebuilds devList and picks the row labels by type. It runs before the adapter is built, so
     * list must already hold its final value here for the adapter to receive it.
     */
    public final void setdata1() {
        devList.clear();
        devList.add("");
        // DEV names follow the placeholder, so each one sits one position higher in the picker
        // than in DEV.
        devList.addAll(getParamId15.getParam().getSet().getDEV());
        if (type == 0) {
            // Arrays.asList returns a fixed-size list backed by the array; the adapter only reads
            // it.
            list = Arrays.asList(arr_item);
            setdata();
        } else {
            // For these types setdata is not called here, so row1 and the forces lists stay null
            // and the hidden panels are never filled.
            linOther.setVisibility(View.GONE);
            list = Arrays.asList(arr_item1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to the layout; setdata, the click handlers and the
        // adapter setup all write to these fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection must come first: every later step reads getParamId15, title or type, and
        // saveClick reads pageType.
        ARouter.getInstance().inject(this);
        // The TYPE list becomes the choice array used by the T and O pickers.
        arr_type = getParamId15.getParam().getSet().getTYPE().toArray(new String[0]);
        initTitle();

        // The tab listener set here refers to adapter, which is assigned only afterwards; this
        // works because the listener runs only on a later tap.
        setupTableBar();
        setdata1();
        layoutManager = new LinearLayoutManager(this);
        adapter = new MyAdapter(this, list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Only code 305 carries an MQTT message. Its JSON must contain MsgType; otherwise getString
     * throws, and the message is dropped after the stack trace is printed. statusTopic messages
     * are ignored and every other type is logged. Only modifyParamTopic ends a save: it cancels
     * the timer, dismisses, and shows the reply's result.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        switch (message.getCode()) {
            case 305:
                QmttBean data = (QmttBean) message.getData();
                String json = data.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String js = jsonObject.getString("MsgType");
                    if (js.equals("statusTopic")) {

                    } else {
                        Timber.e(json);
                        switch (js) {

                            case "modifyParamTopic":
                                timer.cancel();
                                dismiss();
                                showResultToast(jsonObject);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends each tap on a field container to a popup that edits one slot of row1, a forces row or
     * a wd row, and copies the new value into the matching text view. Because these are live lists
     * from getParamId15, saveClick needs no extra copy step.
     */
    @OnClick({2743, 2704, 2729, 2748, 2707, 2744, 2706, 2730, 2749, 2733, 2737, 2734, 2738, 2735, 2739, 2736, 2740, 2756, 2754, 2758, 2757, 2755, 2759})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.linT1) {
            // The stored text is looked up in arr_type to preselect it; text that is not in the
            // list yields -1.
            int i = Arrays.asList(arr_type).indexOf(row1.get(0));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, Arrays.asList(arr_type)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    row1.set(0, arr_type[position]);


                    tvT1.setText(row1.get(0));
                }
            }).showSelected(i);
        } else if (id == R.id.linC1) {
            // C1 stores a position, so the stored text is parsed and passed as the preselected
            // index.
            int i = Integer.parseInt(row1.get(1));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, Arrays.asList(arr_item_c1)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    row1.set(1, position + "");


                    tvC1.setText(arr_item_c1[Integer.parseInt(row1.get(1))]);
                }
            }).showSelected(i);
        } else if (id == R.id.linO1) {
            int i = Arrays.asList(arr_type).indexOf(row1.get(2));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, Arrays.asList(arr_type)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    row1.set(2, arr_type[position]);


                    tvO1.setText(row1.get(2));
                }
            }).showSelected(i);
        } else if (id == R.id.linV1) {
            // Accepts a float from -100 to 100 and stores the raw input text, which is also what
            // the view shows.
            InputPopup.create(L_ZDYCXBaseSetActivity.this, "", "").setRange(-100, 100).setUnitType(InputPopup.UnitType.type1).setNumberKind(InputPopup.NumberKind.FLOAT).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String showText) {
                    row1.set(3, input);


                    tvV1.setText(row1.get(3));
                }
            }).show(linOther, row1.get(3));
        } else if (id == R.id.linCC) {
            int i = Integer.parseInt(row1.get(4));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, Arrays.asList(arr_item_c)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    row1.set(4, position + "");


                    tvCC.setText(arr_item_c[Integer.parseInt(row1.get(4))]);
                }
            }).showSelected(i);
        } else if (id == R.id.linT2) {
            int i = Arrays.asList(arr_type).indexOf(row1.get(5));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, Arrays.asList(arr_type)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    row1.set(5, arr_type[position]);


                    tvT2.setText(row1.get(5));
                }
            }).showSelected(i);
        } else if (id == R.id.linC2) {
            int i = Integer.parseInt(row1.get(6));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, Arrays.asList(arr_item_c1)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    row1.set(6, position + "");


                    tvC2.setText(arr_item_c1[Integer.parseInt(row1.get(6))]);
                }
            }).showSelected(i);
        } else if (id == R.id.linO2) {
            int i = Arrays.asList(arr_type).indexOf(row1.get(7));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, Arrays.asList(arr_type)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    row1.set(7, arr_type[position]);


                    tvO2.setText(row1.get(7));
                }
            }).showSelected(i);
        } else if (id == R.id.linV2) {
            InputPopup.create(L_ZDYCXBaseSetActivity.this, "", "").setRange(-100, 100).setUnitType(InputPopup.UnitType.type1).setNumberKind(InputPopup.NumberKind.FLOAT).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String showText) {
                    row1.set(8, input);


                    tvV2.setText(row1.get(8));
                }
            }).show(linOther, row1.get(8));
        } else if (id == R.id.linSbT1) {
            // The slot stores a device name, so its position in devList is found for preselection;
            // a name not in the list yields -1.
            int indexOf = devList.indexOf(forces1.get(0));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, devList).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    forces1.set(0, devList.get(position));
                    tvSbT1.setText(devList.get(position));
                }
            }).showSelected(indexOf);
        } else if (id == R.id.linSbV1) {
            // The popup is created with a percent unit; the bare input goes into slot 1 and the
            // popup's showText is displayed, in line with how setdata renders these values.
            InputPopup.create(L_ZDYCXBaseSetActivity.this, "", "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String showText) {
                    forces1.set(1, input);
                    tvSbV1.setText(showText);

                }
            }).show(linOther, forces1.get(1));
        } else if (id == R.id.linSbT2) {
            int indexOf = devList.indexOf(forces2.get(0));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, devList).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    forces2.set(0, devList.get(position));
                    tvSbT2.setText(devList.get(position));
                }
            }).showSelected(indexOf);
        } else if (id == R.id.linSbV2) {
            InputPopup.create(L_ZDYCXBaseSetActivity.this, "", "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String showText) {
                    forces2.set(1, input);
                    tvSbV2.setText(showText);

                }
            }).show(linOther, forces2.get(1));
        } else if (id == R.id.linSbT3) {
            int indexOf = devList.indexOf(forces3.get(0));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, devList).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    forces3.set(0, devList.get(position));
                    tvSbT3.setText(devList.get(position));
                }
            }).showSelected(indexOf);
        } else if (id == R.id.linSbV3) {
            InputPopup.create(L_ZDYCXBaseSetActivity.this, "", "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String showText) {
                    forces3.set(1, input);
                    tvSbV3.setText(showText);

                }
            }).show(linOther, forces3.get(1));
        } else if (id == R.id.linSbT4) {
            int indexOf = devList.indexOf(forces4.get(0));
            ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, devList).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    forces4.set(0, devList.get(position));
                    tvSbT4.setText(devList.get(position));
                }
            }).showSelected(indexOf);
        } else if (id == R.id.linSbV4) {
            InputPopup.create(L_ZDYCXBaseSetActivity.this, "", "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String showText) {
                    forces4.set(1, input);
                    tvSbV4.setText(showText);

                }
            }).show(linOther, forces4.get(1));
        } else if (id == R.id.linWdT1) {
            if (wdRow1 == null) return;
            int i = Integer.parseInt(wdRow1.get(0));
            ChoicePickerPopup.create(this, Arrays.asList(arr_item_wd)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int i) {
                    wdRow1.set(0, i + "");
                    tvWdT1.setText(arr_item_wd[Integer.parseInt(wdRow1.get(0))]);
                }
            }).showSelected(i);
        } else if (id == R.id.linWdC1) {
            if (wdRow1 == null) return;
            int i = Integer.parseInt(wdRow1.get(1));
            ChoicePickerPopup.create(this, Arrays.asList(arr_item_t)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int i) {
                    wdRow1.set(1, i + "");
                    tvWdC1.setText(arr_item_t[Integer.parseInt(wdRow1.get(1))]);
                }
            }).showSelected(i);
        } else if (id == R.id.linWdV1) {
            if (wdRow1 == null) return;
            // The unit for the value input is taken from arr_item_z at the position stored in the
            // same row's WdT slot.
            String unit3 = arr_item_z[Integer.parseInt(wdRow1.get(0))];
            InputPopup.create(this, "", unit3).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String showText) {
                    wdRow1.set(2, input);
                    tvWdV1.setText(wdRow1.get(2));
                }
            }).show(linOther, wdRow1.get(2));
        } else if (id == R.id.linWdT2) {
            if (wdRow2 == null) return;
            int i = Integer.parseInt(wdRow2.get(0));
            ChoicePickerPopup.create(this, Arrays.asList(arr_item_wd)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int i) {
                    wdRow2.set(0, i + "");
                    tvWdT2.setText(arr_item_wd[Integer.parseInt(wdRow2.get(0))]);
                }
            }).showSelected(i);
        } else if (id == R.id.linWdC2) {
            if (wdRow2 == null) return;
            int i = Integer.parseInt(wdRow2.get(1));
            ChoicePickerPopup.create(this, Arrays.asList(arr_item_t)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int i) {
                    wdRow2.set(1, i + "");
                    tvWdC2.setText(arr_item_t[Integer.parseInt(wdRow2.get(1))]);
                }
            }).showSelected(i);
        } else if (id == R.id.linWdV2) {
            if (wdRow2 == null) return;
            String unit3 = arr_item_z[Integer.parseInt(wdRow2.get(0))];
            InputPopup.create(this, "", unit3).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String input, String showText) {
                    wdRow2.set(2, input);
                    tvWdV2.setText(wdRow2.get(2));
                }
            }).show(linOther, wdRow2.get(2));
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

    public List<String> nameList = new ArrayList<>();

    /**
     * Copies NM into nameList and gives it to the tab bar; the rename handler calls this again so
     * the tab labels show the new name. A tab tap moves index, rebinds every row so its click
     * handler captures the new TIM row, and refreshes both panels through setdata.
     */
    public final void setupTableBar() {
        nameList.clear();
        for (String s :
                getParamId15.getParam().getSet().getNM()) {
            nameList.add(s);
        }
        tableBar.setData(nameList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                index = position;
                adapter.notifyDataSetChanged();
                setdata();
            }
        });
    }


    /**
     * Puts each label into tv1. Only when type is 0 does bindItemView add a value and a click
     * handler, so for other types the rows show labels only.
     */
    public class MyAdapter extends BaseAdapter<String> {

        public MyAdapter(Context context, List<String> listDatas) {
            super(context, listDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> listData) {
            holder.setText(R.id.tv1, listData.get(position));
            if (type == 0) {

                bindItemView(holder, position, listData);
            }
        }
    }


    /**
     * Shows and edits TIM[index], plus NM[index] for row 0, in the row at position. TIM is read
     * again on each bind, and each click handler captures that row list and the holder. A handler
     * therefore edits the tab that was selected when the row was bound, which is why a tab change
     * calls notifyDataSetChanged.
     */
    public final void bindItemView(ViewHolder holder, int position, List<String> list) {
        List<String> timeRow = getParamId15.getParam().getSet().getTIM().get(index);
        LinearLayout linear = holder.getView(R.id.lin_parent);
        // Holders are recycled, so a row hidden for a short TIM list must be made visible again
        // before it is reused for another position.
        linear.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                String name = getParamId15.getParam().getSet().getNM().get(index);


                holder.setText(R.id.tv3, name);
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String currentName = getParamId15.getParam().getSet().getNM().get(index);

                        NumberInputPopup.create(L_ZDYCXBaseSetActivity.this, "")
                                .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String ss) {
                                        // The new name is written into NM in place, and the tab
                                        // bar is then rebuilt from NM so its label matches.
                                        getParamId15.getParam().getSet().getNM().set(index, ss);
                                        holder.setText(R.id.tv3, ss);
                                        setupTableBar();
                                    }
                                }).show(linear, currentName);
                    }
                });
                break;
            case 1:
                int i = Integer.parseInt(timeRow.get(0));
                if (i == 0) {
                    holder.setText(R.id.tv3, "");
                } else {
                    holder.setText(R.id.tv3, "");
                }
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored position preselects the current choice; the picked position
                        // is written back as text, so only 0 or 1 fit the two choices.
                        int i = Integer.parseInt(timeRow.get(0));
                        ChoicePickerPopup.create(L_ZDYCXBaseSetActivity.this, Arrays.asList(arr_kd2)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                timeRow.set(0, position + "");
                                holder.setText(R.id.tv3, arr_kd2[position]);
                            }
                        }).showSelected(i);
                    }
                });

                break;
            case 2:
                // Slots 1 and 2 hold time text that is shown as it is and replaced by the picker's
                // string on selection.
                holder.setText(R.id.tv3, timeRow.get(1));
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String timeText = timeRow.get(1);
                        Date date = DateUtils.parseDate(timeText, "");
                        TimePickerWithDate.create(L_ZDYCXBaseSetActivity.this, "", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv3, time);
                                        timeRow.set(1, time);
                                    }
                                }).showWithDate(date);
                    }
                });

                break;
            case 3:
                holder.setText(R.id.tv3, timeRow.get(2));
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String timeText = timeRow.get(2);
                        Date date = DateUtils.parseDate(timeText, "");
                        TimePickerWithDate.create(L_ZDYCXBaseSetActivity.this, "", false,
                                false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv3, time);
                                        timeRow.set(2, time);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 4:
                // This row needs a fourth TIM entry; shorter lists hide the row and attach no
                // handler.
                if (timeRow.size() <= 3) {
                    linear.setVisibility(View.GONE);
                    break;
                }

                // The stored number is multiplied by 60 before formatting, so a stored 90 is
                // passed as 5400. A picked time gets ":00" appended and goes through
                // parseHmsMinutesInt before it is stored back as text.
                holder.setText(R.id.tv3, DateUtils.formatHourMinuteInt(Integer.parseInt(timeRow.get(3)) * 60));
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String timeText = DateUtils.formatHourMinuteInt(Integer.parseInt(timeRow.get(3)) * 60);
                        Date date = DateUtils.parseDate(timeText, "");
                        TimePickerWithDate.create(L_ZDYCXBaseSetActivity.this, "", false, false,
                                false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv3, time);
                                        long seconds = DateUtils.parseHmsMinutesInt(time + ":00");
                                        timeRow.set(3, seconds + "");
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 5:
                // This row needs a fifth TIM entry; otherwise it is hidden with no handler.
                if (timeRow.size() <= 4) {
                    linear.setVisibility(View.GONE);
                    break;
                }


                // Here the stored number goes to the formatter without the multiplication by 60
                // used in row 4, while the picked time is converted back the same way as in row 4.
                holder.setText(R.id.tv3, DateUtils.formatHourMinuteInt(Integer.parseInt(timeRow.get(4))));
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String timeText = DateUtils.formatHourMinuteInt(Integer.parseInt(timeRow.get(4)));
                        Date date = DateUtils.parseDate(timeText, "");
                        TimePickerWithDate.create(L_ZDYCXBaseSetActivity.this, "", false, false,
                                false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv3, time);
                                        long seconds = DateUtils.parseHmsMinutesInt(time + ":00");
                                        timeRow.set(4, seconds + "");
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
        }
    }


}
