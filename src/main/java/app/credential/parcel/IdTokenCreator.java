/*
 * Converts an IdToken, made of an account type and a token string plus a version code, to and from
 * a parcel. writeToParcel emits fields 1, 1000 and 2 between beginObject and finishObject.
 * decodeIdToken collects those fields by id before calling the constructor.
 */
package app.credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.zza;

/**
 * Reads and writes {@link IdToken} in the safe-parcel field layout; field 1000 carries the version code.
 */
public class IdTokenCreator implements Parcelable.Creator {

    public static void writeToParcel(IdToken obj, Parcel parcel, int flags) {
        int start = ParcelWriterHelper.beginObject(parcel);
        // Field 1 is the account type and field 2 the token, matching cases 1 and 2 in
        // decodeIdToken.
        ParcelWriterHelper.writeString(parcel, 1, obj.getAccountType(), false);
        ParcelWriterHelper.writeInt(parcel, 1000, obj.a);
        ParcelWriterHelper.writeString(parcel, 2, obj.getIdToken(), false);
        ParcelWriterHelper.finishObject(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return decodeIdToken(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newIdTokenArray(size);
    }

    public IdToken decodeIdToken(Parcel parcel) {
        int end = zza.zzap(parcel);
        int versionCode = 0;
        String idToken = null;
        String accountType = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            switch (zza.zzbM(header)) {
                case 1:
                    accountType = zza.zzp(parcel, header);
                    break;
                case 2:
                    idToken = zza.zzp(parcel, header);
                    break;
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Reading past end throws zza.zza_2 rather than returning a token.
        if (parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        }
        // The locals are declared token first but passed account type first, which matches field 1
        // and field 2 as they are read.
        return new IdToken(versionCode, accountType, idToken);
    }

    public IdToken[] newIdTokenArray(int size) {
        return new IdToken[size];
    }

}
