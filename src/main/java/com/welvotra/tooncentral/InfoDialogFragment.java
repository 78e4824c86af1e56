/*
 * Inflates the info layout as this sheet's view, without attaching it, and leaves adding it to the
 * fragment.
 */
package com.welvotra.tooncentral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InfoDialogFragment extends BottomSheetFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_dialog, container, false);
    }
}
