package com.welvotra.tooncentral;

import android.view.ViewTreeObserver;

// Sets the column count from the list width and the sticker image size.
class ImageSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final StickerPackDetailsActivity activity;

    ImageSizeLayoutListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Columns equal list width divided by image size, e.g. 1080 px / 270 px gives 4; a list
        // narrower than one image gives 0.
        activity.setNumColumns(activity.recyclerView.getWidth() / activity.recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size));
    }
}
