/*
 * Custom View that reads text, an icon and an integer from its XML attributes once, at
 * construction, and exposes them as final fields. It adds no drawing of its own.
 */
package net.lorrivel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.mobile.manager.file.explore.R;

public class LabelledIconView extends View {

    public final CharSequence text;
    public final Drawable icon;
    public final int value;

    public LabelledIconView(Context context) {
        this(context, null);
    }

    public LabelledIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelledIconView);

        text = attributes.getText(R.styleable.LabelledIconView_android_text);
        icon = attributes.getDrawable(R.styleable.LabelledIconView_android_icon);
        // iconValue defaults to 0 when the attribute is absent; recycle releases the TypedArray
        // and must come after the last read.
        value = attributes.getInt(R.styleable.LabelledIconView_iconValue, 0);

        attributes.recycle();
    }
}
