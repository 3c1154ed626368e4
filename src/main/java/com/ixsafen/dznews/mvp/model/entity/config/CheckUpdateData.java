/*
 * Holds an update-check reply, with helpers that decide whether to skip an update or force one.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.utils.DeviceUtils;

public class CheckUpdateData {
    public static final int ENFORCE = 4;
    public static final int NONE = 1;
    public static final int OPTION = 2;

    private long AppId;
    private String UpdateContent;
    private int UpdateType;
    private String UrlPackage;
    private String Version;

    /**
     * The checks run in order and the first match returns true: an AppId other than the hard-coded
     * value, an empty UrlPackage, or a Version equal to the installed version name. Only after
     * that does UpdateType decide. Example: the AppId matches, the URL is set, the Version differs
     * and UpdateType is OPTION, so the result is false and an update is offered.
     */
    public boolean isNoUpdate(Context mContext) {

        if(AppId!= Long.parseLong("329")){  ///AppId错误 不更新
            return true;
        }

        if(TextUtils.isEmpty(UrlPackage)){   ///空
            return true;
        }

        // A null or empty Version never counts as a match, so it falls through to the UpdateType
        // check.
        if(!TextUtils.isEmpty(Version) && Version.equals(DeviceUtils.getVersionName(mContext))){ ///相同版本号
            return true;
        }

        return UpdateType == NONE;
    }

    /**
     * This looks only at UpdateType, so it can return true even when isNoUpdate also returns true.
     */
    public boolean isForceUpdate() {
        return UpdateType == ENFORCE;
    }

    public long getAppId() {
        return AppId;
    }

    public void setAppId(long appId) {
        AppId = appId;
    }

    public String getUpdateContent() {
        return UpdateContent;
    }

    public void setUpdateContent(String updateContent) {
        UpdateContent = updateContent;
    }

    public int getUpdateType() {
        return UpdateType;
    }

    public void setUpdateType(int updateType) {
        UpdateType = updateType;
    }

    public String getUrlPackage() {
        return UrlPackage;
    }

    public void setUrlPackage(String urlPackage) {
        UrlPackage = urlPackage;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
