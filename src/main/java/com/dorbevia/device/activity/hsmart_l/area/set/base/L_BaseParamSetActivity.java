/*
 * Lets the user edit one device parameter bean and send it back over MQTT. pageType 8 edits an
 * L_GetParamId8 with stage tabs, and pageType 9 edits an L_GetParamId9 with time-slot tabs. The
 * beans are injected by ARouter, and the tab bar sets tableIndex, which picks the TIME entry the
 * upper list edits. Two RecyclerView adapters render label rows whose click handlers open pickers
 * that write straight into the beans. The confirm text serializes the whole bean with MsgType
 * modifyParamTopic and posts it. A matching event-bus reply, or a five-second timer, ends the
 * wait.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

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
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId9;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/L_BaseParamSetActivity")
public class L_BaseParamSetActivity extends BaseQmttEventActivity {

    /**
     * Drives every branch in this class, and only 8 and 9 are handled. It is filled from the
     * pageType extra by the inject call in onCreateView.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    @Autowired(name = "title")
    public String title = "";

    /**
     * Read only when pageType is 8. Its set.TIME list holds one list of strings per stage,
     * addressed by tableIndex.
     */
    @Autowired(name = "getParamId8")
    public L_GetParamId8 param8Bean;

    /**
     * Read only when pageType is 9. Its set.TIME holds one TIMEBean per time slot, and set also
     * carries the fan fields edited in the lower list.
     */
    @Autowired(name = "getParamId9")
    public L_GetParamId9 param9Bean;


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;

    @BindView(R.id.tableBar)
    public TableBar tableBar;

    public LinearLayoutManager linearLayoutManager;
    public TimeItemAdapter timeAdapter;

    public LinearLayoutManager linearLayoutManager2;
    public ParamItemAdapter paramAdapter;

    /**
     * Row labels for the upper and lower lists. loadLabels replaces them with fixed-size
     * Arrays.asList views over the label arrays below, so rows cannot be added or removed
     * afterwards.
     */
    public List<String> firstItems = new ArrayList<>();
    public List<String> secondItems = new ArrayList<>();


    public String[] fogLabels = new String[]{"是否启用",
            "开始时间",
            "持续时间调整",
            "低光照迷雾间隔时间",
            "高光照迷雾间隔时间",
            "迷雾启动当湿度低于",
            "迷雾启动当温度高于",
            "迷雾停止当湿度高于",
            "迷雾停止当温度低于",
            "迷雾降温允许最高湿度"};

    public String[] stageLabels = new String[]{"阶段1",
            "阶段2",
            "阶段3",
            "阶段4",
            "阶段5"
    };

    public String[] fogParamLabels = new String[]{"迷雾持续时间",
            "低光照强度",
            "高光照强度"};

    public String[] windLabels = new String[]{"开始时间",
            "风扇启动，当相对湿度高于"};

    public String[] timeSlotLabels = new String[]{"时段1",
            "时段2",
            "时段3",
            "时段4"};

    public String[] windHintLabels = new String[]{
            "迷雾开启时，循环风扇状态",
            "降温需求高于此值，停止循环风机",
            "除湿时，循环风扇状态",
            "温度高于此值，停止循环风机",
            "降温设备运行时，循环风扇状态",
            "循环风扇运行时长",
            "循环风扇暂停时长",
    };

    /**
     * Indexed by the numeric strings FS, HS and CS: "0", "1" or "2" picks one of these three
     * labels, and any other value is out of range.
     */
    public String[] fanStateLabels = new String[]{
            "自动的",
            "打开的",
            "关闭的",
    };
    /**
     * Position 0 stands for the stored value 0 and position 1 for 1, matching the enable flag at
     * index 0 of a stage row.
     */
    public String[] yesNoLabels = new String[]{
            "否",
            "是",
    };

    /**
     * Indexed by a time slot's TY value, so TY must be 0, 1 or 2.
     */
    public Integer[] iconIds = new Integer[]{
            R.mipmap.ic_arr1,
            R.mipmap.ic_arr2,
            R.mipmap.ic_arr3};


    /**
     * Stage or slot currently being edited. The upper-list binders read the bean's TIME list at
     * this index, so it must stay below that list's size.
     */
    public int tableIndex = 0;
    public List<String> tableTitles = new ArrayList<>();

    /**
     * Five-second timeout started on submit. onTick does nothing, and onFinish calls dismiss()
     * unless a modifyParamTopic reply has cancelled the timer first.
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
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_mw_l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelled here so onFinish cannot call dismiss() after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection has to come first, because initTitle reads title and setupTableBar and
        // loadLabels read the beans and pageType filled here.
        ARouter.getInstance().inject(this);

        initTitle();
        setupTableBar();
        // loadLabels must run before the adapters are built, since it replaces the list objects;
        // an adapter created earlier would keep the old empty lists.
        loadLabels();


        linearLayoutManager = new LinearLayoutManager(this);
        timeAdapter = new TimeItemAdapter(this, firstItems);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(timeAdapter);


        linearLayoutManager2 = new LinearLayoutManager(this);
        paramAdapter = new ParamItemAdapter(this, secondItems);

        recyclerView2.setLayoutManager(linearLayoutManager2);
        recyclerView2.setAdapter(paramAdapter);
    }


    /**
     * Builds the theme-coloured title bar with no back icon. Its right-hand text is the only
     * caller of submitParams.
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
                        submitParams();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Row edits already live inside the bean, so nothing is collected here. The method starts the
     * timeout, calls showControl(), tags the bean with MsgType modifyParamTopic and serializes it
     * whole.
     */
    public final void submitParams() {
        // Started before sending so the wait is bounded even if no reply arrives;
        // onEventBusMessage cancels it on a reply.
        timer.start();
        showControl();

        String json = "";
        switch (pageType) {
            case 8:
                // The message type is overwritten so the posted JSON carries modifyParamTopic, the
                // same type onEventBusMessage waits for in the reply.
                param8Bean.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param8Bean);
                break;
            case 9:
                param9Bean.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(param9Bean);
                break;
        }

        // Posts the JSON text to the base topic path. When pageType matched neither case, the
        // posted text is the empty string.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }


    /**
     * Only 8 and 9 assign labels. Any other pageType leaves both lists empty, so neither
     * RecyclerView shows rows.
     */
    public final void loadLabels() {
        switch (pageType) {
            case 8:
                firstItems = Arrays.asList(fogLabels);
                secondItems = Arrays.asList(fogParamLabels);
                break;

            case 9:
                firstItems = Arrays.asList(windLabels);
                secondItems = Arrays.asList(windHintLabels);
                break;
        }
    }

    /**
     * Fills the tab bar and picks the starting tab from the bean's status. The index is clamped
     * from below at 0, so a status of -1 opens tab 0 and a status of 3 opens the fourth tab.
     */
    public final void setupTableBar() {
        switch (pageType) {
            case 8:
                tableTitles = Arrays.asList(stageLabels);
                // Page 8 takes status.T as the initially selected stage.
                tableIndex = param8Bean.getParam().getStatus().getT();
                break;

            case 9:
                tableTitles = Arrays.asList(timeSlotLabels);
                // Page 9 takes status.T1 as the initially selected slot.
                tableIndex = param9Bean.getParam().getStatus().getT1();
                break;
        }

        // A negative status would index TIME out of range in the binders, so it falls back to the
        // first tab.
        if (tableIndex < 0) {
            tableIndex = 0;
        }

        tableBar.setData(tableTitles);
        tableBar.setChoseIndex(tableIndex);
        // A tab tap only changes tableIndex and rebinds the upper list, whose binders read TIME at
        // the new index. The lower-list values come from fields that do not depend on the tab.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                tableIndex = index;
                //notify TimeAdapter to refresh views

                switch (pageType) {
                    case 8:
                        timeAdapter.notifyDataSetChanged();
                        break;

                    case 9:
                        timeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    /**
     * Receives events posted with the tag ServiceToActivity. Only code 305 is handled, carrying a
     * QmttBean whose JSON text is parsed. A modifyParamTopic reply cancels the timeout, calls
     * dismiss() and passes the parsed object to showResultToast. Any JSONException is only
     * printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            String data = ((QmttBean) event.getData()).getJson();
            String msgType = "";
            try {
                JSONObject obj = new JSONObject(data);
                // getString throws when the MsgType key is absent, so such messages end in the
                // catch without being dispatched.
                msgType = obj.getString("MsgType");

                // statusTopic messages are skipped silently, while all other types are logged
                // before the switch.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(data);

                    switch (msgType) {
                        case "modifyParamTopic":
                            timer.cancel();

                            dismiss();
                            showResultToast(obj);
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    // ----------------------------- 代理事件  START-----------------------------


    public class TimeItemAdapter extends BaseAdapter<String> {

        /**
         * Upper-list adapter: one row per firstItems label. The value column and click behaviour
         * are delegated by pageType to bindTimeItem or bindTimeSlot.
         */
        public TimeItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        /**
         * The label column tv1 is set from the list before the per-page binder fills the value
         * column tv3 and attaches the row's click handler.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, list.get(position));

            switch (pageType) {
                case 8:
                    bindTimeItem(holder, position, linearLayout, list);
                    break;

                case 9:
                    bindTimeSlot(holder, position, linearLayout, list);
                    break;
            }
        }
    }


    public class ParamItemAdapter extends BaseAdapter<String> {

        /**
         * Lower-list adapter over secondItems. It uses the same row layout as the upper list, and
         * its binders edit fields shared by all tabs.
         */
        public ParamItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        /**
         * Dispatches by pageType to bindLuxItem or bindFanItem after setting the label column.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, list.get(position));

            switch (pageType) {
                case 8:
                    bindLuxItem(holder, position, linearLayout, list);
                    break;

                case 9:
                    bindFanItem(holder, position, linearLayout, list);
                    break;
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }
    }

    // ----------------------------- TimeBean BINDER   START-----------------------------

    public final void bindTimeItem(final ViewHolder holder, final int position, LinearLayout linearLayout, final List<String> list) {
        // Repeats the clamp so a negative tableIndex cannot reach TIME.get. A stage row holds
        // index 0 as the enable flag, index 2 as the HH:mm start time, and indexes 3 to 10 as
        // numeric settings shown with units.
        if (tableIndex < 0) {
            tableIndex = 0;
        }

        // This is the live list inside param8Bean, so the set() calls in the handlers below change
        // what submitParams later serializes.
        final List<String> timeItem = param8Bean.getParam().getSet().getTIME().get(tableIndex);

        // Views are recycled and positions 7 to 9 may hide their row, so each bind makes the row
        // visible again first.
        linearLayout.setVisibility(View.VISIBLE);

        switch (position) {
            case 0: //是否启用
                // The flag is stored as a number string: 0 shows the first label, and any other
                // number shows the second.
                if (Integer.parseInt(timeItem.get(0)) == 0) {
                    holder.setText(R.id.tv3, "否");
                } else {
                    holder.setText(R.id.tv3, "是");
                }

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The stored flag is used directly as the preselected picker position, so
                        // it should be 0 or 1. The chosen position is written back as "0" or "1".
                        final int index = Integer.parseInt(timeItem.get(0));

                        ChoicePickerPopup.create(L_BaseParamSetActivity.this, Arrays.asList(yesNoLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        holder.setText(R.id.tv3, yesNoLabels[position]);
                                        timeItem.set(0, position + "");
                                    }
                                })
                                .showSelected(index);
                    }
                });
                break;


            case 1: //开始时间
                holder.setText(R.id.tv3, timeItem.get(2));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 2 is parsed with the pattern HH:mm to preselect the picker, and
                        // the picked string replaces it unchanged.
                        Date date = DateUtils.parseDate(timeItem.get(2), "HH:mm");

                        TimePickerWithDate.create(L_BaseParamSetActivity.this, "HH:mm", false, false, false,
                                true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv3, time);
                                        timeItem.set(2, time);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;


            case 2: //持续时间调整
                holder.setText(R.id.tv3, timeItem.get(3) + "%");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row label becomes the popup title and % the unit. The popup starts
                        // from the stored value; on confirm, qty goes into index 3 and text into
                        // the value column.
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        timeItem.set(3, qty);
                                    }
                                })
                                .show(linearLayout, timeItem.get(3));
                    }
                });
                break;


            case 3: //低光照迷雾间隔时间
                // Indexes 4 and 5 follow the same pattern as index 3 with S as the unit; 6 to 10
                // use % or °C.
                holder.setText(R.id.tv3, timeItem.get(4) + "S");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        timeItem.set(4, qty);
                                    }
                                })
                                .show(linearLayout, timeItem.get(4));
                    }
                });
                break;


            case 4: //高光照迷雾间隔时间
                holder.setText(R.id.tv3, timeItem.get(5) + "S");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        timeItem.set(5, qty);
                                    }
                                })
                                .show(linearLayout, timeItem.get(5));
                    }
                });
                break;


            case 5: //迷雾启动当湿度低于
                holder.setText(R.id.tv3, timeItem.get(6) + "%");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        timeItem.set(6, qty);
                                    }
                                })
                                .show(linearLayout, timeItem.get(6));
                    }
                });
                break;


            case 6: //迷雾启动当温度高于
                holder.setText(R.id.tv3, timeItem.get(7) + "°C");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        timeItem.set(7, qty);
                                    }
                                })
                                .show(linearLayout, timeItem.get(7));
                    }
                });
                break;


            case 7: //迷雾停止当湿度高于
                // Rows may be shorter than eleven strings, and each of the last three positions
                // checks its own size. For example, a row of 10 strings shows positions 7 and 8
                // but hides position 9.
                if (timeItem.size() < 9) {
                    linearLayout.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv3, timeItem.get(8) + "%");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        timeItem.set(8, qty);
                                    }
                                })
                                .show(linearLayout, timeItem.get(8));
                    }
                });
                break;


            case 8: //迷雾停止当温度低于
                if (timeItem.size() < 10) {
                    linearLayout.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv3, timeItem.get(9) + "°C");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        timeItem.set(9, qty);
                                    }
                                })
                                .show(linearLayout, timeItem.get(9));
                    }
                });
                break;


            case 9: //迷雾降温允许最高湿度
                if (timeItem.size() < 11) {
                    linearLayout.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv3, timeItem.get(10) + "%");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        timeItem.set(10, qty);
                                    }
                                })
                                .show(linearLayout, timeItem.get(10));
                    }
                });
                break;

        }
    }


    // ----------------------------- TimeBean BINDER   END-----------------------------


    // ----------------------------- TimeSlotBean BINDER   START-----------------------------

    public final void bindTimeSlot(final ViewHolder holder, final int position, LinearLayout linearLayout, List<String> list) {
        // The slot at tableIndex supplies both rows of this page. bindTimeSlot has no clamp of its
        // own, so it relies on setupTableBar's clamp and on the tab bar's indexes.
        final L_GetParamId9.ParamBean.SetBean.TIMEBean timeBean = param9Bean.getParam().getSet().getTIME().get(tableIndex);

        ImageView imageView = holder.getView(R.id.iv1);
        final TextView textView = holder.getView(R.id.tv3);

        if (timeBean.isEN()) {
            linearLayout.setVisibility(View.VISIBLE);

            switch (position) {
                case 0: //开始时间
                    // The start-time row is display-only: its arrow is made invisible and no click
                    // handler is attached.
                    imageView.setVisibility(View.INVISIBLE);

                    final ImageView iconView = holder.getView(R.id.iv_s);
                    // TY indexes iconIds, so a TY outside 0 to 2 throws before the icon view is
                    // set to GONE.
                    iconView.setImageResource(iconIds[timeBean.getTY()]);
                    iconView.setVisibility(View.GONE);

                    holder.setText(R.id.tv3, timeBean.getTM());
                    break;


                case 1: //风扇启动，当相对湿度高于

                    // Only PARAM entries with T equal to 13 feed this row. If several match, the
                    // last one's V is shown; if none match, tv3 keeps whatever text it had.
                    for (L_GetParamId9.ParamBean.SetBean.TIMEBean.PARAMBean tempBean : timeBean.getPARAM()) {
                        if (tempBean.getT() == 13) {
                            textView.setText(tempBean.getV() + "%");
                        }
                    }

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is pre-filled from tv3's current text rather than from the
                            // bean, so on first open it includes the % suffix added above.
                            InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "%")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String qty, String text) {
                                            // The confirmed qty is written to every entry with T
                                            // 13, so all matching entries end up with the same
                                            // value.
                                            for (L_GetParamId9.ParamBean.SetBean.TIMEBean.PARAMBean tempBean : timeBean.getPARAM()) {
                                                if (tempBean.getT() == 13) {
                                                    tempBean.setV(qty);
                                                }
                                            }
                                            textView.setText(text);
                                        }
                                    })
                                    .show(linearLayout, textView.getText().toString());
                        }
                    });
                    break;
            }
        } else {
            // A disabled slot (EN false) hides both rows, leaving the upper list empty for that
            // tab.
            linearLayout.setVisibility(View.GONE);
        }
    }

    // ----------------------------- TimeSlotBean BINDER   END-----------------------------

    // ----------------------------- FanParam BINDER   START-----------------------------

    public final void bindFanItem(final ViewHolder holder, int position, LinearLayout linearLayout, final List<String> list) {
        // All seven rows read and write the single set object, independent of tableIndex. FS, HS
        // and CS are numeric strings indexing fanStateLabels, and the rest are shown with a unit.
        final L_GetParamId9.ParamBean.SetBean set = param9Bean.getParam().getSet();

        final TextView textView = holder.getView(R.id.tv3);
        linearLayout.setVisibility(View.VISIBLE);
        switch (position) {
            case 0: //迷雾开启时，循环风扇状态
                // Integer.parseInt throws on a null or non-numeric FS. A valid value maps straight
                // to a label, so "1" shows the second entry.
                holder.setText(R.id.tv3, fanStateLabels[Integer.parseInt(set.getFS())]);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int choiceIndex = Integer.parseInt(set.getFS());

                        ChoicePickerPopup.create(L_BaseParamSetActivity.this, Arrays.asList(fanStateLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        // The picked position is stored as a string and the label
                                        // is then read back from it, so the display matches what
                                        // will be sent.
                                        set.setFS(position + "");
                                        holder.setText(R.id.tv3, fanStateLabels[Integer.parseInt(set.getFS())]);
                                    }
                                })
                                .showSelected(choiceIndex);
                    }
                });
                break;


            case 1: //降温需求高于此值，停止循环风机
                // Unlike the page-8 rows, the numeric popups here are pre-filled from tv3's text
                // rather than from the bean field.
                holder.setText(R.id.tv3, set.getNS() + "%");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "%")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        set.setNS(qty);
                                        textView.setText(text);
                                    }
                                })
                                .show(linearLayout, textView.getText().toString());
                    }
                });
                break;


            case 2: //除湿时，循环风扇状态
                holder.setText(R.id.tv3, fanStateLabels[Integer.parseInt(set.getHS())]);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int choiceIndex = Integer.parseInt(set.getHS());

                        ChoicePickerPopup.create(L_BaseParamSetActivity.this, Arrays.asList(fanStateLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        set.setHS(position + "");
                                        holder.setText(R.id.tv3, fanStateLabels[Integer.parseInt(set.getHS())]);
                                    }
                                })
                                .showSelected(choiceIndex);
                    }
                });
                break;


            case 3: //温度高于此值，停止循环风机
                // TS, CS, RT and PT are optional. TS and CS hide their row when null or empty,
                // while RT and PT hide it only when null.
                if ((set.getTS() == null) || (set.getTS().equals(""))) {
                    linearLayout.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv3, set.getTS() + "°C");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "°C")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        set.setTS(qty);
                                        textView.setText(text);
                                    }
                                })
                                .show(linearLayout, textView.getText().toString());
                    }
                });
                break;

            case 4: //降温设备运行时，循环风扇状态

                if ((set.getCS() == null) || (set.getCS().equals(""))) {
                    linearLayout.setVisibility(View.GONE);
                    return;
                }


                // Once past the empty check, CS maps to a label exactly as FS and HS do.
                holder.setText(R.id.tv3, fanStateLabels[Integer.parseInt(set.getCS())]);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int choiceIndex = Integer.parseInt(set.getCS());

                        ChoicePickerPopup.create(L_BaseParamSetActivity.this, Arrays.asList(fanStateLabels))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        set.setCS(position + "");
                                        holder.setText(R.id.tv3, fanStateLabels[Integer.parseInt(set.getCS())]);
                                    }
                                })
                                .showSelected(choiceIndex);
                    }
                });
                break;

            case 5: //循环风扇运行时长
                if (set.getRT() == null) {
                    linearLayout.setVisibility(View.GONE);
                    return;
                }

                holder.setText(R.id.tv3, set.getRT() + "S");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RT and PT input is limited by setRange(0, 1000); the other numeric rows
                        // in this class set no range.
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "S")
                                .setRange(0, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        set.setRT(qty);
                                        textView.setText(text);
                                    }
                                })
                                .show(linearLayout, textView.getText().toString());
                    }
                });
                break;

            case 6: //循环风扇暂停时长
                if (set.getPT() == null) {
                    linearLayout.setVisibility(View.GONE);
                    return;
                }

                holder.setText(R.id.tv3, set.getPT() + "S");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "S")
                                .setRange(0, 1000)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        set.setPT(qty);
                                        textView.setText(text);
                                    }
                                })
                                .show(linearLayout, textView.getText().toString());
                    }
                });
                break;
        }
    }

    // ----------------------------- FanParam BINDER   END-----------------------------


    // ----------------------------- LUX BINDER   START-----------------------------

    public final void bindLuxItem(final ViewHolder holder, int position, LinearLayout linearLayout, final List<String> list) {

        // The three page-8 lower rows edit FT, LL and HL of the shared set, so the chosen stage
        // does not affect them. Each popup is pre-filled from the bean field, and on confirm qty
        // is stored and text shown.
        final L_GetParamId8.ParamBean.SetBean setBean = param8Bean.getParam().getSet();

        switch (position) {
            case 0: //迷雾持续时间
                // FT is shown with S, and LL and HL below are shown with klux.
                holder.setText(R.id.tv3, setBean.getFT() + "S");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        setBean.setFT(qty);
                                    }
                                })
                                .show(linearLayout, setBean.getFT());
                    }
                });
                break;

            case 1: //低光照强度
                holder.setText(R.id.tv3, setBean.getLL() + "klux");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        setBean.setLL(qty);
                                    }
                                })
                                .show(linearLayout, setBean.getLL());
                    }
                });
                break;

            case 2: //高光照强度
                holder.setText(R.id.tv3, setBean.getHL() + "klux");
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(L_BaseParamSetActivity.this, list.get(position), "klux")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String qty, String text) {
                                        holder.setText(R.id.tv3, text);
                                        setBean.setHL(qty);
                                    }
                                })
                                .show(linearLayout, setBean.getHL());
                    }
                });
                break;

        }
    }

    // ----------------------------- LUX BINDER   END-----------------------------
}
