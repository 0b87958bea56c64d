/*
 * Lists a device's run records for a time range, newest first. getRecord refills the shared rows
 * list, which RunRecordAdapter shows as a thumbnail with date, start time, box number and insect
 * count per row. Tapping a row opens the photo viewer with every row's image and time, starting at
 * the tapped one. A "CQRecordFragment" event with page 0 either fetches again (code 0) or
 * publishes clearAlarmTopic over MQTT (code 1). The chart fragment reacts to page 1 instead.
 */
package com.dorbevia.device.fragment.cq.record;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.PhotoViewBean;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.cq.GetRunRecordBean;

import event2.ApiResult;

import imageoptions.RequestOptionsFactory;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths23;

import app.net.DialogJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CQListFragment extends BaseQmttFragment {

    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.iv1)
    ImageView iv1;
    @BindView(R2.id.lin1)
    LinearLayout lin1;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    String[] tabName = new String[]{"", ""};
    int tabPosition = 0;

    private String time1, time2;
    /**
     * The same list object is passed to the adapter. getRecord only clears and refills it in place
     * and then notifies the adapter, so the adapter never holds a stale list.
     */
    private List<GetRunRecordBean.DataBean.RowsBean> rows = new ArrayList<>();
    private RunRecordAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * sendClearAlarm starts this timer, so the loading state it shows is dismissed after five
     * seconds at most. A modifyParamTopic reply and onDestroy cancel it.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public CQListFragment() {
    }

    /**
     * The range goes into the arguments as well, so onCreate can restore it when the fragment is
     * re-created.
     */
    public CQListFragment(String time1, String time2) {
        this.time1 = time1;
        this.time2 = time2;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putString("time1", time1);
        args.putString("time2", time2);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            time1 = getArguments().getString("time1");
            time2 = getArguments().getString("time2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_cq;
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.appPath());


        tv2.setText(tabName[tabPosition]);
        layoutManager = new LinearLayoutManager(getContext());
        // The adapter is created and attached before getRecord, because the response callback
        // calls notifyDataSetChanged on it.
        adapter = new RunRecordAdapter(getContext(), rows);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //获取数据
        getRecord(tabPosition);

    }

    /**
     * Starts the five-second timer, shows loading, then publishes a clearAlarmTopic message with
     * code 0 and data 0 as JSON to the base topic path.
     */
    private void sendClearAlarm() {
        countDownTimer.start();

        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("clearAlarmTopic");
        basePublish.setCode(0);
        basePublish.setData(0);
        String json = JsonUtil.toJson(basePublish);

        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(), json);

    }




    /**
     * Binds each row to item_cq_list and opens the photo viewer when a row is tapped.
     */
    class RunRecordAdapter extends BaseAdapter<GetRunRecordBean.DataBean.RowsBean> {


        public RunRecordAdapter(Context context, List<GetRunRecordBean.DataBean.RowsBean> lists) {
            super(context, lists);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cq_list;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<GetRunRecordBean.DataBean.RowsBean> data) {


            final GetRunRecordBean.DataBean.RowsBean result = data.get(position);
            ImageView imageView = holder.getView(R.id.iv1);
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);
            TextView tv4 = holder.getView(R.id.tv4);

            // Loads the row's image address into the thumbnail with corners rounded by 20.
            Glide.with(getActivity())
                    .load(result.getImgAddress())
                    .apply(RequestOptionsFactory.roundedCornerOptions(20))
                    .into(imageView);

            tv1.setText(result.getSDate());
            tv2.setText(result.getStartTime()+"");
            tv3.setText(result.getBoxNo() + "");
            tv4.setText(result.getInsectNum()+"");


            // The viewer receives an entry of image address and "sDate startTime" for every row,
            // plus the tapped position as the one to open first. For example, tapping the third of
            // five rows sends position 2 with five entries.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    PhotoViewBean photoViewBean = new PhotoViewBean();
                    photoViewBean.setPosition(position);

                    List<String[]> list = new ArrayList<>();

                    for (GetRunRecordBean.DataBean.RowsBean bean : data) {
                        String time = bean.getSDate() + " " + bean.getStartTime();

                        String[] str = new String[]{bean.getImgAddress(), time};

                        list.add(str);
                    }

                    photoViewBean.setImageList(list);
                    ARouter.getInstance().build("/device/PhotoViewActivity")
                            .withObject("photoViewBean", photoViewBean).navigation();
                }
            });


        }

    }

    /**
     * Sends "DESC" for sord, so the list comes back newest first, in one page of up to 10000 rows.
     * On success, the rows replace the current ones.
     */
    private void getRecord(int type) {
        OkGo.<GetRunRecordBean>post(MyApplication.appHelper.insectRunRecordUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId, new boolean[0])
                .params("type", type, new boolean[0])
                .params("startTime", time1, new boolean[0])
                .params("endTime", time2, new boolean[0])
                .params("sord", "DESC", new boolean[0])
                .params("page", 1, new boolean[0])
                .params("pagesize", 10000, new boolean[0])

                .execute(new DialogJsonCallback<GetRunRecordBean>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetRunRecordBean> response) {
                        GetRunRecordBean getRunRecordBean = response.body();

                        rows.clear();
                        rows.addAll(getRunRecordBean.getData().getRows());
                        adapter.notifyDataSetChanged();

                    }
                });

    }


    @OnClick({R2.id.lin1})
    public void onViewClicked() {

    }

    /**
     * Uses the same code 305 dispatch as the chart fragment: statusTopic is ignored, other
     * payloads are logged, and only modifyParamTopic cancels the timer, dismisses and shows tips.
     * Invalid JSON is caught and printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:

                QmttBean topicBase = (QmttBean) event.getData();
                String json = topicBase.getJson();

                try {
                    JSONObject object = new JSONObject(json);
                    String msgType = object.getString("MsgType");

                    if (msgType.equals("statusTopic")) {


                    } else {
                        Timber.e(json);
                        if (msgType.equals("modifyParamTopic")) {
                            countDownTimer.cancel();
                            dismiss();
                            showTips(object);

                        } else if (msgType.equals("getRunRecordTopic")) {


                        } else if (msgType.equals("clearAlarmTopic")) {

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Code 0 always stores the "start,end,page" range, but fetches only when the page is 0.
     * Malformed data throws, just as it does in the chart fragment.
     */
    @Subscriber(tag = "CQRecordFragment")
    public void onEventBusMessage1(ApiResult event) {
        switch (event.getCode()) {
            case 0:

                String timeStr = (String) event.getData();
                String[] split = timeStr.split(",");
                time1 = split[0];
                time2 = split[1];
                int whichPage = Integer.parseInt(split[2]);
                if (whichPage == 0)
                    //获取数据
                    getRecord(tabPosition);
                break;

            case 1:
                // For code 1, only the third part is read: a page of 0 sends the clear-alarm
                // message, and the time parts are ignored.
                String clearStr = (String) event.getData();
                String[] clearSplit = clearStr.split(",");
                int clearPage = Integer.parseInt(clearSplit[2]);
                if (clearPage == 0)
                    sendClearAlarm();
                break;

        }
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();

    }


}
