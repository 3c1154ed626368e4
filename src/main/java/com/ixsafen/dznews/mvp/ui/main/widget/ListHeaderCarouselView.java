/*
 * Hosts a looping CarouselView at a screen-width-based ratio and configures it from a type
 * constant that chooses the page creator, indicator images, indicator placement, padding and page
 * scale. initData() resets part of the carousel state, applies one layout, attaches a click
 * handler that opens the tapped item's detail page and plays only for more than one item. The
 * touch overrides let a supplied parent be asked not to intercept moves, so that swipes stay with
 * the carousel.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.carousel.CarouselAdapter;
import com.dravator.xinhuasdk.widget.carousel.CarouselView;
import com.dravator.xinhuasdk.widget.carousel.OnItemClickListener;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

/**
 * 无限循环的Banner
 */
public class ListHeaderCarouselView extends FrameLayout {


    private CarouselView<CarouselNews> mCarouselView;


    /**
     * The same six values as in ListHeaderBannerView; any other value falls to the default case,
     * which matches 1 except for its right margin.
     */
    public static final int TYPE_INDICATOR_ALIGN_RIGHT = 1;
    public static final int TYPE_INDICATOR_ALIGN_BOTTOM = 2;
    public static final int TYPE_INDICATOR_ALIGN_CENTER_BOTTOM_MARGIN = 3;
    public static final int TYPE_INDICATOR_BLUE_GRAY_ALIGN_CENTER_BOTTOM_MARGIN = 4;
    public static final int TYPE_INDICATOR_WHITE_RED_ALIGN_LEFT_MARGIN = 5;
    public static final int TYPE_INDICATOR_POINT_LINE_ALIGN_CENTER_BOTTOM_MARGIN = 6;

    private int screenWidth = 0;
    /**
     * The width-to-height ratio, also read by layout 3 to place its indicators.
     */
    private float bannerScale = 2.0f;

    private int margin = 0;


    public ListHeaderCarouselView(@NonNull Context context) {
        this(context, null);
    }

    public ListHeaderCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListHeaderCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * The screen width is set before setBannerRatio reads it; the constructor's default ratio
     * gives a 2:1 carousel.
     */
    private void init(Context context) {
        inflate(context, R.layout.t_header_carousel, this);
        mCarouselView = findViewById(R.id.carousel);
        screenWidth = (int) DeviceUtils.getScreenWidth(context);
        margin = DensityUtil.dp2px(10);
        setBannerRatio(bannerScale);
    }


    public void setBannerRatio(float ratio) {
        bannerScale = ratio;
        mCarouselView.getLayoutParams().width = screenWidth;
        // Example: a width of 1080 and a ratio of 2 give a height of 540; the ratio must be
        // positive.
        mCarouselView.getLayoutParams().height = (int) (screenWidth / ratio);
        mCarouselView.requestLayout();
    }

    public void stopTurning() {
        // The playing check avoids a redundant stop; the null check covers use before init has
        // run.
        if (mCarouselView != null && mCarouselView.isPlaying()) {
            mCarouselView.stopPlay();
        }
    }

    public void startTurning() {
        if (mCarouselView != null && !mCarouselView.isPlaying()) {
            mCarouselView.startPlay();
        }
    }

    public void initData(List<CarouselNews> list) {
        initData(list, TYPE_INDICATOR_ALIGN_RIGHT, false);
    }

    public void initData(List<CarouselNews> list, int indicatorAlign) {
        initData(list, indicatorAlign, false);
    }

    public void initData(List<CarouselNews> list, boolean roundCorner) {
        initData(list, TYPE_INDICATOR_ALIGN_RIGHT, roundCorner);
    }

    /**
     * Each call resets play, scale and indicator visibility, since layout 2 hides the indicators
     * and shrinks the pages; padding, background and item interval set by other layouts are not
     * reset here.
     */
    public void initData(final List<CarouselNews> focusData, int indicatorAlign, boolean roundCorner) {
        // A null or empty list hides the view and leaves the previous pages and click handler in
        // place.
        if (focusData == null || focusData.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mCarouselView.stopPlay();
        mCarouselView.setScale(1.0f);
        mCarouselView.setIndicatorsVisibility(View.VISIBLE);

        switch (indicatorAlign) {
            case TYPE_INDICATOR_ALIGN_RIGHT:
                mCarouselView.setPages(new NormalCarouselCreator(), focusData);
                mCarouselView.setIndicators(R.mipmap.ic_page_indicator,
                        R.mipmap.ic_page_indicator_focused);

                mCarouselView.setIndicatorsGravity(Gravity.END | Gravity.BOTTOM);
                mCarouselView.setIndicatorsRightMargin(10);
                break;
            case TYPE_INDICATOR_ALIGN_BOTTOM:
                // The 0.914 passed to the creator matches the page scale set below, so the page
                // width and the scale agree.
                mCarouselView.setPages(new RadiusCarouselCreator(getContext(), roundCorner, 0.914f),
                        focusData);
                mCarouselView.setIndicators(R.mipmap.ic_page_indicator,
                        R.mipmap.ic_page_indicator_focused);
                mCarouselView.setPadding(0, 0, 0, margin);
                mCarouselView.setIndicatorsVisibility(View.GONE);
                mCarouselView.setScale(0.914f);
                break;
            case TYPE_INDICATOR_ALIGN_CENTER_BOTTOM_MARGIN:
                mCarouselView.setPages(new TagCarouselCreator(getContext(), bannerScale), focusData);
                mCarouselView.setIndicators(R.mipmap.banner_tag_indicator,
                        R.mipmap.banner_tag_indicator_focus);
                // Same formula as the banner view: at 1080 px and a ratio of 2.0, 540 × 0.16266668
                // ≈ 87, plus margin.
                int bottomMargin = (int) (screenWidth / bannerScale * (1 - bannerScale * 0.41866666f)) + margin;
                mCarouselView.setIndicatorsBottomMargin(bottomMargin);
                break;
            case TYPE_INDICATOR_BLUE_GRAY_ALIGN_CENTER_BOTTOM_MARGIN:
                final float[] textPadding = {12, 10, 12, 24};
                // Rounded corners of 4, a gradient title background, 18 sp text and pages 0.914 of
                // the screen width (987 px of 1080) to match the scale set below.
                mCarouselView.setPages(new InfoFlowBCCarouselCreator(getContext(), 4,
                        2, 18, textPadding, 0.914f), focusData);
                mCarouselView.setIndicators(R.mipmap.banner_gray_oval_indicator,
                        R.mipmap.banner_blue_oval_indicator);
                mCarouselView.setPadding(0, DensityUtil.dp2px(12), 0, DensityUtil.dp2px(12));
                mCarouselView.setBackgroundColor(Color.parseColor("#fff5f4f5"));
                mCarouselView.setIndicatorsBottomMargin(8);
                mCarouselView.setItemInterval(8);
                mCarouselView.setScale(0.914f);

                break;
            case TYPE_INDICATOR_WHITE_RED_ALIGN_LEFT_MARGIN:
                final float[] textPadding2 = {20, 15, 20, 33};
                // No rounding, a gradient title background and 20 sp text; the five-argument
                // constructor makes the pages full screen width.
                mCarouselView.setPages(new InfoFlowBCCarouselCreator(getContext(), 0,
                        2, 20, textPadding2), focusData);
                mCarouselView.setIndicators(R.mipmap.banner_white_short_rectangle_indicator,
                        R.mipmap.banner_red_rectangle_indicator);
                mCarouselView.setIndicatorsGravity(Gravity.BOTTOM | Gravity.START);
                mCarouselView.setIndicatorsLeftMargin(22);
                mCarouselView.setIndicatorsBottomMargin(18);
                break;
            case TYPE_INDICATOR_POINT_LINE_ALIGN_CENTER_BOTTOM_MARGIN:
                final float[] textPadding3 = {20, 10, 20, 16};
                // A value of 1 gives the title a solid scrim color instead of a gradient.
                mCarouselView.setPages(new InfoFlowBCCarouselCreator(getContext(), 0,
                        1, 18, textPadding3), focusData);
                mCarouselView.setIndicators(R.mipmap.banner_gray_oval_small_indicator,
                        R.mipmap.banner_white_rectangle_indicator);
                mCarouselView.setPadding(0, 0, 0, DensityUtil.dp2px(13));
                mCarouselView.setIndicatorsBottomMargin(13);

                break;
            default:
                mCarouselView.setPages(new NormalCarouselCreator(), focusData);
                mCarouselView.setIndicators(R.mipmap.ic_page_indicator,
                        R.mipmap.ic_page_indicator_focused);

                mCarouselView.setIndicatorsGravity(Gravity.END | Gravity.BOTTOM);
                mCarouselView.setIndicatorsRightMargin(margin);


        }
        // The listener captures the list passed to this call, and the position indexes straight
        // into it.
        mCarouselView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, CarouselAdapter adapter, int position) {
                PageSkip.skipNewsDetailPage(getContext(), focusData.get(position));
            }
        });

        // Two or more items loop endlessly and auto-play; a single item stays still, because
        // stopPlay above already halted it and play is not restarted.
        if (focusData.size() > 1) {
            mCarouselView.setInfinite(true);
            mCarouselView.startPlay();

        } else {
            mCarouselView.setInfinite(false);
        }
    }

    /**
     * 前提需要每页都有scale，也就是说不能有margin，margin等会拉大页面的距离，会出现两个等大的页面
     *
     * @param scale 页面的scale大小
     */
    public void setPageScale(float scale) {
        // This has an effect only while the pages have no margin between them, as the doc above
        // says.
        if (mCarouselView != null) {
            mCarouselView.setScale(scale);
        }
    }

    /**
     * Optional; while it is null, the touch overrides below only pass events on.
     */
    private ViewGroup mParentView;

    public void setParentView(ViewGroup parentView) {
        this.mParentView = parentView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For every action other than DOWN and UP, such as MOVE or CANCEL, the parent is asked not
        // to intercept, so a scrolling container does not take over a swipe; DOWN and UP leave it
        // free.
        if (mParentView != null && ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_DOWN) {
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Repeats the same request for events that reach this view's own handler.
        if (mParentView != null && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_DOWN) {
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Repeats the request during interception as well, so whichever path an event takes, the
        // parent is asked.
        if (mParentView != null && ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_DOWN) {
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
