/*
 * Edits a device's H_Set parameters, which are a HEAT value, a COOL value and a list of adjustment
 * rows, received as an L_GetParamId2 through ARouter extras. onCreateView injects the extras,
 * builds the title bar and fills a fixed list of rows. Popups and pickers write edits straight
 * into param and into the row lists taken from its ADJ. The title bar's right action serializes
 * param and posts it over MQTT, then starts a five-second timer that calls dismiss unless a
 * matching status reply with code 305 calls it first.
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;

/**
 * ARouter opens this activity under this path, passing the pageType, title and getParamId2 extras
 * that the generated injector reads.
 */
@Route(path = "/device/L_WDHSetActivity")
public class L_WDHSetActivity extends BaseQmttEventActivity {
    /**
     * Chooses the payload that sendSettings builds; only 2 produces one, and 0 stays when the
     * extra is absent.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * The parameters being edited: every popup writes into it and sendSettings serializes it. It
     * is null until inject runs and stays null when no SerializationService exists.
     */
    @Autowired(name = "getParamId2")
    public L_GetParamId2 param;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SetItemAdapter adapter;
    /**
     * Row labels for the adapter; refreshValues rebuilds them as the numbers 1 to 10.
     */
    public List<String> items = new ArrayList<>();

    @BindView(R2.id.linA)
    public LinearLayout linA;
    @BindView(R2.id.tv_a1)
    public TextView tvA1;
    @BindView(R2.id.tv_a2)
    public TextView tvA2;

    @BindView(R2.id.linB)
    public LinearLayout linB;
    @BindView(R2.id.tv_b1)
    public TextView tvB1;
    @BindView(R2.id.tv_b2)
    public TextView tvB2;

    /**
     * Mode picker entries, indexed by slot 0 of a row. There are 18 entries, so a row shows its
     * content only for indexes 1 to 17. Picker index 0 adds nothing in the row picker and deletes
     * the row in TypeChoiceCallback.
     */
    public String[] modeNames = new String[]{
            "","","","",
            "","","","",
            "","","","",
            "","","","",
            "",""
    };
    /**
     * Indexed by slot 3 of a row; eight entries, so valid indexes run from 0 to 7.
     */
    public String[] adjustNames = new String[]{
            "","","","",
            "","","",""
    };
    /**
     * Indexed by slot 5 of a row; five entries, so valid indexes run from 0 to 4.
     */
    public String[] timeNames = new String[]{
            "","","","","",
    };

    /**
     * Maps a mode index to the text appended to con1 and con2 values and passed to their input
     * popups. Grouped cases share one result, cases 7, 8 and 14 keep the initial value, and any
     * index outside 1 to 14 falls to default.
     */
    public String getModeName(int modeIndex) {
        String modeName = "";
        switch (modeIndex) {
            case 1:
            case 2:
            case 3:
            case 12:
                modeName = "";
                break;
            case 4:
            case 5:
            case 6:
            case 13:
                modeName = "";
                break;
            case 7:
            case 8:
            case 14:
                break;
            case 9:
                modeName = "";
                break;
            case 10:
                modeName = "";
                break;
            case 11:
                modeName = "";
                break;
            default:
                modeName = "";
                break;
        }
        return modeName;
    }

    /**
     * A five-second timeout whose one-second ticks do nothing. sendSettings starts it, a matching
     * reply cancels it, and otherwise onFinish dismisses.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };


    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h_set_l;
    }

    /**
     * Runs from the title bar's right action. It starts the timeout and calls showControl before
     * publishing, so dismiss follows from either the timer or a matching reply.
     */
    public final void sendSettings() {
        countDownTimer.start();
        showControl();
        String controlStr = "";
        // Only pageType 2 sets the message type on param and serializes it with JsonUtil; for any
        // other value the initial controlStr is posted unchanged.
        switch (pageType) {
            case 2:
                param.setMsgType("");
                controlStr = JsonUtil.toJson(param);
                break;
        }
        // Posts the JSON as a delayed message on the base topic; the payload carries whatever
        // edits the popups have written into param.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), controlStr);
    }

    public final void refreshValues() {
        // Clearing first keeps exactly ten labels across repeated calls. The row count is always
        // ten whatever the size of ADJ, and rows past the end of ADJ render with their content
        // hidden.
        items.clear();
        for (int i = 0; i < 10; ++i) items.add((i + 1) + "");
        // Dereferences param and its nested H_Set, so inject must already have filled param.
        String heat = param.getParam().getH_Set().getHEAT();
        String cool = param.getParam().getH_Set().getCOOL();

        tvA2.setText(heat + "");
        tvB2.setText(cool + "");

    }

    public final void initTitle() {
        // The right text is the save control: tapping it calls sendSettings. The left back icon is
        // hidden.
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme)).setShowLeftBackIcon(false).setTextColor(getResources().getColor(com.base.R.color.white)).setRightText("").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSettings();
            }
        }).setTitle(title).createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection comes first because initTitle reads title and refreshValues dereferences
        // param.
        ARouter.getInstance().inject(this);
        initTitle();
        refreshValues();
        // Turns off the list's own vertical scrolling.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new SetItemAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles replies posted under this tag. Only code 305 is acted on; its data is a QmttBean
     * whose JSON text is parsed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(final ApiResult result) {
        switch (result.getCode()) {
            case 305:
                String connectStatus = ((QmttBean) result.getData()).getJson();
                try {
                    JSONObject object = new JSONObject(connectStatus);
                    // getString throws JSONException when the key is missing; the exception is
                    // only printed, and the timer keeps running until onFinish.
                    String msg = object.getString("");
                    if (!msg.equals("")) {
                        Timber.e(connectStatus);
                        if (msg.equals("")) {
                            // Cancelling before dismiss keeps onFinish from dismissing a second
                            // time.
                            countDownTimer.cancel();
                            dismiss();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Edits HEAT through linA or COOL through linB. The popup opens prefilled with the text shown;
     * on confirm the display text goes to the label and the raw value goes into H_Set.
     */
    @OnClick({R2.id.linA, R2.id.linB})
    public void onViewClicked(View view) {
         int id=view.getId();
        if (id == R.id.linA) {
            InputPopup.create(this, "", "").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String showText) {
                    tvA2.setText(showText);
                    param.getParam().getH_Set().setHEAT(value);
                }
            }).show(linA, tvA2.getText().toString());
        } else if (id == R.id.linB) {
            InputPopup.create(this, "", "").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String showText) {
                    tvB2.setText(showText);
                    param.getParam().getH_Set().setCOOL(value);
                }
            }).show(linB, tvB2.getText().toString());
        }
    }

    /**
     * Binds one row per label. The row at a position reads its data from the same index of ADJ, a
     * list of six-slot string lists: slot 0 is the mode index, 1 and 2 are con values, 3 is the
     * adjust index, 4 is max and 5 is the time index.
     */
    public class SetItemAdapter extends BaseAdapter<String> {
        public SetItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_set;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<String> labels) {
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            final LinearLayout linContent = holder.getView(R.id.lin_content);
            holder.setText(R.id.tv1, labels.get(position));
            // Tapping a row's parent area adds an ADJ entry through the mode picker, preselecting
            // the entry that matches tv2.
            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final TextView label = holder.getView(R.id.tv2);
                    String labelValue = label.getText().toString();
                    if (labelValue.equals("")) return;
                    ChoicePickerPopup.create(L_WDHSetActivity.this, Arrays.asList(modeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int SelectIndex) {
                            // Picker index 0 adds nothing and refreshes nothing.
                            if (SelectIndex == 0) {
                                return;
                            }
                            getModeName(SelectIndex);

                            // Both branches append one row holding the picked mode followed by
                            // five more string slots. The row goes to the end of ADJ, not to the
                            // tapped position. For example, with two rows present, picking mode 3
                            // on row 7 creates ADJ[2], which binds to the third row.
                            if (param.getParam().getH_Set().getADJ().size() <= 0) {
                                // When ADJ is empty, a new outer list is built and set instead of
                                // adding to the current one.
                                List<List<String>> _values = new ArrayList<>();
                                List<String> values = new ArrayList<>();
                                values.add(SelectIndex + "");
                                values.add("");
                                values.add("");
                                values.add("");
                                values.add("");
                                values.add("");
                                _values.add(values);
                                param.getParam().getH_Set().setADJ(_values);
                            } else {
                                List<String> values = new ArrayList<>();
                                values.add(SelectIndex + "");
                                values.add("");
                                values.add("");
                                values.add("");
                                values.add("");
                                values.add("");
                                param.getParam().getH_Set().getADJ().add(values);
                            }

                            // Rebinds every row so the new entry is picked up at its index.
                            adapter.notifyDataSetChanged();
                        }
                    }).showSelected(Arrays.asList(modeNames).indexOf(label.getText().toString()));
                }
            });
            // Hidden by default, so rows with no ADJ entry show only their label; this also resets
            // recycled views.
            linContent.setVisibility(View.GONE);
            if (param.getParam().getH_Set().getADJ().size() > position) {
                final List<String> values = param.getParam().getH_Set().getADJ().get(position);
                final TextView tvType = holder.getView(R.id.tv_type);
                // Slots 0, 3 and 5 must hold integer text, and slot 3 may carry surrounding
                // spaces; otherwise Integer.parseInt throws NumberFormatException.
                int modeIndex = Integer.parseInt(values.get(0));
                final String con1Value = values.get(1);
                final String con2Value = values.get(2);
                int adjustIndex = Integer.parseInt(values.get(3).trim());
                final String maxValue = values.get(4);
                int timeIndex = Integer.parseInt(values.get(5));
                String modeName = getModeName(modeIndex);
                // Content shows only for modes 1 to 17; for example, 0 or 18 hide it.
                if (modeIndex != 0 && modeIndex > 0 && modeIndex < modeNames.length) {
                    linContent.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv2, "");
                } else {
                    linContent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, "");
                }
                // Mode, adjust and time indexes are range-checked before any array access, so an
                // out-of-range value never throws ArrayIndexOutOfBoundsException.
                if (modeIndex < 0 || modeIndex >= modeNames.length) holder.setText(R.id.tv_type, "");
                else holder.setText(R.id.tv_type, modeNames[modeIndex]);
                holder.setText(R.id.tv_con1, con1Value + modeName);
                holder.setText(R.id.tv_con2, con2Value + modeName);
                if (adjustIndex < 0 || adjustIndex >= adjustNames.length) holder.setText(R.id.tv_adjust, "");
                else holder.setText(R.id.tv_adjust, adjustNames[adjustIndex]);
                holder.setText(R.id.tv_max, maxValue + "");
                if (timeIndex < 0 || timeIndex >= timeNames.length) holder.setText(R.id.tv_time, "");
                else holder.setText(R.id.tv_time, timeNames[timeIndex]);
                // The position is captured at bind time, so a later removal takes out this row's
                // ADJ entry.
                holder.getView(R.id.lin_type).setOnClickListener(new TypeClickListener(this, L_WDHSetActivity.this, position, tvType, values));
                final TextView tvCon1 = holder.getView(R.id.tv_con1);
                // Con1 editor: the popup takes title and getModeName of the row's current slot 0,
                // and opens prefilled with slot 1. On confirm the label shows the display text and
                // slot 1 stores the raw value.
                holder.getView(R.id.lin_con1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String value = values.get(1);
                        InputPopup.create(L_WDHSetActivity.this, title, getModeName(Integer.parseInt(values.get(0)))).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String showText) {
                                tvCon1.setText(showText);
                                values.set(1, value);
                            }
                        }).show(linContent, value);
                    }
                });
                final TextView tvCon2 = holder.getView(R.id.tv_con2);
                // Con2 editor, built like con1 but on slot 2.
                holder.getView(R.id.lin_con2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String value = values.get(2);
                        InputPopup.create(L_WDHSetActivity.this, title, getModeName(Integer.parseInt(values.get(0)))).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String showText) {
                                tvCon2.setText(showText);
                                values.set(2, value);
                            }
                        }).show(linContent, value);
                    }
                });
                final TextView tvAdjust = holder.getView(R.id.tv_adjust);
                // The adjust picker writes the chosen index into slot 3 through
                // AdjustChoiceCallback.
                holder.getView(R.id.lin_adjust).setOnClickListener(new AdjustClickListener(L_WDHSetActivity.this, tvAdjust, values));
                final TextView tvMax = holder.getView(R.id.tv_max);
                // Max editor: it opens prefilled with slot 4 and stores the raw value back there.
                holder.getView(R.id.lin_max).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String value = values.get(4);
                        InputPopup.create(L_WDHSetActivity.this, title, "").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String showText) {
                                tvMax.setText(showText);
                                values.set(4, value);
                            }
                        }).show(linContent, value);
                    }
                });
                final TextView tvTime = holder.getView(R.id.tv_time);
                // The time picker writes the chosen index into slot 5 through TimeChoiceCallback.
                holder.getView(R.id.lin_time).setOnClickListener(new TimeClickListener(L_WDHSetActivity.this, tvTime, values));
            }
        }
    }
}
