/*
 * Converts a CredentialPickerConfig, made of two booleans plus a version code, to and from a
 * parcel. writeToParcel emits fields 1, 1000 and 2 between beginObject and finishObject.
 * decodeCredentialPickerConfig walks the headers by id up to the end position and then calls the
 * three-argument constructor.
 */
package app.credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.common.internal.safeparcel.zza;

/**
 * Reads and writes {@link CredentialPickerConfig} in the safe-parcel field layout; field 1000 carries the version code.
 */
public class CredentialPickerConfigCreator implements Parcelable.Creator {

    public static void writeToParcel(CredentialPickerConfig obj, Parcel parcel, int flags) {
        int start = ParcelWriterHelper.beginObject(parcel);
        // Field 1 is the add-account flag and field 2 the cancel flag, and the decoder's cases
        // must keep that pairing.
        ParcelWriterHelper.writeBoolean(parcel, 1, obj.shouldShowAddAccountButton());
        ParcelWriterHelper.writeInt(parcel, 1000, obj.a);
        ParcelWriterHelper.writeBoolean(parcel, 2, obj.shouldShowCancelButton());
        ParcelWriterHelper.finishObject(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return decodeCredentialPickerConfig(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newCredentialPickerConfigArray(size);
    }

    public CredentialPickerConfig decodeCredentialPickerConfig(Parcel parcel) {
        int end = zza.zzap(parcel);
        int versionCode = 0;
        // Both flags default to false, and the version code to 0, when their fields are missing.
        boolean showAddAccountButton = false;
        boolean showCancelButton = false;
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            switch (zza.zzbM(header)) {
                case 1:
                    showAddAccountButton = zza.zzc(parcel, header);
                    break;
                case 2:
                    showCancelButton = zza.zzc(parcel, header);
                    break;
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                // Ids other than 1, 2 and 1000 are passed to zza.zzb and the loop continues.
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Overrunning end throws zza.zza_2 instead of returning a config.
        if (parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        }
        return new CredentialPickerConfig(versionCode, showAddAccountButton, showCancelButton);
    }

    public CredentialPickerConfig[] newCredentialPickerConfigArray(int size) {
        return new CredentialPickerConfig[size];
    }

}
