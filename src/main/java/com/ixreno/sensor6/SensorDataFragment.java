/*
 * Shows the parameter list that a connected device reports, and lets the user send a two-point
 * calibration to it. Requests go out as small JSON strings through HexCodec.postSuccessEvent.
 * Replies come back as ApiResult events on the "ConnectionDvBaseActivity" tag: code 3 sets the
 * connected flag, and code 1002 carries a reply named "readMes" or "adjust". The first read is
 * posted only once both the server's sensor-type list and the connection have arrived, by
 * whichever of the two handlers runs second. A readMes reply refills dataBeans, renames entries
 * from the server list, derives units and, for a reported version of at least 2.1, shows the
 * calibration panel.
 */
package com.ixreno.sensor6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nfc.transfer.HexCodec;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.ixreno.bean.sensor6.ReadMes;
import com.ixreno.bean.sensor6.Sensor6;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.peltanex.R;
import com.peltanex.R2;

import app.net.DialogJsonCallback;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import picker.InputPopup;
import picker.StringListPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class SensorDataFragment extends BaseAppFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sensor_data;
    }

    public String blePrefix = "BLE:";
    /**
     * 日志前缀
     */
    public String logPrefix = "多要素日志:";
    /**
     * 版本号
     */
    public double version = 0;
    /**
     * 发送读取
     */
    public final void sendReadMes() {
        // The loading indicator opened here is closed by dismiss() in the readMes branch of
        // onEventBusMessage.
        showTimeLoading();
        String msg = "{\"MsgType\":\"readMes\"}";
        // "readMes" is the same name that onEventBusMessage compares apiResult.getMessage()
        // against to pick the reply handler.
        HexCodec.postSuccessEvent(msg, "readMes");
    }

    /**
     * 校准名称
     */
    public String[] calibrationNames = {"低光照校准", "高光照校准"};
    /**
     * 校准类型
     */
    public Integer[] calibrationTypes = {1, 2};

    /**
     * 校准下标
     */
    public int calibrationIndex = 0;
    /**
     * 校准值
     */
    public int adjustValue = 0;

    /**
     * 传感器类型,单位
     */
    public String[] units = {"26", "klux"};

    /**
     * 校准命令,1为低光照,2为高光照
     */
    public int mode = 1;

    /**
     * Builds {"MsgType":"adjust","Cmd":mode,"Value":...}, where mode is 1 or 2 as set from
     * calibrationTypes by the point picker. The reply is handled by the "adjust" branch of
     * onEventBusMessage.
     */
    public final void sendAdjust() {
        showTimeLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MsgType", "adjust");
            jsonObject.put("Cmd", mode);
            // When units[0] is "26", the value is scaled by 100: an entered 5 is sent as 500. Any
            // other type sends it unchanged, so 300 is sent as 300.
            if (units[0].equals("26")) {
                jsonObject.put("Value", adjustValue * 100);
            } else {
                jsonObject.put("Value", adjustValue);
            }
            String msg = jsonObject.toString();
            Timber.e("发布json=" + msg);
            HexCodec.postSuccessEvent(msg, "adjust");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Scans every row, and the last row whose T is 26, 9 or 23 wins. For example, rows with T=9
     * then T=26 leave units as {"26", unit of the T=26 row}. If no row matches, units keeps its
     * earlier values, which start as {"26","klux"}.
     */
    public final void updateUnits() {
        for (ReadMes.DataBean dataBean : dataBeans) {
            if (dataBean.getT() == 26) {
                units[0] = "26";
                units[1] = dataBean.getUnity();
            }
            if (dataBean.getT() == 9) {
                units[0] = "9";
                units[1] = dataBean.getUnity();
            }
            if (dataBean.getT() == 23) {
                units[0] = "23";
                units[1] = dataBean.getUnity();
            }
        }
    }

    /**
     * 确认
     */
    @BindView(R2.id.btn_conform)
    public Button btnConform;
    /**
     * 参数列表控件
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * 参数列表
     */
    public List<ReadMes.DataBean> dataBeans = new ArrayList<>();
    /**
     * 校准标题
     */
    @BindView(R2.id.tvB15)
    public TextView tvB15;
    /**
     * 校准的值
     */
    @BindView(R2.id.tvB16)
    public TextView tvB16;

    /**
     * Built in initView. dataBeans is cleared and refilled in place rather than replaced, and
     * notifyDataSetChanged is then called on this adapter.
     */
    public ParamAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * 传感器
     */
    public Sensor6 sensor;

    /**
     * 有无校准
     */
    @BindView(R2.id.lin_jz)
    public LinearLayout lin_jz;

    /**
     * 初始化视图
     */
    public final void initView() {
        adapter = new ParamAdapter(getContext(), dataBeans);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 有无传感器
     */
    public boolean sensorLoaded = false;
    /**
     * 有无蓝牙连接
     */
    public boolean connected = false;

    /**
     * 获取传感器
     */
    public final void fetchSensor() {
        String url = MyApplication.appHelper.sensorTypeListUrl;
        OkGo.<Sensor6>get(url).tag(this).execute(new DialogJsonCallback<Sensor6>(MyApplication.appContext) {
            @Override
            public void onError(Response<Sensor6> response) {
                super.onError(response);

            }

            @Override
            public void onSuccess(Response<Sensor6> response) {
                // The flag is set before the connected check so that this method and the code-3
                // branch of onEventBusMessage cover both arrival orders. Whichever of the two
                // comes second posts the read.
                sensorLoaded = true;
                sensor = response.body();
                Timber.e(logPrefix + "获取传感器=" + JsonUtil.toJson(sensor));
                if (connected) {
                    // The read is deferred by 500 ms rather than sent straight from the callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendReadMes();
                        }
                    }, 500);
                }
            }
        });
    }

    @OnClick({R2.id.btn_conform,R2.id.lin15,R2.id.lin16,R2.id.btn_jiaozun})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_conform) {
            sendReadMes();//读取Mes
        } else if (v.getId() == R.id.lin15) {
            //选择校准点
            StringListPopup.create(getContext(), Arrays.asList(calibrationNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // Index 0 gives mode 1 with value 0. Index 1 gives mode 2 with a
                            // preset value of 200, which the lin16 input can then change.
                            mode = calibrationTypes[index];
                            calibrationIndex = index;
                            if (index == 0) {
                                adjustValue = 0;
                            }
                            if (index == 1) {
                                adjustValue = 200;
                            }
                            updateLabels();
                        }
                    })
                    .showAt(btnConform, calibrationIndex);
        } else if (v.getId() == R.id.lin16) {

            // The value can be edited only for the second point; the first point keeps adjustValue
            // at 0.
            if (calibrationIndex == 1) {

                // When units[0] is "26" the allowed entry range is 2..200, and sendAdjust later
                // multiplies it by 100, so 200 is sent as 20000. For other types the range is
                // 200..99999, sent unchanged.
                boolean adjusKlux = units[0].equals("26");
                int minAdjust = 200;
                int maxAdjust = 99999;
                if (adjusKlux) {
                    minAdjust = 2;
                    maxAdjust = 200;
                }
                //校准值
                InputPopup.create(getContext(), "校准值", units[1])
                        .setRange(minAdjust, maxAdjust)
                        .setNumberKind(InputPopup.NumberKind.INT)
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String text, String code) {
                                adjustValue = Integer.parseInt(text);
                                updateLabels();
                            }
                        })
                        .show(btnConform, "" + adjustValue);
            }
        }else if(v.getId()==R.id.btn_jiaozun) {
            //发布校准
            sendAdjust();
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Starts the sensor-type request. The first read waits on both this result and the
        // connection event.
        fetchSensor();
        Timber.e("BLE创建SensorDataFragment");
        initView();
    }

    /*
    适配器
     */
    public class ParamAdapter extends BaseAdapter<ReadMes.DataBean> {
        public ParamAdapter(Context context, List<ReadMes.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ReadMes.DataBean> list) {
            ReadMes.DataBean dataBean = list.get(position);
            holder.setText(R.id.tvA1, dataBean.getName());
            // Value and unit are joined with no separator, so a value of 12 with unit "klux" shows
            // as "12klux".
            holder.setText(R.id.tvB1, dataBean.getV() + dataBean.getUnity());
            holder.getView(R.id.iv_back).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e("BLE销毁SensorDataFragment");
    }

    @Subscriber(tag = "ConnectionDvBaseActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Codes other than 3 and 1002 are ignored.
        switch (apiResult.getCode()) {
            case 3:
                connected = true;
                // Mirrors fetchSensor's onSuccess, so the read is posted only when the sensor list
                // is already loaded.
                if (sensorLoaded) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendReadMes();
                        }
                    }, 500);
                }
                break;
            case 1002:
                Timber.e(logPrefix + "返回结果名称=" + apiResult.getMessage());
                if (apiResult.getMessage().equals("readMes")) {
                    dismiss();
                    String s = (String) apiResult.getData();
                    Timber.e(logPrefix + "收到通知结果=" + s);
                    ReadMes readMes = JsonUtil.fromJson(s, ReadMes.class);
                    // Strips every "v" from the reported version, so "v2.1" parses as 2.1 for the
                    // check further down.
                    version = Double.parseDouble(readMes.VS.replace("v", ""));
                    dataBeans.clear();
                    dataBeans.addAll(readMes.getData());//设置项
                    //设置名称与单位。
                    for (ReadMes.DataBean dataBean : dataBeans) {
                        // Without a server sensor list, each row keeps the name and unit that came
                        // from the device.
                        if (sensor != null) {
                            for (Sensor6.DataBean dataBean2 : sensor.data) {
                                Timber.e("对比ID1=" + dataBean.getT() + "对比ID2=" + dataBean2.Id);
                                // Rows are matched on T == Id. If several server entries share an
                                // Id, the last one overwrites the earlier ones.
                                if (dataBean.getT() == dataBean2.Id) {
                                    dataBean.setName(dataBean2.Name);
                                    dataBean.setUnity(dataBean2.Unit);
                                }
                            }
                        }
                    }
                    // Runs after renaming, so units[1] takes the unit from the server list where
                    // one matched.
                    updateUnits();
                    adapter.notifyDataSetChanged();
                    Timber.e("版本=" + version);
                    // The calibration panel is made visible only here, and only for a reported
                    // version of 2.1 or higher. For example, "v2.0" gives 2.0 and leaves it as the
                    // layout set it.
                    if (version >= 2.1) {
                        lin_jz.setVisibility(View.VISIBLE);
                        updateLabels();
                    }
                }
                if (apiResult.getMessage().equals("adjust")) {
                    dismiss();
                    String s = (String) apiResult.getData();
                    Timber.e(logPrefix + "收到通知结果=" + s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int Result = jsonObject.getInt("Result");
                        // A Result of 0 is shown as success; any other number is shown as failure.
                        if (Result == 0) {
                            dismissSuccess();
                        } else {
                            dismissFailed();
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                break;

        }

    }

    /**
     * Redraws both calibration labels from the current state. For example, index 1 with value 200
     * and units[1] "klux" shows the second point name and "200klux".
     */
    public final void updateLabels() {
        tvB15.setText(calibrationNames[calibrationIndex]);
        tvB16.setText(adjustValue + units[1]);
    }
}
