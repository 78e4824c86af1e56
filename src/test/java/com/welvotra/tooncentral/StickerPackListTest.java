/*
 * Checks the pack list's adapter and rows under Robolectric. It covers the placement of pack rows
 * and web-view slot rows, the add button's two states, the slot's error and link handling, and
 * that a pack keeps its fields across a Parcel. The row helper scrolls a position into view and
 * lets the looper run before fetching its holder. WhitelistProvider is registered under the
 * whitelist authority before the screen opens, so the rows can ask it which packs are already
 * added.
 */
package com.welvotra.tooncentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerPackListTest {

    private static StickerPackViewHolder row(StickerPackListActivity activity, int position) {
        // findViewHolderForAdapterPosition only finds holders that are laid out, so the row is
        // scrolled to and the looper idled first; otherwise the result can be null.
        activity.stickerPackList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (StickerPackViewHolder) activity.stickerPackList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void rowsShowThePacksWithWebViewSlotsAfterEveryTen() throws Exception {
        StickerPackListActivity activity = Launcher.listScreen();
        RecyclerView.Adapter<?> adapter = activity.stickerPackList.getAdapter();
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 2 marks a slot row, while pack rows are type 1.
            if (adapter.getItemViewType(i) == 2) {
                slots.add(i);
            }
        }
        // One slot follows every ten packs: ten packs then a slot at 10, ten more then a slot at
        // 21, then 32, each position shifted by the slots before it.
        assertEquals(Arrays.asList(10, 21, 32), slots);

        StickerPack pack = activity.getIntent().<StickerPack>getParcelableArrayListExtra("sticker_pack_list").get(0);
        StickerPackViewHolder first = row(activity, 0);
        assertEquals("Adventure time", first.titleView.getText().toString());
        assertEquals("Welvotra", first.publisherView.getText().toString());
        // The expected size text is built with the same formatter and context from the pack's
        // total size, so the check does not depend on locale.
        assertEquals(Formatter.formatShortFileSize(activity, pack.getTotalSize()), first.fileSizeView.getText().toString());
        assertEquals(3, first.imageList.getChildCount());
        // Past a slot, a row shows the pack one before its position.
        assertEquals("King of the Hell", row(activity, 11).titleView.getText().toString());
    }

    @Test
    public void tenPacksOrFewerGetOneSlotAtTheEnd() {
        StickerPack pack = new StickerPack("a", "A", "P");
        StickerPackAdapter adapter = new StickerPackAdapter(Arrays.asList(pack, pack, pack), null);
        // A short list still gets one slot: three packs fill positions 0 to 2 and the slot sits at
        // 3, giving a count of 4.
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(3));
        assertEquals(1, adapter.getItemViewType(2));
    }

    @Test
    public void tappingAddAsksWhatsAppToAddThePack() throws Exception {
        StickerPackListActivity activity = Launcher.listScreen();
        // Row 1 is the avatar pack; its add button must start the enable-sticker-pack intent
        // carrying that pack's identifier and name.
        row(activity, 1).addButton.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("avatar", intent.getStringExtra("sticker_pack_id"));
        assertEquals("Avatar", intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void aPackThatWhatsAppHasShowsAddedAndIgnoresTaps() throws Exception {
        // Registered before the list is built, so when rows are bound the whitelist query already
        // reaches this provider.
        ShadowContentResolver.registerProviderInternal("com.whatsapp.provider.sticker_whitelist_check", new WhitelistProvider());
        StickerPackListActivity activity = Launcher.listScreen();

        StickerPackViewHolder added = row(activity, 1);
        // Drawables are compared by the resource they were created from: the added image for
        // avatar, the add image for the first pack.
        assertEquals(R.drawable.sticker_3rdparty_added, shadowOf(added.addButton.getDrawable()).getCreatedFromResId());
        added.addButton.performClick();
        // A tap on a pack reported as added starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.drawable.sticker_3rdparty_add, shadowOf(row(activity, 0).addButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSlotHidesOnAnErrorAndOpensLinksOutside() throws Exception {
        StickerPackListActivity activity = Launcher.listScreen();
        RecyclerView list = activity.stickerPackList;
        // Position 10 is the first slot; creating a holder of its view type yields a WebView whose
        // client can be driven directly, without binding.
        WebView webView = (WebView) list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(10)).itemView;
        WebViewClient client = shadowOf(webView).getWebViewClient();

        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://example.com/");
        // A load error hides the slot but keeps its space, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, webView.getVisibility());
        // Returning true means the WebView does not load the link itself; an ACTION_VIEW intent
        // for the same URI is started instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/pack"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/pack"), intent.getData());

        // With activity checking on, starting an intent that no activity resolves throws; the
        // second call still returning true shows the failure does not reach the caller.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/pack"));
    }

    @Test
    public void aPackSurvivesAParcelWithItsStickers() throws Exception {
        // Index 2 of the packs handed to the screen is the courage pack; marking it added checks
        // that the flag travels too.
        StickerPack pack = Launcher.listScreen().getIntent().<StickerPack>getParcelableArrayListExtra("sticker_pack_list").get(2);
        pack.setAdded(true);
        Parcel parcel = Parcel.obtain();
        pack.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it is reset to 0 before reading
        // back.
        parcel.setDataPosition(0);
        StickerPack copy = StickerPack.CREATOR.createFromParcel(parcel);

        assertEquals("courage", copy.identifier);
        assertEquals("Courage", copy.name);
        assertEquals("Welvotra", copy.publisher);
        assertEquals(pack.getTotalSize(), copy.getTotalSize());
        assertTrue(copy.isAdded());
        // The sticker list comes back in order, so its third entry is 3.png.
        assertEquals("3.png", copy.getStickers().get(2).name);
        assertFalse(copy.getStickers().isEmpty());
    }

    /** Answers for WhatsApp's whitelist as WhatsApp would: it has the pack "avatar". */
    public static class WhitelistProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One column named result and one row: 1 when the URI's identifier parameter is
            // avatar, 0 for any other identifier or none.
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{"avatar".equals(uri.getQueryParameter("identifier")) ? 1 : 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
