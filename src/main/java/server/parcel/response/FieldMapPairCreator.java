/*
 * Converts FieldMappingDictionary.FieldMapPair objects to and from a parcel of numbered fields: an
 * int at id 1, a string at id 2 and, at id 3, a nested parcelable rebuilt through
 * FastJsonResponse.Field.CREATOR. The reader loops over headers up to the recorded end and builds
 * the pair from the three values.
 */
package server.parcel.response;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.FieldMappingDictionary;

public class FieldMapPairCreator implements Parcelable.Creator {
    public static void writeFieldMapPair(FieldMappingDictionary.FieldMapPair fieldMapPair, Parcel out, int flags) {
        int start = ParcelWriterHelper.beginObjectHeader(out);
        ParcelWriterHelper.writeInt(out, 1, fieldMapPair.a);
        ParcelWriterHelper.writeString(out, 2, fieldMapPair.b, false);
        // Only the nested value at id 3 receives flags.
        ParcelWriterHelper.writeParcelable(out, 3, fieldMapPair.c_4, flags, false);
        ParcelWriterHelper.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readFieldMapPair(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newFieldMapPairArray(size);
    }

    public FieldMappingDictionary.FieldMapPair readFieldMapPair(Parcel parcel) {
        int version = 0;
        String typeOutKey = null;
        // Stays null if id 3 is missing, and the pair is still built.
        FastJsonResponse.Field typeOutVal = null;
        int end = zza.zzap(parcel);
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            // field id taken from the header
            int fieldId = zza.zzbM(header);
            if (fieldId == 1) {
                version = zza.zzg(parcel, header);
            } else if (fieldId == 2) {
                typeOutKey = zza.zzp(parcel, header);
            } else if (fieldId != 3) {
                zza.zzb(parcel, header);
            } else {
                typeOutVal = zza.zza(parcel, header, FastJsonResponse.Field.CREATOR);
            }
        }
        // Equality is required, not just reaching end. A position of 130 against an end of 128
        // means the last field overran, and that case throws below.
        if (parcel.dataPosition() == end) {
            return new FieldMappingDictionary.FieldMapPair(version, typeOutKey, typeOutVal);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        throw new zza.zza_2(sb.toString(), parcel);
    }

    public FieldMappingDictionary.FieldMapPair[] newFieldMapPairArray(int size) {
        return new FieldMappingDictionary.FieldMapPair[size];
    }
}
