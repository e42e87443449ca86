/*
 * Updates the clean view on each animation frame. The current value is formatted to one decimal
 * and parts[1] is appended. Example: value 12.34 with parts[1] "MB" gives "12.3MB" inside string
 * hl.
 */
package net.lorrivel;

import android.animation.ValueAnimator;

import com.mobile.manager.file.explore.R;

class SizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final StorageFragment fragment;
    final String[] parts;

    SizeAnimatorListener(StorageFragment fragment, String[] parts) {
        this.fragment = fragment;
        this.parts = parts;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        String result = String.format("%.1f", value) + parts[1];
        fragment.cleanView.setText(fragment.getString(R.string.hl, new Object[]{result}));
    }
}
