package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector library: the chooser's settings, ending in forResult. Settings
 * of screens this stand-in does not have (preview, zoom, click sound, crop frame and grid, scaling,
 * circle dimming, compress mode) are accepted and have no effect.
 */
public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final Config mConfig = new Config();
    private ArrayList<LocalMedia> mSelection;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mConfig.mimeType = mimeType;
        mConfig.camera = camera;
    }

    /** {@link PictureConfig#SINGLE} returns the first tapped item, {@link PictureConfig#MULTIPLE} a checked set. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mConfig.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mConfig.imageSpanCount = imageSpanCount;
        return this;
    }

    /** Shows a tile that takes a picture with the camera before the media. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        mConfig.showCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        mConfig.gif = isGif;
        return this;
    }

    /** Writes a smaller JPEG copy of each chosen still image as its compress path. */
    public PictureSelectionModel compress(boolean compress) {
        mConfig.compress = compress;
        return this;
    }

    /** Crops each chosen still image around its centre to the aspect ratio (its copy is the compress path). */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mConfig.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mConfig.aspectX = aspectRatioX;
        mConfig.aspectY = aspectRatioY;
        return this;
    }

    /** Size a crop is scaled down to when it is larger. */
    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        mConfig.cropWidth = cropWidth;
        mConfig.cropHeight = cropHeight;
        return this;
    }

    /** Most items in all. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mConfig.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Most videos; 0 leaves only the overall maximum. */
    public PictureSelectionModel maxSelectVideoNum(int maxSelectVideoNum) {
        mConfig.maxSelectVideoNum = maxSelectVideoNum;
        return this;
    }

    /** Most still images; 0 leaves only the overall maximum. */
    public PictureSelectionModel maxSelectPictureNum(int maxSelectPictureNum) {
        mConfig.maxSelectPictureNum = maxSelectPictureNum;
        return this;
    }

    /** Whether images and videos may be chosen together; by default they may not. */
    public PictureSelectionModel isAllSelection(boolean isAllSelection) {
        mConfig.allSelection = isAllSelection;
        return this;
    }

    /** File suffix of a camera picture, e.g. ".png". */
    public PictureSelectionModel imageFormat(String suffix) {
        mConfig.imageFormat = suffix;
        return this;
    }

    /** Longest video listed, and the camera's recording limit; 0 for none. */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        mConfig.videoMaxSecond = videoMaxSecond;
        return this;
    }

    /** Shortest video listed. */
    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        mConfig.videoMinSecond = videoMinSecond;
        return this;
    }

    /** Items shown as already chosen; they are returned again unless unchecked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mSelection = selectionMedia == null ? null : new ArrayList<>(selectionMedia);
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel compressMode(int compressMode) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    /** Opens the chooser; the chosen media come back to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Activity activity = mSelector.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_CONFIG, mConfig);
        if (mSelection != null) {
            intent.putParcelableArrayListExtra(PictureSelectorActivity.EXTRA_SELECTION, mSelection);
        }
        mSelector.startActivityForResult(intent, requestCode);
    }

    /** The settings the chooser reads. */
    static class Config implements Serializable {
        int mimeType;
        boolean camera;
        int selectionMode = PictureConfig.MULTIPLE;
        int imageSpanCount = 4;
        boolean showCamera = true;
        boolean gif;
        boolean compress;
        boolean enableCrop;
        int aspectX;
        int aspectY;
        int cropWidth;
        int cropHeight;
        int maxSelectNum = 9;
        int maxSelectVideoNum;
        int maxSelectPictureNum;
        boolean allSelection;
        String imageFormat = ".jpg";
        int videoMaxSecond;
        int videoMinSecond;
    }
}
