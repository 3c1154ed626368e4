/*
 * Builds the object key under which a local file is uploaded to OSS storage. The key is the upload
 * root without a leading slash, then ClientUpload/year/month/day/, a compact year-month-day stem
 * and a random four-digit number, then the file's extension. It returns an empty key when the file
 * is missing or has no extension.
 */
package com.ixsafen.dznews.app.util;

import android.text.TextUtils;

import com.dravator.xinhuasdk.ossUpload.oss.KeyConfigValueCreator;

import java.io.File;
import java.util.Calendar;

public class PolicyOssObjectKeyCreator implements KeyConfigValueCreator {

    private String mUploadRoot;

    public PolicyOssObjectKeyCreator(String uploadRoot) {
        this.mUploadRoot = uploadRoot;
    }

    @Override
    public String valueCreate(String filePath) {
        String key = "";
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                String fileName = file.getName();
                int index = fileName.lastIndexOf('.');
                // The dot must be present and not the last character: "photo.jpg" gives index 5
                // and extension ".jpg", while "photo." fails and leaves the key empty.
                if (index > -1 && index < (fileName.length() - 1)) {
                    String ext = fileName.substring(index);
                    key = getDZObjectKey() + ext;
                }
            }
        }
        return key;
    }

    private String getDZObjectKey() {
        String uploadRoot = this.mUploadRoot;
        if (!TextUtils.isEmpty(uploadRoot) && uploadRoot.startsWith("/"))
            uploadRoot = uploadRoot.substring(1);

        // The root is joined directly to "ClientUpload/", so it must end with its own separator.
        return uploadRoot + getFileName();
    }

    private String getFileName() {
        Calendar cal = Calendar.getInstance();
        String year = cal.get(Calendar.YEAR) + "";
        // Calendar months are zero-based, hence the +1; no values are zero-padded.
        String month = (cal.get(Calendar.MONTH) + 1) + "";
        String day = cal.get(Calendar.DAY_OF_MONTH) + "";
        // Math.random() is in [0,1), so 9r+1 lies in [1,10) and the cast gives 1000 to 9999.
        int mun = (int) (((9 * Math.random()) + 1) * 1000);
        return "ClientUpload/" + year + "/" + month + "/" + day + "/" + year + month + day + mun;
    }
}
