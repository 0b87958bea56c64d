/*
 * Builds a centered popup with a dimmed background once, in the constructor, and binds its rows,
 * seven day checkboxes, date field and interval field through the inflate callback. show copies
 * the caller's type, day mask, date and interval into fields. updateHighlight then colors the
 * chosen row and reveals the day or interval row, and syncWeekBoxes pushes each mask bit onto its
 * checkbox. Inside the popup, row clicks change only repeatType, checkbox presses change
 * weekChecked and the date field opens a date picker. The confirm button checks the interval for
 * type 4, rebuilds the mask from weekChecked and reports all four values before dismissing.
 */
package ui.repeat;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import popup.PopupBuilder;

import app.util2.DateUtils;

import picker.DatePickerHelper;

import format.NumberFormatter;

/**
 * Popup for choosing a repeat rule. State lives in repeatType, weekMask, startDate and interval;
 * show loads it and the confirm button hands it back to the listener.
 */
public class RepeatRulePicker {

    public Activity activity;
    public PopupBuilder popup;
    /**
     * Takes the values 0 to 5, each set by one row click; updateHighlight highlights no row for
     * any other value.
     */
    public int repeatType = 0;
    /**
     * Bit i stands for checkbox i+1, so boxes 1 and 3 give 5.
     */
    public int weekMask = 0;
    /**
     * Kept in the yyyy.MM.dd pattern that the date picker is created with and parses against.
     */
    public String startDate = "";
    /**
     * Day count used for type 4; confirm keeps it between 1 and 100.
     */
    public int interval = 0;
    public LinearLayout bzxggRow;
    public LinearLayout customRangeRow;
    public LinearLayout jsrzxRow;
    public LinearLayout osrzxRow;
    public LinearLayout mtzxRow;
    public LinearLayout customTipsRow;
    public LinearLayout weekRow;
    public LinearLayout dayRow;
    public Button cancelButton;
    public Button sureButton;
    public View rootView;
    public TextView bzxggLabel;
    public TextView customRangeLabel;
    public TextView jsrzxLabel;
    public TextView osrzxLabel;
    public TextView mtzxLabel;
    public TextView tipsLabel;
    public CheckBox weekBox1;
    public CheckBox weekBox2;
    public CheckBox weekBox3;
    public CheckBox weekBox4;
    public CheckBox weekBox5;
    public CheckBox weekBox6;
    public CheckBox weekBox7;
    /**
     * Mirrors the checkboxes but changes only on user presses and in syncWeekBoxes; confirm builds
     * the mask from this array, not from the checkbox states.
     */
    public boolean[] weekChecked = new boolean[7];
    /**
     * Its order is the bit order: entry i is tested against bit i in syncWeekBoxes.
     */
    public List<CheckBox> weekBoxes = new ArrayList<>();
    public EditText startDateInput;
    public EditText tipsInput;

    /**
     * May be null, in which case confirm only dismisses the popup.
     */
    public OnRepeatSelectedListener listener;

    public RepeatRulePicker(Activity activity) {
        this.activity = activity;
        createPopup(activity);
    }

    /**
     * All view fields stay null until bindViews runs from the callback passed here, so show needs
     * it to have run.
     */
    public final void createPopup(Context context) {
        int layoutId = R.layout.pop_chose_week;
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(layoutId)
                .setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View contentView, PopupBuilder popup) {
                        bindViews(contentView);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true).apply();
    }

    public final void dismissPopup() {
        popup.dismiss();
    }

    public final void bindViews(View popup1) {
        bzxggRow = (LinearLayout) popup1.findViewById(R.id.lin_bzxgg);
        jsrzxRow = (LinearLayout) popup1.findViewById(R.id.lin_jsrzx);
        osrzxRow = (LinearLayout) popup1.findViewById(R.id.lin_osrzx);
        mtzxRow = (LinearLayout) popup1.findViewById(R.id.lin_mtzx);
        weekRow = (LinearLayout) popup1.findViewById(R.id.lin_week);
        dayRow = (LinearLayout) popup1.findViewById(R.id.lin_day);
        weekBox1 = (CheckBox) popup1.findViewById(R.id.cb1);
        weekBox2 = (CheckBox) popup1.findViewById(R.id.cb2);
        weekBox3 = (CheckBox) popup1.findViewById(R.id.cb3);
        weekBox4 = (CheckBox) popup1.findViewById(R.id.cb4);
        weekBox5 = (CheckBox) popup1.findViewById(R.id.cb5);
        weekBox6 = (CheckBox) popup1.findViewById(R.id.cb6);
        weekBox7 = (CheckBox) popup1.findViewById(R.id.cb7);
        // Cleared first so that binding again does not leave stale checkboxes ahead of the new
        // ones.
        weekBoxes.clear();
        weekBoxes.add(weekBox1);
        weekBoxes.add(weekBox2);
        weekBoxes.add(weekBox3);
        weekBoxes.add(weekBox4);
        weekBoxes.add(weekBox5);
        weekBoxes.add(weekBox6);
        weekBoxes.add(weekBox7);
        // 设置复选框的状态改变监听器
        weekBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 只处理用户点击引起的状态变化
                if (!buttonView.isPressed()) {
                    return;
                }
                // Box 1 writes slot 0, which the confirm loop places at the lowest bit of the
                // mask.
                weekChecked[0] = isChecked;
            }
        });
        // Each remaining box writes its own slot, box n to slot n-1. Because setChecked from
        // syncWeekBoxes is not a press, these listeners ignore it, which is why syncWeekBoxes
        // writes weekChecked itself.
        weekBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 只处理用户点击引起的状态变化
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecked[1] = isChecked;
            }
        });
        weekBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 只处理用户点击引起的状态变化
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecked[2] = isChecked;
            }
        });
        weekBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 只处理用户点击引起的状态变化
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecked[3] = isChecked;
            }
        });
        weekBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 只处理用户点击引起的状态变化
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecked[4] = isChecked;

            }
        });
        weekBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 只处理用户点击引起的状态变化
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecked[5] = isChecked;
            }
        });
        weekBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 只处理用户点击引起的状态变化
                if (!buttonView.isPressed()) {
                    return;
                }
                weekChecked[6] = isChecked;
            }
        });
        tipsInput = (EditText) popup1.findViewById(R.id.et_jgts);
        jsrzxLabel = (TextView) popup1.findViewById(R.id.tv_jsrzx);
        osrzxLabel = (TextView) popup1.findViewById(R.id.tv_osrzx);
        mtzxLabel = (TextView) popup1.findViewById(R.id.tv_mtzx);
        customRangeLabel = (TextView) popup1.findViewById(R.id.tv_zdyxq);
        tipsLabel = (TextView) popup1.findViewById(R.id.tv_jgts);
        bzxggLabel = (TextView) popup1.findViewById(R.id.tv_bzxgg);
        startDateInput = (EditText) popup1.findViewById(R.id.et_start);
        // Not focusable, so the field cannot be typed into; a click opens the date picker instead.
        startDateInput.setFocusable(false);
        customRangeRow = (LinearLayout) popup1.findViewById(R.id.lin_zdyxq);
        customTipsRow = (LinearLayout) popup1.findViewById(R.id.lin_zdyjgts);
        cancelButton = (Button) popup1.findViewById(R.id.btn_cancel);
        sureButton = (Button) popup1.findViewById(R.id.btn_sure);
        // 设置点击监听器
        bzxggRow = (LinearLayout) popup1.findViewById(R.id.lin_bzxgg);
        // The rows map to types as follows: this row 5, custom range 0, jsrzx 1, osrzx 2, mtzx 3
        // and custom tips 4. A click only changes the type and the highlight; nothing is reported
        // until confirm.
        bzxggRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                repeatType = 5;
                updateHighlight();
            }
        });
        customRangeRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                repeatType = 0;
                updateHighlight();
            }
        });
        jsrzxRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                repeatType = 1;
                updateHighlight();
            }
        });
        osrzxRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                repeatType = 2;
                updateHighlight();
            }
        });
        mtzxRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                repeatType = 3;
                updateHighlight();
            }
        });
        customTipsRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                repeatType = 4;
                updateHighlight();
            }
        });
        startDateInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The current startDate is parsed in the same pattern the picker writes and passed
                // to show as the initial date.
                Date date = DateUtils.parseDate(startDate, "yyyy.MM.dd");
                DatePickerHelper.create(activity, "yyyy.MM.dd").setListener(new DatePickerHelper.DateSelectListener() {
                    @Override
                    public void onSelected(String startDate1) {
                        // The picked date updates both the visible field and the value that
                        // confirm reports.
                        startDate = startDate1;
                        startDateInput.setText(startDate1);
                    }
                }).show(date);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Cancel never calls the listener; fields changed in the popup keep their values
                // until the next show overwrites them.
                dismissPopup();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Interval is checked only for type 4; other types keep the interval passed to
                // show.
                if (repeatType == 4) {
                    // Empty input shows a toast and returns, leaving the popup open.
                    if (tipsInput.getText().toString().equals("")) {
                        Toast.makeText(activity, "请输入间隔天数", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        interval = NumberFormatter.toInt(tipsInput.getText().toString());
                        // Above 100, interval becomes 100 and the method returns without
                        // reporting, so the popup stays open with the typed text unchanged. Below
                        // 1, it becomes 1 and confirm carries on: input 0 is reported as 1.
                        if (interval > 100) {
                            interval = 100;
                            Toast.makeText(activity, "间隔天数最大100天", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (interval < 1) {
                            interval = 1;
                            Toast.makeText(activity, "间隔天数最小1天", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // 第一天对应最低位
                String maskStr = "";
                // Each flag is prepended, so the string runs from box 7 down to box 1. Boxes 1 and
                // 3 checked give "0000101", which matches the bit test in syncWeekBoxes.
                for (boolean checked : weekChecked) {
                    maskStr = (checked ? "1" : "0") + maskStr;
                }
                weekMask = NumberFormatter.binaryToInt(maskStr);
                // weekMask is rebuilt for every type, not just type 0, so whatever boxes are
                // checked is always reported.
                if (listener != null) {
                    listener.onSelected(repeatType, weekMask, startDate, interval);
                }
                // Dismissed only after the listener returns; the early returns above skip both
                // steps.
                dismissPopup();
            }
        });
    }

    public void setListener(OnRepeatSelectedListener listener) {
        this.listener = listener;
    }

    public final void syncWeekBoxes() {
        // Bit i checks box i+1; for example mask 5 checks boxes 1 and 3 and clears the rest. It
        // also resets weekChecked, which discards presses left over from an earlier unconfirmed
        // opening.
        for (int i = 0; i < 7; i++) {
            boolean checked = (weekMask & (1 << i)) != 0;
            weekChecked[i] = checked;
            weekBoxes.get(i).setChecked(checked);
        }
        startDateInput.setText(startDate);
        // The interval is always written as text, so an incoming 0 shows as "0".
        tipsInput.setText(interval + "");
    }

    /**
     * Resets every label to black and hides both extra rows, then highlights one row: type 0 also
     * shows the week row and type 4 the day row, while types 1, 2, 3 and 5 show neither.
     */
    public final void updateHighlight() {
        weekRow.setVisibility(View.GONE);
        dayRow.setVisibility(View.GONE);
        bzxggLabel.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        customRangeLabel.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        jsrzxLabel.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        osrzxLabel.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        mtzxLabel.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tipsLabel.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        switch (repeatType) {
            case 0:
                customRangeLabel.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                weekRow.setVisibility(View.VISIBLE);
                break;
            case 1:
                jsrzxLabel.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                osrzxLabel.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 3:
                mtzxLabel.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 4:
                tipsLabel.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                dayRow.setVisibility(View.VISIBLE);
                break;
            case 5:
                bzxggLabel.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
        }
    }

    /**
     * The fields must be set before updateHighlight and syncWeekBoxes run, because both read them.
     */
    public void show(View root, int type, int mask, String date, int pollInterval) {
        rootView = root;
        repeatType = type;
        weekMask = mask;
        startDate = date;
        interval = pollInterval;
        updateHighlight();
        syncWeekBoxes();
        popup.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    /**
     * Values come back in the same order and meaning as show's parameters, so a caller can pass
     * them straight to the next show.
     */
    public interface OnRepeatSelectedListener {
        void onSelected(int type, int mask, String date, int pollInterval);
    }
}
