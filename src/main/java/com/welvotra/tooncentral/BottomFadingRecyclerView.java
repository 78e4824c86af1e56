/*
 * RecyclerView whose top fading edge is held at zero strength, so only the bottom edge can fade
 * when edge fading is enabled.
 */
package com.welvotra.tooncentral;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(Context context) {
        super(context);
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Zero strength hides the top fade at any scroll position; the bottom strength keeps the
     * RecyclerView default.
     */
    @Override
    protected float getTopFadingEdgeStrength() { return 0.0f; }

}
