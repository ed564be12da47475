/*
 * Ends a fade-out by hiding the faded view, then animates it back to full opacity in place;
 * VisibleOnEndListener shows it again once that finishes.
 */
package com.branolia.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeOutInListener extends AnimatorListenerAdapter {
    final View view;
    FadeOutInListener(LoanGiftDialogFragment fragment, View _view) {
        super();
        view=_view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        view.setVisibility(View.GONE);

        view.animate().translationY(0).alpha(1.0f).setListener(new VisibleOnEndListener(this));

    }
}
