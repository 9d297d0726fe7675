/*
 * Converts SafeParcelResponse objects to and from a parcel of numbered fields: an int at id 1, a
 * whole nested Parcel at id 2 and, at id 3, a nested parcelable rebuilt through
 * FieldMappingDictionary.CREATOR. Both sides follow the same begin, fields and finish pattern as
 * the other creators. The reader builds the response only once the position lands exactly on end.
 */
package server.parcel.response;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.response.FieldMappingDictionary;
import com.google.android.gms.common.server.response.SafeParcelResponse;

public class SafeParcelResponseCreator implements Parcelable.Creator {
    public static void writeSafeParcelResponse(SafeParcelResponse response, Parcel out, int flags) {
        int start = ParcelWriterHelper.beginObjectHeader(out);
        ParcelWriterHelper.writeInt(out, 1, response.getVersionCode());
        // The Parcel from response.zzpV() is written under id 2 and comes back through zza.zzE as
        // parcelValue.
        ParcelWriterHelper.writeParcel(out, 2, response.zzpV(), false);
        ParcelWriterHelper.writeParcelable(out, 3, response.a(), flags, false);
        ParcelWriterHelper.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readSafeParcelResponse(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newSafeParcelResponseArray(size);
    }

    public SafeParcelResponse readSafeParcelResponse(Parcel parcel) {
        int version = 0;
        // Both nested values stay null if their ids are absent, and the constructor receives them
        // as is.
        Parcel parcelValue = null;
        FieldMappingDictionary parcelDictionary = null;
        int end = zza.zzap(parcel);
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            // field id taken from the header
            int fieldId = zza.zzbM(header);
            if (fieldId == 1) {
                version = zza.zzg(parcel, header);
            } else if (fieldId == 2) {
                parcelValue = zza.zzE(parcel, header);
            } else if (fieldId != 3) {
                zza.zzb(parcel, header);
            } else {
                parcelDictionary = zza.zza(parcel, header, FieldMappingDictionary.CREATOR);
            }
        }
        if (parcel.dataPosition() == end) {
            return new SafeParcelResponse(version, parcelValue, parcelDictionary);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        throw new zza.zza_2(sb.toString(), parcel);
    }

    public SafeParcelResponse[] newSafeParcelResponseArray(int size) {
        return new SafeParcelResponse[size];
    }
}
