/*
 * Edits one device settings page: a heat value, a cool value and a list of adjustment rules held
 * in paramBean, which is then sent over MQTT. ARouter injection fills pageType, title and
 * paramBean before the title bar and fields are built. Popups write each edit straight into
 * paramBean's H_Set data. The title bar's right action serializes paramBean and posts it, and the
 * waiting state closes either on a matching reply event or after a five-second timer. Each rule is
 * a six-string list: type code, two condition values, adjust index, maximum and time index.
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import picker.ChoicePickerPopup;
import picker.InputPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_WDHSetActivity")
public class A_WDHSetActivity extends BaseQmttEventActivity {

    /**
     * submitSettings builds a payload from paramBean only when this is 2; any other value posts
     * the default message instead.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R2.id.linA)
    public LinearLayout linA;
    @BindView(R2.id.linB)
    public LinearLayout linB;

    @BindView(R2.id.tvA1)
    public TextView tvA1;
    @BindView(R2.id.tvA2)
    public TextView tvA2;

    @BindView(R2.id.tvB1)
    public TextView tvB1;
    @BindView(R2.id.tvB2)
    public TextView tvB2;

    public LinearLayoutManager layoutManager;

    /**
     * Shared mutable model: the input and picker listeners change it in place, and submitSettings
     * serializes it. It must be non-null before onCreateView, because refreshValues dereferences
     * it at once.
     */
    @Autowired(name = "getParamId2")
    public A_GetParamId2 paramBean;
    public SetItemAdapter adapter;

    /**
     * Holds only the row labels "1" to "10"; it sets the row count, while each row's rule data is
     * read from the H_Set ADJ list by the same position.
     */
    public List<String> items = new ArrayList();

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
        return R.layout.activity_h_set_a;
    }

    /**
     * Fallback close: if no reply event cancels it within 5000 ms, onFinish calls dismiss so the
     * waiting state does not stay open. onTick does nothing.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * The timer is started and the waiting UI shown before the message is posted, so a reply that
     * arrives quickly can still cancel the timer.
     */
    public final void submitSettings() {
        dismissTimer.start();
        showControl();
        String msg;
        switch (pageType) {
            case 2:

                // The message type is set on the bean before toJson, so the serialized payload
                // carries it.
                paramBean.setMsgType("");
                msg = JsonUtil.toJson(paramBean);
                break;
            default:
                msg = "";
                break;
        }

        // The message is posted for every pageType, including the default branch.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), msg);

    }

    /**
     * Each tap opens an InputPopup prefilled with the label's current text. On confirm, both the
     * label and the matching H_Set field are updated, so the next submit sends the edited value.
     */
    @OnClick({R2.id.linA, R2.id.linB})
    public void onViewClicked(View view) {
        int id = view.getId();

        InputPopup.InputConfirmListener listener = null;
        if (id == R.id.linA) {
            listener = (value, text) -> {
                tvA2.setText(text);
                paramBean.getParam().getH_Set().setHEAT(value);
            };
            InputPopup.create(this, "", "")
                    .setConfirmListener(listener)
                    .show(linA, tvA2.getText().toString());

        } else if (id == R.id.linB) {
            listener = (value, text) -> {
                tvB2.setText(text);
                paramBean.getParam().getH_Set().setCOOL(value);
            };
            InputPopup.create(this, "", "")
                    .setConfirmListener(listener)
                    .show(linA, tvB2.getText().toString());

        }


    }

    /**
     * Groups the type codes 1 to 14 into six cases, each assigning its own unit string. Any code
     * outside those cases, such as 0, returns the initial value. The result is the suffix for the
     * condition labels and the unit passed to the condition input popups.
     */
    public String unitFor(int type) {
        String unit = "";
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 12:
                unit = "";
                break;
            case 4:
            case 5:
            case 6:
            case 13:
                unit = "";
                break;
            case 7:
            case 8:
            case 14:
                unit = "";
                break;
            case 9:
                unit = "";
                break;
            case 10:
                unit = "";
                break;
            case 11:
                unit = "";
                break;
        }
        return unit;
    }


    @Override
    public void onCreateView() {
        // Injection must run first, because initTitle reads title and refreshValues dereferences
        // paramBean.
        ARouter.getInstance().inject(this);

        initTitle();

        refreshValues();
        // Returning false stops the RecyclerView from scrolling vertically by itself.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter shares the items list, so refreshValues changes what the adapter shows once
        // it is notified.
        adapter = new SetItemAdapter(this, items);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending onFinish from calling dismiss after the activity is
        // destroyed.
        dismissTimer.cancel();
        super.onDestroy();
    }

    /**
     * Builds the title bar with no back icon; its right-text click is the only place in the code
     * shown that calls submitSettings.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitSettings();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Clearing first means repeated calls keep exactly ten labels. String concatenation turns a
     * null HEAT or COOL into the text "null" rather than throwing.
     */
    public final void refreshValues() {
        items.clear();
        for (int i = 0; i < 10; i++) {
            items.add((i + 1) + "");
        }
        String heat = paramBean.getParam().getH_Set().getHEAT();
        String cool = paramBean.getParam().getH_Set().getCOOL();
        tvA2.setText(heat + "");
        tvB2.setText(cool + "");
    }

    /**
     * Indexed by a rule's type code: the detail section shows only for codes 1 to 17, which is
     * below this array's 18 entries. In the pickers, choosing index 0 means no-op when adding a
     * rule and delete when changing one.
     */
    public String[] heatValues = {"", "", "",
            "", "", "",
            "", "",
            "", "",
            "", "",
            "", "", "",
            "", "", ""};
    /**
     * Indexed by a rule's element 3 with no range check while binding, so a stored adjust index
     * must be 0 to 7 for its row to bind.
     */
    public String[] adjustValues = {
            "", "", "",
            "", "", "",
            "", ""};
    /**
     * Indexed by a rule's element 5; while binding, an index outside 0 to 4 shows fallback text
     * instead of failing.
     */
    public String[] timeValues = {
            "", "", "", "", "",
    };

    /**
     * Handles only result code 305, whose data is cast to QmttBean. When the JSON message type
     * matches, the fallback timer is cancelled before dismiss, so dismiss is not called twice.
     * getString throws when the key is missing; that JSONException and malformed JSON are printed
     * and otherwise ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msgEvent) {
        if (msgEvent.getCode() == 305) {

            QmttBean mqttQmttBean = (QmttBean) msgEvent.getData();

            String resultMsg = mqttQmttBean.getJson();
            String msgType = null;

            try {
                JSONObject jsonObject = new JSONObject(resultMsg);
                msgType = jsonObject.getString("");
                if (!msgType.equals("")) {
                    Timber.e(resultMsg);
                    if (msgType.equals("")) {
                        dismissTimer.cancel();
                        dismiss();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Binds one row per label. A row whose position has an ADJ entry shows that rule's details and
     * editors; any other row stays collapsed and only offers adding a rule.
     */
    public class SetItemAdapter extends BaseAdapter<String> {

        public SetItemAdapter(Context mContext, List<String> items) {
            super(mContext, items);
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int pos, List<String> items) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            LinearLayout lin_content = holder.getView(R.id.lin_content);
            holder.setText(R.id.tv1, items.get(pos));
            // Tapping the row opens the type picker to add a new rule, preselecting the entry
            // whose text matches tv2.
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv2 = holder.getView(R.id.tv2);
                    String currentValue = tv2.getText().toString();

                    if (currentValue.equals("")) {
                        return;
                    }

                    ChoicePickerPopup.OnChoiceSelectListener listener = new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int postion) {
                            // Index 0 is ignored here, so adding never deletes anything.
                            if (postion == 0) {
                                return;
                            }

                            // The computed unit is not used in this listener.
                            String unit = unitFor(postion);

                            // When ADJ is empty a new outer list is created and installed;
                            // otherwise the entry is appended. Either way the new rule goes at the
                            // end of ADJ, whichever row was tapped.
                            if (paramBean.getParam().getH_Set().getADJ().size() <= 0) {
                                List<List<String>> getADJ = new ArrayList<>();
                                List<String> subItems = new ArrayList<>();
                                subItems.add( postion+"");
                                subItems.add("");
                                subItems.add("");
                                subItems.add("");
                                subItems.add("");
                                subItems.add("");

                                getADJ.add(subItems);

                                paramBean.getParam().getH_Set().setADJ(getADJ);
                            } else {
                                List<String> subItems = new ArrayList<>();
                                subItems.add( postion+"");
                                subItems.add("");
                                subItems.add("");
                                subItems.add("");
                                subItems.add("");
                                subItems.add("");
                                paramBean.getParam().getH_Set().getADJ().add(subItems);
                            }


                            // Rebinding all rows makes the appended rule appear at the row whose
                            // position equals its ADJ index.
                            adapter.notifyDataSetChanged();

                        }
                    };

                    ChoicePickerPopup.create(A_WDHSetActivity.this, Arrays.asList(heatValues))
                            .setOnSelectListener(listener)
                            .showSelected(Arrays.asList(heatValues).indexOf(tv2.getText().toString()));

                }
            });

            // Rows are recycled, so the detail section is hidden first; without this, a row
            // without a rule could keep another rule's expanded state.
            lin_content.setVisibility(View.GONE);
            //读取当前的字典
            if (pos < paramBean.getParam().getH_Set().getADJ().size()) {//hasKey
                // This is the same list object stored in ADJ, so the editors below change
                // paramBean directly when they call set.
                List<String> indexValue = paramBean.getParam().getH_Set().getADJ().get(pos);

                TextView tv_type = holder.getView(R.id.tv_type);
                // Elements 0, 3 and 5 are parsed as integers. For example,
                // ["3","20","30","1","50","2"] gives type 3, condition texts "20" and "30" plus
                // unitFor(3), the adjust label adjustValues[1], the max text "50" and the time
                // label timeValues[2].
                int type = Integer.parseInt(indexValue.get(0));
                String con1 = indexValue.get(1);
                String con2 = indexValue.get(2);
                int adjust = Integer.parseInt(indexValue.get(3).trim());
                String max = indexValue.get(4);
                int time = Integer.parseInt(indexValue.get(5));

                String unit = unitFor(type);

                // The detail section opens only for type codes 1 to heatValues.length minus 1.
                if (type != 0 && type > 0 && type < heatValues.length) {
                    lin_content.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv2, "");
                } else {
                    lin_content.setVisibility(View.GONE);
                    holder.setText(R.id.tv2, "");
                }

                // Type 0 still gets its label from heatValues; negative or too-large codes get
                // fallback text.
                if (type >= 0 && type < heatValues.length) {
                    holder.setText(R.id.tv_type, heatValues[type]);
                } else {
                    holder.setText(R.id.tv_type, "");
                }

                holder.setText(R.id.tv_con1, con1 + unit);
                holder.setText(R.id.tv_con2, con2 + unit);
                holder.setText(R.id.tv_adjust, adjustValues[adjust]);
                holder.setText(R.id.tv_max, max + "");
                if (time >= 0 && time < timeValues.length) {
                    holder.setText(R.id.tv_time, timeValues[time]);
                } else {
                    holder.setText(R.id.tv_time, "");
                }

                // The listener captures this row's position so it can delete the matching ADJ
                // entry.
                holder.getView(R.id.lin_type).setOnClickListener(new TypeClickListener(pos, tv_type, indexValue));

                TextView tv_con1 = holder.getView(R.id.tv_con1);
                holder.getView(R.id.lin_con1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String currentValue = indexValue.get(1);
                        // The unit is looked up from the rule's current type when the popup opens,
                        // so a type changed after binding is reflected.
                        InputPopup.create(A_WDHSetActivity.this, title, unitFor(Integer.parseInt(indexValue.get(0))))
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String posText) {
                                        tv_con1.setText(posText);
                                        // Writing into indexValue updates the rule inside
                                        // paramBean, so no copy has to be written back.
                                        indexValue.set(1, value);
                                    }
                                }).show(lin_content, currentValue
                        );
                    }
                });

                TextView tv_con2 = holder.getView(R.id.tv_con2);
                holder.getView(R.id.lin_con2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String currentValue = indexValue.get(2);
                        InputPopup.create(A_WDHSetActivity.this, title, unitFor(Integer.parseInt(indexValue.get(0))))
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String posText) {
                                        tv_con2.setText(posText);
                                        indexValue.set(2, value);
                                    }
                                }).show(lin_content, currentValue
                        );
                    }
                });

                TextView tv_adjust = holder.getView(R.id.tv_adjust);
                // Picks the rule's adjust index from adjustValues and stores it in element 3.
                holder.getView(R.id.lin_adjust).setOnClickListener(new AdjustClickListener(tv_adjust, indexValue));


                TextView tv_max = holder.getView(R.id.tv_max);
                holder.getView(R.id.lin_max).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String currentValue = indexValue.get(4);
                        // The max editor passes a fixed unit instead of one derived from the rule
                        // type.
                        InputPopup.create(A_WDHSetActivity.this, title, "")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String posText) {
                                        tv_max.setText(posText);
                                        indexValue.set(4, value);
                                    }
                                }).show(lin_content, currentValue);
                    }
                });

                TextView tv_time = holder.getView(R.id.tv_time);
                // Picks the rule's time index from timeValues and stores it in element 5.
                holder.getView(R.id.lin_time).setOnClickListener(new TimeClickListener(tv_time, indexValue));

            }
        }

        //1.heat  类型改变
        public class TypeClickListener implements View.OnClickListener {

            private int pos;
            private TextView tv_value;
            private List<String> indexValue;

            /**
             * Opens the heat-type picker for one bound rule, preselecting the entry that matches
             * the label's current text.
             */
            public TypeClickListener(int postion, TextView value, List<String> indexValue) {
                this.pos = postion;
                this.tv_value = value;
                this.indexValue = indexValue;
            }

            @Override
            public void onClick(View v) {

                ChoicePickerPopup.OnChoiceSelectListener listener = mItemClickListener;

                ChoicePickerPopup.create(A_WDHSetActivity.this, Arrays.asList(heatValues))
                        .setOnSelectListener(listener)
                        .showSelected(Arrays.asList(heatValues).indexOf(tv_value.getText().toString()));

            }

            /**
             * Index 0 removes the rule at pos; later rules shift down one index, and the full
             * rebind gives every row its new rule. Any other index updates only this row's label
             * and element 0, with no rebind, so whether the detail section is visible stays
             * unchanged until the next rebind.
             */
            ChoicePickerPopup.OnChoiceSelectListener mItemClickListener = new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int postion) {
                    if (postion == 0) {
                        //delete
                        paramBean.getParam().getH_Set().getADJ().remove(pos);
                        adapter.notifyDataSetChanged();
                        return;
                    }


                    tv_value.setText(heatValues[postion]);
                    indexValue.set(0, postion + "");
                }
            };

        }

        //2.adjust 1 类型改变
        public class AdjustClickListener implements View.OnClickListener {

            private TextView tv_value;
            private List<String> indexValue;

            /**
             * Opens the adjust picker for one rule, preselecting the entry that matches the
             * label's current text.
             */
            public AdjustClickListener(TextView value, List<String> indexValue) {
                this.tv_value = value;
                this.indexValue = indexValue;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.OnChoiceSelectListener listener = mItemClickListener;

                ChoicePickerPopup.create(A_WDHSetActivity.this, Arrays.asList(adjustValues))
                        .setOnSelectListener(listener)
                        .showSelected(Arrays.asList(adjustValues).indexOf(tv_value.getText().toString()));
            }

            ChoicePickerPopup.OnChoiceSelectListener mItemClickListener = new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int postion) {

                    // The picked index is stored as a string in element 3, so the next bind looks
                    // up the same adjustValues entry.
                    tv_value.setText(adjustValues[postion]);
                    indexValue.set(3, postion + "");
                }
            };

        }

        //5.time     类型改变
        public class TimeClickListener implements View.OnClickListener {

            private TextView tv_value;
            private List<String> indexValue;

            /**
             * Opens the time picker for one rule, preselecting the entry that matches the label's
             * current text.
             */
            public TimeClickListener(TextView value, List<String> indexValue) {
                this.tv_value = value;
                this.indexValue = indexValue;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.OnChoiceSelectListener listener = mItemClickListener;

                ChoicePickerPopup.create(A_WDHSetActivity.this, Arrays.asList(timeValues))
                        .setOnSelectListener(listener)
                        .showSelected(Arrays.asList(timeValues).indexOf(tv_value.getText().toString()));

            }

            ChoicePickerPopup.OnChoiceSelectListener mItemClickListener = new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int postion) {

                    // The picked index is stored as a string in element 5 and read back through
                    // timeValues when the row is bound.
                    tv_value.setText(timeValues[postion]);
                    indexValue.set(5, postion + "");
                }
            };

        }

        @Override
        public int getLayoutId() {
            // Row layout with the ids that toBindViewHolder looks up.
            return R.layout.item_base_set;
        }

    }

}
