/*
 * A singleton key-value store over its own private preferences file. putString and
 * clearSharedPreferences need init to have run first. With encryption on, putString stores AES
 * output as Base64 and getString reverses it. Both go through crypt, which derives a key from the
 * configured string.
 */
package cloud.zenvenix.callback.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import cloud.zenvenix.callback.CloudLog;

/**
 * @Description : SDK 缓存，使用自己的 preferences 文件（init 后会被整个清空，不能与应用的 "parts" 共用）
 */
public class PrefsStore {

    private static final String PREFS_NAME = "cloud_sdk_prefs";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static PrefsStore instance;

    private SharedPreferences preferences;
    private boolean debug;
    private boolean encrypt;
    private String aesKey;

    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    public void init(Application application, boolean debug) {
        this.debug = debug;
        preferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否加密保存；密钥为任意字符串
     */
    public void setEncrypt(boolean encrypt, String aesKey) {
        this.encrypt = encrypt;
        this.aesKey = aesKey;
    }

    public void clearSharedPreferences() {
        // commit writes to disk before returning.
        preferences.edit().clear().commit();
    }

    public void putString(String key, String value) {
        // A null value is stored as given, which removes the key.
        if (encrypt && value != null) {
            value = crypt(value, Cipher.ENCRYPT_MODE);
        }
        preferences.edit().putString(key, value).commit();
    }

    /**
     * Null for a missing key, and before init, when nothing has been stored yet.
     */
    public String getString(String key) {
        if (preferences == null) {
            return null;
        }
        String value = preferences.getString(key, null);
        if (encrypt && value != null) {
            value = crypt(value, Cipher.DECRYPT_MODE);
        }
        return value;
    }

    private String crypt(String value, int mode) {
        try {
            // An MD5 digest is always 16 bytes, so any key string yields an AES-128 key.
            byte[] key = MessageDigest.getInstance("MD5").digest(aesKey.getBytes(UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.encodeToString(cipher.doFinal(value.getBytes(UTF_8)), Base64.NO_WRAP);
            }
            // Decryption expects the Base64 text produced by the encrypt branch.
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), UTF_8);
        } catch (Exception e) {
            if (debug) {
                CloudLog.error("prefs crypt failed", e);
            }
            // Any failure returns null, including encryption turned on with a null key. getString
            // then returns null, and putString stores null.
            return null;
        }
    }
}
