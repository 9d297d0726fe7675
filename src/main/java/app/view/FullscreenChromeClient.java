/*
 * WebChromeClient that forwards a page's requests to enter and leave fullscreen custom-view mode
 * to a FullscreenHandler, such as VideoFullscreenHelper. With a null handler, both requests are
 * ignored and nothing further happens.
 */
package app.view;

import android.view.View;
import android.webkit.WebChromeClient;

public class FullscreenChromeClient extends WebChromeClient {
    public FullscreenHandler fullscreenHandler;

    public FullscreenChromeClient(FullscreenHandler fullscreenHandler) {
        this.fullscreenHandler = fullscreenHandler;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if(fullscreenHandler != null){
            fullscreenHandler.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if(fullscreenHandler != null){
            fullscreenHandler.onHideCustomView();
        }
    };
}
