/*
 * Shows five fixed menu entries in a list and, through ARouter, opens a shared detail screen for
 * the tapped entry, passing the entry's text as "title" and a type number from 1 to 5. It also
 * carries the parameter-change flow of the other car fragments. sendModifyParam starts a
 * five-second countdown, shows the control UI and publishes a "modifyParamTopic" command over
 * MQTT, and onEventBusMessage ends the wait when the matching reply arrives. If the countdown runs
 * out first, the view switches to its error state and the fragment dismisses.
 */
package com.dorbevia.device.fragment.car;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;

import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths16;
import mqtt2.MqttEventDispatcher;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CarMenuFragment extends BaseQmttFragment {
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;

    /**
     * Lasts 5000 ms with empty one-second ticks. Only onFinish acts, and only when a started wait
     * is never cancelled by a reply or by onDestroy.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            // Guards against the binding having already nulled the view when the timeout fires.
            if (multiStateView != null)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            CarMenuFragment.this.dismiss();
        }
    };

    /**
     * The order matters: the click handler maps a row's position to the type it sends, so
     * reordering this array changes which type each title opens.
     */
    public String menuTitles[] = {"操作日志", "报警日志", "掉线记录", "时区坐标", "系统信息"};
    public LinearLayoutManager layoutManager;
    public CarMenuAdapter adapter;

    public class CarMenuAdapter extends BaseAdapter<String> {

        public CarMenuAdapter(Context mContext, List<String> items) {
            super(mContext, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_menu_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {

            // tv_title gets the row's string. The click listener is set on lin_parent, which must
            // be a LinearLayout or the cast throws ClassCastException.
            holder.setText(R.id.tv_title, items.get(position));
            ((LinearLayout) holder.getView(R.id.lin_parent)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each case sends type position + 1. For example, tapping the third row
                    // (position 2) opens "/device/CQBaseFragmentActivity" with type 3 and that
                    // row's title. Positions above 4 match no case and do nothing.
                    switch (position) {
                        case 0:
                            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", items.get(position))
                                    .withInt("type", 1)
                                    .navigation();
                            break;
                        case 1:
                            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", items.get(position))
                                    .withInt("type", 2)
                                    .navigation();
                            break;
                        case 2:
                            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", items.get(position))
                                    .withInt("type", 3)
                                    .navigation();
                            break;
                        case 3:
                            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", items.get(position))
                                    .withInt("type", 4)
                                    .navigation();
                            break;
                        case 4:
                            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", items.get(position))
                                    .withInt("type", 5)
                                    .navigation();
                            break;

                    }
                }
            });

        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_car;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Retry only switches the view to its loading state.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });


        layoutManager = new LinearLayoutManager(getContext());
        // Arrays.asList gives a fixed-size list backed by menuTitles, so adding or removing
        // entries through it throws UnsupportedOperationException; entries are changed by editing
        // the array.
        adapter = new CarMenuAdapter(getContext(), Arrays.asList(menuTitles));
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);

    }


    @Override
    public void onResume() {

        super.onResume();


    }

    @Override
    public void onDestroy() {
        // Stops a pending timeout so onFinish cannot call dismiss after the fragment is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }


    /**
     * 发送修改参数命令
     */
    public final void sendModifyParam() {
        // Started before the publish so the reply handler always has a running timer to cancel.
        countDownTimer.start();

        showControl();

        // The message type here must match the one onEventBusMessage checks, or replies will never
        // stop the timeout.
        BasePublish publish = new BasePublish();
        publish.setMsgType("modifyParamTopic");
        publish.setData(1);
        publish.setCode(0);
        String sendStr = JsonUtil.toJson(publish);

        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), sendStr);


    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled, and its data is cast to QmttBean; any other data type throws
        // ClassCastException outside the JSON catch.
        if (apiResult.getCode() == 305) {
            String result = ((QmttBean) (apiResult.getData())).getJson();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A reply without "MsgType", or with text that is not JSON, raises JSONException
                // and is dropped after the stack trace is printed.
                String msgType = jsonObject.getString("MsgType");
                // "statusTopic" messages are skipped silently; all others are logged at error
                // level.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(result);


                    // Cancelling before dismiss stops the timeout from later marking the view as
                    // an error.
                    if (msgType.equals("modifyParamTopic")) {
                        countDownTimer.cancel();
                        dismiss();

                        showTips(jsonObject);

                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


}
