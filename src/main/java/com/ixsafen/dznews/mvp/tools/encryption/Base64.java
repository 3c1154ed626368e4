package com.ixsafen.dznews.mvp.tools.encryption;

/**
 * Standard Base64 (RFC 4648 alphabet, "=" padding, no line breaks) for the 3DES payloads of
 * SecretUtils.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * Line breaks and other white space in the input are skipped.
     */
    public byte[] decode(String value) {
        return android.util.Base64.decode(value, android.util.Base64.DEFAULT);
    }
}
