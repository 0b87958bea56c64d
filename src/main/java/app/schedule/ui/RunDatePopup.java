/*
 * Shows a centered popup for editing a run-date schedule, and hands a new RunDateBean to a
 * listener when the user confirms. The constructor builds the popup, and its inflate callback runs
 * initViews to bind every view and attach the handlers. show copies the bean's mode, masks,
 * interval and jump flag into fields, applies that mode's visibility and colors, and pushes the
 * masks into the checkboxes. Taps then change only those fields. Confirm checks the interval in
 * mode 1, packs the two flag arrays back into masks and builds the result from the fields and the
 * original start day.
 */
package app.schedule.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlzygg.mqtt.ProgramTopic;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;
import format.NumberFormatter;

public class RunDatePopup {

    /**
     * Used for color resources and toasts, and passed as the popup's context by the constructor.
     */
    public Activity activity;
    /**
     * Holds a value from 0 to 5, set by the row click handlers. applyModeUi maps each value to one
     * highlighted label and its visible sections.
     */
    public int mode = 0;
    /**
     * Bit i mirrors weekFlags[i] and the i-th week box. restoreState decodes it, and confirm
     * rebuilds it from the flags.
     */
    public int weekMask = 0;
    /**
     * Loaded from getMaskWeek and sent back through setMaskWeek. Bit i mirrors monthFlags[i] and
     * the i-th day box.
     */
    public int monthMask = 0;
    public String startDay = "";
    /**
     * Parsed and range-checked only in mode 1. In every other mode the value loaded by show is
     * passed through unchanged.
     */
    public int interval = 0;
    /**
     * Working state of the seven week boxes, with indexes matching weekBoxes. restoreState
     * overwrites it on each show, so edits from an earlier showing that was never confirmed are
     * discarded.
     */
    public boolean[] weekFlags = new boolean[7];
    /**
     * Working state of the seven day boxes, with indexes matching dayBoxes and the low seven bits
     * of monthMask.
     */
    public boolean[] monthFlags = new boolean[7];
    /**
     * Follows jumpCheck. It is restored on show and copied into the result.
     */
    public boolean mask31 = false;

    /**
     * Holds the anchor passed to show, not the inflated content.
     */
    public View popupView;
    /**
     * Built once in the constructor, then shown and dismissed on each use.
     */
    public PopupBuilder popup;

    public CheckBox jumpCheck;
    public CheckBox weekBox1, weekBox2, weekBox3, weekBox4, weekBox5, weekBox6, weekBox7;
    public CheckBox dayBox1, dayBox2, dayBox3, dayBox4, dayBox5, dayBox6, dayBox7;

    /**
     * Added in the order weekBox1 to weekBox7, so list index i matches weekFlags[i] and mask bit
     * i. restoreState reads indexes 0 to 6, so the list must hold exactly seven boxes.
     */
    public List<CheckBox> weekBoxes = new ArrayList<>();
    public List<CheckBox> dayBoxes = new ArrayList<>();

    /**
     * The bean passed to show. Confirm reads only its start day again.
     */
    public ProgramTopic.DataBean.RunDateBean runDate;
    public EditText et_jgts;
    public TextView tv_jsrzx, tv_osrzx, tv_mtzx, tv_zdyxq, tv_jgts, tv_bzxgg;
    public LinearLayout lin_bzxgg, lin_week, lin_day, lin_jsrzx, lin_osrzx, lin_mtzx,
            lin_zdyxq, lin_zdyjgts, lin_fggr, lin_js;
    public Button btn_cancel, btn_sure;

    /**
     * May be null. Confirm then still validates and dismisses, but reports nothing.
     */
    public RunDateListener listener;

    /**
     * Gets a freshly built bean on each confirm that passes the checks.
     */
    public interface RunDateListener {
        void onRunDateSelected(ProgramTopic.DataBean.RunDateBean runDate);
    }

    /**
     * Builds the popup at once. The view fields stay null until initViews has run.
     */
    public RunDatePopup(Activity activity) {
        this.activity = activity;
        createPopup(activity);
    }

    /**
     * A factory that lets setListener be chained after it.
     */
    public static RunDatePopup create(Activity activity) {
        return new RunDatePopup(activity);
    }

    public RunDatePopup setListener(RunDateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * runDate must not be null, because its getters are called without a check. Each call reloads
     * every editable field from the bean, so one instance can be shown again for another schedule.
     */
    public void show(View anchorView, ProgramTopic.DataBean.RunDateBean runDate) {
        this.runDate = runDate;
        this.popupView = anchorView;

        // These fields become the working copy that the handlers change. The bean itself is not
        // written here.
        mode = runDate.getMode();
        weekMask = runDate.getWeekDay();
        monthMask = runDate.getMaskWeek();
        startDay = runDate.getStartDay();
        interval = runDate.getInterval();
        mask31 = runDate.isMask31();

        // Both calls use views bound in initViews, so that callback must have run before show.
        // Otherwise these fields are still null.
        applyModeUi();
        // Runs after the fields are loaded, so the boxes and the text show this bean rather than
        // what was left from an earlier showing.
        restoreState();
        popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * Registers initViews as the inflate callback, so every view field and handler is set up
     * through PopupBuilder and not directly in this method.
     */
    public final void createPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_chose_week_zygg)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder popup) {
                        initViews(view);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
    }

    /**
     * Binds each view from the inflated layout and installs all the handlers. Each handler writes
     * a field of this object, so nothing leaves the popup until confirm.
     */
    public final void initViews(View view) {
        lin_bzxgg = (LinearLayout) view.findViewById(R.id.lin_bzxgg);
        lin_jsrzx = (LinearLayout) view.findViewById(R.id.lin_jsrzx);
        lin_osrzx = (LinearLayout) view.findViewById(R.id.lin_osrzx);
        lin_mtzx = (LinearLayout) view.findViewById(R.id.lin_mtzx);
        lin_week = (LinearLayout) view.findViewById(R.id.lin_week);
        lin_day = (LinearLayout) view.findViewById(R.id.lin_day);
        lin_fggr = (LinearLayout) view.findViewById(R.id.lin_fggr);
        lin_js = (LinearLayout) view.findViewById(R.id.lin_js);

        jumpCheck = (CheckBox) view.findViewById(R.id.cb_jump);
        weekBox1 = (CheckBox) view.findViewById(R.id.cb1);
        weekBox2 = (CheckBox) view.findViewById(R.id.cb2);
        weekBox3 = (CheckBox) view.findViewById(R.id.cb3);
        weekBox4 = (CheckBox) view.findViewById(R.id.cb4);
        weekBox5 = (CheckBox) view.findViewById(R.id.cb5);
        weekBox6 = (CheckBox) view.findViewById(R.id.cb6);
        weekBox7 = (CheckBox) view.findViewById(R.id.cb7);
        // Cleared first so the list keeps seven entries even if binding runs again.
        weekBoxes.clear();
        weekBoxes.add(weekBox1); weekBoxes.add(weekBox2); weekBoxes.add(weekBox3);
        weekBoxes.add(weekBox4); weekBoxes.add(weekBox5); weekBoxes.add(weekBox6);
        weekBoxes.add(weekBox7);

        dayBox1 = (CheckBox) view.findViewById(R.id.cb2_1);
        dayBox2 = (CheckBox) view.findViewById(R.id.cb2_2);
        dayBox3 = (CheckBox) view.findViewById(R.id.cb2_3);
        dayBox4 = (CheckBox) view.findViewById(R.id.cb2_4);
        dayBox5 = (CheckBox) view.findViewById(R.id.cb2_5);
        dayBox6 = (CheckBox) view.findViewById(R.id.cb2_6);
        dayBox7 = (CheckBox) view.findViewById(R.id.cb2_7);
        dayBoxes.clear();
        dayBoxes.add(dayBox1); dayBoxes.add(dayBox2); dayBoxes.add(dayBox3);
        dayBoxes.add(dayBox4); dayBoxes.add(dayBox5); dayBoxes.add(dayBox6);
        dayBoxes.add(dayBox7);

        // The isPressed check lets only a user touch change mask31. The setChecked call in
        // restoreState also fires this listener, but it is ignored there.
        jumpCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                mask31 = isChecked;
            }
        });

        // Each week box writes its own index of weekFlags, from box 1 at index 0 to box 7 at index
        // 6. The same press check keeps the programmatic changes from restoreState out.
        weekBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                weekFlags[0] = isChecked;
            }
        });
        weekBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                weekFlags[1] = isChecked;
            }
        });
        weekBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                weekFlags[2] = isChecked;
            }
        });
        weekBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                weekFlags[3] = isChecked;
            }
        });
        weekBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                weekFlags[4] = isChecked;
            }
        });
        weekBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                weekFlags[5] = isChecked;
            }
        });
        weekBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                weekFlags[6] = isChecked;
            }
        });

        // The day boxes work the same way on monthFlags, from box 1 at index 0 to box 7 at index
        // 6.
        dayBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                monthFlags[0] = isChecked;
            }
        });
        dayBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                monthFlags[1] = isChecked;
            }
        });
        dayBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                monthFlags[2] = isChecked;
            }
        });
        dayBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                monthFlags[3] = isChecked;
            }
        });
        dayBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                monthFlags[4] = isChecked;
            }
        });
        dayBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                monthFlags[5] = isChecked;
            }
        });
        dayBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                monthFlags[6] = isChecked;
            }
        });

        et_jgts = (EditText) view.findViewById(R.id.et_jgts);
        tv_jsrzx = (TextView) view.findViewById(R.id.tv_jsrzx);
        tv_osrzx = (TextView) view.findViewById(R.id.tv_osrzx);
        tv_mtzx = (TextView) view.findViewById(R.id.tv_mtzx);
        tv_zdyxq = (TextView) view.findViewById(R.id.tv_zdyxq);
        tv_jgts = (TextView) view.findViewById(R.id.tv_jgts);
        tv_bzxgg = (TextView) view.findViewById(R.id.tv_bzxgg);
        lin_zdyxq = (LinearLayout) view.findViewById(R.id.lin_zdyxq);
        lin_zdyjgts = (LinearLayout) view.findViewById(R.id.lin_zdyjgts);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);

        // Each row click only sets mode and redraws. The rows give lin_mtzx 0, lin_zdyjgts 1,
        // lin_zdyxq 2, lin_jsrzx 3, lin_osrzx 4 and lin_bzxgg 5. Nothing is sent until confirm,
        // and cancel drops the change.
        lin_bzxgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 5;
                applyModeUi();
            }
        });

        lin_zdyxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 2;
                applyModeUi();
            }
        });

        lin_jsrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 3;
                applyModeUi();
            }
        });

        lin_osrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 4;
                applyModeUi();
            }
        });

        lin_mtzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 0;
                applyModeUi();
            }
        });

        lin_zdyjgts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 1;
                applyModeUi();
            }
        });

        // Closes without calling the listener, so the caller gets nothing for this edit.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only mode 1 is validated. Every other mode goes straight to packing the masks.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 1) {
                    // Empty text shows a toast and returns, so the popup stays open for another
                    // try.
                    if (et_jgts.getText().toString().equals("")) {
                        Toast.makeText(activity, "请输入间隔天数", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        interval = NumberFormatter.toInt(et_jgts.getText().toString());
                    }
                    // An out-of-range value is clamped in the field and a toast is shown, but the
                    // method returns without notifying. The next press parses the text again. For
                    // example "150" becomes 100 and returns, "0" or "-3" becomes 1 and returns,
                    // and "7" goes on.
                    if (interval > 100) {
                        interval = 100;
                        Toast.makeText(activity, "间隔天数最大100天", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (interval <= 0) {
                        interval = 1;
                        Toast.makeText(activity, "间隔天数最小1天", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // each flag is prepended, so index 0 ends up as the lowest bit
                String weekBits = "";
                // Example with flags 0 and 2 set: after index 0 the string is "1", after index 1
                // "01", after index 2 "101", and at the end "0000101". restoreState reads bit i as
                // flag i, so mask 5 sets flags 0 and 2 again.
                for (boolean flag : weekFlags) {
                    weekBits = (flag ? "1" : "0") + weekBits;
                }
                weekMask = NumberFormatter.binaryToInt(weekBits);

                // The day flags are packed into monthMask the same way.
                String monthBits = "";
                for (boolean flag : monthFlags) {
                    monthBits = (flag ? "1" : "0") + monthBits;
                }
                monthMask = NumberFormatter.binaryToInt(monthBits);

                if (listener != null) {
                    // A new bean is filled, so the one passed to show is never changed here.
                    ProgramTopic.DataBean.RunDateBean runDate = new ProgramTopic.DataBean.RunDateBean();
                    // The start day comes from the bean given to show, not from the startDay
                    // field.
                    runDate.setStartDay(RunDatePopup.this.runDate.getStartDay());
                    runDate.setInterval(interval);
                    runDate.setMode(mode);
                    runDate.setWeekDay(weekMask);
                    runDate.setMaskWeek(monthMask);
                    runDate.setMask31(mask31);
                    listener.onRunDateSelected(runDate);
                }
                // Runs after the listener returns. It also runs when no listener is set.
                dismiss();
            }
        });
    }

    /**
     * Needs initViews to have run, with both box lists holding seven entries. Bit i of a mask sets
     * flag i and box i. For example, weekMask 5 (binary 101) checks weekBox1 and weekBox3 and
     * clears the other five.
     */
    public final void restoreState() {
        // setChecked fires the checkbox listeners, but their press check ignores these calls. The
        // flags are set directly below instead.
        jumpCheck.setChecked(mask31);

        for (int i = 0; i < 7; i++) {
            boolean checked = ((weekMask & (1 << i)) != 0);
            weekFlags[i] = checked;
            weekBoxes.get(i).setChecked(checked);
        }

        for (int i = 0; i < 7; i++) {
            boolean checked = ((monthMask & (1 << i)) != 0);
            monthFlags[i] = checked;
            dayBoxes.get(i).setChecked(checked);
        }

        // The interval goes into the text field in every mode, so switching to mode 1 starts from
        // the loaded value. An interval of 0 shows "0".
        et_jgts.setText(interval + "");
    }

    /**
     * Resets every section and label to its default, then applies the current mode. Calling it
     * again therefore never leaves an earlier mode's colors or sections behind. lin_fggr is hidden
     * only in modes 2 and 5, and lin_week, lin_day and lin_js appear only in modes 2, 1 and 3. A
     * mode outside 0 to 5 leaves every label black and shows only lin_fggr.
     */
    public final void applyModeUi() {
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
                lin_fggr.setVisibility(View.GONE);
                break;
            case 3:
                tv_jsrzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                lin_js.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_osrzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 5:
                tv_bzxgg.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                lin_fggr.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Closes the popup but leaves the fields as they are. The next show reloads them from its
     * bean.
     */
    public final void dismiss() {
        popup.dismiss();
    }
}
