/*
 * Takes the pack from the "sticker_pack" extra, and the up arrow from "show_up_button", which
 * defaults to false; BaseActivity turns the arrow into a back press. The grid starts with a single
 * column. The two listeners added at the end are handed this activity. Its package-visible
 * recyclerView and divider fields and setNumColumns are open to them.
 */
package com.welvotra.tooncentral;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The screen of one pack: its title, publisher and size over a grid of its stickers.
 */
public class StickerPackDetailsActivity extends BaseActivity {

    RecyclerView recyclerView;
    View divider;
    private GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        // The pack must be in the intent; every line below dereferences it.
        final StickerPack pack = getIntent().getParcelableExtra("sticker_pack");
        getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("show_up_button", false));

        ((TextView) findViewById(R.id.sticker_pack_title)).setText(pack.name);
        ((TextView) findViewById(R.id.sticker_pack_publisher)).setText(pack.publisher);
        ((TextView) findViewById(R.id.sticker_pack_filesize)).setText(Formatter.formatShortFileSize(this, pack.getTotalSize()));
        divider = findViewById(R.id.divider);

        // Read once and captured by the adapter, so every cell is a square of this size.
        final int imageSize = getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
        // One span until setNumColumns changes it.
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView = findViewById(R.id.sticker_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<StickerPackViewHolder>() {
            @Override
            public StickerPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(imageSize, imageSize));
                return new StickerPackViewHolder(image);
            }

            // Each bind decodes the sticker from assets again, indexing the pack's list by adapter
            // position.
            @Override
            public void onBindViewHolder(StickerPackViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageDrawable(
                        StickerPackLoader.getStickerDrawable(StickerPackDetailsActivity.this, pack, pack.getStickers().get(position)));
            }

            @Override
            public int getItemCount() {
                // The count follows the pack's sticker list, so the list must be set before the
                // grid lays out.
                return pack.getStickers().size();
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageSizeLayoutListener(this));
        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this));
    }

    /**
     * A grid needs at least one column, so a count under 1 keeps the one it has.
     */
    void setNumColumns(int numColumns) {
        // For example, 0 or -2 changes nothing, while 4 gives four columns.
        if (numColumns > 0) {
            layoutManager.setSpanCount(numColumns);
        }
    }
}
