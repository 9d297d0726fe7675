/*
 * Stand-in for Google Play Services' SafeParcel reader (sign-in service, not rebuilt): reads the
 * tagged, length-prefixed layout that server.internal.safeparcel.ParcelWriterHelper writes. A field
 * header is (size << 16) | id; a size of 0xFFFF means the size follows in the next int; an object is
 * a field with id 0x4F45.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class zza {

    public static class zza_2 extends RuntimeException {
        public zza_2(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    public static int zzao(Parcel parcel) {
        return parcel.readInt();
    }

    public static int zzbM(int header) {
        return header & 0xFFFF;
    }

    /** The size of the field whose header was just read. */
    public static int zza(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >> 16 & 0xFFFF;
        }
        return parcel.readInt();
    }

    /** Reads an object header and returns where the object ends. */
    public static int zzap(Parcel parcel) {
        int header = zzao(parcel);
        int size = zza(parcel, header);
        int start = parcel.dataPosition();
        if (zzbM(header) != 0x4F45) {
            throw new zza_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new zza_2("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void zzb(Parcel parcel, int header) {
        int size = zza(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Skips the field size without checking that it is 4, whereas Play Services' reader throws
     * when a boolean field's size is not 4.
     */
    public static boolean zzc(Parcel parcel, int header) {
        zza(parcel, header);
        return parcel.readInt() != 0;
    }

    /**
     * The size is read but not checked against 4 here; Play Services' reader throws on a mismatch.
     */
    public static int zzg(Parcel parcel, int header) {
        zza(parcel, header);
        return parcel.readInt();
    }

    /**
     * The size is read but not checked against 8 here; Play Services' reader throws on a mismatch.
     */
    public static long zzi(Parcel parcel, int header) {
        zza(parcel, header);
        return parcel.readLong();
    }

    public static String zzp(Parcel parcel, int header) {
        int size = zza(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static Bundle zzr(Parcel parcel, int header) {
        int size = zza(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static byte[] zzs(Parcel parcel, int header) {
        int size = zza(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static String[] zzB(Parcel parcel, int header) {
        int size = zza(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static ArrayList<Integer> zzC(Parcel parcel, int header) {
        int size = zza(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Integer> value = new ArrayList<>();
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            value.add(parcel.readInt());
        }
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static ArrayList<String> zzD(Parcel parcel, int header) {
        int size = zza(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static Parcel zzE(Parcel parcel, int header) {
        int size = zza(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcel value = Parcel.obtain();
        value.appendFrom(parcel, pos, size);
        value.setDataPosition(0);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T extends Parcelable> T zza(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = zza(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> T[] zzb(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = zza(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> ArrayList<T> zzc(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = zza(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }
}
