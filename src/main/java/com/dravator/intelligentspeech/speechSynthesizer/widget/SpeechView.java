/*
 * Compound control bar for speech playback. It inflates a layout with start/pause, previous, next
 * and close buttons plus a title, makes itself the click listener of all four buttons, and
 * forwards each click to one SpeechOperationListener. Every constructor stores the context and
 * then calls init, which must run before setTitle or the getters return usable views.
 */
package com.dravator.intelligentspeech.speechSynthesizer.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.speechSynthesizer.listener.SpeechOperationListener;

public class SpeechView extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    private ImageView mStartOrPauseBtn;

    private ImageView mPreviousBtn;

    private ImageView mNextBtn;

    private ImageView mCloseBtn;

    private TextView mTitleTv;

    private SpeechOperationListener mSpeechOperationListener;

    public SpeechView(Context context) {
        super(context);
        // Must be set before init, because init inflates through mContext.
        mContext = context;
        init();
    }

    public SpeechView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SpeechView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, so the previous text stays.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mTitleTv.setText(title);
    }

    /**
     * Subclasses may return another layout, but it must contain the same five ids. Otherwise
     * findViewById in init returns null and the setOnClickListener calls throw.
     */
    protected int getLayoutId() {
        return R.layout.speech_controls;
    }

    private void init() {
        // With attachToRoot true, the inflated views become children of this LinearLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(mContext).inflate(getLayoutId(), this, true);

        mStartOrPauseBtn = findViewById(R.id.iv_speech_control);

        mStartOrPauseBtn.setOnClickListener(this);

        mCloseBtn = findViewById(R.id.iv_speech_close);
        mCloseBtn.setOnClickListener(this);

        mTitleTv = findViewById(R.id.tv_speech_title);
        mTitleTv.setSelected(true);
        mNextBtn = findViewById(R.id.iv_speech_next);
        mNextBtn.setOnClickListener(this);
        mPreviousBtn = findViewById(R.id.iv_speech_previous);
        mPreviousBtn.setOnClickListener(this);
    }

    public void setOnSpeechOperationListener(SpeechOperationListener speechOperationListener) {
        mSpeechOperationListener = speechOperationListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without a listener every click is ignored, including close, which then does not hide the
        // view.
        if (mSpeechOperationListener == null) {
            return;
        }
        if (id == R.id.iv_speech_control) {
            mSpeechOperationListener.onClickStartOrPause();
        } else if (id == R.id.iv_speech_close) {
            // The view hides itself before the listener hears of the close.
            setVisibility(GONE);
            mSpeechOperationListener.onClickClose();
        } else if (id == R.id.iv_speech_next) {
            mSpeechOperationListener.onClickNext();
        } else if (id == R.id.iv_speech_previous) {
            mSpeechOperationListener.onClickPrevious();
        }
    }

    /**
     * These getters expose the inflated views so callers can change them directly.
     */
    public ImageView getmStartOrPauseBtn() {
        return mStartOrPauseBtn;
    }

    public ImageView getmPreviousBtn() {
        return mPreviousBtn;
    }

    public ImageView getmNextBtn() {
        return mNextBtn;
    }

    public ImageView getmCloseBtn() {
        return mCloseBtn;
    }

    public TextView getmTitleTv() {
        return mTitleTv;
    }
}
