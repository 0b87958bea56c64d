/*
 * Wraps the platform DatePickerDialog. show opens a new dialog preset to the given date. When the
 * user confirms, the picked day is formatted by DateUtils.formatDate with the stored title and
 * passed to the listener as a string, if a listener is set.
 */
package picker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper
{
    /**
     * Replaced by a new dialog on every show call, so it only refers to the most recently opened
     * one.
     */
    public DatePickerDialog dialog;
    public Context context;
    public DateSelectListener listener;
    public String title;

    public DatePickerHelper(Context context, String title)
    {
        this.title = title;
        setContext(context);
    }

    public static DatePickerHelper create(Context context, String title)
    {
        return new DatePickerHelper(context, title);
    }

    public final void setContext(Context context)
    {
        this.context = context;
    }

    public DatePickerHelper setListener(DateSelectListener listener)
    {
        this.listener = listener;
        return this;
    }

    public void show(Date date)
    {
        // The date must be non-null, because Calendar.setTime reads it.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months are zero-based, so a date in March logs its month as 2. The same
        // zero-based month is what the dialog is given below.
        debug.DebugLog.print(c.get(Calendar.YEAR)+";"+c.get(Calendar.MONTH)+";"+c.get(Calendar.DAY_OF_MONTH));
        dialog = new DatePickerDialog(context,new DatePickerDialog.OnDateSetListener(){

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // Only year, month and day are replaced, so the hour and minute keep the current
                // clock values before formatting.
                c.set(year,monthOfYear,dayOfMonth);
                String time = DateUtils.formatDate(c.getTime(), title);
                if (DatePickerHelper.this.listener != null)
                {
                    DatePickerHelper.this.listener.onSelected(time);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();

    }

    public interface DateSelectListener
    {
        void onSelected(String time);
    }
}
