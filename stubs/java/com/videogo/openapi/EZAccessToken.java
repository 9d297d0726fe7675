// Stand-in for the EZVIZ camera SDK's EZAccessToken (com.videogo): the access token the SDK was given.
package com.videogo.openapi;

public class EZAccessToken {
    private final String accessToken;

    EZAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
