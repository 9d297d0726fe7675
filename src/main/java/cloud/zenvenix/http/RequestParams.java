/*
 * Collects form fields in a builder and turns them into a URL-encoded OkHttp form body. The built
 * object keeps the builder's own map, not a copy, so later param() calls on that builder still
 * change it.
 */
package cloud.zenvenix.http;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;

/**
 * @Description : 请求参数，以表单形式提交
 */
public class RequestParams {

    private final Map<String, String> params;

    private RequestParams(Builder builder) {
        params = builder.params;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A parameter with a null value is left out of the form.
     */
    public FormBody toFormBody() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        return form.build();
    }

    public static class Builder {
        /**
         * Insertion order is kept, so fields are sent in the order they were added; repeating a
         * key replaces the earlier value in place.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder param(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * Stores the number as text, e.g. 5 becomes "5".
         */
        public Builder param(String key, int value) {
            params.put(key, String.valueOf(value));
            return this;
        }

        public RequestParams build() {
            return new RequestParams(this);
        }
    }
}
