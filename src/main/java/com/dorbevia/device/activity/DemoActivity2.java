/*
 * Screen with a title bar whose right button publishes a fixed BasePublish message over MQTT and
 * starts a five-second timer, plus a list backed by the names field. onCreateView runs ARouter
 * injection so that title is set before the title bar is built. Replies arrive on the event bus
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
import com.dorbevia.device.bean.base.BasePublish;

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

public class DemoActivity2 extends BaseQmttEventActivity {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    public LinearLayoutManager layoutManager = null;
    public TimeAdapter adapter = null;
    @Autowired(name = "title")
    public String title = "";

    /**
     * The adapter uses this list object itself; nothing shown here adds to it, so the list renders
     * whatever it holds.
     */
    public List<String> names = new ArrayList<>();

    public String[] defaultStrings = new String[]{"", ""};

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo2;
    }

    /**
     * Starts the timer, then posts code 0, data 0 and an empty msgType, serialized by JsonUtil, to
     * the base topic path. Each tap sends the same payload and restarts the wait.
     */
    public final void sendParam() {
        timeoutTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("");
        String postPayLoad = JsonUtil.toJson(publish);
        String basePath = TopicPaths16.basePath();
        MqttEventDispatcher.postDelayedMessage(basePath, postPayLoad);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recyclerView and multiStateView are null until this call binds them.
        ButterKnife.bind(this);
    }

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

    @Override
    public void onCreateView() {
        // Must come before initTitle, which passes the injected title to the title bar.
        ARouter.getInstance().inject(this);
        initTitle();
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retry only switches the state view to loading; no request is repeated.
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
     * Shows each string as one item_base_time row, with the text in tv1.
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
        // Only code 305 results are handled. Their data is cast to QmttBean, and its JSON text is
        // parsed for MsgType.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String msg = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // A missing MsgType throws JSONException, which is caught below, so the message is
                // ignored.
                String MsgType = jsonObject.getString("MsgType");
                switch (MsgType) {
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
     * 5000 ms total with unused 1000 ms ticks; expiry calls dismiss but shows no toast.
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
