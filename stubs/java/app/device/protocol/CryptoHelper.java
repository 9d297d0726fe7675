/*
 * Stand-in for the door-reader SDK's crypto helper (a device SDK, not rebuilt): the conversions
 * DeviceCommandBuilder calls. The real key rule is not known; the stand-in's key is the sector key
 * XORed with the product id.
 */
package app.device.protocol;

import java.nio.charset.Charset;

public class CryptoHelper {

    /** Hex text to bytes; null for null, odd-length or non-hex text. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) (hi << 4 | lo);
        }
        return out;
    }

    public static byte[] deriveKey(String sectorKey, byte productId) {
        byte[] key = hexToBytes(sectorKey);
        if (key == null) {
            return null;
        }
        for (int i = 0; i < key.length; i++) {
            key[i] ^= productId;
        }
        return key;
    }

    /** A time text (e.g. "20240101120000") as ASCII bytes. */
    public static byte[] textToBytes(String text) {
        return text == null ? null : text.getBytes(Charset.forName("US-ASCII"));
    }

    /** A password as UTF-8 bytes. */
    public static byte[] stringToBytes(String text) {
        return text == null ? null : text.getBytes(Charset.forName("UTF-8"));
    }
}
