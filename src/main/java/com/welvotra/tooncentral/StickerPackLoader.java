/*
 * Reads the sticker data from the app's assets and asks a content provider about a pack.
 * fetchStickerPacks parses contents.json into packs and reads every sticker file whole to total
 * its bytes. getStickerDrawable opens the same identifier/file path for one image. readAsset is
 * the buffered whole-file read behind the JSON and the byte totals.
 */
package com.welvotra.tooncentral;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class StickerPackLoader {

    /** WhatsApp's content provider that tells whether it has a pack. */
    private static final String WHITELIST_AUTHORITY = "com.whatsapp.provider.sticker_whitelist_check";

    /**
     * Static helpers only; no instances.
     */
    private StickerPackLoader() {
    }

    /**
     * Reads the packs of assets/contents.json. Each pack's stickers live in assets/<identifier>/,
     * and their lengths add up to the pack's total size.
     */
    static ArrayList<StickerPack> fetchStickerPacks(Context context) throws IOException, JSONException {
        // The whole file is read into memory and decoded as UTF-8.
        String contents = new String(readAsset(context, "contents.json"), StandardCharsets.UTF_8);
        JSONArray packArray = new JSONObject(contents).getJSONArray("sticker_packs");
        ArrayList<StickerPack> packs = new ArrayList<>();
        for (int i = 0; i < packArray.length(); i++) {
            JSONObject packObject = packArray.getJSONObject(i);
            // getString throws when a key is missing, so one bad entry fails the whole load and
            // the caller gets the JSONException.
            StickerPack pack = new StickerPack(packObject.getString("identifier"),
                    packObject.getString("name"), packObject.getString("publisher"));
            JSONArray fileArray = packObject.getJSONArray("stickers");
            List<NamedItem> stickers = new ArrayList<>();
            long totalSize = 0;
            for (int j = 0; j < fileArray.length(); j++) {
                String fileName = fileArray.getString(j);
                // Each sticker is named by its file name and given an empty list.
                stickers.add(new NamedItem(fileName, new ArrayList<>()));
                // Reads the file in full just to learn its length, so a missing file throws
                // IOException. Files of 10,000, 12,500 and 8,000 bytes add up to 30,500.
                totalSize += readAsset(context, pack.identifier + "/" + fileName).length;
            }
            pack.setStickers(stickers);
            pack.setTotalSize(totalSize);
            packs.add(pack);
        }
        return packs;
    }

    /**
     * Asks WhatsApp's whitelist provider whether it has the pack. Without WhatsApp no provider
     * answers, and the pack counts as not added.
     */
    static boolean isPackAdded(Context context, String identifier) {
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(WHITELIST_AUTHORITY)
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", context.getPackageName())
                .appendQueryParameter("identifier", identifier)
                .build();
        // try-with-resources skips close when the query returns a null cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // True only when the first row's "result" column is 1. If the column is missing,
            // getColumnIndexOrThrow throws IllegalArgumentException.
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }

    /** The image of one sticker, or null when its file can't be read. */
    static Drawable getStickerDrawable(Context context, StickerPack pack, NamedItem sticker) {
        try (InputStream in = context.getAssets().open(pack.identifier + "/" + sticker.name)) {
            return Drawable.createFromStream(in, sticker.name);
        } catch (IOException e) {
            // A missing file gives null instead of an exception.
            return null;
        }
    }

    private static byte[] readAsset(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KiB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the count actually read is copied, since the last chunk is usually partial.
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
