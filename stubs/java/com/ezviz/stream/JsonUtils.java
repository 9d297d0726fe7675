// Stand-in for the EZVIZ stream library's JsonUtils (com.ezviz.stream): JSON to object, done with Gson.
package com.ezviz.stream;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
