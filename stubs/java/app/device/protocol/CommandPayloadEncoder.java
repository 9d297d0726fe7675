/*
 * Stand-in for the door-reader SDK's command encoder (a device SDK, not rebuilt; its byte layout is
 * not in the project). Each payload is the command number followed by its parts in order (a missing
 * part adds nothing); a frame is 0xA5, the payload length (2 bytes), the payload and the XOR of the
 * payload bytes.
 */
package app.device.protocol;

import java.io.ByteArrayOutputStream;

public class CommandPayloadEncoder {
    private static byte[] sessionKey;

    public static void storeSessionKey(byte[] key) {
        sessionKey = key;
    }

    public static byte[] sessionKey() {
        return sessionKey;
    }

    private static byte[] payload(int command, Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(command);
        for (Object part : parts) {
            if (part instanceof Byte) {
                out.write((Byte) part);
            } else if (part != null) {
                byte[] bytes = (byte[]) part;
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    public static byte[] frame(byte[] payload) {
        byte[] frame = new byte[payload.length + 4];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) (payload.length >> 8);
        frame[2] = (byte) payload.length;
        byte check = 0;
        for (int i = 0; i < payload.length; i++) {
            frame[3 + i] = payload[i];
            check ^= payload[i];
        }
        frame[frame.length - 1] = check;
        return frame;
    }

    public static byte[] command0(byte productId, byte[] sectorKey) {
        return payload(0, productId, sectorKey);
    }

    public static byte[] command3(byte[] devKey) {
        return payload(3, devKey);
    }

    public static byte[] command4(byte[] time, byte[] devId) {
        return payload(4, devId, time);
    }

    public static byte[] command5(byte[] oldPwd, byte[] newPwd, byte[] devId, byte[] key) {
        return payload(5, devId, key, oldPwd, newPwd);
    }

    public static byte[] command6(byte[] devId, byte[] key) {
        return payload(6, devId, key);
    }

    public static byte[] command7(byte[] devId, byte[] key) {
        return payload(7, devId, key);
    }

    public static byte[] command8(byte[] devId, byte[] key) {
        return payload(8, devId, key);
    }

    public static byte[] command9(byte[] devId, byte[] key) {
        return payload(9, devId, key);
    }

    public static byte[] command10(byte wiegand, byte openDelay, byte control, byte[] devId, byte[] key) {
        return payload(10, devId, key, wiegand, openDelay, control);
    }

    public static byte[] command10(byte wiegand, byte openDelay, byte control, byte[] devId) {
        return payload(10, devId, wiegand, openDelay, control);
    }

    public static byte[] command11(byte[] devId, byte[] key) {
        return payload(11, devId, key);
    }

    public static byte[] command12(byte[] devId, byte[] key) {
        return payload(12, devId, key);
    }

    public static byte[] command13(byte[] devId, byte[] key) {
        return payload(13, devId, key);
    }

    public static byte[] command14(byte a, byte b, byte[] devId) {
        return payload(14, devId, a, b);
    }

    public static byte[] command15(byte value, byte[] devId) {
        return payload(15, devId, value);
    }

    public static byte[] command16(byte value, byte[] devId) {
        return payload(16, devId, value);
    }

    public static byte[] command18(byte[] ip, byte[] port, byte[] apName, byte[] apPassword, byte[] devId, byte[] key) {
        return payload(18, devId, key, ip, port, apName, apPassword);
    }

    public static byte[] command19(byte[] devId, byte[] key) {
        return payload(19, devId, key);
    }

    public static byte[] command20(byte[] deviceId, byte[] mifareSection, byte[] tmpDevKey, byte[] devId, byte[] key) {
        return payload(20, devId, key, deviceId, mifareSection, tmpDevKey);
    }

    public static byte[] command21(byte[] devId, byte[] key) {
        return payload(21, devId, key);
    }

    public static byte[] command22(byte dhcp, byte[] staticIp, byte[] subnetMask, byte[] gateway, byte[] dnsServer, byte[] devId, byte[] key) {
        return payload(22, devId, key, dhcp, staticIp, subnetMask, gateway, dnsServer);
    }

    public static byte[] command23(byte[] serverIp, byte[] serverPort, byte[] devId, byte[] key) {
        return payload(23, devId, key, serverIp, serverPort);
    }

    public static byte[] command24(byte[] devId, byte[] key) {
        return payload(24, devId, key);
    }

    public static byte[] commandWithSubtype(byte[] devId, byte[] key, byte subtype) {
        return payload(subtype, devId, key);
    }

    public static byte[] command26(byte[] devId, byte[] key) {
        return payload(26, devId, key);
    }

    public static byte[] command29(byte[] devId, byte[] key) {
        return payload(29, devId, key);
    }

    public static byte[] command30(byte[] devId, byte[] key) {
        return payload(30, devId, key);
    }

    public static byte[] command31(byte[] devId, byte[] key) {
        return payload(31, devId, key);
    }

    public static byte[] command33(byte[] devId, byte[] key) {
        return payload(33, devId, key);
    }

    public static byte[] command35(byte[] devId, byte[] key) {
        return payload(35, devId, key);
    }
}
