/*
 * Serializable skin settings that hold colour strings and a pull-down image URL, with getters that
 * turn the colour strings into int colour values.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

/**皮肤信息
 */
public class SkinConfigData implements Serializable {
    /**
     * Code : 200
     * Message : 操作成功.
     * Data : {
     * BgColor : "#ff0099"      //背景色
     * LogoColor: "#ff0099"     //LOGO颜色
     * DragDownImg: "http:.. "  //下拉刷新图片url
     * }
     */

    private String bgColor;
    private String dragDownImg;
    private String logoColor;

    /**
     * Parses with Color.parseColor; because the exception is swallowed, an empty, null or
     * unparsable string yields 0, which is a fully transparent colour. Example: "#ff0099" gives
     * 0xFFFF0099.
     */
    public int getBgColor() {
        int color = 0;
        if(!TextUtils.isEmpty(bgColor)){
            try {
                color = Color.parseColor(bgColor);
            }catch (Exception e){
            }
        }
        return color;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getDragDownImg() {
        return dragDownImg;
    }

    public void setDragDownImg(String dragDownImg) {
        this.dragDownImg = dragDownImg;
    }

    /**
     * Same parse-or-0 rule as getBgColor, applied to logoColor.
     */
    public int getLogoColor() {
        int color = 0;
        if(!TextUtils.isEmpty(logoColor)){
            try {
                color = Color.parseColor(logoColor);
            }catch (Exception e){
            }
        }
        return color;
    }

    public void setLogoColor(String logoColor) {
        this.logoColor = logoColor;
    }
}
