/*
 * Shows a read-only list of status values for one zone. The row labels are picked by pageType (2,
 * 3 or 6), and each row's value comes from the latest parameter bean of the matching Id. While the
 * activity is resumed, pollTimer publishes getParamTopic requests over MQTT. onEventBusMessage
 * parses the replies, replaces paramId2, paramId3 or paramId6 and calls refreshItems, which tells
 * StateAdapter to rebind. StateAdapter sets each row's label, then routes by pageType through the
 * static dispatch methods to bindHStatus, bindEmpty or bindTemperature.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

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
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppBarActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId6;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import json.JsonUtil;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/L_BaseHStateActivity")
public class L_BaseHStateActivity extends BaseAppBarActivity {

    /**
     * Parameter beans start from the launching Intent and are later replaced by parsed replies.
     * The bind methods read them without a null check, so the bean for pageType 2 or 6 must be set
     * before rows bind.
     */
    @Autowired(name = "getParamId2")
    public L_GetParamId2 paramId2;
    @Autowired(name = "getParamId3")
    public L_GetParamId3 paramId3;
    @Autowired(name = "getParamId6")
    public L_GetParamId6 paramId6;
    /**
     * Selects both the row labels in refreshItems and the bind method in StateAdapter. It is also
     * sent as the Id in each parameter request, together with zone.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "zone")
    public int zone = 0;
    @Autowired(name = "title")
    public String title = "";
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Row labels. This stays an empty list when pageType is not 2, 3 or 6.
     */
    public List<String> items = new ArrayList<>();
    public StateAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * The array index is the row position the bind methods switch on. The three cooling labels
     * match positions 0 to 2 in bindHStatus, and the single shade label matches row 0 in
     * bindTemperature.
     */
    public String[] coolingItems = {"降温需求，不考虑天气影响", "光照影响", "外部温度和风速影响",};
    public String[] humidityItems = {"绝对湿度测量值", "绝对湿度缺失值", "露点温度", "饱和水汽压差"};
    public String[] shadeItems = {"帘幕降温参考测量温度"};

    /**
     * StateAdapter calls these static forwarders. Each one calls the matching bind method on
     * activity with the same arguments.
     */
    public static void dispatchHStatus(L_BaseHStateActivity activity, ViewHolder holder, int position, LinearLayout linearLayout) {
        activity.bindHStatus(holder, position, linearLayout);
    }

    public static void dispatchEmpty(L_BaseHStateActivity activity, ViewHolder holder, int position, LinearLayout linearLayout) {
        activity.bindEmpty(holder, position, linearLayout);
    }

    public static void dispatchTemperature(L_BaseHStateActivity activity, ViewHolder holder, int position, LinearLayout linearLayout) {
        activity.bindTemperature(holder, position, linearLayout);
    }

    @Override
    public void initContent() {
        // Must run first, so title, pageType and zone hold the Intent values before the title
        // text, items and later requests use them.
        ARouter.getInstance().inject(this);
        getTitleBar().getTitleText().setText(title);
        // Runs before the adapter exists, so it only sets items, and the adapter is then created
        // with that list.
        refreshItems();
        layoutManager = new LinearLayoutManager(this);
        adapter = new StateAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_state_h_l;
    }

    // Requests the parameters again every 5 seconds
    public CountDownTimer pollTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        // Ticks are ignored; only the end of each 5000 ms countdown matters.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Publishes, then restarts the same timer, so requests repeat until onPause or
            // onDestroy cancels it. Because onResume starts a fresh countdown, the first request
            // goes out 5 s after the screen resumes, not at once.
            publishGetParams();
            pollTimer.start();
        }
    };

    public final void publishGetParams() {
        // Builds a request with code 0 and MsgType getParamTopic whose L_AreaData carries pageType
        // as Id plus the zone. For example, pageType 6 and zone 1 put 6 and 1 into it.
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        L_AreaData data = new L_AreaData();
        data.setId(pageType);
        data.setZone(zone);
        basePublishObj.setData(data);
        basePublishObj.setMsgType("getParamTopic");
        // topic holds the serialized JSON message body, which is posted to the path from
        // TopicPaths20.basePath().
        final String topic = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), topic);
    }

    public final void refreshItems() {
        // Only the label list changes per case. Any other pageType leaves items as it was.
        switch (pageType) {
            case 2:// 降温
                items = Arrays.asList(coolingItems);
                break;
            case 3:// 湿度
                items = Arrays.asList(humidityItems);
                break;
            case 6:// 帘幕
                items = Arrays.asList(shadeItems);
                break;
            default:
                break;
        }
        // adapter is null during the first call from initContent. On later calls, notifying makes
        // the visible rows rebind and read the newest parameter beans.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public class StateAdapter extends BaseAdapter<String> {

        public StateAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> itemList) {
            // Every row uses one layout. The icon is hidden on each bind, tv1 shows the label, and
            // tv2 is left for the bind method of the current pageType.
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            ImageView iv1 = holder.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);
            holder.setText(R.id.tv1, itemList.get(position));
            // pageType 3 goes to bindEmpty, which sets nothing, so humidity rows get only their
            // labels here.
            switch (pageType) {
                case 2:// 降温
                    dispatchHStatus(L_BaseHStateActivity.this, holder, position, linearLayout);
                    break;
                case 3:// 湿度
                    dispatchEmpty(L_BaseHStateActivity.this, holder, position, linearLayout);
                    break;
                case 6:// 帘幕
                    dispatchTemperature(L_BaseHStateActivity.this, holder, position, linearLayout);
                    break;
                default:
                    break;
            }
        }
    }

    public final void bindEmpty(ViewHolder holder, int position, LinearLayout linearLayout) {
    }

    public final void bindHStatus(ViewHolder holder, int position, LinearLayout linearLayout) {
        // Reads H_Status from the newest Id 2 reply or from the Intent bean, so paramId2 and its
        // param must be non-null.
        L_GetParamId2.ParamBean.HStatusBean hStatusBean = paramId2.getParam().getH_Status();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, hStatusBean.getCN() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, hStatusBean.getL() + "%");
                break;
            case 2:
                // An E of 100 shows the fixed text instead of a percentage; for example, E 40
                // shows "40%". Positions past 2 leave tv2 untouched.
                if (hStatusBean.getE() == 100) {
                    holder.setText(R.id.tv2, "无影响");
                } else
                    holder.setText(R.id.tv2, hStatusBean.getE() + "%");
                break;
        }
    }

    public final void bindTemperature(ViewHolder holder, int position, LinearLayout linearLayout) {
        // Only row 0 is filled, with MT from paramId6 in °C. The message handler replaces
        // paramId6 on replies with Id 6.
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, paramId6.getParam().getStatus().getMT() + "°C");
                break;
            default:
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        pollTimer.cancel();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        // Only code 305 is handled, and its data must be a QmttBean or the cast throws
        // ClassCastException.
        switch (message.getCode()) {
            case 305:
                final String json = ((QmttBean) message.getData()).getJson();
                try {
                    // Malformed JSON, or a missing MsgType, Data or Id key, raises JSONException.
                    // The exception is printed and the message is dropped.
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages are skipped without logging. Every other type is logged
                    // at error level, though only getParamTopic is acted on.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("getParamTopic")) {
                            int id = jsonObject.getJSONObject("Data").getInt("Id");
                            // Only Ids 2, 3 and 6 replace the stored parameters, but any
                            // getParamTopic reply still triggers refreshItems.
                            switch (id) {
                                case 2:
                                    // The whole message JSON is parsed into the bean, not just its
                                    // Data object.
                                    paramId2 = JsonUtil.fromJson(json, L_GetParamId2.class);
                                    break;
                                case 3:
                                    paramId3 = JsonUtil.fromJson(json, L_GetParamId3.class);
                                    break;
                                case 6:
                                    paramId6 = JsonUtil.fromJson(json, L_GetParamId6.class);
                                    break;
                                default:
                                    break;
                            }
                            refreshItems();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the screen is not in the foreground. Without this, onFinish would
        // keep restarting the timer.
        pollTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        pollTimer.start();
    }
}
