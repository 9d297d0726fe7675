/*
 * Stand-in for Google Play Services' ProxyGrpcRequest (sign-in service, not rebuilt): the
 * constructor and public fields ProxyGrpcRequestCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import auth.proxy.parcel.ProxyGrpcRequestCreator;

public class ProxyGrpcRequest implements Parcelable {
    public static final Parcelable.Creator<ProxyGrpcRequest> CREATOR = new ProxyGrpcRequestCreator();

    public final int a;
    public final String b;
    public final int c_4;
    public final long d;
    public final byte[] e;
    public final String f;

    public ProxyGrpcRequest(int a, String b, int c_4, long d, byte[] e, String f) {
        this.a = a;
        this.b = b;
        this.c_4 = c_4;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { ProxyGrpcRequestCreator.write(this, out, flags); }
}
