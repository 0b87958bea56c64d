/*
 * Shows a device's live status screen. On resume, when MyApplication.deviceVersion is at least 30,
 * a status request is published over MQTT, and pollTimer repeats it until pause or destroy.
 * Replies reach onEventBusMessage, which parses them into deviceState and redraws the host views
 * and both tank grids. Tank parameters are read once from the user's device cache in onCreateView
 * into operatParmConfig. That object decides how many tank cells exist and which readings are
 * shown. refreshStatusViews and both adapters share deviceState and operatParmConfig, and the
 * adapters index the config and state lists by the same position.
 */
package com.dorbevia.device.activity.dsmart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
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
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.vertical.VerticalProgressBar;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.dsmart.DSState;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.bar.TitleBar;

import app.util2.DateUtils;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import user.UserManager;

/**
 * 设备状态
 */
@Route(path = "/device/DSDeviceStateActivity")
public class DSDeviceStateActivity extends BaseQmttEventActivity {

    /**
     * Two-column grid managers with vertical scrolling turned off, so neither tank grid ever
     * scrolls on its own.
     */
    public GridLayoutManager sourceLayoutManager;
    public GridLayoutManager storageLayoutManager;
    public SourceTankAdapter sourceTankAdapter;
    public StorageTankAdapter storageTankAdapter;
    /**
     * Cell labels for the two grids. buildTankLabels fills them from operatParmConfig, so they
     * stay empty when no parameters are cached, and each label's position is the index the
     * adapters use in the config and state lists.
     */
    public List<String> sourceTankLabels = new ArrayList<>();
    public List<String> storageTankLabels = new ArrayList<>();
    public String[] emptyPair = {"", ""};

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;

    @BindView(R.id.tvB1)
    public TextView tvB1;
    @BindView(R.id.tvB2)
    public TextView tvB2;
    @BindView(R.id.tvB3)
    public TextView tvB3;
    @BindView(R.id.tvB4)
    public TextView tvB4;

    @BindView(R.id.tvB5)
    public TextView tvB5;
    @BindView(R.id.tvB6)
    public TextView tvB6;
    @BindView(R.id.tvB7)
    public TextView tvB7;
    @BindView(R.id.tvB8)
    public TextView tvB8;

    @BindView(R.id.tvB9)
    public TextView tvB9;
    @BindView(R.id.tvB10)
    public TextView tvB10;
    @BindView(R.id.tvB7_)
    public TextView tvB7_;


    @BindView(R.id.tvC1)
    public TextView tvC1;

    @BindView(R.id.tvC2)
    public TextView tvC2;

    @BindView(R.id.ivB1)
    public ImageView ivB1;
    @BindView(R.id.ivB2)
    public ImageView ivB2;
    @BindView(R.id.ivB3)
    public ImageView ivB3;
    @BindView(R.id.ivB4)
    public ImageView ivB4;
    @BindView(R.id.ivC1)
    public ImageView ivC1;
    @BindView(R.id.ivC2)
    public ImageView ivC2;
    @BindView(R.id.tvB2_)
    public TextView tvB2_;

    /**
     * The latest parsed status reply. It stays null until the first statusTopic or getStatusTopic
     * message arrives, which is why both adapters check it before reading tank values.
     */
    public DSState deviceState;
    /**
     * Parsed from the cache in onCreateView and null when the cache is empty. In that case no tank
     * labels exist, and the host pH, EC, WT and PS fields are left blank or untouched.
     */
    public DSGetOperatParmTopic operatParmConfig;

    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * The ARouter injector sets this in onCreateView, before initTitle reads it.
     */
    @Autowired(name = "title")
    public String title = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_state_ds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //发送状态查询指令并开始轮询
        if (MyApplication.deviceVersion >= 30) {
            sendStatusRequest();
            pollTimer.start();
        }
    }

    @Override
    public void onPause() {
        // Cancelling before super.onPause stops requests while the screen is hidden; onResume
        // sends one again and restarts the cycle.
        pollTimer.cancel();
        super.onPause();
    }

    /**
     * Five-second fallback for a control command. sendControlCommand starts it and a
     * modifyParamTopic reply cancels it; if no reply arrives in time, onFinish still calls
     * dismiss.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Self-restarting 3 s countdown. Each onFinish sends one status request and starts again, so a
     * request goes out about every 3 s until onPause or onDestroy cancels it. The ticks are unused.
     */
    public CountDownTimer pollTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            sendStatusRequest();//轮询状态查询指令
            pollTimer.start();
        }
    };

    /**
     * Publishes a getStatusTopic request with data "Sys" to the base topic through the
     * dispatcher's delayed-post call. The answer comes back later through onEventBusMessage, not
     * as a return value.
     */
    private void sendStatusRequest() {
        BasePublishStr request = new BasePublishStr();
        request.setCode(0);
        request.setData("Sys");
        request.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(request);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pollTimer.cancel();
    }

    @Override
    public void onCreateView() {
        // Injection must come first because it sets title, which initTitle uses a few lines below.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.deviceStatusPath());


        initTitle();

        // The cached parameter JSON is the only source of operatParmConfig on this screen; nothing
        // here requests parameters from the device.
        String cacheOperatJson = UserManager.getInstance(this).getDeviceCache().getOperatParmJson();
        // A null or empty cache leaves operatParmConfig null; the tank grids then stay empty and
        // the host's state is shown without the readings that need the parameters.
        if (cacheOperatJson != null && !cacheOperatJson.equals("")) {
            showLog(cacheOperatJson);
            operatParmConfig = JsonUtil.fromJson(cacheOperatJson, DSGetOperatParmTopic.class);
        }

        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retry only switches the view to its loading state and sends no request itself.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });

        // Labels must exist before the adapters below are built from these lists, since the cells
        // bound follow the labels.
        buildTankLabels();

        sourceLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sourceTankAdapter = new SourceTankAdapter(this, sourceTankLabels);

        recyclerView.setLayoutManager(sourceLayoutManager);
        recyclerView.setAdapter(sourceTankAdapter);

        storageLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        storageTankAdapter = new StorageTankAdapter(this, storageTankLabels);

        recyclerView2.setLayoutManager(storageLayoutManager);
        recyclerView2.setAdapter(storageTankAdapter);

    }

    /**
     * One label per configured tank, numbered from 1: three source tanks give "1", "2" and "3"
     * each followed by ds_hwxdg. The adapters index the config and state lists by the same
     * position, so those lists must hold at least this many entries. Without operatParmConfig
     * no labels are added.
     */
    public final void buildTankLabels() {
        if (operatParmConfig == null) return; // 尚未读取设备参数
        int sourceTankNum = operatParmConfig.getData().getSourceCfg().getCTankCfg().size();
        int storageTankNum = operatParmConfig.getData().getStorageTankCfg().getSTankCfg().size();
        //原液缸
        sourceTankLabels.clear();
        for (int i = 1; i <= sourceTankNum; i++) {
            sourceTankLabels.add(i + getString(R.string.ds_hwxdg));
        }

        //库存缸
        storageTankLabels.clear();
        for (int i = 1; i <= storageTankNum; i++) {
            storageTankLabels.add(i + getString(R.string.ds_hyxdg));
        }
    }


    public final void initTitle() {
        TitleBar.TitleBarBuilder titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title);
        titleBar.createPresenter();

    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305, an arriving MQTT message, is handled; any other code matches no case and
        // is ignored.
        switch (result.getCode()) {
            // MQTT 消息到达
            case 305:
                String json = ((QmttBean) result.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // Polled replies and pushed status messages are handled alike: deviceState is
                    // replaced, the host views are redrawn, and both grids rebind against the new
                    // state.
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                        Timber.e(json);
                        deviceState = JsonUtil.fromJson(json, DSState.class);
                        refreshStatusViews();
                        sourceTankAdapter.notifyDataSetChanged();
                        storageTankAdapter.notifyDataSetChanged();

                    } else {
                        Timber.e(json);
                        // A modifyParamTopic reply ends the wait started by sendControlCommand.
                        // The fallback timer is cancelled so that dismiss does not run a second
                        // time when five seconds pass.
                        if (msgType.equals("modifyParamTopic")) {
                            dismissTimer.cancel();
                            dismiss();
                            showResultToast(jsonObject);

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * The fallback timer starts before anything is published, so even a reply that arrives very
     * quickly finds a running timer to cancel.
     */
    public final void sendControlCommand() {
        dismissTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("");

        String base = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), base);
    }


    /**
     * Redraws the host section from deviceState, which must be non-null; the method is only called
     * right after onEventBusMessage assigns it. Fields that depend on parameters are filled only
     * when operatParmConfig is present.
     */
    public final void refreshStatusViews() {

        DSState.DataBean.HostBean hostBean = deviceState.getData().getHost();

        int uvc = Integer.parseInt(DateUtils.formatHourMinuteInt(deviceState.getData().getSys().getUVC()));

        // The UVC value, passed through DateUtils.formatHourMinuteInt and parsed as an int, picks
        // the text. Above 12000 shows ds_tips1; otherwise, for example, 500 gives ds_tips2 + "500"
        // + ds_xs.
        if (uvc > 12000) {
            tvB1.setText(R.string.ds_tips1);
        } else {
            tvB1.setText(getString(R.string.ds_tips2) + uvc + getString(R.string.ds_xs));
        }

        //主机状态
        if (hostBean.getMP() == 0) {
            ivB1.setImageResource(R.mipmap.fi_kg1);
            tvB2.setText(R.string.ds_ygb);
        } else {
            ivB1.setImageResource(R.mipmap.fi_kg2);
            tvB2.setText(R.string.ds_ydk);
        }

        if (hostBean.getLA() == 0) {//UV灯关闭
            tvB3.setText(R.string.ds_uvcygb);
        } else {
            // With LA non-zero, the LU string is shown unchanged between the prefix and unit, e.g.
            // "UV:35mW".
            String lu = deviceState.getData().getHost().getLU();
            tvB3.setText("UV:" + lu + "mW");

        }

        tvB7.setText(getString(R.string.ds_lsm) + hostBean.getFW() + "m3/h");

        int trip = hostBean.getTS();
        // Only the five TS values from -1 through 3 are mapped. Any other value leaves tvB8 and
        // ivB2 as the previous refresh set them.
        switch (trip) {
            case 3:
                tvB8.setText(R.string.ds_zzdk);
                ivB2.setImageResource(R.mipmap.ic_santongfa_02);
                break;
            case 2:
                tvB8.setText(R.string.ds_zzgb);
                ivB2.setImageResource(R.mipmap.ic_santongfa_03);
                break;
            case 1:
                tvB8.setText(R.string.ds_ydk);
                ivB2.setImageResource(R.mipmap.ic_santongfa_03);
                break;
            case 0:
                tvB8.setText(R.string.ds_ygb);
                ivB2.setImageResource(R.mipmap.ic_santongfa_02);
                break;
            case -1:
                tvB8.setText(R.string.ds_wz);
                ivB2.setImageResource(R.mipmap.ic_santongfa_01);
                break;

        }

        String pH;
        String ec;

        if (operatParmConfig != null) { // 尚未读取设备参数时不知取哪一路PH和EC
            // An FPHM of 0 selects the PH1 reading and anything else selects PH2; FECM chooses
            // between EC1 and EC2 the same way.
            if (operatParmConfig.getData().getHostCfg().getFPHM() == 0) {
                pH = hostBean.getPH1();
            } else {
                pH = hostBean.getPH2();
            }
            if (operatParmConfig.getData().getHostCfg().getFECM() == 0) {
                ec = hostBean.getEC1();
            } else {
                ec = hostBean.getEC2();
            }

            tvB5.setText("PH:" + pH + "PH");
            tvB9.setText("EC:" + ec + "mS");
        }


        // AP and HP are numeric strings. A value above 0, e.g. "12.5", shows fi_fm2, while 0 or
        // less shows fi_fm1; the raw string is then shown with a percent sign.
        if (Float.parseFloat(hostBean.getAP()) > 0) {
            ivC1.setImageResource(R.mipmap.fi_fm2);

        } else {
            ivC1.setImageResource(R.mipmap.fi_fm1);

        }
        tvC1.setText(hostBean.getAP() + "%");

        if (Float.parseFloat(hostBean.getHP()) > 0) {
            ivC2.setImageResource(R.mipmap.fi_fm2);
        } else {
            ivC2.setImageResource(R.mipmap.fi_fm1);

        }
        tvC2.setText(hostBean.getHP() + "%");

        tvB10.setText(deviceState.getData().getHost().getST());

        String wt = operatParmConfig == null ? "" : operatParmConfig.getData().getHostCfg().getWT();
        // An empty setting, one equal to R.string.w, or no parameters yet, blanks the reading
        // instead of showing a value.
        if (wt.equals("") || wt.equals(getString(R.string.w))) {
            tvB7_.setText("");
        } else {
            tvB7_.setText(getString(R.string.ds_wdd) + "=" + deviceState.getData().getHost().getWTV() + "\u00b0C");
        }

        // PS blanks or shows the MPa reading by the same rule that WT applies to the temperature
        // text above.
        String ps = operatParmConfig == null ? "" : operatParmConfig.getData().getHostCfg().getPS();
        if (ps.equals("") || ps.equals(getString(R.string.w))) {
            tvB2_.setText("");
        } else {
            tvB2_.setText(deviceState.getData().getHost().getPSV() + "MPa");
        }


    }

    /**
     * Formats value as a share of maxValue, with at most two decimals in the default locale. For
     * example, 1 of 3 gives 33.333… shown as "33.33%", and 45 of 90 gives "50%".
     */
    private String percentText(float value, float maxValue) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        float result = (value / maxValue) * 100;
        String percentText = numberFormat.format(result) + "%";
        return percentText;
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
     * Binds one source-tank cell per label. Each position reads the matching CTankCfg entry and,
     * once deviceState exists, the matching Source OUT and LE entries, so those lists must be at
     * least as long as the labels. operatParmConfig is read without a null check; labels are only
     * built when it is set.
     */
    public class SourceTankAdapter extends BaseAdapter<String> {
        public SourceTankAdapter(Context mContext, List<String> listData) {
            super(mContext, listData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ds_tank1;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> dataString) {

            DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean tankCfgBean = operatParmConfig.getData().getSourceCfg().getCTankCfg().get(position);

            holder.setText(R.id.tv1, dataString.get(position));

            TextView tv7 = holder.getView(R.id.tv7);
            ImageView ivfm = holder.getView(R.id.ivfm);
            TextView tv8 = holder.getView(R.id.tv8);
            ImageView ivkg = holder.getView(R.id.ivkg);
            VerticalProgressBar p1 = holder.getView(R.id.p1);
            TextView tvA3 = holder.getView(R.id.tvA3);
            TextView tv4 = holder.getView(R.id.tv4);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);

            // tv2 and tv3 are hidden in every source cell; in the shown code, only storage cells
            // fill them.
            tv2.setVisibility(View.INVISIBLE);
            tv3.setVisibility(View.INVISIBLE);

            // An empty OOV setting hides ivfm, ivkg, tv7 and tv8. An empty LLV below hides the
            // level bar, the percentage and the height text in the same way.
            if (tankCfgBean.getOOV().equals("")) {
                ivfm.setVisibility(View.INVISIBLE);
                ivkg.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.INVISIBLE);
                tv8.setVisibility(View.INVISIBLE);
            } else {
                ivfm.setVisibility(View.VISIBLE);
                ivkg.setVisibility(View.VISIBLE);
                tv7.setVisibility(View.VISIBLE);
                tv8.setVisibility(View.VISIBLE);

            }

            if (tankCfgBean.getLLV().equals("")) {
                p1.setVisibility(View.INVISIBLE);
                tvA3.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.INVISIBLE);
            } else {
                p1.setVisibility(View.VISIBLE);
                tvA3.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.VISIBLE);
            }


            if (deviceState != null) {
                int liquidState = deviceState.getData().getSource().getIN().get(position);//是否在关顶状态
                int y1Statu = deviceState.getData().getSource().getOUT().get(position);//有没有打开

                String le = deviceState.getData().getSource().getLE().get(position);
                // Level and height strings are parsed as floats. For example, LE "45.7" with H
                // "90" gives progress 45 of max 90 after truncation, and text "50.78%".
                float currentLe = Float.parseFloat(le);

                String h = operatParmConfig.getData().getSourceCfg().getCTankCfg().get(position).getH();
                float maxLe = Float.parseFloat(h);

                String percent = percentText(currentLe, maxLe);
                p1.setMax((int) maxLe);

                p1.setProgress((int) currentLe);
                tvA3.setText(percent);
                tv4.setText(getString(R.string.ds_ywm) + currentLe + "cm");

                // One OUT value drives both icon and text pairs together. States 1 and 2 use
                // fi_fm2, states -1, 0 and 3 use fi_fm1, and an unlisted value leaves whatever the
                // recycled cell showed before.
                switch (y1Statu) {
                    case -1:
                        ivkg.setImageResource(R.mipmap.fi_fm1);
                        tv8.setText(R.string.ds_wz);

                        ivfm.setImageResource(R.mipmap.fi_fm1);
                        tv7.setText(R.string.ds_wz);
                        break;
                    case 0:
                        ivkg.setImageResource(R.mipmap.fi_fm1);
                        tv8.setText(R.string.ds_ygb);

                        ivfm.setImageResource(R.mipmap.fi_fm1);
                        tv7.setText(R.string.ds_ygb);
                        break;

                    case 1:
                        ivkg.setImageResource(R.mipmap.fi_fm2);
                        tv8.setText(R.string.ds_ydk);

                        ivfm.setImageResource(R.mipmap.fi_fm2);
                        tv7.setText(R.string.ds_ydk);
                        break;
                    case 2:
                        ivkg.setImageResource(R.mipmap.fi_fm2);
                        tv8.setText(R.string.ds_zzgb);
                        ivfm.setImageResource(R.mipmap.fi_fm2);
                        tv7.setText(R.string.ds_zzgb);
                        break;
                    case 3:
                        ivkg.setImageResource(R.mipmap.fi_fm1);
                        tv8.setText(R.string.ds_zzdk);
                        ivfm.setImageResource(R.mipmap.fi_fm1);
                        tv7.setText(R.string.ds_zzdk);
                        break;

                }
            }
        }
    }

    /**
     * Binds one storage-tank cell per label, using the STankCfg entry and, when deviceState
     * exists, the Storage IN, LE, EC and PH entries at the same position, so those lists must
     * cover every label.
     */
    public class StorageTankAdapter extends BaseAdapter<String> {
        public StorageTankAdapter(Context mContext, List<String> listData) {
            super(mContext, listData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ds_tank2;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> dataString) {

            DSGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean tankCfgBean = operatParmConfig.getData().getStorageTankCfg().getSTankCfg().get(position);

            holder.setText(R.id.tv1, dataString.get(position));

            TextView tv7 = holder.getView(R.id.tv7);
            ImageView ivfm = holder.getView(R.id.ivfm);
            VerticalProgressBar p1 = holder.getView(R.id.p1);
            TextView tvA3 = holder.getView(R.id.tvA3);
            TextView tv4 = holder.getView(R.id.tv4);

            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);


            // Each empty setting hides its own part of the cell: IV hides ivfm and tv7, LLV the
            // bar and its texts, LEC hides tv2 and LPH hides tv3.
            if (tankCfgBean.getIV().equals("")) {
                ivfm.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.INVISIBLE);
            } else {
                ivfm.setVisibility(View.VISIBLE);
                tv7.setVisibility(View.VISIBLE);
            }

            if (tankCfgBean.getLLV().equals("")) {
                p1.setVisibility(View.INVISIBLE);
                tvA3.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.INVISIBLE);

            } else {
                p1.setVisibility(View.VISIBLE);
                tvA3.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.VISIBLE);
            }

            if (tankCfgBean.getLEC().equals("")) {
                tv2.setVisibility(View.INVISIBLE);
            } else {
                tv2.setVisibility(View.VISIBLE);
            }

            if (tankCfgBean.getLPH().equals("")) {
                tv3.setVisibility(View.INVISIBLE);
            } else {
                tv3.setVisibility(View.VISIBLE);
            }

            if (deviceState != null) {
                int liquidState = deviceState.getData().getStorage().getIN().get(position);//是否在关顶状态

                // Storage IN has only two outcomes: 0 shows ds_ygb with fi_fm1, and any other
                // value shows ds_ydk with fi_fm2.
                if (liquidState == 0) {
                    tv7.setText(R.string.ds_ygb);
                    ivfm.setImageResource(R.mipmap.fi_fm1);
                } else {
                    tv7.setText(R.string.ds_ydk);
                    ivfm.setImageResource(R.mipmap.fi_fm2);
                }

                // Uses the same level calculation as the source cells; for example, LE "30" of H
                // "60" gives progress 30 of 60 and "50%".
                String le = deviceState.getData().getStorage().getLE().get(position);
                float currentLe = Float.parseFloat(le);
                String h = operatParmConfig.getData().getStorageTankCfg().getSTankCfg().get(position).getH();
                float maxLe = Float.parseFloat(h);

                String percent = percentText(currentLe, maxLe);
                p1.setMax((int) maxLe);
                p1.setProgress((int) currentLe);
                tvA3.setText(percent);
                tv4.setText(getString(R.string.ds_ywm) + currentLe + "cm");
                tv2.setText("EC:" + deviceState.getData().getStorage().getEC().get(position) + "mS");
                tv3.setText("PH:" + deviceState.getData().getStorage().getPH().get(position) + "PH");
            }
        }
    }
}
