package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Title-bar button laid out in a row: an image (title_btn_image) and a text (title_btn_text),
 * both children from its layout.
 */
public class ImgBtnWithTxt extends LinearLayout {

    public ImgBtnWithTxt(Context context) {
        super(context);
    }

    public ImgBtnWithTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
