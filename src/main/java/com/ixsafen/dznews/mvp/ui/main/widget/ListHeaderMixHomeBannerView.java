/*
 * Shows a titled, auto-turning carousel of CarouselNews at the top of a list. The constructor
 * inflates the layout and sizes the banner from the screen width. setData then loads the pages and
 * chooses looping or auto-turn by item count, and stopTurning and startTurning let the host pause
 * and resume the carousel.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

import java.util.List;

public class ListHeaderMixHomeBannerView extends LinearLayout {
    private Context mContext;
    private CusConvenientBanner mBanner;
    private TextView tvName;
    /**
     * Divisor of the screen width that init uses for the banner height; with the default 2, a 1080
     * px wide screen gives a 540 px tall banner.
     */
    private int rate = 2;

    public ListHeaderMixHomeBannerView(Context context, int rate) {
        this(context, null);
        this.rate = rate;
    }

    public ListHeaderMixHomeBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.t_header_mix_home_banner, this);
        tvName = findViewById(R.id.news_two_title);
        mBanner = findViewById(R.id.news_two_banner);
        setOrientation(VERTICAL);
        // The banner is forced to the full screen width and its height is derived from that width;
        // requestLayout then applies the changed params.
        int w = (int) DeviceUtils.getScreenWidth(mContext);
        mBanner.getLayoutParams().width = w;
        mBanner.getLayoutParams().height = w / rate;
        mBanner.requestLayout();
        tvName.setText("封面新闻");
    }

    public void setData(List<CarouselNews> list) {
        // A null or empty list hides the whole header and leaves the current pages untouched.
        if (list == null || list.isEmpty()) {
            this.setVisibility(GONE);
            return;
        }
        // Any running auto-turn is stopped first; turning is restarted below only when there is
        // more than one page.
        mBanner.stopTurning();
        mBanner.setPages(new CBViewHolderCreator<MixHomeHolderView>() {
            @Override
            public MixHomeHolderView createHolder() {
                return new MixHomeHolderView(2, true);
            }
        }, list)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator,
                        R.mipmap.ic_page_indicator_focused});

        mBanner.notifyDataSetChanged();
        mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Two or more items turn every 5000 ms; a single item gets looping switched off and no
        // auto-turn.
        if (list.size() > 1) {
            mBanner.startTurning(5000);
        } else {
            mBanner.setCanLoop(false);
        }
    }

    /**
     * Guarded by isTurning, so pausing an already paused banner or resuming a running one does
     * nothing.
     */
    public void stopTurning() {
        if (mBanner != null && mBanner.isTurning()) {
            mBanner.stopTurning();
        }
    }

    public void startTurning() {
        if (mBanner != null && !mBanner.isTurning()) {
            mBanner.startTurning(5000);
        }
    }
}
