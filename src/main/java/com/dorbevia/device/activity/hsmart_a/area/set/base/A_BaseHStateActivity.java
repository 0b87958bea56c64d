/*
 * Shows read-only status rows for one zone's parameter page and keeps them current by polling over
 * MQTT. initContent injects the extras, picks the row labels for pageType and attaches the
 * adapter. While the screen is resumed, a repeating timer publishes a getParamTopic request every
 * five seconds. Replies arriving on the event bus replace the matching param object and redraw the
 * rows. Each row's value is formatted from param2 or param6 according to pageType and row
 * position.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppBarActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.TopicPaths19;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_BaseHStateActivity")
public class A_BaseHStateActivity extends BaseAppBarActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Stays an empty list when pageType is not 2, 3 or 6.
     */
    public List<String> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public StateAdapter adapter;
    /**
     * pageType chooses the row labels and the value formatter, and it is sent as the Id in every
     * request. Only 2, 3 and 6 have labels.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "zone")
    public int zone = 0;
    @Autowired(name = "title")
    public String title = "";

    @Autowired(name = "getParamId2")
    public A_GetParamId2 param2;
    @Autowired(name = "getParamId3")
    public A_GetParamId3 param3;
    @Autowired(name = "getParamId6")
    public A_GetParamId6 param6;

    /**
     * A label's index is the position that the matching bind method switches on; for example, the
     * third label of options2 is shown with the E value.
     */
    public String[] options2 = new String[]{"降温需求，不考虑天气影响", "光照影响", "外部温度和风速影响"};
    public String[] options3 = new String[]{"绝对湿度测量值", "绝对湿度缺失值", "露点温度", "饱和水汽压差"};
    public String[] options6 = new String[]{"帘幕降温参考测量温度"};

    @Override
    public void initContent() {
        // Must run first, because title, pageType and the params are all read right after it.
        ARouter.getInstance().inject(this);

        getTitleBar().getTitleText().setText(title);
        // Runs while adapter is still null, so the notify inside is skipped and items already
        // holds the page's labels when it is handed to the new adapter.
        refreshItems();
        layoutManager = new LinearLayoutManager(this);
        adapter = new StateAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_state_h_a;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling also stops the onFinish restart loop, so no more requests are published for
        // this screen.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first request goes out only when the five seconds run out: resuming at 0 s publishes
        // at about 5 s, 10 s, 15 s and so on.
        timer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
    }

    // requests the zone's parameters again every 5 seconds
    public CountDownTimer timer = new CountDownTimer(5 * 1000, 1000) {
        // Ticks are ignored; only the end of each five-second run matters.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestParams();
            // Restarting from onFinish is what makes the request repeat. The cancel in
            // onPause or onDestroy ends the loop.
            timer.start();
        }
    };

    /**
     * Builds a publish object with code 0, MsgType "getParamTopic" and data carrying pageType as
     * the Id plus the zone, then serialises it to JSON for the MQTT dispatcher on the base topic
     * path. onEventBusMessage matches the reply by the same MsgType and by Data.Id.
     */
    public final void requestParams() {
        BasePublishObj tBeanSend = new BasePublishObj();
        tBeanSend.setCode(0);

        A_AreaData onData = new A_AreaData();
        onData.setId(pageType);
        onData.setZone(zone);
        tBeanSend.setData(onData);
        tBeanSend.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(tBeanSend);

        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    public final void refreshItems() {
        // Any other pageType leaves items as it was.
        switch (pageType) {
            case 2:
                items = Arrays.asList(options2);
                break;
            case 3:
                items = Arrays.asList(options3);
                break;
            case 6:
                items = Arrays.asList(options6);
                break;
        }

        // Rebinding makes each row read param2 or param6 again, which is how newly parsed reply
        // values reach the screen.
        if (adapter != null) adapter.notifyDataSetChanged();
    }


    /**
     * Receives bus messages tagged "ServiceToActivity". Only code 305, which carries an MQTT
     * payload, is handled; all other codes are ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 305://接收返回数据
                String message = ((QmttBean) result.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(message);

                    String MsgType = jsonObject.getString("MsgType");
                    // Status messages are skipped without logging. Every other type is logged, but
                    // only getParamTopic changes state.
                    if (!MsgType.equals("statusTopic")) {
                        Timber.e(message);
                        if (MsgType.equals("getParamTopic")) {
                            JSONObject DataObj = jsonObject.getJSONObject("Data");
                            // The Id is read from the Data object and not checked against this
                            // page's pageType, so a reply with Id 6 replaces param6 even on page
                            // 2.
                            int Id = DataObj.getInt("Id");

                            // Ids 2, 3 and 6 replace the whole param object from the full message.
                            // Other Ids change nothing but still trigger a refresh.
                            switch (Id) {
                                case 2:
                                    param2 = JsonUtil.fromJson(message, A_GetParamId2.class);
                                    break;
                                case 3:
                                    param3 = JsonUtil.fromJson(message, A_GetParamId3.class);
                                    break;
                                case 6:
                                    param6 = JsonUtil.fromJson(message, A_GetParamId6.class);
                                    break;
                            }

                            refreshItems();
                        }
                    }

                } catch (JSONException e) {
                    // A missing key or malformed JSON ends handling of this message: the fields
                    // keep their previous values and no refresh happens.
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * An inner class, so each bind reads pageType and the param fields of the enclosing activity
     * at bind time.
     */
    public class StateAdapter extends BaseAdapter<String> {
        public StateAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            ImageView iv1 = holder.getView(R.id.iv1);
            // The icon is hidden on every row. tv1 gets the label from the list, and the page's
            // bind method fills in tv2.
            iv1.setVisibility(View.GONE);
            holder.setText(R.id.tv1, data.get(position));

            switch (pageType) {
                case 2:
                    bindPageTwo(holder, position, lin_parent);
                    break;
                case 3:
                    bindPageThree(holder, position, lin_parent);
                    break;
                case 6:
                    bindPageSix(holder, position, lin_parent);
                    break;
            }
        }


    }

    public final void bindPageTwo(ViewHolder holder, int position, LinearLayout lin_parent){
        // Reads the H_Status block of the latest param2. Positions 0, 1 and 2 map to CN, L and E,
        // each shown as a percentage.
        A_GetParamId2.ParamBean.HStatusBean hStatus = param2.getParam().getH_Status();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, hStatus.getCN() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, hStatus.getL() + "%");
                break;
            case 2:
                // An E of exactly 100 shows fixed text instead of a number; for example, E = 40
                // shows "40%", while E = 100 shows the fixed label.
                if (hStatus.getE() == 100) {
                    holder.setText(R.id.tv2, "无影响");
                } else {
                    holder.setText(R.id.tv2, hStatus.getE() + "%");
                }
                break;
        }
    }

    /**
     * Writes nothing to tv2, so rows on page 3 get only their labels from toBindViewHolder.
     */
    public final void bindPageThree(ViewHolder holder, int position, LinearLayout lin_parent){}
    /**
     * param6 comes first from the intent extra and is replaced by each Id 6 reply.
     */
    public final void bindPageSix(ViewHolder holder, int position, LinearLayout lin_parent){
        // Page 6 has a single row, which shows MT with a °C suffix.
        switch (position){
            case 0:
                holder.setText(R.id.tv2, param6.getParam().getStatus().getMT() + "°C");
                break;
        }
    }

}
