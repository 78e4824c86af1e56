/*
 * Caches the child views of one sticker pack row, so binding need not search the view tree each
 * time. The adapter also wraps its web views in this holder; those lookups find nothing there, and
 * onBindViewHolder returns before using them.
 */
package com.welvotra.tooncentral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StickerPackViewHolder extends RecyclerView.ViewHolder {
    ImageView addButton;
    View rootView;
    TextView titleView;
    TextView publisherView;
    TextView fileSizeView;

    LinearLayout imageList;

     StickerPackViewHolder(View v) {
        super(v);
        rootView = v;
        titleView = v.findViewById(R.id.sticker_pack_title);
        publisherView = v.findViewById(R.id.sticker_pack_publisher);
        fileSizeView = v.findViewById(R.id.sticker_pack_filesize);
        addButton = v.findViewById(R.id.add_button_on_list);
        imageList = v.findViewById(R.id.sticker_packs_list_item_image_list);
    }
}
