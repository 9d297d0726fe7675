/*
 * Stand-in for Google Play Services' SaveRequest (sign-in service, not rebuilt): the constructor and
 * getter SaveRequestCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.credentials.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;

import auth.credential.parcel.SaveRequestCreator;

public class SaveRequest implements Parcelable {
    public static final Parcelable.Creator<SaveRequest> CREATOR = new SaveRequestCreator();

    public final int a;
    private final Credential credential;

    public SaveRequest(int a, Credential credential) {
        this.a = a;
        this.credential = credential;
    }

    public Credential getCredential() { return credential; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { SaveRequestCreator.write(this, out, flags); }
}
