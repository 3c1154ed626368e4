/*
 * Pairs a display label with an int size level. Six level constants run from 0 for
 * SIZE_FONT_SMALLER to 5 for SIZE_FONT_LARGEST, and each has a label constant with a matching
 * name.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

/**
 * @description 存取字体大小选项信息类
 */

public class FontSizeData {

    public static final int SIZE_FONT_SMALLER = 0;
    public static final int SIZE_FONT_SMALL = 1;
    public static final int SIZE_FONT_NORMAL = 2;
    public static final int SIZE_FONT_LARGE = 3;
    public static final int SIZE_FONT_LARGER = 4;
    public static final int SIZE_FONT_LARGEST = 5;

    /**
     * Each label constant shares its suffix with a level constant, so SIZE_FONT_NORMAL_KEY goes
     * with SIZE_FONT_NORMAL, which is 2.
     */
    public static final String SIZE_FONT_SMALLER_KEY = "小";
    public static final String SIZE_FONT_SMALL_KEY = "中";
    public static final String SIZE_FONT_NORMAL_KEY = "大";
    public static final String SIZE_FONT_LARGE_KEY = "超大";
    public static final String SIZE_FONT_LARGER_KEY = "巨大";
    public static final String SIZE_FONT_LARGEST_KEY = "极大";
    private String fontSizeKey;
    private int fontSizeValue;

    /**
     * Any key and value are accepted; nothing checks that fontSizeValue lies between 0 and 5 or
     * that it matches fontSizeKey.
     */
    public FontSizeData(String fontSizeKey, int fontSizeValue) {
        this.fontSizeKey = fontSizeKey;
        this.fontSizeValue = fontSizeValue;
    }

    public String getFontSizeKey() {
        return fontSizeKey;
    }

    public void setFontSizeKey(String fontSizeKey) {
        this.fontSizeKey = fontSizeKey;
    }

    public int getFontSizeValue() {
        return fontSizeValue;
    }

    public void setFontSizeValue(int fontSizeValue) {
        this.fontSizeValue = fontSizeValue;
    }
}
