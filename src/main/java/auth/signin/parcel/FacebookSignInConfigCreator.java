/*
 * Reads and writes a FacebookSignInConfig as three numbered parcel fields: an int (1), an Intent
 * (2) and a list of strings (3). write places them inside an object header. create reads headers
 * until the end position, stores each known field, and throws zza.zza_2 if the reads overshoot
 * end.
 */
package auth.signin.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.FacebookSignInConfig;
import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;

import server.internal.safeparcel.ParcelWriterHelper;

public class FacebookSignInConfigCreator implements Parcelable.Creator
{

    public FacebookSignInConfigCreator()
    {
    }

    public static void write(FacebookSignInConfig facebooksigninconfig, Parcel parcel, int flags)
    {
        int start = ParcelWriterHelper.beginObjectHeader(parcel);
        ParcelWriterHelper.writeInt(parcel, 1, facebooksigninconfig.a);
        ParcelWriterHelper.writeParcelable(parcel, 2, facebooksigninconfig.zzlR(), flags, false);
        // The list from zzlS is written with writeStringList and read back in case 3 through
        // zza.zzD into an ArrayList<String>.
        ParcelWriterHelper.writeStringList(parcel, 3, facebooksigninconfig.zzlS(), false);
        ParcelWriterHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return create(parcel);
    }

    public FacebookSignInConfig create(Parcel parcel)
    {
        int end = zza.zzap(parcel);
        int i = 0;
        ArrayList<String> list = null;
        Intent intent = null;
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
                intent = zza.zza(parcel, header, Intent.CREATOR);
                break;

            case 3:
                list = zza.zzD(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end)
        {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else
        {
            // Constructor order differs from field order: int, then Intent, then list. A parcel
            // without field 3 gives a null list.
            return new FacebookSignInConfig(i, intent, list);
        }
    }

    public FacebookSignInConfig[] createArray(int size)
    {
        return new FacebookSignInConfig[size];
    }

    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }
}
