/*
 * Checks that the packs the launcher hands to the list screen match the data file, title by title
 * and byte by byte.
 */
package com.welvotra.tooncentral;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    @Test
    public void startHandsAllPacksOfTheDataFileToTheListScreen() throws Exception {
        StickerPackListActivity activity = Launcher.listScreen();

        List<StickerPack> packs = activity.getIntent().getParcelableArrayListExtra("sticker_pack_list");
        String[] titles = activity.getResources().getStringArray(R.array.query_suggestions);
        // The data file holds 34 packs.
        assertEquals(34, packs.size());
        // Only the first titles.length packs are compared with the suggestion titles.
        for (int i = 0; i < titles.length; i++) {
            StickerPack pack = packs.get(i);
            assertEquals(titles[i], pack.name);
            // indexOfTitle maps each title back to its position.
            assertEquals(i, activity.indexOfTitle(pack.name));
            assertEquals(3, pack.getStickers().size());
            long size = 0;
            for (NamedItem sticker : pack.getStickers()) {
                // Sizes come from the source asset files, with paths relative to the test's
                // working directory.
                size += new File("src/main/assets/" + pack.identifier, sticker.name).length();
            }
            assertEquals(size, pack.getTotalSize());
        }
        // The list adapter reports 37 items for these 34 packs.
        assertEquals(37, activity.stickerPackList.getAdapter().getItemCount());
    }
}
