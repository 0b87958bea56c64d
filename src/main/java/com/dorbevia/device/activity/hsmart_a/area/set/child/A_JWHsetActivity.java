/*
 * Edits the parameter row of one device picked from a tab bar, then sends the whole parameter
 * object over MQTT. onCreateView injects the intent fields, takes tab names from the Set device
 * list, shows row entries 4 to 12 in nine text views, and lists entries 0 to 3 in a RecyclerView.
 * Pickers, input popups and list items write edits into the row list read from paramInfo for
 * selectedIndex. The title bar's right text starts a 5 second timer and a loading view and posts
 * paramInfo as JSON. A "modifyParamTopic" reply on the event bus, or the timer running out, closes
 * the loading view.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId5;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;

import app.util.UnitResolver;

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

@Route(path = "/device/A_JWHsetActivity")
public class A_JWHsetActivity extends BaseQmttEventActivity {


    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.rv)
    public RecyclerView recyclerView;

    /**
     * Shows row entries 0 to 3. It is built in onCreateView and redrawn on a tab change only when
     * pageType is 5.
     */
    public ItemAdapter adapter;
    //页面类型 5修改参数
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * onCreateView dereferences this right after injection, so the "getParamId5" extra must be
     * present and parseable.
     */
    @Autowired(name = "getParamId5")
    public A_GetParamId5 paramInfo;

    /**
     * Becomes the title bar text; injection sets it to null when the extra is missing.
     */
    @Autowired(name = "title")
    public String title = "";


    //下方列表各项名称
    public List<String> valueList = new ArrayList<>();

    //列表各项名称默认值
    public String[] tempValues = new String[]{
            "",
            "",
            "",
            "",
    };


    /**
     * Labels for the numeric codes stored at row entries 5 and 10. The code is parsed and used as
     * an index, so only 0 to 2 are valid.
     */
    public String[] c1Options = new String[]{
            "",
            "",
            ""
    };


    /**
     * Labels for the code at row entry 8; valid codes are 0 to 3.
     */
    public String[] ccOptions = new String[]{
            "",
            "",
            "",
            ""
    };

    //设备名称列表
    public List<String> nameList = new ArrayList<>();

    /**
     * Index into both the Set and the H_Set device lists; it starts at the first device.
     */
    public int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_jw_h_a;
    }

    @Override
    public int setStatusBarColor(){
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor(){
        return false;
    }

    /**
     * Builds the theme-colored title bar with no back icon; its right-hand text is what triggers
     * submitParams.
     */
    public final void initTitle(){
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitParams();
            }
        })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Starts the reply timeout before posting, so the loading view closes after 5 seconds if no
     * reply comes. With pageType 5, paramInfo is tagged modifyParamTopic and serialized; for any
     * other page type an empty string is posted.
     */
    public final void submitParams(){
        countdownTimer.start();
        showControl();
        String d = "";
        if (pageType == 5) {
            paramInfo.setMsgType("modifyParamTopic");
            d = JsonUtil.toJson(paramInfo);
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(),d);
    }

    /**
     * Row shown in the text views: 4, 6, 9 and 11 hold typeNames entries, 5 and 10 hold c1Options
     * codes, 8 holds a ccOptions code, and 7 and 12 hold typed values, so a row needs at least 13
     * entries.
     */
    public List<String> currentRow;

    public final void refreshRow(){
        bindRowFields();
    }

    /**
     * Wraps tempValues in a fixed-size list backed by the array. It supplies the four item labels,
     * so it must run before the adapter is built.
     */
    public final void initValueList() {
        valueList = Arrays.asList(tempValues);
    }

    public final void bindRowFields() {
        // Codes are parsed from strings, so a non-numeric entry throws NumberFormatException and
        // an out-of-range one throws ArrayIndexOutOfBoundsException. For example, code "2" at
        // entry 5 shows c1Options[2].
        currentRow = paramInfo.getParam().getH_Set().getDEV().get(selectedIndex);
        tvT1.setText(currentRow.get(4));
        tvC1.setText(c1Options[Integer.parseInt(currentRow.get(5))]);
        tvO1.setText(currentRow.get(6));
        tvV1.setText(currentRow.get(7));

        tvCC.setText(ccOptions[Integer.parseInt(currentRow.get(8))]);

        tvT2.setText(currentRow.get(9));
        tvC2.setText(c1Options[Integer.parseInt(currentRow.get(10))]);
        tvO2.setText(currentRow.get(11));
        tvV2.setText(currentRow.get(12));
    }

    public final void initTableBar(){
        // Tab labels come from the Set device list while rows come from H_Set, so the two lists
        // must line up by index. nameList is only appended to, so a second call would duplicate
        // the tabs.
        for (A_GetParamId5.ParamBean.SetBean.DEVBeanX dev : paramInfo.getParam().getSet().getDEV()) {
            nameList.add(dev.getN());
        }
        tableBar.setData(nameList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                // For other page types the index changes, but the text views, currentRow and list
                // keep the previous device.
                if(pageType == 5) {
                    refreshRow();
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }
    public LinearLayoutManager layoutManager;
    /**
     * Built from H_Set's TYPE list; it holds the choices for row entries 4, 6, 9 and 11, which
     * store the name itself rather than an index.
     */
    public String[] typeNames;


    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; refreshRow writes to these text views, so they must be bound
        // first.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending timeout so onFinish does not call dismiss after the activity is gone.
        countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection must come first, because every step below reads paramInfo or title.
        ARouter.getInstance().inject(this);
        typeNames = paramInfo.getParam().getH_Set().getTYPE().toArray(new String[0]);
        initTitle();
        initTableBar();
        // Shows the first device's row while selectedIndex is still 0.
        refreshRow();
        initValueList();
        layoutManager = new LinearLayoutManager(this);
        adapter = new ItemAdapter(this,valueList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Handles messages relayed on the "ServiceToActivity" tag; only code 305 carries an MQTT
     * payload here.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if(event.getCode() == 305){
            QmttBean qmttBean = (QmttBean) event.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.getString("MsgType");
                // Status messages are skipped without logging. Any other type is logged, and only
                // a modifyParamTopic reply ends the wait by cancelling the timer, closing the
                // loading view and showing the result.
                if(!type.equals("statusTopic")){
                    Timber.e(json);
                    if(type.equals("modifyParamTopic")){
                        countdownTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                // A payload that is not JSON or lacks MsgType is printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }


    //发送后5秒内未收到回复则关闭加载框
    public CountDownTimer countdownTimer = new CountDownTimer(5000L,
            1000L) {

        @Override
        public void onTick(long arg0) {

        }

        // Runs only if no reply cancelled the timer within 5000 ms. onTick does nothing, so the
        // 1000 ms interval has no effect.
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Each row field opens a picker preset to the current choice, found by looking up the shown
     * text (indexOf gives -1 when it is not in the list). On select it updates both the text view
     * and currentRow.
     */
    @OnClick({R2.id.lin_T1, R2.id.lin_C1, R2.id.lin_O1, R2.id.lin_V1, R2.id.lin_CC, R2.id.lin_T2, R2.id.lin_C2, R2.id.lin_O2, R2.id.lin_V2})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id ==  R.id.lin_T1) {
            int selectedType = Arrays.asList(typeNames).indexOf(tvT1.getText().toString());
            ChoicePickerPopup popup = ChoicePickerPopup.create(this, Arrays.asList(typeNames));
            popup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int type) {
                    tvT1.setText(typeNames[type]);
                    currentRow.set(4,typeNames[type]);
                }
            }).showSelected(selectedType);
        } else if (id == R.id.lin_C1) {
            // C1 stores the chosen index as a string; for example, picking the third option writes
            // "2" at entry 5.
            int selectedC1 = Arrays.asList(c1Options).indexOf(tvC1.getText().toString());
            ChoicePickerPopup popup = ChoicePickerPopup.create(this, Arrays.asList(c1Options));
            popup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int type) {
                    tvC1.setText(c1Options[type]);
                    currentRow.set(5,type+"");
                }
            }).showSelected(selectedC1);

        } else if (id == R.id.lin_O1) {
            int selectedO1 = Arrays.asList(typeNames).indexOf(tvO1.getText().toString());
            ChoicePickerPopup popup = ChoicePickerPopup.create(this, Arrays.asList(typeNames));
            popup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int type) {
                    tvO1.setText(typeNames[type]);
                    currentRow.set(6,typeNames[type]);
                }
            }).showSelected(selectedO1);

        } else if (id == R.id.lin_V1) {
            // The unit in the input popup comes from the type at entry 4, so after T1 changes, the
            // next V1 edit shows the new unit.
            InputPopup.create(this, "降温设备禁止启动", UnitResolver.unitFor(currentRow.get(4)))
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String inputType, String inputText) {
                            tvV1.setText(inputType);
                            currentRow.set(7,inputType);
                        }
                    }).show(tvV1, tvV1.getText().toString());
        } else if (id == R.id.lin_CC) {
            int selectedCC = Arrays.asList(ccOptions).indexOf(tvCC.getText().toString());
            ChoicePickerPopup popup = ChoicePickerPopup.create(this, Arrays.asList(ccOptions));
            popup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int type) {
                    tvCC.setText(ccOptions[type]);
                    currentRow.set(8,type+"");
                }
            }).showSelected(selectedCC);
        } else if (id == R.id.lin_T2) {
            int selectedT2 = Arrays.asList(typeNames).indexOf(tvT2.getText().toString());
            ChoicePickerPopup popup = ChoicePickerPopup.create(this, Arrays.asList(typeNames));
            popup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int type) {
                    tvT2.setText(typeNames[type]);
                    currentRow.set(9,typeNames[type]);
                }
            }).showSelected(selectedT2);

        } else if (id == R.id.lin_C2) {
            int selectedC2 = Arrays.asList(c1Options).indexOf(tvC2.getText().toString());
            ChoicePickerPopup popup = ChoicePickerPopup.create(this, Arrays.asList(c1Options));
            popup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int type) {
                    tvC2.setText(c1Options[type]);
                    currentRow.set(10,type+"");
                }
            }).showSelected(selectedC2);
        } else if (id == R.id.lin_O2) {
            int selectedO2 = Arrays.asList(typeNames).indexOf(tvO2.getText().toString());
            ChoicePickerPopup popup = ChoicePickerPopup.create(this, Arrays.asList(typeNames));
            popup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int type) {
                    tvO2.setText(typeNames[type]);
                    currentRow.set(11,typeNames[type]);
                }
            }).showSelected(selectedO2);
        } else if (id == R.id.lin_V2) {
            // Same as V1, but the unit follows the type at entry 9.
            InputPopup.create(this, "降温设备禁止启动", UnitResolver.unitFor(currentRow.get(9)))
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String inputType, String inputText) {
                            tvV2.setText(inputType);
                            currentRow.set(12,inputType);
                        }
                    }).show(tvV2, tvV2.getText().toString());
        }
    }

    @BindView(R2.id.tv_T1)
    public TextView tvT1;
    @BindView(R2.id.tv_C1)
    public TextView tvC1;
    @BindView(R2.id.tv_O1)
    public TextView tvO1;
    @BindView(R2.id.tv_V1)
    public TextView tvV1;
    @BindView(R2.id.tv_CC)
    public TextView tvCC;
    @BindView(R2.id.tv_T2)
    public TextView tvT2;
    @BindView(R2.id.tv_C2)
    public TextView tvC2;
    @BindView(R2.id.tv_O2)
    public TextView tvO2;
    @BindView(R2.id.tv_V2)
    public TextView tvV2;

    /**
     * Binds one label and value pair for each row entry 0 to 3; tapping an item opens an input
     * popup titled with its label.
     */
    public class ItemAdapter extends BaseAdapter<String> {
        /**
         * BaseAdapter 构造函数
         *
         * @param context 传递过来的 context
         * @param list    传递过来的 list
         */
        public ItemAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1,list.get(position));
            // Reads the row again on every bind, so notifyDataSetChanged after a tab change shows
            // the new device's values.
            List<String> value = paramInfo.getParam().getH_Set().getDEV().get(selectedIndex);
            String v = value.get(position);
            // All four cases do the same thing: the popup is prefilled with v, the value captured
            // at bind time.
            switch (position){
                case 0:
                    holder.setText(R.id.tv2,v+"");
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(A_JWHsetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String inputType,String inputText) {
                                            holder.setText(R.id.tv2,inputText);
                                            // Stores the confirmed value at this position in the
                                            // row list read at bind time.
                                            value.set(position,inputType);
                                        }
                                    }).show(linearLayout, v);
                        }
                    });
                    break;
                case 1:
                    holder.setText(R.id.tv2,v+"");
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(A_JWHsetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String inputType,String inputText) {
                                            holder.setText(R.id.tv2,inputText);
                                            value.set(position,inputType);
                                        }
                                    }).show(linearLayout, v);
                        }
                    });
                    break;
                case 2:
                    holder.setText(R.id.tv2,v+"");
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(A_JWHsetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String inputType,String inputText) {
                                            holder.setText(R.id.tv2,inputText);
                                            value.set(position,inputType);
                                        }
                                    }).show(linearLayout, v);
                        }
                    });
                    break;
                case 3:
                    holder.setText(R.id.tv2,v+"");
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(A_JWHsetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String inputType,String inputText) {
                                            holder.setText(R.id.tv2,inputText);
                                            value.set(position,inputType);
                                        }
                                    }).show(linearLayout, v);
                        }
                    });
                    break;


            }
        }
    }
}
