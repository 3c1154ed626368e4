/*
 * Carries one photo's height, width and source string as public fields, with no accessors or
 * checks.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class UploadContentPhotoParam {
    public int height;
    public int width;
    public String src;
}
