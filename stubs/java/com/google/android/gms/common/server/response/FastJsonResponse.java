/*
 * Stand-in for Google Play Services' FastJsonResponse (not rebuilt): only its nested Field, with the
 * constructor and getters FastJsonResponseFieldCreator uses; Field.CREATOR is that creator.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.ConverterWrapper;

import server.parcel.response.FastJsonResponseFieldCreator;

/**
 * Unlike the library's FastJsonResponse, which is abstract and reads and writes response fields,
 * this class is concrete and has no members besides Field.
 */
public class FastJsonResponse {

    public static class Field<I, O> implements Parcelable {
        public static final Parcelable.Creator<Field> CREATOR = new FastJsonResponseFieldCreator();

        private final int versionCode;
        private final int typeIn;
        private final boolean typeInArray;
        private final int typeOut;
        private final boolean typeOutArray;
        private final String outputFieldName;
        private final int safeParcelableFieldId;
        private final String concreteTypeName;
        private final ConverterWrapper converter;

        public Field(int versionCode, int typeIn, boolean typeInArray, int typeOut, boolean typeOutArray,
                     String outputFieldName, int safeParcelableFieldId, String concreteTypeName, ConverterWrapper converter) {
            this.versionCode = versionCode;
            this.typeIn = typeIn;
            this.typeInArray = typeInArray;
            this.typeOut = typeOut;
            this.typeOutArray = typeOutArray;
            this.outputFieldName = outputFieldName;
            this.safeParcelableFieldId = safeParcelableFieldId;
            this.concreteTypeName = concreteTypeName;
            this.converter = converter;
        }

        public int getVersionCode() { return versionCode; }
        public int zzpB() { return typeIn; }
        public boolean zzpH() { return typeInArray; }
        public int zzpC() { return typeOut; }
        public boolean zzpI() { return typeOutArray; }
        public String zzpJ() { return outputFieldName; }
        public int zzpK() { return safeParcelableFieldId; }
        public String a() { return concreteTypeName; }
        public ConverterWrapper b() { return converter; }

        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel out, int flags) { FastJsonResponseFieldCreator.writeFastJsonResponseField(this, out, flags); }
    }
}
