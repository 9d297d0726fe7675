/*
 * Round-trips a SaveRequest, holding a Credential with two IdTokens, through a Parcel using the
 * library's creators. The test checks that every written byte is consumed, that the nested fields
 * come back, and that writing the result again gives identical bytes. A second test shrinks the
 * outer object's declared size and expects the reader to refuse to read past it.
 */
package auth.credential.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.credentials.internal.SaveRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** SaveRequest -> Credential -> IdToken list: written by the creators and read back by them. */
@RunWith(RobolectricTestRunner.class)
public class SaveRequestCreatorTest {

    /**
     * The marshalled bytes let two written forms be compared exactly.
     */
    static byte[] bytes(Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    /**
     * Rewinding to 0 lets a creator read from the beginning.
     */
    static Parcel written(Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    SaveRequest request() {
        // The null passed here is the value read back as the account type below.
        Credential c = new Credential(1, "li@example.com", "李四", Uri.parse("http://127.0.0.1/a.png"),
                Arrays.asList(new IdToken(1, "https://accounts.example", "tok-1"), new IdToken(1, "other", "tok-2")),
                "pw", null, "gen", "hint");
        return new SaveRequest(3, c);
    }

    @Test
    public void roundTripKeepsNestedCredentialAndTokens() {
        SaveRequest in = request();
        Parcel parcel = written(in);
        SaveRequest out = SaveRequest.CREATOR.createFromParcel(parcel);

        // The read position equals the data size only when the creator consumed exactly what was
        // written.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(3, out.a);
        Credential c = out.getCredential();
        assertEquals("李四", c.getName());
        assertNull(c.getAccountType());
        assertEquals("hint", c.zzlI());
        assertEquals(2, c.getIdTokens().size());
        assertEquals("tok-2", c.getIdTokens().get(1).getIdToken());
        // Identical bytes on rewriting show that no field was lost, changed or reordered.
        assertArrayEquals(bytes(in), bytes(out));
    }

    @Test
    public void objectShorterThanItsFieldsIsRefused() {
        Parcel parcel = written(request());
        // The int at offset 4 is the size that follows the outer object's header int; lowering it
        // by 4 makes the declared end fall before the last field.
        parcel.setDataPosition(4);
        int size = parcel.readInt();
        parcel.setDataPosition(4);
        parcel.writeInt(size - 4);
        parcel.setDataPosition(0);
        try {
            SaveRequest.CREATOR.createFromParcel(parcel);
            fail("an object whose size does not cover its fields was read");
        } catch (zza.zza_2 e) {
            // The reader reports the overrun with this message prefix.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end="));
        }
    }
}
