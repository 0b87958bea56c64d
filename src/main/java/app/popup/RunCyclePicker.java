/*
 * Shows a centered popup in which the user edits a run schedule: a mode from 0 to 5, two groups of
 * seven day checkboxes stored as bitmaps, a jump flag, and an interval in days. show(view,
 * runDate) copies the bean into the fields, updates the visible rows and restores the checkboxes,
 * then opens the popup. Checkbox taps change only the boolean arrays and mask31, and row taps
 * change mode and call showSelect(). The confirm button validates the interval in mode 1, packs
 * the arrays back into bitmaps, passes a new bean to the listener and closes the popup.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbevia.device.R;
import com.dorbevia.device.bean.fismart.FIGetProgramTopic;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;
import format.NumberFormatter;

/**
 * 运行周期选择器。
 * <p>
 * <b>用途：</b>弹出 pop_chose_week_zygg 让用户选择：
 * <ul>
 *   <li><b>运行模式（mode）</b>：0~5，每个选项对应一行布局。</li>
 *   <li><b>WeekDay / MaskWeek</b>：两组各 7 个勾选框，按位存成位图。</li>
 *   <li><b>Mask31</b>：cb_jump 勾选状态。</li>
 *   <li><b>间隔天数（Interval）</b>：mode=1 时从输入框读取（1~100）。</li>
 * </ul>
 * <p>
 * <b>回填接口：</b>
 * <pre>
 *   RunCyclePicker.newInstance(activity).setListener(listener).show(view, runDate)
 * </pre>
 * 入参 <code>RunDateBean</code> 携带当前的运行周期配置，确定后通过监听器回传新的 RunDateBean。
 */
public class RunCyclePicker {

    // WeekDay 的 7 个勾选 + MaskWeek 的 7 个勾选
    public CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7;              // WeekDay 位图
    public CheckBox cb1_1, cb2_1, cb3_1, cb4_1, cb5_1, cb6_1, cb7_1; // MaskWeek 位图
    public LinearLayout lin_mtzx;
    public LinearLayout lin_bzxgg;
    public LinearLayout lin_jsrzx;
    public LinearLayout lin_osrzx;
    public LinearLayout lin_fggr;
    public LinearLayout lin_js;
    public LinearLayout lin_week;
    public LinearLayout lin_day;
    public LinearLayout lin_zdyxq;
    public LinearLayout lin_zdyjgts;
    public CheckBox cb_jump;
    public Button btn_cancel;
    public Button btn_sure;
    public EditText et_jgts;
    /** 当前模式：0/1/2/3/4/5。 */
    public int mode = 0;
    /** 周位图（bit 0..6 对应第一组 7 个勾选框）。 */
    public int weekDay = 0;
    /** 周掩码位图（bit 0..6 对应第二组 7 个勾选框）。 */
    public int maskWeek = 0;
    public String startDay = "";
    /** 间隔天数（mode=1 时从输入框读取）。 */
    public int interval = 0;
    /**
     * Working copy of the first checkbox group, where index i is bit i of weekDay; show() fills
     * it, cb1..cb7 taps change it, and the confirm handler turns it back into weekDay.
     */
    public boolean[] bWeek = new boolean[7];
    /**
     * Working copy of the second checkbox group, where index i is bit i of maskWeek, kept in the
     * same way as bWeek.
     */
    public boolean[] bMask = new boolean[7];
    /**
     * Loaded from runDate.isMask31(), shown on cb_jump by show(), and changed only by user taps on
     * cb_jump.
     */
    public boolean mask31 = false;
    /**
     * Row titles; showSelect() paints all of them wordBlack, then paints the title for the current
     * mode colorTheme.
     */
    public TextView tv_jsrzx, tv_osrzx, tv_mtzx, tv_zdyxq, tv_jgts, tv_bzxgg;
    /**
     * The caller's bean, stored by show(view, runDate); the confirm handler reads only its start
     * day.
     */
    public FIGetProgramTopic.DataBean.ProListBean.RunDateBean runDate;
    public OnRunDateChangeListener listener;
    public View contentView;
    public PopupBuilder popup;
    public Activity activity;
    /**
     * The order in which boxes are added matters: show() checks cbL.get(i) from bit i, so cb1 must
     * be at index 0 and cb7 at index 6.
     */
    public List<CheckBox> cbL = new ArrayList<>();
    /**
     * Same index-to-bit order as cbL, but for maskWeek; cb1_1..cb7_1 are found by the ids
     * cb2_1..cb2_7.
     */
    public List<CheckBox> cbL31 = new ArrayList<>();


    /**
     * Runs through the InflateListener set in initPopup(). It must finish before show() or
     * showSelect() touch any view field, because they are null until then.
     */
    public final void bindViews(View view) {
        lin_bzxgg = view.findViewById(R.id.lin_bzxgg);
        lin_jsrzx = view.findViewById(R.id.lin_jsrzx);
        lin_osrzx = view.findViewById(R.id.lin_osrzx);
        lin_mtzx = view.findViewById(R.id.lin_mtzx);
        lin_week = view.findViewById(R.id.lin_week);
        lin_day = view.findViewById(R.id.lin_day);
        lin_fggr = view.findViewById(R.id.lin_fggr);
        lin_js = view.findViewById(R.id.lin_js);
        cb_jump = view.findViewById(R.id.cb_jump);
        cb1 = view.findViewById(R.id.cb1);
        cb2 = view.findViewById(R.id.cb2);
        cb3 = view.findViewById(R.id.cb3);
        cb4 = view.findViewById(R.id.cb4);
        cb5 = view.findViewById(R.id.cb5);
        cb6 = view.findViewById(R.id.cb6);
        cb7 = view.findViewById(R.id.cb7);

        // Clearing first keeps each list at exactly seven entries if the views are bound again.
        cbL.clear();
        cbL.add(cb1);
        cbL.add(cb2);
        cbL.add(cb3);
        cbL.add(cb4);
        cbL.add(cb5);
        cbL.add(cb6);
        cbL.add(cb7);

        cb1_1 = view.findViewById(R.id.cb2_1);
        cb2_1 = view.findViewById(R.id.cb2_2);
        cb3_1 = view.findViewById(R.id.cb2_3);
        cb4_1 = view.findViewById(R.id.cb2_4);
        cb5_1 = view.findViewById(R.id.cb2_5);
        cb6_1 = view.findViewById(R.id.cb2_6);
        cb7_1 = view.findViewById(R.id.cb2_7);
        cbL31.clear();
        cbL31.add(cb1_1);
        cbL31.add(cb2_1);
        cbL31.add(cb3_1);
        cbL31.add(cb4_1);
        cbL31.add(cb5_1);
        cbL31.add(cb6_1);
        cbL31.add(cb7_1);


        cb_jump.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed() is false when show() calls setChecked(), so restoring state from code
            // does not write back into the arrays, and only user taps do; show() sets the arrays
            // itself.
            if (!buttonView.isPressed()) {
                return;
            }
            mask31 = isChecked;
        });
        cb1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bWeek[0] = isChecked;
        });
        cb2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bWeek[1] = isChecked;
        });
        cb3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bWeek[2] = isChecked;
        });
        cb4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bWeek[3] = isChecked;
        });
        cb5.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bWeek[4] = isChecked;
        });
        cb6.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bWeek[5] = isChecked;
        });
        cb7.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bWeek[6] = isChecked;
        });
        // Each box in the second group updates the bMask slot with the same index, matching the
        // order of cbL31.
        cb1_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bMask[0] = isChecked;
        });
        cb2_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bMask[1] = isChecked;
        });
        cb3_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bMask[2] = isChecked;
        });
        cb4_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bMask[3] = isChecked;
        });
        cb5_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bMask[4] = isChecked;
        });
        cb6_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bMask[5] = isChecked;
        });
        cb7_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            bMask[6] = isChecked;
        });
        // et_jgts is read only when mode is 1.
        et_jgts = view.findViewById(R.id.et_jgts);

        tv_jsrzx = view.findViewById(R.id.tv_jsrzx);
        tv_osrzx = view.findViewById(R.id.tv_osrzx);
        tv_mtzx = view.findViewById(R.id.tv_mtzx);
        tv_zdyxq = view.findViewById(R.id.tv_zdyxq);
        tv_jgts = view.findViewById(R.id.tv_jgts);
        tv_bzxgg = view.findViewById(R.id.tv_bzxgg);

        lin_zdyxq = view.findViewById(R.id.lin_zdyxq);
        lin_zdyjgts = view.findViewById(R.id.lin_zdyjgts);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_sure = view.findViewById(R.id.btn_sure);


        // Rows map to modes as follows: lin_mtzx 0, lin_zdyjgts 1, lin_zdyxq 2, lin_jsrzx 3,
        // lin_osrzx 4, lin_bzxgg 5. Each row sets mode and redraws; the change reaches the caller
        // only when confirmed.
        lin_bzxgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 5;
                showSelect();
            }
        });
        lin_zdyxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 2;
                showSelect();
            }
        });
        lin_jsrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 3;
                showSelect();
            }
        });
        lin_osrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 4;
                showSelect();
            }
        });

        lin_mtzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 0;
                showSelect();
            }
        });
        lin_zdyjgts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 1;
                showSelect();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissMinssPopup();
            }
        });

        // The checkboxes are packed only here, so weekDay and maskWeek keep their loaded values
        // until the user confirms.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only mode 1 validates the input box. In other modes interval keeps whatever
                // show(view, runDate) loaded from runDate and is sent back unchanged.
                if (mode == 1) {//指定间隔天数
                    // If the box is empty, a toast is shown and the handler returns, so the popup
                    // stays open and the listener is not called.
                    if (et_jgts.getText().toString().equals("")) {
                        Toast.makeText(activity, activity.getString(R.string.qsrjgts), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    interval = NumberFormatter.toInt(et_jgts.getText().toString());
                    // Out-of-range values (for example 150 or 0) set interval to the bound, show a
                    // toast and return. Nothing is sent, and the text box keeps what was typed.
                    if (interval > 100) {
                        interval = 100;
                        Toast.makeText(activity, activity.getString(R.string.jgtszd100t), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (interval <= 0) {
                        interval = 1;
                        Toast.makeText(activity, activity.getString(R.string.jgtszx1t), Toast.LENGTH_SHORT).show();
                        return;
                    }


                }

                // 勾选状态倒序拼成二进制串，第 0 个勾选框为最低位
                String weekStr = "";
                // Each flag is put in front of the string, so index 0 ends up as the rightmost
                // character. For example, only bWeek[0] and bWeek[2] set gives "0000101".
                for (boolean b : bWeek) {
                    weekStr = (b ? "1" : "0") + weekStr;
                }
                weekDay = NumberFormatter.binaryToInt(weekStr);

                // Same packing for the second group, so bMask[6] is the leftmost character.
                String maskStr = "";
                for (boolean b : bMask) {
                    maskStr = (b ? "1" : "0") + maskStr;
                }
                maskWeek = NumberFormatter.binaryToInt(maskStr);


                // runDate is set only by show(view, runDate), so the popup must be opened through it
                // before this runs. A new bean is built rather than editing the caller's runDate.
                // startDay is copied from that bean, not from the startDay field.
                if (listener != null) {
                    // The listener receives the current mode, interval, bitmaps and mask31
                    // together with the original start day.
                    FIGetProgramTopic.DataBean.ProListBean.RunDateBean changedRunDate = new FIGetProgramTopic.DataBean.ProListBean.RunDateBean();
                    changedRunDate.setStartDay(runDate.getStartDay());
                    changedRunDate.setInterval(interval);
                    changedRunDate.setMode(mode);
                    changedRunDate.setWeekDay(weekDay);
                    changedRunDate.setMaskWeek(maskWeek);
                    changedRunDate.setMask31(mask31);
                    listener.onRunDateChanged(changedRunDate);
                }
                // The popup closes whether or not a listener was set.
                dissMinssPopup();
            }
        });
    }

    public interface OnRunDateChangeListener {
        void onRunDateChanged(FIGetProgramTopic.DataBean.ProListBean.RunDateBean runDate);
    }

    /**
     * Same as calling the constructor; the popup is built at once, but nothing is shown until
     * show(view, runDate).
     */
    public static RunCyclePicker newInstance(Activity activity) {
        return new RunCyclePicker(activity);
    }

    /**
     * initPopup() runs in the constructor, so popup is non-null for dissMinssPopup() and show(view, runDate).
     */
    public RunCyclePicker(Activity activity) {
        this.activity = activity;
        initPopup(activity);
    }


    /**
     * Used by both Cancel and confirm. Cancel leaves the edited fields as they are, but the next
     * show(view, runDate) reloads every field from its bean.
     */
    public final void dissMinssPopup() {
        popup.dismiss();
    }


    public final void initPopup(Context context) {
        // Focus and outside touches are enabled and the background is dimmed; the view fields are
        // filled by bindViews(), called from onInflate.
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_chose_week_zygg)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder popupBuilder) {
                        bindViews(view);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
    }

    /**
     * Returns this so it can be chained before show(view, runDate).
     */
    public RunCyclePicker setListener(OnRunDateChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 按当前位图、Mask31 和间隔天数回填勾选框与输入框。
     */
    public final void show() {
        // Called after the fields are loaded. The arrays are rebuilt from the bitmaps here, so
        // leftover taps from an earlier cancelled session are discarded.
        cb_jump.setChecked(mask31);
        for (int i = 0; i < 7; i++) {
            // Tests bit i. For example, weekDay 5 (binary 101) checks cb1 and cb3 and clears the
            // rest.
            bWeek[i] = (weekDay & 1 << i) != 0;
            cbL.get(i).setChecked(bWeek[i]);
        }
        for (int i = 0; i < 7; i++) {
            bMask[i] = (maskWeek & 1 << i) != 0;
            cbL31.get(i).setChecked(bMask[i]);
        }
        // The stored interval is shown as text whatever the mode, for example 7 becomes "7", so
        // switching to mode 1 starts with the last value.
        et_jgts.setText(interval + "");
    }

    /**
     * 模式切换布局可视化刷新。
     */
    public final void showSelect() {
        // Every area is reset to its default first, so only the branch for the current mode needs
        // to change anything; a mode outside 0..5 leaves all titles black and the defaults in
        // place.
        lin_week.setVisibility(View.GONE);
        lin_day.setVisibility(View.GONE);
        lin_fggr.setVisibility(View.VISIBLE);
        lin_js.setVisibility(View.GONE);
        tv_bzxgg.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tv_zdyxq.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tv_jsrzx.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tv_osrzx.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tv_mtzx.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tv_jgts.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        switch (mode) {
            case 0:
                tv_mtzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 1:
                tv_jgts.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                lin_day.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_zdyxq.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                lin_week.setVisibility(View.VISIBLE);
                // Mode 2 shows the week grid and hides lin_fggr; mode 5 hides lin_fggr with no
                // grid.
                lin_fggr.setVisibility(View.GONE);
                break;
            case 3:
                tv_jsrzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                lin_js.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_osrzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));

                // Mode 4, like mode 0, changes only the title color.
                break;
            case 5:
                tv_bzxgg.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                lin_fggr.setVisibility(View.GONE);

                break;


        }
    }

    /**
     * Must be the entry point for opening the popup, because the confirm handler needs runDate to
     * be non-null.
     */
    public void show(View view, FIGetProgramTopic.DataBean.ProListBean.RunDateBean runDate) {
        this.runDate = runDate;
        contentView = view;
        mode = runDate.getMode();
        weekDay = runDate.getWeekDay();
        maskWeek = runDate.getMaskWeek();
        startDay = runDate.getStartDay();
        interval = runDate.getInterval();
        mask31 = runDate.isMask31();
        // showSelect() is called before show() so the row layout matches the loaded mode; then the
        // controls are filled, and the popup is displayed last.
        showSelect();
        show();
        // view is only the anchor for the popup's window; the popup is centered with no offset.
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
