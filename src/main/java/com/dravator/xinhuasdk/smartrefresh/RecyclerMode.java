package com.dravator.xinhuasdk.smartrefresh;

/**
 * Which pull gestures a list offers: none, pull-down refresh (TOP), pull-up load-more (BOTTOM),
 * or both.
 */
public enum RecyclerMode {
    NONE, TOP, BOTTOM, BOTH
}
