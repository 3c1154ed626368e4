/*
 * Persists any Java-serializable object as a Base64 string under a key in the private
 * SharedPreferences file token_save, and reads it back by the reverse steps. Both methods open the
 * preferences on first use and share that one instance.
 */
package com.dravator.intelligentspeech.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class TokenDataSave {

    public static final String SP_NAME = "token_save";

    /**
     * Volatile so the double-checked null test in loadInstance sees a fully published instance.
     * The instance is set once and reused by every later call.
     */
    private static volatile SharedPreferences mSharedPreferences;

    private static void loadInstance(Context context){
        if (mSharedPreferences == null) {
            synchronized (TokenDataSave.class) {
                if (mSharedPreferences == null) {
                    mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                }
            }
        }
    }

    public static <T> T getDeviceData(Context context,String key) {
        loadInstance(context);
        // A missing key returns null before any decoding.
        String string = mSharedPreferences.getString(key, null);
        if (string == null) {
            return null;
        }
        String objBase64 = string;
        byte[] base64Bytes = Base64.decode(objBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        T obj = null;
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The cast is unchecked, so a stored object of another type fails with
            // ClassCastException only where the caller assigns the result.
            obj = (T) ois.readObject();
        } catch (Exception e) {
            // Deserialization failures are printed and give null, which BuiltInTokenLoad treats as
            // no cached token.
            e.printStackTrace();
        }
        return obj;
    }

    public static <T> boolean saveDeviceData(Context context,String key, T obj) {
        loadInstance(context);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // The encoded string is stored with apply, which updates the in-memory preferences at
            // once and writes to disk in the background.
            String objBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            mSharedPreferences.edit().putString(key, objBase64).apply();
        } catch (Exception e) {
            e.printStackTrace();
            // False when serialization fails, for example for an object that is not Serializable.
            return false;
        }
        return true;
    }
}
