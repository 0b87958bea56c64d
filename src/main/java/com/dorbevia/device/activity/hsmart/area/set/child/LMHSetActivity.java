/*
 * Lets the user edit the per-device settings carried in a GetParamId6 object and publishes them
 * over MQTT. onCreateView injects the routed extras, builds the title bar and device tabs, and
 * shows four setting rows. Each row's editor writes into the selected device's value list inside
 * paramId6. The title bar's right button serializes paramId6 and posts it, after calling
 * showControl and starting a five-second timer. A modifyParamTopic reply from the event bus, or
 * the end of that timer, calls dismiss.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;
import app.util2.DateUtils;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/LMHSetActivity")
public class LMHSetActivity extends BaseQmttEventActivity {


    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;


    //类型
    @Autowired(name = "pageType")
    public int pageType = 0;
    //标题
    @Autowired(name = "title")
    public String pageTitle = "";

    @Autowired(name = "getParamId6")
    public GetParamId6 paramId6;
    /**
     * Built in onCreateView rather than here, because getString needs the activity's resources.
     */
    public String[] itemNames;

    /**
     * Replaced by initDisplayItems. The adapter keeps whatever list it is handed, so the
     * replacement must happen before the adapter is constructed, as onCreateView does it.
     */
    public List<String> displayItems = new ArrayList<>();
    /**
     * Index 0 is the no label and index 1 the yes label, matching the "0" or "1" kept at index 1
     * of a device's value list.
     */
    public String[] yesNoNames;

    public LinearLayoutManager layoutManager;
    public SettingAdapter adapter;

    // Closes the waiting dialog when no reply arrives within five seconds
    public CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_lm_h;
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {//订阅的执行方法
        // Only code 305 is handled, and its data is cast to QmttBean. Every other code is ignored.
        switch (message.getCode()) {
            case 305:
                String json = ((QmttBean) message.getData()).getJson();
                try {
                    JSONObject object = new JSONObject(json);
                    String msgType = object.getString("MsgType");
                    // statusTopic messages are skipped without logging. Every other type is
                    // logged, and only modifyParamTopic ends the wait.
                    if (!msgType.equals("statusTopic")){
                        Timber.e(json);
                        if(msgType.equals("modifyParamTopic")){
                            // Cancelling first stops the timer from calling dismiss again after
                            // the reply has already closed the wait.
                            countDownTimer.cancel();
                            dismiss();
                            showResultToast(object);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void onCreateView() {
        itemNames = new String[]{
                getString(R.string.jysqzsllm),
                getString(R.string.jysqzwz),
                getString(R.string.fsgyzzlmsl),
                getString(R.string.gfslmsfyssj)
        };
        yesNoNames = new String[]{
                getString(R.string.no),
                getString(R.string.yes)
        };
        // Must run before initTitle and initDevNames, which read pageTitle and paramId6. If the
        // getParamId6 extra is missing, paramId6 stays null and initDevNames throws a
        // NullPointerException.
        ARouter.getInstance().inject(this);
        initTitle();
        initDevNames();
        initDisplayItems();
        layoutManager = new LinearLayoutManager(this);
        adapter = new SettingAdapter(this, displayItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void sendSettings() {
        // The timer and showControl start before the message goes out, so the waiting state exists
        // before any reply can be handled.
        countDownTimer.start();
        showControl();
        String json = "";
        // Only pageType 6 fills the payload. It sets MsgType to modifyParamTopic, the same type
        // the reply handler waits for, and serializes paramId6 with whatever the rows wrote into
        // it. For any other page type the empty string is posted.
        switch (pageType) {
            case 6:
                paramId6.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramId6);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }


    public final void initTitle() {
        // The right-hand confirm text is the only trigger for sendSettings. The back icon is
        // hidden, and the title is the routed pageTitle.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd)).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendSettings();
                    }
                })
                .setTitle(pageTitle)
                .createPresenter();

    }

    /**
     * Tab labels, one per entry of the config DEV list, in the same order.
     */
    public List<String> devNames = new ArrayList<>();

    /**
     * Tab position of the device being edited. The adapter also uses it to index
     * getH_Set().getDEV(), so entry n of both DEV lists must describe the same device.
     */
    public int selectedIndex = 0;


    public final void initDevNames() {
        List<GetParamId6.ParamBean.ConfigBean.DEVBean> DEV = paramId6.getParam().getConfig().getDEV();
        for (GetParamId6.ParamBean.ConfigBean.DEVBean bean : DEV) {
            devNames.add(bean.getN());
        }
        tableBar.setData(devNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                // Only pageType 6 refreshes the rows, which then rebind to the newly selected
                // device's values.
                if (pageType == 6) {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }


    public final void initDisplayItems() {
        // Arrays.asList wraps itemNames without copying and has a fixed size, so rows cannot be
        // added or removed through displayItems.
        displayItems = Arrays.asList(itemNames);
    }

    @Override
    public int setStatusBarColor() {
        // Matches the theme color that initTitle uses as the title bar background.
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    public class SettingAdapter extends BaseAdapter<String> {


        public SettingAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> dataList) {
            // Each row shows its label in tv1 and its current value in tv3. Values are read again
            // on every bind, so switching tabs and notifying shows the other device's settings.
            holder.setText(R.id.tv1, dataList.get(position));
            // Values of the device selected in the table bar; rows edit indices 1 to 4
            final List<String> values = paramId6.getParam().getH_Set().getDEV().get(selectedIndex);
            final LinearLayout linParent = holder.getView(R.id.lin_parent);
            switch (position) {
                case 0:
                    // Index 1 is parsed and used as an index into yesNoNames, so it must hold "0"
                    // or "1"; for example, "1" shows the yes label.
                    holder.setText(R.id.tv3, yesNoNames[Integer.parseInt(values.get(1))]);
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int index = Integer.parseInt(values.get(1));
                            ChoicePickerPopup.create(LMHSetActivity.this, Arrays.asList(yesNoNames))
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int selectIndex) {
                                            // Stores the choice as "0" or "1" and rebinds every
                                            // row, which is what shows or hides the second row;
                                            // choosing yes, index 1, makes it visible.
                                            values.set(1, "" + selectIndex);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }).showSelected(index);
                        }
                    });
                    break;
                case 1:
                    // Visibility is set in both branches because row views are recycled and may
                    // still carry the state of an earlier bind.
                    if (Integer.parseInt(values.get(1)) != 1) {
                        linParent.setVisibility(View.GONE);
                    } else {
                        linParent.setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv3, values.get(2) + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(LMHSetActivity.this, dataList.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String text, String newText) {
                                    // The row shows the popup's newText at once, while values
                                    // keeps text. Later rebinds rebuild the display from the
                                    // stored text plus "%".
                                    holder.setText(R.id.tv3, newText);
                                    values.set(2, text);
                                }
                            }).show(linParent,values.get(2));
                        }
                    });
                    break;
                case 2:
                    // Same pattern as the percentage row, using index 3 and the m/s unit.
                    holder.setText(R.id.tv3, values.get(3) + "m/s");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(LMHSetActivity.this, dataList.get(position), "m/s").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String text, String newText) {
                                    holder.setText(R.id.tv3, newText);
                                    values.set(3, text);
                                }
                            }).show(linParent,values.get(3));
                        }
                    });
                    break;
                case 3:
                    // Index 4 is multiplied by 60 before formatClockInt, so a stored "90" passes
                    // 5400. The time picker writes the index back through parseHmToMinutes.
                    String time = DateUtils.formatClockInt(Integer.parseInt(values.get(4)) * 60);
                    holder.setText(R.id.tv3, time);
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(values.get(4)) * 60), "HH:mm");
                            TimePickerWithDate.create(LMHSetActivity.this, "HH:mm", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                @Override
                                public void onSelected(String time) {
                                    holder.setText(R.id.tv3, time);
                                    // The chosen HH:mm text is shown directly, and
                                    // parseHmToMinutes turns it into the number stored as a string
                                    // at index 4.
                                    int top = DateUtils.parseHmToMinutes(time);
                                    values.set(4, "" + top);
                                }
                            }).showWithDate(date);
                        }
                    });
                    break;
            }

        }
    }
}
