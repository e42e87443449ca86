/*
 * Attached to the sort dialog's radio group. onCheckedChanged acts on no id, so the choice is read
 * only when lk or ll is clicked.
 */
package net.lorrivel;

import android.widget.RadioGroup;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SortChoiceDialog dialog;

    RadioCheckListener(SortChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        switch (checkId) {
            default:
                break;
        }
    }
}
