/*
 * Converts a CredentialRequest to and from a parcel. The request is made of a password-login flag,
 * an account type array, two nested CredentialPickerConfig objects and a version code under id
 * 1000. writeToParcel writes these between beginObject and finishObject. decodeCredentialRequest
 * reads headers by id until the end position and builds the request from the collected values. The
 * Creator methods forward to the decode and array helpers.
 */
package app.credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

/**
 * Reads and writes {@link CredentialRequest} in the safe-parcel field layout; field 1000 carries the version code.
 */
public class CredentialRequestCreator implements Parcelable.Creator {

    public static void writeToParcel(CredentialRequest obj, Parcel parcel, int flags) {
        int start = ParcelWriterHelper.beginObject(parcel);
        ParcelWriterHelper.writeBoolean(parcel, 1, obj.getSupportsPasswordLogin());
        ParcelWriterHelper.writeInt(parcel, 1000, obj.a);
        ParcelWriterHelper.writeStringArray(parcel, 2, obj.getAccountTypes(), false);
        // Fields 3 and 4 hold the same type, so only their ids tell the picker config apart from
        // the hint picker config. Swapping the ids here or in the decoder swaps the two settings.
        ParcelWriterHelper.writeParcelable(parcel, 3, obj.getCredentialPickerConfig(), flags, false);
        ParcelWriterHelper.writeParcelable(parcel, 4, obj.getCredentialHintPickerConfig(), flags, false);
        ParcelWriterHelper.finishObject(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return decodeCredentialRequest(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newCredentialRequestArray(size);
    }

    public CredentialRequest decodeCredentialRequest(Parcel parcel) {
        int end = zza.zzap(parcel);
        int versionCode = 0;
        boolean supportsPasswordLogin = false;
        // accountTypes and both configs stay null when their fields are absent, and are passed to
        // the constructor as null.
        String[] accountTypes = null;
        CredentialPickerConfig credentialPickerConfig = null;
        CredentialPickerConfig credentialHintPickerConfig = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            switch (zza.zzbM(header)) {
                case 1:
                    supportsPasswordLogin = zza.zzc(parcel, header);
                    break;
                case 2:
                    accountTypes = zza.zzB(parcel, header);
                    break;
                case 3:
                    credentialPickerConfig = zza.zza(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 4:
                    credentialHintPickerConfig = zza.zza(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // A final position beyond end signals an overread and throws zza.zza_2.
        if (parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        }
        // Arguments go in field order 1000, 1, 2, 3, 4.
        return new CredentialRequest(versionCode, supportsPasswordLogin, accountTypes,
                credentialPickerConfig, credentialHintPickerConfig);
    }

    public CredentialRequest[] newCredentialRequestArray(int size) {
        return new CredentialRequest[size];
    }

}
