package com.luck.picture.lib.config;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Stand-in for the PictureSelector library: media kinds to choose from, and mime type tests. */
public final class PictureMimeType {

    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList(
            "mp4", "3gp", "mov", "avi", "mkv", "webm", "flv", "wmv", "m4v", "ts", "mpeg", "mpg");

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }

    public static boolean isGif(String mimeType) {
        return "image/gif".equalsIgnoreCase(mimeType);
    }

    /** The mime type told by the file name's extension, "image/jpeg" when it tells none. */
    public static String fileToType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        if (VIDEO_EXTENSIONS.contains(ext)) {
            return "video/" + ext;
        }
        if (ext.equals("png") || ext.equals("gif") || ext.equals("webp") || ext.equals("bmp")) {
            return "image/" + ext;
        }
        return "image/jpeg";
    }
}
