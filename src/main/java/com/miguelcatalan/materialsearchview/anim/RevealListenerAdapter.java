/*
 * Forwards ViewPropertyAnimator start, end and cancel events to a RevealListener. When the
 * listener returns false, the adapter sets the view's drawing cache itself: on for start and
 * cancel, off for end. A true return leaves the view untouched.
 */
package com.miguelcatalan.materialsearchview.anim;

import android.support.v4.view.ViewPropertyAnimatorListener;

import android.view.View;

/**
 * Adapter for a {@link RevealAnimator.RevealListener}
 */
final class RevealListenerAdapter implements ViewPropertyAnimatorListener {

    final RevealAnimator.RevealListener listener;

    /**
     * The listener must be non-null, since every callback calls it without a check; fadeIn builds
     * an adapter only for a non-null listener.
     */
    RevealListenerAdapter(RevealAnimator.RevealListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(View view) {
        if (!listener.onRevealStart(view)) {
            view.setDrawingCacheEnabled(true);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        if (!listener.onRevealEnd(view)) {
            view.setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void onAnimationCancel(View view) {
        if (!listener.onRevealCancel(view)) {
            view.setDrawingCacheEnabled(true);
        }
    }
}
