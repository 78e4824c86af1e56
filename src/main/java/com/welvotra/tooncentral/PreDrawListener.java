/*
 * Gets a pack, the row holder that shows it, and the adapter whose columnCount caps how many
 * previews appear.
 */
package com.welvotra.tooncentral;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Fills a row's image list with up to the adapter's column count of sticker previews, once,
 * before the row is first drawn.
 */
class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final StickerPackAdapter adapter;
    final StickerPackViewHolder holder;
    final StickerPack pack;
    final Context context;

    PreDrawListener(StickerPackAdapter adapter, StickerPackViewHolder holder, StickerPack pack, Context context) {
        this.adapter = adapter;
        this.holder = holder;
        this.pack = pack;
        this.context = context;
    }

    @Override
    public boolean onPreDraw() {
        // Unregisters first so later pre-draws of the row don't add the previews again. It must
        // have been added to this holder's itemView observer.
        holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        int size = context.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        List<NamedItem> stickers = pack.getStickers();
        // The bound is the smaller of the column count and the sticker count: 3 stickers with 5
        // columns gives 3 images, and with 2 columns gives 2.
        for (int i = 0; i < Math.min(adapter.columnCount, stickers.size()); i++) {
            ImageView image = new ImageView(context);
            // An unreadable file gives a null drawable, leaving an empty image that still takes
            // its square slot.
            image.setImageDrawable(StickerPackLoader.getStickerDrawable(context, pack, stickers.get(i)));
            holder.imageList.addView(image, new LinearLayout.LayoutParams(size, size));
        }
        // Returning true lets this frame draw.
        return true;
    }
}
