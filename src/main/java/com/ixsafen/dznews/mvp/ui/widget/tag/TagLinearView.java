/*
 * Draws a LinearLayout's background as one rounded-rectangle GradientDrawable built from a stroke
 * width and color, a fill color and a corner radius. The constructor loads default sizes and
 * colors from resources and applies them straight away. The fluent setters only store values;
 * nothing changes on screen until update() writes them into the shared drawable and sets it as the
 * background again. changeWholeColorByResId resolves resource ids, chains the setters and calls
 * update in one step.
 */
package com.ixsafen.dznews.mvp.ui.widget.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixsafen.dznews.R;

public final class TagLinearView extends LinearLayout {

  private int strokeWidth;
  /**
   * Left at 0 unless set, and color 0 is fully transparent, so the default stroke is invisible.
   */
  private int strokeColor;
  private int solidColor;
  private int radius;
  private int textColor;

  private GradientDrawable drawable;

  public TagLinearView(Context context) {
    // Delegating with null attrs makes both constructors go through the same default setup.
    this(context, null);
  }

  public TagLinearView(Context context, AttributeSet attrs) {
    super(context, attrs);
    strokeWidth = getResources().getDimensionPixelSize(R.dimen.tag_stroke_width);
    solidColor = getResources().getColor(R.color.white);
    radius = getResources().getDimensionPixelSize(R.dimen.tag_corner_radius);
    textColor = getResources().getColor(R.color.black);
    drawable = new GradientDrawable();
    update();
  }

  public void changeWholeColorByResId(
      int strokeColorResId, int strokeWidthResId, int solidColorResId, int radiusResId,
      int textColorResId) {
    strokeColor(getResources().getColor(strokeColorResId))
        .strokeWidth(getResources().getDimensionPixelSize(strokeWidthResId))
        .solidColor(getResources().getColor(solidColorResId))
        .radius(getResources().getDimensionPixelSize(radiusResId))
        .textColor(getResources().getColor(textColorResId))
        .update();
  }

  /**
   * The same drawable instance is changed in place on every call instead of being replaced.
   */
  private void changeWholeColor(int strokeColor, int strokeWidth, int solidColor, int radius) {
    drawable.setStroke(strokeWidth, strokeColor);
    drawable.setCornerRadius(radius);
    drawable.setShape(GradientDrawable.RECTANGLE);
    drawable.setColor(solidColor);
    // setBackground exists only from API 16; older devices use the deprecated
    // setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      setBackground(drawable);
    } else {
      setBackgroundDrawable(drawable);
    }
  }

  /**
   * Returns this so calls can be chained; the value has no effect until update() is called.
   */
  public TagLinearView strokeColor(int strokeColor) {
    this.strokeColor = strokeColor;
    return this;
  }

  public TagLinearView strokeWidth(int strokeWidth) {
    this.strokeWidth = strokeWidth;
    return this;
  }

  public TagLinearView solidColor(int solidColor) {
    this.solidColor = solidColor;
    return this;
  }

  public TagLinearView radius(int radius) {
    this.radius = radius;
    return this;
  }

  public TagLinearView textColor(int textColor) {
    this.textColor = textColor;
    return this;
  }

  public void update() {
    changeWholeColor(strokeColor, strokeWidth, solidColor, radius);
  }
}
