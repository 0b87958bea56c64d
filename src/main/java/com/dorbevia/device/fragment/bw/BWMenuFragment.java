/*
 * Shows a fixed five-entry menu in a RecyclerView and routes each tapped entry to a device screen
 * through ARouter, passing the entry's title and, for most entries, a numeric type. It can also
 * publish a modify-parameter request over MQTT. A five-second CountDownTimer guards that request
 * and switches the MultiStateView to its error state if no reply arrives. Replies come in on the
 * EventBus tag "ServiceToActivity", and a modifyParamTopic reply cancels the timer and shows the
 * result. The timer is cancelled in onDestroy so that it cannot fire after the fragment is gone.
 */
package com.dorbevia.device.fragment.bw;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiResult;

import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths24;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class BWMenuFragment extends BaseQmttFragment {

    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;

    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    public MenuAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Order matters: the adapter's click switch maps rows by index, so reordering or inserting
     * titles changes which screen each row opens.
     */
    public String[] titles = new String[]{"操作日志", "报警日志", "掉线记录", "时区坐标", "系统信息"};


    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_bw;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 请求超时倒计时
     */
    public CountDownTimer timer = new CountDownTimer(5 * 1000, 1000) {
        // Ticks are ignored; only the expiry after five seconds has an effect.
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // The null check covers the case where the view field has already been cleared when
            // the timer expires.
            if (multiStateView != null)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

            // This calls the base class's dismiss(), the same call a modifyParamTopic reply makes,
            // so a timeout and a reply end the request the same way.
            dismiss();
        }
    };


    /**
     * 发送修改参数请求
     */
    public final void sendModifyParam() {
        // The timer starts before the message is published, so a reply that arrives finds a
        // running timer to cancel.
        timer.start();
        showControl();
        // The payload is fixed: type modifyParamTopic, data 1 and code 0. The reply is matched on
        // the same type string in onEventBusMessage.
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("modifyParamTopic");
        basePublish.setData(1);
        basePublish.setCode(0);

        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths24.basePath(), json);
    }


    @Override
    public void onCreateView(View view, @Nullable Bundle savedInstanceState) {

        // Retry only switches the view back to its loading state.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        // Arrays.asList gives a fixed-size list backed by titles, so the adapter sees the same
        // five strings in the same order as the click switch expects.
        adapter = new MenuAdapter(getContext(), Arrays.asList(titles));
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);

    }


    @Override
    public void onDestroy() {
        // Cancelling first stops a pending onFinish from touching the view or calling dismiss()
        // after destruction.
        timer.cancel();
        super.onDestroy();
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {

        // Only code 305 is handled; every other code falls through the switch unchanged.
        switch (event.getCode()) {

            case 305: {
                // Code 305 is expected to carry a QmttBean whose JSON text is the incoming
                // message. Any other payload type throws ClassCastException here, and the
                // JSONException catch below does not cover it.
                String json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(json);
                    // getString throws JSONException when MsgType is missing or null; the catch
                    // prints the stack trace and changes no state.
                    String msyType = jsonObject.getString("MsgType");
                    // statusTopic messages are dropped without logging. Every other type is logged
                    // at error level before its type is checked.
                    if (!msyType.equals("statusTopic") == true) {

                        {
                            Timber.e(json);

                        }
                        // Only a reply of the type that sendModifyParam sends ends the wait: the
                        // timer is cancelled before it can report an error, and showTips receives
                        // the whole parsed reply.
                        if (msyType.equals("modifyParamTopic") == true) {
                            timer.cancel();
                            dismiss();

                            showTips(jsonObject);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }


        }
    }


    /**
     * Binds each title to tv_title in item_menu_bw and puts a click listener on lin_parent that
     * navigates according to the row's position.
     */
    public class MenuAdapter extends BaseAdapter<String> {

        public MenuAdapter(Context context, List<String> data) {
            super(context, data);

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_menu_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            holder.setText(R.id.tv_title, items.get(position));
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows 0, 1 and 2 open BWBaseFragmentActivity with a type equal to the
                    // position. Row 3 opens BWLatitudeSetActivity with a fixed title and no type.
                    // Row 4 opens BWBaseFragmentActivity with type 3, so for the last row the type
                    // and the position differ. Any other position does nothing.
                    switch (position) {
                        case 0: {
                            ARouter.getInstance().build("/device/BWBaseFragmentActivity")
                                    .withString("title", items.get(position))
                                    .withInt("type", 0)
                                    .navigation();
                            break;
                        }

                        case 1: {
                            ARouter.getInstance().build("/device/BWBaseFragmentActivity")
                                    .withString("title", items.get(position))
                                    .withInt("type", 1)
                                    .navigation();
                            break;
                        }

                        case 2: {
                            ARouter.getInstance().build("/device/BWBaseFragmentActivity")
                                    .withString("title", items.get(position))
                                    .withInt("type", 2)
                                    .navigation();
                            break;
                        }
                        case 3: {
                            ARouter.getInstance().build("/device/BWLatitudeSetActivity")
                                    .withString("title", "时区坐标")
                                    .navigation();
                            break;
                        }
                        case 4: {
                            ARouter.getInstance().build("/device/BWBaseFragmentActivity")
                                    .withString("title", items.get(position))
                                    .withInt("type", 3)
                                    .navigation();
                            break;
                        }


                    }


                }
            });
        }
    }
}
