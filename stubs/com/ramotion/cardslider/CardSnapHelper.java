/*
 * Stand-in for the card slider library's snap helper, which no registry here serves. It hands the
 * snapping on to LinearSnapHelper and lets the layout manager ask it for the settled card.
 */
package com.ramotion.cardslider;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;

public class CardSnapHelper extends LinearSnapHelper {

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        ((CardSliderLayoutManager) recyclerView.getLayoutManager()).snapHelper = this;
        super.attachToRecyclerView(recyclerView);
    }
}
