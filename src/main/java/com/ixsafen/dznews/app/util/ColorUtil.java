/*
 * Converts colors, given either as resources or as ARGB ints, into "#rrggbb" hex strings.
 */
package com.ixsafen.dznews.app.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

public class ColorUtil {

    public static String getStringColorByRes(Context context, @ColorRes int id) {
        int colorInt = ContextCompat.getColor(context, id);
        return getStringColorByInt(colorInt);
    }

    /**
     * For example, 0x80FF0000 gives "#ff0000"; the digits are lower case because of %x.
     */
    public static String getStringColorByInt(int colorInt) {
        // drop the alpha byte, keep six hex digits of RGB
        return "#" + String.format("%06x", colorInt & 0xFFFFFF);
    }

}
