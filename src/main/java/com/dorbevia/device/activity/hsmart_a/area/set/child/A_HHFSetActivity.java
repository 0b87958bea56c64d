/*
 * Lets the user view and edit, period by period, the time and water-temperature settings held in
 * the A_GetParamId13 object passed in through the route. onCreateView injects the Intent extras,
 * then builds the title bar, the period TableBar and two lists. TimeAdapter shows the selected
 * period's start time and transition time. TemperatureAdapter shows a maximum and a minimum water
 * temperature for each device. Both adapters read param13's set TIME entry at selectedIndex, and
 * temperature edits are written straight into it. The title's right button sends the whole of
 * param13 over MQTT and shows a waiting indicator, which closes on a modifyParamTopic reply or
 * after five seconds.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId13;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import app.util2.DateUtils;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.InputPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 *  时间，温度
 */
@Route(path = "/device/A_HHFSetActivity")
public class A_HHFSetActivity extends BaseQmttEventActivity {
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * Parsed from the "getParamId13" extra during inject. Every list row reads from this object
     * and every edit changes it in place, and confirm sends it as a whole.
     */
    @Autowired(name = "getParamId13")
    public A_GetParamId13 param13;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String pageTitle = "";
    /**
     * Rows for TimeAdapter. Index 0 is the start-time row and index 1 is the transition-time row,
     * and toBindViewHolder branches on that index.
     */
    public List<String> timeLabels = new ArrayList<>();
    /**
     * Holds one name per status DEV entry, taken from element 0 of each entry. Its size sets the
     * number of TemperatureAdapter rows. The row index also picks set TIME[selectedIndex].DEV[i],
     * so the two DEV lists must line up by index.
     */
    public List<String> devNames = new ArrayList<>();
    public String[] periodNames = {"时段一", "时段二", "时段三", "时段四"};
    /**
     * Indexed by a TIME entry's TY value, so TY must be 0 to 2; for example, TY 1 shows ic_arr2.
     */
    public Integer[] icons = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Both adapters use this value as the index into set TIME. It is set from status T1 at start
     * and from tab clicks afterwards.
     */
    public int selectedIndex = 0;//选中位置  0~3
    /**
     * Replaced in initTableBar by a fixed-size list backed by periodNames.
     */
    public List<String> periodList = new ArrayList<>();
    public LinearLayoutManager timeLayoutManager;
    public TimeAdapter timeAdapter;
    public LinearLayoutManager tempLayoutManager;
    public TemperatureAdapter tempAdapter;


    /**
     * Starts the five-second timeout, shows the waiting indicator, then posts the payload to
     * TopicPaths19.basePath(). Only pageType 13 produces a payload: param13 with all the user's
     * edits. Any other pageType posts an empty string.
     */
    public final void confirm() {
        t.start();
        showControl();
        String json;
        switch (pageType) {
            case 13:
                // onEventBusMessage closes the indicator only when the reply carries this same
                // MsgType.
                param13.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param13);
                break;
            default:
                json = "";
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_hhf_a;
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm();
                    }
                })
                .setTitle(pageTitle)
                .createPresenter();
    }

    /**
     * Five-second timeout with one-second ticks; onTick does nothing. onFinish closes the
     * indicator when no modifyParamTopic reply has arrived. The timer is cancelled by that reply
     * and in onDestroy.
     */
    public CountDownTimer t = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Handles only results with code 305 posted under the tag "ServiceToActivity"; their data is a
     * QmttBean holding raw JSON. statusTopic messages are skipped without logging, and every other
     * type is logged. Only modifyParamTopic stops the timer, closes the indicator and shows the
     * result toast. A body that is not JSON, or has no MsgType, raises JSONException, which is
     * printed and dropped.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) apiResult.getData();
                String json = qmttBean.getJson();
                try {
                    //判断返回消息是什么MsgType
                    JSONObject obj = new JSONObject(json);
                    String msgType = obj.getString("MsgType");
                    boolean isStatus = msgType.equals("statusTopic");
                    if (!isStatus) {
                        Timber.e(json);
                        boolean isModify = msgType.equals("modifyParamTopic");
                        if (isModify) {
                            // The timer is cancelled before dismiss, so its later onFinish cannot
                            // close the indicator a second time.
                            t.cancel();
                            dismiss();
                            showResultToast(obj);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Shows the period names as tabs. A tab click stores its index and rebinds both lists so that
     * they show that period. The first tab comes from status T1; for example, T1 2 selects the
     * third period. T1 must therefore be a valid index into set TIME. The click listener refers to
     * the adapters, which onCreateView creates after this method returns.
     */
    public final void initTableBar() {
        periodList = Arrays.asList(periodNames);
        tableBar.setData(periodList);
        //TableBar点击事件
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                timeAdapter.notifyDataSetChanged();
                tempAdapter.notifyDataSetChanged();
            }
        });
        //默认选中
        int t1 = param13.getParam().getStatus().getT1();
        selectedIndex = t1;
        tableBar.setChoseIndex(t1);
    }

    /**
     * Clears both lists first, so running it again does not duplicate rows. Each status DEV entry
     * must have at least one element, because element 0 is the device name.
     */
    public final void initLists() {
        timeLabels.clear();
        timeLabels.add("开始时间");
        timeLabels.add("过渡时间");//ta

        devNames.clear();
        List<List<String>> dev = param13.getParam().getStatus().getDEV();
        for (List<String> strings : dev) {
            String devName = strings.get(0);
            devNames.add(devName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        t.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Must run first, because initTitle reads pageTitle and both init methods below
        // dereference param13.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        initLists();

        // The adapters are built after initLists, so they hold the filled lists. They share these
        // same list objects.
        timeLayoutManager = new LinearLayoutManager(this);
        timeAdapter = new TimeAdapter(this, timeLabels);
        recyclerView.setLayoutManager(timeLayoutManager);
        recyclerView.setAdapter(timeAdapter);

        tempLayoutManager = new LinearLayoutManager(this);
        tempAdapter = new TemperatureAdapter(this, devNames);
        recyclerView2.setLayoutManager(tempLayoutManager);
        recyclerView2.setAdapter(tempAdapter);

    }


    /**
     * 当前时段
     */
    public class TimeAdapter extends BaseAdapter<String> {

        public TimeAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        /**
         * Binds one row from set TIME[selectedIndex]. The whole row is hidden when that period's
         * EN is false. Row 0 shows the icon chosen by TY and the TM text as given. Row 1 turns TA
         * from minutes into seconds before formatting it; for example, TA 90 becomes 5400 seconds
         * for DateUtils.formatClockInt. The row label always comes from timeLabels.
         */
        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int i, List<String> list) {
            LinearLayout linParent = viewHolder.getView(R.id.lin_parent);
            ImageView iv1 = viewHolder.getView(R.id.iv1);
            // The iv1 image is hidden on every row of this list.
            iv1.setVisibility(View.INVISIBLE);
            A_GetParamId13.ParamBean.SetBean.TIMEBean timeBean = param13.getParam().getSet().getTIME().get(selectedIndex);
            boolean en = timeBean.isEN();
            if (!en) {
                linParent.setVisibility(View.GONE);
            } else {
                linParent.setVisibility(View.VISIBLE);
            }
            if (i == 0) {
                ImageView iv_s = viewHolder.getView(R.id.iv_s);
                iv_s.setVisibility(View.VISIBLE);
                iv_s.setImageResource(icons[timeBean.getTY()]);
                viewHolder.setText(R.id.tv3, timeBean.getTM());
            } else if (i == 1) {
                int ta = timeBean.getTA();
                String hhmmss = DateUtils.formatClockInt(ta * 60);
                viewHolder.setText(R.id.tv3, hhmmss);
            }
            viewHolder.setText(R.id.tv1, list.get(i));
        }
    }


    /**
     * 当前时段
     */
    public class TemperatureAdapter extends BaseAdapter<String> {
        public TemperatureAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hhf;
        }

        /**
         * Row i shows device i's maximum (element 1) and minimum (element 2) from set
         * TIME[selectedIndex].DEV[i]. Both halves are hidden when the period's EN is false.
         * Tapping a half opens an InputPopup filled with the stored value. On confirm, the entered
         * text is stored unchanged into that same list inside param13, so the next confirm sends
         * it. temps is captured at bind time, and a tab change rebinds the rows with the new
         * period's lists.
         */
        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int i, List<String> list) {
            LinearLayout lin_parent = viewHolder.getView(R.id.lin_parent);
            LinearLayout lin_parentB = viewHolder.getView(R.id.lin_parentB);
            List<String> temps = param13.getParam().getSet().getTIME().get(selectedIndex).getDEV().get(i);
            boolean en = param13.getParam().getSet().getTIME().get(selectedIndex).isEN();
            if (!en) {
                lin_parent.setVisibility(View.GONE);
                lin_parentB.setVisibility(View.GONE);
            } else {
                lin_parent.setVisibility(View.VISIBLE);
                lin_parentB.setVisibility(View.VISIBLE);
            }
            TextView    tv1  = viewHolder.getView(R.id.tv1);
            TextView    tv2B = viewHolder.getView(R.id.tv1B);
            TextView    tv2B1 = viewHolder.getView(R.id.tv2B);
            TextView    tv2   = viewHolder.getView(R.id.tv2);
            // Each label joins the device name with the maximum or minimum water-temperature
            // suffix.
            tv1.setText(list.get(i) + "最高水温");
            tv2B.setText(list.get(i) + "最低水温");
            // Element 2 fills the lower, minimum row and element 1 fills the upper, maximum row.
            tv2B1.setText(temps.get(2) + "°C");
            tv2.setText(temps.get(1) + "°C");
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    InputPopup.create(A_HHFSetActivity.this, tv1.getText().toString(), "°C")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String content, String value) {
                                    // Only this cell's text is refreshed; the rest of the list is
                                    // not rebound.
                                    temps.set(1, content);
                                    tv2.setText(temps.get(1) + "°C");
                                }

                            })
                            .show(lin_parent, temps.get(1));
                }
            });
            lin_parentB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputPopup.create(A_HHFSetActivity.this, tv2B.getText().toString(), "°C")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String content, String value) {
                                    temps.set(2, content);
                                    tv2B1.setText(temps.get(2) + "°C");
                                }
                            })
                            .show(lin_parentB, temps.get(2));
                }
            });

        }
    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }
}
