package com.ixsafen.dznews.mvp.ui.main.widget.transformers;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the pages beside the current one: a page one slot away is drawn at minScale, the
 * current page at full size.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private final float minScale;

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        page.setPivotY(page.getHeight() / 2f);
        // Pages on the left shrink towards their right edge and the other way round, so the gap
        // to the current page stays the same.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
