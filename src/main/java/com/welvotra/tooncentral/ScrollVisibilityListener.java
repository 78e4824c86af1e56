/*
 * Keeps the details activity's divider in step with the list's vertical offset. It recomputes the
 * divider on every scroll delta and on every scroll-state change.
 */
package com.welvotra.tooncentral;

import android.support.v7.widget.RecyclerView;
import android.view.View;

// Shows the divider only while the list is scrolled away from the top.
class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    final StickerPackDetailsActivity activity;

    ScrollVisibilityListener(StickerPackDetailsActivity activity) {this.activity = activity;}

    private void updateScrollIndicator(RecyclerView recyclerView) {
        // The offset is 0 only at the top, so any positive offset shows the divider, e.g. 1 px
        // after a short drag.
        boolean show = recyclerView.computeVerticalScrollOffset() > 0;
        // A null divider is skipped. INVISIBLE rather than GONE keeps the divider's layout space,
        // so hiding it does not shift the views around it.
        if (activity.divider != null) {
            activity.divider.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        updateScrollIndicator(recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        updateScrollIndicator(recyclerView);
    }
}
