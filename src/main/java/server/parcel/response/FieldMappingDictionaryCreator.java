/*
 * Converts FieldMappingDictionary objects to and from a parcel of numbered fields. Id 1 is an int,
 * id 2 is a typed list whose elements the reader rebuilds through
 * FieldMappingDictionary.Entry.CREATOR, and id 3 is a string. The reader collects these until the
 * recorded end and hands them to the constructor as version, list and string.
 */
package server.parcel.response;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.response.FieldMappingDictionary;

import java.util.ArrayList;

public class FieldMappingDictionaryCreator implements Parcelable.Creator {
    public static void writeFieldMappingDictionary(FieldMappingDictionary dictionary, Parcel out, int flags) {
        int start = ParcelWriterHelper.beginObjectHeader(out);
        ParcelWriterHelper.writeInt(out, 1, dictionary.a());
        // dictionary.b() is the list at id 2 and zzpT() is the string at id 3, and the reader
        // stores them as entries and rootClassName.
        ParcelWriterHelper.writeTypedList(out, 2, dictionary.b(), false);
        ParcelWriterHelper.writeString(out, 3, dictionary.zzpT(), false);
        ParcelWriterHelper.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readFieldMappingDictionary(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newFieldMappingDictionaryArray(size);
    }

    public FieldMappingDictionary readFieldMappingDictionary(Parcel parcel) {
        int version = 0;
        String rootClassName = null;
        // This is a raw ArrayList, and its element type comes only from the CREATOR given to
        // zza.zzc.
        ArrayList entries = null;
        int end = zza.zzap(parcel);
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            // field id taken from the header
            int fieldId = zza.zzbM(header);
            if (fieldId == 1) {
                version = zza.zzg(parcel, header);
            } else if (fieldId == 2) {
                entries = zza.zzc(parcel, header, FieldMappingDictionary.Entry.CREATOR);
            } else if (fieldId != 3) {
                zza.zzb(parcel, header);
            } else {
                rootClassName = zza.zzp(parcel, header);
            }
        }
        if (parcel.dataPosition() == end) {
            return new FieldMappingDictionary(version, entries, rootClassName);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        throw new zza.zza_2(sb.toString(), parcel);
    }

    /**
     * A negative size throws NegativeArraySizeException; otherwise every slot is null.
     */
    public FieldMappingDictionary[] newFieldMappingDictionaryArray(int size) {
        return new FieldMappingDictionary[size];
    }
}
