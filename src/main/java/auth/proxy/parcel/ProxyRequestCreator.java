/*
 * Writes a ProxyRequest to a Parcel and reads it back with the same field numbers as
 * ProxyGrpcRequestCreator, except that field 5 holds a Bundle instead of a string. create loops
 * over field headers until the end position and keeps the last value seen for each known number.
 * It builds the request only once the position lands exactly on end.
 */
package auth.proxy.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

import server.internal.safeparcel.ParcelWriterHelper;

public class ProxyRequestCreator implements Parcelable.Creator
{

    public ProxyRequestCreator()
    {
    }

    public static void write(ProxyRequest proxy_request, Parcel parcel, int flags)
    {
        int start = ParcelWriterHelper.beginObjectHeader(parcel);
        ParcelWriterHelper.writeString(parcel, 1, proxy_request.b, false);
        ParcelWriterHelper.writeInt(parcel, 1000, proxy_request.a);
        ParcelWriterHelper.writeInt(parcel, 2, proxy_request.c_4);
        ParcelWriterHelper.writeLong(parcel, 3, proxy_request.d);
        ParcelWriterHelper.writeByteArray(parcel, 4, proxy_request.e, false);
        // The Bundle goes through writeBundle rather than writeParcelable, so no flags are passed
        // for it.
        ParcelWriterHelper.writeBundle(parcel, 5, proxy_request.f, false);
        ParcelWriterHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return create(parcel);
    }

    public ProxyRequest create(Parcel parcel)
    {
        int end = zza.zzap(parcel);
        long l = 0L;
        Bundle bundle = null;
        String s = null;
        int k = 0;
        byte bytes[] = null;
        int i = 0;
        while (parcel.dataPosition() < end) 
        {
            int header = zza.zzao(parcel);
            switch (zza.zzbM(header))
            {
            // A field number not listed below is handed to zza.zzb along with its header and
            // assigns no local; the loop then reads the next header.
            default:
                zza.zzb(parcel, header);
                break;

            case 1:
                s = zza.zzp(parcel, header);
                break;

            case 1000: 
                i = zza.zzg(parcel, header);
                break;

            case 2:
                k = zza.zzg(parcel, header);
                break;

            case 3:
                l = zza.zzi(parcel, header);
                break;

            case 4:
                bytes = zza.zzs(parcel, header);
                break;

            case 5:
                bundle = zza.zzr(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end)
        {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else
        {
            // Arguments follow field order 1000, 1, 2, 3, 4, 5. For example, a parcel carrying
            // only fields 1000 and 5 yields new ProxyRequest(i, null, 0, 0L, null, bundle).
            return new ProxyRequest(i, s, k, l, bytes, bundle);
        }
    }

    public ProxyRequest[] createArray(int size)
    {
        return new ProxyRequest[size];
    }

    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }
}
