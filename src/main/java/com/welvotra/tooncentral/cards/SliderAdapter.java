/*
 * The card count doesn't depend on the image count: 10 cards over 4 images show images 0, 1, 2, 3,
 * 0, 1, 2, 3, 0, 1.
 */
package com.welvotra.tooncentral.cards;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvotra.tooncentral.R;

/**
 * The cards of the slider: card i shows images[i % images.length], and a click on a card goes to
 * the listener with the card view.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.CardHolder> {

    private final int[] images;
    /**
     * The number of cards, which may be more or fewer than the images.
     */
    private final int count;
    private final View.OnClickListener listener;

    public SliderAdapter(int[] images, int count, View.OnClickListener listener) {
        this.images = images;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_slider_card, parent, false);
        // Attached once per created view, so recycled cards keep the listener across binds.
        view.setOnClickListener(listener);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        // An empty image array with any cards throws ArithmeticException here, since the modulo
        // divides by zero.
        holder.imageView.setImageResource(images[position % images.length]);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        CardHolder(View view) {
            super(view);
            // Looked up once per holder, not on each bind.
            imageView = view.findViewById(R.id.image);
        }
    }
}
