/*
 * Lets the user reorder a device's valves in a four-column grid with drag support, then sends the
 * new order over MQTT. The activity reads the injected A_GetValveTopic and copies its valve list
 * into valveList for the drag adapter. When the title bar's right text is clicked, it writes
 * valveList back into the topic, sets the message type to modifyValveTopic and posts the topic.
 * Replies arrive on the event-bus tag ServiceToActivity. A modifyValveTopic reply for which
 * getResult is true is rebroadcast with the topic, and the screen closes.
 */
package com.dorbevia.device.activity.ismart_a;

import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.ismart_a.order.DragRecyclerViewAdapter;
import com.dorbevia.device.activity.ismart_a.order.SimpleItemTouchHelperCallback;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPathsRoot;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

@Route(path = "/device/FmOrderActivity")
public class FmOrderActivity extends BaseQmttEventActivity {

    @Autowired(name = "getValveTopic")
    public A_GetValveTopic valveTopic;

    public RecyclerView recyclerView;
    public DragRecyclerViewAdapter adapter;

    public List<A_GetValveTopic.DataBean.ValveListBean> valveList = new ArrayList<>();

    @Override
    public void onCreateView() {
        // Injection has to come first, because the next lines read valveTopic, which ARouter's
        // injector fills from the intent.
        ARouter.getInstance().inject(this);
        // valveList is a separate list, so changes to its order do not reach the topic until the
        // confirm click sets it back.
        valveList.clear();
        valveList.addAll(valveTopic.getData().getValveList());
        Timber.e("阀门排序开始=" + JsonUtil.toJson(valveList));
        initTitle();
        initData();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new DragRecyclerViewAdapter(this, valveList);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //设置拖拽调用类
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter) ;
        // ItemTouchHelper turns drag gestures on the RecyclerView into calls on
        // SimpleItemTouchHelperCallback, which wraps the adapter.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        //为RecyclerView绑定拖拽事件
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public final void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.order;
    }

    public final void initTitle() {
        TitleBar.TitleBarBuilder builder = new TitleBar.TitleBarBuilder(this);//对象创建
        builder.setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))//父布局背景颜色
                .setShowLeftBackIcon(false)//是否显示返回按钮
                .setTextColor(getResources().getColor(com.base.R.color.white))//字体颜色
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Timber.e("阀门排序==" + JsonUtil.toJson(valveList));
                        // Puts the local list, in its current order, into the topic before the
                        // topic is serialized for sending.
                        valveTopic.getData().setValveList(valveList);
                        submitOrder();
                    }
                }).setTitle("阀门排序")
                .createPresenter();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    public final void submitOrder() {
        // If no modifyValveTopic reply cancels it, the timer dismisses the loading indicator after
        // 5000 ms and leaves the screen open.
        dismissTimer.start();
        showLoading();
        // The same topic object is re-sent with only its message type changed, so the outgoing
        // JSON holds the whole topic and the reordered list.
        valveTopic.setMsgType("modifyValveTopic");
        String msg = JsonUtil.toJson(valveTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), msg);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled. Its data is cast to QmttBean, whose JSON text is then parsed.
        if (event.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) event.getData();
            String message = qmttBean.getJson();
            try {
                JSONObject js = new JSONObject(message);
                String msgType = js.getString("MsgType");
                if (!msgType.equals("statusTopic")){
                    Timber.e(message);
                    if (msgType.equals("modifyValveTopic")) {
                        // Cancelling first stops the timer's onFinish from calling dismiss a
                        // second time.
                        dismissTimer.cancel();
                        dismiss();
                        showResultToast(js);
                        boolean result = getResult(js);
                        if (result) {
                            // Posts code 1 with the updated topic under the "FmOrderActivity" tag,
                            // so subscribers to that tag receive the new order before this screen
                            // finishes.
                            EventBus.getDefault().post(new ApiResult(1, valveTopic), "FmOrderActivity");
                            finish();
                        }
                    }
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON, or that has no MsgType, is only printed and then
                // dropped.
                e.printStackTrace();
            }
        }
    }

    public CountDownTimer dismissTimer = new CountDownTimer(5000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {}
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public CountDownTimer finishTimer = new CountDownTimer(1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {}
        @Override
        public void onFinish() {
            finish();
        }
    };

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }
}
