/*
 * Converts FavaDiagnosticsEntity objects to and from a parcel of numbered fields.
 * writeFavaDiagnosticsEntity puts an int, a string and an int under ids 1, 2 and 3.
 * readFavaDiagnosticsEntity reads fields by id up to a recorded end and builds a new entity from
 * them. createFromParcel and newArray only forward to the typed methods.
 */
package server.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    public static void writeFavaDiagnosticsEntity(FavaDiagnosticsEntity entity, Parcel out, int flags) {
        // All field writes must sit between this call and finishObjectHeader, which takes back the
        // start position returned here.
        int start = ParcelWriterHelper.beginObjectHeader(out);
        ParcelWriterHelper.writeInt(out, 1, entity.a);
        ParcelWriterHelper.writeString(out, 2, entity.b, false);
        ParcelWriterHelper.writeInt(out, 3, entity.c_4);
        ParcelWriterHelper.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readFavaDiagnosticsEntity(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newFavaDiagnosticsEntityArray(size);
    }

    public FavaDiagnosticsEntity readFavaDiagnosticsEntity(Parcel parcel) {
        int version = 0;
        String packageName = null;
        int count = 0;
        int end = zza.zzap(parcel);
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            // field id taken from the header
            int fieldId = zza.zzbM(header);
            // Field order in the parcel does not matter. A repeated id overwrites the earlier
            // value, and an absent id leaves its default of 0 or null.
            if (fieldId == 1) {
                version = zza.zzg(parcel, header);
            } else if (fieldId == 2) {
                packageName = zza.zzp(parcel, header);
            } else if (fieldId == 3) {
                count = zza.zzg(parcel, header);
            } else {
                zza.zzb(parcel, header);
            }
        }
        // The loop leaves with dataPosition at or past end, so any inequality here means a read
        // overran end.
        if (parcel.dataPosition() == end) {
            return new FavaDiagnosticsEntity(version, packageName, count);
        }
        // A capacity of 37 fits the 26-character prefix plus the longest int text, which is 11
        // characters, as in -2147483648.
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        throw new zza.zza_2(sb.toString(), parcel);
    }

    public FavaDiagnosticsEntity[] newFavaDiagnosticsEntityArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }
}
