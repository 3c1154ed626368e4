/*
 * Animates from one IMGHoming value to another through an IMGHomingEvaluator, with
 * accelerate-decelerate easing. setHomingValues also records whether IMGHoming.isRotate holds for
 * the pair, which isRotate() returns.
 */
package com.lantavel.picture_edit.core.anim;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lantavel.picture_edit.core.homing.IMGHoming;
import com.lantavel.picture_edit.core.homing.IMGHomingEvaluator;

/**
 * 修复动画管理器
 */

public class IMGHomingAnimator extends ValueAnimator {

    private IMGHomingEvaluator mEvaluator;

    private boolean isRotate = false;

    public IMGHomingAnimator(){
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public void setObjectValues(Object... values) {
        super.setObjectValues(values);
        // The evaluator is created once, then reattached on every setObjectValues call.
        if(mEvaluator == null){
            mEvaluator = new IMGHomingEvaluator();
        }
        setEvaluator(mEvaluator);
    }

    public void setHomingValues(IMGHoming start, IMGHoming end) {
        setObjectValues(start, end);
        isRotate = IMGHoming.isRotate(start, end);
    }

    public boolean isRotate(){
        return isRotate;
    }
}
