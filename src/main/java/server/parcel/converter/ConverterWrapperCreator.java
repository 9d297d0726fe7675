/*
 * Converts ConverterWrapper objects to and from a parcel of numbered fields. Id 1 is an int, and
 * id 2 is a nested parcelable that the reader rebuilds through StringToIntConverter.CREATOR.
 * readConverterWrapper loops over fields until the recorded end and builds the wrapper from what
 * it found.
 */
package server.parcel.converter;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.converter.ConverterWrapper;
import com.google.android.gms.common.server.converter.StringToIntConverter;

public class ConverterWrapperCreator implements Parcelable.Creator {
    public static void writeConverterWrapper(ConverterWrapper converterWrapper, Parcel out, int flags) {
        int start = ParcelWriterHelper.beginObjectHeader(out);
        ParcelWriterHelper.writeInt(out, 1, converterWrapper.a());
        // The flags argument is passed on only to this nested write.
        ParcelWriterHelper.writeParcelable(out, 2, converterWrapper.b(), flags, false);
        ParcelWriterHelper.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readConverterWrapper(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newConverterWrapperArray(size);
    }

    public ConverterWrapper readConverterWrapper(Parcel parcel) {
        int version = 0;
        StringToIntConverter stringToIntConverter = null;
        int end = zza.zzap(parcel);
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            // field id taken from the header
            int fieldId = zza.zzbM(header);
            // Ids other than 1 and 2 go to zza.zzb, and id 2 falls through to the final else.
            if (fieldId == 1) {
                version = zza.zzg(parcel, header);
            } else if (fieldId != 2) {
                zza.zzb(parcel, header);
            } else {
                // If id 2 never appears, the wrapper is built with a null converter.
                stringToIntConverter = zza.zza(parcel, header, StringToIntConverter.CREATOR);
            }
        }
        if (parcel.dataPosition() == end) {
            return new ConverterWrapper(version, stringToIntConverter);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        // Thrown when a read ran past end, for example when dataPosition is 120 after the loop and
        // end is 100.
        throw new zza.zza_2(sb.toString(), parcel);
    }

    public ConverterWrapper[] newConverterWrapperArray(int size) {
        return new ConverterWrapper[size];
    }
}
