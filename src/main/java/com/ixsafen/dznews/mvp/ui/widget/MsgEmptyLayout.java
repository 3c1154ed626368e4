/*
 * Status panel that shows one of several states (loading, network error, no data, hidden) with a
 * matching image, text and progress animation. setErrorType drives everything: it makes the panel
 * visible, records the state and decides whether taps reach the listener given to
 * setOnLayoutClickListener. Custom texts (parsed as HTML) and custom drawables replace the
 * built-in ones when they are set before setErrorType. The overridden setVisibility records
 * HIDE_LAYOUT whenever the panel is hidden.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.load.Loading;
import com.ixsafen.dznews.R;

/**
 * 数据列表加载为空时 内容加载显示的状态布局
 */
public class MsgEmptyLayout extends LinearLayout implements View.OnClickListener {

    /**
     * State codes passed to setErrorType and returned by getErrorState. The recorded state starts
     * at 0, which matches none of them, until the first setErrorType call or hide.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;
    public ImageView img;
    public TextView tv;
    /**
     * Gate for both click paths: true in NETWORK_ERROR and NODATA_ENABLE_CLICK, false in
     * NETWORK_LOADING and NODATA, and left unchanged by HIDE_LAYOUT.
     */
    private boolean clickEnable = true;
    private int mErrorState;
    private String strNoDataContent = "";
    private String strNetErrContent = "";
    /**
     * Resource ids for custom images; 0 means unset and selects the built-in image.
     */
    private int mDrawableNoData,mDrawableNetErr;
    private Loading mLoading;
    private View.OnClickListener listener;
    private final Context context;

    public MsgEmptyLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MsgEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // error view setting
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_empty_widget, this, false);
        img = view.findViewById(R.id.img_error_layout);
        tv = view.findViewById(R.id.tv_error_layout);
        mLoading = view.findViewById(R.id.animProgress);
        // Both the whole panel and the image forward taps to listener, and each does so only while
        // clickEnable is true.
        this.setOnClickListener(this);
        img.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickEnable && listener != null) {
                    listener.onClick(v);
                }
            }
        });
        addView(view);
        changeErrorLayoutBgMode(context);
    }

    public void dismiss() {
        mErrorState = HIDE_LAYOUT;
        setVisibility(View.GONE);
    }

    public int getErrorState() {
        return this.mErrorState;
    }

    public boolean isLoadError() {
        return this.mErrorState == NETWORK_ERROR;
    }

    public boolean isLoading() {
        return this.mErrorState == NETWORK_LOADING;
    }

    @Override
    public void onClick(View v) {
        if (clickEnable && listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onSkinChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void changeErrorLayoutBgMode(Context context) {

    }

    public void onSkinChanged() {

    }

    public void setErrorMessage(String msg) {
        tv.setText(msg);
    }

    public void setErrorImag(int imgResource) {
        img.setImageResource(imgResource);
    }

    /**
     * Any code, even an unknown one, first makes the panel visible; an unknown code then changes
     * nothing else. The error and no-data cases stop and hide the progress animation, while
     * loading hides the image instead.
     */
    public void setErrorType(int i) {
        this.setVisibility(View.VISIBLE);
        switch (i) {
            case NETWORK_ERROR:
                mErrorState = NETWORK_ERROR;
                setTvNetErrContent();
                setIvDrawableNetErr();
                img.setVisibility(View.VISIBLE);
                mLoading.stop();
                mLoading.setVisibility(View.GONE);
                clickEnable = true;
                break;
            case NETWORK_LOADING:
                mErrorState = NETWORK_LOADING;
                mLoading.setVisibility(View.VISIBLE);
                mLoading.start();
                img.setVisibility(View.GONE);
                tv.setText(R.string.error_view_loading);
                clickEnable = false;
                break;
            case NODATA:
                mErrorState = NODATA;
                setIvDrawableNoData();
                setTvNoDataContent();
                img.setVisibility(View.VISIBLE);
                mLoading.stop();
                mLoading.setVisibility(View.GONE);
                clickEnable = false;
                break;
            case NODATA_ENABLE_CLICK:
                mErrorState = NODATA_ENABLE_CLICK;
                setIvDrawableNoData();
                setTvNoDataContent();
                img.setVisibility(View.VISIBLE);
                mLoading.stop();
                mLoading.setVisibility(View.GONE);
                clickEnable = true;
                break;
            case HIDE_LAYOUT:
                // Does not set mErrorState itself: the GONE call goes through the setVisibility
                // override, which records HIDE_LAYOUT.
                mLoading.stop();
                setVisibility(GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Takes effect at the next NODATA or NODATA_ENABLE_CLICK call, and the text is parsed as HTML.
     */
    public void setNoDataContent(String noDataContent) {
        this.strNoDataContent = noDataContent;
    }

    public void setNetErrContent(String netErrContent) {

    }

    /**
     * Custom text wins when it is non-empty. Otherwise the message depends on
     * DeviceUtils.hasInternet: the load-error text when a connection exists, the network-error
     * text when none does.
     */
    private void setTvNetErrContent() {
        if (!strNetErrContent.equals("")) {
            tv.setText(Html.fromHtml(strNetErrContent));
        } else {
            if (DeviceUtils.hasInternet(context)) {
                tv.setText(R.string.error_view_load_error_click_to_refresh);
            } else {
                tv.setText(R.string.error_view_network_error_click_to_refresh);
            }
        }
    }

    public void setDrawableNoData(int resId) {
        this.mDrawableNoData = resId;
    }

    public void setDrawableNetErr(int resId){
        this.mDrawableNetErr = resId;
    }

    private void setIvDrawableNoData() {
        if (this.mDrawableNoData != 0) {
            img.setImageResource(this.mDrawableNoData);
        } else {
            img.setImageResource(R.mipmap.ic_page_empty);
        }
    }

    private void setIvDrawableNetErr() {
        if (this.mDrawableNetErr != 0) {
            img.setImageResource(this.mDrawableNetErr);
        } else {
            img.setImageResource(R.mipmap.ic_tip_fail);
        }
    }

    /**
     * Uses the custom HTML string when it is non-empty, else the built-in no-data string.
     */
    private void setTvNoDataContent() {
        if (!strNoDataContent.equals("")) {
            tv.setText(Html.fromHtml(strNoDataContent));
        } else {
            tv.setText(R.string.error_view_no_data);
        }
    }

    /**
     * color is a color resource id resolved through the context's resources, not an ARGB value.
     */
    public void setTvColor(int color) {
        tv.setTextColor(context.getResources().getColor(color));
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Hiding by any path, including calls from outside this class, sets the state to HIDE_LAYOUT,
     * so isLoading and isLoadError turn false. VISIBLE and INVISIBLE keep the current state.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == GONE)
            mErrorState = HIDE_LAYOUT;
        super.setVisibility(visibility);
    }

}
