/*
 * Edits two mixing-valve water-temperature adjustment limits for each device in the A_GetParamId13
 * object passed in through the route. onCreateView injects the extras and builds the title bar. It
 * then builds a TableBar with one tab per status DEV device name and a two-row list. Selecting tab
 * i makes the list show H_Set DEV[i], element 1 as the maximum and element 2 as the minimum. Edits
 * are written into param13 in place. The title's right button sends param13 as a modifyParamTopic
 * message, and the waiting indicator closes on the matching reply or after five seconds.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
 * 设置 ： 混合阀 offset
 */
@Route(path = "/device/A_HHFSetHActivity")
public class A_HHFSetHActivity extends BaseQmttEventActivity {
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String pageTitle = "";
    @Autowired(name = "getParamId13")
    public A_GetParamId13 param13;
    public List<String> limitLabels = new ArrayList<>();
    /**
     * Row labels; position 0 is the maximum adjustment and position 1 the minimum, and
     * LimitAdapter switches on that position.
     */
    public String[] limitNames = {"混合阀水温最大调整量", "混合阀水温最小调整量"};
    /**
     * Index of the selected device tab, used to pick H_Set DEV. It starts at 0, because
     * initTableBar sets no initial tab.
     */
    public int selectedIndex = 0;//选中位置  0~3
    public LinearLayoutManager layoutManager;
    public LimitAdapter tempAdapter;
    public List<String> devNames = new ArrayList<>();

    /**
     * Starts the timeout and shows the indicator before posting. pageType 13 sends param13 with
     * its MsgType set to modifyParamTopic. Any other pageType posts an empty string.
     */
    public final void confirm() {
        t.start();
        showControl();
        String json;
        switch (pageType) {
            case 13:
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
        return R.layout.activity_set_jw_a;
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
     * Five-second fallback that closes the indicator when no reply arrives. It is cancelled on a
     * modifyParamTopic reply and in onDestroy.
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

    public final void initLimitLabels() {
        //混合阀水温最大调整量   最小调整量
        limitLabels = Arrays.asList(limitNames);
    }


    /**
     * Builds the tab names from element 0 of each status DEV entry, clearing the list first so
     * they do not build up. A tab click only changes selectedIndex and rebinds the list. The tab
     * position is used directly as the H_Set DEV index, so both DEV lists must line up by index.
     */
    public final void initTableBar() {
        devNames.clear();
        List<List<String>> dev = param13.getParam().getStatus().getDEV();
        for (List<String> strings : dev) {
            String name = strings.get(0);
            devNames.add(name);
        }
        tableBar.setData(devNames);
        //TableBar点击事件
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                tempAdapter.notifyDataSetChanged();
            }
        });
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
        // Must run before the init calls, which read pageTitle and param13.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        // The labels must be set before the adapter is built, because the adapter keeps this list
        // reference.
        initLimitLabels();
        layoutManager = new LinearLayoutManager(this);
        tempAdapter = new LimitAdapter(this, limitLabels);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tempAdapter);

    }


    public class LimitAdapter extends BaseAdapter<String> {
        public LimitAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int i, List<String> list) {
            LinearLayout lin_parent = viewHolder.getView(R.id.lin_parent);
            viewHolder.setText(R.id.tv1, list.get(i));
            TextView tv2B1 = viewHolder.getView(R.id.tv2);
            List<String> temps = param13.getParam().getH_Set().getDEV().get(selectedIndex);
            switch (i) {
                case 0:
                    tv2B1.setText(temps.get(1) + "°C");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(A_HHFSetHActivity.this, list.get(i), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String content, String value) {
                                            temps.set(1, content);
                                            tv2B1.setText(temps.get(1) + "°C");
                                        }
                                    })
                                    .show(lin_parent, tv2B1.getText().toString());
                        }
                    });
                    break;
                case 1:
                    tv2B1.setText(temps.get(2) + "°C");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InputPopup.create(A_HHFSetHActivity.this, list.get(i), "°C")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String content, String value) {
                                            temps.set(2, content);
                                            tv2B1.setText(temps.get(2) + "°C");
                                        }
                                    })
                                    .show(lin_parent, tv2B1.getText().toString());
                        }
                    });
                    break;
            }


        }
    }

    /**
     * Same rule as the period screen: only code 305 is handled. statusTopic is skipped, other
     * types are logged, and modifyParamTopic stops the timer, closes the indicator and shows the
     * result. A JSON failure is printed and dropped.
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

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }
}
