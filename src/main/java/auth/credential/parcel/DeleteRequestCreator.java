/*
 * Converts a DeleteRequest to and from a Parcel as numbered fields. write emits the credential as
 * field 1 and the value of a as field 1000 inside an object header, and create reads fields back
 * by number until the end position. createFromParcel and newArray let Android's Parcelable
 * machinery reach the same code.
 */
package auth.credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.internal.DeleteRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

import server.internal.safeparcel.ParcelWriterHelper;

public class DeleteRequestCreator implements Parcelable.Creator
{

    public DeleteRequestCreator()
    {
    }

    public static void write(DeleteRequest delete_request, Parcel parcel, int flags)
    {
        // The value from beginObjectHeader must be kept and passed to finishObjectHeader after the
        // last field, so every field write has to sit between these two calls.
        int start = ParcelWriterHelper.beginObjectHeader(parcel);
        ParcelWriterHelper.writeParcelable(parcel, 1, delete_request.getCredential(), flags, false);
        ParcelWriterHelper.writeInt(parcel, 1000, delete_request.a);
        ParcelWriterHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return create(parcel);
    }

    public DeleteRequest create(Parcel parcel)
    {
        int end = zza.zzap(parcel);
        Credential credential = null;
        int i = 0;
        // Fields are matched by number, not by position, so they may arrive in any order. One that
        // never appears keeps its default, so a parcel without field 1 gives new DeleteRequest(i,
        // null).
        while (parcel.dataPosition() < end) 
        {
            int header = zza.zzao(parcel);
            switch (zza.zzbM(header))
            {
            default:
                zza.zzb(parcel, header);
                break;

            case 1:
                credential = zza.zza(parcel, header, Credential.CREATOR);
                break;

            case 1000: 
                i = zza.zzg(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end)
        {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else
        {
            return new DeleteRequest(i, credential);
        }
    }

    public DeleteRequest[] createArray(int size)
    {
        return new DeleteRequest[size];
    }

    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }
}
