/*
 * Lets the user edit settings held in an L_GetParamId5 passed in by the router, then sends the
 * whole object back over MQTT. Each entry has an enable flag, start and end times, and start and
 * end temperatures. onCreateView first injects the extras and then builds a tab bar listing the
 * DEV entries followed by the BACK entries. selectedIndex picks which entry the five list rows
 * show and edit, and the edits are written straight into that entry's bean. confirm serializes
 * paramData as a modifyParamTopic message, calls showControl and starts a 5 s timer. When a
 * modifyParamTopic reply arrives on the event bus, the timer is cancelled and the result is shown;
 * if no reply comes, the timer's finish calls dismiss.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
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
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId5;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/L_JWsetActivity")
public class L_JWsetActivity extends BaseQmttEventActivity {

    /**
     * Only the value 5 has an effect: confirm builds a payload only for 5, and tab clicks refresh
     * the list only for 5.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @Autowired(name = "title")
    public String title = "";
    /**
     * Required. initTableBar and the adapter dereference it without a null check.
     */
    @Autowired(name = "getParamId5")
    public L_GetParamId5 paramData;

    public LinearLayoutManager layoutManager;

    public SetAdapter adapter;

    /**
     * initLabels replaces this list with a fixed-size view over itemLabels, so the adapter always
     * has exactly five rows.
     */
    public List<String> labels = new ArrayList<>();
    public String[] itemLabels = new String[]{"是否启用", "开始时间", "结束时间", "启动降温需求", "结束降温需求"};

    /**
     * Index 0 ("是", yes) means enabled and index 1 ("否", no) means disabled. ToggleListener and
     * PickCallback both depend on this order.
     */
    public String[] yesNoLabels = new String[]{"是", "否"};
    public Integer[] icons = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    /**
     * Tab index into names: indices 0 to devCount-1 are DEV entries, and devCount onward are BACK
     * entries.
     */
    public int selectedIndex = 0;
    public List<String> names = new ArrayList<>();
    public int devCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_jw_l;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Must come first, because initTitle reads title and initTableBar reads paramData, and
        // both are filled by this call.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        initLabels();
        layoutManager = new LinearLayoutManager(this);
        // Created after initLabels, so the adapter receives the five-label list rather than the
        // empty initial one.
        adapter = new SetAdapter(this, labels);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm();
                    }
                })
                .setTitle(title).createPresenter();
    }

    public final void confirm() {
        // The timer starts before the message is posted. If no modifyParamTopic reply arrives
        // within 5000 ms, onFinish calls dismiss.
        timer.start();
        showControl();

        // Despite its name, this holds the JSON payload posted to TopicPaths20.basePath(). Only
        // page type 5 builds one.
        String topic = "";
        switch (pageType) {
            case 5:
                // onEventBusMessage matches the reply on this same MsgType value.
                paramData.setMsgType("modifyParamTopic");
                // The whole object is serialized, including every DEV and BACK entry, because the
                // adapter's edits mutate paramData's beans in place.
                topic = JsonUtil.toJson(paramData);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), topic);
    }

    public final void initLabels() {
        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing items
        // would throw UnsupportedOperationException.
        labels = Arrays.asList(itemLabels);
    }

    public final void initTableBar() {
        for (L_GetParamId5.ParamBean.SetBean.DEVBeanX paramX : paramData.getParam().getSet().getDEV()) {
            names.add(paramX.getN());
        }
        // Taken between the two loops so that it counts only DEV names. This count is the point
        // where tab indices switch to BACK entries.
        devCount = names.size();
        for (L_GetParamId5.ParamBean.SetBean.DEVBeanX paramX : paramData.getParam().getSet().getBACK()) {
            names.add(paramX.getN());
        }
        tableBar.setData(names);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                L_JWsetActivity.this.selectedIndex = index;
                // Rebinds every row so that each one re-reads the newly selected entry.
                if (pageType == 5) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shared by confirm, which starts it, the reply handler, which cancels it, and onDestroy.
     * onTick does nothing; only the finish matters.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with this code are treated as carrying a QmttBean whose JSON is inspected;
        // all others are ignored.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String message = qmttBean.getJson();
            try {
                JSONObject object = new JSONObject(message);
                String msgType = object.getString("MsgType");
                // statusTopic messages are skipped silently and every other type is logged, but
                // only modifyParamTopic ends the wait. A message without "MsgType" throws a
                // JSONException, which the catch below absorbs.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(message);
                    if (msgType.equals("modifyParamTopic")) {
                        timer.cancel();
                        dismiss();
                        showResultToast(object);
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Binds the five labels to rows for the entry chosen by selectedIndex. Each bind resolves that
     * entry again, so after a tab switch and notifyDataSetChanged the rows reflect the new entry.
     */
    public class SetAdapter extends BaseAdapter<String> {

        public SetAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> data) {
            L_GetParamId5.ParamBean.SetBean.DEVBeanX devBeanX;
            // tabs after the DEV entries belong to the BACK entries
            if (selectedIndex >= devCount) {
                // Example: with devCount 3 and selectedIndex 4, index is 1, which selects the
                // second BACK entry.
                int index = selectedIndex - devCount;
                devBeanX = paramData.getParam().getSet().getBACK().get(index);
            } else {
                devBeanX = paramData.getParam().getSet().getDEV().get(selectedIndex);
            }
            holder.setText(R.id.tv1, data.get(position));
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            ImageView ivS = holder.getView(R.id.iv_s);
            ivS.setVisibility(View.GONE);
            // The position follows the itemLabels order: 0 is the enable flag EN, 1 the start time
            // OT, 2 the end time CT, 3 the start temperature OV and 4 the end temperature CV.
            switch (position) {
                case 0:
                    if (devBeanX.isEN()) {
                        holder.setText(R.id.tv3, "是");
                    } else {
                        holder.setText(R.id.tv3, "否");
                    }
                    // Click listeners are set again on every bind, so a recycled row always acts
                    // on the entry it currently shows.
                    linParent.setOnClickListener(new ToggleListener(this, devBeanX, holder));
                    break;
                case 1:
                    holder.setText(R.id.tv3, devBeanX.getOT());
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The stored "HH:mm" value, for example "08:30", preselects the
                            // picker. A pick updates both the row and the bean, and nothing is
                            // sent until confirm.
                            Date date = DateUtils.parseDate(devBeanX.getOT(), "HH:mm");
                            TimePickerWithDate.create(L_JWsetActivity.this, "HH:mm",
                                    false, false, false, true,
                                    true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String date) {
                                    holder.setText(R.id.tv3, date);
                                    devBeanX.setOT(date);
                                }
                            }).showWithDate(date);
                        }
                    });
                    break;
                case 2:
                    holder.setText(R.id.tv3, devBeanX.getCT());
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Date date = DateUtils.parseDate(devBeanX.getCT(), "HH:mm");
                            TimePickerWithDate.create(L_JWsetActivity.this, "HH:mm",
                                    false, false, false, true,
                                    true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String date) {
                                    holder.setText(R.id.tv3, date);
                                    devBeanX.setCT(date);
                                }
                            }).showWithDate(date);
                        }
                    });
                    break;
                case 3:
                    TextView label = holder.getView(R.id.tv1);
                    TextView value = holder.getView(R.id.tv2);
                    // Replaces the itemLabels text with "启动温度" (start temperature). The popup then
                    // uses this label as its title.
                    label.setText("启动温度");
                    // The row shows OV with "°C" appended, while the popup receives the raw OV
                    // value.
                    holder.setText(R.id.tv3, devBeanX.getOV() + "°C");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_JWsetActivity.this,
                                    label.getText().toString(), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String showText) {
                                            holder.setText(R.id.tv3, showText);
                                            // The bean stores the raw input, while the row shows
                                            // the popup's display text.
                                            devBeanX.setOV(input);
                                        }
                                    }).show(linParent, devBeanX.getOV());
                        }
                    });
                    break;
                case 4:
                    TextView endLabel = holder.getView(R.id.tv1);
                    TextView endValue = holder.getView(R.id.tv2);
                    // "结束温度" means end temperature; it is handled like row 3 but reads and writes
                    // CV.
                    endLabel.setText("结束温度");
                    holder.setText(R.id.tv3, devBeanX.getCV() + "°C");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_JWsetActivity.this,
                                    endLabel.getText().toString(), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String input, String showText) {
                                            holder.setText(R.id.tv3, showText);
                                            devBeanX.setCV(input);
                                        }
                                    }).show(linParent, devBeanX.getCV());
                        }
                    });
                    break;
            }
        }

        /**
         * Captures the entry and the holder at bind time, so a choice updates that row's text and
         * that entry's EN flag.
         */
        class ToggleListener implements View.OnClickListener {
            private L_GetParamId5.ParamBean.SetBean.DEVBeanX devBeanX;
            private ViewHolder holder;
            private SetAdapter adapter;

            public ToggleListener(SetAdapter adapter, L_GetParamId5.ParamBean.SetBean.DEVBeanX devBeanX,
                                  ViewHolder holder) {
                this.adapter = adapter;
                this.devBeanX = devBeanX;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // This local shadows the activity's selectedIndex and is only the preselected
                // choice: 0 when enabled, otherwise 1.
                int selectedIndex = devBeanX.isEN() ? 0 : 1;
                ChoicePickerPopup.create(L_JWsetActivity.this, Arrays.asList(yesNoLabels))
                        .setOnSelectListener(new PickCallback(this))
                        .showSelected(selectedIndex);
            }

            class PickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
                private ToggleListener toggleListener;

                public PickCallback(ToggleListener toggleListener) {
                    this.toggleListener = toggleListener;
                }

                @Override
                public void onSelect(int position) {
                    toggleListener.holder.setText(R.id.tv3, yesNoLabels[position]);
                    // Position 0 sets EN to true; any other position sets it to false.
                    boolean flag = position == 0;
                    toggleListener.devBeanX.setEN(flag);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled so that a pending onFinish cannot call dismiss after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
