/*
 * Stand-in for Google Play Services' FieldMappingDictionary (not rebuilt): the constructors,
 * getters and fields FieldMappingDictionaryCreator, FieldMappingDictionaryEntryCreator and
 * FieldMapPairCreator use; the CREATORs are those creators.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import server.parcel.response.FieldMapPairCreator;
import server.parcel.response.FieldMappingDictionaryCreator;
import server.parcel.response.FieldMappingDictionaryEntryCreator;

/**
 * The library's dictionary builds a lookup from class name to field map out of its entries; this
 * one keeps the entry list as given, so nothing is indexed or looked up.
 */
public class FieldMappingDictionary implements Parcelable {
    public static final Parcelable.Creator<FieldMappingDictionary> CREATOR = new FieldMappingDictionaryCreator();

    private final int versionCode;
    private final ArrayList<Entry> entries;
    private final String rootClassName;

    public FieldMappingDictionary(int versionCode, ArrayList<Entry> entries, String rootClassName) {
        this.versionCode = versionCode;
        this.entries = entries;
        this.rootClassName = rootClassName;
    }

    public int a() { return versionCode; }
    public List<Entry> b() { return entries; }
    public String zzpT() { return rootClassName; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { FieldMappingDictionaryCreator.writeFieldMappingDictionary(this, out, flags); }

    public static class Entry implements Parcelable {
        public static final Parcelable.Creator<Entry> CREATOR = new FieldMappingDictionaryEntryCreator();

        public final int a;
        public final String b;
        public final ArrayList<FieldMapPair> c_4;

        public Entry(int a, String b, ArrayList<FieldMapPair> c_4) {
            this.a = a;
            this.b = b;
            this.c_4 = c_4;
        }

        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel out, int flags) { FieldMappingDictionaryEntryCreator.writeFieldMappingDictionaryEntry(this, out, flags); }
    }

    public static class FieldMapPair implements Parcelable {
        public static final Parcelable.Creator<FieldMapPair> CREATOR = new FieldMapPairCreator();

        public final int a;
        public final String b;
        public final FastJsonResponse.Field c_4;

        public FieldMapPair(int a, String b, FastJsonResponse.Field c_4) {
            this.a = a;
            this.b = b;
            this.c_4 = c_4;
        }

        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel out, int flags) { FieldMapPairCreator.writeFieldMapPair(this, out, flags); }
    }
}
