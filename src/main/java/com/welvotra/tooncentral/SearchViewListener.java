/*
 * Search view listener whose shown and closed callbacks both return without acting. It keeps the
 * list activity reference it is given.
 */
package com.welvotra.tooncentral;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

class SearchViewListener implements MaterialSearchView.SearchViewListener {

    final StickerPackListActivity activity;

    SearchViewListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchViewShown() {

    }

    @Override
    public void onSearchViewClosed() {

    }
}
