/*
 * Converts a GoogleSignInConfig to and from a Parcel: an int in field 1, a typed list of Scope
 * objects in 2, an Account in 3, three booleans in 4 to 6 and a string in 7. create reads headers
 * until the end position and stores each known field in a local. It checks the position before
 * calling the constructor with the fields in number order.
 */
package auth.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInConfig;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;

import server.internal.safeparcel.ParcelWriterHelper;

public class GoogleSignInConfigCreator implements Parcelable.Creator
{

    public GoogleSignInConfigCreator()
    {
    }

    public static void write(GoogleSignInConfig googlesigninconfig, Parcel parcel, int flags)
    {
        int start = ParcelWriterHelper.beginObjectHeader(parcel);
        ParcelWriterHelper.writeInt(parcel, 1, googlesigninconfig.a);
        // The scope list goes through writeTypedList and is read back in case 2 through zza.zzc,
        // with Scope.CREATOR supplied for the elements.
        ParcelWriterHelper.writeTypedList(parcel, 2, googlesigninconfig.zzlS(), false);
        ParcelWriterHelper.writeParcelable(parcel, 3, googlesigninconfig.getAccount(), flags, false);
        ParcelWriterHelper.writeBoolean(parcel, 4, googlesigninconfig.zzlY());
        ParcelWriterHelper.writeBoolean(parcel, 5, googlesigninconfig.zzlZ());
        ParcelWriterHelper.writeBoolean(parcel, 6, googlesigninconfig.zzma());
        ParcelWriterHelper.writeString(parcel, 7, googlesigninconfig.zzmb(), false);
        ParcelWriterHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return create(parcel);
    }

    public GoogleSignInConfig create(Parcel parcel)
    {
        boolean option6 = false;
        String s = null;
        int end = zza.zzap(parcel);
        boolean option5 = false;
        boolean option4 = false;
        Account account = null;
        ArrayList scopes = null;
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
                scopes = zza.zzc(parcel, header, Scope.CREATOR);
                break;

            case 3:
                account = zza.zza(parcel, header, Account.CREATOR);
                break;

            case 4:
                // zza.zzc is overloaded here. With a creator argument, as in case 2, it yields the
                // list; with only parcel and header, it yields the boolean stored in fields 4 to
                // 6.
                option4 = zza.zzc(parcel, header);
                break;

            case 5:
                option5 = zza.zzc(parcel, header);
                break;

            case 6:
                option6 = zza.zzc(parcel, header);
                break;

            case 7:
                s = zza.zzp(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end)
        {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else
        {
            // A missing boolean field stays false. For example, a parcel with only fields 1 and 7
            // builds the config with null scopes and account and all three options false.
            return new GoogleSignInConfig(i, scopes, account, option4, option5, option6, s);
        }
    }

    public GoogleSignInConfig[] createArray(int size)
    {
        return new GoogleSignInConfig[size];
    }

    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }
}
