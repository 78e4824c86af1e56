/*
 * Stand-in for the card slider library's snap helper, which no registry here serves. It settles
 * the card nearest the list's start on that start, hands flings on to LinearSnapHelper and lets
 * the layout manager ask it for the settled card.
 */
package com.ramotion.cardslider;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardSnapHelper extends LinearSnapHelper {

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        ((CardSliderLayoutManager) recyclerView.getLayoutManager()).snapHelper = this;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snapView = null;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (snapView == null || Math.abs(offset(layoutManager, child)) < Math.abs(offset(layoutManager, snapView))) {
                snapView = child;
            }
        }
        return snapView;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return new int[]{offset(layoutManager, targetView), 0};
    }

    private static int offset(RecyclerView.LayoutManager layoutManager, View card) {
        return layoutManager.getDecoratedLeft(card) - layoutManager.getPaddingLeft();
    }
}
