package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

/**
 * The title bar of the title-bar bases: a centered title between a left and a right button. Each
 * button ({@link ImgBtnWithTxt}, ids title_left_btn / title_right_btn) holds an image
 * (title_btn_image) and a text (title_btn_text); a button stays hidden until it is given one of
 * them.
 */
public class TitleBar extends RelativeLayout {
    private TextView mTitle;
    private View mLeftBtn;
    private ImageView mLeftImage;
    private TextView mLeftText;
    private View mRightBtn;
    private ImageView mRightImage;
    private TextView mRightText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.core_title_bar, this, true);
        mTitle = findViewById(R.id.core_title_text);
        mLeftBtn = findViewById(R.id.title_left_btn);
        mLeftImage = mLeftBtn.findViewById(R.id.title_btn_image);
        mLeftText = mLeftBtn.findViewById(R.id.title_btn_text);
        mRightBtn = findViewById(R.id.title_right_btn);
        mRightImage = mRightBtn.findViewById(R.id.title_btn_image);
        mRightText = mRightBtn.findViewById(R.id.title_btn_text);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Shows the left button with this image and no text.
     */
    public void setLeftBtnOnlyImage(int drawableRes) {
        setButton(mLeftBtn, mLeftImage, mLeftText, drawableRes, null);
    }

    /**
     * Shows the left button; a 0 text or icon resource leaves that part out.
     */
    public void setLeftBtn(int textRes, int iconRes, View.OnClickListener listener) {
        setButton(mLeftBtn, mLeftImage, mLeftText, iconRes, textRes == 0 ? null : getContext().getString(textRes));
        mLeftBtn.setOnClickListener(listener);
    }

    public void setLeftBtnOnClickListen(View.OnClickListener listener) {
        mLeftBtn.setOnClickListener(listener);
    }

    public void setLeftBtnTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    /**
     * Shows the right button; a null text or a 0 icon leaves that part out.
     */
    public void setRightBtn(String text, int iconRes, View.OnClickListener listener) {
        setButton(mRightBtn, mRightImage, mRightText, iconRes, text);
        mRightBtn.setOnClickListener(listener);
    }

    public void setRightBtn(int textRes, int iconRes, View.OnClickListener listener) {
        setRightBtn(textRes == 0 ? null : getContext().getString(textRes), iconRes, listener);
    }

    /**
     * Shows the right button with this text and no image.
     */
    public void setRightBtnOnlyText(String text) {
        setButton(mRightBtn, mRightImage, mRightText, 0, text);
    }

    public void setRightBtnTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setRightBtnOnClickListen(View.OnClickListener listener) {
        mRightBtn.setOnClickListener(listener);
    }

    private void setButton(View button, ImageView image, TextView text, int iconRes, String label) {
        if (iconRes != 0) {
            image.setImageResource(iconRes);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        if (label != null) {
            text.setText(label);
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }
        button.setVisibility(View.VISIBLE);
    }
}
