/*
 * Serializable font settings: a flag for using the default font, plus the URL and name of a font
 * package.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;

/**字体信息
 */
public class FontData implements Serializable {

    /**
     * IsDefault:1,                 //是否使用默认字体
     * FontUrl   : "http:....lyr",  //字体包URL
     * FontName   : "XXXX"          //字体名称
     */

    private int IsDefault; ///是否默认字体
    private String FontUrl;
    private String FontName;

    /**
     * Returns the raw int despite the is-style name; use isUseDefaultFont when a boolean is
     * needed.
     */
    public int isDefault(){
        return IsDefault;
    }

    /**
     * Only IsDefault == 1 gives true; a value that was never set stays 0 and so reads as not using
     * the default font.
     */
    public boolean isUseDefaultFont() {
        return isDefault()==1;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    public String getFontUrl() {
        return FontUrl;
    }

    public void setFontUrl(String fontUrl) {
        FontUrl = fontUrl;
    }

    public String getFontName() {
        return FontName;
    }

    public void setFontName(String fontName) {
        FontName = fontName;
    }
}
