/*
 * Stand-in for Google Play Services' GoogleSignInConfig (sign-in service, not rebuilt): the
 * constructor and getters GoogleSignInConfigCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

import auth.signin.parcel.GoogleSignInConfigCreator;

public class GoogleSignInConfig implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInConfig> CREATOR = new GoogleSignInConfigCreator();

    public final int a;
    private final ArrayList<Scope> scopes;
    private final Account account;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final boolean forceCodeForRefreshToken;
    private final String serverClientId;

    public GoogleSignInConfig(int a, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                              boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId) {
        this.a = a;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
    }

    public List<Scope> zzlS() { return scopes; }
    public Account getAccount() { return account; }
    public boolean zzlY() { return idTokenRequested; }
    public boolean zzlZ() { return serverAuthCodeRequested; }
    public boolean zzma() { return forceCodeForRefreshToken; }
    public String zzmb() { return serverClientId; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { GoogleSignInConfigCreator.write(this, out, flags); }
}
