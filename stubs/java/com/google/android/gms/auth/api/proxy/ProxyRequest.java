/*
 * Stand-in for Google Play Services' ProxyRequest (sign-in service, not rebuilt): the constructor
 * and public fields ProxyRequestCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import auth.proxy.parcel.ProxyRequestCreator;

public class ProxyRequest implements Parcelable {
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ProxyRequestCreator();

    public final int a;
    public final String b;
    public final int c_4;
    public final long d;
    public final byte[] e;
    public final Bundle f;

    public ProxyRequest(int a, String b, int c_4, long d, byte[] e, Bundle f) {
        this.a = a;
        this.b = b;
        this.c_4 = c_4;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { ProxyRequestCreator.write(this, out, flags); }
}
