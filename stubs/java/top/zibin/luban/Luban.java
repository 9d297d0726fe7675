// Replacement of Luban (top.zibin.luban), written from the app's callers (app.util.ImageUtils):
// compresses pictures to JPEG files in a target folder. A picture is scaled down (by halving)
// until its longer side is at most MAX_SIDE pixels and written at quality QUALITY; a file smaller
// than the ignoreBy size (KB) is passed through unchanged. get() works synchronously, launch()
// on a background thread with the listener called on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * get() and launch() both run compress over the loaded files in load order, passing the index so
 * files written in the same millisecond get distinct names; launch() loops on one new thread and
 * posts each result or error to the main looper.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Files or paths. */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                files.add(item instanceof File ? (File) item : new File(String.valueOf(item)));
            }
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded picture, in order. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                results.add(compress(files.get(i), i));
            }
            return results;
        }

        /** Compresses on a background thread, reporting each file to the listener. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                listener.onStart();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < files.size(); i++) {
                        try {
                            final File result = compress(files.get(i), i);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSuccess(result);
                                    }
                                }
                            });
                        } catch (final IOException e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onError(e);
                                    }
                                }
                            });
                        }
                    }
                }
            }).start();
        }

        private File compress(File source, int index) throws IOException {
            if (source.length() <= ignoreSizeKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not a picture: " + source);
            }
            int sampleSize = 1;
            // Halving until the longer side is at most 1280 differs from Luban, which picks its
            // sample size from its own thresholds on aspect ratio and long side; 4000×3000 gives 4
            // here (1000×750). Unlike Luban, JPEG EXIF orientation is not applied to the decoded
            // picture.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("not a picture: " + source);
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban");
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }
    }
}
