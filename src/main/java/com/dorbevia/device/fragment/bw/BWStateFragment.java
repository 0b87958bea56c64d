/*
 * Shows the live irrigation state of one device by combining an HTTP status snapshot with
 * measurements pushed over MQTT. onCreateView puts the page into its loading state and calls
 * fetchStatus. fetchStatus's success callback stores the response in status, then redraws either
 * the whole page through updateViews or only the previous-cycle block through showLastData. MQTT
 * payloads arriving on the event bus patch that same status object in place and call updateViews
 * again, so both paths render from one shared object. A -1 in a measurement field, or an empty
 * start-time string, means no value and leaves the matching text view showing what it held before.
 */
package com.dorbevia.device.fragment.bw;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.net.DialogJsonCallback;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.bw.DevStatus;
import com.dorbevia.device.bean.bw.mqtt.MeasureTopic;

import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import mqtt2.TopicPaths24;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import format.NumberFormatter;

import app.util2.DateUtils;

public class BWStateFragment extends BaseQmttFragment {
    @BindView(R.id.iv_state)
    public ImageView ivState;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_start)
    public TextView tvStart;



    /**
     * 灌溉中数据
     */
    @BindView(R.id.tvA1)
    public TextView tvA1;//开始时间
    @BindView(R.id.tvA2)
    public TextView tvA2;//液体总量
    @BindView(R.id.tvA3)
    public TextView tvA3;// 进水EC
    @BindView(R.id.lin_A)
    public LinearLayout linA;
    @BindView(R.id.tvA3_B)
    public TextView tvA3_B;// 进水pH

    /**
     * 实时数据
     */
    @BindView(R.id.tvB1)
    public TextView tvB1;//进水量
    @BindView(R.id.tvB2)
    public AppCompatTextView tvB2;//进水EC
    @BindView(R.id.tvB3)
    public TextView tvB3;//进水pH
    @BindView(R.id.tvB4)
    public TextView tvB4;//出水量
    @BindView(R.id.tvB5)
    public TextView tvB5;//回水率
    @BindView(R.id.tvB2_A)
    public TextView tvB2_A;//出水EC
    @BindView(R.id.tvB3_A)
    public TextView tvB3_A;//出水pH
    @BindView(R.id.lin_B)
    public LinearLayout linB;
    /**
     * 今日汇总
     */
    @BindView(R.id.tvC1)
    public TextView tvC1;//回水率
    @BindView(R.id.tvC2)
    public TextView tvC2;//进水总量
    @BindView(R.id.tvC3)
    public TextView tvC3;//出水总量
    /**
     * 环境参数
     */
    @BindView(R.id.tvE1)
    public TextView tvE1;//阀门电量
    @BindView(R.id.tvE2)
    public TextView tvE2;//剩余水量

    /**
     * 上一次循环中有效数据
     */
    @BindView(R.id.tvF1)
    public TextView tvF1;//日期
    @BindView(R.id.tvF2)
    public TextView tvF2;//进水量
    @BindView(R.id.tvF3)
    public TextView tvF3;//进水EC
    @BindView(R.id.tvF4)
    public TextView tvF4;//进水pH
    @BindView(R.id.tvF5)
    public TextView tvF5;//出水量
    @BindView(R.id.tvF6)
    public TextView tvF6;//出水EC
    @BindView(R.id.tvF7)
    public TextView tvF7;//出水pH
    @BindView(R.id.tvF8)
    public TextView tvF8;//回水率

    /**
     * Latest device snapshot, replaced on each successful fetch and changed in place by
     * measureTopic messages. updateViews, showLastData and scheduleRefreshOnChange read it without
     * a null check, so they need a completed fetch first.
     */
    public DevStatus status;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Baseline status for scheduleRefreshOnChange. It stays -1 until that method runs while
     * firstLoad is still true.
     */
    public int lastStatus = -1;//最初的一次状态
    /**
     * True until the first fetch succeeds; onSuccess clears it after rendering.
     */
    public boolean firstLoad = true;

    @BindView(R.id.tv_refresh)
    public TextView tv_refresh;

    /**
     * Set by the refresh button and cleared by the next successful response, which then redraws
     * only the previous-cycle block.
     */
    public boolean manualRefresh = false;//手动刷新标志


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bw_state;
    }

    /**
     * Redraws every section from status. The status code picks the header: -1 or 2 shows the
     * not-started look with both detail blocks hidden, 0 shows the irrigating block (linA), and 1
     * shows the collection block (linB) with the start time. A status of 2 passes both the first
     * and the second test, so its values are still written into the hidden blocks.
     */
    public final void updateViews() {
        //更新视图
        if (multiStateView == null) return;
        if (multiStateView != null) multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        // Reset to black on every call because the not-started branch switches the same view to
        // gray, and the view is reused across redraws.
        tvState.setTextColor(getResources().getColor(R.color.wordBlack));
        if (status.getData().getDevStatus().getStatus() == -1 || status.getData().getDevStatus().getStatus() == 2) {
            ivState.setImageResource(R.mipmap.dv_state0);
            tvState.setText("未开始灌溉");
            tvState.setTextColor(getResources().getColor(R.color.wordGray));
            tvTime.setVisibility(View.GONE);
            tvStart.setVisibility(View.GONE);
            linA.setVisibility(View.GONE);
            linB.setVisibility(View.GONE);
        }
        if (status.getData().getDevStatus().getStatus() != -1) {
            DevStatus.DataBean.DevStatusBean devStatus = status.getData().getDevStatus();
            if (status.getData().getDevStatus().getStatus() == 0) {
                ivState.setImageResource(R.mipmap.dv_state2);
                tvState.setText("正在灌溉");
                tvTime.setVisibility(View.GONE);
                tvStart.setVisibility(View.GONE);
                linA.setVisibility(View.VISIBLE);
                linB.setVisibility(View.GONE);
            }
            if (status.getData().getDevStatus().getStatus() == 1) {
                ivState.setImageResource(R.mipmap.dv_state1);
                tvState.setText("回液收集中");
                tvTime.setVisibility(View.VISIBLE);
                tvStart.setVisibility(View.VISIBLE);
                linA.setVisibility(View.GONE);
                linB.setVisibility(View.VISIBLE);
            }
            if (!devStatus.getIrrStartTime().equals("")) {
                tvTime.setText(DateUtils.formatParsedDate(devStatus.getIrrStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
                tvA1.setText(DateUtils.formatParsedDate(devStatus.getIrrStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
            }
            if (devStatus.getIrrVolume() != -1) {
                // The volume is scaled by 1000 and labelled ml, and the cast truncates, so 1.2345
                // is shown as 1234ml.
                int irrVolume = (int) (devStatus.getIrrVolume() * 1000);
                tvA2.setText(irrVolume + "ml");
            }
            if (devStatus.getIrrEC() != -1) {
                tvA3.setText(NumberFormatter.format(devStatus.getIrrEC()) + "mS/cm");
            }
            if (devStatus.getIrrPH() != -1) {
                tvA3_B.setText(NumberFormatter.format(devStatus.getIrrPH()) + "");
            }
            // The real-time block repeats the in-volume, EC and pH already written to the
            // irrigating block, so both blocks stay filled whichever one is visible.
            if (devStatus.getIrrVolume() != -1) {
                int irrVolume = (int) (devStatus.getIrrVolume() * 1000);
                tvB1.setText(irrVolume + "ml");

            }
            if (devStatus.getIrrEC() != -1) {
                tvB2.setText(NumberFormatter.format(devStatus.getIrrEC()) + "mS/cm");
            }
            if (devStatus.getIrrPH() != -1) {
                tvB3.setText(NumberFormatter.format(devStatus.getIrrPH()) + "");
            }
            if (devStatus.getBackVolume() != -1) {
                int backVolume = (int) (devStatus.getBackVolume() * 1000);

                tvB4.setText(backVolume + "ml");


            }
            if (devStatus.getBackEC() != -1) {
                tvB2_A.setText(NumberFormatter.format(devStatus.getBackEC()) + "mS/cm");
            }
            if (devStatus.getBackPH() != -1) {
                tvB3_A.setText(NumberFormatter.format(devStatus.getBackPH()) + "");
            }
            // getRatio() and a positive in-volume decide whether to show the value. The percentage
            // is recomputed from the volumes: 0.3 back over 1.2 in gives 25%.
            if (devStatus.getRatio() != -1 && devStatus.getIrrVolume() > 0) {
                tvB5.setText(NumberFormatter.format((devStatus.getBackVolume() / devStatus.getIrrVolume()) * 100) + "%");
            }

        }
        // todayData must be present. voltage and matrixWeight may be null, and then their views
        // are left unchanged.
        DevStatus.DataBean.TodayDataBean todayData = status.getData().getTodayData();
        if (todayData.getRatio() != -1) {
            tvC1.setText(NumberFormatter.format(todayData.getRatio()) + "%");
        }
        if (todayData.getIrrVolume() != -1) {//进水总量
            tvC2.setText(NumberFormatter.formatLiters(todayData.getIrrVolume()) + "L");
        }
        if (todayData.getBackVolume() != -1) {//出水总量
            tvC3.setText(NumberFormatter.formatLiters(todayData.getBackVolume()) + "L");
        }
        DevStatus.DataBean.VoltageBean voltage = status.getData().getVoltage();//电压
        DevStatus.DataBean.MatrixWeightBean matrixWeight = status.getData().getMatrixWeight();//营养液余量

        if (voltage != null && voltage.getVoltage() != -1) {
            tvE1.setText(NumberFormatter.format(voltage.getVoltage()) + "%");
        }
        if (matrixWeight != null && matrixWeight.getMatrixWeight() != -1) {
            tvE2.setText(NumberFormatter.format(matrixWeight.getMatrixWeight()) + "KG");
        }


        //显示最近一次数据
        showLastData();//显示最后一次的数据


    }

    /**
     * Fills the previous-cycle block from lastData; a null lastData leaves the block unchanged.
     * The start time is shown as received, while the current cycle reformats its start time to
     * HH:mm:ss.
     */
    public final void showLastData() {
        DevStatus.DataBean.LastDataBean lastData = status.getData().getLastData();
        if (lastData != null) {
            if (!lastData.getIrrStartTime().equals("")) {
                tvF1.setText(lastData.getIrrStartTime());
            }
            if (lastData.getIrrVolume() != -1) {//进水量
                // Uses the same ×1000 truncation to ml as the current-cycle volumes.
                tvF2.setText((int) (lastData.getIrrVolume() * 1000) + "ml");
            }
            if (lastData.getBackVolume() != -1) {//出水量
                tvF5.setText((int) (lastData.getBackVolume() * 1000) + "ml");
            }
            if (lastData.getIrrEC() != -1) {//进水EC
                tvF3.setText(NumberFormatter.format(lastData.getIrrEC()) + "mS/cm");
            }
            if (lastData.getBackEC() != -1) {//出水EC
                tvF6.setText(NumberFormatter.format(lastData.getBackEC()) + "mS/cm");
            }
            if (lastData.getIrrPH() != -1) {//进水pH
                tvF4.setText("" + NumberFormatter.format(lastData.getIrrPH()));
            }
            if (lastData.getBackPH() != -1) {//出水pH
                tvF7.setText("" + NumberFormatter.format(lastData.getBackPH()));
            }
            if (lastData.getRatio() != -1 && lastData.getIrrVolume() > 0) {//回液率
                // As in the current-cycle view, the ratio field and a positive in-volume gate the
                // display, and the shown percentage comes from the two volumes.
                tvF8.setText(NumberFormatter.format((lastData.getBackVolume() / lastData.getIrrVolume()) * 100) + "%");
            }
        }
    }

    /**
     * Retry and the refresh button both end in fetchStatus. Only the button sets manualRefresh, so
     * a retry redraws the whole page.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {


        // Posts an unsubscribe request for the server topic path through the MQTT dispatcher
        // before any data is requested.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths24.serverPath());

        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                fetchStatus();
            }
        });

        // The loading state lasts until updateViews switches to content. A manual refresh never
        // switches it, because that path calls only showLastData.
        if (multiStateView != null) multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        fetchStatus();

        tv_refresh.setOnClickListener(v -> {
            manualRefresh = true;
            fetchStatus();
        });

    }

    //获取数据
    public final void fetchStatus() {
        // Requests the status for the application's current deviceId and tags the request with
        // this fragment, which is OkGo's handle for cancelling it by tag. Only onSuccess is
        // overridden, so a failed request changes neither status nor firstLoad.
        OkGo.<DevStatus>get(MyApplication.appHelper.devStatusUrl)
                .tag(this)
                .params("deviceId", MyApplication.deviceId)
                .execute(new DialogJsonCallback<DevStatus>(getContext()) {
                    @Override
                    public void onSuccess(Response<DevStatus> response) {
                        status = response.body();
                        // A manual refresh redraws only the previous-cycle block. The flag is
                        // cleared here so that the next response, such as a retry, redraws
                        // everything.
                        if (manualRefresh) {
                            //显示最后一次的数据
                            showLastData();
                            manualRefresh = false;
                        } else {
                            //更新视图
                            updateViews();
                        }
                        // From here on, scheduleRefreshOnChange compares against its baseline
                        // instead of recording one.
                        firstLoad = false;
                    }
                });
    }

    /**
     * 确信数据变化后延时刷新
     */
    public final void scheduleRefreshOnChange() {
        // While firstLoad is true, the current status is stored as the baseline. Afterwards, any
        // change from that baseline schedules a new fetch 70 000 ms later.
        if (firstLoad) {//保存最初状态，方便后面比对
            lastStatus = status.getData().getDevStatus().getStatus();
        } else {
            timber.log.Timber.e("最新状态:" + status.getData().getDevStatus().getStatus());
            timber.log.Timber.e("原始状态:" + lastStatus);
            if (status.getData().getDevStatus().getStatus() != lastStatus) {
                // new Handler() binds to the calling thread's Looper. This call must therefore run
                // on a thread that has one, and the delayed fetchStatus runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //延时70s刷新数据
                        fetchStatus();
                        timber.log.Timber.e("灌溉结束刷新数据");
                    }
                }, ((70) * 1000));
                // The baseline moves at once, before the delayed fetch runs. For example, a change
                // from 0 to 1 schedules one fetch, and a further call still at 1 schedules none.
                lastStatus = status.getData().getDevStatus().getStatus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles bus events tagged ServiceToActivity, and only code 305, whose data is a QmttBean
     * carrying a JSON string with a MsgType key. Every type except statusTopic is logged, and only
     * measureTopic changes the page.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                QmttBean qmttData = (QmttBean) event.getData();
                String msg = qmttData.getJson();
                try {
                    // getString throws JSONException when MsgType is absent, and the catch below
                    // only prints it.
                    String dataType = new JSONObject(msg).getString("MsgType");
                    if (!dataType.equals("statusTopic")) {
                        timber.log.Timber.e("回液测量数据=" + msg);

                    if (dataType.equals("measureTopic")) {
                        MeasureTopic measureTopic = JsonUtil.fromJson(msg, MeasureTopic.class);
                        //用最新一次测量数据更新原有状态
                        if (measureTopic.getData() != null && measureTopic.getData().size() > 0 && status != null) {
                            // Only the last row of data is used. Its entries 0 to 2 are the
                            // in-volume, back volume and ratio, and entry 3 is the measTimes value
                            // that is matched against the irri rows.
                            List<String> latestData = measureTopic.getData().get(measureTopic.getData().size() - 1);
                            if (latestData != null && latestData.size() > 0) {
                                DevStatus.DataBean.DevStatusBean devStatus = status.getData().getDevStatus();
                                devStatus.setIrrVolume(Double.parseDouble(latestData.get(0)));
                                devStatus.setBackVolume(Double.parseDouble(latestData.get(1)));
                                devStatus.setRatio(Double.parseDouble(latestData.get(2)));
                                int measTimes = Integer.parseInt(latestData.get(3));
                                //在回液监测数据中找到mesTimes的灌溉状态
                                if (measureTopic.getIrri() != null && measureTopic.getIrri().size() > 0) {
                                    // Each irri row whose field 25 equals measTimes overwrites
                                    // status, EC and pH from fields 26 and 21 to 24. The loop does
                                    // not stop at a match, so the last matching row wins. With no
                                    // match, status, EC and pH keep their fetched values, though
                                    // the volumes have already been replaced.
                                    for (List<String> irrdata : measureTopic.getIrri()) {
                                        if (measTimes == Integer.parseInt(irrdata.get(25))) {
                                            //把这一条数据状态设置为当前数据
                                            devStatus.setStatus(Integer.valueOf(irrdata.get(26)));
                                            devStatus.setIrrEC(Double.parseDouble(irrdata.get(21)));
                                            devStatus.setIrrPH(Double.parseDouble(irrdata.get(22)));
                                            devStatus.setBackEC(Double.parseDouble(irrdata.get(23)));
                                            devStatus.setBackPH(Double.parseDouble(irrdata.get(24)));

                                            // Fields 0 to 5 are joined without zero padding, so a
                                            // month of 3 gives "-3-" rather than "-03-".
                                            // updateViews then reformats this string using the
                                            // yyyy-MM-dd HH:mm:ss pattern.
                                            String endYear = irrdata.get(0);
                                            int year = Integer.parseInt(endYear);
                                            String endMonth = irrdata.get(1);
                                            int month = Integer.parseInt(endMonth);
                                            String endDate = irrdata.get(2);
                                            int date = Integer.parseInt(endDate);
                                            String endHour = irrdata.get(3);
                                            int hour = Integer.parseInt(endHour);
                                            String endMinute = irrdata.get(4);
                                            int minute = Integer.parseInt(endMinute);
                                            String endSecond = irrdata.get(5);
                                            int sencond = Integer.parseInt(endSecond);

                                            devStatus.setIrrStartTime(year+"-"+month+"-"+date+" "+hour+":"+minute+":"+sencond);

                                        }
                                    }
                                }
                                //更新视图
                                updateViews();
                            }
                        }
                    }
                  }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


}
