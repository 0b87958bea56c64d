/*
 * Shows the storage-tank programs that the device reports over MQTT, as a single-tab list with a
 * retry-capable state view. requestProgramList publishes a getStorageProTopic request and starts a
 * 5-second timeout. Replies come back through the "ServiceToActivity" EventBus tag. A
 * getStorageProTopic reply refills proList, redraws ProgramAdapter and shows the content. A
 * modifyStorageProTopic reply shows tips and reloads the list. The adapter pairs each program row
 * with the tank config at the same index in operatParmTopic, which is read from the device cache.
 * sendModifiedProgram re-sends storageProTopic, so it needs a list reply to have arrived first.
 */
package com.dorbevia.device.fragment.nsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.nsmart.NsGetOperatParmTopic;
import com.dorbevia.device.bean.nsmart.NsGetStorageProTopic;
import com.dorbevia.device.fragment.dsmart.SuanProgramFragment;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import user.UserManager;

public class NsProgramFragment extends BaseQmttFragment {
    public static void refreshFromInner(NsProgramFragment nsProgramFragment) {
        nsProgramFragment.refreshProgramList();
    }

    /**
     * Starts true and becomes false after the first list reply; a retry sets it back to true. Only
     * while it is true does the timeout switch the state view to error.
     */
    public boolean waitingForData = true; // 标识是否正在等待数据
    /**
     * 振动器
     */
    public Vibrator vibrator;
    public LinearLayoutManager layoutManager;

    public String[] actionNames = new String[]{"克隆", "编辑", "删除"};

    @BindView(R.id.tableBar)
    public TableBar tableBar;
    /**
     * Runs 5000 ms and ticks every 1000 ms, but onTick does nothing, so only onFinish matters.
     * Every request starts it, and each matching reply cancels it.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // 超时处理
            if (multiStateView != null && waitingForData) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;
    public ProgramAdapter adapter;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.iv_add)
    public ImageView iv_add;
    /**
     * Holds the one tab title passed to tableBar.
     */
    public String[] programTitles = new String[]{"储液罐调酸程序"};

    /**
     * Indexed by a program's SCD value: 0 gives "定时" and 1 gives "关闭".
     */
    public String[] scheduleStatusNames = new String[]{"定时", "关闭"};
    /**
     * The adapter holds this same list object. Replies clear and refill it in place instead of
     * replacing it, so the adapter keeps seeing current data.
     */
    public List<NsGetStorageProTopic.DataBean.ProListBean> proList = new ArrayList<>();

    /**
     * The last parsed list reply, or null before one arrives. Each row click passes the whole
     * object to the detail screen, and sendModifiedProgram sends it back.
     */
    public NsGetStorageProTopic storageProTopic;
    public NsGetOperatParmTopic operatParmTopic;


    public SuanProgramFragment suanFragment;

    /**
     * 获取程序列表
     */
    public final void requestProgramList() {
        timeoutTimer.start();
        // Once a list has loaded, showControl is called here; before that, the loading state set
        // in onCreateView stays on screen.
        if (!waitingForData) showControl();

        {
            BasePublish bp = new BasePublish();
            bp.setMsgType("getStorageProTopic");
            bp.setData(11);
            bp.setCode(0);
            String data = JsonUtil.toJson(bp);
            MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), data);
        }
    }

    /**
     * 发送修改后的程序列表
     */
    public final void sendModifiedProgram() {
        // Reuses storageProTopic as the payload and only changes MsgType and code, so any edits
        // must already be made on that object.
        timeoutTimer.start();
        showLoading();
        storageProTopic.setMsgType("modifyStorageProTopic");
        storageProTopic.setCode(1);
        String data = JsonUtil.toJson(storageProTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), data);
    }

    /**
     * 刷新程序列表
     */
    public final void refreshProgramList() {
        requestProgramList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ns_program;
    }

    public final void initView() {
        tableBar.setData(Arrays.asList(programTitles));

        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // The adapter is created over proList itself, which is why proList is only ever mutated in
        // place.
        layoutManager = new LinearLayoutManager(getContext());

        adapter = new ProgramAdapter(getContext(), proList);

        recyclerView1.setLayoutManager(layoutManager);

        recyclerView1.setAdapter(adapter);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Unsubscribes from the app topic before the view is set up.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (multiStateView != null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Setting this back to true lets a later timeout show the error state again.
                waitingForData = true; // 重新请求时，设置为等待数据状态
                refreshFromInner(NsProgramFragment.this);
            }
        });
        // Cached operating-parameter JSON. A null or empty value means no config has been fetched
        // yet.
        String registerStr = UserManager.getInstance(getContext()).getDeviceCache().getOperatParmJson();
        {
            // With no cached config, the main activity is asked to fetch it and operatParmTopic
            // is read from the cache it fills when the programs come. The adapter reads
            // operatParmTopic for every row.
            if (registerStr != null && !registerStr.equals("")) {
                showLog(registerStr);
                operatParmTopic = JsonUtil.fromJson(registerStr, NsGetOperatParmTopic.class);
            } else {
                // With no cached config, the main activity is notified and operatParmTopic stays
                // null. The list reply handler picks up the config later from the cache.
                EventBus.getDefault().post(new ApiResult(1, "通知首页获取配置"), "NSmartMainActivity");
            }
        }
        initView();
    }

    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 carries an MQTT message. Any other code is ignored.
        if (apiResult.getCode() == 305) {
            QmttBean mqtt = (QmttBean) apiResult.getData();
            String json = mqtt.getJson();
            try {
                JSONObject topic = new JSONObject(json);
                String msgType = topic.getString("MsgType");
                // Status messages are ignored without logging; only other message types reach the
                // handlers below.
                if (msgType.equals("statusTopic")) {
                } else {
                    Timber.e(json);
                    if (msgType.equals("modifyStorageProTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(topic);
                        // After a modify confirmation, the list is requested again so it shows
                        // what the device stored. This happens only while retryCount is 0.
                        if (retryCount == 0) requestProgramList();
                    } else if (msgType.equals("getStorageProTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        // The cache is read again here because the main activity may have filled
                        // it after onCreateView. A null parse keeps the previous operatParmTopic.
                        NsGetOperatParmTopic cachedParm = JsonUtil.fromJson(UserManager.getInstance(getContext()).getDeviceCache().getOperatParmJson(), NsGetOperatParmTopic.class);
                        if (cachedParm != null) operatParmTopic = cachedParm;
                        storageProTopic = JsonUtil.fromJson(json, NsGetStorageProTopic.class);
                        proList.clear();
                        proList.addAll(storageProTopic.getData().getProList());

                        adapter.notifyDataSetChanged();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // After this, timeouts no longer show the error state, and later requests
                        // call showControl.
                        waitingForData = false; // 数据已经加载，重置标识
                    }
                }
            } catch (JSONException e1) {
                // Malformed JSON or a missing MsgType only prints a stack trace. Any running timer
                // is left to finish.
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshProgramList();
    }

    /**
     * Checked after a modify reply; at its initial 0, the list is reloaded.
     */
    public int retryCount = 0;


    /**
     * Binds one storage program per row. Rows read operatParmTopic and storageProTopic from the
     * enclosing fragment.
     */
    public class ProgramAdapter extends BaseAdapter<NsGetStorageProTopic.DataBean.ProListBean> {

        public ProgramAdapter(Context context, List<NsGetStorageProTopic.DataBean.ProListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fi_program_fragment_ns;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<NsGetStorageProTopic.DataBean.ProListBean> data) {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            NsGetStorageProTopic.DataBean.ProListBean mInfo = data.get(position);

            // The tank config is chosen by the same position as the program. A null
            // operatParmTopic leaves lLV as "", which suppresses the refill text.
            NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean stopicDpBean = operatParmTopic == null ? null : operatParmTopic.getData().getStorageTankCfg().getSTankCfg().get(position);
            String lLV = stopicDpBean == null ? "" : stopicDpBean.getLLV();
            String text = "";
            // Example: SCD 0, a non-empty LLV and LL 50 give "定时:液位低于50cm启动补水". SCD values other
            // than 0 or 1 leave tv_tj unset for this bind.
            if (mInfo.getSCD() == 0) {
                if (!lLV.equals(""))
                    text = ":液位低于" + mInfo.getLL() + "cm启动补水";
            }
            holder.setText(R.id.tv_cx, mInfo.getPNA());

            if (mInfo.getSCD() == 0)
                holder.setText(R.id.tv_tj, scheduleStatusNames[mInfo.getSCD()] + text);
            else if (mInfo.getSCD() == 1)
                holder.setText(R.id.tv_tj, scheduleStatusNames[mInfo.getSCD()]);

            holder.setText(R.id.tv_jb, "优先级:" + mInfo.getPRI());
            holder.setText(R.id.tv_jb, "优先级:" + mInfo.getPRI());
            // The next-run time shows "---" when NT is empty or the program is off (SCD 1);
            // otherwise NT is shown as it is.
            if (mInfo.getNT().equals(""))
                holder.setText(R.id.tv_time, "---");
            else {
                if (mInfo.getSCD() == 1)
                    holder.setText(R.id.tv_time, "---");
                else
                    holder.setText(R.id.tv_time, mInfo.getNT());
            }
            String text_LC = "";
            // An LC of -1 shows "无"; other values are shown 1-based, so LC 0 shows "1".
            if (mInfo.getLC() == -1)
                text_LC = "无";
            else
                text_LC = (mInfo.getLC() + 1) + "";

            holder.setText(R.id.tv_xh, text_LC);
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the row title, its position and the whole
                    // storageProTopic, so the detail screen can find the program by position.
                    ARouter.getInstance().build("/device/NSProgramDetailActivity")
                            .withString("title", mInfo.getPNA())
                            .withInt("position", position)
                            .withObject("data", storageProTopic)
                            .navigation();
                }
            });
        }

    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
    }
}
