/*
 * Plain holder for a view's index, its entry and exit x, y, scale and alpha values, and a
 * visibility flag.
 */
package com.ixsafen.dznews.mvp.ui.widget.parallaxpager;

public class ParallaxViewTag {
    protected int index;
    protected float xIn;
    protected float xOut;
    protected float yIn;
    protected float yOut;
    protected float scaleIn;
    protected float scaleOut;
    protected float alphaIn;
    protected float alphaOut;
    protected boolean overrideVisibility;
}
