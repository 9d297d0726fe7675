// Stand-in for the Hikvision cloud SDK's BaseResponse (com.hikvision.cloud.sdk): the cloud's reply {code, message}.
package com.hikvision.cloud.sdk.data;

public class BaseResponse {
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
