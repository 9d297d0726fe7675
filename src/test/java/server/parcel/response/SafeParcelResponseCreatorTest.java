/*
 * Builds a SafeParcelResponse that holds a raw parcel and a field-mapping dictionary whose one
 * field carries a string-to-int converter, writes it to a Parcel, and reads it back through
 * CREATOR. It then checks that the raw payload, the field's settings and a converter entry
 * survive. Finally it writes the read-back object again and requires the same bytes, so the writer
 * and the reader of the parcel format must agree.
 */
package server.parcel.response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.server.converter.ConverterWrapper;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.FieldMappingDictionary;
import com.google.android.gms.common.server.response.SafeParcelResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The deepest graph: response -> dictionary -> entry -> pair -> field -> wrapper -> converter -> entry. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelResponseCreatorTest {

    @Test
    public void nestedGraphComesBackEqual() {
        StringToIntConverter conv = new StringToIntConverter(1, new ArrayList<>(Arrays.asList(
                new StringToIntConverter.Entry(1, "男", 1), new StringToIntConverter.Entry(1, "女", 2))));
        FastJsonResponse.Field<String, Integer> field = new FastJsonResponse.Field<>(1, 7, false, 0, true,
                "sex", 4, null, new ConverterWrapper(1, conv));
        FieldMappingDictionary.Entry entry = new FieldMappingDictionary.Entry(1, "Person",
                new ArrayList<>(Arrays.asList(new FieldMappingDictionary.FieldMapPair(1, "sex", field))));
        Parcel payload = Parcel.obtain();
        payload.writeString("raw");
        SafeParcelResponse in = new SafeParcelResponse(1,
                payload, new FieldMappingDictionary(1, new ArrayList<>(Arrays.asList(entry)), "Person"));

        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        byte[] written = parcel.marshall();
        // Rewinding is required: after the write the position sits at the end of the data, so
        // createFromParcel would start reading there.
        parcel.setDataPosition(0);
        SafeParcelResponse out = SafeParcelResponse.CREATOR.createFromParcel(parcel);

        assertEquals("raw", out.zzpV().readString());
        FastJsonResponse.Field f = out.a().b().get(0).c_4.get(0).c_4;
        assertEquals(7, f.zzpB());
        assertEquals("sex", f.zzpJ());
        // Index 1 is the second converter entry, so its string must match the second Entry built
        // above.
        assertEquals("女", f.b().b().b().get(1).b);
        Parcel again = Parcel.obtain();
        out.writeToParcel(again, 0);
        // Comparing the bytes of a second write catches values that are read back correctly but
        // then dropped or reordered when written again.
        assertArrayEquals(written, again.marshall());
    }
}
