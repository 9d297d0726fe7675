/*
 * Stand-in for Google Play Services' ProxyResponse (sign-in service, not rebuilt): the constructor
 * and public fields ProxyResponseCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import auth.proxy.parcel.ProxyResponseCreator;

public class ProxyResponse implements Parcelable {
    public static final Parcelable.Creator<ProxyResponse> CREATOR = new ProxyResponseCreator();

    public final int a;
    public final int b;
    public final PendingIntent c_4;
    public final int d;
    public final Bundle e;
    public final byte[] f;

    public ProxyResponse(int a, int b, PendingIntent c_4, int d, Bundle e, byte[] f) {
        this.a = a;
        this.b = b;
        this.c_4 = c_4;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { ProxyResponseCreator.write(this, out, flags); }
}
