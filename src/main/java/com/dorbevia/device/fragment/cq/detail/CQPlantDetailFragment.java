/*
 * Edits one entry of a device parameter message and publishes the whole message back over MQTT. A
 * non-scrolling outer list shows three sections; ParamSectionAdapter binds each to a
 * ParamItemAdapter whose item type is the section index, and section 2 nests a TimeSlotAdapter
 * over the entry's getCB() rows. Pickers write into currentBean, the entry taken from paramTopic's
 * data at position, and sendParams serializes paramTopic as a whole. Edits that change slot timing
 * call resetState(), which zeroes the shared conflict fields and rebinds the lists so
 * TimeSlotAdapter recomputes them row by row. The update button checks date overlap with other
 * entries, then publishes and waits up to five seconds for a setParamTopic reply from the event
 * bus.
 */
package com.dorbevia.device.fragment.cq.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.DateUtils;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths24;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import ui.weekpicker.WeekPickerDialog;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragmentBaseUnregister;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.bw.PBean;
import com.dorbevia.device.bean.bw.mqtt.StatusTopic;
import com.dorbevia.device.bean.cq.CQGetParamTopic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Relies on the base fragment for showToast, showControl, dismiss, showTips and getResult; this
 * class adds the editing lists and the send and reply flow.
 */
public class CQPlantDetailFragment extends BaseQmttFragmentBaseUnregister {


    /**
     * The whole message; sendParams serializes this object, so edits must reach it through
     * currentBean.
     */
    public CQGetParamTopic paramTopic;
    /**
     * Index into paramTopic.getData() of the entry being edited.
     */
    public int position;
    /**
     * Every adapter row and picker listener below reads and writes this entry directly.
     */
    public CQGetParamTopic.DataBean currentBean;

    /**
     * Used when the system re-creates the fragment; the three fields stay empty until onCreate
     * restores them from the arguments.
     */
    public CQPlantDetailFragment() {
    }

    /**
     * paramTopic must have an entry at position, or List.get throws IndexOutOfBoundsException
     * here.
     */
    public CQPlantDetailFragment(CQGetParamTopic paramTopic, int position) {
        this.paramTopic = paramTopic;
        this.position = position;
        this.currentBean = paramTopic.getData().get(position);
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        // The JSON is a snapshot taken now, so a re-created fragment starts from these values, not
        // from edits made later.
        args.putString("paramTopic", JsonUtil.toJson(paramTopic));
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paramTopic == null && getArguments() != null) {
            // Only a fragment the system re-created is without them; one its screen made keeps the
            // objects it was given.
            paramTopic = JsonUtil.fromJson(getArguments().getString("paramTopic"), CQGetParamTopic.class);
            position = getArguments().getInt("position");
            // position must still index the parsed data list, the same rule the constructor needs.
            currentBean = paramTopic.getData().get(position);
        }
    }

    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Allows five seconds for a reply after sendParams starts it; the reply handler and onDestroy
     * cancel it.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Reached only if no setParamTopic reply cancelled the timer within five seconds.
        @Override
        public void onFinish() {
            showToast("");
            dismiss();
        }
    };
    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    public StatusTopic statusTopic;
    /**
     * Created in onCreateView; resetState notifies it, so no picker callback may run before the
     * view exists.
     */
    public ParamSectionAdapter paramAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds exactly three sections, rebuilt on each onCreateView; their order fixes which itemType
     * each gets.
     */
    public List<PBean> sections = new ArrayList<>();

    /**
     * Six entries, so section 0 has six rows, matched to positions 0 to 5 of itemType 0 in
     * ParamItemAdapter.
     */
    public String[] basicLabels = new String[]{"", "", "", "", "", ""};
    /**
     * Six entries, so section 1 has six rows, matched to positions 0 to 5 of itemType 1.
     */
    public String[] advancedLabels = new String[]{"", "", "", "", "", ""};
    /**
     * One entry, so section 2 has a single row that hosts the nested time slot list.
     */
    public String[] extraLabels = new String[]{""};
    /**
     * Ten choices; a chosen index i is stored in a slot as the string of i + 1, so stored values
     * run from 1 to 10.
     */
    public String[] intervalLabels = new String[]{"", "", "", "", "", "",
            "", "", "", ""};
    public boolean isLoaded = false;
    /**
     * Indexed by getC(); with two entries, any getC() outside 0 and 1 throws
     * ArrayIndexOutOfBoundsException when the cycle row binds.
     */
    public String[] cycleOptions = new String[]{"", ""};
    public String[] weekOptions = new String[]{"", "", ""};
    /**
     * Indexed by index 3 of the getRP() list, so that value must be 0 or 1.
     */
    public String[] planTypeOptions = new String[]{"", ""};
    /**
     * Indexed by index 5 of the getRP() list, so that value must be 0 or 1.
     */
    public String[] typeOptions = new String[]{"", ""};
    /**
     * Indexed by getRPT(); eleven entries, so getRPT() must stay within 0 to 10.
     */
    public String[] modeOptions = new String[]{"", "", "", "", "", "",
            "", "", "", "", ""};
    /**
     * Indexed by getCBN() - 1, so getCBN() must stay within 1 to 10.
     */
    public String[] countOptions = new String[]{"", "", "", "", "", "",
            "", "", "", ""};

    public Integer[] arrowIcons = new Integer[]{
            R.mipmap.ic_arr1, R.mipmap.ic_arr3
    };
    public String firstStartTime = "";
    /**
     * Position of the first slot row whose start plus duration reaches 86400 seconds; -1 means
     * none seen yet in this bind pass.
     */
    public int firstOverflowIndex = -1;
    /**
     * Running sum of slot occupancy over rows bound so far; only valid if rows bind in order from
     * 0 after resetState.
     */
    public int totalSeconds = 0;
    /**
     * Position of the first row at which totalSeconds passed 24 hours; that row and all later ones
     * get flagged.
     */
    public int overLimitIndex = -1;
    /**
     * Set by any row that fails a check and cleared only by resetState; sendParams refuses to
     * publish while it is true.
     */
    public boolean timeConflict = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_param_bw;
    }

    @SuppressLint("SetTextI18n")
    public final void displayValue(TextView tv2, int c, int rpt, boolean[] weekList) {
        switch (c) {
            case 1:
                tv2.setText(rpt + "");
                break;
            case 2:
                String temp = "";
                // Flags {true,false,true,false,false,false,true} give "1," then "3," then "7" with
                // no comma at i == 6, so the result is "1,3,7".
                for (int i = 0; i < weekList.length; i++) {
                    int index = i + 1;
                    if (weekList[i]) {
                        Timber.e(index + "=" + weekList[i]);
                        if (i == 6) {
                            temp += index;
                        } else {
                            temp += index + ",";
                        }

                    }
                }
                // When the last set flag is not at i == 6, a comma is left over; only flags 1 and
                // 3 build "1,3," which is trimmed to "1,3".
                if (temp.endsWith(",")) {
                    temp = temp.substring(0, temp.length() - 1);
                }
                Timber.e(temp);
                tv2.setText(temp);
                break;
            case 0:
                tv2.setText("");
                break;
        }
    }

    @Override
    public void onCreateView(View view, @Nullable Bundle savedInstanceState) {
        sections.clear();
        sections.add(new PBean("", Arrays.asList(basicLabels)));
        sections.add(new PBean("", Arrays.asList(advancedLabels)));
        sections.add(new PBean("", Arrays.asList(extraLabels)));
        // Vertical scrolling is disabled on the layout manager, so the outer list does not scroll
        // by itself.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        paramAdapter = new ParamSectionAdapter(getContext(), sections);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(paramAdapter);

    }

    @Override
    public void onDestroy() {
        // Cancelling here stops onFinish from showing a toast and dismissing after the fragment is
        // gone.
        timeoutTimer.cancel();
        super.onDestroy();

    }

    @SuppressLint("CheckResult")
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult e) {

        if (e.getCode() == 305) {
            String mqttMsg = ((QmttBean) e.getData()).getJson();

            try {
                // Invalid JSON or a missing MsgType throws JSONException, which is caught below;
                // the reply is then ignored and the timeout keeps running.
                JSONObject jsonObject = new JSONObject(mqttMsg);
                String type = jsonObject.getString("MsgType");
                // Status messages are skipped in the log; every other message type is logged.
                if (!type.equals("statusTopic")) {
                    Timber.e(mqttMsg);
                }
                if (type.equals("setParamTopic")) {
                    // The timer is cancelled before dismissing so the timeout cannot dismiss a
                    // second time.
                    timeoutTimer.cancel();
                    dismiss();
                    showTips(jsonObject);
                    // The host activity closes only when getResult reports success; otherwise the
                    // screen stays open for further edits.
                    boolean result = getResult(jsonObject);
                    if (result) {
                        getActivity().finish();
                    }


                }


            } catch (JSONException ex) {
                ex.printStackTrace();
            }


        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Must run before the lists rebind, because TimeSlotAdapter adds to totalSeconds on each bind;
     * without the reset the sums from the last pass would carry over and mark valid slots as over
     * the limit.
     */
    public final void resetState() {
        timeConflict = false;
        firstOverflowIndex = -1;
        totalSeconds = 0;
        overLimitIndex = -1;
        // Rebinding the outer list creates new ParamItemAdapter and TimeSlotAdapter instances, so
        // every row and slot check is computed again from currentBean.
        paramAdapter.notifyDataSetChanged();
    }

    /**
     * Copies indices 2 to 8 of the getHS() list into weekList[0] to weekList[6], with non-zero
     * read as true; weekList needs seven slots and the list nine entries.
     */
    public final void readWeekFlags(boolean[] weekList) {
        int index = 0;
        for (int i = 2; i <= 8; i++) {
            weekList[index] = (int) currentBean.getHS().get(i) != 0;
            index++;
        }
    }

    /**
     * A slot conflict blocks the send with a toast; date overlap is checked earlier in
     * onViewClicked.
     */
    public final void sendParams() {
        if (timeConflict) {
            showToast("\u8be5\u6d4b\u91cf\u8ba1\u5212\u5b58\u5728\u5f02\u5e38,\u8bf7\u8c03\u6574\u540e\u91cd\u8bd5!");
            return;
        }
        // The timer starts before publishing so a reply that arrives quickly still finds it
        // running and cancels it.
        timeoutTimer.start();
        showControl();
        // The MsgType is overwritten in place on the object that was passed in; the whole message,
        // all entries included, is then serialized.
        paramTopic.setMsgType("setParamTopic");
        String json = JsonUtil.toJson(paramTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths24.basePath(), json);
    }

    // ========================= TimeSlotAdapter =========================
    public class TimeSlotAdapter extends BaseAdapter<String> {

        /**
         * The list holds the labels "1" to "n" built from the getCB() size; each row reads its
         * data from getCB() at the same position, so both lengths must match.
         */
        public TimeSlotAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cq_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> list) {
            // The live slot list of currentBean; every set() below changes the message that will
            // be sent. Indices used: 0 value, 1 start time, 2 start-day marker, 3 end time, 4
            // end-day marker.
            final List content = (List) currentBean.getCB().get(position);

            ImageView ivArr = (ImageView) holder.getView(R.id.iv_arr);
            CardView card = (CardView) holder.getView(R.id.card);

            TextView tvTips = (TextView) holder.getView(R.id.tv_tips);
            TextView tvTips2 = (TextView) holder.getView(R.id.tv_tips2);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            TextView tv3 = (TextView) holder.getView(R.id.tv3);
            TextView tv5 = (TextView) holder.getView(R.id.tv5);
            String sgt = list.get(position);
            holder.setText(R.id.tv1, sgt);
            // When index 3 of getRP() is 1, every row shows the shared getFIXB() value instead of
            // its own index 0.
            if ((int) currentBean.getRP().get(3) == 1) {
                holder.setText(R.id.tv2, currentBean.getFIXB() + "");
            } else {
                holder.setText(R.id.tv2, content.get(0) + "");
            }

            int startSecond = DateUtils.parseHmsInt((String) content.get(1));
            String startStr = (String) content.get(1);

            int endSecond = DateUtils.parseHmsInt((String) content.get(3));
            String endStr = (String) content.get(3);

            // The time each slot takes, from indices 1 and 2 of getRP(); for example 3600 plus 600
            // gives 4200 seconds.
            int timeSecond = (int) currentBean.getRP().get(1) + (int) currentBean.getRP().get(2);
            int intervalSecond = 0;
            int lastSecond = 0;
            if (position == 0) {
                firstStartTime = (String) content.get(1);
            }

            // The gap from the previous row's end to this row's start; it is negative when the two
            // overlap, and row 0 has no gap.
            if (position != 0) {
                String lastStr = (String) ((List) currentBean.getCB().get(position - 1)).get(3);
                lastSecond = DateUtils.parseHmsInt(lastStr);
                intervalSecond = startSecond - lastSecond;
            }
            // 本时段占用时长 = 与上一时段的间隔 + 采集时长
            int slotSecond = timeSecond + intervalSecond;
            Timber.e("timeSecond" + position + "=" + slotSecond);
            Timber.e("intervalSecond" + position + "=" + intervalSecond);
            // With 4200-second slots, row 0 adds 4200; if row 1 starts 1800 seconds after row 0
            // ends it adds 6000, so the total becomes 10200 against the limit of 86400.
            totalSeconds += slotSecond;
            Timber.e(position + "=" + totalSeconds);

            // Only the first row to push the total past 86400 is recorded; that row and all later
            // ones are flagged and set timeConflict.
            if (overLimitIndex == -1 && totalSeconds > 24 * 3600) {
                overLimitIndex = position;
                Timber.e(position + "=" + totalSeconds);

            }
            if (position >= overLimitIndex && overLimitIndex != -1) {
                tvTips.setVisibility(View.VISIBLE);
                timeConflict = true;
                showToast("\u603b\u91c7\u96c6\u65f6\u95f4\u4e0d\u80fd\u8d85\u8fc724\u5c0f\u65f6");

            } else {
                tvTips.setVisibility(View.GONE);

            }
            // A row starting at 23:00 (82800 seconds) with 4200 seconds of duration reaches 87000,
            // so it is the first to cross midnight.
            if (firstOverflowIndex == -1 && startSecond + timeSecond >= 24 * 60 * 60) {
                firstOverflowIndex = position;
            }
            if (position >= firstOverflowIndex && firstOverflowIndex != -1) {
                // The first crossing row starts on the same day and ends on the next, so only its
                // end gets "+1"; later rows start after midnight, so both ends get it. The markers
                // are written into the slot and go out with the message.
                if (position == firstOverflowIndex) {
                    Timber.e("");
                    holder.setText(R.id.tv4, "");
                    holder.setText(R.id.tv6, "+1");
                    content.set(2, "");
                    content.set(4, "+1");
                } else {
                    Timber.e("");
                    holder.setText(R.id.tv4, "+1");
                    holder.setText(R.id.tv6, "+1");
                    content.set(2, "+1");
                    content.set(4, "+1");
                }
            } else {
                holder.setText(R.id.tv4, "");
                holder.setText(R.id.tv6, "");
                content.set(2, "");
                content.set(4, "");
            }
            // If the previous slot ended at 10:00 (36000) and this one starts at 09:30 (34200),
            // the row is flagged; at row 0 lastSecond is 0, so row 0 is never flagged here.
            if (startSecond < lastSecond) {
                tvTips2.setVisibility(View.VISIBLE);
                showToast("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u4e0a\u4e00\u6b21\u7ed3\u675f\u65f6\u95f4");
                timeConflict = true;
            } else {
                tvTips2.setVisibility(View.GONE);
            }
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens at the current value minus one; a row value that is not
                    // numeric makes Integer.parseInt throw NumberFormatException.
                    int temp = (int) currentBean.getRP().get(3);
                    int index;
                    if (temp == 1) {
                        index = currentBean.getFIXB() - 1;

                    } else {
                        index = Integer.parseInt((String) content.get(0)) - 1;

                    }

                    ChoicePickerPopup
                            .create(CQPlantDetailFragment.this.getContext(), Arrays.asList(intervalLabels))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onSelect(int index) {
                                    // With index 3 of getRP() at 1, the choice goes to every slot
                                    // and to getFIXB(), and resetState redraws all rows; otherwise
                                    // only this row changes, and no reset is needed because the
                                    // value does not enter the time checks.
                                    if ((int) currentBean.getRP().get(3) == 1) {
                                        for (int i = 0; i < currentBean.getCB().size(); i++) {
                                            List temp = (List) currentBean.getCB().get(i);
                                            temp.set(0, index + 1 + "");
                                            currentBean.setFIXB(index + 1);
                                        }
                                        resetState();
                                    } else {
                                        content.set(0, index + 1 + "");

                                        holder.setText(R.id.tv2, content.get(0) + "");
                                    }

                                }
                            }).showSelected(index);
                }
            });
            // Index 5 of getRP() at 0 selects ic_arr1; any other value selects ic_arr3.
            if ((int) currentBean.getRP().get(5) == 0) {
                ivArr.setImageResource(R.mipmap.ic_arr1);
            } else {
                ivArr.setImageResource(R.mipmap.ic_arr3);

            }
            holder.setText(R.id.tv3, (String) content.get(1));
            // The duration passed in is the one at bind time; a later change to duration or
            // interval calls resetState, which rebinds and creates a new listener with the new
            // value.
            tv3.setOnClickListener(new TimeSlotClickListener(content, holder, timeSecond));

            holder.setText(R.id.tv5, (String) content.get(3));
        }

        /**
         * Holds the live slot list and the row holder, so a pick updates both the model and the
         * visible text.
         */
        public class TimeSlotClickListener implements View.OnClickListener {
            private final List cell;
            private final ViewHolder holder;
            private final int durationSeconds;

            public TimeSlotClickListener(List cell, ViewHolder holder, int durationSeconds) {
                this.cell = cell;
                this.holder = holder;
                this.durationSeconds = durationSeconds;
            }

            @Override
            public void onClick(View v) {
                Date startDate = DateUtils.parseDate((String) cell.get(1), "");

                TimePickerWithDate.create(CQPlantDetailFragment.this.getContext(), "",
                        false, false, false,
                        true, true, true)
                        .setListener(new TimeSlotPickListener(this))
                        .showWithDate(startDate);
            }

            /**
             * Sets the start, sets the end to start plus the captured duration, then calls
             * resetState so every slot check runs again.
             */
            public class TimeSlotPickListener implements TimePickerWithDate.TimeWithDateSelectListener {
                private final TimeSlotClickListener clickListener;

                public TimeSlotPickListener(TimeSlotClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onSelected(String time) {
                    // 更新开始时间列表项
                    clickListener.cell.set(1, time);
                    clickListener.holder.setText(R.id.tv3, (String) clickListener.cell.get(1));

                    // 计算结束时间 = 开始秒 + 总时长秒
                    int startDateSecond = DateUtils.parseHmsInt(time);
                    // A start of 08:00 (28800) with 4200 seconds of duration gives 33000 seconds,
                    // shown as 09:10:00.
                    String endTime = DateUtils.formatTimeOfDayInt(startDateSecond + clickListener.durationSeconds);
                    clickListener.cell.set(3, endTime);

                    // 触发整体重置
                    resetState();
                }
            }
        }


    }

    // ========================= ParamItemAdapter =========================
    public class ParamItemAdapter extends BaseAdapter<String> {
        /**
         * The section index from ParamSectionAdapter: 0 and 1 pick the per-position rows, and 2
         * picks the slot list.
         */
        public int itemType = 0;

        public ParamItemAdapter(Context context, List<String> list, int itemType) {
            super(context, list);
            this.itemType = itemType;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cq_param_it;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> list) {
            // Rows are recycled, so each bind first restores the default: lin_type1 shown,
            // lin_type2 hidden; section 2 overrides this below.
            LinearLayout linType1 = (LinearLayout) holder.getView(R.id.lin_type1);
            linType1.setVisibility(View.VISIBLE);
            LinearLayout linType2 = (LinearLayout) holder.getView(R.id.lin_type2);
            linType2.setVisibility(View.GONE);
            LinearLayout lin1 = (LinearLayout) holder.getView(R.id.lin1);
            ImageView iv = (ImageView) holder.getView(R.id.iv);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tv1 = (TextView) holder.getView(R.id.tv1);

            String sgt = list.get(position);
            tvTitle.setText(sgt);
            switch (itemType) {
                case 0:
                    switch (position) {
                        case 0:
                            tv1.setText(cycleOptions[currentBean.getC()]);
                            lin1.setOnClickListener(new CycleClickListener(tv1));
                            break;
                        case 1:
                            tv1.setText(DateUtils.formatParsedDate(currentBean.getSD(), "", ""));
                            lin1.setOnClickListener(new StartDateClickListener(tv1));

                            break;
                        case 2:
                            tv1.setText(DateUtils.formatParsedDate(currentBean.getED(), "", ""));
                            lin1.setOnClickListener(new EndDateClickListener(tv1));
                            break;
                        case 3:
                            // With getC() at 1 the count row is hidden, and the return skips its
                            // text and listener.
                            int temp = currentBean.getC();
                            if (temp == 1) {
                                lin1.setVisibility(View.GONE);
                                return;
                            } else {
                                lin1.setVisibility(View.VISIBLE);
                            }
                            tv1.setText(currentBean.getCBN() + "");
                            lin1.setOnClickListener(new CountClickListener(tv1));

                            break;
                        case 4:
                            tv1.setText(modeOptions[currentBean.getRPT()]);
                            lin1.setOnClickListener(new ModeClickListener(tv1));
                            break;
                        case 5:
                            // Index 0 of getHS() selects the display mode for displayValue, index
                            // 1 is the number shown in mode 1, and indices 2 to 8 are the seven
                            // day flags.
                            boolean[] booleans = new boolean[7];
                            int firstSettings = (int) currentBean.getHS().get(0);
                            int secondSettings = (int) currentBean.getHS().get(1);
                            readWeekFlags(booleans);
                            displayValue(tv1, firstSettings, secondSettings, booleans);
                            // A new dialog is built on each bind; its choice is written back to
                            // getHS() without resetState, since the schedule does not enter the
                            // slot checks.
                            WeekPickerDialog weekPickerDialog = new WeekPickerDialog(CQPlantDetailFragment.this.getActivity());
                            weekPickerDialog.setTitle("");
                            weekPickerDialog.setListener(new WeekPickerDialog.OnSelectListener() {
                                @Override
                                public void onSelected(int settings, boolean[] weekList, int rpt) {

                                    currentBean.getHS().set(0, settings);
                                    currentBean.getHS().set(1, rpt);
                                    // Writes weekList.length flags from index 2; seven flags fill
                                    // indices 2 to 8, which must already exist because List.set
                                    // does not grow a list.
                                    int index = 2;
                                    for (int i = 0; i < weekList.length; i++) {
                                        currentBean.getHS().set(index, weekList[i] ? 1 : 0);
                                        index++;

                                    }
                                    displayValue(tv1, settings, rpt, weekList);

                                }
                            });
                            lin1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Values are read again on each click, so the dialog opens
                                    // with whatever the last selection stored.
                                    int settings = (int) currentBean.getHS().get(0);
                                    int rpt = (int) currentBean.getHS().get(1);

                                    boolean[] booleans = new boolean[7];
                                    readWeekFlags(booleans);
                                    weekPickerDialog.show(lin1, settings, booleans, rpt);
                                }
                            });

                            break;

                    }
                    break;
                case 1:
                    switch (position) {
                        case 0:
                            // Index 0 of getRP() is held in hundredths: 1250 is shown as 12.5.
                            tv1.setText(((int) currentBean.getRP().get(0)) / 100.0 + "");
                            lin1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    double value = (int) currentBean.getRP().get(0) / 100.0;
                                    InputPopup
                                            .create(CQPlantDetailFragment.this.getContext(), list.get(position), "")
                                            .setNumberKind(InputPopup.NumberKind.FLOAT)
                                            .setUnitType(InputPopup.UnitType.type2)
                                            .setRange(0, 130)
                                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                                @Override
                                                public void onConfirm(String sgt, String value) {
                                                    // Converts back to hundredths, so "12.5" is stored
                                                    // as 1250; the int cast drops any fraction, and text
                                                    // that is not a number makes Float.valueOf throw
                                                    // NumberFormatException.
                                                    int realValue = (int) (Float.valueOf(sgt) * 100);
                                                    currentBean.getRP().set(0, realValue);
                                                    tv1.setText(value);
                                                }
                                            }).show(lin1, value + "");
                                }
                            });

                            break;
                        case 1:
                            // Index 1 of getRP() holds seconds, shown as a time of day;
                            // DurationClickListener limits it to 25200.
                            tv1.setText(DateUtils.formatTimeOfDayInt((int) currentBean.getRP().get(1)));
                            lin1.setOnClickListener(new DurationClickListener(tv1));
                            break;
                        case 2:
                            // Index 2 of getRP() holds seconds; IntervalClickListener limits it to
                            // 3600.
                            tv1.setText(DateUtils.formatTimeOfDayInt((int) currentBean.getRP().get(2)));
                            lin1.setOnClickListener(new IntervalClickListener(tv1));
                            break;
                        case 3:
                            tv1.setText(planTypeOptions[(int) currentBean.getRP().get(3)]);
                            lin1.setOnClickListener(new PlanTypeClickListener(tv1));
                            break;
                        case 4:
                            tv1.setText(DateUtils.formatTimeOfDayInt((int) currentBean.getRP().get(4)));
                            lin1.setOnClickListener(new TimeOffsetClickListener(tv1));
                            break;
                        case 5:
                            // Like the count row this one is hidden when getC() is 1, but it still
                            // binds its text and listener.
                            int c = currentBean.getC();
                            if (c == 1) {
                                lin1.setVisibility(View.GONE);
                            } else {
                                lin1.setVisibility(View.VISIBLE);
                            }
                            tv1.setText(typeOptions[(int) currentBean.getRP().get(5)]);
                            lin1.setOnClickListener(new TypeClickListener(tv1));
                            break;
                    }

                    break;
                case 2:
                    // The slot list is shown only when getC() is not 1; its labels "1" to "n" come
                    // from the getCB() size so TimeSlotAdapter rows line up with the slots.
                    linType1.setVisibility(View.GONE);
                    if (currentBean.getC() != 1) {
                        linType2.setVisibility(View.VISIBLE);
                        List<String> times = new ArrayList<>();
                        for (int i = 0; i < currentBean.getCB().size(); i++) {
                            times.add((i + 1) + "");
                        }
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
                        LinearLayoutManager manager = new LinearLayoutManager(CQPlantDetailFragment.this.getContext());
                        // A new adapter on each bind, so the resetState rebind runs all slot
                        // checks again from row 0.
                        TimeSlotAdapter adapter = new TimeSlotAdapter(CQPlantDetailFragment.this.getContext(), times);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        linType2.setVisibility(View.GONE);
                    }

                    break;
            }

        }

        public class PlanTypeClickListener implements View.OnClickListener {
            private final TextView valueView;

            public PlanTypeClickListener(TextView valueView) {
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup
                        .create(CQPlantDetailFragment.this.getContext(), Arrays.asList(planTypeOptions))
                        .setOnSelectListener(new PlanTypeSelectListener(this))
                        .showSelected((int) currentBean.getRP().get(3));

            }

            public class PlanTypeSelectListener implements
                    ChoicePickerPopup.OnChoiceSelectListener {
                private final PlanTypeClickListener clickListener;

                public PlanTypeSelectListener(PlanTypeClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onSelect(int index) {
                    // Nothing happens when the same type is chosen again. Choosing 1 copies
                    // getFIXB() into each slot's index 0, resets the mode to 0 and redraws, since
                    // the mode row and slot rows then change their behaviour.
                    if ((int) currentBean.getRP().get(3) != index) {
                        if (index == 1) {
                            String value = currentBean.getFIXB() + "";
                            for (int i = 0; i < currentBean.getCB().size(); i++) {
                                List temp = (List) currentBean.getCB().get(i);
                                temp.set(0, value);
                            }
                            currentBean.getRP().set(3, index);
                            currentBean.setRPT(0);
                            resetState();
                        } else {
                            // Switching back from 1 leaves the copied values in the slots; only
                            // the type and its text change.
                            currentBean.getRP().set(3, index);
                            valueView.setText(planTypeOptions[(int) currentBean.getRP().get(3)]);

                        }

                    }

                }
            }
        }

        public class IntervalClickListener implements View.OnClickListener {
            private final TextView valueView;

            public IntervalClickListener(TextView valueView) {
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                Date defaultDate = DateUtils.parseDate(DateUtils.formatTimeOfDayInt((int) currentBean.getRP().get(2)), "");

                TimePickerWithDate.create(CQPlantDetailFragment.this.getContext(), "",
                        false, false, false,
                        true, true, true)
                        .setListener(new IntervalPickListener(this))
                        .showWithDate(defaultDate);
            }

            public class IntervalPickListener implements TimePickerWithDate.TimeWithDateSelectListener {
                private final IntervalClickListener clickListener;

                public IntervalPickListener(IntervalClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onSelected(String dateTime) {
                    // The picked time is read as seconds; a pick of 01:30:00 (5400) is stored as
                    // 3600. resetState follows because slot durations include this value.
                    int intervalSecond = DateUtils.parseHmsInt(dateTime);
                    if (intervalSecond > 3600) {
                        intervalSecond = 3600;
                    }

                    currentBean.getRP().set(2, intervalSecond);
                    valueView.setText(DateUtils.formatTimeOfDayInt((int) currentBean.getRP().get(2)));
                    resetState();
                }
            }
        }

        public class TimeOffsetClickListener implements View.OnClickListener {
            private final TextView valueView;

            public TimeOffsetClickListener(TextView valueView) {
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                Date defaultDate = DateUtils.parseDate(DateUtils.formatTimeOfDayInt((int) currentBean.getRP().get(4)), "");

                TimePickerWithDate.create(CQPlantDetailFragment.this.getContext(), "",
                        false, false, false,
                        true, true, true)
                        .setListener(new TimeOffsetPickListener(this))
                        .showWithDate(defaultDate);
            }

            public class TimeOffsetPickListener implements TimePickerWithDate.TimeWithDateSelectListener {
                private final TimeOffsetClickListener clickListener;

                public TimeOffsetPickListener(TimeOffsetClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onSelected(String dateTime) {
                    // This local shadows the field of the same name. The value has no upper limit
                    // and no resetState follows, since the slot checks do not read index 4.
                    int totalSeconds = DateUtils.parseHmsInt(dateTime);
                    currentBean.getRP().set(4, totalSeconds);
                    valueView.setText(DateUtils.formatTimeOfDayInt((int) currentBean.getRP().get(4)));
                }
            }
        }

        public class TypeClickListener implements View.OnClickListener {
            private final TextView valueView;

            public TypeClickListener(TextView valueView) {
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup
                        .create(CQPlantDetailFragment.this.getContext(), Arrays.asList(typeOptions))
                        .setOnSelectListener(new TypeSelectListener(this))
                        .showSelected((int) currentBean.getRP().get(5));
            }

            public class TypeSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
                private final TypeClickListener clickListener;

                public TypeSelectListener(TypeClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onSelect(int index) {
                    // resetState follows because slot rows choose their arrow icon from this
                    // value.
                    if ((int) currentBean.getRP().get(5) != index) {
                        currentBean.getRP().set(5, index);
                        valueView.setText(typeOptions[(int) currentBean.getRP().get(5)]);
                        resetState();
                    }
                }
            }
        }

        public class DurationClickListener implements View.OnClickListener {
            private final TextView valueView;

            public DurationClickListener(TextView valueView) {
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                Date parsedDate = DateUtils.parseDate(DateUtils.formatTimeOfDayInt((int) currentBean.getRP().get(1)), "");

                TimePickerWithDate.create(CQPlantDetailFragment.this.getContext(), "",
                        false, false, false,
                        true, true, true)
                        .setListener(new DurationPickListener(this))
                        .showWithDate(parsedDate);
            }

            public class DurationPickListener implements TimePickerWithDate.TimeWithDateSelectListener {
                private final DurationClickListener clickListener;

                public DurationPickListener(DurationClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onSelected(String dateTime) {
                    // This local shadows the field of the same name; a pick of 08:00:00 (28800) is
                    // stored as 25200, the upper limit here.
                    int totalSeconds = DateUtils.parseHmsInt(dateTime);
                    if (totalSeconds > 25200) {
                        totalSeconds = 25200;
                    }
                    currentBean.getRP().set(1, totalSeconds);
                    valueView.setText(DateUtils.formatTimeOfDayInt((int) currentBean.getRP().get(1)));

                    resetState();
                }
            }
        }

        public class ModeClickListener implements View.OnClickListener {
            private final TextView valueView;

            public ModeClickListener(TextView valueView) {
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                // While index 3 of getRP() is 1 the mode is fixed and the picker does not open;
                // PlanTypeSelectListener resets it to 0 when entering that type.
                if ((int) currentBean.getRP().get(3) == 1) {
                    showToast("\u5f53\u524d\u6837\u672c\u4ed3\u79fb\u52a8\u65b9\u6848\u4e0b\u4e0d\u53ef\u7f16\u8f91\uff01");
                } else {
                    ChoicePickerPopup
                            .create(CQPlantDetailFragment.this.getContext(), Arrays.asList(modeOptions))
                            .setOnSelectListener(new ModeSelectListener(this))
                            .showSelected(currentBean.getRPT());
                }
            }

            public class ModeSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
                private final ModeClickListener clickListener;

                public ModeSelectListener(ModeClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onSelect(int index) {
                    // Only the mode and its text change; the slot checks do not read it, so no
                    // reset is needed.
                    if (currentBean.getRPT() != index) {
                        currentBean.setRPT(index);
                        valueView.setText(modeOptions[currentBean.getRPT()]);
                    }
                }
            }
        }

        public class CountClickListener implements View.OnClickListener {
            private final TextView valueView;

            public CountClickListener(TextView valueView) {
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                // Counts are 1-based while picker positions are 0-based, hence the minus one here
                // and the plus one on selection.
                ChoicePickerPopup
                        .create(CQPlantDetailFragment.this.getContext(), Arrays.asList(countOptions))
                        .setOnSelectListener(new CountSelectListener(this))
                        .showSelected(currentBean.getCBN() - 1);
            }

            public class CountSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
                private final CountClickListener clickListener;

                public CountSelectListener(CountClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onSelect(int index) {
                    // Turns the picker position into a slot count from 1 to 10.
                    index = index + 1;
                    if (currentBean.getCBN() != index) {
                        if (currentBean.getCBN() > index) {
                            // Shrinking removes slots from the end: going from 5 to 3 removes the
                            // last two.
                            int removeCount = currentBean.getCBN() - index;
                            for (int i = 0; i < removeCount; i++) {
                                currentBean.getCB().remove(currentBean.getCB().size() - 1);
                            }

                        }
                        if (currentBean.getCBN() < index) {

                            // Growing appends slots that follow on from the last one. If it ends
                            // at 10:00 (36000) and a slot takes 4200 seconds, the new slot runs
                            // from 10:00 to 11:10:00. Each new slot then becomes the last, so
                            // several added slots chain one after another.
                            int addCount = index - currentBean.getCBN();
                            for (int i = 0; i < addCount; i++) {
                                List<String> sgt = null;
                                if (currentBean.getCB().size() > 0) {
                                    sgt = currentBean.getCB().get(currentBean.getCB().size() - 1);
                                } else {//默认
                                    int timeSecond = (int) currentBean.getRP().get(1) + (int) currentBean.getRP().get(2);
                                    int startDateSecond = DateUtils.parseHmsInt("");
                                    String endTime = DateUtils.formatTimeOfDayInt(timeSecond + startDateSecond);

                                    sgt = new ArrayList<>();
                                    sgt.add("1");
                                    sgt.add("");
                                    sgt.add("");
                                    sgt.add(endTime);
                                    sgt.add("");
                                }
                                // A copy, so later set() calls on the new slot do not change the
                                // slot it was copied from.
                                List<String> temp = new ArrayList<>();
                                for (int j = 0; j < sgt.size(); j++) {
                                    temp.add(sgt.get(j));
                                }

                                int startDateSecond = DateUtils.parseHmsInt(sgt.get(3));

                                int timeSecond = (int) currentBean.getRP().get(1) + (int) currentBean.getRP().get(2);
                                String endTime = DateUtils.formatTimeOfDayInt(startDateSecond + timeSecond);
                                temp.set(1, sgt.get(3));
                                temp.set(3, endTime);
                                currentBean.getCB().add(temp);
                            }
                        }
                        // Stored after the list is resized, which keeps getCBN() equal to the
                        // getCB() size as long as they matched before.
                        currentBean.setCBN(index);

                        valueView.setText(countOptions[currentBean.getCBN() - 1]);

                        Timber.e("" + JsonUtil.toJson(currentBean.getCB()));

                        resetState();
                    }
                }
            }
        }

        public class StartDateClickListener implements View.OnClickListener {
            private final TextView valueView;

            public StartDateClickListener(TextView valueView) {
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                // The selected text is stored as is; overlap with other entries is checked only
                // when the update button is pressed.
                Date parsedStartDate = DateUtils.parseDate(currentBean.getSD(), "");

                TimePickerWithDate.create(CQPlantDetailFragment.this.getContext(), "",
                        false, true, true,
                        false, false, false)
                        .setListener(new StartDatePickListener(this))
                        .showWithDate(parsedStartDate);
            }

            public class StartDatePickListener implements TimePickerWithDate.TimeWithDateSelectListener {
                private final StartDateClickListener clickListener;

                public StartDatePickListener(StartDateClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onSelected(String dateTime) {
                    currentBean.setSD(dateTime);
                    valueView.setText(DateUtils.formatParsedDate(currentBean.getSD(), "", ""));
                }
            }
        }

        public class EndDateClickListener implements View.OnClickListener {
            private final TextView valueView;

            public EndDateClickListener(TextView valueView) {
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                // As with the start date, the choice is stored without checks until the update
                // button runs the overlap test.
                Date parsedEndDate = DateUtils.parseDate(currentBean.getED(), "");

                TimePickerWithDate.create(CQPlantDetailFragment.this.getContext(), "",
                        false, true, true,
                        false, false, false)
                        .setListener(new EndDatePickListener(this))
                        .showWithDate(parsedEndDate);
            }

            public class EndDatePickListener implements TimePickerWithDate.TimeWithDateSelectListener {
                private final EndDateClickListener clickListener;

                public EndDatePickListener(EndDateClickListener clickListener) {
                    this.clickListener = clickListener;
                }


                @Override
                public void onSelected(String dateTime) {
                    currentBean.setED(dateTime);
                    valueView.setText(DateUtils.formatParsedDate(currentBean.getED(), "", ""));
                }
            }
        }

        public class CycleClickListener implements View.OnClickListener {
            private final TextView valueView;

            public CycleClickListener(TextView valueView) {
                this.valueView = valueView;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup
                        .create(CQPlantDetailFragment.this.getContext(), Arrays.asList(cycleOptions))
                        .setOnSelectListener(new CycleSelectListener(this))
                        .showSelected(currentBean.getC());
            }

            public class CycleSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
                private final CycleClickListener clickListener;

                public CycleSelectListener(CycleClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onSelect(int index) {
                    // resetState follows because getC() decides whether the count row, the type
                    // row, the slot list and the section 2 title are shown.
                    if (currentBean.getC() != index) {
                        currentBean.setC(index);
                        valueView.setText(cycleOptions[currentBean.getC()]);
                        resetState();
                    }
                }
            }
        }
    }

    // ========================= SectionAdapter =========================
    public class ParamSectionAdapter extends BaseAdapter<PBean> {
        public ParamSectionAdapter(Context context, List<PBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_param_bw;
        }

        /**
         * Each bind makes a new ParamItemAdapter, so a notifyDataSetChanged on the outer list
         * rebuilds all inner rows.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<PBean> list) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView2);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            CardView card = (CardView) holder.getView(R.id.card);
            PBean currentSection = list.get(position);
            tvTitle.setText(currentSection.getName());

            List<String> sgt = currentSection.getList();
            LinearLayoutManager manager = new LinearLayoutManager(CQPlantDetailFragment.this.getContext());
            // The section position becomes itemType, so the order of sections built in
            // onCreateView must stay: basic, advanced, extra.
            ParamItemAdapter paramItemAdapter = new ParamItemAdapter(CQPlantDetailFragment.this.getContext(), sgt, position);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(paramItemAdapter);
            if (position == 2) {
                card.setBackgroundColor(CQPlantDetailFragment.this.getResources().getColor(R.color.alpha_black100));
                ViewGroup.LayoutParams lp = card.getLayoutParams();
                ((LinearLayout.LayoutParams) lp).setMargins(0, 0, 0, 0);
                // When getC() is 1 the slot list in this section is hidden, and the title is
                // cleared with it.
                int temp = currentBean.getC();
                if (temp == 1) {
                    tvTitle.setText("");
                }
            }

        }
    }


    /**
     * Blocks sending when the edited entry's date range overlaps that of any other entry with
     * isS() true and a different getN(); the check uses DateUtils.isInRange.
     */
    @OnClick(R2.id.tv_update)
    public void onViewClicked() {
        Date startDate = DateUtils.parseDate(currentBean.getSD(), "");
        Date endDate = DateUtils.parseDate(currentBean.getED(), "");

        boolean hasOverlap = false;
        String conflictIndexes = "";
        if (paramTopic != null) {
            for (CQGetParamTopic.DataBean item : paramTopic.getData()) {
                if (item.isS() && item.getN() != currentBean.getN()) {

                    Date itemStartDate = DateUtils.parseDate(item.getSD(), "");
                    Date itemEndDate = DateUtils.parseDate(item.getED(), "");
                    boolean overlap = DateUtils.isInRange(startDate, endDate, itemStartDate, itemEndDate);
                    if (overlap) {
                        // Collects every conflicting getN() value: conflicts with entries 2 and 4
                        // give "[2][4]" for the toast.
                        conflictIndexes += "[" + item.getN() + "]";
                        hasOverlap = overlap;
                    }
                }
            }
        }
        // Only with no overlap does sendParams run, and it can still refuse because of
        // timeConflict.
        if (!hasOverlap) {
            sendParams();

        } else {
            showToast("" + conflictIndexes + "");
        }
    }
}
