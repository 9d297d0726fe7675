/*
 * Converts an EmailSignInConfig to and from a Parcel using four numbered fields. The value of a is
 * int field 1, the results of zzlO and zzlP are Uri parcelables 2 and 4, and the zzlQ string is
 * field 3. create collects them by number into locals, checks that reading stopped exactly at the
 * end position, and builds the config.
 */
package auth.signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.EmailSignInConfig;
import com.google.android.gms.common.internal.safeparcel.zza;

import server.internal.safeparcel.ParcelWriterHelper;

public class EmailSignInConfigCreator implements Parcelable.Creator
{

    public EmailSignInConfigCreator()
    {
    }

    public static void write(EmailSignInConfig emailsigninconfig, Parcel parcel, int flags)
    {
        int start = ParcelWriterHelper.beginObjectHeader(parcel);
        ParcelWriterHelper.writeInt(parcel, 1, emailsigninconfig.a);
        ParcelWriterHelper.writeParcelable(parcel, 2, emailsigninconfig.zzlO(), flags, false);
        ParcelWriterHelper.writeString(parcel, 3, emailsigninconfig.zzlQ(), false);
        ParcelWriterHelper.writeParcelable(parcel, 4, emailsigninconfig.zzlP(), flags, false);
        ParcelWriterHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return create(parcel);
    }

    public EmailSignInConfig create(Parcel parcel)
    {
        String s = null;
        int end = zza.zzap(parcel);
        Uri uri1 = null;
        Uri uri = null;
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
                i = zza.zzg(parcel, header);
                break;

            case 2:
                // Fields 2 and 4 are both Uris read through Uri.CREATOR. They go into separate
                // locals, uri1 for field 2 and uri for field 4, and the constructor takes them in
                // that order with the string between them.
                uri1 = zza.zza(parcel, header, Uri.CREATOR);
                break;

            case 3:
                s = zza.zzp(parcel, header);
                break;

            case 4:
                uri = zza.zza(parcel, header, Uri.CREATOR);
                break;
            }
        }
        if (parcel.dataPosition() != end)
        {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else
        {
            return new EmailSignInConfig(i, uri1, s, uri);
        }
    }

    public EmailSignInConfig[] createArray(int size)
    {
        return new EmailSignInConfig[size];
    }

    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }
}
