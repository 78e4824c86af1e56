/*
 * Feeds a RecyclerView with sticker pack rows mixed with web view slots. The constructor fixes the
 * slot positions once. getItemCount, getItemViewType and onBindViewHolder all read that slot list,
 * and onBindViewHolder and getPackPosition convert between adapter positions and pack indices by
 * counting the slots before a position. Pack rows get their text, a click that opens the details
 * screen, and an add button whose click goes to the listener passed in. updatePacks only swaps the
 * list, so the caller must notify the adapter afterwards.
 */
package com.welvotra.tooncentral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackViewHolder> implements WebViewHost {


    /**
     * Receives add-button clicks; it is wired only for packs not yet added.
     */
    private final StickerPackClickListener clickListener;

    /**
     * Adapter positions, in ascending order, that hold web view slots instead of packs.
     * getPackPosition relies on the ascending order, since each slot it steps past can push the
     * position onto the next slot.
     */
    private ArrayList<Integer> adPositions = new ArrayList<>();

    /**
     * Starts at 0, so the first call to setColumnCount with any positive count triggers a full
     * rebind.
     */
    int columnCount;
    private List<StickerPack> packs;


    StickerPackAdapter(List<StickerPack> stickerPackList, StickerPackClickListener clickListener) {
        this.packs = stickerPackList;
        this.clickListener = clickListener;

        // Web view slots go after every 10 packs, each shifted by the slots already placed. For
        // example, 25 packs give slots at 10 and 21, so getItemCount() returns 27.
        int adInterval = 10;
        for (int i = adInterval; i < stickerPackList.size(); i += adInterval) {
            this.adPositions.add(i + adPositions.size());
        }
        
        // Seven packs, for instance, leave the loop empty and put the single slot at position 7,
        // after the last pack; exactly 10 packs put it at 10.
        if (adPositions.isEmpty()) {
            // Make sure there is at least one web view slot
            this.adPositions.add(stickerPackList.size());
        }
    }

    @SuppressWarnings("deprecation")
    private void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground exists from API 16; older versions fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    private void bindAddButton(ImageView addButton, final StickerPack stickerPack) {
        // An added pack shows the done icon with no click handler and no touch feedback. Both
        // branches set every property because holders are recycled between added and unadded
        // packs.
        if (stickerPack.isAdded()) {
            addButton.setImageResource(R.drawable.sticker_3rdparty_added);
            addButton.setClickable(false);
            addButton.setOnClickListener(null);
            setBackgroundCompat(addButton, null);
        } else {
            addButton.setImageResource(R.drawable.sticker_3rdparty_add);
            addButton.setOnClickListener(view -> clickListener.onStickerPackClick(stickerPack));
            // Resolves the theme's selectableItemBackground attribute to a drawable resource, so
            // the button shows the standard touch feedback.
            TypedValue outValue = new TypedValue();
            addButton.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            addButton.setBackgroundResource(outValue.resourceId);
        }
    }

    @Override
    public int getItemCount() {
        return packs.size() + adPositions.size();
    }

    @Override
    public void onBindViewHolder(StickerPackViewHolder holder, int pos) {

        if (adPositions.contains(pos)) {

            // web view slot, nothing to bind
            return;
        }

        // Counts the slots before pos to turn the adapter position into a pack index. With slots
        // at 10 and 21, pos 15 gives offset 1 and pack 14, and pos 25 gives offset 2 and pack 23.
        int offset = 0;
        for (Integer adPosition : adPositions) {
            if (pos > adPosition) {
                offset++;
            }
        }
        final StickerPack pack = packs.get(pos - offset);

        Context context = holder.publisherView.getContext();
        holder.publisherView.setText(pack.publisher);
        holder.fileSizeView.setText(Formatter.formatShortFileSize(context, pack.getTotalSize()));
        holder.titleView.setText(pack.name);

        // Reassigned on every bind because a recycled holder would otherwise keep the previous
        // pack's listener.
        holder.rootView.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
            intent.putExtra("show_up_button", true);
            intent.putExtra("sticker_pack", pack);
            view.getContext().startActivity(intent);
        });

        // Clears the preview views left over from the pack this recycled row last showed.
        holder.imageList.removeAllViews();

        holder.itemView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, holder, pack, context));

        bindAddButton(holder.addButton, pack);

    }

    /**
     * The adapter position of the pack at packIndex, past the web view slots before it.
     */
    int getPackPosition(int packIndex) {
        // Walks the ascending slots and steps past each one at or before the running position.
        // With slots at 10 and 21, pack 20 moves to 21, then past the slot at 21 to 22, which
        // onBindViewHolder maps back to pack 20.
        int position = packIndex;
        for (Integer adPosition : adPositions) {
            if (adPosition <= position) {
                position++;
            }
        }
        return position;
    }

    public void updatePacks(List<StickerPack> stickerPackList) {
        // Slot positions stay as the constructor computed them from the first list.
        this.packs = stickerPackList;
    }

    /**
     * 2 marks a web view slot and 1 a pack row. onCreateViewHolder branches on these same values.
     */
    @Override
    public int getItemViewType(int position) {
        return adPositions.contains(position) ? 2 : 1;
    }

    @Override
    public StickerPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A web view slot holder wraps a WebView with none of the row's child views, which is why
        // onBindViewHolder returns early for these positions.
        if (viewType == 2) {


            // For a web view slot, return the WebView
            WebView webView = new WebView(parent.getContext());
            webView.loadUrl("https://telegram.space/stickers_info/android?lang=" + Locale.getDefault().toString());
            webView.setBackgroundColor(Color.TRANSPARENT);

            // Full width, with a fixed height taken from a dimension resource.
            webView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDimensionPixelSize(R.dimen.web_view_height)));

            // hide the WebView
            webView.setAlpha(0);

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            webView.setWebViewClient(new ExternalLinkWebViewClient(this, webView));
            webView.setWebChromeClient(new FadeInWebChromeClient(this));

            return new StickerPackViewHolder(webView);
        }


        // Inflated without attaching to the parent, since RecyclerView adds the row itself.
        View stickerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_packs_list_item, parent, false);
        return new StickerPackViewHolder(stickerView);
    }

    /**
     * Only a changed count triggers notifyDataSetChanged(), because the caller runs on every global layout pass.
     */
    void setColumnCount(int columnCount) {
        if (this.columnCount != columnCount) {
            this.columnCount = columnCount;
            notifyDataSetChanged();
        }
    }

    public interface StickerPackClickListener {
        void onStickerPackClick(StickerPack stickerPack);

    }
}
