/*
 * Confirmation dialog that states a byte size. The size is formatted by SizeFormatter, inserted
 * into the ff string, and drawn bold in the f6 color. Its two buttons pass the dialog to
 * SizeConfirmListener and SizeCancelListener, which report to the ConfirmDialogListener2.
 */
package net.lorrivel;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

public class FileSizeDialog extends ContentWrapDialog {

    public FileSizeDialog(Activity activity, long size, final ConfirmDialogListener2 callback) {
        super(activity, true);
        View view = View.inflate(activity, R.layout.c5, null);
        TextView message1 = (TextView) view.findViewById(R.id.m9);
        if (message1 != null) {
            message1.getPaint().setAntiAlias(true);
        }
        TextView message2 = (TextView) view.findViewById(R.id.m_);
        if (message2 != null) {
            message2.getPaint().setAntiAlias(true);

            String tmp = SizeFormatter.formatSize(size);
            String content = activity.getString(R.string.ff,tmp);
            SpannableStringBuilder span = new SpannableStringBuilder(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(NotificationBuilder.getColor(getContext(), R.color.f6));
            // The span runs from one character before the formatted size to the end, so it relies
            // on ff ending with the size. With content of 20 characters and a 6-character size,
            // characters 13 to 19 are styled. If content were shorter than the size plus one, the
            // start would be negative and setSpan would throw.
            span.setSpan(colorSpan, content.length() - tmp.length()-1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // Bold uses the same range as the color, so both styles cover the same text.
            span.setSpan(boldSpan, content.length() - tmp.length()-1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message2.setText(span);
        }
        TextView message3 = (TextView) view.findViewById(R.id.mb);
        if (message3 != null) {
            message3.getPaint().setAntiAlias(true);
            // mb confirms and ma cancels; both receive the same callback.
            message3.setOnClickListener(new SizeConfirmListener(FileSizeDialog.this, callback));
        }
        TextView message4 = (TextView) view.findViewById(R.id.ma);
        if (message4 != null) {
            message4.getPaint().setAntiAlias(true);
            message4.setOnClickListener(new SizeCancelListener(FileSizeDialog.this, callback));
        }
        super.setContentView(view);
    }
}
