/*
 * Adds the sixteen activity routes of the "news" group to the atlas map passed to loadInto, one
 * put per path, each with a RouteMeta of type ACTIVITY and group "news". The stored path is the
 * key in lower case, and every entry passes null as the fifth argument with -1 and
 * Integer.MIN_VALUE as the last two values. Not every key matches its class name, and one target
 * lives in the main.activity package, so callers must navigate by the key, not the class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixsafen.dznews.mvp.ui.main.activity.TopicOpinionUploadActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailCommentsActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.LiveDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.LiveMenuDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowPreviewActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectDetailAActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectDetailBActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectDetailCActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectMoreListActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.TopicCardDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.TopicOpinionDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.Map;

/**
 * Stateless: the only state touched is the map the caller owns, and nothing here checks for keys
 * that are already present.
 */
public class ARouter$$Group$$news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each value is a new RouteMeta from RouteMeta.build; beyond the two path strings, the class
    // literal is the only argument that varies between entries.
    atlas.put("/news/DetailCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, DetailCommentsActivity.class, "/news/detailcommentsactivity", "news", null, -1, -2147483648));
    atlas.put("/news/LiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LiveDetailActivity.class, "/news/livedetailactivity", "news", null, -1, -2147483648));
    atlas.put("/news/LiveMenuDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LiveMenuDetailActivity.class, "/news/livemenudetailactivity", "news", null, -1, -2147483648));
    atlas.put("/news/NewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/news/newsdetailactivity", "news", null, -1, -2147483648));
    atlas.put("/news/PhotoBrowActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoBrowActivity.class, "/news/photobrowactivity", "news", null, -1, -2147483648));
    atlas.put("/news/PhotoBrowPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoBrowPreviewActivity.class, "/news/photobrowpreviewactivity", "news", null, -1, -2147483648));
    // The four subject-detail keys differ only by a trailing A, B or C, or by having no letter,
    // and each points at its own class, so a wrong suffix still matches a registered key and opens
    // a different screen.
    atlas.put("/news/SubjectDetailAActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectDetailAActivity.class, "/news/subjectdetailaactivity", "news", null, -1, -2147483648));
    atlas.put("/news/SubjectDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectDetailActivity.class, "/news/subjectdetailactivity", "news", null, -1, -2147483648));
    atlas.put("/news/SubjectDetailBActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectDetailBActivity.class, "/news/subjectdetailbactivity", "news", null, -1, -2147483648));
    atlas.put("/news/SubjectDetailCActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectDetailCActivity.class, "/news/subjectdetailcactivity", "news", null, -1, -2147483648));
    // The key "/news/ThemeMoreNewsListActivity" leads to SubjectMoreListActivity, so a path built
    // from the class name, "/news/SubjectMoreListActivity", finds no entry in this map.
    atlas.put("/news/ThemeMoreNewsListActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectMoreListActivity.class, "/news/thememorenewslistactivity", "news", null, -1, -2147483648));
    atlas.put("/news/TopicCardDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TopicCardDetailActivity.class, "/news/topiccarddetailactivity", "news", null, -1, -2147483648));
    atlas.put("/news/TopicOpinionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TopicOpinionDetailActivity.class, "/news/topicopiniondetailactivity", "news", null, -1, -2147483648));
    // TopicOpinionUploadActivity is imported from the main.activity package, but its "/news/" path
    // places it in this group.
    atlas.put("/news/TopicOpinionUploadActivity", RouteMeta.build(RouteType.ACTIVITY, TopicOpinionUploadActivity.class, "/news/topicopinionuploadactivity", "news", null, -1, -2147483648));
    atlas.put("/news/VideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity.class, "/news/videodetailactivity", "news", null, -1, -2147483648));
    atlas.put("/news/WapDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WapDetailActivity.class, "/news/wapdetailactivity", "news", null, -1, -2147483648));
  }
}
