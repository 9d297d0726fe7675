// Stand-in for the Hikvision cloud SDK's CallStatusResponse (com.hikvision.cloud.sdk): the call-status reply,
// data.callStatus = ring / onCall / idle.
package com.hikvision.cloud.sdk.data;

public class CallStatusResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String callStatus;

        public String getCallStatus() {
            return callStatus;
        }
    }
}
