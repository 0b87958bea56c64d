/*
 * Screen for viewing and editing one device parameter set (L_GetParamId3) and sending it back over
 * MQTT. onCreateView injects the route extras, then fills the BAN text rows, the tab bar and two
 * RecyclerViews from paramInfo. Picker and input popups write each edit into paramInfo's nested
 * beans, either directly or through banSetting. The title bar's right action serialises paramInfo,
 * posts it, shows a waiting indicator and starts a 5-second timeout; a "modifyParamTopic" reply
 * from the event bus cancels that timer and shows the result. selectedIndex decides which TIME
 * entry the parameter list reads.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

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
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;
import com.dorbevia.device.view.title.TableBar;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@Route(path = "/device/L_SDSetActivity")
public class L_SDSetActivity extends BaseQmttEventActivity
{
    @BindView(3428)
    public TableBar tableBar;
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(3591)
    public TextView tvCs1;
    @BindView(2708)
    public LinearLayout linCs1;
    @BindView(3592)
    public TextView tvCs2;
    @BindView(2709)
    public LinearLayout linCs2;
    @BindView(3593)
    public TextView tvCs3;
    @BindView(2710)
    public LinearLayout linCs3;
    @BindView(3594)
    public TextView tvCs4;
    @BindView(2711)
    public LinearLayout linCs4;
    @BindView(3595)
    public TextView tvCs5;
    @BindView(2712)
    public LinearLayout linCs5;
    @BindView(3596)
    public TextView tvCs6;
    @BindView(2713)
    public LinearLayout linCs6;
    @BindView(3597)
    public TextView tvCs7;
    @BindView(2714)
    public LinearLayout linCs7;
    @BindView(3598)
    public TextView tvCs8;
    @BindView(2715)
    public LinearLayout linCs8;
    @BindView(3599)
    public TextView tvCs9;
    @BindView(2716)
    public LinearLayout linCs9;
    @BindView(3662)
    public TextView tvWd1;
    @BindView(2750)
    public LinearLayout linWd1;
    @BindView(3663)
    public TextView tvWd2;
    @BindView(2751)
    public LinearLayout linWd2;
    @BindView(3664)
    public TextView tvWd3;
    @BindView(2752)
    public LinearLayout linWd3;
    @BindView(3665)
    public TextView tvWd4;
    @BindView(2753)
    public LinearLayout linWd4;
    @BindView(3362)
    public ScrollView scrollView;
    @BindView(3272)
    public RecyclerView recyclerView2;

    /**
     * Set by the generated injector from the Intent; only the value 3 makes initTableBar and
     * sendModifyParam use paramInfo.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * Parsed from a JSON extra by the injector. bindSettings, initTableBar, both adapters and the
     * click handlers dereference it without null checks.
     */
    @Autowired(name = "getParamId3")
    public L_GetParamId3 paramInfo;
    //标题
    @Autowired(name = "title")
    public String title = "";

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_sd_set_l;
    }

    @Override
    public int setStatusBarColor()
    {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor()
    {
        return false;
    }

    //根据显示内容动态更新
    public List<String> paramItems = new ArrayList<>();

    /**
     * Uses the injected title, so it must run after ARouter.inject in onCreateView. The right-side
     * action is the only trigger for sendModifyParam.
     */
    public final void initTitle()
    {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        sendModifyParam();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    //0~3
    public int selectedIndex = 0;

    /**
     * The timer starts before the message is posted, so the waiting indicator closes after 5 s
     * even if no reply arrives; onEventBusMessage cancels it when a modifyParamTopic reply comes
     * in.
     */
    public final void sendModifyParam()
    {
        timeoutTimer.start();
        showControl();

        String json = "";
        // Only pageType 3 tags paramInfo with the modify message type and serialises it, so
        // whatever the popups have written into it is what gets sent.
        if (pageType == 3)
        {
            {
                paramInfo.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramInfo);
            }
        }

        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * Builds the tab bar first, then swaps in the row label lists and copies the BAN block into
     * the nine text rows. C1 and C2 index the three-entry c1Options, and XOR indexes the
     * four-entry xorOptions, so a value of 3 for C1 or 4 for XOR throws
     * ArrayIndexOutOfBoundsException; for example, C1 = 1 shows c1Options[1].
     */
    public final void bindSettings()
    {
        initTableBar();

        paramItems = Arrays.asList(dehumidifyHumidityItems);
        timeItems = Arrays.asList(dehumidifyTimeItems);

        // Kept in a field because the onViewClicked pickers write their results into this bean.
        banSetting = paramInfo.getParam().getSet().getBAN();
        tvCs1.setText(banSetting.getT1());
        tvCs2.setText(c1Options[banSetting.getC1()]);
        tvCs3.setText(banSetting.getO1());
        tvCs4.setText(banSetting.getV1());
        tvCs5.setText(xorOptions[banSetting.getXOR()]);
        tvCs6.setText(banSetting.getT2());
        tvCs7.setText(c1Options[banSetting.getC2()]);
        tvCs8.setText(banSetting.getO2());
        tvCs9.setText(banSetting.getV2());

    }

    //类型
    public String[] typeOptions;
    /**
     * Holds three entries; the C1/C2 pickers store the chosen index, not the text.
     */
    public String[] c1Options = new String[]{"", "", ""};
    /**
     * Holds four entries, indexed by the XOR value in the same way.
     */
    public String[] xorOptions = new String[]{"", "", "", ""};
    public String[] modeOptions = new String[]{"", "", "",
            "", "", "",
            "", ""};

    /**
     * Four tab labels, which gives selectedIndex its range of 0 to 3.
     */
    public String[] tableBarTitles = new String[]{"", "", "", ""};
    public List<String> tableBarItems = new ArrayList<>();

    /**
     * For pageType 3 the first tab comes from the status T1 value; any other pageType starts at
     * the current selectedIndex. The click listener uses paramAdapter and timeAdapter, which
     * onCreateView creates only after this method returns, so tab clicks depend on that order.
     */
    public final void initTableBar()
    {
        tableBarItems = Arrays.asList(tableBarTitles);
        tableBar.setData(tableBarItems);

        if (pageType == 3)
            selectedIndex = paramInfo.getParam().getStatus().getT1();

        tableBar.setChoseIndex(selectedIndex);

        //更新数据和界面
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                selectedIndex = position;

                //更新数据和界面
                paramAdapter.notifyDataSetChanged();
                //更新时间列表
                timeAdapter.notifyDataSetChanged();

                // get(selectedIndex) needs the TIME list to hold an entry for every tab position.
                // The ScrollView is shown only when that entry's EN flag is set.
                if (paramInfo.getParam().getSet().getTIME().get(selectedIndex).isEN())
                    scrollView.setVisibility(View.VISIBLE);
                else
                    scrollView.setVisibility(View.GONE);
            }
        });
    }


    public L_GetParamId3.ParamBean.SetBean.BANBean banSetting;

    public LinearLayoutManager paramLayoutManager;
    public ParamAdapter paramAdapter;

    public LinearLayoutManager timeLayoutManager;
    public TimeAdapter timeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    //超时定时器
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000)
    {
        @Override
        public void onTick(long l)
        {

        }

        @Override
        public void onFinish()
        {
            dismiss(); //关闭等待动画
        }
    };

    /**
     * The order matters: inject fills title, pageType and paramInfo. initTitle and bindSettings
     * read them. The adapters are built last so that they receive the lists bindSettings just
     * assigned.
     */
    @Override
    public void onCreateView()
    {
        //注入路由参数
        ARouter.getInstance().inject(this);

        //Topic
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());

        initTitle();

        // Copied from the TYPE list and used as the choices for the T1, O1, T2 and O2 rows in
        // onViewClicked.
        typeOptions = paramInfo.getParam().getSet().getTYPE().toArray(new String[0]);
        bindSettings();

        paramLayoutManager = new LinearLayoutManager(this);
        // Gets the list built in bindSettings; created any earlier, it would hold the initial
        // empty list.
        paramAdapter = new ParamAdapter(this, paramItems);
        recyclerView.setLayoutManager(paramLayoutManager);
        recyclerView.setAdapter(paramAdapter);

        timeLayoutManager = new LinearLayoutManager(this);
        timeAdapter = new TimeAdapter(this, timeItems);
        recyclerView2.setLayoutManager(timeLayoutManager);
        recyclerView2.setAdapter(timeAdapter);

    }

    /**
     * Reads the TIME entry at selectedIndex each time a row is bound, so notifyDataSetChanged
     * after a tab change shows that entry's values. If the entry's EN flag is off, every row is
     * hidden. Row 0 shows TM with both icons hidden. Row 1 shows the type-10 parameter.
     */
    public class ParamAdapter extends BaseAdapter<String>
    {
        public ParamAdapter(Context context, List<String> items)
        {
            super(context, items);
        }

        @Override
        public int getLayoutId()
        {
            return R.layout.item_sd_set;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items)
        {
            LinearLayout linParent = holder.getView(R.id.lin_parent);

            holder.setText(R.id.tv1, items.get(position));

            //修改初始化值
            L_GetParamId3.ParamBean.SetBean.TIMEBean timeBean = paramInfo.getParam().getSet().getTIME().get(selectedIndex);
            List<L_GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean> parambeans = paramInfo.getParam().getSet().getTIME().get(selectedIndex).getPARAM();

            ImageView iv1 = holder.getView(R.id.iv1);

            // The visibility is set again on every bind because RecyclerView reuses row views
            // across positions.
            if (timeBean.isEN())
            {
                linParent.setVisibility(View.VISIBLE);

                switch (position)
                {

                    case 0:
                        ImageView ivS = holder.getView(R.id.iv_s);
                        ivS.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE, so the arrow keeps its space and the row
                        // keeps its alignment.
                        iv1.setVisibility(View.INVISIBLE);
                        holder.setText(R.id.tv3, timeBean.getTM());
                        break;
                    case 1:
                        TextView tv3 = holder.getView(R.id.tv3);
                        boolean hasHumidity = false;
                        // If several parameters have type 10, the last one decides the displayed
                        // text, for example V "65" shows as "65%". With none, the row is hidden.
                        for (L_GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean param : parambeans)
                        {
                            //10.湿度
                            if (param.getT() == 10)
                            {
                                hasHumidity = true;
                                tv3.setText(param.getV() + "%");
                            }
                        }
                        if (!hasHumidity)
                            linParent.setVisibility(View.GONE);
                        else
                            linParent.setVisibility(View.VISIBLE);
                        // The listener captures this binding's tv3 and parambeans, so a confirm
                        // writes into the TIME entry that was selected when the row was bound.
                        linParent.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Opens an input with the row label as its title and "%" as the
                                // unit, prefilled with the text currently shown.
                                InputPopup.create(L_SDSetActivity.this, items.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener()
                                {
                                    @Override
                                    public void onConfirm(String input, String showText)
                                    {
                                        // The formatted showText goes on screen, while the raw
                                        // input is stored as V in every type-10 parameter.
                                        tv3.setText(showText);
                                        for (L_GetParamId3.ParamBean.SetBean.TIMEBean.PARAMBean param : parambeans)
                                        {
                                            if (param.getT() == 10)
                                            {
                                                param.setV(input);
                                            }
                                        }
                                    }
                                }).show(linParent, tv3.getText().toString());
                            }
                        });
                        break;
                }
            }
            else
                linParent.setVisibility(View.GONE);
        }
    }

    //根据显示内容动态更新
    public List<String> timeItems = new ArrayList<>();

    /**
     * Shows the DT and ST values of the set block, which are stored in minutes and multiplied by
     * 60 before formatting, for example DT = 90 is passed as 5400. These values do not depend on
     * selectedIndex, so rebinding after a tab change shows the same numbers.
     */
    public class TimeAdapter extends BaseAdapter<String>
    {
        public TimeAdapter(Context context, List<String> items)
        {
            super(context, items);
        }

        @Override
        public int getLayoutId()
        {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items)
        {
            LinearLayout linParent = holder.getView(R.id.lin_parent);

            holder.setText(R.id.tv1, items.get(position));

            //修改初始化值
            //0.除湿时长
            //1.除湿间隔
            String showText = "";

            switch (position)
            {
                case 0:
                    // The same expression is used again in the click handler, so the picker opens
                    // on the value that is shown.
                    showText = DateUtils.formatClockInt(paramInfo.getParam().getSet().getDT() * 60);
                    holder.setText(R.id.tv2, showText);
                    linParent.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The current value is turned back into a Date, so the time picker
                            // starts from it.
                            Date tempDat = DateUtils.parseDate(DateUtils.formatClockInt(paramInfo.getParam().getSet().getDT() * 60), "");
                            TimePickerWithDate.create(L_SDSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener()
                            {
                                @Override
                                public void onSelected(String time)
                                {
                                    holder.setText(R.id.tv2, time);
                                    // The picked hour-minute text is converted back to minutes
                                    // before being stored, which keeps DT in the unit it was read
                                    // in.
                                    int minutes = DateUtils.parseHmToMinutes(time);
                                    paramInfo.getParam().getSet().setDT(minutes);
                                }
                            }).showWithDate(tempDat);
                        }
                    });
                    break;
                case 1:
                    // Same flow as row 0, but for the interval field ST.
                    showText = DateUtils.formatClockInt(paramInfo.getParam().getSet().getST() * 60);

                    holder.setText(R.id.tv2, showText);

                    linParent.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Date tempDat = DateUtils.parseDate(DateUtils.formatClockInt(paramInfo.getParam().getSet().getST() * 60), "");
                            TimePickerWithDate.create(L_SDSetActivity.this, "", false, false, false, true, true, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener()
                            {
                                @Override
                                public void onSelected(String time)
                                {
                                    holder.setText(R.id.tv2, time);
                                    int minutes = DateUtils.parseHmToMinutes(time);
                                    // Stores the picked interval in minutes, matching the DT
                                    // handling above.
                                    paramInfo.getParam().getSet().setST(minutes);
                                }
                            }).showWithDate(tempDat);

                        }
                    });

                    break;
            }
        }
    }

    public Integer[] arrowIcons = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Labels for the two TimeAdapter rows: dehumidify duration and dehumidify interval.
     */
    public String[] dehumidifyTimeItems = new String[]{"除湿持续时长", "除湿间隔时长"};
    /**
     * Labels for ParamAdapter rows; position 1 reads as dehumidify when relative humidity is
     * above.
     */
    public String[] dehumidifyHumidityItems = new String[]{"", "除湿当相对湿度高于"};

    /**
     * Only MQTT results with code 305 are inspected. statusTopic messages are ignored, any other
     * type is logged, and only a modifyParamTopic reply stops the timeout, closes the waiting
     * indicator and shows the result.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult)
    {
        //305: MQTT消息
        if (apiResult.getCode() == 305)
        {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();

            try
            {
                JSONObject obj = new JSONObject(json);
                // getString throws JSONException when MsgType is absent; the catch below only
                // prints it, so such a message is dropped.
                String type = obj.getString("MsgType");
                if (!type.equals("statusTopic"))
                {
                    Timber.e(json);
                    if (type.equals("modifyParamTopic"))
                    {
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(obj);
                    }
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each row opens a picker preselected at the index of the text currently shown. The T1, O1, T2
     * and O2 rows store the chosen string, the C1, C2 and XOR rows store the chosen index, and the
     * V1 and V2 rows store the raw input.
     */
    @OnClick({2708, 2709, 2710, 2711, 2712, 2713, 2714, 2715, 2716,
            2750, 2751, 2752, 2753
    })
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.linCs1)
        {
            // indexOf returns the first matching entry, or -1 when the shown text is not among the
            // choices.
            int selected = Arrays.asList(typeOptions).indexOf(tvCs1.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(typeOptions))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener()
                    {
                        @Override
                        public void onSelect(int index)
                        {
                            tvCs1.setText(typeOptions[index]);
                            banSetting.setT1(typeOptions[index]);
                        }
                    })
                    .showSelected(selected);
        }
        else if (id == R.id.linCs2)
        {
            int selected = Arrays.asList(c1Options).indexOf(tvCs2.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(c1Options))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener()
                    {
                        @Override
                        public void onSelect(int index)
                        {
                            tvCs2.setText(c1Options[index]);
                            banSetting.setC1(index);
                        }
                    })
                    .showSelected(selected);
        }
        else if (id == R.id.linCs3)
        {
            int selected = Arrays.asList(typeOptions).indexOf(tvCs3.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(typeOptions))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener()
                    {
                        @Override
                        public void onSelect(int index)
                        {
                            tvCs3.setText(typeOptions[index]);
                            banSetting.setO1(typeOptions[index]);
                        }
                    })
                    .showSelected(selected);
        }
        else if (id == R.id.linCs4)
        {
            // The input's title is taken from the O1 row's text, and the input is prefilled with
            // the stored V1 value, not the displayed text.
            InputPopup.create(this, tvCs3.getText().toString(), "").setConfirmListener(new InputPopup.InputConfirmListener()
            {
                @Override
                public void onConfirm(String input, String showText)
                {
                    tvCs4.setText(showText);
                    banSetting.setV1(input);
                }
            }).show(tvCs4, banSetting.getV1());
        }
        else if (id == R.id.linCs5)
        {
            int selected = Arrays.asList(xorOptions).indexOf(tvCs5.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(xorOptions))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener()
                    {
                        @Override
                        public void onSelect(int index)
                        {
                            tvCs5.setText(xorOptions[index]);
                            banSetting.setXOR(index);
                        }
                    })
                    .showSelected(selected);
        }
        else if (id == R.id.linCs6)
        {
            int selected = Arrays.asList(typeOptions).indexOf(tvCs6.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(typeOptions))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener()
                    {
                        @Override
                        public void onSelect(int index)
                        {
                            tvCs6.setText(typeOptions[index]);
                            banSetting.setT2(typeOptions[index]);
                        }
                    })
                    .showSelected(selected);
        }
        else if (id == R.id.linCs7)
        {
            int selected = Arrays.asList(c1Options).indexOf(tvCs7.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(c1Options))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener()
                    {
                        @Override
                        public void onSelect(int index)
                        {
                            tvCs7.setText(c1Options[index]);
                            banSetting.setC2(index);
                        }
                    })
                    .showSelected(selected);
        }
        else if (id == R.id.linCs8)
        {
            int selected = Arrays.asList(typeOptions).indexOf(tvCs8.getText().toString());
            ChoicePickerPopup.create(this, Arrays.asList(typeOptions))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener()
                    {
                        @Override
                        public void onSelect(int index)
                        {
                            tvCs8.setText(typeOptions[index]);
                            banSetting.setO2(typeOptions[index]);
                        }
                    })
                    .showSelected(selected);
        }
        else if (id == R.id.linCs9)
        {
            // Mirrors the V1 row: the title comes from the O2 row's text, and the stored V2 value
            // prefills the input.
            InputPopup.create(this, tvCs8.getText().toString(), "").setConfirmListener(new InputPopup.InputConfirmListener()
            {
                @Override
                public void onConfirm(String input, String showText)
                {
                    tvCs9.setText(showText);
                    banSetting.setV2(input);
                }
            }).show(tvCs9, banSetting.getV2());
        }
    }
}
