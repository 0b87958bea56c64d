/*
 * Shows operation records for a chosen date range and lets the user clear the log, working only
 * through MQTT messages. A query or clear request is serialised to JSON and posted to
 * TopicPaths23.basePath(). Replies arrive later through the EventBus "ServiceToActivity"
 * subscriber, which dispatches on the reply's MsgType field. Each request starts the shared
 * five-second timeoutTimer, and a matching reply cancels it; if no reply comes, the page switches
 * to its network-error state. dataList is the list handed to OperateRecordAdapter, so results
 * reach the screen by refilling that list in place and notifying the adapter.
 */
package com.dorbevia.device.fragment.cq.log;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.PhotoViewBean;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishTime;
import com.dorbevia.device.bean.cq.CQGetOperateRecordTopic;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.DelayedConfirmDialog;

import app.util2.DateUtils;

import event2.ApiConfig;
import event2.ApiResult;

import imageoptions.RequestOptionsFactory;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths23;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.TimePickerWithDate;

/**
 * # @Description:虫情模块-日志
 */
public class CQLogFragment extends BaseQmttFragment {


    //开始与结束时间
    public String startTime, endTime;
    public OperateRecordAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * onEventBusMessage fills this list with clear and addAll rather than assigning a new one, so
     * the instance handed to the adapter in onCreateView stays the one being filled.
     */
    public List<CQGetOperateRecordTopic.DataBean> dataList = new ArrayList<>();
    //操作类型
    public String[] operateTypeNames = {
            "手动重启系统",
            "系统开机，手动重启",
            "系统开机，断电或异常重启",
            "服务器连接成功",
            "服务器断开连接",
            "删除程序运行记录",
            "导出程序运行记录",
            "删除操作运行记录",
            "导出操作运行记录",
            "删除报警日志记录",
            "修改日期段一参数",
            "修改日期段二参数",
            "修改日期段三参数",
            "修改日期段四参数",
            "修改日期段五参数",
            "修改日期段六参数",
            "配置参数",
            "设备调试",
            "自动测试设备",
            "系统恢复出厂设置",
            "系统程序更新升级",
            "修改登录密码",
            "手动暂停系统运行",
            "手动停止系统运行",
            "手动恢复系统运行",
            "开启日期段一诱虫计划",
            "开启日期段二诱虫计划",
            "开启日期段三诱虫计划",
            "开启日期段四诱虫计划",
            "开启日期段五诱虫计划",
            "开启日期段六诱虫计划",
            "关闭日期段一诱虫计划",
            "关闭日期段二诱虫计划",
            "关闭日期段三诱虫计划",
            "关闭日期段四诱虫计划",
            "关闭日期段五诱虫计划",
            "关闭日期段六诱虫计划",
            "手动停止采集计划",
            "上传虫情图片信息成功",
            "上传虫情图片信息失败",
            "上传监控图片信息成功",
            "上传监控图片信息失败",
            "上传运行日志成功",
            "上传运行日志失败",
            "门已打开",
            "存入虫情监测图像失败",
            "存入开门监测图像失败"
    };
    /**
     * CQLogFragment_ViewBinding fills these fields from the inflated layout and its unbind sets
     * them back to null, so they are usable only between those two points.
     */
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cq_log;
    }


    /**
     * 超时计时器
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        // The one-second ticks are ignored; only the five-second deadline matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Reached only when five seconds pass after start() with no cancel() from a reply
            // handler or onDestroyView. From the network state, onRetry re-sends the query, and
            // dismiss hides the loading dialog that sendClearAlarm or the search button showed.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_NETWORK);
            dismiss();
        }
    };
    /**
     * 发送清除报警日志的MQTT消息
     */
    public final void sendClearAlarm(){

        // The deadline starts before publishing, so a request that is never answered still ends in
        // onFinish.
        timeoutTimer.start();
        showLoading();

        BasePublish clearAlarmTopic = new BasePublish();
        // The clear request carries no date range, only a fixed code 0 and data 1;
        // onEventBusMessage handles the reply with the same MsgType.
        clearAlarmTopic.setMsgType("clearAlarmTopic");
        clearAlarmTopic.setCode(0);
        clearAlarmTopic.setData(1);

        //发布到服务端
        String json = JsonUtil.toJson(clearAlarmTopic);
        // The outcome comes back asynchronously through onEventBusMessage, not as a return value.
        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(),json);

    }
    /**
     * 查询操作记录列表
     */
    public final void requestOperateRecords() {

        // This method does not call showLoading itself; the search button calls it first, while
        // the first load relies on the loading state set on multiStateView.
        timeoutTimer.start();

        BasePublishTime getOperateRecordTopic = new BasePublishTime();
        getOperateRecordTopic.setCode(0);

        // The payload is a two-element list, start date then end date, each a yyyy-MM-dd string
        // taken from startTime and endTime.
        List<String> datas = new ArrayList<>();
        datas.add(startTime);//开始时间
        datas.add(endTime);//结束时间

        getOperateRecordTopic.setData(datas);
        getOperateRecordTopic.setMsgType("getOperateRecordTopic");

        //发布到服务端
        String json = JsonUtil.toJson(getOperateRecordTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(),json);

    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        //设置订阅主题
         String topic = TopicPaths23.appPath();
         MqttEventDispatcher.postTopicUnsubscribe(topic);

        // The default range runs from three days before today to today, both formatted yyyy-MM-dd,
        // and the labels show the same text that is sent.
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        tvStartTime.setText(startTime);
        endTime = DateUtils.formatNow("yyyy-MM-dd");

        tvEndTime.setText(endTime);

        //重新加载数据
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // onRetry re-sends the query with the current startTime and endTime; it is how the user
        // leaves the network state that the timeout sets.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestOperateRecords();
            }
        });

        // The adapter gets dataList itself, so later in-place changes appear once
        // notifyDataSetChanged is called.
        adapter = new OperateRecordAdapter(getContext(), dataList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);

        // dataList is a fragment field that outlives the view, so it is emptied before the first
        // request to drop rows left from an earlier view of the same fragment.
        dataList.clear();
        requestOperateRecords();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        //取消倒计时
        timeoutTimer.cancel();

        // The timer is cancelled before this call because onFinish uses multiStateView, which
        // CQLogFragment_ViewBinding.unbind sets to null; a timer firing after that would hit a
        // null field.
        super.onDestroyView();
    }

    /**
     * Receives every ApiResult posted under the "ServiceToActivity" tag but acts only on code 305,
     * whose data must be a QmttBean holding JSON text with a MsgType field. A missing MsgType or
     * malformed JSON raises a JSONException, which is caught and printed, so that message is
     * dropped. Apart from statusTopic, only getOperateRecordTopic and clearAlarmTopic lead to any
     * action.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult mEventMessage) {

        if (mEventMessage.getCode() == 305) {//MQTT消息

            QmttBean qmttBean = (QmttBean) mEventMessage.getData();
            String message = qmttBean.getJson();

            try {

                JSONObject json = new JSONObject(message);
                String msgType = json.getString("MsgType");

                //去掉状态主题的日志输出
                if (!msgType.equals("statusTopic")) {
                    Timber.e(message);

                    if (msgType.equals("getOperateRecordTopic")) {

                        // No request id is compared, so any getOperateRecordTopic reply stops the
                        // deadline and fills the list.
                        timeoutTimer.cancel();

                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        dismiss();

                        // The reply's data replaces the whole list rather than being appended, so
                        // the screen shows only the latest query's range.
                        final CQGetOperateRecordTopic getOperateRecordTopic = JsonUtil.fromJson(message,CQGetOperateRecordTopic.class);
                        dataList.clear();
                        dataList.addAll(getOperateRecordTopic.getData());
                        adapter.notifyDataSetChanged();

                    } else if (msgType.equals("clearAlarmTopic")) {

                        //清除成功
                        timeoutTimer.cancel();
                        dismiss();

                        // showTips receives the whole parsed reply object, not a bean.
                        showTips(json);

                        //延迟重新查询
                        Handler handler = new Handler();
                        // The no-argument Handler binds to the calling thread's Looper, so the
                        // re-query runs 500 ms later on that same thread, using whatever range is
                        // current at that moment.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                requestOperateRecords();
                            }
                        };
                        handler.postDelayed(runnable, 500);

                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Binds one record per row: its date and time, its operation label, and an optional thumbnail
     * that opens a full-screen viewer. As an inner class, it reads operateTypeNames and the
     * Context from the enclosing fragment.
     */
    public class OperateRecordAdapter extends BaseAdapter<CQGetOperateRecordTopic.DataBean> {

        public OperateRecordAdapter(Context context, List<CQGetOperateRecordTopic.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_control_cq1;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<CQGetOperateRecordTopic.DataBean> datas) {

            ImageView iv = (ImageView) holder.getView(R.id.iv);

            final CQGetOperateRecordTopic.DataBean record = datas.get(position);
            // Date and time are joined by a single space char, and the same text becomes the
            // caption in the photo viewer.
            holder.setText(R.id.tv1, record.getDate() + ' ' + record.getTime());

            // For example, type 0 shows the first label, type 46 shows the last of the 47, and
            // type 47 or above shows "----".
            if (record.getType() < operateTypeNames.length) {
                holder.setText(R.id.tv2, operateTypeNames[record.getType()]);
            } else {
                holder.setText(R.id.tv2, "----");
            }

            //图标设置
            if (record.getPictureAddress()==null||record.getPictureAddress().equals("")){
                // Visibility is set in both branches because rows are recycled: a row that showed
                // a picture must be hidden again when bound to a record without one.
                iv.setVisibility(View.GONE);
            }else {
                iv.setVisibility(View.VISIBLE);
                // The URL is the configured ossUrl with pictureAddress appended directly, so
                // pictureAddress has to be a path relative to that base; 20 is passed to
                // roundedCornerOptions as the corner value.
                Glide.with(CQLogFragment.this.getContext())
                        .load(ApiConfig.createInstance(CQLogFragment.this.getContext()).ossUrl+record.getPictureAddress())
                        .apply(RequestOptionsFactory.roundedCornerOptions(20))
                        .into(iv);
            }

            //点击查看大图
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set on every bind, even when the image is hidden, but a GONE
                    // view gets no clicks, so it acts only for records that have a picture.
                    PhotoViewBean photoViewBean = new PhotoViewBean();
                    photoViewBean.setPosition(0);

                    List<String[]> imageList = new ArrayList<>();
                    // The viewer gets a one-entry list, so position 0 selects the only image; each
                    // entry is a pair of URL and caption.
                    imageList.add(new String[]{ApiConfig.createInstance(CQLogFragment.this.getContext()).ossUrl+record.getPictureAddress(),record.getDate() + ' ' + record.getTime()});
                    photoViewBean.setImageList(imageList);
                    // The bean travels as an object extra under the key "photoViewBean" to the
                    // "/device/PhotoViewActivity" route, so the receiving side must read that same
                    // key.
                    ARouter.getInstance()
                            .build("/device/PhotoViewActivity")
                            .withObject("photoViewBean",photoViewBean)
                            .navigation();
                }
            });

        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Choosing a date only updates startTime or endTime and its label; nothing is queried again
     * until the search button is pressed.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_start_time) {

                // The picker opens on the current start date, parsed back from its yyyy-MM-dd
                // text, and the string it returns is stored as is.
                Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                            @Override
                            public void onSelected(String time) {
                                startTime = time;
                                tvStartTime.setText(startTime);
                            }
                        }).showWithDate(startDate);
        } else if (id == R.id.tv_end_time) {


                Date endDate = DateUtils.parseDate(endTime, "yyyy-MM-dd");
                TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                            @Override
                            public void onSelected(String time) {
                                endTime = time;
                                tvEndTime.setText(endTime);
                            }
                        }).showWithDate(endDate);
        } else if (id == R.id.tv_search) {
                // The loading dialog is shown first because requestOperateRecords does not show
                // it; the reply handler or the timeout dismisses it.
                showLoading();
                requestOperateRecords();
        } else if (id == R.id.tv_clear) {
                // Clearing goes through a confirmation dialog: only onConfirm sends the request,
                // and onCancel does nothing.
                DelayedConfirmDialog.create(getContext(),"清空日志","请确认是否要清空日志?").setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                    @Override
                    public void onConfirm() {
                        sendClearAlarm();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(tvClear);
        }
    }


}
