/*
 * Loads an asset file into one String for callers that parse it as JSON.
 */
package common.base.app.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取assets目录下的json文件
 */
public class JsonFileUtils {

    /**
     * 返回assets中文件的全部文本（UTF-8），读取失败时返回已读到的内容
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined with no line breaks
                // between them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the text read so far is returned; when
            // the open itself fails, that text is empty.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
