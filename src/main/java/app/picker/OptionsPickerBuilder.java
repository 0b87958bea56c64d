/*
 * Collects every option of a multi-wheel options picker into one PickerOptions created as
 * TYPE_OPTIONS, then hands that object to OptionsPickerView in build. The constructor stores the
 * context and the select callback. The setters only assign fields and do no checking or
 * conversion, so any range or consistency rules are left to whatever reads the config. build
 * passes this same config object on every call.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.contrarywind.listener.OnItemSelectedListener;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import listener.SelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Every setter writes fields of one PickerOptions and returns this, so calls can be chained in any
 * order. Where two setters write the same field, the last call wins.
 */
public class OptionsPickerBuilder {
    /**
     * Public, so callers can also assign fields directly before build.
     */
    public PickerOptions config;

    /**
     * @param context  上下文
     * @param listener 选项选中的回调
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        // The type tag marks this PickerOptions as configuring an options picker rather than a
        // time picker.
        config = new PickerOptions(PickerOptions.TYPE_OPTIONS);
        // The listener is stored as given, and null is not rejected here.
        config.context = context;
        config.optionsSelectListener = listener;
    }


    /**
     * 默认选中项
     */

    public OptionsPickerBuilder setSelectListener(int id, SelectListener event) {
        // The id and the listener are stored together, and calling again replaces both.
        config.selectId = id;
        config.selectListener = event;
        return this;
    }

    /**
     * @param label1       第一项
     * @param label2       第2项
     * @param label3       第3项
     */
    public OptionsPickerBuilder setLabels(String label1, String label2,
                                          String label3) {
        config.label1 = label1;
        config.label2 = label2;
        config.label3 = label3;
        return this;
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    /**
     * 设置是否是弧形
     */
    public OptionsPickerBuilder setCurvedWheel(boolean curved) {
        config.centerLabel = curved;
        return this;
    }


    /**
     * 设置选中项文字字体大小
     */
    public OptionsPickerBuilder setTextSize(int textSize) {
        config.textSize = textSize;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorSubmit) {
        config.submitColor = textColorSubmit;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        config.cancelColor = textColorCancel;
        return this;
    }

    /**
     * 设置标题的背景颜色
     */
    public OptionsPickerBuilder setBackgroundColor(int bgColorWheel) {
        // Writes backgroundColor, while setBgColor writes the separate bgColor field, so neither
        // call overrides the other.
        config.backgroundColor = bgColorWheel;
        return this;
    }

    /**
     * 设置标题文字颜色
     */
    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        config.titleColor = textColorTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        config.titleText = title;
        return this;
    }

    public OptionsPickerBuilder setSubmitTextColor(int textColorConfirm) {
        config.submitTextColor = textColorConfirm;
        return this;
    }

    /**
     * 设置单位数据
     */
    public OptionsPickerBuilder setLabelText(String label) {
        // Fills unitText, while setLabel below fills labelText, which is a different field.
        config.unitText = label;
        return this;
    }

    public OptionsPickerBuilder setLabel(String label) {
        config.labelText = label;
        return this;
    }


    /**
     * 设置分割线的颜色
     */

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    /**
     * 设置选中项的文字颜色
     */
    public OptionsPickerBuilder setSelectedTextColor(int centerTextColor) {
        config.selectedTextColor = centerTextColor;
        return this;

    }

    /**
     * 设置字体
     */
    public OptionsPickerBuilder setTypeface(Typeface font) {
        config.typeface = font;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        // Stored by reference. The builder itself does not attach anything to this view.
        config.decorView = decorView;
        return this;
    }

    /**
     * 自定义布局
     */
    public OptionsPickerBuilder setLayoutRes(int res) {
        config.layoutRes = res;
        return this;
    }

    /**
     * 设置条目间距
     */
    public OptionsPickerBuilder setItemSpacing(float lineSpacingMultiplier) {
        config.itemSpacing = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder setVisibleItemCount(int visibleItemCount) {
        // Not checked for zero or negative values here. The code that reads the config decides
        // what such values mean.
        config.visibleItemCount = visibleItemCount;
        return this;
    }

    public OptionsPickerBuilder setItemHeight(int itemHeight) {
        config.itemHeight = itemHeight;
        return this;
    }

    /**
     * 设置文字边距
     */
    public OptionsPickerBuilder setTextPadding(int textPadding) {
        config.textPadding = textPadding;
        return this;
    }

    /**
     * 滚轮监听类
     */
    public OptionsPickerBuilder setItemListener(OnItemSelectedListener listener) {
        // Replaces any earlier item listener, since only one is held.
        config.itemListener = listener;
        return this;
    }


    public OptionsPickerBuilder setEnabledFlags(
            boolean enabled1,
            boolean enabled2,
            boolean enabled3) {
        // One flag per wheel, in wheel order. All three flags are replaced on each call.
        config.enabled1 = enabled1;
        config.enabled2 = enabled2;
        config.enabled3 = enabled3;
        return this;
    }


    /**
     * 按后是否消失
     */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        config.outsideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setSelectOption(int option) {
        // setSelectOption, setYearRange and setStartEndDate all write option1, and the latter two
        // also write option2 and option3, so only the last call's values remain. Example:
        // setYearRange(40, 120) followed by setSelectOption(60) leaves option1 at 60 and option2
        // at 120.
        config.option1 = option;
        return this;
    }

    public OptionsPickerBuilder setYearRange(int minKg, int maxKg) {
        config.option1 = minKg;
        config.option2 = maxKg;
        return this;
    }

    public OptionsPickerBuilder setStartEndDate(int startKg, int startTwo, int startThree) {
        config.option1 = startKg;
        config.option2 = startTwo;
        config.option3 = startThree;
        return this;
    }

    public OptionsPickerBuilder setOffsets(int offset1, int offset2, int offset3) {
        // The offsets are stored apart from option1 to option3, so they keep their values
        // whichever option setter runs afterwards.
        config.offset1 = offset1;
        config.offset2 = offset2;
        config.offset3 = offset3;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        // Kept apart from the select listener given to the constructor, which stays set.
        config.optionsSelectChangeListener = listener;
        return this;
    }

    /**
     * 动画
     *
     * @param enable 是否有动画
     */
    public OptionsPickerBuilder setAnimated(boolean enable) {
        config.animated = enable;
        return this;

    }

    public OptionsPickerBuilder setCancelText(String text) {
        // The text is kept as given, so null or empty strings pass through unchanged.
        config.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int titleSize) {
        config.titleSize = titleSize;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        config.bgColor = bgColor;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        // Each call creates a new view from the same config object, so views built from one
        // builder share one settings object. T comes only from the call site, and nothing in the
        // builder constrains it.
        return new OptionsPickerView<>(config);
    }

}
