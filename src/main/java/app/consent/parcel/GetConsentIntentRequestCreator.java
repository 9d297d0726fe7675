/*
 * Serializes a GetConsentIntentRequest into eight numbered fields and rebuilds it from a parcel.
 * writeToParcel places all of its field writes between beginObject and finishObject.
 * decodeConsentIntentRequest reads headers in a loop until the recorded end and dispatches each
 * one on its field id. The Parcelable.Creator methods only delegate to the decode and array
 * helpers, so the field numbers in the writer and the reader's cases must stay matched one for
 * one.
 */
package app.consent.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.consent.GetConsentIntentRequest;
import com.google.android.gms.auth.firstparty.shared.ScopeDetail;
import com.google.android.gms.common.internal.safeparcel.zza;

import server.internal.safeparcel.ParcelWriterHelper;

/**
 * Reads and writes {@link GetConsentIntentRequest} in the safe-parcel field layout.
 */
public class GetConsentIntentRequestCreator implements Parcelable.Creator {

    public static void writeToParcel(GetConsentIntentRequest obj, Parcel parcel, int flags) {
        // The start value returned here must be passed to finishObject after the last field is
        // written, and every field write sits between the two calls.
        int start = ParcelWriterHelper.beginObject(parcel);
        ParcelWriterHelper.writeInt(parcel, 1, obj.getVersionCode());
        ParcelWriterHelper.writeString(parcel, 2, obj.getCallingPackage(), false);
        ParcelWriterHelper.writeInt(parcel, 3, obj.getCallingUid());
        ParcelWriterHelper.writeString(parcel, 4, obj.zzlF(), false);
        ParcelWriterHelper.writeParcelable(parcel, 5, obj.getAccount(), flags, false);
        ParcelWriterHelper.writeParcelableArray(parcel, 6, obj.f, flags, false);
        ParcelWriterHelper.writeBoolean(parcel, 7, obj.zzlG());
        ParcelWriterHelper.writeInt(parcel, 8, obj.zzlH());
        ParcelWriterHelper.finishObject(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return decodeConsentIntentRequest(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newConsentIntentRequestArray(size);
    }

    /**
     * Locals start at 0, null or false, so a field missing from the parcel reaches the constructor
     * with that default. A field that appears twice keeps its last value, because each case simply
     * overwrites the local.
     */
    public GetConsentIntentRequest decodeConsentIntentRequest(Parcel parcel) {
        int end = zza.zzap(parcel);
        int versionCode = 0;
        String callingPackage = null;
        int callingUid = 0;
        String callingAppPackageName = null;
        Account account = null;
        ScopeDetail[] scopeDetails = null;
        boolean hasResolutionOnly = false;
        int service = 0;
        // Fields are matched by id, not by position, so the writer's order does not have to follow
        // these cases.
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            switch (zza.zzbM(header)) {
                case 1:
                    versionCode = zza.zzg(parcel, header);
                    break;
                case 2:
                    callingPackage = zza.zzp(parcel, header);
                    break;
                case 3:
                    callingUid = zza.zzg(parcel, header);
                    break;
                case 4:
                    callingAppPackageName = zza.zzp(parcel, header);
                    break;
                case 5:
                    account = zza.zza(parcel, header, Account.CREATOR);
                    break;
                case 6:
                    scopeDetails = zza.zzb(parcel, header, ScopeDetail.CREATOR);
                    break;
                case 7:
                    hasResolutionOnly = zza.zzc(parcel, header);
                    break;
                case 8:
                    service = zza.zzg(parcel, header);
                    break;
                // An unrecognised id is not an error here; it is handed to zza.zzb and the loop
                // continues.
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // The loop stops once the position reaches end, so a mismatch here means a read ran past
        // it. That throws zza.zza_2 with end in the message instead of returning a half-read
        // object.
        if (parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        }
        // Arguments follow field ids 1 through 8 in order, so a change to the constructor's
        // parameter order needs this call changed too.
        return new GetConsentIntentRequest(versionCode, callingPackage, callingUid,
                callingAppPackageName, account, scopeDetails, hasResolutionOnly, service);
    }

    public GetConsentIntentRequest[] newConsentIntentRequestArray(int size) {
        return new GetConsentIntentRequest[size];
    }
}
