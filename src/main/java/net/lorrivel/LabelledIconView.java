package net.lorrivel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Reads text, icon and value once at construction; the fields are final and do not follow later
 * attribute changes.
 */
public class LabelledIconView extends View {

    public final CharSequence text;
    public final Drawable icon;
    public final int value;

    public LabelledIconView(Context context) {
        this(context, null);
    }

    public LabelledIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final StyledAttributes attributes = StyledAttributes.obtain(context, attrs, Styleables.labelledIconView);

        text = attributes.getText(Styleables.labelledIconViewText);
        icon = attributes.getDrawable(Styleables.labelledIconViewIcon);
        // value defaults to 0 when the attribute is absent.
        value = attributes.getInt(Styleables.labelledIconViewValue, 0);

        // Recycled after the last read, so attributes must not be used past this point.
        attributes.recycle();
    }
}
