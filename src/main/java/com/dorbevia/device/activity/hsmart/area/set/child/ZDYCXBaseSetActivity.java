/*
 * Edits one injected GetParamId15 parameter message and publishes it back over MQTT. A tab bar
 * picks one of six groups by index, and that selectedIndex is the shared state: refreshDetailViews
 * and both row binders read each parameter list at that index. Every picker and input popup writes
 * its result as text into row lists taken from paramBean's getters. The title bar's right-hand
 * text serializes paramBean, shows a progress state and starts a five-second timer. A
 * "modifyParamTopic" reply delivered on the event bus cancels the timer, dismisses the wait and
 * reports the result.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.annotation.SuppressLint;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId15;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;
import app.util2.DateUtils;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Runs in two layouts chosen by mode. When mode is 0, the list shows three rows bound from TIM and
 * the fixed STA, FORCE and AFFECT views are filled. Any other value hides lin_other and lists four
 * rows bound from H_Set.
 */
@Route(path = "/device/ZDYCXBaseSetActivity")
public class ZDYCXBaseSetActivity extends BaseQmttEventActivity {
    /**
     * Only 15 makes sendModifyRequest serialize paramBean; any other value posts an empty string.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Any value other than 0 takes the other-settings path, not just 1.
     */
    @Autowired(name = "type")
    public int mode = 0;//0基本设置  1其他设置
    /**
     * Becomes the title bar text in initTitle, which therefore has to run after injection.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Must be non-null once injection has run: loadDisplayData, both binders and
     * refreshDetailViews all dereference it without a check.
     */
    @Autowired(name = "getParamId15")
    public GetParamId15 paramBean;
    /**
     * Eighteen labels. STA elements 0, 2, 5 and 7 index into this array, and its length sets the 0
     * to 17 range that clampToOptions allows.
     */
    public String[] timeNames;
    /**
     * Eight labels indexed by element 0 of each AFFECT row; wdUnitsOptions is indexed by the same
     * value.
     */
    public String[] wdTNames;
    /**
     * Three labels for STA elements 1 and 6, indexed without clamping.
     */
    public String[] phaseNames;
    /**
     * Four labels for STA element 4, indexed without clamping.
     */
    public String[] modeNames;
    /**
     * Five labels for element 1 of each AFFECT row.
     */
    public String[] wdCNames;
    /**
     * Three row names for mode 0, matching the three positions bindTimeRow handles.
     */
    public String[] basicNames;
    /**
     * Four row names for the other mode, matching the four positions bindHSetRow handles.
     */
    public String[] otherNames;
    /**
     * Six tab titles, so a tab tap sets selectedIndex to a value from 0 to 5.
     */
    public String[] tableTitles;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The two headers number the selected group from 1 rather than 0.
     */
    @BindView(R2.id.tvTj)
    public TextView tvTj;
    @BindView(R2.id.tvTj2)
    public TextView tvTj2;
    //基本设置
    @BindView(R2.id.tvT1)
    public TextView tvT1;
    @BindView(R2.id.tvC1)
    public TextView tvC1;
    @BindView(R2.id.tvO1)
    public TextView tvO1;
    @BindView(R2.id.tvV1)
    public TextView tvV1;
    @BindView(R2.id.tvCC)
    public TextView tvCC;
    @BindView(R2.id.tvT2)
    public TextView tvT2;
    @BindView(R2.id.tvC2)
    public TextView tvC2;
    @BindView(R2.id.tvO2)
    public TextView tvO2;
    @BindView(R2.id.tvV2)
    public TextView tvV2;
    //启动顺序
    @BindView(R2.id.tvSbT1)
    public TextView tvSbT1;
    @BindView(R2.id.tvSbV1)
    public TextView tvSbV1;
    @BindView(R2.id.tvSbT2)
    public TextView tvSbT2;
    @BindView(R2.id.tvSbV2)
    public TextView tvSbV2;
    @BindView(R2.id.tvSbT3)
    public TextView tvSbT3;
    @BindView(R2.id.tvSbV3)
    public TextView tvSbV3;
    @BindView(R2.id.tvSbT4)
    public TextView tvSbT4;
    @BindView(R2.id.tvSbV4)
    public TextView tvSbV4;
    //气象影响
    @BindView(R2.id.tvWdT1)
    public TextView tvWdT1;
    @BindView(R2.id.tvWdC1)
    public TextView tvWdC1;
    @BindView(R2.id.tvWdV1)
    public TextView tvWdV1;
    @BindView(R2.id.tvWdT2)
    public TextView tvWdT2;
    @BindView(R2.id.tvWdC2)
    public TextView tvWdC2;
    @BindView(R2.id.tvWdV2)
    public TextView tvWdV2;

    /**
     * Hidden outside mode 0, yet every InputPopup on this screen is shown against it.
     */
    @BindView(R2.id.lin_other)
    public LinearLayout linOther;
    public TimeSetAdapter adapter;//基本设置的adapter和其他设置共用
    /**
     * loadDisplayData replaces this with a fixed-size Arrays.asList view of basicNames or
     * otherNames before the adapter is built from it.
     */
    public List<String> displayList = new ArrayList<>();

    /**
     * 18 entries, one per timeNames label, picked with the same clamped index as the condition
     * type they belong to.
     */
    public String[] units =//基本设置输入的单位
            new String[]{"", "°C", "°C", "°C", "%", "%", "%", "%", "g/m³", "m/s", "klux", "klux.h",
                    "°C", "%", "g/m³", "", "", ""};
    /**
     * 8 entries, one per wdTNames label, indexed by an AFFECT row's element 0 without clamping.
     */
    public String[] wdUnitsOptions =//气象设置的单位
            new String[]{"", "°C", "°C", "°C", "°C", "", "°C", "°C"};
    /**
     * Three icons, so TIM elements 1 and 3 must hold an index from 0 to 2.
     */
    public Integer[] arrowIcons = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Rebuilt by loadDisplayData. Position 0 is the wsy label and the rest are the DEV names.
     * FORCE rows store the chosen name itself rather than its position.
     */
    public List<String> deviceNames = new ArrayList<>();

    /**
     * Set by refreshDetailViews to the STA row at selectedIndex. Its nine elements are: type,
     * phase, type, value, mode, type, phase, type, value.
     */
    public List<String> currentRow;//基本设置  当前选择的行
    public List<List<String>> forceRows;//启动顺序分4行
    public List<List<String>> affectRows;//气象影响分2行
    /**
     * Set together with currentRow. Each FORCE row holds a device name and a percent; each AFFECT
     * row holds a wdTNames index, a wdCNames index and a value.
     */
    public List<String> forceRow1, forceRow2, forceRow3, forceRow4;//启动顺序分4行
    public List<String> affectRow1, affectRow2;//气象影响分2行

    public LinearLayoutManager layoutManager;
    /**
     * Tab position shared by refreshDetailViews, bindTimeRow and bindHSetRow, so all three read
     * the same group from each parameter list.
     */
    public int selectedIndex = 0;
    public List<String> tableTitleList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_cx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // The no/yes order means a stored "0" shows the first label and "1" the second wherever
        // yesNoNames is indexed.
        yesNoNames = new String[]{getString(R.string.no), getString(R.string.yes)};
        timeNames = new String[]
                {getString(R.string.m4_wsy),
                        getString(R.string.clwd),
                        getString(R.string.jrwd),
                        getString(R.string.jwwd),
                        getString(R.string.jrxqbfb),
                        getString(R.string.jwxqbfb),
                        getString(R.string.clxdsd),
                        getString(R.string.cljdsd),
                        getString(R.string.clsdqsz),
                        getString(R.string.fs),
                        getString(R.string.gzqd),
                        getString(R.string.gzlj_),
                        getString(R.string.swwd),
                        getString(R.string.swsd),
                        getString(R.string.swjdsd),
                        getString(R.string.jy),
                        getString(R.string.cscx),
                        getString(R.string.mwzt),
                };

        wdTNames = new String[]
                {getString(R.string.wsy),
                        getString(R.string.jrwd),
                        getString(R.string.jwwd),
                        getString(R.string.zgsw),
                        getString(R.string.zxsw),
                        getString(R.string.swbc),
                        getString(R.string.trwd),
                        getString(R.string.jbjrwd)};
        phaseNames = new String[]{getString(R.string.dy), getString(R.string.xy), getString(R.string.dy_)};
        modeNames = new String[]{getString(R.string.h), getString(R.string.yu), getString(R.string.yh), getString(R.string.h_sb)};
        wdCNames = new String[]{getString(R.string.jd1),
                getString(R.string.jd2),
                getString(R.string.jd3),
                getString(R.string.jd4),
                getString(R.string.syzq)};
        tableTitles = new String[]{getString(R.string.zdykz1),
                getString(R.string.zdykz2),
                getString(R.string.zdykz3),
                getString(R.string.zdykz4),
                getString(R.string.zdykz5),
                getString(R.string.zdykz6)};
        basicNames = new String[]{getString(R.string.sycxx), getString(R.string.kssj), getString(R.string.tzsj),};
        otherNames = new String[]{getString(R.string.zdqdsj), getString(R.string.zdgbsj_), getString(R.string.qdyssj), getString(R.string.gbyssj),};
        // Injection sits after the label arrays and before the rest. initTitle reads title;
        // loadDisplayData reads mode and paramBean, and in mode 0 uses timeNames through
        // refreshDetailViews.
        ARouter.getInstance().inject(this);
        initTitle();
        // The tab listener set here touches adapter only when a tab is tapped, and by then the
        // adapter below has been assigned.
        initTableBar();
        loadDisplayData();
        // The adapter is built after loadDisplayData because that call replaces displayList. Built
        // earlier, it would be given the initial empty list.
        layoutManager = new LinearLayoutManager(this);
        adapter = new TimeSetAdapter(this, displayList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The right-hand text is the only path to sendModifyRequest on this screen; the left back icon
     * is turned off.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyRequest();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }


    /**
     * 加载显示数据
     */
    public final void loadDisplayData() {
        // Cleared first so that calling this again does not repeat names.
        deviceNames.clear();
        deviceNames.add(getString(R.string.wsy));
        // Throws if paramBean was not injected, which is why this must follow ARouter's inject.
        deviceNames.addAll(paramBean.getParam().getSet().getDEV());
        if (mode == 0) {
            // Mode 0 also fills the fixed views at once, so currentRow and the FORCE and AFFECT
            // rows are set before any of them can be clicked.
            displayList = Arrays.asList(basicNames);
            refreshDetailViews();
        } else {
            // This path skips refreshDetailViews, so currentRow and the FORCE and AFFECT rows stay
            // null until a tab is tapped.
            linOther.setVisibility(View.GONE);
            displayList = Arrays.asList(otherNames);
        }
    }

    /**
     * Filled at the start of onCreateView; the yes/no listeners and pickers index it with 0 or 1.
     */
    public String[] yesNoNames;

    /**
     * 是否OnClickListener
     */
    public class YesNoClickListener implements View.OnClickListener {
        ViewHolder v;
        List row;

        public YesNoClickListener(List row, ViewHolder holder) {
            this.row = row;
            v = holder;
        }

        @Override
        public void onClick(View v) {
            // Element 0 must be integer text; the local name shadows the activity's selectedIndex
            // field and only preselects the picker.
            int selectedIndex = Integer.parseInt((String) row.get(0));
            ChoicePickerPopup.create(ZDYCXBaseSetActivity.this, Arrays.asList(yesNoNames))
                    .setOnSelectListener(new ZDYCXBaseSetActivity.YesNoSelectListener(this))
                    .showSelected(selectedIndex);
        }
    }

    /**
     * 通用的是否OnSelectListener
     */
    public class YesNoSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
        /**
         * Reaches the clicked row and holder through the click listener it wraps.
         */
        private final YesNoClickListener mInner;

        public YesNoSelectListener(YesNoClickListener yesNoClickListener) {
            mInner = yesNoClickListener;
        }

        @Override
        public void onSelect(int index) {
            // Stored as text, like every element of these rows, so later Integer.parseInt reads
            // still work.
            mInner.row.set(0, "" + index);
            mInner.v.setText(R.id.tv3, yesNoNames[index]);

        }
    }

    /**
     * Arrow picker for TIM element 1. It keeps the image view and the row so that
     * ImageSelectListener can update both.
     */
    public class ImageChooseListener implements View.OnClickListener {
        private final ImageView v;
        private final List row;

        public ImageChooseListener(ImageView v, List row) {
            this.v = v;
            this.row = row;
        }

        @Override
        public void onClick(View v) {
            ChoseImageListPop.newInstance(ZDYCXBaseSetActivity.this)
                    .setListener(new ZDYCXBaseSetActivity.ImageSelectListener(this))
                    .show(this.v, Arrays.asList(arrowIcons));
        }
    }

    /**
     * Writes the chosen arrow into the image and into element 1 of the row held by its
     * ImageChooseListener.
     */
    public class ImageSelectListener implements ChoseImageListPop.ImageSelectListener {
        private final ZDYCXBaseSetActivity.ImageChooseListener mInner;

        public ImageSelectListener(ZDYCXBaseSetActivity.ImageChooseListener imageChooseListener) {
            mInner = imageChooseListener;
        }

        @Override
        public void onImageSelected(int selectedIndex) {
            mInner.v.setImageResource(arrowIcons[selectedIndex]);
            // The position in arrowIcons, 0 to 2, is what is saved; bindTimeRow maps it back to
            // the icon.
            mInner.row.set(1, "" + selectedIndex);//记录选择值
        }
    }

    /**
     * Same arrow picker as ImageChooseListener, but its select listener writes element 3, the
     * arrow used by the third row.
     */
    public class ImageTypeClickListener implements View.OnClickListener {
        private final ImageView v;
        private final List row;

        public ImageTypeClickListener(ImageView v, List row) {
            this.v = v;
            this.row = row;
        }

        @Override
        public void onClick(View v) {
            ChoseImageListPop.newInstance(ZDYCXBaseSetActivity.this)
                    .setListener(new ZDYCXBaseSetActivity.ImageTypeSelectListener(this))
                    .show(this.v, Arrays.asList(arrowIcons));
        }
    }

    public class ImageTypeSelectListener implements ChoseImageListPop.ImageSelectListener {
        private final ZDYCXBaseSetActivity.ImageTypeClickListener mInner;

        public ImageTypeSelectListener(ZDYCXBaseSetActivity.ImageTypeClickListener imageClickListener) {
            mInner = imageClickListener;
        }

        @Override
        public void onImageSelected(int selectedIndex) {
            mInner.v.setImageResource(arrowIcons[selectedIndex]);
            // Element 3 is the arrow index that bindTimeRow shows in its position 2.
            mInner.row.set(3, "" + selectedIndex);
        }
    }


    /**
     * Binds one of the four non-zero-mode rows to H_Set at selectedIndex. Position n shows and
     * edits element n, a count of minutes shown as a clock time. The stored value is multiplied by
     * 60 before DateUtils.formatClockInt, and a picked time goes back through
     * DateUtils.parseHmToMinutes. So "90" is passed as 5400, and the saved text is a minute count,
     * not the HH:mm string.
     */
    public final void bindHSetRow(ViewHolder holder, int position, List<String> list) {
        // Read on every bind, so a tab change followed by notifyDataSetChanged rebinds each row
        // against the new group.
        List row = (List) paramBean.getParam().getH_Set().get(selectedIndex);
        LinearLayout linLeft = holder.getView(R.id.lin_parent);
        // Positions above 3 fall through with no listener set; otherNames has exactly four
        // entries.
        switch (position) {
            case 0:
                // Integer.parseInt throws when the element is not plain integer text.
                holder.setText(R.id.tv3, DateUtils.formatClockInt(Integer.parseInt((String) row.get(0)) * 60));
                linLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is read again at click time instead of reusing the shown text, so the
                        // picker opens on any value saved since this row was bound.
                        Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt((String) row.get(0)) * 60), "HH:mm");
                        TimePickerWithDate.create(ZDYCXBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                                    @Override
                                    public void onSelected(String timeStr) {
                                        // The label takes the picker's text as is, while the row
                                        // keeps the converted minutes.
                                        holder.setText(R.id.tv3, timeStr);
                                        int s = DateUtils.parseHmToMinutes(timeStr);//分钟
                                        row.set(0, s + "");
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            // Cases 1 to 3 repeat case 0 exactly, for elements 1, 2 and 3 in turn.
            case 1:
                holder.setText(R.id.tv3, DateUtils.formatClockInt(Integer.parseInt((String) row.get(1)) * 60));
                linLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt((String) row.get(1)) * 60), "HH:mm");
                        TimePickerWithDate.create(ZDYCXBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                                    @Override
                                    public void onSelected(String timeStr) {
                                        holder.setText(R.id.tv3, timeStr);
                                        int s = DateUtils.parseHmToMinutes(timeStr);//分钟
                                        row.set(1, s + "");
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv3, DateUtils.formatClockInt(Integer.parseInt((String) row.get(2)) * 60));
                linLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt((String) row.get(2)) * 60), "HH:mm");
                        TimePickerWithDate.create(ZDYCXBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                                    @Override
                                    public void onSelected(String timeStr) {
                                        holder.setText(R.id.tv3, timeStr);
                                        int s = DateUtils.parseHmToMinutes(timeStr);//分钟
                                        row.set(2, s + "");
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 3:
                holder.setText(R.id.tv3, DateUtils.formatClockInt(Integer.parseInt((String) row.get(3)) * 60));
                linLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt((String) row.get(3)) * 60), "HH:mm");
                        TimePickerWithDate.create(ZDYCXBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                                    @Override
                                    public void onSelected(String timeStr) {
                                        holder.setText(R.id.tv3, timeStr);
                                        int s = DateUtils.parseHmToMinutes(timeStr);//分钟
                                        row.set(3, s + "");
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
        }
    }


    /**
     * Binds the three mode-0 rows to TIM at selectedIndex, which uses five elements. Element 0 is
     * a yes/no flag, 1 and 3 are arrow indexes into arrowIcons, and 2 and 4 are times kept as
     * HH:mm text. Position 1 pairs elements 1 and 2, and position 2 pairs 3 and 4. Unlike
     * bindHSetRow, the time text is stored and shown without conversion.
     */
    public final void bindTimeRow(ViewHolder holder, int position, List<String> list) {
        List row = (List) paramBean.getParam().getSet().getTIM().get(selectedIndex);
        LinearLayout linLeft = holder.getView(R.id.lin_parent);
        switch (position) {
            case 0:
                int selectedIndex1 = Integer.parseInt((String) row.get(0));
                // Any nonzero value shows yes here, while the yes/no picker only ever stores 0 or
                // 1.
                if (selectedIndex1 == 0) {
                    holder.setText(R.id.tv3, getString(R.string.no));
                } else {
                    holder.setText(R.id.tv3, getString(R.string.yes));
                }
                // A new listener on each bind replaces the one left over from a recycled holder.
                linLeft.setOnClickListener(new ZDYCXBaseSetActivity.YesNoClickListener(row, holder));
                break;
            case 1:
                int selectedIndex2 = Integer.parseInt((String) row.get(1));
                // The arrow image is shown only for positions 1 and 2.
                ImageView iv2 = holder.getView(R.id.iv_s);
                iv2.setVisibility(View.VISIBLE);
                // The stored index must be 0 to 2, or the array access throws.
                iv2.setImageResource(arrowIcons[selectedIndex2]);
                iv2.setOnClickListener(new ZDYCXBaseSetActivity.ImageChooseListener(iv2, row));
                holder.setText(R.id.tv3, (String) row.get(2));
                linLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Parsed from the stored text on each click, so a time picked since the
                        // row was bound opens preselected.
                        Date date = DateUtils.parseDate((String) row.get(2), "HH:mm");
                        TimePickerWithDate.create(ZDYCXBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                                    @Override
                                    public void onSelected(String timeStr) {
                                        holder.setText(R.id.tv3, timeStr);
                                        // The picker's HH:mm text is saved unchanged, keeping
                                        // element 2 in the format this method parses.
                                        row.set(2, timeStr);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;
            case 2:
                int selectedIndex3 = Integer.parseInt((String) row.get(3));
                ImageView iv3 = holder.getView(R.id.iv_s);
                iv3.setVisibility(View.VISIBLE);
                // Element 3 is this row's arrow; ImageTypeClickListener is used so that the choice
                // is written back to element 3 rather than 1.
                iv3.setImageResource(arrowIcons[selectedIndex3]);
                iv3.setOnClickListener(new ZDYCXBaseSetActivity.ImageTypeClickListener(iv3, row));
                holder.setText(R.id.tv3, (String) row.get(4));
                linLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate((String) row.get(4), "HH:mm");
                        TimePickerWithDate.create(ZDYCXBaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                                    @Override
                                    public void onSelected(String timeStr) {
                                        holder.setText(R.id.tv3, timeStr);
                                        // Element 4 holds this row's time as HH:mm text, like
                                        // element 2.
                                        row.set(4, timeStr);
                                    }
                                })
                                .showWithDate(date);
                    }
                });
                break;

        }
    }

    /**
     * Tabs run from 0 to 5. A tap sets selectedIndex first, then rebinds the list and the fixed
     * views, so both read the new group; this happens in either mode. Each parameter list read at
     * that index must have an entry for the tapped tab.
     */
    public final void initTableBar() {
        // Arrays.asList gives a fixed-size view over tableTitles.
        tableTitleList = Arrays.asList(tableTitles);
        tableBar.setData(tableTitleList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                refreshDetailViews();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public final void refreshDetailViews() {
        // selectedIndex + 1 numbers the tab from 1, so tab 0 reads as 1.
        tvTj.setText(getString(R.string.dkzdykz) + (selectedIndex + 1) + getString(R.string.rg_));
        tvTj2.setText(getString(R.string.dzdycx) + (selectedIndex + 1) + getString(R.string.kqhqz));
        //                基本设置
        currentRow = paramBean.getParam().getSet().getSTA().get(selectedIndex);
        int clampToOptions = clampToOptions(currentRow.get(0));//兼容0-17
        tvT1.setText(timeNames[clampToOptions]);

        // Only the type indexes go through clampToOptions. Phase and mode indexes are parsed
        // unclamped and must already fit phaseNames (0-2) and modeNames (0-3).
        tvC1.setText(phaseNames[Integer.parseInt(currentRow.get(1))]);
        tvO1.setText(timeNames[clampToOptions(currentRow.get(2))]);
        tvV1.setText(currentRow.get(3));
        tvCC.setText(modeNames[Integer.parseInt(currentRow.get(4))]);
        tvT2.setText(timeNames[clampToOptions(currentRow.get(5))]);
        tvC2.setText(phaseNames[Integer.parseInt(currentRow.get(6))]);
        tvO2.setText(timeNames[clampToOptions(currentRow.get(7))]);
        tvV2.setText(currentRow.get(8));

        //                启动顺序
        forceRows = paramBean.getParam().getSet().getFORCE().get(selectedIndex);
        forceRow1 = forceRows.get(0);
        forceRow2 = forceRows.get(1);
        forceRow3 = forceRows.get(2);
        forceRow4 = forceRows.get(3);
        tvSbT1.setText(forceRow1.get(0));
        // The percent sign is added for display only; the row keeps the bare number.
        tvSbV1.setText(forceRow1.get(1) + "%");
        tvSbT2.setText(forceRow2.get(0));
        tvSbV2.setText(forceRow2.get(1) + "%");
        tvSbT3.setText(forceRow3.get(0));
        tvSbV3.setText(forceRow3.get(1) + "%");
        tvSbT4.setText(forceRow4.get(0));
        tvSbV4.setText(forceRow4.get(1) + "%");

        //                气象影响
        affectRows = paramBean.getParam().getSet().getAFFECT().get(selectedIndex);
        affectRow1 = affectRows.get(0);
        affectRow2 = affectRows.get(1);
        // These indexes are unclamped and must fit wdTNames (0-7) and wdCNames (0-4).
        tvWdT1.setText(wdTNames[Integer.parseInt(affectRow1.get(0))]);
        tvWdC1.setText(wdCNames[Integer.parseInt(affectRow1.get(1))]);
        tvWdV1.setText(affectRow1.get(2));
        tvWdT2.setText(wdTNames[Integer.parseInt(affectRow2.get(0))]);
        tvWdC2.setText(wdCNames[Integer.parseInt(affectRow2.get(1))]);
        tvWdV2.setText(affectRow2.get(2));

    }


    /**
     * 兼容0-17，暂时让大于17的等于17
     */
    public final int clampToOptions(String str) {
        // With 18 timeNames, "25" becomes 17, "-2" becomes 0 and "5" stays 5. Text that is not an
        // integer throws NumberFormatException, and timeNames must be filled before the first
        // call.
        int index = Integer.parseInt(str);
        if (index > timeNames.length - 1) {
            index = timeNames.length - 1;
        }
        if (index < 0) {
            index = 0;
        }
        return index;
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
     * Receives messages posted under the ServiceToActivity tag. Only code 305 is read, and its
     * data is cast to QmttBean, whose JSON text must contain a MsgType field.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            String json = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are skipped and every other type is logged. Only
                // modifyParamTopic, the type sendModifyRequest sets, ends the wait.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyParamTopic")) {
                        // Cancelling first stops the five-second timer, so its onFinish does not
                        // call dismiss again later.
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs 5000 ms with 1000 ms ticks that do nothing. If no reply arrives, onFinish only
     * dismisses, so the wait ends after five seconds with no result shown.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }

    };


    /**
     * 发送修改后的数据
     */
    public final void sendModifyRequest() {
        // The timer starts before the progress state and the publish, so the wait is bounded even
        // if publishing never leads to a reply.
        timeoutTimer.start();
        showControl();
        String json = "";
        // Only pageType 15 sets MsgType and serializes paramBean, the object whose row lists this
        // screen edits; any other value posts an empty string.
        if (pageType == 15) {
            paramBean.setMsgType("modifyParamTopic");
            json = JsonUtil.toJson(paramBean);
        }
        // Sent to TopicPaths16.basePath(). The reply is matched only by its MsgType in
        // onEventBusMessage.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }


    /**
     * Handles the 23 fixed views. Each opens a picker or an input popup preset from its row
     * element, writes the result back into currentRow, forceRow1-4 or affectRow1-2, and sets the
     * label from the stored value. Those rows come from refreshDetailViews, which must already
     * have run for the current group.
     */
    @OnClick({R2.id.linT1, R2.id.linC1, R2.id.linO1, R2.id.linV1, R2.id.linCC,
            R2.id.linT2, R2.id.linC2, R2.id.linO2, R2.id.linV2,
            R2.id.linSbT1, R2.id.linSbV1, R2.id.linSbT2, R2.id.linSbV2,
            R2.id.linSbT3, R2.id.linSbV3, R2.id.linSbT4, R2.id.linSbV4,
            R2.id.linWdT1, R2.id.linWdC1, R2.id.linWdV1,
            R2.id.linWdT2, R2.id.linWdC2, R2.id.linWdV2})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.linT1) {//基本设置
            // The picked position is stored as text, and the label is then read back from the row,
            // so the view shows exactly what the row holds.
            int selectedIndex11 = Integer.parseInt(currentRow.get(0));
            ChoicePickerPopup.create(this, Arrays.asList(timeNames)).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            currentRow.set(0, "" + i);
                            tvT1.setText(timeNames[Integer.parseInt(currentRow.get(0))]);
                        }
                    }).showSelected(selectedIndex11);
        } else if (id == R.id.linC1) {
            // Phase indexes index phaseNames directly, so the stored value must be 0 to 2.
            int selectedIndex12 = Integer.parseInt(currentRow.get(1));
            ChoicePickerPopup.create(this, Arrays.asList(phaseNames)).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            currentRow.set(1, position + "");
                            tvC1.setText(phaseNames[Integer.parseInt(currentRow.get(1))]);
                        }
                    }).showSelected(selectedIndex12);
        } else if (id == R.id.linO1) {
            int selectedIndex13 = Integer.parseInt(currentRow.get(2));
            ChoicePickerPopup.create(this, Arrays.asList(timeNames)).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            currentRow.set(2, "" + position);
                            tvO1.setText(timeNames[Integer.parseInt(currentRow.get(2))]);
                        }
                    }).showSelected(selectedIndex13);
        } else if (id == R.id.linV1) {
            // The unit follows the type in element 0, so it changes when the type does. Like the
            // displayed name, this index is clamped to fit the 18 units.
            InputPopup.create(this, getString(R.string.qdtj), units[clampToOptions(currentRow.get(0))])
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String v, String fullText) {
                            // Only the raw input v is saved; fullText is not used for these value
                            // rows.
                            currentRow.set(3, v);
                            tvV1.setText(currentRow.get(3));
                        }
                    }).show(linOther, currentRow.get(3));
        } else if (id == R.id.linCC) {
            // Element 4 indexes modeNames, which has four entries.
            int selectedIndex14 = Integer.parseInt(currentRow.get(4));
            ChoicePickerPopup.create(this, Arrays.asList(modeNames)).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            currentRow.set(4, position + "");
                            tvCC.setText(modeNames[Integer.parseInt(currentRow.get(4))]);
                        }
                    }).showSelected(selectedIndex14);
        } else if (id == R.id.linT2) {
            // Elements 5 to 8 describe the second condition exactly as elements 0 to 3 describe
            // the first.
            int selectedIndex21 = Integer.parseInt(currentRow.get(5));
            ChoicePickerPopup.create(this, Arrays.asList(timeNames)).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            currentRow.set(5, i + "");
                            tvT2.setText(timeNames[Integer.parseInt(currentRow.get(5))]);
                        }
                    }).showSelected(selectedIndex21);
        } else if (id == R.id.linC2) {
            int selectedIndex22 = Integer.parseInt(currentRow.get(6));
            ChoicePickerPopup.create(this, Arrays.asList(phaseNames)).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            currentRow.set(6, i + "");
                            tvC2.setText(phaseNames[Integer.parseInt(currentRow.get(6))]);
                        }
                    }).showSelected(selectedIndex22);
        } else if (id == R.id.linO2) {
            int selectedIndex23 = Integer.parseInt(currentRow.get(7));
            ChoicePickerPopup.create(this, Arrays.asList(timeNames)).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            currentRow.set(7, i + "");
                            tvO2.setText(timeNames[Integer.parseInt(currentRow.get(7))]);
                        }
                    }).showSelected(selectedIndex23);
        } else if (id == R.id.linV2) {
            // The unit follows the second condition's type in element 5, while the entered value
            // goes to element 8.
            InputPopup.create(this, getString(R.string.qdtj), units[clampToOptions(currentRow.get(5))])
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String v, String fullText) {
                            currentRow.set(8, v);
                            tvV2.setText(currentRow.get(8));
                        }
                    }).show(linOther, currentRow.get(8));
        } else if (id == R.id.linSbT1) {//强制1开始顺序
            // indexOf matches the stored device name and gives -1 when that name is not in
            // deviceNames.
            int selectedIndex31 = deviceNames.indexOf(forceRow1.get(0));
            ChoicePickerPopup.create(this, deviceNames).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            // The name itself is saved rather than its position in deviceNames.
                            forceRow1.set(0, deviceNames.get(position));
                            tvSbT1.setText(deviceNames.get(position));
                        }
                    }).showSelected(selectedIndex31);
        } else if (id == R.id.linSbV1) {
            // The row keeps v while the label shows fullText; refreshDetailViews instead builds
            // this label as the value plus "%".
            InputPopup.create(this, getString(R.string.qzsb), "%")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String v, String fullText) {
                            forceRow1.set(1, v);
                            tvSbV1.setText(fullText);
                        }
                    }).show(linOther, forceRow1.get(1));
        } else if (id == R.id.linSbT2) {
            // The four start-order rows repeat the first one with forceRow2, forceRow3 and
            // forceRow4.
            int selectedIndex42 = deviceNames.indexOf(forceRow2.get(0));
            ChoicePickerPopup.create(this, deviceNames).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            forceRow2.set(0, deviceNames.get(position));
                            tvSbT2.setText(deviceNames.get(position));
                        }
                    }).showSelected(selectedIndex42);
        } else if (id == R.id.linSbV2) {
            InputPopup.create(this, getString(R.string.qzsb), "%")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String v, String fullText) {
                            forceRow2.set(1, v);
                            tvSbV2.setText(fullText);
                        }
                    }).show(linOther, forceRow2.get(1));
        } else if (id == R.id.linSbT3) {
            int selectedIndex51 = deviceNames.indexOf(forceRow3.get(0));
            ChoicePickerPopup.create(this, deviceNames).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            forceRow3.set(0, deviceNames.get(position));
                            tvSbT3.setText(deviceNames.get(position));
                        }
                    }).showSelected(selectedIndex51);
        } else if (id == R.id.linSbV3) {
            InputPopup.create(this, getString(R.string.qzsb), "%")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String v, String fullText) {
                            forceRow3.set(1, v);
                            tvSbV3.setText(fullText);
                        }
                    }).show(linOther, forceRow3.get(1));
        } else if (id == R.id.linSbT4) {
            int selectedIndex61 = deviceNames.indexOf(forceRow4.get(0));
            ChoicePickerPopup.create(this, deviceNames).
                    setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            forceRow4.set(0, deviceNames.get(position));
                            tvSbT4.setText(deviceNames.get(position));
                        }
                    }).showSelected(selectedIndex61);
        } else if (id == R.id.linSbV4) {
            InputPopup.create(this, getString(R.string.qzsb), "%")
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String v, String fullText) {
                            forceRow4.set(1, v);
                            tvSbV4.setText(fullText);
                        }
                    }).show(linOther, forceRow4.get(1));
        } else if (id == R.id.linWdT1) {
            // Element 0 chooses the weather type, which also picks the unit shown by this row's
            // value input.
            int selectedIndex71 = Integer.parseInt(affectRow1.get(0));
            ChoicePickerPopup.create(this, Arrays.asList(wdTNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            affectRow1.set(0, position + "");
                            tvWdT1.setText(wdTNames[Integer.parseInt(affectRow1.get(0))]);
                        }
                    }).showSelected(selectedIndex71);
        } else if (id == R.id.linWdC1) {
            // Element 1 indexes wdCNames, which has five entries.
            int selectedIndex81 = Integer.parseInt(affectRow1.get(1));
            ChoicePickerPopup.create(this, Arrays.asList(wdCNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            affectRow1.set(1, position + "");
                            tvWdC1.setText(wdCNames[Integer.parseInt(affectRow1.get(1))]);
                        }
                    }).showSelected(selectedIndex81);
        } else if (id == R.id.linWdV1) {
            // The unit comes from wdUnitsOptions at the unclamped type index, so element 0 must be
            // 0 to 7.
            InputPopup.create(this, getString(R.string.yxwd), wdUnitsOptions[Integer.parseInt(affectRow1.get(0))])
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String v, String fullText) {
                            affectRow1.set(2, v);
                            tvWdV1.setText(affectRow1.get(2));
                        }
                    }).show(linOther, affectRow1.get(2));
        } else if (id == R.id.linWdT2) {
            // The second weather row mirrors the first using affectRow2.
            int selectedIndex92 = Integer.parseInt(affectRow2.get(0));
            ChoicePickerPopup.create(this, Arrays.asList(wdTNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            affectRow2.set(0, position + "");
                            tvWdT2.setText(wdTNames[Integer.parseInt(affectRow2.get(0))]);
                        }
                    }).showSelected(selectedIndex92);
        } else if (id == R.id.linWdC2) {
            int selectedIndex93 = Integer.parseInt(affectRow2.get(1));
            ChoicePickerPopup.create(this, Arrays.asList(wdCNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            affectRow2.set(1, position + "");
                            tvWdC2.setText(wdCNames[Integer.parseInt(affectRow2.get(1))]);
                        }
                    }).showSelected(selectedIndex93);
        } else if (id == R.id.linWdV2) {
            // The unit follows affectRow2's own type, so the two weather rows can show different
            // units.
            InputPopup.create(this, getString(R.string.yxwd), wdUnitsOptions[Integer.parseInt(affectRow2.get(0))])
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String v, String fullText) {
                            affectRow2.set(2, v);
                            tvWdV2.setText(affectRow2.get(2));
                        }
                    }).show(linOther, affectRow2.get(2));
        }
    }

    /**
     * Each row's name comes from displayList, and mode picks the binder. basicNames' three rows go
     * to bindTimeRow and otherNames' four rows go to bindHSetRow, matching the cases each one
     * handles.
     */
    public class TimeSetAdapter extends BaseAdapter<String> {
        public TimeSetAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // tv1 always shows the row name, and the binders then fill tv3 and attach listeners
            // for that position.
            holder.setText(R.id.tv1, list.get(position));
            if (mode == 0) {
                bindTimeRow(holder, position, list);
            } else {
                bindHSetRow(holder, position, list);
            }
        }
    }

}
