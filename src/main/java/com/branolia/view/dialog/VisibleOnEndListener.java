/*
 * Ends the fade-out and restore sequence: once the view held by the given FadeOutInListener is
 * back at full opacity, it becomes visible again.
 */
package com.branolia.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VisibleOnEndListener extends AnimatorListenerAdapter {
    final FadeOutInListener fadeOutInListener;
    VisibleOnEndListener(FadeOutInListener _fadeOutInListener) {
        super();
        fadeOutInListener =_fadeOutInListener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        fadeOutInListener.view.setVisibility(View.VISIBLE);
    }
}
