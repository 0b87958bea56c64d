/*
 * Labels chart x-axis positions with month.day text by using the position as an index into a list
 * of yyyy.MM.dd date strings and reformatting that entry.
 */
package app.chart;

import com.base.ui.view.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import app.util2.DateUtils;

public class DateAxisFormatter extends ValueFormatter {
    List<String> labels = new ArrayList<>();
    public DateAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float f) {
        // The cast truncates, so 2.9 reads index 2. An index at or past the list size gives an
        // empty label.
        int i = (int) f;
        if (labels.size() > i) {
            return DateUtils.formatDate(DateUtils.parseDate(labels.get(i), "yyyy.MM.dd"), "MM.dd");
        }else{
            return "";
        }
    }
}
