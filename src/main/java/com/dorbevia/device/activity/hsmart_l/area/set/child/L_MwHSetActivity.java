/*
 * Lets the user edit two integer values per device in a parameter object handed over through
 * routing extras, then sends the edited object over MQTT. For page type 8 the device names fill
 * the tab bar, and the selected tab picks the row of the object's H_Set list that the two list
 * rows display and edit in place. The right title-bar action serializes the whole object, posts
 * it, calls showControl and starts a timer; a modifyParamTopic reply arriving through the event
 * bus cancels the timer and dismisses, otherwise the timer dismisses.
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

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId8;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;

@Route(path = "/device/L_MwHSetActivity")
public class L_MwHSetActivity extends BaseQmttEventActivity {
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "getParamId8")
    public L_GetParamId8 paramData;
    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public TimeAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Row labels; loadData replaces this with a fixed-size list over names, so it holds exactly
     * two entries.
     */
    public List<String> list = new ArrayList<>();
    public String[] names = {"持续时长调整", "优先级"};
    public Integer[] images = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Index of the selected tab and also the index into H_Set used by each row binding; starts at
     * the first device.
     */
    public int choseIndex = 0;
    public List<String> tabList = new ArrayList<>();
    // Hides the control dialog if no reply arrives within five seconds
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            L_MwHSetActivity.this.dismiss();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_mw_h_set_l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection must run first: initTitle reads title, and initTableBar reads pageType and
        // paramData.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        // loadData has to run before the adapter is created, since the adapter receives the list
        // reference at that moment; reassigning list afterwards would not reach it.
        loadData();
        layoutManager = new LinearLayoutManager(this);
        adapter = new TimeAdapter(this, list);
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
                        submit();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    public final void loadData() {
        list = Arrays.asList(names);
    }


    public final void initTableBar() {
        if (pageType == 8) {
            tabList.clear();
            // paramData must be non-null here when pageType is 8; each DEV entry contributes its N
            // value as one tab label, in list order.
            List<L_GetParamId8.ParamBean.StatusBean.DEVBean> devices = paramData.getParam().getStatus().getDEV();
            for (L_GetParamId8.ParamBean.StatusBean.DEVBean items : devices) {
                tabList.add(items.getN());
            }
        }

        tableBar.setData(tabList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Changing the tab changes which H_Set row the adapter reads, so rebinding both
                // rows shows the chosen device's values; for example tab 2 makes the rows read
                // H_Set.get(2).
                choseIndex = index;
                if (pageType == 8) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tableBar.setChoseIndex(choseIndex);
    }

    public final void submit() {
        // The timer and dialog start before the send, so the five-second timeout covers both the
        // publish and the wait for a reply.
        timer.start();
        showControl();
        String smUrl = "";
        if (pageType == 8) {
            // The message type is set on the object itself, so the edits already written into its
            // H_Set lists go out with it as one JSON document.
            paramData.setMsgType("modifyParamTopic");
            smUrl = JsonUtil.toJSONString(paramData);
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), smUrl);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 carries an MQTT payload; its JSON string is parsed to read MsgType.
        if (event.getCode() == 305) {
            QmttBean bean = (QmttBean) event.getData();
            String newDate = bean.getJson();
            JSONObject obj = null;
            try {
                obj = new JSONObject(newDate);
                String msgType = obj.getString("MsgType");
                // Status messages are ignored; any other type is logged, and only modifyParamTopic
                // ends the wait started by submit.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(newDate);
                    if (msgType.equals("modifyParamTopic")) {
                        timer.cancel();
                        dismiss();
                        showResultToast(obj);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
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

    @Override
    public void onDestroy() {
        // Cancelling first keeps onFinish from calling dismiss after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }


    /**
     * Binds the two labelled rows to the selected device's H_Set row and opens a numeric input
     * popup on tap; confirmed values are written straight into that row's list, so they reach
     * paramData without a separate copy.
     */
    public class TimeAdapter extends BaseAdapter<String> {

        public TimeAdapter(Context mContext, List<String> items) {
            super(mContext, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> items) {
            LinearLayout rootView = viewHolder.getView(R.id.lin_parent);
            viewHolder.setText(R.id.tv1, items.get(position));
            TextView tvContent = viewHolder.getView(R.id.tv2);
            ImageView ic = viewHolder.getView(R.id.iv1);
            // Looked up on every bind, so a tab change followed by notifyDataSetChanged points
            // both rows at the new device's list; that list needs at least two entries.
            List<Integer> temperature = paramData.getParam().getH_Set().get(choseIndex);
            switch (position) {
                case 0:
                    // Shown with a percent sign, so a stored 30 displays as 30%.
                    tvContent.setText(temperature.get(0) + "%");
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_MwHSetActivity.this,
                                    items.get(position), "%")
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setRange(0, 9999)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String value, String numFormatValue) {
                                            // Integer.valueOf parses the confirmed text; entering
                                            // 45 replaces index 0 with 45, and the label shows the
                                            // popup's formatted value.
                                            temperature.set(0, Integer.valueOf(value));
                                            tvContent.setText(numFormatValue);
                                        }
                                    })
                                    .show(rootView, temperature.get(0) + "");
                        }
                    });
                    break;
                case 1:
                    tvContent.setText(temperature.get(1) + "");
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_MwHSetActivity.this,
                                    items.get(position), "")
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setRange(0, 100)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String value, String numFormatValue) {
                                            // Writes index 1 of the same shared list, which submit
                                            // later serializes with the rest of paramData.
                                            temperature.set(1, Integer.valueOf(value));
                                            tvContent.setText(numFormatValue);
                                        }
                                    })
                                    .show(rootView, temperature.get(1) + "");
                        }
                    });
                    break;
            }
        }
    }
}
