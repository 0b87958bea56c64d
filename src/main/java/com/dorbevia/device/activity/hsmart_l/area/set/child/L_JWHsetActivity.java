/*
 * Edits the parameter rows of an L_GetParamId5 that ARouter injects, and publishes the modified
 * object as an MQTT message. After injection, the tab bar is filled with the names from the Set
 * DEV list, and selectedIndex picks one row of the H_Set DEV list. Elements 0 to 3 of that row
 * feed the four RecyclerView rows, and elements 4 to 12 feed the nine text fields. Taps open
 * choice or input popups that write the chosen value back into that row list. The title bar's
 * right text triggers sendSettings, which starts a five-second timer. A "modifyParamTopic" reply
 * on the EventBus cancels the timer and dismisses.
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
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId5;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;
import app.util.UnitResolver;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 降温模式
 */
@Route(path = "/device/L_JWHsetActivity")
public class L_JWHsetActivity extends BaseQmttEventActivity {
    /**
     * Choices offered by the T and O pickers, copied from the H_Set TYPE list in onCreateView.
     */
    private String[] types;
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Must be non-null by onCreateView, because nearly every method dereferences param.getParam()
     * without a check.
     */
    @Autowired(name = "getParamId5")
    public L_GetParamId5 param;
    private LinearLayoutManager layoutManager;
    private ParamAdapter adapter;
    /**
     * Replaced in initDisplayItems by a fixed-size list backed by labels, so add or remove would
     * throw UnsupportedOperationException.
     */
    List<String> displayItems = new ArrayList<>();
    String labels[] = new String[]{
            "",
            "",
            "",
            ""
    };
    /**
     * The C fields store an index into this array as a string, so the stored value must be "0",
     * "1" or "2".
     */
    private String[] cOptions = new String[]{"", "", ""};
    /**
     * The CC field stores an index 0 to 3 into this array, in the same way as cOptions.
     */
    private String[] ccOptions = new String[]{"", "", "", ""};
    @BindView(R.id.tv_T1)
    TextView tvT1;
    @BindView(R.id.tv_C1)
    TextView tvC1;
    @BindView(R.id.tv_O1)
    TextView tvO1;
    @BindView(R.id.tv_V1)
    TextView tvV1;
    @BindView(R.id.tv_CC)
    TextView tvCC;
    @BindView(R.id.tv_T2)
    TextView tvT2;
    @BindView(R.id.tv_C2)
    TextView tvC2;
    @BindView(R.id.tv_O2)
    TextView tvO2;
    @BindView(R.id.tv_V2)
    TextView tvV2;
    /**
     * The H_Set DEV row for selectedIndex. Picker and input callbacks write into it by position,
     * so it must be refreshed whenever selectedIndex changes.
     */
    private List<String> currentValues;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tableBar)
    TableBar tableBar;
    /**
     * Tab position chosen in tableBar. It indexes both H_Set DEV in populateViews and the
     * adapter's lookup.
     */
    private int selectedIndex = 0;
    List<String> tableNames = new ArrayList<>();


    /**
     * Request timeout: 5000 ms total with 1000 ms ticks. Only onFinish acts, so a reply that
     * arrives within five seconds must cancel it.
     */
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            //网络请求超时
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_jw_h_l;
    }

    /**
     * The right-text click is the only path in this class that calls sendSettings.
     */
    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendSettings();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * The timer starts before the message is posted, so a lost reply still ends in dismiss after
     * five seconds.
     */
    private void sendSettings() {
        timer.start();
        showControl();
        String json = "";
        // Only pageType 5 tags param as "modifyParamTopic" and serializes it. For any other
        // pageType, json keeps its initial value and is posted unchanged.
        switch (pageType) {
            case 5:
                param.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param);
                break;
        }
        // The whole param object is sent, carrying any edits made through currentValues and the
        // adapter rows to the lists taken from it.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    private void refreshViews() {
        populateViews();
    }

    /**
     * Has to run before the adapter is built, because ParamAdapter receives this list in
     * onCreateView.
     */
    private void initDisplayItems() {
        displayItems = Arrays.asList(labels);
    }

    /**
     * Fills the nine text fields from elements 4 to 12 of the selected row. The row needs at least
     * 13 elements.
     */
    private void populateViews() {
        currentValues = param.getParam().getH_Set().getDEV().get(selectedIndex);
        tvT1.setText(currentValues.get(4));
        // Element 5 is an index, not display text. For example, "1" shows cOptions[1]. A
        // non-numeric value throws NumberFormatException, and a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        tvC1.setText(cOptions[Integer.parseInt(currentValues.get(5))]);
        tvO1.setText(currentValues.get(6));
        tvV1.setText(currentValues.get(7));
        // Element 8 is an index of 0 to 3 into ccOptions.
        tvCC.setText(ccOptions[Integer.parseInt(currentValues.get(8))]);
        tvT2.setText(currentValues.get(9));
        tvC2.setText(cOptions[Integer.parseInt(currentValues.get(10))]);
        tvO2.setText(currentValues.get(11));
        tvV2.setText(currentValues.get(12));
    }

    /**
     * The tab names come from param.getParam().getSet().getDEV(), while the tab position indexes
     * getH_Set().getDEV(). Position n therefore selects row n of the H_Set list.
     */
    private void initTableBar() {
        for (L_GetParamId5.ParamBean.SetBean.DEVBeanX dev : param.getParam().getSet().getDEV()) {
            tableNames.add(dev.getN());
        }
        tableBar.setData(tableNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                // Only pageType 5 redraws on a tab change. The adapter, assigned later in
                // onCreateView, re-reads its rows through selectedIndex.
                if (pageType == 5) {
                    refreshViews();
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection must come first: everything below reads param, title or pageType.
        ARouter.getInstance().inject(this);
        // A missing H_Set or TYPE list throws NullPointerException here.
        types = param.getParam().getH_Set().getTYPE().toArray(new String[0]);
        initTitle();
        initTableBar();
        // Shows row 0 at start, because selectedIndex begins at 0.
        refreshViews();
        initDisplayItems();
        layoutManager = new LinearLayoutManager(this);
        adapter = new ParamAdapter(this, displayItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles messages posted with the "ServiceToActivity" tag. Only code 305 carries a QmttBean
     * whose JSON is inspected.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            String json = ((QmttBean) result.getData()).getJson();
            try {
                JSONObject obj = new JSONObject(json);
                // getString throws JSONException when MsgType is missing; the catch below only
                // prints it.
                String msgType = obj.getString("MsgType");
                // Status messages are skipped before logging.
                if (msgType.equals("statusTopic")) {
                    return;
                }
                Timber.e(json);
                // A modify reply ends the wait: it stops the timeout, dismisses, and passes the
                // parsed reply to showResultToast.
                if (msgType.equals("modifyParamTopic")) {
                    timer.cancel();
                    dismiss();
                    showResultToast(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each branch pre-selects the option that matches the field's current text. indexOf gives -1
     * when the text is not in the list, and that -1 is passed on to showSelected.
     */
    @OnClick({R.id.lin_T1, R.id.lin_C1, R.id.lin_O1, R.id.lin_V1, R.id.lin_CC, R.id.lin_T2, R.id.lin_C2, R.id.lin_O2, R.id.lin_V2})
    public void onViewClicked(View view) {
        int index = -1;
        int id = view.getId();
        if (id == R.id.lin_T1) {
            // T1 and O1 store the chosen text itself in elements 4 and 6, unlike the C fields,
            // which store an index.
            index = Arrays.asList(types).indexOf(tvT1.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(types)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvT1.setText(types[position]);
                    //填充数据
                    currentValues.set(4, types[position]);

                }
            }).showSelected(index);
        } else if (id == R.id.lin_C1) {
            index = Arrays.asList(cOptions).indexOf(tvC1.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(cOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvC1.setText(cOptions[position]);
                    // Stores the position as text, for example choosing the third option writes
                    // "2", so populateViews can map it back through cOptions.
                    currentValues.set(5, position + "");

                }
            }).showSelected(index);
        } else if (id == R.id.lin_O1) {
            index = Arrays.asList(types).indexOf(tvO1.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(types)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvO1.setText(types[position]);
                    currentValues.set(6, types[position]);
                }
            }).showSelected(index);
        } else if (id == R.id.lin_V1) {
            // The unit shown in the input popup comes from the current T1 value in element 4. The
            // confirmed value is stored in element 7 as entered.
            InputPopup.create(this, "降温设备禁止启动", UnitResolver.unitFor(currentValues.get(4)))
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String val, String txt) {
                            tvV1.setText(val);
                            currentValues.set(7, val);
                        }
                    })
                    .show(tvV1, tvV1.getText().toString());
        } else if (id == R.id.lin_CC) {
            index = Arrays.asList(ccOptions).indexOf(tvCC.getText().toString());

            ChoicePickerPopup.create(this, Arrays.asList(ccOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvCC.setText(ccOptions[position]);
                    // Stores an index of 0 to 3, which populateViews maps back through ccOptions.
                    currentValues.set(8, position + "");

                }
            }).showSelected(index);
        } else if (id == R.id.lin_T2) {
            index = Arrays.asList(types).indexOf(tvT2.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(types)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvT2.setText(types[position]);
                    currentValues.set(9, types[position]);

                }
            }).showSelected(index);
        } else if (id == R.id.lin_C2) {
            index = Arrays.asList(cOptions).indexOf(tvC2.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(cOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvC2.setText(cOptions[position]);
                    currentValues.set(10, position + "");

                }
            }).showSelected(index);
        } else if (id == R.id.lin_O2) {
            index = Arrays.asList(types).indexOf(tvO2.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(types)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvO2.setText(types[position]);
                    currentValues.set(11, types[position]);
                }
            }).showSelected(index);
        } else if (id == R.id.lin_V2) {
            // Same as V1, but for the second group: the unit comes from element 9 and the value is
            // stored in element 12.
            InputPopup.create(this, "降温设备禁止启动", UnitResolver.unitFor(currentValues.get(9)))
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String val, String txt) {
                            tvV2.setText(val);
                            currentValues.set(12, val);
                        }
                    })
                    .show(tvV2, tvV2.getText().toString());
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
     * Shows one row per label, and its value is read from the selected H_Set DEV row at the same
     * position.
     */
    private class ParamAdapter extends BaseAdapter<String> {


        public ParamAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            LinearLayout layout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, items.get(position));
            // The row is looked up on every bind through the outer selectedIndex. That is why
            // notifyDataSetChanged after a tab change is enough to show the new row.
            List<String> vals = param.getParam().getH_Set().getDEV().get(selectedIndex);
            String val = vals.get(position);
            // The four cases are identical. Each opens an input popup titled with the label and
            // writes the confirmed value back into the row at that position.
            switch (position) {
                case 3:
                    holder.setText(R.id.tv2, val + "");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_JWHsetActivity.this, items.get(position)
                                            , "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String val, String txt) {
                                            // The row shows txt, while the list stores val, so the
                                            // two strings returned by the popup can differ.
                                            holder.setText(R.id.tv2, txt);
                                            vals.set(position, val);

                                        }
                                    })
                                    .show(layout, val);
                        }
                    });
                    break;
                case 2:
                    holder.setText(R.id.tv2, val + "");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_JWHsetActivity.this, items.get(position)
                                            , "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String val, String txt) {
                                            holder.setText(R.id.tv2, txt);
                                            vals.set(position, val);

                                        }
                                    })
                                    .show(layout, val);
                        }
                    });
                    break;
                case 1:
                    holder.setText(R.id.tv2, val + "");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_JWHsetActivity.this, items.get(position)
                                            , "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String val, String txt) {
                                            holder.setText(R.id.tv2, txt);
                                            vals.set(position, val);
                                        }
                                    })
                                    .show(layout, val);
                        }
                    });
                    break;
                case 0:
                    holder.setText(R.id.tv2, val + "");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_JWHsetActivity.this, items.get(position)
                                            , "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String val, String txt) {
                                            holder.setText(R.id.tv2, txt);
                                            vals.set(position, val);
                                        }
                                    })
                                    .show(layout, val);
                        }
                    });
                    break;

            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending timeout so onFinish cannot call dismiss after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
