package com.lantavel.picture_edit.core.homing;

/**
 * Where the image sits on screen: the centre (x, y), the scale and the rotation in degrees.
 * IMGHomingAnimator moves the image from one homing to another.
 */
public class IMGHoming {

    public float x, y;
    public float scale;
    public float rotate;

    public IMGHoming(float x, float y, float scale, float rotate) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotate = rotate;
    }

    public void set(float x, float y, float scale, float rotate) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotate = rotate;
    }

    /**
     * Whether going from start to end turns the image.
     */
    public static boolean isRotate(IMGHoming start, IMGHoming end) {
        return Float.compare(start.rotate, end.rotate) != 0;
    }
}
