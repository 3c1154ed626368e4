package com.ixsafen.dznews.mvp.ui.main.widget.transformers;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades the pages beside the current one: a page one slot away is drawn at minAlpha, the current
 * page fully opaque.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {

    private final float minAlpha;

    public AlphaPageTransformer(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - (1f - minAlpha) * distance);
    }
}
