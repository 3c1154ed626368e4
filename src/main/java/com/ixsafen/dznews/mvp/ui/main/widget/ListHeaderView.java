/*
 * Assembles the list header from a search bar, a single header image, a banner and a recommend
 * block, with one method to fill or show each section. The data setters show their section when
 * they get content and set it to GONE when the content is null or empty. The turning and rolling
 * pairs forward to the banner and recommend views, each checking its child for null first.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;
import com.ixsafen.dznews.mvp.ui.widget.entity.RollingModel;

import java.util.ArrayList;
import java.util.List;

public class ListHeaderView extends LinearLayout {

    private ListHeaderBannerView bannerView;

    private ListHeaderRecommendView recommendView;

    private ListHeaderSearchView searchView;

    private Context mContext;

    private AspectRatioImageView imageView;

    public ListHeaderView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ListHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both constructors already call init, so this inflates only when the view still has no
        // children, which keeps the layout from being added twice.
        if (getChildCount() == 0) {
            init();
        }
    }

    private void init() {
        inflate(mContext, R.layout.t_header_view, this);
        searchView = findViewById(R.id.t_header_search);
        imageView = findViewById(R.id.t_header_image);
        bannerView = findViewById(R.id.t_header_banner);
        recommendView = findViewById(R.id.t_header_recommend);
        setOrientation(VERTICAL);
    }

    /**
     * Only ever shows the search bar; nothing in this class hides it again.
     */
    public void showSearchView() {
        if (searchView != null) {
            searchView.setVisibility(VISIBLE);
        }
    }

    /**
     * A null or empty URL hides the image. Otherwise the image loads with a placeholder, and a tap
     * opens the photo preview with a one-item list, starting at index 0 with download enabled.
     */
    public void setHeaderImageData(final String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(VISIBLE);
            ImageLoader.with(mContext)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(imgUrl)
                    .into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putStringArray("KEY_IMAGE_TEXT_LIST", new String[]{imgUrl});
                    b.putInt("KEY_IMAGE_INDEX", 0);
                    b.putBoolean("KEY_SHOW_DOWNLOAD", true);
                    PageSkip.startActivity(mContext, "/news/PhotoBrowPreviewActivity", b);
                }
            });
        } else {
            imageView.setVisibility(GONE);
        }
    }

    /**
     * Shorthand for banner type 1.
     */
    public void setBannerData(List<CarouselNews> list) {
        setBannerData(list, 1);
    }


    public void setBannerData(List<CarouselNews> list, int type) {
        if (list != null && list.size() > 0) {
            bannerView.setVisibility(VISIBLE);
            bannerView.initData(list, type);
        } else {
            bannerView.setVisibility(GONE);
        }
    }

    /**
     * The mode is passed to showRecommend in both branches so the custom-title divider line
     * follows the list's visibility.
     */
    public void setRecommendModeAndData(int mode, List<CarouselNews> list) {
        if (list != null && list.size() > 0) {
            recommendView.showRecommend(mode, true);
            recommendView.setRecommendModeAndData(mode, list);
        } else {
            recommendView.showRecommend(mode, false);
        }
    }

    public void setRollingData(List<CarouselNews> list) {
        if (list != null && list.size() > 0) {
            recommendView.showRolling(true);
            // Each news item is wrapped in a RollingModel in list order, because the ticker takes
            // RollingModel rather than CarouselNews.
            List<RollingModel> rollingModelList = new ArrayList<>();
            for (CarouselNews news : list) {
                rollingModelList.add(new RollingModel(news));
            }
            recommendView.setRollingData(rollingModelList);
        } else {
            recommendView.showRolling(false);
        }
    }

    /**
     * Pause and resume calls go straight to the child views, which decide whether to act.
     */
    public void stopTurning() {
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }

    public void startTurning() {
        if (bannerView != null) {
            bannerView.startTurning();
        }
    }

    public void stopRolling() {
        if (recommendView != null) {
            recommendView.stopRolling();
        }
    }

    public void startRolling() {
        if (recommendView != null) {
            recommendView.startRolling();
        }
    }

}
