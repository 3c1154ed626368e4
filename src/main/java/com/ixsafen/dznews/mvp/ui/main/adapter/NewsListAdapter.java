/*
 * Binds a RecyclerView news feed in which each SimpleNews row carries an integer item type.
 * addItemType maps each type to a layout, and convert switches on the same type to call the one
 * binder that fills that layout's views. The binders share screen-derived widths, tag styling and
 * the voice-reading switch, all computed once in the constructor, and they read per-news state
 * such as read, liked or voice-read through DUtils. Topic blocks, recommendations and rolling news
 * host nested adapters or custom views fed from the item's data. Clicks post speech events, call
 * the like/dislike presenter, open detail pages, or report load-more requests through listener
 * interfaces with a per-theme page counter.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.gsyplayer.builder.GSYNewVideoOptionBuilder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.DZApp;
import com.ixsafen.dznews.app.util.ColorUtil;
import com.ixsafen.dznews.app.util.NumberRuleUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.event.SpeechDataEvent;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.LikeHatePresenter;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.main.entity.RecommendAttentionEntity;
import com.ixsafen.dznews.mvp.ui.main.widget.RollingNewsBlueNotDivideView;
import com.ixsafen.dznews.mvp.ui.main.widget.RollingNewsImageInTopView;
import com.ixsafen.dznews.mvp.ui.main.widget.RollingNewsRedNotDivideView;
import com.ixsafen.dznews.mvp.ui.main.widget.RollingNewsView;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;
import com.ixsafen.dznews.mvp.ui.widget.horizontalblock.HorizontalBlockView;
import com.ixsafen.dznews.mvp.ui.widget.tag.TagLinearView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

/**
 * 描述：
 * <pre>
 *     新闻列表适配器
 * </pre>
 *
 */

public class NewsListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /** 专辑 加载更多 页码 */
    private HashMap<Long, Integer> pageNoMap = new HashMap<>();

    /**
     * Created lazily by doLike, doHate, cancelLikeNews and cancelHateNews on first use, with
     * mContext cast to Activity. It is then reused for every later like or dislike request from
     * this adapter.
     */
    protected LikeHatePresenter presenter;

    /**
     * Widths in pixels, worked out once in the constructor from the screen width at that moment.
     * Binders reuse them, so no bind has to measure anything.
     */
    protected float screenWidth;
    /**
     * Width of each of the three equal images in the multi-image row.
     */
    protected float atlasWidth;
    /**
     * Full row width less the list padding on both sides. The video player takes this width, and
     * half of it as its height.
     */
    protected float videoWidth;
    /**
     * Same value as videoWidth. The stacked-image layout splits it between one large left image
     * and two right images.
     */
    protected float thirdWidth;

    /**
     * Tag outline width of 0.5 dp in pixels. tagRadius is four times this value, and the
     * stacked-image layout also subtracts tagRadius as the gap between its two right images.
     */
    protected int tagStrokeWidth;
    protected int tagRadius;

    /**
     * App colour read once at construction. The horse layout outlines its container with it only
     * when the value is non-zero.
     */
    protected int appColor;
    /**
     * Global voice-reading switch from the app init data, read once at construction. A row shows
     * its speech button, and getSpeechIds counts it, only when this value is 1 and the row's own
     * flag is also 1.
     */
    private int isVoiceReading;
    /**
     * Passed unchanged into every SpeechDataEvent posted from this adapter.
     */
    public long carouselNewsId;

    /**
     * Both load-more listeners are optional. MoreClick checks each one for null; when both are
     * set, it calls the sub-list listener first and the theme listener second.
     */
    private OnGetSubListDataListener onGetSubListDataListener;
    private OnThemeLoadMoreClick mOnThemeLoadMoreClick;
    private OnRecommendAttentionClickListener onRecommendAttentionClickListener;
    /**
     * The recommend RecyclerView of whichever type 29 row was bound last. Each bind overwrites it,
     * and scrollRecommendList scrolls only that one.
     */
    private RecyclerView recommendList;
    /**
     * Play tag handed to the video player builder. getListPalyTag fills it with the simple class
     * name while it is empty.
     */
    private String mListPlayTag;

    /**
     * Called when a load-more row is clicked in load mode. It receives the theme id, the next page
     * number from pageNoMap (2 on the first click for a theme) and the row's data position.
     */
    public interface OnGetSubListDataListener{
        void getSubListData(long themeId, int pageNo, int position);
    }

    /**
     * Receives only the data position of the clicked load-more row, and is called after the
     * sub-list listener.
     */
    public interface OnThemeLoadMoreClick{
        void onThemeLoadMoreClick(int position);
    }

    public interface OnRecommendAttentionClickListener {
        void onClickAttention();

        void onRecommendItemClick(RecommendAttentionEntity entity,boolean isAttention);
    }

    /**
     * Reads app init data and screen size from the given context, so that context must be usable
     * at construction. It passes no initial list to the base adapter and registers every item
     * layout before returning.
     */
    public NewsListAdapter(Context context,long carouselNewsId) {
        super(null);
        // Only the voice-reading flag is taken from this object, so an adapter that already exists
        // does not see a later change to the init data.
        AppInitData mAppInitData = DUtils.getAppInitData(context);
        this.carouselNewsId = carouselNewsId;

        screenWidth = UiUtils.getScreenWidth(context);
        // Subtracts the padding on both sides and two 5 dp gaps, then divides by 3. For example, a
        // 1080 px screen with a 30 px list_item_padding and 15 px for dip2px(5) gives (1080 - 60 -
        // 30) / 3 = 330 px.
        atlasWidth = (screenWidth - context.getResources().getDimension(R.dimen.list_item_padding) * 2 - UiUtils.dip2px(context, 5) * 2) / 3f;
        videoWidth = screenWidth - context.getResources().getDimension(R.dimen.list_item_padding) * 2;
        thirdWidth = screenWidth - context.getResources().getDimension(R.dimen.list_item_padding) * 2;

        tagStrokeWidth = DensityUtil.dp2px(0.5f);
        // The radius is derived from the stroke, so both scale with screen density in the same
        // way.
        tagRadius = tagStrokeWidth * 4;
        appColor = DUtils.getAppColor(context);
        isVoiceReading = mAppInitData.getIsVoiceReading();

        // Layouts must be registered before any row is created, because the base adapter picks a
        // row's layout by its item type. Subclasses can override addItemType to change the
        // mapping.
        addItemType();
    }

    /**
     * Each key registered here has a matching case in convert. A new type needs both a layout here
     * and a case there; otherwise its rows are inflated but left unbound.
     */
    protected void addItemType() {
        // 基本 新闻 类型 CH
        addItemType(1, R.layout.t_listitem_basenews_rat);
        addItemType(2, R.layout.t_listitem_basenews_ox);
        addItemType(3, R.layout.t_listitem_imagenews_rat);
        addItemType(4, R.layout.t_listitem_imagenews_ox);
        addItemType(5, R.layout.t_listitem_imagenews_tiget);
        addItemType(7, R.layout.t_listitem_videonews_rat);
        addItemType(6, R.layout.t_listitem_videonews_ox);
        // Type 8 reuses the layout of type 5, and convert sends both types to
        // initT_ListItem_ImageNews_Tiger.
        addItemType(8, R.layout.t_listitem_imagenews_tiget);
        addItemType(9, R.layout.t_listitem_basenews_dragon);
        addItemType(10, R.layout.t_listitem_textnews_rat);
        addItemType(11, R.layout.t_listitem_textnews_ox);
        addItemType(12, R.layout.t_listitem_basenews_rabbit);
        addItemType(13, R.layout.t_listitem_basenews_snake);
        addItemType(14, R.layout.t_listitem_basenews_horse);
        // 区域 相关 TBLOK
        addItemType(24, R.layout.t_listitem_block_recommend);
        addItemType(25, R.layout.t_listitem_block_title);
        addItemType(26, R.layout.t_listitem_topic_loadmore);
        // 其他 TCOL
        addItemType(15, R.layout.t_listitem_basenews_detail);
        addItemType(16, R.layout.t_listitem_video_single);
        addItemType(17, R.layout.t_listitem_newslive_rat);
        addItemType(29, R.layout.t_listitem_recommend);
        addItemType(30, R.layout.t_listitem_rolling);
        addItemType(32, R.layout.t_listitem_rolling_blue_not_divide);
        addItemType(31, R.layout.t_listitem_rolling_red_not_divide);
        addItemType(33, R.layout.t_listitem_rolling_image_in_top_divide);
        // own
        addItemType(18, R.layout.t_listitem_basenews_rat_16_9);
        addItemType(19, R.layout.t_listitem_basenews_rabbit_16_9);
        addItemType(20, R.layout.t_listitem_advertise_j);
        addItemType(21, R.layout.graphic_topic_news_list);
        addItemType(22,R.layout.list_item_topic_third);

        addItemType(35, R.layout.t_listitem_basenews_l);
        addItemType(36, R.layout.list_item_topic_card);
    }

    /**
     * Called by the base adapter for every bound row. Rows that are not SimpleNews are skipped
     * entirely, so their views stay exactly as inflated or as a recycled row left them.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        if (!(item instanceof SimpleNews)) {
            return;
        }

        SimpleNews simpleNews = (SimpleNews) item;

        // Position within the data list rather than within the RecyclerView. For example, with one
        // header the row at layout position 4 is data index 3. Only the load-more binder uses it,
        // to look the item up again when it is clicked.
        final int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
        // Dispatches on the same item type that chose the layout, so each binder can assume its
        // own view ids are present.
        switch (simpleNews.getItemType()) {
            // 基本 新闻 类型 CH
            case 1:
                initT_ListItem_BaseNews_Rat(holder, simpleNews);
                break;
            case 2:
                initT_ListItem_BaseNews_Ox(holder, simpleNews);
                break;
            case 3:
                initT_ListItem_ImageNews_Rat(holder, simpleNews);
                break;
            case 4:
                initT_ListItem_ImageNews_Ox(holder, simpleNews);
                break;
            case 5:
                initT_ListItem_ImageNews_Tiger(holder, simpleNews);
                break;
            case 7:
                initT_ListItem_VideoNews_Rat(holder, simpleNews);
                break;
            case 6:
                initT_ListItem_VideoNews_Ox(holder, simpleNews);
                break;
            case 8:
                initT_ListItem_ImageNews_Tiger(holder, simpleNews);
                break;
            case 9:
                initT_ListItem_BaseNews_Dragon(holder, simpleNews);
                break;
            case 10:
                initT_ListItem_Textnews_Rat(holder, simpleNews);
                break;
            case 11:
                initT_ListItem_Textnews_Ox(holder, simpleNews);
                break;
            case 12:
                initT_ListItem_BaseNews_Rabbit(holder, simpleNews);
                break;
            case 13:
                initT_ListItem_BaseNews_Snake(holder, simpleNews);
                break;
            case 14:
                initT_ListItem_BaseNews_Horse(holder, simpleNews);
                break;

            case 25:  // 区域 标题
                initT_ListItem_Block_Title(holder, simpleNews);
                break;
            case 24:  // 区域 推荐列表
                initT_ListItem_Block_Recommend(holder, simpleNews);
                break;
            case 26: // 专辑Load More
                initT_ListItem_Topic_LoadMore(holder, simpleNews, pos);
                break;
            // 其他 TCOL
            case 15:
                initT_ListItem_BaseNews_Detail(holder, simpleNews);
                break;
            case 16:
                initT_ListItem_VideoSingle_Rat(holder, simpleNews);
                break;
            case 17:
                initT_ListItem_NewsLive_Rat(holder, simpleNews);
                break;
            case 29:  // recommend 相关推荐
                initT_listitem_Recommend(holder, simpleNews);
                break;
            case 30:
                initT_listitem_Rolling(holder, simpleNews);
                break;
            case 31:
                initT_listitem_Rolling_Red_Not_Divide(holder, simpleNews);
                break;
            case 32:
                initT_listitem_Rolling_Blue_Not_Divide(holder, simpleNews);
                break;
            case 33:
                initT_listitem_Rolling_Image_In_Top(holder, simpleNews);
                break;

            // own
            case 18:
                initT_ListItem_BaseNews_Rat_16_9(holder, simpleNews);
                break;
            case 19:
                initT_ListItem_BaseNews_Rabbit_16_9(holder, simpleNews);
                break;
            case 20://广告
                initT_ListItem_Advertise_News_J(holder, simpleNews);
                break;
            case 21:
                initI_listitem_M_Topic(holder, simpleNews);
                break;
            case 22:
                initI_listitem_L_Topic(holder, simpleNews);
                break;

            case 35:
                initT_ListItem_BaseNews_L(holder, simpleNews);
                break;

            case 36:
                initT_ListItem_BaseNews_Topic(holder, simpleNews);
                break;
        }
    }

    /**
     * A tag colour that Color.parseColor can't read falls back to the app colour.
     */
    private int parseTagsColor(String tagsColor) {
        try {
            return Color.parseColor(tagsColor);
        } catch (IllegalArgumentException e) {
            return DUtils.getAppColor(mContext);
        }
    }

    /**
     * 图文 1 张 图
     *
     * @param holder
     * @param item
     */
    private void initT_ListItem_BaseNews_Rat(BaseViewHolder holder, final SimpleNews item) {
        TextView title = holder.getView(R.id.t_listitem_basenews_rat_title);
        title.setText(item.getTitle());
        // Rows that DUtils.hasReadNews reports as read get tab_text_normal; all others get the
        // normal title colour. Both branches set a colour, so a recycled view never keeps the
        // previous row's colour.
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
        holder.setText(R.id.t_listitem_basenews_rat_from, item.getIssueTime());

        ImageView img = holder.getView(R.id.t_listitem_basenews_rat_image);
        // Loads the cover image, with the default background shown until the image arrives.
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);
        TagTextView tag = holder.getView(R.id.t_listitem_basenews_rat_tag);
        // The tag view may be absent from the layout, hence the null check. An empty tag is hidden
        // as INVISIBLE rather than GONE, so the tag still takes its space and the rest of the row
        // does not shift.
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                tag.setText(item.getTags());

                // A missing tag colour is filled with the app colour and stored on the item, so
                // later binds reuse it. A colour that can't be parsed is shown in the app colour.
                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                // Text and outline get the same colour, together with the shared radius and stroke
                // width.
                tag.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        // The speech button shows only when both the global switch and this row's flag equal 1.
        // Its icon is ic_speech when DUtils.hasVoiceReadingNews returns true for this id, and
        // ic_speech_unread otherwise.
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            // The listener is set on every bind, which replaces any listener left by a recycled
            // row. On click it collects the voice-enabled ids of the whole current list, in list
            // order, and posts them with this row's id and carouselNewsId on the default EventBus.
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            // Only a visible button is changed. GONE also frees the button's space in the row.
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same binding as the single-image Rat row, but with the ox view ids and an
     * AspectRatioImageView for the cover. It is protected so subclasses can reuse or override it.
     */
    protected void initT_ListItem_BaseNews_Ox(BaseViewHolder holder, final SimpleNews item) {
        TextView title = holder.getView(R.id.t_listitem_basenews_ox_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
        holder.setText(R.id.t_listitem_basenews_ox_from, item.getIssueTime());

        AspectRatioImageView img = holder.getView(R.id.t_listitem_basenews_ox_image);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);
        TagTextView tag = holder.getView(R.id.t_listitem_basenews_ox_tag);
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                tag.setText(item.getTags());

                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                tag.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 图文 多 张 图
     *
     * @param holder
     * @param item
     */
    private void initT_ListItem_ImageNews_Rat(BaseViewHolder holder, final SimpleNews item) {
        // Type 3 binds through the tiger view ids of its layout, with three equal images followed
        // by the tag, issue time, title and speech button.
        AspectRatioImageView image1 = holder.getView(R.id.t_listitem_imagenews_tiger_image1);
        AspectRatioImageView image2 = holder.getView(R.id.t_listitem_imagenews_tiger_image2);
        AspectRatioImageView image3 = holder.getView(R.id.t_listitem_imagenews_tiger_image3);

        // Every image gets atlasWidth on each bind, and requestLayout makes the new width take
        // effect.
        image1.getLayoutParams().width = (int) atlasWidth;
        image1.requestLayout();
        image2.getLayoutParams().width = (int) atlasWidth;
        image2.requestLayout();
        image3.getLayoutParams().width = (int) atlasWidth;
        image3.requestLayout();

        // Loads only the indexes that exist and hold a non-empty URL; a null list loads nothing.
        List<String> imgs = item.getImgUrls();
        if (null != imgs) {
            if (imgs.size() > 0 && !TextUtils.isEmpty(imgs.get(0))) {
                ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(imgs.get(0)).into(image1);
            }
            if (imgs.size() > 1 && !TextUtils.isEmpty(imgs.get(1))) {
                ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(imgs.get(1)).into(image2);
            }
            if (imgs.size() > 2 && !TextUtils.isEmpty(imgs.get(2))) {
                ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(imgs.get(2)).into(image3);
            }
        }

        TagTextView tag = holder.getView(R.id.t_listitem_imagenews_tiger_tag);
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                tag.setText(item.getTags());

                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                tag.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }

        holder.setText(R.id.t_listitem_imagenews_tiger_from, item.getIssueTime());

        TextView title = holder.getView(R.id.t_listitem_imagenews_tiger_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility() == View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 图文 多 张 图
     *
     * @param holder
     * @param item
     */
    private void initT_ListItem_ImageNews_Ox(BaseViewHolder holder, final SimpleNews item) {
        ImageView image1 = holder.getView(R.id.t_listitem_imagenews_ox_image1);
        ImageView image2 = holder.getView(R.id.t_listitem_imagenews_ox_image2);
        ImageView image3 = holder.getView(R.id.t_listitem_imagenews_ox_image3);

        // Splits thirdWidth into one large left image and two stacked right ones. The cast applies
        // to the product, so integer division follows. With thirdWidth 1020, (int)(1020 * 1.7) =
        // 1734, and 1734 / 3 = 578 px wide; the height is (int)(578 * 1.2) = 693 px. Each right
        // image is 1020 - 578 = 442 px wide and, with a tagRadius of 8, (693 - 8) / 2 = 342 px
        // high, which leaves tagRadius between the two.
        image1.getLayoutParams().width = (int) (thirdWidth * 1.7) / 3;
        image1.getLayoutParams().height = (int) (image1.getLayoutParams().width * 1.2);
        image1.requestLayout();
        image2.getLayoutParams().width = (int) (thirdWidth - image1.getLayoutParams().width);
        image2.getLayoutParams().height = (image1.getLayoutParams().height - tagRadius) / 2;
        image2.requestLayout();
        image3.getLayoutParams().width = (int) (thirdWidth - image1.getLayoutParams().width);
        image3.getLayoutParams().height = (image1.getLayoutParams().height - tagRadius) / 2;
        image3.requestLayout();

        // Unlike the type 3 binder, this one skips only null entries, so an empty string is still
        // passed to the loader.
        List<String> imgs = item.getImgUrls();
        if (null != imgs) {
            if (imgs.size() > 0 && imgs.get(0) != null) {
                ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(imgs.get(0)).into(image1);
            }
            if (imgs.size() > 1 && imgs.get(1) != null) {
                ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(imgs.get(1)).into(image2);
            }
            if (imgs.size() > 2 && imgs.get(2) != null) {
                ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(imgs.get(2)).into(image3);
            }
        }

        // The count comes from getImgCount, not from the size of the URL list.
        holder.setText(R.id.t_listitem_imagenews_ox_imagecount,
                String.valueOf(item.getImgCount()));

        TextView title = holder.getView(R.id.t_listitem_imagenews_ox_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility() == View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 图文 多 张 图(5/8同一个UI)
     *
     * @param holder
     * @param item
     */
    protected void initT_ListItem_ImageNews_Tiger(BaseViewHolder holder, final SimpleNews item) {

        // Serves types 5 and 8 with the image count, the title, one cover from getImgUrl and the
        // speech button. This layout binds no tag and no issue time.
        holder.setText(R.id.t_listitem_imagenews_rat_imagecount,
                Integer.toString(item.getImgCount()));

        TextView title = holder.getView(R.id.t_listitem_imagenews_tiger_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }

        // Only the single getImgUrl cover is loaded here, whatever the image count says.
        AspectRatioImageView img = holder.getView(R.id.t_listitem_imagenews_rat_image1);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /** 单个VideoView */
    private void initT_ListItem_VideoNews_Rat(BaseViewHolder holder, final SimpleNews item) {
        // A null or empty URL or title becomes an empty string, so neither the builder nor the
        // title view receives null.
        final String videoUrl = TextUtils.isEmpty(item.getVodUrl()) ? "" : item.getVodUrl();
        final String titleStr = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        LiveGSYVideoPlayer player = (LiveGSYVideoPlayer) holder.getView(R.id.gsy_item_player);
        // The player is configured only while it is not playing. A recycled row whose player is
        // still running keeps its size, cover and callbacks, so rebinding during a scroll does not
        // restart the video.
        if (!player.getCurrentPlayer().isInPlayingState()) {
            ViewGroup.LayoutParams layoutParams = player.getLayoutParams();
            layoutParams.width = (int) videoWidth;
            // The height is half the width; for example, 1020 px wide gives 510 px high.
            layoutParams.height = layoutParams.width / 2;
            player.requestLayout();

            // A fresh cover view is inflated each time the player is configured and handed to the
            // builder as the thumbnail. Its start button calls startPlayLogicJudgeWifi on this
            // row's player.
            View artWorkView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_layout, null);
            ImageView artWorkImage = artWorkView.findViewById(R.id.video_player_cover_image);
            ImageView artWorkBtn = artWorkView.findViewById(R.id.video_player_cover_start);

            artWorkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    player.startPlayLogicJudgeWifi();
                }
            });

            ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(artWorkImage);
            // The play tag and the row's layout position identify this player within the list.
            // Locking in fullscreen is on, and caching while playing is off.
            new GSYNewVideoOptionBuilder().setThumbImageView(artWorkView)
                    .setUrl(videoUrl)
                    .setPlayTag(getListPalyTag())
                    .setPlayPosition(holder.getLayoutPosition())
                    .setNeedLockFull(true)
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            // On completion and on error alike, fullscreen is left first and all
                            // videos are released afterwards, so no player remains active once
                            // this one stops.
                            if (player.isIfCurrentIsFullscreen()) {
                                player.onBackFullscreen();
                            }
                            GSYVideoManager.releaseAllVideos();
                        }

                        @Override
                        public void onPlayError(String url, Object... objects) {
                            super.onPlayError(url, objects);
                            if (player.isIfCurrentIsFullscreen()) {
                                player.onBackFullscreen();
                            }
                            GSYVideoManager.releaseAllVideos();
                        }
                    })
                    .build(player);
            // Hides the player's back button once the player is configured for this row.
            player.getBackButton().setVisibility(View.GONE);
        }
        TextView title = holder.getView(R.id.t_listitem_videonews_rat_title);
        // The title is set outside the configuration block, so it refreshes on every bind even
        // while the video plays.
        title.setText(titleStr);
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }

        // 点赞初始化
        boolean isLike = DUtils.checkLiked(mContext, item.getId());
        // Like and dislike flags come from DUtils per news id, and the counts come from the item.
        // All of them go into one LikeHateBean shared by the two click listeners, so a like click
        // sees a dislike made earlier in the same bind, and the reverse.
        boolean isHate = DUtils.checkHated(mContext, item.getId());
        long upNum = item.getLikes();
        long downNum = item.getHates();
        LikeHateBean likeHateBean = new LikeHateBean(item.getId(), isLike, isHate, upNum, downNum);
        TextView upText = holder.getView(R.id.t_listitem_videonews_rat_up_count);
        final ImageView upBtn = holder.getView(R.id.t_listitem_videonews_rat_up);
        upText.setText(String.valueOf(upNum));
        // The focused colour and icon mark an existing like. The else branch resets both for a
        // recycled row.
        if (isLike) {
            upText.setTextColor(mContext.getResources().getColor(R.color.tab_text_focus));
            upBtn.setImageResource(R.drawable.up_news_icon_focus);
        } else {
            upText.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
            upBtn.setImageResource(R.drawable.up_news_icon_select);
        }

        TextView downText = holder.getView(R.id.t_listitem_videonews_rat_down_count);
        final ImageView downBtn = holder.getView(R.id.t_listitem_videonews_rat_down);
        downText.setText(String.valueOf(downNum));
        if (isHate) {
            downText.setTextColor(mContext.getResources().getColor(R.color.tab_text_focus));
            downBtn.setImageResource(R.drawable.down_news_icon_focus);
        } else {
            downText.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
            downBtn.setImageResource(R.drawable.down_news_icon_select);
        }

        // The two listeners differ only in likeType: true for the up container, false for the down
        // container.
        OnLikeHateClick likeClick = new OnLikeHateClick(upText, upBtn, downText, downBtn, likeHateBean, true, item);
        OnLikeHateClick hateClick = new OnLikeHateClick(upText, upBtn, downText, downBtn, likeHateBean, false, item);
        final LinearLayout upLayout = holder.getView(R.id.up_container);
        final LinearLayout downLayout = holder.getView(R.id.down_container);
        upLayout.setOnClickListener(likeClick);
        downLayout.setOnClickListener(hateClick);
        // Each container is shown or hidden by its own DUtils switch. A hidden container keeps its
        // listener but cannot be tapped.
        if (DUtils.getAppLikeIsShow(mContext)) {
            upLayout.setVisibility(View.VISIBLE);
        } else {
            upLayout.setVisibility(View.GONE);
        }

        if (DUtils.getAppHateIsShow(mContext)) {
            downLayout.setVisibility(View.VISIBLE);
        } else {
            downLayout.setVisibility(View.GONE);
        }
    }

    private void initT_ListItem_BaseNews_Dragon(BaseViewHolder holder,
                                                final SimpleNews item) {
        ImageView img = holder.getView(R.id.t_listitem_basenews_dragon_image);
        // The image loads only when the URL is non-empty.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);
        }

        TagTextView tag = holder.getView(R.id.t_listitem_basenews_dragon_tag);
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                // Unlike most binders, this tag also gets a solid fill from
                // R.color.white_alpha_208, on top of the coloured text and outline.
                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());

                tag.setText(item.getTags());
                tag.textColor(color).strokeColor(color).strokeWidth(tagStrokeWidth).radius(tagRadius).solidColor(ContextCompat.getColor(mContext, R.color.white_alpha_208)).update();
                tag.setVisibility(View.VISIBLE);
            }
        }
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Text-only row with issue time, title, optional memo, tag and speech button.
     */
    private void initT_ListItem_Textnews_Rat(BaseViewHolder holder, final SimpleNews item) {

        holder.setText(
                R.id.t_listitem_textnews_rat_from, item.getIssueTime());

        TextView title = holder.getView(R.id.t_listitem_textnews_rat_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }

        TextView meno = holder.getView(R.id.t_listitem_textnews_rat_meno);
        // Without a memo, the title may use two lines and the memo view is removed. With a memo,
        // the title is limited to one line and the memo is shown.
        if (TextUtils.isEmpty(item.getMeno())) {
            title.setMaxLines(2);
            meno.setVisibility(View.GONE);
        } else {
            title.setMaxLines(1);
            meno.setVisibility(View.VISIBLE);
            meno.setText(item.getMeno());
        }

        TagTextView tag = holder.getView(R.id.t_listitem_textnews_rat_tag);
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {

                tag.setText(item.getTags());

                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                tag.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the issue time, title, tag and a flag text from getIcon. This layout has no read
     * colour and no speech button.
     */
    private void initT_ListItem_Textnews_Ox(final BaseViewHolder holder, final SimpleNews item) {
        holder.setText(R.id.t_listitem_textnews_ox_from, item.getIssueTime());

        TextView title = holder.getView(R.id.t_listitem_textnews_ox_title);
        title.setText(item.getTitle());

        TagTextView tag = holder.getView(R.id.t_listitem_textnews_ox_tag);
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                tag.setText(item.getTags());

                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                tag.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }

        final TextView flag = holder.getView(R.id.t_listitem_textnews_ox_flag);
        flag.setText(item.getIcon());
        // The flag colour is parsed directly with Color.parseColor, and only when a colour string
        // is present.
        if (!TextUtils.isEmpty(item.getIconColor())) {
            flag.setTextColor(Color.parseColor(item.getIconColor()));
        }
    }

    /**
     * Single-image row with the rabbit view ids. Its binding matches the Rat row, and the method
     * is protected for subclass use.
     */
    protected void initT_ListItem_BaseNews_Rabbit(BaseViewHolder holder, final SimpleNews item) {
        TextView title = holder.getView(R.id.t_listitem_basenews_rabbit_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }

        holder.setText(R.id.t_listitem_basenews_rabbit_from, item.getIssueTime());

        ImageView img = holder.getView(R.id.t_listitem_basenews_rabbit_image);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);

        TagTextView tag = holder.getView(R.id.t_listitem_basenews_rabbit_tag);
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                tag.setText(item.getTags());

                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                tag.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Single-image row without an issue time. Its tag is drawn inverted, and the row container is
     * outlined in the app colour.
     */
    private void initT_ListItem_BaseNews_Horse(BaseViewHolder holder, final SimpleNews item) {
        TextView title = holder.getView(R.id.t_listitem_basenews_horse_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }

        AspectRatioImageView img = holder.getView(R.id.t_listitem_basenews_horse_image);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);

        TagTextView tag = holder.getView(R.id.t_listitem_basenews_horse_tag);
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                tag.setText(item.getTags());

                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                // Here the parsed colour fills the tag and the text is white, instead of the
                // colour going to the text and the outline.
                tag.textColor(mContext.getResources().getColor(R.color.white)).solidColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }

        // An appColor of 0 skips the outline call entirely.
        if (appColor != 0) {
            TagLinearView holderTag = holder.getView(R.id.t_listitem_basenews_ox);
            holderTag.strokeColor(appColor);
            holderTag.update();
        }
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a row with a tappable image that adds one like once per news id on this device and
     * sends a praise request. The current like count is shown inside an HTML snippet.
     */
    private void initT_ListItem_BaseNews_Snake(BaseViewHolder holder, final SimpleNews item) {
        final TextView title = holder.getView(R.id.t_listitem_basenews_snake_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }

        final TextView snack_meno = holder.getView(R.id.t_listitem_basenews_snake_meno);
        // An empty memo hides the view. A present memo shows it again and sets its text.
        if (TextUtils.isEmpty(item.getMeno())) {
            snack_meno.setVisibility(View.GONE);
        } else {
            snack_meno.setVisibility(View.VISIBLE);
            snack_meno.setText(item.getMeno());
        }

        AspectRatioImageView img = holder.getView(R.id.t_listitem_basenews_snake_image);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);

        //掀开蛇皮
        ImageView appView = holder.getView(R.id.ivSnakeUp);
        // A stored value under the key "newsId" plus the id marks the news as already tapped; for
        // id 42 the key is newsId42. The code treats -1 as no stored value.
        long uid = DataHelper.getLongSF(mContext, "newsId" + item.getId());
        if (null != appView && uid == -1) {
            // On tap the id is stored first, the local like count rises by one, and
            // notifyItemChanged rebinds the row. The rebind takes the else branch and shows
            // list_item_snack_press with no listener. praiseNews then sends the request.
            appView.setOnClickListener(v -> {
                //点击掀开
                DataHelper.setLongSF(mContext, "newsId" + item.getId(), item.getId());
                item.setLikes(item.getLikes() + 1L);
                notifyItemChanged(holder.getLayoutPosition());
                //调接口点赞
                praiseNews(item);
            });
        } else if (appView != null) {
            // An already-tapped row clears any listener left by a recycled view before showing the
            // pressed image.
            appView.setOnClickListener(null);
            appView.setImageResource(R.mipmap.list_item_snack_press);
        }

        // The count is embedded in bold inside markup parsed by Html.fromHtml. It reflects the
        // local increment at once, before any response arrives.
        long num = item.getLikes();
        TextView snackNum = holder.getView(R.id.t_listitem_basenews_snake_num);
        snackNum.setText(Html.fromHtml("当前已有<b><font color= '#FF0000'><tt>" + num + "</tt></font></b>人献出爱心"));
    }

    /**
     * 区域 专题 block
     * Recommend
     *
     * @param holder
     * @param item
     */
    private void initT_ListItem_Block_Recommend(BaseViewHolder holder, final SimpleNews item) {
        // The item data is passed as a raw List with no check, so it must hold the element type
        // HorizontalBlockView expects.
        HorizontalBlockView horizBlock = holder.getView(R.id.horizBlock);
        horizBlock.setData((List) item.getItemData());
    }

    /** 区域 专题 block Title */
    private void initT_ListItem_Block_Title(BaseViewHolder holder, final SimpleNews item) {
        TextView textView = holder.getView(R.id.tvBlockTitle);
        textView.setText(item.getTitle());
        // A tap opens a detail page only when the item data is itself a SimpleNews; otherwise the
        // tap does nothing.
        textView.setOnClickListener(view -> {
            if (null != item.getItemData() && item.getItemData() instanceof SimpleNews) {
                PageSkip.skipNewsDetailPage(mContext, (SimpleNews) item.getItemData());
            }
        });
    }

    /**
     * 专辑LoadMore
     *
     * @param holder
     * @param item
     */
    private void initT_ListItem_Topic_LoadMore(BaseViewHolder holder, final SimpleNews item, int position) {
        TextView loadTxt = holder.getView(R.id.tvLoaderTitle);
        // The display mode sets the label. special_block_load_more_open shows the open text, and
        // any other mode shows the load text. MoreClick checks the same mode to choose between
        // opening a page and loading the next page.
        if ("special_block_load_more_open".equals(item.getDisplayMode())) {
            loadTxt.setText("点击打开更多");
        } else {
            loadTxt.setText("点击加载更多");
        }
        // A new listener is attached on each bind, holding the holder and the data position
        // captured at this moment.
        loadTxt.setOnClickListener(new MoreClick(holder, position));
    }

    /**
     * Click handler for a load-more row. Its holder and position are fixed at bind time, and the
     * getters and setters let callers change them afterwards.
     */
    public class MoreClick implements View.OnClickListener {
        private BaseViewHolder holder;
        private int position;

        public BaseViewHolder getHolder() {
            return holder;
        }

        public void setHolder(BaseViewHolder holder) {
            this.holder = holder;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        MoreClick(BaseViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        /**
         * Fetches the item again from the adapter at the stored data position. A click while the
         * label still shows the pending text set below is ignored, so repeated taps do not request
         * another page before the row is rebound.
         */
        @Override
        public void onClick(View v) {
            TextView loadTxt = holder.getView(R.id.tvLoaderTitle);
            SimpleNews data = (SimpleNews) getItem(position);
            if (null != data) {
                if (!TextUtils.equals(loadTxt.getText().toString(), "加载中...")) {
                    // Open mode starts the /main/BlockTopMoreListActivity route with the theme id
                    // and title, and leaves pageNoMap unchanged.
                    if (!TextUtils.isEmpty(data.getDisplayMode()) && data.getDisplayMode().equals("special_block_load_more_open")) {//专集跳转
                        Bundle bundle = new Bundle();
                        bundle.putLong("KEY_CONTENT_ID", data.getThemeId());
                        bundle.putString("KEY_CONTENT_TITLE", data.getTitle());
                        PageSkip.startActivity(mContext, "/main/BlockTopMoreListActivity", bundle);
                    } else {
                        // Load mode counts pages per theme id. The first click for a theme stores
                        // 2, and later clicks add one, giving 2, 3, 4. Nothing in this class
                        // removes entries, so the count keeps rising for as long as the adapter
                        // lives.
                        long contentId = data.getThemeId();
                        if (pageNoMap.containsKey(contentId)) {
                            int pageNo = pageNoMap.get(contentId) + 1;
                            pageNoMap.put(contentId, pageNo);
                        } else {
                            pageNoMap.put(contentId, 2);
                        }
                        // This class never restores the label itself. It changes again only when
                        // the row is rebound and initT_ListItem_Topic_LoadMore sets it.
                        loadTxt.setText("加载中...");
                        if (null != onGetSubListDataListener) {
                            // pageNoMap already holds the incremented value here, so the listener
                            // receives the page to fetch, not the last page fetched.
                            onGetSubListDataListener.getSubListData(contentId, pageNoMap.get(contentId), position);
                        }
                        if (null != mOnThemeLoadMoreClick) {
                            mOnThemeLoadMoreClick.onThemeLoadMoreClick(position);
                        }
                    }
                }
            }
        }
    }

    /** 其他 TCOL BaseNews Detail */
    private void initT_ListItem_BaseNews_Detail(BaseViewHolder holder, final SimpleNews item) {
        // Binds the image, title, optional memo, issue time, tag and speech button. The title gets
        // no read colour in this layout.
        AspectRatioImageView img = holder.getView(R.id.ivDetailImg);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);
        holder.setText(R.id.tvDetailTitle, item.getTitle());

        TextView meno = holder.getView(R.id.tvDetailMeno);
        if (TextUtils.isEmpty(item.getMeno())) {
            meno.setVisibility(View.GONE);
        } else {
            meno.setVisibility(View.VISIBLE);
            meno.setText(item.getMeno());
        }

        holder.setText(R.id.tvDetailFrom, item.getIssueTime());

        TagTextView tag = holder.getView(R.id.tvDetailTag);
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                tag.setText(item.getTags());

                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                tag.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }

        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /** 其他 TCOL Video Single */
    private void initT_ListItem_VideoSingle_Rat(BaseViewHolder holder, final SimpleNews item) {

        TextView title = holder.getView(R.id.t_listitem_videonews_rat_title);
        TextView meno = holder.getView(R.id.t_listitem_videonews_rat_meno);

        // The memo is hidden when empty. Read state colours both the title and the memo, and an
        // unread memo uses gray_color.
        if (TextUtils.isEmpty(item.getMeno())) {
            meno.setVisibility(View.GONE);
        } else {
            meno.setVisibility(View.VISIBLE);
            meno.setText(item.getMeno());
        }

        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
            meno.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
            meno.setTextColor(mContext.getResources().getColor(R.color.gray_color));
        }

        ImageView img = holder.getView(R.id.t_listitem_videonews_img);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);
    }

    /** 其他 TCOL newslive rat */
    private void initT_ListItem_NewsLive_Rat(BaseViewHolder holder, final SimpleNews item) {
        TextView title = holder.getView(R.id.t_listitem_basenews_rat_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }

        // The memo text is always set, even when empty. Only the title's line limit changes: two
        // lines without a memo, one line with it.
        TextView memo = holder.getView(R.id.t_listitem_basenews_rat_memo);
        memo.setText(item.getMeno());

        if (TextUtils.isEmpty(item.getMeno())) {
            title.setMaxLines(2);
        } else {
            title.setMaxLines(1);
        }

        ImageView img = holder.getView(R.id.t_listitem_basenews_rat_image);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);
    }

    private void initT_listitem_Recommend(BaseViewHolder holder, final SimpleNews item) {
        // Kept in the field so that scrollRecommendList can reach this nested list later.
        recommendList = holder.getView(R.id.recommend_list);
        // The item data is cast to a raw List with no element check.
        List recommendData = (List) item.getItemData();

        // With no data the row returns early, before any layout manager, adapter or divider is set
        // up.
        if (null == recommendData || recommendData.size() <= 0) {
            return;
        }
        // The horizontal manager is set only once per RecyclerView, and recycled rows keep theirs.
        if (recommendList.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recommendList.setLayoutManager(linearLayoutManager);
        }

        // Divider defaults are the white colour and the dp_10 size. They change below only when a
        // new adapter is created.
        int color = R.color.white;
        int dp = R.dimen.dp_10;

        // The nested adapter, its click handler and its data are created only when the
        // RecyclerView has no adapter. A recycled row that already holds one keeps its old items
        // and skips the template choice.
        if (recommendList.getAdapter() == null) {
            BaseQuickAdapter recommendAdapter;
            // TCOL802 gets the rounded adapter, 18 dp of top and bottom padding, topic_list_bg
            // behind the list and transparent size_12 dividers. TCOL803 gets the square adapter
            // with size_15 dividers. Any other template gets the plain adapter with the defaults.
            if ("TCOL802".equals(item.getTemplate())) { //带圆角背景
                FrameLayout recommendListContainer = holder.getView(R.id.recommend_list_container);
                recommendListContainer.setPadding(0, DensityUtil.dp2px(18), 0, DensityUtil.dp2px(18));
                recommendListContainer.setBackgroundColor(mContext.getResources().getColor(R.color.topic_list_bg));

                recommendAdapter = new RecommendNewsRadiusAdapter(mContext);
                color = R.color.transparent;
                dp = R.dimen.size_12;
            } else if ("TCOL803".equals(item.getTemplate())) {
                recommendAdapter = new RecommendNewsSquareAdapter(mContext);
                dp = R.dimen.size_15;
            } else {
                recommendAdapter = new RecommendNewsAdapter(mContext);
            }
            recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Items are cast to CarouselNews, so the recommend data must hold that type. A
                    // null item opens nothing.
                    CarouselNews news = (CarouselNews) adapter.getItem(position);
                    if (news != null) {
                        PageSkip.skipNewsDetailPage(mContext, news);
                    }
                }
            });
            recommendList.setAdapter(recommendAdapter);
            recommendAdapter.addData(recommendData);
        }

        // The divider is added once per RecyclerView, including first and last dividers at the
        // list's ends. Without the count check, each rebind would add one more divider.
        if (recommendList.getItemDecorationCount() == 0) {
            recommendList.addItemDecoration(
                    new VerticalDividerItemDecoration.Builder(mContext)
                            .sizeResId(dp)
                            .colorResId(color)
                            .showFirstDivider()
                            .showLastDivider()
                            .build());
        }
    }

    /**
     * 其他 TCOL initT_listitem_Rolling
     *
     * @param holder
     * @param item
     */
    private void initT_listitem_Rolling(BaseViewHolder holder, final SimpleNews item) {
        RollingNewsView rollingNewsView = holder.getView(R.id.rollingNewsView);
        // Each of the four rolling variants passes the same 180 to setTxtMarginPersent, and each
        // sets data only when the list is non-null and non-empty.
        rollingNewsView.setTxtMarginPersent(180);

        List rollingData = (List) item.getItemData();
        if (null != rollingData && rollingData.size() > 0) {
            rollingNewsView.setRollingData(rollingData);
        }
        // Only this variant sets an icon from getImgUrl, and it does so even when there is no
        // rolling data.
        rollingNewsView.setRollingIcon(item.getImgUrl());
    }

    /**
     * 其他 TCOL initT_listitem_Rolling_Red_Not_Divide
     *
     * @param holder
     * @param item
     */
    private void initT_listitem_Rolling_Red_Not_Divide(BaseViewHolder holder, final SimpleNews item) {
        // Same binding as the plain rolling row, on the red variant view and without an icon.
        RollingNewsRedNotDivideView rollingNewsView = holder.getView(R.id.rollingNewsRedNotDivideView);
        rollingNewsView.setTxtMarginPersent(180);

        List rollingData = (List) item.getItemData();
        if (null != rollingData && rollingData.size() > 0) {
            rollingNewsView.setRollingData(rollingData);
        }
    }

    /**
     * 其他 TCOL initT_listitem_Rolling_Blue_Not_Divide
     *
     * @param holder
     * @param item
     */
    private void initT_listitem_Rolling_Blue_Not_Divide(BaseViewHolder holder, final SimpleNews item) {
        // Same binding as the plain rolling row, on the blue variant view and without an icon.
        RollingNewsBlueNotDivideView rollingNewsView = holder.getView(R.id.rollingNewsBlueNotDivideView);
        rollingNewsView.setTxtMarginPersent(180);

        List rollingData = (List) item.getItemData();
        if (null != rollingData && rollingData.size() > 0) {
            rollingNewsView.setRollingData(rollingData);
        }
    }

    private void initT_listitem_Rolling_Image_In_Top(BaseViewHolder holder, final SimpleNews item) {
        // Same binding as the plain rolling row, on the image-in-top variant view and without an
        // icon.
        RollingNewsImageInTopView rollingNewsView = holder.getView(R.id.rollingNewsImageInTopView);
        rollingNewsView.setTxtMarginPersent(180);

        List rollingData = (List) item.getItemData();
        if (null != rollingData && rollingData.size() > 0) {
            rollingNewsView.setRollingData(rollingData);
        }
    }

    /**
     * Same binding as initT_ListItem_BaseNews_Rat on the same view ids; only the layout registered
     * for type 18 differs.
     */
    private void initT_ListItem_BaseNews_Rat_16_9(BaseViewHolder holder, final SimpleNews item) {
        TextView title = holder.getView(R.id.t_listitem_basenews_rat_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
        holder.setText(R.id.t_listitem_basenews_rat_from, item.getIssueTime());

        ImageView img = holder.getView(R.id.t_listitem_basenews_rat_image);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);
        TagTextView tag = holder.getView(R.id.t_listitem_basenews_rat_tag);
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                tag.setText(item.getTags());

                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                tag.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same binding as initT_ListItem_BaseNews_Rabbit on its view ids, for the layout registered as
     * type 19.
     */
    private void initT_ListItem_BaseNews_Rabbit_16_9(BaseViewHolder holder, final SimpleNews item) {
        TextView title = holder.getView(R.id.t_listitem_basenews_rabbit_title);
        title.setText(item.getTitle());
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }

        holder.setText(R.id.t_listitem_basenews_rabbit_from, item.getIssueTime());

        ImageView img = holder.getView(R.id.t_listitem_basenews_rabbit_image);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(img);

        TagTextView tag = holder.getView(R.id.t_listitem_basenews_rabbit_tag);
        if (null != tag) {
            if (TextUtils.isEmpty(item.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                tag.setText(item.getTags());

                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                tag.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }
        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.t_listitem_basenews_speech_btn);
        if(isVoiceReading==1 && item.getIsVoiceReading()==1){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 广告
     *
     * @param item
     */
    private void initT_ListItem_Advertise_News_J(BaseViewHolder holder, final SimpleNews item) {
        // Only the image is bound. This binder attaches no click handling.
        ImageView imageView = holder.getView(R.id.t_listitem_advertise_img);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(item.getImgUrl()).into(imageView);
    }

    /**
     * 专题 L 标题+3G
     *
     * @param item
     */
    private void initI_listitem_L_Topic(BaseViewHolder holder, final SimpleNews item) {
        // Binds a title plus up to three sub-titles taken from getContentTheme.
        final List<SimpleNews> topicLData = item.getContentTheme();
        holder.setText(R.id.tvTitle, item.getTitle());
        // All three sub-title rows are hidden first and then shown one by one for each index the
        // list has. A list of two shows rows one and two, and the third stays hidden even on a
        // recycled view.
        View llSubOne = holder.getView(R.id.llSubTitleOne);
        llSubOne.setVisibility(View.GONE);
        View llSubTwo = holder.getView(R.id.llSubTitleTwo);
        llSubTwo.setVisibility(View.GONE);
        View llSubThree = holder.getView(R.id.llSubTitleThree);
        llSubThree.setVisibility(View.GONE);
        // A null theme list leaves all three rows hidden.
        if (null != topicLData) {
            if (topicLData.size() > 0) {
                llSubOne.setVisibility(View.VISIBLE);
                holder.setText(R.id.tvSubTitleOne, topicLData.get(0).getTitle());
                // Read sub-titles use tab_text_normal, and unread ones use list_item_point_text.
                if (DUtils.hasReadNews(mContext, topicLData.get(0).getId())) {
                    holder.setTextColor(R.id.tvSubTitleOne, mContext.getResources().getColor(R.color.tab_text_normal));
                } else {
                    holder.setTextColor(R.id.tvSubTitleOne, mContext.getResources().getColor(R.color.list_item_point_text));
                }
                // Opens the first sub-item's detail page and notifies this row with payload 0,
                // asking for a rebind that picks up the new read colour.
                llSubOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageSkip.skipNewsDetailPage(mContext, topicLData.get(0));
                        notifyItemChanged(holder.getLayoutPosition(), 0);
                    }
                });
            }

            // Rows two and three follow the same pattern with indexes 1 and 2.
            if (topicLData.size() > 1) {
                llSubTwo.setVisibility(View.VISIBLE);
                holder.setText(R.id.tvSubTitleTwo, topicLData.get(1).getTitle());
                if (DUtils.hasReadNews(mContext, topicLData.get(1).getId())) {
                    holder.setTextColor(R.id.tvSubTitleTwo, mContext.getResources().getColor(R.color.tab_text_normal));
                } else {
                    holder.setTextColor(R.id.tvSubTitleTwo, mContext.getResources().getColor(R.color.list_item_point_text));
                }
                llSubTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageSkip.skipNewsDetailPage(mContext, topicLData.get(1));
                        notifyItemChanged(holder.getLayoutPosition(), 0);
                    }
                });
            }

            if (topicLData.size() > 2) {
                llSubThree.setVisibility(View.VISIBLE);
                holder.setText(R.id.tvSubTitleThree, topicLData.get(2).getTitle());
                if (DUtils.hasReadNews(mContext, topicLData.get(2).getId())) {
                    holder.setTextColor(R.id.tvSubTitleThree, mContext.getResources().getColor(R.color.tab_text_normal));
                } else {
                    holder.setTextColor(R.id.tvSubTitleThree, mContext.getResources().getColor(R.color.list_item_point_text));
                }
                llSubThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageSkip.skipNewsDetailPage(mContext, topicLData.get(2));
                        notifyItemChanged(holder.getLayoutPosition(), 0);
                    }
                });
            }
        }
    }

    /**
     * 专题 M 标题+横向列表
     *
     * @param holder
     * @param item
     */
    private void initI_listitem_M_Topic(BaseViewHolder holder, final SimpleNews item) {
        // Binds a title and a horizontal list of the theme's items. The list is hidden when there
        // are none.
        final List<SimpleNews> contentTheme = item.getContentTheme();
        RecyclerView topicMList = holder.getView(R.id.topic_m_list);
        holder.setText(R.id.tvMTopicTitle, item.getTitle());

        if (null != contentTheme && contentTheme.size() > 0) {
            topicMList.setVisibility(View.VISIBLE);
            if (topicMList.getLayoutManager() == null) {
                topicMList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }

            // The nested adapter is created once per RecyclerView, and its data is replaced on
            // every bind, unlike the recommend row. The cast assumes the only adapter ever set on
            // this list is a TopicMNewsAdapter.
            TopicMNewsAdapter topicMAdapter = (TopicMNewsAdapter) topicMList.getAdapter();
            if (topicMAdapter == null) {
                topicMAdapter = new TopicMNewsAdapter(mContext);
                topicMList.setAdapter(topicMAdapter);
            }
            topicMAdapter.replaceData(contentTheme);
            // The click listener is reset on each bind. A click opens the item's detail page and
            // notifies the nested adapter that the entry changed.
            topicMAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This parameter shadows the outer item and refers to the nested adapter's
                    // clicked entry.
                    SimpleNews item = (SimpleNews) adapter.getItem(position);
                    if (item != null) {
                        PageSkip.skipNewsDetailPage(mContext, item);
                        adapter.notifyItemChanged(position);
                    }
                }
            });

            // Adds one divider per RecyclerView, size_15 in white, including both ends.
            if (topicMList.getItemDecorationCount() == 0) {
                topicMList.addItemDecoration(
                        new VerticalDividerItemDecoration.Builder(mContext)
                                .sizeResId(R.dimen.size_15)
                                .colorResId(R.color.white)
                                .showFirstDivider()
                                .showLastDivider()
                                .build());
            }
        } else {
            topicMList.setVisibility(View.GONE);
        }
    }


    /**
     * Binds a video row as a still image with issue time, tag and a read-coloured title. No player
     * is set up here.
     */
    private void initT_ListItem_VideoNews_Ox(BaseViewHolder holder, SimpleNews simpleNews) {
        holder.setText(R.id.t_listitem_videonews_ox_from, simpleNews.getIssueTime());
        ImageView iv = holder.getView(R.id.t_listitem_videonews_ox_image);
        // No placeholder is used, and the image loads only when the URL is non-empty.
        if (!TextUtils.isEmpty(simpleNews.getImgUrl()))
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(iv);

        TagTextView tag = holder.getView(R.id.t_listitem_videonews_ox_tag);
        if (null != tag) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tag.setVisibility(View.INVISIBLE);
            } else {
                tag.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(simpleNews.getTagsColor());
                tag.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tag.setVisibility(View.VISIBLE);
            }
        }

        TextView title = holder.getView(R.id.t_listitem_videonews_ox_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }
    }

    /**
     * 图文 1 张 图，带评论数
     *
     * @param holder
     * @param item
     */
    private void initT_ListItem_BaseNews_L(BaseViewHolder holder, final SimpleNews item) {
        // Single-image row with a comment count. istag records whether the speech button will
        // show, and both the tag and the button use it.
        String tag = item.getTags();
        long comment = item.getComments();
        boolean istag = false;
        int isVoiceReading = this.isVoiceReading;
        if(isVoiceReading==1 && item.getIsVoiceReading() == 1){
            istag = true;
        }

        TextView title = holder.getView(R.id.list_item_title);
        title.setText(item.getTitle());
        if(DUtils.hasReadNews(mContext, item.getId())){
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        }else{
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }

        holder.setText(R.id.list_item_time, item.getIssueTime());
        ImageView imageView = holder.getView(R.id.list_item_img);
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).rectRoundCorner(4).load(item.getImgUrl()).into(imageView);

        TagTextView tagTextView = holder.getView(R.id.list_item_tag);
        if (null != tagTextView) {
            // The condition reduces to: a non-empty tag, and either no comments or no speech
            // button. For example, a row with a tag, 5 comments and the speech button shown hides
            // the tag; the same row with 0 comments shows it.
            if (!TextUtils.isEmpty(tag) && (TextUtils.isEmpty(tag) || comment == 0 || !istag)) {
                tagTextView.setText(tag);
                if (TextUtils.isEmpty(item.getTagsColor())) {
                    item.setTagsColor(ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)));
                }
                int color = parseTagsColor(item.getTagsColor());
                tagTextView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagTextView.setVisibility(View.VISIBLE);
            }else{
                tagTextView.setVisibility(View.INVISIBLE);
            }
        }

        TextView comment_num = holder.getView(R.id.list_item_comment);
        // Zero comments removes the count view. Otherwise NumberRuleUtil.commonRule formats the
        // number.
        if (comment == 0) {
            comment_num.setVisibility(View.GONE);
        } else {
            comment_num.setVisibility(View.VISIBLE);
            comment_num.setText(NumberRuleUtil.commonRule(comment));
        }

        //是否展示语音订阅
        ImageView speech_btn = holder.getView(R.id.iv_speech_btn);
        // Uses istag from above instead of repeating the two-flag check.
        if(istag){
            speech_btn.setVisibility(View.VISIBLE);
            if (DUtils.hasVoiceReadingNews(mContext, item.getId())) {
                speech_btn.setImageResource(R.mipmap.ic_speech);
            } else {
                speech_btn.setImageResource(R.mipmap.ic_speech_unread);
            }
            speech_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeechDataEvent event = new SpeechDataEvent(mContext, getSpeechIds(mData),item.getId(),carouselNewsId);
                    EventBus.getDefault().post(event);
                }
            });
        }else{
            if (speech_btn.getVisibility()==View.VISIBLE) {
                speech_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 专题
     *
     * @param holder
     * @param item
     */
    protected void initT_ListItem_BaseNews_Topic(BaseViewHolder holder, final SimpleNews item) {
        // Binds a topic card whose title is split over two TextViews at the point where the first
        // line runs out of width.
        TextView tvTopicCardTitle = holder.getView(R.id.tv_topic_title);
        TextView tvTopicCardTitle2 = holder.getView(R.id.tv_topic_title_2);
        TextView tvTopicJoinNum = holder.getView(R.id.tv_topic_join_count);
        ImageView ivTopicCover = holder.getView(R.id.iv_topic_cover);
        // topicTitle is captured for the pre-draw listener, which runs after this bind has
        // returned.
        final String topicTitle = item.getTitle();
        long readCount = item.getReads();
        String topicPoster = item.getImgUrl();
        // The read count is formatted by NumberRuleUtil.topicRule and inserted into the
        // attend_count_list string.
        tvTopicJoinNum.setText(mContext.getString(R.string.attend_count_list, NumberRuleUtil.topicRule(readCount)));
        ImageLoader.with(mContext).load(topicPoster).into(ivTopicCover);
        // The split needs the title view's laid-out width, so it runs in a pre-draw listener
        // rather than during the bind.
        tvTopicCardTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Measures with the title view's text size, so the character widths match the size
                // the view draws at.
                Paint paint = new Paint();
                paint.setTextSize(tvTopicCardTitle.getTextSize());
                int mSubIndex = subIndex(tvTopicCardTitle, paint, topicTitle);

                // A split happens only when the index falls strictly between 0 and length - 1.
                // Otherwise the whole title goes into the first view and the second view is
                // removed. With ten 30 px characters in a 200 px view, subIndex returns 5, so each
                // line holds five characters.
                if (mSubIndex > 0 && mSubIndex < topicTitle.length() - 1) {
                    String firstLineStr = topicTitle.substring(0, mSubIndex);
                    String secondLineStr = topicTitle.substring(mSubIndex);
                    tvTopicCardTitle.setText(firstLineStr);
                    tvTopicCardTitle2.setText(secondLineStr);
                    tvTopicCardTitle2.setVisibility(View.VISIBLE);
                } else {
                    tvTopicCardTitle.setText(topicTitle);
                    tvTopicCardTitle2.setVisibility(View.GONE);
                }
                // The listener removes itself, so it runs once per bind. Returning false skips
                // drawing this frame, which still shows the old text.
                tvTopicCardTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * 获取合适的换行处
     */
    private int subIndex(TextView tv, Paint paint, String content) {
        // Adds up the rounded-up width of each character until the total exceeds the view width.
        // charCount ends at the first character that overflows, or at the length if every
        // character fits.
        int charCount = 0;
        int allCharCount = content.length();
        int totalWidth = tv.getWidth();
        if (allCharCount > 0) {
            float[] widths = new float[allCharCount];
            // getTextWidths fills one width per character of the string.
            paint.getTextWidths(content, widths);
            int sum = 0;
            for (; charCount < allCharCount; charCount++) {
                sum += (int) Math.ceil(widths[charCount]);
                if (sum > totalWidth) {
                    break;
                }
            }
        }
        // The result steps back one character unless charCount equals length - 1. Ten 30 px
        // characters in 200 px break at index 6 (sum 210) and return 5. If all ten fit, charCount
        // is 10 and 9 is returned, which the caller treats as no split. If only the last character
        // overflows, 9 is returned as well. An empty string returns -1.
        return charCount!=(allCharCount - 1) ?charCount - 1:charCount;
    }


    /**
     * Sets the second load-more listener, which runs after the sub-list listener.
     */
    public void setOnThemeLoadMoreClick(OnThemeLoadMoreClick onThemeLoadMoreClick) {
        this.mOnThemeLoadMoreClick = onThemeLoadMoreClick;
    }

    /**
     * Toggles like or dislike for one news item and keeps the two mutually exclusive. It updates
     * the shared LikeHateBean, the SimpleNews counts, the flags stored through DUtils, the server
     * through the presenter, and the up and down views.
     */
    public class OnLikeHateClick implements View.OnClickListener {

        TextView upText;
        ImageView upBtn;
        TextView downText;
        ImageView downBtn;
        LikeHateBean likeHateBean;
        boolean likeType;
        SimpleNews simpleNews;

        OnLikeHateClick(TextView upText, ImageView upBtn, TextView downText, ImageView downBtn, LikeHateBean likeHateBean, boolean likeType, SimpleNews simpleNews) {
            this.upText = upText;
            this.upBtn = upBtn;
            this.downText = downText;
            this.downBtn = downBtn;
            this.likeHateBean = likeHateBean;
            this.likeType = likeType;
            this.simpleNews = simpleNews;
        }

        @Override
        public void onClick(View v) {
            // Works on local copies of the bean's values and writes them back at the end, so both
            // listeners of a row see the result of the last click.
            boolean isLike = likeHateBean.isLike();
            boolean isHate = likeHateBean.isHate();
            long newsId = likeHateBean.getNewsId();
            long likeCounts = likeHateBean.getLikeCounts();
            long hateCounts = likeHateBean.getHateCounts();

            //点赞
            if (likeType) {
                // Worked case: likes 10, dislikes 3, item disliked. A like click gives likes 11
                // and dislikes 2, cancels the dislike, sends the like and stores the item as
                // liked.
                if (!isLike) {
                    likeCounts = likeCounts + 1;
                    simpleNews.setLikes(likeCounts);
                    // Liking while the item is disliked also lowers the dislike count by one and
                    // takes the dislike back, in the bean, on the server and on the device.
                    if (isHate) {
                        hateCounts = hateCounts - 1;
                        simpleNews.setHates(hateCounts);
                        cancelHateNews(newsId);
                        DUtils.doNewsHate(mContext, newsId, false);
                    }
                    //点赞要取消点差
                    likeHateBean.setHate(false);
                    doLike(newsId);

                } else {
                    //取消赞
                    likeCounts = likeCounts - 1;
                    // A second like click lowers the count by one and cancels on the server. The
                    // stored flag is cleared by the doNewsLiked call below.
                    simpleNews.setLikes(likeCounts);
                    cancelLikeNews(newsId);
                }
                // The flag flips in both branches and is then written to the bean and to DUtils.
                isLike = !isLike;

                likeHateBean.setLike(isLike);
                DUtils.doNewsLiked(mContext, likeHateBean.getNewsId(), isLike);

            }
            //点差
            else {
                // Mirror of the like branch: a dislike removes an existing like, and a second
                // dislike click cancels the dislike.
                if (!isHate) {
                    hateCounts = hateCounts + 1;
                    simpleNews.setHates(hateCounts);
                    //点差要取消赞
                    if (isLike) {
                        likeCounts = likeCounts - 1;
                        simpleNews.setLikes(likeCounts);
                        cancelLikeNews(newsId);
                        DUtils.doNewsLiked(mContext, newsId, false);
                    }
                    // As in the like branch, the opposite flag is cleared even when it was already
                    // false.
                    likeHateBean.setLike(false);
                    doHate(newsId);

                } else {
                    //取消差
                    hateCounts = hateCounts - 1;
                    simpleNews.setHates(hateCounts);
                    cancelHateNews(newsId);
                }
                isHate = !isHate;
                likeHateBean.setHate(isHate);
                DUtils.doNewsHate(mContext, likeHateBean.getNewsId(), isHate);

            }

            // Displayed counts are clamped at 0, so a bean count of -1 shows as 0, while the bean
            // and the item keep the raw value.
            likeHateBean.setHateCounts(hateCounts);
            likeHateBean.setLikeCounts(likeCounts);
            if (upText != null) {
                upText.setText(String.valueOf(likeHateBean.getLikeCounts() <= 0 ? 0 : likeHateBean.getLikeCounts()));
            }
            if (downText != null) {
                downText.setText(String.valueOf(likeHateBean.getHateCounts() <= 0 ? 0 : likeHateBean.getHateCounts()));
            }
            // Both sets of views are restyled from the bean after every click, because either
            // click can change both states.
            setUiLike(likeHateBean.isLike());
            setUiHate(likeHateBean.isHate());
        }

        /**
         * Returns early when the views are absent. When called with true, it also records a like
         * event through BjdStatisticUtils with the news id and link URL.
         */
        void setUiLike(boolean sel) {
            if (null == upBtn || null == upText)
                return;
            if (sel) {
                upText.setTextColor(mContext.getResources().getColor(R.color.tab_text_focus));
                upBtn.setImageResource(R.drawable.up_news_icon_focus);
                //点赞统计
                BjdStatisticUtils.build().like(mContext, String.valueOf(simpleNews.getId()), simpleNews.getLinkUrl());
            } else {
                upText.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
                upBtn.setImageResource(R.drawable.up_news_icon_select);
            }
        }

        /**
         * Same restyling for the dislike views, without a statistics call.
         */
        void setUiHate(boolean sel) {
            if (null == downBtn || null == downText)
                return;
            if (sel) {
                downText.setTextColor(mContext.getResources().getColor(R.color.tab_text_focus));
                downBtn.setImageResource(R.drawable.down_news_icon_focus);
            } else {
                downText.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
                downBtn.setImageResource(R.drawable.down_news_icon_select);
            }
        }
    }

    /**
     * In-memory snapshot of one news item's like and dislike flags and counts, created per bind.
     * Stored flags are written separately through DUtils.
     */
    public class LikeHateBean {

        private long newsId;
        private boolean isLike;
        private boolean isHate;
        private long likeCounts;
        private long hateCounts;

        LikeHateBean(long newsId, boolean isLike, boolean isHate, long likeCounts, long hateCounts) {
            this.newsId = newsId;
            this.isLike = isLike;
            this.isHate = isHate;
            this.likeCounts = likeCounts;
            this.hateCounts = hateCounts;
        }

        public long getNewsId() {
            return newsId;
        }

        public void setNewsId(long newsId) {
            this.newsId = newsId;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public boolean isHate() {
            return isHate;
        }

        public void setHate(boolean hate) {
            isHate = hate;
        }

        public long getLikeCounts() {
            return likeCounts;
        }

        public void setLikeCounts(long likeCounts) {
            this.likeCounts = likeCounts;
        }

        public long getHateCounts() {
            return hateCounts;
        }

        public void setHateCounts(long hateCounts) {
            this.hateCounts = hateCounts;
        }
    }

    /**
     * Each of the four request helpers creates the shared presenter on first use. The cast
     * requires mContext to be an Activity.
     */
    private void doLike(long id) {
        if(presenter == null) {
            presenter = new LikeHatePresenter((Activity)mContext);
        }
        presenter.likeNews(id);
    }

    private void doHate(long id) {
        if(presenter == null) {
            presenter = new LikeHatePresenter((Activity)mContext);
        }
        presenter.hateNews(id);
    }

    private void cancelLikeNews(long id) {
        if(presenter == null) {
            presenter = new LikeHatePresenter((Activity)mContext);
        }
        presenter.cancelLikeNews(id);
    }

    private void cancelHateNews(long id) {
        if(presenter == null) {
            presenter = new LikeHatePresenter((Activity)mContext);
        }
        presenter.cancleHateNews(id);
    }

    /**
     * Sets the listener for load-mode clicks. Without one, a click still advances the page count
     * and shows the pending label.
     */
    public void setOnGetSubListDataListener(OnGetSubListDataListener onGetSubListData){
        this.onGetSubListDataListener = onGetSubListData;
    }

    public void setOnRecommendAttentionClickListener(OnRecommendAttentionClickListener onRecommendAttentionClickListener){
        this.onRecommendAttentionClickListener = onRecommendAttentionClickListener;
    }

    /** 掀开蛇皮 */
    private void praiseNews(SimpleNews simpleNews) {
        // Sends one request for the news id with objType 1 and operType 1, running on the io
        // scheduler and observed on the main thread. The response and any error are ignored, so
        // the snake row's local increment stays even if the request fails.
        DZApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(NewsService.class)
                .likeHateNews(new PraiseParam(mContext).objType(1).contentId(simpleNews.getId()).operType(1))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))         //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new Consumer<DBaseResult>() {
                    @Override
                    public void accept(DBaseResult dBaseResult) throws Exception {

                    }

                }, throwable -> {
                });
    }

    /**
     * Walks the whole given list, not only the visible rows, and returns the ids of SimpleNews
     * items whose own flag is 1, in list order. When the global switch is not 1, the result is
     * empty. For example, items with flags 1, 0 and 1 give the first and third ids.
     */
    public List<Long> getSpeechIds(List<MultiItemEntity> mData){
        List<Long> newsIdlist = new ArrayList<>();
        for (MultiItemEntity item : mData) {
            if(item instanceof SimpleNews){
                if(isVoiceReading==1){
                    SimpleNews simpleNews = (SimpleNews) item;
                    if(simpleNews.getIsVoiceReading()==1){
                        newsIdlist.add(simpleNews.getId());
                    }
                }
            }
        }
        return newsIdlist;
    }


    /**
     * The tag defaults to the runtime class's simple name, so each subclass gets its own tag
     * unless setListPalyTag supplies one.
     */
    private String getListPalyTag() {
        if(TextUtils.isEmpty(mListPlayTag)) {
            mListPlayTag = getClass().getSimpleName();
        }
        return mListPlayTag;
    }
    public void setListPalyTag(String listPalyTag) {
        this.mListPlayTag = listPalyTag;
    }

    /**
     * Scrolls the most recently bound recommend list horizontally by x pixels. It does nothing
     * before any such row is bound, or while that list is detached.
     */
    public void scrollRecommendList(int x){
        if(null != recommendList && recommendList.isAttachedToWindow() ) {
            recommendList.scrollBy(x,0);
        }
    }
}
