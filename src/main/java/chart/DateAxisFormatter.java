/*
 * Turns a chart axis value into a label by using its integer part as an index into the date list
 * and re-rendering that "yyyy.MM.dd" entry as "MM.dd"; an index at or past the list end gives an
 * empty label.
 */
package chart;

import com.base.ui.view.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class DateAxisFormatter extends ValueFormatter {

    public List<String> dates = new ArrayList<>();

    public DateAxisFormatter(List<String> dates) {
        super();
        this.dates = dates;
    }

    @Override
    public String getFormattedValue(float value) {
        int i = (int) value;
        String date = "";
        if (dates.size() > i) {
            date = dates.get(i);
            Date dateSrc = DateUtils.parseDate(date, "yyyy.MM.dd");
            date = DateUtils.formatDate(dateSrc, "MM.dd");
        }
        return date;
    }
}
