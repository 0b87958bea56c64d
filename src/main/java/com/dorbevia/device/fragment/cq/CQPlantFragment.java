/*
 * Lists a device's date periods received over MQTT, lets the user switch each period on or off,
 * and opens a detail page for a tapped period. onResume and the error-state retry call
 * requestParams, which publishes a getParamTopic query and starts queryTimer. The reply reaches
 * onEventBusMessage, is parsed into paramTopic and is copied into dataList by updateList. Toggling
 * a switch first checks for overlap with the other enabled periods; it then edits the entry in
 * place, and submitParams sends the whole paramTopic back as setParamTopic while setTimer runs.
 * Each timer allows five seconds for a reply before showing failure.
 */
package com.dorbevia.device.fragment.cq;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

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
import com.dorbevia.device.bean.cq.CQGetParamTopic;
import com.dorbevia.device.bean.cq.publish.GetParamTopic;

import event2.ApiResult;

import json.JsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths23;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.util2.DateUtils;

public class CQPlantFragment extends BaseQmttFragment {
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public PlantAdapter adapter;
    /**
     * Rows shown by PlantAdapter. After updateList it holds the same entry objects that
     * paramTopic.getData() returned, so changing an item changes what submitParams sends.
     */
    public List<CQGetParamTopic.DataBean> dataList = new ArrayList<>();
    /**
     * The last parsed getParamTopic reply. It is null until the first reply arrives and is the
     * object that submitParams sends back after edits.
     */
    public CQGetParamTopic paramTopic;
    /**
     * Timeout for requestParams. If no getParamTopic reply cancels it within 5000 ms, onFinish
     * shows the error state, whose retry sends the query again.
     */
    public CountDownTimer queryTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    /**
     * Timeout for submitParams. After 5000 ms without a setParamTopic reply it shows a failure
     * toast and closes the progress control; the local change to the entry stays as it is.
     */
    public CountDownTimer setTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            showToast("操作失败");
            dismiss();
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_cq;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Unsubscribes the device-status and app topic paths before the screen starts its own
        // exchange on basePath.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.appPath());
        // The view starts in loading. onResume sends the first query, so content appears only
        // after a reply.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParams();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        // dataList is handed to the adapter once here, which is why updateList clears and refills
        // it in place instead of assigning a new list.
        adapter = new PlantAdapter(getContext(), dataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        Timber.e("测量计划=onDestroy");
        // Both timers are cancelled so a pending timeout cannot toast or dismiss after the
        // fragment is destroyed.
        queryTimer.cancel();
        setTimer.cancel();
        super.onDestroy();
    }


    public class PlantAdapter extends BaseAdapter<CQGetParamTopic.DataBean> {
        public PlantAdapter(Context context, List<CQGetParamTopic.DataBean> lists) {
            super(context, lists);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_plant_cq;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<CQGetParamTopic.DataBean> list) {
            final CQGetParamTopic.DataBean item = list.get(position);
            Switch switchView = holder.getView(R.id.btn_swich);
            // This listener is attached before setChecked below, so binding a row also fires it.
            // The isPressed test lets only a user's touch through and ignores that programmatic
            // change.
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) return;
                    // Period bounds are month-day strings. They are parsed to Date so
                    // DateUtils.isInRange can compare them against the other periods.
                    Date startDate = DateUtils.parseDate(item.getSD(), "MM-dd");
                    Date endDate = DateUtils.parseDate(item.getED(), "MM-dd");
                    if (isChecked) {
                        // refuse to enable a period that overlaps another enabled one
                        String msg = "时段";
                        boolean conflict = false;
                        if (paramTopic != null) {
                            List<CQGetParamTopic.DataBean> periods = paramTopic.getData();
                            for (CQGetParamTopic.DataBean data : periods) {
                                // Only other enabled periods count; comparing N skips the row
                                // being toggled. Each conflicting period's N is appended: for
                                // example, conflicts with periods 2 and 4 produce 时段[2][4].
                                if (data.isS() && data.getN() != item.getN()) {
                                    Date otherStart = DateUtils.parseDate(data.getSD(), "MM-dd");
                                    Date otherEnd = DateUtils.parseDate(data.getED(), "MM-dd");
                                    boolean inRange = DateUtils.isInRange(startDate, endDate, otherStart, otherEnd);
                                    if (inRange) {
                                        msg += "[" + data.getN() + "]";
                                        conflict = true;
                                    }
                                }
                            }
                        }
                        // On a conflict the entry is left unchanged. updateList rebinds every row
                        // from paramTopic, which puts this switch back to its stored unchecked
                        // state.
                        if (conflict) {
                            showToast("该时段与" + msg + "冲突");
                            updateList();
                            return;
                        }
                    }
                    // Switching a period off skips the overlap check. submitParams then sends the
                    // whole parameter set, not just this row.
                    item.setS(isChecked);
                    submitParams();
                }
            });
            holder.setText(R.id.tvTime, "日期段" + item.getN());
            switchView.setChecked(item.isS());
            holder.setText(R.id.tv1, DateUtils.formatParsedDate(item.getSD(), "MM-dd", "MM月dd日"));
            holder.setText(R.id.tv2, DateUtils.formatParsedDate(item.getED(), "MM-dd", "MM月dd日"));
            holder.setText(R.id.tv3, item.getCBN() + "次");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail activity gets type 0, the whole paramTopic and this row's
                    // position, so it can locate the period among all of them.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                            .withInt("type", 0)
                            .withString("title", "详情")
                            .withInt("position", position)
                            .withObject("cqGetParamTopic", paramTopic)
                            .navigation();
                }
            });
        }
    }

    /**
     * queryTimer starts before the publish so a fast reply always finds it running. The query
     * carries code 0 and data 6.
     */
    public final void requestParams() {
        queryTimer.start();
        GetParamTopic topic = new GetParamTopic();
        topic.setMsgType("getParamTopic");
        topic.setCode(0);
        topic.setData(6);
        String msg = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(), msg);
    }

    /**
     * Requires paramTopic to be set by a reply. It replaces dataList with paramTopic's entries and
     * redraws every row, which also reapplies each switch's checked state.
     */
    public final void updateList() {
        dataList.clear();
        dataList.addAll(paramTopic.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts setTimer and the progress control, then relabels the cached reply as setParamTopic
     * and sends it back, so every period's current fields go out together.
     */
    public final void submitParams() {
        setTimer.start();
        showControl();
        paramTopic.setMsgType("setParamTopic");
        String json = JsonUtil.toJson(paramTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(), json);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        String msg;
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            try {
                msg = qmttBean.getJson();
                JSONObject object = new JSONObject(msg);
                String type = object.getString("MsgType");
                if (type.equals("statusTopic")) return;
                Timber.e(msg);
                // A getParamTopic reply cancels the query timeout and shows content. It then
                // replaces paramTopic with the parsed reply before redrawing, so any unsent local
                // edits are overwritten.
                if (type.equals("getParamTopic")) {
                    dismiss();
                    queryTimer.cancel();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    dismiss();
                    paramTopic = JsonUtil.fromJson(msg, CQGetParamTopic.class);
                    updateList();

                } else if (type.equals("setParamTopic")) {
                    // setTimer is cancelled before showTips so the failure toast cannot follow the
                    // device's answer.
                    setTimer.cancel();
                    dismiss();
                    showTips(object);
                }

            } catch (JSONException e) {
                // Bad JSON or a missing MsgType is only printed; a pending timer then reports the
                // failure.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Querying on every resume reloads the periods each time the screen returns to the
        // foreground, for example after the detail activity closes.
        requestParams();
        Timber.e("测量计划=onResume");
    }


}
