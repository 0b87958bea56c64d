/*
 * Lets the user edit a device parameter set, received as an HC_GetParamId1 route extra, and send
 * it back over MQTT. onCreateView builds the label arrays and injects the extras. bindParams then
 * fills nine fixed rows from the PARAM list. One RecyclerView shows PARAM entries 0 and 1 as clock
 * times, and the other edits the TIME entry of the selected tab, which holds an enable flag, a
 * time and a percentage. Row edits overwrite those list entries in place by index. The title bar's
 * right button serializes param, posts it and starts a five-second timer; the timer is cancelled
 * if a modifyParamTopic reply arrives on the event bus first.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId1;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.DateUtils;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

@Route(path = "/device/C_CLSetActivity")
public class C_CLSetActivity extends BaseQmttEventActivity  {

    /**
     * 1 makes sendSetting serialize param. 3 makes initTabBar take the starting tab from the
     * status list. Any other value leaves both paths off.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "title")
    public String title = "";

    /**
     * Every value on screen is read from this object by bindParams and both adapters, so it must
     * be non-null once injection has run, or those calls throw NullPointerException.
     */
    @Autowired(name = "getParamId1")//界面初始数据
    public HC_GetParamId1 param;

    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Used from the tab listener and from PickerCallback to rebind the rows after a change.
     */
    public SetItemAdapter adapter;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    public LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    /**
     * Rebound together with adapter whenever a tab is clicked.
     */
    public TimeRangeAdapter timeAdapter;
    public LinearLayoutManager timeLayoutManager;

    @BindView(R.id.linCs1)
    public LinearLayout linCs1;
    @BindView(R.id.tvCs1)
    public TextView tvCs1;
    @BindView(R.id.linCs2)
    public LinearLayout linCs2;
    @BindView(R.id.tvCs2)
    public TextView tvCs2;
    @BindView(R.id.linCs3)
    public LinearLayout linCs3;
    @BindView(R.id.tvCs3)
    public TextView tvCs3;
    @BindView(R.id.linCs4)
    public LinearLayout linCs4;
    @BindView(R.id.tvCs4)
    public TextView tvCs4;
    @BindView(R.id.linCs5)
    public LinearLayout linCs5;
    @BindView(R.id.tvCs5)
    public TextView tvCs5;
    @BindView(R.id.linCs6)
    public LinearLayout linCs6;
    @BindView(R.id.tvCs6)
    public TextView tvCs6;
    @BindView(R.id.linCs7)
    public LinearLayout linCs7;
    @BindView(R.id.tvCs7)
    public TextView tvCs7;
    @BindView(R.id.linCs8)
    public LinearLayout linCs8;
    @BindView(R.id.tvCs8)
    public TextView tvCs8;
    @BindView(R.id.linCs9)
    public LinearLayout linCs9;
    @BindView(R.id.tvCs9)
    public TextView tvCs9;

    public String[] tabNames;
    public String[] dyOptions;
    public String[] modeNames;
    public String[] sensorNames;
    /**
     * titles gives SetItemAdapter its three rows and subtitles gives TimeRangeAdapter its two;
     * each adapter's switch handles only those positions.
     */
    public String[] titles, subtitles;
    public List<String> titleList = new ArrayList<>();
    public List<String> subtitleList = new ArrayList<>();
    /**
     * Choice list from the SET section's TYPE entry. The rows that use it store the chosen text
     * itself, not an index.
     */
    public List<String> optionList = new ArrayList<>();
    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Indexed by a TIME entry's 0/1 enable flag, so "0" displays 否 and "1" displays 是.
     */
    public String[] boolNames;

    /**
     * Selects which TIME entry SetItemAdapter binds and edits. It starts at 0 and changes on a tab
     * click or, for pageType 3, from the status list.
     */
    public int tabIndex = 0;
    public List<String> tabList = new ArrayList<>();

    /**
     * 变更标题栏
     */
    public final void initTitle() {
        // Must run after injection, because the bar shows the injected title; the right-hand text
        // sends the current parameters.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSetting();
                    }
                })
                .setTitle(title).createPresenter();
    }

    /**
     * 下发订阅消息
     */
    public final void sendSetting() {

        // Starts the five-second countdown before anything is posted; onFinish dismisses the shown
        // control if no reply cancels it first.
        timer.start();

        showControl();
        String json = "";
        // Only pageType 1 tags and serializes param; for other page types json stays "" and that
        // value is what gets posted.
        if (pageType == 1) {//设置
            // This MsgType is the same one onEventBusMessage treats as the reply to a send.
            param.setMsgType("modifyParamTopic");
            json = JsonUtil.toJson(param);
        }
        //发送
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }


    /**
     * 解析数据
     */
    public List<String> params;

    /**
     * Needs param injected and dyOptions and modeNames built first, because it indexes those
     * arrays with numbers taken from PARAM.
     */
    public final void bindParams() {

        //初始化选项卡
        initTabBar();

        // Arrays.asList gives fixed-size lists backed by the arrays, and these are the lists later
        // handed to the two adapters.
        titleList = Arrays.asList(titles);
        subtitleList = Arrays.asList(subtitles);

        //绑定选项值数据
        optionList = param.getParam().getSet().getTYPE();

        //绑定update数据参数值
        params = param.getParam().getSet().getPARAM();

        // Layout of PARAM as used here: entries 2, 4, 5, 7, 9 and 10 are shown as stored text.
        // Entries 3, 6 and 8 are numeric positions into dyOptions or modeNames. Entries 0 and 1
        // are shown by TimeRangeAdapter instead.
        tvCs1.setText(params.get(2));
        // Example: "2" shows dyOptions[2]. A non-numeric entry throws NumberFormatException, and
        // one above 2 throws ArrayIndexOutOfBoundsException.
        tvCs2.setText(dyOptions[Integer.parseInt(params.get(3))]);
        tvCs3.setText(params.get(4));
        tvCs4.setText(params.get(5));
        // modeNames has four labels, so entry 6 must be "0" to "3".
        tvCs5.setText(modeNames[Integer.parseInt(params.get(6))]);
        tvCs6.setText(params.get(7));
        tvCs7.setText(dyOptions[Integer.parseInt(params.get(8))]);
        tvCs8.setText(params.get(9));
        tvCs9.setText(params.get(10));
    }

    /**
     * 初始化选项卡
     */
    public final void initTabBar() {
        // Four tab labels, so tab positions run 0 to 3 and each one selects TIME.get(position) in
        // SetItemAdapter.
        tabList = Arrays.asList(tabNames);
        tableBar.setData(tabList);

        // The first status entry is parsed as the starting tab; for example, "2" opens on the
        // third tab. Other page types keep the current tabIndex.
        if (pageType == 3)
            tabIndex = Integer.parseInt(param.getParam().getStatus().get(0));

        tableBar.setChoseIndex(tabIndex);
        // The listener only fires on a user click, which comes after onCreateView has created
        // adapter and timeAdapter, so both are set by then.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int p) {
                // Changing tabIndex alone changes nothing on screen; the rebinds below make
                // SetItemAdapter read the newly selected TIME entry.
                tabIndex = p;
                adapter.notifyDataSetChanged();
                timeAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cl_set;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked for the nine row layouts.
        ButterKnife.bind(this);

    }

    @Override
    public void onCreateView() {
        // The label arrays are built before injection and bindParams, because bindParams indexes
        // dyOptions and modeNames.
        tabNames = new String[]{getString(R.string.sdy), getString(R.string.sde), getString(R.string.sds), getString(R.string.sds_)};

        dyOptions = new String[]{
                getString(R.string.dy),
                getString(R.string.xy),
                getString(R.string.dy_)};

        modeNames = new String[]{
                getString(R.string.h),
                getString(R.string.yu),
                getString(R.string.yh),
                getString(R.string.h_sb)};

        sensorNames = new String[]{
                getString(R.string.m3_wsy),
                getString(R.string.m3_jrwd),
                getString(R.string.m3_jwwd),
                getString(R.string.m3_zgsw),
                getString(R.string.m3_zxsw),
                getString(R.string.m3_swbc),
                getString(R.string.m3_trwd),
                getString(R.string.m3_jbjrwd)};

        titles = new String[]{"是否启用", getString(R.string.kssj), getString(R.string.csdxdsdgy)};

        subtitles = new String[]{getString(R.string.cscxsc), getString(R.string.csjgsc)};

        boolNames = new String[]{"否", "是"};

        //注入数据
        ARouter.getInstance().inject(this);

        // Runs after inject(this) so that title already holds the routed value.
        initTitle();

        // Runs before the adapters are created, because it sets titleList and subtitleList, which
        // become their data.
        bindParams();

        layoutManager = new LinearLayoutManager(this);
        // Three title rows, bound by SetItemAdapter positions 0 to 2.
        adapter = new SetItemAdapter(this, titleList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        timeLayoutManager = new LinearLayoutManager(this);
        // Two subtitle rows, matching PARAM entries 0 and 1.
        timeAdapter = new TimeRangeAdapter(this, subtitleList);
        recyclerView2.setLayoutManager(timeLayoutManager);
        recyclerView2.setAdapter(timeAdapter);
    }


    /**
     * Only code 305 is handled. Its data is a QmttBean whose JSON carries a MsgType field.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult mApiResult) {
        switch (mApiResult.getCode()) {
            case 305:
                String json = ((QmttBean) mApiResult.getData()).getJson();

                try {
                    JSONObject jsonObject = new JSONObject(json);

                    String MsgType = jsonObject.getString("MsgType");
                    // statusTopic messages are dropped without logging; every other type is
                    // logged.
                    if (!MsgType.equals("statusTopic")) {
                        Timber.e(json);
                        // A modifyParamTopic reply stops the timeout so onFinish will not fire,
                        // closes the control and shows the result from the same JSON.
                        if (MsgType.equals("modifyParamTopic")) {//如果是返回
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
     * Each row opens a popup preselected at its displayed value; indexOf gives -1 when that text
     * is not in the list. Rows fed from optionList store the chosen text. Rows fed from dyOptions
     * or modeNames store the position as a string. Rows with an InputPopup store the confirmed
     * value but display the formatted text.
     */
    @OnClick({R.id.linCs1, R.id.linCs2, R.id.linCs3, R.id.linCs4, R.id.linCs5, R.id.linCs6, R.id.linCs7, R.id.linCs8, R.id.linCs9})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linCs1:
                int i1 = optionList.indexOf(tvCs1.getText().toString());
                ChoicePickerPopup.create(this, optionList)
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int selIndex) {
                                tvCs1.setText(optionList.get(selIndex));
                                // Entry 2 keeps the literal option text, which is the form
                                // bindParams shows directly.
                                params.set(2, optionList.get(selIndex));
                            }
                        })
                        .showSelected(i1);
                break;
            case R.id.linCs2:
                int i2 = Arrays.asList(dyOptions).indexOf(tvCs2.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(dyOptions))
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int selIndex) {
                                tvCs2.setText(dyOptions[selIndex]);
                                // Stores the position as a string; picking the third option writes
                                // "2", and bindParams reads that back as dyOptions[2].
                                params.set(3, selIndex + "");
                            }
                        })
                        .showSelected(i2);
                break;
            case R.id.linCs3:
                int i3 = optionList.indexOf(tvCs3.getText().toString());
                ChoicePickerPopup.create(this, optionList)
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int selIndex) {
                                tvCs3.setText(optionList.get(selIndex));
                                params.set(4, optionList.get(selIndex));
                            }
                        }).showSelected(i3);
                break;
            case R.id.linCs4:
                // On confirm, the raw value goes into PARAM entry 5 while the label shows the
                // display string; the popup opens with the current entry 5.
                InputPopup.create(this, tvCs3.getText().toString(), "")
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String display) {
                                tvCs4.setText(display);
                                params.set(5, value);
                            }
                        }).show(tvCs4, params.get(5));
                break;
            case R.id.linCs5:
                int i5 = Arrays.asList(modeNames).indexOf(tvCs5.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(modeNames))
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int selIndex) {
                                tvCs5.setText(modeNames[selIndex]);
                                // Same index-as-string form as entry 3, but it points into
                                // modeNames.
                                params.set(6, selIndex + "");
                            }
                        })
                        .showSelected(i5);
                break;
            case R.id.linCs6:
                int i6 = optionList.indexOf(tvCs6.getText().toString());
                ChoicePickerPopup.create(this, optionList)
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int selIndex) {
                                tvCs6.setText(optionList.get(selIndex));
                                params.set(7, optionList.get(selIndex));
                            }
                        })
                        .showSelected(i6);
                break;
            case R.id.linCs7:
                int i7 = Arrays.asList(dyOptions).indexOf(tvCs7.getText().toString());
                ChoicePickerPopup.create(this, Arrays.asList(dyOptions))
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int selIndex) {
                                tvCs7.setText(dyOptions[selIndex]);
                                params.set(8, selIndex + "");
                            }
                        })
                        .showSelected(i7);
                break;
            case R.id.linCs8:
                int i8 = optionList.indexOf(tvCs8.getText().toString());
                ChoicePickerPopup.create(this, optionList)
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int selIndex) {
                                tvCs8.setText(optionList.get(selIndex));
                                params.set(9, optionList.get(selIndex));
                            }
                        })
                        .showSelected(i8);
                break;
            case R.id.linCs9:
                // Works like the entry-5 row, but confirms into PARAM entry 10.
                InputPopup.create(this, tvCs8.getText().toString(), "")
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String display) {
                                tvCs9.setText(display);
                                params.set(10, value);
                            }
                        }).show(tvCs9, params.get(10));
                break;
        }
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
     * A five-second countdown with one-second ticks that do nothing. It is started by sendSetting
     * and cancelled by a modifyParamTopic reply; otherwise onFinish dismisses after five seconds.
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


    /**
     * 时间设置适配器
     */
    public class TimeRangeAdapter extends BaseAdapter<String> {

        /**
         * Data is subtitleList, so only positions 0 and 1 are bound, matching the two cases below.
         */
        public TimeRangeAdapter(Context mContext, List<String> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        /**
         * Row i shows PARAM entry i, a minute count multiplied by 60 before formatClockInt. For
         * example, "90" passes 5400.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int i, List<String> t) {

            holder.setText(R.id.tv1, t.get(i));
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);

            String timeStr = "";
            switch (i) {
                case 0:
                    timeStr = DateUtils.formatClockInt(Integer.parseInt(params.get(0)) * 60);
                    holder.setText(R.id.tv2, timeStr);

                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The picker's starting time is re-derived from params when clicked,
                            // so it reflects edits already written back, not only the bound text.
                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(params.get(0)) * 60), "HH:mm");

                            TimePickerWithDate.create(C_CLSetActivity.this,
                                    "HH:mm",
                                    false,
                                    false,
                                    false,
                                    true,
                                    true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String timeStr) {
                                            holder.setText(R.id.tv2, timeStr);

                                            // The picked HH:mm text is turned back into an integer
                                            // by parseHmToMinutes and stored as a string, keeping
                                            // entry 0 in the same form bindParams and this row
                                            // read.
                                            int i = DateUtils.parseHmToMinutes(timeStr);
                                            params.set(0, i + "");
                                        }
                                    }).showWithDate(date);
                        }
                    });

                    break;
                case 1:
                    timeStr = DateUtils.formatClockInt(Integer.parseInt(params.get(1)) * 60);
                    holder.setText(R.id.tv2, timeStr);

                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(params.get(1)) * 60), "HH:mm");

                            TimePickerWithDate.create(C_CLSetActivity.this,
                                    "HH:mm",
                                    false,
                                    false,
                                    false,
                                    true,
                                    true, false)
                                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                        @Override
                                        public void onSelected(String timeStr) {
                                            holder.setText(R.id.tv2, timeStr);

                                            int i = DateUtils.parseHmToMinutes(timeStr);
                                            // Same write-back as row 0, but into PARAM entry 1.
                                            params.set(1, i + "");
                                        }
                                    }).showWithDate(date);
                        }
                    });

                    break;
            }
        }
    }

    /**
     * 功能设置适配器
     */
    public class SetItemAdapter extends BaseAdapter<String> {

        /**
         * Data is titleList; its three positions map to the enable flag, the time and the
         * percentage of the selected TIME entry.
         */
        public SetItemAdapter(Context mContext, List<String> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sd_set;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int i, List<String> t) {

            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, t.get(i));

            // TIME holds one list per tab. Entry 0 is the "0"/"1" enable flag, entry 1 an HH:mm
            // string and entry 2 a percentage number. Edits below write into this list directly.
            List<String> strings = param.getParam().getSet().getTIME().get(tabIndex);//时间参数
            ImageView imageView = (ImageView) holder.getView(R.id.iv1);
            TextView tv3 = (TextView) holder.getView(R.id.tv3);

            // Parsed on every bind. A value other than 0 or 1 makes boolNames[boolInt] throw in
            // row 0.
            int boolInt = Integer.parseInt(strings.get(0));//0否1是
            switch (i) {
                case 0://是否启用
                    tv3.setText(boolNames[boolInt]);
                    lin_parent.setOnClickListener(new PickerClickListener(tv3, strings, boolInt));
                    break;
                case 1:
                    // Any flag other than 1 hides the row. With "0", rows 1 and 2 collapse and
                    // only the enable row stays visible. Visibility is set in both branches
                    // because row views are reused.
                    switch (boolInt) {
                        default:
                            lin_parent.setVisibility(View.GONE);
                            break;
                        case 1:
                            lin_parent.setVisibility(View.VISIBLE);

                            tv3.setText(strings.get(1));

                            lin_parent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Date date = DateUtils.parseDate(strings.get(1), "HH:mm");
                                    TimePickerWithDate.create(C_CLSetActivity.this,
                                            "HH:mm",
                                            false,
                                            false,
                                            false,
                                            true,
                                            true, false)
                                            .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                                @Override
                                                public void onSelected(String timeStr) {
                                                    holder.setText(R.id.tv3, timeStr);

                                                    // Unlike TimeRangeAdapter, this entry stores the
                                                    // HH:mm text itself, not a minute count.
                                                    strings.set(1, timeStr);
                                                }
                                            }).showWithDate(date);
                                }
                            });

                            break;
                    }
                    break;
                case 2:
                    switch (boolInt) {
                        default:
                            lin_parent.setVisibility(View.GONE);
                            break;
                        case 1:
                            lin_parent.setVisibility(View.VISIBLE);

                            // The "%" is added for display only; entry 2 holds the bare number.
                            tv3.setText(strings.get(2) + "%");

                            // Final copies let the anonymous listener below capture the row's view
                            // and TIME list.
                            final TextView valueView = tv3;
                            final List<String> timeList = strings;
                            lin_parent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    InputPopup.create(C_CLSetActivity.this, t.get(i), "%")
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String value, String display) {
                                                    valueView.setText(display);
                                                    timeList.set(2, value);
                                                }
                                            }).show(lin_parent, valueView.getText().toString());
                                }
                            });

                            break;
                    }
                    break;
            }

        }

        /**
         * Remembers the row's text view, its TIME list and the current flag, so the choice popup
         * can open preselected at that flag.
         */
        class PickerClickListener implements View.OnClickListener {

            TextView valueView;
            List<String> timeList;
            int boolInt;

            public PickerClickListener(TextView valueView, List<String> timeList, int boolInt) {
                this.valueView = valueView;
                this.timeList = timeList;
                this.boolInt = boolInt;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(C_CLSetActivity.this, Arrays.asList(boolNames))
                        .setOnSelectListener(new PickerCallback(this))
                        .showSelected(boolInt);
            }
        }

        /**
         * Writes the selected flag back through the PickerClickListener that opened the popup.
         */
        class PickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

            PickerClickListener listener;

            public PickerCallback(PickerClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSelect(int selIndex) {
                listener.valueView.setText(boolNames[selIndex]);
                // Stores "0" or "1" as entry 0; choosing 是 writes "1".
                listener.timeList.set(0, selIndex+"");

                // Rebinding the whole list makes rows 1 and 2 re-evaluate the new flag, so they
                // appear or collapse right after the choice.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
