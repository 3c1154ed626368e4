package com.luck.picture.lib.config;

/** Stand-in for the PictureSelector library: selection modes, request codes and the result key. */
public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int LUBAN_COMPRESS_MODE = 1;

    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;

    /** Intent extra of the chosen LocalMedia list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
