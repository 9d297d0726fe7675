// Stand-in for the Hikvision cloud SDK's CloudErrorCode (com.hikvision.cloud.sdk): the SDK's error codes and
// their messages.
package com.hikvision.cloud.sdk.cst.enums;

public enum CloudErrorCode {
    SDK_INIT_ERROR(1001, "SDK初始化失败"),
    SERVER_RETURN_DATA_ERROR(1002, "服务器返回数据异常"),
    GET_INTERCOMCALLSTATUS_ERROR(1003, "获取对讲呼叫状态失败"),
    SYNCHRO_SIGNAL_ERROR(1004, "同步对讲信令失败"),
    PTZ_OPERATE_ERROR(1005, "云台操作失败"),
    OPERATION_TIME_OUT(1006, "操作超时");

    private final int code;
    private final String msg;

    CloudErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
