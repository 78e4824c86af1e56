package com.welvotra.tooncentral;

import android.transition.Transition;

class SharedElementTransitionListener implements Transition.TransitionListener {

    private boolean finished;

    final DetailsActivity activity;
    final int imageId;

    SharedElementTransitionListener(DetailsActivity activity, int imageId) {
        this.activity = activity;
        this.imageId = imageId;
        this.finished = false;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // A true flag means the enter transition already ran once, so this later run gets rounded
        // corners again.
        if (finished) {
            // The transition runs again after the enter transition: restore the rounded corners.
            activity.roundCard();
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The flag makes the flatten and the full-size load happen only on the first transition
        // end.
        if (!finished) {
            // Flatten the card corners and load the full-size image once the enter transition ends.
            finished = true;
            activity.flattenCard();
            activity.loadImage(imageId);
        }
    }


    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }
}
