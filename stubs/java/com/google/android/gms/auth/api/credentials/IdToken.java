/*
 * Stand-in for Google Play Services' IdToken (sign-in service, not rebuilt): the constructor and
 * getters IdTokenCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.credential.parcel.IdTokenCreator;

public class IdToken implements Parcelable {
    public static final Parcelable.Creator<IdToken> CREATOR = new IdTokenCreator();

    public final int a;
    private final String accountType;
    private final String idToken;

    public IdToken(int a, String accountType, String idToken) {
        this.a = a;
        this.accountType = accountType;
        this.idToken = idToken;
    }

    public String getAccountType() { return accountType; }
    public String getIdToken() { return idToken; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { IdTokenCreator.writeToParcel(this, out, flags); }
}
