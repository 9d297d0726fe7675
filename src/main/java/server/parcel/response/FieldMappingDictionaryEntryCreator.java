/*
 * Converts FieldMappingDictionary.Entry objects to and from a parcel of numbered fields. These are
 * an int at id 1, a string at id 2 and a typed list at id 3 whose elements the reader rebuilds
 * through FieldMappingDictionary.FieldMapPair.CREATOR. This is the same element type the
 * FieldMappingDictionary reader asks for at its id 2.
 */
package server.parcel.response;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.response.FieldMappingDictionary;

import java.util.ArrayList;

public class FieldMappingDictionaryEntryCreator implements Parcelable.Creator {
    public static void writeFieldMappingDictionaryEntry(FieldMappingDictionary.Entry entry, Parcel out, int flags) {
        int start = ParcelWriterHelper.beginObjectHeader(out);
        ParcelWriterHelper.writeInt(out, 1, entry.a);
        ParcelWriterHelper.writeString(out, 2, entry.b, false);
        // entry.c_4 goes out as the id 3 list, and flags is not passed to it.
        ParcelWriterHelper.writeTypedList(out, 3, entry.c_4, false);
        ParcelWriterHelper.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readFieldMappingDictionaryEntry(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newFieldMappingDictionaryEntryArray(size);
    }

    public FieldMappingDictionary.Entry readFieldMappingDictionaryEntry(Parcel parcel) {
        int version = 0;
        String className = null;
        // Null unless an id 3 field is present, so the entry may be built with no list.
        ArrayList fieldMapEntries = null;
        int end = zza.zzap(parcel);
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            // field id taken from the header
            int fieldId = zza.zzbM(header);
            if (fieldId == 1) {
                version = zza.zzg(parcel, header);
            } else if (fieldId == 2) {
                className = zza.zzp(parcel, header);
            } else if (fieldId != 3) {
                // Reached for any id other than 1, 2 or 3.
                zza.zzb(parcel, header);
            } else {
                fieldMapEntries = zza.zzc(parcel, header, FieldMappingDictionary.FieldMapPair.CREATOR);
            }
        }
        if (parcel.dataPosition() == end) {
            return new FieldMappingDictionary.Entry(version, className, fieldMapEntries);
        }
        // An overrun, such as dataPosition 210 with end 200, lands here. The capacity of 37 is the
        // 26-character prefix plus an 11-character int.
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        throw new zza.zza_2(sb.toString(), parcel);
    }

    public FieldMappingDictionary.Entry[] newFieldMappingDictionaryEntryArray(int size) {
        return new FieldMappingDictionary.Entry[size];
    }
}
