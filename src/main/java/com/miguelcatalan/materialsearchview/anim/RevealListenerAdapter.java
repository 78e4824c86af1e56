package com.miguelcatalan.materialsearchview.anim;

import a.b.f.i.C;

import android.view.View;

/**
 * Adapter for a {@link RevealAnimator.RevealListener}
 */
final class RevealListenerAdapter implements C {

    final RevealAnimator.RevealListener listener;

    RevealListenerAdapter(RevealAnimator.RevealListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(View view) {
        // ignore
    }

    @Override
    public void b(View view) {
        // A false return from the listener means it did not handle the end itself, so the drawing
        // cache is turned off here.
        if (!listener.onRevealEnd(view)) {
            view.setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void c(View view) {
        // A false return means the listener left cancel handling to this adapter, which turns the
        // drawing cache back on.
        if (!listener.onRevealCancel(view)) {
            view.setDrawingCacheEnabled(true);
        }
    }
}
