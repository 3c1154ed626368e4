/*
 * Encrypts and decrypts Base64 text with Triple DES in ECB mode with PKCS7 padding, using a key
 * built from KEY_3DES_KEY by getKeyByte. decode reads a JSON response as DBaseResult<String>
 * through GsonTools, decrypts its Data field and writes a new JSON string holding Status, Message
 * and the decrypted Data, so callers can parse it as ordinary JSON. escapeJson keeps any text
 * placed inside that string valid JSON.
 */
package com.ixsafen.dznews.mvp.tools.encryption;

import android.text.TextUtils;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecretUtils {
    private static final String KEY_ALGORITHM_3DES = "DESede";
    public static final String KEY_3DES_TRANS = "DESede/ECB/PKCS7Padding";
    /**
     * getKeyByte turns this into the 24 bytes a DESede key takes.
     */
    public static final String KEY_3DES_KEY = "PLACEHOLDER_3DES_KEY_24B";

    public static String encrypt3DES(final String value)
            throws Exception {
        // getBytes() here uses the platform default charset.
        return encrypt3DES(getKeyByte(SecretUtils.KEY_3DES_KEY), value.getBytes());
    }

    public static String decrypt3DES(final String value)
            throws Exception {
        return decrypt3DES(getKeyByte(SecretUtils.KEY_3DES_KEY), value);
    }

    public static String decode(final String data) {
        // null and "" come back unchanged, and input Gson can't read as DBaseResult gives "".
        if (data == null || data.equals(""))
            return data;
        DBaseResult<String> bjd = GsonTools.getObject(data, DBaseResult.class,
                String.class);
        if (bjd == null)
            return "";
        String info = null;
        // 空数据保持为null；解密失败时保留原始数据
        if (bjd.getData() != null && !TextUtils.isEmpty(bjd.getData())) {
            info = bjd.getData();
            try {
                info = decrypt3DES(info);

                if (!TextUtils.isEmpty(info)) {
                    if (!info.startsWith("[") && !info.startsWith("{")) {
                        info = "\"" + escapeJson(info) + "\"";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!info.startsWith("[") && !info.startsWith("{")) {
                    info = "\"" + escapeJson(info) + "\"";
                }
            }
        }

        // Example: Status 0, Message "ok" and Data decrypting to {"a":1} give
        // {"Status":0,"Message":"ok","Data":{"a":1}}; a null Message becomes the text "null"
        // through String.valueOf.
        return new StringBuffer(2000)
                .append("{")
                .append("\"Status\":" + bjd.Status)
                .append(",")
                .append("\"Message\":\"" + escapeJson(String.valueOf(bjd.getMessage())))
                .append("\",")
                .append("\"Data\":" + info)
                .append("}").toString();
    }

    private static String encrypt3DES(final byte[] key, final byte[] src) {
        try {
            SecretKeySpec deskey = new SecretKeySpec(key, KEY_ALGORITHM_3DES);
            Cipher cipher = Cipher.getInstance(KEY_3DES_TRANS);
            cipher.init(Cipher.ENCRYPT_MODE, deskey);

            byte[] bOut = cipher.doFinal(src);
            // The cipher output goes through Base64.encode to give the returned string.
            return Base64.encode(bOut);
        } catch (Exception e) {
            // Any cipher failure is rethrown as IllegalStateException, and it propagates through
            // the one-argument overloads to their callers.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static String decrypt3DES(final byte[] key, final String value) {
        try {
            SecretKeySpec deskey = new SecretKeySpec(key, KEY_ALGORITHM_3DES);
            Cipher cipher = Cipher.getInstance(KEY_3DES_TRANS);
            cipher.init(Cipher.DECRYPT_MODE, deskey);

            Base64 base64 = new Base64();
            byte[] cipherData = cipher.doFinal(base64.decode(value));
            // The plain bytes are read with the platform default charset.
            String outValue = new String(cipherData);
            return outValue;

        } catch (Exception e) {
            // A bad key, bad Base64 or bad padding lands here, and decode catches it and keeps the
            // original Data.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static String escapeJson(final String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    private static byte[] getKeyByte(final String key)
            throws UnsupportedEncodingException {
        // Key bytes past 24 are dropped and a shorter key is padded with zero bytes, so a 10-byte
        // string fills bytes 0 to 9 and leaves 10 to 23 at 0.
        byte[] secretKey = new byte[24];
        byte[] temp = key.getBytes();
        int len = (temp.length > secretKey.length) ? secretKey.length
                : temp.length;
        System.arraycopy(temp, 0, secretKey, 0, len);
        return secretKey;
    }

}
