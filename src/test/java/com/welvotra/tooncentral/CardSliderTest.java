/*
 * Robolectric tests of the card slider on the list screen, of DetailsActivity, and of
 * BitmapLoaderTask's sampling. The screen tests start the app through Launcher. After each
 * gesture, they advance the main looper two seconds so scrolls and animations finish before
 * asserting.
 */
package com.welvotra.tooncentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.ramotion.cardslider.CardSliderLayoutManager;
import com.welvotra.tooncentral.tasks.BitmapLoaderTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardSliderTest {

    @Test
    public void clickingALaterCardMakesItActive() throws Exception {
        StickerPackListActivity activity = Launcher.listScreen();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        // Child 1 is the second card, which is not yet active, so a click makes it active instead
        // of opening details.
        cards.getChildAt(1).performClick();
        // Two seconds of looper time let the scroll animation settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, ((CardSliderLayoutManager) cards.getLayoutManager()).getActiveCardPosition());
        assertEquals("Powerpuff Girls", ((TextView) activity.findViewById(R.id.tv_country_1)).getText().toString());
        TextSwitcher number = activity.findViewById(R.id.ts_temperature);
        // The number switcher is one-based: active position 1 shows "2".
        assertEquals("2", ((TextView) number.getCurrentView()).getText().toString());
    }

    @Test
    public void aSwipeSettlesOnTheNextCardAndRecoloursTheFrame() throws Exception {
        StickerPackListActivity activity = Launcher.listScreen();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        // Scrolls 10 px short of one card's step, so the settle must snap the rest of the way.
        cards.smoothScrollBy(cards.getChildAt(1).getLeft() - cards.getChildAt(0).getLeft() - 10, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Once settled, card 1's left edge sits on the list's left padding.
        assertEquals(cards.getPaddingLeft(), cards.getLayoutManager().findViewByPosition(1).getLeft());
        assertEquals("Powerpuff Girls", ((TextView) activity.findViewById(R.id.tv_country_1)).getText().toString());
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.frameLayout).getBackground()).getColor());
    }

    @Test
    public void clickingTheActiveCardShowsItsFullSizeImage() throws Exception {
        StickerPackListActivity list = Launcher.listScreen();
        RecyclerView cards = list.findViewById(R.id.recycler_view);
        // At start child 0 is the active card, so a click starts the details screen.
        cards.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The default 0 makes a missing extra fail the comparison.
        assertEquals(R.drawable.got, intent.getIntExtra("BUNDLE_IMAGE_ID", 0));

        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        ImageView image = details.findViewById(R.id.image);
        // The bitmap the screen shows before the full decode.
        Bitmap thumbnail = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The shared-element enter transition plays, as after a scene transition start.
        TransitionManager.beginDelayedTransition((ViewGroup) details.getWindow().getDecorView(),
                details.getWindow().getSharedElementEnterTransition());
        // With the transition begun, a layout is requested and the looper is advanced so the
        // pending work and decode can finish.
        image.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Bitmap full = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The thumbnail's bitmap object has been replaced by a new one.
        assertNotSame(thumbnail, full);
        // The screen is 320 px wide and the source 640 px: one halving still covers the screen.
        assertEquals(320, full.getWidth());
    }

    @Test
    public void aRequestLargerThanTheSourceDecodesItWhole() {
        // The background work runs at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap[] loaded = new Bitmap[1];
        new BitmapLoaderTask(RuntimeEnvironment.getApplication().getResources(), R.drawable.sl1, 1000, 1000,
                bitmap -> loaded[0] = bitmap).execute();
        // The result still reaches the callback through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // 640 / 2 = 320 is below 1000, so the sample size stays 1 and the full 640 px width
        // remains.
        assertEquals(640, loaded[0].getWidth());
    }

    @Test
    public void detailsWithoutAnImageFinish() {
        // Without the image extra, the activity finishes during onCreate.
        assertTrue(Robolectric.buildActivity(DetailsActivity.class).create().get().isFinishing());
    }
}
