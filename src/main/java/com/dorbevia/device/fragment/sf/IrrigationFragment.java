/*
 * Shows the irrigation control screen as three five-column grids for ten programs, ten valve
 * combinations and the device's valves, all inside a MultiStateView that moves from loading to
 * content or error. loadValveConfig fills the valve list either from the cached
 * SessionInfo.devConfigJson or from an HTTP request. MQTT status messages arrive through the event
 * bus, replace programList and valveStatus, and recolour the program and valve cells. Cell and
 * button clicks open detail, combination and record screens through ARouter. initView must run
 * before loadValveConfig or the status handler, because both use the adapters it creates.
 */
package com.dorbevia.device.fragment.sf;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetDevConfig;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetProgramTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetValveTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.StatusTopic;

import event2.ApiResult;
import event2.SessionInfo;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class IrrigationFragment extends BaseQmttFragment {
    @BindView(R2.id.rv_gggl)
    public RecyclerView rvGggl;
    @BindView(R2.id.rv_fmzh)
    public RecyclerView rvFmzh;
    @BindView(R2.id.rv_fmlb)
    public RecyclerView rvFmlb;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;


    public GridLayoutManager ggglLayoutManager;
    public GridLayoutManager fmzhLayoutManager;
    public GridLayoutManager fmlbLayoutManager;
    public ProgramAdapter programAdapter;
    public CombinationAdapter combinationAdapter;
    public ValveAdapter valveAdapter;
    public GetDevConfig devConfig;
    public List<GetDevConfig.DataBean.ValveInfoListBean> valveInfoList;
    public GetProgramTopic programTopic;
    public GetValveTopic valveTopic;
    public List<StatusTopic.DataBean.ProListBean> programList;
    public List<Integer>  valveStatus;
    /**
     * Once started, this runs 5000 ms with 1000 ms ticks that do nothing, then switches the state
     * view to error.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };
    /**
     * onResume calls loadValveConfig only while this is true.
     */
    public boolean firstLoad=true;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_irrigation_fragment;
    }

    /**
     * Placeholder item lists for the program and combination grids; only their size matters,
     * because each cell takes its label from its position.
     */
    public List<String> programNames=new ArrayList<>();
    public List<String> combinationNames=new ArrayList<>();
    /**
     * Refills both name lists with exactly ten empty strings, so the program and combination grids
     * show ten cells each, in two rows of five. Clearing first keeps the count at ten if this runs
     * again. The state view starts in loading, and its retry action calls loadValveConfig.
     */
    public final void initView() {
        combinationNames.clear();
        programNames.clear();
        for (int i=0;i<10;i++){
            combinationNames.add("");
            programNames.add("");
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                loadValveConfig();
            }
        });

        // Each grid gets its own five-span manager with vertical scrolling turned off, so a grid
        // never scrolls its own cells.
        ggglLayoutManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fmzhLayoutManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fmlbLayoutManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        programAdapter = new ProgramAdapter(getContext(), programNames);
        combinationAdapter = new CombinationAdapter(getContext(), combinationNames);
        // valveInfos starts empty, so the valve grid has no cells until loadValveConfig fills it.
        valveAdapter = new ValveAdapter(getContext(), valveInfos);
        rvGggl.setLayoutManager(ggglLayoutManager);
        rvFmzh.setLayoutManager(fmzhLayoutManager);
        rvFmlb.setLayoutManager(fmlbLayoutManager);
        rvGggl.setAdapter(programAdapter);
        rvFmzh.setAdapter(combinationAdapter);
        rvFmlb.setAdapter(valveAdapter);

    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Asks the MQTT layer to unsubscribe the app and device-status topic paths before the
        // views are set up.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.appPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.deviceStatusPath());

        // Creates the adapters that loadValveConfig in onResume and the status handler later
        // notify.
        initView();
    }
    @Override
    public void onDestroyView() {
        // Stops a pending countdown so that its onFinish cannot set the error state after the view
        // is gone.
        timer.cancel();
        super.onDestroyView();

    }
    /**
     * Acts only on results with code 305, whose data is a QmttBean holding the raw MQTT JSON;
     * results with any other code are ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            QmttBean bean = (QmttBean) event.getData();
            String json = bean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when MsgType is absent; the catch below prints it
                // and the message is dropped.
                String msgType = jsonObject.getString("MsgType");
                // Every message type other than statusTopic is written to the error log and is
                // otherwise not handled.
                if(!msgType.equals("statusTopic")){
                    Timber.e(json);
                }
                if (msgType.equals("statusTopic")){

                    // A status message replaces programList and valveStatus wholesale, then the
                    // program and valve grids are rebound to show the new colours; the combination
                    // grid is not refreshed.
                    StatusTopic statusTopic = GsonHolder.getGson().fromJson(json, StatusTopic.class);

                    programList = statusTopic.getData().getProList();
                    valveStatus = statusTopic.getData().getValveStatus();
                    programAdapter.notifyDataSetChanged();
                    valveAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Binds the ten program cells: the label comes from the position, the background from
     * programList, and a click opens the program detail screen.
     */
    public class ProgramAdapter extends BaseAdapter<String> {


        public ProgramAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_small;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_irrigation0;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            // The label is a fixed prefix plus position + 1, so position 0 reads 程序1 and position
            // 9 reads 程序10.
            holder.setText(R.id.tv_name, "程序" + (position + 1));
            ImageView imageView = (ImageView) holder.getView(R.id.iv);
            boolean isRunning=false;
            // Looks up the program entry by cell position: isRun false gives bg_circle1, and true
            // gives bg_circle2 and marks the program running. If programList is null or holds no
            // more than position entries, the background is not set and isStart stays false.
            if(programList !=null&&programList.size()>position){
                if(!programList.get(position).isRun()){
                    linParent.setBackgroundResource(R.drawable.bg_circle1);
                }else {
                    linParent.setBackgroundResource(R.drawable.bg_circle2);
                    isRunning = true;
                }
            }
            // isRunning is copied into a final local so the listener can capture it. The value is
            // fixed at bind time and changes only when a status message rebinds the grid.
            final boolean isStart =isRunning;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/device/IrrigationDetailActivity")
                            .withBoolean("isStart",isStart)
                            .withInt("position",position)
                            .navigation();
                }
            });
        }

    }
    /**
     * Backing list passed to ValveAdapter in initView; loadValveConfig refills it in place with
     * clear and addAll rather than replacing it.
     */
    public List<GetDevConfig.DataBean.ValveInfoListBean> valveInfos = new ArrayList<>();

    /**
     * Binds one cell per valve in the config list, coloured by the valveStatus entry at the same
     * index.
     */
    public class ValveAdapter extends BaseAdapter<GetDevConfig.DataBean.ValveInfoListBean> {


        public ValveAdapter(Context context, List<GetDevConfig.DataBean.ValveInfoListBean> list) {
            super(context, list);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_small;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_irrigation2;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDevConfig.DataBean.ValveInfoListBean> list) {
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            ImageView imageView = (ImageView) holder.getView(R.id.iv);
            // Status 0 gives bg_circle1 and any other value gives bg_circle2. For example,
            // valveStatus [0, 1] colours the first valve bg_circle1 and the second bg_circle2.
            // Positions past the end of valveStatus do not have their background set.
            if(valveStatus!=null&&valveStatus.size()>position) {
                int status = valveStatus.get(position);
                if (status == 0) {
                    linParent.setBackgroundResource(R.drawable.bg_circle1);
                } else {
                    linParent.setBackgroundResource(R.drawable.bg_circle2);
                }
            }

            // An empty name falls back to # plus position + 1, so the third valve with no name
            // shows #3.
            if(list.get(position).getN().equals("")){
                holder.setText(R.id.tv_name, "#" + (position + 1));
            }else {
                holder.setText(R.id.tv_name, list.get(position).getN());
            }

        }

    }

    /**
     * Binds the ten combination cells; each cell's label and click use only its position.
     */
    public class CombinationAdapter extends BaseAdapter<String> {


        public CombinationAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_small;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_irrigation1;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            holder.setText(R.id.tv_name, "组合" + (position + 1));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the zero-based cell position to the combination screen as position.
                    ARouter.getInstance().build("/device/ValveCombinationActivity")
                            .withInt("position",position)
                            .navigation();
                }
            });
        }

    }
    /**
     * All three bound views route here. tv_history opens the record screen with type 0 and
     * tv_fm_state opens it with type 1, while a click on rv_gggl does nothing.
     */
    @OnClick({R2.id.tv_history, R2.id.rv_gggl, R2.id.tv_fm_state})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_history) {
            ARouter.getInstance().build("/device/IrrigationRecordActivity")
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.rv_gggl) {
        } else if (id == R.id.tv_fm_state) {
            ARouter.getInstance().build("/device/IrrigationRecordActivity")
                    .withInt("type", 1)
                    .navigation();
        }
    }
    /**
     * Starts the five-second error countdown, then publishes a getProgramTopic request to the base
     * topic path. The request is a BasePublish with data 10 and code 0. The countdown sets the
     * error state when it finishes unless it is cancelled first.
     */
    public final void requestProgramTopic() {
        timer.start();

        BasePublish object = new BasePublish();
        object.setData(10);
        object.setCode(0);
        object.setMsgType("getProgramTopic");
        String json = JsonUtil.toJson(object);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), json);
    }

    /**
     * Sends the same publish as requestProgramTopic but with msgType getValveTopic, and uses the
     * same shared timer.
     */
    public final void requestValveTopic() {
        timer.start();

        BasePublish object = new BasePublish();
        object.setData(10);
        object.setCode(0);
        object.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(object);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), json);
    }
    /**
     * A non-empty SessionInfo.devConfigJson is parsed as the config JSON and no request is made.
     * Otherwise the config is fetched over HTTP. This is also the retry action of multiStateView.
     */
    public final void loadValveConfig() {
        if (!SessionInfo.devConfigJson.equals("")) {
            String jsonString = SessionInfo.devConfigJson;
            devConfig = JsonUtil.fromJson(jsonString, GetDevConfig.class);
            valveInfoList = devConfig.getData().getValveInfoList();
            // If the valve list is null, the method shows state 1 and returns here.
            if (valveInfoList == null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                return;
            }
            valveInfos.clear();
            valveInfos.addAll(valveInfoList);
            // The grid is notified only for a non-empty list, whereas the HTTP branch always
            // notifies. Either way the state becomes content, even with zero valves.
            if (valveInfos.size() > 0) {
                valveAdapter.notifyDataSetChanged();
            }
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            // Sends a GET to the app's base URL with devId and AuthCode as parameters, tagged with
            // this fragment. The callback repeats the null check and the in-place refill of the
            // cached branch.
            OkGo.<GetDevConfig>get(MyApplication.appHelper.baseUrl)
                    .tag(this)
                    .params("devId", MyApplication.deviceId)
                    .params("AuthCode", MyApplication.authCode)
                    .execute(new PlainJsonCallback<GetDevConfig>(getContext()) {
                        @Override
                        public void onSuccess(Response<GetDevConfig> response) {
                            devConfig = response.body();
                            valveInfoList = devConfig.getData().getValveInfoList();
                            if (valveInfoList == null) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                                return;
                            }
                            valveInfos.clear();
                            valveInfos.addAll(valveInfoList);
                            valveAdapter.notifyDataSetChanged();
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }

                        @Override
                        public void onError(Response<GetDevConfig> response) {
                            // On failure the base callback handles the response first, then the
                            // error state is shown, whose retry action calls this method again.
                            super.onError(response);
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The config reloads on every resume while firstLoad stays true, and each reload refills
        // valveInfos.
        if(firstLoad){
            loadValveConfig();
        }
    }
}
