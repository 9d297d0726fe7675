/*
 * Static helpers that load images into ImageViews through Glide, compress picture files through
 * Luban, take a frame from a video, and write bitmaps to files. Each display method builds a
 * RequestOptions (cache policy, error drawable, optional circle or rounded-corner transform),
 * picks a URL or resource as the model, and hands the request to Glide through the application
 * context. Several variants swap an empty or null URL for a default drawable before loading.
 * Compression comes in three forms: one that reports through a listener, a blocking one that
 * returns files, and an RxJava one that runs the blocking call on the io scheduler. saveImage goes
 * through save, which owns the output stream and can recycle the bitmap.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrolio.smartcommunitycloud.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 加载图片工具类
 */

public class ImageUtils {

    /**
     * Glide transformation that first center-crops to the requested size and then paints the
     * result into a rounded rectangle, so only pixels inside the rounded corners are drawn.
     * hashCode and the disk cache key use the radius rounded to a whole number, and equals
     * compares the radius itself, so two instances built with the same radius share cached
     * results.
     */
    public static class RoundedCornersTransform extends CenterCrop {

        /**
         * roundCrop, equals and getId read this at call time. The constructor takes an int, so it
         * normally holds a whole number. Changing it after the transform is handed to Glide
         * changes its cache identity.
         */
        public float radius = 0f;

        public RoundedCornersTransform(int radius) {
            this.radius = radius;
        }

        /**
         * Returns null for a null source. Otherwise the output has the source's exact size, so
         * nothing is rescaled here. Glide's pooled bitmap of that size is reused when there is
         * one, and a new one is created otherwise. ARGB_4444 keeps an alpha channel for the cut
         * corners at 4 bits per channel.
         */
        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints source pixels 1:1 because the rectangle below spans exactly the
            // source bounds, so the clamp edge mode never has to stretch anything.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // Only the area inside the rounded rectangle is painted. For example, with radius 20
            // on a 200x200 crop, each corner loses a quarter circle of 20 px and the middle is
            // copied unchanged.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Cropping comes first so the corners land on the final output edges. A 400x300 source
            // for a 200x200 target is scaled by 2/3 to about 267x200, then its middle 200x200 is
            // kept and rounded.
            Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, bitmap);
        }

        /**
         * This writes the id into the cache key, so disk-cached results tell different radii
         * apart, and this transform from a plain center crop.
         */
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(getId().getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Compares the raw float radius, while hashCode uses the rounded value, so objects
            // that are equal always produce the same hash.
            return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return getId().hashCode();
        }

        /**
         * Example: radius 12 gives app.util.ImageUtils$RoundedCornersTransform12. Radii that round
         * to the same integer share one id, so 12.4 and 12.0 would share disk cache entries.
         */
        public String getId() {
            return RoundedCornersTransform.class.getName() + Math.round(radius);
        }
    }

    /**
     * <G-图片库加载>
     */
    public static void setImage(Context context, String url, ImageView iv_image) {
        // The memory cache is skipped, so each call goes back to the disk cache or the network.
        // DiskCacheStrategy.ALL stores both the original data and the decoded result on disk, and
        // img_err is shown when loading fails.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_err);
        RequestBuilder<Drawable> requestBuilder;
        // isEmpty is true for both null and the empty string, so either one loads image_default
        // instead of a URL.
        if (TextUtils.isEmpty(url)) {
            // 地址为空时显示默认图
            requestBuilder = Glide.with(context.getApplicationContext())
                    .load(R.drawable.image_default);
        } else {
            // The application context ties the request to the application's lifetime rather than
            // to an activity or fragment, so Glide does not pause or clear it when the screen goes
            // away.
            requestBuilder = Glide.with(context.getApplicationContext())
                    .load(url);
        }
        // thumbnail(0.8f) starts a second request at 80% of the target size with the same options
        // and shows it until the full image is ready.
        requestBuilder.apply(options).thumbnail(0.8f).into(iv_image);
    }


    /**
     * <G-图片库加载>
     */
    public static void setImage(Context context, String url, ImageView iv_image, boolean isCache) {
        // With isCache false, neither memory nor disk caching is used, so every call fetches the
        // URL again. With true, it behaves exactly like the three-argument setImage.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(isCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .error(R.drawable.img_err);
        RequestBuilder<Drawable> requestBuilder;
        if (TextUtils.isEmpty(url)) {
            // 地址为空时显示默认图
            requestBuilder = Glide.with(context.getApplicationContext())
                    .load(R.drawable.image_default);
        } else {
            requestBuilder = Glide.with(context.getApplicationContext())
                    .load(url);
        }
        requestBuilder.apply(options).thumbnail(0.8f).into(iv_image);
    }

    /**
     * <G-显示圆形图片>
     */
    public static void setRoundImage(Context context, int resId, ImageView imageView) {
        // Resource variant with Glide's default cache settings and no error drawable. CircleCrop
        // keeps the largest centered circle and leaves the rest transparent.
        Glide.with(context.getApplicationContext())
                .load(resId)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * 显示本地gif图片
     */
    public static void displayGif(Context context, int resId, ImageView imageView) {
        // Uses the same options as setImage. Loading through a RequestBuilder<Drawable> lets Glide
        // decode a GIF resource into an animated drawable, which plays in the view.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_err);
        Glide.with(context.getApplicationContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    /**
     * <G-显示圆形图片>
     */
    public static void setRoundImage(Context context, String url, ImageView imageView) {
        // There is no empty-URL check here: the url goes straight to Glide, and the request uses
        // Glide's default caching with only the circle crop and error drawable set.
        RequestOptions options = RequestOptions.circleCropTransform()
                .error(R.drawable.img_err);
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * <G-图片库加载圆形图片>
     */
    public static void setRoundImage(Context context, String url, ImageView imageView, boolean cache) {
        // One of the two branches below always replaces this null start value.
        RequestOptions options = null;
        if (cache) {
            options = RequestOptions.circleCropTransform()
                    .error(R.drawable.img_err);
        } else {
            // Disk caching is off in this branch, while skipMemoryCache(false) keeps the memory
            // cache in use, so a URL already decoded in this process can still be served from
            // memory.
            options = RequestOptions.circleCropTransform()
                    .error(R.drawable.img_err)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * <G-显示圆形图片>
     */
    public static void displayRoundImage(Context context, String url, ImageView imageView) {
        // override(100, 100) decodes at 100x100 pixels whatever the view's size, and the circle
        // crop is then applied to that square.
        RequestOptions options = RequestOptions.circleCropTransform()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(100, 100)
                .error(R.drawable.img_err);
        RequestBuilder<Drawable> requestBuilder;
        if (TextUtils.isEmpty(url)) {
            // 地址为空时显示默认图
            requestBuilder = Glide.with(context.getApplicationContext())
                    .load(R.drawable.image_default);
        } else {
            requestBuilder = Glide.with(context.getApplicationContext())
                    .load(url);
        }
        requestBuilder.apply(options).thumbnail(0.8f).into(imageView);
    }

    /**
     * <G-显示圆形图片>
     */
    public static void displayRoundImage(Context context, String url, int error, ImageView imageView) {
        // Unlike the variant above, the caller supplies the error drawable, there is no empty-URL
        // fallback, and the thumbnail is requested at 40% size.
        RequestOptions options = RequestOptions.circleCropTransform()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(100, 100)
                .error(error);
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .thumbnail(0.4f)
                .into(imageView);
    }


    /**
     * <G-显示圆形图片>
     */
    public static void displayRoundImage(Context context, int resId, ImageView imageView) {
        // Resource variant of the circular display, with the same cache settings but no size
        // override.
        RequestOptions options = RequestOptions.circleCropTransform()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_err);
        Glide.with(context.getApplicationContext())
                .load(resId)
                .apply(options)
                .thumbnail(0.4f)
                .into(imageView);
    }

    /**
     * <G-显示圆角图片>
     */
    public static void displayRoundedCornersImage(Context context, String url, ImageView imageView, int radiusPx) {
        RequestOptions options = new RequestOptions();
        // This replaces the empty options created on the line above. radiusPx is passed through
        // unscaled as a pixel radius.
        options = RequestOptions.bitmapTransform(new RoundedCornersTransform(radiusPx))
                .error(R.drawable.img_err);
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .thumbnail(0.4f)
                .into(imageView);

    }

    /**
     * <G-图片库加载><包含加载gif图>
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        // Uses the same options, empty-URL fallback and thumbnail as the three-argument setImage.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_err);
        RequestBuilder<Drawable> requestBuilder;
        if (TextUtils.isEmpty(url)) {
            // 地址为空时显示默认图
            requestBuilder = Glide.with(context.getApplicationContext())
                    .load(R.drawable.image_default);
        } else {
            requestBuilder = Glide.with(context.getApplicationContext())
                    .load(url);
        }
        requestBuilder.apply(options).thumbnail(0.8f).into(imageView);
    }

    /**
     * <G-加载本地视频第一帧>
     */
    public static void getFirstPicFromPath(Context context, String filePath, ImageView imageView) {
        // The file path becomes a file Uri, and Glide decodes a still frame from the local video
        // there. The request uses default options with no error drawable.
        Uri uri = Uri.fromFile(new File(filePath));
        Glide.with(context.getApplicationContext())
                .load(uri)
                .into(imageView);
    }

    /**
     * <G-获取视频网络第一帧>
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {

        // The result stays null unless setDataSource and getFrameAtTime both succeed.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap mBitmap = null;
        // The empty header map means the URL is requested with no extra HTTP headers. An
        // IllegalArgumentException from either call is printed and leaves null as the result.
        try {
            //根据网络请求header是否能够得到视频第一帧
            retriever.setDataSource(videoUrl, new HashMap());

            //获得第一帧的图片
            mBitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // The retriever is released on every path, and any IOException from release is
            // ignored, so the frame, or null, is still returned.
            try { retriever.release(); } catch (IOException ignored) { }
        }
        return mBitmap;
    }


    /**
     * <G-文件压缩>压缩后的文件存放于aaa/pic目录中
     */
    public static void compressPicFromPath(Context context, List<String> list, OnCompressListener listener) {
        // Uses the shared external storage root when it is mounted and the app's internal files
        // directory otherwise, with the same aaa/pic/ subpath in both cases.
        final String filePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + "aaa/pic/";
        } else {
            filePath = context.getFilesDir()
                    .getAbsolutePath() + File.separator + "aaa/pic/";
        }
        File pic = new File(filePath);
        // mkdirs creates any missing parent folders so Luban has a directory to write into.
        if (!pic.exists()) {
            pic.mkdirs();
        }
        // ignoreBy(100) leaves pictures of 100 KB or less uncompressed. launch runs the
        // compression off the calling thread and reports each result through the listener.
        Luban.with(context)
                .load(list)
                .ignoreBy(100)
                .setTargetDir(pic.getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }


    /**
     * <G-用RxJava2>这种异步方式进行压缩
     */
    public static void compressPicFromPath(final Context context, List<String> list, BaseSubscriber
            subscriber) {
        // The list is emitted once. The first observeOn moves the map, and so the blocking Luban
        // call, onto an io thread; the second delivers the files, or any exception from get, to
        // the subscriber on the main thread.
        Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        // Unlike the other compress methods, no ignoreBy threshold or target
                        // directory is set, so Luban's defaults apply.
                        return Luban.with(context).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * <G-文件压缩>
     */
    public static File compressPicFromFile(Context context, File file) {
        File newFile = null;
        // Output goes to a pic folder inside the shared public Pictures directory, created on
        // first use.
        final String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "pic/";
        File pic = new File(filePath);
        if (!pic.exists()) {
            pic.mkdirs();
        }
        try {
            // get compresses on the calling thread and returns the output files, so this method
            // blocks until compression finishes.
            List<File> listFiles = Luban.with(context)
                    .load(file)
                    .ignoreBy(100)
                    .setTargetDir(pic.getAbsolutePath())
                    .get();
            // Returns the first output file. It returns null when get throws an IOException or
            // yields a null or empty list.
            if (listFiles != null && listFiles.size() > 0) {
                newFile = listFiles.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newFile;
    }

    /**
     * <G-图片压缩(一次性上传多张图片的)>
     */
    public static List<File> compressPicFromFile(Context context, List<File> files) {
        List<File> listFiles = null;
        final String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "pic/";
        File pic = new File(filePath);
        if (!pic.exists()) {
            pic.mkdirs();
        }
        try {
            // Returns Luban's output list, or null when get throws an IOException, so callers must
            // check for null.
            listFiles = Luban.with(context)
                    .load(files)
                    .ignoreBy(100)
                    .setTargetDir(pic.getAbsolutePath())
                    .get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return listFiles;
    }

    /**
     * <G-图片压缩和判断>
     */
    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        // Returns false without writing when src is null or when FileUtils.createOrExistsFile
        // returns false for the file.
        if (src == null || !app.util.FileUtils.createOrExistsFile(file)) {
            return false;
        }
        System.out.println(src.getWidth() + ", " + src.getHeight());
        BufferedOutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest for lossy formats such as JPEG and is ignored for PNG.
            // ret is true only if compress reports success.
            ret = src.compress(format, 100, os);
            // Recycling comes after compress so the pixels are written first. It happens whether
            // or not compress succeeded, and the isRecycled check prevents recycling twice.
            if (recycle && !src.isRecycled()) {
                src.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path; os is still null here if opening the FileOutputStream threw.
            app.util.FileUtils.closeIO(os);
        }
        return ret;
    }


    /**
     * Writes img as JPEG at quality 80 to path/picName, replacing any existing file. It returns
     * without writing when external storage is not mounted, and IOExceptions from opening,
     * flushing or closing propagate to the caller.
     */
    public static void saveImg(Bitmap img, String path, String picName) throws IOException {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File imageFile = new File(dir.getPath() + File.separator + picName);
        BufferedOutputStream bos =new BufferedOutputStream(new FileOutputStream(imageFile));
        img.compress(Bitmap.CompressFormat.JPEG, 80, bos);


        bos.flush();
        bos.close();
    }


    /**
     * 保存截图到Pictures/pic目录，返回文件路径；保存失败返回null
     */
    public static String saveImage(Activity activity, Bitmap bitmap) {
        // Saves into a pic folder under the app-specific external Pictures directory. The file is
        // named by the current time in milliseconds plus .jpg, so two saves in the same
        // millisecond share one file name.
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pic");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // A null bitmap returns null before save is called. Otherwise the path is returned only
        // when save reports success, and the bitmap is not recycled.
        return bitmap != null && save(bitmap, file, Bitmap.CompressFormat.JPEG, false) ? file.getAbsolutePath() : null;
    }
}
