/*
 * Gives a text view a background built from five stored values: stroke width, stroke colour, fill
 * colour, corner radius and text colour. The constructor reads the default stroke width and corner
 * radius from dimension resources and keeps the text colour already set on the view. So if
 * update() runs before any setter, it draws a transparent rounded outline and leaves the text
 * colour unchanged. changeWholeColorByResId resolves all five values from resource ids and then
 * calls update() itself.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dravator.xinhuasdk.R;

/**
 * Tag label drawn on a rounded rectangle with a stroke. The chained setters only store values;
 * update() applies them all at once (background and text colour).
 */
public class TagTextView extends AppCompatTextView {

    private int strokeWidth;
    private int strokeColor;
    /**
     * Defaults to no fill, so only the outline and the text show until solidColor is set.
     */
    private int solidColor = Color.TRANSPARENT;
    private int radius;
    private int textColor;

    /**
     * This one drawable is reconfigured on every update() and set again as the background; no new
     * drawable is allocated.
     */
    private final GradientDrawable drawable = new GradientDrawable();

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getDimensionPixelSize rounds the resource to whole pixels; the strokeWidth and radius
        // setters also take pixels, not resource ids.
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.tag_stroke_width);
        radius = getResources().getDimensionPixelSize(R.dimen.tag_corner_radius);
        // The stroke stays transparent until strokeColor is set.
        textColor = getCurrentTextColor();
    }

    /**
     * Takes an ARGB colour int, not a resource id; use changeWholeColorByResId to pass ids.
     */
    public TagTextView strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public TagTextView strokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public TagTextView solidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public TagTextView radius(int radius) {
        this.radius = radius;
        return this;
    }

    public TagTextView textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * Takes every value from resources and applies them.
     */
    public void changeWholeColorByResId(int strokeColorResId, int strokeWidthResId, int solidColorResId,
                                        int radiusResId, int textColorResId) {
        // Each id is resolved against the view's context while the chain runs. An id that can't be
        // found throws Resources.NotFoundException before update() is reached, and any values
        // stored before it stay stored.
        strokeColor(ContextCompat.getColor(getContext(), strokeColorResId))
                .strokeWidth(getResources().getDimensionPixelSize(strokeWidthResId))
                .solidColor(ContextCompat.getColor(getContext(), solidColorResId))
                .radius(getResources().getDimensionPixelSize(radiusResId))
                .textColor(ContextCompat.getColor(getContext(), textColorResId))
                .update();
    }

    public void update() {
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        drawable.setColor(solidColor);
        // Setting the reused drawable again makes the view show the new stroke, radius and fill.
        setBackground(drawable);
        // The text colour is applied last, after the background, from the stored value.
        setTextColor(textColor);
    }
}
