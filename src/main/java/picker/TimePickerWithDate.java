/*
 * Wraps a wheel-style time picker whose columns come from six year-to-second flags, with create as
 * a static shortcut and a chainable setListener. The constructor calls init, which builds the view
 * and presets it to midnight of today. setText, show and showWithDate then act on that stored
 * picker. A confirmed date is turned into a string by DateUtils.formatDate using the stored title
 * and given to the listener when one is set.
 */
package picker;

import android.content.Context;
import android.view.View;

import com.dorbevia.device.R;

import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class TimePickerWithDate
{
    public com.bigkoo.pickerview.view.TimePickerView picker;
    public TimeWithDateSelectListener listener;
    public String title;

    /**
     * title is kept only for formatting the selected date. The picker's own title text starts
     * empty and is changed through setText.
     */
    public TimePickerWithDate(Context context, String title, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        this.title = title;
        init(context, year, month, day, hours, minutes, second);
    }

    public static TimePickerWithDate create(Context context, String title, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        return new TimePickerWithDate(context, title, year, month, day, hours, minutes, second);
    }

    public final void init(Context context, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Zero-based months: 0 is January and 11 is December, so the range includes every day of
        // both end years.
        startDate.set(2013, 0, 1);
        endDate.set(2040, 11, 31);
        // There is no null check, so each init call builds a fresh picker and replaces the field.
        // A title set earlier through setText is lost with the old view.
        app.picker.TimePickerBuilder pvTime = new app.picker.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                // listener is read when the user confirms, so it may be set after construction.
                String time = DateUtils.formatDate(date, title);
                if (listener != null)
                {
                    listener.onSelected(time);
                }
            }
        }).setType(new boolean[]{year, month, day, hours, minutes, second})//分别对应年月日时分秒
                .setDate(selectedDate)
                .setDateRange(startDate, endDate)
                .setLabels(context.getResources().getString(R.string.n_), context.getResources().getString(R.string.y_), context.getResources().getString(R.string.r_), context.getResources().getString(R.string.s_), context.getResources().getString(R.string.f_), context.getResources().getString(R.string.m_))
                .setOutSideCancelable(true)
                .setAnimation(false)
                .setCancelText(context.getString(R.string.qx))
                .setSubmitText(context.getString(R.string.qd))
                .setTitleSize(20)
                .setTitleText("")
                .setTitleColor(context.getResources().getColor(R.color.wordBlack))
                .setSubmitColor(context.getResources().getColor(R.color.colorTheme))
                .setCancelTextColor(context.getResources().getColor(R.color.colorTheme))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.base_white))
                .setTextSize(16)
                .setCenterLabel(true);
        //时间选择器
        picker = pvTime.build();
        // Builds midnight today. Multiplying each time field by zero turns 18:05:30 into 00:00:00
        // on the same date, which then replaces the current-time preset.
        Calendar todayStart = Calendar.getInstance();//系统当前时间
        todayStart.set(todayStart.get(Calendar.YEAR),
                todayStart.get(Calendar.MONTH),
                todayStart.get(Calendar.DAY_OF_MONTH),
                todayStart.get(Calendar.HOUR_OF_DAY) * 0,
                todayStart.get(Calendar.MINUTE) * 0,
                todayStart.get(Calendar.SECOND) * 0);
        picker.setDate(todayStart);
    }

    public TimePickerWithDate setListener(TimeWithDateSelectListener listener)
    {
        this.listener = listener;
        return this;
    }

    public void setText(String content)
    {
        picker.setTitleText(content);
    }

    public void show()
    {
        picker.show();
    }

    /**
     * The date must be non-null, because Calendar.setTime reads it. The wheels are moved to that
     * date before the picker opens.
     */
    public void showWithDate(Date date)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        picker.setDate(c);
        picker.show();
    }

    public interface TimeWithDateSelectListener
    {
        void onSelected(String time);
    }
}
