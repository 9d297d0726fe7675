/*
 * Stand-in for Google Play Services' PasswordSpecification (sign-in service, not rebuilt): the
 * constructor and public fields PasswordSpecificationCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.credential.parcel.PasswordSpecificationCreator;

public class PasswordSpecification implements Parcelable {
    public static final Parcelable.Creator<PasswordSpecification> CREATOR = new PasswordSpecificationCreator();

    public final int a;
    public final String b;
    public final List<String> c_4;
    public final List<Integer> d;
    public final int e;
    public final int f;

    public PasswordSpecification(int a, String b, ArrayList<String> c_4, ArrayList<Integer> d, int e, int f) {
        this.a = a;
        this.b = b;
        this.c_4 = c_4;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { PasswordSpecificationCreator.writeToParcel(this, out, flags); }
}
