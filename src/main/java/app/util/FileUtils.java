/*
 * File helpers that make sure a file exists, close several streams while ignoring failures, and
 * copy one file's bytes to another. They return false rather than throwing on I/O errors.
 */
package app.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {
    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        // An existing path counts only if it is a file; an existing directory gives false.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        // Missing parent directories are created first. If that fails, the result is false.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static void closeIO(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static boolean copy(File from, File to) {
        createOrExistsFile(to);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            // Copies in 8 KB chunks until read returns -1. An existing target is truncated and
            // overwritten.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeIO(in, out);
        }
    }
}
