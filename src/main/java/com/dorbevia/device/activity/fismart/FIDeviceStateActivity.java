/*
 * Shows the live state of a fertigation host as a screen, fed by two MQTT replies that arrive
 * through the event bus. On start it publishes a getOperatParmTopic request. The configuration
 * reply sets which panels, labels and tank lists are visible. Status replies, polled every 3 s
 * when deviceVersion is at least 30, then fill in levels, valve and pump states, EC, pH, pressure
 * and flow. The configuration must arrive before any status can be drawn, because
 * updateStatusViews returns early while operatParm is null. The two adapters read the same state
 * fields as the activity, so a status update also redraws their rows.
 */
package com.dorbevia.device.activity.fismart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.vertical.VerticalProgressBar;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import mqtt2.TopicPathsDevice15;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

import format.NumberFormatter;

/**
 * The panels, labels, icons and tank progress bars in the layout are bound here. Which of them are
 * visible depends on operatParm, and what they show depends on hostState, sourceState and
 * storageState.
 */
@Route(path = "/device/FIDeviceStateActivity")
public class FIDeviceStateActivity extends BaseQmttEventActivity {
    @BindView(R.id.lin_b)
    public LinearLayout lin_b;
    @BindView(R.id.lin_c)
    public LinearLayout lin_c;
    @BindView(R.id.lin_tankTitle)
    public LinearLayout lin_tankTitle;
    @BindView(R.id.lin_water)
    public LinearLayout lin_water;
    @BindView(R.id.lin_bt)
    public LinearLayout lin_bt;
    @BindView(R.id.frame_m)
    public FrameLayout f_m;
    @BindView(R.id.frame_b)
    public FrameLayout f_b;
    @BindView(R.id.iv_bf)
    public ImageView ivBf;
    @BindView(R.id.iv_cf)
    public ImageView ivCf;
    @BindView(R.id.tvA1)
    public TextView tvA1;
    @BindView(R.id.tvA0b)
    public TextView tvA0b;
    @BindView(R.id.tvA0)
    public TextView tvA0;
    @BindView(R.id.tvA2)
    public TextView tvA2;
    @BindView(R.id.tvA3)
    public TextView tvA3;
    @BindView(R.id.tvA4)
    public TextView tvA4;
    @BindView(R.id.tvA5)
    public TextView tvA5;
    @BindView(R.id.tvA6)
    public TextView tvA6;
    @BindView(R.id.tvB1)
    public TextView tvB1;
    @BindView(R.id.tvB2)
    public TextView tvB2;
    @BindView(R.id.tvB3)
    public TextView tvB3;
    @BindView(R.id.tv_tank1)
    public TextView tvTank1;
    @BindView(R.id.tv_tank2)
    public TextView tvTank2;
    @BindView(R.id.lin_tank1)
    public LinearLayout linTank1;
    @BindView(R.id.lin_tank2)
    public LinearLayout linTank2;
    @BindView(R.id.lin_C)
    public LinearLayout linC;
    @BindView(R.id.lin_D)
    public LinearLayout linD;
    @BindView(R.id.lin_E)
    public LinearLayout linE;
    @BindView(R.id.lin_P)
    public LinearLayout linP;
    @BindView(R.id.tv_m)
    public TextView tv_m;
    @BindView(R.id.tvC1)
    public TextView tvC1;
    @BindView(R.id.tvD1)
    public TextView tvD1;
    @BindView(R.id.tvE1)
    public TextView tvE1;
    @BindView(R.id.tvP1)
    public TextView tvP1;
    @BindView(R.id.tvC2)
    public TextView tvC2;
    @BindView(R.id.tvD2)
    public TextView tvD2;
    @BindView(R.id.tvE2)
    public TextView tvE2;
    @BindView(R.id.tvP3)
    public TextView tvP3;

    @BindView(R.id.tvC3)
    public TextView tvC3;
    @BindView(R.id.tvD3)
    public TextView tvD3;
    @BindView(R.id.tvE3)
    public TextView tvE3;
    @BindView(R.id.tvP3b)
    public TextView tvP3B;

    @BindView(R.id.tvC42)
    public TextView tvC42;
    @BindView(R.id.tvD42)
    public TextView tvD42;
    @BindView(R.id.tvE42)
    public TextView tvE42;

    @BindView(R.id.tvC4)
    public TextView tvC4;
    @BindView(R.id.tvD4)
    public TextView tvD4;
    @BindView(R.id.tvE4)
    public TextView tvE4;
    @BindView(R.id.tvP4)
    public TextView tvP4;
    @BindView(R.id.tvP5)
    public TextView tvP5;

    @BindView(R.id.tvC5)
    public TextView tvC5;
    @BindView(R.id.tvD5)
    public TextView tvD5;
    @BindView(R.id.tvE5)
    public TextView tvE5;
    @BindView(R.id.ivC1)
    public ImageView ivC1;
    @BindView(R.id.ivD1)
    public ImageView ivD1;
    @BindView(R.id.ivC2)
    public ImageView ivC2;
    @BindView(R.id.ivD2)
    public ImageView ivD2;
    @BindView(R.id.ivE2)
    public ImageView ivE2;
    @BindView(R.id.v_c)
    public View vC;
    @BindView(R.id.v_c2)
    public View vC2;

    @BindView(R.id.v_A)
    public View vA;

    @BindView(R.id.v_A2)
    public View vA2;

    @BindView(R.id.tvP2)
    public TextView tvP2;

    @BindView(R.id.ivP1)
    public ImageView ivP1;

    @BindView(R.id.ivP2)
    public ImageView ivP2;

    @BindView(R.id.tvF1)
    public TextView tvF1;

    @BindView(R.id.tvF2)
    public TextView tvF2;

    @BindView(R.id.tvF3)
    public TextView tvF3;

    @BindView(R.id.tvF4)
    public TextView tvF4;

    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;

    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;

    @BindView(R.id.tank_progress1)
    public VerticalProgressBar p1;

    @BindView(R.id.tank_progress2)
    public VerticalProgressBar p2;

    @BindView(R.id.ll_StateLayout)
    public MultiStateView multiStateView;

    /**
     * Holds nine labels: one string resource followed by the letters A to H. It is filled in
     * onCreateView.
     */
    public String[] tankNames;
    /**
     * Maps hostState CP values to tvF3 text. Index 0 is an empty label and indices 1 to 3 are
     * string resources, so CP must lie in 0..3 unless it is -1.
     */
    public String[] channelLabels;

    /**
     * Both flags are cached from the last configuration reply by updateConfigViews.
     */
    public boolean bteEnabled;
    public boolean mxveEnabled;
    /**
     * Starts true so that a timeout before the first configuration reply shows the error state.
     * Only the getOperatParmTopic reply clears it, and reloadConfig sets it again.
     */
    public boolean configPending = true;

    /**
     * A 5 s watchdog for the configuration request. requestOperatParm starts it, and the
     * configuration or modifyParamTopic reply cancels it; onTick does nothing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {}

        @Override
        public void onFinish() {
            // If no configuration has arrived, the error view is shown. Then a re-request is made,
            // but only while fewer than three automatic retries have been made.
            if (configPending && multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                // reloadConfig calls requestOperatParm, which starts this timer again, so each
                // retry gets its own 5 s window. Once retryCount reaches 3, the error view stays
                // until the user presses retry.
                if (retryCount < 3) {
                    reloadConfig();
                    retryCount++;
                }
            }
            // Runs on every timeout, whether or not configuration is still pending, so any
            // progress shown by the base activity is closed.
            dismiss();
        }
    };
    /**
     * Counts timeout-driven retries only. A retry from the error view's listener does not increase
     * it.
     */
    public int retryCount = 0;

    /**
     * The adapters are created once in onCreateView over fertChannelList and storageTankList. The
     * lists are refilled in place so the adapters keep seeing the same instances.
     */
    public FertChannelAdapter fertAdapter;
    public GridLayoutManager fertLayoutManager;
    public StorageTankAdapter storageAdapter;
    public GridLayoutManager storageLayoutManager;
    /**
     * The latest configuration reply. It stays null until the first getOperatParmTopic message;
     * the status views and StorageTankAdapter read it.
     */
    public GetOperatParmTopic operatParm;
    /**
     * These three are replaced together from each status message, then updateStatusViews redraws
     * from them.
     */
    public FISmartState.DataBean.HostBean hostState;
    public FISmartState.DataBean.SourceBean sourceState;
    public FISmartState.DataBean.StorageBean storageState;
    /**
     * Copies of the FCCFG and STankCfg lists from the latest configuration. Each reply clears and
     * refills them.
     */
    public List<GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean> fertChannelList = new ArrayList<>();
    public List<GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> storageTankList = new ArrayList<>();

    /**
     * Matches when any CHNAL entry contains channelId as a substring, so "A" also matches an entry
     * such as "AB". It needs a status message to have set hostState.
     */
    public final boolean hasChannel(String channelId) {
        for (int i = 0; i < hostState.getCHNAL().size(); i++) {
            if (hostState.getCHNAL().get(i).contains(channelId)) return true;
        }
        return false;
    }

    /**
     * The timer is started before publishing, so the 5 s window begins even if the publish itself
     * is slow. The message carries Code 0, Data "All" and MsgType getOperatParmTopic, and the
     * reply is handled in onEventBusMessage.
     */
    public final void requestOperatParm() {
        timeoutTimer.start();
        BasePublishStr pub = new BasePublishStr();
        pub.setCode(0);
        pub.setData("All");
        pub.setMsgType("getOperatParmTopic");
        String json = JsonUtil.toJson(pub);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Builds a themed title bar with white text and no back icon, titled by the zjzt string.
     */
    public final void initTitle() {
        TitleBar.TitleBarBuilder builder = new TitleBar.TitleBarBuilder(this);
        builder.setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(getString(R.string.zjzt))
                .createPresenter();
    }

    /**
     * Returns water/aim as a percentage with at most two fraction digits, formatted for the
     * default locale. For example, water 45 and aim 120 give 0.375 * 100 = "37.5%", and 1 of 3
     * gives "33.33%". Because the division is done in float, an aim of 0 gives infinity or NaN
     * instead of throwing.
     */
    public final String calcPercent(int water, int aim) {
        Timber.d("log-yh=" + water);
        Timber.d("log-tankH=" + aim);
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
        return format.format((float) water / (float) aim * 100f) + "%";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binding must happen after super.onCreate has set the content view, otherwise
        // the @BindView lookups find no views.
        butterknife.ButterKnife.bind(this);
    }

    /**
     * Publishes a status request with Data "Sys" on the same base path. The reply comes back as
     * getStatusTopic and takes the same branch as pushed statusTopic messages.
     */
    public final void requestStatus() {
        BasePublishStr bp = new BasePublishStr();
        bp.setCode(0);
        bp.setData("Sys");
        bp.setMsgType("getStatusTopic");
        String data = JsonUtil.toJson(bp);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), data);
    }

    /**
     * Applies the configuration reply to the layout, and is called once per getOperatParmTopic
     * message. INVISIBLE is used where a hidden label must keep its space in a row, and GONE where
     * a whole element or panel should collapse.
     */
    public final void updateConfigViews() {
        bteEnabled = operatParm.getData().getSourceCfg().isBTE();
        boolean hasBtliv;
        // When BTE is set, the vA and vA2 views are collapsed completely.
        if (bteEnabled) {
            vA.setVisibility(View.GONE);
            vA2.setVisibility(View.GONE);
        } else {
            vA.setVisibility(View.VISIBLE);
            vA2.setVisibility(View.VISIBLE);
        }
        boolean hasBtllv;
        String btliv;
        // At deviceVersion 31 and above, back-tank settings come from the first BackTankCfg entry, and an
        // empty list counts as not configured. Below 31 they come from flat SourceCfg fields.
        // updateStatusViews makes the same split and must be kept in sync.
        if (MyApplication.deviceVersion >= 31.0) {
            btliv = operatParm.getData().getSourceCfg().getBackTankCfg().getBTankCfg().size() > 0 ? operatParm.getData().getSourceCfg().getBackTankCfg().getBTankCfg().get(0).getBTLIV() : "";
            hasBtliv = !btliv.equals("");
        } else {
            btliv = operatParm.getData().getSourceCfg().getBTLIV();
            hasBtliv = !btliv.equals("");
        }

        String btlv;
        if (MyApplication.deviceVersion >= 31.0) {
            btlv = operatParm.getData().getSourceCfg().getBackTankCfg().getBTankCfg().size() > 0 ? operatParm.getData().getSourceCfg().getBackTankCfg().getBTankCfg().get(0).getBTLLV() : "";
            // A BTLLV equal to the w string counts as not configured, just like an empty value.
            hasBtllv = !btlv.equals("") && !btlv.equals(getString(R.string.w));
        } else {
            btlv = operatParm.getData().getSourceCfg().getBTLLV();
            hasBtllv = !btlv.equals("") && !btlv.equals(getString(R.string.w));
        }


        // BTLLV controls the back-tank level label and the lin_b block, while BTLIV controls the
        // valve label and icon below.
        if (hasBtllv) {
            tvA1.setVisibility(View.VISIBLE);
            lin_b.setVisibility(View.VISIBLE);
        } else {
            tvA1.setVisibility(View.INVISIBLE);
            lin_b.setVisibility(View.INVISIBLE);
        }
        if (hasBtliv) {
            tvA0.setVisibility(View.VISIBLE);
            ivBf.setVisibility(View.VISIBLE);
        } else {
            tvA0.setVisibility(View.INVISIBLE);
            ivBf.setVisibility(View.INVISIBLE);
        }

        // The C-side values come only from flat SourceCfg fields, with no deviceVersion split.
        String ctec = operatParm.getData().getSourceCfg().getCTEC();
        String ctph = operatParm.getData().getSourceCfg().getCTPH();
        boolean hasCtliv = !operatParm.getData().getSourceCfg().getCTLIV().equals("");
        // CTLLV counts as configured only when it is neither empty nor the literal "无".
        boolean hasCtllv = !operatParm.getData().getSourceCfg().getCTLLV().equals("") && !operatParm.getData().getSourceCfg().getCTLLV().equals("无");

        if (hasCtllv) {
            tvA2.setVisibility(View.VISIBLE);
            lin_c.setVisibility(View.VISIBLE);
        } else {
            tvA2.setVisibility(View.INVISIBLE);
            lin_c.setVisibility(View.INVISIBLE);
        }
        if (hasCtliv) {
            tvA0b.setVisibility(View.VISIBLE);
            ivCf.setVisibility(View.VISIBLE);
        } else {
            tvA0b.setVisibility(View.INVISIBLE);
            ivCf.setVisibility(View.INVISIBLE);
        }
        // EC and pH set points are written once here from the configuration. Status updates do not
        // change them.
        tvA5.setText("EC:" + ctec + "mS");
        tvA6.setText("pH:" + ctph);
        mxveEnabled = operatParm.getData().getSourceCfg().isMXVE();
        // MXVE controls the f_m frame and its tv_m label.
        if (mxveEnabled) {
            f_m.setVisibility(View.VISIBLE);
            tv_m.setVisibility(View.VISIBLE);
        } else {
            f_m.setVisibility(View.GONE);
            tv_m.setVisibility(View.GONE);
        }

        boolean hasMxlon = !operatParm.getData().getSourceCfg().getMXLCON().equals("");
        boolean hasMxlecn = !operatParm.getData().getSourceCfg().getMXLECN().equals("");
        // MXLECN controls both tvB2 (the measured EC) and tvB3 (the EC set point from MXATEC).
        if (hasMxlecn) {
            tvB2.setVisibility(View.VISIBLE);
            tvB3.setVisibility(View.VISIBLE);
        } else {
            tvB2.setVisibility(View.INVISIBLE);
            tvB3.setVisibility(View.INVISIBLE);
        }

        // HT selects which one of the four host panels (C, D, E or P) is shown. An HT outside 0 to
        // 8 leaves the panels as they were, which on first load is the D panel set in
        // onCreateView.
        int ht = operatParm.getData().getHostCfg().getHT();
        switch (ht) {
            case 0:
            case 3:
                linC.setVisibility(View.GONE);
                linD.setVisibility(View.VISIBLE);
                linE.setVisibility(View.GONE);
                linP.setVisibility(View.GONE);
                break;
            case 1:
            case 5:
            case 7:
                linC.setVisibility(View.VISIBLE);
                linD.setVisibility(View.GONE);
                linE.setVisibility(View.GONE);
                linP.setVisibility(View.GONE);
                break;
            case 2:
            case 8:
                linC.setVisibility(View.GONE);
                linD.setVisibility(View.GONE);
                linE.setVisibility(View.VISIBLE);
                linP.setVisibility(View.GONE);
                break;
            case 4:
            case 6:
                linC.setVisibility(View.GONE);
                linD.setVisibility(View.GONE);
                linE.setVisibility(View.GONE);
                linP.setVisibility(View.VISIBLE);
                break;
        }

        boolean hasLfwm = !operatParm.getData().getHostCfg().getLFWM().equals("");
        boolean hasFps = !operatParm.getData().getHostCfg().getFPS().equals("");
        int fecm = operatParm.getData().getHostCfg().getFECM();
        boolean hasFecn1 = !operatParm.getData().getHostCfg().getFECN1().equals("");
        boolean hasFecn2 = !operatParm.getData().getHostCfg().getFECN2().equals("");
        int fphm = operatParm.getData().getHostCfg().getFPHM();
        boolean hasFphn1 = !operatParm.getData().getHostCfg().getFPHN1().equals("");
        boolean hasFphn2 = !operatParm.getData().getHostCfg().getFPHN2().equals("");
        boolean hasSpv = !operatParm.getData().getHostCfg().getSPV().equals("");
        boolean hasFpv = !operatParm.getData().getHostCfg().getFPV().equals("");
        if (hasLfwm) {
            tvC4.setVisibility(View.VISIBLE);
            tvD4.setVisibility(View.VISIBLE);
            tvE4.setVisibility(View.VISIBLE);
            tvP5.setVisibility(View.VISIBLE);
        } else {
            tvC4.setVisibility(View.INVISIBLE);
            tvD4.setVisibility(View.INVISIBLE);
            tvE4.setVisibility(View.INVISIBLE);
            tvP5.setVisibility(View.INVISIBLE);
        }
        // FPS controls the pressure label. On the D panel it appears only for HT 0, even though HT
        // 3 also shows that panel.
        if (hasFps) {
            tvC42.setVisibility(View.VISIBLE);
            if (ht == 0) {
                tvD42.setVisibility(View.VISIBLE);
            } else {
                tvD42.setVisibility(View.INVISIBLE);
            }
        } else {
            tvC42.setVisibility(View.INVISIBLE);
            tvD42.setVisibility(View.INVISIBLE);
        }
        // SPV controls the switch labels on the C, D and P panels.
        if (hasSpv) {
            ivC1.setVisibility(View.VISIBLE);
            ivD1.setVisibility(View.VISIBLE);
            tvC1.setVisibility(View.VISIBLE);
            tvD1.setVisibility(View.VISIBLE);
            tvP1.setVisibility(View.VISIBLE);
        } else {
            tvC1.setVisibility(View.GONE);
            tvD1.setVisibility(View.GONE);
            tvP1.setVisibility(View.GONE);
        }
        // FPV controls the pump icons and labels on all four panels.
        if (hasFpv) {
            ivC2.setVisibility(View.VISIBLE);
            ivD2.setVisibility(View.VISIBLE);
            ivE2.setVisibility(View.VISIBLE);
            tvC5.setVisibility(View.VISIBLE);
            tvD5.setVisibility(View.VISIBLE);
            tvE5.setVisibility(View.VISIBLE);

            ivP1.setVisibility(View.VISIBLE);
            tvP2.setVisibility(View.VISIBLE);
        } else {
            tvC5.setVisibility(View.GONE);
            tvD5.setVisibility(View.GONE);
            tvE5.setVisibility(View.GONE);
            ivP1.setVisibility(View.GONE);
            tvP2.setVisibility(View.GONE);
        }
        // FECM picks which EC probe name to check: 0 uses FECN1, anything else uses FECN2.
        // updateStatusViews uses the same test to choose EC1 or EC2.
        if (fecm == 0) {
            if (hasFecn1) {
                tvC2.setVisibility(View.VISIBLE);
                tvD2.setVisibility(View.VISIBLE);
                tvE2.setVisibility(View.VISIBLE);
                tvP3.setVisibility(View.VISIBLE);
            } else {
                tvC2.setVisibility(View.GONE);
                tvD2.setVisibility(View.GONE);
                tvE2.setVisibility(View.GONE);
                tvP3.setVisibility(View.GONE);
            }
        } else {
            if (hasFecn2) {
                tvC2.setVisibility(View.VISIBLE);
                tvD2.setVisibility(View.VISIBLE);
                tvE2.setVisibility(View.VISIBLE);
                tvP3.setVisibility(View.VISIBLE);
            } else {
                tvC2.setVisibility(View.GONE);
                tvD2.setVisibility(View.GONE);
                tvE2.setVisibility(View.GONE);
                tvP3.setVisibility(View.GONE);
            }
        }

        // FPHM works the same way for pH: 0 checks FPHN1 and shows pH1, anything else checks FPHN2
        // and shows pH2.
        if (fphm == 0) {
            if (hasFphn1) {
                tvC3.setVisibility(View.VISIBLE);
                tvD3.setVisibility(View.VISIBLE);
                tvE3.setVisibility(View.VISIBLE);
                tvP3B.setVisibility(View.VISIBLE);
            } else {
                tvC3.setVisibility(View.GONE);
                tvD3.setVisibility(View.GONE);
                tvE3.setVisibility(View.GONE);
                tvP3B.setVisibility(View.GONE);
            }
        } else {
            if (hasFphn2) {
                tvC3.setVisibility(View.VISIBLE);
                tvD3.setVisibility(View.VISIBLE);
                tvE3.setVisibility(View.VISIBLE);
                tvP3B.setVisibility(View.VISIBLE);
            } else {
                tvC3.setVisibility(View.GONE);
                tvD3.setVisibility(View.GONE);
                tvE3.setVisibility(View.GONE);
                tvP3B.setVisibility(View.GONE);
            }
        }
        // For HT 4 the fertiliser tank title and list are hidden. Otherwise the list appears only
        // when FCCFG has at least one channel.
        if (operatParm.getData().getHostCfg().getHT() != 4) {
            lin_tankTitle.setVisibility(View.VISIBLE);
            if (operatParm.getData().getFertChCfg().getFCCFG().size() > 0) {
                tvTank1.setVisibility(View.VISIBLE);
                linTank1.setVisibility(View.VISIBLE);
            } else {
                tvTank1.setVisibility(View.GONE);
                linTank1.setVisibility(View.GONE);
            }
        } else {
            lin_tankTitle.setVisibility(View.GONE);
            linTank1.setVisibility(View.GONE);
        }

        // The storage tank section appears whenever STankCfg is non-empty, whatever the HT value.
        if (operatParm.getData().getStorageTankCfg().getSTankCfg().size() > 0) {
            tvTank2.setVisibility(View.VISIBLE);
            linTank2.setVisibility(View.VISIBLE);
        } else {
            tvTank2.setVisibility(View.GONE);
            linTank2.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws every status-driven view from sourceState and hostState. It relies on both having
     * just been set by a status message, because only operatParm is checked for null.
     */
    public final void updateStatusViews() {
        // A status message that arrives before the configuration is dropped, since the tank
        // heights and the FECM and FPHM modes come from operatParm.
        if (operatParm == null) return;

        // Back-tank height follows the same deviceVersion split as updateConfigViews. At deviceVersion 31 and
        // above it uses the first BackTankCfg entry. Below 31 it uses the flat BTH value, falling
        // back to the first BackTankCfg entry when BTH is "-1". If none of these applies, btTankH
        // stays 0.
        int ctTankH = NumberFormatter.toInt(operatParm.getData().getSourceCfg().getCTH());
        int btTankH = 0;
        if (MyApplication.deviceVersion >= 31.0) {
            if (operatParm.getData().getSourceCfg().getBackTankCfg().getBTankCfg().size() > 0) {
                btTankH = NumberFormatter.toInt(operatParm.getData().getSourceCfg().getBackTankCfg().getBTankCfg().get(0).getBTH());
                Timber.d("waterB=" + btTankH);
            }
        } else {
            if (!operatParm.getData().getSourceCfg().getBTH().equals("-1")) {
                btTankH = NumberFormatter.toInt(operatParm.getData().getSourceCfg().getBTH());
            } else {
                if (operatParm.getData().getSourceCfg().getBackTankCfg().getBTankCfg().size() > 0) {
                    btTankH = NumberFormatter.toInt(operatParm.getData().getSourceCfg().getBackTankCfg().getBTankCfg().get(0).getBTH());
                }
            }
        }

        // Levels are parsed from the status strings with NumberFormatter. Both the label text and
        // the raw strings are shown as received.
        int ct_YW = NumberFormatter.toInt(sourceState.getCL());
        int bt_YW = NumberFormatter.toInt(sourceState.getBL());
        // For example, with BL "60" and btTankH 120 the label reads "50%". A btTankH of 0 makes
        // the percentage infinite or NaN.
        String bt_WaterPercent = calcPercent(bt_YW, btTankH);
        String ct_WaterPercent = calcPercent(ct_YW, ctTankH);

        tvA1.setText(getString(R.string.yw) + sourceState.getBL() + "cm");
        tvA3.setText(bt_WaterPercent);
        // A BM of 1 selects the dk text and the fi_fm2 icon; any other value selects gb and
        // fi_fm1. CM does the same for the C side.
        if (sourceState.getBM() == 1) {
            tvA0.setText(R.string.dk);
            ivBf.setImageResource(R.mipmap.fi_fm2);
        } else {
            tvA0.setText(R.string.gb);
            ivBf.setImageResource(R.mipmap.fi_fm1);
        }
        tvA2.setText(getString(R.string.yw) + sourceState.getCL() + "cm");
        tvA4.setText(ct_WaterPercent);
        if (sourceState.getCM() == 1) {
            tvA0b.setText(R.string.dk);
            ivCf.setImageResource(R.mipmap.fi_fm2);
        } else {
            tvA0b.setText(R.string.gb);
            ivCf.setImageResource(R.mipmap.fi_fm1);
        }

        // Progress bars use the tank height as max and the level as progress, so their fill
        // matches the percentage labels.
        p1.setMax(btTankH);
        p1.setProgress(bt_YW);

        p2.setMax(ctTankH);
        p2.setProgress(ct_YW);

        tvB1.setText(getString(R.string.kdbl) + sourceState.getMVV() + "%");
        tvB2.setText(getString(R.string.ecscz) + sourceState.getMVEC() + "mS");
        tvB3.setText(getString(R.string.ecsdz) + operatParm.getData().getSourceCfg().getMXATEC() + "mS");

        // The channel rows read CHNAL and PWML from hostState by position, so they are rebound
        // after each status message.
        fertAdapter.notifyDataSetChanged();

        GetOperatParmTopic.DataBean.HostCfgBean hostCfgBean = operatParm.getData().getHostCfg();
        int fecm = hostCfgBean.getFECM();
        int fphm = hostCfgBean.getFPHM();

        // SP is one switch shown on three panels; FP below is one pump shown on four panels plus
        // tvF1.
        if (hostState.getSP() == 1) {
            tvC1.setText(R.string.jsbk);
            tvD1.setText(R.string.jsbk);
            ivC1.setImageResource(R.mipmap.fi_kg2);
            ivD1.setImageResource(R.mipmap.fi_kg2);
            tvP1.setText(R.string.jsbk);
            ivP2.setImageResource(R.mipmap.fi_kg2);
        } else {
            tvC1.setText(R.string.jsbg);
            tvD1.setText(R.string.jsbg);
            ivC1.setImageResource(R.mipmap.fi_kg1);
            ivD1.setImageResource(R.mipmap.fi_kg1);
            tvP1.setText(R.string.jsbg);
            ivP2.setImageResource(R.mipmap.fi_kg1);
        }
        if (hostState.getFP() == 1) {
            tvC5.setText(R.string.bfbk);
            tvD5.setText(R.string.bfbk);
            tvE5.setText(R.string.bfbk);
            ivC2.setImageResource(R.mipmap.fikg2);
            ivD2.setImageResource(R.mipmap.fi_kg2);
            ivE2.setImageResource(R.mipmap.fi_kg2);
            ivP1.setImageResource(R.mipmap.fi_kg2);
            tvP2.setText(R.string.bfbk);
        } else {
            tvC5.setText(R.string.pfbg);
            tvD5.setText(R.string.pfbg);
            tvE5.setText(R.string.pfbg);
            ivC2.setImageResource(R.mipmap.fikg1);
            ivD2.setImageResource(R.mipmap.fi_kg1);
            ivE2.setImageResource(R.mipmap.fi_kg1);
            ivP1.setImageResource(R.mipmap.fi_kg1);
            tvP2.setText(R.string.pfbg);
        }

        // The same EC reading is written to all four panels, because only the panel chosen by HT
        // is visible.
        if (fecm == 0) {
            tvC2.setText("EC1:" + hostState.getEC1() + "mS");
            tvD2.setText("EC1:" + hostState.getEC1() + "mS");
            tvE2.setText("EC1:" + hostState.getEC1() + "mS");
            tvP3.setText("EC1:" + hostState.getEC1() + "mS");
        } else {
            tvC2.setText("EC2:" + hostState.getEC2() + "mS");
            tvD2.setText("EC2:" + hostState.getEC2() + "mS");
            tvE2.setText("EC2:" + hostState.getEC2() + "mS");
            tvP3.setText("EC2:" + hostState.getEC2() + "mS");
        }

        if (fphm == 0) {
            tvC3.setText("pH1:" + hostState.getPH1());
            tvD3.setText("pH1:" + hostState.getPH1());
            tvE3.setText("pH1:" + hostState.getPH1());
            tvP3B.setText("pH1:" + hostState.getPH1());
        } else {
            tvC3.setText("pH2:" + hostState.getPH2());
            tvD3.setText("pH2:" + hostState.getPH2());
            tvE3.setText("pH2:" + hostState.getPH2());
            tvP3B.setText("pH2:" + hostState.getPH2());
        }

        // The pressure is written to the C and D panels only, since those are the panels that have
        // a pressure label.
        tvC42.setText(getString(R.string.yl) + hostState.getPS() + "MPa");
        tvD42.setText(getString(R.string.yl) + hostState.getPS() + "MPa");

        tvC4.setText(getString(R.string.ls) + hostState.getFW() + "m3/h");
        tvD4.setText(getString(R.string.ls) + hostState.getFW() + "m3/h");
        tvE4.setText(getString(R.string.ls) + hostState.getFW() + "m3/h");
        tvP5.setText(getString(R.string.ls) + hostState.getFW() + "m3/h");
        storageAdapter.notifyDataSetChanged();

        if (hostState.getFP() == 1) {
            tvF1.setText(R.string.bfbydk);
        } else {
            tvF1.setText(R.string.pfbygb);
        }

        // An FL of -1 clears tvF2, 1 selects hfgywzc, and any other value selects hfgywd. tvF2 is
        // visible only for HT 0 and 3.
        if (hostState.getFL() != -1) {
            if (hostState.getFL() == 1) {
                tvF2.setText(R.string.hfgywzc);
            } else {
                tvF2.setText(R.string.hfgywd);
            }
        } else {
            tvF2.setText("");
        }

        if (operatParm.getData().getHostCfg().getHT() == 0 || operatParm.getData().getHostCfg().getHT() == 3) {
            tvF2.setVisibility(View.VISIBLE);
        } else {
            tvF2.setVisibility(View.GONE);
        }

        // CP indexes channelLabels, so -1 clears the text and 0 writes the empty first label.
        if (hostState.getCP() != -1) {
            tvF3.setText(channelLabels[hostState.getCP()]);
        } else {
            tvF3.setText("");
        }

        // CF is shown after the dqpf prefix, and an empty CF clears the label.
        if (!hostState.getCF().equals("")) {
            tvF4.setText(getString(R.string.dqpf) + hostState.getCF());
        } else {
            tvF4.setText("");
        }

        // For HT 4, tvP2 shows the FFW flow, replacing the pump state text set above.
        if (operatParm.getData().getHostCfg().getHT() == 4) {
            tvP2.setText(getString(R.string.fi_ls) + hostState.getFFW() + "m3/h");
        }
    }

    /**
     * Called from the error view's retry and from the timeout. It puts the screen back into
     * loading and sends a fresh configuration request.
     */
    public final void reloadConfig() {
        Timber.d("重新获取配置参数===========");
        // Set before requesting, so a timeout on this request is treated as still pending.
        configPending = true;
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        requestOperatParm();
    }

    @Override
    public void onCreateView() {
        // The arrays need getString, so they are built here and not as field initialisers.
        tankNames = new String[]{getString(R.string.s), "A", "B", "C", "D", "E", "F", "G", "H"};
        channelLabels = new String[]{"", getString(R.string.ytjd), getString(R.string.wdjd), getString(R.string.eckzjd)};
        ARouter.getInstance().inject(this);

        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // Retry from the error view goes through reloadConfig and does not touch retryCount.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                reloadConfig();
            }
        });
        // These two topic paths are unsubscribed when the screen opens.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.deviceStatusPath());
        initTitle();
        // Shows the D panel by default, so the layout has one host panel before HT is known.
        linC.setVisibility(View.GONE);
        linD.setVisibility(View.VISIBLE);
        linE.setVisibility(View.GONE);
        linP.setVisibility(View.GONE);
        // The adapters wrap the shared lists, which are still empty here. They must exist before
        // requestOperatParm, because the reply handler calls notifyDataSetChanged on them.
        fertAdapter = new FertChannelAdapter(this, fertChannelList);
        storageAdapter = new StorageTankAdapter(this, storageTankList);
        // Scrolling is disabled for the 3-column channel grid and the 2-column tank grid, so each
        // grid lays out all its rows inside the page.
        fertLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        storageLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView1.setLayoutManager(fertLayoutManager);
        recyclerView2.setLayoutManager(storageLayoutManager);
        recyclerView1.setAdapter(fertAdapter);
        recyclerView2.setAdapter(storageAdapter);
        // The configuration request is the last step, after the views, adapters and the retry
        // listener are ready.
        requestOperatParm();
    }

    /**
     * Receives MQTT payloads posted on the ServiceToActivity tag. Status messages refresh the
     * views; modifyParamTopic and getOperatParmTopic replies end the pending request.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only results with code 305 carry a QmttBean.
        if (event.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) event.getData();
            String mJson = qmttBean.getJson();
            // The topic must have at least three "/"-separated segments, and the third must equal
            // MyApplication.deviceNum. Messages for other devices are ignored.
            String topicNum = qmttBean.getTopic().split("/")[2];
            if (topicNum.equals(MyApplication.deviceNum)) {
                try {
                    JSONObject jsonObject = new JSONObject(mJson);
                    String msgType = jsonObject.getString("MsgType");
                    // Pushed statusTopic messages and polled getStatusTopic replies are parsed the
                    // same way.
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                        Timber.d(mJson);
                        FISmartState fiSmartParamBack = JsonUtil.fromJson(mJson, FISmartState.class);
                        hostState = fiSmartParamBack.getData().getHost();
                        sourceState = fiSmartParamBack.getData().getSource();
                        storageState = fiSmartParamBack.getData().getStorage();
                        updateStatusViews();
                    } else {
                        Timber.d(mJson);
                        // A modifyParamTopic reply also stops the watchdog and the progress, then
                        // shows a toast built from the reply JSON.
                        if (msgType.equals("modifyParamTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            showResultToast(jsonObject);
                        } else if (msgType.equals("getOperatParmTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            // The configuration reply is parsed with Gson, while status messages
                            // use JsonUtil.
                            operatParm = GsonHolder.getGson().fromJson(mJson, GetOperatParmTopic.class);
                            // Clearing and refilling keeps the list instances the adapters hold,
                            // so notifyDataSetChanged sees the new rows.
                            fertChannelList.clear();
                            fertChannelList.addAll(operatParm.getData().getFertChCfg().getFCCFG());
                            fertAdapter.notifyDataSetChanged();

                            storageTankList.clear();
                            storageTankList.addAll(operatParm.getData().getStorageTankCfg().getSTankCfg());
                            storageAdapter.notifyDataSetChanged();
                            // This runs after the lists are refilled and before the content view
                            // is shown, so the first visible layout already matches the new
                            // configuration.
                            updateConfigViews();
                            if (multiStateView != null) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            // After this, a watchdog expiry no longer shows the error view.
                            configPending = false;
                        }
                    }
                } catch (JSONException e) {
                    // A payload without MsgType, or one that is not a JSON object, is logged and
                    // otherwise ignored.
                    e.printStackTrace();
                }
            }
        }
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
     * Polls status every 3 s by restarting itself in onFinish. It is started in onResume only when
     * deviceVersion is at least 30.0, and onPause or onDestroy cancels it.
     */
    public CountDownTimer pollTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {}

        @Override
        public void onFinish() {
            requestStatus();
            pollTimer.start();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The first status request is sent at once, and pollTimer repeats it every 3 s. Below
        // deviceVersion 30 there is no polling, and status arrives only from incoming statusTopic
        // messages.
        if (MyApplication.deviceVersion >= 30.0) {
            requestStatus();
            pollTimer.start();
        }
    }

    @Override
    public void onPause() {
        // Polling stops while the screen is not in the foreground. onResume restarts it.
        pollTimer.cancel();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled so that neither can publish or touch views after the activity
        // is gone.
        pollTimer.cancel();
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shows one cell per configured fertiliser channel in the 3-column grid.
     */
    public class FertChannelAdapter extends BaseAdapter<GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean> {

        public FertChannelAdapter(Context context, List<GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mother_tank_fi;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean> items) {
            // Rows are marked non-recyclable, so each bind writes to a holder that is not reused
            // for another position.
            holder.setIsRecyclable(false);
            TextView tv2 = holder.getView(R.id.tv2);
            // After a status message, the name and percentage come from hostState CHNAL and PWML
            // at the same position. Those lists must be at least as long as FCCFG. Before any
            // status, the configured CHN is shown with "0%".
            if (hostState != null) {
                holder.setText(R.id.tv1, hostState.getCHNAL().get(position));
                holder.setText(R.id.tv2, hostState.getPWML().get(position) + "%");
            } else {
                GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean bean = items.get(position);
                holder.setText(R.id.tv1, bean.getCHN());
                holder.setText(R.id.tv2, "0%");
            }
        }
    }

    /**
     * Shows one cell per configured storage tank in the 2-column grid, combining its STankCfg
     * entry with the status arrays at the same position.
     */
    public class StorageTankAdapter extends BaseAdapter<GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> {

        public StorageTankAdapter(Context context, List<GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mother_tank_fi2;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> items) {
            holder.setIsRecyclable(false);
            // Before the first status message the row keeps its layout defaults.
            if (storageState == null) return;
            GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean bean = operatParm.getData().getStorageTankCfg().getSTankCfg().get(position);
            FrameLayout frameLayout = holder.getView(R.id.f);
            LinearLayout linear_d = holder.getView(R.id.lin_d);
            TextView tv_A3 = holder.getView(R.id.tvA3);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);
            TextView tv4 = holder.getView(R.id.tv4);
            TextView tv5 = holder.getView(R.id.tv5);
            TextView tv6 = holder.getView(R.id.tv6);
            TextView tv7 = holder.getView(R.id.tv7);
            TextView tv8 = holder.getView(R.id.tv8);
            ImageView iv_fm = holder.getView(R.id.ivfm);
            ImageView iv_kg = holder.getView(R.id.ivkg);
            VerticalProgressBar p1 = holder.getView(R.id.p1);

            // Tank numbers are 1-based, so position 0 is shown with the suffix 1.
            holder.setText(R.id.tv1, getString(R.string.cfg) + (position + 1));
            // If the status arrays are shorter than the configured tank list, the extra tanks get
            // only their title. PH, LE, FW, IN and OUT are assumed to be as long as EC.
            if (storageState.getEC().size() <= position) {
                return;
            }
            String ec = storageState.getEC().get(position);
            String ph = storageState.getPH().get(position);
            String le = storageState.getLE().get(position);
            String fw = storageState.getFW().get(position);

            String fm_str = "";
            String kg_str = "";
            // An IN or OUT of 0 selects gb_, and any other value selects dk. The icons below are
            // then chosen by comparing the text with dk.
            if (storageState.getIN().get(position) == 0) {
                fm_str = getString(R.string.gb_);
            } else {
                fm_str = getString(R.string.dk);
            }
            if (storageState.getOUT().get(position) == 0) {
                kg_str = getString(R.string.gb_);
            } else {
                kg_str = getString(R.string.dk);
            }
            if (fm_str.equals(getString(R.string.dk))) {
                iv_fm.setImageResource(R.mipmap.fi_fm2);
            } else {
                iv_fm.setImageResource(R.mipmap.fi_fm1);
            }
            if (kg_str.equals(getString(R.string.dk))) {
                iv_kg.setImageResource(R.mipmap.fi_kg2);
            } else {
                iv_kg.setImageResource(R.mipmap.fi_kg1);
            }

            holder.setText(R.id.tv2, "EC:" + ec + "mS");
            holder.setText(R.id.tv3, "pH:" + ph);
            holder.setText(R.id.tv4, getString(R.string.yw) + le + "cm");
            holder.setText(R.id.tv5, getString(R.string.ls) + fw + "m3/h");
            // tv6 always shows the "--" placeholder.
            holder.setText(R.id.tv6, "--");
            holder.setText(R.id.tv7, fm_str);
            holder.setText(R.id.tv8, kg_str);

            // Level and height use the same calcPercent and progress-bar scheme as the source
            // tanks. For example, H "100" and LE "25" give "25%".
            int tankH = NumberFormatter.toInt(operatParm.getData().getStorageTankCfg().getSTankCfg().get(position).getH());
            int lle = NumberFormatter.toInt(le);
            String liquidPercent = calcPercent(lle, tankH);
            p1.setMax(tankH);
            p1.setProgress(lle);
            tv_A3.setText(liquidPercent);

            // a configured item is neither empty nor "无"
            boolean hasLlv = !bean.getLLV().equals("") && !bean.getLLV().equals("无");
            boolean hasLec = !bean.getLEC().equals("") && !bean.getLEC().equals("无");
            boolean hasLph = !bean.getLPH().equals("") && !bean.getLPH().equals("无");
            boolean hasLfw = !bean.getLFW().equals("") && !bean.getLFW().equals("无");
            boolean hasLps = !bean.getLPS().equals("") && !bean.getLPS().equals("无");
            boolean hasOv = !bean.getOV().equals("") && !bean.getOV().equals("无");
            boolean hasIv= !bean.getIV().equals("") && !bean.getIV().equals("无");
            // Each measured value keeps its cell space when hidden (INVISIBLE), so the grid cells
            // stay aligned.
            if (hasLec) {
                tv2.setVisibility(View.VISIBLE);
            } else {
                tv2.setVisibility(View.INVISIBLE);
            }
            if (hasLph) {
                tv3.setVisibility(View.VISIBLE);
            } else {
                tv3.setVisibility(View.INVISIBLE);
            }
            if (hasLlv) {
                tv4.setVisibility(View.VISIBLE);
                linear_d.setVisibility(View.VISIBLE);
            } else {
                linear_d.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.INVISIBLE);
            }
            if (hasLfw) {
                tv5.setVisibility(View.VISIBLE);
            } else {
                tv5.setVisibility(View.INVISIBLE);
            }
            // OV only makes the outlet switch icon visible; it is not hidden here when OV is
            // absent.
            if (hasOv) {
                iv_kg.setVisibility(View.VISIBLE);
            }

            // IV controls both the inlet valve icon and its tv7 state text.
            if (hasIv) {
                iv_fm.setVisibility(View.VISIBLE);
                tv7.setVisibility(View.VISIBLE);
            } else {
                iv_fm.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.INVISIBLE);
            }
        }
    }
}
