/*
 * Shows a device's sensors and its boards, filled from an MQTT exchange. requestDeviceTopic
 * publishes a getDeviceTopic request and starts a five-second timer. The reply arrives through the
 * event bus in onEventBusMessage, which stores it in deviceTopic, refills the sensor and board
 * lists and switches the state view to content. If no reply arrives in time, the timer shows the
 * error state. Each board row builds its own grid of addresses with online flags from deviceTopic,
 * so rows bound before a reply stay empty until the lists are refreshed.
 */
package com.dorbevia.device.fragment.fismart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.fismart.FIDeviceBean;
import com.dorbevia.device.bean.fismart.GetDeviceTopic;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import event2.ApiResult;

import timber.log.Timber;

/**
 * 设备详情
 */
public class FIDeviceFragment extends BaseAppFragment {


    /**
     * Arrow icon beside the sensor header. onViewClicked swaps it as the sensor list opens and
     * closes.
     */
    @BindView(R2.id.ivC1)
    public ImageView ivC1;
    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R2.id.lin_title)
    public LinearLayout linTitle;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    public LinearLayoutManager sensorLayoutManager;
    public LinearLayoutManager boardLayoutManager;

    public SensorItemAdapter sensorAdapter;
    public BoardItemAdapter boardAdapter;


    /**
     * Reply timeout of 5 000 ms in total with 1 000 ms ticks; only the end does anything. Each
     * requestDeviceTopic starts it, and a modify-parameter reply or onDestroy cancels it.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // no answer in time: show the error state
            if (multiStateView != null && loading)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

            // Runs even when loading is false, so the end of the timer always calls dismiss.
            dismiss();
        }
    };

    /**
     * The last getDeviceTopic reply. It is null until the first one arrives, and BoardItemAdapter
     * binds nothing while it is null.
     */
    public GetDeviceTopic deviceTopic;
    /**
     * Backing list of sensorAdapter. It is refilled in place so the adapter keeps the same list
     * object.
     */
    public List<GetDeviceTopic.DataBean.SensorListBean.SenListBean> sensorList = new ArrayList();
    /**
     * Backing list of boardAdapter, with one title per board row. The row index selects which
     * board list that row shows.
     */
    public List<String> boardTitles = new ArrayList<>();

    /**
     * True while a reply is awaited. The timer shows the error state only while it is true, and
     * the first device reply clears it.
     */
    public boolean loading = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_fi;
    }


    /**
     * Nine board titles in row order 0 to 8, matching the switch cases in BoardItemAdapter.
     */
    public String[] boardNames;

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Built here rather than in a field initializer because getString needs the fragment
        // attached to a context.
        boardNames = new String[]{getString(R.string.yxkzqvl82),getString(R.string.zxbmqvb128),
                getString(R.string.wxbmqvw128),getString(R.string.gpfmvf5),getString(R.string.eccjk),
                getString(R.string.phcjk),getString(R.string.mnzhqap244),getString(R.string.rs485llj),
                "模拟转换器UV224"};


        // Loading stays on screen until a device reply or the timeout changes the state.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retry sets loading again so that a later timeout can show the error state once
                // more.
                loading = true;
                requestDeviceTopic();
            }
        });

        // Rows are listed before any reply arrives. They bind empty until deviceTopic is set.
        boardTitles.clear();
        for (String value: boardNames) {
            boardTitles.add(value);
        }


        // Vertical scrolling is turned off in this list and in the board list below.
        sensorLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        boardLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sensorAdapter = new SensorItemAdapter(getContext(), sensorList);
        boardAdapter = new BoardItemAdapter(getContext(), boardTitles);

        recyclerView1.setLayoutManager(sensorLayoutManager);
        recyclerView2.setLayoutManager(boardLayoutManager);
        recyclerView1.setAdapter(sensorAdapter);
        recyclerView2.setAdapter(boardAdapter);
    }

    @Override
    public void onDestroy() {
        // Stops a pending timeout so that onFinish cannot run after the fragment is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();

    }

    /**
     * Receives every ApiResult posted under this tag. Only code 305 is handled, and its payload is
     * cast to QmttBean to get the message JSON.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() != 305) {
            return;
        }
        QmttBean qmttBean = ((QmttBean) result.getData());
        String json = qmttBean.getJson();

        try {
            // A body that is not JSON, or has no MsgType, throws JSONException, which is caught
            // below and only printed.
            JSONObject jsonObject = new JSONObject(json);
            String MsgType = jsonObject.getString("MsgType");
            // Status messages return here, before they are logged.
            if (MsgType.equals("statusTopic")) {
                return;
            }
            Timber.e(json);
            if (MsgType.equals("modifyOperatParmTopic")) {//修改设备参数
                // Cancelling here keeps the timeout from showing the error state after this reply;
                // showTips then presents the reply object.
                timeoutTimer.cancel();

                dismiss();
                showTips(jsonObject);
            } else if (MsgType.equals("getDeviceTopic")) {// 获取设备信息
                dismiss();


                // Parses the whole message into GetDeviceTopic. Every board row reads from this
                // object.
                deviceTopic = JsonUtil.fromJson(json, GetDeviceTopic.class);

                // Replaces the sensor rows with the reply's list; for example, a reply with three
                // sensors gives three rows.
                sensorList.clear();
                sensorList.addAll(deviceTopic.getData().getSensorList().getSenList());
                sensorAdapter.notifyDataSetChanged();


                // The titles do not change, but the notify makes every board row bind again now
                // that deviceTopic is set.
                boardTitles.clear();
                for (String value: boardNames) {
                    boardTitles.add(value);
                }
                boardAdapter.notifyDataSetChanged();

                // Clearing loading keeps a later end of the timer from replacing the content with
                // the error state.
                loading = false;
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();


        // A request is sent every time the fragment resumes, so returning to it reloads the data.
        requestDeviceTopic();
    }

    /**
     * Starts the timeout first, then publishes a getDeviceTopic request as JSON, with code 0 and
     * data "All", to TopicPathsDevice15.basePath(). The answer comes back through
     * onEventBusMessage, not as a return value.
     */
    public final void requestDeviceTopic() {
        timeoutTimer.start();

        BasePublishStr data = new BasePublishStr();
        data.setCode(0);
        data.setData("All");
        data.setMsgType("getDeviceTopic");
        String json = JsonUtil.toJson(data);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Maps a sensor type code to a display string. For example, 257 gives R.string.wyscgq, and a
     * code with no case, such as 1, gives the empty string.
     */
    public final String getTypeName(int TP) {
        String name = "";
        switch (TP) {
            case 0:
                name = getString(R.string.swqxz);
                break;
            case 256:
                name = getString(R.string.sysggq);
                break;
            case 257:
                name = getString(R.string.wyscgq);
                break;
            case 258:
                name = getString(R.string.lyscgq);
                break;

            case 768:
                name = getString(R.string.dctrcgq);
                break;

            case 769:
                name = getString(R.string.sctrcgq);
                break;

            case 770:
                name = getString(R.string.sctrcgqq);
                break;


            case 512:
                name = getString(R.string.co2cgq);
                break;

            case 513:
                name = getString(R.string.nh3cgq);
                break;

            case 514:
                name = getString(R.string.h2scgq);
                break;

            case 515:
                name = getString(R.string.qtsys);
                break;
            case 516:
                name = getString(R.string.qtwys);
                break;

            case 1024:
                name = getString(R.string.eccgq);
                break;
            case 1025:
                name = getString(R.string.yycgq);
                break;
            case 1026:
                name = getString(R.string.szsys);
                break;

            case 1027:
                name = getString(R.string.phcgq);
                break;

            case 1028:
                name = getString(R.string.swcgq_);
                break;

            case 1281:
                name = getString(R.string.xteccgq);
                break;

            case 1282:
                name = getString(R.string.xtphcgq);
                break;

        }

        return name;
    }


    /**
     * One row per sensor: the type name from getTypeName(TP), RN as it is, and AD turned into
     * text.
     */
    public class SensorItemAdapter extends BaseAdapter<GetDeviceTopic.DataBean.SensorListBean.SenListBean> {

        public SensorItemAdapter(Context context, List<GetDeviceTopic.DataBean.SensorListBean.SenListBean> lists) {
            super(context, lists);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_fi1;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<GetDeviceTopic.DataBean.SensorListBean.SenListBean> lists) {
            GetDeviceTopic.DataBean.SensorListBean.SenListBean item = lists.get(position);
            holder.setText(R.id.tv1, getTypeName(item.getTP()));
            holder.setText(R.id.tv2, item.getRN());
            holder.setText(R.id.tv3, item.getAD() + "");
        }
    }

    /**
     * Shows or hides the sensor list and its header row together and swaps the arrow icon to
     * match. The list's current visibility decides which way it goes.
     */
    @OnClick(R2.id.lin1)
    public void onViewClicked() {
        if (recyclerView1.getVisibility() == View.GONE) {
            recyclerView1.setVisibility(View.VISIBLE);
            linTitle.setVisibility(View.VISIBLE);
            ivC1.setImageResource(R.mipmap.a_d);
        } else {
            recyclerView1.setVisibility(View.GONE);
            linTitle.setVisibility(View.GONE);
            ivC1.setImageResource(R.mipmap.a_r);
        }
    }

    /**
     * One row per board title. Each row builds a nested two-column grid of that board's addresses
     * from deviceTopic, and the row position chooses the board.
     */
    public class BoardItemAdapter extends BaseAdapter<String> {

        public BoardItemAdapter(Context context, List<String> lists) {
            super(context, lists);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> lists) {
            // The holder is not recycled, so a nested grid and its click listener never carry over
            // to another board row.
            holder.setIsRecyclable(false);

            // Before the first reply, the row keeps only its layout, with no title or grid.
            if (deviceTopic == null) {
                return;
            }



            LinearLayout lin1 = (LinearLayout) holder.getView(R.id.lin1);
            final ImageView ivC1 = ((ImageView) holder.getView(R.id.ivC1));

            holder.setText(R.id.tvA1, lists.get(position));


            // A new list and adapter are made on each bind and filled by the switch below, so
            // binding again rebuilds the grid from the current deviceTopic.
            final List items = new ArrayList();
            items.clear();


            final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);

            GridLayoutManager linearLayoutManager = new GridLayoutManager(FIDeviceFragment.this.getContext(),2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            // The row position is passed as the mode, which DeviceItemAdapter uses to decide
            // whether a tap navigates.
            DeviceItemAdapter adapter = new DeviceItemAdapter(FIDeviceFragment.this.getContext(), items, position);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);



            // The collapsed state set here is overridden below, where the grid is made visible
            // again.
            ivC1.setImageResource(R.mipmap.a_d);
            recyclerView.setVisibility(View.GONE);

            // Each tap switches the grid between shown and hidden and swaps the arrow icon to
            // match.
            lin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        ivC1.setImageResource(R.mipmap.a_d);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        ivC1.setImageResource(R.mipmap.a_r);
                    }
                }
            });


            // Visible by default. Only position 8 can hide the whole row.
            lin1.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            // The position picks the board list. Each entry j becomes an FIDeviceBean labelled
            // with R.string.dzz followed by j, together with its online flag; for example, the
            // third entry ends in 2.
            switch (position) {
                case 0:
                    for (int j = 0; j < deviceTopic.getData().getVLBoardList().getVLList().size(); j++) {
                        GetDeviceTopic.DataBean.VLBoardListBean.VLListBean item = deviceTopic.getData().getVLBoardList().getVLList().get(j);
                        String string = getString(R.string.dzz) + j;
                        items.add(new FIDeviceBean(string, item.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    for (int j = 0; j < deviceTopic.getData().getVBBoardList().getVBList().size(); j++) {
                        GetDeviceTopic.DataBean.VBBoardListBean.VBListBean item = deviceTopic.getData().getVBBoardList().getVBList().get(j);
                        String string = getString(R.string.dzz) + j;
                        items.add(new FIDeviceBean(string, item.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    for (int j = 0; j < deviceTopic.getData().getVWBoardList().getVWList().size(); j++) {
                        GetDeviceTopic.DataBean.VWBoardListBean.VWListBean item = deviceTopic.getData().getVWBoardList().getVWList().get(j);
                        String string = getString(R.string.dzz) + j;
                        items.add(new FIDeviceBean(string, item.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    for (int j = 0; j < deviceTopic.getData().getVF5BoardList().getVF5List().size(); j++) {
                        GetDeviceTopic.DataBean.VF5BoardListBean.VF5ListBean item = deviceTopic.getData().getVF5BoardList().getVF5List().get(j);
                        String string = getString(R.string.dzz) + j;
                        items.add(new FIDeviceBean(string, item.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    for (int j = 0; j < deviceTopic.getData().getECBoardList().getECList().size(); j++) {
                        GetDeviceTopic.DataBean.ECBoardListBean.ECListBean item = deviceTopic.getData().getECBoardList().getECList().get(j);
                        String string = getString(R.string.dzz) + j;
                        items.add(new FIDeviceBean(string, item.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    for (int j = 0; j < deviceTopic.getData().getPHBoardList().getPHList().size(); j++) {
                        GetDeviceTopic.DataBean.PHBoardListBean.PHListBean item = deviceTopic.getData().getPHBoardList().getPHList().get(j);
                        String string = getString(R.string.dzz) + j;
                        items.add(new FIDeviceBean(string, item.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 6:
                    for (int j = 0; j < deviceTopic.getData().getSignalList().getSList().size(); j++) {
                        GetDeviceTopic.DataBean.SignalListBean.SListBean item = deviceTopic.getData().getSignalList().getSList().get(j);
                        String string = getString(R.string.dzz) + j;
                        items.add(new FIDeviceBean(string, item.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 7:
                    for (int j = 0; j < deviceTopic.getData().getRSBoardList().getRSList().size(); j++) {
                        GetDeviceTopic.DataBean.RSBoardListBean.RSListBean item = deviceTopic.getData().getRSBoardList().getRSList().get(j);
                        String string = getString(R.string.dzz) + j;
                        items.add(new FIDeviceBean(string, item.isONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 8:// 8:模拟转换器UV224

                    // When the reply has no UV signal list, the row and its grid are hidden and
                    // the method returns without filling the grid.
                    if (deviceTopic.getData().getUVSignalList() == null) {
                        lin1.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        return;
                    }

                    for (int j = 0; j < deviceTopic.getData().getUVSignalList().getSList().size(); j++) {
                        GetDeviceTopic.DataBean.UVSignalListBean.SListBean item = deviceTopic.getData().getUVSignalList().getSList().get(j);
                        // Labels in this case use a fixed text prefix instead of the R.string.dzz
                        // resource used by the other cases.
                        String string = "地址:" + j;
                        items.add(new FIDeviceBean(string, item.getONLine()));
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }

        }
    }


    /**
     * Grid cell for one board address. It shows the label, plus an online or offline text and icon
     * taken from the bean's state.
     */
    public class DeviceItemAdapter extends BaseAdapter<FIDeviceBean> {
        /**
         * Row position of the board row that owns this grid. Taps navigate only when it is 1 or 2.
         */
        public int mode = 0;

        public DeviceItemAdapter(Context context, List<FIDeviceBean> lists, int mode) {
            super(context, lists);
            this.mode = mode;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_child_fi;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<FIDeviceBean> lists) {
            FIDeviceBean item = lists.get(position);

            holder.setText(R.id.tv1, item.getAddress());

            ImageView ivState = ((ImageView) holder.getView(R.id.iv));
            if (item.isState()) {
                holder.setText(R.id.tv2, getString(R.string.ylj));
                ivState.setImageResource(R.mipmap.ic_online);
            } else {
                holder.setText(R.id.tv2, getString(R.string.wlj));
                ivState.setImageResource(R.mipmap.ic_offline);
            }

            LinearLayout lin_block = (LinearLayout) holder.getView(R.id.lin_block);
            lin_block.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the /device/BaseFragmentActivityNew2 route through ARouter with type
                    // 0. Cells of the other boards ignore taps.
                    if (mode == 1 || mode == 2)
                        ARouter.getInstance().build("/device/BaseFragmentActivityNew2").withInt("type", 0).navigation();
                }
            });


        }
    }

}
