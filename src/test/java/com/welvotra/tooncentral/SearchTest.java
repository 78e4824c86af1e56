/*
 * Drives the pack list screen's search bar under Robolectric and checks where each route into it
 * leads. openSearch opens the bar and lets queued main-thread work run. Typed submits and tapped
 * suggestions both end in assertScrolledTo, which checks three things: the named pack row is fully
 * on screen, the bottom sheet is expanded and the bar has closed. The voice test registers a
 * speech-recognising activity in the shadow package manager before the screen is opened. The back
 * tests pin down the order: back closes an open bar, otherwise a first press only shows a toast
 * and a second press within two seconds finishes the screen.
 */
package com.welvotra.tooncentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static StickerPackListActivity openSearch() throws Exception {
        StickerPackListActivity activity = Launcher.listScreen();
        activity.findViewById(R.id.action_search).performClick();
        // Idling the main looper for a simulated second runs the work the click queued, so the bar
        // is already open when callers assert on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void assertScrolledTo(StickerPackListActivity activity, String title) {
        // Waits three simulated seconds so work posted by the submit has run before the visible
        // range and sheet state are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LinearLayoutManager list = (LinearLayoutManager) activity.stickerPackList.getLayoutManager();
        boolean shown = false;
        // Only fully visible rows count; a row cut off at either edge does not pass.
        for (int i = list.findFirstCompletelyVisibleItemPosition(); i <= list.findLastCompletelyVisibleItemPosition(); i++) {
            StickerPackViewHolder row = (StickerPackViewHolder) activity.stickerPackList.findViewHolderForAdapterPosition(i);
            // Rows without a title view are skipped, and the flag stays true once any row has
            // matched.
            shown |= row.titleView != null && title.equals(row.titleView.getText().toString());
        }
        assertTrue(shown);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.bottomSheetView).getState());
        assertFalse(activity.searchView.isSearchOpen());
    }

    @Test
    public void submittingATitleExpandsTheSheetAtItsPack() throws Exception {
        StickerPackListActivity activity = openSearch();
        assertTrue(activity.searchView.isSearchOpen());
        assertEquals(View.VISIBLE, activity.searchView.getVisibility());

        EditText text = activity.findViewById(R.id.searchTextView);
        text.setText("Johnny Bravo");
        // Firing the search action on the text field submits the query as the keyboard's search
        // key would.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertScrolledTo(activity, "Johnny Bravo");
    }

    @Test
    public void typingListsTheMatchingSuggestionsAndTappingOneSubmitsIt() throws Exception {
        StickerPackListActivity activity = openSearch();
        ((EditText) activity.findViewById(R.id.searchTextView)).setText("pooh");
        ListView suggestions = activity.findViewById(R.id.suggestion_list);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        // The lower-case query matches both titles containing Pooh, in the order the adapter holds
        // them.
        assertEquals(2, suggestions.getAdapter().getCount());
        assertEquals("Pooh and Family", suggestions.getAdapter().getItem(0));
        assertEquals("Winnie The Pooh", suggestions.getAdapter().getItem(1));

        // Lets pending main-thread work finish so the list is ready to take the click.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(suggestions).performItemClick(1);
        assertScrolledTo(activity, "Winnie The Pooh");
    }

    @Test
    public void theVoiceButtonStartsAnInstalledRecogniser() throws Exception {
        ComponentName recogniser = new ComponentName("com.example.speech", "com.example.speech.Recognise");
        // Registers an activity that resolves ACTION_RECOGNIZE_SPEECH before the screen opens, so
        // the voice button checked below has a recogniser to start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(recogniser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(recogniser, new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        StickerPackListActivity activity = openSearch();

        View voice = activity.findViewById(R.id.action_voice_btn);
        assertEquals(View.VISIBLE, voice.getVisibility());
        voice.performClick();
        // The click must start the recogniser for a result; receiveResult below is matched to this
        // started request through its intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9999, started.requestCode);
        Intent request = started.intent;
        ArrayList<String> heard = new ArrayList<>(Collections.singletonList("Johnny Bravo"));
        // Hands back one heard phrase as the recogniser's result list; it must land in the text
        // field and become the first suggestion.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("Johnny Bravo", ((EditText) activity.findViewById(R.id.searchTextView)).getText().toString());
        assertEquals("Johnny Bravo", ((ListView) activity.findViewById(R.id.suggestion_list)).getAdapter().getItem(0));
    }

    @Test
    public void backClosesAnOpenBar() throws Exception {
        StickerPackListActivity activity = openSearch();
        // With the bar open, back only closes it and the screen stays.
        activity.onBackPressed();
        assertFalse(activity.searchView.isSearchOpen());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSecondBackWithinTwoSecondsLeaves() throws Exception {
        StickerPackListActivity activity = Launcher.listScreen();
        // With no bar open, the first press warns with a toast instead of leaving.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBackAfterTwoSecondsIsTheFirstAgain() throws Exception {
        StickerPackListActivity activity = Launcher.listScreen();
        activity.onBackPressed();
        // 2100 simulated milliseconds puts the second press just past the two-second window, so it
        // counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
