/*
 * Opens the detail screen the way a user reaches it, by tapping the first row of the pack list and
 * starting the intent that tap produced. The tests then check what the screen shows and how its
 * sticker grid sizes its columns. openFirstPack is the shared setup for both tests.
 */
package com.welvotra.tooncentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerPackDetailsActivityTest {

    private static StickerPackDetailsActivity openFirstPack() throws Exception {
        StickerPackListActivity list = Launcher.listScreen();
        // The tap only records a started intent, which is then used to build the detail activity.
        list.stickerPackList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // setup() runs create, start and resume and makes the activity visible, so the grid has
        // been measured before the tests read its width.
        StickerPackDetailsActivity activity = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tappingAPackOpensItsScreen() throws Exception {
        StickerPackDetailsActivity activity = openFirstPack();

        assertEquals("Adventure time", ((TextView) activity.findViewById(R.id.sticker_pack_title)).getText().toString());
        // The first pack's grid lays out three sticker images, and the third must have its
        // drawable after idling.
        assertEquals(3, activity.recyclerView.getChildCount());
        assertTrue(((ImageView) activity.recyclerView.getChildAt(2)).getDrawable() != null);
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void columnsFollowTheGridWidth() throws Exception {
        StickerPackDetailsActivity activity = openFirstPack();
        GridLayoutManager grid = (GridLayoutManager) activity.recyclerView.getLayoutManager();
        int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
        // The starting span count is the grid's width divided by one image size, rounded down by
        // integer division.
        assertEquals(activity.recyclerView.getWidth() / imageSize, grid.getSpanCount());

        activity.recyclerView.layout(0, 0, imageSize * 2, imageSize);
        activity.recyclerView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(2, grid.getSpanCount());
        // One pixel narrower than an image gives 0 columns by that division, for example 99 / 100;
        // the count must stay at the previous 2 rather than drop to zero.
        activity.recyclerView.layout(0, 0, imageSize - 1, imageSize);
        activity.recyclerView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(2, grid.getSpanCount());
    }
}
