/*
 * Shows an editing screen for a device parameter packet held in paramBean. A tab bar lists the
 * names from the packet's status DOU entries, and a four-row list edits the OT, OTA, CT and CTA
 * values of the DEV entry at the selected tab position. Edits change paramBean in memory only; the
 * title bar's right button serializes it, posts it over MQTT and starts a five-second timer. An
 * event-bus reply stops the timer and shows the result, while the timer's finish calls dismiss if
 * no reply comes.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId12;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;
import com.alibaba.android.arouter.launcher.ARouter;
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
 * 主要是时间设置
 */
@Route(path = "/device/A_ZDYSetActivity")
public class A_ZDYSetActivity extends BaseQmttEventActivity {

    /**
     * Filled by ARouter injection in onCreateView from the getParamId12 extra; initTableBar and
     * the adapter dereference it without checks, so it must be present when the screen opens.
     */
    @Autowired(name = "getParamId12")
    public A_GetParamId12 paramBean;
    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public List<String> options = new ArrayList<>();
    public TimeSetAdapter adapter;
    /**
     * Labels for the four adapter rows; their order fixes which position edits which field in
     * toBindViewHolder, so reordering them changes the mapping.
     */
    public String[] timeOptionNames = new String[]{"打开时间", "打开时间调整", "关闭时间", "关闭时间调整"};

    /**
     * Tab position chosen in the tab bar and used as an index into the DEV list, so that list
     * needs at least as many entries as there are DOU names.
     */
    public int selectedIndex = 0;
    public List<String> dataNames = new ArrayList<>();

    /**
     * Only 12 leads to a serialized payload and to an adapter refresh on tab change.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_zdy_a;
    }

    /**
     * Starts the five-second reply timeout before posting; only pageType 12 sets MsgType to
     * modifyParamTopic and serializes paramBean with all edits made so far.
     */
    public final void sendParamUpdate() {

        timeoutTimer.start();

        showControl();
        String json = "";
        switch (pageType) {
            case 12:
                paramBean.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramBean);
                break;
        }

        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }


    /**
     * Builds a themed title bar without a back icon; its right button labelled 确定 is the only path
     * in this screen that sends the edited parameters.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendParamUpdate();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }


    public final void loadOptions() {

        // Arrays.asList gives a fixed-size list backed by timeOptionNames in place of the initial
        // ArrayList, so adding or removing rows through options would throw.
        options = Arrays.asList(timeOptionNames);
    }


    /**
     * Collects one tab name per DOU status entry, in order. The click listener reads adapter,
     * which onCreateView assigns only after this method returns, so tab clicks depend on setup
     * having finished.
     */
    public final void initTableBar() {

        for (A_GetParamId12.ParamBean.StatusBean.DOUBeanX dou : paramBean.getParam().getStatus().getDOU()) {
            dataNames.add(dou.getN());
        }
        tableBar.setData(dataNames);

        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {

                selectedIndex = position;
                if (pageType == 12) {
                    // Rebinding all rows makes each one read the DEV entry for the new index; for
                    // other pageType values the list keeps showing the previous entry.
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ButterKnife.bind(this);

    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * ARouter injection must come first, because initTitle reads title and initTableBar reads
     * paramBean, both filled from the Intent here.
     */
    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);

        initTitle();
        initTableBar();

        loadOptions();
        layoutManager = new LinearLayoutManager(this);
        adapter = new TimeSetAdapter(this, options);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public class TimeSetAdapter extends BaseAdapter<String> {

        public TimeSetAdapter(Context context, List<String> options) {
            super(context, options);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, final List<String> items) {

            holder.setText(R.id.tv1, items.get(position));

            final A_GetParamId12.ParamBean.SetBean.DEVBean devBean = paramBean.getParam().getSet().getDEV().get(selectedIndex);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            switch (position) {
                case 0:
                    // Position 0 shows OT as whole seconds in tv3, while the other rows use tv2;
                    // the popup is seeded with the current OT text.
                    holder.setText(R.id.tv3, devBean.getOT() + "S");

                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_ZDYSetActivity.this, items.get(position), "S")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String data, String unit) {

                                            // Integer.parseInt throws NumberFormatException for
                                            // text that is not a whole number. Values below 10 are
                                            // raised to 10, for example 7 becomes 10 while 25
                                            // stays 25.
                                            int value = Integer.parseInt(data);
                                            if (value < 10) {
                                                value = 10;

                                            }
                                            devBean.setOT("" + value);
                                            holder.setText(R.id.tv3, devBean.getOT() + "S");
                                        }
                                    })
                                    .show(linParent, devBean.getOT());
                        }
                    });
                    break;
                case 1:
                    // OTA is stored in hundredths, so a stored 250 is shown as 2.5S.
                    float erYaLi = Float.parseFloat(devBean.getOTA()) / 100f;

                    holder.setText(R.id.tv2, erYaLi + "S");

                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reread at click time so the popup starts from the value last
                            // confirmed, not the one captured at bind time.
                            float curValue = Float.parseFloat(devBean.getOTA()) / 100f;

                            InputPopup.create(A_ZDYSetActivity.this, items.get(position), "S")
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setUnitType(InputPopup.UnitType.type2)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String data, String unit) {
                                            // Converts back to hundredths and caps at 500. Input
                                            // 7.3 gives 730, which is capped to 500, shown as 5.0S
                                            // and stored as 500; input 1.234 gives about 123.4,
                                            // stored as 123 after the int cast.
                                            float value = Float.parseFloat(data);
                                            value *= 100;
                                            if (value > 500) {
                                                value = 500;
                                            }

                                            float erPress = value / 100f;

                                            holder.setText(R.id.tv2, erPress + "S");

                                            devBean.setOTA(((int) value) + "");
                                        }
                                    })
                                    .show(linParent, curValue + "");
                        }
                    });

                    break;
                case 2:
                    holder.setText(R.id.tv2, devBean.getCT() + "S");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(A_ZDYSetActivity.this, items.get(position), "S")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String data, String unit) {

                                            // Same whole-second rule as OT: a value below 10
                                            // becomes 10, and non-integer text throws.
                                            int value = Integer.parseInt(data);
                                            if (value < 10) {
                                                value = 10;

                                            }
                                            devBean.setCT(value + "");
                                            holder.setText(R.id.tv2, devBean.getCT() + "S");
                                        }
                                    })
                                    .show(linParent, devBean.getCT());
                        }
                    });
                    break;
                case 3:
                    // CTA uses the same hundredths scale and 500 cap as OTA, so a stored 120 shows
                    // as 1.2S.
                    float rePress = Float.parseFloat(devBean.getCTA()) / 100f;

                    holder.setText(R.id.tv2, rePress + "S");

                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            float curValue = Float.parseFloat(devBean.getCTA()) / 100f;

                            InputPopup.create(A_ZDYSetActivity.this, items.get(position), "S")
                                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                                    .setUnitType(InputPopup.UnitType.type2)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String data, String unit) {

                                            float value = Float.parseFloat(data);
                                            value *= 100;
                                            if (value > 500) {
                                                value = 500;
                                            }

                                            float rePress = value / 100f;

                                            holder.setText(R.id.tv2, rePress + "S");

                                            devBean.setCTA(((int) value) + "");
                                        }
                                    })
                                    .show(linParent, curValue + "");
                        }
                    });
                    break;

            }


        }
    }


    /**
     * Reply timeout of 5000 ms whose 1000 ms ticks do nothing. It restarts on every send and calls
     * dismiss when it runs out, unless a modifyParamTopic reply cancels it first.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public void onDestroy() {
        // Cancelling here keeps onFinish from calling dismiss after the activity is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }


    /**
     * Receives messages posted with tag ServiceToActivity and handles only code 305, whose data
     * must be a QmttBean or the cast throws ClassCastException.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {

        if (apiResult.getCode() == 305) {

            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String jsonString = qmttBean.getJson();

            try {
                JSONObject object = new JSONObject(jsonString);
                // getString throws JSONException when MsgType is missing; the catch below handles
                // it, and the message is dropped.
                String msgType = object.getString("MsgType");

                //如果是状态包就不做处理
                if (msgType.equals("statusTopic")) {
                    return;
                }

                Timber.e(jsonString);

                // A modifyParamTopic reply ends the wait: the timer is cancelled so it cannot
                // dismiss again, then the result is shown from the reply object.
                if (msgType.equals("modifyParamTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(object);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }
}
