/*
 * Fills a caller-supplied atlas with the twenty-two activity routes of the "main" group, each
 * keyed by a path that starts with "/main/". Every entry is built the same way:
 * RouteType.ACTIVITY, the target class, a lower-cased copy of the key as the path, "main" as the
 * group, null as the fifth argument, and the same two int values, -1 and Integer.MIN_VALUE. Which
 * group a route belongs to follows the path prefix, not the Java package, since the targets here
 * come from four different packages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixsafen.dznews.mvp.ui.Home2Activity;
import com.ixsafen.dznews.mvp.ui.HomeActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.AreaCenterActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.AttentionCenterActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.AttentionDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.BlockTopMoreListActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.ColumnEditActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.CommentActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.DepListFActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.DepUploadActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.EditorDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.MoreServiceActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.MySubscriptionActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.NewsListActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.PokeDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.RollingNewsListActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.SearchAreaCenterActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.ShortVideoDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.AdvertActivity;
import com.ixsafen.dznews.mvp.ui.upload.UploadGenericActivity;

import java.util.Map;

/**
 * Has no fields, so all of its effect is the puts into the map argument. Calling loadInto twice on
 * the same map replaces the same twenty-two keys with freshly built entries rather than adding
 * more.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * The atlas must be non-null and writable. Map.put replaces any entry already stored under one
   * of these keys, so a route with the same path placed earlier by other code is overwritten when
   * this runs later.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AdvertActivity sits in the news.activity package, yet it is registered here under "/main/",
    // so navigation must use this main-group path to reach it.
    atlas.put("/main/AdvertActivity", RouteMeta.build(RouteType.ACTIVITY, AdvertActivity.class, "/main/advertactivity", "main", null, -1, -2147483648));
    atlas.put("/main/AreaCenterActivity", RouteMeta.build(RouteType.ACTIVITY, AreaCenterActivity.class, "/main/areacenteractivity", "main", null, -1, -2147483648));
    atlas.put("/main/AttentionCenterActivity", RouteMeta.build(RouteType.ACTIVITY, AttentionCenterActivity.class, "/main/attentioncenteractivity", "main", null, -1, -2147483648));
    atlas.put("/main/AttentionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AttentionDetailActivity.class, "/main/attentiondetailactivity", "main", null, -1, -2147483648));
    atlas.put("/main/BlockTopMoreListActivity", RouteMeta.build(RouteType.ACTIVITY, BlockTopMoreListActivity.class, "/main/blocktopmorelistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ColumnEditActivity", RouteMeta.build(RouteType.ACTIVITY, ColumnEditActivity.class, "/main/columneditactivity", "main", null, -1, -2147483648));
    atlas.put("/main/CommentActivity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/main/commentactivity", "main", null, -1, -2147483648));
    // The key "/main/DepListFActivity" becomes "/main/deplistfactivity" in the stored path.
    // Lookups against this map must still use the mixed-case key, because String keys in a Map
    // compare by exact characters.
    atlas.put("/main/DepListFActivity", RouteMeta.build(RouteType.ACTIVITY, DepListFActivity.class, "/main/deplistfactivity", "main", null, -1, -2147483648));
    atlas.put("/main/DepQuizActivity", RouteMeta.build(RouteType.ACTIVITY, DepQuizActivity.class, "/main/depquizactivity", "main", null, -1, -2147483648));
    atlas.put("/main/DepUploadActivity", RouteMeta.build(RouteType.ACTIVITY, DepUploadActivity.class, "/main/depuploadactivity", "main", null, -1, -2147483648));
    atlas.put("/main/EditorDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EditorDetailActivity.class, "/main/editordetailactivity", "main", null, -1, -2147483648));
    // Home2Activity and HomeActivity, both from the top-level ui package, get separate keys that
    // differ by one character; their stored paths become "/main/home2activity" and
    // "/main/homeactivity".
    atlas.put("/main/Home2Activity", RouteMeta.build(RouteType.ACTIVITY, Home2Activity.class, "/main/home2activity", "main", null, -1, -2147483648));
    atlas.put("/main/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/main/homeactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MoreServiceActivity", RouteMeta.build(RouteType.ACTIVITY, MoreServiceActivity.class, "/main/moreserviceactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MySubscriptionActivity", RouteMeta.build(RouteType.ACTIVITY, MySubscriptionActivity.class, "/main/mysubscriptionactivity", "main", null, -1, -2147483648));
    atlas.put("/main/NavigatorContentActivity", RouteMeta.build(RouteType.ACTIVITY, NavigatorContentActivity.class, "/main/navigatorcontentactivity", "main", null, -1, -2147483648));
    atlas.put("/main/NewsListActivity", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/main/newslistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PokeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PokeDetailActivity.class, "/main/pokedetailactivity", "main", null, -1, -2147483648));
    atlas.put("/main/RollingNewsListActivity", RouteMeta.build(RouteType.ACTIVITY, RollingNewsListActivity.class, "/main/rollingnewslistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SearchAreaCenterActivity", RouteMeta.build(RouteType.ACTIVITY, SearchAreaCenterActivity.class, "/main/searchareacenteractivity", "main", null, -1, -2147483648));
    atlas.put("/main/ShortVideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoDetailActivity.class, "/main/shortvideodetailactivity", "main", null, -1, -2147483648));
    // UploadGenericActivity comes from the upload package. The keys are put in alphabetical order,
    // and that order has no effect on a Map lookup.
    atlas.put("/main/UploadGenericActivity", RouteMeta.build(RouteType.ACTIVITY, UploadGenericActivity.class, "/main/uploadgenericactivity", "main", null, -1, -2147483648));
  }
}
