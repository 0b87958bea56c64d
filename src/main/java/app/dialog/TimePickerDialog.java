/*
 * Wraps a wheel-style time picker built with TimePickerBuilder and reports the chosen value as an
 * "HH:mm" string. The six flags choose which of the year, month, day, hour, minute and second
 * wheels appear. Selectable dates run from 1 January 2013 to 31 December 2040. After the picker is
 * built, its selection is reset to midnight today: show opens at that value, while showAt first
 * moves the selection to a given date. The listener field is read only on submit, so setListener
 * can be called after construction.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.picker.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.base.R;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class TimePickerDialog {
    public TimePickerView picker;
    public TimeSelectListener listener;

    public interface TimeSelectListener {
        void onTimeSelected(String time);
    }

    public TimePickerDialog(Context context, boolean showYear, boolean showMonth,
                             boolean showDay, boolean showHour, boolean showMinute, boolean showSecond) {
        initPicker(context, showYear, showMonth, showDay, showHour, showMinute, showSecond);
    }

    public final void initPicker(Context context, boolean showYear, boolean showMonth,
                            boolean showDay, boolean showHour, boolean showMinute, boolean showSecond) {
        // 获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        // Both bounds start as the current moment. set(year, month, day) changes only the date
        // fields, so each bound keeps the current time of day.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // 设置时间范围
        startDate.set(2013, 0, 1);  // 起始时间
        // Calendar months are zero-based, so 0 is January and 11 is December.
        endDate.set(2040, 11, 31);  // 结束时间

        // 构建时间选择器
        picker = new app.picker.TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only hour and minute are reported, whatever wheels are shown. Values picked on
                // the year, month, day or second wheels never reach the listener.
                String time = DateUtils.formatDate(date, "HH:mm");
                if (listener != null) {
                    listener.onTimeSelected(time);
                }
            }
        })
                .setType(new boolean[] {showYear, showMonth, showDay, showHour, showMinute, showSecond}) // 显示的时间单位
                .setDate(selectedDate)
                .setDateRange(startDate, endDate)
                .setLabels("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(true)
                .setAnimation(false)
                .setCancelText("取消") //取消按钮文字
                .setSubmitText("确认") //确定按钮文字
                .setTextSize(20)
                .setTitleText("")
                .setCenterLabel(false)
                .setTitleColor(context.getResources().getColor(R.color.wordBlack))
                .setSubmitColor(context.getResources().getColor(R.color.colorTheme))
                .setCancelTextColor(context.getResources().getColor(R.color.colorTheme))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.base_white))
                .setCenterLabel(true)//是否只显示中间选中项的label文字
                .build();

        // 设置默认选中的时间（时分秒归零）
        Calendar selected = Calendar.getInstance();
        // Multiplying by zero turns the hour, minute and second arguments into 0. At 14:35:20 on a
        // given day the picker therefore starts at 00:00:00 of that day; milliseconds are left
        // unchanged.
        selected.set(
                selected.get(Calendar.YEAR),
                selected.get(Calendar.MONTH),
                selected.get(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.HOUR_OF_DAY) * 0,
                selected.get(Calendar.MINUTE) * 0,
                selected.get(Calendar.SECOND) * 0
        );
        // This replaces the selection passed to the builder through setDate(selectedDate).
        picker.setDate(selected);
    }

    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        picker.show();
    }

    /**
     * Both date and time of the argument are used to place the wheels before the picker opens,
     * replacing the midnight default.
     */
    public void showAt(Date date) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(date);
        picker.setDate(selected);
        picker.show();
    }

    public void setTitleText(String title) {
        // The builder set an empty title, and this replaces it on the built picker.
        picker.setTitleText(title);
    }
}
