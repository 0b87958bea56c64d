/*
 * Shows and edits one CO2 parameter block held in an L_GetParamId11, then publishes the edited
 * object through MqttEventDispatcher. With type 0 it lists five fields of one Param.Set device
 * entry, chosen by a tab bar built from Param.Config's device names. Any other type lists the two
 * thresholds of Param.H_Set and hides the tabs. Row popups write their results straight into
 * paramInfo and into the row text, and nothing is sent until the title's right button calls
 * sendParams. The reply comes in on the ServiceToActivity event bus tag, and a 5-second timer
 * calls dismiss if no modifyParamTopic reply arrives first.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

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
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId11;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

/**
 * CO2基础设置页，基于getParamId11的 Param.Set/H_Set进行展示与修改
 */
@Route(path = "/device/L_CO2BaseSetActivity")
public class L_CO2BaseSetActivity extends BaseQmttEventActivity {

    /**
     * Row values are bound only when this is 11, and sendParams builds a message only for 11.
     */
    @Autowired(name = "pageType")
    int pageType = 0;

    /**
     * Any non-zero value selects the H_Set rows in initItems, initTable and toBindViewHolder.
     */
    @Autowired(name = "type")
    int type = 0; // 0 set 1 h_set

    @Autowired(name = "title")
    String title = "";

    /**
     * Parsed by the ARouter injector. The row popups mutate this object in place, and sendParams
     * serializes it whole, so every edit made on the page is sent.
     */
    @Autowired(name = "getParamId11")
    L_GetParamId11 paramInfo;

    @BindView(R.id.tableBar)
    TableBar tableBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SetItemAdapter adapter;

    /**
     * initItems replaces this with a fixed-size Arrays.asList view over a label array, so the list
     * cannot grow or shrink afterwards.
     */
    List<String> items = new ArrayList<>();

    String[] itemLabels = {"是否启用", "开始时间", "结束时间", "高光照CO2期望", "低光照CO2期望"};
    Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    String[] lightLabels = {"高光照强度值", "低光照强度值"};
    /**
     * Index matches the enable flag, 0 for false and 1 for true, and both EnableToggleListener and
     * EnableChoiceCallback rely on that order.
     */
    String[] yesNoLabels = {"否", "是"};

    /**
     * Set from the tapped tab position and used by bindSetItem as the index into Param.Set's DEV
     * list, so tab i edits Set.DEV entry i; it starts at 0.
     */
    private int selectedIndex = 0;

    /**
     * Filled by initTable with the N value of each Config.DEV entry, in list order.
     */
    private List<String> tableItems = new ArrayList<>();

    /**
     * Runs 5000 ms with 1000 ms ticks, and only onFinish acts. It works as a one-shot timeout that
     * sendParams starts and that the reply handler or onDestroy cancels.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

            // Reached only when no modifyParamTopic reply cancelled the timer within 5 seconds.
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_co2_l;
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
     * Reads title, so it has to run after ARouter injection; the right-side text is the only
     * trigger for sendParams.
     */
    private void initTitle() {

        TitleBar.TitleBarBuilder build = new TitleBar.TitleBarBuilder(this);

        build.setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sendParams();
                    }
                }).setTitle(title).createPresenter();
    }

    /**
     * Starts the timeout before showing the waiting state and publishing. For pageType 11 it
     * stamps MsgType as modifyParamTopic, the same type onEventBusMessage waits for in the reply,
     * and then serializes paramInfo with all edits made so far.
     */
    private void sendParams() {

        timeoutTimer.start();

        showControl();

        String json = "";

        switch (pageType) {
            case 11: {
                paramInfo.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramInfo);
                break;
            }
        }

        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * Picks the row labels: the five itemLabels for type 0, or the two lightLabels otherwise.
     */
    private void initItems() {
        if (type == 0) {
            items = Arrays.asList(itemLabels);
        } else {
            items = Arrays.asList(lightLabels);
        }
    }

    /**
     * Reads paramInfo, so injection must come first. For type 0 the tab order follows Config.DEV
     * order. For other types the bar is hidden and still given the empty list.
     */
    private void initTable() {

        if (type == 0) {
            List<L_GetParamId11.ParamBean.ConfigBean.DEVBean> dev = paramInfo.getParam().getConfig().getDEV();
            for (L_GetParamId11.ParamBean.ConfigBean.DEVBean itemBean : dev) {
                tableItems.add(itemBean.getN());
            }
        } else {
            tableBar.setVisibility(View.GONE);
        }

        tableBar.setData(tableItems);
        // A tap stores the position in selectedIndex, and for pageType 11 or 10 it refreshes the
        // list so that every row rebinds against the newly selected DEV entry.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                switch (pageType) {
                    case 11: {
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    case 10: {
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Must follow initItems, because the adapter keeps the items reference given here; a later
     * reassignment of items would not reach it.
     */
    private void initAdapter() {

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new SetItemAdapter(this, items);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fills tableBar and recyclerView from the layout; the init methods in onCreateView use
        // both.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection comes first because initTitle reads title, while initTable reads type and
        // paramInfo. initItems then has to precede initAdapter.
        ARouter.getInstance().inject(this);
        initTitle();
        initTable();
        initItems();
        initAdapter();
    }

    /**
     * Inflates item_base_time for each label, showing the label in tv1 and the current value in
     * tv3.
     */
    private class SetItemAdapter extends BaseAdapter<String> {

        public SetItemAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        /**
         * The label is always set; value text and click handlers are added only for pageType 11.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, final List<String> list) {
            holder.setText(R.id.tv1, list.get(position));

            if (pageType == 11) {
                if (type == 0) {
                    bindSetItem(holder, position, list);
                } else {
                    bindHSetItem(holder, position, list);
                }
            }
        }
    }

    /**
     * Positions follow itemLabels: 0 is EN, 1 is OT, 2 is CT, 3 is HC and 4 is LC of the DEV entry
     * at selectedIndex. The click listener is replaced on every bind because holders are recycled,
     * and each listener captures the item that was current at bind time.
     */
    private void bindSetItem(final ViewHolder holder, final int position,
                             final List<String> list) {
        final L_GetParamId11.ParamBean.SetBean.DEVBeanX item =
                paramInfo.getParam().getSet().getDEV().get(selectedIndex);
        final LinearLayout parent = holder.getView(R.id.lin_parent);
        switch (position) {
            case 0:
                holder.setText(R.id.tv3, item.isEN() ? "是" : "否");
                parent.setOnClickListener(new EnableToggleListener(this, item, holder));
                break;
            case 1:
                holder.setText(R.id.tv3, item.getOT());
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored HH:mm string preselects the picker, and the string the picker
                        // returns is stored as is.
                        Date date = DateUtils.parseDate(item.getOT(), "HH:mm");
                        TimePickerWithDate picker = TimePickerWithDate.create(L_CO2BaseSetActivity.this,
                                "HH:mm", false, false, false, true, true, false);
                        picker.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                holder.setText(R.id.tv3, time);
                                item.setOT(time);
                            }
                        }).showWithDate(date);
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv3, item.getCT());
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(item.getCT(), "HH:mm");
                        TimePickerWithDate picker = TimePickerWithDate.create(L_CO2BaseSetActivity.this,
                                "HH:mm", false, false, false, true, true, false);
                        picker.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                holder.setText(R.id.tv3, time);
                                item.setCT(time);
                            }
                        }).showWithDate(date);
                    }
                });
                break;
            case 3:
                // The ppm suffix is added only to the display text. On confirm, the popup's
                // original string goes into HC and its complete string is shown in the row.
                holder.setText(R.id.tv3, item.getHC() + "ppm");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_CO2BaseSetActivity.this, list.get(position), "ppm")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String original, String complete) {
                                        item.setHC(original);
                                        holder.setText(R.id.tv3, complete);
                                    }
                                }).show(parent, item.getHC());
                    }
                });
                break;
            case 4:
                holder.setText(R.id.tv3, item.getLC() + "ppm");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_CO2BaseSetActivity.this, list.get(position), "ppm")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String original, String complete) {
                                        item.setLC(original);
                                        holder.setText(R.id.tv3, complete);
                                    }
                                }).show(parent, item.getLC());
                    }
                });
                break;
        }
    }

    /**
     * Position 0 edits HL and position 1 edits LL of the single H_Set object, with klux appended
     * only for display. There is no per-device index here, so selectedIndex plays no part.
     */
    private void bindHSetItem(final ViewHolder holder, final int position,
                               final List<String> list) {
        final L_GetParamId11.ParamBean.HSetBean hItem = paramInfo.getParam().getH_Set();
        final LinearLayout parent = holder.getView(R.id.lin_parent);
        switch (position) {
            case 0:
                holder.setText(R.id.tv3, hItem.getHL() + "klux");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_CO2BaseSetActivity.this, list.get(position), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String original, String complete) {
                                        hItem.setHL(original);
                                        holder.setText(R.id.tv3, complete);
                                    }
                                }).show(parent, hItem.getHL());
                    }
                });
                break;
            case 1:
                holder.setText(R.id.tv3, hItem.getLL() + "klux");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_CO2BaseSetActivity.this, list.get(position), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String original, String complete) {
                                        hItem.setLL(original);
                                        holder.setText(R.id.tv3, complete);
                                    }
                                }).show(parent, hItem.getLL());
                    }
                });
                break;
        }
    }

    /**
     * Opens a yes/no picker preselected from the current EN flag, and keeps item and holder so the
     * callback can write the choice back.
     */
    private class EnableToggleListener implements View.OnClickListener {
        private final L_GetParamId11.ParamBean.SetBean.DEVBeanX item;
        private final ViewHolder holder;

        EnableToggleListener(final L_CO2BaseSetActivity activity,
                             final L_GetParamId11.ParamBean.SetBean.DEVBeanX item,
                             final ViewHolder holder) {
            this.activity = activity;
            this.item = item;
            this.holder = holder;
        }
        private final L_CO2BaseSetActivity activity;
        @Override
        public void onClick(View v) {
            int currentChoice = item.isEN() ? 1 : 0;  // 否=0，是=1
            ChoicePickerPopup.create(activity, Arrays.asList(activity.yesNoLabels))
                    .setOnSelectListener(new EnableChoiceCallback(this))
                    .showSelected(currentChoice);
        }
    }

    /**
     * Maps the picker index back to EN and to the row text. The index is used directly on
     * yesNoLabels, so it must be 0 or 1; for example, picking index 1 shows 是 and sets EN to true.
     */
    private class EnableChoiceCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final EnableToggleListener toggleListener;

        EnableChoiceCallback(EnableToggleListener toggleListener) {
            this.toggleListener = toggleListener;
        }

        @Override
        public void onSelect(int selectedIndex) {
            boolean enabled = selectedIndex == 1;  // 1=是, 0=否
            toggleListener.holder.setText(R.id.tv3, toggleListener.activity.yesNoLabels[selectedIndex]);
            toggleListener.item.setEN(enabled);
        }
    }

    /**
     * Handles only code 305, whose data is cast to QmttBean. getString throws JSONException when
     * MsgType is missing, and a missing MsgType or unparsable JSON is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {

        if (apiResult.getCode() == 305) {

            String json = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObj = new JSONObject(json);
                String msgType = jsonObj.getString("MsgType");
                // statusTopic messages are skipped and other types are logged. Any message whose
                // MsgType is modifyParamTopic, the type sendParams stamps, ends the wait and shows
                // the result.
                if (!msgType.equals("statusTopic")) {

                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {

                        // Cancelling before dismiss keeps onFinish from calling dismiss again
                        // later.
                        timeoutTimer.cancel();
                        dismiss();

                        showResultToast(jsonObj);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

        /**
         * Cancelling here keeps a pending timeout from calling dismiss after the activity is
         * destroyed.
         */
        @Override
        public void onDestroy() {
                timeoutTimer.cancel();
                super.onDestroy();
        }
}
