package com.ixsafen.dznews.mvp.ui.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

/**
 * 顶部弹出式频道选择: the channel editor laid over a home page. It slides down on show and up on
 * hide; hiding hands the edited lists to the listener (onRestore, then onHide). Hidden at start.
 */
public class TabPickerView extends ChannelPickerView<TabPickerView.OnTabPickingListener> {

    private static final long ANIMATION_DURATION = 250;

    private OnShowAnimationListener mOnShowAnimation;
    private OnHideAnimatorListener mOnHideAnimator;
    /**
     * True while the hide animation runs; the picker is still visible then.
     */
    private boolean isHiding;

    public TabPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        // Touches must not reach the page under the picker.
        setClickable(true);
    }

    public void setOnShowAnimation(OnShowAnimationListener listener) {
        mOnShowAnimation = listener;
    }

    public void setOnHideAnimator(OnHideAnimatorListener listener) {
        mOnHideAnimator = listener;
    }

    /**
     * Shows the picker with the channel at currentTab marked.
     */
    public void show(int currentTab) {
        mCurrent = currentTab >= 0 && currentTab < mActive.size() ? mActive.get(currentTab) : null;
        setEditMode(false);
        scrollTo(0, 0);
        setVisibility(VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", -getHeightForAnimation(), 0);
        animator.setDuration(ANIMATION_DURATION);
        if (mOnShowAnimation != null) {
            mOnShowAnimation.onShowAnimation(animator);
        }
        animator.start();
    }

    /**
     * Hides the picker if it is shown.
     *
     * @return true when the picker was shown, so the back press is used up
     */
    public boolean onTurnBack() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        if (isHiding) {
            return true;
        }
        isHiding = true;
        setEditMode(false);
        if (mListener != null) {
            mListener.onRestore(mActive, mUnActive);
            mListener.onHide(mActive);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, -getHeightForAnimation());
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isHiding = false;
                setVisibility(GONE);
                setTranslationY(0);
            }
        });
        if (mOnHideAnimator != null) {
            mOnHideAnimator.onHideAnimator(animator);
        }
        animator.start();
        return true;
    }

    private float getHeightForAnimation() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onChannelSelected(int position) {
        super.onChannelSelected(position);
        onTurnBack();
    }

    public interface OnTabPickingListener extends OnChannelEditListener {
        /**
         * The user's channels, in order, as the picker hides.
         */
        void onHide(List<CarouselNews> activeList);
    }

    /**
     * Called with the animator that shows the picker, before it starts.
     */
    public interface OnShowAnimationListener {
        void onShowAnimation(Animator animator);
    }

    /**
     * Called with the animator that hides the picker, before it starts.
     */
    public interface OnHideAnimatorListener {
        void onHideAnimator(Animator animator);
    }
}
