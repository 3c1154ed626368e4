/*
 * Builds state-dependent backgrounds for views from a color, tints vector icons and splits a
 * packed color into its red, green and blue parts. The selector builders each create a
 * StateListDrawable with the same six state entries. In the string-based ones, the pressed and
 * focused image is the normal color with each channel scaled to 80%. The GradientDrawable helpers
 * take their radius and stroke sizes as raw pixels, while the selectors pass their radius through
 * DeviceUtils.dpToPixel first. Every selector builder swallows exceptions and still returns its
 * StateListDrawable, which may then hold no states.
 */
package com.ixsafen.dznews.mvp.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.widget.ImageView;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.app.DUtils;

public class AppColorUtils {

    /**
     * selector_press
     */
    public static StateListDrawable newSelector(Context context, String colorString) {
        StateListDrawable bg = new StateListDrawable();
        try {
            // colorString is read as "#RRGGBB": the three hex pairs after the '#' give the pressed
            // color. If parsing throws, the catch below returns the selector with whatever states
            // were already added, here none.
            ColorDrawable normal = new ColorDrawable(Color.parseColor(colorString));
            String r = colorString.substring(1, 3);
            String g = colorString.substring(3, 5);
            String b = colorString.substring(5, 7);
            int ir = Integer.parseInt("" + r, 16);
            int ig = Integer.parseInt("" + g, 16);
            int ib = Integer.parseInt("" + b, 16);
            // Worked example for "#3399FF": 0x33=51 becomes 40, 0x99=153 becomes 122 and 0xFF=255
            // becomes 204. Because 255*0.8 is at most 204, the % 256 never changes the value.
            ir = (int) (ir * 0.8);
            ir = ir % 256;
            ig = (int) (ig * 0.8);
            ig = ig % 256;
            ib = (int) (ib * 0.8);
            ib = ib % 256;
            ColorDrawable pressed = new ColorDrawable(Color.rgb(ir, ig, ib));
            // StateListDrawable uses the first entry whose states all match the view. The pressed
            // and focused entries must therefore come before the plain enabled entry, or an
            // enabled view would never show the darker image.
            bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
            bg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressed);
            bg.addState(new int[]{android.R.attr.state_enabled}, normal);
            bg.addState(new int[]{android.R.attr.state_focused}, pressed);
            bg.addState(new int[]{android.R.attr.state_window_focused}, normal);
            // An empty state set matches any state, so this entry catches disabled views that no
            // earlier entry matched.
            bg.addState(new int[]{}, normal);
        } catch (Exception e) {
        }
        return bg;
    }

    public static StateListDrawable newSelectorByGradient(Context context, String colorString, float
            corner) {
        StateListDrawable bg = new StateListDrawable();
        // The converted radius is shared by both the normal and pressed shapes, so they keep
        // identical corners.
        float radis = DeviceUtils.dpToPixel(context, corner);
        try {
            GradientDrawable normal = new GradientDrawable();
            normal.setCornerRadius(radis);
            normal.setColor(Color.parseColor(colorString));
            // Applies the same 80% darkening as newSelector, so "#3399FF" gives a pressed fill of
            // rgb(40, 122, 204).
            String r = colorString.substring(1, 3);
            String g = colorString.substring(3, 5);
            String b = colorString.substring(5, 7);
            int ir = Integer.parseInt("" + r, 16);
            int ig = Integer.parseInt("" + g, 16);
            int ib = Integer.parseInt("" + b, 16);
            ir = (int) (ir * 0.8);
            ir = ir % 256;
            ig = (int) (ig * 0.8);
            ig = ig % 256;
            ib = (int) (ib * 0.8);
            ib = ib % 256;
            GradientDrawable pressed = new GradientDrawable();
            pressed.setCornerRadius(radis);
            pressed.setColor(Color.rgb(ir, ig, ib));

            bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
            bg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressed);
            bg.addState(new int[]{android.R.attr.state_enabled}, normal);
            bg.addState(new int[]{android.R.attr.state_focused}, pressed);
            bg.addState(new int[]{android.R.attr.state_window_focused}, normal);
            bg.addState(new int[]{}, normal);
        } catch (Exception e) {
        }
        return bg;
    }

    public static StateListDrawable newSelectorByGradient(Context context, int color, float radius) {
        StateListDrawable bg = new StateListDrawable();
        float radis = DeviceUtils.dpToPixel(context, radius);
        try {
            GradientDrawable normal = new GradientDrawable();
            // Only the normal shape gets the border, drawn in the color from DUtils.getAppColor
            // with a width taken from dpToPixel(context, 1).
            normal.setStroke((int) DeviceUtils.dpToPixel(context, 1), DUtils.getAppColor(context));
            normal.setCornerRadius(radis);
            normal.setColor(color);

            GradientDrawable pressed = new GradientDrawable();
            pressed.setCornerRadius(radis);
            // The pressed shape has the same fill but no stroke, so pressing hides the border
            // instead of changing the color.
            pressed.setColor(color);

            bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
            bg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressed);
            bg.addState(new int[]{android.R.attr.state_enabled}, normal);
            bg.addState(new int[]{android.R.attr.state_focused}, pressed);
            bg.addState(new int[]{android.R.attr.state_window_focused}, normal);
            bg.addState(new int[]{}, normal);

        } catch (Exception e) {
        }

        return bg;

    }

    public static void setVectorColor(ImageView imageView, int color) {
        // From API 21 the drawable is tinted only if it is a platform or compat vector, and any
        // other drawable is left alone. Below 21 it is cast without a check, so it must be a
        // VectorDrawableCompat.
        if (Build.VERSION.SDK_INT >= 21) {
            if (imageView.getDrawable() instanceof VectorDrawable) {
                ((VectorDrawable) imageView.getDrawable()).setTint(color);
            } else if (imageView.getDrawable() instanceof VectorDrawableCompat) {
                ((VectorDrawableCompat) imageView.getDrawable()).setTint(color);
            }
        } else {
            ((VectorDrawableCompat) imageView.getDrawable()).setTint(color);
        }
    }

    /**
     * 设置带圆角矩形的填充颜色的Gradient
     *
     * @param radius 圆角半径
     * @param color  填充的颜色
     * @return 返回GradientDrawable对象
     */
    public static GradientDrawable setGradientDrawable(int radius, int color) {
        GradientDrawable bg = new GradientDrawable();
        // radius is used directly in pixels, unlike the selector builders, which convert from dp.
        bg.setCornerRadius(radius);
        bg.setColor(color);

        return bg;
    }

    /**
     * 设置带圆角矩形的边框及其内部填充颜色的Gradient
     *
     * @param radius      圆角半径
     * @param color       填充的颜色
     * @param strokeWidth 边框的粗细
     * @param strokeColor 边框的颜色
     * @return 返回GradientDrawable对象
     */
    public static GradientDrawable setGradientDrawable(int radius, int color, int
            strokeWidth, int strokeColor) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        bg.setColor(color);
        // strokeWidth is in pixels; the stroke is drawn over the fill set just above.
        bg.setStroke(strokeWidth, strokeColor);

        return bg;
    }

    public static GradientDrawable setGradientDrawable(float[] radii, int[] colors) {
        // colors run from the top edge to the bottom. Per GradientDrawable.setCornerRadii, radii
        // needs eight values, an x/y pair for each corner starting top-left and going clockwise.
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                colors);
        bg.setCornerRadii(radii);

        return bg;
    }


    public static int[] getRGB(int colorValue) {
        // Masking before shifting keeps each part in 0..255 and drops alpha. For example,
        // 0xFF3399FF gives {51, 153, 255}.
        int red = (colorValue & 0xFF0000) >> 16;
        int green = (colorValue & 0xFF00) >> 8;
        int blue = colorValue & 0xFF;
        return new int[]{red, green, blue};
    }
}
