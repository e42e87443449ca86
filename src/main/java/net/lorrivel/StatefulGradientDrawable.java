/*
 * Always reports itself stateful, so views pass their drawable state changes to it.
 */
package net.lorrivel;

import android.graphics.drawable.GradientDrawable;

class StatefulGradientDrawable extends GradientDrawable {

    @Override
    public boolean isStateful() {
        return true;
    }
}
