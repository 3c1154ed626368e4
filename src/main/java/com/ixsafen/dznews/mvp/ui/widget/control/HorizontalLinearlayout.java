/*
 * A decorative layer built from an inflated layout that holds two pairs of full-screen-width
 * views. The left pair share one background and play the left animation, and the right pair share
 * another background and play the right animation. Both backgrounds come from styleable attributes
 * with mipmap defaults and can be replaced later through the two setters. All of this setup
 * happens only in the attribute constructor.
 */
package com.ixsafen.dznews.mvp.ui.widget.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;

public class HorizontalLinearlayout extends RelativeLayout {
    private View viewOne;
    private View viewTwo;
    private View viewThree;
    private View viewFour;
    /**
     * No layout is inflated here, so the four view fields stay unset. The setters below only work
     * on instances created through the attribute constructor.
     */
    public HorizontalLinearlayout(Context context) {
        super(context);
    }
    @RequiresApi(api = 23)
    public HorizontalLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.dz_hroizontal_layout, this);
        viewOne=findViewById(R.id.viewLeftOne);
        viewTwo=findViewById(R.id.viewLeftTwo);
        viewThree=findViewById(R.id.viewRightOne);
        viewFour=findViewById(R.id.viewRightTwo);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalView);
        // Indices 0 and 1 follow the attribute order in the HorizontalView styleable. The defaults
        // apply when an attribute is missing.
        int leftOne = typedArray.getResourceId(0, R.mipmap.main_mine_wave);
        int rightOne = typedArray.getResourceId(1, R.mipmap.main_mine_wave_back);
        typedArray.recycle();

        viewOne.setBackgroundResource(leftOne);
        viewTwo.setBackgroundResource(leftOne);

        viewThree.setBackgroundResource(rightOne);
        viewFour.setBackgroundResource(rightOne);

        // Each view is forced to the screen width, and requestLayout makes the changed
        // LayoutParams take effect.
        viewOne.getLayoutParams().width = (int) DeviceUtils.getScreenWidth(getContext());
        viewOne.requestLayout();

        viewTwo.getLayoutParams().width = (int) DeviceUtils.getScreenWidth(getContext());
        viewTwo.requestLayout();

        viewThree.getLayoutParams().width = (int) DeviceUtils.getScreenWidth(getContext());
        viewThree.requestLayout();

        viewFour.getLayoutParams().width = (int) DeviceUtils.getScreenWidth(getContext());
        viewFour.requestLayout();

        // Each view gets its own Animation loaded from the same resource, so the two views do not
        // share one animation object's run state.
        Animation animation_view1 = AnimationUtils.loadAnimation(getContext(), R.anim.anim_login_left);
        Animation animation_view1_1 = AnimationUtils.loadAnimation(getContext(),R.anim.anim_login_left);
        viewOne.startAnimation(animation_view1);
        viewTwo.startAnimation(animation_view1_1);


        Animation animation_view2 = AnimationUtils.loadAnimation(getContext(),R.anim.anim_login_right);
        Animation animation_view2_1 = AnimationUtils.loadAnimation(getContext(),R.anim.anim_login_right);
        viewThree.startAnimation(animation_view2);
        viewFour.startAnimation(animation_view2_1);

    }

    /**
     * Changes both views of a pair together, which keeps the pair visually identical.
     */
    public void setImageResourceOne(int leftOne) {
        viewOne.setBackgroundResource(leftOne);
        viewTwo.setBackgroundResource(leftOne);
    }

    public void setImageResourceTwo(int rightOne) {
        viewThree.setBackgroundResource(rightOne);
        viewFour.setBackgroundResource(rightOne);
    }
}
