/*
 * Gson-mapped login reply: a message, a numeric code and a nested data block holding the access
 * token and VoIP credentials.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("msg")
    public String msg;

    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public LoginData data;

    public static class LoginData {

        @SerializedName("accessToken")
        public String accessToken;

        @SerializedName("accSipVoipAccount")
        public String voipAccount;

        @SerializedName("accSipVoipPwd")
        public String voipPassword;
    }

    @Override
    public String toString() {
        // Labels code as ret and prints "null" for each data field when the data block is absent.
        return "{" +
                "msg='" + msg + '\'' +
                ", voip_account='" + (data == null ? "null" : data.voipAccount) + '\'' +
                ", voip_pwd='" + (data == null ? "null" : data.voipPassword) + '\'' +
                ", ret=" + code +
                ", accesstoken:" + (data == null ? "null" : data.accessToken) +
                '}';
    }
}
