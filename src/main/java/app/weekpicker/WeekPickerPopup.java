/*
 * Shows a centred popup for editing a run-date schedule. show copies mode, weekDay, maskWeek,
 * interval and mask31 from the given bean into fields; refreshView then styles the popup for the
 * mode, and applyState pushes the fields into the checkboxes and the interval input. While the
 * popup is open, row clicks change mode and rerun refreshView, and user taps on the checkboxes
 * update weekChecks, monthChecks and mask31. Confirm checks the interval in mode 1, packs the two
 * seven-slot arrays into the weekDay and maskWeek bit masks, and hands a newly built bean to the
 * listener.
 */
package app.weekpicker;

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
import com.dorbevia.device.bean.dsmart.DSGetAcidProTopic;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;
import format.NumberFormatter;

/**
 * Popup for editing a RunDateBean. It loads the bean's fields in show, lets the user change
 * them, and passes a new bean to the listener on confirm.
 */
public class WeekPickerPopup {

    /**
     * Used as the Toast context and to look up label colours.
     */
    private Activity activity;
    /**
     * Built once by the constructor; show and dismiss both act on it.
     */
    private PopupBuilder popupDialog;

    /**
     * May stay null; confirm then sends nothing but still dismisses.
     */
    private OnRunDateConfirmListener listener;

    /**
     * Clicking this row sets mode 5.
     */
    private LinearLayout layoutBzxgg;
    /**
     * Clicking this row sets mode 2.
     */
    private LinearLayout layoutZdyxq;
    /**
     * Clicking this row sets mode 1.
     */
    private LinearLayout layoutZdyJgts;

    /**
     * These rows set mode 3, 4 and 0 respectively.
     */
    private LinearLayout layoutJsrzx, layoutOsrzx, layoutMtzx;

    /**
     * Cancel only dismisses; sure checks the input, sends a new bean and dismisses.
     */
    private Button btnCancel, btnSure;

    /**
     * Shown only in mode 2.
     */
    private LinearLayout layoutWeek;
    /**
     * Shown only in mode 1.
     */
    private LinearLayout layoutDay;
    /**
     * Visible in every mode except 2 and 5.
     */
    private LinearLayout layoutFggr;
    /**
     * Shown only in mode 3.
     */
    private LinearLayout layoutJs;

    /**
     * Each label takes the theme colour in its mode (3, 4 and 0 respectively) and black otherwise.
     */
    private TextView labelJsrzx, labelOsrzx, labelMtzx;

    /**
     * Mirrors mask31; applyState sets it, and user taps write it back.
     */
    private CheckBox cbJump;

    private CheckBox weekBox1, weekBox2, weekBox3, weekBox4, weekBox5, weekBox6, weekBox7;
    /**
     * Holds the seven week boxes in order, so applyState reaches box i+1 as slot i, which is bit
     * 1<<i of weekDay.
     */
    private List<CheckBox> weekBoxes = new ArrayList<>();
    private CheckBox monthBox1, monthBox2, monthBox3, monthBox4, monthBox5, monthBox6, monthBox7;
    /**
     * Same ordering for the second row of boxes, tied to maskWeek.
     */
    private List<CheckBox> monthBoxes = new ArrayList<>();

    /**
     * Highlighted in mode 5.
     */
    private TextView labelBzxgg;
    /**
     * Highlighted in mode 2.
     */
    private TextView labelZdyxq;
    /**
     * Highlighted in mode 1.
     */
    private TextView labelJgts;

    /**
     * Interval text, read only when confirming in mode 1.
     */
    private EditText inputJgts;

    private View rootView;
    /**
     * Bean passed to show; confirm reads only its start day from it.
     */
    private DSGetAcidProTopic.DataBean.RunDateBean runDate;
    /**
     * Row clicks set values from 0 to 5. refreshView maps each one to a highlighted label and the
     * visible sections, and confirm copies it into the new bean.
     */
    private int mode = 0;   //0:每天执行，1:自定义间隔天数，2:自定义星期
    /**
     * Seven-bit mask whose bit i matches weekChecks[i]; show loads it, and confirm rebuilds it.
     */
    private int weekDay = 0;
    /**
     * Same scheme as weekDay, matched to monthChecks.
     */
    private int maskWeek = 0;
    private String startDay = "";
    /**
     * Loaded by show; in mode 1, confirm replaces it with the typed value, which is accepted only
     * from 1 to 100.
     */
    private int interval = 0;
    /**
     * Loaded by show and updated by user taps on cbJump.
     */
    private boolean mask31 = false;
    /**
     * Slot i mirrors week box i+1; applyState and user taps write it, and confirm reads it.
     */
    private boolean[] weekChecks = new boolean[7];
    /**
     * Same role for the month boxes and maskWeek.
     */
    private boolean[] monthChecks = new boolean[7];

    /**
     * Same as the constructor; returning the popup lets setListener be chained.
     */
    public static WeekPickerPopup create(Activity context) {
        return new WeekPickerPopup(context);
    }

    /**
     * Builds the popup right away; its views are bound only when the builder's inflate callback
     * runs bindViews.
     */
    public WeekPickerPopup(Activity context) {
        activity = context;
        createPopup(context);

    }

    /**
     * Closes the popup; used by cancel and at the end of a successful confirm.
     */
    private void dismiss() {
        popupDialog.dismiss();
    }

    /**
     * Receives a freshly built bean on confirm.
     */
    public interface OnRunDateConfirmListener {
        void onConfirm(DSGetAcidProTopic.DataBean.RunDateBean runDateBean);
    }

    /**
     * View lookups wait for the inflate callback, which passes the inflated content view to
     * bindViews.
     */
    private void createPopup(Context context) {
        popupDialog = PopupBuilder.create().setContext(context).setContentView(R.layout.pop_chose_week_ds).setOnViewListener(new PopupBuilder.InflateListener() {
            @Override
            public void onInflate(View view, PopupBuilder popupDialog) {
                bindViews(view);
            }
        }).setFocusable(true).setOutsideTouchable(true).apply();
    }

    /**
     * Looks up every view and wires its listeners; refreshView and applyState use these fields, so
     * show works only after this has run.
     */
    private void bindViews(View contentView) {
        layoutBzxgg = contentView.findViewById(R.id.lin_bzxgg);
        layoutJsrzx = contentView.findViewById(R.id.lin_jsrzx);
        layoutOsrzx = contentView.findViewById(R.id.lin_osrzx);
        layoutMtzx = contentView.findViewById(R.id.lin_mtzx);

        layoutWeek = contentView.findViewById(R.id.lin_week);
        layoutDay = contentView.findViewById(R.id.lin_day);
        layoutFggr = contentView.findViewById(R.id.lin_fggr);
        layoutJs = contentView.findViewById(R.id.lin_js);
        cbJump = contentView.findViewById(R.id.cb_jump);

        weekBox1 = contentView.findViewById(R.id.cb1);
        weekBox2 = contentView.findViewById(R.id.cb2);
        weekBox3 = contentView.findViewById(R.id.cb3);
        weekBox4 = contentView.findViewById(R.id.cb4);
        weekBox5 = contentView.findViewById(R.id.cb5);
        weekBox6 = contentView.findViewById(R.id.cb6);
        weekBox7 = contentView.findViewById(R.id.cb7);

        // Clearing first keeps exactly seven entries even if bindViews runs again, so list index i
        // stays box i+1.
        weekBoxes.clear();
        weekBoxes.add(weekBox1);
        weekBoxes.add(weekBox2);
        weekBoxes.add(weekBox3);
        weekBoxes.add(weekBox4);
        weekBoxes.add(weekBox5);
        weekBoxes.add(weekBox6);
        weekBoxes.add(weekBox7);

        monthBox1 = contentView.findViewById(R.id.cb2_1);
        monthBox2 = contentView.findViewById(R.id.cb2_2);
        monthBox3 = contentView.findViewById(R.id.cb2_3);
        monthBox4 = contentView.findViewById(R.id.cb2_4);
        monthBox5 = contentView.findViewById(R.id.cb2_5);
        monthBox6 = contentView.findViewById(R.id.cb2_6);
        monthBox7 = contentView.findViewById(R.id.cb2_7);

        // Same reset for the month list.
        monthBoxes.clear();
        monthBoxes.add(monthBox1);
        monthBoxes.add(monthBox2);
        monthBoxes.add(monthBox3);
        monthBoxes.add(monthBox4);
        monthBoxes.add(monthBox5);
        monthBoxes.add(monthBox6);
        monthBoxes.add(monthBox7);

        cbJump.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes not made by a press, such as the setChecked call in applyState,
                // which sets mask31 itself.
                if (!buttonView.isPressed()) {
                    return;
                }
                mask31 = isChecked;
            }
        });

        weekBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 仅手指点击的时候才触发，程序设置不触发
                if (!buttonView.isPressed()) {
                    return;
                }
                // Slot 0 becomes the lowest bit (value 1) of weekDay on confirm.
                weekChecks[0] = isChecked;
            }
        });
        // Boxes two to seven repeat this, each writing the slot one below its number; box 7 fills
        // slot 6, bit value 64.
        weekBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecks[1] = isChecked;
            }
        });
        weekBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecks[2] = isChecked;
            }
        });
        weekBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecks[3] = isChecked;
            }
        });
        weekBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecks[4] = isChecked;
            }
        });
        weekBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecks[5] = isChecked;
            }
        });
        weekBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecks[6] = isChecked;
            }
        });

        monthBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 仅手指点击的时候才触发，程序设置不触发
                if (!buttonView.isPressed()) {
                    return;
                }
                // Slot 0 becomes the lowest bit of maskWeek on confirm.
                monthChecks[0] = isChecked;
            }
        });
        monthBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                monthChecks[1] = isChecked;
            }
        });
        monthBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                monthChecks[2] = isChecked;
            }
        });
        monthBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                monthChecks[3] = isChecked;
            }
        });
        monthBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                monthChecks[4] = isChecked;
            }
        });
        monthBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                monthChecks[5] = isChecked;
            }
        });
        monthBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                monthChecks[6] = isChecked;
            }
        });
        inputJgts = contentView.findViewById(R.id.et_jgts);

        labelJsrzx = contentView.findViewById(R.id.tv_jsrzx);
        labelOsrzx = contentView.findViewById(R.id.tv_osrzx);
        labelMtzx = contentView.findViewById(R.id.tv_mtzx);

        labelZdyxq = contentView.findViewById(R.id.tv_zdyxq);
        labelJgts = contentView.findViewById(R.id.tv_jgts);
        labelBzxgg = contentView.findViewById(R.id.tv_bzxgg);

        layoutZdyxq = contentView.findViewById(R.id.lin_zdyxq);
        layoutZdyJgts = contentView.findViewById(R.id.lin_zdyjgts);

        btnCancel = contentView.findViewById(R.id.btn_cancel);
        btnSure = contentView.findViewById(R.id.btn_sure);

        layoutBzxgg = contentView.findViewById(R.id.lin_bzxgg);
        // Each mode row only sets mode and restyles the popup. Checkbox and interval values from
        // other modes stay as they are and still go into the confirmed bean.
        layoutBzxgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = 5;
                refreshView();
            }
        });

        layoutZdyxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = 2;
                refreshView();
            }
        });

        layoutJsrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = 3;
                refreshView();
            }
        });

        layoutOsrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = 4;
                refreshView();
            }
        });

        layoutMtzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = 0;
                refreshView();
            }
        });

        layoutZdyJgts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = 1;
                refreshView();
            }
        });

        // Closes without calling the listener; edits stay in the fields until the next show
        // reloads them.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每天执行：0
                //自定义间隔天数：1
                //自定义星期：2
                if (mode == 1) {
                    // Only mode 1 reads the input. In every other mode, interval keeps the value
                    // loaded in show.
                    if (inputJgts.getText().toString().equals("")) {
                        // Empty input keeps the popup open and shows a prompt.
                        Toast.makeText(activity, R.string.ds_qsrjgts, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The parsed value must fall in 1 to 100 to go on. For example, 150 sets
                    // interval to 100 and 0 sets it to 1, but both show a toast and return without
                    // sending, so the popup stays open; the next confirm reads the input again.
                    interval = NumberFormatter.toInt(inputJgts.getText().toString());
                    if (interval > 100) {
                        interval = 100;
                        Toast.makeText(activity, R.string.ds_jgtszd100t, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (interval <= 0) {
                        interval = 1;
                        Toast.makeText(activity, R.string.ds_jgtszx1t, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //星期计算
                String weekString = "";
                // Prepending puts slot 6 leftmost and slot 0 rightmost, so checking slots 0 and 2
                // gives "0000101". applyState decodes slot i from bit 1<<i, so this string must
                // read as base 2 (here 5) for a round trip.
                for (boolean boo : weekChecks) {
                    weekString = (boo ? "1" : "0") + weekString;
                }
                weekDay = NumberFormatter.binaryToInt(weekString);
                String monthString = "";
                // Same packing for the month boxes into maskWeek.
                for (boolean boo : monthChecks) {
                    monthString = (boo ? "1" : "0") + monthString;
                }
                maskWeek = NumberFormatter.binaryToInt(monthString);
                // With no listener, the packed values stay only in the fields, and the popup still
                // closes.
                if (listener != null) {
                    // A new bean is built, so the one passed to show is never modified.
                    DSGetAcidProTopic.DataBean.RunDateBean runDateBean = new DSGetAcidProTopic.DataBean.RunDateBean();
                    // runDate is set only in show, so confirm depends on show having run
                    // first.
                    runDateBean.setStartDay(runDate.getStartDay());
                    runDateBean.setInterval(interval);
                    // Whatever mode is chosen, the bean also gets weekDay, maskWeek and mask31.
                    runDateBean.setMode(mode);
                    runDateBean.setWeekDay(weekDay);
                    runDateBean.setMaskWeek(maskWeek);
                    runDateBean.setMask31(mask31);
                    listener.onConfirm(runDateBean);
                }
                // Reached only after the interval check passes, whether or not a listener is set.
                dismiss();
            }

        });
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    public WeekPickerPopup setListener(OnRunDateConfirmListener l) {
        listener = l;
        return this;
    }


    /**
     * Pushes the loaded fields into the views. It writes weekChecks and monthChecks itself,
     * because the press checks in the listeners ignore its setChecked calls.
     */
    private void applyState() {
        cbJump.setChecked(mask31);

        // For example, weekDay 65 (1000001 in binary) checks boxes 1 and 7. Bits above bit 6 are
        // not shown, and confirm rebuilds the mask from these seven slots only, so those bits are
        // lost.
        for (int i = 0; i < 7; i++) {
            //日期为对应的字节数值
            int num = 1 << i;
            //判断这个部位上是否有标识的字节
            boolean selected = (weekDay & num) != 0;
            weekChecks[i] = selected;
            weekBoxes.get(i).setChecked(selected);
        }

        for (int i = 0; i < 7; i++) {
            //日期为对应的字节数值
            int num = 1 << i;
            //判断这个部位上是否有标识的字节
            boolean selected = (maskWeek & num) != 0;
            monthChecks[i] = selected;
            monthBoxes.get(i).setChecked(selected);
        }
        // An interval of 0 shows as "0", which a mode-1 confirm turns into 1 with a toast instead
        // of sending.
        inputJgts.setText(interval + "");
    }

    /**
     * 选择的不同,改变布局的显示
     */
    private void refreshView() {
        // Resets every section and label first so that only the current mode's styling remains;
        // otherwise a section opened for an earlier mode would stay visible.
        layoutWeek.setVisibility(View.GONE);
        layoutDay.setVisibility(View.GONE);
        layoutFggr.setVisibility(View.VISIBLE);
        layoutJs.setVisibility(View.GONE);

        labelBzxgg.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        labelZdyxq.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        labelJsrzx.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        labelOsrzx.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        labelMtzx.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        labelJgts.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        // Mode 4 only highlights its label. Any value outside 0 to 5 leaves all labels black, with
        // only layoutFggr shown.
        switch (mode) {

            case 0:
                labelMtzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 1:
                labelJgts.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                layoutDay.setVisibility(View.VISIBLE);
                break;
            case 2:
                labelZdyxq.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                layoutWeek.setVisibility(View.VISIBLE);
                layoutFggr.setVisibility(View.GONE);
                break;
            case 3:
                labelJsrzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                layoutJs.setVisibility(View.VISIBLE);
                break;
            case 4:
                labelOsrzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 5:
                labelBzxgg.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                layoutFggr.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * runDate must not be null, since its getters are called at once. Loading every field here
     * discards edits from an earlier cancelled opening.
     */
    public void show(View view, DSGetAcidProTopic.DataBean.RunDateBean runDate) {
        this.runDate = runDate;
        rootView = view;
        this.mode = runDate.getMode();
        this.weekDay = runDate.getWeekDay();
        this.maskWeek = runDate.getMaskWeek();
        this.startDay = runDate.getStartDay();
        this.interval = runDate.getInterval();
        this.mask31 = runDate.isMask31();
        // Both calls touch views, so they depend on bindViews having run; the fields are loaded
        // first because both read them.
        refreshView();
        applyState();
        // Opens centred, with zero x and y offsets, relative to the given view.
        popupDialog.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

}
