/*
 * Formats a single byte as two uppercase hex digits.
 */
package app.util;

/**
 * 十六进制转换工具
 */
public class HexUtils {

    /**
     * 一个字节转为两位大写十六进制字符串，如 (byte) 0x0A -> "0A"
     */
    public static String byteToHex(byte b) {
        // Masking maps negative bytes into 0 to 255, so -1 gives FF.
        String hex = Integer.toHexString(b & 0xFF).toUpperCase();
        return hex.length() == 1 ? "0" + hex : hex;
    }
}
