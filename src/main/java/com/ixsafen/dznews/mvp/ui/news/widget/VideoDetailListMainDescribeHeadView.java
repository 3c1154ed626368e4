/*
 * Header for a video detail list that shows a title and a description, and hides each part when
 * its text is empty. The description starts collapsed to MinLineCount lines. After new text is
 * laid out, a one-shot layout listener counts its lines and shows the fold icon only when the text
 * is longer than that. Tapping the icon switches between the capped and the full description and
 * swaps the icon. setDateNotifiedUi is the entry point: it stores the texts and refreshes the
 * views.
 */
package com.ixsafen.dznews.mvp.ui.news.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsafen.dznews.R;

/**
 * Description:视频详情列表 视频描述 头部
 */
public class VideoDetailListMainDescribeHeadView extends RelativeLayout {
    private Context mContext;
    private TextView tvVideoTitle, tvVideoDescribe;//视频标题 视频描述
    private ImageView ivDescribeFold;//展开 收起视频描述
    /**
     * False means collapsed. Nothing in setDateNotifiedUi resets it.
     */
    private boolean mDescribeFoldOpen;//展开 收起 开关
    private String mVideoTitle;
    private String mVideoDescribe;
    private LinearLayout llDescribeContain;


    public VideoDetailListMainDescribeHeadView(Context context) {
        this(context, null);
    }

    public VideoDetailListMainDescribeHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailListMainDescribeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // The layout is inflated into this view itself, so list_head_video_detail must contain all
        // four views looked up below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_head_video_detail, this, true);
        tvVideoTitle = view.findViewById(R.id.tv_videoDetailTitle);
        tvVideoDescribe = view.findViewById(R.id.t_header_video_memo);
        ivDescribeFold = view.findViewById(R.id.ivMemoMore);
        llDescribeContain = view.findViewById(R.id.ll_videoMoneContain);
        /*描述默认  折叠样式*/
        tvVideoDescribe.setMaxLines(MinLineCount);
        ivDescribeFold.setImageResource(R.mipmap.video_detail_memo_more);
        mDescribeFoldOpen = false;
        ivDescribeFold.setVisibility(View.GONE);
        ivDescribeFold.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDescribeFoldOpen) {//若已经开启
                    tvVideoDescribe.setMaxLines(MinLineCount);
                    ivDescribeFold.setImageResource(R.mipmap.video_detail_memo_more);
                } else {
                    // setSingleLine(false) lifts the line cap, so the whole description shows.
                    tvVideoDescribe.setSingleLine(false);
                    ivDescribeFold.setImageResource(R.mipmap.video_detail_memo_close);
                }
                mDescribeFoldOpen = !mDescribeFoldOpen;
            }
        });

    }

    /*desc:更新ui*/
    private void upDataUi() {
        if (TextUtils.isEmpty(mVideoTitle)) {//视频标题
            tvVideoTitle.setVisibility(View.GONE);
        } else {
            tvVideoTitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(mVideoDescribe)) {//视频描述
            llDescribeContain.setVisibility(View.GONE);
        } else {
            llDescribeContain.setVisibility(View.VISIBLE);
        }
        tvVideoTitle.setText(mVideoTitle);
        tvVideoDescribe.setText(mVideoDescribe);
        // The listener is added on every refresh and removes itself on its first layout pass, so
        // each new description is measured once it has been laid out. Before layout, getLineCount
        // would report 0.
        tvVideoDescribe.getViewTreeObserver().addOnGlobalLayoutListener(lineListener);
    }

    /*若描述超过2行则 添加 展开 收起按钮*/
    final ViewTreeObserver.OnGlobalLayoutListener lineListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onGlobalLayout() {
            // It is removed first so that later layouts, including those caused by the visibility
            // change below, don't run the check again.
            tvVideoDescribe.getViewTreeObserver().removeOnGlobalLayoutListener(lineListener);
            if (tvVideoDescribe.getLineCount() > MinLineCount) {//若行数大于 默认行数 显示 附加说明折叠按钮
                ivDescribeFold.setVisibility(View.VISIBLE);
            } else {//若用行数不够 隐藏折叠按钮
                ivDescribeFold.setVisibility(View.GONE);
            }
        }
    };

    /**
     * This value serves both as the collapsed cap and as the threshold. With 2, a three-line
     * description shows the fold icon and a two-line one does not.
     */
    private static final int MinLineCount = 2;//默认行数 2行

    public void setDateNotifiedUi(String videoTitle, String videoDescribe) {
        mVideoTitle = videoTitle;
        mVideoDescribe = videoDescribe;
        upDataUi();
    }
}
