/*
 * Lets the user edit one of two device parameter objects, chosen by pageType 8 or 9, and publishes
 * the edited object over MQTT. onCreateView builds the localized label arrays, injects the routed
 * extras, sets up the title bar and tab bar, and then fills two RecyclerViews whose row binders
 * read pageType, selectedIndex and param8/param9. Every row listener writes user input straight
 * into that shared param object, so the title's right button sends whatever has been edited so
 * far. Submitting calls showControl and starts a five-second timer that calls dismiss, unless an
 * incoming modifyParamTopic reply cancels it and dismisses first.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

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
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId8;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId9;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@Route(path = "/device/C_BaseParamSetActivity")
public class C_BaseParamSetActivity extends BaseQmttEventActivity {
    /**
     * These view fields are set by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(3272)
    public RecyclerView recyclerView2;
    @BindView(3428)
    public TableBar tableBar;
    @BindView(2985)
    public LinearLayout linOther;
    //8
    public List<String> timeItems = new ArrayList<>();
    /**
     * Labels for the second list; initListItems replaces this with a fixed-size view over
     * optionLabels8 or modeLabels9, so rows cannot be added to it.
     */
    public List<String> setItems = new ArrayList<>();
    /**
     * Row labels for the time list on page 8, filled in onCreateView; the row position, not the
     * text, decides which TIME value each row edits.
     */
    public String[] setLabels8;
    /**
     * Tab labels for page 8, shown in tableBar by initTableBar.
     */
    public String[] levelNames;
    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    public String[] optionLabels8;
    //页面类型：8 对应 HC_GetParamId8，9 对应 HC_GetParamId9
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String pageTitle = "";
    @Autowired(name = "getParamId8")
    public HC_GetParamId8 param8;

    public TimeItemAdapter timeAdapter;
    public LinearLayoutManager timeLayoutManager;
    public SetItemAdapter setAdapter;
    public LinearLayoutManager setLayoutManager;
    /**
     * Tab chosen in tableBar, used as the index into the TIME list of param8 or param9 by the
     * time-list binders. It starts from the incoming status value, T for page 8 and T1 for page 9.
     */
    public int selectedIndex = 0;
    //9
    public String[] startLabels9;
    public String[] sdNames;
    public String[] modeLabels9;
    @Autowired(name = "getParamId9")
    public HC_GetParamId9 param9;
    public List<String> tableItems = new ArrayList<>();
    public String[] switchNames;
    public String[] yesNoNames;
    /**
     * Started by submitParams; onTick does nothing, so after 5 seconds onFinish calls dismiss. A
     * modifyParamTopic reply or onDestroy cancels it before it can fire.
     */
    public CountDownTimer autoDismissTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_mw_c;
    }

    /**
     * Reads pageTitle, so it must run after ARouter injection in onCreateView; the right-hand text
     * is the only trigger for submitParams.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                //设置标题字体颜色
                .setTextColor(getResources().getColor(com.base.R.color.white))
                //设置右边TextView文字
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitParams();
                    }
                })
                .setTitle(pageTitle)
                .createPresenter();
    }

    /**
     * Tags the edited object with MsgType modifyParamTopic and publishes its JSON to
     * TopicPaths16.basePath(). Page 8 needs param8 and page 9 needs param9 to be non-null, or a
     * NullPointerException is thrown. For any other pageType the empty sendJson is posted as is.
     */
    public final void submitParams() {
        // The timer starts before sending, so the five-second window covers the wait for the
        // device's reply handled in onEventBusMessage.
        autoDismissTimer.start();
        showControl();
        String sendJson = "";
        switch (pageType) {
            case 8:
                param8.setMsgType("modifyParamTopic");
                sendJson = JsonUtil.toJson(param8);
                break;
            case 9:
                param9.setMsgType("modifyParamTopic");
                sendJson = JsonUtil.toJson(param9);
                break;
            default:
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), sendJson);
    }

    /**
     * Must run after onCreateView fills the label arrays and before the adapters are created,
     * because both adapters take these list instances. For other page types both lists stay empty,
     * so neither RecyclerView shows rows.
     */
    public final void initListItems() {
        switch (pageType) {
            case 8:
                timeItems = Arrays.asList(setLabels8);
                setItems = Arrays.asList(optionLabels8);
                // Only page 8 hides linOther; on page 9 it keeps the visibility set in the layout.
                linOther.setVisibility(View.GONE);
                break;
            case 9:
                timeItems = Arrays.asList(startLabels9);
                setItems = Arrays.asList(modeLabels9);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields here, before onCreateView uses recyclerView, recyclerView2,
        // tableBar and linOther.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelled before the super call so onFinish cannot call dismiss on a destroyed activity.
        autoDismissTimer.cancel();
        super.onDestroy();
    }

    /**
     * The order of steps matters. Labels are built first, injection supplies pageType, pageTitle
     * and the param objects, initTableBar sets selectedIndex, and initListItems picks the row
     * lists before the adapters are built.
     */
    @Override
    public void onCreateView() {
        setLabels8 = new String[]{getString(R.string.sfqy), getString(R.string.kssj), "持续时间",
                "迷雾间隔时间", getString(R.string.ggzmwjgsj),
                getString(R.string.mwqddsddy), getString(R.string.mwqddwdgy)};
        levelNames = new String[]{getString(R.string.jd1), getString(R.string.jd2), getString(R.string.jd3), getString(R.string.jd4), getString(R.string.jd5)};
        optionLabels8 = new String[]{getString(R.string.mwcxsj), getString(R.string.dgzqd), getString(R.string.ggzqd)};
        startLabels9 = new String[]{getString(R.string.kssj), getString(R.string.fsqddxdsdgy)};
        sdNames = new String[]{getString(R.string.sd1), getString(R.string.sd2), getString(R.string.sd3), getString(R.string.sd4)};
        modeLabels9 = new String[]{getString(R.string.mwkqsxhfszt), getString(R.string.cssxhfszt), getString(R.string.xhfsyxsc), getString(R.string.xhfsztsc)};
        switchNames = new String[]{getString(R.string.zdd), getString(R.string.dkd), getString(R.string.gbd)};
        yesNoNames = new String[]{getString(R.string.no), getString(R.string.yes)};
        // initTitle, initTableBar and the adapters all read the fields injected here.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        initListItems();
        timeLayoutManager = new LinearLayoutManager(this);
        timeAdapter = new TimeItemAdapter(this, timeItems);
        recyclerView.setLayoutManager(timeLayoutManager);
        recyclerView.setAdapter(timeAdapter);
        setLayoutManager = new LinearLayoutManager(this);
        setAdapter = new SetItemAdapter(this, setItems);
        recyclerView2.setLayoutManager(setLayoutManager);
        recyclerView2.setAdapter(setAdapter);
    }


    /**
     * Only code 305 is handled, and its data must be a QmttBean whose JSON has a MsgType key.
     * statusTopic messages return without logging. Every other message type is logged, and only
     * modifyParamTopic ends the wait. Malformed JSON or a missing MsgType ends in the catch block,
     * which only prints the stack trace.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305: {
                QmttBean qmttBean = (QmttBean) event.getData();
                String qmttMsg = qmttBean.getJson();
                try {
                    JSONObject obj = new JSONObject(qmttMsg);
                    String qmttType = obj.getString("MsgType");
                    if (qmttType.equals("statusTopic")) {
                        return;
                    }
                    Timber.e(qmttMsg);
                    if (qmttType.equals("modifyParamTopic")) {
                        // Cancelling the timer stops its onFinish from calling dismiss a second
                        // time, and the parsed reply is handed to showResultToast.
                        autoDismissTimer.cancel();
                        dismiss();
                        showResultToast(obj);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Inflates item_base_time, puts the label in tv1 and hands the row to the time-list binder for
     * the current pageType; with any other pageType only the label is shown.
     */
    public class TimeItemAdapter extends BaseAdapter<String> {
        public TimeItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {
            final LinearLayout layout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, items.get(position));
            switch (pageType) {
                case 8:
                    bindTimeRow8(holder, position, layout, items);
                    break;
                case 9:
                    bindTimeRow9(holder, position, layout, items);
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Maps list rows to entries of the TIME list at selectedIndex with an offset: row 0 reads
     * index 0, row 1 index 2, rows 2 and 3 indexes 3 and 4, and rows 5 and 6 indexes 6 and 7. For
     * example, with selectedIndex 1, row 6 shows TIME[1][7] followed by °C. Edits go into that
     * same list, so they are sent by the next submit.
     */
    public final void bindTimeRow8(final ViewHolder holder, final int position, final LinearLayout layout, final List<String> items) {
        final List<String> values = param8.getParam().getSet().getTIME().get(selectedIndex);
        // Visibility is reset first because a recycled holder may come from row 4, which this
        // method hides.
        layout.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                // parseInt throws NumberFormatException on a non-numeric value; any nonzero number
                // shows yes.
                if (Integer.parseInt(values.get(0)) == 0) {
                    holder.setText(R.id.tv3, getString(R.string.no));
                } else {
                    holder.setText(R.id.tv3, getString(R.string.yes));
                }
                layout.setOnClickListener(new EnableClickListener(this, values, holder));
                break;
            case 1:
                //开启时间
                holder.setText(R.id.tv3, values.get(2));
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored HH:mm text is parsed so the picker opens at the current time.
                        Date selectedDate = DateUtils.parseDate(values.get(2), "HH:mm");
                        TimePickerWithDate.create(C_BaseParamSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv3, time);
                                        // The picker's HH:mm string is stored unchanged at index
                                        // 2, the same slot the row displays.
                                        values.set(2, time);
                                    }
                                })
                                .showWithDate(selectedDate);
                    }
                });

                break;
            case 2:
                //持续时间
                holder.setText(R.id.tv3, values.get(3) + "S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseParamSetActivity.this, items.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayValue) {
                                        holder.setText(R.id.tv3, displayValue);
                                        // The raw value is stored while tv3 shows displayValue, so
                                        // the suffix shown in the popup never reaches the
                                        // parameter list.
                                        values.set(3, value);
                                    }
                                }).show(layout, values.get(3));
                    }
                });

                break;
            case 3:
                //迷雾间隔时间
                holder.setText(R.id.tv3, values.get(4) + "S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseParamSetActivity.this, items.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayValue) {
                                        holder.setText(R.id.tv3, displayValue);
                                        values.set(4, value);
                                    }
                                }).show(layout, values.get(4));
                    }
                });

                break;
            case 4:
                // Row 4 keeps its label in setLabels8 but is hidden, so value index 5 is neither
                // shown nor edited.
                layout.setVisibility(View.GONE);
                break;
            case 5:
                holder.setText(R.id.tv3, values.get(6) + "%");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseParamSetActivity.this, items.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayValue) {
                                        holder.setText(R.id.tv3, displayValue);
                                        values.set(6, value);
                                    }
                                }).show(layout, values.get(6));
                    }
                });

                break;
            case 6:
                holder.setText(R.id.tv3, values.get(7) + "°C");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseParamSetActivity.this, items.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayValue) {
                                        holder.setText(R.id.tv3, displayValue);
                                        values.set(7, value);
                                    }
                                }).show(layout, values.get(7));
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Opens a no/yes picker preselected at the stored value, which is parsed and used directly as
     * the picker index. It keeps the holder and value list so EnablePickListener can update both.
     */
    class EnableClickListener implements View.OnClickListener {
        ViewHolder holder;
        List<String> values;
        private C_BaseParamSetActivity activity;

        EnableClickListener(C_BaseParamSetActivity activity, List<String> values, ViewHolder holder) {
            this.activity = activity;
            this.values = values;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int i = Integer.parseInt(values.get(0));
            ChoicePickerPopup.create(activity, Arrays.asList(yesNoNames)).setOnSelectListener(new EnablePickListener(this)).showSelected(i);
        }
    }

    /**
     * Stores the chosen index as a string in slot 0 and shows the matching yesNoNames entry; for
     * example, picking the second entry stores "1" and shows yes.
     */
    class EnablePickListener implements ChoicePickerPopup.OnChoiceSelectListener {
        private EnableClickListener clickListener;

        EnablePickListener(EnableClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onSelect(int position) {
            clickListener.holder.setText(R.id.tv3, yesNoNames[position]);
            clickListener.values.set(0, position + "");
        }
    }

    /**
     * Reads the TIME entry at selectedIndex. When its EN flag is false, every time row returns
     * hidden before any text is set. Row 0 shows the TM time without a click listener, and row 1
     * shows and edits the value of the PARAM entry whose T equals 13.
     */
    public final void bindTimeRow9(final ViewHolder holder, int position, final LinearLayout layout, final List<String> items) {
        final HC_GetParamId9.ParamBean.SetBean.TIMEBean timeBean = param9.getParam().getSet().getTIME().get(selectedIndex);
        ImageView iv1 = holder.getView(R.id.iv1);
        final TextView tv3 = holder.getView(R.id.tv3);

        if (timeBean.isEN()) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
            return;
        }
        switch (position) {
            case 0:
                //时间
                holder.setText(R.id.tv3, timeBean.getTM());
                break;
            case 1:
                // The loop does not stop at the first match, so with several T 13 entries the last
                // one sets the text; with none, tv3 is not set here.
                for (HC_GetParamId9.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : timeBean.getPARAM()) {
                    if (paramBean.getT() == 13) {
                        tv3.setText(paramBean.getV() + "%");
                    }
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseParamSetActivity.this, items.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayValue) {
                                        // Every PARAM entry with T 13 receives the new value, not
                                        // just the first.
                                        for (HC_GetParamId9.ParamBean.SetBean.TIMEBean.PARAMBean paramBean : timeBean.getPARAM()) {
                                            if (paramBean.getT() == 13) {
                                                paramBean.setV(value);
                                            }
                                        }
                                        tv3.setText(displayValue);
                                    }
                                }).show(layout, tv3.getText().toString());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the second list with the same row layout as TimeItemAdapter and hands each row to
     * bindSetRow8 or bindSetRow9 by pageType.
     */
    public class SetItemAdapter extends BaseAdapter<String> {
        public SetItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> items) {
            final LinearLayout layout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, items.get(position));
            switch (pageType) {
                case 8:
                    bindSetRow8(holder, position, layout, items);
                    break;
                case 9:
                    bindSetRow9(holder, position, layout, items);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Edits three fields of the shared Set object: row 0 is FT in seconds, and rows 1 and 2 are LL
     * and HL in klux. The selected tab does not affect these rows.
     */
    public final void bindSetRow8(final ViewHolder holder, final int position, final LinearLayout layout, final List<String> items) {
        final HC_GetParamId8.ParamBean.SetBean w5SetBean = param8.getParam().getSet();
        switch (position) {
            case 0:
                //FT
                holder.setText(R.id.tv3, w5SetBean.getFT() + "S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseParamSetActivity.this, items.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayValue) {
                                        holder.setText(R.id.tv3, displayValue);
                                        w5SetBean.setFT(value);
                                    }
                                }).show(layout, w5SetBean.getFT());
                    }
                });
                break;
            case 1:
                //LL低
                holder.setText(R.id.tv3, w5SetBean.getLL() + "klux");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseParamSetActivity.this, items.get(position), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayValue) {
                                        holder.setText(R.id.tv3, displayValue);
                                        w5SetBean.setLL(value);
                                    }
                                }).show(layout, w5SetBean.getLL());
                    }
                });
                break;
            case 2:
                //HL高
                holder.setText(R.id.tv3, w5SetBean.getHL() + "klux");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseParamSetActivity.this, items.get(position), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayValue) {
                                        holder.setText(R.id.tv3, displayValue);
                                        w5SetBean.setHL(value);
                                    }
                                }).show(layout, w5SetBean.getHL());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Rows 0 and 1 show FS and HS by using their string value as an index into switchNames, so
     * those values must parse to 0–2 or parseInt or the array lookup throws. Rows 2 and 3 edit RT
     * and PT in seconds and are hidden when the device sent no value.
     */
    public final void bindSetRow9(final ViewHolder holder, final int position, final LinearLayout layout, final List<String> items) {
        final HC_GetParamId9.ParamBean.SetBean w5SetBean = param9.getParam().getSet();
        final TextView tv3 = holder.getView(R.id.tv3);
        // Reset first because rows 2 and 3 may have hidden this recycled layout earlier.
        layout.setVisibility(View.VISIBLE);

        switch (position) {
            case 0:
                //FS
                holder.setText(R.id.tv3, switchNames[Integer.parseInt(w5SetBean.getFS())]);
                layout.setOnClickListener(new FsClickListener(this, w5SetBean, holder));
                break;
            case 1:
                //HS
                holder.setText(R.id.tv3, switchNames[Integer.parseInt(w5SetBean.getHS())]);
                layout.setOnClickListener(new HsClickListener(this, w5SetBean, holder));
                break;
            case 2:
                //RT
                if (w5SetBean.getRT() == null) {
                    layout.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv3, w5SetBean.getRT() + "S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input is limited to 0–1000, unlike the page-8 popups, which set no range
                        // here.
                        InputPopup.create(C_BaseParamSetActivity.this, items.get(position), "S")
                                .setRange(0, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayValue) {
                                        // RT is stored before tv3 changes, and the popup opened
                                        // later starts from tv3's text, which carries the "S"
                                        // suffix.
                                        w5SetBean.setRT(value);
                                        tv3.setText(displayValue);
                                    }
                                }).show(layout, tv3.getText().toString());
                    }
                });
                break;
            case 3:
                //PT
                if (w5SetBean.getPT() == null) {
                    layout.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv3, w5SetBean.getPT() + "S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(C_BaseParamSetActivity.this, items.get(position), "S")
                                .setRange(0, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String displayValue) {
                                        w5SetBean.setPT(value);
                                        tv3.setText(displayValue);
                                    }
                                }).show(layout, tv3.getText().toString());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Opens a picker over switchNames preselected at the current FS index, and keeps the Set
     * object and holder so FsPickListener can update them.
     */
    class FsClickListener implements View.OnClickListener {
        ViewHolder holder;
        HC_GetParamId9.ParamBean.SetBean bean;
        private C_BaseParamSetActivity activity;

        FsClickListener(C_BaseParamSetActivity activity, HC_GetParamId9.ParamBean.SetBean bean, ViewHolder holder) {
            this.activity = activity;
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            //FS
            int i = Integer.parseInt(bean.getFS());
            ChoicePickerPopup.create(activity, Arrays.asList(switchNames)).setOnSelectListener(new FsPickListener(this)).showSelected(i);
        }
    }

    /**
     * Works like FsClickListener but reads and writes HS.
     */
    class HsClickListener implements View.OnClickListener {
        ViewHolder holder;
        HC_GetParamId9.ParamBean.SetBean bean;
        private C_BaseParamSetActivity activity;

        HsClickListener(C_BaseParamSetActivity activity, HC_GetParamId9.ParamBean.SetBean bean, ViewHolder holder) {
            this.activity = activity;
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int i = Integer.parseInt(bean.getHS());
            ChoicePickerPopup.create(activity, Arrays.asList(switchNames)).setOnSelectListener(new HsPickListener(this)).showSelected(i);
        }
    }

    /**
     * Writes the chosen index back as FS and refreshes tv3 from it.
     */
    class FsPickListener implements ChoicePickerPopup.OnChoiceSelectListener {
        private FsClickListener clickListener;

        FsPickListener(FsClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onSelect(int position) {
            // Example: picking the third entry stores "2", which is parsed again at once to show
            // switchNames[2].
            clickListener.bean.setFS(position + "");
            clickListener.holder.setText(R.id.tv3, switchNames[Integer.parseInt(clickListener.bean.getFS())]);
        }
    }

    /**
     * Writes the chosen index back as HS and refreshes tv3 the same way as for FS.
     */
    class HsPickListener implements ChoicePickerPopup.OnChoiceSelectListener {
        private HsClickListener clickListener;

        HsPickListener(HsClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onSelect(int position) {
            clickListener.bean.setHS(position + "");
            clickListener.holder.setText(R.id.tv3, switchNames[Integer.parseInt(clickListener.bean.getHS())]);
        }
    }

    /**
     * Needs the injected param object, which it reads for the starting tab. Once the bar is set
     * up, a tab click only changes selectedIndex and rebinds the time list.
     */
    public final void initTableBar() {
        switch (pageType) {
            case 8:
                tableItems = Arrays.asList(levelNames);
                // The status value is used unchanged as the tab index and as the TIME index in
                // bindTimeRow8, so it must lie within both ranges.
                selectedIndex = param8.getParam().getStatus().getT();
                break;
            case 9:
                tableItems = Arrays.asList(sdNames);
                selectedIndex = param9.getParam().getStatus().getT1();
                break;
            default:
                break;
        }
        tableBar.setData(tableItems);
        tableBar.setChoseIndex(selectedIndex);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Only timeAdapter is refreshed, because the set-list rows read the Set object
                // directly and do not depend on the selected tab.
                selectedIndex = index;
                switch (pageType) {
                    case 8:
                        timeAdapter.notifyDataSetChanged();
                        break;
                    case 9:
                        timeAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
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
