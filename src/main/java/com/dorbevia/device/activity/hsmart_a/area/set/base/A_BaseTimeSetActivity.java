/*
 * Screen for editing per-period settings held in two parameter beans and sending them back over
 * MQTT. pageType chooses the data: 1 edits paramData1 with an enable row and a start-time row, and
 * 2 shows paramData2's start time with a mode icon, transition time, and cooling and heating
 * temperatures. A TableBar picks one of four periods, stored in selectedIndex, and the row binders
 * read and write the TIME entry at that index directly in the beans. The title's right button
 * serializes the whole bean with MsgType modifyParamTopic and posts it, and then a matching MQTT
 * reply or a five-second timer calls dismiss().
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId1;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.bar.TitleBar;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

@Route(path = "/device/A_BaseTimeSetActivity")
public class A_BaseTimeSetActivity extends BaseQmttEventActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R2.id.tableBar)
    TableBar tableBar;
    @BindView(R2.id.lin_param)
    LinearLayout lin_param;

    /**
     * Row labels for the first list. initLabelsForPage replaces it with a fixed-size view over
     * enableLabels or modeLabels, so rows cannot be added or removed through it. It must be
     * assigned before onCreateView builds labelAdapter, which keeps this reference.
     */
    List<String> labels = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager2;
    private TimeLabelAdapter labelAdapter;
    private TimeParamAdapter paramAdapter;

    /**
     * Set by the router injector from the pageType extra. The switches handle only 1 and 2; any
     * other value leaves the label list empty and the submit payload blank.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";

    private String[] enableLabels = {"是否启用", "开始时间"};
    private String[] modeLabels = {"开始时间", "过渡时间", "降温温度", "加温温度"};
    String[] periodNames = {"时段一", "时段二", "时段三", "时段四"};
    String[] yesNo = {"是", "否"};
    List<String> periods = new ArrayList<>();
    /**
     * Indexed by a period's TY value in bindTypeTwoItem, so only TY values 0 to 2 have an icon.
     */
    Integer[] modeImages = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    /**
     * Both beans are set from JSON in the intent, and only the one matching pageType is read. It
     * must be non-null, with a TIME entry at selectedIndex, before any row binds.
     */
    @Autowired(name = "getParamId1")
    public A_GetParamId1 paramData1;
    @Autowired(name = "getParamId2")
    public A_GetParamId2 paramData2;



    /**
     * Five-second timeout started by submit. If no modifyParamTopic reply cancels it first,
     * onFinish calls dismiss() after 5000 ms; the ticks every 1000 ms do nothing.
     */
    CountDownTimer timer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Builds the title bar with the injected title, so it must run after inject. The right-hand
     * button is the only path to submit().
     */
    private void initTitle() {
        TitleBar.TitleBarBuilder builder = new TitleBar.TitleBarBuilder(this);
        builder.setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    List<A_GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> timeParams = new ArrayList<>();
    /**
     * Index of the chosen period, shared by the tab bar, both binders and their click listeners.
     * It starts from the bean's status T1 and is used as an index into the TIME list.
     */
    int selectedIndex = 0;     //tableBar选中索引

    /**
     * Sets up the tabs first, then picks the row labels. lin_param is hidden on both handled pages
     * and left as laid out otherwise.
     */
    private void initLabelsForPage() {
        initTable();

        switch (pageType) {
            case 1:
                labels = Arrays.asList(enableLabels);
                lin_param.setVisibility(View.GONE);
                break;
            case 2:
                labels = Arrays.asList(modeLabels);
                lin_param.setVisibility(View.GONE);
                break;
        }
    }

    private void initTable() {
        periods = Arrays.asList(this.periodNames);
        tableBar.setData(periods);
        switch (pageType) {
            case 1:
                // The reported T1 becomes the first selected tab; for example, T1 = 2 opens on the
                // third period. The same number then indexes the TIME list when rows bind.
                selectedIndex = paramData1.getParam().getStatus().getT1();
                break;
            case 2:
                selectedIndex = paramData2.getParam().getStatus().getT1();
                break;
        }
        tableBar.setChoseIndex(selectedIndex);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Rebinding after a tab change moves every row, and every click listener created
                // while binding it, onto the newly chosen TIME entry. Page 2 refreshes only the
                // label list.
                selectedIndex = index;
                switch (pageType) {
                    case 1:
                        labelAdapter.notifyDataSetChanged();
                        paramAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        labelAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Other codes are ignored, and the payload's MsgType decides what happens next.
        if (event.getCode() == 305) {//收到MQTT消息
            QmttBean qmttBean = (QmttBean) event.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when MsgType is absent; that lands in the catch
                // below and skips the message.
                String curMsgType = jsonObject.getString("MsgType");
                if (!curMsgType.equals("statusTopic")) {//排除状态推送
                    timber.log.Timber.e(json);
                    if (curMsgType.equals("modifyParamTopic")) {//修改参数返回
                        // Cancelling first keeps the timeout from calling dismiss() again after
                        // the result is shown.
                        timer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_set_a;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Stops a pending timeout so onFinish cannot call dismiss() on a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection must come first, because initTitle reads title and initLabelsForPage reads
        // pageType and the beans.
        ARouter.getInstance().inject(this);

        initTitle();

        // Must run before the adapters are built, since labelAdapter takes the labels list chosen
        // here.
        initLabelsForPage();

        // Vertical scrolling is turned off for both lists.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        labelAdapter = new TimeLabelAdapter(this, labels);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(labelAdapter);


        layoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        paramAdapter = new TimeParamAdapter(this, timeParams);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(paramAdapter);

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
     * Starts the timeout and calls showControl() before posting, so even a quick reply finds the
     * timer running to cancel. The bean, already edited in place by the pickers, is sent whole,
     * and its MsgType becomes the same modifyParamTopic value that onEventBusMessage waits for.
     * Any pageType other than 1 or 2 posts an empty string.
     */
    private void submit() {
        timer.start();
        showControl();
        String json = "";
        switch (pageType) {
            case 1:
                paramData1.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramData1);
                break;
            case 2:
                paramData2.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramData2);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    /**
     * Binds one row per entry in labels, writing the label into tv1 and passing the rest to the
     * binder for the current page.
     */
    private class TimeLabelAdapter extends BaseAdapter<String> {
        public TimeLabelAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, data.get(position));
            switch (pageType) {
                case 1:
                    bindTypeOneItem(holder, position, lin_parent);
                    break;
                case 2:
                    bindTypeTwoItem(holder, position, lin_parent, data);
                    break;
            }
        }


    }

    /*pageType 1：
     * 是否启用、开始时间
     * */
    private void bindTypeOneItem(ViewHolder holder, int position, LinearLayout linearLayout) {
        // Fetched on each bind from selectedIndex, so the listeners created below act on the
        // period shown when the row was bound.
        A_GetParamId1.ParamBean.SetBean.TIMEBean timeBean = paramData1.getParam().getSet().getTIME().get(selectedIndex);
        switch (position) {
            case 0://是否启用
                if (timeBean.isEN()) {
                    holder.setText(R.id.tv3, "是");
                } else {
                    holder.setText(R.id.tv3, "否");
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preselects index 0 ("是") when enabled and index 1 ("否") otherwise,
                        // matching the order in yesNo.
                        boolean selected = timeBean.isEN();
                        ChoicePickerPopup choicePickerPopup = ChoicePickerPopup.create(A_BaseTimeSetActivity.this, Arrays.asList(yesNo));
                        choicePickerPopup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                boolean selected = false;
                                if (position == 0) {
                                    selected = true;
                                    holder.setText(R.id.tv3, "是");
                                } else {
                                    selected = false;
                                    holder.setText(R.id.tv3, "否");
                                }
                                timeBean.setEN(selected);
                                // A full refresh rebinds row 1, whose visibility depends on EN, so
                                // choosing "否" hides the start-time row.
                                labelAdapter.notifyDataSetChanged();
                            }
                        });
                        choicePickerPopup.showSelected(selected ? 0 : 1);
                    }
                });
                break;
            case 1://开始时间
                // Visibility is set on both branches because recycled row views keep whatever was
                // last set.
                if (!timeBean.isEN()) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                ImageView iv_s = holder.getView(R.id.iv_s);
                iv_s.setVisibility(View.GONE);

                holder.setText(R.id.tv3, timeBean.getTM());
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored TM string, such as 07:30, is parsed as HH:mm to preset the
                        // picker. The picked string is written back to TM and tv3 unchanged.
                        Date currentDate = DateUtils.parseDate(timeBean.getTM(), "HH:mm");

                        TimePickerWithDate builder = TimePickerWithDate.create(A_BaseTimeSetActivity.this, "HH:mm", false, false, false, true, true, false);
                        builder.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                holder.setText(R.id.tv3, time);
                                timeBean.setTM(time);
                            }
                        })
                                .showWithDate(currentDate);
                    }
                });
                break;
        }

    }


    /*pageType 2：
     * 开始时间（含模式图标）、过渡时间、降温温度、加温温度**/
    private void bindTypeTwoItem(ViewHolder holder, int position, LinearLayout linearLayout, List<String> data) {
        // Both values come from the TIME entry at selectedIndex, and params is the same list the
        // click listeners below edit.
        A_GetParamId2.ParamBean.SetBean.TIMEBean timeBean = paramData2.getParam().getSet().getTIME().get(selectedIndex);
        final List<A_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean> params = paramData2.getParam().getSet().getTIME().get(selectedIndex).getPARAM();

        // A disabled period hides every row and returns before any text or listener is set.
        if (timeBean.isEN()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
            return;
        }

        switch (position) {
            case 0://开始时间
                ImageView iv_s = holder.getView(R.id.iv_s);
                // TY indexes modeImages; for example, TY = 1 shows ic_arr2.
                iv_s.setImageResource(modeImages[timeBean.getTY()]);
                iv_s.setVisibility(View.VISIBLE);
                holder.getView(R.id.iv1).setVisibility(View.INVISIBLE);

                holder.setText(R.id.tv3, timeBean.getTM());
                break;
            case 1://过渡时间
                holder.getView(R.id.iv1).setVisibility(View.INVISIBLE);

                // TA is multiplied by 60 before formatting, so TA = 5 passes 300 to
                // formatClockInt.
                holder.setText(R.id.tv3, DateUtils.formatClockInt(timeBean.getTA()*60));
                break;
            case 2://降温温度
                boolean tempHave1 = false;
                // The cooling value is the PARAM entry with T == 1. If several entries match, the
                // last one's V is shown; if none match, the row is hidden.
                for (A_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : params) {
                    if (paramBean.getT() == 1) {
                        tempHave1 = true;
                        holder.setText(R.id.tv3, paramBean.getV() + "°C");
                    }
                }
                if (tempHave1) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String limitTempOnCold = "";
                        for (A_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : params) {
                            if (paramBean.getT() == 1) {
                                limitTempOnCold = paramBean.getV();
                            }
                        }
                        // The popup is titled with this row's label and preset with the last T ==
                        // 1 value, or with an empty string when there is none.
                        InputPopup inputPopup = InputPopup.create(A_BaseTimeSetActivity.this, data.get(position), "°C");
                        inputPopup.setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String content, String showContent) {
                                // Confirming writes the raw content into every T == 1 entry, while
                                // tv3 shows the popup's formatted showContent.
                                for (A_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : params) {
                                    if (paramBean.getT() == 1) {
                                        paramBean.setV(content);
                                    }
                                }
                                holder.setText(R.id.tv3, showContent);
                            }
                        })
                                .show(linearLayout, limitTempOnCold);

                    }
                });
                break;
            case 3://加温温度
                boolean tempHave2 = false;
                // Same scheme as the cooling row, keyed on T == 2 for the heating value.
                for (A_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : params) {
                    if (paramBean.getT() == 2) {
                        tempHave2 = true;
                        holder.setText(R.id.tv3, paramBean.getV() + "°C");
                    }
                }
                if (tempHave2) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String limitTempOnWarm = "";
                        for (A_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : params) {
                            if (paramBean.getT() == 2) {
                                limitTempOnWarm = paramBean.getV();
                            }
                        }
                        InputPopup inputPopup = InputPopup.create(A_BaseTimeSetActivity.this, data.get(position), "°C");
                        inputPopup.setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String content, String showContent) {
                                for (A_GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : params) {
                                    if (paramBean.getT() == 2) {
                                        paramBean.setV(content);
                                    }
                                }
                                holder.setText(R.id.tv3, showContent);
                            }
                        })
                                .show(linearLayout, limitTempOnWarm);
                    }
                });
                break;
        }

    }

    /**
     * Adapter for the second list, over timeParams. Its binder writes nothing, so rows show the
     * item_base_state layout as inflated.
     */
    private class TimeParamAdapter extends BaseAdapter<A_GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> {
        public TimeParamAdapter(Context context, List<A_GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<A_GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> data) {
        }

    }
}
