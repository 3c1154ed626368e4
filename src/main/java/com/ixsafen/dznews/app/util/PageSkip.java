/*
 * Sends the user to the right screen for a news item or column, and wraps screen start and finish
 * for the rest of the app. Most calls from a plain Context go through ARouter route paths and can
 * close a given activity once the target is reached. Calls from a support Fragment start an
 * explicit activity class for a result instead. The two skipNewsDetailPage families choose the
 * target from the item's template string. A CarouselNews whose template matches no column case is
 * turned into a SimpleNews and handled by the SimpleNews dispatcher.
 */
package com.ixsafen.dznews.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.activity.AttentionCenterActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.AttentionDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.MySubscriptionActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.ShortVideoDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.LiveMenuDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectDetailAActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectDetailBActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectDetailCActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.TopicCardDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

/**
 * 页面跳转
 */
public class PageSkip {

    /**
     * Bundle keys; of these, this class itself writes only NEWS_DATA_KEY (a SimpleNews) and
     * BUNDLE_KEY_CAROUSEL_NEWS_KEY (a CarouselNews).
     */
    public static final String NEWS_DATA_KEY = "SimpleNewsData";
    public static final String NEWS_LIST_DATA_KEY = "SimpleNewsListData";
    public static final String NEWS_ID_KEY = "SimpleNewsID";
    public static final String NEWS_TITLE_KEY = "SimpleNewsTitle";
    public static final String NEED_BAR_BUNDLE_KEY = "NeedTitleBar";
    public static final String NEWS_LINK_URL_KEY = "SimpleNewsLinkUrl";
    public static final String NEWS_TEMPLATE_KEY = "SimpleNewsTemplate";
    public static final String BUNDLE_KEY_CAROUSEL_NEWS_KEY = "CarouselNews";
    public static final String IS_SUB_COLUMN = "IsSubColumn";

    public static void startActivity(Context context, String activityUrl) {
        startActivity(context, activityUrl, null);
    }

    public static void startActivity(Context context, String activityUrl, Bundle bundle) {
        startActivity(context, activityUrl, bundle, null);
    }

    /**
     * A null context or path returns quietly. finishActivity is closed inside onArrival, which
     * ARouter calls only after the target was reached, so the caller stays open when the path does
     * not resolve.
     */
    public static void startActivity(Context context, String activityUrl, Bundle bundle, final Activity finishActivity) {
        if (context == null || activityUrl == null)
            return;
        ARouter.getInstance().build(activityUrl)
                .with(bundle)
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        if (finishActivity != null)
                            finishActivity(finishActivity);
                    }
                });
    }

    /**
     * Builds an explicit Intent, so the result arrives in the fragment's own onActivityResult
     * under requestCode.
     */
    public static void startActivityForResult(android.support.v4.app.Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), cls);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * ARouter starts the route for a result, which is delivered to this activity's
     * onActivityResult under requestCode.
     */
    public static void startActivityForResult(Activity activity, String activityUrl, Bundle bundle, int requestCode) {
        if (activity == null || activityUrl == null)
            return;
        ARouter.getInstance().build(activityUrl).with(bundle).navigation(activity, requestCode);
    }


    /**
     * Result code 0 is the value of Activity.RESULT_CANCELED.
     */
    public static void finishActivity(Activity activity) {
        finishActivity(activity, 0);
    }

    public static void finishActivity(Activity activity, int resultCode) {
        finishActivity(activity, resultCode, null);
    }

    /**
     * setResult must come before finish for the result to reach the activity that started this
     * one. A null activity is ignored.
     */
    public static void finishActivity(Activity activity, int resultCode, Intent intent) {
        if (activity == null)
            return;
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    /**
     * 跳到新闻详情页，站外新闻直接打开链接
     *
     * @param context
     * @param newsData
     * @return true 已处理跳转，false 未跳转
     */
    public static boolean skipNewsDetailPage(Context context, SimpleNews newsData) {
        return skipNewsDetailPage(context, newsData, null);
    }

    public static boolean skipNewsDetailPage(Context context, SimpleNews newsData, Activity finishActivity) {
        // Context path with request code 0; the fragment is null, so every branch below uses
        // startActivity with finishActivity.
        return skipNewsDetailPage(context, null, newsData, 0, finishActivity);
    }

    @SuppressWarnings("unused")
    public static boolean skipNewsDetailPage(android.support.v4.app.Fragment fragment, SimpleNews newsData) {
        return skipNewsDetailPage(fragment, newsData, 0);
    }


    @SuppressWarnings("unused")
    public static boolean skipNewsDetailPage(android.support.v4.app.Fragment fragment, SimpleNews newsData, int requestCode) {
        return skipNewsDetailPage(null, fragment, newsData, requestCode, null);
    }

    /**
     * Shared dispatcher for both call styles; a non-null fragment wins over context in every
     * branch. It returns false only at the three guards below, and true for any input that gets
     * past them, whichever branch then runs.
     */
    public static boolean skipNewsDetailPage(Context context, android.support.v4.app.Fragment fragment, SimpleNews newsData, int requestCode, Activity finishActivity) {

        if (context == null && fragment == null)
            return false;

        // The template is required because the switch keys on it; the isEmpty check also keeps a
        // null template out of the switch, where a null String would throw.
        if (newsData == null || TextUtils.isEmpty(newsData.getTemplate()))
            return false;

        // Items with display mode "DNWS011" are refused here, before they are recorded or opened.
        if (!TextUtils.isEmpty(newsData.getDisplayMode()) && TextUtils.equals(newsData.getDisplayMode(), "DNWS011"))
            return false;

        // Runs with the news id before any branch, so external links are passed to it too.
        DUtils.readNews(context, newsData.getId());


        Bundle bundle = new Bundle();
        bundle.putParcelable(NEWS_DATA_KEY, newsData);


        // When IsInLing() is true, the template picks an in-app screen; otherwise the item's link
        // is handed to the system as a VIEW intent.
        if (newsData.IsInLing()) {
            switch (newsData.getTemplate()) {
                case "TNWS001":
                case "TUPL003":
                case "TUPL101":
                case "TUPL006":
                case "TNWS503":
                    // In each case the route path and the class must name the same screen, because
                    // context callers and fragment callers reach it by different means.
                    // finishActivity is used only on the context path.
                    if (fragment == null) {
                        startActivity(context, "/news/NewsDetailActivity", bundle, finishActivity);
                    } else {
                        startActivityForResult(fragment, NewsDetailActivity.class, bundle, requestCode);
                    }
                    break;
                case "TNWS002":
                    if (fragment == null) {
                        startActivity(context, "/news/PhotoBrowActivity", bundle, finishActivity);
                    } else {
                        startActivityForResult(fragment, PhotoBrowActivity.class, bundle, requestCode);
                    }
                    break;
                case "TNWS003":
                    if (fragment == null) {
                        startActivity(context, "/news/SubjectDetailActivity", bundle, finishActivity);
                    } else {
                        startActivityForResult(fragment, SubjectDetailActivity.class, bundle, requestCode);
                    }
                    break;
                case "TNWS005":
                    if (fragment == null) {
                        startActivity(context, "/news/SubjectDetailAActivity", bundle, finishActivity);
                    } else {
                        startActivityForResult(fragment, SubjectDetailAActivity.class, bundle, requestCode);
                    }
                    break;
                case "TNWS006":
                    if (fragment == null) {
                        startActivity(context, "/news/SubjectDetailBActivity", bundle, finishActivity);
                    } else {
                        startActivityForResult(fragment, SubjectDetailBActivity.class, bundle, requestCode);
                    }
                    break;
                case "TNWS007":
                    if (fragment == null) {
                        startActivity(context, "/news/SubjectDetailCActivity", bundle, finishActivity);
                    } else {
                        startActivityForResult(fragment, SubjectDetailCActivity.class, bundle, requestCode);
                    }
                    break;
                case "TNWS501":

                    if (fragment == null) {
                        startActivity(context, "/news/VideoDetailActivity", bundle, finishActivity);
                    } else {
                        startActivityForResult(fragment, VideoDetailActivity.class, bundle, requestCode);
                    }

                    break;
                case "TNWS502":
                    if (fragment == null) {
                        startActivity(context, "/news/LiveMenuDetailActivity", bundle, finishActivity);
                    } else {
                        startActivityForResult(fragment, LiveMenuDetailActivity.class, bundle, requestCode);
                    }
                    break;
                case "TNWS008":
                    if (fragment == null) {
                        startActivity(context, "/news/TopicCardDetailActivity", bundle, finishActivity);
                    } else {
                        startActivityForResult(fragment, TopicCardDetailActivity.class, bundle, requestCode);
                    }
                    break;
                default:
                    // 其他模板有链接时以网页打开
                    if (newsData.getContentType() != 32L && !TextUtils.isEmpty(newsData.getLinkUrl())) {

                        if (fragment == null) {
                            startActivity(context, "/news/WapDetailActivity", bundle, finishActivity);
                        } else {
                            startActivityForResult(fragment, WapDetailActivity.class, bundle, requestCode);
                        }

                    }
                    break;
            }
        } else {
            String detailUrl = newsData.getLinkUrl();

            if (!TextUtils.isEmpty(detailUrl)) {

                String httpHeadUrl = "http://";

                if (detailUrl.startsWith("www") || Uri.parse(detailUrl).getScheme() == null) {
                    detailUrl = httpHeadUrl + detailUrl;
                }

                Uri uri = Uri.parse(detailUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (fragment == null) {
                    // An empty link skips this block, so nothing opens.
                    context.startActivity(intent);
                } else {
                    fragment.startActivity(intent);
                }
            }
        }

        return true;
    }

    /**
     * 跳转到栏目页或新闻详情页
     *
     * @param context
     * @param newsData
     * @return true 已处理跳转，false 未跳转
     */
    public static boolean skipNewsDetailPage(Context context, CarouselNews newsData) {
        return skipNewsDetailPage(context, newsData, null);
    }

    public static boolean skipNewsDetailPage(Context context, CarouselNews newsData, Activity finishActivity) {
        return skipNewsDetailPage(context, null, newsData, 0, finishActivity);
    }

    public static boolean skipNewsDetailPage(android.support.v4.app.Fragment fragment, CarouselNews newsData) {
        return skipNewsDetailPage(fragment, newsData, 0);
    }

    public static boolean skipNewsDetailPage(android.support.v4.app.Fragment fragment, CarouselNews newsData, int requestCode) {
        return skipNewsDetailPage(null, fragment, newsData, requestCode, null);
    }

    /**
     * Column and special-page dispatcher for carousel entries, with the same null guards as the
     * SimpleNews version.
     */
    public static boolean skipNewsDetailPage(Context context, android.support.v4.app.Fragment fragment, CarouselNews newsData, int requestCode, Activity finishActivity) {

        if (context == null && fragment == null)
            return false;

        if (newsData == null || TextUtils.isEmpty(newsData.getTemplate()))
            return false;

        Bundle bundle = new Bundle();
        // Carousel screens receive the whole CarouselNews under its own key, not NEWS_DATA_KEY.
        bundle.putParcelable(BUNDLE_KEY_CAROUSEL_NEWS_KEY, newsData);

        switch (newsData.getTemplate()) {
            case "TCOL008":
            case "TCOL009":
            case "TCOL017":
            case "TCOL015":
            case "TCOL016":
            case "TCOL002":
            case "TCOL004":
            case "TCOL005":
            case "TCOL006":
            case "TCOL501":
            case "TCOL502":
            case "TCOL503":
            case "TCOL504":
            // TUPL101, TUPL006 and TUPL003 are also news templates in the SimpleNews switch, but a
            // carousel entry carrying one of them lands here first and opens
            // NavigatorContentActivity, not NewsDetailActivity.
            case "TUPL101":
            case "TUPL006":
            case "TUPL003":
            case "TUPL002":
            case "TUPL001":
            case "TUPL004":
            case "TUPL005":
            case "TMIN001":
            case "TMIN002":
            case "TCOL019":
            case "TCOL700":
            case "TCOM006":
            case "TMIN003":
            case "TCOL014":
            case "TCOL007":
                if (fragment == null) {
                    startActivity(context, "/main/NavigatorContentActivity", bundle, finishActivity);
                } else {
                    startActivityForResult(fragment, NavigatorContentActivity.class, bundle, requestCode);
                }
                return true;
            case "TCOL103":
                if (fragment == null) {
                    startActivity(context, "/main/AttentionCenterActivity", bundle, finishActivity);
                } else {
                    startActivityForResult(fragment, AttentionCenterActivity.class, bundle, requestCode);
                }
                return true;
            case "TCOL102":
                if (fragment == null) {
                    startActivity(context, "/main/MySubscriptionActivity", bundle, finishActivity);
                } else {
                    startActivityForResult(fragment, MySubscriptionActivity.class, bundle, requestCode);
                }
                return true;

            case "TCOL104":
                if (fragment == null) {
                    startActivity(context, "/main/AttentionDetailActivity", bundle, finishActivity);
                } else {
                    startActivityForResult(fragment, AttentionDetailActivity.class, bundle, requestCode);
                }
                return true;

            case "TCOL505":
                if (fragment == null) {
                    startActivity(context, "/main/ShortVideoDetailActivity", bundle, finishActivity);
                } else {
                    startActivityForResult(fragment, ShortVideoDetailActivity.class, bundle, requestCode);
                }
                return true;

            default:
                // Unmatched templates are copied into a SimpleNews and rerouted. The display-mode,
                // IsInLing and link checks of that method then apply, and its bundle uses
                // NEWS_DATA_KEY.
                return skipNewsDetailPage(context, fragment, getSimpleNews(newsData), requestCode, finishActivity);
        }
    }

    /**
     * Field-by-field copy used by the fallback branch above; newsData must be non-null because it
     * is read at once.
     */
    @NonNull
    public static SimpleNews getSimpleNews(CarouselNews newsData) {
        SimpleNews simpleNews = new SimpleNews();
        simpleNews.setDisplayMode(newsData.getDisplayMode());
        simpleNews.setTemplate(newsData.getTemplate());
        simpleNews.setId(newsData.getId());
        simpleNews.setLinkUrl(newsData.getLinkUrl());
        simpleNews.setImgUrl(newsData.getImgUrl());
        simpleNews.setTitle(newsData.getTitle());
        simpleNews.setIsShare(newsData.getIsShare());
        simpleNews.setShareUrl(newsData.getShareUrl());
        simpleNews.setCanComment(newsData.getCanComment());
        simpleNews.setContentType(newsData.getContentType());
        simpleNews.setIssueTime(newsData.getIssueTime());
        simpleNews.setMeno(newsData.getMeno());
        simpleNews.setSoundUrl(newsData.getSoundUrl());
        simpleNews.setSource(newsData.getSource());
        simpleNews.setTags(newsData.getTags());
        simpleNews.setTagsColor(newsData.getTagsColor());
        simpleNews.setVodUrl(newsData.getVodUrl());
        // The carousel's news list is carried over as the SimpleNews content theme.
        simpleNews.setContentTheme(newsData.getNewsList());
        simpleNews.setPosition(newsData.getPosition());
        return simpleNews;
    }

    /**
     * Opens the column screen directly, without checking the template or the null arguments first;
     * startActivity still drops a null context.
     */
    public static void skipNavigatorContentActivity(Context context, CarouselNews newsData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_CAROUSEL_NEWS_KEY, newsData);
        startActivity(context, "/main/NavigatorContentActivity", bundle);
    }
}
