/*
 * Scroll listener that asks the pack list activity to check its card position each time the
 * RecyclerView comes to rest.
 */
package com.welvotra.tooncentral;

import android.support.v7.widget.RecyclerView;

class IdleScrollListener extends RecyclerView.OnScrollListener {

    final StickerPackListActivity activity;

    IdleScrollListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Notify the activity once scrolling has stopped
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.checkCardPosition();
        }
    }
}
