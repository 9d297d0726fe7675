/*
 * Converts a Credential to and from a parcel as nine numbered fields: ids 1 to 8 plus 1000.
 * writeToParcel wraps its writes in beginObject and finishObject. decodeCredential loops over
 * field headers until the end position, collects values in local defaults and passes them to the
 * Credential constructor. createFromParcel and newArray only forward to the decode and array
 * helpers.
 */
package app.credential.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;

/**
 * Reads and writes {@link Credential} in the safe-parcel field layout; field 1000 carries the version code.
 */
public class CredentialCreator implements Parcelable.Creator {

    public static void writeToParcel(Credential obj, Parcel parcel, int flags) {
        // start must be passed to finishObject after the last write, which closes the object.
        int start = ParcelWriterHelper.beginObject(parcel);
        ParcelWriterHelper.writeString(parcel, 1, obj.getId(), false);
        // Field 1000 is written between fields 1 and 2, but the reader dispatches on id, so this
        // placement has no effect on decoding.
        ParcelWriterHelper.writeInt(parcel, 1000, obj.a);
        ParcelWriterHelper.writeString(parcel, 2, obj.getName(), false);
        ParcelWriterHelper.writeParcelable(parcel, 3, obj.getProfilePictureUri(), flags, false);
        // The id tokens are written as a typed list and read back through IdToken.CREATOR into an
        // ArrayList.
        ParcelWriterHelper.writeTypedList(parcel, 4, obj.getIdTokens(), false);
        ParcelWriterHelper.writeString(parcel, 5, obj.getPassword(), false);
        ParcelWriterHelper.writeString(parcel, 6, obj.getAccountType(), false);
        ParcelWriterHelper.writeString(parcel, 7, obj.getGeneratedPassword(), false);
        // Field 8 is read back into generatedHintId, and field 7 into generatedPassword.
        ParcelWriterHelper.writeString(parcel, 8, obj.zzlI(), false);
        ParcelWriterHelper.finishObject(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return decodeCredential(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newCredentialArray(size);
    }

    /**
     * Every local keeps its starting value, 0 or null, when its field is absent, so a parcel with
     * no field 1000 yields version code 0.
     */
    public Credential decodeCredential(Parcel parcel) {
        int end = zza.zzap(parcel);
        int versionCode = 0;
        String id = null;
        String name = null;
        Uri profilePicture = null;
        ArrayList<IdToken> idTokens = null;
        String password = null;
        String accountType = null;
        String generatedPassword = null;
        String generatedHintId = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            switch (zza.zzbM(header)) {
                case 1:
                    id = zza.zzp(parcel, header);
                    break;
                case 2:
                    name = zza.zzp(parcel, header);
                    break;
                case 3:
                    profilePicture = zza.zza(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    idTokens = zza.zzc(parcel, header, IdToken.CREATOR);
                    break;
                case 5:
                    password = zza.zzp(parcel, header);
                    break;
                case 6:
                    accountType = zza.zzp(parcel, header);
                    break;
                case 7:
                    generatedPassword = zza.zzp(parcel, header);
                    break;
                case 8:
                    generatedHintId = zza.zzp(parcel, header);
                    break;
                // Id 1000 is a case like any other and may arrive at any point in the stream.
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Since the loop stops as soon as the position reaches end, a mismatch here can only mean
        // a field read went past end. That throws zza.zza_2 rather than building a Credential.
        if (parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        }
        return new Credential(versionCode, id, name, profilePicture, idTokens, password, accountType,
                generatedPassword, generatedHintId);
    }

    public Credential[] newCredentialArray(int size) {
        return new Credential[size];
    }

}
