/*
 * Serializes a GoogleSignInAccount into eight numbered parcel fields and reads it back: an int in
 * field 1, five strings in fields 2 to 5 and 7, a Uri in field 6 and a long in field 8. write
 * takes values from getters and zz-named accessors. create reads fields by number into locals,
 * which keep null or 0 when a field is missing, and passes them to the constructor in field-number
 * order.
 */
package auth.signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.zza;

import server.internal.safeparcel.ParcelWriterHelper;

public class GoogleSignInAccountCreator implements Parcelable.Creator
{

    public GoogleSignInAccountCreator()
    {
    }

    public static void write(GoogleSignInAccount googlesigninaccount, Parcel parcel, int flags)
    {
        // All eight writes must stay between beginObjectHeader and finishObjectHeader, which is
        // handed the start position returned here.
        int start = ParcelWriterHelper.beginObjectHeader(parcel);
        ParcelWriterHelper.writeInt(parcel, 1, googlesigninaccount.a);
        ParcelWriterHelper.writeString(parcel, 2, googlesigninaccount.getId(), false);
        ParcelWriterHelper.writeString(parcel, 3, googlesigninaccount.getIdToken(), false);
        ParcelWriterHelper.writeString(parcel, 4, googlesigninaccount.getEmail(), false);
        ParcelWriterHelper.writeString(parcel, 5, googlesigninaccount.getDisplayName(), false);
        ParcelWriterHelper.writeParcelable(parcel, 6, googlesigninaccount.zzlT(), flags, false);
        ParcelWriterHelper.writeString(parcel, 7, googlesigninaccount.zzlU(), false);
        ParcelWriterHelper.writeLong(parcel, 8, googlesigninaccount.zzlV());
        ParcelWriterHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return create(parcel);
    }

    public GoogleSignInAccount create(Parcel parcel)
    {
        int end = zza.zzap(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri uri = null;
        String text = null;
        int i = 0;
        long l = 0L;
        while (parcel.dataPosition() < end) 
        {
            int header = zza.zzao(parcel);
            switch (zza.zzbM(header))
            {
            default:
                zza.zzb(parcel, header);
                break;

            case 1:
                i = zza.zzg(parcel, header);
                break;

            case 2:
                // Fields 2 to 5 are all strings read with zza.zzp, so only the field number
                // decides which local receives the value. Swapping case numbers would silently
                // swap id, idToken, email and displayName.
                id = zza.zzp(parcel, header);
                break;

            case 3:
                idToken = zza.zzp(parcel, header);
                break;

            case 4:
                email = zza.zzp(parcel, header);
                break;

            case 5:
                displayName = zza.zzp(parcel, header);
                break;

            case 6:
                uri = zza.zza(parcel, header, Uri.CREATOR);
                break;

            case 7:
                text = zza.zzp(parcel, header);
                break;

            case 8:
                // Field 8 is read with zza.zzi, the same call the proxy creators use for their
                // long fields, matching writeLong on the write side.
                l = zza.zzi(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end)
        {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else
        {
            return new GoogleSignInAccount(i, id, idToken, email, displayName, uri, text, l);
        }
    }

    public GoogleSignInAccount[] createArray(int size)
    {
        return new GoogleSignInAccount[size];
    }

    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }
}
