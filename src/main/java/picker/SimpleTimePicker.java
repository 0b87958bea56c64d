/*
 * Builds one wheel-style time picker per instance, where six year-to-second flags choose which
 * columns appear. init runs from the constructor and stores the built view in picker. setText,
 * show and showWithDate all act on that same view. A confirmed selection becomes a string through
 * DateUtils.formatDate with the stored title, and is passed to the listener if one is set.
 * setListener returns nothing here, so it cannot be chained.
 */
package picker;

import android.content.Context;
import android.view.View;

import com.dorbevia.device.R;

import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class SimpleTimePicker
{
    public com.bigkoo.pickerview.view.TimePickerView picker;
    public SimpleTimeSelectListener listener;
    public String title;

    /**
     * The six flags map in order to the year, month, day, hour, minute and second columns.
     */
    public SimpleTimePicker(Context context, String title, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        this.title = title;
        init(context, year, month, day, hours, minutes, second);
    }

    public final void init(Context context, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        // selectedDate holds the current time and is the first preset. It is replaced by today's
        // midnight once the picker is built.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 is January and 11 is December. The range therefore
        // covers the whole of both end years.
        startDate.set(2013, 0, 1);
        endDate.set(2040, 11, 31);
        app.picker.TimePickerBuilder pvTime = new app.picker.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                // listener is read at selection time, so a listener set after construction still
                // receives the result.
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
                .setCenterLabel(false)
                .setTitleColor(context.getResources().getColor(R.color.wordBlack))
                .setSubmitColor(context.getResources().getColor(R.color.colorTheme))
                .setCancelTextColor(context.getResources().getColor(R.color.colorTheme))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.base_white))
                .setTextSize(16)
                .setCenterLabel(true);
        //时间选择器
        picker = pvTime.build();
        // Builds midnight of today. Each time field is multiplied by zero, so a picker built at
        // 14:37:05 starts at 00:00:00 of the same day.
        Calendar todayStart = Calendar.getInstance();//系统当前时间
        todayStart.set(todayStart.get(Calendar.YEAR),
                todayStart.get(Calendar.MONTH),
                todayStart.get(Calendar.DAY_OF_MONTH),
                todayStart.get(Calendar.HOUR_OF_DAY) * 0,
                todayStart.get(Calendar.MINUTE) * 0,
                todayStart.get(Calendar.SECOND) * 0);
        picker.setDate(todayStart);
    }

    /**
     * Plain setter with no return value. Unlike its counterparts in the other helpers, it cannot
     * be chained after the constructor.
     */
    public void setListener(SimpleTimeSelectListener listener)
    {
        this.listener = listener;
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
     * The date must be non-null for Calendar.setTime. The wheels move to it before the picker
     * opens, replacing the midnight preset from init.
     */
    public void showWithDate(Date date)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        picker.setDate(c);
        picker.show();
    }

    public interface SimpleTimeSelectListener
    {
        void onSelected(String time);
    }
}
