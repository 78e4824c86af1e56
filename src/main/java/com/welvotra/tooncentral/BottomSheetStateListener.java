/*
 * Bottom-sheet callback that sets the sheet's peek height back to a stored value each time the
 * sheet reaches the expanded state. Sliding is ignored.
 */
package com.welvotra.tooncentral;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    final BottomSheetBehavior behavior;
    final StickerPackListActivity activity;
    /**
     * Peek height applied on expansion, in the pixel units that setPeekHeight takes.
     */
    final int peekHeight;

    BottomSheetStateListener(StickerPackListActivity activity, BottomSheetBehavior behavior, int peekHeight) {
        this.activity = activity;
        this.behavior = behavior;
        this.peekHeight = peekHeight;
    }

    @Override
    public void onSlide(View view, float v) {}

    @Override
    public void onStateChanged(View view, int i) {
        // States other than expanded leave the peek height unchanged.
        if(i == BottomSheetBehavior.STATE_EXPANDED) {
            this.behavior.setPeekHeight(peekHeight);
        }
    }
}
