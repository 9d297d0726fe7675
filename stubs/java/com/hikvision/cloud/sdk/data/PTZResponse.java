// Stand-in for the Hikvision cloud SDK's PTZResponse (com.hikvision.cloud.sdk): the pan/tilt reply {code "200", msg}.
package com.hikvision.cloud.sdk.data;

public class PTZResponse {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
