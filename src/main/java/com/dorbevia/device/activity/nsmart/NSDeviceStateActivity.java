/*
 * Shows the live state of one device: the host's valves, pH readings, flow and PWM, plus a
 * two-column grid each for source tanks and storage tanks. Tank counts and the widgets each cell
 * shows come from the cached parameter JSON, parsed once in onCreateView. Live values come from
 * MQTT payloads delivered over EventBus under the tag "ServiceToActivity". Each status message
 * replaces dvState, refreshes the host views and rebinds both grids. On devices reporting version
 * 30 or more, onResume starts a 3-second poll that publishes status requests, and onPause and
 * onDestroy cancel it.
 */
package com.dorbevia.device.activity.nsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.activity.base.BaseActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.vertical.VerticalProgressBar;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.nsmart.NsDvState;
import com.dorbevia.device.bean.nsmart.NsGetOperatParmTopic;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.TopicPaths17;
import mqtt2.MqttEventDispatcher;
import format.NumberFormatter;
import user.UserManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/NSDeviceStateActivity")
public class NSDeviceStateActivity extends BaseQmttEventActivity {
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.tv_SChanel)
    public TextView tv_SChanel;
    @BindView(R.id.tvFlow)
    public TextView tvFlow;
    @BindView(R.id.tvPh)
    public TextView tvPh;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.ivIn1)
    public ImageView ivIn1;
    @BindView(R.id.tvIn1)
    public TextView tvIn1;
    @BindView(R.id.ivOut)
    public ImageView ivOut;
    @BindView(R.id.tvOut)
    public TextView tvOut;
    @BindView(R.id.tvPh2)
    public TextView tvPh2;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivIn2)
    public ImageView ivIn2;
    @BindView(R.id.tvIn2)
    public TextView tvIn2;
    @BindView(R.id.ivC1)
    public ImageView ivC1;
    @BindView(R.id.tvC1)
    public TextView tvC1;
    @Autowired(name = "title")
    public String title = "";


    /**
     * Both grids use two columns and refuse vertical scrolling, so cells never scroll inside their
     * own RecyclerView.
     */
    public GridLayoutManager sourceLayoutManager, storageLayoutManager;
    public SourceTankAdapter sourceTankAdapter;
    public StorageTankAdapter storageTankAdapter;
    /**
     * Label lists for the two grids. Position n in either list is also the index into the matching
     * config list in operatParm and into the matching arrays in dvState.
     */
    public List<String> sourceTankList = new ArrayList<>();
    public List<String> storageTankList = new ArrayList<>();
    /**
     * Tank configuration parsed from the cached JSON. The adapters read it at every position
     * without a null check, which holds because the label lists are only filled when it is set.
     */
    public NsGetOperatParmTopic operatParm;
    /**
     * Latest parsed status message. It is null until the first one arrives, and while it is null
     * the adapters show only the configured widgets without live values.
     */
    public NsDvState dvState;
    public String[] names = {"", ""};
    /**
     * One-shot 5-second timer started by startControl. When it runs out it calls dismiss, unless a
     * modifyParamTopic reply cancels it first. Its per-second ticks do nothing.
     */
    public CountDownTimer timerDismiss = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    }, timerUpdate = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Each time the 3-second countdown ends, it sends a status request and restarts itself.
        // One start therefore yields a request every 3 seconds until onPause or onDestroy cancels
        // it.
        @Override
        public void onFinish() {
            requestStatus();
            timerUpdate.start();

        }
    };

    @Override
    public void onCreateView() {
        // Injection has to come before initTitle, which puts title on the bar; run later, the bar
        // would show the empty default.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.deviceStatusPath());
        initTitle();
        String str = UserManager.getInstance(this).getDeviceCache().getOperatParmJson();
        // operatParm stays null when no parameter JSON is stored; the tank grids then stay empty
        // and the host's state is shown without the mixing pH.
        if (str != null && !str.equals("")) {
            BaseActivity.showLog(str);
            operatParm = JsonUtil.fromJson(str, NsGetOperatParmTopic.class);
        }
        // Retry only switches the view to its loading state; no request is sent from here.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });
        // This must run after operatParm is parsed and before the adapters are built, since it
        // fills the lists they are given.
        buildTankLabels();
        sourceLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sourceTankAdapter = new SourceTankAdapter(this, sourceTankList);
        recyclerView.setLayoutManager(sourceLayoutManager);
        recyclerView.setAdapter(sourceTankAdapter);
        storageLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        storageTankAdapter = new StorageTankAdapter(this, storageTankList);
        recyclerView2.setLayoutManager(storageLayoutManager);
        recyclerView2.setAdapter(storageTankAdapter);
    }

    public final void requestStatus() {
        // The status request has code 0, data "Sys" and MsgType "getStatusTopic", and is published
        // on the base path. The reply comes back with MsgType getStatusTopic and is handled like a
        // pushed statusTopic in onEventBusMessage.
        BasePublishStr str = new BasePublishStr();
        str.setCode(0);
        str.setData("Sys");
        str.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(str);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    /**
     * Without operatParm no labels are added. One label per configured tank, numbered from 1, so
     * position n in each grid matches config entry n.
     */
    public final void buildTankLabels() {
        if (operatParm == null) return; // 尚未读取设备参数
        // Counts come from the config lists. With three source entries and two storage entries,
        // the grids get "1号清水罐" to "3号清水罐" and "1号储液罐", "2号储液罐". Clearing first keeps a repeated
        // call from appending duplicates.
        int sourceNum = operatParm.getData().getSourceCfg().getCTankCfg().size();
        int storageNum = operatParm.getData().getStorageTankCfg().getSTankCfg().size();
        sourceTankList.clear();
        for (int i = 1; i <= sourceNum; i++) {
            sourceTankList.add(i + "号清水罐");
        }

        storageTankList.clear();
        for (int i = 1; i <= storageNum; i++) {
            storageTankList.add(i + "号储液罐");
        }
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Binds one storage tank cell. The config entry at the same position decides which widgets
     * appear: an empty IV hides the inlet valve, OV the outlet valve, LLV the level bar with its
     * percent and level texts, LEC the EC text, and LPH the pH text. Both branches set visibility
     * because RecyclerView reuses holders, so a view hidden for an earlier cell would otherwise
     * stay hidden.
     */
    public class StorageTankAdapter extends BaseAdapter<String> {

        public StorageTankAdapter(final Context mContext, final List<String> list) {
            super(mContext, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ns_tank2;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<String> list) {
            NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean bean = operatParm.getData().getStorageTankCfg().getSTankCfg().get(position);
            holder.setText(R.id.tv1, list.get(position));
            TextView tv7 = (TextView) holder.getView(R.id.tv7);
            ImageView iv = (ImageView) holder.getView(R.id.ivfm);

            TextView tv_out = (TextView) holder.getView(R.id.tv_out);
            ImageView iv_out = (ImageView) holder.getView(R.id.iv_out);

            ProgressBar pgLe = (VerticalProgressBar) holder.getView(R.id.p1);
            TextView tvA3 = (TextView) holder.getView(R.id.tvA3);
            TextView tv4 = (TextView) holder.getView(R.id.tv4);

            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            TextView tv3 = (TextView) holder.getView(R.id.tv3);

            if (bean.getIV().equals("")) {
                iv.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.INVISIBLE);
            } else {
                iv.setVisibility(View.VISIBLE);
                tv7.setVisibility(View.VISIBLE);
            }

            if (bean.getOV().equals("")) {
                iv_out.setVisibility(View.INVISIBLE);
                tv_out.setVisibility(View.INVISIBLE);
            } else {
                iv_out.setVisibility(View.VISIBLE);
                tv_out.setVisibility(View.VISIBLE);
            }
            //液位
            if (bean.getLLV().equals("")) {
                pgLe.setVisibility(View.INVISIBLE);
                tvA3.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.INVISIBLE);
            } else {
                pgLe.setVisibility(View.VISIBLE);
                tvA3.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.VISIBLE);
            }

            if (bean.getLEC().equals("")) {
                tv2.setVisibility(View.INVISIBLE);
            } else {
                tv2.setVisibility(View.VISIBLE);
            }

            if (bean.getLPH().equals("")) {
                tv3.setVisibility(View.INVISIBLE);
            } else {
                tv3.setVisibility(View.VISIBLE);
            }

            if (dvState != null) {
                // IN and OUT hold one entry per storage tank. A value of 1 means open, and every
                // other value shows closed.
                int in = dvState.getData().getStorage().getIN().get(position), out = dvState.getData().getStorage().getOUT().get(position);

                if (in == 1) {
                    iv.setImageResource(R.mipmap.fi_fm2);
                    tv7.setText("已打开");
                } else {
                    iv.setImageResource(R.mipmap.fi_fm1);
                    tv7.setText("已关闭");
                }

                if (out == 1) {
                    iv_out.setImageResource(R.mipmap.fi_fm2);
                    tv_out.setText("已打开");
                } else {
                    iv_out.setImageResource(R.mipmap.fi_fm1);
                    tv_out.setText("已关闭");
                }

                //液位
                float ls = Float.parseFloat(dvState.getData().getStorage().getLE().get(position));
                // Example: LE "45.5" and H "120" set the bar max to 120 and progress to 45, and
                // show "37.92%" and "液位:45.5cm". A non-numeric LE or H makes parseFloat throw
                // NumberFormatException.
                float maxH = Float.parseFloat(operatParm.getData().getStorageTankCfg().getSTankCfg().get(position).getH());
                pgLe.setMax((int) maxH);
                pgLe.setProgress((int) ls);

                tvA3.setText(formatPercent(ls, maxH));
                tv4.setText("液位:" + ls + "cm");
                tv2.setText("EC:" + dvState.getData().getStorage().getEC().get(position) + "mS");
                tv3.setText("PH:" + dvState.getData().getStorage().getPH().get(position) + "PH");
            }
        }
    }

    /**
     * Binds one source tank cell, whose EC and pH texts are always hidden. The config entry at the
     * same position shows or hides the inlet valve (IV), the large valve (OOV, drawn in tv8 and
     * ivkg) and the level widgets (LLV). Both branches run on every bind because holders are
     * reused.
     */
    public class SourceTankAdapter extends BaseAdapter<String> {

        public SourceTankAdapter(final Context mContext, final List<String> list) {
            super(mContext, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ns_tank1;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<String> list) {
            NsGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean bean = operatParm.getData().getSourceCfg().getCTankCfg().get(position);
            holder.setText(R.id.tv1, list.get(position));
            TextView tv7 = (TextView) holder.getView(R.id.tv7);
            ImageView iv = (ImageView) holder.getView(R.id.ivfm);

            TextView tv2 = (TextView) holder.getView(R.id.tv8);
            ImageView iv2 = (ImageView) holder.getView(R.id.ivkg);

            ProgressBar pgLe = (VerticalProgressBar) holder.getView(R.id.p1);
            TextView tvA3 = (TextView) holder.getView(R.id.tvA3);
            TextView tv4 = (TextView) holder.getView(R.id.tv4);

            TextView tvEc = (TextView) holder.getView(R.id.tv2);
            tvEc.setVisibility(View.INVISIBLE);
            TextView tv3 = (TextView) holder.getView(R.id.tv3);
            tv3.setVisibility(View.INVISIBLE);
            //电磁阀
            if (bean.getIV().equals("")) {
                iv.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.INVISIBLE);
            } else {
                iv.setVisibility(View.VISIBLE);
                tv7.setVisibility(View.VISIBLE);
            }
            //大阀
            if (bean.getOOV().equals("")) {
                iv2.setVisibility(View.INVISIBLE);
                tv2.setVisibility(View.INVISIBLE);
            } else {
                iv2.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
            }

            //液位
            if (bean.getLLV().equals("")) {
                pgLe.setVisibility(View.INVISIBLE);
                tvA3.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.INVISIBLE);
            } else {
                pgLe.setVisibility(View.VISIBLE);
                tvA3.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.VISIBLE);
            }

            if (dvState != null) {
                int in = dvState.getData().getSource().getIN().get(position), out = dvState.getData().getSource().getOUT().get(position);
                //液位
                float ls = Float.parseFloat(dvState.getData().getSource().getLE().get(position));
                // Level handling matches the storage grid: the max is the configured height H and
                // the progress is the reported level, both truncated to int.
                float maxH = Float.parseFloat(operatParm.getData().getSourceCfg().getCTankCfg().get(position).getH());
                String val = formatPercent(ls, maxH);

                pgLe.setMax((int) maxH);
                pgLe.setProgress((int) ls);
                tvA3.setText(val);
                tv4.setText("液位:" + ls + "cm");

                if (in == 1) {
                    iv.setImageResource(R.mipmap.fi_fm2);
                    tv7.setText("已打开");
                } else {
                    iv.setImageResource(R.mipmap.fi_fm1);
                    tv7.setText("已关闭");
                }

                // An OUT of -1 shows "未知" with the closed icon. Values 0 and 3 show closed, and 1
                // and 2 show open. Any other value leaves the text and icon as they already were.
                if (out != -1) {
                    switch (out) {
                        case 0:
                            //关
                            tv2.setText("已关闭");
                            iv2.setImageResource(R.mipmap.fi_fm1);
                            break;
                        case 1:
                            tv2.setText("已打开");
                            iv2.setImageResource(R.mipmap.fi_fm2);
                            break;
                        case 2:
                            tv2.setText("已打开");
                            iv2.setImageResource(R.mipmap.fi_fm2);
                            break;
                        case 3:
                            tv2.setText("已关闭");
                            iv2.setImageResource(R.mipmap.fi_fm1);
                            break;
                    }
                } else {
                    tv2.setText("未知");
                    iv2.setImageResource(R.mipmap.fi_fm1);
                }
            }
        }
    }


    /**
     * Starts the 5-second dismiss timer and calls showControl before publishing a message with
     * code 0, data 0 and an empty MsgType on the base path. If no modifyParamTopic reply arrives
     * within 5 seconds, timerDismiss calls dismiss.
     */
    public final void startControl() {
        timerDismiss.start();
        showControl();
        BasePublish controlModel = new BasePublish();
        controlModel.setCode(0);
        controlModel.setData(0);
        controlModel.setMsgType("");
        String json = JsonUtil.toJson(controlModel);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_state_ns;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    /**
     * Returns a as a percentage of b with at most two fraction digits, formatted in the default
     * locale. Any a at or above b gives "100%": a level of 130 against a height of 120 does, and
     * so does any non-negative level against a height of 0. A level of 30 against 120 gives "25%".
     */
    public final String formatPercent(final float a, final float b) {
        NumberFormat formatter = java.text.NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(2);
        String val = "0";
        if (a >= b) {
            val = 100 + "";
        } else {
            val = formatter.format((a / b) * 100f);
        }
        return val + "%";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills every @BindView field; before it, they are null.
        ButterKnife.bind(this);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only results with code 305 are treated as MQTT payloads; everything else is ignored.
        if (result.getCode() == 305) {
            QmttBean bean = (QmttBean) result.getData();
            String data = bean.getJson();
            // The third "/"-separated segment of the topic must equal MyApplication.deviceNum. For
            // example, "x/y/1001/z" passes only when deviceNum is "1001", and messages for other
            // devices are dropped.
            String topicNum = bean.getTopic().split("/")[2];
            if (!topicNum.equals(MyApplication.deviceNum)) {
                return;
            }
            JSONObject json = null;
            try {
                json = new JSONObject(data);
                // Malformed JSON or a missing MsgType throws JSONException. The catch below only
                // prints it, so such a message changes nothing.
                String msgType = json.getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(data);
                    // dvState is replaced before the host views are updated and both grids are
                    // notified, so every bind reads the new message.
                    dvState = JsonUtil.fromJson(data, NsDvState.class);
                    updateHostView();
                    sourceTankAdapter.notifyDataSetChanged();
                    storageTankAdapter.notifyDataSetChanged();
                } else {
                    Timber.e(data);
                    if (msgType.equals("modifyParamTopic")) {
                        // The reply ends the control wait. Cancelling timerDismiss stops it from
                        // calling dismiss a second time later, and then the result is shown as a
                        // toast.
                        timerDismiss.cancel();
                        dismiss();
                        showResultToast(json);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires dvState to be set; it is only called after a status message.
     */
    public final void updateHostView() {
        //提供当前状态
        NsDvState.DataBean.HostBean host = dvState.getData().getHost();

        //清水罐通道号
        tv_SChanel.setText(host.getCHNA());

        tvTitle.setText("提示:" + host.getST());

        //进液阀门状态：0-关，1-开
        if (host.getSP() == 1) {
            // Any SP value other than 1, not only 0, falls to the closed branch; FP below works
            // the same way.
            tvIn1.setText("已打开");
            ivIn1.setImageResource(R.mipmap.fi_kg2);
        } else {
            tvIn1.setText("已关闭");
            ivIn1.setImageResource(R.mipmap.fi_kg1);
        }

        //出液阀门状态：0-关，1-开
        if (host.getFP() == 1) {
            ivOut.setImageResource(R.mipmap.fi_kg2);
            tvOut.setText("已打开");
        } else {
            ivOut.setImageResource(R.mipmap.fi_kg1);
            tvOut.setText("已关闭");
        }

        //大阀门状态：-1-未知，0-关，1-开，2-正在关，3-正在开
        switch (host.getTS()) {

            // A TS value outside -1 to 3 matches no case and leaves tvIn2 and ivIn2 unchanged.
            case -1:
                tvIn2.setText("未知");
                ivIn2.setImageResource(R.mipmap.ns3t1);
                break;
            case 0:
                tvIn2.setText("已关闭");
                ivIn2.setImageResource(R.mipmap.ns3t2);
                break;
            case 1:
                tvIn2.setText("已打开");
                ivIn2.setImageResource(R.mipmap.ns3t3);
                break;
            case 2:
                tvIn2.setText("正在关闭");
                ivIn2.setImageResource(R.mipmap.ns3t3);
                break;

            case 3:
                tvIn2.setText("正在打开");
                ivIn2.setImageResource(R.mipmap.ns3t2);
                break;
        }

        //ph01 混匀罐的PH
        if (operatParm != null) { // 尚未读取设备参数时不知取哪一路PH
            // An FPHM of 0 in the host config selects PH1 for the mixing tank; any other value
            // selects PH2.
            if (operatParm.getData().getHostCfg().getFPHM() == 0) {
                tvPh.setText("PH=" + host.getPH1() + "PH");
            } else {
                tvPh.setText("PH=" + host.getPH2() + "PH");
            }
        }

        //进水PH
        tvPh2.setText("PH=" + host.getPHIN() + "PH");
        //流速(主管道)
        tvFlow.setText("流量=" + NumberFormatter.format(Float.parseFloat(host.getFW())) + "m3/h");

        // A PWM above 0 shows the open icon, and 0 or less shows the closed one. The text uses
        // Float's string form, so 35 shows as "35.0%".
        Float pwm = Float.valueOf(host.getPWM());
        if (pwm > 0) {
            ivC1.setImageResource(R.mipmap.fi_fm2);
        } else {
            ivC1.setImageResource(R.mipmap.fi_fm1);
        }
        //当前变频PWM(校正值)%
        tvC1.setText(pwm + "%");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts only when MyApplication.deviceVersion is at least 30. Otherwise the screen relies
        // on pushed status messages.
        if (MyApplication.deviceVersion >= 30) {
            // Sends a request at once rather than waiting for the first 3-second countdown to end.
            requestStatus();
            timerUpdate.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops requests while the screen is not in the foreground; onResume
        // restarts them.
        timerUpdate.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both timers so neither callback runs after the activity is destroyed.
        timerUpdate.cancel();
        timerDismiss.cancel();
    }
}
