/*
 * Shows the same date-period list as the plain plant screen, but with the item_plant_cq_map row
 * layout. requestParams, run on resume and on retry, publishes a getParamTopic query under
 * queryTimer. The reply is parsed into paramTopic and copied into dataList by updateList. A user's
 * switch toggle is checked for overlap with other enabled periods and, if accepted, is written
 * into the entry and sent back with all periods as setParamTopic under setTimer. Either timer
 * shows failure if its reply takes more than five seconds.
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

public class CQPlantFragmentMap extends BaseQmttFragment {
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public PlantMapAdapter adapter;
    /**
     * Holds the entry objects that updateList takes from paramTopic.getData(), so setting an
     * item's S flag also changes the data that submitParams serializes.
     */
    public List<CQGetParamTopic.DataBean> dataList = new ArrayList<>();
    /**
     * Set only from a getParamTopic reply and null before that. submitParams resends this same
     * object with a new MsgType.
     */
    public CQGetParamTopic paramTopic;
    /**
     * Gives the query 5000 ms. A getParamTopic reply cancels it; otherwise the error state appears
     * and its retry queries again.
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
     * Gives a submit 5000 ms. Without a setParamTopic reply it shows a failure toast and dismisses
     * the progress control, leaving the edited entry unchanged.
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
        // Drops the device-status and app topic subscriptions before this screen's own query and
        // reply on basePath.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.appPath());
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParams();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        // The adapter receives dataList once, so updateList must refill this same list rather than
        // replace it.
        adapter = new PlantMapAdapter(getContext(), dataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Cancelling both timers keeps a late timeout from toasting or dismissing once the
        // fragment is destroyed.
        queryTimer.cancel();
        setTimer.cancel();
        super.onDestroy();
    }


    public class PlantMapAdapter extends BaseAdapter<CQGetParamTopic.DataBean> {
        public PlantMapAdapter(Context context, List<CQGetParamTopic.DataBean> lists) {
            super(context, lists);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_plant_cq_map;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<CQGetParamTopic.DataBean> list) {
            final CQGetParamTopic.DataBean item = list.get(position);
            Switch switchView = holder.getView(R.id.btn_swich);
            // setChecked is called after this listener is set, so binding fires it too. The
            // isPressed check skips that case and reacts only to touches.
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) return;
                    // The month-day strings are parsed so DateUtils.isInRange can compare this
                    // period with each other one.
                    Date startDate = DateUtils.parseDate(item.getSD(), "MM-dd");
                    Date endDate = DateUtils.parseDate(item.getED(), "MM-dd");
                    if (isChecked) {
                        // refuse to enable a period that overlaps another enabled one
                        String msg = "时段";
                        boolean conflict = false;
                        if (paramTopic != null) {
                            List<CQGetParamTopic.DataBean> periods = paramTopic.getData();
                            for (CQGetParamTopic.DataBean data : periods) {
                                // Disabled periods and this same row (equal N) are skipped. For
                                // example, overlaps with periods 1 and 3 build the text 时段[1][3]
                                // for the toast.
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
                        // A conflict leaves the entry untouched and redraws the list from
                        // paramTopic, so the switch returns to its stored unchecked state.
                        if (conflict) {
                            showToast("该时段与" + msg + "冲突");
                            updateList();
                            return;
                        }
                    }
                    // Turning a period off needs no overlap check. The full parameter set is then
                    // sent, not only this row.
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
                    // Opens the detail activity with type 0, the tapped position and the whole
                    // paramTopic, so it can find the period by index.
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
     * queryTimer is started first so a quick reply always has a running timer to cancel. The
     * request fields are code 0 and data 6.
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
     * Needs paramTopic to be non-null. It copies all of its entries into dataList and redraws the
     * rows, which also resets each switch from its entry.
     */
    public final void updateList() {
        dataList.clear();
        dataList.addAll(paramTopic.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the progress control under setTimer, then sends the cached reply back relabelled as
     * setParamTopic, carrying every period's fields.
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
                // The getParamTopic reply stops the query timeout, shows content and replaces
                // paramTopic wholesale, discarding unsent local edits, before the list is redrawn.
                if (type.equals("getParamTopic")) {
                    dismiss();
                    queryTimer.cancel();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    dismiss();
                    paramTopic = JsonUtil.fromJson(msg, CQGetParamTopic.class);
                    updateList();

                } else if (type.equals("setParamTopic")) {
                    // setTimer is cancelled before showTips so the device's answer is not followed
                    // by the failure toast.
                    setTimer.cancel();
                    dismiss();
                    showTips(object);
                }

            } catch (JSONException e) {
                // A parse failure is only printed, and any running timer still reports the
                // failure.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A query on every resume refreshes the periods whenever the screen comes back, for
        // example from the detail activity.
        requestParams();
    }


}
