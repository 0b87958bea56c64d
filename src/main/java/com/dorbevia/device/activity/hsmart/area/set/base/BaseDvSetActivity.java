/*
 * Shows and edits a device's id7 parameter set received through the route, then sends it back over
 * MQTT. onCreateView builds the label arrays, injects the route extras, then builds the title bar,
 * the two tab bars and the three lists. The tab bars choose which TIME entry (tableIndex) and
 * which DEV entry (devIndex) the time and device lists read from. Edits made in the popups write
 * straight into the shared paramInfo object, so one press of the title's right button sends all of
 * them. submitParams starts a five-second timer and calls showControl; dismiss follows either a
 * modifyParamTopic reply through the event bus or the timer's end.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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

import app.bar.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

@Route(path = "/device/BaseDvSetActivity")
public class BaseDvSetActivity extends BaseQmttEventActivity {

    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.recyclerView3)
    public RecyclerView recyclerView3;
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "getParamId7")
    public GetParamId7 paramInfo;//id7的实体类

    public String[] tableTitles;
    public String[] timeTitles;
    public String[] devTitles;
    public String[] tempTitles;
    public List<String> timeItems = new ArrayList<>();//时间页item。
    public List<String> devItems = new ArrayList<>();//设备页item。
    public List<String> tempItems = new ArrayList<>();
    public TimeAdapter timeAdapter;
    public LinearLayoutManager timeLayoutManager;
    public DevAdapter devAdapter;
    public LinearLayoutManager devLayoutManager;
    public TempAdapter tempAdapter;
    public LinearLayoutManager tempLayoutManager;

    /**
     * Indexed by a TIME entry's TY value in TimeAdapter, so TY must be 0 to 2 or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public Integer[] iconRes = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    @BindView(R2.id.tableBar2)
    public TableBar tableBar2;
    public int tableIndex = 0;//表格的选中。
    public int devIndex = 0;//设备页面的选中。

    public List<String> tableData = new ArrayList<>();
    public List<String> devNames = new ArrayList<>();

    /**
     * One-shot five-second guard: when no reply cancels it, onFinish calls dismiss. The one-second
     * ticks do nothing.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_set_dv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelled before teardown so that onFinish cannot call dismiss after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Reads title, so it must run after injection. The right-hand text triggers submitParams.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitParams();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * 提交参数
     */
    public final void submitParams() {
        // The timer starts before sending, so the wait ends even if no reply ever comes.
        timer.start();
        showControl();
        // Only pageType 7 builds a payload. For any other pageType, an empty string is posted to
        // the base topic.
        String payload = "";
        switch (pageType) {
            case 7://设置
                // MsgType is set on the model itself before serialising. A reply with this same
                // MsgType is what onEventBusMessage waits for.
                paramInfo.setMsgType("modifyParamTopic");
                payload = JsonUtil.toJson(paramInfo);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), payload);
    }

    public final void initItems() {
        // Arrays.asList returns fixed-size lists backed by the arrays, so these lists cannot grow.
        // They need the title arrays that onCreateView fills first.
        timeItems = Arrays.asList(timeTitles);
        devItems = Arrays.asList(devTitles);
        tempItems = Arrays.asList(tempTitles);
    }

    @Override
    public void onCreateView() {
        // The arrays are filled first because initTableBar and initItems read them.
        tableTitles = new String[]{getString(R.string.sdy), getString(R.string.sde), getString(R.string.sds), getString(R.string.sds_)};
        timeTitles = new String[]{getString(R.string.kssj), getString(R.string.gdsj), getString(R.string.jrwd)};
        devTitles = new String[]{getString(R.string.qdsjrxq), getString(R.string.tzsjrxq)};
        tempTitles = new String[]{getString(R.string.jrxhcd), getString(R.string.jrsbzxkqsj), getString(R.string.jrsbzxtzsj)};
        // Injection must come before initTitle and the tab bars, which read title, pageType and
        // paramInfo.
        ARouter.getInstance().inject(this);
        //初始化标题等
        initTitle();
        initTableBar();
        initDevBar();
        initItems();
        //设置
        timeLayoutManager = new LinearLayoutManager(this);
        timeAdapter = new TimeAdapter(this, timeItems);
        recyclerView.setLayoutManager(timeLayoutManager);
        recyclerView.setAdapter(timeAdapter);
        //设备参数
        devLayoutManager = new LinearLayoutManager(this);
        devAdapter = new DevAdapter(this, devItems);
        recyclerView2.setLayoutManager(devLayoutManager);
        recyclerView2.setAdapter(devAdapter);
        tempLayoutManager = new LinearLayoutManager(this);
        tempAdapter = new TempAdapter(this, tempItems);
        recyclerView3.setLayoutManager(tempLayoutManager);
        recyclerView3.setAdapter(tempAdapter);
    }

    public final void initTableBar() {
        if (pageType == 7) {//设置
            // For any other pageType, tableData stays empty.
            tableData = Arrays.asList(tableTitles);
        }
        // The first selected tab comes from the status T1 and also serves as the TIME list index.
        // For example, T1 = 2 selects tab 2 and TIME entry 2.
        tableIndex = paramInfo.getParam().getStatus().getT1();
        tableBar.setData(tableData);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rebinding the time list makes every row read the newly chosen TIME entry.
                tableIndex = position;
                if (pageType == 7) {
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });
        tableBar.setChoseIndex(tableIndex);
    }

    //初始化设备参数
    public final void initDevBar() {
        // Tab labels are each DEV entry's N, in list order, so a tab position equals the DEV index
        // that DevAdapter reads. devNames is never cleared, so a second call would append the
        // names again.
        for (GetParamId7.ParamBean.SetBean.DEVBean devBean : paramInfo.getParam().getSet().getDEV()) {
            devNames.add(devBean.getN());
        }
        tableBar2.setData(devNames);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rebinding the device list makes both rows show the newly chosen DEV entry.
                devIndex = position;
                if (pageType == 7) {
                    devAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //时间页适配器
    public class TimeAdapter extends BaseAdapter<String> {
        public TimeAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> dataList) {
            // Each row's label comes from dataList, but its value comes from the TIME entry at
            // tableIndex. An entry with EN false hides every row.
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, dataList.get(position));
            ImageView iv1 = holder.getView(R.id.iv1);
            GetParamId7.ParamBean.SetBean.TIMEBean timeBean = paramInfo.getParam().getSet().getTIME().get(tableIndex);
            List<GetParamId7.ParamBean.SetBean.TIMEBean.PARAMBean> paramBeanList = paramInfo.getParam().getSet().getTIME().get(tableIndex).getPARAM();
            if (timeBean.isEN()) {
                linParent.setVisibility(View.VISIBLE);
                switch (position) {
                    case 0:
                        ImageView iv3s = holder.getView(R.id.iv_s);
                        // TY selects the arrow icon from iconRes, and TM is shown as text.
                        iv3s.setImageResource(iconRes[timeBean.getTY()]);
                        iv3s.setVisibility(View.VISIBLE);
                        iv1.setVisibility(View.INVISIBLE);
                        holder.setText(R.id.tv3, timeBean.getTM());
                        break;
                    case 1:
                        // TA is treated as minutes and multiplied by 60 before formatting. For
                        // example, TA = 90 passes 5400.
                        holder.setText(R.id.tv3, DateUtils.formatClockInt(timeBean.getTA() * 60));
                        iv1.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        TextView tv3s = holder.getView(R.id.tv3);
                        // Row 2 appears only if some PARAM has T == 2. When several match, the
                        // last one's V is the value shown.
                        boolean isEn = false;
                        for (GetParamId7.ParamBean.SetBean.TIMEBean.PARAMBean pb : paramBeanList) {
                            if (pb.getT() == 2) {
                                isEn = true;
                                tv3s.setText(pb.getV() + "°C");
                            }
                        }
                        if (!isEn) {
                            linParent.setVisibility(View.GONE);
                        } else {
                            linParent.setVisibility(View.VISIBLE);
                        }
                        // The listener captures paramBeanList and tv3s, so a confirm edits the
                        // TIME entry that was current when the row was bound.
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(BaseDvSetActivity.this, dataList.get(position), "°C"
                                        ).setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String valueWithUnit) {
                                                // value is written into the model and valueWithUnit is only shown;
                                                // every PARAM with T == 2 receives the same value.
                                                for (GetParamId7.ParamBean.SetBean.TIMEBean.PARAMBean pb : paramBeanList) {
                                                    if (pb.getT() == 2) {
                                                        pb.setV(value);
                                                    }
                                                }
                                                tv3s.setText(valueWithUnit);
                                            }
                                        }).show(linParent, tv3s.getText().toString())
                                ;
                            }
                        });
                        break;
                }
            } else {
                linParent.setVisibility(View.GONE);
            }
        }
    }

    //参数页的适配器
    public class DevAdapter extends BaseAdapter<String> {
        public DevAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> dataList) {
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, dataList.get(position));
            // devIndex selects the DEV entry. ON and CN are shown with a % suffix, and confirming
            // stores the raw value without it.
            GetParamId7.ParamBean.SetBean.DEVBean devBean = paramInfo.getParam().getSet().getDEV().get(devIndex);
            switch (position) {
                case 0:
                    holder.setText(R.id.tv3, devBean.getON() + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(BaseDvSetActivity.this, dataList.get(position), "%"
                            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String valueWithUnit) {
                                    // Writes into the shared model, so the next submit carries the
                                    // value.
                                    devBean.setON(value);
                                    holder.setText(R.id.tv3, valueWithUnit);
                                }
                            }).show(linParent, devBean.getON());
                        }
                    });
                    break;
                case 1:
                    holder.setText(R.id.tv3, devBean.getCN() + "%");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(BaseDvSetActivity.this, dataList.get(position), "%"
                            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String valueWithUnit) {
                                    devBean.setCN(value);
                                    holder.setText(R.id.tv3, valueWithUnit);
                                }
                            }).show(linParent, devBean.getCN())
                            ;
                        }
                    });
                    break;
            }
        }
    }

    public class TempAdapter extends BaseAdapter<String> {
        public TempAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> dataList) {
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, dataList.get(position));
            // These rows edit fields directly on the SET bean and do not depend on either tab
            // selection.
            GetParamId7.ParamBean.SetBean set = paramInfo.getParam().getSet();
            switch (position) {
                case 0:
                    // HT holds minutes as a decimal string, and a non-numeric HT throws
                    // NumberFormatException here. For example, HT "480" passes 28800.
                    String timeStr = DateUtils.formatClockInt(Integer.parseInt(set.getHT()) * 60);
                    holder.setText(R.id.tv3, timeStr);
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Recomputed on each click, so the picker opens at the current HT,
                            // including a value stored by an earlier pick.
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(set.getHT()) * 60), "HH:mm");
                            TimePickerWithDate.create(BaseDvSetActivity.this,
                                    "HH:mm",
                                    false,
                                    false,
                                    false,
                                    true,
                                    true,
                                    false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String fullTime) {
                                            holder.setText(R.id.tv3, fullTime);
                                            // The picked HH:mm text is shown as is, while HT
                                            // stores the result of parseHmToMinutes as a string.
                                            set.setHT("" + DateUtils.parseHmToMinutes(fullTime));
                                        }
                                    })
                                    .showWithDate(date);
                        }
                    });
                    break;
                case 1:
                    // HOT and HCT are shown with an S suffix. Confirming stores the raw value
                    // without the suffix.
                    holder.setText(R.id.tv3, set.getHOT() + "S");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(BaseDvSetActivity.this, dataList.get(position), "S"
                            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String valueWithUnit) {
                                    set.setHOT(value);
                                    holder.setText(R.id.tv3, valueWithUnit);
                                }
                            }).show(linParent, set.getHOT());
                        }
                    });
                    break;
                case 2:
                    holder.setText(R.id.tv3, set.getHCT() + "S");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(BaseDvSetActivity.this, dataList.get(position), "S"
                            ).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String valueWithUnit) {
                                    set.setHCT(value);
                                    holder.setText(R.id.tv3, valueWithUnit);
                                }
                            }).show(linParent, set.getHCT());
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 订阅发送事件
     *
     * @param apiResult 事件源数据
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled; its data is cast to QmttBean and its JSON is inspected. Other
        // codes are ignored.
        switch (apiResult.getCode()) {
            case 305:
                String json = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    switch (msgType) {
                        // statusTopic messages are dropped without logging, and every other type
                        // is logged.
                        case "statusTopic":
                            break;
                        default:
                            Timber.e(json);
                            switch (msgType) {
                                case "modifyParamTopic":
                                    // A modifyParamTopic reply ends the wait. Cancelling the timer
                                    // first stops it from calling dismiss again later, then
                                    // showResultToast reports from the reply JSON.
                                    timer.cancel();
                                    dismiss();
                                    showResultToast(jsonObject);
                                    break;
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
