/*
 * Converts StringToIntConverter objects to and from a parcel of numbered fields. Id 1 is an int,
 * and id 2 is a typed list whose elements the reader rebuilds through
 * StringToIntConverter.Entry.CREATOR. The read side loops over field headers until the recorded
 * end, then checks that it landed exactly on end before building the converter.
 */
package server.parcel.converter;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.converter.StringToIntConverter;

import java.util.ArrayList;

public class StringToIntConverterCreator implements Parcelable.Creator {
    public static void writeStringToIntConverter(StringToIntConverter converter, Parcel out, int flags) {
        int start = ParcelWriterHelper.beginObjectHeader(out);
        ParcelWriterHelper.writeInt(out, 1, converter.a());
        // The whole list goes out as one field with id 2, which the reader turns back into an
        // ArrayList through zza.zzc.
        ParcelWriterHelper.writeTypedList(out, 2, converter.b(), false);
        ParcelWriterHelper.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readStringToIntConverter(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newStringToIntConverterArray(size);
    }

    public StringToIntConverter readStringToIntConverter(Parcel parcel) {
        int version = 0;
        // Stays null when the parcel has no id 2 field, and that null is passed to the constructor
        // as is.
        ArrayList entries = null;
        int end = zza.zzap(parcel);
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            // field id taken from the header
            int fieldId = zza.zzbM(header);
            if (fieldId == 1) {
                version = zza.zzg(parcel, header);
            } else if (fieldId != 2) {
                zza.zzb(parcel, header);
            } else {
                entries = zza.zzc(parcel, header, StringToIntConverter.Entry.CREATOR);
            }
        }
        if (parcel.dataPosition() == end) {
            return new StringToIntConverter(version, entries);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        throw new zza.zza_2(sb.toString(), parcel);
    }

    /**
     * Elements start out null, and a negative size throws NegativeArraySizeException.
     */
    public StringToIntConverter[] newStringToIntConverterArray(int size) {
        return new StringToIntConverter[size];
    }
}
