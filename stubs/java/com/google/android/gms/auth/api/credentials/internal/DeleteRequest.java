/*
 * Stand-in for Google Play Services' DeleteRequest (sign-in service, not rebuilt): the constructor and
 * getter DeleteRequestCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.credentials.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;

import auth.credential.parcel.DeleteRequestCreator;

public class DeleteRequest implements Parcelable {
    public static final Parcelable.Creator<DeleteRequest> CREATOR = new DeleteRequestCreator();

    public final int a;
    private final Credential credential;

    public DeleteRequest(int a, Credential credential) {
        this.a = a;
        this.credential = credential;
    }

    public Credential getCredential() { return credential; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { DeleteRequestCreator.write(this, out, flags); }
}
