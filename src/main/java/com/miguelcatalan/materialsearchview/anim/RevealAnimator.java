/*
 * Shows a view with one of two entrance animations: an alpha fade from 0 to 1 over a caller-given
 * time, or, on Lollipop and later, a circular reveal that grows from a point near the right edge.
 * Both make the view visible before animating. The fade reports to an optional RevealListener
 * through RevealListenerAdapter, while the reveal hands the listener and view to
 * RevealAnimatorListener.
 */
package com.miguelcatalan.materialsearchview.anim;

import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewCompat;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

public class RevealAnimator {

    public static int duration = 400;

    public interface RevealListener {
        boolean onRevealStart(View view);

        boolean onRevealEnd(View view);

        boolean onRevealCancel(View view);
    }

    public static void fadeIn(View view, int duration, RevealListener listener) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);

        // A null listener leaves the animator with no listener, so no start, end or cancel
        // callbacks run.
        ViewPropertyAnimatorListener listenerAdapter = listener != null ? new RevealListenerAdapter(listener) : null;

        ViewPropertyAnimatorCompat vpa = ViewCompat.animate(view);
        vpa.alpha(1.0F);
        vpa.setDuration(duration);
        vpa.setListener(listenerAdapter);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void circularReveal(View view, RevealListener listener) {
        // The reveal centre sits 24 dp in from the right edge, converted to pixels; e.g. width
        // 1080 at density 3 gives cx = 1080 - 72 = 1008.
        int cx = view.getWidth() - (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, view.getResources().getDisplayMetrics());
        int cy = view.getHeight() / 2;

        // The larger of width and height is the end radius, so a 1080 x 200 view grows to a radius
        // of 1080 from the centre.
        int radiusEnd = Math.max(view.getWidth(), view.getHeight());

        Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, radiusEnd);

        // The view must be visible when the animation starts, or the reveal would run on a hidden
        // view.
        view.setVisibility(View.VISIBLE);
        anim.addListener(new RevealAnimatorListener(listener, view));
        anim.start();
    }
}
