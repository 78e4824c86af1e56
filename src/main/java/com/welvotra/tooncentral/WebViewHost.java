package com.welvotra.tooncentral;

/**
 * Marks the owner of the web view slots that the web view clients are handed.
 */
interface WebViewHost {
}
