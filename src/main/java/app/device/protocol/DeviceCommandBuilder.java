/*
 * Builds the framed byte command for a numbered device operation. buildCommand reads the current
 * session and parameter bundle from SessionHolder. Except for command 3, it takes the device id,
 * product id and sector key text from the session info and derives a key from them. It then
 * chooses the per-command encoder in CommandPayloadEncoder by the command number and passes the
 * payload to CommandPayloadEncoder.frame. The session key is stored and read through
 * CommandPayloadEncoder, and toHexString renders bytes for logging.
 */
package app.device.protocol;

import android.os.Bundle;
import android.util.Log;

// 获取发送的数据
public class DeviceCommandBuilder {
    // 设置通信的秘钥
    public static void setSessionKey(byte[] key) {
        // The null test goes to DeviceLogger.check before the key is handed to
        // CommandPayloadEncoder, so getSessionKey returns whatever was last stored there.
        DeviceLogger.check(key != null);
        CommandPayloadEncoder.storeSessionKey(key);
    }
    public static byte[] getSessionKey() {
        return CommandPayloadEncoder.sessionKey();
    }

    /**
     * Returns null in three cases: there is no current session, command 3 finds no device key, or
     * the number has no case (for example 1, 2, 17, 27, 28, 34 or anything above 35), which leaves
     * send_data null.
     */
    public static byte[] buildCommand(int command) {
        // Both the session and the bundle of per-command parameters come from the
        // SessionHolder.get() holder.
        DeviceSession session = SessionHolder.get().session;
        Bundle bundle = SessionHolder.get().bundle;
        if (bundle != null) {
            DeviceLogger.log("bundle" + bundle.keySet().toString());
        }
        if (session == null) {
            return null;
        }
        // For command 3 these keep their null or zero defaults, which is why that case reads only
        // from the bundle.
        byte[] device_id = null;
        byte productId = 0;
        String sector_key = null;
        byte[] key = null;
        // 命令3不需要设备信息和秘钥
        if (command != 3) {
            // All three fields come from session.info, and every PayloadFieldReader call passes
            // false. The product number is cast to one byte, so "258" becomes 2, and non-numeric
            // text makes parseInt throw NumberFormatException.
            device_id = ByteCodec.encode(PayloadFieldReader.readBytes(session.info, false));
            productId = (byte) (Integer.parseInt(PayloadFieldReader.readNumber(
                    session.info, false)));
            sector_key = PayloadFieldReader.readText(session.info, false);
            // Most cases below pass this derived key to their encoder. Commands 0, 3, 4, 14, 15
            // and 16 do not, and neither does command 10 for device types other than 2.
            key = CryptoHelper.deriveKey(sector_key, productId);
        }
        byte[] send_data = null;
        switch (command) {
            case 0:
                // Command 0 sends the product id with the sector key text parsed from hex, not the
                // derived key.
                send_data = CommandPayloadEncoder.command0(productId, CryptoHelper.hexToBytes(sector_key));
                break;
            case 3:
                // The device key arrives as hex text in the bundle. If parsing gives null, the
                // method returns null before anything is encoded.
                byte[] dev_key = CryptoHelper.hexToBytes(bundle.getString("com.intelligoo.sdk.ConstantsUtils.MANAGER_ADD_DEV"));
                if (dev_key == null) {
                    return null;
                }
                send_data = CommandPayloadEncoder.command3(dev_key);
                break;
            // 同步手机时间payload
            case 4:
                // The time text is converted to bytes and sent with the device id only, and the
                // payload is logged in hex under the "SendCMDUtils" tag.
                byte[] time = CryptoHelper.textToBytes(bundle.getString("com.intelligoo.sdk.ConstantsUtils.SYC_SET_TIME"));
                send_data = CommandPayloadEncoder.command4(time, device_id);
                Log.d("SendCMDUtils", "str=" + toHexString(send_data));
                break;
            // 修改密码payload
            case 5:
                String old_pwd = bundle.getString("com.intelligoo.sdk.ConstantsUtils.MODIFY_OLD_PWD");
                String new_pwd = bundle.getString("com.intelligoo.sdk.ConstantsUtils.MODIFY_NEW_PWD");
                // Both password strings are converted to bytes and encoded together with the
                // device id and the derived key.
                send_data = CommandPayloadEncoder.command5(CryptoHelper.stringToBytes(old_pwd),
                        CryptoHelper.stringToBytes(new_pwd), device_id, key);
                break;
            case 6:
                // Commands 6 to 9 and 21 check the bundle even though their payload uses only the
                // device id and the key.
                DeviceLogger.check(bundle != null);
                send_data = CommandPayloadEncoder.command6(device_id, key);
                break;
            case 7:
                DeviceLogger.check(bundle != null);
                send_data = CommandPayloadEncoder.command7(device_id, key);
                break;
            case 8:
                DeviceLogger.check(bundle != null);
                send_data = CommandPayloadEncoder.command8(device_id, key);
                break;
            case 9:
                DeviceLogger.check(bundle != null);
                send_data = CommandPayloadEncoder.command9(device_id, key);
                break;
            // 设置韦根格式和开门延时,按钮控制命令
            case 10:
                // Each bundle int is cast to a byte, so only its low 8 bits are sent. For example,
                // 300 becomes 44.
                byte wg_format = (byte) bundle.getInt("com.intelligoo.sdk.ConstantsUtils.WIEGAND");
                byte open_delay = (byte) bundle.getInt("com.intelligoo.sdk.ConstantsUtils.OPEN_DELAY");
                byte dev_switch = (byte) bundle.getInt("com.intelligoo.sdk.ConstantsUtils.CONTROL");
                byte dev_type = (byte) (session.deviceType);
                DeviceLogger.log("wg_format: " + wg_format + " open_delay: " + open_delay
                        + " dev_switch:" + dev_switch);
                // Only device type 2 gets the overload that takes the key. Every other type uses
                // the overload without it.
                if (dev_type == 2) {
                    send_data = CommandPayloadEncoder.command10(wg_format, open_delay, dev_switch,
                            device_id, key);
                } else {
                    send_data = CommandPayloadEncoder.command10(wg_format, open_delay, dev_switch,
                            device_id);
                }
                break;
            case 11:
                DeviceLogger.log("send_phone");
                send_data = CommandPayloadEncoder.command11(device_id, key);
                break;
            case 12:
                send_data = CommandPayloadEncoder.command12(device_id, key);
                break;
            case 13:
                send_data = CommandPayloadEncoder.command13(device_id, key);
                break;
            case 14:
                // Commands 14, 15 and 16 send fixed flag bytes and the device id without a key.
                send_data = CommandPayloadEncoder.command14((byte) 0, (byte) 0, device_id);
                break;
            case 15:
                send_data = CommandPayloadEncoder.command15((byte) 1, device_id);
                break;
            case 16:
                send_data = CommandPayloadEncoder.command16((byte) 1, device_id);
                break;
            case 18:
                // The four byte arrays are read from the bundle and passed to the encoder without
                // checks.
                send_data = CommandPayloadEncoder.command18(bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.IP_ADDRESS"),
                        bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.PORT"), bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.AP_NAME"),
                        bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.AP_PASSWORD"), device_id, key);
                break;
            case 19:
                send_data = CommandPayloadEncoder.command19(device_id, key);
                break;
            case 20:
                send_data = CommandPayloadEncoder.command20(bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.DEVICE_ID"),
                        bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.MIFARE_SECTION"), bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.TMP_DEV_KEY"),
                        device_id, key);
                break;
            case 21:
                DeviceLogger.check(bundle != null);
                send_data = CommandPayloadEncoder.command21(device_id, key);
                break;
            // 设置IP地址
            case 22:
                // Only a flag of exactly 0x01 sends the four address arrays. Any other value,
                // including the default 0 that getByte returns for a missing key, sends nulls in
                // their place.
                byte dhcp_enable = bundle.getByte("com.intelligoo.sdk.ConstantsUtils.DHCP_ENABLE");
                if (dhcp_enable == 0x01) {
                    send_data = CommandPayloadEncoder.command22(dhcp_enable,
                            bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.STATIC_IP"), bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.SUBNET_MASK"),
                            bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.GATEWAY"), bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.DNS_SERVER"),
                            device_id, key);
                } else {
                    send_data = CommandPayloadEncoder.command22(dhcp_enable, null, null, null, null,
                            device_id, key);
                }
                break;
            // 设置服务地址
            case 23:
                send_data = CommandPayloadEncoder.command23(bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.SERVER_IP"),
                        bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.SERVER_PORT"), device_id, key);
                break;
            case 24:
                send_data = CommandPayloadEncoder.command24(device_id, key);
                break;
            case 25:
                // Commands 25 and 32 use the same encoder and differ only in the subtype byte,
                // 0x13 or 0x1b.
                send_data = CommandPayloadEncoder.commandWithSubtype(device_id, key, (byte) 0x13);
                break;
            case 26:
                send_data = CommandPayloadEncoder.command26(device_id, key);
                break;
            case 29:
                send_data = CommandPayloadEncoder.command29(device_id, key);
                break;
            case 30:
                send_data = CommandPayloadEncoder.command30(device_id, key);
                break;
            case 31:
                send_data = CommandPayloadEncoder.command31(device_id, key);
                break;
            case 32:
                send_data = CommandPayloadEncoder.commandWithSubtype(device_id, key, (byte) 0x1b);
                break;
            case 33:
                send_data = CommandPayloadEncoder.command33(device_id, key);
                break;
            case 35:
                send_data = CommandPayloadEncoder.command35(device_id, key);
                break;
        }
        // Only a non-null payload is passed to frame for the final bytes.
        if (send_data == null) {
            DeviceLogger.error("send_data null");
            return null;
        } else {
            return CommandPayloadEncoder.frame(send_data);
        }
    }

    /**
     * Each byte is masked with 0xFF to give 0 to 255 and padded to two hex digits. For example, -1
     * gives "ff" and 10 gives "0a".
     */
    public static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            String s = Integer.toHexString(b[i] & 0xFF);
            if (s.length() == 1) {
                s = "0" + s;
            }
            buffer.append(s);
        }
        return buffer.toString();
    }
}
