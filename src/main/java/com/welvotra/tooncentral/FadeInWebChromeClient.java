/*
 * Fades a WebView from its current alpha to fully opaque over 300 ms, with deceleration, the first
 * time loading reaches 100 percent.
 */
package com.welvotra.tooncentral;

import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FadeInWebChromeClient extends WebChromeClient {
    final WebViewHost host;
    /**
     * Once set, loaded stays true, so later page loads or repeated 100 percent reports never
     * restart the fade.
     */
    boolean loaded;

    FadeInWebChromeClient(WebViewHost host) {
        this.host = host;
        this.loaded = false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100 && !loaded) {
            this.loaded = true;
            view.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }
    }
}
