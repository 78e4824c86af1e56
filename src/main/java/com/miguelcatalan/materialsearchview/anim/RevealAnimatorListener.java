package com.miguelcatalan.materialsearchview.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Forwards a reveal {@link Animator}'s start, end and cancel to a {@link RevealAnimator.RevealListener}
 * as {@link RevealListenerAdapter} does for the fade.
 */
final class RevealAnimatorListener extends AnimatorListenerAdapter {

    final RevealListenerAdapter adapter;
    final View view;

    RevealAnimatorListener(RevealAnimator.RevealListener listener, View view) {
        this.adapter = new RevealListenerAdapter(listener);
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        adapter.onAnimationStart(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        adapter.onAnimationEnd(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        adapter.onAnimationCancel(view);
    }
}
