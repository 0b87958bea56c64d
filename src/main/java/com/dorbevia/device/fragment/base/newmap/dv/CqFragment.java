/*
 * Shows the status panel for one monitoring device while a child CQPlantFragmentMap fills the
 * fl_content area. Status arrives as EventBus messages with code 305 that wrap MQTT JSON. Messages
 * whose MsgType is statusTopic are parsed into CQStatusTopic, and their fields fill the countdown
 * ring, state button, start plan text and sensor rows. Clicks either fold the panel sections or
 * open record and log screens through ARouter, each screen picked by a title and a type code. On
 * resume, while the map is visible, it snapshots or restores the global device identity in
 * MyApplication and posts unsubscribes for the device status and app topics.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.progress.circleprogress.DonutProgress;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.cq.CQStatusTopic;
import com.dorbevia.device.fragment.cq.CQPlantFragmentMap;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.DateUtils;

import fragment.FragmentSwitcher;

import java.util.List;

import event2.ApiResult;

import mqtt2.TopicPaths23;
import mqtt2.MqttEventDispatcher;

import format.NumberFormatter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import json.JsonUtil;

import timber.log.Timber;

/**
 * 此界面为地图展示界面
 */
public class CqFragment extends BaseQmttFragment {

    @BindView(R2.id.ivState2)
    public ImageView ivState2;
    @BindView(R2.id.iv1)
    public ImageView iv1;
    @BindView(R2.id.iv2)
    public ImageView iv2;
    @BindView(R2.id.iv3)
    public ImageView iv3;
    @BindView(R2.id.iv4)
    public ImageView iv4;
    @BindView(R2.id.iv5)
    public ImageView iv5;
    @BindView(R2.id.tvState)
    public TextView tvState;
    @BindView(R2.id.tvState2)
    public TextView tvState2;
    @BindView(R2.id.linA0)
    public LinearLayout linA0;
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;

    @BindView(R2.id.tvTips)
    public TextView tvTips;
    @BindView(R2.id.tvTipsD)
    public TextView tvTipsD;
    @BindView(R2.id.linA1)
    public LinearLayout linA1;
    @BindView(R2.id.linA2)
    public LinearLayout linA2;
    @BindView(R2.id.linA3)
    public LinearLayout linA3;
    @BindView(R2.id.linA4)
    public LinearLayout linA4;
    @BindView(R2.id.progress)
    public DonutProgress progress;
    @BindView(R2.id.tvTime)
    public TextView tvTime;
    @BindView(R2.id.ivState)
    public ImageView ivState;
    @BindView(R2.id.tvStart)
    public TextView tvStart;
    @BindView(R2.id.linState)
    public LinearLayout linState;

    @BindView(R2.id.fl_content)
    public FrameLayout flContent;


    @BindView(R2.id.tvB11)
    public TextView tvB11;
    @BindView(R2.id.tvB12)
    public TextView tvB12;
    @BindView(R2.id.tvB13)
    public TextView tvB13;
    @BindView(R2.id.tvB14)
    public TextView tvB14;
    @BindView(R2.id.tvB14a)
    public TextView tvB14a;
    @BindView(R2.id.linDy)
    public LinearLayout linDy;

    @BindView(R2.id.tvB15)
    public TextView tvB15;
    @BindView(R2.id.ivB15)
    public ImageView ivB15;
    @BindView(R2.id.tvB16)
    public TextView tvB16;
    @BindView(R2.id.ivB16)
    public ImageView ivB16;
    @BindView(R2.id.tvB17)
    public TextView tvB17;
    @BindView(R2.id.ivB17)
    public ImageView ivB17;
    @BindView(R2.id.tvB18)
    public TextView tvB18;
    @BindView(R2.id.ivB18)
    public ImageView ivB18;

    @BindView(R2.id.tvP1)
    public TextView tvP1;
    @BindView(R2.id.tvP2)
    public TextView tvP2;
    @BindView(R2.id.progress1)
    public ProgressBar progress1;
    @BindView(R2.id.progress2)
    public ProgressBar progress2;
    @BindView(R2.id.linB1)
    public LinearLayout linB1;
    @BindView(R2.id.linB2)
    public LinearLayout linB2;
    @BindView(R2.id.linB3)
    public LinearLayout linB3;
    @BindView(R2.id.lin_B3_1)
    public LinearLayout linB31;
    @BindView(R2.id.linB4)
    public LinearLayout linB4;
    @BindView(R2.id.lin_B4_1)
    public LinearLayout linB41;
    @BindView(R2.id.lin_B4_2)
    public LinearLayout linB42;
    @BindView(R2.id.lin_B4_3)
    public LinearLayout linB43;
    @BindView(R2.id.lin_B4_4)
    public LinearLayout linB44;
    @BindView(R2.id.lin_B4_5)
    public LinearLayout linB45;
    @BindView(R2.id.lin_B4_6)
    public LinearLayout linB46;

    /**
     * Kept across onCreateView calls, so a rebuilt view puts the same child instance back instead
     * of creating a new one.
     */
    public CQPlantFragmentMap fragment;
    public CQStatusTopic statusTopic;

    /**
     * Indexed directly by the light status from the device: 0 night, 1 day, 2 checking; any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    public String[] lightStatusNames = {"夜间", "白天", "检测中"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cq_map;
    }


    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        if (fragment == null) {
            fragment = new CQPlantFragmentMap();
        }
        // Puts the child map fragment into fl_content under the tag cqPlantFragmentMap.
        FragmentSwitcher.replaceFragment(getChildFragmentManager(), R.id.fl_content, fragment, "cqPlantFragmentMap");
    }


    /**
     * desc  ：解析设备状态消息并刷新界面
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msgEvent) {
        // Only code 305 is handled; any other ApiResult arriving on this tag is ignored.
        if (msgEvent.getCode() == 305) {
            QmttBean bean = (QmttBean) msgEvent.getData();
            String json = bean.getJson();
            try {
                // The JSONObject is used only to read MsgType; a missing key throws JSONException,
                // which is caught below. Messages of any other type are just logged.
                JSONObject jsonObject = new JSONObject(json);
                //获取返回的主题MSgType字符串
                String tipic = jsonObject.getString("MsgType");
                if (!tipic.equals("statusTopic")) {
                    Timber.e(json);
                } else {
                    Timber.e(json);
                    //实例化
                    statusTopic = JsonUtil.fromJson(json, CQStatusTopic.class);
                    int Runstatus = statusTopic.getData().getSysRunStatus().getRunstatus();
                    int restTime = statusTopic.getData().getSysRunStatus().getRestTime();
                    int maxTime = statusTopic.getData().getSysRunStatus().getTotalTime();
                    int mode = statusTopic.getData().getSysRunStatus().getStartMode();
                    // The time text and the ring are reset to zero first, so a message with no
                    // remaining time leaves both at zero.
                    tvTime.setText(DateUtils.formatTimeOfDayInt(0));
                    progress.setMax(0);
                    progress.setProgress(0);
                    // The ring's maximum is the total time and its progress is the remaining time,
                    // so it shows how much is left; for example, total 600 and remaining 150 fill
                    // a quarter of the ring.
                    if (restTime <= 0) {
                        tvState.setText("未测量");
                        tvTime.setVisibility(View.GONE);
                        tvStart.setVisibility(View.GONE);
                    } else {
                        tvState.setText("正在收集样本");
                        tvTime.setVisibility(View.VISIBLE);
                        tvStart.setVisibility(View.VISIBLE);
                        tvTime.setText(DateUtils.formatTimeOfDayInt(restTime));
                        progress.setMax(maxTime);
                        progress.setProgress(restTime);
                    }

                    Timber.e("状态=" + Runstatus);
                    // Run status 0 and 3 use the grey style; 1 and 2 use the blue style, with
                    // labels that depend on the start mode. For example, status 2 with mode 1
                    // shows the pause label and the cq_stop icon, while status 2 with any other
                    // mode shows the end label. Values outside 0 to 3 leave the previous button as
                    // it was.
                    switch (Runstatus) {
                        case 0://未测
                            tvState2.setText("未测量");
                            linState.setBackgroundResource(R.drawable.bg_blue_circle_cq2);
                            ivState2.setImageResource(R.mipmap.cq_no);
                            tvState2.setTextColor(getResources().getColor(R.color.wordBlack));
                            break;
                        case 1:
                            if (mode == 1) {
                                tvState2.setText("继续测量");
                                linState.setBackgroundResource(R.drawable.bg_blue_circle_cq1);
                                ivState2.setImageResource(R.mipmap.cq_start);
                                tvState2.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvState2.setText("结束测量");
                                linState.setBackgroundResource(R.drawable.bg_blue_circle_cq1);
                                ivState2.setImageResource(R.mipmap.cq_close);
                                tvState2.setTextColor(getResources().getColor(R.color.white));
                            }

                            break;
                        case 2:
                            if (mode == 1) {
                                tvState2.setText("暂停测量");
                                linState.setBackgroundResource(R.drawable.bg_blue_circle_cq1);
                                ivState2.setImageResource(R.mipmap.cq_stop);
                                tvState2.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvState2.setText("结束测量");
                                linState.setBackgroundResource(R.drawable.bg_blue_circle_cq1);
                                ivState2.setImageResource(R.mipmap.cq_close);
                                tvState2.setTextColor(getResources().getColor(R.color.white));
                            }

                            break;
                        case 3:
                            tvState2.setText("调试中");
                            linState.setBackgroundResource(R.drawable.bg_blue_circle_cq2);
                            ivState2.setImageResource(R.mipmap.cq_no);
                            tvState2.setTextColor(getResources().getColor(R.color.wordBlack));
                            break;
                    }

                    int startMode = statusTopic.getData().getSysRunStatus().getStartMode();
                    // Mode 2 also clears the detail line; values outside 0 to 2 keep the previous
                    // tip text.
                    switch (startMode) {
                        case 0:
                            tvTips.setText("定时启动");
                            break;
                        case 1:
                            tvTips.setText("夜间启动");
                            break;
                        case 2:
                            tvTips.setText("无启动计划");
                            tvTipsD.setText("");
                            break;
                    }
                    // Both indices come from the device counting from zero and are shown counting
                    // from one. For example, raw dateIndex 0 and timeIndex 2 give "日期时段1-第3个时段".
                    // timeIndex can only be 0 here when the raw value is -1, and then only the
                    // date slot is shown.
                    int dateIndex = statusTopic.getData().getSysRunStatus().getDateIndex() + 1;
                    int timeIndex = statusTopic.getData().getSysRunStatus().getTimeIndex() + 1;
                    // Mode 2 is skipped because its detail line was already cleared above; mode 1
                    // shows only the date slot.
                    if (statusTopic.getData().getSysRunStatus().getStartMode() != 2) {
                        if (statusTopic.getData().getSysRunStatus().getStartMode() == 0) {
                            if (timeIndex == 0) {
                                tvTipsD.setText("日期时段" + (dateIndex));
                            } else {
                                tvTipsD.setText("日期时段" + (dateIndex) + "-第" + timeIndex + "个时段");
                            }

                        } else {
                            tvTipsD.setText("日期时段" + (dateIndex));
                        }
                    }


                    // Both lists are read by position: deviceState index 0 drives the lighting
                    // lamp, 1 the insect lamp, 8 rain and 9 the door; runList index 6 drives the
                    // bin, 7 the temperature, 10 and 11 the two bars, 12 the drop position and 14
                    // the voltage. A list that is too short throws IndexOutOfBoundsException.
                    List<Integer> deviceState = statusTopic.getData().getDeviceState();
                    List<String> runList0 = statusTopic.getData().getRunList();

                    String rain = deviceState.get(8) == 0 ? "未降雨" : "降雨中";
                    tvB11.setText(rain);


                    // Drop positions 0 to 2 get a label; any other value keeps the previous text.
                    int drop = Integer.parseInt(runList0.get(12));
                    switch (drop) {
                        case 0:
                            tvB12.setText("接虫位");
                            break;
                        case 1:
                            tvB12.setText("震动位");
                            break;
                        case 2:
                            tvB12.setText("拍照位");
                            break;
                    }

                    // The raw value is in hundredths of a degree, so "2356" becomes 23.56 before
                    // NumberFormatter formats it.
                    double temp = Double.parseDouble(runList0.get(7));
                    double celsius = temp / 100.0;
                    tvB13.setText(NumberFormatter.format(celsius) + "°C");

                    // The raw integer is shown with a bin suffix, so "3" becomes "3#仓".
                    int position = Integer.parseInt(runList0.get(6));
                    tvB14.setText(position + "#仓");

                    int light = statusTopic.getData().getSysRunStatus().getLightStatu();
                    // Only 0 selects the night image; every other value selects the day image,
                    // while the text comes from lightStatusNames.
                    int lightImageRid = light == 0 ? R.mipmap.map_yw : R.mipmap.map_bt;
                    String lightName = lightStatusNames[light];
                    tvB18.setText("环境" + "(" + lightName + ")");
                    ivB18.setImageResource(lightImageRid);


                    int door = deviceState.get(9);
                    String xb = door == 0 ? "关门" : "开门";
                    int xImageRid = door == 0 ? R.mipmap.map_gm : R.mipmap.map_km;
                    tvB17.setText(xb);
                    ivB17.setImageResource(xImageRid);


                    // The voltage row appears only for battery-powered devices; runList index 14
                    // is in thousandths, so "12500" becomes 12.5 before formatting.
                    boolean battery = statusTopic.getData().getSysRunStatus().isBattery();
                    if (battery) {
                        linDy.setVisibility(View.VISIBLE);
                        String value = NumberFormatter.format(Float.parseFloat(statusTopic.getData().getRunList().get(14)) / 1000f);
                        tvB14a.setText(value + "V");
                    } else {
                        linDy.setVisibility(View.GONE);
                    }


                    int lightingLamp = deviceState.get(0);
                    String zm = lightingLamp == 0 ? "关闭" : "打开";
                    int zmImageRid = lightingLamp == 0 ? R.mipmap.map_zmg : R.mipmap.map_zmk;
                    tvB15.setText("照明灯" + "(" + zm + ")");
                    ivB15.setImageResource(zmImageRid);


                    int insectLamp = deviceState.get(1);
                    String sc = insectLamp == 0 ? "关闭" : "打开";
                    int scImageRid = insectLamp == 0 ? R.mipmap.map_scdg : R.mipmap.map_scdk;
                    tvB16.setText("杀虫灯" + "(" + sc + ")");
                    ivB16.setImageResource(scImageRid);

                    // Both bars are fixed to a 0 to 100 scale because the values below are shown
                    // as percentages.
                    progress1.setMax(100);
                    progress2.setMax(100);

                    // The raw value is divided by 10 and subtracted from 100, and the int cast
                    // drops the fraction; for example, "350" gives 100 - 35.0 = 65, shown as
                    // "65%".
                    int phXwch = (int) (100f - Float.parseFloat(runList0.get(10)) / 10f);
                    progress1.setProgress(phXwch);
                    tvP1.setText(phXwch + "%");

                    // The raw value is divided by 10 and truncated; for example, "425" gives 42.5,
                    // shown as 42 and "42%".
                    int phXwsd = (int) (Float.parseFloat(runList0.get(11)) / 10f);
                    progress2.setProgress(phXwsd);
                    tvP2.setText(phXwsd + "%");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * linA1 to linA4 fold or unfold sections B1 to B4, each with its own arrow icon. lin_B3_1
     * opens the measurement records screen with type 0, and lin_B4_1 to lin_B4_6 open
     * CQBaseFragmentActivity with types 1 to 6, matching their titles in order.
     */
    @OnClick({R2.id.linA1, R2.id.linA2, R2.id.linA3, R2.id.linA4, R2.id.lin_B4_1, R2.id.lin_B4_2,
            R2.id.lin_B4_3, R2.id.lin_B4_4, R2.id.lin_B4_5, R2.id.lin_B4_6, R2.id.lin_B3_1})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.linA1) {
            toggleLayout(linB1, iv2);
        } else if (id == R.id.linA2) {
            toggleLayout(linB2, iv3);
        } else if (id == R.id.linA3) {
            toggleLayout(linB3, iv4);
        } else if (id == R.id.linA4) {
            toggleLayout(linB4, iv5);
        } else if (id == R.id.lin_B3_1) {
            ARouter.getInstance().build("/device/NewMapBaseCqFragmentActivity")
                    .withString("title", "测量记录")
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.lin_B4_1) {
            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                    .withString("title", "操作日志")
                    .withInt("type", 1)
                    .navigation();

        } else if (id == R.id.lin_B4_2) {
            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                    .withString("title", "报警日志")
                    .withInt("type", 2)
                    .navigation();
        } else if (id == R.id.lin_B4_3) {
            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                    .withString("title", "掉线记录")
                    .withInt("type", 3)
                    .navigation();

        } else if (id == R.id.lin_B4_4) {
            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                    .withString("title", "时区坐标")
                    .withInt("type", 4)
                    .navigation();

        } else if (id == R.id.lin_B4_5) {
            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                    .withString("title", "系统信息")
                    .withInt("type", 5)
                    .navigation();

        } else if (id == R.id.lin_B4_6) {
            ARouter.getInstance().build("/device/CQBaseFragmentActivity")
                    .withString("title", "设备参数")
                    .withInt("type", 6)
                    .navigation();

        }
    }


    /**
     * A visible section becomes GONE with a right arrow; a section that is GONE or INVISIBLE
     * becomes VISIBLE with a down arrow.
     */
    public final void toggleLayout(LinearLayout linearLayout, ImageView imageView) {
        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.arr_right);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.arr_down);

        }

    }


    /**
     * Snapshot of the global device identity taken by restoreDeviceInfo; an empty savedDeviceNo
     * means no snapshot has been taken yet.
     */
    public String savedDeviceName = "";
    public int savedDeviceType = -1;
    public String savedDeviceNo = "";
    public int savedDeviceId = -1;

    @Override
    public void onResume() {
        super.onResume();
        // Runs only while MyApplication.mapVisible is true. The device identity is settled before
        // the title is set, so the title shows the snapshot's name; the two topic unsubscribes are
        // posted afterwards.
        if (MyApplication.mapVisible) {
            //恢复之后的操作
            restoreDeviceInfo();
            tvTitle.setText(MyApplication.deviceName);
            MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.deviceStatusPath());
            MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.appPath());

        }
    }

    /**
     * desc  ：保持或者保存信息
     */
    public final void restoreDeviceInfo() {
        // The first call copies the globals into the snapshot, and later calls write the snapshot
        // back, undoing changes made elsewhere, for example by Web3DFragment.saveDeviceInfo. If
        // MyApplication.deviceNum is empty when the snapshot is taken, the next call takes the
        // snapshot again instead of restoring.
        if (savedDeviceNo.equals("")) {
            savedDeviceName = MyApplication.deviceName;
            savedDeviceType = MyApplication.deviceType;
            savedDeviceNo = MyApplication.deviceNum;
            savedDeviceId = MyApplication.deviceId;
        } else {
            MyApplication.deviceName = savedDeviceName;
            MyApplication.deviceType = savedDeviceType;
            MyApplication.deviceNum = savedDeviceNo;
            MyApplication.deviceId = savedDeviceId;
        }
    }


}
