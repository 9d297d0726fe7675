/*
 * Stand-in for Google Play Services' FavaDiagnosticsEntity (not rebuilt): the constructor and
 * public fields FavaDiagnosticsEntityCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.common.server;

import android.os.Parcel;
import android.os.Parcelable;

import server.parcel.FavaDiagnosticsEntityCreator;

public class FavaDiagnosticsEntity implements Parcelable {
    public static final Parcelable.Creator<FavaDiagnosticsEntity> CREATOR = new FavaDiagnosticsEntityCreator();

    public final int a;
    public final String b;
    public final int c_4;

    public FavaDiagnosticsEntity(int a, String b, int c_4) {
        this.a = a;
        this.b = b;
        this.c_4 = c_4;
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { FavaDiagnosticsEntityCreator.writeFavaDiagnosticsEntity(this, out, flags); }
}
