/*
 * Swaps a WebView for the fullscreen view a page asks for, such as a playing video, and swaps it
 * back. onShowCustomView forces landscape and turns on keep-screen-on and hardware acceleration if
 * they are off, recording them in savedFlags. It then hides the WebView and puts the given view in
 * a black FrameLayout on the decor view. onHideCustomView reverses these steps and notifies the
 * page through its callback. A non-null customView is the fullscreen test that event uses to turn
 * a back press into leaving fullscreen.
 */
package app.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper to display fullscreen video window
 * Add this to constructor of your WebChromeClient class
 */
public class VideoFullscreenHelper implements FullscreenHandler, BackPressHandler {

    public WebView webView;
    public Activity activity;
    /**
     * Each pair is (flag, 0): a window flag this helper turned on, and the value to restore it to.
     */
    public Set<Pair<Integer, Integer>> savedFlags = null;

    public VideoFullscreenHelper(Activity a, WebView webView) {
        activity = a;
        this.webView = webView;
        savedFlags = new HashSet<Pair<Integer, Integer>>();
    }

    @Override
    public boolean event() {
        if(isVideoState()) {
            onHideCustomView();
            return true;
        }

        return false;
    }

    @Override
    public boolean isVideoState() {
        return customView != null;
    }

    /**
     * Set only on a successful show and cleared on hide, so it is non-null exactly while a
     * fullscreen view is shown.
     */
    public View customView = null;
    /**
     * Created on the first show and left attached to the decor view; it is only hidden between
     * shows.
     */
    public ViewGroup customViewContainer = null;
    public WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public void onHideCustomView() {
        // Nothing is shown, so there is nothing to undo, and repeated hide calls do nothing.
        if(customView == null){
            return;
        }

        //将屏幕方向设为默认竖屏
        if(activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 将Flags设置为全屏之前的设置
        if(!savedFlags.isEmpty()) {
            for(Pair<Integer, Integer> p : savedFlags) {
                // setFlags takes (value, mask). For p = (FLAG_KEEP_SCREEN_ON, 0) this becomes
                // setFlags(0, FLAG_KEEP_SCREEN_ON), which clears only that bit.
                activity.getWindow().setFlags(p.second, p.first);
            }
            // Cleared so that the next show records only the flags it changes itself.
            savedFlags.clear();
        }

        customView.setVisibility(View.GONE);
        if( customViewContainer != null && customView != null) {
            customViewContainer.removeView(customView);
        }
        if(customViewContainer != null) {
            customViewContainer.setVisibility(View.GONE);
        }
        if(customViewCallback != null) {
            // Tells the WebView that its custom view has been dismissed.
            customViewCallback.onCustomViewHidden();
        }

        customView = null;

        if(webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A missing or finishing activity makes the request a no-op, and the callback is not
        // invoked.
        if(activity == null || activity.isFinishing()) {
            return;
        }

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Set the window flags for video playback. Save the current state first
        Window w = activity.getWindow();
        WindowManager.LayoutParams attrs = w.getAttributes();

        // Only flags that were off are recorded, so hide clears just what this helper set.
        if((attrs.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) {
            Pair<Integer, Integer> p = new Pair<Integer, Integer>(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 0);
            w.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            savedFlags.add(p);
        }

        if((Build.VERSION.SDK_INT >= 11) && ((attrs.flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) == 0)) {
            Pair<Integer, Integer> p = new Pair<Integer, Integer>(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 0);
            w.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            savedFlags.add(p);
        }

        // A second request while a view is shown is declined by reporting it hidden to the new
        // callback. Flags set just above remain recorded until the next hide.
        if(customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        if(webView != null) {
            webView.setVisibility(View.GONE);
        }

        // Create custom view container
        if(customViewContainer == null) {
            // The decor view must be a FrameLayout for this cast.
            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
            customViewContainer = new FrameLayout(activity);
            customViewContainer.setBackgroundColor(Color.BLACK);

            decorView.addView(customViewContainer);
        }

        customViewCallback = callback;
        customView =  view;
        // The view is added on top of the black background, which fills the space the hidden
        // WebView leaves.
        customViewContainer.addView(view);
        customViewContainer.setVisibility(View.VISIBLE);

    }
}
