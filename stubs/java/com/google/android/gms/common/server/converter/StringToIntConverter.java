/*
 * Stand-in for Google Play Services' StringToIntConverter (not rebuilt): the constructors, getters
 * and fields StringToIntConverterCreator and StringToIntConverterEntryCreator use; the CREATORs
 * are those creators.
 */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import server.parcel.converter.StringToIntConverterCreator;
import server.parcel.converter.StringToIntConverterEntryCreator;

/**
 * Unlike the library's converter, which maps strings to ints and back through its entries, this
 * class converts nothing: it only holds the version code and entry list it is given.
 */
public class StringToIntConverter implements Parcelable {
    public static final Parcelable.Creator<StringToIntConverter> CREATOR = new StringToIntConverterCreator();

    private final int versionCode;
    private final ArrayList<Entry> entries;

    public StringToIntConverter(int versionCode, ArrayList<Entry> entries) {
        this.versionCode = versionCode;
        this.entries = entries;
    }

    public int a() { return versionCode; }
    public List<Entry> b() { return entries; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { StringToIntConverterCreator.writeStringToIntConverter(this, out, flags); }

    public static class Entry implements Parcelable {
        public static final Parcelable.Creator<Entry> CREATOR = new StringToIntConverterEntryCreator();

        public final int a;
        public final String b;
        public final int c_4;

        public Entry(int a, String b, int c_4) {
            this.a = a;
            this.b = b;
            this.c_4 = c_4;
        }

        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel out, int flags) { StringToIntConverterEntryCreator.writeStringToIntConverterEntry(this, out, flags); }
    }
}
