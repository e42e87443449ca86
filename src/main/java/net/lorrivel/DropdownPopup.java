/*
 * Shows a string-array resource as a popup menu below an anchor view and mirrors the chosen option
 * into a display TextView. The constructor loads the options and displays the first. show builds
 * the option views and the PopupWindow on first use and reuses them afterwards. Tapping an option
 * updates the display text and the selected index, notifies the selection listener if one is set,
 * and closes the popup. The dismiss listener may be set before or after the popup exists, because
 * both show and the setter apply it.
 */
package net.lorrivel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

public class DropdownPopup implements View.OnClickListener {
    private LinearLayout menuLayout;
    private PopupWindow popup;
    private PopupWindow.OnDismissListener dismissListener;
    private SelectionListener listener;
    private TextView display;
    private String[] options;
    private TextView[] optionViews;
    private int selectedIndex;

    /**
     * options[0] is read immediately, so the array must have at least one entry or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public DropdownPopup(TextView textView, int arrayResId) {
        this.display = textView;
        this.options = textView.getContext().getResources().getStringArray(arrayResId);
        this.optionViews = new TextView[this.options.length];
        textView.setText(this.options[0]);
        this.selectedIndex = 0;
    }

    private void buildMenu(View view) {
        // The menu is built only once and only when the anchor is non-null; later calls reuse the
        // same layout and option views.
        if (view != null && this.menuLayout == null) {
            Context context = view.getContext();
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so each row is 40 dp tall and 230 dp wide in
            // pixels for the screen density. At density 2.0, for example, a row is 80 by 460 px.
            float itemHeight = TypedValue.applyDimension(1, 40.0f, context.getResources().getDisplayMetrics());
            float itemWidth = TypedValue.applyDimension(1, 230.0f, context.getResources().getDisplayMetrics());
            this.menuLayout = new LinearLayout(context);
            this.menuLayout.setBackgroundResource(R.drawable.gt);
            this.menuLayout.setOrientation(LinearLayout.VERTICAL);
            if (this.options != null) {
                for (int i = 0; i < this.options.length; i++) {
                    String str = this.options[i];
                    TextView textView = new TextView(context);
                    textView.setOnClickListener(this);
                    textView.setText(str);
                    textView.setTextSize(14.0f);
                    textView.setTextColor(-1308622848);
                    // Gravity 17 is Gravity.CENTER.
                    textView.setGravity(17);
                    textView.setBackgroundResource(R.drawable.bf);
                    // The tag stores the option's index, and onClick reads it back as the new
                    // selection.
                    textView.setTag(Integer.valueOf(i));
                    this.optionViews[i] = textView;
                    this.menuLayout.addView(textView, new LinearLayout.LayoutParams((int) itemWidth, (int) itemHeight));
                }
            }
        }
    }

    public void dismiss() {
        if (this.popup != null) {
            this.popup.dismiss();
        }
    }

    public void show(View view) {
        buildMenu(view);
        if (this.popup == null) {
            // Both sizes use -2 (WRAP_CONTENT), and the true flag makes the popup focusable.
            this.popup = new PopupWindow(this.menuLayout, -2, -2, true);
            this.popup.setTouchable(true);
            this.popup.setOutsideTouchable(true);
            this.popup.setBackgroundDrawable(new BitmapDrawable(view.getResources(), (Bitmap) null));
            this.popup.setOnDismissListener(this.dismissListener);
        }
        // Lines up the menu's right edge with the anchor's right edge. For example, a 300 px
        // anchor and a 460 px menu give an offset of -160. The menu is measured first so its width
        // is known before it has been laid out.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.menuLayout.measure(unspecified, unspecified);
        this.popup.showAsDropDown(view, view.getWidth() - this.menuLayout.getMeasuredWidth(), 0);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
        if (this.popup != null) {
            this.popup.setOnDismissListener(this.dismissListener);
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    public void onClick(View view) {
        // Only TextView clicks are handled, and only when a display view exists. In this class,
        // the option rows are the only views given this listener.
        if (this.display != null && (view instanceof TextView)) {
            this.display.setText(((TextView) view).getText());
            this.selectedIndex = ((Integer) view.getTag()).intValue();
            if (this.listener != null) {
                this.listener.onSelected(this.selectedIndex);
            }
            // popup is non-null at this point, because option views receive this listener only
            // inside show, which creates the popup right after building them.
            this.popup.dismiss();
        }
    }
}
