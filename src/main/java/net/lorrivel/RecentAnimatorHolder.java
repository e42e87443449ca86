package net.lorrivel;

import android.animation.Animator;

/**
 * Holds the animator that runs, until AnimatorCleanupListener drops it at its end.
 */
class RecentAnimatorHolder {
    Animator animator;
}
