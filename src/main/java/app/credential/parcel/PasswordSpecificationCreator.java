/*
 * Converts a PasswordSpecification to and from a parcel as six fields: a character set string, a
 * string list, an integer list, two ints and a version code under id 1000. writeToParcel reads the
 * object's fields directly and writes them between beginObject and finishObject.
 * decodePasswordSpecification reads headers by id up to the end position and then calls the
 * six-argument constructor.
 */
package app.credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.auth.api.credentials.PasswordSpecification;
import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;

/**
 * Reads and writes {@link PasswordSpecification} in the safe-parcel field layout; field 1000 carries the version code.
 */
public class PasswordSpecificationCreator implements Parcelable.Creator {

    public static void writeToParcel(PasswordSpecification obj, Parcel parcel, int flags) {
        int start = ParcelWriterHelper.beginObject(parcel);
        ParcelWriterHelper.writeString(parcel, 1, obj.b, false);
        ParcelWriterHelper.writeInt(parcel, 1000, obj.a);
        // Fields 2 and 3 are lists of different element types. They are written with
        // writeStringList and writeIntegerList and read back with zza.zzD and zza.zzC, and keeping
        // each pair aligned is what lets them round-trip.
        ParcelWriterHelper.writeStringList(parcel, 2, obj.c_4, false);
        ParcelWriterHelper.writeIntegerList(parcel, 3, obj.d, false);
        ParcelWriterHelper.writeInt(parcel, 4, obj.e);
        ParcelWriterHelper.writeInt(parcel, 5, obj.f);
        ParcelWriterHelper.finishObject(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return decodePasswordSpecification(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPasswordSpecificationArray(size);
    }

    public PasswordSpecification decodePasswordSpecification(Parcel parcel) {
        int end = zza.zzap(parcel);
        int versionCode = 0;
        String characterSet = null;
        ArrayList<String> requiredCharacterSets = null;
        ArrayList<Integer> repeatedCharacterCounts = null;
        // Missing fields leave both lists null and both lengths at 0, which is what the
        // constructor then receives.
        int minimumLength = 0;
        int maximumLength = 0;
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            switch (zza.zzbM(header)) {
                case 1:
                    characterSet = zza.zzp(parcel, header);
                    break;
                case 2:
                    requiredCharacterSets = zza.zzD(parcel, header);
                    break;
                case 3:
                    repeatedCharacterCounts = zza.zzC(parcel, header);
                    break;
                case 4:
                    minimumLength = zza.zzg(parcel, header);
                    break;
                case 5:
                    maximumLength = zza.zzg(parcel, header);
                    break;
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // A position past end after the loop means a read overran the object, and this throws
        // zza.zza_2.
        if (parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        }
        // Arguments follow ids 1000, 1, 2, 3, 4, 5 in that order.
        return new PasswordSpecification(versionCode, characterSet, requiredCharacterSets,
                repeatedCharacterCounts, minimumLength, maximumLength);
    }

    public PasswordSpecification[] newPasswordSpecificationArray(int size) {
        return new PasswordSpecification[size];
    }

}
