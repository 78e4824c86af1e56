/*
 * Base bottom-sheet dialog fragment that builds its dialog with the theme from
 * getBottomSheetTheme, so a subclass can override that theme, and empties a view cache when its
 * view is destroyed.
 */
package com.welvotra.tooncentral;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;

import java.util.HashMap;

public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Nothing shown assigns viewCache, so it can be null; clearViewCache checks for that before
     * clearing.
     */
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public int getBottomSheetTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached when the dialog is built.
        return new BottomSheetDialog(requireContext(), this.getBottomSheetTheme());
    }

}
