// Replacement of the picture picker library (one class behind the names PictureSelector /
// AlbumPicker / PictureChooser / ImagePicker), written from the app's callers. Its PickActivity
// opens the system picture picker (or the camera), copies what comes back into the picker's
// cache folder (picker.cache.ImageCache) and answers the calling screen:
// - selectPicture / selectPictures: RESULT_OK with the paths under "key_back_pictures" (the
//   earlier selection followed by the new pictures, the newest `max` of them);
// - openCamera: result code 17 with the photo's path, read back through getImagePath(Intent).
// Cancelling answers RESULT_CANCELED without data.
package picture.selector.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import picker.cache.ImageCache;

public class PictureSelector {
    private static final String KEY_BACK_PICTURES = "key_back_pictures";
    private static final String KEY_IMAGE_PATH = "image_path";
    private static final int RESULT_CAMERA = 17;
    private static final String EXTRA_CAMERA = "picture.selector.camera";
    private static final String EXTRA_MAX = "picture.selector.max";
    private static final String EXTRA_SHOW_CAMERA = "picture.selector.show_camera";
    private static final String EXTRA_SELECTED = "picture.selector.selected";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Takes one photo; the caller gets result code 17 and reads the path with getImagePath. */
    public void openCamera(int requestCode) {
        Intent intent = new Intent(activity, PickActivity.class);
        intent.putExtra(EXTRA_CAMERA, true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void selectPicture(Activity activity, int requestCode) {
        selectPictures(activity, 1, false, null, requestCode);
    }

    /**
     * Picks up to max pictures; selected is the caller's current selection, which the answer
     * repeats before the new pictures. showCamera also offers the camera beside the gallery.
     */
    public static void selectPictures(Activity activity, int max, boolean showCamera, ArrayList<String> selected, int requestCode) {
        Intent intent = new Intent(activity, PickActivity.class);
        intent.putExtra(EXTRA_MAX, max);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putStringArrayListExtra(EXTRA_SELECTED, selected == null ? new ArrayList<String>() : selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The path of the photo openCamera answered with. */
    public static String getImagePath(Intent data) {
        return data.getStringExtra(KEY_IMAGE_PATH);
    }

    /** Starts the system picker or camera and turns its answer into file paths. */
    public static class PickActivity extends Activity {
        private static final int REQUEST_SYSTEM = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return;
            }
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                startActivityForResult(camera, REQUEST_SYSTEM);
                return;
            }
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
            if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
                Intent chooser = Intent.createChooser(pick, null);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                pick = chooser;
            }
            startActivityForResult(pick, REQUEST_SYSTEM);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ArrayList<String> paths = resultCode == RESULT_OK && data != null ? readPictures(data) : new ArrayList<String>();
            if (paths.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                setResult(RESULT_CAMERA, new Intent().putExtra(KEY_IMAGE_PATH, paths.get(0)));
            } else {
                ArrayList<String> all = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
                all.addAll(paths);
                int max = getIntent().getIntExtra(EXTRA_MAX, 1);
                ArrayList<String> answer = new ArrayList<>(all.subList(Math.max(0, all.size() - max), all.size()));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_BACK_PICTURES, answer));
            }
            finish();
        }

        /** The camera's picture or the picked pictures, as files in the picker's cache. */
        private ArrayList<String> readPictures(Intent data) {
            ArrayList<String> paths = new ArrayList<>();
            try {
                Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
                if (thumbnail instanceof Bitmap) {
                    File file = newCacheFile(0);
                    OutputStream out = new FileOutputStream(file);
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    paths.add(file.getAbsolutePath());
                }
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        paths.add(toPath(clipData.getItemAt(i).getUri(), i));
                    }
                } else if (data.getData() != null) {
                    paths.add(toPath(data.getData(), 0));
                }
            } catch (IOException e) {
                paths.clear();
            }
            return paths;
        }

        private String toPath(Uri uri, int index) throws IOException {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File file = newCacheFile(index);
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.close();
            return file.getAbsolutePath();
        }

        private File newCacheFile(int index) {
            return new File(ImageCache.getCacheDir(this), "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        }
    }
}
