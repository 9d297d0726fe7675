// Replacement of the picture picker library's image cache (picker.cache): the folder where the
// picker (picture.selector.core.PictureSelector) keeps its copies of picked and taken pictures.
package picker.cache;

import android.content.Context;

import java.io.File;

public class ImageCache {

    /** The picker's folder, created when missing. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "pictures");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the pictures the picker has copied. */
    public static void clearCache(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
