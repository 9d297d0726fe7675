/*
 * Stand-in for Google Play Services' GoogleSignInAccount (sign-in service, not rebuilt): the
 * constructor and getters GoogleSignInAccountCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import auth.signin.parcel.GoogleSignInAccountCreator;

public class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new GoogleSignInAccountCreator();

    public final int a;
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String serverAuthCode;
    private final long expirationTimeSecs;

    public GoogleSignInAccount(int a, String id, String idToken, String email, String displayName,
                               Uri photoUrl, String serverAuthCode, long expirationTimeSecs) {
        this.a = a;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
    }

    public String getId() { return id; }
    public String getIdToken() { return idToken; }
    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public Uri zzlT() { return photoUrl; }
    public String zzlU() { return serverAuthCode; }
    public long zzlV() { return expirationTimeSecs; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { GoogleSignInAccountCreator.write(this, out, flags); }
}
