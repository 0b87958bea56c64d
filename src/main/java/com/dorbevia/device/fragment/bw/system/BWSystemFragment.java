/*
 * Shows a read-only system info list and handles one parameter-change request over MQTT.
 * onCreateView builds a single group with three labels, attaches ParamGroupAdapter, and requests
 * device info over HTTP. On success the info is stored and the list is refreshed, so
 * InfoItemAdapter shows the received name and version instead of fixed defaults. sendModifyParam
 * shows a control dialog, starts a five-second timer and publishes a "modifyParamTopic" message.
 * The dialog is closed either by a matching reply from the event bus, which also shows tips, or by
 * the timer running out.
 */
package com.dorbevia.device.fragment.bw.system;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.bw.GetDeviceInfo;
import com.dorbevia.device.bean.bw.PBean;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class BWSystemFragment extends BaseQmttFragment {
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;

    public LinearLayoutManager layoutManager;
    public ParamGroupAdapter paramAdapter;
    public GetDeviceInfo deviceInfo;
    /**
     * Runs 5000 ms with 1000 ms ticks; only onFinish acts, closing the dialog if no reply arrived
     * within five seconds.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public List<PBean> params = new ArrayList<>();
    /**
     * The order matters because InfoItemAdapter maps positions 0, 1 and 2 to name, version and a
     * fixed value.
     */
    public String[] infoLabels = new String[]{
            "系统名称",
            "系统版本",
            "使用时限"
    };


    /**
     * Sends a GET with the current deviceId. Refreshing the outer adapter on success rebinds the
     * group, which creates a new InfoItemAdapter that reads the stored deviceInfo.
     */
    public final void loadDeviceInfo() {
        GetRequest<GetDeviceInfo> getRequest = OkGo.<GetDeviceInfo>get(MyApplication.appHelper.deviceInfoUrl)
                .params("deviceId", MyApplication.deviceId);

        getRequest.execute(new DialogJsonCallback<GetDeviceInfo>(getContext()) {
            @Override
            public void onSuccess(Response<GetDeviceInfo> response) {
                deviceInfo = response.body();
                paramAdapter.notifyDataSetChanged();
            }


        });

    }


    /**
     * The timer is started before publishing, so the dialog closes even if no reply ever arrives.
     */
    public final void sendModifyParam() {
        countDownTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setMsgType("modifyParamTopic");
        publish.setData(1);
        publish.setCode(0);
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_bw;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Clearing first keeps a recreated view from showing the info group twice.
        params.clear();
        params.add(new PBean("系统信息", Arrays.asList(infoLabels)));

        layoutManager = new LinearLayoutManager(getContext());
        paramAdapter = new ParamGroupAdapter(getContext(), params);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(paramAdapter);


        // Called after the adapter is attached, because the success callback calls
        // paramAdapter.notifyDataSetChanged.
        loadDeviceInfo();
    }


    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from calling dismiss after the fragment is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Only results with code 305 are handled, and their data is cast to QmttBean. "statusTopic"
     * messages are ignored. A "modifyParamTopic" reply cancels the timer, closes the dialog and
     * shows tips. Missing or malformed JSON is printed and otherwise ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        int code = apiResult.getCode();
        if (code == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            JSONObject object;
            try {
                object = new JSONObject(json);
                String type = object.getString("MsgType");
                if (!type.equals("statusTopic")) {
                    Timber.e(json);

                    if (type.equals("modifyParamTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        showTips(object);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public class ParamGroupAdapter extends BaseAdapter<PBean> {


        public ParamGroupAdapter(Context mContext, List<PBean> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param_bw;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PBean> mList) {

            RecyclerView recyclerView2 = (RecyclerView) holder.getView(R.id.recyclerView2);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            PBean bean = mList.get(position);
            tvTitle.setText(bean.getName());
            List<String> list = bean.getList();
            // Each bind builds a new inner manager and adapter, so rebinding always reflects the
            // current deviceInfo.
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(BWSystemFragment.this.getContext());


            InfoItemAdapter infoAdapter = new InfoItemAdapter(BWSystemFragment.this.getContext(), list);

            recyclerView2.setLayoutManager(layoutManager2);
            recyclerView2.setAdapter(infoAdapter);


        }
    }

    public class InfoItemAdapter extends BaseAdapter<String> {

        public InfoItemAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bw_param_it;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mList) {
            holder.setText(R.id.tv_title, mList.get(position));
            String value = "";
            // Positions past 2 keep an empty value. Until device info arrives, positions 0 and 1
            // show fixed default text.
            switch (position) {
                case 0:
                    value = deviceInfo != null ? deviceInfo.getData().getName() : "回液检测系统";
                    break;
                case 1:
                    value = deviceInfo != null ? deviceInfo.getData().getVersion() : "V01215";
                    break;
                case 2:
                    value = "永久";
                    break;
            }
            holder.setText(R.id.tv1, value);
        }
    }
}
