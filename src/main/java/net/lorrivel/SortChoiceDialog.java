/*
 * Sort-order picker. It checks the radio button for the current sortType and wires lk to
 * ChoiceConfirmListener and ll to ChoiceCancelListener. Both listeners read the checked button
 * back as an index.
 */
package net.lorrivel;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

public class SortChoiceDialog extends ContentWrapDialog {
    public SortChoiceDialog(Activity activity,int sortType,final ChoiceCallback callback) {
        super(activity, true);
        View content = View.inflate(activity, R.layout.c1, null);
        TextView message1 = (TextView) content.findViewById(R.id.lk);
        TextView message2 = (TextView) content.findViewById(R.id.ll);

        final RadioGroup group = ((RadioGroup) content.findViewById(R.id.lf));
        group.setOnCheckedChangeListener(new RadioCheckListener(SortChoiceDialog.this));
        // sortType 1 to 3 checks lh, li or lj; 0 or any other value keeps lg. So sortType 7 opens
        // with the first choice and reports 0.
        int checkId = R.id.lg;
        switch (sortType) {
            case 1:
                checkId = R.id.lh;
                break;
            case 2:
                checkId = R.id.li;
                break;
            case 3:
                checkId = R.id.lj;
                break;
            default:
                break;
        }
        // Because the listener is attached first, this check also reaches RadioCheckListener,
        // which ignores it.
        group.check(checkId);
        message1.setOnClickListener(new ChoiceConfirmListener(SortChoiceDialog.this, group, callback));
        message2.setOnClickListener(new ChoiceCancelListener(SortChoiceDialog.this, group, callback));
        super.setContentView(content);
    }
}
