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
        int newPeekHeight = activity.contentLayout.getHeight() - 10;
        this.behavior.b(newPeekHeight);
        this.behavior.c(BottomSheetBehavior.STATE_EXPANDED);
        // The list scrolls to the position that findPackPosition returns for the query.
        int position = activity.findPackPosition(s);
        activity.packRecyclerView.i(position);
        // Returning false leaves default submit handling to the search view.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false; // Not interested
    }
}
