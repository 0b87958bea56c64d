/*
 * Shows a centred, dimmed popup where the user picks how a run repeats, and returns the choice as
 * a new RunDateBean through a listener. The constructor builds the popup and wires its views in
 * bindViews. show copies a bean's mode, masks, interval and flag into fields, then pushes them
 * into the views with refreshModeView and updateChecks. Taps on the option rows set mode and
 * redraw, and taps on the checkboxes update the boolean arrays and mask31. On confirm the arrays
 * are packed back into weekDayMask and maskWeek, a new bean goes to the listener if one is set,
 * and the popup closes.
 */
package app.repeat;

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
import com.dorbevia.device.bean.nsmart.NsGetStorageProTopic;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;
import format.NumberFormatter;

/**重复- 弹窗  */
public class RepeatPopup {
    public Activity activity;
    public View popupView;
    /**
     * Built once in showPopup from the constructor, so dismiss and show can use it as soon as the
     * object exists.
     */
    public PopupBuilder popup;
    public int mode = 0;//执行方式，1：自定义间隔天数
    public int weekDayMask = 0;//二进制，第 i 位对应第 i+1 个勾选框：1 为选中
    /**
     * Same bit layout as weekDayMask, but for the second row of seven boxes: bit i stands for
     * maskBoxes entry i.
     */
    public int maskWeek = 0;
    public String startDay = "";
    /**
     * Loaded from the bean in show; only a mode 1 confirm replaces it with the number typed in
     * intervalEdit.
     */
    public int interval = 0;
    /**
     * Index i mirrors weekBoxes entry i. It is set from weekDayMask in updateChecks and then
     * changed only by user taps.
     */
    public boolean[] weekChecked = new boolean[7];
    /**
     * Index i mirrors maskBoxes entry i and is kept the same way as weekChecked.
     */
    public boolean[] maskChecked = new boolean[7];
    public boolean mask31 = false;
    public TextView bzxggText;
    public LinearLayout zdyxqLayout, zdyjgtsLayout;
    public LinearLayout bzxggLayout, jsrzxLayout, osrzxLayout, mtzxLayout, weekLayout, dayLayout, fggrLayout, jsLayout;
    public TextView zdyxqText, jsrzxText, osrzxText, mtzxText, jgtsText;
    public EditText intervalEdit;
    public Button cancelButton, sureButton;
    public CheckBox weekBox1, weekBox2, weekBox3, weekBox4, weekBox5, weekBox6, weekBox7;
    public CheckBox maskBox1, maskBox2, maskBox3, maskBox4, maskBox5, maskBox6, maskBox7;
    public CheckBox jumpCheck;
    /**
     * Both lists must hold exactly seven boxes in box order, because updateChecks reads them with
     * get(0) to get(6).
     */
    public List<CheckBox> weekBoxes = new ArrayList<>(), maskBoxes = new ArrayList<>();
    public RepeatPopup.OnRunDateChosenListener listener;
    /**
     * The bean last passed to show. Confirm reads its start day, but confirm never writes to it.
     */
    public NsGetStorageProTopic.DataBean.ProListBean.RunDateBean runDate;

    /**
     * Receives a newly built bean on each confirm; it is not called on cancel.
     */
    public interface OnRunDateChosenListener {
        void onRunDateChosen(NsGetStorageProTopic.DataBean.ProListBean.RunDateBean runDateBean);
    }

    /**
     * Builds the popup right away but does not show it; show(View, bean) does that.
     */
    public RepeatPopup(Activity activity) {
        this.activity = activity;
        showPopup(activity);
    }

    /**
     * Same as the constructor. It returns the instance so that setListener and show can be chained
     * onto it.
     */
    public static RepeatPopup create(Activity activity) {
        return new RepeatPopup(activity);
    }

    public final void dismiss() {
        popup.dismiss();
    }

    /**
     * bindViews runs through the builder's view callback, so every view field is filled by that
     * call and not by the constructor.
     */
    public final void showPopup(Context context) {
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_chose_week_ds)
                .setOnViewListener((view, builder) -> bindViews(view))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
    }

    public final void bindViews(View view) {
        bzxggLayout = view.findViewById(R.id.lin_bzxgg);
        jsrzxLayout = view.findViewById(R.id.lin_jsrzx);
        osrzxLayout = view.findViewById(R.id.lin_osrzx);
        mtzxLayout = view.findViewById(R.id.lin_mtzx);
        weekLayout = view.findViewById(R.id.lin_week);
        dayLayout = view.findViewById(R.id.lin_day);
        fggrLayout = view.findViewById(R.id.lin_fggr);
        jsLayout = view.findViewById(R.id.lin_js);
        jumpCheck = view.findViewById(R.id.cb_jump);

        weekBox1 = view.findViewById(R.id.cb1);
        weekBox2 = view.findViewById(R.id.cb2);
        weekBox3 = view.findViewById(R.id.cb3);
        weekBox4 = view.findViewById(R.id.cb4);
        weekBox5 = view.findViewById(R.id.cb5);
        weekBox6 = view.findViewById(R.id.cb6);
        weekBox7 = view.findViewById(R.id.cb7);
        // Clearing first means a second bind replaces the entries instead of appending a second
        // set after the first seven.
        weekBoxes.clear();
        weekBoxes.add(weekBox1);
        weekBoxes.add(weekBox2);
        weekBoxes.add(weekBox3);
        weekBoxes.add(weekBox4);
        weekBoxes.add(weekBox5);
        weekBoxes.add(weekBox6);
        weekBoxes.add(weekBox7);

        maskBox1 = view.findViewById(R.id.cb2_1);
        maskBox2 = view.findViewById(R.id.cb2_2);
        maskBox3 = view.findViewById(R.id.cb2_3);
        maskBox4 = view.findViewById(R.id.cb2_4);
        maskBox5 = view.findViewById(R.id.cb2_5);
        maskBox6 = view.findViewById(R.id.cb2_6);
        maskBox7 = view.findViewById(R.id.cb2_7);
        maskBoxes.clear();
        maskBoxes.add(maskBox1);
        maskBoxes.add(maskBox2);
        maskBoxes.add(maskBox3);
        maskBoxes.add(maskBox4);
        maskBoxes.add(maskBox5);
        maskBoxes.add(maskBox6);
        maskBoxes.add(maskBox7);
        // Every checkbox listener below returns unless the box is pressed. That way the setChecked
        // calls in updateChecks do not feed back into the arrays, and only a user tap changes
        // state.
        jumpCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed())
                    return;
                mask31 = isChecked;
            }
        });
        // Each week box writes only its own slot, box n to weekChecked[n-1], and the masks are
        // rebuilt from these slots on confirm.
        weekBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                weekChecked[0] = b;
            }
        });
        weekBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                weekChecked[1] = b;
            }
        });
        weekBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                weekChecked[2] = b;
            }
        });
        weekBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                weekChecked[3] = b;
            }
        });
        weekBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                weekChecked[4] = b;
            }
        });
        weekBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                weekChecked[5] = b;
            }
        });
        weekBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                weekChecked[6] = b;
            }
        });
        // The mask boxes follow the same pattern: box n writes maskChecked[n-1].
        maskBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                maskChecked[0] = b;
            }
        });
        maskBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                maskChecked[1] = b;
            }
        });
        maskBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                maskChecked[2] = b;
            }
        });
        maskBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                maskChecked[3] = b;
            }
        });
        maskBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                maskChecked[4] = b;
            }
        });
        maskBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                maskChecked[5] = b;
            }
        });
        maskBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (!buttonView.isPressed())
                    return;
                maskChecked[6] = b;
            }
        });
        intervalEdit = view.findViewById(R.id.et_jgts);
        jsrzxText = view.findViewById(R.id.tv_jsrzx);
        osrzxText = view.findViewById(R.id.tv_osrzx);
        mtzxText = view.findViewById(R.id.tv_mtzx);
        zdyxqText = view.findViewById(R.id.tv_zdyxq);
        jgtsText = view.findViewById(R.id.tv_jgts);
        bzxggText = view.findViewById(R.id.tv_bzxgg);
        zdyxqLayout = view.findViewById(R.id.lin_zdyxq);
        zdyjgtsLayout = view.findViewById(R.id.lin_zdyjgts);
        cancelButton = view.findViewById(R.id.btn_cancel);
        sureButton = view.findViewById(R.id.btn_sure);

        bzxggLayout = view.findViewById(R.id.lin_bzxgg);
        // Each option row only sets mode and redraws. Checkbox and interval state is left
        // untouched, so switching rows keeps earlier choices.
        bzxggLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 5;
                refreshModeView();
            }
        });
        zdyxqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 2;
                refreshModeView();
            }
        });
        jsrzxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 3;
                refreshModeView();
            }
        });
        osrzxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 4;
                refreshModeView();
            }
        });
        mtzxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 0;
                refreshModeView();
            }
        });
        // Mode 1 is the only mode whose confirm reads intervalEdit.
        zdyjgtsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 1;
                refreshModeView();
            }
        });
        // Cancel closes without calling the listener. The fields keep whatever the user changed
        // until the next show reloads them from a bean.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only mode 1 checks the interval. In every other mode the interval last loaded by
                // show is sent unchanged.
                if (mode == 1) {
                    // Only empty text is caught here. Any other text goes to toInt, and its result
                    // is checked against the 1 to 100 range.
                    if (intervalEdit.getText().toString().equals("")) {
                        Toast.makeText(activity, "请输入间隔天数", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        interval = NumberFormatter.toInt(intervalEdit.getText().toString());
                        // Out of range input sets the field to the bound but leaves the edit text
                        // as typed and keeps the popup open, so the next confirm parses the text
                        // again.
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
                }
                // insert(0, ...) puts each later slot in front. Slot 0 ends up as the last
                // character, which matches bit 0 for box 1 in updateChecks. For example, boxes 1
                // and 3 checked give "0000101".
                StringBuilder sb = new StringBuilder();
                for (boolean b : weekChecked) {
                    sb.insert(0, b ? "1" : "0");
                }
                // Confirming overwrites the field, so a later updateChecks without a new show
                // redraws what was just sent.
                weekDayMask = NumberFormatter.binaryToInt(sb.toString());

                // A new builder is needed because the first one still holds the week string.
                sb = new StringBuilder();
                for (boolean b : maskChecked) {
                    sb.insert(0, b ? "1" : "0");
                }
                // Built in the same order as weekDayMask, so box n of the second row maps to bit
                // n-1.
                maskWeek = NumberFormatter.binaryToInt(sb.toString());

                // A new bean is built, so the one given to show is not changed by confirming.
                // All fields are sent whatever the mode, including masks left over from other
                // modes.
                if (listener != null) {
                    NsGetStorageProTopic.DataBean.ProListBean.RunDateBean runDateBean = new NsGetStorageProTopic.DataBean.ProListBean.RunDateBean();
                    // The start day is copied from the bean passed to show, not from the
                    // startDay field. show must have run before a confirm with a listener set,
                    // or runDate is null here.
                    runDateBean.setStartDay(runDate.getStartDay());
                    runDateBean.setInterval(interval);
                    runDateBean.setMode(mode);
                    runDateBean.setWeekDay(weekDayMask);
                    runDateBean.setMaskWeek(maskWeek);
                    runDateBean.setMask31(mask31);
                    // The listener runs before dismiss, while the popup is still open.
                    listener.onRunDateChosen(runDateBean);
                }
                // Reached in every mode after a passing check, whether or not a listener is set.
                dismiss();
            }
        });
    }

    /**
     * Setting null is allowed. A confirm then only updates the fields and closes.
     */
    public RepeatPopup setListener(RepeatPopup.OnRunDateChosenListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reads the mask fields and writes the arrays and boxes together. It relies on bindViews
     * having filled weekBoxes, maskBoxes, jumpCheck and intervalEdit.
     */
    public final void updateChecks() {
        jumpCheck.setChecked(mask31);
        for (int i = 0; i < 7; i++) {
            // Bit i selects box i+1. For example, weekDayMask 5 (binary 101) checks boxes 1 and 3
            // and clears the other five.
            weekChecked[i] = (weekDayMask & (1 << i)) != 0;
            // setChecked here is not a press, so the box listener ignores it. The array slot is
            // set directly on the line above instead.
            weekBoxes.get(i).setChecked(weekChecked[i]);
        }
        for (int i = 0; i < 7; i++) {
            maskChecked[i] = (maskWeek & (1 << i)) != 0;
            maskBoxes.get(i).setChecked(maskChecked[i]);
        }
        // This text is what a mode 1 confirm parses, so leaving it untouched resends the bean's
        // interval, still subject to the 1 to 100 checks.
        intervalEdit.setText(interval + "");
    }

    /**
     * Every call first resets all panels and labels to a common base and then applies the current
     * mode. The result depends only on mode, not on the previous call.
     */
    public final void refreshModeView() {
        // Base state: the fggr panel shown and the week, day and js panels hidden. Modes 2 and 5
        // hide fggr again below.
        fggrLayout.setVisibility(View.VISIBLE);
        weekLayout.setVisibility(View.GONE);
        dayLayout.setVisibility(View.GONE);
        jsLayout.setVisibility(View.GONE);

        // All six labels go back to the default colour so that only the label for the current mode
        // keeps the theme colour.
        bzxggText.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        zdyxqText.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        jsrzxText.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        osrzxText.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        mtzxText.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        jgtsText.setTextColor(activity.getResources().getColor(R.color.wordBlack));

        // A mode outside 0 to 5 leaves every label in the default colour and only the fggr panel
        // shown.
        switch (mode) {
            case 0:
                mtzxText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 1://1：自定义间隔天数
                jgtsText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                dayLayout.setVisibility(View.VISIBLE);
                break;
            // Mode 2 is the only mode that shows the week box panel.
            case 2:
                zdyxqText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                weekLayout.setVisibility(View.VISIBLE);
                fggrLayout.setVisibility(View.GONE);
                break;
            case 3:
                jsrzxText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                jsLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                osrzxText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            // Mode 5 shows no extra panel and also hides fggr, so only the option rows stay
            // visible.
            case 5:
                bzxggText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                fggrLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before any confirm that has a listener set, because confirm reads runDate. It
     * also relies on bindViews having run, since both refresh steps use the bound views.
     */
    public void show(View v, NsGetStorageProTopic.DataBean.ProListBean.RunDateBean runDateBean) {
        this.runDate = runDateBean;
        this.popupView = v;
        // All fields are loaded before the two refresh calls, because both of them read these
        // fields.
        mode = runDateBean.getMode();
        weekDayMask = runDateBean.getWeekDay();
        maskWeek = runDateBean.getMaskWeek();
        startDay = runDateBean.getStartDay();
        interval = runDateBean.getInterval();
        mask31 = runDateBean.isMask31();
        // The views are brought into line with the bean before showAtLocation, so the popup first
        // appears in the right state.
        refreshModeView();
        updateChecks();
        // The view is only used to place the popup; the offsets of 0 and 0 keep it at the exact
        // centre.
        popup.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

}
