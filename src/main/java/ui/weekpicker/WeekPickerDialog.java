/*
 * Builds a popup for picking a repeat rule in one of three modes: no limit (0), every N days (1),
 * or chosen weekdays (2). The constructor creates the popup, and its inflate callback runs
 * bindViews, which assigns every view field and wires the listeners. show copies the caller's
 * mode, weekday flags and interval into fields, redraws the views from them and displays the
 * popup. The mode rows, checkboxes and interval box write into the shared fields mode,
 * selectedDays and interval. The confirm button checks the interval in mode 1, then passes all
 * three to the listener and dismisses.
 */
package ui.weekpicker;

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
import java.util.List;

import popup.PopupBuilder;
import format.NumberFormatter;

public class WeekPickerDialog {
    public Activity activity;
    public TextView titleText;

    //无限制 间隔多少天 每周几
    public int mode = 0;//0,1,2
    /**
     * Day count for mode 1; the confirm button overwrites it from intervalInput and clamps it to
     * 1..100, while show sets it directly with no clamping.
     */
    public int interval = 0;

    /**
     * Seven weekday boxes; weekBox(i+1) is the box at index i in both weekBoxes and selectedDays.
     */
    public CheckBox weekBox1, weekBox2, weekBox3, weekBox4, weekBox5, weekBox6, weekBox7;
    //点击时是否选中 选中为true
    public boolean[] selectedDays = new boolean[7];
    /**
     * Filled in bindViews in box order so updateViews can copy selectedDays[i] into the matching
     * box; updateViews indexes this list by the length of selectedDays, so the two must hold the
     * same number of entries.
     */
    public List<CheckBox> weekBoxes = new ArrayList<>();
    public EditText intervalInput;
    public TextView noLimitText, customEndText, intervalText;

    public Button cancelButton, sureButton;
    public LinearLayout weekLayout, dayLayout, noLimitLayout, customEndLayout, customIntervalLayout;

    /**
     * Creates the popup at once, so the popup field is set before show or dismissPopup can be
     * called.
     */
    public WeekPickerDialog(Activity activity) {
        this.activity = activity;
        createPopup(activity);
    }

    public View anchorView;

    public PopupBuilder popup;

    public final void dismissPopup() {
        popup.dismiss();
    }

    /**
     * Hands the inflated layout to bindViews, which is the only place the view fields get
     * assigned, so setTitle, updateViews and updateModeView rely on that callback having run.
     */
    public final void createPopup(Context context) {
        popup = PopupBuilder.create().setContext(context)
                .setContentView(R.layout.pop_chose_week_cq).setOnViewListener(new PopupBuilder.InflateListener() {
                    @Override
                    public void onInflate(View view, PopupBuilder popupBuilder) {
                        bindViews(view);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true).apply();
    }


    public final void bindViews(View view) {
        titleText = view.findViewById(R.id.tv_title);
        noLimitLayout = view.findViewById(R.id.lin_mtzx);
        weekLayout = view.findViewById(R.id.lin_week);
        dayLayout = view.findViewById(R.id.lin_day);

        //每周选择
        weekBox1 = view.findViewById(R.id.cb1);
        weekBox2 = view.findViewById(R.id.cb2);
        weekBox3 = view.findViewById(R.id.cb3);
        weekBox4 = view.findViewById(R.id.cb4);
        weekBox5 = view.findViewById(R.id.cb5);
        weekBox6 = view.findViewById(R.id.cb6);
        weekBox7 = view.findViewById(R.id.cb7);
        // Cleared first so that binding again does not append a second set of seven boxes.
        weekBoxes.clear();
        weekBoxes.add(weekBox1);
        weekBoxes.add(weekBox2);
        weekBoxes.add(weekBox3);
        weekBoxes.add(weekBox4);
        weekBoxes.add(weekBox5);
        weekBoxes.add(weekBox6);
        weekBoxes.add(weekBox7);
        weekBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only presses by the user update selectedDays; setChecked calls from updateViews
                // also fire this listener, but isPressed is false for them, so redrawing the boxes
                // does not write back into the array.
                if (!buttonView.isPressed())
                    return;
                selectedDays[0] = isChecked;
            }
        });

        weekBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                selectedDays[1] = isChecked;
            }
        });
        weekBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed())
                    return;
                selectedDays[2] = isChecked;
            }
        });
        weekBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed())
                    return;
                selectedDays[3] = isChecked;
            }
        });
        weekBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed())
                    return;
                selectedDays[4] = isChecked;
            }
        });
        weekBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed())
                    return;
                selectedDays[5] = isChecked;
            }
        });
        weekBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed())
                    return;
                selectedDays[6] = isChecked;
            }
        });

        //间隔选择
        intervalInput = view.findViewById(R.id.et_jgts);

        noLimitText = view.findViewById(R.id.tv_mtzx);
        customEndText = view.findViewById(R.id.tv_zdyxq);
        intervalText = view.findViewById(R.id.tv_jgts);

        customEndLayout = view.findViewById(R.id.lin_zdyxq);
        customIntervalLayout = view.findViewById(R.id.lin_zdyjgts);

        cancelButton = view.findViewById(R.id.btn_cancel);
        sureButton = view.findViewById(R.id.btn_sure);

        // Each mode row only sets mode and redraws; checkbox states and the interval text are left
        // as they are, so switching to another mode and back keeps them.
        customEndLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 2;

                updateModeView();
            }
        });

        noLimitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 0;

                updateModeView();
            }
        });

        customIntervalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 1;

                updateModeView();
            }
        });

        // Dismisses without calling the listener, but weekday presses have already written into
        // selectedDays, which is replaced only on the next show.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only mode 1 checks the interval; in modes 0 and 2 the interval keeps the value
                // show gave it and is passed on unchanged.
                if (mode == 1) {
                    if (intervalInput.getText().toString().equals("")) {
                        Toast.makeText(activity, "请输入间隔天数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For example, an entry of 150 is set to 100, a toast is shown and the popup
                    // stays open without notifying the listener, while an entry of 0 becomes 1 and
                    // goes on to the listener.
                    interval = NumberFormatter.toInt(intervalInput.getText().toString());
                    if (interval > 100) {
                        interval = 100;
                        Toast.makeText(activity, "间隔天数最大100天", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A value below 1 becomes 1 and, unlike the cap, is still reported to the
                    // listener.
                    if (interval < 1) {
                        interval = 1;
                        Toast.makeText(activity, "间隔天数最小1天", Toast.LENGTH_SHORT).show();
                    }
                }

                // The listener receives the dialog's own selectedDays array, not a copy; a later
                // show replaces the field with a fresh clone.
                if (listener != null) {
                    listener.onSelected(mode, selectedDays, interval);
                }
                dismissPopup();
            }
        });
    }

    public interface OnSelectListener {
        /**
         * 回调
         *
         * @param mode 模式 0无限制 1间隔选择 2每周选择
         * @param weekArr 每周选择的数组
         * @param interval 间隔
         *
         */
        void onSelected(int mode, boolean[] weekArr, int interval);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public OnSelectListener listener;

    /**
     * Pushes fields into views: each checkbox gets its flag, and the interval is written as plain
     * text, so an interval of 0 shows as 0 in the input.
     */
    public final void updateViews() {
        for (int i = 0; i < selectedDays.length; i++) {
            weekBoxes.get(i).setChecked(selectedDays[i]);
        }

        intervalInput.setText(interval + "");
    }

    /**
     * Hides both panels and resets all three labels to the plain colour first, then highlights the
     * current mode's label and, for modes 1 and 2, shows that mode's panel; any other mode value
     * leaves everything hidden and unhighlighted.
     */
    public final void updateModeView() {
        weekLayout.setVisibility(View.GONE);
        dayLayout.setVisibility(View.GONE);

        customEndText.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        noLimitText.setTextColor(activity.getResources().getColor(R.color.wordBlack));
        intervalText.setTextColor(activity.getResources().getColor(R.color.wordBlack));

        switch (mode) {
            case 0:
                noLimitText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                break;
            case 1:
                intervalText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                dayLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                customEndText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
                weekLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * titleText is assigned in bindViews, so this relies on the popup having been inflated.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * weekArr needs seven entries, one per box, and is copied rather than kept by reference. State
     * is set before the views refresh so they show the new values.
     */
    public void show(View anchorView, int mode, boolean[] weekArr, int interval) {
        // Kept in a field; here it serves only as the parent view passed to showAtLocation.
        this.anchorView = anchorView;

        this.mode = mode;
        this.selectedDays = weekArr.clone();
        this.interval = interval;

        updateModeView();
        updateViews();

        popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }
}
