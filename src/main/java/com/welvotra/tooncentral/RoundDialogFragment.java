/*
 * Bottom-sheet menu with share, license, feedback and about entries. onAttach casts the attaching
 * Context to MenuActionListener and stores it in all four listener fields. onCreateView inflates
 * the menu layout, and onViewCreated finds each entry and routes its click to the matching
 * listener method. Attach must therefore come before view creation, or the clicks would reach null
 * listeners.
 */
package com.welvotra.tooncentral;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class RoundDialogFragment extends BottomSheetFragment {

    private MenuActionListener shareListener;
    private MenuActionListener licenseListener;
    private MenuActionListener feedbackListener;
    private MenuActionListener aboutListener;

    TextView shareView;
    TextView licenseView;
    TextView feedbackView;
    TextView aboutView;

    public static RoundDialogFragment newInstance() {
        return new RoundDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_show_round_dialog, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement MenuActionListener, or this cast throws
        // ClassCastException during attach.
        MenuActionListener listener = (MenuActionListener) context;
        licenseListener = listener;
        feedbackListener = listener;
        aboutListener = listener;
        shareListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle sis) {
        // Views are looked up through getView() rather than the view argument, so they must be reachable
        // from what getView() returns.
        this.shareView = this.getView().findViewById(R.id.share);
        this.licenseView = this.getView().findViewById(R.id.license);
        this.feedbackView = this.getView().findViewById(R.id.feedback);
        this.aboutView = this.getView().findViewById(R.id.about);
        this.licenseView.setOnClickListener(view1 -> licenseListener.showLicense());
        this.feedbackView.setOnClickListener(view1 -> feedbackListener.sendFeedback());
        this.aboutView.setOnClickListener(view1 -> aboutListener.showInfoDialog());
        this.shareView.setOnClickListener(view1 -> shareListener.shareApp());
        // The superclass call comes after the listeners are wired, so every entry is clickable by
        // the time it runs.
        super.onViewCreated(view, sis);
    }

}
