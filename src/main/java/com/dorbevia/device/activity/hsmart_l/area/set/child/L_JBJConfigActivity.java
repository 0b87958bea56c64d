/*
 * Shows a screen that edits two time values, in seconds, for each entry of an L_GetParamId13
 * received through ARouter, then publishes the whole object over MQTT. onCreateView first injects
 * the route extras, then fills the tab bar with one label per status entry and binds a two-row
 * list. Each row reads and writes the set entry at the selected tab index. Tapping the title's
 * right button starts a five-second timer and posts the object. An event-bus reply whose MsgType
 * is modifyParamTopic cancels the timer, dismisses and shows the result. Edits change paramId13 in
 * place, so the next send carries them.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId13;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;
import picker.InputPopup;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/L_JBJConfigActivity")
public class L_JBJConfigActivity extends BaseQmttEventActivity {
    /**
     * Read by loadLabels, the adapter and sendConfig, and changed in place by the row popups.
     */
    @Autowired(name = "getParamId13")
    public L_GetParamId13 paramId13;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @Autowired(name = "title")
    public String title = "";
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;


    public TimeAdapter adapter;
    /**
     * Row labels "打开时间" (open time) and "关闭时间" (close time). Row 0 edits getOT and row 1 edits
     * getCT.
     */
    public String[] timeLabels = {"打开时间", "关闭时间"};
    public LinearLayoutManager layoutManager;
    /**
     * The tapped tab position, used as the index into getSet() whenever rows bind. It starts at
     * the first set entry.
     */
    public int selectedIndex = 0;
    /**
     * Holds one label per status entry, in order. It is cleared before each refill so repeated
     * loads do not duplicate labels.
     */
    public List<String> labels = new ArrayList<>();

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
        return R.layout.activity_config_jbj_l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection has to run first, because initTitle reads title and loadLabels reads
        // paramId13.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initTitle();
        loadLabels();
        initData();
        // Vertical scrolling is turned off, since the list only ever holds the two fixed rows.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The tab listener set in loadLabels uses adapter. It only runs on a tap, and by then
        // adapter has been assigned here.
        adapter = new L_JBJConfigActivity.TimeAdapter(this, Arrays.asList(timeLabels));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    public final void initData() {

    }
    public final void loadLabels() {
        labels.clear();
        // The tab count comes from getStatus(), while rows index getSet() by tab position. So the
        // set list needs at least as many entries as status for every tab to bind.
        for (L_GetParamId13.ParamBean.StatusBean bean :paramId13.getParam().getStatus()) {
            labels.add(bean.getN());
        }
        tableBar.setData(labels);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // For example, tapping tab 2 makes both rows rebind against getSet().get(2).
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
    }
    public final void initTitle() {
        // The back icon is hidden, and the right text "确定" (confirm) is the only action, which
        // sends the configuration.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendConfig();
                    }
                })
                .setTitle(title).createPresenter();
    }

    public final void sendConfig() {
        // The timer starts before the post, so its onFinish runs after 5000 ms unless a
        // modifyParamTopic reply cancels it first.
        timer.start();
        showControl();
        // This is the same MsgType the reply handler matches on.
        paramId13.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(paramId13);
        // The whole object is serialised, so every set entry edited on any tab goes out, not just
        // the selected one.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(final ApiResult event) {
        // Only code 305 is handled here. Every other code is ignored.
        switch (event.getCode()) {
            case 305:
                // The cast assumes that code 305 always carries a QmttBean.
                String json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject obj = new JSONObject(json);
                    // getString throws JSONException when MsgType is absent. The catch below then
                    // only prints the trace.
                    String msgType = obj.getString("MsgType");
                    // Status reports get no handling on this screen.
                    if (msgType.equals("statusTopic")) {

                    } else {
                        // Every message that is not statusTopic is logged at error level,
                        // including ones that are not replies to this screen.
                        Timber.e(json);
                        if (msgType.equals("modifyParamTopic")) {
                            timer.cancel();
                            dismiss();
                            showResultToast(obj);
                        }
                    }
                } catch (JSONException e) {
                    // A reply that fails to parse leaves the timer running, so the dialog only
                    // closes when the timeout fires.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    // Closes the progress dialog if no reply arrives within five seconds.
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        // The timer ticks every second but does nothing on a tick. Only onFinish acts.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Binds the two fixed labels to values of the set entry chosen by the tab bar. It uses the
     * outer activity's paramId13 and selectedIndex.
     */
    public class TimeAdapter extends BaseAdapter<String> {
        public TimeAdapter(Context onActivityCreate, List<String> datas) {
            super(onActivityCreate, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, final List<String> items) {
            holder.setText(R.id.tv1, items.get(position));
            final LinearLayout parent = holder.getView(R.id.lin_parent);
            final TextView valueView = holder.getView(R.id.tv2);
            // The bean is fetched again on every bind, so after notifyDataSetChanged the rows show
            // the new tab's values. The click listeners capture this bean, so each popup writes
            // into the entry that was bound at that time.
            final L_GetParamId13.ParamBean.SetBean setBean = paramId13.getParam().getSet().get(selectedIndex);
            switch (position) {
                case 0:
                    // Shows the stored value with an "S" suffix, so a stored "30" appears as
                    // "30S".
                    valueView.setText(setBean.getOT() + "S");
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup gets the row label, the unit "S" and a range of 10 to
                            // 80000, and opens with the current value.
                            InputPopup.create(L_JBJConfigActivity.this, items.get(position), "S").setRange(10, 80000)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String value, String text) {
                                            // The confirmed value is stored as a string in the
                                            // bean, and the row shows the popup's display text.
                                            // Nothing is sent until the title button is tapped.
                                            setBean.setOT(value);
                                            valueView.setText(text);
                                        }
                                    }).show(parent, setBean.getOT());
                        }
                    });
                    break;
                case 1:
                    valueView.setText(setBean.getCT() + "S");
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Works like row 0, but reads and writes getCT instead of getOT.
                            InputPopup.create(L_JBJConfigActivity.this, items.get(position), "S").setRange(10, 80000)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String value, String text) {
                                            setBean.setCT(value);
                                            valueView.setText(text);
                                        }
                                    }).show(parent, setBean.getCT());
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

}
