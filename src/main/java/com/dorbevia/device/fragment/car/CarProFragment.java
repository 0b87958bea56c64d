/*
 * Lists two entries in a RecyclerView wrapped by a MultiStateView and sends a parameter-change
 * command over MQTT with a five-second reply timeout. sendModifyParam starts the countdown, shows
 * the control UI and publishes a "modifyParamTopic" message. onEventBusMessage watches
 * "ServiceToActivity" events for the reply, cancelling the countdown and showing tips when it
 * comes. When the countdown expires instead, the view shows its error state and the fragment
 * dismisses. onDestroy cancels any countdown still running.
 */
package com.dorbevia.device.fragment.car;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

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

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths16;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CarProFragment extends BaseQmttFragment {
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Five seconds in one-second steps. onTick is empty, so the only effect is onFinish, reached
     * when no reply cancels a started wait.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            // multiStateView is null once the binding is released, so a late timeout skips the
            // state change but still dismisses.
            if (multiStateView != null)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            CarProFragment.this.dismiss();
        }
    };

    public LinearLayoutManager layoutManager;
    public CarProAdapter adapter;

    public class CarProAdapter extends BaseAdapter<String> {

        public CarProAdapter(Context mContext, List<String> items) {
            super(mContext, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_car;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {


        }

    }

    public List<String> items = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_pro_car;
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Retry only switches the view to its loading state; this class sends no command from it.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });


        // The list is a field that outlives a recreated view, so it is emptied before refilling.
        // Otherwise a second onCreateView would leave four entries instead of two.
        items.clear();
        items.add("sdf");
        items.add("sdfs");

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new CarProAdapter(getContext(), items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onDestroy() {
        // Prevents a pending timeout from calling dismiss on a destroyed fragment.
        countDownTimer.cancel();
        super.onDestroy();
    }


    /**
     * 发送修改参数命令
     */
    public final void sendModifyParam() {
        // Starting the timer first ensures a reply that arrives right after the publish can cancel
        // it.
        countDownTimer.start();

        showControl();

        // The message type set here is the one the reply handler looks for, so both must change
        // together.
        BasePublish publish = new BasePublish();
        publish.setMsgType("modifyParamTopic");
        publish.setData(1);
        publish.setCode(0);
        String sendStr = JsonUtil.toJson(publish);

        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), sendStr);


    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Results with any code other than 305 are ignored. The data cast to QmttBean is not
        // protected by the JSONException catch.
        if (apiResult.getCode() == 305) {
            String result = ((QmttBean) (apiResult.getData())).getJson();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing "MsgType" key or unparsable text throws JSONException, and the message
                // is dropped after its stack trace is printed.
                String msgType = jsonObject.getString("MsgType");
                // Everything except "statusTopic" is logged at error level, even messages that
                // lead to no action.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(result);


                    // The timer is cancelled before dismiss so the timeout cannot later switch the
                    // view to error. A reply after the timeout still dismisses and shows tips.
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
