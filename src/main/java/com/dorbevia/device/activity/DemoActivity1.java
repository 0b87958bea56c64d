/*
 * Screen that lists the name of each DEV entry of an injected GetParamId5 and lets the user pick
 * one from a tab bar. The title bar's right button publishes the message over MQTT and starts a
 * five-second timer. onCreateView must run ARouter injection before it builds the title bar, the
 * tab bar and the list, because all three read injected fields. Replies arrive on the event bus
 * under the ServiceToActivity tag. A modifyParamTopic reply cancels the timer, calls dismiss and
 * shows a result toast, while timer expiry only calls dismiss.
 */
package com.dorbevia.device.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class DemoActivity1 extends BaseQmttEventActivity {
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * Both layoutManager and adapter stay null until onCreateView creates them.
     */
    public LinearLayoutManager layoutManager = null;
    public TimeAdapter adapter = null;
    /**
     * Only the value 5 has its own branch, both in sendParam and in the tab click handler.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * loadNames and setupTableBar read its DEV list, so injection must have set this field before
     * they run.
     */
    @Autowired(name = "getParamId5")
    public GetParamId5 paramMessage;

    /**
     * The adapter is built on this same list object, so the rows show whatever loadNames has
     * appended to it.
     */
    public List<String> names = new ArrayList<>();

    public String[] defaultStrings = new String[]{"", ""};
    /**
     * Holds the position of the last tab clicked; nothing shown here reads it back.
     */
    public int selectedIndex = 0;
    public List<String> tableItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo1;
    }

    /**
     * The timer is started before publishing, so the five-second wait covers the whole round trip.
     * For pageType 5 the payload is paramMessage serialized to JSON; any other pageType posts the
     * initial empty payload.
     */
    public final void sendParam() {
        timeoutTimer.start();
        showControl();
        String postPayLoad = "";
        switch (pageType) {
            case 5:
                // This is the same MsgType value that onEventBusMessage treats as the reply that
                // ends the wait.
                paramMessage.setMsgType("modifyParamTopic");
                postPayLoad = JsonUtil.toJson(paramMessage);
                break;
        }
        String basePath = TopicPaths16.basePath();
        MqttEventDispatcher.postDelayedMessage(basePath, postPayLoad);
    }

    /**
     * Appends one name per DEV entry, in list order. Because it only appends, calling it a second
     * time would list every name twice.
     */
    public final void loadNames() {
        List<GetParamId5.ParamBean.ConfigBean.DEVBean> dev = paramMessage.getParam().getConfig().getDEV();
        for (GetParamId5.ParamBean.ConfigBean.DEVBean devBean : dev) {
            names.add(devBean.getN());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three @BindView fields are null until this call fills them from the window's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops onFinish from calling dismiss after the screen has been destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Reads title, so it must run after injection. The right-hand button is the only trigger for
     * sendParam.
     */
    public final void initTitle() {
        //设置titleBar
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Builds its own tab list from the same DEV names that loadNames puts in names. A click stores
     * the position and refreshes the list only when pageType is 5, which relies on onCreateView
     * having already created adapter.
     */
    public final void setupTableBar() {
        List<GetParamId5.ParamBean.ConfigBean.DEVBean> dev = paramMessage.getParam().getConfig().getDEV();
        for (GetParamId5.ParamBean.ConfigBean.DEVBean devBean : dev) {
            tableItems.add(devBean.getN());
        }

        tableBar.setData(tableItems);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                DemoActivity1.this.selectedIndex = position;
                if (pageType == 5) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onCreateView() {
        // Injection comes first because initTitle, setupTableBar and loadNames all read the
        // injected fields.
        ARouter.getInstance().inject(this);
        initTitle();
        setupTableBar();
        loadNames();
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        adapter = new TimeAdapter(this, names);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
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
     * Shows each string as one item_base_time row, with the text placed in tv1.
     */
    public class TimeAdapter extends BaseAdapter<String> {
        public TimeAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewholder, int pos, List<String> datas) {

            viewholder.setText(R.id.tv1, datas.get(pos));
        }
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with code 305 are handled. Their data is taken to be a QmttBean whose JSON
        // text carries the message.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String msg = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // getString throws if MsgType is missing. The catch below then only prints the
                // stack trace, and the message is dropped.
                String MsgType = jsonObject.getString("MsgType");
                switch (MsgType) {
                    // Status messages are ignored and do not stop the timer.
                    case "statusTopic":
                        break;
                    case "modifyParamTopic":
                        Timber.e(msg);
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                        break;
                    default:
                        Timber.e(msg);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs for 5000 ms with ticks every 1000 ms, and the ticks do nothing. Calling start again
     * from sendParam restarts the full five seconds.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
}
