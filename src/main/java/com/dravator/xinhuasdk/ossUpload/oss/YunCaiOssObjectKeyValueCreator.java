/*
 * Builds an OSS object key from a file's content. It formats the root with projectId and appId and
 * drops one leading slash. It then adds two five-character directories taken from the file's MD5
 * hex, the full hex and the original extension. It returns null when the path is empty, the file
 * is missing, the name has no usable extension, or hashing fails.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class YunCaiOssObjectKeyValueCreator implements KeyConfigValueCreator {

    // 某些项目可以指定Object key的前缀
    private String UploadRoot ;
    private int projectId;
    private int appId;

    public YunCaiOssObjectKeyValueCreator(String UploadRoot, int projectId, int appId){
        this.UploadRoot = UploadRoot;
        this.projectId = projectId;
        this.appId = appId;
    }

    @Override
    public String valueCreate(String filePath) {
        // Fills format placeholders with projectId then appId; for example "up/%d/%d/" with 3 and
        // 7 gives "up/3/7/". The result replaces the field.
        UploadRoot = String.format(UploadRoot, projectId, appId);

        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                String fileName = file.getName();
                int pointIndex = fileName.lastIndexOf('.');
                // The extension is taken from the last dot, which must exist and not be the final
                // character. "a.tar.gz" gives ".gz", ".bashrc" keeps the whole name, and "notes."
                // or "README" give null.
                if (pointIndex > -1 && pointIndex < fileName.length() - 1) {
                    String restName = fileName.substring(pointIndex);
                    String ycObjectKey = getYCObjectKey(filePath);
                    return ycObjectKey == null ? null : ycObjectKey + restName;
                }
            }
        }
        return null;
    }

    /**
     * 获取云采文件key，形如 UploadRoot + abcde/fghij/abcdefghij...
     */
    private String getYCObjectKey(String path) {

        String md5 = getFileMD5(new File(path));
        if (md5 == null) {
            return null;
        }
        String root = UploadRoot;
        if (!TextUtils.isEmpty(root) && root.startsWith("/")) {
            root = root.substring(1);
        }
        // The root is joined with no separator added, so it must end with one itself. With root
        // "/up/" the key becomes "up/" + hex[0..5] + "/" + hex[5..10] + "/" + hex.
        String key = root + md5.substring(0, 5) + File.separator + md5.substring(5, 10) + File.separator + md5;
        return key;
    }

    /**
     * 获取文件的md5编码
     */
    private String getFileMD5(File file) {
        return FileUtil.getFileMD5(file);
    }


    public static class FileUtil {

        /**
         * 获取文件的md5编码
         */
        public static String getFileMD5(File file) {
            // Directories and missing paths return null before any stream is opened.
            if (!file.isFile()) {
                return null;
            }
            MessageDigest digest = null;
            FileInputStream in = null;
            byte buffer[] = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                // Streams the file in 1024-byte chunks, so large files are hashed without being
                // loaded whole.
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // An MD5 digest is 16 bytes, so the result is 32 hex characters and the 0..10
            // substrings in getYCObjectKey are in range.
            return bytesToHexString(digest.digest());
        }

        /**
         * 将字节转化为16进制
         */
        public static String bytesToHexString(byte[] src) {
            StringBuilder stringBuilder = new StringBuilder("");
            if (src == null || src.length <= 0) {
                return null;
            }
            for (int i = 0; i < src.length; i++) {
                // Masking turns negative bytes into 0..255. Single digits are zero-padded, so 0x0a
                // becomes "0a" and every byte gives exactly two characters.
                int v = src[i] & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hv);
            }
            return stringBuilder.toString();
        }
    }
}
