/*
 * Produces each frame's homing for an animation from start to end: x, y, scale and rotate each
 * move by the same fraction, so fraction 0.5 between rotate 0 and -90 gives -45.
 */
package com.lantavel.picture_edit.core.homing;

import android.animation.TypeEvaluator;

/**
 * Interpolates every part of a homing linearly. One result object is reused between frames.
 */
public class IMGHomingEvaluator implements TypeEvaluator<IMGHoming> {

    private IMGHoming homing;

    @Override
    public IMGHoming evaluate(float fraction, IMGHoming start, IMGHoming end) {
        float x = start.x + fraction * (end.x - start.x);
        float y = start.y + fraction * (end.y - start.y);
        float scale = start.scale + fraction * (end.scale - start.scale);
        float rotate = start.rotate + fraction * (end.rotate - start.rotate);
        if (homing == null) {
            homing = new IMGHoming(x, y, scale, rotate);
        } else {
            homing.set(x, y, scale, rotate);
        }
        // The same object comes back on every call after the first, so a caller that keeps a
        // frame's value must copy its fields before the next call overwrites them.
        return homing;
    }
}
