/*
 * Flattens a ProxyResponse into a Parcel and restores it. write emits ints under 1, 1000 and 3, a
 * PendingIntent under 2, a Bundle under 4 and a byte array under 5. create reads them back by
 * field number into locals before calling the constructor. createFromParcel and newArray are the
 * Parcelable.Creator entry points and forward to create and createArray.
 */
package auth.proxy.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.internal.safeparcel.zza;

import server.internal.safeparcel.ParcelWriterHelper;

public class ProxyResponseCreator implements Parcelable.Creator
{

    public ProxyResponseCreator()
    {
    }

    public static void write(ProxyResponse proxy_response, Parcel parcel, int flags)
    {
        int start = ParcelWriterHelper.beginObjectHeader(parcel);
        ParcelWriterHelper.writeInt(parcel, 1, proxy_response.b);
        ParcelWriterHelper.writeInt(parcel, 1000, proxy_response.a);
        // Only the nested PendingIntent receives the caller's flags; the other fields are plain
        // values or go through writeBundle and writeByteArray.
        ParcelWriterHelper.writeParcelable(parcel, 2, proxy_response.c_4, flags, false);
        ParcelWriterHelper.writeInt(parcel, 3, proxy_response.d);
        ParcelWriterHelper.writeBundle(parcel, 4, proxy_response.e, false);
        ParcelWriterHelper.writeByteArray(parcel, 5, proxy_response.f, false);
        ParcelWriterHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return create(parcel);
    }

    public ProxyResponse create(Parcel parcel)
    {
        int end = zza.zzap(parcel);
        Bundle bundle = null;
        PendingIntent pendingintent = null;
        byte bytes[] = null;
        int k = 0;
        int j = 0;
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
                k = zza.zzg(parcel, header);
                break;

            case 2:
                pendingintent = zza.zza(parcel, header, PendingIntent.CREATOR);
                break;

            case 3:
                j = zza.zzg(parcel, header);
                break;

            case 4:
                bundle = zza.zzr(parcel, header);
                break;

            case 5:
                bytes = zza.zzs(parcel, header);
                break;

            // Case 1000 is listed last here; the position of a case in a switch has no effect on
            // which one a header matches.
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
            // The three int fields land in i, k and j. Field 1000 is the first argument, field 1
            // the second, and field 3 the fourth, after the PendingIntent from field 2.
            return new ProxyResponse(i, k, pendingintent, j, bundle, bytes);
        }
    }

    public ProxyResponse[] createArray(int size)
    {
        return new ProxyResponse[size];
    }

    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }
}
