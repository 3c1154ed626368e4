package com.lantavel.picture_edit.core;

import android.graphics.Color;

/**
 * A text sticker as confirmed in the text dialog: the text, its colour, and whether the colour
 * fills a background behind the text instead of colouring the text itself.
 */
public class IMGText {

    private String text;
    private int color;
    private boolean background;

    public IMGText(String text, int color, boolean background) {
        this.text = text;
        this.color = color;
        this.background = background;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public boolean isBackground() {
        return background;
    }

    /**
     * The colour the letters are drawn in: the chosen colour, or on a coloured background black or
     * white, whichever reads better.
     */
    public int getTextColor() {
        return background ? contrastColor(color) : color;
    }

    public static int contrastColor(int color) {
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance > 160 ? Color.BLACK : Color.WHITE;
    }
}
