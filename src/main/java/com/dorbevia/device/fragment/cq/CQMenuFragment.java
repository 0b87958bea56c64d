/*
 * Shows a fixed list of six menu labels and, on a tap, opens a shared activity through ARouter
 * with the label as its title and a numeric page type. It also listens for MQTT replies that
 * arrive on the event bus. sendModifyParam publishes a modifyParamTopic request, starts a
 * five-second timer and shows a progress control. A matching reply cancels the timer and shows the
 * device's tips. If no reply arrives, the timer switches the page to its error state.
 */
package com.dorbevia.device.fragment.cq;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;

import event2.ApiResult;

import json.JsonUtil;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CQMenuFragment extends BaseQmttFragment {
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
 
    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    public LinearLayoutManager layoutManager;
    public MenuAdapter adapter;
    /**
     * Row labels in display order. A label's index in this array decides which type MenuAdapter
     * sends, so reordering the array changes which page each label opens.
     */
    public String[] menuItems=new String[]{"操作日志","报警日志","掉线记录","时区坐标","系统信息","设备参数"};
    /**
     * Reply timeout for sendModifyParam: 5000 ms in total, with a tick every 1000 ms that does
     * nothing. onFinish runs only if no modifyParamTopic reply cancels the timer first.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The view binding's unbind sets multiStateView to null, so this check avoids a crash
            // when the timeout lands after that.
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_cq;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Retry only puts the view back into its loading state; it sends no request itself.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {

            @Override
            public void onRetry() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        // Arrays.asList returns a fixed-size list backed by menuItems, so the adapter shows
        // exactly these six labels.
        adapter = new MenuAdapter(getContext(), Arrays.asList(menuItems));
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops a pending timeout from calling dismiss or
        // changing the view after the fragment is gone.
        timer.cancel();
        super.onDestroy();
    }


    /**
     * Receives every ApiResult posted under the ServiceToActivity tag. Only code 305 is handled:
     * its data is cast to QmttBean, and the JSON payload is read for its MsgType.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        String msg;
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            try {
                msg=qmttBean.getJson();
                JSONObject object=new JSONObject(msg);
                String type=object.getString("MsgType");
                // statusTopic messages return before the Timber call, so status traffic is neither
                // logged nor treated as a reply.
                if(type.equals("statusTopic")) return;
                Timber.e(msg);
                // A modifyParamTopic reply ends the wait. The timer is cancelled first so its
                // onFinish cannot switch to the error state after the tips are shown.
                if (type.equals("modifyParamTopic")) {
                    timer.cancel();
                    dismiss();
                    showTips(object);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds each label to item_menu_bw and navigates on a tap. Its list is the fixed menuItems
     * list and never changes.
     */
    public class MenuAdapter extends BaseAdapter<String> {

        public MenuAdapter(Context context, List<String> lists) {
            super(context, lists);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_menu_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> list) {
            holder.setText(R.id.tv_title, list.get(position));
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            // The position captured at bind time stays correct because the menu rows never change
            // after creation.
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the page type is the menu position plus one
                    switch (position) {
                        // The cases differ only in the type extra. There is no default branch, so
                        // a label added to menuItems without a new case does nothing when tapped.
                        case 0:
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", list.get(position))
                                    .withInt("type", 1)
                                    .navigation();
                            break;
                        case 1:
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", list.get(position))
                                    .withInt("type", 2)
                                    .navigation();
                            break;
                        case 2:
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", list.get(position))
                                    .withInt("type", 3)
                                    .navigation();
                            break;
                        case 3:
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", list.get(position))
                                    .withInt("type", 4)
                                    .navigation();
                            break;
                        case 4:
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", list.get(position))
                                    .withInt("type", 5)
                                    .navigation();
                            break;
                        case 5:
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                                    .withString("title", list.get(position))
                                    .withInt("type", 6)
                                    .navigation();
                            break;

                    }
                }
            });
        }
    }

    /**
     * The timer starts and the progress control appears before publishing, so even a fast reply
     * finds a running timer to cancel. The payload is a BasePublish with MsgType modifyParamTopic,
     * data 1 and code 0, serialized by JsonUtil and sent to TopicPaths16.basePath().
     */
    public final void sendModifyParam() {
        timer.start();
        showControl();
        BasePublish bean = new BasePublish();
        bean.setMsgType("modifyParamTopic");
        bean.setData(1);
        bean.setCode(0);
        String msg = JsonUtil.toJson(bean);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
