/*
 * Builds the header of the user's "mine" page by inflating a layout into itself and sizing the
 * header area to two thirds of the screen width. Its setters then fill the avatar, nickname and
 * score-rank text. Taps on the avatar go to an optional OnUserHeadClick listener set through
 * setmOnUserHeadClick. Taps on the score-rank text open a web page for the URL that DUtils
 * returns. All views are bound in init during construction, so the setters can be called in any
 * order afterwards.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.UserScoreData;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

/**
 * <pre>
 *     Title   :  我的页面头布局
 * </pre>
 */

public class MineHeadView extends RelativeLayout {

    private TextView tv_nickName;
    private ImageView iv_headImage;
    private RelativeLayout headContant;
    private OnUserHeadClick mOnUserHeadClick;
    private Context mContext;
    private TextView tv_scoreRank;

    public MineHeadView(Context context) {
        this(context, null);
    }

    public MineHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so the following lookups
        // search the inflated children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dz_list_headview_mine, this, true);
        headContant = view.findViewById(R.id.headContant);
        // Multiplying before the integer division keeps precision; a 1080px wide screen gives
        // 1080*2/3 = 720px. requestLayout is needed so the changed params take effect.
        headContant.getLayoutParams().height= UiUtils.getScreenWidth(getContext())*2/3;
        headContant.requestLayout();
        tv_nickName = view.findViewById(R.id.tvNickName);
        iv_headImage = view.findViewById(R.id.ivHead);
        iv_headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Until a listener is set, avatar taps are ignored.
                if (mOnUserHeadClick!= null){
                    mOnUserHeadClick.onUserHeadClick(v);
                }
            }
        });
        tv_scoreRank = view.findViewById(R.id.tv_score_rank);
        tv_scoreRank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = DUtils.getAppScoreRankUrl(mContext);
                WapDetailActivity.openWapLink(mContext,url);
            }
        });

    }

    /**
     * A null bean hides the rank text entirely; otherwise level and rank fill the two placeholders
     * of the score_rank string.
     */
    public void setUserScoreRank(UserScoreData scoreRankBean) {
        if (scoreRankBean != null){
            tv_scoreRank.setVisibility(View.VISIBLE);
            tv_scoreRank.setText(getContext().getString(R.string.score_rank, scoreRankBean.getUserLevel(), scoreRankBean.getUserRank()));
        } else{
            tv_scoreRank.setVisibility(View.GONE);
        }
    }

    public void setUserHeadImage(String url) {
        // Null is normalised to an empty string so Glide always receives a non-null model.
        if (TextUtils.isEmpty(url)) url = "";
        // The disk cache is skipped and the cache key includes a signature from DUtils, so
        // changing that signature forces a fresh load even when the avatar URL is unchanged.
        GlideApp.with(mContext).load(url).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(DUtils.getUserHeadImageSignature(mContext)))
                .placeholder(R.mipmap.usermine_head_default)
                .into(iv_headImage);
    }

    /**
     * This overload is for local drawables and uses the SDK loader with a circle crop and the same
     * default placeholder.
     */
    public void setUserHeadImage(int ResId) {
        ImageLoader.with(mContext).asCircle().placeHolder(R.mipmap.usermine_head_default).load(ResId).into(iv_headImage);
    }


    public void setNickName(String name) {
        // A null name becomes "" so the label is cleared rather than given null.
        String text = TextUtils.isEmpty(name) ? "" : name;
        tv_nickName.setText(text);
    }


    public OnUserHeadClick getmOnUserHeadClick() {
        return mOnUserHeadClick;
    }

    public void setmOnUserHeadClick(OnUserHeadClick mOnUserHeadClick) {
        this.mOnUserHeadClick = mOnUserHeadClick;
    }

    /**
     * Only the header container is recoloured, not the whole view.
     */
    public void setHeadViewBgColor(int color) {
        headContant.setBackgroundColor(color);
    }

    public interface OnUserHeadClick {
        void onUserHeadClick(View headImage);
    }

}
