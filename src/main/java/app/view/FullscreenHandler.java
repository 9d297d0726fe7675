/*
 * Contract for showing and hiding a WebView's fullscreen custom view, and for reporting whether
 * one is shown.
 */
package app.view;

import android.view.View;
import android.webkit.WebChromeClient;

public interface FullscreenHandler {
    boolean isVideoState();
    void onHideCustomView();
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);
}
