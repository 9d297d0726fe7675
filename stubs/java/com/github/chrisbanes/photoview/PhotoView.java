// Replacement of PhotoView (com.github.chrisbanes:PhotoView): the app only shows a picture in it
// (LargePicActivity loads it through Glide and closes on a click), so it is a plain ImageView that
// fits the whole picture into the screen.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The scale type is fixed to FIT_CENTER and touches never zoom or pan, unlike PhotoView.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
