/*
 * Shows a read-only list of status rows for one parameter group of an area, chosen by the routed
 * pageType (2, 3 or 6) and zone. initContent builds the row labels, injects the route extras and
 * attaches an adapter whose rows pair a label with a value read from the matching paramIdN bean.
 * While the activity is resumed, a five-second timer repeatedly publishes a getParamTopic request.
 * Replies arrive through the event bus, replace the bean whose Id they carry and trigger a rebind
 * of every row.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId6;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/BaseHStateActivity")
public class BaseHStateActivity extends BaseAppBarActivity {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Starts empty; refreshItems replaces it with the label list for pageType, and it stays empty
     * for any other pageType.
     */
    public List<String> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public StateAdapter adapter;
    /**
     * Row labels per group, in the same order as the position switch in the matching
     * bindParamIdNStatus method; built in initContent.
     */
    public String[] titles2, titles3,titles6;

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
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            ImageView iv1 = holder.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);
            holder.setText(R.id.tv1, items.get(position));

            switch (pageType) {
                case 2:
                    bindParamId2Item(BaseHStateActivity.this,holder,position,linParent);
                    break;
                case 3:
                    bindParamId3Item(BaseHStateActivity.this,holder,position,linParent);
                    break;
                case 6:
                    bindParamId6Item(BaseHStateActivity.this,holder,position,linParent);
                    break;
            }


        }
    }


    @Override
    public void initContent() {




        // The label arrays must exist before refreshItems runs below, because it wraps them into
        // items.
        titles2 = new String[]{getString(R.string.jwxq), getString(R.string.gzyx), getString(R.string.wbwdhfsyx),};

        titles3 = new String[]{getString(R.string.jdsdclz), getString(R.string.jdsdqsz), getString(R.string.ldwd),
                getString(R.string.bhqsqc),};

        titles6 = new String[]{getString(R.string.lmjwckclwd),};






        // Injection has to come before the title and refreshItems, because both read the routed
        // fields.
        ARouter.getInstance().inject(this);
        getTitleBar().getTitleText().setText(title);
        refreshItems();


        layoutManager = new LinearLayoutManager(this);
        // Created after refreshItems so it receives the label list for pageType; on that first
        // call refreshItems skips the notify because adapter is still null.
        adapter = new StateAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_state_h;
    }

    /**
     * The request sends pageType as its Id and zone as its zone, so the reply's Data.Id selects
     * which paramIdN field onEventBusMessage replaces. Code 0 and MsgType getParamTopic are set on
     * the wrapper before it is serialized to JSON.
     */
    public final void publishParamRequest(){
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(pageType);
        areaData.setZone(zone);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        // This posts through MqttEventDispatcher.postDelayedMessage, not an immediate send.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(),json);

    }

    /**
     * Rebuilds items from the labels for pageType and, once the adapter exists, asks it to rebind
     * every row so the binders read the latest beans. The labels are the same on every call, so
     * later calls only refresh the shown values.
     */
    public final void refreshItems() {
        switch (pageType) {
            case 2:
                items = Arrays.asList(titles2);
                break;
            case 3:
                items = Arrays.asList(titles3);
                break;
            case 6:
                items = Arrays.asList(titles6);
                break;

        }

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Shared key for three switches: the label set, the row binder and the Id sent by
     * publishParamRequest.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "zone")
    public int zone = 0;

    @Autowired(name = "title")
    public String title = "";


    /**
     * These come from JSON intent extras and are replaced by getParamTopic replies with Id 2, 3 or 6.
     * The bind methods dereference them without a null check.
     */
    @Autowired(name = "getParamId2")
    public GetParamId2 paramId2;

    @Autowired(name = "getParamId3")
    public GetParamId3 paramId3;

    @Autowired(name = "getParamId6")
    public GetParamId6 paramId6;









    /**
     * These static forwarders only delegate to the instance binders of the given activity.
     */
    public static void bindParamId2Item(BaseHStateActivity activity, ViewHolder holder, int position, LinearLayout linParent) {
        activity.bindParamId2Status(holder, position, linParent);
    }

    public static void bindParamId3Item(BaseHStateActivity activity, ViewHolder holder, int position, LinearLayout linParent) {
        activity.bindParamId3Status(holder, position, linParent);
    }

    public static void bindParamId6Item(BaseHStateActivity activity, ViewHolder holder, int position, LinearLayout linParent) {
        activity.bindParamId6Status(holder, position, linParent);
    }





    /**
     * 绑定 PARAM2 状态
     */
    public final void bindParamId2Status(ViewHolder holder, int position, LinearLayout linParent) {
        // Position 0 shows CN, 1 shows L and 2 shows E, each as a percentage, except that E equal
        // to 100 shows the wyx_ string instead; for example E = 40 shows "40%". Positions beyond 2
        // leave tv2 untouched.
        GetParamId2.ParamBean.HStatusBean hStatus = paramId2.getParam().getH_Status();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2,hStatus.getCN()+"%");
                break;
            case 1:
                holder.setText(R.id.tv2,hStatus.getL()+"%");
                break;
            case 2:
                if(hStatus.getE() == 100){
                    holder.setText(R.id.tv2,getString(R.string.wyx_));
                }else {
                    holder.setText(R.id.tv2, hStatus.getE()+"%");
                }
                break;
        }

    }

    /**
     * 绑定 PARAM3 状态
     */
    public final void bindParamId3Status(ViewHolder holder, int position, LinearLayout linParent) {
        // Rows 0 to 3 follow the order of titles3: AH and HM in g/m³, DEW in °C and VPD in kpa,
        // each value appended as-is to its unit.
        GetParamId3.ParamBean.HStatusBean hStatus = paramId3.getParam().getH_Status();
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, hStatus.getAH() + "g/m³");
                break;
            case 1:
                holder.setText(R.id.tv2, hStatus.getHM() + "g/m³");
                break;
            case 2:
                holder.setText(R.id.tv2, hStatus.getDEW() + "°C");
                break;
            case 3:
                holder.setText(R.id.tv2, hStatus.getVPD() + "kpa");
                break;
        }

    }

    /**
     * 绑定 PARAM6 状态
     */
    public final void bindParamId6Status(ViewHolder holder, int position, LinearLayout linParent) {
        // The single row of group 6 reads MT from the Status object, not from H_Status as groups 2
        // and 3 do.
        switch (position) {
            case 0:
                // onEventBusMessage replaces paramId6 on replies with Id 6, so this row shows the
                // latest value.
                holder.setText(R.id.tv2, paramId6.getParam().getStatus().getMT() + "°C");
                break;

        }

    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling on both pause and destroy stops the request loop whenever the activity is not
        // resumed.
        timer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a full countdown, so the first request after resuming goes out about
        // 5000 ms later, not at once.
        timer.start();
    }
    // 每5秒请求一次参数，然后重新计时
    public CountDownTimer timer = new CountDownTimer(5000,1000) {
        // The 1000 ms ticks do nothing; only onFinish acts.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Publishing and then restarting the same timer forms a loop that ends only when
            // onPause or onDestroy cancels it.
            requestParamsOf(BaseHStateActivity.this);
            timer.start();
        }
    };
    /**
     * Static forwarder used by the timer; it only calls publishParamRequest on the given activity.
     */
    public static void requestParamsOf(BaseHStateActivity activity) {
        activity.publishParamRequest();
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        // Only results with code 305 are handled, and their data is cast to QmttBean to obtain the
        // raw reply JSON.
        if (message.getCode() == 305) {
            String json = ((QmttBean) message.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages return before the JSON is logged; a missing MsgType throws
                // JSONException and is caught below.
                if (msgType.equals("statusTopic")) {
                    return;
                }
                Timber.e(json);
                if (msgType.equals("getParamTopic")) {
                    // A reply replaces the field for its own Id even when that Id differs from
                    // pageType, and refreshItems runs for every getParamTopic reply, including Ids
                    // other than 2, 3 and 6.
                    int paramId = jsonObject.getJSONObject("Data").getInt("Id");
                    switch (paramId) {
                        case 2:
                            paramId2 = JsonUtil.fromJson(json, GetParamId2.class);
                            break;
                        case 3:
                            paramId3 = JsonUtil.fromJson(json, GetParamId3.class);
                            break;
                        case 6:
                            paramId6 = JsonUtil.fromJson(json, GetParamId6.class);
                            break;
                    }
                    refreshItems();
                }

            } catch (JSONException e) {
                // Malformed JSON or a missing key only prints the stack trace; the beans and rows
                // keep their previous values.
                e.printStackTrace();
            }

        }
    }


}
