/*
 * Stand-in for Google Play Services' ScopeDetail (sign-in service, not rebuilt): a Parcelable holding
 * the scope's description, read by GetConsentIntentRequestCreator through CREATOR. The commit has no
 * creator for it.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

public class ScopeDetail implements Parcelable {
    public static final Parcelable.Creator<ScopeDetail> CREATOR = new Parcelable.Creator<ScopeDetail>() {
        @Override public ScopeDetail createFromParcel(Parcel in) { return new ScopeDetail(in.readString()); }
        @Override public ScopeDetail[] newArray(int size) { return new ScopeDetail[size]; }
    };

    private final String description;

    public ScopeDetail(String description) {
        this.description = description;
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { out.writeString(description); }
}
