/*
 * Screen for editing device parameters carried in an A_GetParamId6 bean passed in through routing.
 * The tab bar lists the device names from the bean's config, and the selected tab picks which
 * value list in the bean's H_Set section the four-row list shows and edits. Each row opens a
 * choice, input or time popup that writes its result back into that list. Tapping the title bar's
 * right text posts the bean as JSON through MqttEventDispatcher and starts a five-second timer.
 * The matching modifyParamTopic reply from the event bus cancels the timer, calls dismiss and
 * shows the result.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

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
import picker.TimePickerWithDate;

import app.bar.TitleBar;

import app.util2.DateUtils;

@Route(path = "/device/A_LMHSetActivity")
public class A_LMHSetActivity extends BaseQmttEventActivity {
    /**
     * Only 6 is handled: it is the only value for which a tab change refreshes the list and for
     * which submitSettings serialises the bean.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "getParamId6")
    public A_GetParamId6 paramBean;
    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ParamAdapter adapter;
    public List<String> itemList = new ArrayList<>();
    /**
     * The row labels. The array's length of four sets the row count, which matches cases 0 to 3 in
     * ParamAdapter.
     */
    public String[] itemArray = {"" , "", "", ""};

    @Override
    public int getLayoutId(){
        return R.layout.activity_set_lm_h_a;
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
    public void onDestroy() {
        // Cancelling here stops a pending onFinish from calling dismiss after the activity is
        // destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection has to run first, because initTitle reads title and initTableBar reads
        // paramBean, and both are filled by it.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        // itemList is rebuilt before the adapter is created, because the adapter is given whatever
        // list itemList refers to at construction.
        initItemList();
        layoutManager = new LinearLayoutManager(this);
        adapter = new ParamAdapter(this , itemList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initTitle() {
        // Tapping the right-hand text of this bar submits the edited bean.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View w) {
                        submitSettings();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    public final void initItemList() {
        // Arrays.asList returns a fixed-size list backed by itemArray, so the list always has four
        // rows and rows cannot be added or removed.
        itemList = Arrays.asList(itemArray);
    }

    public final void initTableBar() {
        // paramBean must already be injected here. Tab position i is later used as the index into
        // H_Set's DEV lists, so the config's DEV entries and those lists need to line up.
        for (A_GetParamId6.ParamBean.ConfigBean.DEVBean devBean : paramBean.getParam().getConfig().getDEV()) {
            devNames.add(devBean.getN());
        }
        tableBar.setData(devNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the index is stored. For pageType 6 the adapter rebinds, so every row reads
                // the newly selected device's values.
                selectedIndex = position;
                if (pageType == 6){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public final void submitSettings() {
        // The timer starts before posting, so if no reply arrives the screen still calls dismiss
        // after five seconds; the reply handler cancels it.
        timeoutTimer.start();
        showControl();
        String json = "";
        switch (pageType) {
            case 6:
                // The MsgType set here is the same value that onEventBusMessage waits for before
                // it cancels the timer.
                paramBean.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramBean);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    // Closes the progress dialog if no reply arrives within five seconds
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        // Intermediate ticks are ignored; only the end of the countdown has an effect.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Reached only if neither a reply nor onDestroy cancelled the timer.
            dismiss();
        }
    };

    /**
     * Labels for row 0. The stored option value is used directly as an index, so it must be 0 or
     * 1.
     */
    public String[] optionNames = {"" , ""};
    /**
     * Index of the selected tab, and therefore of the device value list the adapter edits. It
     * starts at the first device.
     */
    public int selectedIndex = 0;
    /**
     * Filled by initTableBar. Each call appends, so names would repeat if it ran twice.
     */
    public List<String> devNames = new ArrayList<>();

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Results with code 305 are read as a QmttBean and its JSON text is parsed; other codes
        // are ignored.
        if (result.getCode() == 305) {
            String json = ((QmttBean) result.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are skipped without logging. Any other message is logged,
                // but only a modifyParamTopic reply ends the pending submit.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing MsgType key ends up here, which leaves the timer
                // running, so dismiss still happens when it finishes.
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds each label in itemList to one row. Each row's value comes from the selected device's
     * H_Set list: row 0 uses index 1, row 1 index 2, row 2 index 3 and row 3 index 4, so that list
     * must hold at least five entries. Edits are written into the list fetched from paramBean, not
     * into itemList.
     */
    public class ParamAdapter extends BaseAdapter<String> {
        public ParamAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setText(R.id.tv1, list.get(position));
            // The list is fetched again on every bind, so after a tab change a rebind points the
            // rows at the new device's list.
            List<String> values = paramBean.getParam().getH_Set().getDEV().get(selectedIndex);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            switch (position){
                case 0:
                    // The stored value picks the label; for example "1" shows optionNames[1].
                    holder.setText(R.id.tv3, optionNames[Integer.parseInt(values.get(1))]);
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int check = Integer.parseInt(values.get(1));
                            ChoicePickerPopup.create(A_LMHSetActivity.this , Arrays.asList(optionNames))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int result) {
                                            // A full refresh is needed because row 1's visibility
                                            // depends on this value.
                                            values.set(1 , result  + "");
                                            adapter.notifyDataSetChanged();
                                        }
                                    }).showSelected(check);
                        }
                    });
                    break;
                case 1:
                    // Only shown when the option in index 1 is set to 1
                    if (Integer.parseInt(values.get(1)) != 1){
                        linParent.setVisibility(View.GONE);
                    }else{
                        linParent.setVisibility(View.VISIBLE);
                    }
                    // The stored value is shown with a percent sign added; for example "40" is
                    // displayed as 40%.
                    holder.setText(R.id.tv3, values.get(2) + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_LMHSetActivity.this, list.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result , String showStr) {
                                            // Only this row's text changes. The shown string is
                                            // displayed, while the raw result is what gets stored.
                                            holder.setText(R.id.tv3, showStr);
                                            values.set(2 , result);
                                        }
                                    }).show(linParent, values.get(2));
                        }
                    });
                    break;
                case 2:
                    holder.setText(R.id.tv3, values.get(3) + "");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_LMHSetActivity.this, list.get(position), "")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String result , String showStr) {
                                            holder.setText(R.id.tv3, showStr);
                                            values.set(3 , result);
                                        }
                                    }).show(linParent, values.get(3));
                        }
                    });
                    break;
                case 3:
                    // Stored in minutes, shown as a clock time
                    holder.setText(R.id.tv3, DateUtils.formatClockInt(Integer.parseInt(values.get(4)) * 60));
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker opens on the current stored time, formatted the same way
                            // as the row text and then parsed back into a Date.
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(values.get(4)) * 60), "");
                            TimePickerWithDate.create(A_LMHSetActivity.this , "" , false , false , false , true , true , false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String time) {
                                            holder.setText(R.id.tv3, time);
                                            // The chosen time text is turned back into minutes
                                            // with parseHmToMinutes and stored as index 4, which
                                            // reverses the conversion used for display.
                                            int min = DateUtils.parseHmToMinutes(time);
                                            values.set(4, min + "");
                                        }
                                    }).showWithDate(date);
                        }
                    });
                    break;
            }
        }
    }
}
