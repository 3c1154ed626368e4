package com.dravator.xinhuasdk.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.load.Loading;

/**
 * The state layout shown over a screen's content: loading, network error, no data, or hidden.
 * Taps reach the listener only in the error state and in {@link #NODATA_ENABLE_CLICK}.
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    private ImageView mImage;
    private TextView mText;
    private Loading mLoading;
    private boolean mClickEnable = true;
    private String mNoDataContent = "";
    private int mDrawableNoData;
    private View.OnClickListener mListener;

    public EmptyLayout(Context context) {
        super(context);
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_widget, this, false);
        mImage = (ImageView) view.findViewById(R.id.img_error_layout);
        mText = (TextView) view.findViewById(R.id.tv_error_layout);
        mLoading = (Loading) view.findViewById(R.id.animProgress);
        setOnClickListener(this);
        mImage.setOnClickListener(this);
        addView(view);
    }

    @Override
    public void onClick(View v) {
        if (mClickEnable && mListener != null) {
            mListener.onClick(v);
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the text of the current state.
     */
    public void setErrorMessage(String msg) {
        mText.setText(msg);
    }

    /**
     * Text for the no-data states, as HTML; empty means the default text.
     */
    public void setNoDataContent(String noDataContent) {
        this.mNoDataContent = noDataContent == null ? "" : noDataContent;
    }

    /**
     * Image for the no-data states; 0 means the default image.
     */
    public void setDrawableNoData(int resId) {
        this.mDrawableNoData = resId;
    }

    /**
     * Shows the layout in the given state; {@link #HIDE_LAYOUT} hides it, an unknown value only
     * shows it.
     */
    public void setErrorType(int type) {
        setVisibility(View.VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                mText.setText(DeviceUtils.hasInternet(getContext())
                        ? R.string.error_view_load_error_click_to_refresh
                        : R.string.error_view_network_error_click_to_refresh);
                mImage.setImageResource(R.mipmap.ic_tip_fail);
                showImage();
                mClickEnable = true;
                break;
            case NETWORK_LOADING:
                mLoading.setVisibility(View.VISIBLE);
                mLoading.start();
                mImage.setVisibility(View.GONE);
                mText.setText(R.string.error_view_loading);
                mClickEnable = false;
                break;
            case NODATA:
            case NODATA_ENABLE_CLICK:
                mImage.setImageResource(mDrawableNoData != 0 ? mDrawableNoData : R.mipmap.ic_page_empty);
                if (TextUtils.isEmpty(mNoDataContent)) {
                    mText.setText(R.string.error_view_no_data);
                } else {
                    mText.setText(Html.fromHtml(mNoDataContent));
                }
                showImage();
                mClickEnable = type == NODATA_ENABLE_CLICK;
                break;
            case HIDE_LAYOUT:
                mLoading.stop();
                setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void showImage() {
        mImage.setVisibility(View.VISIBLE);
        mLoading.stop();
        mLoading.setVisibility(View.GONE);
    }
}
