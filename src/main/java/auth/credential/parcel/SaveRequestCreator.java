/*
 * Serializes a SaveRequest into a Parcel and rebuilds it. write stores the credential under field
 * number 1 and the value of a under 1000. create scans numbered fields until the end position
 * returned by zza.zzap, then passes them to the SaveRequest constructor. The Parcelable.Creator
 * methods only forward to create and createArray.
 */
package auth.credential.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.internal.SaveRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

import server.internal.safeparcel.ParcelWriterHelper;

public class SaveRequestCreator implements Parcelable.Creator
{

    public SaveRequestCreator()
    {
    }

    public static void write(SaveRequest save_request, Parcel parcel, int flags)
    {
        int start = ParcelWriterHelper.beginObjectHeader(parcel);
        ParcelWriterHelper.writeParcelable(parcel, 1, save_request.getCredential(), flags, false);
        ParcelWriterHelper.writeInt(parcel, 1000, save_request.a);
        ParcelWriterHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return create(parcel);
    }

    public SaveRequest create(Parcel parcel)
    {
        int end = zza.zzap(parcel);
        Credential credential = null;
        int i = 0;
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
        // The loop stops as soon as the position reaches or passes end, so this check fails only
        // when the last field read ran beyond end. In that case zza.zza_2 is thrown instead of a
        // SaveRequest being returned.
        if (parcel.dataPosition() != end)
        {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else
        {
            return new SaveRequest(i, credential);
        }
    }

    public SaveRequest[] createArray(int size)
    {
        return new SaveRequest[size];
    }

    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }
}
