package server.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the tagged, length-prefixed safe-parcel layout the creators read back. Every field starts
 * with a header int, (size << 16) | id; a field of variable size carries 0xFFFF as its size and the
 * real size in the next int. An object is such a field with id 0x4F45, whose size is patched in once
 * its fields are written. The last boolean of each writer says whether a null value is written as
 * an empty field (otherwise the field is left out).
 */
public class ParcelWriterHelper {

    private static final int OBJECT_HEADER = 0x4F45;

    private static void writeHeader(Parcel parcel, int id, int size) {
        // A size of 0xFFFF or more does not fit in 16 bits, so 0xFFFF in the high half marks that
        // the size follows in its own int.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            // << binds tighter than |. Size 4 with id 2 gives 0x00040002. id must fit in 16 bits
            // or it spills into the size.
            parcel.writeInt(size << 16 | id);
        }
    }

    /** Opens a field of variable size and returns where its payload starts. */
    private static int beginField(Parcel parcel, int id) {
        // The size is unknown until the payload is written, so the long form is always used. The 0
        // is a placeholder that finishField overwrites.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // start is just past the size int, which is why finishField patches at start - 4.
        return parcel.dataPosition();
    }

    /** Patches the size of the field opened at start to the payload written since. */
    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // This goes back to the placeholder and writes the payload length. With start 8 and end 28
        // the size is 20.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Moving back to end makes later writes append after the payload instead of overwriting
        // it.
        parcel.setDataPosition(end);
    }

    /** Handles a null value: an empty field if asked, else nothing. True when the value was null. */
    private static boolean writeNull(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value != null) {
            return false;
        }
        if (writeNull) {
            // An empty field is a header with size 0 and no payload.
            writeHeader(parcel, id, 0);
        }
        return true;
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    /**
     * This is an alias of beginObjectHeader. Each returned position must go to the finishObject of
     * the same object, and inner objects finish before outer ones.
     */
    public static int beginObject(Parcel parcel) {
        return beginObjectHeader(parcel);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // Fixed-size values use the one-int header.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // A boolean takes a whole int, 1 or 0.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        finishField(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginField(parcel, id);
        // Whatever the value writes, including its own object header, ends up inside this field's
        // size.
        value.writeToParcel(parcel, flags);
        finishField(parcel, start);
    }

    /** Count, then each item as 0 (null) or 1 and the item: the layout createTypedArrayList reads. */
    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeTypedList(value);
        finishField(parcel, start);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginField(parcel, id);
        // This is the same per-item layout as writeTypedList: a count, then 0 for null or 1
        // followed by the item.
        parcel.writeTypedArray(value, flags);
        finishField(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeStringList(value);
        finishField(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeStringArray(value);
        finishField(parcel, start);
    }

    /** Count, then the ints. */
    public static void writeIntegerList(Parcel parcel, int id, List<Integer> value, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginField(parcel, id);
        // A null element throws on unboxing, so the list must hold none.
        parcel.writeInt(value.size());
        for (Integer i : value) {
            parcel.writeInt(i);
        }
        finishField(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeByteArray(value);
        finishField(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeBundle(value);
        finishField(parcel, start);
    }

    /** The whole of another parcel, as raw bytes. */
    public static void writeParcel(Parcel parcel, int id, Parcel value, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginField(parcel, id);
        // All of value's data is copied from offset 0, whatever its current position.
        parcel.appendFrom(value, 0, value.dataSize());
        finishField(parcel, start);
    }
}
