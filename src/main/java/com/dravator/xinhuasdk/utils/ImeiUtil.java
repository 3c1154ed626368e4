/*
 * Produces a stable device identifier string in UUID form and caches it. getIMEI reads
 * SharedPreferences first and only derives a new value when none is stored. The value is derived
 * from hashes of Build fields, ANDROID_ID and the serial number, so the same device inputs give
 * the same result. A second lookup order adds a file under external storage, or the app's files
 * directory, as a cache between the preferences and the derivation.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.UUID;

/**
 * @Description: 生成并缓存设备唯一标识
 */
public class ImeiUtil {

    /**
     * A relative path, resolved under external storage when it is mounted and under the app's
     * files directory otherwise.
     */
    private static final String FILE_CACHE_DIR = "system/cache/devices";
    private static final String FILE_DEVICES_NAME = ".DEVICES";
    private static final String SP_KEY = "IMEI";
    private static final String FIELD_NAME = "SERIAL";
    /**
     * The fixed prefix of the string that is hashed for the UUID's high half.
     */
    private static final String START_CHAR = "35";
    private static final String CHARSET_NAME = "UTF-8";

    public static String getIMEI(Context context) {
        String imei = getIMEIFromSP(context);
        // Both null and an empty stored string cause a fresh value to be derived and stored.
        if(TextUtils.isEmpty(imei)) {
            imei = getIMEIByDevice(context);
            saveIMEIToSP(context, imei);
        }
        return imei;
    }

    /**
     * 根据设备硬件信息、ANDROID_ID 和序列号生成 UUID 形式的设备标识
     * */
    private static String getIMEIByDevice(Context context) {
        // Builds "35" plus ten digits, each a field length mod 10; for example, a BRAND of length
        // 12 contributes the digit 2.
        StringBuilder ids = new StringBuilder(START_CHAR);
        ids.append(Build.BOARD.length() % 10);
        ids.append(Build.BRAND.length() % 10);
        ids.append(Build.CPU_ABI.length() % 10);
        ids.append(Build.DEVICE.length() % 10);
        ids.append(Build.MANUFACTURER.length() % 10);
        ids.append(Build.MODEL.length() % 10);
        ids.append(Build.PRODUCT.length() % 10);
        ids.append(Build.TAGS.length() % 10);
        ids.append(Build.TYPE.length() % 10);
        ids.append(Build.USER.length() % 10);

        // If this returns null, string concatenation below turns it into the text "null".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            //通过Java反射，获取到硬件序列号
            Field field = Build.class.getField(FIELD_NAME);
            // If the field is missing or reading it throws, the catch appends the literal
            // "SERIAL", so the result stays deterministic.
            String serial = field.get(null).toString();
            id += serial;
        } catch (Exception ignored) {
            id += FIELD_NAME;
        }
        // Both int hash codes are sign-extended to long, so a negative hash fills the upper 32
        // bits of its half with ones; the UUID carries no randomness.
        return new UUID(ids.toString().hashCode(), id.hashCode()).toString();
    }

    /**
     * 获取IMEI, 以 SharedPreferences 为优先读取顺序
     * @param context 上下文
     */
    private static String getIMEIFromStorage(Context context) {

        // Lookup order is preferences, then file, then derivation, and each miss back-fills the
        // stores that came before it.
        String Id = getIMEIFromSP(context);
        if (TextUtils.isEmpty(Id)) {
            //读取文件缓存目录中的ID
            Id = getIMEIFromFile(context);
            //文件缓存中读取不为空则保存到SharedPreferences
            if (!TextUtils.isEmpty(Id)) {
                saveIMEIToSP(context, Id);
            } else {
                //文件中也无ID缓存则保存ID到文件和SharedPreferences缓存中
                Id = getIMEIByDevice(context);
                saveIMEIToFile(context, Id);
                saveIMEIToSP(context, Id);
            }
        }
        return Id;
    }


    private static String getIMEIFromSP(Context context) {
        // Returns null when no value has been saved under the key.
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
                .getString(SP_KEY, null);
    }

    private static void saveIMEIToSP(Context context, String ID) {
        SharedPreferences.Editor et = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit();
        et.putString(SP_KEY, ID);
        // apply writes to disk in the background, but the value is visible to later reads right
        // away.
        et.apply();
    }

    /**
     * A missing or unreadable file surfaces as an IOException and yields null; an empty file
     * yields "", which callers treat as absent.
     */
    private static String getIMEIFromFile(Context context) {
        File deviceDir = getDevicesDir(context);
        StringBuffer cacheId = new StringBuffer();
        try {
            FileInputStream fis = new FileInputStream(deviceDir);
            InputStreamReader isReader = new InputStreamReader(fis, CHARSET_NAME);
            BufferedReader bReader = new BufferedReader(isReader);

            int j;
            while ((j = bReader.read()) > -1) {
                cacheId.append((char) j);
            }
            bReader.close();
            return cacheId.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * FileOutputStream truncates, so any earlier id in the file is overwritten; failures are only
     * printed.
     */
    private static void saveIMEIToFile(Context context, String ID) {
        File file = getDevicesDir(context);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            Writer out = new OutputStreamWriter(fos, CHARSET_NAME);
            out.write(ID);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, this returns the .DEVICES file itself, after creating its parent
     * directories; the result of mkdirs is not checked.
     */
    private static File getDevicesDir(Context context) {
        File result;
        String SDCardSate = Environment.getExternalStorageState();
        if (SDCardSate.equals(Environment.MEDIA_MOUNTED)) {
            File cacheFile = new File(Environment.getExternalStorageDirectory(), FILE_CACHE_DIR);
            if (!cacheFile.exists()) cacheFile.mkdirs();
            result = new File(cacheFile, FILE_DEVICES_NAME);
        } else {
            File cacheFile = new File(context.getFilesDir(),
                    FILE_CACHE_DIR);
            if (!cacheFile.exists()) cacheFile.mkdirs();
            result = new File(cacheFile, FILE_DEVICES_NAME);
        }
        return result;
    }

}
