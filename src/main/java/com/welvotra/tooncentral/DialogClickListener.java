/*
 * Dialog button handler whose onClick returns without acting, whichever button is pressed.
 */
package com.welvotra.tooncentral;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final StickerPackListActivity activity;

    DialogClickListener(StickerPackListActivity a) { this.activity = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do Nothing
    }
}
