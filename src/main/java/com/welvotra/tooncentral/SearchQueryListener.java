package com.welvotra.tooncentral;

import android.support.design.widget.BottomSheetBehavior;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {

    final StickerPackListActivity activity;
    final BottomSheetBehavior behavior;

    SearchQueryListener(StickerPackListActivity activity, BottomSheetBehavior behavior) {
        this.activity = activity;
        this.behavior = behavior;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Expand the bottom sheet and scroll to the matching entry.
        int newPeekHeight = activity.rootLayout.getHeight() - 10;
        this.behavior.setPeekHeight(newPeekHeight);
        this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The list scrolls to the row of the pack that indexOfTitle returns for the query.
        int position = activity.indexOfTitle(s);
        activity.stickerPackList.smoothScrollToPosition(((StickerPackAdapter) activity.stickerPackList.getAdapter()).getPackPosition(position));
        // Returning false leaves default submit handling to the search view.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false; // Not interested
    }
}
