/*
 * Appends error entries to a per-day text file, using external storage when it is mounted and
 * internal app storage otherwise. writeFile does the append and drops the entry quietly if
 * anything fails.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 日志工具类
 */

public class LogUtils {
    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void error(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    /**
     * <G-将错误日志写入SD卡>
     */
    public static void saveLogToLocal(Context context, String log) {
        //当上下文为空或者没有权限的时候,不写入日志
        if (context == null) return;
        // The write permission is checked before the directory is chosen, so without it nothing is
        // logged, even when the internal files directory would be used.
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // data names the day's file and times stamps the entry. Both come from TimeFormatUtil,
        // through two separate clock reads.
        String data = TimeFormatUtil.getDate(System.currentTimeMillis());
        String times = TimeFormatUtil.getDateTime(System.currentTimeMillis());
        final String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()+ File.separator + "aaaa";
        } else {
            path = context.getFilesDir()
                    .getAbsolutePath()+File.separator+"aaaa";
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // All entries from one day go to the same file, since the name depends only on getDate.
        String fileName = path + File.separator + data + ".txt";
        // Each entry starts on a new line with CRLF, followed by the timestamp and then the text.
        String noticeText = "\r\n" + times + "发生了异常：" + log;
        writeFile(fileName, noticeText);
    }

    /**
     * <G-写入文件>
     */
    public static void writeFile(String path, String content) {
        FileWriter fw = null;
        try {
            File file = new File(path);
            // The true flag opens the file in append mode, so existing entries are kept.
            fw = new FileWriter(file, true);
        } catch (IOException e) {
        }
        // If the file could not be opened, the content is dropped without any report.
        if (fw == null) {
            return;
        }
        try {
            // println adds a line separator after the content, and closing the PrintWriter also
            // closes fw.
            PrintWriter pw = new PrintWriter(fw);
            pw.println(content);
            pw.flush();
            fw.flush();
            pw.close();
            fw.close();
        } catch (IOException e) {
        }
    }

}
