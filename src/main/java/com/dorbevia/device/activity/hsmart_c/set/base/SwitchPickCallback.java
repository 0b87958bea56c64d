/*
 * For the one-row time popup, stores the chosen on/off index as a string in the last element of
 * the selected entry's P list and shows onOffLabels at that index.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import picker.ChoicePickerPopup;

public class SwitchPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final SwitchPickClick click;

    public SwitchPickCallback(SwitchPickClick click) {
        this.click = click;
    }

    @Override
    public void onSelect(int index) {
        click.activity.currentValues.set(click.activity.currentValues.size() - 1,
                index + "");
        click.textView.setText(
                click.activity.onOffLabels[index]
        );
    }
}
