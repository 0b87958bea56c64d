/*
 * Wraps a wheel-style time picker whose visible columns are chosen by six year-to-second flags.
 * init builds the picker only while picker is still null. The constructor runs init, so setText,
 * show and showWithDate can use picker straight away. create is a static shortcut for the
 * constructor, and setListener returns this for chaining. On confirm, the date is formatted by
 * DateUtils.formatDate with the stored title and sent to the listener if present.
 */
package picker;

import android.content.Context;
import android.view.View;

import com.dorbevia.device.R;

import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class TimePickerHelper
{
    public TimeSelectListener listener;
    /**
     * Starts null. The field initializer runs before the constructor body calls init, so the first
     * init always builds the picker.
     */
    public com.bigkoo.pickerview.view.TimePickerView picker = null;
    public String title;

    public TimePickerHelper(Context context, String title, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        this.title = title;
        init(context, year, month, day, hours, minutes, second);
    }

    public static TimePickerHelper create(Context context, String title, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        return new TimePickerHelper(context, title, year, month, day, hours, minutes, second);
    }

    public final void init(Context context, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean second)
    {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Zero-based months: 0 is January and 11 is December, so the selectable range spans the
        // full end years.
        startDate.set(2013, 0, 1);
        endDate.set(2040, 11, 31);
        // Prevents rebuilding. A second init call on the same instance does nothing, so a new
        // context or new column flags passed to it are ignored.
        if (picker == null)
        {
            app.picker.TimePickerBuilder pvTime = new app.picker.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener()
            {
                @Override
                public void onTimeSelect(Date date, View v)
                {
                    // listener is read when a time is chosen, so setting it after create still
                    // takes effect.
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
            // Sets today at 00:00:00 as the starting position. The hour, minute and second are
            // each multiplied by zero, so 09:15:42 becomes midnight of the same day.
            Calendar todayStart = Calendar.getInstance();//系统当前时间
            todayStart.set(todayStart.get(Calendar.YEAR),
                    todayStart.get(Calendar.MONTH),
                    todayStart.get(Calendar.DAY_OF_MONTH),
                    todayStart.get(Calendar.HOUR_OF_DAY) * 0,
                    todayStart.get(Calendar.MINUTE) * 0,
                    todayStart.get(Calendar.SECOND) * 0);
            picker.setDate(todayStart);
        }
    }

    public TimePickerHelper setListener(TimeSelectListener listener)
    {
        this.listener = listener;
        return this;
    }

    public void setText(String content)
    {
        picker.setTitleText(content);
    }

    /**
     * Presets the wheels to the given non-null date and shows the picker. It returns the picker so
     * the caller can keep working with the view it just opened.
     */
    public com.bigkoo.pickerview.view.TimePickerView showWithDate(Date date)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        picker.setDate(c);
        // Logs at error level whether the picker is already showing, just before show is called.
        timber.log.Timber.e("窗口=" + picker.isShowing());
        picker.show();
        return picker;
    }

    public void show()
    {
        picker.show();
    }

    public interface TimeSelectListener
    {
        void onSelected(String time);
    }
}
