// Stand-in for Android-PickerView's PickerOptions (no registry serves it): the settings that
// app.picker.OptionsPickerBuilder / TimePickerBuilder write and the pickers (OptionsPickerView,
// TimePickerView) read. Field names are the builders'.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Calendar;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import listener.SelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

/**
 * Holds, as public fields with defaults, every setting a picker reads: listeners, option and time
 * wheel labels and starting values, title bar texts and colours, and wheel styling. Only
 * pickerType is fixed when it is built.
 */
public class PickerOptions {
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;

    public final int pickerType;
    public Context context;
    public ViewGroup decorView;
    public int layoutRes;

    // listeners
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnItemSelectedListener itemListener;
    public int selectId;
    public SelectListener selectListener;

    // options picker
    public String label1, label2, label3;
    public int option1, option2, option3;
    public int offset1, offset2, offset3;
    public boolean enabled1 = true, enabled2 = true, enabled3 = true;

    // time picker
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear, startMonth, startDay, startHour, startMinute, startSecond;
    public int lunarMode;
    public String yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel;

    // title bar
    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int titleSize = 18;
    public int titleColor = 0xFF000000;
    public int submitColor = 0xFF057DFF;
    public int submitTextColor;
    public int cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5;

    // wheels
    public int bgColor = 0xFFFFFFFF;
    public int backgroundColor;
    public int textSize = 18;
    public int selectedTextColor = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public boolean dividerVisible = true;
    public float itemSpacing = 1.6f;
    public int visibleItemCount = 7;
    public int itemHeight;
    public int textPadding;
    public Typeface typeface;
    public String unitText;
    public String labelText;
    public boolean cyclic;
    public boolean centerLabel = true;
    public boolean curvedWheel;

    public boolean outsideCancelable = true;
    public boolean animated;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
