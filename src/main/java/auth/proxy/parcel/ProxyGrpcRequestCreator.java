/*
 * Encodes and decodes a ProxyGrpcRequest as numbered parcel fields: two strings (1 and 5), two
 * ints (1000 and 2), a long (3) and a byte array (4). write emits them between an object header
 * pair. create reads fields by number into locals, rejects a read that runs past the end position,
 * and builds the request from them.
 */
package auth.proxy.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyGrpcRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

import server.internal.safeparcel.ParcelWriterHelper;

public class ProxyGrpcRequestCreator implements Parcelable.Creator
{

    public ProxyGrpcRequestCreator()
    {
    }

    public static void write(ProxyGrpcRequest proxy_grpc_request, Parcel parcel, int flags)
    {
        int start = ParcelWriterHelper.beginObjectHeader(parcel);
        ParcelWriterHelper.writeString(parcel, 1, proxy_grpc_request.b, false);
        ParcelWriterHelper.writeInt(parcel, 1000, proxy_grpc_request.a);
        // Field 1000 is written between fields 1 and 2, but the reader does not depend on this
        // order because it dispatches on each header's field number.
        ParcelWriterHelper.writeInt(parcel, 2, proxy_grpc_request.c_4);
        ParcelWriterHelper.writeLong(parcel, 3, proxy_grpc_request.d);
        ParcelWriterHelper.writeByteArray(parcel, 4, proxy_grpc_request.e, false);
        ParcelWriterHelper.writeString(parcel, 5, proxy_grpc_request.f, false);
        ParcelWriterHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return create(parcel);
    }

    public ProxyGrpcRequest create(Parcel parcel)
    {
        int i = 0;
        int end = zza.zzap(parcel);
        long l = 0L;
        String s1 = null;
        int k = 0;
        byte bytes[] = null;
        String s = null;
        // Any of the six fields may be absent. It then reaches the constructor as its initial
        // value here: 0 for the ints and the long, and null for the strings and the byte array.
        while (parcel.dataPosition() < end) 
        {
            int header = zza.zzao(parcel);
            switch (zza.zzbM(header))
            {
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
                s1 = zza.zzp(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end)
        {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else
        {
            // Constructor order is field 1000, 1, 2, 3, 4, 5, which is not the order the locals
            // were declared in.
            return new ProxyGrpcRequest(i, s, k, l, bytes, s1);
        }
    }

    public ProxyGrpcRequest[] createArray(int size)
    {
        return new ProxyGrpcRequest[size];
    }

    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }
}
