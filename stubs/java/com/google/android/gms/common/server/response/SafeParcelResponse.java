/*
 * Stand-in for Google Play Services' SafeParcelResponse (not rebuilt): the constructor and getters
 * SafeParcelResponseCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import server.parcel.response.SafeParcelResponseCreator;

/**
 * Unlike the library's class, a FastJsonResponse that reads its fields from the parcel, this class
 * only holds its arguments.
 */
public class SafeParcelResponse implements Parcelable {
    public static final Parcelable.Creator<SafeParcelResponse> CREATOR = new SafeParcelResponseCreator();

    private final int versionCode;
    private final Parcel parcel;
    private final FieldMappingDictionary fieldMappingDictionary;

    public SafeParcelResponse(int versionCode, Parcel parcel, FieldMappingDictionary fieldMappingDictionary) {
        this.versionCode = versionCode;
        this.parcel = parcel;
        this.fieldMappingDictionary = fieldMappingDictionary;
    }

    public int getVersionCode() { return versionCode; }
    public Parcel zzpV() { return parcel; }
    public FieldMappingDictionary a() { return fieldMappingDictionary; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { SafeParcelResponseCreator.writeSafeParcelResponse(this, out, flags); }
}
