package net.lorrivel;

import android.view.View;

/**
 * A view that an arc animation moves and fades; targetIndex is the index it last reached.
 */
class AnimationTarget {
	final View view;
	int targetIndex;
	float alpha;

	AnimationTarget(View view) {
		this.view = view;
	}

	void moveTo(float x, float y) {
		view.setX(x);
		view.setY(y);
		view.setAlpha(alpha);
	}
}
