package picker;

import android.content.Context;
import android.view.View;

import com.dorbevia.device.R;

import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class TimePickerWithDate
{
    public x1.c_2 picker;
    public TimeWithDateSelectListener listener;
    public String title;

    public TimePickerWithDate(Context context, String title, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        this.title = title;
        init(context, year, month, day, hours, minutes, second);
    }

    public static TimePickerWithDate create(Context context, String title, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        return new TimePickerWithDate(context, title, year, month, day, hours, minutes, second);
    }

    /**
     * Rebuilds the picker on every call, replacing the field. The month arguments below are
     * zero-based: 0 is January and 11 is December.
     */
    public final void init(Context context, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only year, month and day are set on these bounds. Their hour, minute and second remain
        // those of the moment init runs.
        startDate.set(2013, 0, 1);
        endDate.set(2040, 11, 31);
        t1.b pvTime = new t1.b(context, new v1.g_2()
        {
            @Override
            public void a(Date date, View v)
            {
                // The string handed to the listener is whatever DateUtils.formatDate returns for
                // the date and title. With no listener set, nothing is reported.
                String time = DateUtils.formatDate(date, title);
                if (listener != null)
                {
                    listener.onSelected(time);
                }
            }
        }).F(new boolean[]{year, month, day, hours, minutes, second})//分别对应年月日时分秒
                .j(selectedDate)
                .t(startDate, endDate)
                .o(context.getResources().getString(R.string.n_), context.getResources().getString(R.string.y_), context.getResources().getString(R.string.r_), context.getResources().getString(R.string.s_), context.getResources().getString(R.string.f_), context.getResources().getString(R.string.m_))
                .b(true)
                .d(false)
                .h(context.getString(R.string.qx))
                .w(context.getString(R.string.qd))
                .D(20)
                .E("")
                .C(context.getResources().getColor(R.color.wordBlack))
                .v(context.getResources().getColor(R.color.colorTheme))
                .g(context.getResources().getColor(R.color.colorTheme))
                .B(context.getResources().getColor(R.color.white))
                .f(context.getResources().getColor(R.color.base_white))
                .i(16)
                .s(true);
        //时间选择器
        picker = pvTime.a();
        Calendar selectedDate1 = Calendar.getInstance();//系统当前时间
        // Zeroing the time fields makes the preset selection midnight of today. Milliseconds
        // survive, so 18:05:07.250 becomes 00:00:00.250.
        selectedDate1.set(selectedDate1.get(Calendar.YEAR),
                selectedDate1.get(Calendar.MONTH),
                selectedDate1.get(Calendar.DAY_OF_MONTH),
                selectedDate1.get(Calendar.HOUR_OF_DAY) * 0,
                selectedDate1.get(Calendar.MINUTE) * 0,
                selectedDate1.get(Calendar.SECOND) * 0);
        picker.I(selectedDate1);
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public TimePickerWithDate setListener(TimeWithDateSelectListener listener)
    {
        this.listener = listener;
        return this;
    }

    public void setText(String content)
    {
        picker.N(content);
    }

    public void show()
    {
        picker.x();
    }

    /**
     * Selects the given date, then shows the picker. A null date fails inside Calendar.setTime.
     */
    public void showWithDate(Date date)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        picker.I(c);
        picker.x();
    }

    public interface TimeWithDateSelectListener
    {
        void onSelected(String time);
    }
}
