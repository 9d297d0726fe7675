/*
 * Converts StringToIntConverter.Entry objects to and from a parcel of numbered fields: an int at
 * id 1, a string at id 2 and an int at id 3. This is the element type whose CREATOR the
 * StringToIntConverter reader uses for its id 2 list.
 */
package server.parcel.converter;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.converter.StringToIntConverter;

public class StringToIntConverterEntryCreator implements Parcelable.Creator {
    /**
     * Field ids here must stay in step with readStringToIntConverterEntry, which reads entry.b
     * back as typeOutKey and entry.c_4 as typeIn.
     */
    public static void writeStringToIntConverterEntry(StringToIntConverter.Entry entry, Parcel out, int flags) {
        int start = ParcelWriterHelper.beginObjectHeader(out);
        ParcelWriterHelper.writeInt(out, 1, entry.a);
        ParcelWriterHelper.writeString(out, 2, entry.b, false);
        ParcelWriterHelper.writeInt(out, 3, entry.c_4);
        ParcelWriterHelper.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readStringToIntConverterEntry(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newStringToIntConverterEntryArray(size);
    }

    public StringToIntConverter.Entry readStringToIntConverterEntry(Parcel parcel) {
        int version = 0;
        String typeOutKey = null;
        int typeIn = 0;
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
                typeIn = zza.zzg(parcel, header);
            }
        }
        // With no fields at all, the loop never runs, the position still equals end, and the entry
        // gets 0, null and 0.
        if (parcel.dataPosition() == end) {
            return new StringToIntConverter.Entry(version, typeOutKey, typeIn);
        }
        // A capacity of 37 covers the 26 characters of the prefix plus up to 11 for end, as in
        // -2147483648.
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        throw new zza.zza_2(sb.toString(), parcel);
    }

    public StringToIntConverter.Entry[] newStringToIntConverterEntryArray(int size) {
        return new StringToIntConverter.Entry[size];
    }
}
