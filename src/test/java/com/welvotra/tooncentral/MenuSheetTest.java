/*
 * Robolectric tests of the menu sheet opened from the toolbar's bottomDialog view. Each test opens
 * the sheet and taps one row through tapRow, then checks what that row started: the info sheet, a
 * share chooser, the license dialog with its mail line, or the rating dialog's email.
 */
package com.welvotra.tooncentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuSheetTest {

    /**
     * Set by tapRow, so each test can inspect the screen afterwards.
     */
    private StickerPackListActivity activity;

    /** Opens the sheet from the toolbar and taps one of its rows. */
    private void tapRow(int rowId) throws Exception {
        activity = Launcher.listScreen();
        // Opens the sheet, tagged "add_menu_fragment"; idling runs the fragment transaction so the
        // sheet's view exists.
        activity.findViewById(R.id.bottomDialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoundDialogFragment sheet = (RoundDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add_menu_fragment");
        sheet.getView().findViewById(rowId).performClick();
        // Idling again lets the row's action finish, whether a dialog, a fragment or a started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSheetShowsItsRowsAndAboutShowsTheInfoSheet() throws Exception {
        tapRow(R.id.about);
        // The sheet is still showing after About is tapped.
        RoundDialogFragment sheet = (RoundDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add_menu_fragment");
        assertEquals("Share", sheet.shareView.getText().toString());
        assertEquals("License", sheet.licenseView.getText().toString());
        assertEquals("Feedback", sheet.feedbackView.getText().toString());
        assertTrue(sheet.getDialog().isShowing());
        // About shows the info sheet.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SHOWN") instanceof InfoDialogFragment);
    }

    @Test
    public void shareOffersTheStoreLink() throws Exception {
        tapRow(R.id.share);
        // Sharing goes through a chooser wrapping the real intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text holds the store's details?id= link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.welvotra.tooncentral"));
    }

    @Test
    public void licenseShowsItsDialogWhoseMailLineWritesAnEmail() throws Exception {
        tapRow(R.id.license);
        // The latest dialog is the license dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping the mail line starts a chooser around a mailto intent.
        dialog.findViewById(R.id.mail).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("contact@example.com", email.getData().getSchemeSpecificPart());
    }

    @Test
    public void feedbackUnderTheThresholdSendsTheTextByEmail() throws Exception {
        tapRow(R.id.feedback);
        // The rating dialog shown by the feedback row.
        Dialog rating = ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(2f);
        // A rating of 2 makes the feedback form visible.
        View form = rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback);
        assertEquals(View.VISIBLE, form.getVisibility());
        ((EditText) form).setText("More cats");
        rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit).performClick();

        // This email intent is started directly rather than through a chooser.
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("More cats", email.getStringExtra(Intent.EXTRA_TEXT));
        // The subject only needs to start with "Feedback".
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Feedback"));
    }
}
