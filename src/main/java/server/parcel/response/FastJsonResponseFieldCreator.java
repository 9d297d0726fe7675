/*
 * Converts FastJsonResponse.Field objects to and from a parcel of nine numbered fields. These are
 * ints, booleans, two strings and, at id 9, a nested parcelable rebuilt through
 * ConverterWrapper.CREATOR. The reader collects each id into its own local and leaves absent ones
 * at 0, false or null. Each wire id N then becomes the Nth constructor argument, so adding or
 * moving a field means changing the writer, the switch and the constructor call together.
 */
package server.parcel.response;

import android.os.Parcel;
import android.os.Parcelable;

import server.internal.safeparcel.ParcelWriterHelper;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.converter.ConverterWrapper;
import com.google.android.gms.common.server.response.FastJsonResponse;

public class FastJsonResponseFieldCreator implements Parcelable.Creator {
    public static void writeFastJsonResponseField(FastJsonResponse.Field field, Parcel out, int flags) {
        int start = ParcelWriterHelper.beginObjectHeader(out);
        // The getter written under each id must match the reader's case for it: zzpB() under id 2
        // comes back as typeIn, and zzpH() under id 3 comes back as typeInArray.
        ParcelWriterHelper.writeInt(out, 1, field.getVersionCode());
        ParcelWriterHelper.writeInt(out, 2, field.zzpB());
        ParcelWriterHelper.writeBoolean(out, 3, field.zzpH());
        ParcelWriterHelper.writeInt(out, 4, field.zzpC());
        ParcelWriterHelper.writeBoolean(out, 5, field.zzpI());
        ParcelWriterHelper.writeString(out, 6, field.zzpJ(), false);
        ParcelWriterHelper.writeInt(out, 7, field.zzpK());
        ParcelWriterHelper.writeString(out, 8, field.a(), false);
        // field.b() is the only value written with flags, and it is read back at id 9 as wrapped.
        ParcelWriterHelper.writeParcelable(out, 9, field.b(), flags, false);
        ParcelWriterHelper.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readFastJsonResponseField(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newFastJsonResponseFieldArray(size);
    }

    public FastJsonResponse.Field readFastJsonResponseField(Parcel parcel) {
        // The locals are declared in a different order from the ids. Each one is tied to its field
        // only by the case label below, and the constructor call takes them in id order 1 to 9.
        int version = 0;
        String outputFieldName = null;
        ConverterWrapper wrapped = null;
        String concreteTypeName = null;
        int safeParcelableFieldId = 0;
        boolean typeInArray = false;
        int typeOut = 0;
        boolean typeOutArray = false;
        int typeIn = 0;
        int end = zza.zzap(parcel);
        while (parcel.dataPosition() < end) {
            int header = zza.zzao(parcel);
            // field id taken from the header
            switch (zza.zzbM(header)) {
                case 1:
                    version = zza.zzg(parcel, header);
                    break;
                case 2:
                    typeIn = zza.zzg(parcel, header);
                    break;
                case 3:
                    // Booleans are read with the two-argument zza.zzc. Elsewhere zza.zzc takes a
                    // third CREATOR argument and yields a list.
                    typeInArray = zza.zzc(parcel, header);
                    break;
                case 4:
                    typeOut = zza.zzg(parcel, header);
                    break;
                case 5:
                    typeOutArray = zza.zzc(parcel, header);
                    break;
                case 6:
                    outputFieldName = zza.zzp(parcel, header);
                    break;
                case 7:
                    safeParcelableFieldId = zza.zzg(parcel, header);
                    break;
                case 8:
                    concreteTypeName = zza.zzp(parcel, header);
                    break;
                case 9:
                    wrapped = zza.zza(parcel, header, ConverterWrapper.CREATOR);
                    break;
                // Any id below 1 or above 9 goes to zza.zzb.
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // Arguments follow the constructor's order: version, typeIn, typeInArray,
            // typeOut, typeOutArray, outputFieldName, safeParcelableFieldId, concreteTypeName,
            // wrapped.
            return new FastJsonResponse.Field<>(version, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, safeParcelableFieldId, concreteTypeName, wrapped);
        }
        // Reached only when dataPosition has passed end. The capacity of 37 is room for the
        // 26-character prefix and an 11-character int.
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        throw new zza.zza_2(sb.toString(), parcel);
    }

    public FastJsonResponse.Field[] newFastJsonResponseFieldArray(int size) {
        return new FastJsonResponse.Field[size];
    }
}
