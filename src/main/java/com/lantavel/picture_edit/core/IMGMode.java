package com.lantavel.picture_edit.core;

/**
 * What a touch on IMGView does: move stickers (NONE), paint mosaic or adjust the crop frame.
 */
public enum IMGMode {
    NONE,
    MOSAIC,
    CLIP
}
