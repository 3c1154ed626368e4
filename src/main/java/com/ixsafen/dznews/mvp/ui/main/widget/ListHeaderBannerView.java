/*
 * Hosts an endlessly looping banner built on a custom ConvenientBanner and sizes it to the screen
 * width at a width-to-height ratio. initData() picks one of six holder, indicator and padding
 * setups by a type constant, fills the pages and starts auto-turning only when more than one item
 * exists. showMagic() narrows the pager and adds a page transformer for a peeking, multi-page
 * look. init() must run before any other method, because it reads the screen width and finds the
 * inner banner that every method uses.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.widget.transformers.AlphaPageTransformer;
import com.ixsafen.dznews.mvp.ui.main.widget.transformers.ScaleInTransformer;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

import java.util.List;

/**
 * 无限循环的Banner
 *
 */
public class ListHeaderBannerView extends FrameLayout {

    //banner轮播的时间间隔
    private final int TURNING_TIME = 5;

    /**
     * These values choose the setup in initData(); any value not listed falls back to the same
     * right-aligned setup as 1.
     */
    public static final int TYPE_INDICATOR_ALIGN_RIGHT = 1;
    public static final int TYPE_INDICATOR_ALIGN_BOTTOM = 2;
    public static final int TYPE_INDICATOR_ALIGN_CENTER_BOTTOM_MARGIN = 3;
    public static final int TYPE_INDICATOR_BLUE_GRAY_ALIGN_CENTER_BOTTOM_MARGIN = 4;
    public static final int TYPE_INDICATOR_WHITE_RED_ALIGN_LEFT_MARGIN = 5;
    public static final int TYPE_INDICATOR_POINT_LINE_ALIGN_CENTER_BOTTOM_MARGIN = 6;

    /**
     * Read once in init(); every width and margin in this view is derived from it.
     */
    private int screenWidth = 0;
    /**
     * The width-to-height ratio of the banner, 2.0 meaning half as tall as wide; it is also read
     * by the tag layout of initData().
     */
    private float bannerScale = 2.0f;

    private Context mContext;
    private CusConvenientBanner mBanner;

    /**
     * 10 dp converted to px, used as the bottom padding of layout 2 and added to the indicator
     * offset of layout 3.
     */
    private int margin = 0;


    public ListHeaderBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListHeaderBannerView(Context context) {
        // A ratio of 2.0 gives a banner half as tall as it is wide.
        this(context, 2.0f);
    }

    public ListHeaderBannerView(Context context, float bannerScale) {
        // This call runs init(), which sizes the banner with the default 2.0 before the next line
        // stores the new value; the stored value is later read by layout 3, and setBannerRatio
        // resizes the banner.
        this(context, null);
        this.bannerScale = bannerScale;
    }

    private void init(Context context) {
        this.mContext = context;
        // The layout must be inflated before findViewById can return the banner.
        inflate(mContext, R.layout.t_header_banner, this);
        mBanner = findViewById(R.id.t_header_sub_banner);

        // The screen width is set before setBannerRatio, which divides it by the ratio.
        screenWidth = (int) DeviceUtils.getScreenWidth(mContext);
        setBannerRatio(bannerScale);
        margin = DensityUtil.dp2px(10);
    }

    public void initData(List<CarouselNews> list) {
        initData(list, TYPE_INDICATOR_ALIGN_RIGHT);
    }

    public void initData(List<CarouselNews> list, int indicatorAlign) {
        // A null or empty list hides the whole view and leaves the banner's previous pages and
        // turning state as they were.
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Turning is stopped before the pages are replaced; it restarts below only for lists with
        // more than one item.
        mBanner.stopTurning();

        switch (indicatorAlign) {
            case TYPE_INDICATOR_ALIGN_RIGHT:
                mBanner.setPages(new CBViewHolderCreator<NormalBannerHolderView>() {
                    @Override
                    public NormalBannerHolderView createHolder() {
                        return new NormalBannerHolderView();
                    }
                }, list).setPageIndicator(
                        new int[]{R.mipmap.ic_page_indicator,
                                R.mipmap.ic_page_indicator_focused});
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                break;
            case TYPE_INDICATOR_ALIGN_BOTTOM:
                mBanner.setPages(new CBViewHolderCreator<RadiusBannerHolderView>() {
                    @Override
                    public RadiusBannerHolderView createHolder() {
                        // The holder is created with true for this layout; the indicator images
                        // are set but the point view is hidden below.
                        return new RadiusBannerHolderView(true);
                    }
                }, list)
                        .setPageIndicator(
                                new int[]{R.mipmap.ic_page_indicator,
                                        R.mipmap.ic_page_indicator_focused});
                mBanner.setPadding(0, 0, 0, margin);
                mBanner.setPointViewVisible(false);
                break;
            case TYPE_INDICATOR_ALIGN_CENTER_BOTTOM_MARGIN:
                mBanner.setPages(new CBViewHolderCreator<TagBannerHolderView>() {
                    @Override
                    public TagBannerHolderView createHolder() {
                        return new TagBannerHolderView(bannerScale);
                    }
                }, list).setPageIndicator(
                        new int[]{R.mipmap.banner_tag_indicator,
                                R.mipmap.banner_tag_indicator_focus});
                // Example: a width of 1080 and a ratio of 2.0 give 540 × (1 − 0.83733332) ≈ 87.8,
                // truncated to 87, plus the 10 dp margin (30 px at density 3) for 117.
                int bottomMargin = (int) (screenWidth / bannerScale * (1 - bannerScale * 0.41866666f)) + margin;
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, bottomMargin);
                break;
            case TYPE_INDICATOR_BLUE_GRAY_ALIGN_CENTER_BOTTOM_MARGIN:
                mBanner.setPages(new CBViewHolderCreator<TemplateBannerHolderView>() {
                    @Override
                    public TemplateBannerHolderView createHolder() {
                        // Left, top, right and bottom title padding, handed to the holder together
                        // with the style values that follow.
                        float[] textPadding = {12, 10, 12, 24};
                        return new TemplateBannerHolderView(4, 2, 18, textPadding);
                    }
                }, list).setPageIndicator(
                        new int[]{R.mipmap.banner_gray_oval_indicator,
                                R.mipmap.banner_blue_oval_indicator});
                mBanner.setPadding(0, DensityUtil.dp2px(12), 0, DensityUtil.dp2px(12));
                // An eight-digit color string is read as AARRGGBB, so the leading ff makes this
                // light gray fully opaque.
                mBanner.setBackgroundColor(Color.parseColor("#fff5f4f5"));
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, DensityUtil.dp2px(8));
                break;

            case TYPE_INDICATOR_WHITE_RED_ALIGN_LEFT_MARGIN:
                mBanner.setPages(new CBViewHolderCreator<TemplateBannerHolderView>() {
                    @Override
                    public TemplateBannerHolderView createHolder() {
                        float[] textPadding = {20, 15, 20, 33};
                        return new TemplateBannerHolderView(0, 2, 20, textPadding);
                    }
                }, list).setPageIndicator(
                        new int[]{R.mipmap.banner_white_short_rectangle_indicator,
                                R.mipmap.banner_red_rectangle_indicator});
                // The two extra values offset the indicator from the left edge and the bottom.
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_LEFT, DensityUtil.dp2px(18), DensityUtil.dp2px(22));
                break;

            case TYPE_INDICATOR_POINT_LINE_ALIGN_CENTER_BOTTOM_MARGIN:
                mBanner.setPages(new CBViewHolderCreator<TemplateBannerHolderView>() {
                    @Override
                    public TemplateBannerHolderView createHolder() {
                        float[] textPadding = {20, 10, 20, 16};
                        return new TemplateBannerHolderView(0, 1, 18, textPadding);
                    }
                }, list).setPageIndicator(
                        new int[]{R.mipmap.banner_gray_oval_small_indicator,
                                R.mipmap.banner_white_rectangle_indicator});
                mBanner.setPadding(0, 0, 0, DensityUtil.dp2px(13));
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, DensityUtil.dp2px(13));
                break;

            default:
                mBanner.setPages(new CBViewHolderCreator<NormalBannerHolderView>() {
                    @Override
                    public NormalBannerHolderView createHolder() {
                        return new NormalBannerHolderView();
                    }
                }, list).setPageIndicator(
                        new int[]{R.mipmap.ic_page_indicator,
                                R.mipmap.ic_page_indicator_focused});
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                break;
        }

        // Refreshes the pager after the new pages and indicators are set.
        mBanner.notifyDataSetChanged();

        // A single item neither loops nor turns; two or more turn every 5 seconds and can be
        // swiped past the last page to the first.
        if (list.size() > 1) {
            mBanner.startTurning(TURNING_TIME * 1000);
            mBanner.setCanLoop(true);
        } else {
            mBanner.stopTurning();
            mBanner.setCanLoop(false);
        }
    }

    /**
     * 页面滑动效果传入page margin和scale
     *
     * @param margin        1. 当是页面有间隔的时候，页面中间的区域其实是有两个页面，所有本来两个页面就有两个scale的，
     *                      只是另一个不可见，为了控制页面不出现页面不重叠或者等大出现的 margin要负数也就是maigin > （1 - scale ）（1/2+1/2）
     *                      2. 当页面之间没有间距时候，页面只是贴边的，不会出现重叠的现象
     *                      3. 所以我们一般把margin设置成正的
     * @param screenRatio   页面的界面占据屏幕 0～1
     * @param pageTransform 页面变化的比例
     */
    public void showMagic(int margin, float screenRatio, float pageTransform) {
        // Reaches into the pager, so this must be called after init(), and usually after
        // initData().
        CBLoopViewPager viewPager = mBanner.getViewPager();
        viewPager.setPageMargin(margin);
        // Example: a 1080 px screen and a screenRatio of 0.8 leave 216 px, giving 108 px on each
        // side.
        int leftAndRightMargin = (int) (screenWidth * (1 - screenRatio));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // The cast assumes the pager sits in a RelativeLayout, as the inflated layout provides.
        lp.rightMargin = lp.leftMargin = leftAndRightMargin / 2;
        viewPager.setLayoutParams(lp);
        // Keeps three pages on each side of the current one attached, so that neighbors peeking
        // into the side margins are already laid out for the transformer.
        viewPager.setOffscreenPageLimit(3);
        // Only a value of exactly 1 selects the alpha transformer; any other value scales the side
        // pages with that factor.
        if (pageTransform == 1) {
            viewPager.setPageTransformer(true, new AlphaPageTransformer(pageTransform));
        } else {
            viewPager.setPageTransformer(true, new ScaleInTransformer(pageTransform));
        }
    }

    /**
     * @param ratio 内部banner的宽高比，默认屏幕的宽，ratio是宽高比 参照物宽 2：1
     */
    public void setBannerRatio(float ratio) {
        bannerScale = ratio;
        mBanner.getLayoutParams().width = screenWidth;
        // Example: a 1080 px screen and a ratio of 2 give a height of 540; the ratio must be
        // positive, since 0 gives an infinite quotient.
        mBanner.getLayoutParams().height = (int) (screenWidth / ratio);
        mBanner.requestLayout();
    }

    public void stopTurning() {
        // Checking isTurning avoids redundant stop calls; the null check covers use before init
        // has found the banner.
        if (mBanner != null && mBanner.isTurning()) {
            mBanner.stopTurning();
        }
    }

    public void startTurning() {
        if (mBanner != null && !mBanner.isTurning()) {
            // Restarts with the same 5-second interval that initData() uses.
            mBanner.startTurning(5 * 1000);
        }
    }
}
