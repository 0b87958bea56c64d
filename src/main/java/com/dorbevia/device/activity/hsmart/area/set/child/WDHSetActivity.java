/*
 * Screen for editing the H_Set part of a routed GetParamId2: two heating and cooling values plus a
 * list ADJ of six-string entries, shown over ten fixed rows. onCreateView builds the label arrays,
 * injects the routed extras, then sets up the title bar, the row labels and the adapter, in that
 * order, because initTitle and initData read the injected fields. Every editor writes into
 * paramId2 in place. The title bar's right button serializes paramId2 and posts it over MQTT,
 * starting a 5 s timer that closes the dialog unless a modifyParamTopic reply arrives first
 * through onEventBusMessage.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bar.TitleBar;

import com.alibaba.android.arouter.launcher.ARouter;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;

@Route(path = "/device/WDHSetActivity")
public class WDHSetActivity extends BaseQmttEventActivity {

    /**
     * Chooses in sendModifyParam whether a payload is built; only 2 builds one.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Must be non-null by the time onCreateView reaches initData, which dereferences it straight
     * away, as does every row bind.
     */
    @Autowired(name = "getParamId2")
    public GetParamId2 paramId2;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv_A1)
    public TextView tvA1;
    @BindView(R2.id.tv_A2)
    public TextView tvA2;
    @BindView(R2.id.linA)
    public LinearLayout linA;
    @BindView(R2.id.tv_B1)
    public TextView tvB1;
    @BindView(R2.id.tv_B2)
    public TextView tvB2;
    @BindView(R2.id.linB)
    public LinearLayout linB;

    /**
     * Indexed by the number in slot 0 of each ADJ entry; index 0 is the entry that
     * ChoicePickCallback treats as removal.
     */
    public String[] typeNames;
    /**
     * Indexed by the number in slot 3 of each ADJ entry.
     */
    public String[] adjustNames;
    /**
     * Indexed by the number in slot 5 of each ADJ entry.
     */
    public String[] timeNames;
    public LinearLayoutManager layoutManager;
    public SetItemAdapter adapter;
    /**
     * Row labels; their count, not ADJ's size, sets how many rows the list shows.
     */
    public List<String> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_h_set;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // The order must match getUnit's cases, since the same index picks both the label and the
        // unit, e.g. index 9 shows typeNames[9] with "m/s".
        typeNames = new String[]{
                getString(R.string.m4_wsy),//0
                getString(R.string.m4_clwd),//1
                getString(R.string.m4_jrwd),//2
                getString(R.string.m4_jwwd),//3
                getString(R.string.m4_jrxqbfb),//4
                getString(R.string.m4_jwxqbfb),//5
                getString(R.string.m4_clxdsd),//6
                getString(R.string.m4_cljdsd),//7
                getString(R.string.m4_clsdqsz),//8
                getString(R.string.m4_fs),//9
                getString(R.string.m4_gzqd),//10
                getString(R.string.m4_gzlj),//11
                getString(R.string.m4_swwd),//12
                getString(R.string.m4_swsd),//13
                getString(R.string.m4_swjdsd),//14
                getString(R.string.m4_jy),//15
                getString(R.string.m4_cscx),//16
                getString(R.string.m4_mwzt),//17
                getString(R.string.HB_zfs),//18
        };
        adjustNames = new String[]{
                getString(R.string.m3_wsy),
                getString(R.string.m3_jrwd),
                getString(R.string.m3_jwwd),
                getString(R.string.m3_zgsw),
                getString(R.string.m3_zxsw),
                getString(R.string.m3_swbc),
                getString(R.string.m3_trwd),
                getString(R.string.m3_jbjrwd),
        };
        timeNames = new String[]{
                getString(R.string.sd1),
                getString(R.string.sd2),
                getString(R.string.sd3),
                getString(R.string.sd4),
                getString(R.string.sysd),
        };

        // Runs before initTitle and initData, which read title and paramId2.
        ARouter.getInstance().inject(this);
        initTitle();
        initData();
        // Vertical scrolling is turned off, so the list does not scroll on its own and shows its
        // rows inside the page's layout.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter holds the same items list that initData has just filled.
        adapter = new SetItemAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initData() {
        // Clearing first keeps a repeated call at ten labels rather than twenty.
        items.clear();
        for (int i = 0; i < 10; i++) {
            // Labels are the wdyx string with suffixes 1 to 10.
            items.add(getString(R.string.wdyx) + (i + 1));
        }
        String HEAT = paramId2.getParam().getH_Set().getHEAT();
        String COOL = paramId2.getParam().getH_Set().getCOOL();
        // String concatenation turns a null HEAT into "null°C".
        tvA2.setText(HEAT + "°C");
        tvB2.setText(COOL + "°C");
    }

    public final void initTitle() {
        // Only the right-hand text acts here: it sends the edited parameters, and the left back
        // icon is hidden.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Row position shows ADJ[position] only while position < ADJ.size(). Rows beyond that show just their label.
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
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            // lin_content holds the editable fields of an ADJ entry; lin_parent is the whole row.
            LinearLayout linLayout = holder.getView(R.id.lin_parent);
            LinearLayout linContent = holder.getView(R.id.lin_content);

            holder.setText(R.id.tv1, data.get(position));

            // A row tap appends a new ADJ entry of the picked type.
            linLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv2 = holder.getView(R.id.tv2);
                    // The bind below leaves tv2 empty for rows whose type lies in
                    // 1..typeNames.length-1, so tapping such a row does nothing.
                    if (tv2.getText().toString().equals(""))
                        return;

                    ChoicePickerPopup.create(WDHSetActivity.this, Arrays.asList(typeNames))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    // Picking index 0 adds nothing.
                                    if (index == 0)
                                        return;
                                    String unit = getUnit(index);
                                    // The new entry goes at the end of ADJ, not at this row: with
                                    // 2 entries, tapping row 7 and picking a type creates entry 2,
                                    // shown in row 3.
                                    if (paramId2.getParam().getH_Set().getADJ().size() <= 0) {
                                        // An empty ADJ is replaced with a fresh list; otherwise
                                        // the entry is added to the list the getter returns, which
                                        // therefore must accept add.
                                        List<List<String>> ADJ = new ArrayList<>();
                                        List<String> temp = new ArrayList<>();
                                        // Slots hold, in order, the type, two conditions, the
                                        // adjust mode, the maximum and the time code, as read back
                                        // by the bind below.
                                        temp.add(index + "");//类型
                                        temp.add("0.0");//条件1
                                        temp.add("0.0");//条件2
                                        temp.add("0");//调整方式
                                        temp.add("0.0");//最大值
                                        temp.add("0");//调整时间
                                        ADJ.add(temp);
                                        paramId2.getParam().getH_Set().setADJ(ADJ);
                                    } else {
                                        List<String> temp = new ArrayList<>();
                                        temp.add(index + "");//类型
                                        temp.add("0.0");//条件1
                                        temp.add("0.0");//条件2
                                        temp.add("0");//调整方式
                                        temp.add("0.0");//最大值
                                        temp.add("0");//调整时间
                                        paramId2.getParam().getH_Set().getADJ().add(temp);
                                    }
                                    // The full rebind is what shows the appended entry and
                                    // re-attaches listeners to it.
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .showSelected(Arrays.asList(typeNames).indexOf(tv2.getText().toString()));
                }
            });
            // Hidden first so rows with no entry show only their label, and a recycled holder does
            // not keep content from an earlier bind.
            linContent.setVisibility(View.GONE);
            if (position < paramId2.getParam().getH_Set().getADJ().size()) {
                List<String> values = paramId2.getParam().getH_Set().getADJ().get(position);
                TextView tvType = holder.getView(R.id.tv_type);
                // parseInt throws NumberFormatException on text that is not a number; only slot 3
                // is trimmed first, so " 2" parses there but not in slots 0 or 5.
                int type = Integer.parseInt(values.get(0));
                String con1 = values.get(1);
                String con2 = values.get(2);
                int adjust = Integer.parseInt(values.get(3).trim());
                String maxV = values.get(4);
                int sd = Integer.parseInt(values.get(5));
                String unit = getUnit(type);
                // Type 0, and any type outside 1..typeNames.length-1, hides the content and shows
                // the wsy string; a valid type shows the content with tv2 blank.
                if (type == 0) {
                    linContent.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, getString(R.string.wsy));
                } else {
                    if (type > 0 && type < typeNames.length) {
                        linContent.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv2, "");
                    } else {
                        linContent.setVisibility(View.GONE);
                        holder.setText(R.id.tv2, getString(R.string.wsy));
                    }
                }
                // With 19 type names, type 19 shows "--" here.
                if (type < 0 || type >= typeNames.length) {
                    holder.setText(R.id.tv_type, "--");
                } else {
                    holder.setText(R.id.tv_type, typeNames[type]);
                }
                // Types that getUnit does not map, such as 15, show the bare value.
                holder.setText(R.id.tv_con1, con1 + unit);
                holder.setText(R.id.tv_con2, con2 + unit);
                if (adjust < 0 || adjust >= adjustNames.length) {
                    holder.setText(R.id.tv_adjust, "--");
                } else {
                    holder.setText(R.id.tv_adjust, adjustNames[adjust]);
                }
                // The maximum is always shown in °C, whatever the type.
                holder.setText(R.id.tv_max, maxV + "°C");
                if (sd < 0 || sd >= timeNames.length) {
                    holder.setText(R.id.tv_time, "--");
                } else {
                    holder.setText(R.id.tv_time, timeNames[sd]);
                }

                // Every listener holds the same list instance as ADJ[position], so edits write straight
                // into paramId2 without a rebind.
                holder.getView(R.id.lin_type).setOnClickListener(new TypePickListener(WDHSetActivity.this, position, tvType, values));

                TextView tvCon1 = holder.getView(R.id.tv_con1);
                // Slot 0 is read again at tap time, so a type changed by the type picker already
                // gives the new unit here, although the row text keeps the old unit until the next
                // rebind.
                holder.getView(R.id.lin_con1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String con1 = values.get(1);
                        int type = Integer.parseInt(values.get(0));
                        String unit = getUnit(type);
                        InputPopup.create(WDHSetActivity.this, title, unit)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String id, String value) {
                                        // The popup returns two strings: value is what the row
                                        // shows and id is what goes into slot 1.
                                        tvCon1.setText(value);
                                        values.set(1, id);
                                    }
                                })
                                .show(linContent, con1);
                    }
                });
                TextView tvCon2 = holder.getView(R.id.tv_con2);
                holder.getView(R.id.lin_con2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String con2 = values.get(2);
                        int type = Integer.parseInt(values.get(0));
                        String unit = getUnit(type);
                        InputPopup.create(WDHSetActivity.this, title, unit)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String id, String value) {
                                        tvCon2.setText(value);
                                        values.set(2, id);
                                    }
                                })
                                .show(linContent, con2);
                    }
                });
                TextView tvAdjust = holder.getView(R.id.tv_adjust);
                // The adjust-mode picker stores its index in slot 3 of the same values list.
                holder.getView(R.id.lin_adjust).setOnClickListener(new AdjustPickListener(WDHSetActivity.this,tvAdjust,values));
                TextView tvMax = holder.getView(R.id.tv_max);
                // The maximum editor always uses °C and writes into slot 4.
                holder.getView(R.id.lin_max).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String MAX = values.get(4);
                        String unit = "°C";
                        InputPopup.create(WDHSetActivity.this, title, unit)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String id, String value) {
                                        tvMax.setText(value);
                                        values.set(4, id);
                                    }
                                })
                                .show(linContent, MAX);
                    }
                });
                // tv_time is looked up here, and the listener's picker writes slot 5.
                holder.getView(R.id.lin_time).setOnClickListener(new TimePickListener(WDHSetActivity.this,holder.getView(R.id.tv_time),values));
            }
        }
    }

    /**
     * position is captured at bind time. It stays correct only because removing a row triggers a full
     * rebind.
     */
    static class TypePickListener implements View.OnClickListener {
        /**
         * Reached by ChoicePickCallback to get the label array, paramId2 and the adapter.
         */
        final WDHSetActivity activity;
        final int position;
        final TextView tvType;
        /**
         * The same list object as ADJ[position], so writes land in paramId2.
         */
        final List<String> values;

        public TypePickListener(WDHSetActivity activity, int position, TextView tvType, List<String> values) {
            this.activity = activity;
            this.position = position;
            this.tvType = tvType;
            this.values = values;
        }

        @Override
        public void onClick(View v) {
            // The current label is preselected; -1 results when it is not in typeNames, e.g. "--".
            ChoicePickerPopup.create(activity, Arrays.asList(activity.typeNames))
                    .setOnSelectListener(new ChoicePickCallback(this))
                    .showSelected(Arrays.asList(activity.typeNames).indexOf(tvType.getText().toString()));
        }
    }

    static class ChoicePickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        final TypePickListener listener;

        public ChoicePickCallback(TypePickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSelect(int index) {
            // index 0 means "unused": the entry is removed
            if (index == 0) {
                // remove(int) removes by index and shifts later rows up. notifyDataSetChanged
                // rebinds them so their captured position and values match again.
                listener.activity.paramId2.getParam().getH_Set().getADJ().remove(listener.position);
                listener.activity.adapter.notifyDataSetChanged();
            } else {
                // Only the label and slot 0 change here; content visibility and the units shown
                // with the conditions stay as they are until the next rebind.
                listener.tvType.setText(listener.activity.typeNames[index]);
                listener.values.set(0, String.valueOf(index));
            }
        }
    }

    static class AdjustPickListener implements View.OnClickListener {
        /**
         * Gives the callback access to adjustNames.
         */
        final WDHSetActivity activity;
        final TextView tvAdjust;
        final List<String> values;

        public AdjustPickListener(WDHSetActivity activity, TextView tvAdjust, List<String> values) {
            this.activity = activity;
            this.tvAdjust = tvAdjust;
            this.values = values;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(activity,Arrays.asList(activity.adjustNames))
                    .setOnSelectListener(new AdjustPickCallback(this))
                    .showSelected(Arrays.asList(activity.adjustNames)
                    .indexOf(tvAdjust.getText().toString()));
        }


    }
    static class AdjustPickCallback implements ChoicePickerPopup.OnChoiceSelectListener{
        final AdjustPickListener listener;

        public AdjustPickCallback(AdjustPickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSelect(int index) {
            // index comes from a picker over adjustNames, so it is used directly both as the array
            // index and as the value stored in slot 3.
            listener.tvAdjust.setText(listener.activity.adjustNames[index]);
            listener.values.set(3, String.valueOf(index));
        }
    }

    static class TimePickListener implements View.OnClickListener {
        /**
         * Gives the callback access to timeNames.
         */
        final WDHSetActivity activity;
        final TextView tvTime;
        final List<String> values;

        public TimePickListener(WDHSetActivity activity, TextView tvTime, List<String> values) {
            this.activity = activity;
            this.tvTime = tvTime;
            this.values = values;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(activity,Arrays.asList(activity.timeNames))
                    .setOnSelectListener(new TimePickCallback(this))
                    .showSelected(Arrays.asList(activity.timeNames)
                    .indexOf(tvTime.getText().toString()));
        }
    }

    static class TimePickCallback implements ChoicePickerPopup.OnChoiceSelectListener{
        final TimePickListener listener;

        public TimePickCallback(TimePickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSelect(int index) {
            // The picked index is both the label shown and the code stored in slot 5.
            listener.tvTime.setText(listener.activity.timeNames[index]);
            listener.values.set(5, String.valueOf(index));
        }
    }

    /**
     * Posts the edited parameters and starts the reply timeout.
     */
    public final void sendModifyParam() {
        // Started before posting so the dialog opened by showControl closes after 5 s even if no
        // reply comes.
        closeTimer.start();
        String jsonStr = "";
        showControl();
        switch (pageType) {
            case 0:
                break;
            case 1:
                break;
            // Only this case sets MsgType to modifyParamTopic, the type onEventBusMessage waits
            // for before closing the dialog early.
            case 2:
                paramId2.setMsgType("modifyParamTopic");
                jsonStr = JsonUtil.toJson(paramId2);
                break;
        }
        // For pageType 0 or 1, jsonStr keeps its initial value and that is what gets posted.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(),jsonStr);
    }

    // closes the progress dialog if no reply arrives in time
    public CountDownTimer closeTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305 is handled; its data must be a QmttBean, whose JSON text is parsed for
        // MsgType.
        switch (result.getCode()) {
            case 305:
                String json = ((QmttBean) result.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A message without MsgType throws JSONException here, which is caught below
                    // and otherwise ignored.
                    String msgType = jsonObject.getString("MsgType");
                    switch (msgType) {
                        // Status messages are dropped without logging; all other types are logged,
                        // and a modifyParamTopic reply cancels the timeout and closes the dialog.
                        case "statusTopic":
                            break;
                        default:
                            Timber.e(json);
                            switch (msgType) {
                                case "modifyParamTopic":
                                    closeTimer.cancel();
                                    dismiss();
                                    break;
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Maps a type index to the unit shown with its conditions; 0, 15, 16, 17 and any index outside
     * the cases give "", e.g. getUnit(16) is "".
     */
    public String getUnit(int index) {
        switch (index) {
            case 1:
                return "°C";
            case 2:
                return "°C";
            case 3:
                return "°C";

            case 4:
                return "%";
            case 5:
                return "%";
            case 6:
                return "%";

            case 7:
                return "g/m³";
            case 8:
                return "g/m³";
            case 9:
                return "m/s";

            case 10:
                return "klux";
            case 11:
                return "klux.h";

            case 12:
                return "°C";
            case 13:
                return "%";
            case 14:
                return "g/m³";

            case 18:
                return "W/m2";

            default:
                return "";
        }
    }

    @OnClick({R2.id.linA, R2.id.linB})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.linA) {
            // The popup opens on tvA2's current text, which initData set with a "°C" suffix; on
            // confirm the row shows value and HEAT stores id.
            InputPopup.create(WDHSetActivity.this, getString(R.string.jwtz), "°C")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String id, String value) {
                            tvA2.setText(value);
                            paramId2.getParam().getH_Set().setHEAT(id);
                        }
                    }).show(linA, tvA2.getText().toString());
        } else if (id == R.id.linB) {
            // Same as the heating row, but writes COOL and tvB2.
            InputPopup.create(WDHSetActivity.this, getString(R.string.jwtz_), "°C")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String id, String value) {
                            tvB2.setText(value);
                            paramId2.getParam().getH_Set().setCOOL(id);
                        }
                    }).show(linB, tvB2.getText().toString());
        }
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }
}
