/*
 * Stand-in for Google Play Services' Scope (sign-in service, not rebuilt): a Parcelable holding the
 * scope's name, read by GoogleSignInConfigCreator through CREATOR. The commit has no creator for it.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes a bare string; the library's Scope writes a tagged, versioned object.
 */
public class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override public Scope createFromParcel(Parcel in) { return new Scope(in.readString()); }
        @Override public Scope[] newArray(int size) { return new Scope[size]; }
    };

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { out.writeString(scopeUri); }
}
