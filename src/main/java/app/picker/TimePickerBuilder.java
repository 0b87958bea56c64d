/*
 * Collects the settings of a date and time picker into one PickerOptions created as TYPE_TIME, and
 * build wraps that object in a TimePickerView. The constructor stores the context and the select
 * callback. Every setter only assigns fields, without checks, so ranges and consistency are left
 * to whatever reads the config. Where two setters write the same field, the value from the later
 * call is what build hands on.
 */
package app.picker;

import android.content.Context;
import android.view.ViewGroup;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Calendar;

import com.bigkoo.pickerview.configure.PickerOptions;
import listener.SelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 时间选择器创建类
 * */
public class TimePickerBuilder {
    /**
     * Every setter writes into one PickerOptions and returns this for chaining. build passes that
     * same config on.
     */
    public PickerOptions config;

    /**
     * @param context  上下文
     * @param listener 时间选中的监听回调
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        // TYPE_TIME marks the options object as configuring a time picker.
        config = new PickerOptions(PickerOptions.TYPE_TIME);
        config.context = context;
        config.timeSelectListener = listener;
    }

    /**
     * @param listener 时间滚动选中的监听回调
     */

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
         // Kept apart from timeSelectListener, so setting it does not replace the constructor's
         // callback.
         config.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * @param type 选择时间类型
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored by reference, so later changes to the caller's array show up in
        // config.
        config.type = type;
        return this;
    }

    public TimePickerBuilder setLabelText(String label) {
        // Writes labelText, while setUnitText below writes the separate unitText field.
        config.labelText = label;
        return this;
    }

    public TimePickerBuilder setUnitText(String unitText) {
        config.unitText = unitText;
        return this;
    }

    /**
     * Sets selected date
     * <p>on the wheel view.</p>
     *
     * @return this
     */
    public TimePickerBuilder setDate(Calendar date) {
        // Stored by reference, like the range below, so changing the Calendar afterwards changes
        // what config holds.
        config.date = date;
        return this;
    }

    /**
     * 设置时间范围
     **/

    public TimePickerBuilder setDateRange(Calendar start, Calendar end) {
        // Nothing here checks that start comes before end or that either value is non-null.
        config.startDate = start;
        config.endDate = end;
        return this;
    }

    /**农历模式
     */
    public TimePickerBuilder setLunarMode(int lunarCalendar) {
        // An int rather than a flag. The value is stored unchanged and is not limited to 0 or 1.
        config.lunarMode = lunarCalendar;
        return this;
    }


    /**
     * @param label1 年的单位
     * @param label2 月的单位
     * @param label3 日的单位
     * @param label4 时的单位
     * @param label5 分的单位
     * @param label6 秒的单位
     */
    public TimePickerBuilder setLabels(String label1, String label2, String label3,
                                       String label4, String label5, String label6) {
        // The labels are positional: label1 to label6 map to year, month, day, hour, minute and
        // second, in that order.
        config.yearLabel = label1;
        config.monthLabel = label2;
        config.dayLabel = label3;
        config.hourLabel = label4;
        config.minuteLabel = label5;
        config.secondLabel = label6;
        return this;
    }


    public TimePickerBuilder setCenterLabel(boolean center) {
        // Writes centerLabel, while setCurvedWheel below writes the separate curvedWheel field.
        config.centerLabel = center;
        return this;
    }

    /**
     * 设置是否是弧形
     */
    public TimePickerBuilder setCurvedWheel(boolean curvedWheel) {
        config.curvedWheel = curvedWheel;
        return this;
    }

    /**
     * 设置选中年月日时分秒的文字大小
     */
    public TimePickerBuilder setTextSize(int textSize) {
        // One size for all wheels. titleSize is a separate field.
        config.textSize = textSize;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorSubmit) {
        config.submitColor = textColorSubmit;
        return this;
    }

    public TimePickerBuilder setCancelTextColor(int textColorCancel) {
        config.cancelColor = textColorCancel;
        return this;
    }


    public TimePickerBuilder setTitleColor(int textColorCenter) {
        config.titleColor = textColorCenter;
        return this;
    }

    /**
     * 设置标题文字
     */
    public TimePickerBuilder setTitleText(String title) {
        config.titleText = title;
        return this;
    }

    public TimePickerBuilder setTitleTextColor(int textColorTitle) {
        config.cancelColor = textColorTitle;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setItemTextColor(int textColorOut) {
        config.titleColor = textColorOut;
        return this;
    }

    public TimePickerBuilder setSelectedTextColor(int textColorCenter) {
        config.selectedTextColor = textColorCenter;
        return this;
    }

    /**
     * 设置item 文字的间距
     */
    public TimePickerBuilder setItemSpacing(float itemSpacing) {
        // Stored without validation, so zero or negative spacing is passed on as given.
        config.itemSpacing = itemSpacing;
        return this;
    }

    /**
     * Kept by reference. The builder itself does not add any view to it.
     */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        config.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setStartDateFields(int year, int month, int day, int hour, int min, int second) {
        // Six separate ints, independent of startDate from setDateRange. No range check is made on
        // the month, day or time values.
        config.startYear = year;
        config.startMonth = month;
        config.startDay = day;
        config.startHour = hour;
        config.startMinute = min;
        config.startSecond = second;
        return this;

    }

    /**
     * 设置布局id
     */
    public TimePickerBuilder setLayoutRes(int res) {
        config.layoutRes = res;
        return this;
    }


    public TimePickerBuilder setItemListener(OnItemSelectedListener listener) {
        // Only one item listener is held, and a new call replaces the old one.
        config.itemListener = listener;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        config.outsideCancelable = cancelable;
        return this;
    }

    /**
     * 动画效果
     */
    public TimePickerBuilder setAnimation(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTextPadding(int textPadding) {
        config.textPadding = textPadding;
        return this;
    }

    public TimePickerBuilder setDividerVisible(boolean visible) {
        config.dividerVisible = visible;
        return this;
    }

    public TimePickerBuilder setVisibleItemCount(int visibleItemCount) {
        // Not checked for zero or negative counts here.
        config.visibleItemCount = visibleItemCount;
        return this;
    }

    /**
     * 默认选中项
     */
    public TimePickerBuilder setSelectListener(int index, SelectListener event) {
        // The index and the listener are stored together, and another call replaces both.
        config.selectId = index;
        config.selectListener = event;
        return this;
    }

    public TimePickerBuilder setItemHeight(int itemHeight) {
        config.itemHeight = itemHeight;
        return this;
    }


    public TimePickerBuilder setCancelText(String text) {
        // The text is kept as given, so null or empty strings pass through.
        config.cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public TimePickerBuilder setTitleSize(int titleSize) {
        // A separate field from textSize, which sizes the wheel text.
        config.titleSize = titleSize;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        config.bgColor = bgColor;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        // A separate field from bgColor, so setting one leaves the other unchanged.
        config.titleBgColor = titleBgColor;
        return this;
    }

    /**
     * Every build call gets the same config instance. Setters called afterwards write into the
     * object an earlier TimePickerView received.
     */
    public TimePickerView build() {
        return new TimePickerView(config);
    }
}
