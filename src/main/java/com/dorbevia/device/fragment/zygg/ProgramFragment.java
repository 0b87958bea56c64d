/*
 * Shows the list of irrigation programs and lets the user add, edit, clone or delete them over
 * MQTT. Each resume publishes a getProgramTopic request and starts a five-second timer. The reply
 * arrives through the event bus, refills the rows and is kept whole in programTopic. Clone and
 * delete change programTopic's list in place and publish the whole object back as
 * modifyProgramTopic. That reply triggers a new list request, so rows change only after the round
 * trip. Add and edit open a detail page through the router, with position and flag values that
 * tell the two apart.
 */
package com.dorbevia.device.fragment.zygg;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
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
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlzygg.mqtt.ProgramTopic;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.OkDialog;

import event2.ApiResult;

import gson.GsonHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.util2.DateUtils;

public class ProgramFragment extends BaseQmttFragment {
    /**
     * The list handed to the adapter in initView. Each list reply refills it in place, so the
     * adapter keeps seeing the same list object.
     */
    public List<ProgramTopic.DataBean> dataList = new ArrayList<>();
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.iv_add)
    public ImageView iv_add;
    public LinearLayoutManager layoutManager;
    public HomeAdapter adapter;
    /**
     * Stays true until the first list reply arrives. The timeout switches the page to the error
     * state only while this is true, so after one successful load a later timeout leaves the
     * content on screen.
     */
    public boolean loading = true;
    /**
     * The last parsed list reply, null until one arrives. The add button reads its data size,
     * clone and delete change its data, and sendModifyProgramTopic publishes the whole object.
     */
    public ProgramTopic programTopic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_program;
    }

    @Override
    public void onCreateView(View view, Bundle bundle) {
        // The vibrator is fetched before the adapter is built, because every long press on a row
        // uses it.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.appPath());
        //先显示加载中
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                sendGetProgramTopic();//重新加载程序列表
            }
        });
        initView();
    }

    public final void initView() {
        adapter = new HomeAdapter(getContext(), dataList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * onFinish fires five seconds after start(); the one-second ticks do nothing. Both request
     * methods start the timer and both reply types cancel it, so onFinish runs only when neither
     * reply arrives within five seconds of the last start.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (loading) {//请求超时
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only bus results with code 305 are handled; their data is cast to QmttBean, and results
        // with any other code are ignored.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject mBaseStateJson = new JSONObject(json);
                // Both the parse and getString throw JSONException on a payload that is not a JSON
                // object or has no MsgType. The catch below only prints the stack trace, so such
                // messages are dropped.
                String MsgType = mBaseStateJson.getString("MsgType");
                // Every message except statusTopic is logged; message types other than the two
                // handled below are otherwise ignored.
                if (!MsgType.equals("statusTopic")) {
                    Timber.e(json);
                }
                if (MsgType.equals("getProgramTopic")) {//程序列表，每次切换到程序页面都会自动发送获取
                    timeoutTimer.cancel();
                    dismiss();
                    programTopic = GsonHolder.getGson().fromJson(json, ProgramTopic.class);

                    // dataList is cleared and refilled instead of replaced, so the adapter stays
                    // bound to the same list. It holds the same element objects as programTopic's
                    // list but is a separate list. Later clone or delete changes to programTopic
                    // therefore do not show in the rows until the next reply.
                    dataList.clear();
                    dataList.addAll(programTopic.getData());
                    adapter.notifyDataSetChanged();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    loading = false;
                } else if (MsgType.equals("modifyProgramTopic")) {
                    // A modify reply is not applied locally. After the tip, a new list request
                    // refreshes both programTopic and the rows from the next list reply.
                    timeoutTimer.cancel();
                    dismiss();
                    showTips(mBaseStateJson);//提示
                    //刷新程序列表
                    sendGetProgramTopic();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick(R2.id.iv_add)
    public void onViewClicked() {

        // size is 0 when no list has arrived or the list has no data; otherwise it is the program
        // count. For example, with three programs the add page gets size 3 together with position
        // -1 and flag -1.
        int size = 0;
        if (programTopic != null && programTopic.getData() != null) {
            size = programTopic.getData().size();
        }
        ARouter.getInstance().build("/device/ProgramDetailActivity").withInt("position", -1).withInt("flag", -1).withInt("size", size)
                .withString("title", "添加程序").navigation();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is requested on every resume, so returning from the detail page reloads it.
        sendGetProgramTopic();
    }

    /**
     * Also called by the retry listener and after each modify reply. The timeout starts before
     * publishing, so the five-second window covers the whole round trip.
     */
    public final void sendGetProgramTopic() {
        //发送获取程序列表的请求
        timeoutTimer.start();
        // The request has code 0, data 64 and MsgType getProgramTopic, and its JSON is posted to
        // the base topic path through postDelayedMessage.
        BasePublish pushData = new BasePublish();
        pushData.setCode(0);
        pushData.setData(64);
        pushData.setMsgType("getProgramTopic");
        String json = JsonUtil.toJson(pushData);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    public final void sendModifyProgramTopic() {
        //发送修改后的程序列表
        timeoutTimer.start();
        showLoading();
        // programTopic must be non-null here, which is true only after a list reply. The received
        // object is reused with MsgType changed and Code set to 1, so the full current list,
        // including any clone or removal just applied, is sent instead of a single change.
        programTopic.setMsgType("modifyProgramTopic");
        programTopic.setCode(1);
        String json = JsonUtil.toJson(programTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    public final void openProgramDetailPage(int position, ProgramTopic.DataBean bean) {
        // Editing passes the row position with flag 0 and uses the program name as the page title.
        // Unlike the add path, it sends no size.
        ARouter.getInstance().build("/device/ProgramDetailActivity").withInt("position", position).withInt("flag", 0)
                .withString("title", bean.getName()).navigation();
    }

    /**
     * An inner class, so its row handlers read the fragment's vibrator, menuItems and programTopic
     * directly. An empty list shows the kit_empty layout with its own message.
     */
    public class HomeAdapter extends BaseAdapter<ProgramTopic.DataBean> {

        public HomeAdapter(Context context, List<ProgramTopic.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_program;

        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            holder.setText(R.id.tv_empty, "无灌溉程序，请添加！");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ProgramTopic.DataBean> list) {
            // position indexes both the adapter's list and programTopic's data, which have the
            // same order after each list reply. The handlers below capture this position.
            final ProgramTopic.DataBean bean = list.get(position);

            holder.setText(R.id.tv_cx, bean.getName());
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            lin_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Vibrates for 70 ms as feedback before the action menu opens.
                    vibrator.vibrate(70);
                    ChoseStrPopup.newInstance(ProgramFragment.this.getContext(), Arrays.asList(menuItems))
                            .setListener(new ChoseStrPopup.StrSelectListener() {
                                @Override
                                public void onItemSelected(int index) {
                                    switch (index) {
                                        case 0://克隆程序
                                            OkDialog.create(ProgramFragment.this.getContext(), "克隆程序"
                                                    , "请确认是否要克隆该程序?")
                                                    .setListener(new OkDialog.OkListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // Appends the entry at position to the end of
                                                            // programTopic's list as the same object, not a
                                                            // copy, then publishes. For example, cloning row 1
                                                            // of three programs sends four entries, the last one
                                                            // being row 1 again.
                                                            programTopic.getData().add(programTopic.getData().get(position));
                                                            sendModifyProgramTopic();
                                                        }
                                                    })
                                                    .show(lin_parent);
                                            break;
                                        case 1://编辑程序
                                            openProgramDetailPage(position, bean);
                                            break;
                                        case 2://删除程序
                                            OkDialog.create(ProgramFragment.this.getContext(), "删除程序"
                                                    , "请确认是否要删除该程序?")
                                                    .setListener(new OkDialog.OkListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // Removes the entry at position before publishing,
                                                            // so deleting row 0 of three programs sends the
                                                            // remaining two.
                                                            programTopic.getData().remove(position);
                                                            sendModifyProgramTopic();
                                                        }
                                                    })
                                                    .show(lin_parent);
                                            break;
                                    }
                                }
                            })
                            .show(lin_parent);
                    // Returning true consumes the long press, so the row's click listener does not
                    // also open the detail page.
                    return true;
                }
            });
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProgramDetailPage(position, bean);

                }
            });


            //-------- 执行周期
            int mode = bean.getRunDate().getMode();
            int weekDay = bean.getRunDate().getWeekDay();
            int interval = bean.getRunDate().getInterval();
            // updateRunDateText fills chooseDays only in mode 2, and the array is not read again
            // here.
            boolean[] chooseDays = new boolean[7];

            TextView tv = (TextView) holder.getView(R.id.tv_gsr);
            updateRunDateText(mode, weekDay, interval, chooseDays, tv);

            if (bean.getNextRunTime().equals("")) {
                holder.setText(R.id.tv_xcqd, "---");
            } else {
                holder.setText(R.id.tv_xcqd, bean.getNextRunTime());
            }
            switch (bean.getIrriMode()) {//灌溉模式(0:定时,1:土壤湿度,2:光照累积,3:辐射累积)
                case 0://时间
                    holder.setText(R.id.tv_qdtj, "定时");
                    break;
                case 1://土壤(墒情湿度)
                    holder.setText(R.id.tv_qdtj, "土壤湿度");
                    break;
                case 2:
                    holder.setText(R.id.tv_qdtj, "光照累积");
                    break;
                case 3:
                    holder.setText(R.id.tv_qdtj, "辐射累积");
                    break;
            }
            holder.setText(R.id.tv_hjsc, DateUtils.formatTimeOfDayInt(bean.getSumRunTime()));
        }
    }

    /**
     * Writes a run-schedule label into tv based on mode; a mode outside 0–5 leaves tv's text
     * unchanged. In mode 2 it also fills chooseDays, which needs at least seven slots.
     */
    public final void updateRunDateText(int mode, int weekDay, int interval, boolean[] chooseDays, TextView tv) {
        switch (mode) { //(0:每天,1:天数,2:周,3:奇数日,4:偶数日,5:不执行)
            case 0:
                tv.setText("每天执行");
                break;
            case 1:
                tv.setText("隔" + interval + "天执行");
                break;
            case 2: {
                String strInterval = "星期";
                for (int i = 0; i < 7; i++) {
                    // Bit i of weekDay marks day i+1. For example, weekDay 5 (binary 101) has bits
                    // 0 and 2 set, so chooseDays is true at 0 and 2 and the label is the prefix
                    // followed by ",1,3".
                    chooseDays[i] = (weekDay & (1 << i)) != 0;
                    if (chooseDays[i]) {
                        String strDay = "," + (i + 1);
                        strInterval += strDay;
                    }
                }
                tv.setText(strInterval);

                break;
            }
            case 3:
                tv.setText("奇数日执行");
                break;
            case 4:
                tv.setText("偶数日执行");
                break;
            case 5:
                tv.setText("不执行灌溉");
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super stops a pending timeout from running onFinish against
        // multiStateView after the view is destroyed.
        timeoutTimer.cancel();
        super.onDestroyView();
    }

    public Vibrator vibrator; //震动
    /**
     * The order must match the long-press switch, which maps index 0, 1 and 2 to clone, edit and
     * delete.
     */
    public String[] menuItems = {"克隆", "编辑", "删除"};
}
