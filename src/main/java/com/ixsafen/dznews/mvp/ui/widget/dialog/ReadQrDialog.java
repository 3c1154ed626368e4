/*
 * Shows a bottom sheet with two text actions. One opens the stored url in the in-app web page
 * activity, and the other just closes the sheet. The url comes from the first constructor or from
 * setUrl. It must be set before the open action is tapped, because onClick reads it at that
 * moment. onCreate inflates the layout, sizes the sheet and routes both buttons to this dialog's
 * onClick.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

public class ReadQrDialog extends BottomSheetDialog implements View.OnClickListener {

    private Context mContext;
    private String url;

    public ReadQrDialog(@NonNull Context context,String url) {
        super(context);
        mContext = context;
        this.url = url;
    }

    /**
     * Leaves url null, so setUrl has to be called before the read action is used.
     */
    public ReadQrDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        mContext = context;
    }

    protected ReadQrDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dig_web_longclick);

        if (getWindow() != null){
            // -1 is MATCH_PARENT, so the window fills the screen in both directions and the sheet
            // has room to expand to full height.
            getWindow().setLayout(-1,-1);
        }

        // design_bottom_sheet is the container BottomSheetDialog wraps around the content, so the
        // behavior can only be fetched after setContentView has run.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(getDelegate().findViewById(R.id.design_bottom_sheet));
        // The cast binds before the division, and the division is on ints. A 1921-pixel screen
        // therefore gives a peek height of 960 pixels.
        bottomSheetBehavior.setPeekHeight((int) DeviceUtils.getScreenHeight(mContext) / 2);//BottomSheet默认高度
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                    // Resetting to collapsed after dismissing means a later show of the same
                    // dialog opens at the peek height instead of staying hidden.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);//初始化为折叠状态
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        TextView readQr = findViewById(R.id.dig_read_qr);
        TextView digCancel = findViewById(R.id.dig_cancel);
        // The null checks let the same class work with a layout that lacks either button.
        if (readQr != null){
            readQr.setOnClickListener(this);
        }
        if (digCancel != null){
            digCancel.setOnClickListener(this);
        }
    }

    public void setUrl(String url){
       this.url = url;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dig_read_qr:
                // Opens whatever url was set last, using the context given to the constructor,
                // then closes the sheet.
                WapDetailActivity.openWapLink(mContext,url,"","",false,false);
                dismiss();
                break;
            case R.id.dig_cancel:
                dismiss();
                break;
        }
    }
}
