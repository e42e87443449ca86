/*
 * On click, maps the sort dialog's checked radio button back to an index and reports it through
 * onChoiceSelected; SortChoiceDialog attaches it to its lk view.
 */
package net.lorrivel;

import android.view.View;
import android.widget.RadioGroup;

import com.mobile.manager.file.explore.R;

class ChoiceConfirmListener implements View.OnClickListener {
    final SortChoiceDialog dialog;
    final RadioGroup group;
    final ChoiceCallback callback;

    ChoiceConfirmListener(SortChoiceDialog dialog, RadioGroup group, ChoiceCallback callback) {
        this.dialog = dialog;
        this.group = group;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int index = 0;
        // lg, lh, li and lj give 0 to 3, and no check or an unknown id gives 0. A dialog opened
        // with sortType 3 therefore reports 3 if left untouched.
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
        callback.onChoiceSelected(dialog, index);
    }
}
