/*
 * Activity that edits the timing parameters of one zone, with two layouts chosen by the injected
 * pageType. Type 1 uses GetParamId1 and shows a three-row time list plus a list of PARAM entries.
 * Type 2 uses GetParamId2, shows a four-row time list and hides the param section. A TableBar
 * picks which TIME entry (selectedIndex) the rows read, and every edit changes those bean objects
 * in place. The title's right button sends the whole object as a modifyParamTopic message over
 * MQTT and starts a 5 s timer; a modifyParamTopic reply arriving through the event bus cancels the
 * timer, dismisses and shows the result.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId1;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import app.util2.DateUtils;

import timber.log.Timber;

import picker.InputPopup;
import picker.TimePickerWithDate;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 区域定时参数
 */
@Route(path = "/device/BaseTimeSetActivity")
public class BaseTimeSetActivity extends BaseQmttEventActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; this is the time list, fed by timeAdapter.
     */
    @BindView(3270)
    public RecyclerView recyclerView;
    /**
     * Param list for pageType 1, fed by paramAdapter with paramList.
     */
    @BindView(3272)
    public RecyclerView recyclerView2;
    @BindView(3428)
    public TableBar tableBar;
    @BindView(2991)
    public LinearLayout lin_param;
    /**
     * Index of the chosen tab and of the TIME entry all rows read. setupTableBar first sets it
     * from the status field T1, then tab clicks update it.
     */
    public int selectedIndex = 0;
    /**
     * Row labels for pageType 1, one per case 0..2 in bindTimeItem.
     */
    public String[] titles1;
    /**
     * Row labels for pageType 2, one per case 0..3 in bindParamItem; they also serve as the input
     * popup titles.
     */
    public String[] titles2;
    /**
     * Four tab labels shown by the TableBar.
     */
    public String[] tableTitles;
    /**
     * Index 0 means yes and index 1 means no; YesNoClickListener and YesNoChoiceListener both rely
     * on this order.
     */
    public String[] yesNoOptions;
    /**
     * Refilled with clear/addAll rather than reassigned, so it stays the same list object that was
     * handed to ParamAdapter.
     */
    public List<GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> paramList = new ArrayList<>();

    public LinearLayoutManager timeLayoutManager;
    public LinearLayoutManager paramLayoutManager;


    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Used only when pageType is 1.
     */
    @Autowired(name = "getParamId1")
    public GetParamId1 param1;
    /**
     * Used only when pageType is 2.
     */
    @Autowired(name = "getParamId2")
    public GetParamId2 param2;

    public TimeAdapter timeAdapter;
    public ParamAdapter paramAdapter;
    /**
     * Replaced in loadData by a fixed-size list of titles1 or titles2, before timeAdapter is built
     * from it.
     */
    public List<String> timeItems = new ArrayList<>();
    /**
     * Indexed by a TIME entry's TY value, so TY must be 0, 1 or 2 or the lookup throws
     * ArrayIndexOutOfBoundsException; the icon picker's choice index is stored back as TY.
     */
    public Integer[] statusIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    public List<String> tableNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_set;
    }


    /**
     * The order of steps matters. The label arrays must exist before loadData uses them, and
     * injection must come before initTitle reads title and loadData reads pageType and the param
     * objects.
     */
    @Override
    public void onCreateView() {
        titles1 = new String[]{getString(R.string.sfqy), getString(R.string.kssj), getString(R.string.xsdtz)};
        titles2 = new String[]{getString(R.string.kssj), getString(R.string.gdsj_), getString(R.string.jwwd), getString(R.string.jwwd_)};
        tableTitles = new String[]{getString(R.string.sdy), getString(R.string.sde), getString(R.string.sds), getString(R.string.sds_)};
        yesNoOptions = new String[]{getString(R.string.yes), getString(R.string.no)};
        ARouter.getInstance().inject(this);
        initTitle();
        loadData();

        // Vertical scrolling is turned off for both lists, so they never scroll on their own.
        timeLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Built only after loadData, so the adapter receives the reassigned timeItems and not the
        // initial empty list.
        timeAdapter = new TimeAdapter(this, timeItems);
        recyclerView.setLayoutManager(timeLayoutManager);
        recyclerView.setAdapter(timeAdapter);

        paramLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        paramAdapter = new ParamAdapter(this, paramList);
        recyclerView2.setLayoutManager(paramLayoutManager);
        recyclerView2.setAdapter(paramAdapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the themed title bar. Its right text button calls submitParam, and the heading is the
     * injected title.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }


    /**
     * Maps a PARAM entry's type code T (1..14) to its display label. Any other code falls through
     * the switch and yields an empty name.
     */
    public String getItemName(int position) {
        String name = "";
        switch (position) {
            case 1:
                name = getString(R.string.jwwd);
                break;
            case 2:
                name = getString(R.string.jwwd_);
                break;
            case 3:
                name = getString(R.string.zdtfwz_yfc);
                break;
            case 4:
                name = getString(R.string.zxtfcwz_yfc);
                break;
            case 5:
                name = getString(R.string.zdtfwz_bfc);
                break;
            case 6:
                name = getString(R.string.zxtfwzbfc);
                break;
            case 7:
                name = getString(R.string.zdtfwz_bdxc);
                break;
            case 8:
                name = getString(R.string.zxtfwz_bdxc);
                break;
            case 9:
                name = getString(R.string.trjrwd);
                break;
            case 10:
                name = getString(R.string.csxdsdgy);
                break;
            case 11:
                name = getString(R.string.csdsdqsgd);
                break;
            case 12:
                name = getString(R.string.csdzqycdy);
                break;
            case 13:
                name = getString(R.string.dkxhfsdsdgy);
                break;
            case 14:
                name = getString(R.string.dkxhfsdsuqsdy);
                break;
        }
        return name;
    }


    /**
     * Starts the 5 s timeout before calling showControl and sending. MsgType is set on the bean
     * itself, so the JSON carries every in-place edit made by the rows. For a pageType other than
     * 1 or 2, s stays empty and that is what gets posted.
     */
    public final void submitParam() {
        timer.start();
        showControl();
        String s = "";
        switch (pageType) {
            case 1:
                param1.setMsgType("modifyParamTopic");
                s = JsonUtil.toJson(param1);
                break;
            case 2:
                param2.setMsgType("modifyParamTopic");
                s = JsonUtil.toJson(param2);
                break;
        }
        // Published to TopicPaths16.basePath(). The reply is handled in onEventBusMessage.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), s);
    }

    /**
     * setupTableBar must run first because it sets selectedIndex, which the pageType 1 branch uses
     * to choose its TIME entry.
     */
    public final void loadData() {
        setupTableBar();

        switch (pageType) {
            case 1:
                timeItems = Arrays.asList(titles1);
                paramList.clear();
                // Example: if status T1 is 2, the PARAM list of the third TIME entry fills
                // paramList.
                paramList.addAll(param1.getParam().getSet().getTIME().get(selectedIndex).getPARAM());
                break;
            case 2:
                timeItems = Arrays.asList(titles2);
                // For pageType 2 paramList stays empty and the param section is hidden.
                lin_param.setVisibility(View.GONE);
                break;
        }

    }

    // Dismisses after 5 s unless a modifyParamTopic reply cancels it first
    public CountDownTimer timer = new CountDownTimer(5 * 1000, 1000) {
        // Nothing happens per tick; only onFinish matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            BaseTimeSetActivity.this.dismiss();
        }
    };

    @Override
    public void onDestroy() {
        // Cancelled here so a pending countdown cannot call dismiss after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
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
     * Only code 305 is handled. Its data is cast to QmttBean, and the JSON it carries must have a
     * "MsgType" key, otherwise the JSONException is printed and the message is ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        switch (eventMessage.getCode()) {
            // 305: MQTT message relayed from the service
            case 305:
                String json = ((QmttBean) eventMessage.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages are dropped silently. Every other type is logged, but
                    // only modifyParamTopic ends the wait started in submitParam.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("modifyParamTopic")) {
                            timer.cancel();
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
     * Sets the four tab labels, chooses the initial tab from the status field T1 of the current
     * object, and installs the tab click handler. T1 must be a valid index into that object's TIME
     * list.
     */
    public final void setupTableBar() {
        tableNames = Arrays.asList(tableTitles);
        tableBar.setData(tableNames);
        switch (pageType) {
            case 1:
                selectedIndex = param1.getParam().getStatus().getT1();
                break;
            case 2:
                selectedIndex = param2.getParam().getStatus().getT1();
                break;
        }

        tableBar.setChoseIndex(selectedIndex);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int pos) {
                // For pageType 1, paramList is refilled from the newly chosen TIME entry and both
                // lists are refreshed. pageType 2 only needs the time list redrawn, because
                // bindParamItem reads param2 through selectedIndex directly.
                selectedIndex = pos;
                switch (pageType) {
                    case 1:
                        paramList.clear();
                        paramList.addAll(param1.getParam().getSet().getTIME().get(selectedIndex).getPARAM());
                        timeAdapter.notifyDataSetChanged();
                        paramAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        timeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    /**
     * Binds one pageType 1 row against the selected TIME entry: row 0 is the enable flag, row 1
     * the start time with its type icon, and row 2 the duration. Rows 1 and 2 are hidden while EN
     * is false. The yes/no choice refreshes the whole list, which reruns this method and updates
     * their visibility.
     */
    public final void bindTimeItem(ViewHolder holder, int position, LinearLayout linearLayout) {
        GetParamId1.ParamBean.SetBean.TIMEBean timeBean = param1.getParam().getSet().getTIME().get(selectedIndex);
        switch (position) {
            case 0:
                if (timeBean.isEN()) {
                    holder.setText(R.id.tv3, getString(R.string.yes));
                } else {
                    holder.setText(R.id.tv3, getString(R.string.no));
                }
                linearLayout.setOnClickListener(new YesNoClickListener(this, timeBean, holder));
                break;
            case 1:
                if (!timeBean.isEN()) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                // The icon shows statusIcons[TY], and clicking it opens the icon chooser, which
                // writes the picked index back to TY.
                ImageView iv_state = holder.getView(R.id.iv_s);
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageResource(statusIcons[timeBean.getTY()]);
                iv_state.setOnClickListener(new IconClickListener(this, iv_state, timeBean));
                holder.setText(R.id.tv3, timeBean.getTM());
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String time = timeBean.getTM();
                        // The stored "HH:mm" string is parsed so the picker opens at the current
                        // time.
                        Date date = DateUtils.parseDate(time, "HH:mm");
                        TimePickerWithDate pv = TimePickerWithDate.create(BaseTimeSetActivity.this, "HH:mm", false, false, false, true, true, false);
                        pv.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String times) {
                                holder.setText(R.id.tv3, times);
                                // The picked string is stored as TM unchanged.
                                timeBean.setTM(times);
                            }
                        });
                        pv.showWithDate(date);
                    }
                });
                break;
            case 2:
                if (!timeBean.isEN()) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }

                // TA is kept in the minutes that parseHmToMinutes returns and is multiplied by 60
                // before formatClockInt; for example, a TA of 90 is passed as 5400.
                String title = DateUtils.formatClockInt(timeBean.getTA() * 60);
                holder.setText(R.id.tv3, title);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String time = DateUtils.formatClockInt(timeBean.getTA() * 60);
                        Date date = DateUtils.parseDate(time, "HH:mm");
                        TimePickerWithDate pv = TimePickerWithDate.create(BaseTimeSetActivity.this, "HH:mm", false, false, false, true, true, false);
                        pv.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String times) {
                                holder.setText(R.id.tv3, times);
                                // The chosen "HH:mm" is converted back to minutes, so TA keeps the
                                // same unit it is read in.
                                int timesd = DateUtils.parseHmToMinutes(times);
                                timeBean.setTA(timesd);
                            }
                        });
                        pv.showWithDate(date);
                    }
                });
                break;
        }
    }


    /**
     * Binds one pageType 2 row against the selected TIME entry of param2. When EN is false the row
     * is hidden and no listener is set. Rows 0 and 1 only display the start time with its type
     * icon and the duration. Rows 2 and 3 show and edit the PARAM value whose T is 1 or 2,
     * respectively.
     */
    public final void bindParamItem(ViewHolder holder, int position, LinearLayout linearLayout, List<String> hourList) {
        GetParamId2.ParamBean.SetBean.TIMEBean timeBean = param2.getParam().getSet().getTIME().get(selectedIndex);
        // This is the same PARAM list as timeBean.getPARAM(), read a second time.
        List<GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean> listD = param2.getParam().getSet().getTIME().get(selectedIndex).getPARAM();
        if (!timeBean.isEN()) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                ImageView iv_state = holder.getView(R.id.iv_s);
                iv_state.setImageResource(statusIcons[timeBean.getTY()]);
                iv_state.setVisibility(View.VISIBLE);
                holder.getView(R.id.iv1).setVisibility(View.INVISIBLE);
                holder.setText(R.id.tv3, timeBean.getTM());
                break;
            case 1:
                holder.getView(R.id.iv1).setVisibility(View.INVISIBLE);
                holder.setText(R.id.tv3, DateUtils.formatClockInt(timeBean.getTA() * 60));
                break;
            case 2:
                boolean hasJs = false;
                // If several entries have T 1, the last one's value is shown. If none has it, the
                // row is hidden below.
                for (GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean bean : listD) {
                    if (bean.getT() == 1) {
                        holder.setText(R.id.tv3, bean.getV() + "°C");
                        hasJs = true;
                    }
                }
                if (hasJs) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String vs = "";
                        for (GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean bean : listD) {
                            if (bean.getT() == 1) {
                                vs = bean.getV();
                            }
                        }
                        // The popup title is this row's label from the list the adapter passes in
                        // as hourList, and the popup opens with the current value.
                        InputPopup.create(BaseTimeSetActivity.this, hourList.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text, String valueWithUnit) {
                                        for (GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean bean : listD) {
                                            if (bean.getT() == 1) {
                                                // Every entry with T 1 receives the typed text, and
                                                // the row shows the value with its unit.
                                                bean.setV(text);
                                            }
                                        }
                                        holder.setText(R.id.tv3, valueWithUnit);
                                    }
                                }).show(linearLayout, vs);
                    }
                });
                break;
            case 3:
                // Same as row 2, but for the entry whose T is 2.
                boolean hasG = false;
                for (GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean bean : listD) {
                    if (bean.getT() == 2) {
                        holder.setText(R.id.tv3, bean.getV() + "°C");
                        hasG = true;
                    }
                }
                if (hasG) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String vs = "";
                        for (GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean bean : listD) {
                            if (bean.getT() == 2) {
                                vs = bean.getV();
                            }
                        }
                        InputPopup.create(BaseTimeSetActivity.this, hourList.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text, String valueWithUnit) {
                                        for (GetParamId2.ParamBean.SetBean.TIMEBean.PARAMBean bean : listD) {
                                            if (bean.getT() == 2) {
                                                bean.setV(text);
                                            }
                                        }
                                        holder.setText(R.id.tv3, valueWithUnit);
                                    }
                                }).show(linearLayout, vs);
                    }
                });
                break;
        }
    }

    /**
     * Supplies one row per label in timeItems. It sets the label, then hands the row to the binder
     * for the current pageType, passing the label list along so pageType 2 popups can use it as
     * titles.
     */
    public class TimeAdapter extends BaseAdapter<String> {

        public TimeAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, list.get(position));
            switch (pageType) {
                case 1:
                    bindTimeItem(holder, position, linearLayout);
                    break;
                case 2:
                    bindParamItem(holder, position, linearLayout, list);
                    break;
            }
        }
    }

    /**
     * Shows the PARAM entries of the selected TIME entry for pageType 1. Each row has the label
     * for code T and the value V followed by its unit, and clicking it opens a numeric input
     * prefilled with V.
     */
    public class ParamAdapter extends BaseAdapter<GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> {

        public ParamAdapter(Context context, List<GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean> list) {
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            GetParamId1.ParamBean.SetBean.TIMEBean.PARAMBean bean = list.get(position);
            holder.setText(R.id.tv1, getItemName(bean.getT()));
            holder.setText(R.id.tv2, bean.getV() + bean.getUnity());
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String vs = bean.getV();
                    InputPopup.create(BaseTimeSetActivity.this, getItemName(bean.getT()), bean.getUnity())
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String input, String label) {
                                    // The second callback argument is only displayed; the first is
                                    // what gets stored in V, so the bean never keeps the unit
                                    // text.
                                    holder.setText(R.id.tv2, label);
                                    bean.setV(input);
                                }
                            }).show(view, vs);
                }
            });
        }
    }
}
