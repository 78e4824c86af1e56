package com.miguelcatalan.materialsearchview.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Forwards a reveal {@link Animator}'s start, end and cancel to a {@link RevealAnimator.RevealListener}.
 */
final class RevealAnimatorListener extends AnimatorListenerAdapter {

    final RevealAnimator.RevealListener listener;
    final View view;

    RevealAnimatorListener(RevealAnimator.RevealListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onRevealStart(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // As for the fade, a false return leaves the drawing cache to this listener.
        if (!listener.onRevealEnd(view)) {
            view.setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (!listener.onRevealCancel(view)) {
            view.setDrawingCacheEnabled(true);
        }
    }
}
