/*
 * Stand-in for the card slider library's layout manager, which no registry here serves. It lays
 * the cards out in one horizontal row; only the members that the app calls are here.
 */
package com.ramotion.cardslider;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class CardSliderLayoutManager extends LinearLayoutManager {

    CardSnapHelper snapHelper;

    /** Built from the layout XML (app:layoutManager). */
    public CardSliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, HORIZONTAL, false);
    }

    /** The card that the snap helper settles on, or NO_POSITION when there is none. */
    public int getActiveCardPosition() {
        View snapView = snapHelper == null ? null : snapHelper.findSnapView(this);
        return snapView == null ? RecyclerView.NO_POSITION : getPosition(snapView);
    }
}
