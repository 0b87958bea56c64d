/*
 * A centered popup for editing a GetTimeIntervalBean whose first three data entries share one
 * start time and each have an end time. showTimes copies the bean's times into the cached string
 * fields and the four text views. Each view opens a single shared time picker, and a valid pick
 * writes into the bean and calls showTimes again. Each end time is checked against the previous
 * boundary: start, then first end, then second end. The bean is edited in place, and confirm hands
 * that same object to the listener.
 */
package app.interval;

import popup.PopupBuilder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbevia.device.R;
import com.dorbevia.device.bean.bw.GetTimeIntervalBean;

import java.util.Date;

import picker.TimePickerHelper;
import com.bigkoo.pickerview.view.TimePickerView;
import app.util2.DateUtils;

public class IntervalPopup {
    /**
     * Built once by initPopup from the constructor; showAt and dismiss act on it.
     */
    public PopupBuilder popup;
    public Context context;

    public Button cancelButton, sureButton;
    public TextView startTimeView, endTimeView1, endTimeView2, endTimeView3;
    public String startTime, endTime, endTime2, endTime3;
    public GetTimeIntervalBean interval;
    public OnConfirmListener listener;

    public String title = "";
    /**
     * The one picker currently open; each field click dismisses it before creating another.
     */
    public TimePickerView picker = null;

    public interface OnConfirmListener {
        void onConfirm(GetTimeIntervalBean result);
    }

    /**
     * The bean must hold at least three data entries with non-null start and end times, since
     * showTimes reads indices 0..2 and trims each.
     */
    public IntervalPopup(Context context, String title, GetTimeIntervalBean interval) {
        this.context = context;
        this.title = title;
        this.interval = interval;
        initPopup(context);
    }

    public IntervalPopup setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAt(View anchor) {
        // Centered, then shifted 300 up from the center.
        popup.showAtLocation(anchor, Gravity.CENTER, 0, -300);
    }

    public final void dismiss() {
        popup.dismiss();
    }

    public static IntervalPopup create(Context context, String title, GetTimeIntervalBean interval) {
        return new IntervalPopup(context, title, interval);
    }

    public final void initPopup(Context context) {
        // bindViews runs through the view listener, so the field wiring depends on PopupBuilder
        // calling it with the inflated layout.
        popup = PopupBuilder.create()
                .setContext(context)
                .setContentView(R.layout.pop_interval)
                .setOnViewListener((view, p) -> bindViews(view))
                .setFocusable(false)
                .setAnimationStyle(R.style.AlphaPopAnim)
                .apply();
    }

    public final void bindViews(View view) {
        cancelButton = view.findViewById(R.id.btn_cancel);
        sureButton = view.findViewById(R.id.btn_sure);
        startTimeView = view.findViewById(R.id.et);
        endTimeView1 = view.findViewById(R.id.et1);
        endTimeView2 = view.findViewById(R.id.et2);
        endTimeView3 = view.findViewById(R.id.et3);

        startTimeView.setOnClickListener(v -> {
            // The field's current value seeds the picker; parseDate gets the "HH:mm" text cached
            // by showTimes.
            Date date = DateUtils.parseDate(startTime, "HH:mm");
            if (picker != null) picker.dismiss();
            picker = TimePickerHelper.create(context, "HH:mm", false, false, false, true, true, false).setListener(new TimePickerHelper.TimeSelectListener() {
                @Override
                public void onSelected(String result) {
                    // The shared start time is written to all three entries. End times are left as
                    // they are and are not checked again.
                    interval.getData().get(0).setStartTime(result);
                    interval.getData().get(1).setStartTime(result);
                    interval.getData().get(2).setStartTime(result);
                    showTimes();
                }
            }
            ).showWithDate(date);
        });
        endTimeView1.setOnClickListener(v -> {
            Date date = DateUtils.parseDate(endTime, "HH:mm");
            if (picker != null) picker.dismiss();
            picker = TimePickerHelper.create(context, "HH:mm", false, false, false, true, true, false).setListener(new TimePickerHelper.TimeSelectListener() {
                @Override
                public void onSelected(String result) {
                    // The pick is rejected with a toast when it is not after the start, unless it
                    // parses to 0, which always passes.
                    int boundTime = app.util2.DateUtils.parseHmInt(startTime);
                    int pickedTime = app.util2.DateUtils.parseHmInt(result);
                    if (boundTime >= pickedTime && pickedTime != 0) {
                        Toast.makeText(context, "结束时间必须大于开始时间！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The cached startTime is written back with the end so that entry 0 keeps the
                    // shared start.
                    interval.getData().get(0).setStartTime(startTime);
                    interval.getData().get(0).setEndTime(result);
                    showTimes();
                }
            }
            ).showWithDate(date);
        });
        endTimeView2.setOnClickListener(v -> {
            Date date = DateUtils.parseDate(endTime2, "HH:mm");
            if (picker != null) picker.dismiss();
            picker = TimePickerHelper.create(context, "HH:mm", false, false, false, true, true, false).setListener(new TimePickerHelper.TimeSelectListener() {
                @Override
                public void onSelected(String result) {
                    // Entry 1's end must come after entry 0's end, the cached endTime.
                    int boundTime = DateUtils.parseHmInt(endTime);
                    int pickedTime = DateUtils.parseHmInt(result);
                    if (boundTime >= pickedTime && pickedTime != 0) {
                        Toast.makeText(context, "结束时间必须大于上一次结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    interval.getData().get(1).setStartTime(startTime);
                    interval.getData().get(1).setEndTime(result);
                    showTimes();
                }
            }
            ).showWithDate(date);
        });
        endTimeView3.setOnClickListener(v -> {
            Date date = DateUtils.parseDate(endTime3, "HH:mm");
            if (picker != null) picker.dismiss();
            picker = TimePickerHelper.create(context, "HH:mm", false, false, false, true, true, false).setListener(new TimePickerHelper.TimeSelectListener() {
                @Override
                public void onSelected(String result) {
                    // Entry 2's end is bounded by entry 1's end, endTime2.
                    int boundTime = DateUtils.parseHmInt(endTime2);
                    int pickedTime = DateUtils.parseHmInt(result);
                    if (boundTime >= pickedTime && pickedTime != 0) {
                        Toast.makeText(context, "结束时间必须大于上一次结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    interval.getData().get(2).setStartTime(startTime);
                    interval.getData().get(2).setEndTime(result);
                    showTimes();
                }
            }
            ).showWithDate(date);
        });

        cancelButton.setOnClickListener(v -> dismiss());

        // Without a listener, confirm does nothing and the popup stays open. Cancel never reverts
        // edits already written to the bean.
        sureButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(interval);
                dismiss();
            }
        });

        // 展示数据
        showTimes();
    }

    /**
     * Refreshes the cached strings from the bean, then the views. The click handlers compare
     * against these caches, so every bean write is followed by this call.
     */
    public final void showTimes() {
        if (interval != null) {
            // Only entry 0's start is read, because the popup treats the start as shared.
            startTime = interval.getData().get(0).getStartTime().trim();
            endTime = interval.getData().get(0).getEndTime().trim();
            endTime2 = interval.getData().get(1).getEndTime().trim();
            endTime3 = interval.getData().get(2).getEndTime().trim();

            // Fields are cleared first so that a value of "00:00", treated as unset, shows as
            // empty rather than keeping old text.
            startTimeView.setText("");
            endTimeView1.setText("");
            endTimeView2.setText("");
            endTimeView3.setText("");

            if (!startTime.equals("00:00")) startTimeView.setText(startTime);
            if (!endTime.equals("00:00")) endTimeView1.setText(endTime);
            if (!endTime2.equals("00:00")) endTimeView2.setText(endTime2);
            if (!endTime3.equals("00:00")) endTimeView3.setText(endTime3);
        }
    }
}
