// Stand-in for Android-PickerView's OptionsPickerView (no registry serves it): one wheel of the
// given items (the project's adapter.ListItemSource); submit reports the index it stands on to the
// builder's OnOptionsSelectListener, turning it to OnOptionsSelectChangeListener and the builder's
// item listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.contrarywind.view.WheelView;

import java.util.List;

import adapter.ListItemSource;
import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;

    public OptionsPickerView(PickerOptions config) {
        super(config);
        wheel1 = addWheel(config.label1);
        wheel1.setOnItemSelectedListener(index -> {
            if (config.optionsSelectChangeListener != null) {
                config.optionsSelectChangeListener.onOptionsSelectChanged(index, 0, 0);
            }
            if (config.itemListener != null) {
                config.itemListener.onItemSelected(index);
            }
        });
    }

    public void setPicker(List<T> options1Items) {
        wheel1.setAdapter(new ListItemSource<>(options1Items));
        wheel1.setCurrentItem(config.option1);
    }

    public void setSelectOptions(int option1) {
        config.option1 = option1;
        wheel1.setCurrentItem(option1);
    }

    @Override
    protected void onSubmit(View submit) {
        if (config.optionsSelectListener != null) {
            config.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), 0, 0, submit);
        }
    }
}
