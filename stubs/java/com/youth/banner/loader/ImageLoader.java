// Replacement of banner 1.4's ImageLoader (com.youth.banner): the app's code that draws one image
// (a url or path) into the ImageView of a banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
