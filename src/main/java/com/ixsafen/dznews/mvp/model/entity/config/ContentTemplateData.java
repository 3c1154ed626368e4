/*
 * Serializable settings for a content template package: an on/off flag, the package URL and a
 * version string.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;

/**内容模板
 */
public class ContentTemplateData implements Serializable {
    /**
     * IsHas : 1   //是否使用自定义模版
     * ResourceUrl :   //模板包Url地址
     * Version : "1.0":    //版本号
     */

    private int IsHas;
    private String ResourceUrl;
    private String Version;

    /**
     * Returns the raw int; isUseLocalTemplate turns it into a boolean.
     */
    public int isHas() {
        return IsHas;
    }

    /**
     * Exactly 1 means on; the default 0 and every other value mean off.
     */
    public boolean isUseLocalTemplate() {
        return isHas()==1;
    }

    public void setIsHas(int isHas) {
        IsHas = isHas;
    }

    public String getResourceUrl() {
        return ResourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        ResourceUrl = resourceUrl;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
