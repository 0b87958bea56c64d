/*
 * Writes the chosen on/off index, 0 or 1, as a string into the last element of the selected
 * entry's P list and shows the matching onOffLabels text.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import picker.ChoicePickerPopup;

public class OnOffPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final OnOffPickClick click;

    public OnOffPickCallback(OnOffPickClick click) {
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
