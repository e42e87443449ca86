/*
 * On click, maps the sort dialog's checked radio button back to an index and reports it through
 * onChoiceConfirmed; SortChoiceDialog attaches it to its ll view.
 */
package net.lorrivel;

import android.view.View;
import android.widget.RadioGroup;

import com.mobile.manager.file.explore.R;

class ChoiceCancelListener implements View.OnClickListener {
    final SortChoiceDialog dialog;
    final RadioGroup group;
    final ChoiceCallback callback;

    ChoiceCancelListener(SortChoiceDialog dialog, RadioGroup group, ChoiceCallback callback) {
        this.dialog = dialog;
        this.group = group;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int index = 0;
        // Reverses the mapping in SortChoiceDialog: lg, lh, li and lj give 0 to 3, and no check or
        // an unknown id gives 0. A dialog opened with sortType 2 therefore reports 2 unless the
        // user changes it.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.lg:
                index = 0;
                break;
            case R.id.lh:
                index = 1;
                break;
            case R.id.li:
                index = 2;
                break;
            case R.id.lj:
                index = 3;
                break;
            default:
                index = 0;
                break;
        }
        callback.onChoiceConfirmed(dialog, index);
    }
}
