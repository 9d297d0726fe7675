// Stand-in for the Hikvision cloud SDK's EZAccountInfoResponse (com.hikvision.cloud.sdk): the account reply
// that carries the camera SDK's access token and app key.
package com.hikvision.cloud.sdk.data;

public class EZAccountInfoResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;
        private String appKey;

        public String getToken() {
            return token;
        }

        public String getAppKey() {
            return appKey;
        }
    }
}
