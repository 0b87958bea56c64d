/*
 * Presents a centered popup with a dimmed background in which the user picks how a run date is
 * scheduled: one of modes 0 to 5, a day interval, two seven-day selections and one extra flag. The
 * result goes to a listener. The constructor builds the popup once, and bindViews looks up and
 * wires its views when PopupBuilder reports the inflate. show copies a RunDateBean into the
 * fields, then setupUI highlights the chosen mode and updateUiStates pushes the fields into the
 * widgets. Checkbox listeners write user changes back into boolean arrays and the option rows
 * rewrite mode. The confirm button packs the arrays into bitmasks, builds a new bean and passes it
 * to the listener; show must have run first, since confirm reads the start day from the bean show
 * stored.
 */
package h7;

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
import com.dorbevia.device.bean.ismart_a.mqtt.ProgramTopic;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;
import format.NumberFormatter;

/**
 * One instance keeps the same views and state across showings, so each call to show overwrites
 * whatever the previous showing left in the fields.
 */
public class RunDatePopup {


    private Activity activity;
    /**
     * setupUI handles 0 through 5; any other value leaves every label black with only linFggr
     * visible.
     */
    private int mode = 0;// 1:间隔天数 2:自定义星期 5:不执行广告
    /**
     * Bit i mirrors weekDays[i] and the checkbox at index i of weekCheckBoxList; it is packed on
     * confirm and unpacked in updateUiStates.
     */
    private int weekDay = 0;// bit0..bit6 分别对应七天
    /**
     * Same layout as weekDay, but for maskWeeks and maskWeekCheckBoxList.
     */
    private int maskWeek = 0;// bit0..bit6 分别对应七天
    private String startDay = "";//开始天数
    /**
     * Checked against the range 1 to 100 only when confirming in mode 1; in other modes the value
     * loaded by show is sent back unchanged.
     */
    private int interval = 0;
    private CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7;
    private CheckBox mask1, mask2, mask3, mask4, mask5, mask6, mask7;
    private LinearLayout llJsrzx, linOsrzx, linMtzx, linZdyxq, linZdyjgts, linWeek, linDay, linFggr, linJs, linBzxgg;

    private CheckBox checkBox31;
    private EditText etjgts;
    /**
     * Working copies edited by the checkbox listeners; index i corresponds to bit i of weekDay and
     * maskWeek.
     */
    private boolean[] weekDays = new boolean[7];
    private boolean[] maskWeeks = new boolean[7];

    private TextView tvJsrzx, tvOsrzx, tvMtzx, tvZdyxq, tvJgts, tvBzxgg;
    private Button btnCancel, btnSure;
    private View popupView;
    /**
     * Written by the checkBox31 listener on user taps and loaded from the bean in show.
     */
    private boolean mask31 = false;
    /**
     * Bean last passed to show; the confirm handler reads its start day, so it stays null until
     * show has run.
     */
    private ProgramTopic.DataBean.RunDateBean runDate;


    /**
     * Equivalent to the constructor, so the popup is built at this call as well.
     */
    public static RunDatePopup create(Activity activity) {
        return new RunDatePopup(activity);
    }

    /**
     * Keep each group's seven boxes in order so updateUiStates can reach them by bit index;
     * bindViews clears and refills both lists.
     */
    private List<CheckBox> weekCheckBoxList = new ArrayList<>();
    private List<CheckBox> maskWeekCheckBoxList = new ArrayList<>();

    PopupBuilder popup;


    private void dismissPopup() {
        popup.dismiss();
    }

    /**
     * The popup is built once here and reused; each display goes through show.
     */
    public RunDatePopup(Activity activity) {
        this.activity = activity;
        // Building here means the popup exists before any call to show, but its widgets are usable
        // only after the inflate callback has run bindViews.
        showPopup(activity);

    }

    private void showPopup(Context context) {
        // bindViews is run from the inflate callback, and the focus/outside-touch and
        // background-dimming options are enabled before apply.
        popup = PopupBuilder.create().setContext(context).setContentView(R.layout.pop_chose_week_zygg).setOnViewListener(new PopupBuilder.InflateListener() {
            @Override
            public void onInflate(View contentView, PopupBuilder popup) {
                bindViews(contentView);
            }
        }).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).apply();
    }

    /**
     * Every later method dereferences the widget fields set here, so this must finish before
     * setupUI, updateUiStates or the confirm handler run.
     */
    private void bindViews(View contentView) {
        linBzxgg = (LinearLayout) contentView.findViewById(R.id.lin_bzxgg);
        llJsrzx = (LinearLayout) contentView.findViewById(R.id.lin_jsrzx);
        linOsrzx = (LinearLayout) contentView.findViewById(R.id.lin_osrzx);
        linMtzx = (LinearLayout) contentView.findViewById(R.id.lin_mtzx);

        linWeek = (LinearLayout) contentView.findViewById(R.id.lin_week);
        linDay = (LinearLayout) contentView.findViewById(R.id.lin_day);
        linFggr = (LinearLayout) contentView.findViewById(R.id.lin_fggr);
        linJs = (LinearLayout) contentView.findViewById(R.id.lin_js);
        checkBox31 = (CheckBox) contentView.findViewById(R.id.cb_jump);

        cb1 = (CheckBox) contentView.findViewById(R.id.cb1);
        cb2 = (CheckBox) contentView.findViewById(R.id.cb2);
        cb3 = (CheckBox) contentView.findViewById(R.id.cb3);
        cb4 = (CheckBox) contentView.findViewById(R.id.cb4);
        cb5 = (CheckBox) contentView.findViewById(R.id.cb5);
        cb6 = (CheckBox) contentView.findViewById(R.id.cb6);
        cb7 = (CheckBox) contentView.findViewById(R.id.cb7);

        // Cleared first so a repeated inflate cannot leave more than seven entries, which would
        // shift the index-to-bit mapping used by updateUiStates.
        weekCheckBoxList.clear();
        weekCheckBoxList.add(cb1);
        weekCheckBoxList.add(cb2);
        weekCheckBoxList.add(cb3);
        weekCheckBoxList.add(cb4);
        weekCheckBoxList.add(cb5);
        weekCheckBoxList.add(cb6);
        weekCheckBoxList.add(cb7);

        mask1 = (CheckBox) contentView.findViewById(R.id.cb2_1);
        mask2 = (CheckBox) contentView.findViewById(R.id.cb2_2);
        mask3 = (CheckBox) contentView.findViewById(R.id.cb2_3);
        mask4 = (CheckBox) contentView.findViewById(R.id.cb2_4);
        mask5 = (CheckBox) contentView.findViewById(R.id.cb2_5);
        mask6 = (CheckBox) contentView.findViewById(R.id.cb2_6);
        mask7 = (CheckBox) contentView.findViewById(R.id.cb2_7);

        maskWeekCheckBoxList.clear();
        maskWeekCheckBoxList.add(mask1);
        maskWeekCheckBoxList.add(mask2);
        maskWeekCheckBoxList.add(mask3);
        maskWeekCheckBoxList.add(mask4);
        maskWeekCheckBoxList.add(mask5);
        maskWeekCheckBoxList.add(mask6);
        maskWeekCheckBoxList.add(mask7);

        // The isPressed check lets only user taps through; setChecked calls from updateUiStates
        // fire this listener while the view is not pressed and are ignored, since that method
        // already set the field.
        checkBox31.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    mask31 = isChecked;
                }
            }
        });

        // Each weekday box writes only its own slot, cb1 to index 0 through cb7 to index 6,
        // matching bit 0 through bit 6 of weekDay.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    weekDays[0] = isChecked;
                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    weekDays[1] = isChecked;
                }
            }
        });
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    weekDays[2] = isChecked;
                }
            }
        });
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    weekDays[3] = isChecked;
                }
            }
        });
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    weekDays[4] = isChecked;
                }
            }
        });
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    weekDays[5] = isChecked;
                }
            }
        });
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    weekDays[6] = isChecked;
                }
            }
        });

        // mask1 to mask7 map to maskWeeks indices 0 to 6 in the same way, and through them to bits
        // 0 to 6 of maskWeek.
        mask1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    maskWeeks[0] = isChecked;
                }
            }
        });
        mask2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    maskWeeks[1] = isChecked;
                }
            }
        });
        mask3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    maskWeeks[2] = isChecked;
                }
            }
        });
        mask4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    maskWeeks[3] = isChecked;
                }
            }
        });
        mask5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    maskWeeks[4] = isChecked;
                }
            }
        });
        mask6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    maskWeeks[5] = isChecked;
                }
            }
        });
        mask7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    maskWeeks[6] = isChecked;
                }
            }
        });


        etjgts = (EditText) contentView.findViewById(R.id.et_jgts);


        tvJsrzx = (TextView) contentView.findViewById(R.id.tv_jsrzx);
        tvOsrzx = (TextView) contentView.findViewById(R.id.tv_osrzx);
        tvMtzx = (TextView) contentView.findViewById(R.id.tv_mtzx);
        tvZdyxq = (TextView) contentView.findViewById(R.id.tv_zdyxq);
        tvJgts = (TextView) contentView.findViewById(R.id.tv_jgts);
        tvBzxgg = (TextView) contentView.findViewById(R.id.tv_bzxgg);

        linZdyxq = (LinearLayout) contentView.findViewById(R.id.lin_zdyxq);
        linZdyjgts = (LinearLayout) contentView.findViewById(R.id.lin_zdyjgts);


        btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        btnSure = (Button) contentView.findViewById(R.id.btn_sure);

        linBzxgg = (LinearLayout) contentView.findViewById(R.id.lin_bzxgg);
        // Each option row only sets mode and reruns setupUI; nothing is reported until the confirm
        // button is pressed.
        linBzxgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 5;
                setupUI();

            }
        });
        linZdyxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 2;
                setupUI();


            }
        });
        llJsrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 3;
                setupUI();
            }
        });
        linOsrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 4;
                setupUI();
            }
        });
        linMtzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 0;
                setupUI();
            }
        });
        linZdyjgts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 1;
                setupUI();

            }
        });

        // Cancel closes without calling the listener, so the caller's data is untouched.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only mode 1 checks the interval; each failure shows a toast and returns without
                // dismissing, so the popup stays open. For example, 150 sets interval to 100 and
                // returns, while 0 or a negative number sets it to 1 and returns.
                if (mode == 1) {
                    if (etjgts.getText().toString().equals("")) {
                        Toast.makeText(activity, "请输入间隔天数", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        interval = NumberFormatter.toInt(etjgts.getText().toString());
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
                // build the bit strings with the first day as the lowest bit
                String weekday = "";
                // Prepending puts weekDays[0] at the right end of the string. With indices 0 and 2
                // checked the string is 0000101, which read as binary is 5, the value
                // updateUiStates decodes back into cb1 and cb3.
                for (boolean b : weekDays) {
                    if (b) {
                        weekday = "1" + weekday;
                    } else {
                        weekday = "0" + weekday;
                    }

                }
                weekDay = NumberFormatter.binaryToInt(weekday);

                weekday = "";
                // Same packing for the second group, producing maskWeek.
                for (boolean b : maskWeeks) {
                    if (b) {
                        weekday = "1" + weekday;
                    } else {
                        weekday = "0" + weekday;
                    }
                }

                maskWeek = NumberFormatter.binaryToInt(weekday);

                // Without a listener nothing is reported and the popup simply closes.
                if (listener != null) {
                    ProgramTopic.DataBean.RunDateBean runDate = new ProgramTopic.DataBean.RunDateBean();
                    // startDay is carried over from the bean last passed to show, so confirming
                    // before show has run fails with a null runDate. A new bean is built, so the
                    // caller's original object is not modified here.
                    runDate.setStartDay(RunDatePopup.this.runDate.getStartDay());
                    runDate.setInterval(interval);
                    runDate.setMode(mode);
                    runDate.setWeekDay(weekDay);
                    runDate.setMaskWeek(maskWeek);
                    runDate.setMask31(mask31);
                    listener.onRunDateChanged(runDate);
                }
                dismissPopup();
            }
        });

    }

    /**
     * Returns this so it can be chained after create.
     */
    public RunDatePopup setListener(OnRunDateChangeListener listener) {
        this.listener = listener;
        return this;
    }

    private OnRunDateChangeListener listener;

    /**
     * The arrays are rebuilt from the bitmasks here because the checkbox listeners ignore the
     * programmatic setChecked calls below.
     */
    private void updateUiStates() {
        checkBox31.setChecked(mask31);
        for (int i = 0; i < 7; i++) {
            // Shift binds tighter than &, so this tests weekDay & (1 << i); a weekDay of 5 checks
            // indices 0 and 2.
            weekDays[i] = (weekDay & 1 << i) != 0;
            weekCheckBoxList.get(i).setChecked(weekDays[i]);
        }
        for (int i = 0; i < 7; i++) {
            maskWeeks[i] = (maskWeek & 1 << i) != 0;
            maskWeekCheckBoxList.get(i).setChecked(maskWeeks[i]);
        }
        // Shows 0 when the bean's interval is 0; confirming that in mode 1 would set interval to 1
        // and stop with a toast.
        etjgts.setText(interval + "");
    }

    /**
     * Resets every label to wordBlack and every panel to its default (only linFggr shown), then
     * highlights the label for mode and opens its panel, so switching modes never leaves an
     * earlier panel visible.
     */
    private void setupUI() {
        linWeek.setVisibility(View.GONE);
        linDay.setVisibility(View.GONE);
        linFggr.setVisibility(View.VISIBLE);
        linJs.setVisibility(View.GONE);

        tvBzxgg.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tvZdyxq.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tvJsrzx.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tvOsrzx.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tvMtzx.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        tvJgts.setTextColor(activity.getResources().getColor(R.color.wordBlack));

        // Modes 0 and 4 change only a label color, 1 opens linDay, 3 opens linJs, and 2 and 5 also
        // hide linFggr.
        switch (mode) {
            case 0:
                tvMtzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 1:
                tvJgts.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                linDay.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvZdyxq.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                linWeek.setVisibility(View.VISIBLE);
                linFggr.setVisibility(View.GONE);
                break;
            case 3:
                tvJsrzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                linJs.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvOsrzx.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 5:
                tvBzxgg.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                linFggr.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Needs a non-null bean, since every field is read from it before any widget is touched.
     */
    public void show(View popupView, ProgramTopic.DataBean.RunDateBean runDate) {
        this.runDate = runDate;
        this.popupView = popupView;
        this.mode = runDate.getMode();
        this.weekDay = runDate.getWeekDay();
        this.maskWeek = runDate.getMaskWeek();
        this.startDay = runDate.getStartDay();
        this.interval = runDate.getInterval();
        mask31 = runDate.isMask31();

        // setupUI sets visibility before updateUiStates fills values; the popup is then placed at
        // the center, with popupView anchoring it to its window and no offset.
        setupUI();
        updateUiStates();
        popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * Called only from the confirm handler with a newly built bean; cancel never reaches it.
     */
    public interface OnRunDateChangeListener {
        void onRunDateChanged(ProgramTopic.DataBean.RunDateBean runDate);
    }


}
