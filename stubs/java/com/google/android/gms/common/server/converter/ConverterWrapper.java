/*
 * Stand-in for Google Play Services' ConverterWrapper (not rebuilt): the constructor and getters
 * ConverterWrapperCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import server.parcel.converter.ConverterWrapperCreator;

public class ConverterWrapper implements Parcelable {
    public static final Parcelable.Creator<ConverterWrapper> CREATOR = new ConverterWrapperCreator();

    private final int versionCode;
    private final StringToIntConverter converter;

    public ConverterWrapper(int versionCode, StringToIntConverter converter) {
        this.versionCode = versionCode;
        this.converter = converter;
    }

    public int a() { return versionCode; }
    public StringToIntConverter b() { return converter; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { ConverterWrapperCreator.writeConverterWrapper(this, out, flags); }
}
