package com.welvotra.tooncentral;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExternalLinkWebViewClient extends WebViewClient {

    final WebViewHost host;
    final WebView webView;

    ExternalLinkWebViewClient(WebViewHost host, WebView webView) {
        this.host = host;
        this.webView = webView;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // hide web view
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link opens in an external app through ACTION_VIEW, and returning true keeps it out
        // of this WebView. A link that no app handles is dropped.
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no app for this link
        }
        return true;
    }
}
